/*
 * Callback for persistence manager events. An abort exception it throws propagates out of
 * firePersistenceManagerEvent.
 */
package oracle.dss.persistence.persistencemanager.common;

public interface PersistenceManagerListener {
	void persistenceManagerAction(PersistenceManagerEvent event) throws PersistenceManagerAbortException;
}
