package oracle.olapi.syntax;

/**
 * A constant written in an expression: a number, a string or NULL.
 */
public abstract class LiteralExpression extends TypedExpression
{
  protected LiteralExpression(DataType dataType)
  {
    // The type is fixed by the subclass when the literal is made.
    setDataType(dataType);
  }

  /** The value of the constant, or null for NULL. */
  public abstract Object getValue();
}
