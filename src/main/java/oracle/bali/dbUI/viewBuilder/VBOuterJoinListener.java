package oracle.bali.dbUI.viewBuilder;

import java.util.EventListener;

/**
 * Listener for the outer joins added to and removed from a ViewBuilder.
 */
public interface VBOuterJoinListener extends EventListener
{
  /**
   * Called when an outer join is added; outerJoinRemoved when one is removed.
   */
  public void outerJoinAdded(ViewBuilderEvent e);

  public void outerJoinRemoved(ViewBuilderEvent e);
}
