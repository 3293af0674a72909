/*
 * Declares a transaction's contract: several ways to connect (user name, properties, connect
 * string or data source), reconnect and disconnect with an optional multiplex flag, a locking
 * mode, cache-clearing flags for commit and rollback, validate, post, commit and rollback,
 * numbered change sets, direct statement execution, and listener registration.
 */
package oracle.jbo;

public interface Transaction {

  /**
   * The three locking modes accepted by setLockingMode and returned by getLockingMode.
   */
  public static final int LOCK_NONE = 0;

  public static final int LOCK_PESSIMISTIC = 1;

  public static final int LOCK_OPTIMISTIC = 2;



  public void connect(java.lang.String userName);



  public void connect(java.lang.String userName, java.util.Properties connectionProps);



  public void connect(java.lang.String userName, java.lang.String passwd, java.lang.String connectString);




  public void connectToDataSource(
      java.lang.String userName,
      java.lang.String passwd,
      java.lang.String schema,
      java.lang.String connMgr);





  public void connectToDataSource(
      java.lang.String userName,
      java.lang.String passwd,
      java.lang.String schema,
      java.lang.String connMgr,
      java.lang.String connName,
      java.lang.String dsConnMgr);



  /**
   * This overload takes custom application-module properties, a data source name, credentials and
   * a doTxn flag; the next one replaces the name and credentials with an isolation id.
   */
  public void connectToDataSource(
      java.util.Hashtable applicationModuleCustomProperties,
      java.lang.String dataSourceName,
      java.lang.String userName,
      java.lang.String passwd,
      boolean doTxn);


  public void connectToDataSource(
      java.util.Hashtable applicationModuleCustomProperties,
      java.lang.String appModuleIsolationId,
      boolean doTxn);
  public void reconnect();


  public void reconnect(boolean multiplex);


  public void disconnect();


  public void disconnect(boolean multiplex);


  public boolean isConnected();



  public void setLockingMode(int lockingMode);



  public int getLockingMode();



  /**
   * The two cache flags are independent: one applies to commits, the other to rollbacks, each with
   * its own getter.
   */
  public void setClearCacheOnCommit(boolean autoClearOnCommit);


  public boolean isClearCacheOnCommit();



  public void setClearCacheOnRollback(boolean autoClearOnRollback);


  public boolean isClearCacheOnRollback();



  public void validate();


  public void postChanges();


  public boolean isDirty();

  public void commit();

  /**
   * Returns an int id that applyChangeSet and removeChangeSet accept.
   */
  public int commitAndSaveChangeSet();


  public void applyChangeSet(int id);


  public void removeChangeSet(int id);


  public void rollback();


  public void clearEntityCache(java.lang.String entityDefName);


  public int executeCommand(java.lang.String statement);


  public java.lang.String dumpQueryResult(
      java.lang.String query,
      java.lang.String delimiter,
      java.lang.String enclosing[]);


  public java.lang.Object createRef(java.lang.String type, byte[] bytes);



  public ConnectionMetadata getConnectionMetadata();



  /**
   * Switches whether exceptions are bundled; isBundledExceptionMode reports the current setting.
   */
  public void setBundledExceptionMode(boolean bundled);


  public boolean isBundledExceptionMode();



  public void addTransactionStateListener(TransactionStateListener listener);



  public void removeTransactionStateListener(TransactionStateListener listener);


  public void addViewClearCacheListener(ViewClearCacheListener listener);



  public void removeViewClearCacheListener(ViewClearCacheListener listener);



}
