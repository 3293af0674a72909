package oracle.olapi.syntax;

/**
 * Condition is an expression whose value is true or false.
 */
public abstract class Condition extends TypedExpression
{
  protected Condition()
  {
    setDataType(DataType.BOOLEAN);
  }
}
