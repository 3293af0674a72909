package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

/**
 * A command the console itself issues (such as 911, delete the selection), not a menu item.
 */
public class SystemEvent extends CommandEvent
{
  public SystemEvent(Object source, int commandId)
  {
    // Carries no command text, so getCommand returns null.
    super(source, commandId);
  }
}
