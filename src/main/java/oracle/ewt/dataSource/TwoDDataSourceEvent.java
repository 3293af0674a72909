/*
 * Carries which change happened to a two-dimensional source and the column and row ranges it
 * affects. The four-argument constructor fills only one range, chosen by the id; the six-argument
 * one fills both, as a block of cells needs.
 */
package oracle.ewt.dataSource;

import java.util.EventObject;

/**
 * Event describing columns, rows or cells of a TwoDDataSource that were added,
 * removed or changed.
 */
public class TwoDDataSourceEvent extends EventObject
{
  public static final int COLUMNS_ADDED = 2001;
  public static final int COLUMNS_REMOVED = 2002;
  public static final int INVALIDATE_COLUMNS = 2003;
  public static final int ROWS_ADDED = 2004;
  public static final int ROWS_REMOVED = 2005;
  public static final int INVALIDATE_ROWS = 2006;
  public static final int INVALIDATE_CELLS = 2007;

  /**
   * Creates an event for a range of columns (ids 2001 to 2003) or of rows
   * (ids 2004 to 2006).
   */
  public TwoDDataSourceEvent(Object source, int id, int startIndex, int count)
  {
    super(source);
    _id = id;
    // Ids up to INVALIDATE_COLUMNS (2001 to 2003) are stored as a column range. Any larger id,
    // including INVALIDATE_CELLS, is stored as a row range and leaves the column fields at zero.
    if (id <= INVALIDATE_COLUMNS)
    {
      _columnStart = startIndex;
      _columnCount = count;
    }
    else
    {
      _rowStart = startIndex;
      _rowCount = count;
    }
  }

  /**
   * Sets both ranges directly; for example, columns 1 to 2 and rows 5 to 9 give columnStart 1,
   * columnCount 2, rowStart 5 and rowCount 5.
   */
  public TwoDDataSourceEvent(Object source, int id, int columnStart,
                        int columnCount, int rowStart, int rowCount)
  {
    super(source);
    _id = id;
    _columnStart = columnStart;
    _columnCount = columnCount;
    _rowStart = rowStart;
    _rowCount = rowCount;
  }

  public int getID()
  {
    return _id;
  }

  public int getColumnStartIndex()
  {
    return _columnStart;
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  public int getRowStartIndex()
  {
    return _rowStart;
  }

  public int getRowCount()
  {
    return _rowCount;
  }

  private int _id;
  private int _columnStart;
  private int _columnCount;
  private int _rowStart;
  private int _rowCount;
}
