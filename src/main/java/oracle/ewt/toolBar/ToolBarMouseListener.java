package oracle.ewt.toolBar;

import java.util.EventListener;

/**
 * Hears the mouse entering and leaving the items of a tool bar.
 */
public interface ToolBarMouseListener extends EventListener
{
  /**
   * The event names the item and its id.
   */
  public void toolBarItemEntered(ToolBarEvent event);

  public void toolBarItemExited(ToolBarEvent event);
}
