package oracle.bali.ewt.table;

import java.util.EventObject;

/**
 * An event of a column, row or cell of a SpreadTable: it is being (or was)
 * moved, resized or edited.  A column or row of -1 means the event is not
 * about one.  The -ing events may be consumed to stop the change.
 */
public class TableEvent extends EventObject
{
  public static final int COLUMN_MOVING = 5001;
  public static final int COLUMN_MOVED = 5002;
  public static final int ROW_MOVING = 5003;
  public static final int ROW_MOVED = 5004;
  public static final int COLUMN_RESIZING = 5005;
  public static final int COLUMN_RESIZED = 5006;
  public static final int ROW_RESIZING = 5007;
  public static final int ROW_RESIZED = 5008;
  public static final int CELL_EDITING = 5009;
  public static final int CELL_EDITED = 5010;

  /**
   * value is the new index for move events and the new width or height for resize events.
   */
  public TableEvent(SpreadTable source, int id, int column, int row,
                    int value)
  {
    super(source);
    _id = id;
    _column = column;
    _row = row;
    _value = value;
  }

  public int getID()
  {
    return _id;
  }

  public SpreadTable getSpreadTable()
  {
    return (SpreadTable) getSource();
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  /** The index a column or row moves to, for the move events. */
  public int getNewIndex()
  {
    // Same field as getNewSize; which one applies depends on the event ID.
    return _value;
  }

  /** The new width or height, for the resize events. */
  public int getNewSize()
  {
    return _value;
  }

  /**
   * Only sets a flag that stays set; the change is stopped where the firer checks isConsumed.
   */
  public void consume()
  {
    _consumed = true;
  }

  public boolean isConsumed()
  {
    return _consumed;
  }

  private final int _id;
  private final int _column;
  private final int _row;
  private final int _value;
  private boolean _consumed;
}
