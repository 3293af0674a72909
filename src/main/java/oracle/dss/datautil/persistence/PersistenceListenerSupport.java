package oracle.dss.datautil.persistence;

/**
 * Implemented by objects that let PersistenceListener instances register for save and load
 * callbacks.
 */
public interface PersistenceListenerSupport 
{
  /**
   *  Adds the specified PersistenceListener to the List.
   */
  void addPersistenceListener(PersistenceListener persistenceListener);

  /**
   *  Removes the specified PersistenceListener from the List.
   */
  void removePersistenceListener(PersistenceListener persistenceListener);
  
}
