package oracle.dss.dataSource.common;

import java.util.Vector;

/**
 * The query events a query manager has queued and not yet delivered. An event that can merge
 * (MergeEvent) is merged into a queued event of the same class and query instead of being queued
 * again, so that listeners hear of several changes once.
 */
public class EventList extends Vector
{
    public EventList()
    {
        super();
    }

    /** Queues an event, or merges it into the queued event of its class and query. */
    public synchronized void addElement(QueryEvent event)
    {
        if (event instanceof MergeEvent)
        {
            for (int i = 0; i < size(); i++)
            {
                Object queued = elementAt(i);
                // Only an event of exactly the same class and query ID merges. An instance of a
                // subclass is queued on its own.
                if (queued.getClass() == event.getClass()
                    && ((QueryEvent)queued).getID() == event.getID())
                {
                    ((MergeEvent)queued).merge((MergeEvent)event);
                    return;
                }
            }
        }
        super.addElement(event);
    }

    /**
     * Delivers the queued events to the listeners of their queries, which the query manager finds
     * by the events' query IDs; with a query given, only the events of that query. Events of a
     * query the manager no longer holds are skipped. With clear, the delivered events leave the
     * list.
     */
    public void fire(QueryManager queryManager, Query query, boolean clear)
    {
        Object[] events;
        synchronized (this)
        {
            // The snapshot is taken under the lock so that listeners run without holding it.
            // Events they queue meanwhile are not delivered by this call.
            events = toArray();
        }
        for (int i = 0; i < events.length; i++)
        {
            if (!(events[i] instanceof QueryEvent))
                continue;
            QueryEvent event = (QueryEvent)events[i];
            if (query != null && event.getID() != query.getID())
                continue;
            Query target = queryManager == null ? null : queryManager.getQuery(event.getID());
            if (target != null)
                target.fireQueryEvent(event);
            // With clear set, events whose query the manager no longer holds are removed too, even
            // though they were never delivered.
            if (clear)
                remove(event);
        }
    }
}
