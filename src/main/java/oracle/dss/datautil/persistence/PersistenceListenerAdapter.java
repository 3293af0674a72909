package oracle.dss.datautil.persistence;

import java.io.Serializable;

/**
 * Listener that prints each callback to standard output and always returns NO_ERROR. Subclasses
 * can override only the callbacks they need. It is Serializable, unlike the interface.
 */
public class PersistenceListenerAdapter implements PersistenceListener, Serializable 
{
  // PersistenceListener interface methods
  
  /**
   * 
   * @param persistenceListenerEvent
   * 
   * @return An integer value that when returned to the caller suggests the behavior of the program.  Can be one of the following values:
   *        NO_ERROR
   *        ERROR 
   */
  public int saving(PersistenceListenerEvent persistenceListenerEvent) 
  {
    System.out.println("[PersistenceListenerAdapter] saving (PersistenceListenerEvent persistenceListenerEvent)");
    // A null event is allowed; only the method line is printed then.
    if (persistenceListenerEvent != null)
      System.out.println("[PersistenceListenerEvent] " + persistenceListenerEvent.toString());
         
    // Always NO_ERROR, so this adapter never signals a failure to the caller.
    return PersistenceListener.NO_ERROR;
  }

  /**
   * 
   * @param persistenceListenerEvent
   * 
   * @return An integer value that when returned to the caller suggests the behavior of the program.  Can be one of the following values:
   *        NO_ERROR
   *        ERROR 
   */
  public int saved(PersistenceListenerEvent persistenceListenerEvent)
  {
    System.out.println("[PersistenceListenerAdapter] saved (PersistenceListenerEvent persistenceListenerEvent)");
    if (persistenceListenerEvent != null)
      System.out.println("[PersistenceListenerEvent] " + persistenceListenerEvent.toString());
    
    return PersistenceListener.NO_ERROR;  
  }

  /**
   * 
   * @param persistenceListenerEvent
   * 
   * @return An integer value that when returned to the caller suggests the behavior of the program.  Can be one of the following values:
   *        NO_ERROR
   *        ERROR 
   */
  public int loading(PersistenceListenerEvent persistenceListenerEvent)
  {
    System.out.println("[PersistenceListenerAdapter] loading (PersistenceListenerEvent persistenceListenerEvent)");
    if (persistenceListenerEvent != null)
      System.out.println("[PersistenceListenerEvent] " + persistenceListenerEvent.toString());
    
    return PersistenceListener.NO_ERROR;  
  }

  /**
   * 
   * @param persistenceListenerEvent
   * 
   * @return An integer value that when returned to the caller suggests the behavior of the program.  Can be one of the following values:
   *        NO_ERROR
   *        ERROR 
   */
  public int loaded(PersistenceListenerEvent persistenceListenerEvent)
  {
    System.out.println("[PersistenceListenerAdapter] loaded (PersistenceListenerEvent persistenceListenerEvent)");
    if (persistenceListenerEvent != null)
      System.out.println("[PersistenceListenerEvent] " + persistenceListenerEvent.toString());
    
    return PersistenceListener.NO_ERROR;  
  }
}
