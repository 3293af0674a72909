package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;

/**
 * What a popup menu was popped up from: a component, or a menu of which it
 * is the submenu.
 */
public interface LWMenuInvoker
{
  /**
   * The component the menu is placed against.
   */
  public Component getInvokerComponent();

  /**
   * Takes the menu down, as the invoker wants it.
   */
  public void dismissMenu();

  /**
   * Keeps the menu up after a dismissal was started, as when the mouse
   * comes back into the menu.
   */
  public void cancelDismissal();
}
