package oracle.sysman.emSDK.data;

/**
 * The view of a table data source that a page's table shows: it starts at the first visible row
 * and tells how each column is aligned.
 */
public class SimpleTableUIDataSource implements TwoDDataSource
{
  public static final int ALIGN_START = 200;
  public static final int ALIGN_END = 201;
  public static final int ALIGN_CENTER = 202;

  /** The row of the wrapped source that shows as row 0. */
  protected int indexOfFirstVisibleRow = 0;

  private final TwoDDataSource source;

  public SimpleTableUIDataSource(TwoDDataSource source)
  {
    this.source = source;
  }

  public int getColumnCount()
  {
    return source.getColumnCount();
  }

  public int getRowCount()
  {
    // Clamped at 0, so a first visible row past the end gives no rows, not a negative count.
    return Math.max(0, source.getRowCount() - indexOfFirstVisibleRow);
  }

  public Object getDataAt(int row, int column)
  {
    // Row 0 here is row indexOfFirstVisibleRow of the source: with it at 10, row 2 reads source
    // row 12.
    return source.getDataAt(row + indexOfFirstVisibleRow, column);
  }

  public String[] getColumnNames()
  {
    return source.getColumnNames();
  }

  public int getColumnType(int column)
  {
    return source.getColumnType(column);
  }

  /** Numbers are aligned to the end of the cell, everything else to its start. */
  public int getColumnAlignment(int column)
  {
    return getColumnType(column) == NUMBER_TYPE ? ALIGN_END : ALIGN_START;
  }
}
