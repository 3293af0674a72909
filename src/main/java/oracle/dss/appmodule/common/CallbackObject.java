package oracle.dss.appmodule.common;

import java.util.EventObject;

/**
 * Callback which receives lists of events.
 */
public interface CallbackObject
{
  /**
   * Processes a list of events delivered to this callback.
   */
  abstract void processEventList(EventObject[] val);
}
