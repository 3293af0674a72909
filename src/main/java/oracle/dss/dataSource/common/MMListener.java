package oracle.dss.dataSource.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.dss.dataSource.QueryManagerServer;
import oracle.dss.metadataManager.server.MetadataManagerImpl;

/**
 * Listens to the metadata manager of a query manager: when the metadata manager detaches, the
 * query manager marks it as not available, and as available again when it attaches.
 */
public class MMListener implements PropertyChangeListener
{
    private final QueryManagerServer m_queryManager;

    public MMListener(QueryManagerServer queryManager)
    {
        m_queryManager = queryManager;
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        // Any status other than ATTACHED marks the manager unavailable, not only a detach. Other
        // properties and values that are not an Integer are ignored.
        if ("AttachStatus".equals(e.getPropertyName()) && e.getNewValue() instanceof Integer)
            m_queryManager.setMetadataManagerNotAvailable(
                ((Integer)e.getNewValue()).intValue() != MetadataManagerImpl.ATTACHED);
    }
}
