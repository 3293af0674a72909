package oracle.olapi.syntax;

/**
 * A build step that runs a PL/SQL block, printed as EXECUTE PLSQL 'text'.
 */
public final class PLSQLCommand extends SimpleCommand
{
  private final String m_Text;

  public PLSQLCommand(String text)
  {
    validateValue(text);
    m_Text = text;
    initialize();
  }

  public String getPLSQL()
  {
    return m_Text;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("EXECUTE PLSQL ");
    context.appendQuotedString(m_Text);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
