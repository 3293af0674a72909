package oracle.dss.datautil.persistence;

/**
 * Callbacks before and after saving and loading, each returning NO_ERROR or ERROR.
 * PersistenceListenerHandler ignores the returned value, so it only matters to code that calls a
 * listener directly.
 */
public interface PersistenceListener 
{
  public static final int NO_ERROR = 0;
  public static final int ERROR    = -1;
    
  /**
   * 
   * @param persistenceListenerEvent PersistenceListenerEvent
   * 
   * @return An integer value that when returned to the caller suggests the behavior of the program.  Can be one of the following values:
   *        NO_ERROR
   *        ERROR 
   */  
  int saving(PersistenceListenerEvent persistenceListenerEvent);
  
  /**
   * 
   * @param persistenceListenerEvent PersistenceListenerEvent
   * 
   * @return An integer value that when returned to the caller suggests the behavior of the program.  Can be one of the following values:
   *        NO_ERROR
   *        ERROR 
   */  
  int saved(PersistenceListenerEvent persistenceListenerEvent);
  
  /**
   * 
   * @param persistenceListenerEvent PersistenceListenerEvent
   * 
   * @return An integer value that when returned to the caller suggests the behavior of the program.  Can be one of the following values:
   *        NO_ERROR
   *        ERROR 
   */  
  int loading(PersistenceListenerEvent persistenceListenerEvent);
  
  /**
   * 
   * @param persistenceListenerEvent PersistenceListenerEvent
   * 
   * @return An integer value that when returned to the caller suggests the behavior of the program.  Can be one of the following values:
   *        NO_ERROR
   *        ERROR 
   */  
  int loaded(PersistenceListenerEvent persistenceListenerEvent);  
}
