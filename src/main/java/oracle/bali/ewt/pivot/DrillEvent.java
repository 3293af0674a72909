package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * A drill on a header cell: DRILL_REQUEST asks for it, DRILL tells it was
 * done. The orientation is the header's axis (0 columns, 1 rows), the
 * column the header's layer and the row the cell's index in it.
 */
public class DrillEvent extends AWTEvent
{
  /**
   * Both IDs lie above AWTEvent.RESERVED_ID_MAX, clear of the platform's own event IDs.
   */
  public static final int DRILL_REQUEST = 2001;
  public static final int DRILL = 2002;

  public DrillEvent(Object source, int id, int orientation, int column, int row)
  {
    // This event carries no header content and no pivot header.
    this(source, id, orientation, column, row, null);
  }

  /**
   * @param headerContent the content of the drilled header cell
   */
  public DrillEvent(Object source, int id, int orientation, int column, int row,
                    Object headerContent)
  {
    super(source, id);
    _orientation = orientation;
    _column = column;
    _row = row;
    _headerContent = headerContent;
  }

  public DrillEvent(Object source, int id, int orientation, int column, int row,
                    Object headerContent, PivotHeader pivotHeader)
  {
    this(source, id, orientation, column, row, headerContent);
    // Only this constructor sets the pivot header; the others leave it null.
    _pivotHeader = pivotHeader;
  }

  /** The pivot header whose cell is drilled, or null. */
  public PivotHeader getPivotHeader()
  {
    return _pivotHeader;
  }

  /** A consumed DRILL_REQUEST stops the drill. */
  public boolean isConsumed()
  {
    // Overridden to make it public, since AWTEvent declares isConsumed and consume protected.
    return super.isConsumed();
  }

  public void consume()
  {
    super.consume();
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

  public Object getHeaderContent()
  {
    return _headerContent;
  }

  private final int _orientation;
  private final int _column;
  private final int _row;
  private final Object _headerContent;
  private PivotHeader _pivotHeader;
}
