package oracle.dss.persistence.persistencemanager.client;

import java.util.Hashtable;

import oracle.dss.persistence.persistencemanager.common.PersistenceManagerObject;

/**
 * <b>INTERNAL USE ONLY</b> Defines the create method that can be used on a
 * persistence manager object.
 */
public interface PersistenceManagerHome {

  /**
   * <b>INTERNAL USE ONLY</b> This method creates a persistence manager object.
   * @param environment Hashtable containing user information that should be
   * passed to the persistence manager object.
   * @return The newly created persistence manager
   */
  public PersistenceManagerObject create(Hashtable environment);
}
