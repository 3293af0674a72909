/*
 * Carries a row count and a fetch increment from a source object; both fields start at -1, are set
 * by the constructor and are read through getters.
 */
package oracle.dss.table;

import oracle.dss.dataView.DataviewEvent;

public class IncrementalFetchEvent extends DataviewEvent
{
  public IncrementalFetchEvent(Object source, int row_count,
			       int fetch_increment)
  {
    super(source);
    m_iRowCount = row_count;
    m_iFetchIncrement = fetch_increment;
  }

  public int getRowCount()
  {
    return m_iRowCount;
  }

  public int getFetchIncrement()
  {
    return m_iFetchIncrement;
  }

  protected int m_iRowCount = -1;
  protected int m_iFetchIncrement = -1;
}
