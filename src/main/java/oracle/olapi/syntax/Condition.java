package oracle.olapi.syntax;

/**
 * Condition is an expression whose value is true or false.
 */
public abstract class Condition extends TypedExpression
{
  protected Condition()
  {
    // Every condition is BOOLEAN, whatever its operands are.
    setDataType(DataType.BOOLEAN);
  }

  /** This condition AND the other. */
  public Condition and(Condition other)
  {
    // This condition is always the left operand; nothing is simplified.
    return new BinaryOperatorCondition(this, BinaryOperatorCondition.OP_AND, other);
  }

  /** This condition OR the other. */
  public Condition or(Condition other)
  {
    return new BinaryOperatorCondition(this, BinaryOperatorCondition.OP_OR, other);
  }
}
