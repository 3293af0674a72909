package oracle.ewt.lwAWT.lwMenu;

import java.awt.AWTEvent;

/**
 * Tells that a popup menu is about to pop up, has popped up or has popped
 * down, and what it was popped up from.
 */
public class LWPopupMenuEvent extends AWTEvent
{
  /**
   * These IDs lie above AWTEvent.RESERVED_ID_MAX, so they do not clash with AWT's own event IDs.
   */
  public static final int MENU_POPPED_UP = 2000;
  public static final int MENU_POPPED_DOWN = 2001;
  public static final int MENU_POPPING_UP = 2002;

  public LWPopupMenuEvent(Object source, int id, LWMenuInvoker invoker)
  {
    super(source, id);
    _invoker = invoker;
  }

  public LWMenuInvoker getMenuInvoker()
  {
    return _invoker;
  }

  private final LWMenuInvoker _invoker;
}
