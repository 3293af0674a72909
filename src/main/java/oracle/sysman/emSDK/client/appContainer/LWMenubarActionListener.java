package oracle.sysman.emSDK.client.appContainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;

/**
 * Hands the items of a menu bar, through its sub-menus and their content panes, to an action
 * listener.
 */
public class LWMenubarActionListener
{
  public static void addListenerToMenubar(ActionListener listener, Container menuBar)
  {
    // A null listener or menu bar does nothing.
    if (listener == null || menuBar == null)
      return;
    Component[] items = menuBar.getComponents();
    for (int i = 0; i < items.length; i++)
    {
      // An LWMenu keeps its items in its sub-menu, not among its own children, so the walk goes
      // down there. Other containers, such as content panes, are walked as they are.
      if (items[i] instanceof LWMenu)
        addListenerToMenubar(listener, ((LWMenu)items[i]).getSubMenu());
      else if (items[i] instanceof LWMenuItem)
        ((LWMenuItem)items[i]).addActionListener(listener);
      else if (items[i] instanceof Container)
        addListenerToMenubar(listener, (Container)items[i]);
    }
  }
}
