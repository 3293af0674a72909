package oracle.ewt.table;

import java.awt.AWTEvent;

/**
 * An event of a spread table about a column, a row or a cell; an index that
 * does not apply is -1.  Ids: cell selection 2001-2004, row selection
 * 2005-2008, column selection 2009-2012, resizing 2013-2016, editing
 * 2017-2018, scrolling 2019-2022, moving 2023-2026, focus cell 2027-2028.
 */
public class TableEvent extends AWTEvent
{
  public TableEvent(Object source, int id, int column, int row)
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

  public String paramString()
  {
    // Both indexes are appended to the AWT description, -1 included.
    return super.paramString() + ",column=" + _column + ",row=" + _row;
  }

  private final int _column;
  private final int _row;
}
