package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Properties;

import javax.sql.DataSource;

import oracle.jbo.AlreadyConnectedException;
import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.NotConnectedException;
import oracle.jbo.ViewObject;

/**---------------------------------------------------------------------
 * ---    DBTransactionImpl2  Transaction subtype that checks the
 * ---    connection state before connecting, creating JDBC statements
 * ---    or creating framework objects.
 * ---------------------------------------------------------------------
 */
public class DBTransactionImpl2 extends DBTransactionImpl
{
 //---------------------------------------------------------------------
 // JDBC connect methods and parameters
 //---------------------------------------------------------------------

  /**
   * Connect using a supplied JDBC connection. That means your code must 
   * handle the lifetime of this Connection and pass it along to the DB
   * transaction by using this method.
   * @param con The JDBC Connection instance
   **/
  public void connect(Connection con)
  {
    // Every connect variant checks this first, so an already connected transaction is left
    // unchanged.
    if( isConnected( false ) )
      throw new AlreadyConnectedException();
    // The connection is stored and its metadata refreshed before initTxn runs.
    setJdbcConnection( con );
    refreshConnectionMetadata();
    initTxn( getTxnApplicationModuleImpl(), this, getTransactionHandler() );
  }
  
  /**
   * Connect using the given JDBC url.
   * @param newJdbcURL The JDBC url instance
   **/
  public void connect(String newJdbcURL)
  {
    if( isConnected( false ) )
       throw new AlreadyConnectedException();
    // Only the URL is replaced; the user, password and properties keep their previous values.
    mConnectionCredentials.mjdbcURL = newJdbcURL;
    initTxn( getTxnApplicationModuleImpl(), this, getTransactionHandler() );
  }

  /**
   * Connect using the JDBC url attribute and the properties given as parameters.
   * @param newJdbcURL The JDBC url instance as a String
   * @param newJdbcInfo the connection properties
   **/
  public void connect(String newJdbcURL, Properties newJdbcInfo)
  {
    if( isConnected( false ) )
       throw new AlreadyConnectedException();
    mConnectionCredentials.mjdbcURL = newJdbcURL;
    // The user and password stored earlier are kept.
    mConnectionCredentials.mjdbcInfo = newJdbcInfo;
    initTxn( getTxnApplicationModuleImpl(), this, getTransactionHandler() );
  }
  
  /**
   * Connect using the connection url and user/password database credentials given as parameters.
   * @param newJdbcURL The JDBC url instance as a String
   * @param newJdbcUser the username for a database user used for the connection
   * @param newJdbcPassword the password for the account with newJdbcUser
   **/
  public void connect(String newJdbcURL, String newJdbcUser, String newJdbcPassword)
  {
    if( isConnected( false ) )
       throw new AlreadyConnectedException();
    // The properties stored earlier are kept.
    mConnectionCredentials.mjdbcURL = newJdbcURL;
    mConnectionCredentials.mjdbcUser = newJdbcUser;
    mConnectionCredentials.mjdbcPassword = newJdbcPassword;
    initTxn( getTxnApplicationModuleImpl(), this, getTransactionHandler() );
  }

  /**
   * Not supported. Throws AlreadyConnectedException if already connected,
   * otherwise UnsupportedOperationException.
   **/
  public void connectToDataSource(String jndiLoc, String newJdbcUser, String newJdbcPassword, String mDataSourceClass)
  {
    if( isConnected( false ) )
       throw new AlreadyConnectedException();
    // Rejected only after the connection check, so a connected transaction reports
    // AlreadyConnectedException instead.
    throw new UnsupportedOperationException();
  }

  /**
   * Not supported. Throws AlreadyConnectedException if already connected,
   * otherwise UnsupportedOperationException.
   **/
  public void connectToDataSource(String dataSourceName, String newJdbcUser,
                         String newJdbcPassword, String mDataSourceClass,
                         String txnClass, String txnClassLoc)
  {
    if( isConnected( false ) )
       throw new AlreadyConnectedException();
    throw new UnsupportedOperationException();
  }


  /**
   * Connects to a datasource looked up in the given JNDI environment.
   * @param env the hashtable containing the JNDI environment or <code>null</code>
   * @param dataSource the String name of the datasource that needs to be looked up
   * @param mjdbcUser The username for a database user used for the connection
   * @param mjdbcPassword The password for the account with mjdbcUser
   * @param isJTABased identifies whether the transaction should be based on a JTA-supporting DataSource or not
   **/
  public void connectToDataSource(Hashtable env, String dataSource, 
                                  String mjdbcUser, String mjdbcPassword,
                                  boolean isJTABased)
  {
    // The lookup runs before the connection check in the delegate, so it happens even when already
    // connected.
    connectToDataSource(lookupDataSource(env, dataSource), mjdbcUser, mjdbcPassword, isJTABased);
  }

  /**
   * Connects to a datasource looked up in the given JNDI environment.
   * @param env the hashtable containing the JNDI environment or <code>null</code>
   * @param dataSourceName the String name of the datasource that needs to be looked up
   * @param jtaBased identifies whether the transaction should be based on a JTA-supporting DataSource or not
   **/
  public void connectToDataSource(Hashtable env, String dataSourceName, 
                                  boolean jtaBased) {
      // Null user and password are passed through to the credential fields.
      connectToDataSource(env, dataSourceName, null, null, jtaBased);  
  }

  /* Connects to the given data source without a user and password.
   **/
  public void connectToDataSource(DataSource mDataSource, boolean isJTABased)
  {
    connectToDataSource(mDataSource, null, null, isJTABased);
  }


  /* Connects to the given data source with the given user and password.
   **/
  public void connectToDataSource(DataSource mDataSource, String mjdbcUser, String mjdbcPassword, boolean mIsJTABased)
  {
    // Checked before the credentials are overwritten.
    if( isConnected( false ) )
       throw new AlreadyConnectedException();

    // reconnect() reads this stored flag to choose the same kind of handler again.
    mConnectionCredentials.mIsJTABased = mIsJTABased;
    mConnectionCredentials.mjdbcUser = mjdbcUser;
    mConnectionCredentials.mjdbcPassword = mjdbcPassword;
    mConnectionCredentials.mDataSource = mDataSource;

    String amDefName = null;
    String amConfigName = null;

    TransactionHandler tranHandler = null;
    if (mIsJTABased)
        tranHandler =
        createJTATransactionHandler(getTxnApplicationModuleImpl());
        else
        tranHandler = createTransactionHandler(getTxnApplicationModuleImpl());
    transitionToState(5);
    initTxn( getTxnApplicationModuleImpl(), this, tranHandler );
  }

  /**
   * Disconnect from the database.
   */
  public void disconnect(boolean commitBeforeReconnect)
  {
    // Checks stored credentials, not the live connection state.
    if( !mConnectionCredentials.mCredentialsOK )
      throw new NotConnectedException();

    super.disconnect(commitBeforeReconnect);
  }
  
  /**
   * Reconnects to the database using the credentials from the previous connect.
   * If already connected, then this does nothing.
   **/
  public void reconnect()
  {
    if( ! isConnected( false ) )
    {
      // A connection object is still held even though the transaction is not connected. Disconnect
      // it first.
      if(getJdbcConnection() != null)
        disconnect(true);

      // Fails if no successful connect has left the credentials valid.
      if( ! mConnectionCredentials.mCredentialsOK )      
          throw new NotConnectedException();

      ApplicationModuleImpl am = getTxnApplicationModuleImpl();
      // Make sure root AM is in correct state
      if (am != null && !am.isLoaded())
         am.resetState(true, false);
              
      TransactionHandler txHandler =
       mConnectionCredentials.mIsJTABased ?
       createJTATransactionHandler(am) :
       createTransactionHandler(am);
      
      initTxn( am, this, txHandler );
      // Connection state is restored only after initTxn has attached the new handler.
      getTxnApplicationModuleImpl().activateConnectionState();
    }   
  }

  /**
   * Reconnects to the database using the stored connection string, user & password.
   * 
   * @param forceReconnect Providing a <code>true</code> value to this method will cause a reconnect even if the 
   * DBTransaction is currently connected to the database.  Providing a <code>false</code> value to this 
   * method will cause a reconnect only if the DBTransaction is currently NOT connected to the database.
   */
  public void reconnect
    (
      boolean forceReconnect
    )
  {
    // Unlike reconnect(), this checks credentials first, even when connected.
    if( !mConnectionCredentials.mCredentialsOK )
      throw new NotConnectedException();

    if( forceReconnect || !isConnected(false) )
    {
      // reset the AM state before closing the transaction
      getTxnApplicationModuleImpl().resetState(true);
      // The replacement transaction is built from the stored URL, user, password and properties
      // only.
      closeTransaction();
      DBTransactionImpl newTxn =
        DatabaseTransactionFactory.getFactory().create( mConnectionCredentials.mjdbcURL,
                                                        mConnectionCredentials.mjdbcUser,
                                                        mConnectionCredentials.mjdbcPassword,
                                                        mConnectionCredentials.mjdbcInfo );
      // The current handler is reused rather than a new one being created.
      initTxn( getTxnApplicationModuleImpl(), newTxn, getTransactionHandler() );
    }
  }

  //---------------------------------------------------------------------
  // JDBC Statement create factories
  //---------------------------------------------------------------------

  /**
   * Create a JDBC Statement instance with the given fetch size.
   * @param fetchSize The fetch size for the JDBC Statement instance.
   * @return The created JDBC Statement instance
   **/
  public Statement createStatement(int fetchSize)
  {    
    // Each factory below checks the connection before delegating, so no JDBC or framework object
    // is created while disconnected.
    checkConnected();
    
    return super.createStatement(fetchSize);
  }
  
  /**
  * Create a JDBC CallableStatement instance with the given fetch size.
  * @param rollBackCode The SQL code as a String
  * @param fetchSize The fetch size for the JDBC Statement instance.
  * @return The created JDBC CallableStatement instance.
  **/
   public CallableStatement createCallableStatement(String rollBackCode,
                                           int fetchSize)
  {
    checkConnected();
    return super.createCallableStatement(rollBackCode, fetchSize);
  }
  
  /**
  * Create a JDBC PreparedStatement instance with the given fetch size.
  * @param stmnt The SQL code as a String
  * @param fetchSize The fetch size for the JDBC Statement instance.
  * @return The created JDBC PreparedStatement instance.
  **/
  public PreparedStatement createPreparedStatement(String stmnt,
                                           int fetchSize)
  {
    checkConnected();
    return super.createPreparedStatement(stmnt, fetchSize);
  }

  //---------------------------------------------------------------------
  // Methods to create various framework related objects.
  // Each checks that the transaction is connected first.
  //---------------------------------------------------------------------

  public EntityImpl createEntityInstance(EntityDefImpl eoDef, AttributeList values)
  {
    checkConnected();
    return super.createEntityInstance(eoDef, values);
  }  

  public EntityImpl createEntityInstance(String eoDef, AttributeList values)
  {
    checkConnected();
    return super.createEntityInstance(eoDef, values);
  }
  
  public EntityImpl findByPrimaryKey(EntityDefImpl eoDef, Key primaryKey)
  {
    checkConnected();
    return super.findByPrimaryKey(eoDef, primaryKey);
  }

  public EntityImpl findByPrimaryKey(String eoDef, Key primaryKey)
  {
    checkConnected();
    return super.findByPrimaryKey(eoDef, primaryKey);
  }


  // creates a query based viewobject from clauses
  public ViewObject createViewObjectFromQueryClauses(String selectClause, 
                                                     String fromClause, 
                                                     String whereClause, 
                                                     String orderByClause, 
                                                     String viewObjectName)
  {
    checkConnected();
    return super.createViewObjectFromQueryClauses(selectClause, 
                                                  fromClause, 
                                                  whereClause, 
                                                  orderByClause, 
                                                  viewObjectName);
  }

  // creates a query based viewobject from a statement (needs to be a valid query)
  public ViewObject createViewObjectFromQueryStmt(String queryStmt)
  {
    checkConnected();
    return super.createViewObjectFromQueryStmt(queryStmt);
  }

  /**
  * @see TransactionImpl#createRef(String, byte[])
  **/
  public Object createRef(String refClassName, byte [] data)
  {
    checkConnected();
    return super.createRef(refClassName, data);    
  }

    /**
   * Get the current (or 'now') time from the DB.
   * @return The current database time.
   */
  Timestamp getCurrentDbTime()
  {
    checkConnected();
    return super.getCurrentDbTime();
  }
  }
