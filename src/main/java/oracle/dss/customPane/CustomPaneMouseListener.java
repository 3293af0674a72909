package oracle.dss.customPane;

import java.util.EventListener;

/**
 * Receives events emitted by a custom pane when
 * the mouse clicked for example.
 */
public interface CustomPaneMouseListener extends EventListener {
  /**
   * Invoked when an event occurs. 
   * <BR>Short: Event dispatched.
   * @param e The CustomPaneEvent, which contains all the information needed
   * about the document.
   */
  public void eventDispatched(CustomPaneEvent e);
}
