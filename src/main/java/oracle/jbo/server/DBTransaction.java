package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.sql.DataSource;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.JboWarning;
import oracle.jbo.Key;
import oracle.jbo.Session;
import oracle.jbo.Transaction;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;

/**
 * The top-level <code>Transaction</code> interface specifically for use with a 
 * business components middle-tier application. It extends the base Transaction interface 
 * and defines a number of JDBC helper methods such as <code>createStatement()</code>
 * to enable JDBC calls and database operations from business logic code. For example, to issue a
 * JDBC statement, you can write code like:
 * <pre>
 * DBTransaction txn = this.getDBTransaction();
 * Statement st = txn.createStatement(DBTransaction.DEFAULT);
 * </pre>
 * <p>
 * This interface also defines methods to register
 * <code>TransactionListener</code> and <code>TransactionPostListener</code>
 * instances, which can customize the pre- and post-commit behavior of a transaction.
 * <p>
 * Advanced <code>Transaction</code> methods create and find business components objects. The
 * methods that start with "find" are used to find pre-existing objects.
 */

public interface DBTransaction 
       extends Transaction, ValidationManager, TransactionManager
{
  /**
   * Passed as fetchSize to request the default fetch size, as in the example above.
   */
  public static final int DEFAULT       = -1; // int    value used for default
  
  /**
   * Internal use only - disconnects the transaction resources.
   */
  public void      closeTransaction();

  /**
   * Sets the number of rows the framework will process in a single posting
   * batch.
   * @param newPostThreshold the number of rows considered a valid batch
   */
  public void      setPostThreshold(int newPostThreshold);
  
  /**
   * Finds out the number of rows the framework will process in a single posting
   * batch.
   * @see #setPostThreshold(int)
   * @return The number of rows the framework will process in a single posting batch.
   */
  public int       getPostThreshold();

  
  /**
   * Sets the number of rows that the framework will validate in a single validation
   * batch.
   * 
   * @param newValidationThreshold the number of rows considered a valid batch
   */
  public void      setValidationThreshold(int newValidationThreshold);
  
  /**
   * Finds out the number of rows the framework will process in a single validation
   * batch.
   * @see #setValidationThreshold(int)
   * @return The number of rows the framework will process in a single validation batch.
   */
  public int getValidationThreshold();
      
  
  /**
   * Add a TransactionListener to the Transaction.
   * @param tl A TransactionListener instance intercepting pre-commit events for the current transaction
   */
  public void      addTransactionListener(TransactionListener tl);
  
  /**
   * Low level method to add a Transaction Listener without performing a duplicate check.
   * @param tl A TransactionListener that events will call when pre-commit
   */
  public void      addTransactionListenerNoCheck(TransactionListener tl);
  
  /**
   * Remove a TransactionListener from a Transaction.
   * @param tl A TransactionListener that events will call when pre-commit
   */
  public void      removeTransactionListener(TransactionListener tl);
  
  
  /**
   * Add a TransactionPostListener to the Transaction.
   */
   public void      addTransactionPostListener(TransactionPostListener tl);
   
   /**
    * Add a TransactionPostListener to the Transaction's list of post transaction listeners without
    * checking whether an item with the same name is already in it. 
    * @param tl A TransactionPostListener instance
    * @see #addTransactionPostListener(TransactionPostListener)
    */
  public void      addTransactionPostListenerNoCheck(TransactionPostListener tl);
  
  /**
   * Removes a TransactionPostListener from the Transaction TransactionPostListener list.
   * @param tl A TransactionPostListener instance
   * @see #addTransactionPostListener(TransactionPostListener)
   */
  public void      removeTransactionPostListener(TransactionPostListener tl);
  
  /**
   * Creates a JDBC Statement instance with the desired number of rows to 
   * fetch at each database call.
   * @param fetchSize The number of rows to be fetched at a time (by each database interaction)
   * @return The JDBC statement created in the transaction
   */
  public Statement createStatement(int fetchSize);
  
  /**
   * Creates a JDBC CallableStatement instance with the desired number of rows to 
   * fetch at each database call.
   * @param statement The statement as a string
   * @param fetchSize The number of rows to be fetched at a time (by each database interaction)
   * @return The JDBC statement created in the transaction
   */
  public CallableStatement createCallableStatement(String statement, int fetchSize);
  
  /**
   * Creates a JDBC PreparedStatement instance with the desired number of rows to 
   * fetch at each database call.
   * 
   * @param statement The statement as a string
   * @param fetchSize The number of rows to be fetched at a time (by each database interaction)
   * @return The JDBC statement created in the transaction
   */
  public PreparedStatement createPreparedStatement(String statement, int fetchSize);
  
  /**
   * Returns the TransactionHandler for this txn
   * @return The TransactionHandler handling the current DB Transaction 
   */
  public TransactionHandler getTransactionHandler();
  
  /**
   * Sets the TransactionHandler for this txn
   * @param th TransactionHandler for an ApplicationModule
   */
  public void setTransactionHandler(TransactionHandler th);
  
  /**
   * Connect the DB transaction to an externally managed JDBC Connection.
   * @param con The java.sql.Connection instance for the application module
   */
  public void      connect(Connection con);
  
  /**
   * Connect the DB transaction to the given JDBC <code>dataSource</code>.
   * 
   * @param dataSource The dataSource to which the txn will connect
   * @param isJTABased identifies whether the transaction should be based on a JTA-supporting DataSource or not
  */
  public void connectToDataSource(DataSource dataSource, boolean isJTABased);
  
  
  /**
   * Connect the DB transaction to the given JDBC <code>dataSource</code> using the given user and password.
   * 
   * @param dataSource The dataSource to which the txn will connect
   * @param mjdbcUser The username for the Connection
   * @param mjdbcPassword The password for the usr
   * @param isJTABased identifies whether the transaction should be based on a JTA-supporting DataSource or not
  */
  public void connectToDataSource(DataSource dataSource, String mjdbcUser, 
                                  String mjdbcPassword, boolean isJTABased);
  
  /**
   * Reconnect this DB transaction to the database using the configuration information used
   * to setup the transaction when it was first connected (via one of the valid <i>connect</i> methods).
   */
  public void      reconnect();

  /**
   * Disconnect this DB transaction from the database. 
   */
  public void      disconnect(boolean forceTerminateTxn);
  /**
   * Low-level factory that takes the entity definition object instead of its name.
   */
  public EntityImpl createEntityInstance(EntityDefImpl eoDef, AttributeList values);
  /**
   * Low level methods that you can use to create a new instance of an entity object.
   */
  public EntityImpl createEntityInstance(String eoDef, AttributeList values);
  
    /**
   * Given an entity object type definition, find an existing
   * entity for the given primary key value.
   * @param eoDef The EO definition
   * @param primaryKey The primary key value as a valid Key instance
   * @return The entity instance found
   */
  public EntityImpl findByPrimaryKey(EntityDefImpl eoDef, Key primaryKey);

  /**
   * Same lookup as above, with the definition given by name.
   */
  public EntityImpl findByPrimaryKey(String eoDef, Key primaryKey);
  
  /**
   * Creates an application module from a definition name and a configuration.
   */
  public ApplicationModule  createApplicationModule(String sessionObjectDefName, String configuration);

  /**
   * Given an nested application module definition name, find an existing nested
   * application module that is managed in this transaction.
   * @param sessionObjectDefName The name of a nested application module object definition (must be a nested application module)
   * @return The application module object previously created in this transaction (or null) if there is none
   */
  public ApplicationModule  findApplicationModule(String sessionObjectDefName);
  
    /**
   * Creates a view object from the given view definition name.
   */
  public ViewObject createViewObject(String viewDefName);

  // creates a query based viewobject from clauses
  public ViewObject createViewObjectFromQueryClauses(String selectClause, 
                                                     String fromClause, 
                                                     String whereClause, 
                                                     String orderByClause, 
                                                     String viewObjectName);
  
  // creates a query based viewobject from a statement (needs to be a valid query)
  public ViewObject createViewObjectFromQueryStmt(String queryStmt);
  
  // creates an application module for the given configuration
  public ApplicationModule createApplicationModule(String configuration);

  /**
   * Creates a view link between the given view objects from a view link definition name.
   */
  public ViewLink createViewLink(String viewLinkDefName, ViewObject cv,ViewObject vo);
  /**
   * Creates a view link between two view object instances based on an entity association definition.
   * @param entityAssocationDefName Name of the entity association definition
   * @param pivot The pivot view instance to which the view link will be attached
   * @param pivotMember The other view instance of the view link
   */
  public ViewLink createViewLinkFromEntityAssocName(String entityAssocationDefName, ViewObject pivot, ViewObject pivotMember);
  
  /**
   * Creates a view link between two view object instances using the given attributes.
   * @param viewLinkDefName Name of view link definition to create
   * @param source The source view instance
   * @param sourceMemberAttrs The attributes of the source view instance
   * @param pivot The pivot view instance to which the view link will be attached
   * @param pivotMemberAttrs The attributes of the pivot view instance
   * @param newMemberAlias The name of the alias to assign to the newly created member
   */
   
  public ViewLink createViewLinkBetweenViewObjects(String viewLinkDefName, ViewObject source, 
                                                    AttributeDef [] sourceMemberAttrs,
                                                    ViewObject pivot, 
                                                    AttributeDef [] pivotMemberAttrs,
                                                    String newMemberAlias);
  /**
   * Adds a JboWarning to this transaction.
   * @param warning The JboWarning built
   */
  public void      addWarning(JboWarning warning);
  
  /**
   * Return the session that holds this application module. You can use this to access
   * environment parameters etc.
   */
  public Session   getSession();

  /**
   * Returns the SQLBuilder used by this transaction.
   */
  public SQLBuilder getSQLBuilder(); 

  /**
   * Sets the flag that isTrackNewAndModifiedRowsOnly() reports.
   */
  public void      setTrackNewAndModifiedRowsOnly(boolean trackNewAndModifiedRowsOnly);
  
  public boolean   isTrackNewAndModifiedRowsOnly();
    /**
   * Sets the number of post exceptions in a PostTransactionException after which the framework will
   * stop posting.
   * @param newBatchPostExceptionLimit the number of post exceptions after which the framework will
   * stop posting.
   */
  public void      setBatchPostExceptionThreshold(int newBatchPostExceptionLimit);
  
  
  /**
   * Gets the number of post exceptions in a PostTransactionException after which the framework will
   * stop posting.
   * @see #setBatchPostExceptionThreshold(int)
   * @return The number of post exceptions after which the framework will stop posting.
   */
  public int       getBatchPostExceptionThreshold();

  
  /**
   * Check to see if the transaction is properly connected.
   * @param checkCredentials This flag indicates whether or not to verify that the credentials for the connection are still okay. 
   */
  public boolean   isConnected( boolean checkCredentials );

  /**
   * Returns the application module associated with this transaction
   */ 
   
  public ApplicationModule getRootApplicationModule();
}
