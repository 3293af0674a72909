package oracle.olap.app.metadata;

/**
 * Transaction control over the OLAP repository; commit and rollback may throw any Exception.
 */
public interface OLAPPersistence 
{
  /**
   * Commit to the OLAP repository
   * @throws java.lang.Exception
   */
  public void commit() throws Exception;

  /**
   * Rollback to the OLAP repository
   * @throws java.lang.Exception
   */
  public void rollback() throws Exception;

  /**
   * Flush internal cache
   */
  public void clearCache();
}
