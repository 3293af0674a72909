package oracle.sysman.vdb;

/**
 * The rows a query returned, as text: a row an array of column values.
 */
public class VdbStringResultSet
{
  private final String[][] m_rows;

  public VdbStringResultSet(String[][] rows)
  {
    // Null becomes an empty set, so getNumRows gives 0.
    m_rows = (rows != null) ? rows : new String[0][];
  }

  public int getNumRows()
  {
    return m_rows.length;
  }

  public int getNumColumns()
  {
    // Taken from the first row, so an empty set reports 0 columns even when the query had some.
    return (m_rows.length > 0) ? m_rows[0].length : 0;
  }

  /** The value at row, column (from 0), or null for SQL NULL. */
  public String getItem(int row, int column)
  {
    return m_rows[row][column];
  }
}
