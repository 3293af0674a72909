package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.util.EventListener;

/**
 * Hears the commands issued in an application, such as a menu item being chosen.
 */
public interface CommandListener extends EventListener
{
  /**
   * ApplicationAdapter calls this outside its lock, so it may add or remove listeners.
   */
  public void commandIssued(CommandEvent event);
}
