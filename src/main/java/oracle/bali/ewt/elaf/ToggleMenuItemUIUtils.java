package oracle.bali.ewt.elaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * What the toggle menu item UIs share: a click toggles the item and leaves
 * its menu open.
 */
public class ToggleMenuItemUIUtils
{
  /**
   * Toggles the item; the menu keeps showing, with the item selected.
   */
  public static void doClick(MenuSelectionManager msm, JMenuItem item,
                             String soundKey)
  {
    // The selected path is saved before the click and restored after it, so the menu stays open on
    // the same path.
    MenuElement[] path = (msm == null) ? null : msm.getSelectedPath();
    item.doClick(0);
    // An empty or missing path is not restored.
    if (path != null && path.length > 0)
      msm.setSelectedPath(path);
  }

  /**
   * Makes the "doClick" action of the item's action map toggle it the same
   * way.
   */
  public static void installActionMap(final JMenuItem item)
  {
    ActionMap map = SwingUtilities.getUIActionMap(item);
    // No UI action map means nothing to replace.
    if (map == null)
      return;
    // Replaces the entry under "doClick", so invoking the item through its action map also keeps
    // the menu open.
    map.put("doClick", new AbstractAction("doClick")
      {
        public void actionPerformed(ActionEvent e)
        {
          doClick(MenuSelectionManager.defaultManager(), item, null);
        }
      });
  }

  private ToggleMenuItemUIUtils()
  {
  }
}
