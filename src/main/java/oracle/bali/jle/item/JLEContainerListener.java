package oracle.bali.jle.item;

import java.util.EventListener;

/**
 * Listener for the items added to and removed from a BaseContainer.
 */
public interface JLEContainerListener extends EventListener
{
  /**
   * Both methods must be implemented; the event's getChild names the item.
   */
  public void itemAdded(JLEContainerEvent e);

  public void itemRemoved(JLEContainerEvent e);
}
