package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Container;

/**
 * Walks menu trees: submenus count as inside the menu that shows them.
 */
final class MenuUtils
{
  private MenuUtils()
  {
  }

  /**
   * Whether comp lies within menu, or within a submenu popped up from
   * within it.
   */
  public static boolean isMenuDescendent(Component comp, Component menu)
  {
    if (menu == null)
      return false;
    Component c = comp;
    while (c != null)
    {
      if (c == menu)
        return true;
      // Follows a submenu to the menu that opened it, so a submenu item counts as inside the menu
      // bar.
      c = _getMenuParent(c);
    }
    return false;
  }

  /**
   * The outermost menu container that comp lies in, following submenus to
   * the menus they were popped up from; null when comp is in none.
   */
  public static BaseMIContainer getRootMenuItemContainer(Component comp)
  {
    BaseMIContainer root = null;
    Component c = comp;
    while (c != null)
    {
      // Each container met replaces the last, so the outermost one wins.
      if (c instanceof BaseMIContainer)
        root = (BaseMIContainer) c;
      c = _getMenuParent(c);
    }
    return root;
  }

  /**
   * The enabled, visible item after the given one (or the first, when it is
   * null), going round to the start; null when there is none.
   */
  public static LWMenuItem getNextItem(BaseMIContainer container, LWMenuItem item)
  {
    return _getItem(container, item, 1);
  }

  /**
   * The enabled, visible item before the given one (or the last, when it is
   * null), going round to the end; null when there is none.
   */
  static LWMenuItem getPreviousItem(BaseMIContainer container, LWMenuItem item)
  {
    return _getItem(container, item, -1);
  }

  private static LWMenuItem _getItem(BaseMIContainer container,
                                     LWMenuItem item, int step)
  {
    Container content = container.getContent();
    int count = content.getComponentCount();
    if (count == 0)
      return null;
    int start = -1;
    for (int i = 0; i < count; i++)
    {
      if (content.getComponent(i) == item)
        start = i;
    }
    // When the item is null or absent, start just before the first going forward, or just after
    // the last going back.
    if (start == -1)
      start = (step > 0) ? -1 : count;
    // At most count steps, so the loop ends when nothing is selectable; the given item itself may
    // come back when it is the only one.
    for (int n = 1; n <= count; n++)
    {
      // The double modulo keeps negative indexes in range: start 0, step -1 and count 5 give (-1 %
      // 5 + 5) % 5 = 4.
      int i = ((start + n * step) % count + count) % count;
      Component c = content.getComponent(i);
      if ((c instanceof LWMenuItem) && c.isVisible() && c.isEnabled())
        return (LWMenuItem) c;
    }
    return null;
  }

  /**
   * The parent of a component in the menu tree: a popup menu's parent is
   * the menu it was popped up from.
   */
  private static Component _getMenuParent(Component c)
  {
    if (c instanceof LWPopupMenu)
    {
      LWMenuInvoker invoker = ((LWPopupMenu) c).getMenuInvoker();
      // A popup invoked from anything but an LWMenu keeps its ordinary parent.
      if (invoker instanceof LWMenu)
        return (LWMenu) invoker;
    }
    return c.getParent();
  }
}
