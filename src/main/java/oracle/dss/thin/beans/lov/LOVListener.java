/*
 * Callback that an LOV container calls with each LOV initialization event.
 */
package oracle.dss.thin.beans.lov;

import java.util.EventListener;

public interface LOVListener extends EventListener
{
    public void handleInitLOVEvent(LOVEvent evt);
}
