package oracle.dss.dataSource.client;

import java.beans.PropertyChangeListener;

import oracle.dss.dataSource.common.BaseManager;

/**
 * Client side manager that accepts property change listeners.
 */
public interface BaseClientManager extends BaseManager
{
    /**
     * Listeners added here are taken off again by removePropertyChangeListener.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener);
    public void removePropertyChangeListener(PropertyChangeListener listener);
};
