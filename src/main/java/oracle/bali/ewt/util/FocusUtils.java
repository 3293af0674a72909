/*
 * Static forwarders to oracle.ewt.util.FocusUtils: every method passes its arguments to the method
 * of the same name there and returns its result unchanged, so the behavior is entirely that
 * class's.
 */
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.event.FocusEvent;

/**
 * Focus helpers of the toolkit, standing on oracle.ewt.util.FocusUtils.
 */
public class FocusUtils
{
  public static boolean areNewFocusAPIsAvailable()
  {
    return oracle.ewt.util.FocusUtils.areNewFocusAPIsAvailable();
  }

  public static void setFocusable(Component component, boolean focusable)
  {
    oracle.ewt.util.FocusUtils.setFocusable(component, focusable);
  }

  public static void setFocusTraversalKeysEnabled(Component component,
                                                  boolean enabled)
  {
    oracle.ewt.util.FocusUtils.setFocusTraversalKeysEnabled(component,
                                                             enabled);
  }

  public static void requestFocus(Component component)
  {
    oracle.ewt.util.FocusUtils.requestFocus(component);
  }

  public static Component getOppositeComponent(FocusEvent event)
  {
    return oracle.ewt.util.FocusUtils.getOppositeComponent(event);
  }

  /**
   * Private, so the class holds only static methods.
   */
  private FocusUtils()
  {
  }
}
