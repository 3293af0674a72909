package oracle.olapi.syntax;

/**
 * RowExpression is a typed expression computed for each row, such as an operator applied to
 * other expressions.
 */
public abstract class RowExpression extends TypedExpression
{
}
