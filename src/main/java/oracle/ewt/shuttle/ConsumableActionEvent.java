package oracle.ewt.shuttle;

import java.awt.event.ActionEvent;

/**
 * An action event that a listener may consume, to tell its sender the
 * action was handled.
 */
public class ConsumableActionEvent extends ActionEvent
{
  public ConsumableActionEvent(Object source, int id, String command)
  {
    super(source, id, command);
  }

  public ConsumableActionEvent(Object source, int id, String command,
                               int modifiers)
  {
    super(source, id, command, modifiers);
  }

  /**
   * Public here, while AWTEvent keeps it protected, so a listener can mark the action handled for
   * the sender to check.
   */
  public void consume()
  {
    super.consume();
  }

  /**
   * Public for the sender to check after the listeners have run.
   */
  public boolean isConsumed()
  {
    return super.isConsumed();
  }
}
