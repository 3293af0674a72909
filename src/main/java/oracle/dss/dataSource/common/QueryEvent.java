package oracle.dss.dataSource.common;

import java.util.EventObject;

/**
 * Base of the events a query fires. The source is the query (or the object acting for it); the
 * query manager delivers each event to the query whose id the event reports. Events that a
 * listener may veto implement Consumable on top of the flag kept here.
 */
public class QueryEvent extends EventObject
{
    /**
     * Once consume is called the flag stays set; nothing here clears it.
     */
    private boolean m_consumed = false;

    public QueryEvent(Object source)
    {
        super(source);
    }

    /**
     * The id of the query that fired this event, or -1 if the source is not a query.
     */
    public int getID()
    {
        Object src = getSource();
        if (src instanceof Query)
            return ((Query)src).getID();
        // Also -1 after setSource has moved the event onto an object that is not a Query.
        return -1;
    }

    /** Makes another object (a copy of the query) the source of this event. */
    protected void setSource(Object source)
    {
        // Writes the protected field of EventObject, so getSource and getID report the new object
        // from then on.
        this.source = source;
    }

    public void consume()
    {
        m_consumed = true;
    }

    public boolean isConsumed()
    {
        return m_consumed;
    }
}
