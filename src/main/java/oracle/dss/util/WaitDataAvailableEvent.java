package oracle.dss.util;

import java.util.EventObject;

/**
 * Tells a DataDirectorListener that the data source is still fetching, so the view should wait.
 */
public class WaitDataAvailableEvent extends EventObject
{
  /**
   * Carries only its source and holds no data of its own.
   */
  public WaitDataAvailableEvent(Object source)
  {
    super(source);
  }
}
