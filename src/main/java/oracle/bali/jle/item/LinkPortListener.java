package oracle.bali.jle.item;

import java.util.EventListener;

/**
 * Told when a LinkPort moves or dies.
 */
public interface LinkPortListener extends EventListener
{
  public void portMoved(LinkPortEvent e);

  /**
   * Called once when the port dies; the port is of no use afterwards.
   */
  public void portDead(LinkPortEvent e);
}
