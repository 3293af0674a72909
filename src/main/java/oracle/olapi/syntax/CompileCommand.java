/*
 * Holds the fixed compile build steps: one shared instance each for plain COMPILE, COMPILE SORT
 * and COMPILE NO SORT. The constructor is private, so only these three exist, and toSyntax prints
 * the stored text unchanged.
 */
package oracle.olapi.syntax;

/**
 * A build step that compiles the dimensions, sorting their members or not.
 */
public final class CompileCommand extends SimpleCommand
{
  public static final CompileCommand INSTANCE = new CompileCommand("COMPILE");

  public static final CompileCommand SORT = new CompileCommand("COMPILE SORT");

  public static final CompileCommand NO_SORT = new CompileCommand("COMPILE NO SORT");

  private final String m_Text;

  private CompileCommand(String text)
  {
    m_Text = text;
    initialize();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append(m_Text);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
