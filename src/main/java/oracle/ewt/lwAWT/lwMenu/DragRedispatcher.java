package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import oracle.ewt.util.ComponentUtils;

/**
 * Listens to the component a popup menu was popped up from, so that a
 * press on it, dragged into the menu, selects the items passed over and
 * chooses the one it is released on.
 */
final class DragRedispatcher implements MouseListener, MouseMotionListener
{
  public static DragRedispatcher getInstance()
  {
    // The single instance holds no state, so one listener serves every invoking component.
    return _sInstance;
  }

  private DragRedispatcher()
  {
  }

  public void mouseDragged(MouseEvent e)
  {
    LWMenuItem item = _getItem(e);
    if ((item != null) && item.isEnabled())
      item.setSelected(true);
  }

  public void mouseReleased(MouseEvent e)
  {
    LWMenuItem item = _getItem(e);
    // An LWMenu is not chosen here, since activating it only opens its submenu.
    if ((item != null) && item.isEnabled() && !(item instanceof LWMenu))
    {
      item.activate();
      e.consume();
    }
  }

  public void mouseMoved(MouseEvent e)
  {
  }

  public void mouseClicked(MouseEvent e)
  {
  }

  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

  /**
   * The menu item under the pointer, if it is in a menu popped up from the
   * event's component.
   */
  private LWMenuItem _getItem(MouseEvent e)
  {
    Component source = e.getComponent();
    if ((source == null) || !source.isShowing())
      return null;
    // The events come to the pressed component while the pointer is over the popup, so the target
    // is looked up outside the source.
    Component target = ComponentUtils.getTargetComponentOutside(source, e.getPoint());
    while ((target != null) && !(target instanceof LWMenuItem))
      target = target.getParent();
    // An item that is the source itself does not count.
    if (target == null || target == source)
      return null;
    BaseMIContainer root = MenuUtils.getRootMenuItemContainer(target);
    // Only a popup invoked from this very source responds, so a drag from one component never
    // selects in another's menu.
    if ((root instanceof LWPopupMenu) &&
        (((LWPopupMenu) root).getMenuInvoker() != null) &&
        (((LWPopupMenu) root).getMenuInvoker().getInvokerComponent() == source))
      return (LWMenuItem) target;
    return null;
  }

  private static final DragRedispatcher _sInstance = new DragRedispatcher();
}
