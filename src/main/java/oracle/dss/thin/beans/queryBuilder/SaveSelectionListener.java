package oracle.dss.thin.beans.queryBuilder;

import java.util.EventListener;

/**
* Multicast Listener for SaveSelection events.
* Registered listeners are notified when a selection has been
* saved.
* @see SaveSelectionEvent
*/
public interface SaveSelectionListener extends EventListener
{
    /**
     * Called after a selection has been saved. evt carries its name and location.
     */
    public void selectionSaved(SaveSelectionEvent evt);
}
