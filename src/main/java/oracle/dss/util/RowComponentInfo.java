package oracle.dss.util;

/**
 * A whole row of a view, by its index.
 */
public class RowComponentInfo extends ComponentInfo
{
  private int m_row;

  public RowComponentInfo(int row)
  {
    m_row = row;
  }

  public int getRow()
  {
    return m_row;
  }

  public void setRow(int row)
  {
    m_row = row;
  }

  public boolean equals(Object o)
  {
    return o instanceof RowComponentInfo && ((RowComponentInfo)o).m_row == m_row;
  }

  public int hashCode()
  {
    return m_row;
  }
}
