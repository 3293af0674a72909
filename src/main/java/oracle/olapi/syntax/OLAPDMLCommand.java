package oracle.olapi.syntax;

/**
 * A build step that runs a OLAP DML program, printed as EXECUTE OLAP DML 'text'.
 */
public final class OLAPDMLCommand extends SimpleCommand
{
  private final String m_Text;

  public OLAPDMLCommand(String text)
  {
    validateValue(text);
    m_Text = text;
    initialize();
  }

  public String getDML()
  {
    return m_Text;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("EXECUTE OLAP DML ");
    context.appendQuotedString(m_Text);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    // The visitor has no method for this class, so visitors reach it only through
    // visitSyntaxObject.
    return visitor.visitSyntaxObject(this, data);
  }
}
