package oracle.bali.ewt.validate;

import java.util.EventListener;

/**
 * Listener for the messages of a ValidationComponent.
 */
public interface ValidationMessageModelListener extends EventListener
{
  /**
   * One call per message; the event carries that message.
   */
  public void messageAdded(ValidationMessageModelEvent e);

  public void messageRemoved(ValidationMessageModelEvent e);
}
