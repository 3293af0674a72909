package oracle.dss.util;

/**
 * A whole row of a view, by its index.
 */
public class RowComponentInfo extends DataComponentInfo
{
  private int m_row;

  public RowComponentInfo(int row)
  {
    // The cell position starts at column 0 of this row.
    super(row, 0);
    m_row = row;
  }

  public int getRow()
  {
    return m_row;
  }

  public void setRow(int row)
  {
    m_row = row;
    // Keeps the superclass's cell position on the same row as m_row.
    setRowCol(row, getColumn());
  }

  /** The QDR of the whole row, not of its first cell. */
  public QDR getQDR(DataAccess dataAccess, int contextMask)
  {
    try
    {
      return dataAccess.getSliceQDR(DataAccess.ROW_EDGE, m_row, contextMask);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public boolean equals(Object o)
  {
    // Equal only to a RowComponentInfo with the same row, whatever its column.
    return o instanceof RowComponentInfo && ((RowComponentInfo)o).m_row == m_row;
  }

  public int hashCode()
  {
    return m_row;
  }
}
