/*
 * Identifies one data cell of a view by row and column and looks up that cell's QDR through a
 * DataAccess; equality and hashing use only the row and column, so two infos for the same cell
 * match as map keys.
 */
package oracle.dss.util;

/**
 * A data cell of a view, by row and column.
 */
public class DataComponentInfo extends ComponentInfo
{
  private int m_row;
  private int m_column;

  public DataComponentInfo(int row, int column)
  {
    m_row = row;
    m_column = column;
  }

  public int getRow()
  {
    return m_row;
  }

  public int getColumn()
  {
    return m_column;
  }

  /**
   * Changes the hash code, so an instance must not be moved while it is a key in a hash-based set
   * or map.
   */
  public void setRowCol(int row, int column)
  {
    m_row = row;
    m_column = column;
  }

  /**
   * The QDR of the cell's value.
   */
  public QDR getQDR(DataAccess dataAccess, int contextMask)
  {
    try
    {
      return dataAccess.getValueQDR(m_row, m_column, contextMask);
    }
    catch (RowOutOfRangeException e)
    {
      return null;
    }
    catch (ColumnOutOfRangeException e)
    {
      return null;
    }
  }

  public boolean equals(Object o)
  {
    return o instanceof DataComponentInfo && ((DataComponentInfo)o).m_row == m_row
      && ((DataComponentInfo)o).m_column == m_column;
  }

  public int hashCode()
  {
    // Row 2, column 3 gives 65; (0, 31) and (1, 0) both give 31, and equals tells them apart.
    return m_row * 31 + m_column;
  }
}
