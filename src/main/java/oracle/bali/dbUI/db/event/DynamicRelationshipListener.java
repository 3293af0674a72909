package oracle.bali.dbUI.db.event;

import java.util.EventListener;

/**
 * Listener for the columns added to and removed from a DynamicRelationship.
 */
public interface DynamicRelationshipListener extends EventListener
{
  /**
   * The event carries the column, its referenced column and the index.
   */
  public void columnAdded(DynamicRelationshipEvent e);

  public void columnRemoved(DynamicRelationshipEvent e);
}
