package oracle.bali.ewt.grid;

import java.util.EventObject;

/**
 * An event of a cell, row or column of a Grid: editing, selection and
 * scrolling.  A column or row of -1 means the event is not about one.
 */
public class GridEvent extends EventObject
{
  /**
   * GridInputEvent passes id 0, which matches neither of these edit ids.
   */
  public static final int CELL_EDITING = 3001;
  public static final int CELL_EDITED = 3002;

  public GridEvent(Grid source, int id, int column, int row)
  {
    super(source);
    _id = id;
    _column = column;
    _row = row;
  }

  public int getID()
  {
    return _id;
  }

  public Grid getGrid()
  {
    return (Grid) getSource();
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  /** Stops the change the event announces (for the -ing events). */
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
  /**
   * This starts false; only consume sets it, and nothing here clears it again.
   */
  private boolean _consumed;
}
