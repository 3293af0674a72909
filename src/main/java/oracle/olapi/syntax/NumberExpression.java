/*
 * A numeric literal of type NUMBER that holds a boxed Number. The double and int constructors box
 * their argument and pass it to the main constructor, which checks and stores it. Printing appends
 * that Number object to the context as it stands.
 */
package oracle.olapi.syntax;

/**
 * A number written in an expression, of type NUMBER.
 */
public final class NumberExpression extends LiteralExpression
{
  private final Number m_Value;

  public NumberExpression(Number value)
  {
    super(DataType.NUMBER);
    validateValue(value);
    m_Value = value;
    initialize();
  }

  public NumberExpression(double value)
  {
    this(Double.valueOf(value));
  }

  public NumberExpression(int value)
  {
    this(Integer.valueOf(value));
  }

  public Number getValue()
  {
    return m_Value;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append(m_Value);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitNumberExpression(this, data);
  }
}
