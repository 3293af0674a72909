package oracle.olapi.syntax;

/**
 * A build step that solves the cube by its consistent solve specification.
 */
public final class SolveCommand extends SimpleCommand
{
  /**
   * This is the only instance, since the constructor is private. Every solve step is this one
   * shared object, which prints SOLVE.
   */
  public static final SolveCommand SOLVE = new SolveCommand("SOLVE");

  private final String m_Text;

  private SolveCommand(String text)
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
