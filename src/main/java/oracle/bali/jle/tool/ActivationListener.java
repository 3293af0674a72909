package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Listener for the ActivationEvents of a SelectionTool.
 */
public interface ActivationListener extends EventListener
{
  /**
   * There is one method for each id of ActivationEvent: this one for SELECTION_ACTIVATED, the next
   * for SECONDARY_MOUSE_CLICKED.
   */
  public void selectionActivated(ActivationEvent e);

  public void secondaryMouseClicked(ActivationEvent e);
}
