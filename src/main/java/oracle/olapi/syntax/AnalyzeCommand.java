package oracle.olapi.syntax;

/**
 * A build step that gathers the statistics of the cube for the optimizer.
 */
public final class AnalyzeCommand extends SimpleCommand
{
  /**
   * The only instance; the private constructor keeps it so.
   */
  public static final AnalyzeCommand INSTANCE = new AnalyzeCommand("ANALYZE");

  private final String m_Text;

  private AnalyzeCommand(String text)
  {
    m_Text = text;
    initialize();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    // Printed exactly as given, with no arguments.
    context.append(m_Text);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
