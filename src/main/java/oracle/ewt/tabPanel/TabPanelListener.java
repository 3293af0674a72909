package oracle.ewt.tabPanel;

import java.util.EventListener;

/**
 * Is told before the selected tab changes, and may cancel the change, and
 * after it changed.
 */
public interface TabPanelListener extends EventListener
{
  /**
   * Calling ev.cancel() here keeps the current selection.
   */
  public void tabPanelSelectionChanging(TabPanelEvent ev);
  public void tabPanelSelectionChanged(TabPanelEvent ev);
}
