package oracle.dss.util;

import java.util.EventListener;

/**
 * Receives the data events of a DataDirector.
 */
public interface DataDirectorListener extends EventListener
{
  /**
   * The event's DataAccess and dirty flags tell the listener what to read again.
   */
  public void viewDataChanged(DataChangedEvent event);

  public void viewDataAvailable(DataAvailableEvent event);

  public void waitDataAvailable(WaitDataAvailableEvent event);
}
