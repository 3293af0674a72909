package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.PrintWriter;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jbo.AfterCommitException;
import oracle.jbo.AfterPostException;
import oracle.jbo.AfterRollbackException;
import oracle.jbo.AlreadyConnectedException;
import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.BatchDMLException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ConnectionMetadata;
import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.DMLException;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.InvalidParamException;
import oracle.jbo.JboException;
import oracle.jbo.JboWarning;
import oracle.jbo.Key;
import oracle.jbo.NotConnectedException;
import oracle.jbo.Row;
import oracle.jbo.SQLStmtException;
import oracle.jbo.Session;
import oracle.jbo.TransactionStateEvent;
import oracle.jbo.TransactionStateListener;
import oracle.jbo.TxnValException;
import oracle.jbo.ValidationException;
import oracle.jbo.ViewClearCacheEvent;
import oracle.jbo.ViewClearCacheListener;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.StringManager;
import oracle.jbo.domain.DataCreationException;
import oracle.jbo.pcoll.PCollManager;
import oracle.jbo.pcoll.PCollManagerHelper;
import oracle.sql.REF;
import oracle.sql.StructDescriptor;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Holds one JDBC connection and the per-transaction state around it: entity caches keyed by entity
 * definition full name, the transaction, post and validation listeners, statement tracking against
 * the cursor limit, and the savepoint and snapshot used to undo a failed post. Physical begin,
 * commit and rollback go through the TransactionHandler. Connections for the persistence manager
 * come from getInternalConnection.
 */
public class DBTransactionImpl implements DBTransaction, PCollManagerHelper {
    /**
     * INTERNAL:
     * Used for initializing a DBTransactionImpl that is not yet open.
     */
    public static final int  MAX_CURSORS_UNINITIALIZED = -1;

    static final String      MTH_executeCommand   = "DBTransactionImpl.executeCommand";
    static final String      MTH_dumpQueryResult  = "DBTransactionImpl.dumpQueryResult";
    
    /**
     * SQL state signalling that the given connection is no longer valid.
     * Errors with this state are ignored when closing a statement.
     */ 
    final static String      SQLSTATE_72000   = "72000";  //NOTSTRING
    
    /**
     * Vendor error code for a broken socket.  Errors with this code are
     * ignored when closing a statement.
     */ 
    final static int         ERRORCODE_17002  = 17002;  
    
    private static final String JDBC_URL_PREFIX = "jdbc:";  
        
    /**
     * Static and shared by all instances: only the first transaction to process properties reads
     * jbo.max.cursors, and later changes to the property are not seen.
     */
    private static int        mDefaultMaxCursors   = MAX_CURSORS_UNINITIALIZED;

    // A connection can be one of these states:

    // connection is being closed.
    static final int         STATE_CLOSING = 0;

    // connection is open, no transaction begun.
    static final int         STATE_ACTIVE  = 1;

    // connection not open.
    static final int         STATE_CLOSED  = 2;

    // a transaction is currently active
    static final int         STATE_INTRANSACTION  = 4;

    // status after a commit or rollback is issued
    static final int         STATE_ENDTRANSACTION = 5;

    protected SQLBuilder     mSQLBuilder          = SQLBuilderFactory.create();


    private Connection            mjdbcConnection                = null;
    private ConnectionMetadata    mjdbcConnectionMetadata        = null;
    private String                mConnectionPoolKey             = null;
    private String                mInternalConnectionPoolKey     = null;
         
    protected ConnectionCredentials mConnectionCredentials       = new ConnectionCredentials();
    protected  ConnectionCredentials mInternalCredentials         = null;

    private HashMap          mRowCache            = new HashMap();  /* one item per entity object type */
    private boolean          mIsDirty             = false;
    /**
     * Guarded by synchronizing on the list itself in most places. Iteration works on array copies
     * made under that lock.
     */
    ArrayList                mTransListeners      = new ArrayList();
    // count of transient transaction listeners registered
    private int              mNumTransientTransListeners  = 0;

    /**
     * The next post handle to hand out; it only grows.
     */
    private int              mTransPostHdl        = 0;
    ArrayList                mTransPostListeners  = new ArrayList();
    private HashMap          mTransPostListenerHash = new HashMap();

    private int              mLockingMode         = 1; // pessimistic

    private boolean          mApplyValidationThreshold = false;
    /**
     * Keys and values are the same listener. Rollback replaces the map with a fresh one.
     */
    HashMap                  mValidationListeners = new HashMap();
    private int              mValidationThreshold = 10;
    private int              mPostThreshold = 10;
    /**
     * 0 means the exception count never stops posting early in the POST_ALL modes.
     */
    private int              mBatchPostThreshold = 0;

    /**
     * Copied from mDefaultMaxCursors when properties are processed; 0 until then.
     */
    private int              mMaxCursors;
    /**
     * Statements counted against mMaxCursors. New ones are registered as single use when close to
     * the limit.
     */
    private ArrayList        mSingleUseStmts      = new ArrayList();
    private ArrayList        mMultiUseStmts       = new ArrayList();


    private ApplicationModuleImpl mCallback;
    private TransactionHandler   mTxnHandler             = null;

    private PCollManager        mPCollMgr            = null;
    /**
     * -1 means not set, 1 clear, 0 keep.
     */
    private int                 mClearCacheOnCommit  = -1;
    private int                 mClearCacheOnRollback = -1;
    
    private boolean             mUsePersColl         = true; 

    private int                 mTransactionState    = STATE_CLOSED;

    //Cache of those entities that have batch mode ON
    // note that mBatchStmtOwners == null does NOT indicate that batch
    // mode is turned OFF:  only that there are no rows with batch mode enabled.
    private ArrayList            mBatchStmtOwners     = null; 

    int  mBindVarNum          = 1; 

    // if true, use Callable Statements for all statements
    boolean  mUseCallableStmt     = false;

    // flag used to indicate that we are in "bundled exception mode"
    boolean  mDeferValidation     = false;

    private boolean              mIsConnected         = false;

    private long                 mDbTimeDelta         = 0;
    private boolean              mInitDbTime          = false;

    private boolean              mTrackNewAndModified      = false;



    protected ArrayList          mTxnListeners      = null;
    private ArrayList            mViewClearCacheListeners = null; 


    // support for Bundled Exception Post mode and TransactionPostListeners

    private ArrayList             mTmpTxnPostListeners = null;
    /**
     * Root application module snapshot taken by saveTmpPostState. Together with the savepoint it
     * lets a failed commit restore the module.
     */
    private XMLDocument           mTmpTxnSnapshot   = null;
    private boolean               mTmpSavepointExists = false;
    private boolean               mTmpPostStateSaved = false;

    /**
     * Modes for setPostChangesFlag. ABORT_ON_FIRST_EXCEPTION stops at the first failing listener.
     * RESET_ON_EXCEPTION posts every listener of a phase, collects the exceptions and undoes state
     * on failure. NO_RESET_ON_EXCEPTION also posts all, but takes no savepoint or snapshot and
     * skips handlePostChangesError.
     */
    public static int POST_ALL_NO_RESET_ON_EXCEPTION = 2;
    public static int POST_ALL_RESET_ON_EXCEPTION = 1;
    public static int POST_ABORT_ON_FIRST_EXCEPTION = 0;
    private int mPostAll = POST_ABORT_ON_FIRST_EXCEPTION;

    // end support for Bundled Exception Post mode and TransactionPostListeners


    DBTransactionImpl() 
    {
    }

    public DBTransactionImpl(DataSource ds) 
    {
        mConnectionCredentials.mDataSource = ds;
    }

    public DBTransactionImpl(DataSource ds, String user, String password)
    {
        mConnectionCredentials.mDataSource = ds;
        mConnectionCredentials.mjdbcUser = user;
        mConnectionCredentials.mjdbcPassword = password;
    }

    /**
     * A supplied connection counts as connected at once, and initTransaction will not open
     * another. No credentials are recorded, so mCredentialsOK stays false and reconnect() after a
     * disconnect throws NotConnectedException.
     */
    public DBTransactionImpl(Connection conn) {
        mjdbcConnection = conn;
        mIsConnected    = true;
        refreshConnectionMetadata();
    }


    /**
     * connecting with a url-string rather than a username/password/database-name triplet
     */
    public DBTransactionImpl(String jdbcURL) {
        mConnectionCredentials.mjdbcURL = jdbcURL;
    }

    /**
     * connecting with a url-string and a properties object
     */
    public DBTransactionImpl(String jdbcURL, Properties info) {
        mConnectionCredentials.mjdbcURL = jdbcURL;
        mConnectionCredentials.mjdbcInfo = info;
    }

    /**
     * connecting with a url, username and password
     */
    public DBTransactionImpl(String jdbcURL, String username,
                             String password) {
        mConnectionCredentials.mjdbcURL = jdbcURL;
        mConnectionCredentials.mjdbcUser = username;
        mConnectionCredentials.mjdbcPassword = password;
    }

    /**
     * connecting with a url, username, password and connection properties
     */
    public DBTransactionImpl(String jdbcURL, String username, String password,
                             Properties info) {
        mConnectionCredentials.mjdbcURL = jdbcURL;
        mConnectionCredentials.mjdbcUser = username;
        mConnectionCredentials.mjdbcPassword = password;
        mConnectionCredentials.mjdbcInfo = info;
    }

    /**
     * INTERNAL:
     * Returns the next sequential bind variable number.
     * Used when generating syntax for SQL statements.
     */
    int getNextBindVarNum()
    {
        // The first call returns 1, then 2, 3 and so on. The counter is never reset here.
        return mBindVarNum++;
    }

    /**
     * A name is looked up in the connection properties, then the session environment, then the
     * metadata default. A value found in the connection properties is removed from them, so a
     * second lookup of the same name falls through to the environment or default. getSession()
     * requires an attached application module.
     */
    String getConnProperty(String name, PropertyMetadata pmd)
    {
        Properties props = mConnectionCredentials.mjdbcInfo;

        String o = null;
        if (props !=null)
        {
            o = props.getProperty(name);
            if (o!=null)
            {
                // remove,  so it won't be used as part of
                // DriverManager.getConnect call
                props.remove(name);
            }
        }
        if (o == null)
        {
            // check the session environment
            Hashtable envStash = this.getSession().getEnvironment();
            o = (String)envStash.get(name);

        }
        if (o == null)
            o = pmd.getProperty();
        return o;
    }
    /**
     * Values are parsed with Integer, so a non-numeric value throws NumberFormatException. The
     * results go into static defaults on ViewObjectImpl. They apply to every view object in the VM
     * that sets no value of its own, and the last transaction to process them wins.
     */
    private void processConnProperties()
    {
        // jbo.use.pers.coll
        String s = getConnProperty("jbo.use.pers.coll", PropertyMetadata.ENV_USE_PERS_COLL);
        if (s != null && s.equals("false"))
            mUsePersColl = false;
        // else, default to true...

        // jbo.pers.max.rows.per.node
        String ROWS_PROPNAME = "jbo.pers.max.rows.per.node";
        s = getConnProperty(ROWS_PROPNAME, PropertyMetadata.ENV_PERS_MAX_ROWS_PER_NODE);
        if (s != null && s.length() > 0)
        {
            int maxRows = (new Integer(s)).intValue();
            // Values below 5 are raised to 5; for example, 3 becomes 5.
            if (maxRows < 5)
            {
                if (Diagnostic.isOn())
                    Diagnostic.println("Specified "+ROWS_PROPNAME+" "+
                                       maxRows+" too small.  Defaulting to minimum of "+
                                       5);
                maxRows = 5;
            }

            // set the default to our new value.
            // a given VO may still set their own value.
            ViewObjectImpl.mDefaultMaxRowsPerNode = maxRows;

        }

        // jbo.pers.max.active.nodes
        String ACTIVENODES_PROPNAME = "jbo.pers.max.active.nodes";
        s = getConnProperty(ACTIVENODES_PROPNAME, PropertyMetadata.ENV_PERS_MAX_ACTIVE_NODES);
        if (s != null && s.length() > 0)
        {
            // Values below 2 are raised to 2, except -1. For example, 0 becomes 2 and -1 stays -1.
            int maxActiveNodes = (new Integer(s)).intValue();

            // -1 is exempt from the minimum
            if (maxActiveNodes != -1 && maxActiveNodes < 2)
            {
                if (Diagnostic.isOn())
                    Diagnostic.println("Specified "+ACTIVENODES_PROPNAME+" "+
                                       maxActiveNodes+" too small.  Defaulting to minimum of "+
                                       2);
                maxActiveNodes = 2;
            }

            // set the default to our new value.
            // a given VO may still set their own value.
            ViewObjectImpl.mDefaultMaxActiveNodes = maxActiveNodes;
        }

        if (Diagnostic.isOn())
        {
            Diagnostic.println("mUsePersColl is "+mUsePersColl);
            Diagnostic.println("ViewObjectImpl.mDefaultMaxRowsPerNode is "+
                               ViewObjectImpl.mDefaultMaxRowsPerNode);
            Diagnostic.println("ViewObjectImpl.mDefaultMaxActiveNodes is "+
                               ViewObjectImpl.mDefaultMaxActiveNodes);
        }

    }

    /**
     * INTERNAL:
     * Create a new JDBC Connection
     */
    Connection establishNewConnection(ConnectionCredentials cc, StringBuffer ppoolkeySB)
    {

        // One connection path is picked from the credentials that are set: a DataSource (with user
        // and password when a user is set), a URL alone, a URL with properties, or a URL with both
        // user and password. Any other combination matches no branch and returns null.
        Connection conn = null ;

        // we only want to do this if we're genuinely going to get
        // a connection.
        if (cc.mDataSource == null)
        {
            try
            {
                mSQLBuilder.doRegisterDefaultDriver();
            }
            catch (Exception e)
            {
                if (Diagnostic.isOn())
                {
                    Diagnostic.println("Error in DriverManager.registerDriver");
                    Diagnostic.printStackTrace(e);
                }

                throw new DMLException(CSMessageBundle.class, "26060", null, e);
            }
        }

        int eventid = 0;
        if (InstrumentedEvent.isActive)
            eventid = InstrumentedEvent.startEvent(EventGroup.JDBC_CONNECT);

        try
        {

            if (cc.mDataSource !=null)
            {
                diagnose(eventid, "Trying connection: DataSource='"+cc.mDataSource+"'...");

                if (cc.mjdbcUser != null)
                {
                    conn = cc.mDataSource.getConnection(cc.mjdbcUser,
                                                        cc.mjdbcPassword);
                }
                else
                {
                    conn = cc.mDataSource.getConnection( );
                }
            }
            String poolkey = null ;

            if (cc.mDataSource == null // must not provide DataSource
                &&
                cc.mjdbcURL != null    // this is just about URL ... does not combine w/ user/passw or props
                &&
                cc.mjdbcInfo == null &&
                cc.mjdbcUser == null &&
                cc.mjdbcPassword == null
                )
            {

                String url = cc.mjdbcURL ;
                // the url was provided

                ConnectionPoolManager cpmgr = ConnectionPoolManagerFactory.
                    getConnectionPoolManager();

                // Pooling is used only when the pool manager's max pool size is above 0. Otherwise
                // a new DriverManager connection is opened.
                if (cpmgr.getMaxPoolSize() > 0 )
                {
                    poolkey = cpmgr.generatePoolKey(url, null);

                    // Credentials marked as defining the internal connection take pooled
                    // connections through the internal-use calls. releaseInternalConnection hands
                    // those back with returnConnectionForInternalUse.
                    if (cc.mDefinesInternalConnection)
                    {
                        // get a connection for internal use.
                        conn = cpmgr.getConnectionForInternalUse(poolkey,
                                                                 url,
                                                                 null,
                                                                 null,
                                                                 null);
                    }
                    else
                    {
                        conn = cpmgr.getConnection(poolkey, url, null, null, null);
                    }
                }
                else
                {
                    diagnose(eventid, "Trying connection/1: url='"+url+"'...");

                    conn = DriverManager.getConnection(url);
                }

                if (JDBCInteract.mDoTrace)
                    JDBCInteract.connect(url);
            }

            if (cc.mDataSource == null && // must not provide DataSource
                cc.mjdbcURL != null  // provide URL   as first param
                &&
                cc.mjdbcInfo != null // provide info as second param
                &&
                cc.mjdbcUser == null &&
                cc.mjdbcPassword == null)
            {

                String url = cc.mjdbcURL ;
                Properties info = cc.mjdbcInfo ;


                ConnectionPoolManager cpmgr = ConnectionPoolManagerFactory.
                    getConnectionPoolManager();

                if (cpmgr.getMaxPoolSize() > 0 )
                {
                    poolkey = cpmgr.generatePoolKey(url, info);

                    if (cc.mDefinesInternalConnection)
                    {
                        // get a connection for internal use.
                        conn = cpmgr.getConnectionForInternalUse(poolkey,
                                                                 url,
                                                                 info,
                                                                 null,
                                                                 null);
                    }
                    else
                    {
                        conn = cpmgr.getConnection(poolkey, url, info, null, null);
                    }

                }
                else
                {

                    diagnose(eventid, "Trying connection/2: url='"+url+"' ...");
                    conn = DriverManager.getConnection(url, info);
                }
                if (JDBCInteract.mDoTrace)
                    JDBCInteract.connect(url, info);
            }

            if (cc.mDataSource == null &&// must not provide DataSource
                cc.mjdbcURL != null    // this is just about URL ... but combine w/ user/password & url
                &&
                cc.mjdbcInfo == null
                &&
                cc.mjdbcUser != null &&
                cc.mjdbcPassword != null)
            {

                String url = cc.mjdbcURL ;

                ConnectionPoolManager cpmgr = ConnectionPoolManagerFactory.
                    getConnectionPoolManager();

                if (cpmgr.getMaxPoolSize() > 0 )
                {
                    poolkey = cpmgr.generatePoolKey(url, cc.mjdbcUser,
                                                   cc.mjdbcPassword);

                    if (cc.mDefinesInternalConnection)
                    {
                        // get a connection for internal use.
                        conn = cpmgr.getConnectionForInternalUse(poolkey,
                                                                 url,
                                                                 null,
                                                                 cc.mjdbcUser,
                                                                 cc.mjdbcPassword);
                    }
                    else
                    {
                        conn = cpmgr.getConnection(poolkey, url, null,
                                                   cc.mjdbcUser,
                                                   cc.mjdbcPassword);
                    }
                }
                else
                {
                    diagnose(eventid, "Trying connection/3: url='"+url+"' user='"+
                                                 cc.mjdbcUser+"' password='*****' ...");

                    conn = DriverManager.getConnection(url, cc.mjdbcUser,
                                                       cc.mjdbcPassword);
                }

                if (JDBCInteract.mDoTrace)
                    JDBCInteract.connect(url, cc.mjdbcUser, "*****");
            }
            // StringBuffer.append writes the text "null" for a null key. So the DataSource path,
            // the unpooled paths and unmatched combinations leave "null" rather than an empty
            // buffer.
            ppoolkeySB.append(poolkey); // append to (a stringbuffer), in case it's needed later.

        }
        catch (SQLException e)
        {
            if (Diagnostic.isOn() || InstrumentedEvent.isActive)
                diagnose(eventid, "DBTransactionImpl.initTransaction: Login failed");

            if (Diagnostic.isOn())
                Diagnostic.printStackTrace(e);

            throw new DMLException(CSMessageBundle.class, "26061", null, e);
        }
        if (InstrumentedEvent.isActive)
            InstrumentedEvent.endEvent(eventid);

        return conn;
    } // establishNewConnection


    /**
     * Writes the message to the diagnostic output and adds it as a comment
     * to the given instrumented event.
     */
    private static void diagnose(int eventid, String msg)
    {
        if (Diagnostic.isOn())
            Diagnostic.println(msg);
        if (InstrumentedEvent.isActive)
            InstrumentedEvent.addComment(eventid, msg);
    }


    /**
     * get the PCollManager classname for this DBTransaction
     */
    String getPersistManagerClassName()
    {
        // The lookup order is the jbo.pcoll.mgr property, then the SQL builder's choice, then the
        // fixed default class name below.
        String className = getConnProperty("jbo.pcoll.mgr",
                                           PropertyMetadata.ENV_PCOLL_MGR);
        if (className == null)
        {
            if (mSQLBuilder != null)
                className = mSQLBuilder.getPersistManagerClassName();
            if (className == null)
                className = "oracle.jbo.pcoll.OraclePersistManager"; // default
        }
        return className;
    }


    /**
     * Process any initialization-time properties.
     * The default max cursors value is read only once per VM.
     */
    void processProperties() {



        processConnProperties();
        // process jbo.max.cursors
        if (mDefaultMaxCursors == MAX_CURSORS_UNINITIALIZED)
        {
            String maxCursors =
                JboEnvUtil.getProperty("jbo.max.cursors");
            // The default is 50. The sentinel check means only the first transaction reads
            // jbo.max.cursors; later instances copy the same value below.
            if (maxCursors == null)
                mDefaultMaxCursors = (new Integer("50")).intValue();
            else
                mDefaultMaxCursors = (new Integer(maxCursors)).intValue();
            if (Diagnostic.isOn())
                Diagnostic.println("DBTransactionImpl Max Cursors is "+mDefaultMaxCursors);
        }

        mMaxCursors = mDefaultMaxCursors;   // for this connection

        // process jbo.locking.mode
        String mode = JboEnvUtil.getProperty("jbo.locking.mode");
        int newMode ;
        // jbo.locking.mode is matched without regard to case: pessimistic maps to 1, optimistic to
        // 2, none to 0. Any other text falls back to 0.
        if (mode.equalsIgnoreCase("pessimistic"))
            newMode = 1;
        else if (mode.equalsIgnoreCase("optimistic"))
            newMode = 2;
        else if (mode.equalsIgnoreCase("none"))
            newMode = 0;
        else
        {
            newMode = 0;
            Diagnostic.println ("WARNING: bad lockingmode specified: "+
                                mode+" (using NONE)");
        }

        // A fresh instance starts pessimistic, so the mode and message change only when the
        // configured mode is something else.
        if (newMode != mLockingMode)
        {
            setLockingMode (newMode);
            Diagnostic.println ("Default locking mode changed to: "+
                                mode);
        }

    }

    /**
     * Creates the PCollManager, named after the application module
     * (null if no callback set yet).
     * If PCollManager is already created, reopen to initialize some instance fields.
     */
    void initPCollManager() {

        // optional name not set unless application module attached.
        String appname = (mCallback == null) ? null : mCallback.getName();

        if (mPCollMgr == null)
        {
            // With jbo.use.pers.coll set to false, the manager gets the class name "None" instead
            // of a persistence manager class.
            String className = !mUsePersColl ?
                "None" : getPersistManagerClassName();

            mPCollMgr = new PCollManager(this, appname, className);
        }
        else
            mPCollMgr.reopen(appname);

    }

    /**
     * Opens the connection if not yet open and logs the database metadata.
     */
    void initTransaction() {

        // The main connection is opened only when none is set; a connection given to the
        // constructor is reused. mCredentialsOK is set only on the opening path, and that flag is
        // what allows reconnect() later.
        String poolkey = null ;

        // if mjdbcConnection is null, we initialize it from the given URL or mDataSource.
        if (mjdbcConnection == null)
        {
            StringBuffer ppoolkeySB = new StringBuffer() ;

            // create connection.  Instance variables may be null and defaults used.
            mjdbcConnection = establishNewConnection(mConnectionCredentials,
                                                     ppoolkeySB);
            // The transaction is marked connected and the connection stored before
            // refreshConnectionMetadata, which builds metadata only for a non-null connection.
            // Both happen before the handler's handleOpen sees the connection.
            mIsConnected = true;
            refreshConnectionMetadata();
            getTransactionHandler().handleOpen(mjdbcConnection) ;

            poolkey = ppoolkeySB.toString();

            mConnectionPoolKey = poolkey ;

            if (mjdbcConnection != null)
            {
                if (Diagnostic.isOn())
                    Diagnostic.println("Successfully logged in");

                // set to true, so we can auto-reconnect if user calls
                // disconnect() and never calls reconnect..
                mConnectionCredentials.mCredentialsOK = true;
            }
            else
                Diagnostic.ASSERT(false,
                            "Unexpected error.  Connection should have been established");
        }

        // FYI diagnostic information
        try {
            // Metadata is read on every call, including for a supplied connection. A failure here
            // is reported with the same message code as a failed connect.
            DatabaseMetaData mdd = mjdbcConnection.getMetaData();
            if (Diagnostic.isOn())
            {
                Diagnostic.println("JDBCDriverVersion: "+mdd.getDriverVersion());
                Diagnostic.println("DatabaseProductName: "+mdd.getDatabaseProductName());
            }

            String dbVersion = mdd.getDatabaseProductVersion();

            if (Diagnostic.isOn())
                Diagnostic.println("DatabaseProductVersion: "+
                                   dbVersion.replace('\n',' '));

        } catch (SQLException e) {

            if (Diagnostic.isOn())
            {
                Diagnostic.println("DBTransactionImpl.initTransaction: Initial connection problems");
                Diagnostic.printStackTrace(e);
            }

            throw new DMLException(CSMessageBundle.class, "26061", null, e);
        }
    }

    String getDatabaseProductName()
    {
        if (mjdbcConnection == null)
            throw new IllegalStateException();

        try
        {
            String dbName = mjdbcConnection.getMetaData().getDatabaseProductName();

            // specific db product name could be something like "DB2/6000"
            // for IBM.  Trim off the platform info if present.
            int slashPos =  dbName.indexOf('/');
            if (slashPos >= 0)
                dbName = dbName.substring(0, slashPos);

            return dbName;
        }
        catch (SQLException e)
        {
            throw new JboException(e);
        }
    }

    /**
     * Returns the PCollManager of this transaction.
     */
    PCollManager getPCollManager()
    {
        return mPCollMgr;
    }

    /**
     * Releases an internal connection, unless it belongs to the
     * mPCollMgr and force is false.
     *
     * The connection is returned to the pool manager if pooling is in use
     * and no DataSource defines the internal connection; otherwise it is closed.
     */
    void releaseInternalConnection(Connection conn, boolean force)
    {
        // Without force, the connection is kept whenever the PCollManager still holds a
        // connection, whichever connection was passed. The pooled branch reads
        // mInternalCredentials, so this expects connections obtained through
        // getInternalConnection.
        if (conn == null)
            return;
        else if ((!force) &&
                 mPCollMgr!=null &&
                 mPCollMgr.getConnection() != null)
            return;


        ConnectionPoolManager cpmgr =
            ConnectionPoolManagerFactory.getConnectionPoolManager();


        // The connection goes back to the pool only when the internal credentials have no
        // DataSource and pooling is on. Otherwise it is closed, and close errors are ignored.
        if ( mInternalCredentials.mDataSource == null && cpmgr.getMaxPoolSize()>0)
            cpmgr.returnConnectionForInternalUse(mInternalConnectionPoolKey,
                                                 conn,
                                                 mInternalCredentials.mjdbcInfo);
        else
        {
            try
            {
                conn.close();
            }
            catch (SQLException e)
            {
            }
        }
    }

    public Connection getPersistManagerConnection()
    {
        return getInternalConnection(false);
    }

    /**
     * Get an appropriate internal connection, creating it if necessary.
     *
     * @param getInternalConnection   when running inside JServer without configured
     *                                internal connection parameters, if true the main
     *                                connection is returned, otherwise null.
     */
    Connection getInternalConnection(boolean getInternalConnection)
    {
        // The PCollManager's connection is reused when it has one. Otherwise every call opens a
        // new connection and replaces mInternalConnectionPoolKey. Internal credentials are
        // resolved once and cached; the early returns below cache nothing, so their checks repeat
        // on each call.
        Connection conn = null;
        if (mPCollMgr != null)
            conn = mPCollMgr.getConnection();
        if (conn == null)
        {
            if (Diagnostic.isOn())
                Diagnostic.println("Getting a connection for internal use...");

            // Use the configured internal connection parameters (a url or a
            // datasource name), otherwise a copy of the main connection credentials.
            if (mInternalCredentials == null)
            {
                // Look first in the runtime environment
                java.util.Hashtable envStash = (getSession().getEnvironment());

                // If not configured then null is what comes back
                String cpInternal = PropertyMetadata.INTERNAL_CONNECTION_PARAMS.getProperty(envStash);

                if (cpInternal == null)
                {


                  if (JboEnvUtil.inJServer())
                  {
                    if (getInternalConnection)
                    {
                        if (Diagnostic.isOn())
                            Diagnostic.println("   Using main conn as internal conn for running inside JServer, force="+getInternalConnection);
                        return mjdbcConnection;

                    } else {
                         if (Diagnostic.isOn())
                            Diagnostic.println("   No internal conn for running inside JServer, force="+getInternalConnection);
                        return null;
                    }
                  }

                  // A JTA handler with no configured internal connection parameters is refused
                  // instead of having the main credentials cloned.
                  if (this.mTxnHandler instanceof JTATransactionHandler)
                      throw new JboException(CSMessageBundle.class, "27203", null);

                  // internal connections are only supported for Oracle and DB2
                  String dbt = getDatabaseProductName();    // dbt => DataBase Type
                  // Other database products get no internal connection, and null is returned.
                  if (!(dbt.equalsIgnoreCase("Oracle")
                        || dbt.equalsIgnoreCase("DB2")))
                  {
                      if (Diagnostic.isOn())
                          Diagnostic.println("   No internal conn for dbtype "+dbt);
                      return null;
                  }

                  // No datasource or url, so we will use the main connection credentials as the
                  // internal connection credential
                    mInternalCredentials = (ConnectionCredentials) mConnectionCredentials.clone();
                }
                else
                {
                    // a jdbc url is used directly, anything else is looked up
                    // as a datasource via jndi
                    mInternalCredentials = new ConnectionCredentials();
                    
                    // A value starting with "jdbc:" is used as a URL. Any other value is looked up
                    // through JNDI as a DataSource name.
                    if (cpInternal.startsWith(JDBC_URL_PREFIX))  
                       mInternalCredentials.mjdbcURL = cpInternal;
                    else
                       mInternalCredentials.mDataSource = lookupDataSource(null, cpInternal);
                }

                // This flag makes establishNewConnection take pooled connections through the
                // internal-use calls.
                mInternalCredentials.mDefinesInternalConnection = true;

            }

            StringBuffer ppoolkeySB = new StringBuffer();

            if (Diagnostic.isOn())
                Diagnostic.println("   Creating internal connection...");

            conn = establishNewConnection(mInternalCredentials, ppoolkeySB);
            mInternalConnectionPoolKey = ppoolkeySB.toString();

        }
        return conn;
    }



    static DataSource lookupDataSource(Hashtable envStash, String datasource_name)
    {

        // Do a JNDI lookup for a referenced datasource or multi-pool
        Context ic_jndi = null;
        try
        {
            // A null environment uses the default InitialContext. A bound object that is not a
            // DataSource fails with ClassCastException, which is not converted. NamingException is
            // wrapped in JboException.
            if (envStash != null)
                ic_jndi = new InitialContext(envStash);
            else
                ic_jndi = new InitialContext();

            // ds (datasource)/mp(multi-pool) must be a DataSource
            return (DataSource) ic_jndi.lookup(datasource_name);
        }
        catch (NamingException e)
        {
            //   javax.naming.NamingException to be mapped to oracle.jbo.JboException
            String nodeName = StringManager.getString(CSMessageBundle.class.getName(), "01309", null, null);
            throw new JboException(CSMessageBundle.class, "27200",
                                     new String[] { nodeName, datasource_name} , new Exception[] { e });
        }
    } // static DataSource lookupDataSource()



    /**
     * disconnect, and return the conection to the pool manager if supported.
     */
    public void closeTransaction()
    {
        if (Diagnostic.isOn())
        {
            Diagnostic.println("*** closing jdbc connection now **** ("+mjdbcConnection+")");
        }

        // The CLOSING state is set before the rollback and the before-disconnect callback. Any
        // exception from them is swallowed so that the finally block still closes statements and
        // releases the connection.
        if (mjdbcConnection != null) {
            try
            {
                // need this in case passivate tries to access jdbc
                // (and doesn't check isConnected)

                transitionToState(STATE_CLOSING);

                // need to rollback in case outstanding stuff in a txn
                doRollback();

                if (mCallback != null)
                {
                    mCallback.callBeforeDisconnect();
                }
            }
            catch (Exception e)    // includes JboException
            {
            }
            finally
            {

                closeStatements();

                // release connection back to pool manager if we're
                // using pooling stuff.
                //
                // otherwise, actually close connection.

                ConnectionPoolManager cpmgr =
                    ConnectionPoolManagerFactory.getConnectionPoolManager();


                // Only pooled URL connections with a recorded key go back to the pool. DataSource
                // and unpooled connections go to the handler's handleClose, and its failure is
                // ignored.
                if (  cpmgr.getMaxPoolSize() > 0 &&
                      mConnectionPoolKey != null &&
                      mConnectionCredentials.mDataSource == null)

                    cpmgr.returnConnection(mConnectionPoolKey,
                                           mjdbcConnection,
                                           mConnectionCredentials.mjdbcInfo);

                else
                {
                    try
                    {
                        mTxnHandler.handleClose(mjdbcConnection) ;

                    }
                    catch (Exception e)
                    {
                    }
                }
                // Cleared before refreshConnectionMetadata so the metadata becomes null.
                mjdbcConnection = null;
                mIsConnected = false;

                mConnectionPoolKey = null;

                transitionToState(STATE_CLOSED);

                refreshConnectionMetadata();

            }
        }

        // close the persistence manager, which may close its connection (if it has one)
        closePCollManager();

    }

    void closePCollManager()
    {
        try
        {
            if (mPCollMgr != null)
            {
                // The connection is read before close(). It is then released with force, so it is
                // closed or pooled even though the manager held it.
                Connection pconn = mPCollMgr.getConnection();

                mPCollMgr.close();

                if (pconn != null)
                {
                    releaseInternalConnection(pconn, true);
                }
            }
        }
        catch (Exception e)
        {
        }
    }


    /**
     *
     * @param enabled         if false, fail immediately on first error.
     *                        if true, put off errors for consolidated display in validate().
     *                        @see #validate
     */
    public void setBundledExceptionMode(boolean enabled) {
        mDeferValidation = enabled;
    }

    /**
     * INTERNAL:
     * @see #setBundledExceptionMode
     */
    public final boolean isBundledExceptionMode() {
        return mDeferValidation;
    }

    /**
     * get the database-specific SQLBuilder for a given DBTransaction.
     */
    public SQLBuilder getSQLBuilder() {
        return mSQLBuilder;
    }


    /**
     * check property for behavior on commit
     */
    public boolean isClearCacheOnCommit() {

        // -1 means not set explicitly. The application module definition then decides; without a
        // module the answer is false.
        boolean clearYes = false;
        if (mClearCacheOnCommit == -1)    // not specifically set
        {
            ApplicationModuleImpl am = getTxnApplicationModuleImpl();
            if (am != null)
            {
                clearYes = am.getApplicationModuleDef().isClearCacheOnCommit();
            }
            // if we're not yet associated with an AM, we can't answer this question yet.
        }
        else
            clearYes = (mClearCacheOnCommit == 1);

        return clearYes;
    }

    /**
     * set yes == true to clear server caches on commit
     */
    public void setClearCacheOnCommit(boolean yes) {
        mClearCacheOnCommit = yes ? 1 : 0;
    }


    // same as the clearCacheOnCommit, but now for rollback.
    public boolean isClearCacheOnRollback() {

        // Unlike commit, the fallback without an application module is true.
        boolean clearYes = true; // favor the default behavior

        if (mClearCacheOnRollback == -1)    // not specifically set
        {
            ApplicationModuleImpl am = getTxnApplicationModuleImpl();
            if (am != null)
            {
                clearYes = am.getApplicationModuleDef().isClearCacheOnRollback();
            }
            // if we're not yet associated with an AM, we can't answer this question yet.
        }
        else
        {
            clearYes = (mClearCacheOnRollback == 1);
        }
        return clearYes;
    }

    public void setClearCacheOnRollback(boolean yes) {
        mClearCacheOnRollback = yes ? 1 : 0;
    }

    private void clearTmpPostState()
    {
        // set to very empty state.
        mTmpPostStateSaved  = false;
        // The flags and the snapshot are cleared before the savepoint release, so they are reset
        // even when releaseSavepoint throws.
        mTmpTxnPostListeners  = null;
        mTmpTxnSnapshot  = null;

        releaseSavepoint();

    }
    private boolean saveTmpPostState()
    {


        // In this mode no savepoint or snapshot is taken, so failed posts are not undone through
        // them.
        if (mPostAll == POST_ALL_NO_RESET_ON_EXCEPTION)
            return false;

        boolean setSP = setSavepoint();


        // The snapshot is taken only when the session environment holds the text "true" under the
        // ENV_TXN_HANDLE_AFTER_POST_EXC name. Any other value, or none, skips it. This requires an
        // attached application module.
        boolean handleExceptions =
            "true".equals(getTxnApplicationModuleImpl().getSession().getEnvironment().get(PropertyMetadata.ENV_TXN_HANDLE_AFTER_POST_EXC.pName));


        // save the previous state for use with rollback,
        // but only if post exceptions are handled at all.
        if (!mTmpPostStateSaved && handleExceptions)
        {
            // The snapshot is taken once. Later calls keep the first one until clearTmpPostState
            // resets the flag.
            mTmpTxnPostListeners =
                (ArrayList)mTransPostListeners.clone();


            // snapshot the root application module state
            mTmpTxnSnapshot =
                new DOMSerializer(getTxnApplicationModuleImpl()).passivateRootAMToDOM (null, 1);
            mTmpPostStateSaved = true;
            // Reported as set so the caller that took the snapshot also clears it, even if the
            // savepoint already existed.
            setSP = true;
        }

        return setSP;

    }

    private void restoreTmpPostState()
    {

        // The database is rolled back first. Then the root application module is reactivated from
        // the snapshot, if one was taken.
        rollbackToSavepoint();

        if (mTmpPostStateSaved)
        {
            // activate is used to do this.
            new DOMSerializer(getTxnApplicationModuleImpl()).activateRootAMFromDOM (mTmpTxnSnapshot, 1);
            mTmpPostStateSaved = false;

        }
    }

    /**
     * A commit runs in phases. It validates and posts in a loop bounded by two thresholds, calls
     * beforeCommit on every transaction listener, and does the physical commit. It then calls
     * afterCommit and clears caches. It returns the change-set id from snapCommittedEOs when
     * ecache is true, otherwise -1. The temporary post state (savepoint and snapshot) is saved at
     * most once per call and is cleared in the finally block.
     */
    int commitInternal(boolean ecache)
    {

        // -1 means no change set was saved.
        int changeSetId = -1;
       // The commit first calls validate for each ValidationListener and
       // postChanges on each TransactionPostListener, repeating up to the
       // thresholds. If there were no exceptions from above, then we call
       // the beforeCommit event for all TransactionListeners.
        TransactionEvent tEvent = new TransactionEvent(this, this);
        boolean successfulPost = false;

        try
        {
              // Validation can register new validation listeners, and posting can leave transient
              // post listeners, so posting repeats while hasObjectsToPost() is true. With the
              // default thresholds of 10, a commit runs at most 10 post rounds, each preceded by
              // at most 10 validate rounds.
              int thresholdCount = getPostThreshold();
              // entity.getChanges can call EntityImpl.validate, which in
              // turn can add to the mValidationListeners.
              // therefore, this while loop
              while (thresholdCount > 0 && hasObjectsToPost())
              {
                  ArrayList myex = null;
                  mApplyValidationThreshold = true;

                  boolean unrecoverableError = false;

                  // we want to prevent endless loops
                  int validationthreshold = getValidationThreshold();
                  // A non-ValidationException from validate() counts as unrecoverable. It ends the
                  // validate rounds at once instead of retrying up to the threshold.
                  while (validationthreshold > 0 && // threshold
                         mValidationListeners.size() > 0
                        && !unrecoverableError)        // if sql related error encountered
                  {
                     // Only the exceptions of the last validate round are kept. Those from earlier
                     // rounds are dropped here, so the exceptions reported below come from the
                     // final attempt.
                     myex = null;
                     try
                     {
                         validate ();
                     }
                     catch (JboException e)
                     {
                         if (myex == null)
                             myex = new ArrayList();
                         // add in exceptions that come from the validate, but do
                         // not bubble up the exception as we still want to process
                         // all exceptions from all tranaction listeners
                         if (!(e instanceof ValidationException))
                             unrecoverableError = true;    // we better get out fast
                         myex.add(e);

                     }
                     validationthreshold--;

                  }

                  mApplyValidationThreshold = false;

                  // The commit aborts when listeners are still invalid after the last validate
                  // round or an unrecoverable error occurred. A single collected exception is
                  // rethrown as is. Otherwise a ValidationException carries all collected ones, or
                  // none when the rounds ran out without any exception.
                  if (mValidationListeners.size() > 0 ||
                     unrecoverableError ) // if sql error or threshold reached
                  {

                     // abort at the single exception coming from validation
                     if (myex != null && myex.size() == 1)
                         throw (JboException)myex.get(0);

                     // if there is still validation issues left to resolve
                     // then we need to throw an exception here
                     JboException e =
                        new ValidationException(CSMessageBundle.class, "28200", null);

                     if (myex != null && myex.size() > 0)
                        e.setExceptions( (Exception[])myex.toArray(new Exception[myex.size()]));

                     throw e;
                  }

                  // Now, call postChanges on each listener...
                  if (!successfulPost)
                    successfulPost = saveTmpPostState();
                  // The post state is saved only in the first post round of a commit.
                  // successfulPost then stays true, so the catch below and the finally block know
                  // this call owns the savepoint and snapshot.
                  try
                  {
                      postChanges(tEvent);

                      // only decrement thresholdCount if No (unhandled) exceptions from post.
                      thresholdCount--;
                  }
                  catch (RuntimeException e)
                  {
                      // A failed post undoes the database work back to the savepoint taken for
                      // this commit. The snapshot is not reactivated here; that happens only when
                      // beforeCommit fails.
                      if (successfulPost)
                          rollbackToSavepoint();
                      throw e;
                  }
              }
              // If we still have objects that need to post...
              if (hasObjectsToPost())
              {
                 // Reached when the post threshold ran out while transient post listeners or
                 // validation listeners remain. Nothing is committed.
                 throw new JboException(CSMessageBundle.class, "28201", null);
              }

           // Now, let's call beforeCommit on each TransactionListener,
           // Two passes, one for transient transaction listeners, non-transient
           // (like view objects.
            try
            {
              // Listeners are copied under the list lock and called outside it, so callbacks that
              // add or remove transaction listeners do not disturb the iteration.
              TransactionListener[] listeners;
              synchronized (mTransListeners)
              {
                listeners = (TransactionListener[]) mTransListeners.toArray(
                    new TransactionListener[mTransListeners.size()]);
              }
              // The do-while runs exactly twice: transient listeners in the first pass, the others
              // in the second. Flipping back to true ends the loop. afterCommit and rollback use
              // the same pattern.
              boolean isTransient = true;
              do
              {
                 for (int i = 0; i < listeners.length; i++)
                 {
                    if (listeners[i].isTransientTransactionListener() == isTransient)
                    {
                        listeners[i].beforeCommit(tEvent);

                    }
                 }
                 isTransient = !isTransient;
              }
              while (isTransient);

              // after calling beforeCommit on all transaction listeners
              // ... all transient transaction post listeners should
              // have been removed and their entity changes flushed to cache
              if (hasTransientTransactionPostListeners())
              {
                 // beforeCommit is expected to have removed every transient post listener. Any
                 // still registered aborts the commit before doCommit.
                 throw new JboException(CSMessageBundle.class,
                     "28202", null);
              }
            }
            catch (RuntimeException exc)
            {
                // On a beforeCommit failure, the database work is rolled back to the savepoint. If
                // a snapshot was taken, the root application module is also reactivated from it.
                restoreTmpPostState();
                throw exc;
            }

           // Issue a commit.
           doCommit();

        }
        finally
        {
            // This clears the saved post state on every exit path when this call saved it.
            // releaseSavepoint can itself throw from here.
            if (successfulPost)
                clearTmpPostState();

            // always make sure we clear this variable, or it could cause problems later
            // if other threads are trying to invoke a validation.
            mApplyValidationThreshold = false;
        }

        // The committed-entity snapshot is taken only after doCommit returned, so a change set
        // holds only committed state.
        if (ecache)
        {
            // retain a snapshot of the committed state of entity objects
            changeSetId =
                getTxnApplicationModuleImpl().getAMSerializer().snapCommittedEOs();

        }

        // Call afterCommit on all transaction listeners, then clear entity
        // caches and view caches if requested.
        ArrayList myex = new ArrayList();
        TransactionListener[] listeners;

        // Second call of the two...
        //  set isTransient to true on the first pass and to false on the second.
        synchronized (mTransListeners)
        {
           listeners = (TransactionListener[]) mTransListeners.toArray(
                new TransactionListener[mTransListeners.size()]);
        }
        boolean isTransient = true;
        do
        {
           // afterCommit exceptions are collected per listener, so one failure does not keep later
           // listeners from being notified. Only JboException is caught; any other exception stops
           // the loop.
           for (int i = 0; i < listeners.length; i++)
           {
              if (listeners[i].isTransientTransactionListener() == isTransient)
              {
                 // setting this catch here so that we don't miss
                 // calling afterCommit on other objects in the list...
                 try
                 {

                    listeners[i].afterCommit(tEvent);
                    // Transient listeners are removed right after their own afterCommit. The
                    // copied array keeps the iteration unaffected.
                    if (isTransient)
                    {
                      // then we also need to remove it because it will no
                      // longer be needed
                      synchronized (mTransListeners)
                      {
                        removeTransactionListener(listeners[i]);
                      }
                    }
                 }
                 catch (JboException e)
                 {
                    myex.add(e);
                 }

              }
           }
           isTransient = !isTransient;
        }
        while (isTransient);


        // When any afterCommit failed, the exception leaves here. Cache clearing, closing lock
        // statements, the state event and the state transition below are then skipped.
        if (myex.size() != 0)
        {
            Exception[] exs = (Exception[]) myex.toArray(new Exception[myex.size()]);
            throw new AfterCommitException(exs);
        }

        // When neither set explicitly nor resolvable through an application module, this is false.
        boolean clearCache = isClearCacheOnCommit();

        if (clearCache)
            clearECacheWithCheck(null, false, true);

        closeLockStatements();
        fireTransactionStateEvent(1 /* commit */, clearCache);
        // Pessimistic and no-lock modes go straight into a new transaction, which calls the
        // handler's begin(). Optimistic mode only returns to ACTIVE.
        transitionToState((mLockingMode != 2 /* optimistic */
                          ? STATE_INTRANSACTION : STATE_ACTIVE));

        return changeSetId;
    }


    /**
     * Commit all changes since the last commit or rollback to the database.
     */
    public synchronized void commit()  // called by app code
    {
        commitInternal(false);
    }

    public int commitAndSaveChangeSet()
    {
        return commitInternal(true);
    }
    public void applyChangeSet(int  changesetId)
    {
        getTxnApplicationModuleImpl().getAMSerializer().
            replayCommittedEOs(changesetId);

    }

    public void removeChangeSet(int  changesetId)
    {

        getTxnApplicationModuleImpl().getAMSerializer().
            removeCommittedEOs(changesetId);

    }

    void rollbackValidationListeners(TransactionEvent tEvent, boolean before)
    {
        // Only validation listeners that are transaction listeners but not registered in
        // mTransListeners are notified, so none receives a rollback notification twice. The map is
        // cloned under its lock before iterating.
        if (mValidationListeners.size() > 0)
        {
            Iterator objs;
            synchronized (mValidationListeners)
            {
               objs = ((HashMap) mValidationListeners.clone()).values().iterator();
            }

            while (objs.hasNext())
            {
                Object objToValidate= objs.next();
                // only for listeners not registered as transaction listeners,
                // since those are notified separately.
                if (objToValidate instanceof TransactionListener &&
                    !mTransListeners.contains(objToValidate))
                {
                    if (before)
                        ((TransactionListener)objToValidate).beforeRollback(tEvent);
                    else
                        ((TransactionListener)objToValidate).afterRollback(tEvent);
                 }
            }
        }
    }


    /**
     * Rolls back all changes since the last commit.
     * That is, all new objects (not yet inserted into the database) are
     * destroyed, all deleted objects are returned to the current persistent
     * state.
     */
    public synchronized void rollback()   // app code calls this
    {
        // Order: beforeRollback for validation-only listeners, then for transaction listeners in
        // two passes, then the physical rollback and closing of lock statements, then the
        // after-notifications. An exception from any beforeRollback is not caught and stops before
        // the database rollback.
        TransactionEvent tEvent = new TransactionEvent(this, this);

        rollbackValidationListeners(tEvent, true);

        TransactionListener[] tempListArray;
        // First we need to call beforeRollback in all TransactionListeners
        // Do it in two passes, first for transient one and then for non-transient like
        // the ViewObjectImpl
        synchronized (mTransListeners)
        {
           tempListArray = (TransactionListener[]) mTransListeners.toArray(new
                TransactionListener[mTransListeners.size()]);
        }

        boolean transientList = true;
        do
        {
           for (int i = 0; i < tempListArray.length; i++)
           {
              if (tempListArray[i].isTransientTransactionListener() ==
                  transientList)
                    tempListArray[i].beforeRollback(tEvent);
           }
           transientList = !transientList;
        }
        while (transientList);

        // doRollback marks the transaction clean and moves it to ENDTRANSACTION even without a
        // handler.
        doRollback();
        closeLockStatements();

        // Now, let's call afterRollback on each TransactionListener,
        // Two passes, one for transient transaction listeners, non-transient
        // (like view objects.
        ArrayList myex = new ArrayList();
        // Exceptions from the after-notification of validation-only listeners are not collected.
        // They propagate and skip the remaining steps.
        rollbackValidationListeners(tEvent, false);

        synchronized (mTransListeners)
        {
           tempListArray = (TransactionListener[]) mTransListeners.toArray(new
                TransactionListener[mTransListeners.size()]);
        }
        transientList = true;
        do
        {
           for (int i = 0; i < tempListArray.length; i++)
           {
              if (tempListArray[i].isTransientTransactionListener() == transientList)
              {
                 try
                 {
                    tempListArray[i].afterRollback(tEvent);
                 }
                 catch (JboException e)
                 {
                    myex.add(e);
                 }
              }
           }
           transientList = !transientList;
        }
        while (transientList);

        // Transient listeners and the validation map are cleared before AfterRollbackException is
        // thrown. After commit, by contrast, afterCommit failures skip the cleanup.
        removeTransientTransactionListeners();

        removeTransientTransactionPostListeners();

        // A fresh map replaces the old one, so code iterating a clone of the old map is
        // unaffected.
        mValidationListeners = new HashMap();

        if (myex.size() != 0)
        {
            Exception[] exs = (Exception[]) myex.toArray(new Exception[myex.size()]);
            throw new AfterRollbackException(exs);
        }

        boolean clearCache = isClearCacheOnRollback();
        if (clearCache)
            clearECacheWithCheck(null, false, true);

        fireTransactionStateEvent(0 /* rollback */, clearCache);
        transitionToState(mLockingMode != 2 /* optimistic */
                          ? STATE_INTRANSACTION : STATE_ACTIVE);
    }

    /**
     * Adds a transaction listener to the list of objects being informed
     * about TransactionEvents.
     */
    public void addTransactionListener(TransactionListener tl)
    {
        synchronized(mTransListeners)
        {
           // A listener already in the list is not added again. A transient listener marks the
           // transaction dirty, and the transient counter clears that flag when removals bring it
           // to 0.
           if (!mTransListeners.contains(tl))
              mTransListeners.add(tl);
           if (tl.isTransientTransactionListener()) {
               mIsDirty = true;
               mNumTransientTransListeners++;
           }
        }
    }

    public void addTransactionListenerNoCheck(TransactionListener tl)
    {
       // There is no duplicate check and no lock here. The caller must know the listener is not
       // yet registered.
       mTransListeners.add(tl);
       if (tl.isTransientTransactionListener()) {
           mIsDirty = true;
           mNumTransientTransListeners++;
       }
    }


    /**
     * Removes a transaction listener from the list.
     */
    public void removeTransactionListener(TransactionListener tl)
    {

      // Not synchronized: commit and rollback are synchronized and
      // afterCommit processing calls this method.
    if (mTransListeners.remove(tl))
    {
      // The counter and dirty flag change, and afterRemove is called, only when the listener was
      // actually in the list.
      if (tl.isTransientTransactionListener())
      {
        Diagnostic.ASSERT(mNumTransientTransListeners>0, "Num transient transaction listeners is about to go negative");
        mNumTransientTransListeners--;
        if (mNumTransientTransListeners == 0)
          mIsDirty = false;
      }
      tl.afterRemove(new TransactionEvent(this, this));
    }
  }

    /**
     * Adds a transaction post listener to the list of objects to be
     * called as part of commit().
     */
    public void addTransactionPostListener(TransactionPostListener tl)
    {
        synchronized(mTransPostListeners)
        {
           if (!mTransPostListeners.contains(tl))
           {
               mTransPostListeners.add(tl);
               if (tl.isTransientTransactionPostListener())
               {
                  // A newly registered transient post listener is marked not yet posted. It gets a
                  // post handle unless it already has one.
                  tl.setPostedToDB(false);
                  setNextTransactionPostHandle(tl);
               }
           }
        }
    }

    public void addTransactionPostListenerNoCheck(TransactionPostListener tl)
    {
       mTransPostListeners.add(tl);
       if (tl.isTransientTransactionPostListener())
       {
          tl.setPostedToDB(false);
          setNextTransactionPostHandle(tl);
       }
    }

    void setNextTransactionPostHandle(TransactionPostListener tl) {
        // -1 means no handle. Handles start at 0 and only grow: the first three transient
        // listeners get 0, 1 and 2. A removed listener gets a fresh number when added again.
        if (tl.getTransPostHandle() == -1)
        {
            tl.setTransPostHandle(mTransPostHdl);
            mTransPostListenerHash.put(new Integer(mTransPostHdl), tl);
            mTransPostHdl++;
        }
    }

    /**
     * Removes a TransactionPostListener from the list of objects
     * to be called as part of commit().
     */
    public void removeTransactionPostListener(TransactionPostListener tl)
    {
      // Transient listeners leave the handle map even when they are not found in the list.
      int index = mTransPostListeners.indexOf(tl);
      if (index >= 0) {
        if (tl.isTransientTransactionPostListener())
        {
          mTransPostListenerHash.remove(new Integer(tl.getTransPostHandle()));
        }
        mTransPostListeners.remove(index);
      }
      else
      {
        if (tl.isTransientTransactionPostListener())
        {
            mTransPostListenerHash.remove(new Integer(tl.getTransPostHandle()));
        }
        else if (tl.isTransientTransactionPostListener())
        {
            if (Diagnostic.isOn())
                Diagnostic.println("### removeTransactionPostListener, "+tl.getClass().getName()+
                                   " -- not found ###");
        }
      }
      // The handle is reset in all cases, so re-registration assigns a new one.
      tl.setTransPostHandle(-1);
    }

    /**
     * Posts all changed objects to the database, but doesn't commit.
     *
     */
    public synchronized void postChanges()
    {
        postChanges(new TransactionEvent(this, this));
    }

    Entity getTransPostListener (int key)
    {
        // Returns null for unknown handles and for listeners that are not entities.
        Object rc = mTransPostListenerHash.get(new Integer(key));
        if (rc instanceof Entity)
            return (Entity) rc;
        else
            return null;
    }

    boolean getBatchModeForEntity(EntityDefImpl entDef)
    {
        /* mBatchStmtOwners may be null         */
        boolean rc = false;
        // A null list means no entity has batch mode on.
        if (mBatchStmtOwners != null)
            rc = mBatchStmtOwners.contains(entDef.getFullName());
        return rc;
    }

    /* Set the Batch mode  ON/Off for a given entity def
     * This is to be called only from functions in the EntityDefImpl class
     */
    public void setBatchModeForEntity(EntityDefImpl entDef, boolean onOff)
    {
            // The owner list is created only when enabling. Disabling before any entity enabled
            // batch mode does nothing.
            if (mBatchStmtOwners == null && onOff == true)
            {
                mBatchStmtOwners = new ArrayList(10);
            }

            if (mBatchStmtOwners != null)
            {

                String entityDefName = entDef.getFullName();

                if (onOff)
                {
                    // make sure no refresh on insert or update keys
                    if (entDef.getRetrievedOnInsertPrimaryKeys().length > 0
                        || entDef.getRetrievedOnUpdatePrimaryKeys().length > 0)
                    {
                        Diagnostic.println("*** WARNING : BatchMode cannot be set as a " +
                            "primary key attribute has Refresh-On-Insert or update " +
                            "property.");
                        Diagnostic.println("*** Entity definition name :" +
                                           entDef.getName());
                        // Enabling is refused for entities whose primary key attributes are
                        // refreshed on insert or update.
                        throw new InvalidOperException(CSMessageBundle.class, "25049",
                            new Object[] {entDef.getName()});
                    }
                }

                // Owners are kept by full entity definition name, the same key used in mRowCache,
                // and each appears at most once.
                if ((mBatchStmtOwners.indexOf(entityDefName)) >  -1)
                {
                    if (onOff == false)
                    {
                        // exists in BatchList but has to be removed
                        mBatchStmtOwners.remove(entityDefName);
                        ((EntityCache) mRowCache.get(entityDefName)).
                            mBatchMode = false;
                    }
                    else
                    {
                        ((EntityCache) mRowCache.get(entityDefName)).
                            mBatchMode = true;
                    }
                }
                else
                {
                    if (onOff)
                    {
                        // must  be added to the list.
                        mBatchStmtOwners.add(entityDefName);
                        // findEntityCache creates the cache when needed, so a newly enabled entity
                        // always has one to flag.
                        EntityCache eCache = this.findEntityCache(entDef);

                        eCache.mBatchMode = true;
                    }
                }
            }
    }


    protected void postChanges (TransactionEvent tEvent) {

        final int N = mTransPostListeners.size();
        // Without post listeners nothing happens, not even the move to INTRANSACTION.
        if (N == 0)
            return;

        transitionToState(STATE_INTRANSACTION);

        // A copy, so listeners removing themselves while posting do not shift the iteration.
        ArrayList listeners= (ArrayList)mTransPostListeners.clone();

        // if even there are batch owners in the list...
        ArrayList batchStmtCaches  = null;

        int batchStmtOwnersSize = 0;

        if (mBatchStmtOwners != null)
            batchStmtOwnersSize = mBatchStmtOwners.size();

        if (batchStmtOwnersSize > 0)
        {
            // now create a list  of the cache objects that  have batch
            // statements and prepare them for doing the batch
            // this has to be here so that the entities that are marked for
            // batch are treated accordingly
            batchStmtCaches = new ArrayList(batchStmtOwnersSize);
        }

        // Batch caches follow the order of mBatchStmtOwners, which is the order in which entities
        // enabled batch mode. That order decides the statement order when the batches run.
        for (int i = 0; i < batchStmtOwnersSize; i++)
            batchStmtCaches.add(mRowCache.get(mBatchStmtOwners.get(i)));

         // defer all postChanges of entities to be batched
        int postChangesIteration = 0;
        // Batch-mode entities are prepared before any listener posts.
        if (batchStmtCaches != null)
        {
            for (postChangesIteration = 0; postChangesIteration < N; postChangesIteration++)
            {
                Object val = listeners.get(postChangesIteration);

                if (val instanceof EntityImpl)
                {
                    EntityImpl aEninv = (EntityImpl)val;
                    if (aEninv.getEntityCache().mBatchMode)
                        aEninv.prepareForBatch(null,
                                aEninv.getTransactionListenersList(),
                                tEvent);
                }
            }
        }
            //
            // iterate throught the TransactionPostListeners list and get the changes
        doPostTransactionListeners(tEvent,
                                   listeners,
                                   mTransPostListenerHash,
                                   batchStmtCaches, true, true);
    }

    private void rollbackToSavepoint()
    {
            // no savepoint to roll back to
            if (!mTmpSavepointExists)
                return;

            // The flag is cleared in finally. After a failed rollback the savepoint counts as gone
            // and is neither rolled back nor released again.
            try
            {
                getSQLBuilder().rollbackToSavepoint(mjdbcConnection, getSavepointId());
            }
            catch (SQLException e)
            {
                if (Diagnostic.isOn())
                {
                    Diagnostic.println("DBTransactionImpl.postChanges failed...");
                    Diagnostic.printStackTrace(e);
                }
                int errorCode = 7;

                throw new DMLException(errorCode, null, e);
            }
            finally
            {
                mTmpSavepointExists = false;
            }
    }

    private void releaseSavepoint()
    {
            // no savepoint to release
            if (!mTmpSavepointExists)
                return;

            // As with rollbackToSavepoint, the flag is cleared even when the release fails.
            try
            {
                getSQLBuilder().releaseSavepoint(mjdbcConnection, getSavepointId());
            }
            catch (SQLException e)
            {
                if (Diagnostic.isOn())
                {
                    Diagnostic.println("DBTransactionImpl.postChanges failed...");
                    Diagnostic.printStackTrace(e);
                }
                int errorCode = 8;

                throw new DMLException(errorCode, getSavepointId(), e);
            }
            finally
            {
                mTmpSavepointExists = false;
            }
    }
    /**
     * Called before posting changes, so they can be rolled back.
     *
     * Returns bool indicating whether savepoint was set or not.
     */
    private boolean  setSavepoint()
    {
            // do nothing if savepoint already set, or if no connection.
            if (mTmpSavepointExists || mjdbcConnection == null)
                return false;

            try
            {
                getSQLBuilder().setSavepoint(mjdbcConnection, getSavepointId());
                // The flag is set only after the builder succeeded, so a failure leaves no
                // savepoint recorded. The method returns true only when this call created the
                // savepoint.
                mTmpSavepointExists = true;
            }
            catch (SQLException e)
            {
                if (Diagnostic.isOn())
                {
                    Diagnostic.println("DBTransactionImpl.setSavepoint failed...");
                    Diagnostic.printStackTrace(e);
                }
                int errorCode = 6;

                throw new DMLException(errorCode, getSavepointId(), e);

            }
        return true;
    }

    // 1) loop through all transactionPostListeners, transient ones first.
    //    throw exception.
    // 2) Do Batch of all prepared statements
    // 3) reset batch variables in all EntityCaches
    // Do a save state if no savepoint has been taken at this point
    void doPostTransactionListeners (TransactionEvent tEvent,
                                     ArrayList  ppostListeners,
                                     HashMap postListenerHash,
                                     ArrayList batchStmtCaches, // should be synchronized
                                     boolean takeSavepoint, boolean wrapupPost)
    {
      // When an exception leaves the try, j is the index of the last listener touched. The catch
      // uses it as the number of earlier listeners whose post errors are handled, and as the
      // failing listener in abort mode.
      int j = 0;

      TransactionPostListener postListener = null;
      Object val = null;

      EntityCache[]    batchCacheInfo = null;
      boolean batchCacheValid = false;

      // Posting works on an array copy, so listeners that add or remove post listeners during
      // postChanges do not change this pass. ppostListeners itself is edited only in the wrap-up
      // step.
      TransactionPostListener[] listeners =
          (TransactionPostListener[]) ppostListeners.toArray
          ( new TransactionPostListener[ppostListeners.size()]);

      boolean setSP = false;
      try
      {
          // saveTmpPostState returns true when it set a new savepoint or took the snapshot. It
          // returns false in POST_ALL_NO_RESET_ON_EXCEPTION mode or when nothing new was saved. In
          // that case whoever saved the state owns rolling it back and releasing it.
          if (takeSavepoint) {
              setSP = saveTmpPostState();

              //
              // WARNING:  From here on,
              // all return statements MUST be within this try clause,
              // so that the savepoint gets released if it was created
              // here.
              //
          }
          try
          {
              postListener =  null;

              if (batchStmtCaches != null)
              {
                batchCacheInfo = (EntityCache[])batchStmtCaches.toArray(
                    new EntityCache[batchStmtCaches.size()]);
              }

              // Batching applies only when at least one entity cache has batch mode on. An empty
              // list behaves like no batching.
              if (batchCacheInfo != null && batchCacheInfo.length>0)
                batchCacheValid = true;



              // two passes over the listeners: transient ones first, then the rest.
              boolean transientPhase = true;
              // There are two phases: transient post listeners first, then the rest. After the
              // second phase the batched statements run and the loop ends.
              while (true)
              {
                  // Exceptions are collected per phase. A phase with any exception throws before
                  // the next phase or the batch execution starts.
                  ArrayList listExceps = null;
                  for (j=0; j < listeners.length; j++)
                  {

                      val = listeners[j];
                      postListener = (TransactionPostListener)val;
                      if ((postListener.isTransientTransactionPostListener() ==
                          transientPhase))
                      {

                      // In both POST_ALL modes, every listener of the phase is posted and each
                      // JboException is collected. In POST_ABORT_ON_FIRST_EXCEPTION the first
                      // exception leaves the loop at once.
                      if (mPostAll != POST_ABORT_ON_FIRST_EXCEPTION) {


                          try
                          {
                              // this is where the actual post happens
                              postListener.postChanges(tEvent);
                          }
                          catch (JboException e)
                          {
                              if (listExceps == null)
                                  listExceps = new ArrayList(5);
                              listExceps.add(e);
                              // Batch failures are tagged with the failing listener's post handle,
                              // and for rows with the row itself.
                              if (e instanceof BatchDMLException)
                              {
                                  DMLException dme = (DMLException)e;
                                  dme.setEntityRowHandle(postListener.getTransPostHandle());

                                  if (postListener instanceof Row)
                                      dme.setEntityRow((Row)postListener);


                              }
                              // Posting in this phase stops once the collected count equals the
                              // batch post exception threshold. With the default threshold 0 the
                              // check never matches, because the list already holds one exception
                              // here, so every listener is tried. With threshold 3, the third
                              // failure ends the phase.
                              if (listExceps.size() == getBatchPostExceptionThreshold())
                                  break;  // we're done with this loop
                          }
                      }

                      else
                      {

                        postListener.postChanges(tEvent);

                      }

                      }
                  }    // inner for loop

                  // Thrown after the phase, so the catch below still handles post errors and rolls
                  // back the savepoint.
                  if (listExceps != null)
                      throw new BatchDMLException(listExceps);

                  transientPhase = !transientPhase;

                  if (transientPhase)  // both passes done
                  {
                      if (batchCacheValid)
                      {
                          try
                          {

                              // batch get changes now!
                              ArrayList myex = new ArrayList();
                              ArrayList batchInfo;

                              // First do the deletes, then the inserts
                              // and then the updates...
                              for (int i = batchCacheInfo.length-1; i >= 0; i--)
                              {
                                  // Deletes run over the caches in reverse batch-owner order.
                                  // Inserts and updates below run in forward order, each cache's
                                  // inserts before its updates.
                                  if (batchCacheInfo[i].mDeleteStatement != null)
                                  {
                                      batchInfo = batchCacheInfo[i].doBatch(3 /* delete */, tEvent);
                                      if (batchInfo != null)
                                          myex.addAll(batchInfo);
                                  }
                              }
                              for (int i = 0; i < batchCacheInfo.length; i++)
                              {
                                  if (batchCacheInfo[i].mInsertStatement != null)
                                  {
                                      batchInfo = batchCacheInfo[i].doBatch(1 /* insert */, tEvent);
                                      if (batchInfo != null)
                                          myex.addAll(batchInfo);
                                  }
                                  if (batchCacheInfo[i].mUpdateStatement != null)
                                  {
                                      batchInfo = batchCacheInfo[i].doBatch(2 /* update */, tEvent);

                                      if (batchInfo != null)
                                          myex.addAll(batchInfo);
                                  }

                              }
                              if (myex.size() > 0)
                                throw new BatchDMLException(myex);

                          }
                          catch (Throwable t)
                          {
                              // this will make sure the batch values are
                              // reset on each EntityCache
                              // this may throw exceptions as well.
                              for (int i = 0; i < batchCacheInfo.length; i++)
                                  batchCacheInfo[i].resetBatchVariables();

                              // Batch variables are reset on every cache before the failure
                              // propagates, so no cache keeps pending batch rows.
                              // resetBatchVariables can itself throw and replace the original
                              // exception.
                              throw t;
                          }

                          // and finally, do a resetBatchVariables in all..
                          // after all of the entities have been batched
                          for (int i = 0; i < batchCacheInfo.length; i++)
                              batchCacheInfo[i].resetBatchVariables();

                          // for refresh after batch, call the doRefreshAfterBatch on
                          // all the entities that were defined for batch
                          for (j = 0; j < listeners.length; j++)
                          {

                              // Rows posted in batch mode are refreshed only after all batches ran
                              // without error.
                              val = listeners[j];

                              postListener = (TransactionPostListener)val;

                              if (val instanceof EntityImpl &&
                                  ((EntityImpl) val).getEntityCache().
                                  mBatchMode)
                              {
                                  ((EntityImpl)postListener).
                                      doRefreshAfterBatch(tEvent);
                              }
                          }

                      }    // batch cache

                      break;
                  }
              }   // outer loop

          }    // try

          catch (Throwable e)
          {
                // Checked throwables are wrapped so they can be rethrown as runtime exceptions.
                RuntimeException exp = e instanceof RuntimeException ?
                            (RuntimeException) e:new JboException(e);

               try
               {
                 // Unless the mode is POST_ALL_NO_RESET_ON_EXCEPTION, the entities before index j
                 // get handlePostChangesError. In abort mode a failure at listener 3 calls it on
                 // entities 0, 1 and 2, not on the failing one. After a collecting phase, j is
                 // where that phase stopped.
                 if (mPostAll != POST_ALL_NO_RESET_ON_EXCEPTION)
                 {
                     // let the entities before the failing listener
                     // handle the post error
                     int crntPostIndex = j;

                     for (int idx = 0; idx < crntPostIndex; idx++ )
                     {
                         postListener  = listeners[idx];

                         if (postListener  instanceof EntityImpl)
                         {
                            ((EntityImpl)postListener ).handlePostChangesError();
                         }
                     }
                 }

               }
               finally
               {
                   // This runs in finally so the savepoint created by this call is rolled back
                   // even if an error handler throws.
                   if (setSP)
                       rollbackToSavepoint();
               }

               // when not batching, we need to fill in which
               // entity row the exception came from.
               if (!(batchCacheValid) &&
                   mPostAll == POST_ABORT_ON_FIRST_EXCEPTION &&
                   (exp instanceof DMLException)
                   ) {

                 // Only in abort mode without batching is j the listener that threw, so only then
                 // is the row filled in. A row already set by the listener is kept.
                 DMLException dme = (DMLException)exp;

                 if (dme.getEntityRow()==null)
                 {
                   dme.setEntityRowHandle(listeners[j].getTransPostHandle());
                   if (listeners[j] instanceof Row)
                       dme.setEntityRow( (Row)listeners[j]);
                 }
               }

               throw exp;
           }

           // Wrap-up runs only after every phase succeeded. Its errors are collected per listener
           // so the remaining listeners are still wrapped up.
           ArrayList myex = new ArrayList();

           if (wrapupPost)
           {
               // do the following work for all rows in the list of listeners.
               for (j=0; j < listeners.length; j++)
               {
                   try
                   {
                     val = listeners[j];
                     postListener = (TransactionPostListener)val;

                     // Non-entity transient listeners are dropped here from the passed list and
                     // the handle map.
                     boolean removeFromList = postListener.isTransientTransactionPostListener();

                     if (val instanceof EntityImpl)
                     {
                         // A valid entity is handed to removeFromTransactionPostManager and its
                         // children are removed from the modified cache, so it is not removed
                         // again below. An invalid entity stays in the list. Either way its posted
                         // flag is reset.
                         removeFromList = ((EntityImpl)val).isValid();
                         if (removeFromList)
                         {
                            ((EntityImpl)val).removeFromTransactionPostManager();
                            ((EntityImpl)val).removeChildrenFromModifiedECache();
                            removeFromList = false;
                         }
                         ((EntityImpl) val).setPostedToDB(false);

                     }
                     else if (val instanceof ViewObjectImpl)
                         ((ViewObjectImpl)val).afterPost(tEvent);

                     if (removeFromList)
                     {
                       postListenerHash.remove(new Integer(postListener.getTransPostHandle()));
                       ppostListeners.remove(postListener);
                     }
                   }
                   catch (JboException e)
                   {

                     myex.add(e);
                   }
               }
           }
           // A wrap-up failure rolls back to the savepoint and reactivates the snapshot, where
           // those were saved. Then AfterPostException reports all collected errors.
           if (myex.size() != 0)
           {
               restoreTmpPostState();
               Exception[] exs = (Exception[]) myex.toArray(new Exception[myex.size()]);
               throw new AfterPostException(exs);
           }
       }
       finally
       {
            // free the savepoint before exiting
           if (setSP)
               clearTmpPostState();
       }
    }  // doPostTransactionListener

    private void removeTransientTransactionPostListeners()
    {
        synchronized(mTransPostListeners)
        {
           // The loop runs backwards so removing by index does not skip the next element.
           for (int i = mTransPostListeners.size()-1; i >= 0; i--) {

              TransactionPostListener tl = (TransactionPostListener) mTransPostListeners.get(i);


              if (tl.isTransientTransactionPostListener())
              {
                  // Entities go through removeFromTransactionPostManager instead of being removed
                  // here.
                  if (tl instanceof EntityImpl)
                  {
                      ((EntityImpl)tl).removeFromTransactionPostManager();
                  }
                  else
                  {

                      mTransPostListenerHash.remove(new
                          Integer(tl.getTransPostHandle()));
                      mTransPostListeners.remove(i);
                  }
              }
           }
        }
    }

    private void removeTransientTransactionListeners()
    {
      TransactionEvent tEvent = new TransactionEvent(this, this);

       synchronized(mTransListeners)
       {
          // The loop runs backwards for the same reason. afterRemove runs while the list lock is
          // held.
          for (int i = mTransListeners.size()-1; i >= 0; i--) {

             TransactionListener tl = (TransactionListener) mTransListeners.get(i);
             if (tl.isTransientTransactionListener())
             {
                  mTransListeners.remove(i);
                  Diagnostic.ASSERT(mNumTransientTransListeners>0, "Num transient transaction listeners is about to go negative");
                  mNumTransientTransListeners--;
                  if (mNumTransientTransListeners == 0)
                     mIsDirty = false;
                  tl.afterRemove(tEvent);
             }
           }
       }
    }

    /**
     * Create a new sql Statement.
     */
    public Statement createStatement(int prefetchSize) {
        int event = 0;
        if (InstrumentedEvent.isActive)
            event = InstrumentedEvent.startEvent(EventGroup.JDBC_CREATE_STATEMENT,
                "createStatement - prefetch size: "+prefetchSize);
        Statement stmt= null;
        try {
            stmt = mjdbcConnection.createStatement();
            if (JDBCInteract.mDoTrace)
                JDBCInteract.createStatement();
            // -1 leaves the driver's prefetch setting unchanged.
            if (prefetchSize != -1)
                mSQLBuilder.doStatementSetRowPrefetch(stmt, prefetchSize);
        } catch (SQLException e) {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("DBTransactionImpl.createStatement failed...");
                Diagnostic.printStackTrace(e);
            }
            throw new SQLStmtException(CSMessageBundle.class, "27124", "", e);
        }

        if (InstrumentedEvent.isActive)
            InstrumentedEvent.endEvent(event);

        return stmt;
    }


    public CallableStatement createCallableStatement(String sql, int prefetchSize)
    {
        int event = 0;
        if (InstrumentedEvent.isActive)
            event = InstrumentedEvent.startEvent(EventGroup.JDBC_CREATE_STATEMENT,
                "createCallableStatement - prefetch size: "+prefetchSize);

        CallableStatement st = null;

        try {
            st = mjdbcConnection.prepareCall(sql);
            if (JDBCInteract.mDoTrace)
                JDBCInteract.prepareCall(sql);
            if (prefetchSize != -1)
                mSQLBuilder.doStatementSetRowPrefetch(st, prefetchSize);

        } catch (SQLException e) {
            // Clean up!
            try {
                // A statement created before the failure is closed before the exception is thrown.
                // Close errors are ignored so the original error is the one reported.
                if (st != null) {
                    st.close();
                    if (JDBCInteract.mDoTrace)
                        JDBCInteract.closeStmt(st);
                }
            } catch (SQLException e1) {
                // ignore...
            }
            if (Diagnostic.isOn())
            {
                Diagnostic.println("DBTransactionImpl.createCallableStatement failed...");
                Diagnostic.printStackTrace(e);
            }
            throw new SQLStmtException(CSMessageBundle.class, "27123", sql, e);
        }

        if (InstrumentedEvent.isActive)
            InstrumentedEvent.endEvent(event);

        return st;
    }



    public PreparedStatement createPreparedStatement(String sql, int prefetchSize) {
        int event = 0;
        if (InstrumentedEvent.isActive)
            event = InstrumentedEvent.startEvent(EventGroup.JDBC_CREATE_STATEMENT,
                "createPreparedStatement - prefetch size: "+prefetchSize);

        PreparedStatement st = null;

        try {
            st = mjdbcConnection.prepareStatement(sql);

            if (JDBCInteract.mDoTrace)
                JDBCInteract.prepareStatement(sql);

            mSQLBuilder.doStatementSetRowPrefetch(st, prefetchSize);

        } catch (SQLException e) {
            // Clean up!
            try {
                if (st!= null) {
                    st.close();
                    if (JDBCInteract.mDoTrace)
                        JDBCInteract.closeStmt(st);
                }
            } catch (SQLException e1) {
                // ignore
            }
            if (Diagnostic.isOn())
            {
                Diagnostic.println("DBTransactionImpl.createPreparedStatement failed...");
                Diagnostic.printStackTrace(e);
            }
            throw new SQLStmtException(CSMessageBundle.class, "27122", sql, e);
        }
        if (InstrumentedEvent.isActive)
            InstrumentedEvent.endEvent(event);
        return st;
    }

    /**
     * INTERNAL:
     * Executes a raw jdbc command.jdbcCommand is any string allowed by the underlying database (commit, rollback,
     * delete, insert, update, etc.). resultSet's are not returned.
     *
     * @param jdbcCommand the string to execute against the database.
     * @return The number of rows affected.
     */
    public int executeCommand(String jdbcCommand) {

        int event = 0;
        if (InstrumentedEvent.isActive)
            event = InstrumentedEvent.startEvent(
                EventGroup.JDBC_EXECUTE,"Raw JDBC execute: '"+jdbcCommand+"'");

        Statement stmt= null;
        int result = -1;


        // Null and empty commands are rejected. The return value is the update count from
        // executeUpdate.
        if (jdbcCommand == null || jdbcCommand.length() == 0)
            throw new InvalidParamException(MTH_executeCommand, "command",
                                            null, "null command not allowed");

        stmt = createStatement(1);

        if (JDBCInteract.mDoTrace)
            JDBCInteract.createStatement();

        getSQLBuilder().doStatementSetBindingStyleDefault(stmt);

        try {
            result = stmt.executeUpdate(jdbcCommand);

            if (JDBCInteract.mDoTrace)
                JDBCInteract.executeUpdate(stmt, jdbcCommand);

            stmt.close();

            if (JDBCInteract.mDoTrace)
                JDBCInteract.closeStmt(stmt);

        } catch (SQLException e) {

            // Clean up!
            try {
                if (stmt != null)
                {
                    stmt.close();
                    if (JDBCInteract.mDoTrace)
                        JDBCInteract.closeStmt(stmt);
                }
            } catch (SQLException e1) {
                // ignore
            }
            if (Diagnostic.isOn())
            {
                Diagnostic.println("DBTransactionImpl.executeCommand failed...");
                Diagnostic.printStackTrace(e);
            }
            throw new SQLStmtException(CSMessageBundle.class, "27121", jdbcCommand, e);
        }
        stmt = null;
        if (InstrumentedEvent.isActive)
            InstrumentedEvent.endEvent(event);
        return result;
    }

    /**
     * INTERNAL:
     * Executes the arbitrary query and returns a string showing ...
     *
     * @param query the string query to execute against the database.
     * @return a String showing any desired output and returned recordset.
     */
    public String dumpQueryResult(String query, String dumpClass,
                                  String[] args) {

        ResultSet rs = null;
        String s = "";

        // set a default QueryDump object when not already set
        if (dumpClass == null || dumpClass.length() == 0)
            dumpClass = "oracle.jbo.server.QueryDumpTab";

        QueryDump dump = null;

        // Create a QueryDump object to use
        try {
            dump = (QueryDump) JBOClass.forName(dumpClass).newInstance();
            s = dump.initialize(query, args);
            // A non-null result from initialize is returned as is, and the query is never run. Any
            // failure to load or initialize the dump class is reported as a statement error for
            // the query.
            if (s != null)
                return s;
        } catch (Exception e) {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("DBTransactionImpl.dumpQueryResult failed...");
                Diagnostic.printStackTrace(e);
            }
            throw new SQLStmtException(CSMessageBundle.class, "27120", query, e);
        }


        Statement stmt = null;

        if (query == null || query.length() == 0)
            throw new InvalidParamException(MTH_dumpQueryResult, "query", null,
                                            "null query not allowed");

        stmt = createStatement(10);

        getSQLBuilder().doStatementSetBindingStyleDefault(stmt);

        try {

            rs = stmt.executeQuery(query);
            s = dump.dumpQueryResult(rs, args);
            rs.close(); rs = null;
            stmt.close(); stmt = null;

        } catch (Exception e) {
            try {
                if (rs != null)
                    rs.close();
                if (stmt != null)
                    stmt.close();
            } catch (SQLException e1) {
                // ignore
            }
            if (Diagnostic.isOn())
            {
                Diagnostic.println("DBTransactionImpl.dumpQueryResult failed...");
                Diagnostic.printStackTrace(e);
            }
            throw new SQLStmtException(CSMessageBundle.class, "27120", query, e);
        }
        return s;
    }

    /**
     * get transaction locking mode
     */
    public int getLockingMode() {
        return mLockingMode;
    }

    /**
     * set transaction locking mode: pessimistic (1, default), optimistic (2), none (0).
     */
    public void setLockingMode(int mode) {
        if (!(mode == 1
              || mode == 2
              || mode == 0))
            throw new IllegalArgumentException();
        mLockingMode = mode;
    }

    /**
     * get instance mapped to this cache
     */
    EntityCache findEntityCache(EntityDefImpl entityDef) {

        String fullName = entityDef.getFullName();

        // Search cache for an entity object of the given type
        EntityCache cache = (EntityCache) mRowCache.get(fullName);
        // There is one cache per entity definition, keyed by full name and created on first use.
        // init runs before the cache is stored, so a failing init leaves nothing in the map.
        if (cache == null) {
            try {
                cache = (EntityCache) entityDef.getCollClass().newInstance();
            } catch (Exception e)  {
                CustomClassNotFoundException cnfe = new CustomClassNotFoundException(entityDef.getCollClass().getName(), e);
                throw cnfe;
            }

            cache.init(this, entityDef);
            mRowCache.put(fullName, cache);
        }

        return cache;
    }

    /**
     * clear cache for given entity type
     */
    void clearECacheWithCheck(String entityName, boolean checkModified, boolean clearVOCaches)
    {
        // A null or empty name clears every cache, recursing per key with the same flags.
        if (entityName == null || entityName.length() == 0)
        {
            Iterator i = mRowCache.keySet().iterator();
            while (i.hasNext())
            {
                String key = (String)i.next();
                if (key != null)
                    clearECacheWithCheck(key, checkModified, clearVOCaches);
            }
        }
        else
        {
            EntityCache cache = (EntityCache) mRowCache.get(entityName);
            if (checkModified)
            {
                if (cache != null && cache.getModifiedRows() != null &&
                    cache.getModifiedRows().size() > 0)
                {
                    // Unless is323Compatible() is true, a cache with modified rows causes an
                    // exception. Otherwise the whole transaction is rolled back first, not only
                    // this entity's changes.
                    if (!MetaObjectManager.getSingleton().is323Compatible())
                    {
                        throw new InvalidOperException(CSMessageBundle.class, "25303", new Object[] {entityName});
                    } else  {
                         // automatically do the rollback
                        rollback();
                    }
                }
            }
            if (cache != null) {
                clearEntityCacheInternal(cache, true, clearVOCaches);
            }
        }
    }


    /**
     * Clears the in-memory version of all data committed.
     * A pending transaction is not cleared.
     *
     * Does not clear view caches.
     */
    void clearEntityCachesForResetState() {
        Iterator i = mRowCache.values().iterator();
        while (i.hasNext())
        {
            // No modified-row check and no view cache clearing happen here.
            clearEntityCacheInternal((EntityCache)i.next(), false, false);
        }
    }


    /**
     * common code for clear server data caches from the given entity cache
     * object.
     *
     * @param clearViews clear view caches related to this entity def
     * @param clearVOCaches clear view object caches
     */
    private void clearEntityCacheInternal(EntityCache cache, boolean clearViews, boolean clearVOCaches)
    {
        if (cache != null) {
            String entityNameStr = cache.getEntityDef().getFullName();
            if (Diagnostic.isOn())
                Diagnostic.println("Clearing EO cache for "+entityNameStr);

            // View object caches for the entity are cleared before the entity cache itself.
            // Without an application module, only the entity cache is cleared.
            if (clearViews)
            {
                ApplicationModuleImpl am = getTxnApplicationModuleImpl();
                if (am != null)
                    am.doClearVOCaches(entityNameStr, true, clearVOCaches);  /* clear server view objects if possible */
            }
            cache.clearCache();
        }
    }

    /**
     * clear cache for given entity type
     */
    public void clearEntityCache(String entityName)
    {
        // This public entry checks for modified rows and does not clear view object caches.
        clearECacheWithCheck(entityName, true, false);
    }

    /**
     * add a driver to jdbc.drivers
     */
    private void addDriver(String driver)
    {
        if (Diagnostic.isOn())
            Diagnostic.println("addDriver("+driver+")");

        try
        {
            Properties sysProp = System.getProperties();

            String curDrivers = sysProp.getProperty("jdbc.drivers");

            // jdbc.drivers entries are separated by colons. The driver is appended only when its
            // name does not already occur in the current value. Failures to set the property are
            // ignored, but failing to load the class throws.
            String sep = (curDrivers == null ? "" : curDrivers+":");

            // just avoiding duplicates.
            if (sep.indexOf(driver) < 0)
            {
                if (Diagnostic.isOn())
                    Diagnostic.println("*** adding JDBC driver: "+driver);
                sysProp.put("jdbc.drivers", sep+driver);
            }
        }
        catch (Exception e)
        {
            // ignored: setting the property is not critical
        }

        try
        {
            JBOClass.forName(driver);
            if (Diagnostic.isOn())
                Diagnostic.println("Successfully loaded JDBC driver class "+driver);
        }
        catch (ClassNotFoundException e)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("DBTransactionImpl.addDriver failed...");
                Diagnostic.printStackTrace(e);
            }
            throw new DMLException(CSMessageBundle.class, "26060", null, e);
        }
    }


    /**
     * Adds a Transaction object from the viewobject or entity objects
     * to the list for transaction validations on commit or save.
     * This method is used by the framework to do object
     * validation during the commit phase of the transaction event.
     */
    public void addToValidationListeners(ValidationListener tro)
    {
        // The map serves as a set: each listener is both key and value, so adding one twice keeps
        // one entry.
        mValidationListeners.put(tro, tro);
    }

    /**
     * Removes a listener once it is valid.
     */
    void removeFromValidationListeners(ValidationListener tro)
    {
        mValidationListeners.remove(tro);
    }

    /**
     * Validates all registered validation listeners, removing those that
     * become valid. In bundled exception mode the exceptions are collected
     * and thrown together.
     */
    public synchronized void validate()
    {
        // A clone is iterated because valid listeners are removed from the map inside the loop.
        Iterator vlist = ((HashMap) mValidationListeners.clone()).values().iterator();

        if (!mDeferValidation)
        {
            boolean removeItem;
            while (vlist.hasNext())
            {
                ValidationListener vr = (ValidationListener) vlist.next();
                // Outside bundled mode, the first exception propagates and the remaining listeners
                // are not validated in this call.
                vr.validate();

                removeItem = vr.isValid();

                if (removeItem) {
                    removeFromValidationListeners(vr);
                 }
            }

        }
        else
        {

            ArrayList myex = null;
            boolean removeItem;
            while (vlist.hasNext())
            {
                ValidationListener vr = (ValidationListener) vlist.next();

                try
                {
                    vr.validate();

                    removeItem = vr.isValid();

                    if (removeItem)
                    {
                        removeFromValidationListeners(vr);
                    }
                }
                catch (JboException e)
                {
                   if (myex == null)
                       myex = new ArrayList();

                   myex.add(e);
                }
            }

            // in bundled exception mode, throw the list of exceptions
            if (myex != null)
            {
                // In bundled mode every listener is validated and all exceptions are reported
                // together. Listeners that threw stay registered.
                throw new TxnValException(myex);

            }
        }
    }


    /**
     * Limits the number of validation iterations per post iteration
     * during commit (default 10); values below 1 are set to 1.
     * If validation listeners remain after that many iterations the commit
     * is aborted.
     */
    public void setValidationThreshold(int numberIterations)
    {
        mValidationThreshold = numberIterations > 0 ? numberIterations : 1;
    }

    boolean  applyValidationThreshold()
    {
        return mApplyValidationThreshold;
    }

    public int getValidationThreshold()
    {
        return mValidationThreshold;
    }




    /**
     * set the limit used to break out of infinite post loops
     * Default = 10
     * Also useful to adjust it upwards in a BundledException Mode scenario
     * where you have reason to expect a high number of errors to report
     * back to the user.
     * @param postThreshold values below 1 are set to 1
     */
    public void setPostThreshold (int postThreshold)
    {
        mPostThreshold = postThreshold > 0 ? postThreshold : 1;
    }

    /**
     * get threshold for post
     */
    public int getPostThreshold() {
        return mPostThreshold;
    }

    /**
     * when the number of collected post exceptions reaches this number, posting of the remaining listeners is stopped.
     */
    public int getBatchPostExceptionThreshold()
    {
       return mBatchPostThreshold;
    }

    /**
     * set the posting exception threshold
     */
    public void setBatchPostExceptionThreshold(int batchPostExceptionThresholdCount)
    {
       // Negative values become 0, which never cuts posting short.
       mBatchPostThreshold =
           batchPostExceptionThresholdCount > 0 ? batchPostExceptionThresholdCount : 0;
    }

    private boolean hasTransientTransactionPostListeners() {
        for (int i = 0; i < mTransPostListeners.size(); i++)
        {
            if (((TransactionPostListener)mTransPostListeners.get(i)).isTransientTransactionPostListener())
                return true;
        }
        return false;
    }


    boolean hasObjectsToPost()
    {
        // Non-transient post listeners do not count, so the commit loop ends once only those
        // remain.
        return (hasTransientTransactionPostListeners() ||
                mValidationListeners.size() > 0);
    }

   /**
    * set to true when the transaction is dirty...
    */
    public boolean isDirty()
    {
      return mIsDirty;
    }

    /**
     * Dumps the current state of the entity caches to the given writer object.
     * @param writer A Writer object to dump the data to
     */
    public void dumpEntityCaches(Writer writer) {
        Iterator i = mRowCache.values().iterator();
        while (i.hasNext())
        {
            ((EntityCache)i.next()).dump(writer);
        }
    }

    /**
     * Closes a single statement and frees the cursor for reuse
     * by another statement if need be.
     */
    void closeStatement(PreparedStatement st, boolean removeAbort) {

        // (st could be null if get an SQLExc creating the st)
        if (st == null)
            return;

        // The statement leaves its tracking list before close, so the cursor count drops even when
        // close fails.
        if (removeAbort)
            removeStatement(st, isSingleUseStatement(st));

        try {
            st.close();
            if (JDBCInteract.mDoTrace)
                JDBCInteract.closeStmt(st);
        } catch (SQLException e) {
            // errors from dead or closed connections are ignored here,
            // as an exception was already thrown for the prior operation.
            if (!SQLSTATE_72000.equals(e.getSQLState()) && e.getErrorCode() !=ERRORCODE_17002 )
            {
                if (Diagnostic.isOn())
                {
                    Diagnostic.println("DBTransactionImpl.closeStatement failed...");
                    Diagnostic.printStackTrace(e);
                }
                throw new DMLException(CSMessageBundle.class, "26064", null, e);
            }
        }

    }


    /**
     * Create a statement to be retrieved by a PreparedStatement and reuse.
     * @param stmt
     * @param prefetchSize
     * @return a database specific PreparedStatement object
     */
    PreparedStatement createReUsePreparedStatement(String stmt, int prefetchSize) {

        PreparedStatement ps = createPreparedStatement(stmt,
                                                       prefetchSize);

        boolean abortStmt = false;
        // Every tracked statement, single or multi use, counts as an open cursor. Ten cursors
        // below mMaxCursors are held back. With the default of 50, creating a statement once 40
        // are tracked first closes freed statements.
        int cursorsInUse = mMultiUseStmts.size()
            + mSingleUseStmts.size();

        // this *might* make us exceed the limit
        if (cursorsInUse + 1 > mMaxCursors - 10) // reserve 10...to be safe
        {
            if (Diagnostic.isOn())
                Diagnostic.println("Number of cursor available: "+
                                   (mMaxCursors - cursorsInUse));

            closeFreedStatements();

            if (Diagnostic.isOn())
                Diagnostic.println("Number of cursor available: "+
                                   (mMaxCursors - cursorsInUse));

        }

        // With a limit of 50: 39 tracked gives 40, which is not above 40, so the statement is
        // multi use. 40 tracked gives 41, and the statement is registered single use.
        cursorsInUse++;  // taking one now.

        // if we're still too close for comfort,
        // register the statement as single use.
        if (cursorsInUse > mMaxCursors -10)
        {
            abortStmt = true;
        }
        addStatement(ps, abortStmt);
        return ps;
    }

    boolean isSingleUseStatement(PreparedStatement stmt) {
        // Anything not in the multi-use list counts as single use, including statements never
        // registered.
        return (! mMultiUseStmts.contains(stmt));
    }

    void removeStatement(PreparedStatement stmt, boolean removeAbort) {
        if (removeAbort)
            mSingleUseStmts.remove(stmt);
        else
            mMultiUseStmts.remove(stmt);
    }

    void addStatement(PreparedStatement stmt, boolean abort) {
        if (abort)
            mSingleUseStmts.add(stmt);
        else
            mMultiUseStmts.add(stmt);
    }

    private void closeFreedStatements() {

        if (Diagnostic.isOn())
            Diagnostic.println("Closing freed statements...");

        // Entity caches come first, then view objects registered as non-transient transaction
        // listeners. View objects not registered as listeners are not reached.
        Iterator i = mRowCache.values().iterator();
        while (i.hasNext())
            ((EntityCache)i.next()).closeStatements();

        // then, any VO's.
        TransactionListener[] tempListArray;
        synchronized (mTransListeners)
        {
           tempListArray = (TransactionListener[]) mTransListeners.toArray(new
                TransactionListener[mTransListeners.size()]);
        }

        for (int t = 0; t < tempListArray.length; t++)
          if (! tempListArray[t].isTransientTransactionListener())
           {
              if (tempListArray[t] instanceof ViewObjectImpl)
                ((ViewObjectImpl)tempListArray[t]).closeFreedStatements();
           }
    }

    /**
     * Closes the statements of all entity caches and of the
     * non-transient view objects.
     */
    private void closeStatements() {

        Iterator i = mRowCache.values().iterator();
        while (i.hasNext())
            ((EntityCache)i.next()).closeStatements();

        // then, the vo's
        TransactionListener[] tempListArray;
        synchronized (mTransListeners)
        {
           tempListArray = (TransactionListener[]) mTransListeners.toArray(new
                TransactionListener[mTransListeners.size()]);
        }

        for (int t = 0; t < tempListArray.length; t++)
          if (! tempListArray[t].isTransientTransactionListener())
           {
              if (tempListArray[t] instanceof ViewObjectImpl)
                ((ViewObjectImpl)tempListArray[t]).closeStatements();
           }
    }

    /**
     * output print statement to a writer stream detailing cursor usage
     */
    public void showCursorUsage(Writer writer)
    {
        PrintWriter p = new PrintWriter(writer, true);
        p.println("Number of max cursors: "+ mMaxCursors);
        int numCurs = mMultiUseStmts.size()
            + mSingleUseStmts.size();
        p.println("Number of open cursors: "+ numCurs);


            // collect the entity definitions used by the view objects
            ViewObject[] nListArray = mCallback.getViewObjects();
            // This requires an attached application module. Only entity caches used by the
            // module's view objects are listed, each once, and every view object must be a
            // ViewObjectImpl.
            ArrayList allowedTypesList = new ArrayList();
            int t;

            for (t = 0; t < nListArray.length; t++)
            {

              // add each entity dependency to the list (as long as not
              // already in the list)
              ViewObjectImpl aViewDef = (ViewObjectImpl)nListArray[t];

              EntityDefImpl[] vEntityDefs = aViewDef.getViewDef().getEntityDefs();
              for (int j = 0; j < vEntityDefs.length; j++)
                if (!allowedTypesList.contains(vEntityDefs[j]) )
                  allowedTypesList.add(vEntityDefs[j]);
            }

            for (t = 0; t < allowedTypesList.size(); t++)
            {
                EntityDefImpl aEntity = ((EntityDefImpl) allowedTypesList.get(t));
                String fullName = aEntity.getFullName();
                // Grab the EO Cache based on the entity full name
                EntityCache eCache = (EntityCache)mRowCache.get(fullName);
                if (eCache!=null) {
                    p.println("+++++ "+fullName+" +++++");
                    eCache.showCursorUsage(writer);
                }
            }

    }

    /**
     * physically commit the changes to the database
     */
    protected void doCommit()
    {
        // Without a handler nothing is sent to the database, yet the transaction is still marked
        // clean and ended.
        if (mTxnHandler != null)
            mTxnHandler.handleCommit(mjdbcConnection, false) ;

        mIsDirty = false;

        transitionToState(STATE_ENDTRANSACTION);
    }

    /**
     * physically rollback the changes from the database
     */
    protected void doRollback()
    {
        if (mTxnHandler != null)
            mTxnHandler.handleRollback(mjdbcConnection, false);

        mIsDirty = false;

        transitionToState(STATE_ENDTRANSACTION);
    }


    /**
     * @see oracle.jbo.DBTransaction#connect
     * Always throws AlreadyConnectedException.
     */
    public void connect(Connection conn) {
        // Every connect and connectToDataSource variant in this class throws
        // AlreadyConnectedException, whatever the arguments.
        throw new AlreadyConnectedException();
    }

    /**
     * @see oracle.jbo.DBTransaction#connect
     */
    public void connect(String jdbcURL) {
        throw new AlreadyConnectedException();
    }

    /**
     * @see oracle.jbo.DBTransaction#connect
     */
    public void connect(String jdbcURL, Properties info) {
        throw new AlreadyConnectedException();
    }


    public void connect(String jdbcURL, String jdbcUser, String jdbcPassword) {
        throw new AlreadyConnectedException();
    }

    public void connectToDataSource(String username, String password, String servername, String sid) {
        throw new AlreadyConnectedException();
    }

    public void connectToDataSource(String username, String password, String servername, String sid, String thinDataSourceClass, String nPool) {
        throw new AlreadyConnectedException();
    }


    public void connectToDataSource(DataSource ds, boolean forPersistance) {
        throw new AlreadyConnectedException();
    }

    public void connectToDataSource(DataSource ds, String jdbcURL, String jdbcUser,boolean forPersistance) {
        throw new AlreadyConnectedException();
    }

    public void connectToDataSource(Hashtable envStash, String datasource_name,String user_name, String password,boolean forPersistance) {
        throw new AlreadyConnectedException();
    }

    public void connectToDataSource(Hashtable envStash, String dataSourceName,boolean forPersistance) {
        throw new AlreadyConnectedException();
    }

    void refreshConnectionMetadata()
    {
        if(mjdbcConnection != null)
        {
            String dsName = null;
            // A DataSource is identified only by the text of its hash code.
            if (mConnectionCredentials.mDataSource != null)
                dsName = String.valueOf(mConnectionCredentials.mDataSource.hashCode());
            String jdbcUser = mConnectionCredentials.mjdbcUser;
            // Without an explicit user, the "user" entry of the connection properties is used.
            if (jdbcUser == null || jdbcUser.length() <= 0)
                if (mConnectionCredentials.mjdbcInfo != null)
                    jdbcUser = (String)mConnectionCredentials.mjdbcInfo.get("user");
            mjdbcConnectionMetadata =  new ConnectionMetadata (jdbcUser,
                                                               mConnectionCredentials.mjdbcURL,
                                                               dsName);
        }
        else
            mjdbcConnectionMetadata = null;
    }

    public ConnectionMetadata getConnectionMetadata()
    {
        return mjdbcConnectionMetadata;
    }

    public boolean isConnected() {
        // Unless the session's ENV_BC4J_CONNECT_FAILOVER value is the text "false", a connected
        // transaction probes its connection through the SQL builder and records the result in
        // mIsConnected. This needs an attached application module.
        boolean result = ((mjdbcConnection != null) && mIsConnected);
        if (result)
        {
            Hashtable env = getTxnApplicationModuleImpl().getSession().getEnvironment();
            Object propval = env.get(PropertyMetadata.ENV_BC4J_CONNECT_FAILOVER.pName);
            if ( ! "false".equals(propval))
            {
                // already assumed connected... so check if connection is still alive
                result = getSQLBuilder().isConnectionAlive(mjdbcConnection);
                mIsConnected = result;
            }
        }
        return result;
    }

    public void disconnect(boolean forget)
    {
        // With forget true, application module state is kept. Query collections are checked and
        // connection state is passivated before the connection closes.
        if (forget)
        {
            TransactionListener[] listeners;
            // first detach view object query collections
            synchronized (mTransListeners)
            {
               listeners = (TransactionListener[]) mTransListeners.toArray(new
                    TransactionListener[mTransListeners.size()]);
            }

            for (int i = 0; i < listeners.length; i++)
            {
              if (!listeners[i].isTransientTransactionListener())
              {
                if (listeners[i] instanceof ViewObjectImpl)
                {
                    Enumeration eqcs = ((ViewObjectImpl)listeners[i]).getAllCachedQueryCollections();
                    while (eqcs.hasMoreElements())
                    {
                      QueryCollection aMRCItem =
                          (QueryCollection) eqcs.nextElement();
                      // Only partially fetched collections with at least one row matter. They are
                      // detached when bit 1 of the disconnect level is set; otherwise the
                      // disconnect fails before the connection is closed.
                      if (!aMRCItem.isFetchComplete() &&
                          aMRCItem.getFetchedRowCount() > 0)
                      {
                        // Checking that this is explictly allowed if there
                        // is more than one row in the Query Collection
                        String thePropVal =
                            JboEnvUtil.getProperty(PropertyMetadata.
                                                   ENV_DISCONNECT_LEVEL.pName ,
                                                   PropertyMetadata.
                                                   ENV_DISCONNECT_LEVEL.
                                                   pDefault);
                        int disconnectLevel = (new Integer(thePropVal)).
                            intValue();
                        // disconnecting partially fetched collections must be
                        // enabled by the disconnect level, otherwise
                        // we have to throw the exception.
                        if ( (disconnectLevel & 1) > 0)
                          aMRCItem.disconnect();
                        else
                          throw new JboException(
                              CSMessageBundle.class, "25224",
                              null);
                      }
                    }
                }
              }
            }
            mCallback.passivateConnectionState(null);
            closeTransaction();
         }
        else
        {
          // Captured before closeTransaction. txnRemoved runs even if closing fails.
          ApplicationModuleImpl am = mCallback;
          try
          {
            closeTransaction();
          }
          finally
          {
            mCallback.txnRemoved(this);
          }
          int transactionState = getTransactionState();
          boolean recreatetxn = (transactionState == STATE_ACTIVE ||
                                 transactionState == STATE_INTRANSACTION);
          am.resetState( 0x10 |
                      (recreatetxn ? 1:0));
        }
    }

    public void reconnect()
    {
        // Nothing happens while the transaction is still marked connected.
        if (!mIsConnected)
        {
          if ( mjdbcConnection != null )
            disconnect(true);  // close, keeping state.

          // mCredentialsOK is set only after initTransaction opened a connection from credentials.
          if (!mConnectionCredentials.mCredentialsOK)
          {
            // made no connection to this transaction ever.
            throw new NotConnectedException();
          }

          if (!mCallback.isLoaded())
          {
            mCallback.resetState(18);
          }

          // re-establish the handler.
          setTransactionHandler( mConnectionCredentials.mIsJTABased ?
              createJTATransactionHandler(mCallback) :
                createTransactionHandler(mCallback) );

          // Order: begin, which sets up the persistence manager when the state is CLOSED; open the
          // connection; register JTA synchronization; then let the module run its after-connect
          // code and reactivate connection state.
          beginTransaction();
          initTransaction();
          registerSynchronization();

          mCallback.callAfterConnect();
          mCallback.activateConnectionState();
        }
    }

    public void reconnect(boolean force)
    {
        if (force || !mIsConnected)
        {

            mCallback.resetState(18);

            closeTransaction();  // calls rollback....

            // The new transaction is built from the URL, user, password and properties only, and
            // it takes over the current transaction handler.
            DBTransactionImpl newTxn = DatabaseTransactionFactory.getFactory().create(
                    mConnectionCredentials.mjdbcURL,
                    mConnectionCredentials.mjdbcUser,
                    mConnectionCredentials.mjdbcPassword,
                    mConnectionCredentials.mjdbcInfo);

            TransactionHandler handler = getTransactionHandler();
            initTxn (mCallback, newTxn, handler);
        }
    }


    /**
     * Closes the transaction and resets the application module state.
     */
    public void disconnect()
    {
       disconnect(false);
    }

    /**
     * retrieve the registered transaction handler
     */
    public TransactionHandler getTransactionHandler()
    {
        return mTxnHandler;
    }

    /**
     * register a transaction handler
     */
    public void setTransactionHandler(TransactionHandler th)
    {
        if (th == null)
            throw new IllegalArgumentException();

        // Setting the same handler again skips re-registration, so a JTA handler registers this
        // transaction once.
        if (th != mTxnHandler) {
            mTxnHandler = th;
            registerSynchronization();  // hook up synchronization callback
        } // else same handler
    }

    void setTxnApplicationModuleImpl(ApplicationModuleImpl callback) {

        // Properties are processed each time a different non-null module is attached. An existing
        // persistence manager is renamed after the module.
        if (callback != this.mCallback) {
            this.mCallback = callback;
            if (callback != null) {
                processProperties();
            }
            if (callback != null  && mPCollMgr != null) {
                // optional name not set unless application module attached.
                mPCollMgr.setName(callback.getName());
            }
        } // else same callback
    }

    /**
     * Fetch the ApplicationModuleImpl for this DBTransaction
     */
    protected ApplicationModuleImpl getTxnApplicationModuleImpl() {
        return mCallback;
    }

    /**
     * Fetch the ApplicationModule for this DBTransaction
     */
    public ApplicationModule getRootApplicationModule() {
        return (ApplicationModule)mCallback;
    }

    /**
     * Construct a new entity object instance.
     */
    public EntityImpl createEntityInstance(EntityDefImpl entityDef, AttributeList attrs) {
        return entityDef.createInstance(this, attrs);
    }

    /**
     * Creates an entity objects based on its defintion.
     * (The attribute definitions are used to find out the number and types of attributes).
     * To initialize the Business Object, you can:
     * <ul>
     *  <li>supply an AttributeList holding mapping Name/Value pairs, or</li>
     *  <li>use the set<i>name</i> call.</li>
     * </ul>
     * You can specify null as the attrs value to use the "set<i>Name</i> style.
     *
     * @param entityDef  the name of the entity definition to use
     * @param attrs an AttributeList holding a set of Name-Value pairs describing the entity object instance
     * @return hold the map of attributes in an EntityImpl object instance
     */
    public EntityImpl createEntityInstance(String entityDef, AttributeList attrs)
    {
        EntityDefImpl edef = EntityDefImpl.findDefObject(entityDef);
        return edef.createInstance(this, attrs);
    }

    /**
     * Instantiates and fills an EntityImpl javabean instance corresponding to
     * the given Primary Key.
     *
     * @param entityDef    the entity definition object in use
     * @param primaryKey   a key of the prime key attribute's value(s)
     * @return the EntityImpl subclass instance, fully populated.
     */
    public EntityImpl findByPrimaryKey(EntityDefImpl entityDef, Key primaryKey)
    {
        return entityDef.findByPrimaryKey(this, primaryKey);
    }

    /**
     * @see #findByPrimaryKey
     */
    public EntityImpl findByPrimaryKey(String entityNameStr, Key primaryKey)
    {
        EntityDefImpl edef = EntityDefImpl.findDefObject(entityNameStr);
        return edef.findByPrimaryKey(this, primaryKey);
    }

    /**
     * create an Application Module with the given name defined in xml file
     *
     * @param name Name of the ApplicationModule instance
     * @param fullDefName full name of the ApplicationModule definition
     * @return ApplicationModule
     */
    public ApplicationModule createApplicationModule(String name, String fullDefName)
    {
        // TXN_ prefix ensures no conflict w/ other stored items in appmodule lookup hash
        if (name ==null || name.trim().length() == 0 )
        {
            throw new InvalidObjNameException(101, name);
        }

        // For example, the name "Orders" is registered as "TXN_Orders". findApplicationModule adds
        // the same prefix.
        return mCallback.createApplicationModule("TXN_"+name, fullDefName);
    }

    /**
     * Finds a nested ApplicationModule with the specified TXN_ <code>name</code>.
     */
    public ApplicationModule findApplicationModule(String name) {
        if (name ==null || name.trim().length() == 0 )
        {
            throw new InvalidObjNameException(101, name);
        }

        return mCallback.findApplicationModule("TXN_"+name);
    }

    /**
     * create a ViewObject instance for the given ViewObject definition name.
     * @param vdef Name of the View Object
     */
    public ViewObject createViewObject(String vdef)
    {
        // by default this is given a null name
        return mCallback.createViewObject(null, vdef);
    }


    /**
     * create a ViewObject instance with a defaulted View definition
     * for the given query clauses.
     */
    public ViewObject createViewObjectFromQueryClauses( String fromClause,
                            String selectClause, String whereClause,
                            String orderClause, String param)
    {
        return mCallback.createViewObjectFromQueryClauses("", fromClause,
                                                          selectClause, whereClause, orderClause, param);
    }


    /**
     * create a ViewObject instance for the given SQL query statement string
     * in a defaulted View definition name
     * @param queryStatement The query statement string to use for the View Object.
     */
    public ViewObject createViewObjectFromQueryStmt(String queryStatement)
    {
        return mCallback.createViewObjectFromQueryStmt("", queryStatement);
    }

    /**
     * Create a new instance of the application module
     * @param mName Application Module instance name
     * @return ApplicationModule object.
     */
    public ApplicationModule createApplicationModule(String mName)
    {
        int event = 0;
        if (InstrumentedEvent.isActive)
            event = InstrumentedEvent.startEvent(EventGroup.BC4J_CREATE_AM,
                "Create Application Module '"+mName+"'");
        ApplicationModule theModule = mCallback.createApplicationModule(null,
            mName);
        if (InstrumentedEvent.isActive)
            InstrumentedEvent.endEvent(event);
        return theModule;
    }


    /**
     * create a ViewLink instance for a view link definition name
     *
     * @param viewAccessorName the view link definition name
     * @param srcViewObj       the view object (source) over which the viewlink will be defined
     * @param destSrcObj       the view object (dest) in the other side of the viewlink relation.
     */
    public ViewLink createViewLink(String viewAccessorName,
                                       ViewObject srcViewObj, ViewObject destSrcObj)

    {
        return mCallback.createViewLink(null, viewAccessorName,
                                        srcViewObj, destSrcObj);
    }

    /**
     * create a ViewLink instance between ViewObjects composed over an Entity Asssocation
     * @param linkName the name of the ViewLink
     * @param srcViewObj the source ViewObject instance
     * @param destViewObj the destination ViewObject instance
     */
    public ViewLink createViewLinkFromEntityAssocName(String linkName,
                                        ViewObject srcViewObj, ViewObject destViewObj)
    {
        return mCallback.createViewLinkFromEntityAssocName(null, 
                  linkName, srcViewObj, destViewObj);
    }

    /**
     * create a ViewLink instance between ViewObjects composed over particular Attributes
     */
    public ViewLink createViewLinkBetweenViewObjects(String linkName,
                                                         ViewObject srcViewObj, AttributeDef[] srcAttribDef,
                                                         ViewObject destViewObj, AttributeDef[] destAttribDef,
                                                         String viewLinkDefName)
    {
        return mCallback.createViewLinkBetweenViewObjects(null, linkName,
               srcViewObj, srcAttribDef,destViewObj, destAttribDef, viewLinkDefName);
    }

   public void addWarning(JboWarning w)
   {
      mCallback.addWarning(w);
   }

    /**
     * INTERNAL:
     */
    public Session getSession() {
        return mCallback.getSession();
    }

    protected Connection getJdbcConnection()
    {
        return mjdbcConnection;
    }

    /**
     * create a Ref (for oracle-specific jdbc extentions)
     */
    public Object createRef(String datatype, byte[] object)
    {
        try
        {
            // Any failure, including the descriptor lookup, is reported as DataCreationException
            // for REF.
            return new REF(new StructDescriptor(datatype, mjdbcConnection),
                           mjdbcConnection, object);
        }
        catch ( Exception e)
        {
            throw new DataCreationException(REF.class.getName(), e);
        }
    }

    /**
     * Registers this transaction for synchronization callbacks
     * with a JTA transaction handler.
     */
    private void registerSynchronization()
    {
        // Only JTA handlers get the synchronization callback; other handlers are left alone.
        if (mTxnHandler instanceof JTATransactionHandler)
            ((JTATransactionHandler)mTxnHandler).registerSynchronization(this);
    }

    private String getSavepointId()
    {
        // Every savepoint uses this one fixed name, so only one is tracked at a time.
        // mTmpSavepointExists keeps setSavepoint from nesting a second one.
        return "BO_SP";
    }


    /**
     * Adds a transaction state listener
     */
    public void addTransactionStateListener(TransactionStateListener tl) { 
      // The list is created on the first add and set back to null when the last listener leaves,
      // so null means no listeners.
      if (mTxnListeners == null) { 
         mTxnListeners = new ArrayList();
      }
      if (!mTxnListeners.contains(tl)) { 
        mTxnListeners.add(tl); 
      }
    }

    /**
     * Removes a transaction state listener
     */
    public void removeTransactionStateListener(TransactionStateListener tl) {
      if ((mTxnListeners != null) && mTxnListeners.contains(tl)) { 
        mTxnListeners.remove(tl); 
        if (mTxnListeners.size() == 0) { 
          
          mTxnListeners = null; 
        }
      }
    }

    /**
     * Adds a clear view cache listener
     */
    public void addViewClearCacheListener(ViewClearCacheListener vl)
    {
        if (mViewClearCacheListeners == null) 
            mViewClearCacheListeners = new ArrayList();
        if (!mViewClearCacheListeners.contains(vl)) 
            mViewClearCacheListeners.add(vl);
    }

    /**
     * Removes a clear view cache listener
     */
    public void removeViewClearCacheListener(ViewClearCacheListener vl)
    {
        if ((mViewClearCacheListeners != null) && mViewClearCacheListeners.contains(vl))
        { 
            mViewClearCacheListeners.remove(vl); 
            if (mViewClearCacheListeners.size() == 0) 
                mViewClearCacheListeners = null;
        }
    }


  void fireTransactionStateEvent(int status, boolean canClearCache)
  {
    // clear the cache when needed
    if (canClearCache)
      fireViewClearCacheEvent(null);

    // View clear-cache listeners are notified before state listeners. Any status other than 1 is
    // reported as doneRollback.
    if (mTxnListeners != null)
    {

      TransactionStateListener[] listeners;
       // Listeners are copied under the list's lock and called outside it.
       synchronized (mTxnListeners)
       {
          listeners = (TransactionStateListener[])mTxnListeners.toArray(
               new TransactionStateListener[mTxnListeners.size()]);
       }

      TransactionStateEvent  event =
        new TransactionStateEvent(this, status, canClearCache);

      if (status == 1 ) // commit
      {
        for (int i = 0; i < listeners.length; i++)
        {
          listeners[i].doneCommit(event);
        }
      } else {
        for (int i = 0; i < listeners.length; i++)
        {
          listeners[i].doneRollback(event);
        }
      }
      
    } //mTxnListeners != null

  }

    void fireViewClearCacheEvent(ViewObject[] vos) {
        if (mViewClearCacheListeners != null)
        {
            ViewClearCacheListener[] listeners;
            synchronized (mViewClearCacheListeners)
            {
                listeners = (ViewClearCacheListener[])mViewClearCacheListeners.toArray(
                     new ViewClearCacheListener[mViewClearCacheListeners.size()]);
            }

            ViewClearCacheEvent event = new ViewClearCacheEvent(this, vos);
            for (int i = 0; i < listeners.length; i++)
                listeners[i].cacheCleared(event);
        }
    }



    private void closeLockStatements()
    {
         Iterator i = mRowCache.values().iterator();
         while (i.hasNext())
         {
                ((EntityCache)i.next()).closeLockStatement();
         }
    }

    Timestamp getCurrentDbTime()
    {
        long jvmTime = System.currentTimeMillis();

        // The database/JVM offset is measured once per transaction object. For example, a database
        // time of 1000005000 ms against a JVM time of 1000000000 ms gives a delta of 5000, and
        // every later result is the JVM clock plus 5000 ms. If the database returns no time, the
        // delta stays 0 and is never measured again.
        if (!mInitDbTime)
        {
            Timestamp ts = mSQLBuilder.getCurrentDbTime(mjdbcConnection);
            if (ts != null)
            {
                // Calculate a delta between database time and JVM time
                mDbTimeDelta = ts.getTime() - jvmTime;
            }
            if (Diagnostic.isOn())
            {
                if (ts != null )
                {
                    Diagnostic.println("Db Time is: "+ts.toString()+", "+ts.getTime());
                }
                Diagnostic.println("JVM Time is: "+new Timestamp(jvmTime)+", "+jvmTime);
                Diagnostic.println("DbTime delta: "+mDbTimeDelta);

            }
            mInitDbTime = true;
        }

        return new Timestamp(jvmTime + mDbTimeDelta);
    }


    public void setTrackNewAndModifiedRowsOnly(boolean  value)
    {

        mTrackNewAndModified = value;
    }

    public boolean  isTrackNewAndModifiedRowsOnly()
    {        return mTrackNewAndModified;

    }

    public final void setPostChangesFlag(int flag)
    {
        mPostAll = flag;
    }
    public final int getPostChangesFlag()
    {
        return mPostAll;
    }


    protected void checkConnected() throws NotConnectedException
    {
        if (mjdbcConnection == null)
            throw new NotConnectedException();
    }


    // ---------------------------------------------------------
    // ---------------------------------------------------------
    // The following are convenience methods used by
    // txn.connect... methods
    // ---------------------------------------------------------

    static TransactionHandler createTransactionHandler(ApplicationModuleImpl txnAM)
    {
        SessionImpl s = (SessionImpl) txnAM.getSession();
        return s.getTransactionHandlerFactory().createTransactionHandler();
    }

    static JTATransactionHandler createJTATransactionHandler(ApplicationModuleImpl txnAM)
    {
        SessionImpl s = (SessionImpl) txnAM.getSession();
        return s.getTransactionHandlerFactory().createJTATransactionHandler();
    }
    static void initTxn(ApplicationModuleImpl txnAM,
                        DBTransactionImpl txn,
                        TransactionHandler txnHandler)
    {
        // Order: reset the module if it is not loaded, attach it (which processes properties), set
        // the handler, begin, open the connection, and only then report the transaction to the
        // module.
        if (!txnAM.isLoaded())
            txnAM.resetState(18);

        txn.setTxnApplicationModuleImpl(txnAM);

        if (txnHandler != null)
            txn.setTransactionHandler(txnHandler);

        txn.beginTransaction();
        txn.initTransaction();


        txnAM.txnCreated(txn);
    }

        /*
     * starts up PCollMgr and set state according
     * to lockingmode
     */
    void beginTransaction()
    {


        // set up (but do not use) a PersistenceMgr (if not already created),
        // so we can retrieve any persistently
        // stored changes from before...


        if (getTransactionState() == STATE_CLOSED )
        {
            // The persistence manager is set up only from CLOSED, so beginning again on an open
            // transaction keeps the current one.
            initPCollManager();
        }

        // Optimistic mode starts in ACTIVE without calling begin(); the other modes begin at once.
        if (getLockingMode() != 2 /* optimistic */)
            transitionToState(STATE_INTRANSACTION);
        else
            transitionToState(STATE_ACTIVE);

    }

    public boolean isConnected(boolean checkDead)
    {
        if (checkDead)
            return isConnected();
        else
            return mIsConnected;
    }

    void setJdbcConnection(Connection c)
    {
        mjdbcConnection = c;
        mIsConnected = c != null;
    }


    /**
     * Moving from CLOSED to ENDTRANSACTION is ignored, so a commit or rollback on a closed
     * transaction leaves it CLOSED. Entering INTRANSACTION or ACTIVE creates the handler on first
     * use, which needs an attached application module.
     */
    void transitionToState(int newState)
    {

        // don't change unless different.
        if (mTransactionState ==  newState ||
            mTransactionState ==  STATE_CLOSED && newState == STATE_ENDTRANSACTION)
            return ;

        // if entering/leaveing transaction state, then re-evaluate
        // the TransactionHandler (for use with JTA)
        if (newState == STATE_INTRANSACTION || newState == STATE_ACTIVE)
        {
            if (getTransactionHandler() == null)
            {
                TransactionHandler tHdl;

                if (mConnectionCredentials.mIsJTABased)
                    tHdl = createJTATransactionHandler(mCallback);
                else
                    tHdl = createTransactionHandler(mCallback);

                setTransactionHandler(tHdl);
            }

            // begin() is called on every entry into INTRANSACTION from another state, for example
            // after each commit in pessimistic mode.
            if (newState == STATE_INTRANSACTION)
                getTransactionHandler().begin();
        }
        setTransactionState(newState);
    }

    void setTransactionState(int state)
    {
        mTransactionState = state;
    }

    protected int getTransactionState()
    {
        return mTransactionState;
    }
}
