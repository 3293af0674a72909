/*
 * Stands in for a database transaction until the application module is connected, and turns each
 * connect request into a real transaction. Every connect, reconnect and data-source path follows
 * the same three steps: build a transaction handler for the stored application module, create a
 * DBTransactionImpl through the shared DatabaseTransactionFactory, then pass both to
 * DBTransactionImpl.initTxn. The stored application module (mCallback) is the only state these
 * paths share. It must be set through setTxnApplicationModuleImpl before any of them run.
 * Reconnect paths read saved connection details from mConnectionCredentials and throw
 * NotConnectedException when its mCredentialsOK flag is false.
 */
package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ConnectionMetadata;
import oracle.jbo.JboException;
import oracle.jbo.JboWarning;
import oracle.jbo.Key;
import oracle.jbo.NotConnectedException;
import oracle.jbo.Session;
import oracle.jbo.TransactionStateListener;
import oracle.jbo.ViewClearCacheListener;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.StringManager;

/**
 * Placeholder transaction used while no database connection exists. Every
 * transaction operation throws NotConnectedException; the connect methods
 * create a real DBTransactionImpl and install it on the application module.
 */
public class NullDBTransactionImpl implements DBTransaction {
    // ApplicationModuleImpl instance of this object.
    private ApplicationModuleImpl mCallback;

    // datasource, jdbc connection, and jdbc user resolution data
    protected ConnectionCredentials mConnectionCredentials =
        new ConnectionCredentials();


    /**
     * Stores the module that every connect and reconnect path passes to handler creation and to
     * initTxn, and that both getters below return; call this before any connect, since nothing
     * else here sets mCallback.
     */
    void setTxnApplicationModuleImpl(ApplicationModuleImpl tApplicationModule) {
        mCallback = tApplicationModule;
    }

    // -------------- Methods which are Implementations of DBTransaction



    public void closeTransaction() {
        // Like the stubs that follow, this throws before touching any field, so a failed call
        // leaves the placeholder unchanged and the caller can connect and call again.
        throw new NotConnectedException();
    }

    // ----- TRANSACTION WRAPPERS ------

    public void commit() {
        throw new NotConnectedException();
    }

    /**
     * Declared to return a change-set id, but it never returns because it always throws.
     */
    public int commitAndSaveChangeSet() {
        throw new NotConnectedException();
    }

    public void applyChangeSet(int id) {
        throw new NotConnectedException();
    }

    public void removeChangeSet(int id) {
        throw new NotConnectedException();
    }


    public void rollback() {
        throw new NotConnectedException();
    }


    public void postChanges() {
        throw new NotConnectedException();
    }

    public boolean isDirty() {
        throw new NotConnectedException();
    }


    /**
     * One of the few members that work without a connection: it returns the stored module, which
     * is null until setTxnApplicationModuleImpl has run.
     */
    protected ApplicationModuleImpl getTxnApplicationModuleImpl() {
        return mCallback;
    }

    /**
     * Returns the same object as getTxnApplicationModuleImpl, typed as the public
     * ApplicationModule interface.
     */
    public ApplicationModule getRootApplicationModule() {
        return mCallback;
    }


    /**
     * The data-source lookup below obtains its builder from SQLBuilderFactory instead, because
     * this method always throws while disconnected.
     */
    public SQLBuilder getSQLBuilder() {
        throw new NotConnectedException();
    }


    // Static methods whose implementations are DBTransactionImpl
    static void initTxn(ApplicationModuleImpl appModuleImpl,
                        DBTransactionImpl tTxn,
                        TransactionHandler tTransactionHandler) {
        // Package-level wrappers that forward to DBTransactionImpl, so every connect path in this
        // class installs its new transaction through one shared routine.
        DBTransactionImpl.initTxn(appModuleImpl, tTxn, tTransactionHandler);
    }

    /**
     * Produces the non-JTA handler; the JDBC connect and reconnect paths always use this one, and
     * the data-source path uses it when isJTABased is false.
     */
    static TransactionHandler createTransactionHandler(ApplicationModuleImpl appModuleImpl) {
        return DBTransactionImpl.createTransactionHandler(appModuleImpl);
    }

    /**
     * Produces the handler for JTA-based data sources; only connectToDataSource(DataSource,
     * String, String, boolean) chooses it, when isJTABased is true.
     */
    static JTATransactionHandler createJTATransactionHandler(ApplicationModuleImpl appModuleImpl) {
        return DBTransactionImpl.createJTATransactionHandler(appModuleImpl);
    }

    // Other methods
    public EntityImpl createEntityInstance(EntityDefImpl aEntityMap,
                                          AttributeList aPrimaryKeyList) {
        throw new NotConnectedException();
    }

    public EntityImpl createEntityInstance(String anEntityMapName,
                                          AttributeList aPrimaryKeyList) {
        throw new NotConnectedException();
    }

    public EntityImpl findByPrimaryKey(EntityDefImpl aEntityMap,
                                      Key aPrimaryKey) {
        throw new NotConnectedException();
    }

    public EntityImpl findByPrimaryKey(String anEntityMapName,
                                      Key aPrimaryKey) {
        throw new NotConnectedException();
    }

    public ApplicationModule createApplicationModule(String appModuleName,
                                                     String appModuleDefName) {
        throw new NotConnectedException();
    }

    public ApplicationModule findApplicationModule(String appModuleName) {
        throw new NotConnectedException();
    }

    public ViewObject createViewObject(String viewObjectName) {
        throw new NotConnectedException();
    }

    public ViewObject createViewObjectFromQueryClauses(String viewObjectName,
                                                       String expertModeSelectClause,
                                                       String expertModeFromClause,
                                                       String expertModeWhereClause,
                                                       String expertModeOrderBy) {
        throw new NotConnectedException();
    }

    public ViewObject createViewObjectFromQueryStmt(String viewObjectName) {
        throw new NotConnectedException();
    }

    public ApplicationModule createApplicationModule(String appModuleDefName) {
        throw new NotConnectedException();
    }

    public ViewLink createViewLink(String viewLinkName,
                                   ViewObject view1,
                                   ViewObject view2) {
        throw new NotConnectedException();
    }

    public ViewLink createViewLinkFromEntityAssocName(String assocName,
                                                      ViewObject view1,
                                                      ViewObject view2) {
        throw new NotConnectedException();
    }

    public ViewLink createViewLinkBetweenViewObjects(String viewLinkName,
                                                     ViewObject view1,
                                                     AttributeDef[] view1Attrs,
                                                     ViewObject view2,
                                                     AttributeDef[] view2Attrs,
                                                     String joinCriteria) {
        throw new NotConnectedException();
    }

    public void addWarning(JboWarning warning) {
        throw new NotConnectedException();
    }


    public Session getSession() {
        throw new NotConnectedException();
    }

    public TransactionHandler getTransactionHandler() {
        throw new NotConnectedException();
    }

    public void setTransactionHandler(TransactionHandler transactionHandler) {
        throw new NotConnectedException();
    }

    public void setLockingMode(int lockingMode) {
        throw new NotConnectedException();
    }

    public int getLockingMode() {
        throw new NotConnectedException();
    }

    public void setPostThreshold(int postThreshold) {
        throw new NotConnectedException();
    }

    public int getPostThreshold() {
        throw new NotConnectedException();
    }

    public void setValidationThreshold(int validationThreshold) {
        throw new NotConnectedException();
    }

    public int getValidationThreshold() {
        throw new NotConnectedException();
    }

    public void addToValidationListeners(ValidationListener listener) {
        throw new NotConnectedException();
    }

    public void addTransactionListener(TransactionListener tl) {
        throw new NotConnectedException();
    }

  public void addTransactionListenerNoCheck(TransactionListener transactionListener) {
    throw new NotConnectedException();}

    public void removeTransactionListener(TransactionListener tl) {
        throw new NotConnectedException();
    }

  public void addTransactionStateListener(TransactionStateListener tl) {
    throw new NotConnectedException();}

    public void removeTransactionStateListener(TransactionStateListener tl) {
        throw new NotConnectedException();
    }

  public void addViewClearCacheListener(ViewClearCacheListener vl) {
    throw new NotConnectedException();}

    public void removeViewClearCacheListener(ViewClearCacheListener vl) {
        throw new NotConnectedException();
    }



    public Statement createStatement(int mode) {
        throw new NotConnectedException();
    }

    public CallableStatement createCallableStatement(String stmt, int mode) {
        throw new NotConnectedException();
    }

    public PreparedStatement createPreparedStatement(String stmt, int mode) {
        throw new NotConnectedException();
    }


    public int executeCommand(String stmt) {
        throw new NotConnectedException();
    }

    public String dumpQueryResult(String query, String sep, String[] bindVars) {
        throw new NotConnectedException();
    }

    public void validate() {
        throw new NotConnectedException();
    }

    public void addTransactionPostListener(TransactionPostListener tpl) {
        throw new NotConnectedException();
    }

  public void addTransactionPostListenerNoCheck(TransactionPostListener transactionListener) {
    throw new NotConnectedException();}

    public void removeTransactionPostListener(TransactionPostListener tpl) {
        throw new NotConnectedException();
    }

    public ConnectionMetadata getConnectionMetadata() {
        throw new NotConnectedException();
    }

    /**
     * Answers false instead of throwing, so callers can test the connection state before choosing
     * between a connect call and a transaction operation.
     */
    public boolean isConnected() {
        return false;
    }

    public void setTrackNewAndModifiedRowsOnly(boolean trackNewAndModifiedRowsOnly) {
        throw new NotConnectedException();
    }

    public boolean isTrackNewAndModifiedRowsOnly() {
        throw new NotConnectedException();
    }


    public int getBatchPostExceptionThreshold() {
        throw new NotConnectedException();
    }

    public void setBatchPostExceptionThreshold(int t) {
        throw new NotConnectedException();
    }

    public boolean isClearCacheOnCommit() {
        throw new NotConnectedException();
    }

    public void setClearCacheOnCommit(boolean flag) {
        throw new NotConnectedException();
    }

    public boolean isClearCacheOnRollback() {
        throw new NotConnectedException();
    }

    public void setClearCacheOnRollback(boolean flag) {
        throw new NotConnectedException();
    }

    public Object createRef(String param1, byte[] param2) {
        throw new NotConnectedException();
    }

    public void clearEntityCache(String entityName) {
        throw new NotConnectedException();
    }

    /**
     * Builds the handler first, then the transaction from the supplied JDBC Connection, and lets
     * initTxn install both on mCallback; the factory is fetched again on each call rather than
     * cached.
     */
    public void connect(Connection e) {
        TransactionHandler tTransactionHandler =
            createTransactionHandler(mCallback);
        DatabaseTransactionFactory factory =
            DatabaseTransactionFactory.getFactory();
        DBTransactionImpl tTxn = factory.create(e);
        initTxn(mCallback, tTxn, tTransactionHandler);
    }

    /**
     * Same sequence as connect(Connection), but the factory opens the connection from a JDBC URL
     * alone.
     */
    public void connect(String jdbcURL) {
        TransactionHandler tTransactionHandler =
            createTransactionHandler(mCallback);
        DatabaseTransactionFactory factory =
            DatabaseTransactionFactory.getFactory();
        DBTransactionImpl tTxn = factory.create(jdbcURL);
        initTxn(mCallback, tTxn, tTransactionHandler);
    }

    /**
     * Same sequence, with the URL plus a Properties object passed unchanged to the factory.
     */
    public void connect(String jdbcURL, Properties clientInfo) {
        TransactionHandler tTransactionHandler =
            createTransactionHandler(mCallback);
        DatabaseTransactionFactory factory =
            DatabaseTransactionFactory.getFactory();
        DBTransactionImpl tTxn = factory.create(jdbcURL, clientInfo);
        initTxn(mCallback, tTxn, tTransactionHandler);
    }

    /**
     * Same sequence, with the URL and an explicit user and password passed to the factory.
     */
    public void connect(String jdbcURL, String jdbcUser, String password) {
        TransactionHandler tTransactionHandler =
            createTransactionHandler(mCallback);
        DatabaseTransactionFactory factory =
            DatabaseTransactionFactory.getFactory();
        DBTransactionImpl tTxn =
            factory.create(jdbcURL, jdbcUser, password);
        initTxn(mCallback, tTxn, tTransactionHandler);
    }

    public void disconnect() {
        throw new NotConnectedException();
    }

    /**
     * Answers false whatever the force argument is, because no connection exists to check.
     */
    public boolean isConnected(boolean force) {
        return false;
    }


    public void reconnect() {
        // Reconnects with the saved credentials, through the data source if one was used.
        if (mConnectionCredentials.mCredentialsOK) {
                // A saved data source takes priority over a saved URL. The stored user, password
                // and JTA flag are replayed, so a JTA-based source gets a JTA handler again and a
                // null stored user selects the no-credentials factory call.
                if (mConnectionCredentials.mDataSource != null) {
                    connectToDataSource(mConnectionCredentials.mDataSource,
                                        mConnectionCredentials.mjdbcUser,
                                        mConnectionCredentials.mjdbcPassword,
                                        mConnectionCredentials.mIsJTABased);
                } else {
                    // The JDBC route always builds a non-JTA handler and passes the saved URL,
                    // user, password and info properties together to a single factory call.
                    TransactionHandler tTransactionHandler =
                        createTransactionHandler(mCallback);
                    DatabaseTransactionFactory factory =
                        DatabaseTransactionFactory.getFactory();
                    DBTransactionImpl tTxn =
                        factory.create(mConnectionCredentials.mjdbcURL, mConnectionCredentials.mjdbcUser,
                                       mConnectionCredentials.mjdbcPassword,
                                       mConnectionCredentials.mjdbcInfo);
                    initTxn(mCallback, tTxn, tTransactionHandler);
                }
            } else {
                // Without valid saved credentials there is nothing to rebuild from, so the call
                // fails the same way the stubs do.
                throw new NotConnectedException();
            }
    }


    /**
     * Unlike reconnect(), this first resets the application module state and then always takes the
     * JDBC URL route, even when the saved credentials name a data source.
     */
    public void reconnect(boolean clearCache) {
        if (mConnectionCredentials.mCredentialsOK) {
            // reset the application module state, then reconnect with the saved JDBC credentials
           mCallback.resetState(true);
            TransactionHandler tTransactionHandler =
                createTransactionHandler(mCallback);
            DatabaseTransactionFactory factory =
                DatabaseTransactionFactory.getFactory();
            DBTransactionImpl tTxn =
                factory.create(mConnectionCredentials.mjdbcURL, mConnectionCredentials.mjdbcUser,
                               mConnectionCredentials.mjdbcPassword, mConnectionCredentials.mjdbcInfo);
            initTxn(mCallback, tTxn, tTransactionHandler);
        } else {
            throw new NotConnectedException();
        }
    }


    public void disconnect(boolean saveState) {
        throw new NotConnectedException();
    }



    public void connectToDataSource(String dataSourceName,  String dataSourceLocation,
                                    String hostNameAttribute,
                                    String portNumberAttribute) {
        // Passes null user and password; in the DataSource overload, a null user selects the
        // factory call that takes only the data source.
        connectToDataSource(dataSourceName, dataSourceLocation, hostNameAttribute, portNumberAttribute, null, null);
    }

    public void connectToDataSource(String dataSourceName, String dataSourceLocation,
                                    String hostNameAttribute, String portNumberAttribute,
                                    String jdbcUser, String jdbcPassword) {

        // The builder comes from SQLBuilderFactory because getSQLBuilder on this class throws. It
        // resolves the data source from the name, the location and the host and port attribute
        // names, and it also decides whether that source is JTA-based, so callers do not pass that
        // flag here.
        SQLBuilder sqlBuilder = SQLBuilderFactory.getBuilder();
        DataSource tDS = sqlBuilder.lookupDataSource(dataSourceName, dataSourceLocation, hostNameAttribute, portNumberAttribute);
        // The user and password are forwarded as given, so null values from the four-argument
        // overload end up on the no-credentials path.
        connectToDataSource(tDS, jdbcUser, jdbcPassword, sqlBuilder.isDataSourceJTABased(tDS));
    }


    public void connectToDataSource(DataSource ds, boolean isJTABased) {
        connectToDataSource(ds, null, null, isJTABased);
    }


    /**
     * Every data-source route ends here: the handler type follows isJTABased, and the factory call
     * is picked by whether a user name was given.
     */
    public void connectToDataSource(DataSource ds, String jdbcUser, String jdbcPassword, boolean isJTABased) {
        DBTransactionImpl tTxn =null;
        TransactionHandler tTransactionHandler =
            null;
        if (isJTABased) {
            tTransactionHandler = createJTATransactionHandler(mCallback);
        } else {
            tTransactionHandler = createTransactionHandler(mCallback);
        }
        // Only the user decides the branch. For example, user null with password "x" goes to
        // create(ds) and the password is dropped, while a non-null user with a null password still
        // goes to the three-argument create call.
        if (jdbcUser  != null) {
            DatabaseTransactionFactory factory =
                DatabaseTransactionFactory.getFactory();
            tTxn =
                factory.create(ds, jdbcUser, jdbcPassword);
        } else {
            DatabaseTransactionFactory factory =
                DatabaseTransactionFactory.getFactory();
            tTxn = factory.create(ds);
        }
        // The JTA flag is written on the new transaction's credentials, not on this placeholder's,
        // because neither factory call takes that flag.
        tTxn.mConnectionCredentials.mIsJTABased = isJTABased;
        initTxn(mCallback, tTxn, tTransactionHandler);
    }


    /**
     * Delegates with null user and password, which leads to the no-credentials factory call in the
     * DataSource overload.
     */
    public void connectToDataSource(Hashtable jndiContext, String dataSourceLocation,
                                    boolean isJTABased) {
        connectToDataSource(jndiContext, dataSourceLocation, null, null, isJTABased);
    }


    /**
     * Resolves the data source through JNDI and then follows the DataSource path with the given
     * credentials and JTA flag.
     */
    public void connectToDataSource(Hashtable jndiContext, String dataSourceLocation,
                                     String jdbcUser,
                                     String jdbcPassword, boolean isJTABased) {

        try {
            Context ic = null;

            // A null Hashtable gives the default InitialContext, which reads its settings from the
            // JNDI environment and system properties; a non-null table supplies those settings
            // directly.
            if (jndiContext != null) {
                ic = new InitialContext(jndiContext);
            } else {
                ic = new InitialContext();
            }
            // The cast raises ClassCastException, which this catch does not handle, if the bound
            // object is not a DataSource.
            DataSource tDS =
                (DataSource)ic.lookup(dataSourceLocation);
            connectToDataSource(tDS, jdbcUser, jdbcPassword, isJTABased);
        } catch (NamingException ne) {
            // Message 01309 from the bundle becomes the first argument of error 27200; the second
            // argument is the location that failed to resolve.
            String sb =
                StringManager.getString(CSMessageBundle.class.getName(),
                                        "01309", null, null);
            // Wraps the NamingException as the cause of a JboException, so JNDI failures reach
            // callers as the framework's unchecked exception type.
            throw new JboException(CSMessageBundle.class,
                                   "27200",
                                   new String[] { sb,
                                                  dataSourceLocation }, new Exception[] { ne });
        }
    }

    /**
     * Bundled exception mode cannot be changed before a connection exists.
     */
    public void setBundledExceptionMode(boolean enable) {
        throw new NotConnectedException();
    }

    /**
     * Declared final, so subclasses cannot override this method to answer without a connection.
     */
    public final boolean isBundledExceptionMode() {
        throw new NotConnectedException();
    }





}
