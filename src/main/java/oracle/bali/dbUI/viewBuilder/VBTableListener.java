package oracle.bali.dbUI.viewBuilder;

import java.util.EventListener;

/**
 * Listener for the tables added to and removed from a ViewBuilder; the
 * "-ing" events can be cancelled.
 */
public interface VBTableListener extends EventListener
{
  /**
   * Called before a table is added; the event can be cancelled here.
   */
  public void tableAdding(ViewBuilderEvent e);

  public void tableAdded(ViewBuilderEvent e);

  public void tableRemoving(ViewBuilderEvent e);

  public void tableRemoved(ViewBuilderEvent e);
}
