package oracle.dss.dataSource.common;

import oracle.dss.util.DataAccess;

/**
 * This interface is applied to events that carry a reference to a
 * <code>DataAccess</code> object.
 */

public interface CursorCarryingEvent
{
  /**
   * Returns the <code>DataAccess</code> object.
   */
  public DataAccess getDataAccess();

  /**
   * Sets the <code>DataAccess</code> object.
   */
  public void setDataAccess(DataAccess dp);
}
