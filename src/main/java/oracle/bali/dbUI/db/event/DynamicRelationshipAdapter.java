package oracle.bali.dbUI.db.event;

/**
 * An abstract adapter class for receiving changes to a dynamic relationship.
 * The methods in this class are empty, so extend this class to create a desired
 * change by overriding the methods for the events of interest.
 *
 * @see DynamicRelationshipEvent
 * @see DynamicRelationshipListener
 */
public class DynamicRelationshipAdapter 
  implements DynamicRelationshipListener
{
    /**
     * This event occurs when a column has been added to the relationship.
     * @param e a DynamicRelationshipEvent
     */
    public void columnAdded(DynamicRelationshipEvent e)
    {
        // Empty on purpose so a subclass overrides only the events it handles; the explicit return
        // changes nothing.
        return;
    }
    
    /**
     * This event occurs when a column has been removed from the relationship.
     * @param e a DynamicRelationshipEvent
     */
    public void columnRemoved(DynamicRelationshipEvent e)
    {
        // Also a deliberate no-op, matching columnAdded.
        return;
    }
}
