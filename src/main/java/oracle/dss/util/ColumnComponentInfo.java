package oracle.dss.util;

/**
 * A whole column of a view, by its index.
 */
public class ColumnComponentInfo extends DataComponentInfo
{
  private int m_column;

  public ColumnComponentInfo(int column)
  {
    // The base is given row 0, the column's first cell.
    super(0, column);
    m_column = column;
  }

  public int getColumn()
  {
    return m_column;
  }

  public void setColumn(int column)
  {
    m_column = column;
    // Keeps the base's row and column in step with m_column.
    setRowCol(getRow(), column);
  }

  /** The QDR of the whole column, not of its first cell. */
  public QDR getQDR(DataAccess dataAccess, int contextMask)
  {
    try
    {
      return dataAccess.getSliceQDR(DataAccess.COLUMN_EDGE, m_column, contextMask);
    }
    catch (Exception e)
    {
      // Any failure, including a column out of range, answers null, as for a component without a
      // QDR.
      return null;
    }
  }

  public boolean equals(Object o)
  {
    // Only the column is compared, matching hashCode. The base's row plays no part.
    return o instanceof ColumnComponentInfo && ((ColumnComponentInfo)o).m_column == m_column;
  }

  public int hashCode()
  {
    return m_column;
  }
}
