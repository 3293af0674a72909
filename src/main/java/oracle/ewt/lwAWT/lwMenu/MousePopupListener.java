package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the popup menu when a mouse event is a popup trigger.
 *
 * The popup menu is shown at the location of the mouse cursor.  This listener
 * can be added to an event source that supports mouse events to detect when a
 * mouse event triggers popup menus.
 *
 * @see LWPopupMenu
 */

public class MousePopupListener extends MouseAdapter
{

  /**
   * Initializes to popup the specified LWPopupMenu.
   */

  public MousePopupListener(LWPopupMenu popupMenu)
  {
    _popupMenu = popupMenu;
  }

  /**
   * Shows the popup menu if the press is a popup trigger.
   */

  public void mousePressed(MouseEvent e)
  {
    _popup(e);
  }

  /**
   * Shows the popup menu if the release is a popup trigger.
   */

  public void mouseReleased(MouseEvent e)
  {
    _popup(e);
  }

  private void _popup(MouseEvent e)
  {
    // Both press and release are checked because platforms differ on which of them is the popup
    // trigger.
    if (e.isPopupTrigger())
    {
      _popupMenu.popup((Component) e.getSource(), e.getX(), e.getY());
      // Consumed so that other listeners do not also act on the trigger.
      e.consume();
    }
  }

  // The popup menu.
  private LWPopupMenu _popupMenu;
}
