/*
 * Callbacks notified just before and just after a database transaction completes.
 */
package oracle.jbo.server.ejb.cmp;

import java.util.EventListener;

public interface SynchronizationListener extends EventListener
{
    void beforeCompletion(SynchronizationEvent ev);
    void afterCompletion(SynchronizationEvent ev);
}
