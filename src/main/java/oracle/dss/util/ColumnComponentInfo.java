package oracle.dss.util;

/**
 * A whole column of a view, by its index.
 */
public class ColumnComponentInfo extends ComponentInfo
{
  private int m_column;

  public ColumnComponentInfo(int column)
  {
    m_column = column;
  }

  public int getColumn()
  {
    return m_column;
  }

  public void setColumn(int column)
  {
    m_column = column;
  }

  public boolean equals(Object o)
  {
    return o instanceof ColumnComponentInfo && ((ColumnComponentInfo)o).m_column == m_column;
  }

  public int hashCode()
  {
    return m_column;
  }
}
