package oracle.ewt.popup;

import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The popups of one popup owner: children added above the others, left out
 * of its layout manager, and put back at their own bounds after each
 * layout.
 */
final class PopupSupport
{
  PopupSupport(Container owner)
  {
    _owner = owner;
  }

  void addPopup(Component popup)
  {
    // Held across the layout swap, so no other validation sees the owner without its layout
    // manager.
    synchronized (_owner.getTreeLock())
    {
      popup.setVisible(false);
      // Recorded before adding; restoreBounds puts these back after every layout.
      _popups.put(popup, popup.getBounds());

      // Added without the layout manager, which would give it a place.
      LayoutManager layout = _owner.getLayout();
      _owner.setLayout(null);
      try
      {
        // Index 0 is first in the child list, which AWT paints last, so the popup is above the
        // others.
        _owner.add(popup, 0);
      }
      finally
      {
        _owner.setLayout(layout);
      }
    }
  }

  void removePopup(Component popup)
  {
    synchronized (_owner.getTreeLock())
    {
      // Only popups added here are taken out; any other component is left alone.
      if (_popups.remove(popup) != null)
      {
        // Taken before removal, so the area the popup uncovers can be repainted.
        Rectangle bounds = popup.getBounds();
        _owner.remove(popup);
        _owner.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
      }
    }
  }

  void setPopupBounds(Component popup, int x, int y, int width, int height)
  {
    Rectangle bounds = new Rectangle(x, y, width, height);
    // Only a registered popup keeps these bounds over layouts; any other is just moved.
    if (_popups.containsKey(popup))
      _popups.put(popup, bounds);
    popup.setBounds(bounds);
  }

  void showPopup(Component popup, int x, int y)
  {
    // Keeps the current size; only the location changes.
    Rectangle bounds = popup.getBounds();
    setPopupBounds(popup, x, y, bounds.width, bounds.height);
    popup.setVisible(true);
    popup.validate();
    popup.repaint();
  }

  /** Puts the popups back where they were after the owner's layout. */
  void restoreBounds()
  {
    for (Iterator<Map.Entry<Component, Rectangle>> i = _popups.entrySet().iterator();
         i.hasNext();)
    {
      Map.Entry<Component, Rectangle> entry = i.next();
      entry.getKey().setBounds(entry.getValue());
    }
  }

  private final Container _owner;
  /**
   * By identity, so popups that are equal by equals() still count apart.
   */
  private final Map<Component, Rectangle> _popups =
    new IdentityHashMap<Component, Rectangle>();
}
