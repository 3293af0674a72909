package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.MenuItem;

/**
 * An item of a popup menu that issues a numbered command.
 */
public class PopupMenuCommandItem extends MenuItem
{
  private final int m_command;

  public PopupMenuCommandItem(int command, String label)
  {
    super(label);
    m_command = command;
    // Named as labelled; MenuFactoryAdapter treats an item named "SEPARATOR" as a separator.
    setName(label);
  }

  public int getCommand()
  {
    return m_command;
  }
}
