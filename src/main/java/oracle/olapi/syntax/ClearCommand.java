package oracle.olapi.syntax;

/**
 * A build step that clears data of the cube before it is loaded: its values, the values of its leaves, or its aggregates.
 */
public final class ClearCommand extends SimpleCommand
{
  /**
   * The private constructor means every text starts with "CLEAR ", which getClearTarget relies on.
   */
  public static final ClearCommand CLEAR_VALUES = new ClearCommand("CLEAR VALUES");

  public static final ClearCommand CLEAR_LEAVES = new ClearCommand("CLEAR LEAVES");

  public static final ClearCommand CLEAR_AGGREGATES = new ClearCommand("CLEAR AGGREGATES");

  private final String m_Text;

  private ClearCommand(String text)
  {
    m_Text = text;
    initialize();
  }

  /**
   * What is cleared: VALUES, LEAVES or AGGREGATES.
   */
  public String getClearTarget()
  {
    // Strips the six characters of "CLEAR ", e.g. "CLEAR AGGREGATES" gives "AGGREGATES".
    return m_Text.substring("CLEAR ".length());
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
