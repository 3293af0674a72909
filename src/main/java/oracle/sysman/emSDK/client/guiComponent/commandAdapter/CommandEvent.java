package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;
import java.util.EventObject;

/**
 * A command issued in an application: its number and its command text (a menu item's action
 * command, which is its label unless set otherwise).
 */
public class CommandEvent extends EventObject
{
  private final int m_commandId;
  private final String m_command;

  public CommandEvent(Object source, int commandId)
  {
    // Without command text, getCommand returns null for such events.
    this(source, commandId, null);
  }

  public CommandEvent(Object source, int commandId, String command)
  {
    super(source);
    m_commandId = commandId;
    m_command = command;
  }

  /** The command of the item that sent e: its number when it is a command item, else 0. */
  public CommandEvent(ActionEvent e)
  {
    // commandIdOf is called inside this(...), before the object exists, so it has to be static.
    this(e.getSource(), commandIdOf(e.getSource()), e.getActionCommand());
  }

  public int getCommandId()
  {
    return m_commandId;
  }

  /** The menu item or tool bar button that issued the command. */
  public Object getCommandItem()
  {
    return getSource();
  }

  public String getCommand()
  {
    return m_command;
  }

  /**
   * Popup items give their number through getCommand and the others through getCommandId. Any
   * other source, such as a plain button, yields 0.
   */
  private static int commandIdOf(Object source)
  {
    if (source instanceof MenuCommandItem)
      return ((MenuCommandItem)source).getCommandId();
    if (source instanceof CheckboxMenuCommandItem)
      return ((CheckboxMenuCommandItem)source).getCommandId();
    if (source instanceof oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem)
      return ((oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem)source)
        .getCommand();
    return 0;
  }
}
