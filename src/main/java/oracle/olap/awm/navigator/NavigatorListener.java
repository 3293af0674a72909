package oracle.olap.awm.navigator;

import java.util.EventListener;

/**
 * Listens to the events the Navigator fires when its selection changes.
 */
public interface NavigatorListener extends EventListener
{
    /**
     * Called after the selected node of the navigator has changed.
     */
    public void selectionChanged(NavigatorEvent e);
}
