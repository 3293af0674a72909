/*
 * Records a resize of a pivot header's column or row. The id gives its kind and whether it is
 * ongoing or done, and orientation, column, row and size are fixed at construction.
 */
package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * A column or row of a pivot header being resized or resized.
 */
public class PivotHeaderEvent extends AWTEvent
{
  /**
   * Ids lie above AWTEvent.RESERVED_ID_MAX, so they cannot clash with AWT's own event ids.
   */
  public static final int COLUMN_RESIZING = 2101;
  public static final int COLUMN_RESIZED = 2102;
  public static final int ROW_RESIZING = 2103;
  public static final int ROW_RESIZED = 2104;

  public PivotHeaderEvent(Object source, int id, int orientation, int column,
                          int row, int size)
  {
    super(source, id);
    _orientation = orientation;
    _column = column;
    _row = row;
    _size = size;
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

  public int getSize()
  {
    return _size;
  }

  /**
   * Made public, since AWTEvent keeps this protected, so any listener can check whether the event
   * was consumed.
   */
  public boolean isConsumed()
  {
    return super.isConsumed();
  }

  public void consume()
  {
    super.consume();
  }

  private final int _orientation;
  private final int _column;
  private final int _row;
  private final int _size;
}
