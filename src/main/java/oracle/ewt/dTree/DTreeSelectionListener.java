package oracle.ewt.dTree;

import java.util.EventListener;

/**
 * Hears of the selection of a DTree: before it changes, when the change may still be cancelled,
 * and after.
 */
public interface DTreeSelectionListener extends EventListener
{
  /**
   * Called before the change; cancelling the event may keep the old selection.
   */
  public void selectionChanging(DTreeSelectionEvent event);

  public void selectionChanged(DTreeSelectionEvent event);
}
