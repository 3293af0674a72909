package oracle.sysman.emSDK.client.dataComponent.dataSource;

import oracle.ewt.dataSource.ArrayTwoDDataSource;

/**
 * A fixed table of strings for a multi-column view: its column headers and its cells, given row by
 * row.
 */
public class DataSource extends ArrayTwoDDataSource
{
  private final String[] m_columnHeaders;

  public DataSource(String[] columnHeaders, String[][] cellValues)
  {
    // Sized by the header count and the row count. Each row needs at least as many cells as there
    // are headers; extra cells are ignored.
    super(columnHeaders.length, cellValues.length);
    m_columnHeaders = columnHeaders;
    // Cells are given row by row, but setData takes the column first.
    for (int row = 0; row < cellValues.length; row++)
      for (int column = 0; column < columnHeaders.length; column++)
        setData(column, row, cellValues[row][column]);
  }

  public String[] getColumnHeaders()
  {
    return m_columnHeaders;
  }
}
