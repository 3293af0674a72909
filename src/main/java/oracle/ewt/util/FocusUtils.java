package oracle.ewt.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;

/**
 * Focus helpers of the EWT components, on the focus APIs of the AWT.
 */
public final class FocusUtils
{
  private FocusUtils()
  {
  }

  /**
   * Whether the AWT keyboard focus manager is there; it always is.
   */
  public static boolean areNewFocusAPIsAvailable()
  {
    // The methods below call the AWT focus APIs directly, so the answer never changes.
    return true;
  }

  /**
   * The AWT keyboard focus manager already moves the focus with Tab and
   * Shift+Tab, so there is nothing more to install.
   */
  public static void installDefaultKeyboardNavigation()
  {
  }

  /**
   * Moves the focus to the next component, or the previous one when
   * forward is false.
   */
  public static void transferFocus(Component comp, boolean forward)
  {
    // Both move along the traversal order of the component's focus cycle.
    if (forward)
      comp.transferFocus();
    else
      comp.transferFocusBackward();
  }

  public static void setFocusTraversalKeysEnabled(Component comp,
                                                  boolean enabled)
  {
    comp.setFocusTraversalKeysEnabled(enabled);
  }

  /**
   * Sets whether the focus traversal keys work in the component and, when
   * recursive, in all that it contains.
   */
  public static void setFocusTraversalKeysEnabled(Component comp,
                                                  boolean enabled,
                                                  boolean recursive)
  {
    // The component is set before its children, depth first through every nested container.
    // Children added later keep their own setting.
    comp.setFocusTraversalKeysEnabled(enabled);

    if (recursive && (comp instanceof Container))
    {
      Component[] children = ((Container)comp).getComponents();
      for (int i = 0; i < children.length; i++)
        setFocusTraversalKeysEnabled(children[i], enabled, true);
    }
  }

  public static void setFocusable(Component comp, boolean focusable)
  {
    comp.setFocusable(focusable);
  }

  public static boolean isFocusable(Component comp)
  {
    return comp.isFocusable();
  }

  public static void requestFocus(Component comp)
  {
    // The request can be refused, so the focus is not certain to have moved on return.
    comp.requestFocus();
  }

  public static Component getOppositeComponent(FocusEvent event)
  {
    // May be null when the focus comes from, or goes to, nothing in this program.
    return event.getOppositeComponent();
  }

  /**
   * May be null when the window has never held the focus.
   */
  public static Component getMostRecentFocusOwner(Window window)
  {
    return window.getMostRecentFocusOwner();
  }
}
