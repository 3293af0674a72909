package oracle.ewt.event;

import java.awt.AWTEvent;
import java.util.EventListener;

/**
 * Is told of every event a component processes, before and after it is
 * processed.
 */
public interface AnyEventListener extends EventListener
{
  /**
   * Chains of these listeners are built and taken apart with AnyEventMulticaster.add and remove.
   */
  public void processEventStart(AWTEvent e);
  public void processEventEnd(AWTEvent e);
}
