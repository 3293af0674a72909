package oracle.ewt.lwAWT.lwMenu;

import java.util.EventListener;

/**
 * Told when a popup menu pops up and down.
 */
public interface LWPopupMenuListener extends EventListener
{
  /**
   * Told before the menu is up, unlike menuPoppedUp.
   */
  public void menuPoppingUp(LWPopupMenuEvent event);

  public void menuPoppedUp(LWPopupMenuEvent event);

  public void menuPoppedDown(LWPopupMenuEvent event);
}
