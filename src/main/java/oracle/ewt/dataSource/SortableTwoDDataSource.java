package oracle.ewt.dataSource;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A two-dimensional data source of values held in memory whose rows can be sorted by a column:
 * values that are Comparable to each other by their order, the others by their text; nulls first.
 */
public class SortableTwoDDataSource extends ArrayTwoDDataSource
{
  public SortableTwoDDataSource()
  {
  }

  public SortableTwoDDataSource(int columnCount, int rowCount)
  {
    super(columnCount, rowCount);
  }

  /** Sorts the rows by the column's values; the listeners hear of each cell that changes. */
  public void sort(final int column, boolean ascending)
  {
    int rows = getRowCount();
    int columns = getColumnCount();
    Object[][] table = new Object[rows][columns];
    for (int r = 0; r < rows; r++)
      for (int c = 0; c < columns; c++)
        table[r][c] = getData(c, r);
    final int sign = ascending ? 1 : -1;
    Arrays.sort(table, new Comparator()
    {
      public int compare(Object a, Object b)
      {
        return sign * compareValues(((Object[])a)[column], ((Object[])b)[column]);
      }
    });
    for (int r = 0; r < rows; r++)
      for (int c = 0; c < columns; c++)
        super.setData(c, r, table[r][c]);
  }

  static int compareValues(Object a, Object b)
  {
    if (a == null)
      return (b == null) ? 0 : -1;
    if (b == null)
      return 1;
    if (a instanceof Comparable && a.getClass().isInstance(b))
      return ((Comparable)a).compareTo(b);
    return a.toString().compareTo(b.toString());
  }
}
