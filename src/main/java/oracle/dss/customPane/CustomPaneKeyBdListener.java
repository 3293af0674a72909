package oracle.dss.customPane;

import java.util.EventListener;

/**
 * Receives key board events emitted by a custom pane.
 */
public interface CustomPaneKeyBdListener extends EventListener {
  /**
   * Invoked when key board event occurs. 
   * <BR>Short: Key Board event dispatched.
   * @param e The CustomPaneEvent, which contains information about the event.
   */
  public void eventDispatched(CustomPaneEvent e);
}
