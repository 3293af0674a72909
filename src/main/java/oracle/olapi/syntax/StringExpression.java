package oracle.olapi.syntax;

/**
 * A string written in an expression, of type VARCHAR2, printed in single quotes.
 */
public final class StringExpression extends LiteralExpression
{
  private final String m_Value;

  public StringExpression(String value)
  {
    super(DataType.VARCHAR2);
    validateValue(value);
    m_Value = value;
    initialize();
  }

  public String getValue()
  {
    return m_Value;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    // The context adds the single quotes when printing, so the stored value holds none.
    context.appendQuotedString(m_Value);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitStringExpression(this, data);
  }
}
