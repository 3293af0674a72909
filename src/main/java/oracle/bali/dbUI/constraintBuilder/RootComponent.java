package oracle.bali.dbUI.constraintBuilder;

/**
 * The top group of a constraint builder.  It keeps the leaves of all groups
 * lined up when the builder aligns leaves: every group's leaves then start
 * at the column after the deepest group.
 */
public class RootComponent extends AndOrComponent
{
  public RootComponent()
  {
    super(true);
  }

  /** The width of the group column at a depth; all columns are as wide. */
  public int getGroupWidth(int groupDepth)
  {
    // Every depth gets the same width, so depth only multiplies it.
    return getGroupWidth();
  }

  /**
   * Marks the leaf locations for working out again, at the next layout.
   */
  public void setLeafLocationValid(boolean valid)
  {
    _leafLocationValid = valid;
    if (!valid)
      revalidate();
  }

  public void layoutChildren()
  {
    // Leaf locations are worked out again only after setLeafLocationValid(false). They must be set
    // before super.layoutChildren reads them.
    if (!_leafLocationValid)
    {
      int depth = getGroupDepth();
      _setLeafLocations(this, 0, depth);
      _leafLocationValid = true;
    }
    super.layoutChildren();
  }

  /**
   * With aligned leaves a group at a level gets the columns of the deeper
   * groups added to its leaves' room; otherwise one column.
   */
  private void _setLeafLocations(ParentComponent group, int level, int depth)
  {
    ConstraintBuilder builder = getConstraintBuilder();
    // With aligned leaves and depth 3, the root gets 3 group widths, a level 1 group 2 and a level
    // 2 group 1. This offsets the one group width that each level is shifted right.
    int columns = (builder != null && builder.isAlignLeaves())
                    ? depth - level : 1;
    group.setLeafLocation(columns * getGroupWidth());
    for (int i = 0; i < group.getChildCount(); i++)
    {
      ConstraintBuilderComp child = group.getChild(i);
      if (child instanceof ParentComponent)
        _setLeafLocations((ParentComponent) child, level + 1, depth);
    }
  }

  private boolean _leafLocationValid;
}
