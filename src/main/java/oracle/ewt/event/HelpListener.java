package oracle.ewt.event;

import java.util.EventListener;

/**
 * Is told when the user asks for help.
 */
public interface HelpListener extends EventListener
{
  /**
   * The event's id is HELP_REQUESTED unless its sender chose another.
   */
  public void helpRequested(HelpEvent event);
}
