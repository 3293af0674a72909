package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.PopupMenu;

/**
 * A popup menu of command items, as the console's components show on the context click.
 */
public class PopupCommandMenu extends PopupMenu
{
  /**
   * Without a label, as MenuFactoryAdapter builds it.
   */
  public PopupCommandMenu()
  {
  }

  public PopupCommandMenu(String label)
  {
    super(label);
  }
}
