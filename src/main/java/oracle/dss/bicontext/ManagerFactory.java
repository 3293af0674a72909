package oracle.dss.bicontext;

/**
 * A ManagerFactory provides one access point for applications
 * to obtain Managers.  Managers are lifecycle objects, and therefore have
 * the cleanup method, which a user must call before the object can be
 * destroyed.
 */
public interface ManagerFactory 
{
  /**
   * Constant for PersistenceManager, used by lookupManager().
   */
  public static final int PERSISTENCE_MANAGER = 0;

  /**
   * Constant for MetaDataManager, used by lookupManager().
   */
  public static final int METADATA_MANAGER = 1;

  /**
   * Constant for QueryManager, used by lookupManager().
   */
  public static final int QUERY_MANAGER = 2;

  /**
   * Constant for UnattachedMetaDataManager, used by lookupManager().
   */
  public static final int UNATTACHED_METADATA_MANAGER = 3;

  /**
   * Provides access to all Managers.
   * 
   * @param int type type of Manager to look up (e.g., PERSISTENCE_MANAGER,
   *                QUERY_MANAGER, etc.).
   * @param String provider the repository provider.
   * @param boolean force attempt at forcing a new instance to be created,
   *                FALSE if an existing instance is acceptable.
   * @return Object a Manager such as PersistenceManager, QueryManager, etc.
   * @exception Exception keyed exception.
   */
  public Object lookupManager(int type, String provider, boolean force) throws Exception;

  /**
   * Tells the manager factory that it can be destroyed.
   *
   * @exception Exception keyed exception.
   */
  public void cleanup() throws Exception;
}
