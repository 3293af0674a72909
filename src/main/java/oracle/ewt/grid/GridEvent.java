package oracle.ewt.grid;

import java.awt.AWTEvent;

/**
 * An event of a grid about a column, a row or a cell; an index that does not
 * apply is -1.  Ids: cell selection 2001-2004, row selection 2005-2008,
 * column selection 2009-2012, focus cell 2017-2018, editing 2019-2020,
 * scrolling 2021-2024.
 */
public class GridEvent extends AWTEvent
{
  /**
   * Pass -1 for a column or row that does not apply; the id should fall in one of the ranges
   * above.
   */
  public GridEvent(Object source, int id, int column, int row)
  {
    super(source, id);
    _column = column;
    _row = row;
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  /**
   * Adds the column and row to AWTEvent's parameter text.
   */
  public String paramString()
  {
    return super.paramString() + ",column=" + _column + ",row=" + _row;
  }

  private int _column;
  private int _row;
}
