package oracle.olapi.syntax;

/**
 * A keyword passed as an argument of a function, such as WITHIN.
 */
public final class KeywordArgument extends SyntaxObject implements FunctionArgument
{
  private final String m_Name;

  public KeywordArgument(String name)
  {
    validateValue(name);
    m_Name = name;
    initialize();
  }

  public String getName()
  {
    return m_Name;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    // Printed exactly as given, unquoted, so the name must be a valid keyword.
    context.append(m_Name);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
