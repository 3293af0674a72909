package oracle.sysman.emSDK.client.guiComponent.menu;

import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;

/**
 * Gives the context menu items that apply to a selection.
 */
public interface VtaMenuFactory
{
  /**
   * The items for the selection: java.awt.MenuItems, an item named "SEPARATOR" standing for a
   * separator.
   */
  public Vector getMenuCommandItems(Selection[] selection);

  /** Adjusts the menu built from the items (enabling, checking) before it shows. */
  public void updateMenu(Selection[] selection, PopupCommandMenu menu);
}
