package oracle.bali.dbUI.db.event;

/**
 * An abstract adapter class for receiving changes to a dynamic table. The 
 * methods in this class are empty, so extend this class to create a desired 
 * change by overriding the methods for the events of interest. 
 *
 * @see DynamicTableEvent
 * @see DynamicTableListener
 */
public class DynamicTableAdapter 
  implements DynamicTableListener
{
    /**
     * This event occurs when a column has been added to the table
     * @param e a DynamicTableEvent
     */
    public void columnAdded(DynamicTableEvent e)
    {
        // Intentionally empty; every callback in this adapter does nothing, so a subclass needs to
        // override only the events it handles.
        return;
    }
    
    /**
     * This event occurs when a column has been removed from the table
     * @param e a DynamicTableEvent
     */
    public void columnRemoved(DynamicTableEvent e)
    {
        return;
    }
    
    /**
     * This event occurs when a new primary key has been added to the table
     * @param e a DynamicTableEvent
     */
    public void primaryKeyAdded(DynamicTableEvent e)
    {
        // Per the event's documentation, primary-key events use the Column constructor, so
        // getForeignKey() is null here.
        return;
    }
    
    /**
     * This event occurs when a primary key has been removed from the table
     * @param e a DynamicTableEvent
     */
    public void primaryKeyRemoved(DynamicTableEvent e)
    {
        return;
    }
    
  /**
   * This event occurs when a new foreign key has been added to the table
   * @param e a DynamicTableEvent
   */
    public void foreignKeyAdded(DynamicTableEvent e)
    {
        // The key arrives through getForeignKey(), and getColumn() is null for this event.
        return;
    }
    
 /**
  * This event occurs when a foreign key has been removed from the table
  * @param e a DynamicTableEvent
  */
    public void foreignKeyRemoved(DynamicTableEvent e)
    {
        return;
    }

  /**
   * This event occurs when a new unique key has been added to the table
   * @param e a DynamicTableEvent
   */
    public void uniqueKeyAdded(DynamicTableEvent e)
    {
        // The event has no unique-key getter; any key it carries comes only through
        // getForeignKey().
        return;
    }
    
 /**
  * This event occurs when a unique key has been removed from the table
  * @param e a DynamicTableEvent
  */
    public void uniqueKeyRemoved(DynamicTableEvent e)
    {
        return;
    }
    
    
}
