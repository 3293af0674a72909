package oracle.bali.dbUI.constraint;

/**
 * A node of a constraint expression tree: an expression, a variable or a
 * constant.
 */
public interface DataConstraint
{
}
