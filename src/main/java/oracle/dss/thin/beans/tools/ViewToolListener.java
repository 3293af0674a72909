package oracle.dss.thin.beans.tools;

import java.util.EventListener;

/**
 * ViewToolListeners are notified via a call to handleViewToolEvent when
 * any event occurs in a ViewToolBean.
 */
public interface ViewToolListener extends EventListener
{
  /**
   * Handle a ViewToolEvent. This is called when an event occurs in one
   * of the tools.
   */
  void handleViewToolEvent(ViewToolEvent e);
}
