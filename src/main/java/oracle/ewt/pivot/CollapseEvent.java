package oracle.ewt.pivot;

import java.awt.AWTEvent;

/**
 * Asks to collapse a drilled header cell: the child at the child index of
 * the level at the hierarchy index, in the column or the row header.
 */
public class CollapseEvent extends AWTEvent
{
  /**
   * Same number as DrillEvent.DRILL_REQUEST and PivotEvent.PIVOT, so the id alone does not tell
   * these events apart; check the class.
   */
  public static final int COLLAPSE = 2001;

  /**
   * isColumn is true for the column header and false for the row header.
   */
  public CollapseEvent(Object source, int id, boolean isColumn,
                       int hierarchyIndex, int childIndex)
  {
    super(source, id);
    _isColumn = isColumn;
    _hierarchyIndex = hierarchyIndex;
    _childIndex = childIndex;
  }

  public boolean isColumn()
  {
    return _isColumn;
  }

  public int getHierarchyIndex()
  {
    return _hierarchyIndex;
  }

  public int getChildIndex()
  {
    return _childIndex;
  }

  private final boolean _isColumn;
  private final int _hierarchyIndex;
  private final int _childIndex;
}
