/*
 * Holds where a spanning cell starts, how many columns and rows it covers, and its data. The four
 * bounds have setters, so the cell can be moved or resized after it is built; the data is final
 * and stays fixed for the cell's life.
 */
package oracle.ewt.grid.bigCell;

/**
 * A big cell whose bounds follow the columns and rows inserted into and
 * removed from its data source.
 */
public class BigCell extends AbstractBigCell
{
  /**
   * No checks are made: negative positions and counts of zero or less are stored as given.
   */
  public BigCell(int column, int row, int columnCount, int rowCount,
                 Object data)
  {
    _column = column;
    _row = row;
    _columnCount = columnCount;
    _rowCount = rowCount;
    _data = data;
  }

  public int getColumn()
  {
    return _column;
  }

  public void setColumn(int column)
  {
    _column = column;
  }

  public int getRow()
  {
    return _row;
  }

  public void setRow(int row)
  {
    _row = row;
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  public void setColumnCount(int columnCount)
  {
    _columnCount = columnCount;
  }

  public int getRowCount()
  {
    return _rowCount;
  }

  public void setRowCount(int rowCount)
  {
    _rowCount = rowCount;
  }

  public Object getData()
  {
    return _data;
  }

  private int _column;
  private int _row;
  private int _columnCount;
  private int _rowCount;
  private final Object _data;
}
