/*
 * Stores a grid as a Vector of rows, each an Object array of _columnCount cells, and fires an
 * event for each change. Adding or removing columns rebuilds every row's array, so _columnCount
 * and every row length must stay equal.
 */
package oracle.bali.ewt.model;

import java.util.Vector;

/**
 * TwoDModel holding its cells in memory, as a list of rows.
 */
public class ArrayTwoDModel extends AbstractTwoDModel
{
  public ArrayTwoDModel()
  {
    this(0, 0);
  }

  public ArrayTwoDModel(int columnCount, int rowCount)
  {
    _columnCount = columnCount;
    for (int i = 0; i < rowCount; i++)
      _rows.addElement(new Object[columnCount]);
  }

  /**
   * The array is indexed column first, data[c][r], and is turned into rows, with the row count
   * taken from data[0]; {{a, b}, {c, d}} gives the rows {a, c} and {b, d}.
   */
  public ArrayTwoDModel(Object[][] data)
  {
    this(0, 0);
    if (data != null && data.length > 0)
    {
      _columnCount = data.length;
      int rows = data[0].length;
      for (int r = 0; r < rows; r++)
      {
        Object[] row = new Object[_columnCount];
        for (int c = 0; c < _columnCount; c++)
          row[c] = data[c][r];
        _rows.addElement(row);
      }
    }
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  public int getRowCount()
  {
    return _rows.size();
  }

  public Object getData(int column, int row)
  {
    if (column < 0 || column >= _columnCount)
      throw new ArrayIndexOutOfBoundsException(column);
    return ((Object[]) _rows.elementAt(row))[column];
  }

  public void setData(int column, int row, Object data)
  {
    if (column < 0 || column >= _columnCount)
      throw new ArrayIndexOutOfBoundsException(column);
    ((Object[]) _rows.elementAt(row))[column] = data;
    fireModelEvent(TwoDModelEvent.INVALIDATE_CELLS, column, 1, row, 1);
  }

  public void addRows(int index, int count)
  {
    // Each new row goes in at index, so the count empty rows end up together from index on.
    for (int i = 0; i < count; i++)
      _rows.insertElementAt(new Object[_columnCount], index);
    fireModelEvent(TwoDModelEvent.ROWS_ADDED, index, count);
  }

  public void removeRows(int index, int count)
  {
    if (count <= 0)
      return;
    for (int i = 0; i < count; i++)
      _rows.removeElementAt(index);
    fireModelEvent(TwoDModelEvent.ROWS_REMOVED, index, count);
  }

  public void addColumns(int index, int count)
  {
    for (int r = 0; r < _rows.size(); r++)
    {
      Object[] old = (Object[]) _rows.elementAt(r);
      // Cells before index stay put and the rest shift right by count; with a, b, c, index 1 and
      // count 2, the row becomes a, null, null, b, c.
      Object[] row = new Object[_columnCount + count];
      System.arraycopy(old, 0, row, 0, index);
      System.arraycopy(old, index, row, index + count, _columnCount - index);
      _rows.setElementAt(row, r);
    }
    _columnCount += count;
    fireModelEvent(TwoDModelEvent.COLUMNS_ADDED, index, count);
  }

  public void removeColumns(int index, int count)
  {
    if (count <= 0)
      return;
    for (int r = 0; r < _rows.size(); r++)
    {
      Object[] old = (Object[]) _rows.elementAt(r);
      // Cells from index to index + count - 1 are dropped and the later ones shift left; with a,
      // b, c, d, index 1 and count 2, the row becomes a, d.
      Object[] row = new Object[_columnCount - count];
      System.arraycopy(old, 0, row, 0, index);
      System.arraycopy(old, index + count, row, index,
                       _columnCount - index - count);
      _rows.setElementAt(row, r);
    }
    _columnCount -= count;
    fireModelEvent(TwoDModelEvent.COLUMNS_REMOVED, index, count);
  }

  private int _columnCount;
  private Vector _rows = new Vector();
}
