package oracle.dss.thin.beans.queryBuilder;

import java.util.EventObject;

/**
* Event Object for the SaveSelection bean.
* This event is used to notify registered observers that a selection has
* been saved.
* @see SaveSelectionListener
*/
public class SaveSelectionEvent extends EventObject
{
    /**
     * Name and location are fixed at construction and are not checked, so either may be null.
     */
    private String m_name;
    private String m_location;

    /**
    * Event constructor.
    * Construct a SaveSelectionEvent instance.
    * @param source event source
    * @param name name of the saved selection
    * @param location location of the saved selection
    */
    public SaveSelectionEvent(Object source, 
                              String name, 
                              String location)  
    {
        // EventObject rejects a null source, so the event always has one.
        super(source);
        m_name = name;
        m_location = location;
    }

    /**
    * Returns the name object associated with the event.
    * @return object name.
    */
    public String getName()
    {
        return m_name;
    }

    /**
    * Returns the location object associated with the event.
    * @return object location.
    */
    public String getLocation()
    {
      return m_location;
    }

}
