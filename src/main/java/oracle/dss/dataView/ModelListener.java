/*
 * Receives the data events a model passes on from its director: data changed, data available, and
 * a wait for data.
 */
package oracle.dss.dataView;

import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.WaitDataAvailableEvent;

public interface ModelListener extends java.util.EventListener {
    public void modelDataChanged(DataChangedEvent event);
    public void modelDataAvailable(DataAvailableEvent event);
    public void modelWaitDataAvailable(WaitDataAvailableEvent event);
}
