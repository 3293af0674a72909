package oracle.ewt.pivot;

import java.awt.AWTEvent;

/**
 * Asks to drill into a header cell: the child at the child index of the
 * level at the hierarchy index, in the column or the row header.
 */
public class DrillEvent extends AWTEvent
{
  /** The user asks to drill. */
  public static final int DRILL_REQUEST = 2001;

  /** The drill is to be done. */
  public static final int DRILL = 2002;

  /**
   * id is DRILL_REQUEST or DRILL; isColumn is true for the column header.
   */
  public DrillEvent(Object source, int id, boolean isColumn,
                    int hierarchyIndex, int childIndex, Object drillSource)
  {
    super(source, id);
    _isColumn = isColumn;
    _hierarchyIndex = hierarchyIndex;
    _childIndex = childIndex;
    // Held apart from the event source, so the header that was asked can differ from the poster.
    _drillSource = drillSource;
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

  /**
   * The header the drill was asked in.
   */
  public Object getDrillSource()
  {
    return _drillSource;
  }

  private final boolean _isColumn;
  private final int _hierarchyIndex;
  private final int _childIndex;
  private final Object _drillSource;
}
