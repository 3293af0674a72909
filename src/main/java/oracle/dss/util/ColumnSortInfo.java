package oracle.dss.util;

/**
 * A sort of a table by one column: the column's layer, the direction, the type of sort and
 * whether the sort column is hidden.
 */
public class ColumnSortInfo extends SortInfo
{
  protected int m_type;
  protected boolean m_hidden;

  public ColumnSortInfo(String layerName, int direction, int type, boolean hidden, Object qualifier)
  {
    // A column sort has one direction, which is passed to the base as a one-element array.
    super(layerName, new int[] {direction}, qualifier);
    m_type = type;
    m_hidden = hidden;
  }

  public int getType()
  {
    return m_type;
  }

  public void setType(int type)
  {
    m_type = type;
  }

  public boolean getHidden()
  {
    return m_hidden;
  }

  public void setHidden(boolean hidden)
  {
    m_hidden = hidden;
  }
}
