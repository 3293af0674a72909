package oracle.ewt.toolBar;

import java.util.EventListener;

/**
 * Hears the items of a tool bar being used.
 */
public interface ToolBarActionListener extends EventListener
{
  public void toolBarItemActionPerformed(ToolBarEvent event);
}
