package oracle.dss.util;

import java.util.EventObject;

/**
 * Tells a DataDirectorListener that the data of a data source can be read, through the
 * DataAccess it carries.
 */
public class DataAvailableEvent extends EventObject
{
  private DataAccess m_dataAccess;

  public DataAvailableEvent(Object source, DataAccess dataAccess)
  {
    // EventObject throws IllegalArgumentException for a null source, so every event needs one.
    super(source);
    m_dataAccess = dataAccess;
  }

  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  /**
   * The kind of the event; the events made here all announce new data (0).
   */
  public int getType()
  {
    return 0;
  }
}
