package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * A request to collapse a drilled header cell; orientation, column and row
 * as in {@link DrillEvent}.
 */
public class CollapseEvent extends AWTEvent
{
  /**
   * Shares the value 2001 with DrillEvent.DRILL_REQUEST and PivotEvent.PIVOT.
   */
  public static final int COLLAPSE = 2001;

  public CollapseEvent(Object source, int id, int orientation, int column, int row)
  {
    super(source, id);
    _orientation = orientation;
    _column = column;
    _row = row;
  }

  /** The pivot header whose cell collapses, or null. */
  public PivotHeader getPivotHeader()
  {
    // A source of any other kind gives null rather than a failed cast.
    return (getSource() instanceof PivotHeader) ? (PivotHeader) getSource() : null;
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  private final int _orientation;
  private final int _column;
  private final int _row;
}
