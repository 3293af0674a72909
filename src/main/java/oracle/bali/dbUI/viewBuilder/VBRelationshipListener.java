package oracle.bali.dbUI.viewBuilder;

import java.util.EventListener;

/**
 * Listener for the relationships (joins) added to and removed from a
 * ViewBuilder; the "-ing" events can be cancelled.
 */
public interface VBRelationshipListener extends EventListener
{
  /**
   * Called before a relationship is added; the event can be cancelled here.
   */
  public void relationshipAdding(ViewBuilderEvent e);

  public void relationshipAdded(ViewBuilderEvent e);

  public void relationshipRemoving(ViewBuilderEvent e);

  public void relationshipRemoved(ViewBuilderEvent e);
}
