/*
 * Adapts a JDBC connection to a catalog database schema into the naming, attribute, association,
 * search and access-control operations of the storage manager Adapter interface. The catalog
 * schema is the BISM tables plus the bism_core PL/SQL package. init must run before anything else:
 * it authenticates through the pluggable security drivers, obtains or opens a connection, and sets
 * the session time zone and locale. It then checks the catalog version, registers the user, and
 * prepares shared statements and type-name caches. Most operations create a helper on first use
 * and delegate to it, and all helpers share one JdbcSessionVariables carrying the connection, user
 * id, database version and common utilities. rename, getObject, resolveFolderPath and
 * listNamedChildren run their SQL here directly, and close releases helpers, statements,
 * connection and cached state in turn.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINamingSecurityException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BITimeLimitExceededException;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.BIUserNotFoundException;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.SearchableAttribute;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameClassPairImpl;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.persistence.storagemanager.bi.Adapter;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.dss.persistence.util.PersistenceVersionInfo;
import oracle.dss.security.AuthenticationProvider;
import oracle.dss.security.BISecurityException;
import oracle.dss.security.BIUser;
import oracle.dss.security.ConnectionProvider;
import oracle.dss.security.SecurityDriverManager;
import oracle.dss.security.UserCommunityProvider;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.xml.BaseNode;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ArrayDescriptor;
import oracle.sql.StructDescriptor;

/**
 * @hidden
 */
public class JdbcAdapter implements Adapter {
	/**
	 * Full driver version string from DatabaseMetaData. init splits it on dots into
	 * jdbcDriverMajorVersion and jdbcDriverMinorVersion, which are then passed to every
	 * JdbcBindHelper it creates.
	 */
	private String m_driverVersion = "";   // JDBC driver version
    private JdbcCommonUtil m_jdbcCommonUtil = null;
	private int jdbcDriverMajorVersion = 0;
	private int jdbcDriverMinorVersion = 0;

    // defaults used when the database version cannot be detected
    private int databaseMajorVersion = 9;
    private int databaseMinorVersion = 2;
                                            

    /**
     * Lowest accepted catalog version. init compares it number by number with the
     * ComponentBuildVersion row read from BISM_PARAMETERS.
     */
    private final String CUTOFF_VERSION = "3.2.1.0.1";
	/**
	 * Set in init from the STORAGE_MANAGER_TRACE system property, and true only when that property
	 * equals "true" ignoring case. It guards most trace calls here and is also handed to each
	 * helper.
	 */
	private boolean TRACE=false; 
	public Locale m_locale = null;
	private final Object m_dummyObject = new Object();
	private Hashtable m_env = null;

	private String m_user = null;
	private String m_password = null;
	private String m_service = null;
	private String m_principal = null;
	/**
	 * Result limit handed to the three search helpers. init replaces it with a non-negative
	 * Integer search_cache_limit from the environment and keeps 3 otherwise.
	 */
	private int m_cacheLimit = 3;

    private OracleDriver m_ora = null;
    /**
     * Holds one of three connections: one supplied in the environment (bootstrapped, owned by the
     * caller and never closed here), one from the bicatalog connection provider, or one opened
     * through DriverManager in init.
     */
    private Connection m_conn = null;
	private SQLBuilder m_sqlBuilder = null;
    private String m_lookupSQL = null;

    // Current user Information
    private BIStorageManagerID m_thisUserId = null;
    private byte[] m_thisUserIdByteArray = null;
    private String m_jdbcAdapterId = null;
    private BIStorageManagerID m_thisdbId = null;
    /**
     * Both caches are filled together in init from bism_object_types. m_classNamesCache maps a
     * Long type id to its type name and m_objectTypeCache maps the name back to the id; both are
     * handed to JdbcCommonUtil.
     */
    private Hashtable m_classNamesCache = null;
    private Hashtable m_errorMessages = null;
    private Hashtable m_objectTypeCache = null;

    // Statement Hooks
    private OracleCallableStatement m_deleteFolderStmt = null;
    /**
     * Prepared once in init and held open until close, like the rename, lookup, fetch and
     * get-by-id statements below; each use clears and rebinds its parameters.
     */
    private OracleCallableStatement m_insertObjectProc = null;

    private CallableStatement m_renameStmt = null;
    private OraclePreparedStatement m_objectLookupStmt = null;
    private OraclePreparedStatement m_fetchObjectsStmt2 = null;

	private CallableStatement m_getObjectByIdStmt = null;
	/**
	 * Not prepared in init. setAutoCommit creates it on first use through JdbcSessionVariables.
	 */
	private CallableStatement m_setAutoCommitStmt = null;

    private PreparedStatement m_getAllUsersStmt = null;

	private ArrayDescriptor m_lookupInArrayDescriptor = null;
	private StructDescriptor m_lookupInStructDescriptor = null;

	/**
	 * The catalog user. It comes from the security driver manager when that has one, and is
	 * otherwise built from java.naming.security.principal; its name is passed to bism_core.init.
	 */
	private BIUser m_BIuser = null;
	
	private String m_smallerXML = null;
	private String m_biggerXML = null;

  /**
   * Each helper below is created on first use by the operation that needs it and receives the
   * shared m_jdbcSessionVariables. close sets every one of them back to null.
   */
  private JdbcListAssociatesHelper m_jdbcListAssociatesHelper = null;
  private JdbcGetAssociateHelper m_jdbcGetAssociateHelper = null;
  private JdbcDissociateHelper m_jdbcDissociateHelper = null;
  private JdbcAssociateHelper m_jdbcAssociateHelper = null;
  private JdbcSessionVariables m_jdbcSessionVariables = null;
  private JdbcBindHelper m_jdbcBindHelper = null;
  private JdbcContextHelper m_jdbcContextHelper = null;
  private JdbcCopyHelper m_jdbcCopyHelper = null;
  private JdbcMoveHelper m_jdbcMoveHelper = null;
  private JdbcListHelper m_jdbcListHelper = null;
  private JdbcEntriesHelper m_jdbcEntriesHelper = null;
  private JdbcPrivilegeHelper m_jdbcPrivilegeHelper = null;
  private JdbcAttributesHelper m_jdbcAttributesHelper = null;
  private JdbcLookupHelper m_jdbcLookupHelper = null;
  private JdbcSearchOneLevelHelper m_jdbcSearchOneLevelHelper = null;
  private JdbcSearchUtils m_jdbcSearchUtils = null;
  private JdbcSearchDeepHelper m_jdbcSearchDeepHelper = null;
  private JdbcSearchSubTreeHelper m_jdbcSearchSubTreeHelper = null;

    public static final String MAJOR_VERSION = "1.0";
    public static final String MINOR_VERSION = "1.0";
    /**
     * Taken once when the class is loaded, so all instances in one VM share the same value; init
     * only traces it.
     */
    public static final long REPOS_CREATION_TIME = System.currentTimeMillis();

	private String m_thisClassName = null;
	private UserCommunityProvider m_userComm = null;
	/**
	 * Created on first use by getAttributes, modifyAttributes or search, and shared by the
	 * attributes helper and all three search helpers.
	 */
	private TypeHandlerManager m_thm = null;	
    private ExtensibleAttributesHelper m_extAttrHelper = null;
	private String m_appName = null;
	/**
	 * True when init took the connection from the environment's "connection" entry. In that case
	 * close only drops the reference and leaves the connection open.
	 */
	private boolean m_isBootStrappedConn = false;
	private ErrorHandler m_errorHandler = null;
	/**
	 * Set once setTimeZone has applied a zone, so neither deeper recursive attempts nor the
	 * callers unwinding from them apply a second one.
	 */
	private boolean mTimeZoneApplied = false;

	/**
	 * Looks up the error handler from the environment on first use and caches it. A handler
	 * registered later with addErrorHandler is therefore not seen here. Only the message is
	 * forwarded; the Throwable argument is not passed on.
	 */
	private final void trace(Throwable e, String msg, String method){
		if(m_errorHandler == null)
			m_errorHandler = getErrorHandler();
		
		if(m_errorHandler != null)
			m_errorHandler.trace(msg, m_thisClassName, method);
	}

	/**
	 * Same cached handler lookup as trace, but the message goes to the handler's log.
	 */
	private final void log(Throwable e, String msg, String method){
		if(m_errorHandler == null)
			m_errorHandler = getErrorHandler();
		
		if(m_errorHandler != null)
			m_errorHandler.log(msg, m_thisClassName, method);
	}


  /**
   * Reads the ComponentBuildVersion value from BISM_PARAMETERS. Returns null when there is no
   * connection, when no such row exists, or when any exception occurs during the query.
   */
  public String getVersion(){

         String version = null;
	     Statement stmt1 = null;
	     try {
         if (m_conn==null) return null;
		 stmt1 = m_conn.createStatement();
         String sqlStmt="select name, value from BISM_PARAMETERS where name = 'ComponentBuildVersion'";
         ResultSet rSet = null;
         rSet = stmt1.executeQuery(sqlStmt);
          // Only the first matching row is used, and column 2 holds the value.
          if(rSet.next()) 
			  version = rSet.getString(2);
		 rSet.close();rSet=null;
		 stmt1.close();stmt1=null;
         }catch(Exception e){
            try {
                 stmt1.close();
            }
            catch(Exception e1) {
                 //no need to handle this.
            }
         }
         return version;
  }


/**
 * Tears down in a fixed order: helpers, prepared statements, session variables, the user community
 * driver, the auto-commit statement, the registered driver, and finally the connection and cached
 * state. Errors while closing individual helpers and statements are swallowed. Only an exception
 * from the final block, which covers the driver, connection and state, is converted and rethrown.
 */
public final void close() throws NamingException {
	if (TRACE) trace(null, "Entered", "close()");
	
	if (m_extAttrHelper != null)
	 m_extAttrHelper.freeParser();
	
	m_extAttrHelper = null;
    m_jdbcCommonUtil = null;
	m_sqlBuilder = null;
	m_jdbcSearchUtils = null;

        BINamingException e = null;
        if (m_jdbcListAssociatesHelper != null)
        {
          m_jdbcListAssociatesHelper = null;
        }

        if (m_jdbcDissociateHelper != null)
        {
          m_jdbcDissociateHelper = null;
        }
				try{
					if(m_jdbcBindHelper != null){
						m_jdbcBindHelper.close();
						m_jdbcBindHelper=null;
					}
				}catch(BINamingException ine){}
        if (m_jdbcAssociateHelper != null)
        {
          m_jdbcAssociateHelper = null;
        }
				

				try{
					if(m_jdbcBindHelper != null){
						m_jdbcBindHelper.close();
						m_jdbcBindHelper=null;
					}
				}catch(BINamingException ine){}

				try{
					if(m_jdbcContextHelper != null){
						m_jdbcContextHelper.close();
						m_jdbcContextHelper=null;
					}
				}catch(BINamingException ine){}

				try{
					if(m_jdbcCopyHelper != null){
						m_jdbcCopyHelper.close();
						m_jdbcCopyHelper=null;
					}
				}catch(BINamingException ine){}

				try{
					if(m_jdbcMoveHelper != null){
						m_jdbcMoveHelper.close();
						m_jdbcMoveHelper=null;
					}
				}catch(BINamingException ine){}

				try{
					if(m_jdbcListHelper != null){
						m_jdbcListHelper.close();
						m_jdbcListHelper=null;
					}
				}catch(BINamingException ine){}

				try{
					if(m_jdbcEntriesHelper != null){
						m_jdbcEntriesHelper.close();
						m_jdbcEntriesHelper=null;
					}
				}catch(BINamingException ine){}

				try{
					if(m_jdbcPrivilegeHelper != null){
						m_jdbcPrivilegeHelper.close();
						m_jdbcPrivilegeHelper=null;
					}
				}catch(BINamingException ine){}

				if(m_jdbcSearchOneLevelHelper != null){
					m_jdbcSearchOneLevelHelper.close();
					m_jdbcSearchOneLevelHelper=null;
				}

				try{
					if(m_jdbcLookupHelper != null){
						m_jdbcLookupHelper.close();
						m_jdbcLookupHelper=null;
					}
				}catch(BINamingException ine){}

				if(m_jdbcAttributesHelper != null){
					m_jdbcAttributesHelper.close();
					m_jdbcAttributesHelper=null;
				}

				try{
					if(m_jdbcSearchDeepHelper != null){
						m_jdbcSearchDeepHelper.close();
						m_jdbcSearchDeepHelper=null;
					}
				}catch(BINamingException ine){}

				if(m_jdbcSearchSubTreeHelper != null){
					m_jdbcSearchSubTreeHelper.close();
					m_jdbcSearchSubTreeHelper=null;
				}




	try {
        if (m_deleteFolderStmt != null)
		  m_deleteFolderStmt.close();
	}catch(SQLException se1){}
	m_deleteFolderStmt = null;


	try {
        if (m_insertObjectProc != null)
		  m_insertObjectProc.close();
	}catch(SQLException se1){}
	m_insertObjectProc=null;

	try {
        if (m_renameStmt != null)
		  m_renameStmt.close();
	}catch(SQLException se1){}
	m_renameStmt = null;


	try {
        if (m_objectLookupStmt != null)
		  m_objectLookupStmt.close();
	}catch(SQLException se1){}
	m_objectLookupStmt = null;

	
	try {
        if (m_fetchObjectsStmt2 != null)
		  m_fetchObjectsStmt2.close();
	}catch(SQLException se1){}
	m_fetchObjectsStmt2 = null;


	try {
        if (m_getObjectByIdStmt != null)
		  m_getObjectByIdStmt.close();
	}catch(SQLException se1){}
	m_getObjectByIdStmt = null; 


	try {
        if (m_getAllUsersStmt != null)
		  m_getAllUsersStmt.close();
	}catch(SQLException se1){}
	m_getAllUsersStmt = null; 


						try{
							if(m_jdbcSessionVariables != null)
								m_jdbcSessionVariables.close();
						}catch(BINamingException ine){}

					m_jdbcSessionVariables = null;


 // The user community driver is uninitialized before the connection is touched, and any error from
 // it is ignored.
 try{
	 if (m_userComm!=null) m_userComm.uninitialize(); 
	 m_userComm = null; 
      }
  catch(Exception e1){}



			

    try{
			if (m_setAutoCommitStmt!=null)
				m_setAutoCommitStmt.close();
			m_setAutoCommitStmt = null;
		}
	catch(Exception e1){
			m_setAutoCommitStmt = null;	  		
	}


	try{
     // m_ora is set only when init opened the connection itself through DriverManager, so provider
     // and bootstrapped connections skip deregistration.
     if (m_ora!=null){
	    DriverManager.deregisterDriver(m_ora);
	    m_ora=null;
	}


     // A connection that is not bootstrapped goes back to the bicatalog connection provider when
     // one exists, and is closed directly otherwise. A bootstrapped connection belongs to the
     // caller and is only dropped.
     ConnectionProvider cp=null;
     SecurityDriverManager securityDriverManager = (SecurityDriverManager)(m_env.get("securityDriverManager"));
     if (securityDriverManager!=null)
       cp = securityDriverManager.getPluggableConnDriver("bicatalog");

     if (m_isBootStrappedConn == false && cp!=null) {
       cp.disconnect(m_conn);
       m_conn=null;
     }
     else {
       if (m_isBootStrappedConn == false && m_conn!=null) m_conn.close();
     }

      m_conn=null;
      m_isBootStrappedConn = false;
	
		m_BIuser = null;
	    m_thisUserId = null;
	    m_thisUserIdByteArray = null;
		m_jdbcAdapterId = null;
	    m_thisdbId = null;
		m_classNamesCache = null;
	    m_errorMessages = null;
        m_user = null;
	    m_password = null;
		m_objectTypeCache = null;
	    // m_env is the clone made in init, so clearing it leaves the caller's table untouched.
	    // After this, getEnvironment returns null.
	    m_env.clear();
        m_env = null;
        // Collection is requested three times with 100 ms pauses once the references above are
        // released. An InterruptedException from sleep lands in the catch below and is rethrown as
        // a naming exception.
        System.gc();
		Thread.currentThread().sleep(100);
		System.gc();
		Thread.currentThread().sleep(100);
		System.gc();
	    m_appName = null;
	    m_jdbcAdapterId = null;
		m_thm = null;
	   
	} catch(Exception e1){
		e = JdbcAdapterExceptionHandler.getBINamingException(e1, e);
	}

	// Throws the converted exception from the final block. When one was set, the trace lines below
	// are not reached.
	if(e != null) throw e;

	if(TRACE && e == null)
		trace(null, "Sucessfully closed all cursors and connection", "close()");
	else if(TRACE && e != null)
		trace(null, "Problems closing cursors and/or connection", "close()");
}

  /**
   * Object.toString has the form class name, '@', hex identity hash, and the token after '@'
   * becomes m_jdbcAdapterId. For example, "pkg.JdbcAdapter@1a2b3c" gives "1a2b3c".
   */
  public JdbcAdapter() {
         StringTokenizer st = new StringTokenizer(this.toString(),"@");
         st.nextToken();
         m_jdbcAdapterId=st.nextToken();   
  }


/**
 * Must precede every other call. The environment must be non-null and hold a
 * securityDriverManager. Optional entries are user_name, password, app_name, search_cache_limit,
 * connection, and either service or hostname, port and sid. The caller's table receives "user" and
 * possibly "connection" entries only after m_env was cloned, so the adapter's own copy lacks them.
 * Each stage reports its failure with a distinct message key.
 */
public final void  init(Hashtable inEnv) throws NamingException {

	if (inEnv==null){
		throw JdbcAdapterExceptionHandler.getBINamingException("14650", null);
	}


  //Try to get locale from environment or SM's super class passes one to it.
  LocaleHelper lh =  (LocaleHelper) PSRUtilities.getFromGlobalEnv(inEnv, "locale_helper");
  // On a first call no connection exists yet, so setLocale cannot apply NLS settings here. They
  // are applied later, once the connection is open.
  if(lh != null)
     setLocale(lh.getLocale());
  else
     setLocale(java.util.Locale.getDefault());

	m_thisClassName = getClass().getName();
	
	// A shallow clone: later puts into inEnv are not seen in m_env, while the stored values
	// themselves are shared.
	m_env = (Hashtable) inEnv.clone();
	m_user = (String)m_env.get("user_name");
	m_password = (String)m_env.get("password");
    if(m_env.containsKey("app_name"))
	 	m_appName = (String)m_env.get("app_name");

	// The application name is escaped for XML before it reaches ExtensibleAttributesHelper.
	if(m_appName != null) m_appName = BaseNode.createEscapes(m_appName);
   	

	java.lang.String traceStr = System.getProperty("STORAGE_MANAGER_TRACE");

	// new Boolean(String) is true only for "true" ignoring case, so a missing property leaves
	// tracing off.
	TRACE = (new Boolean(traceStr)).booleanValue();

	// A negative limit is ignored. A value that is not an Integer is traced and ignored. In both
	// cases the default of 3 is kept.
	if(m_env.containsKey("search_cache_limit")) {
		try {
			int cacheLimit = ((Integer)m_env.get("search_cache_limit")).intValue();

			if(cacheLimit >= 0) m_cacheLimit = cacheLimit;

		} catch(ClassCastException e) {
			if(TRACE) trace(null, "Encountered ClassCastException in reading SEARCH_CACHE_LIMIT, using default value (3)", "init()");
		}
	}

	m_conn=null;
	
	// Checked before any security driver is used, because every later stage reads drivers from
	// this entry.
	if(!m_env.containsKey("securityDriverManager")) 
		throw JdbcAdapterExceptionHandler.getBINamingException("14651", null);

	Object conn = m_env.get("connection");

  // A connection supplied by the caller is marked bootstrapped. The provider is not asked to
  // connect, DriverManager is not used, and close will not close it.
  if (conn!=null && conn instanceof Connection) {
  		m_conn=(Connection)conn;
		m_isBootStrappedConn = true;
  }


  SecurityDriverManager secMD=null;
  ConnectionProvider cp=null;
  AuthenticationProvider ap=null;
  Object connectionProvider = null;

  try {
    // Read from inEnv rather than m_env; both hold the same object because the clone is shallow.
    secMD = (SecurityDriverManager) inEnv.get("securityDriverManager");
  } catch(ClassCastException exp) {
      throw JdbcAdapterExceptionHandler.getBINamingException("14655",
                                        "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", null);
  }

  try{
	 ap = secMD.getPluggableAuthDriver("bicatalog");
     cp= secMD.getPluggableConnDriver("bicatalog");
  }
  catch(BISecurityException securityException){
     throw JdbcAdapterExceptionHandler.getBINamingException("14655", securityException.toString(), false, securityException);
  }

BIUser bisecuserData=null;
  // The security driver's user takes precedence. The principal is needed, and then required, only
  // when the driver has no user.
  if ((bisecuserData=secMD.getUser())!=null){
    inEnv.put("user",secMD.getUser());        
  }
  else {
    // get the principle

     m_principal=(String)inEnv.get("java.naming.security.principal");
     if (m_principal==null)
       throw JdbcAdapterExceptionHandler.getBICannotProceedException("14738", null);
     
     bisecuserData=new BIUser(m_principal);
     inEnv.put("user", bisecuserData);
  }

  m_BIuser=bisecuserData;  

  // Authentication runs only when an authentication driver for bicatalog exists. It receives inEnv
  // with the "user" entry set above.
  try{
	  if(ap != null)
		ap.authenticate(inEnv);
  }
  catch(BISecurityException securityException){
     throw JdbcAdapterExceptionHandler.getBINamingException("14652", securityException);
  }


  try {
    // The provider's connection is published back into inEnv under "connection", so later readers
    // of that table see the same connection.
    if (m_isBootStrappedConn == false && cp!=null) { 
	     connectionProvider = cp.connect(inEnv);
	     if(connectionProvider != null){
		   inEnv.put("connection", connectionProvider);
           m_conn=(Connection)connectionProvider;
	   }
       connectionProvider=null; 
    }
  }
  catch(BISecurityException securityException){
     throw JdbcAdapterExceptionHandler.getBINamingException("14653", securityException);
  }
	
  // The session user community driver is what getAllUsers delegates to; without it, that method
  // throws.
  try{
	  m_userComm = secMD.getPluggableUserCommunityDriver("session");
	  if( m_userComm != null)
		m_userComm.init(inEnv);
  }
  catch(BISecurityException securityException){
     throw JdbcAdapterExceptionHandler.getBINamingException("14654", securityException);
  }
	
  try {

	// Last resort when neither the environment nor the provider supplied a connection. The
	// "service" entry serves as the connect string, or a DESCRIPTION clause is assembled from
	// hostname, port and sid. The connection is opened with the jdbc:oracle:oci8 URL prefix, with
	// auto-commit off and a row prefetch of 20.
	if (m_conn==null){
	  String connectString = (String)inEnv.get("service");
	  if(connectString == null) {
		connectString =
			"(DESCRIPTION=" +
				"(ADDRESS=" +
						"(HOST=" + inEnv.get("hostname") + ")" +
						"(PROTOCOL=tcp)" +
						"(PORT=" + inEnv.get("port") + ")" +
				")" +
				"(CONNECT_DATA=(SID=" + inEnv.get("sid") + ")" +
				")" +
			")";
	  }


	  // Keeping the registered driver in m_ora lets close deregister exactly this instance.
	  DriverManager.registerDriver(m_ora=new oracle.jdbc.OracleDriver());

	   if(TRACE)
		 trace(null, "JdbcAdapter creation time = " + REPOS_CREATION_TIME, "init()");

	   if(TRACE)
		 trace(null, "Preparing to connect to database using connect_string = " + connectString, "init()");

	  m_conn = DriverManager.getConnection("jdbc:oracle:oci8:@"+connectString, m_user, m_password);
	  m_conn.setAutoCommit(false);
	  ((oracle.jdbc.OracleConnection)m_conn).setDefaultRowPrefetch(20);

	  if(TRACE) trace(null, "Connection to database successfull", "init()");
    }
  } catch(SQLException cnfe){
		throw JdbcAdapterExceptionHandler.getBINamingException("14655", "CONNECTION_FAILED", cnfe);
  }

	// detect version and timezones thru connection
	if(m_conn != null) 
		setTimeZone(1);
 
	try {
	  DatabaseMetaData dbMeta = m_conn.getMetaData();
          m_driverVersion = dbMeta.getDriverVersion();

      StringTokenizer dbST = new StringTokenizer(m_driverVersion,".");
      boolean done =  false;
      int cnt = 0;
      while (!done && dbST.hasMoreTokens()) {
        if(cnt == 0)
          jdbcDriverMajorVersion = (new Integer(dbST.nextToken())).intValue();
        else {
          jdbcDriverMinorVersion = (new Integer(dbST.nextToken())).intValue();
          done = true;
        }
        cnt++;
      }


          String dbVersion = dbMeta.getDatabaseProductVersion();
          StringTokenizer dbVST = new StringTokenizer(dbVersion);

          done =  false;
          cnt = 0;
          while (!done && dbVST.hasMoreTokens()) {
        String ts = dbVST.nextToken();
        if(ts != null && Character.isDigit(ts.charAt(0))){
                    StringTokenizer tsST = new StringTokenizer(ts,".");
            int c = 0;
            while(!done && tsST.hasMoreTokens()) {
              if(c == 0)
                databaseMajorVersion = (new Integer(tsST.nextToken())).intValue();
              else {
                databaseMinorVersion = (new Integer(tsST.nextToken())).intValue();
                done = true;
              }
              c++;
            }
        }
        cnt++;
          }
	}
	catch(Exception e1){
	}

  // Auto-commit and prefetch are set again here so that bootstrapped and provider connections get
  // the same session settings as one opened through DriverManager.
  try {
	  m_conn.setAutoCommit(false);
	  ((oracle.jdbc.OracleConnection)m_conn).setDefaultRowPrefetch(20);
	  m_sqlBuilder = new SQLBuilder();

	  // Every helper receives this session variables object. It must hold the database version and
	  // the connection before any helper is created.
	  m_jdbcSessionVariables = new JdbcSessionVariables(m_sqlBuilder);
      m_jdbcSessionVariables.setDatabaseMajorVersion(databaseMajorVersion);
      m_jdbcSessionVariables.setDatabaseMinorVersion(databaseMinorVersion);
	  m_jdbcSessionVariables.setConnection(m_conn);

	    if (m_extAttrHelper == null )
	     m_extAttrHelper = new ExtensibleAttributesHelper(m_appName);

	  // NLS settings are applied now that a connection exists, using the locale chosen at the
	  // start of init.
	  if(m_conn != null) applyNLSSettings();

      // Refuse to go on when the catalog (PL/SQL) or Java version cannot be
      // detected or the catalog is older than the cutoff version.

    String CATALOGVERSION = getVersion(); 
    //This will work only after connection to catalog is done. 
	  String jCATALOGVERSION = null;
    
	  PersistenceVersionInfo pInfo = new PersistenceVersionInfo();
	  try{
	    jCATALOGVERSION = pInfo.getProperty(this, "ComponentBuildVersion");
	  }
	  catch(Exception e1){}  //Catch any unforseen problems
      
    // Each missing version is logged and passed as "null" in the exception arguments, so the
    // message shows which of the two could not be read.
    if ((CATALOGVERSION ==null) && (jCATALOGVERSION==null)){
      log(null,"PLSQL version could not be detected", "init()");
      log(null,"Java version could not be detected", "init()");
      throw JdbcAdapterExceptionHandler.getBICannotProceedException("14657", new Object [] {"null", "null"},null);
    }
    else{
      if (CATALOGVERSION==null){
        log(null,"PLSQL version could not be detected", "init()");
        throw JdbcAdapterExceptionHandler.getBICannotProceedException("14657", new Object [] {"null", jCATALOGVERSION},null);        
      }

      if(jCATALOGVERSION==null) {
        log(null,"Java version could not be detected", "init()");
        throw JdbcAdapterExceptionHandler.getBICannotProceedException("14657", new Object [] {CATALOGVERSION, "null"},null);
      }
    }

    //if the above cases fail, then we still parse further.
    StringTokenizer catalogST = new StringTokenizer(CATALOGVERSION,".");
    StringTokenizer cutP = new StringTokenizer(CUTOFF_VERSION,".");
    boolean done =  true;
    int[] cV = new int[5];
    int cnt = 0;
    while (done && catalogST.hasMoreTokens() && cutP.hasMoreTokens()) { 
        int cA = (new Integer(catalogST.nextToken())).intValue();
        if(cnt < 5)
          cV[cnt++] = cA;
        int xA = (new Integer(cutP.nextToken())).intValue();
        if(cA > xA) {
          done = false;
        }
        else if(cA < xA) {
            throw JdbcAdapterExceptionHandler.getBICannotProceedException("14657", new Object [] {CATALOGVERSION, jCATALOGVERSION},null);
        }
    }
    
          // The recorded catalog version numbers are kept in the session variables, where the
          // helpers can read them.
          m_jdbcSessionVariables.setCatalogVersion(cV);
                trace(null,"Detected PLSQL version "+CATALOGVERSION +" and Java version "+jCATALOGVERSION,"JdbcAdapter.init()");
        
	   // The PL/SQL block first runs BISM_INIT_USER_IR and ignores any error it raises. It then
	   // calls bism_core.init with the user name, and that call's binary result becomes the user's
	   // object id.
	   CallableStatement bindStmnt = (OracleCallableStatement)m_conn.prepareCall("declare begin   begin     execute immediate 'declare begin BISM_INIT_USER_IR;end;';   exception when others then null;    end;   ? := bism_core.init(?); end; ");

	  // A missing or empty user name stops initialization. A connection opened by init is closed
	  // first; a bootstrapped one is left open.
	  if (m_BIuser==null || m_BIuser.getName()==null || m_BIuser.getName().equals("")){
	      if(m_conn != null && m_isBootStrappedConn == false)
			  m_conn.close();
		  throw JdbcAdapterExceptionHandler.getBINamingException("14735",null);
	  }
	    
	  bindStmnt.registerOutParameter(1, java.sql.Types.BINARY);
	  bindStmnt.setString(2,m_BIuser.getName());
	  try {
	    bindStmnt.execute();
	  }
	  catch(SQLException sqe){
		 // Maps the ORA code before the first ':' of the message to a specific exception.
		 // ORA-06550 becomes a cannot-proceed exception with key 14656, and any code not listed
		 // falls through to key 14746.
		 StringTokenizer messageST = new StringTokenizer(sqe.getMessage(),":");
			if(messageST.hasMoreTokens()){
				String errCode = messageST.nextToken();
				if(errCode.equals("ORA-06550")){
					throw JdbcAdapterExceptionHandler.getBICannotProceedException("14656", null);
				}else if(errCode.equals("ORA-20700")){
					throw JdbcAdapterExceptionHandler.getBINamingException("ORA-20700", null);
				}else if(errCode.equals("ORA-20501")){	
					throw JdbcAdapterExceptionHandler.getBINamingException("ORA-20501", null);
				}else if(errCode.equals("ORA-20502")){
					throw JdbcAdapterExceptionHandler.getBINamingException("ORA-20502", null);
				}else if(errCode.equals("ORA-20404")){
					throw JdbcAdapterExceptionHandler.getBINoPermissionException("ORA-20404", null);
				}
			}
		  throw JdbcAdapterExceptionHandler.getBICannotProceedException("14746",sqe);
	  }
	  // The user id pairs the user name with the bytes returned by bism_core.init and is stored in
	  // the session variables. init must therefore reach this point before any helper can act for
	  // the user.
	  m_thisUserId = new BIStorageManagerID(m_BIuser.getName(),bindStmnt.getBytes(1));
	  
	  m_jdbcSessionVariables.setUser(m_thisUserId);

	  m_thisUserIdByteArray = m_thisUserId.toByteArray();
	  bindStmnt.close();
 
	  // Loads every object type once, so later type lookups in JdbcCommonUtil and executeGetObject
	  // use these tables instead of querying bism_object_types again.
	  m_classNamesCache = new Hashtable();
	  PreparedStatement cacheStmt = m_conn.prepareStatement("select OBJECT_TYPE_ID,OBJECT_TYPE_NAME from bism_object_types");
	  ResultSet rSet=cacheStmt.executeQuery();
	  m_objectTypeCache = new Hashtable();

	  while(rSet.next()) {
		long typeid = rSet.getLong(1);
		String classname = rSet.getString(2);
		m_classNamesCache.put(new Long(typeid), classname);
		m_objectTypeCache.put(classname, new Long(typeid));
	  }
	  rSet.close();
	  cacheStmt.close();

	  // Pre insert statement  
	  m_insertObjectProc = (OracleCallableStatement)m_conn.prepareCall(
					"begin ? := bism_core.insert_object(?); end;");

	  String fetchObjectsWhereOtherClause = m_sqlBuilder.getObjectLookupSQL();

      m_objectLookupStmt = (OraclePreparedStatement)m_conn.prepareStatement(fetchObjectsWhereOtherClause);

      String fetchObjectsSQL = m_sqlBuilder.getFetchObjectsSQL(false);
      fetchObjectsSQL = m_sqlBuilder.getFetchObjectsSQL(true);      

      m_fetchObjectsStmt2 = (OraclePreparedStatement) m_conn.prepareStatement(fetchObjectsSQL);

      m_getObjectByIdStmt=m_conn.prepareCall("{? = call bism_core.get_object_by_id(?,?,?)}");

      m_renameStmt = m_conn.prepareCall("{? = call bism_core.rename_object(?,?,?,?,?)}");

      // JdbcCommonUtil is built last because it needs both type caches. The session variables then
      // expose it to the helpers and to this class's toString, constructPath and
      // replaceStringTerminator.
      m_jdbcCommonUtil = new JdbcCommonUtil(m_classNamesCache, m_objectTypeCache);
	  m_jdbcCommonUtil.setErrorHandler(getErrorHandler());
      m_jdbcCommonUtil.setExtensibleAttrHelper(m_extAttrHelper);
      m_jdbcSessionVariables.setCommonUtil(m_jdbcCommonUtil);
	
	  if(TRACE)
		trace(null,"Initialization done","init()");

   }
   catch(SQLException sq){
	   // Applies the same ORA-prefix mapping as the bism_core.init call, but to SQL failures
	   // anywhere in the setup block.
	   StringTokenizer messageST = new StringTokenizer(sq.getMessage(),":");
		if(messageST.hasMoreTokens()){
			String errCode = messageST.nextToken();
			if(errCode.equals("ORA-20501")){	
				throw JdbcAdapterExceptionHandler.getBINamingException("ORA-20501", null);
			}else if(errCode.equals("ORA-20502")){
				throw JdbcAdapterExceptionHandler.getBINamingException("ORA-20502", null);
			}else if(errCode.equals("ORA-20404")){
				throw JdbcAdapterExceptionHandler.getBINoPermissionException("ORA-20404", null);
			}
		}
		throw JdbcAdapterExceptionHandler.getBICannotProceedException("14746",sq);
   }

 }   

 /*
  * Sets the session time zone. Attempt 1 uses the VM default zone, 2 maps it
  * through the lookup table, 3 uses the database time zone and 4 falls back to GMT.
  */
 private void setTimeZone(int i) throws BICannotProceedException {
	 
	 PreparedStatement ps = null;
	 ResultSet rs = null;
	 String dbTZ = null;

	 // DBTIMEZONE is queried on every attempt, but the row is read only in attempt 3, where a
	 // missing value or "+00:00" becomes "GMT".
	 try{
		ps = m_conn.prepareStatement("select DBTIMEZONE from dual");
		rs = ps.executeQuery();
		String finalTZ = null;

		if(i == 1){
			TimeZone tz = TimeZone.getDefault();
			if(tz != null) finalTZ = tz.getID();
		}else if(i == 2){
			trace(null, "Attempting to set timezone using lookup table", "init()");
			java.util.TimeZone tz = TimeZone.getDefault();
			if(tz != null) finalTZ = (String) timezones.get(tz.getID());

		}else if(i == 3){
			trace(null, "Attempting to default to database timezone", "init()");
			if(rs != null && rs.next()) dbTZ = rs.getString(1);
			
			// just double check it
			if(dbTZ == null || dbTZ.equals("+00:00"))
				finalTZ = "GMT";
			else
				finalTZ = dbTZ;
		}
		else{
			trace(null, "Defaulting to GMT", "init()");
			finalTZ = "GMT";
		}
		
		// A null zone moves on to the next attempt without calling the driver, and attempt 4
		// always yields "GMT". For example, a VM zone "GMT+05:30" is tried as is in attempt 1. If
		// the driver rejects it, attempt 2 maps it to "Asia/Calcutta" through the timezones table;
		// an ID missing from that table gives null and so leads to attempt 3.
		if(!mTimeZoneApplied){
			if(finalTZ == null && i < 4)
				setTimeZone(i+1);
			else{
				((OracleConnection) m_conn).setSessionTimeZone(finalTZ);
				trace(null, "Setting timezone to "+ finalTZ+ " succeeded in attempt "+i+" ", "init()");
				mTimeZoneApplied = true;
			}
		}
	 }catch(SQLException sq){

		 // After the later attempts return, the exception is rethrown as cannot-proceed only if
		 // none of them applied a zone. The finally block closes this attempt's statement only
		 // after the deeper attempts have finished.
		 trace(null, "Attempt "+i+" to set timezone failed with error "+sq.getLocalizedMessage(), "init()");

		 if(i < 4)
			 setTimeZone(i+1);			 

		 if(!mTimeZoneApplied) throw JdbcAdapterExceptionHandler.getBICannotProceedException("14746",sq);

	 }
	 finally{
		 try {
				if (rs!=null) rs.close();
				if (ps!=null) ps.close();
		 }catch(Exception e1){}
	 }
 }

    // Returns the root object id without a database round trip.
    public final BIStorageManagerID getRoot() {
             return new BIStorageManagerID("ROOT",  new String("1").getBytes());
 }

  

/**
 * Reads database_id from bism_database and caches it in m_thisdbId, reading only the first row. On
 * a SQL error it returns null and leaves the cache empty, so the next call queries again.
 */
public final String getDatabaseId() {
	if(m_thisdbId != null) return m_thisdbId.toId();

  try{

  	  OraclePreparedStatement o = (OraclePreparedStatement)m_conn.prepareStatement("select database_id from bism_database");
      ResultSet rs1 = o.executeQuery();

	  rs1.next();
	  byte[] retVal = rs1.getBytes(1);
	  m_thisdbId = new BIStorageManagerID("", retVal);
	  rs1.close();
      o.close();

	  return m_thisdbId.toId();

  }catch(SQLException e){
	    m_thisdbId = null;
		return null;
  }
}

  /**
   * Converts id bytes to their string form through the shared JdbcCommonUtil; executeGetObject
   * uses it for containee and container ids.
   */
  private final String toString(byte[] oid){
    return m_jdbcSessionVariables.getCommonUtil().toString(oid);
  }

  /**
   * Joins both relative names into paths and associates the single child path, using the same
   * array form of JdbcAssociateHelper.associate as the multi-child overload.
   */
  public void associate(BIStorageManagerID parentId, String[] relativeParentName,
										 String[] relativeChildName, Attribute[] attribsArray)
                          throws BINoPermissionException,
                                 BINameNotFoundException,
                                 BINamingException
  {

    if (m_jdbcAssociateHelper == null)
    {
      m_jdbcAssociateHelper = new JdbcAssociateHelper (m_jdbcSessionVariables);
    }

    String parentName = constructPath(relativeParentName);
    String childName   = constructPath(relativeChildName);
    String[] childNameArray = {childName};
    m_jdbcAssociateHelper.associate(parentId, parentName, childNameArray, attribsArray);
  }



  /**
   * Each child path is paired with the attribute entry at the same index, so relativeChildren and
   * attributesArray must have equal lengths. Any null argument is rejected before that check.
   */
  public void associate(BIStorageManagerID parentId, String[] relativeParentName, String[][] relativeChildren,         Attribute[] attributesArray) throws BINoPermissionException,         BINameNotFoundException, BINamingException {

          if(parentId == null || relativeParentName == null || relativeChildren==null || attributesArray ==null)
            throw JdbcAdapterExceptionHandler.getBINamingException("GENERAL_INVALID_ARGUMENTS", null);
		String[] children= null;
		if ( relativeChildren.length != attributesArray.length){
			throw JdbcAdapterExceptionHandler.getBINamingException("14676", null);
		}

		if (m_jdbcAssociateHelper == null)
        {
            m_jdbcAssociateHelper = new JdbcAssociateHelper(m_jdbcSessionVariables);
        }
		String parenHandle = constructPath(relativeParentName);
		children = new String [relativeChildren.length];
		for (int i=0;i<relativeChildren.length;i++){
			children[i] = constructPath(relativeChildren[i]);
		}
      m_jdbcAssociateHelper.associate(parentId, parenHandle, children, attributesArray);
  }

   public void dissociate(BIStorageManagerID id, String associateId, Attribute[] attribsArray)
                                               throws BINoPermissionException,
                                                      BINameNotFoundException,
                                                      BINamingException
  {

      if (id == null || associateId == null)
           throw JdbcAdapterExceptionHandler.getBINamingException("GENERAL_INVALID_ARGUMENTS", null);
        
    if (m_jdbcDissociateHelper == null)
    {
      m_jdbcDissociateHelper = new JdbcDissociateHelper(m_jdbcSessionVariables);
    }
    m_jdbcDissociateHelper.dissociate(id, associateId, attribsArray);

  }


  /**
   * listAssociates and listReferringAssociates share one helper and differ only in the last flag,
   * which is true here and false for referring associates.
   */
  public Vector listAssociates(BIStorageManagerID id, String associateId, String[] associateNames, Attribute attribs)
               throws BINamingException, BINoPermissionException, BINameNotFoundException
  {
	if(id==null || associateId==null) throw JdbcAdapterExceptionHandler.getBINamingException("GENERAL_INVALID_ARGUMENTS",null);
		
		if (m_jdbcListAssociatesHelper == null)
		{
			m_jdbcListAssociatesHelper = new JdbcListAssociatesHelper(m_jdbcSessionVariables);
		}
		
        return m_jdbcListAssociatesHelper.listAssociates(id,associateId,associateNames,attribs,true);

  }
    
  
  public Vector listReferringAssociates(BIStorageManagerID id, String associateId, String[] associateNames, Attribute attribs)
    throws BINamingException, BINoPermissionException, BINameNotFoundException{

	if(id==null || associateId==null) throw JdbcAdapterExceptionHandler.getBINamingException("GENERAL_INVALID_ARGUMENTS",null);
		
		if (m_jdbcListAssociatesHelper == null)
		{
			m_jdbcListAssociatesHelper = new JdbcListAssociatesHelper(m_jdbcSessionVariables);
		}
  
   return m_jdbcListAssociatesHelper.listAssociates(id,associateId,associateNames,attribs,false);
  }    

  public Object getAssociateObject(BIStorageManagerID id, String fullyQualifiedAssociateId,
                                   Attribute attr)
                                   throws BINamingException,
                                          BINoPermissionException,BINameNotFoundException
  {
    
		if(id==null || fullyQualifiedAssociateId==null || attr==null)
		throw JdbcAdapterExceptionHandler.getBINamingException("GENERAL_INVALID_ARGUMENTS", null);

    if(m_jdbcGetAssociateHelper == null)
		    m_jdbcGetAssociateHelper = new JdbcGetAssociateHelper(m_jdbcSessionVariables);
    return m_jdbcGetAssociateHelper.getAssociateObject(id, fullyQualifiedAssociateId, attr);
  }


  /**
   * Treats the string as an object id and loads the object through getObject(String).
   */
  public Object getAssociateObject(String id)
                                   throws BICannotProceedException,
                                          BINamingException,
                                          BINoPermissionException,BINameNotFoundException
    {
       return getObject(id);      
    }
    

/**
 * Resolves each component of a relative folder path under folderId with one hierarchical query and
 * returns their ids. A null or empty path returns null. Fewer returned rows than path components
 * raises name-not-found.
 */
public final BIStorageManagerID[] resolveFolderPath(BIStorageManagerID folderId, String[] relFolderPath3)
						throws BINamingException, BINoPermissionException, BINameNotFoundException {	
	        
       if(relFolderPath3==null || relFolderPath3.length==0)
		    return null;
		
			try {	        
		        StringBuffer finalLookupSQLBfr = new StringBuffer();	              
				finalLookupSQLBfr.append("select t.object_name,t.object_id,t.object_type_id,t.user_visible,t.folder_id from ");
				finalLookupSQLBfr.append("(select object_name,object_id,object_type_id,user_visible,folder_id from bism_objects where ");
	      
				int idIndx = 0;

				// One OR branch per component ties its name to its depth. For example, {"a","b"}
				// gives "(object_name = ? and level = 1) or (object_name = ? and level = 2)". The
				// walk starts at the child of folderId named by the first component and follows
				// folder_id down from there.
				for(int j=0; j<relFolderPath3.length; j++){
					idIndx++;
					finalLookupSQLBfr.append(" (object_name = ? and level = " +idIndx+")");
			        
						if(j < relFolderPath3.length-1) 
							finalLookupSQLBfr.append(" or ");                  
				}
				
				finalLookupSQLBfr.append(" start with folder_id = ? and object_name = ? connect by folder_id = prior object_id) t ");

				// A row is kept only when bism_core.check_lookup_access returns 'y' for the
				// current user.
				finalLookupSQLBfr.append(" where 'y' = bism_core.check_lookup_access(t.object_id,t.folder_id,t.object_type_id,t.user_visible,?)");

				String sql = finalLookupSQLBfr.toString();				 
	         
				 PreparedStatement stmt = m_conn.prepareStatement(sql);
                    // Bind order follows the SQL text: every component name, then the folder id
                    // bytes, then the first component again for the start clause, and last the
                    // user id string.
                    int paramIndx = 1;
                    for(int j=0; j<relFolderPath3.length; j++)
                        stmt.setString(paramIndx++, relFolderPath3[j]);
                    stmt.setBytes(paramIndx++, folderId.toByteArray() );
                    stmt.setString(paramIndx++, relFolderPath3[0]);
                    stmt.setString(paramIndx++, m_thisUserId.toId());
			          ResultSet rs = stmt.executeQuery();

			          BIStorageManagerID[] savedIds = new BIStorageManagerID[relFolderPath3.length];

			          int res = 0;

				      while(rs.next()) 	{

				      String obj_name = rs.getString(1);
					
	              	  byte[] oid_bytearr1 = rs.getBytes(2);
				      long oTypeId = rs.getLong(3);
		              byte[] fid = rs.getBytes(5);
				  
				      // Ids are stored in the order the rows arrive, each named by its row's
				      // object name.
				      savedIds[res++] = new BIStorageManagerID(obj_name, oid_bytearr1);            			
				    }
					
				    rs.close();
				    stmt.close();
				 
				    if (res == 0){
				      throw JdbcAdapterExceptionHandler.getBINameNotFoundException("JDBC_PATH_NOT_FOUND",null);
	                } 
                
				    if(res > 0 && res < relFolderPath3.length) {
				  	 throw JdbcAdapterExceptionHandler.getBINameNotFoundException("JDBC_PATH_NOT_FOUND",null);
					}
					else
						return savedIds;
	         
			   } catch(SQLException sqle) {
		           JdbcAdapterExceptionHandler.throwException(sqle);
					             return null;
			
		
			   } catch(Exception e) {
		            throw JdbcAdapterExceptionHandler.getBINamingException(e,null);
			   }
	}
     
     
     
 public final BIStorageManagerID[] resolveOID(BIStorageManagerID oid,String objectPath, oracle.dss.persistence.storagemanager.bi.StateAgentHolder  object ){
	return null;
 }          

private final String replaceStringTerminator(String relName)
{
  return m_jdbcSessionVariables.getCommonUtil().replaceStringTerminator(relName);
}

  private final String constructPath(String[] relAssociateName) throws BINamingException
  {
    return m_jdbcSessionVariables.getCommonUtil().constructPath(relAssociateName);
  }

  /**
   * Creates the lookup helper on first use. On every call it passes the helper the
   * track_obj_last_accessed flag when the environment holds a Boolean for it; a non-Boolean value
   * leaves the helper's previous setting.
   */
  public final BIStorageManagerID resolvePath(BIStorageManagerID contextId, String[] relName, oracle.dss.persistence.storagemanager.bi.StateAgentHolder object) throws BICannotProceedException,  BINoPermissionException,  BINameNotFoundException,  BINamingException
  {
    if (m_jdbcLookupHelper == null)
    {
      m_jdbcLookupHelper = new JdbcLookupHelper(m_jdbcSessionVariables,TRACE);
    }

   if(m_env.containsKey("track_obj_last_accessed")) {
		if(m_env.get("track_obj_last_accessed") instanceof Boolean){
			boolean value = ((Boolean) m_env.get("track_obj_last_accessed")).booleanValue(); 
			m_jdbcLookupHelper.setTrackLastLoaded(value);
		}
   	}

	return m_jdbcLookupHelper.resolvePath(contextId, relName, object);

  }

   public final Object lookup(Name name)throws NamingException   
   { 
        //NOT_YET_IMPLEMENTED  
        return null;
   }

   /**
    * Synchronized together with rebind, so binds and rebinds on one adapter go through the shared
    * bind helper one at a time. Clearing the extensible attributes below changes the caller's
    * state agent.
    */
   public synchronized BasicAttributes[] bind(BIStorageManagerID id, StateAgent stateAgent, int perms)
			throws NamingException, BINoPermissionException, BINameAlreadyBoundException,BIUserNotFoundException{

	// The preserve_object_id setting is read once, when the bind helper is created, so later
	// changes to the environment do not reach it.
	if (m_jdbcBindHelper == null) {
		m_jdbcBindHelper = new JdbcBindHelper(m_jdbcSessionVariables, m_sqlBuilder, jdbcDriverMajorVersion, jdbcDriverMinorVersion,
				TRACE, m_extAttrHelper , isPreserveObjectId());
    }
    // Extensible attributes are ignored on a 9.0 catalog database.
    if (m_jdbcSessionVariables.is90Database() && stateAgent != null) {
        if(stateAgent.getAllExtensibleApplicationAttributes() != null ){
		 trace(null, "Ignoring extensible attributes because they are not supported in BI Beans Catalog in Oracle 9i (9.0) database version", "bind");
	      	stateAgent.setAllExtensibleApplicationAttributes(null);
	}
    }

	return m_jdbcBindHelper.bind(id, stateAgent, perms);
  }

    public final synchronized BasicAttributes[] rebind(BIStorageManagerID id, String[] relName, StateAgent	stateAgent, int perms)
		throws BINameNotFoundException, BICannotProceedException,	BINameAlreadyBoundException, BINoPermissionException,
		BINamingException, BIUserNotFoundException {

        if (m_jdbcBindHelper == null) {
		m_jdbcBindHelper = new JdbcBindHelper(m_jdbcSessionVariables, m_sqlBuilder, jdbcDriverMajorVersion, jdbcDriverMinorVersion,
				TRACE, m_extAttrHelper , isPreserveObjectId());
	}
	return m_jdbcBindHelper.rebind(id, relName, stateAgent, perms);
  }

  public final void unbind(BIStorageManagerID id, String targetName)throws BINamingException, BINoPermissionException, BINameNotFoundException{
   
    
        if (m_jdbcBindHelper == null) {
		m_jdbcBindHelper = new JdbcBindHelper(m_jdbcSessionVariables, m_sqlBuilder, jdbcDriverMajorVersion, jdbcDriverMinorVersion,
				TRACE, m_extAttrHelper , isPreserveObjectId());
	}
	m_jdbcBindHelper.unbind(id, targetName);
  
  }

  /**
   * Calls bism_core.rename_object with the folder id, the old name, the user id, a constant 0 and
   * the new name. It commits only when the call reports updated rows. Return code 1 becomes
   * parent-not-found, 2 becomes no-permission and 3 becomes object-not-found; any other code
   * returns normally.
   */
  public final void rename(BIStorageManagerID fromId, String oldName, String newName)  	  throws BINamingException, BINameAlreadyBoundException, BINameNotFoundException, BINoPermissionException   	{
         try {
                if(TRACE) trace(null, "Entered", "rename()");
				String retVal = null;
				int retActionCode = 0;
                m_renameStmt.clearParameters();
                m_renameStmt.registerOutParameter(1,java.sql.Types.NUMERIC);
                m_renameStmt.setBytes(2, fromId.toByteArray());
                m_renameStmt.setString(3, oldName );
                m_renameStmt.setBytes(4, m_thisUserId.toByteArray());
                m_renameStmt.setLong(5, 0);
                m_renameStmt.setString(6, newName);
                if(TRACE) trace(null, "Executing update", "rename()");

                if(m_renameStmt.executeUpdate() > 0)
                   m_conn.commit();

				retActionCode = m_renameStmt.getInt(1);
				retVal = null;
                m_renameStmt.clearParameters();

                if(TRACE) trace(null, "Exiting", "rename()");

                switch(retActionCode) {
					case 1:
						retVal = "Parent folder not found";
						throw JdbcAdapterExceptionHandler.getBINameNotFoundException("JDBC_PARENT_FOLDER_NOT_FOUND", null);

					case 2:
						retVal = "Insufficient privileges to folder";
						throw JdbcAdapterExceptionHandler.getBINoPermissionException("JDBC_INSUFF_PRIVS", null);

					case 3:
						retVal = "Object not found";
						throw JdbcAdapterExceptionHandler.getBINameNotFoundException("JDBC_OBJ_NOT_FOUND",null);
				}
       	   }catch(SQLException senk) {
                String msg = senk.getMessage();
                StringTokenizer st = new StringTokenizer(msg, ":");
                String errCode = "";
                if(st.hasMoreTokens())
                    errCode = st.nextToken();
    
                // A unique-key violation naming BISM_OBJECTS_UK1 is reported as
                // name-already-bound. All other SQL errors go through the common exception
                // handler.
                if(errCode.equals("ORA-00001") && msg.indexOf("BISM_OBJECTS_UK1") != -1)
                    throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS",null);
                else
				    JdbcAdapterExceptionHandler.throwException(senk);
	      } catch(Exception exp1) {
            throw JdbcAdapterExceptionHandler.getBINamingException(exp1,null);
           }
    }

  

	/**
	 * list, listDependents and listBindings share one JdbcListHelper, created on first use.
	 */
	public final Vector list(BIStorageManagerID id)	throws BINamingException,BINoPermissionException, BINameNotFoundException{

        if(m_jdbcListHelper == null)
		    m_jdbcListHelper = new JdbcListHelper(m_jdbcSessionVariables,TRACE);
        return m_jdbcListHelper.list(id);
    }    

    public final Vector listDependents(BIStorageManagerID id, String folderName) throws NamingException {

    if(m_jdbcListHelper == null)
		    m_jdbcListHelper = new JdbcListHelper(m_jdbcSessionVariables,TRACE);
    return m_jdbcListHelper.listDependents(id, folderName);
   
  }

  /**
   * Lists every user-visible object reached through bism_aggregates from the object named
   * folderName inside folder id. Each result is a name-class pair of full path and type name.
   * Throws not-found when the query returns no rows.
   */
  public final Vector listNamedChildren(BIStorageManagerID id, String folderName) throws NamingException {
	String oid = null;
    PreparedStatement stmt=null;
    Vector finalvals = new Vector();
    long fpObjTypeID;

    oid = id.toString();
    StringBuffer buf = new StringBuffer();
    // The first selected column is the full name of the folder id itself, so it is the same on
    // every row.
    buf.append("select BISM_CORE.GET_OBJECT_FULL_NAME(hextoraw(?)), BISM_CORE.GET_OBJECT_FULL_NAME(object_id) as PATH, object_type_id from bism_objects where USER_VISIBLE='Y' and object_id in (select CONTAINEE_id from bism_aggregates start with containee_id=(select object_id from bism_objects where object_name=? and folder_id=hextoraw(?)) connect by prior containee_id=container_id)");

    try {
      stmt=m_conn.prepareStatement(buf.toString());
      stmt.setString(1, oid);
      stmt.setString(2, folderName);
      stmt.setString(3, oid);
      ResultSet rSet1 = stmt.executeQuery();
      boolean first = false;
      String folderName2 = null;
      while(rSet1.next()) {
        first = true;
        // The start object's own path is built once, from the first row. For example, a folder
        // full name "Sales" and folderName "Q1" give "Sales/Q1", or just "Q1" when the folder name
        // is empty. The row whose path equals it is skipped, so only the start object's
        // descendants are returned.
        if(folderName2 == null) {
          folderName2 = rSet1.getString(1);
          if(folderName2 == null || folderName2.equals(""))
            folderName2 = folderName;
          else
            folderName2 = folderName2 + '/' + folderName;
        }
        String folderName3 = rSet1.getString(2);
        if(folderName2 != null && folderName2.equals(folderName3))
          continue;
        fpObjTypeID = rSet1.getLong(3);
        String folderObjType = m_jdbcCommonUtil.getObjectTypeName(new Long(fpObjTypeID));
        PersistenceNameClassPairImpl fp = new PersistenceNameClassPairImpl(folderName3,"", folderObjType);
        finalvals.addElement(fp);
      }
      rSet1.close();rSet1=null;
      stmt.close();stmt=null;
      // first stays false only when the query returned no rows. A start object with no descendants
      // still passes, because its own row counts.
      if(first == false)
        throw JdbcAdapterExceptionHandler.getBINameNotFoundException("JDBC_OBJ_NOT_FOUND",null);
    }catch(SQLException se1) {
      try {
        stmt.close();
      }catch(Exception innerExp){}
      JdbcAdapterExceptionHandler.throwException(se1);
    }

	return finalvals;
	
  }

    public final Vector listBindings(BIStorageManagerID id)	throws BINamingException,BINoPermissionException, BINameNotFoundException
    {

        if(m_jdbcListHelper == null)
	    m_jdbcListHelper = new JdbcListHelper(m_jdbcSessionVariables,TRACE);
        return m_jdbcListHelper.listBindings(id);
    }


    public final BIStorageManagerID createSubcontext(BIStorageManagerID id, String path, Attributes attrs)throws BINameAlreadyBoundException, BINameNotFoundException,BINoPermissionException, BINamingException, BIUserNotFoundException
	{
        if(m_jdbcContextHelper == null)
		m_jdbcContextHelper = new JdbcContextHelper(m_jdbcSessionVariables,TRACE,isPreserveObjectId());

    // Extensible attributes are ignored on a 9.0 catalog database.
    try{
       // A NamingException from the removal is swallowed, so the subcontext is still created with
       // whatever attributes remain.
       if (m_jdbcSessionVariables.is90Database() && attrs != null)
           removeExtensibleAttributes(attrs, "createSubcontext");
    }catch(NamingException ne){
    }
      return m_jdbcContextHelper.createSubcontext(id, path, attrs);
    }

  
    public final void destroySubcontext(BIStorageManagerID id) throws BINamingException, BINoPermissionException, BINameNotFoundException
    {
      if(m_jdbcContextHelper == null)
		    m_jdbcContextHelper = new JdbcContextHelper(m_jdbcSessionVariables,TRACE, isPreserveObjectId());
      m_jdbcContextHelper.destroySubcontext(id);
    }

    public final void destroySubcontext(BIStorageManagerID id, String[] name) throws BINamingException, BINoPermissionException, BINameNotFoundException , BICannotProceedException
    {
      if(m_jdbcContextHelper == null)
		    m_jdbcContextHelper = new JdbcContextHelper(m_jdbcSessionVariables,TRACE, isPreserveObjectId());
      m_jdbcContextHelper.destroySubcontext(id, name);
    }
  
  
    public final void copy(String sourceObjectType, BIStorageManagerID srcObjId, String newname,
                           BIStorageManagerID destinationObjectId,int perms)
                          throws BINamingException,
						                     BINameAlreadyBoundException,
						                     BINameNotFoundException,
						                     BINoPermissionException,
						                     BICircularReferenceException{
		
		if(m_jdbcCopyHelper == null)
				m_jdbcCopyHelper = new JdbcCopyHelper(m_jdbcSessionVariables, TRACE);
		m_jdbcCopyHelper.copy(sourceObjectType, srcObjId, newname, destinationObjectId, perms);
     }


    public final void move(String oldname,
                           BIStorageManagerID srcObjId, 
                           BIStorageManagerID destinationObjectId)
                          throws BINamingException, BINameAlreadyBoundException,
			                         BINameNotFoundException, BINoPermissionException,
			                         BICircularReferenceException
    { 
        if(m_jdbcMoveHelper == null)
	        m_jdbcMoveHelper = new JdbcMoveHelper(m_jdbcSessionVariables, TRACE);         
        m_jdbcMoveHelper.move(oldname, srcObjId, destinationObjectId);
		
    }

  
    public final void link(Name arg1, DirContext arg2)throws NamingException{
    
        // NOT_YET_IMPLEMENTED
    }

  
    public final Attributes getAttributes(BIStorageManagerID id, String name, String[] attrIds)throws BINamingException,BINoPermissionException, BINameNotFoundException
    {
        // The type handler manager must exist before the attributes helper, which is given it at
        // construction. search uses the same instance.
        if (m_thm == null)
        {
            m_thm = new TypeHandlerManager(m_jdbcSessionVariables);
        }

    // Extensible attributes are ignored on a 9.0 catalog database.
        if (m_jdbcSessionVariables.is90Database() && attrIds != null) {
			// Matching ids are nulled in place in the caller's array; for example, {"object_name",
			// "extensible_x"} becomes {"object_name", null}.
			for(int i=0;i<attrIds.length;i++){
				if(attrIds[i] != null && (attrIds[i].startsWith("extensible") || attrIds[i].indexOf('/') != -1)){
					trace(null, "Ignoring extensible attributes because they are not supported in BI Beans Catalog in Oracle 9i (9.0) database version", "getAttributes");	
					attrIds[i] = null;
				}
			}
		}

        if(m_jdbcAttributesHelper == null)
        m_jdbcAttributesHelper = new JdbcAttributesHelper(m_jdbcSessionVariables, m_sqlBuilder, m_thm, TRACE, m_extAttrHelper);

		
        return m_jdbcAttributesHelper.getAttributes(id, name, attrIds);
    }


    public final void modifyAttributes(BIStorageManagerID id, String name, ModificationItem[] attrNames)throws BINameAlreadyBoundException, BINameNotFoundException, BINoPermissionException, BINamingException, BIInvalidAttributesException, BIUserNotFoundException{

        if (m_thm == null)
        {
            m_thm = new TypeHandlerManager(m_jdbcSessionVariables);
        }

        if(m_jdbcAttributesHelper == null)

        m_jdbcAttributesHelper = new JdbcAttributesHelper(m_jdbcSessionVariables, m_sqlBuilder, m_thm, TRACE, m_extAttrHelper);


    // Extensible attributes are ignored on a 9.0 catalog database.
       if (m_jdbcSessionVariables.is90Database() && attrNames != null) {
	    // On a 9.0 database, each modification whose attribute is an ApplicationAttribute is
	    // nulled in the caller's array before the helper runs.
	    for(int i=0; i<attrNames.length; i++) {
			if(attrNames[i] != null) {
				Attribute attr = attrNames[i].getAttribute();
				if(attr!=null && attr instanceof ApplicationAttribute){	
					trace(null, "Ignoring extensible attributes because they are not supported in BI Beans Catalog in Oracle 9i (9.0) database version", "modifyAttributes");	
					attrNames[i] = null;
				}
			}
		}
	}
    	m_jdbcAttributesHelper.modifyAttributes(id, name, attrNames);		
	}

    /**
     * A null searchControls returns an empty Vector, and ORA-01013 from the database becomes a
     * time-limit exception. Otherwise the call is routed by scope. Scope 100 with a non-empty
     * matching set goes to the deep helper, and scope 1 or scope 100 with no matching attributes
     * goes to one-level search. Scope 2 goes to sub-tree search, and any other scope returns null.
     * For example, scope 100 with an empty Attributes is handled by one-level search.
     */
    public Vector search(BIStorageManagerID contextId, Attributes matchingAttributes, BISearchControls searchControls)
				throws BINamingException, BINoPermissionException, BINameNotFoundException, BITimeLimitExceededException, BIInvalidAttributesException{

	if (m_jdbcSearchUtils == null) {
	   	m_jdbcSearchUtils = new JdbcSearchUtils(m_jdbcSessionVariables);
	}

	if (m_thm == null) {
		m_thm = new TypeHandlerManager(m_jdbcSessionVariables);
	}

	try {
	if(TRACE)
			trace(null, "Entered", "search()");

	// Remove searchable attributes if the database version is 9i  
	removeExtensibleAttributes(matchingAttributes, "search");

        if (searchControls == null) return new Vector();

	// On a 9.0 database, returning-attribute names that start with "extensible" or contain '/' are
	// nulled, and the edited array is set back on the controls.
	if ( m_jdbcSessionVariables.is90Database() && searchControls != null ) {
		 String[] retAttributes = searchControls.getReturningAttributes();	     
		 for(int i=0; retAttributes!=null && i<retAttributes.length; i++) {
			if(retAttributes[i] != null && (retAttributes[i].startsWith("extensible") || retAttributes[i].indexOf('/') != -1)){	
				retAttributes[i] = null;
			}
		 }
		searchControls.setReturningAttributes(retAttributes);
	 }


	if(searchControls.isCaseSensitive()){
		// Filters an invalid object_type element out of the Attributes
        m_jdbcSearchUtils.filterInvalidObjectTypeAttribute(matchingAttributes);
	}

	// scope 100 with matching attributes: deep search returning top-level objects
	if(searchControls.getSearchScope() == 100 && matchingAttributes != null && matchingAttributes.size() != 0) {
		if (m_jdbcSearchDeepHelper == null) {
			m_jdbcSearchDeepHelper = new JdbcSearchDeepHelper(m_jdbcSessionVariables, m_jdbcSearchUtils, m_cacheLimit, TRACE, m_thm, m_extAttrHelper);
		}
		return m_jdbcSearchDeepHelper.search_deep_return_top_level(contextId, matchingAttributes, searchControls);
	}

        if(searchControls.getSearchScope() == 1 || (searchControls.getSearchScope() == 100 && (matchingAttributes==null || matchingAttributes.size()==0))) {
			if (m_jdbcSearchOneLevelHelper == null) {
				m_jdbcSearchOneLevelHelper = new JdbcSearchOneLevelHelper(m_jdbcSessionVariables, m_jdbcSearchUtils, m_cacheLimit, TRACE, m_thm, m_extAttrHelper);
			}
                
		return m_jdbcSearchOneLevelHelper.search_one_level(contextId, matchingAttributes, searchControls);
	}

		if( searchControls.getSearchScope() != 2)
			return null;

			if (m_jdbcSearchSubTreeHelper == null){
				m_jdbcSearchSubTreeHelper = new JdbcSearchSubTreeHelper(m_jdbcSessionVariables, m_jdbcSearchUtils, m_cacheLimit, TRACE, m_thm, m_extAttrHelper);
			}
			return m_jdbcSearchSubTreeHelper.search_sub_tree(contextId, matchingAttributes, searchControls);

	}catch(SQLException senk) {
		String msg = senk.getMessage();
		senk.printStackTrace();
		StringTokenizer st = new StringTokenizer(msg, ":");
		String errCode = "";
		if(st.hasMoreTokens())
			errCode = st.nextToken();
		if(errCode.equals("ORA-01013"))
			throw JdbcAdapterExceptionHandler.getBITimeLimitExceededException("JDBC_TIME_LIMIT_EXCEEDED", null);

		JdbcAdapterExceptionHandler.throwException(senk);
		return null;
	}catch(BIInvalidAttributesException iae) {
		throw iae;
	}catch(BINamingException bne) {
		throw bne;
	}catch(Exception exp) {
		exp.printStackTrace();
		throw JdbcAdapterExceptionHandler.getBINamingException(exp, null);
	}
	finally {
		if(TRACE)
			trace(null, "Exiting", "search()");
	}
  }

    public final Vector search(javax.naming.Name arg1, Object arg2, Object[] arg3, javax.naming.directory.SearchControls arg4)	throws NamingException{ 

        //NOT_YET_IMPLEMENTED
        return null;

    }

    public final CompoundName composeName(Name arg1, Name arg2){

        //NOT_YET_IMPLEMENTED
        return null;
    }

/**
 * Loads an object by its id string through bism_core.get_object_by_id. The fourth argument is the
 * track_obj_last_accessed flag, which is false when the entry is missing or not a Boolean.
 * ORA-01436 is reported as a cannot-proceed exception with key 14680.
 */
public final Object getObject(String name) throws BICannotProceedException,BINamingException,BINoPermissionException,BINameNotFoundException
    {


  if(TRACE)
   trace(null, "Entered", "getObject()");

  try {	
	String id = name;

	m_getObjectByIdStmt.clearParameters();
    m_getObjectByIdStmt.registerOutParameter(1, OracleTypes.CURSOR);
    m_getObjectByIdStmt.setString(2,id);
    m_getObjectByIdStmt.setBytes(3,m_thisUserId.toByteArray());
	if(m_env.containsKey("track_obj_last_accessed")) {

		if(m_env.get("track_obj_last_accessed") instanceof Boolean){
			boolean value = ((Boolean) m_env.get("track_obj_last_accessed")).booleanValue(); 
			m_getObjectByIdStmt.setBoolean(4, value);
		}else{
			// initialize to a default false.
			m_getObjectByIdStmt.setBoolean(4, false);
		}

	}else{
		// initialize to a default false.
		m_getObjectByIdStmt.setBoolean(4, false);
	}
	return executeGetObject(m_getObjectByIdStmt, id);
 }catch(SQLException senk) {
		String msg = senk.getMessage();
		StringTokenizer st = new StringTokenizer(msg, ":");
		String errCode = "";
		if(st.hasMoreTokens())
			errCode = st.nextToken();
		if(errCode.equals("ORA-01436"))
				throw JdbcAdapterExceptionHandler.getBICannotProceedException("14680", null);
				
		JdbcAdapterExceptionHandler.throwException(senk);
  }catch(NumberFormatException exp) {
          throw JdbcAdapterExceptionHandler.getBINamingException(exp, null);
  }
  finally {
      if(TRACE)
          trace(null, "Exiting", "getObject()");
  }
  return null;
}


/**
 * Makes the same call as getObject(String) with the id taken from objectId.toId().
 * Boolean.TRUE.equals gives the same false default for a missing or non-Boolean flag.
 */
public final Object getObject(BIStorageManagerID objectId) throws BICannotProceedException, BINamingException,BINoPermissionException,BINameNotFoundException{

  if(TRACE)
   trace(null, "Entered", "getObject()");

  try {

 	CallableStatement cst = m_getObjectByIdStmt;
 	String id = objectId.toId();
       

	cst.clearParameters();
	cst.registerOutParameter(1, OracleTypes.CURSOR);
	cst.setString(2,id);
	cst.setBytes(3,m_thisUserId.toByteArray());
	cst.setBoolean(4, Boolean.TRUE.equals(m_env.get("track_obj_last_accessed")));

	return executeGetObject(cst, id);

 }catch(SQLException senk) {
		String msg = senk.getMessage();
		StringTokenizer st = new StringTokenizer(msg, ":");
		String errCode = "";
		if(st.hasMoreTokens())
			errCode = st.nextToken();
		if(errCode.equals("ORA-01436"))
				throw JdbcAdapterExceptionHandler.getBICannotProceedException("14680", null);
				
		JdbcAdapterExceptionHandler.throwException(senk);
  }
  finally {
      if(TRACE)
          trace(null, "Exiting", "getObject()");
  }
		return null;
}

	/**
	 * Executes the prepared get-by-id call and reads the cursor in its first out parameter. A
	 * folder row ends the read immediately and yields a BIStorageManagerID carrying the folder's
	 * full path. Otherwise each row becomes a StateAgentImpl keyed by object_id, the aggregate
	 * columns of every row are collected and linked, and the agent whose id is objId is returned.
	 */
	private final Object executeGetObject(CallableStatement stmt, String objId) throws BINamingException, BINoPermissionException, BINameNotFoundException{

		OracleResultSet rSetCursor=null;
        Object rValue = null;

        try {
	    if(stmt == null) return null;

	    if(TRACE)
		    trace(null, "Executing query", "executeGetObject()");

	   	stmt.execute();        


	    rSetCursor = (OracleResultSet) stmt.getObject(1);
		boolean objectFetched = false;
		boolean isFolder = false;

		Hashtable nativeObjs = new Hashtable();
		Hashtable totalAggrs = new Hashtable();
		Hashtable containerIds = new Hashtable();

		while(!objectFetched && rSetCursor!=null && rSetCursor.next() ) {

			Attributes returnAttrs = m_jdbcCommonUtil.retrieveAttributes(rSetCursor, true, true);

			if(returnAttrs != null){

				// isFolder keeps the value from the last row that produced attributes, and the
				// aggregate handling after the loop depends on it.
				isFolder = returnAttrs.get("object_type").get().equals("Folder");
				try {

				if(isFolder) {
					objectFetched = true;
					Long l = (Long) m_objectTypeCache.get(returnAttrs.get("object_type").get());

					String oid = (String)returnAttrs.get("object_id").get();
					if(oid != null) {
						// Folder rows carry the full path in column 22, while object rows carry it
						// in column 26.
						String fullPath = rSetCursor.getString(22);
		                String objectName = (String)returnAttrs.get("object_name").get();
						BIStorageManagerID foid = new BIStorageManagerID(objectName, m_jdbcCommonUtil.toByteArray(oid));
						foid.setObjectFullName(fullPath);
						rValue = foid;
					}
				} else {
					String fullPath = rSetCursor.getString(26);
					if(fullPath != null) returnAttrs.put("obj_fullpath_name", fullPath);
										
					 
					 StateAgentImpl nid = new StateAgentImpl();
					 nid.setAttributes(returnAttrs);
					 
					 String rawData = null;
					 
					 // XML is removed from the attribute set so it travels only as the agent's XML
					 // stream. A missing XML attribute leaves the stream null.
					 try{ rawData = (String) (returnAttrs.remove("XML")).get();}
					 catch(Exception e1){}

					nid.setXMLStream(rawData);

					nativeObjs.put((String)returnAttrs.get("object_id").get(), nid);
				}

				}catch(NamingException nxe){
					throw nxe;
				}
			}

			if(!isFolder) {
				// Columns 23 to 25 hold the containee id, container id and aggregate type. The
				// type is keyed by "containee:container", but totalAggrs keeps one container per
				// containee: the last one read.
				byte[] containeeArr = rSetCursor.getBytes(23); 
				byte[] containerArr = rSetCursor.getBytes(24); 
				long aggrType = rSetCursor.getLong(25); 
				
				String containee = toString(containeeArr);
				String container = toString(containerArr);

				containerIds.put(containee+":"+container, new Long(aggrType)); 

				if(containee != null && container != null) {
					totalAggrs.put(containee, container);
				} else
					System.out.println("***WARNING : Containee and Container Ids cannot be null");
			}

		} // while
		
		if(!isFolder) {
			Enumeration containers = totalAggrs.elements();
			Enumeration containees = totalAggrs.keys();

			// For each containee, an aggregate is built with the containee's agent as parent and
			// the container's agent as child, then added to the containee's agent. An id with no
			// agent in nativeObjs leaves that side null, and nothing is added when the containee
			// has no agent.
			while(containers.hasMoreElements()) {
				String containeeId = (String) containees.nextElement();
				String containerId = (String) containers.nextElement();

				StateAgentImpl containeeobj = (StateAgentImpl) nativeObjs.get(containeeId);
				StateAgentImpl containerobj = (StateAgentImpl) nativeObjs.get(containerId);

				StateAggregateImpl aggregate = new StateAggregateImpl();
				aggregate.setParent(containeeobj);
				aggregate.setChild(containerobj);
				
				Long aggInfo = (Long) containerIds.get(containeeId+":"+containerId);
								
				if(aggInfo != null)
					aggregate.setAggregateInfo(aggInfo.intValue());

				if(containeeobj != null) containeeobj.addAggregate(aggregate);
			}
					
			// Returns null when no row had an object_id equal to objId.
			rValue = (StateAgent) nativeObjs.get(objId);

			//Free up memory held up by nativeObjs
			nativeObjs.clear();nativeObjs=null;
		}

		rSetCursor.close();
        } catch(SQLException sq1)	{
		  JdbcAdapterExceptionHandler.throwException(sq1);
       }catch (NamingException nxe){
				throw JdbcAdapterExceptionHandler.getBINamingException(nxe, null);
	   }
       catch (Exception exp){
                throw JdbcAdapterExceptionHandler.getBINamingException(exp, null);
       }
        return rValue;
 }
      

    /**
     * Adds user/folder entries to a folder.
     */
    public final boolean addEntries(BIStorageManagerID targetId, Vector entries, boolean inherit, boolean override)
									throws BINamingException, BINoPermissionException, BINameNotFoundException{
        boolean result = false;
        // addEntries, removeEntries, setEntries and entries share one JdbcEntriesHelper, created
        // on first use.
        if(m_jdbcEntriesHelper == null)
		    m_jdbcEntriesHelper = new JdbcEntriesHelper(m_jdbcSessionVariables, TRACE);
        result =  m_jdbcEntriesHelper.addEntries(targetId, entries,  inherit,  override);
        return result;
    }



    /**
     * Removes user/folder entries from a folder.
     */
	public final boolean removeEntries(BIStorageManagerID targetId, Vector entries, boolean inherit, boolean override)
								throws BINamingException,BINoPermissionException, BINameNotFoundException{
        boolean result = false;

        if(m_jdbcEntriesHelper == null)
			m_jdbcEntriesHelper = new JdbcEntriesHelper(m_jdbcSessionVariables, TRACE);
		
		result =  m_jdbcEntriesHelper.removeEntries(targetId, entries,  inherit,  override);
        return result;
    }




    /**
     * Sets user/folder entries to a folder. 
	 * Override the existing ACL set with this ACL
     */
   public final boolean setEntries(BIStorageManagerID targetId, Vector entries, boolean inherit, boolean override)
								throws BINamingException,BINoPermissionException, BINameNotFoundException{
        boolean result = false;

        if(m_jdbcEntriesHelper == null)
			m_jdbcEntriesHelper = new JdbcEntriesHelper(m_jdbcSessionVariables, TRACE);
		
		result =  m_jdbcEntriesHelper.setEntries(targetId, entries,  inherit,  override);
        return result;
    }


    /**
     * Checks for a specific privilege for the user.
     * @param BIStorageManagerID targetId Target object id.
     * @param User user User.
     * @param Privilege priv Privilege type.
     * @return boolean true if the user has the passed Privilege, false otherwise.
     */
    public final boolean checkUserPrivilege(BIStorageManagerID targetId, User user, Privilege priv)
                                            throws BINamingException, 											BINamingSecurityException, BINameNotFoundException, BIUserNotFoundException
    {
        boolean result = false;
	// checkUserPrivilege, getUserPrivilege and setUserPrivilege share one JdbcPrivilegeHelper,
	// created on first use.
	if(m_jdbcPrivilegeHelper == null)
		m_jdbcPrivilegeHelper = new JdbcPrivilegeHelper(m_jdbcSessionVariables, TRACE);
        result = m_jdbcPrivilegeHelper.checkUserPrivilege(targetId, user, priv);
        return result;
    }

    public final Privilege getUserPrivilege(BIStorageManagerID targetId, User user)
																	throws BINamingException, BINameNotFoundException, BIUserNotFoundException{
        Privilege result = null;
	if(m_jdbcPrivilegeHelper == null)
			m_jdbcPrivilegeHelper = new JdbcPrivilegeHelper(m_jdbcSessionVariables,TRACE);

        result = m_jdbcPrivilegeHelper.getUserPrivilege(targetId, user);
        return result;
    }
    
    //NOT_YET_IMPLEMENTED
    public final AclEntry getEntry(Name targetname, User user)
    { 
		return null;
    }
	/**
     * Get the list of all the ACL entries for a target object.
     * @param BIStorageManagerID targetId Target object id.
     * @return Vector Set of AclEntries.
     */
    public final Vector entries(BIStorageManagerID targetId) 				      throws BINamingException, BINameNotFoundException, BINoPermissionException

    {
        Vector result = null;
		if(m_jdbcEntriesHelper == null)
			m_jdbcEntriesHelper = new JdbcEntriesHelper(m_jdbcSessionVariables,TRACE);
        result =m_jdbcEntriesHelper.entries(targetId);
        return result;
    }
    
	   public final void setUserPrivilege(BIStorageManagerID targetoid, User u, Privilege priv, boolean overrideInherit)  throws BINamingException, BINameNotFoundException , BINoPermissionException
{
	if(m_jdbcPrivilegeHelper == null)
		m_jdbcPrivilegeHelper = new JdbcPrivilegeHelper(m_jdbcSessionVariables, TRACE);
	m_jdbcPrivilegeHelper.setUserPrivilege(targetoid, u, priv, overrideInherit);
}



    /**
     * Add new users to the community.
     * @param users Vector of users.
     * @exception SecurityException. 
     */
    public final void addUsers(Vector users) throws SecurityException
    {
        //To be implemented
    }

    /**
     * Remove users from the community.
     * @param userNames Array of user names.
     * @exception SecurityException. 
     */
    public final void removeUsers(String[] userNames) throws SecurityException
    {
    }
        
    /**
     * Get the list of all the users in the community.
     * @return Vector Set of user objects.
     */
    public final Vector getAllUsers() throws BINamingException
    {

		// Delegates to the session user community driver set up in init. Without one it throws
		// with key 14684, and a security failure is wrapped with key 14755.
		if(TRACE) trace(null, "Entered", "getAllUsers()");
		
		if(m_userComm == null)
			throw JdbcAdapterExceptionHandler.getBINamingException("14684", null);

		try{
			return m_userComm.getAllUsers();
		}
		catch(BISecurityException sexp){
		throw new BINamingException("14755", sexp);
		}finally{
			if(TRACE) trace(null, "Exiting", "getAllUsers()");
		}

    }

    /**
     * Get the user associated with this context.
     * @param userName
     * @return User instance associated with user name.
     */
    public final User getUser(String userName)
    {
		return null;
    }

    public final void addMembersToGroup(String groupName,Vector groupMembers) throws SecurityException
    {
    }

    public final void removeMembersFromGroup(String  groupName,String groupMembers[]) throws SecurityException
    {
    }

    public final void setGroup(String groupName,Group groupMembers) throws SecurityException
    {
    }


    // HELPER METHODS 

    private final void populateErrorMessages() {
        // Maps the ORA code at the front of a database message to readable text for
        // getErrorMessage.
        m_errorMessages = new Hashtable();
        m_errorMessages.put("ORA-00001","Object already exists");
        m_errorMessages.put("ORA-20000","Insufficient Privileges to Delete Folder");
		m_errorMessages.put("ORA-20333","User Could Not Be Authenticated");
		m_errorMessages.put("ORA-20334","User Exists Multiple Times in BISM_SUBJECTS");
		m_errorMessages.put("ORA-20337", "Grantee Not Found in BISM_SUBJECTS table");
        m_errorMessages.put("ORA-01692","Cannot extend lob segment in tablespace");
    }
    
    /**
     * Maps the ORA code before the first ':' to an exception type. ORA-20200 becomes
     * name-not-found, ORA-20201 becomes already-bound, and anything else a plain naming exception,
     * each keeping the full message. The exception is returned, not thrown.
     */
    private final Exception throwException(Exception e) {
        String errCode = null;
        StringTokenizer tokenizer = new StringTokenizer(e.getMessage(),":");
        if(tokenizer.hasMoreTokens()) errCode = tokenizer.nextToken();
        if(errCode.equals("ORA-20200") )
            return new BINameNotFoundException( e.getMessage(), null);
        if(errCode.equals("ORA-20201"))
            return new BINameAlreadyBoundException( e.getMessage(), null );
        return new BINamingException(e.getMessage(), null);
    }


  /**
   * Looks up the code before the first ':' in m_errorMessages, so populateErrorMessages must have
   * run first. For example, "ORA-00001: ..." gives "Object already exists", and an unknown code
   * returns the key unchanged.
   */
  private final String getErrorMessage(String key) {
      String errCode = null;
      String msg = null;
      StringTokenizer tokenizer = new StringTokenizer(key,":");
      if(tokenizer.hasMoreTokens()) errCode = tokenizer.nextToken();
      if(errCode != null)
        msg = (String)m_errorMessages.get(errCode);
      if(msg == null)
        return key;
      else
        return msg;
    }


    /**
     * Runs one statement on the adapter's connection and closes it, with SQL errors propagating to
     * the caller. No commit is issued; the caller ends the transaction with commit or rollback.
     */
    public final void executeSQL(String sql) throws SQLException{

      try{

       PreparedStatement rStmt = m_conn.prepareStatement(sql);
       rStmt.execute();
       rStmt.close();

      }
      catch(SQLException e){
            throw e;
      }

    }  

    /**
     * Returns an open statement on the adapter's connection, which the caller owns and must close.
     */
    public final PreparedStatement createPreparedStatement(String s) throws Exception{
       try{
        return m_conn.prepareStatement(s);
       }
       catch(SQLException e){
            throw e;
       }
       catch(Exception e){ 
            throw e;
       }
    }

   /*****************************************************************************
   * Walks the current thread group and its parents to size an array, enumerates
   * the threads of the current group and prints the calling thread's stack once
   * for each thread found.
   *****************************************************************************/
   protected void dumpStack() 
   {
          ThreadGroup mainGrp = Thread.currentThread().getThreadGroup(); 
          ThreadGroup tempGrp = mainGrp;
          int n = 0;
          Thread tarray[] = null;
          while(tempGrp != null) {
               n += tempGrp.activeCount();
               tempGrp = tempGrp.getParent();
          }

          if(n == 0) return;
          tarray = new Thread[n];
          n = mainGrp.enumerate(tarray, true);
          for(int i=0; i<n; i++) {
               Thread th = tarray[i];
               th.dumpStack();
          }
     } 


	 /**
	  * A null locale means the VM default. The exception handler's locale is updated before the
	  * connection's NLS settings, and a failure in the latter is only logged.
	  */
	 public void setLocale(Locale loc){
		
		if(loc == null)
			loc = java.util.Locale.getDefault();

		m_locale = loc;
		
		// set the  locales on the JdbcAdapterException handler
		JdbcAdapterExceptionHandler.setLocale(m_locale);
		try{
			if(m_conn != null) applyNLSSettings();
		}catch(BICannotProceedException e){
			log(e, "Problem occured applying locale reason : " + e.getMessage(), "setLocale()");
		}
	 }
	    /**
	     * Sends NLS settings only when the adapter locale differs from the VM default. If that
	     * fails, the VM default is applied instead and becomes both the adapter locale and the
	     * exception handler's locale. A second failure is only logged.
	     */
	    private void applyNLSSettings() throws BICannotProceedException {

			boolean needsToRevertToDefaults = false;
			
			try{
				if(!Locale.getDefault().equals(m_locale)){
					// Set locale on the connection
        			JdbcCommonUtil.changeNLSSettings(m_locale, m_conn);
				}
	
			}catch(SQLException se){
				log(se, "Problem occured while applying locale "+ m_locale.toString() + " reason : " + se.getMessage(), "setLocale()");
				log(null, "Applying default locale of the VM", "setLocale()");
				needsToRevertToDefaults = true;
			}
			
			try{
				if(needsToRevertToDefaults == true){
					// Set locale on the connection
					JdbcCommonUtil.changeNLSSettings(Locale.getDefault(), m_conn);
					m_locale =  Locale.getDefault();
					JdbcAdapterExceptionHandler.setLocale(m_locale);
				}
			}catch(SQLException se){
				log(se, "Problem occured applying default locale reason : " + se.getMessage(), "setLocale()");
			}
	     }

	 public java.util.Locale getLocale(){
		return m_locale;
	 }


	/**
	 * String.replace returns the same instance when no '*' occurs, so the identity check tells
	 * whether any wildcard was replaced. For example, "ab*" gives "ab%" with the holder set to
	 * true, while "abc" comes back unchanged with false. A null value returns null with false.
	 */
	private String isWildCardReplaced(String val,  BooleanHolder bhr){

		if(val == null){
			bhr.value = false;
			return val;
		}

		String newVal = val;
		String nNewVal = val.replace('*', '%');

		if(nNewVal != newVal){
			bhr.value = true;
			newVal = nNewVal;
		}else
			bhr.value = false;

		return newVal;

	}


	/**
	* Registers an error handler with the SM layer.
	*/
	public void addErrorHandler(ErrorHandler eh){
		// Stored in the global environment of m_env, where getErrorHandler reads it. trace and log
		// keep the handler they found first.
		PSRUtilities.putInGlobalEnv(m_env, "persistence_errorhandler", eh);
	}		

	/**
	* Returns the error handler registered with SM layer.
	*/
	public ErrorHandler getErrorHandler(){
		return PSRUtilities.getErrorHandler(m_env);
	}		

	/**
	* Unregister the error handler.
	*/
	public void removeErrorHandler(){
		// Removal installs a DefaultErrorHandler in place of the current one.
		addErrorHandler(new DefaultErrorHandler());
	}		

	/**
	* Allows for client to control the transactions 
	* on the connection. 
	*/
	public void commit(){
		try{
			if(m_conn != null) m_conn.commit();
		}catch(Exception e){
		}
	}		

	/**
	* Allows for client to control the transactions 
	* on the connection.
	*/
	public void rollback(){
		try{
			if(m_conn != null) m_conn.rollback();
		}catch(Exception e){
		}
	}		


	/**
	* Commits pending work and changes the autocommit mode.
	*/
	public void setAutoCommit(boolean autocommit){
	
	   // Pending work is committed before the mode changes, and a failed commit is ignored.
	   if(m_conn == null) return ;

	    try{
 	      m_conn.commit();
	    }catch(Exception e){}
		
		// JdbcCommonUtil learns the new mode first. The auto-commit statement is created through
		// the session variables on first use.
		m_jdbcCommonUtil.setAutoCommit(autocommit);
		
		if (m_setAutoCommitStmt == null)
		{
		m_jdbcSessionVariables.createSetAutoCommitStatement();
		m_setAutoCommitStmt = m_jdbcSessionVariables.getSetAutoCommitStatement();
		}

		try {
		    m_setAutoCommitStmt.clearParameters();
			m_setAutoCommitStmt.setString(1, (autocommit == true ? "Y" : "N"));
			m_setAutoCommitStmt.clearParameters();
		}catch(Exception e2){}
	}


	   /**
	    * Returns a copy of the adapter's environment with the live connection added under
	    * "connection", or null after close.
	    */
	   public Hashtable getEnvironment() throws NamingException{
           
			if (m_env!=null) {
				Hashtable d= (Hashtable)m_env.clone();
				if (m_conn!=null)
					d.put("connection",m_conn);
				return d;
            }
            else return null;
    	}

	/**
	 * On a 9.0 database, removes every SearchableAttribute from attrs by its ID. Other attributes,
	 * other database versions and a null set are left alone.
	 */
	void removeExtensibleAttributes(Attributes attrs, String method) throws NamingException {
	
	 // Filter searchable attributes if it is a 9i database
		 if ( m_jdbcSessionVariables.is90Database()) {

			NamingEnumeration ne1=(attrs!=null)?attrs.getAll():null;
			while(ne1!=null && ne1.hasMore()) {
				Attribute ma = (Attribute) ne1.next();
				if ( ma instanceof SearchableAttribute ) {
					trace(null, "Ignoring extensible attributes because they are not supported in BI Beans Catalog in Oracle 9i (9.0) database version", method);
					attrs.remove(ma.getID());
				}
			}
		}
	 };

     /**
      * Always throws an operation-not-supported exception.
      */
     public void refresh(BIStorageManagerID id) throws NamingException{
        throw JdbcAdapterExceptionHandler.getBIOperationNotSupportedException("JDBC_OPERATION_NOT_SUPPORTED", "refresh");
     }		


	 // True when the environment or the global environment asks to preserve object ids.
   	 private boolean isPreserveObjectId(){    	
    	 return Boolean.TRUE.equals(m_env.get("preserve_object_id")) || Boolean.TRUE.equals(PSRUtilities.getFromGlobalEnv(m_env, "preserve_object_id"));
	 }
   	 

	 
	/**
	 * Used only by attempt 2 of setTimeZone to turn an offset-style VM zone ID into a region ID.
	 * An offset that is not listed, such as GMT-02:00, maps to null and moves the search on to
	 * attempt 3.
	 */
	static java.util.Hashtable timezones = new java.util.Hashtable();
	static{
		timezones.put("GMT-12:00","Pacific/Majuro");
		timezones.put("GMT-11:00","Pacific/Apia");
		timezones.put("GMT-10:00","Pacific/Honolulu");
		timezones.put("GMT-09:00","America/Anchorage");
		timezones.put("GMT-08:00","America/Los_Angeles");
		timezones.put("GMT-07:00","America/Phoenix");
		timezones.put("GMT-06:00","America/Regina");
		timezones.put("GMT-05:00","America/New_York");
		timezones.put("GMT-04:00","America/Halifax");
		timezones.put("GMT-03:30","America/St_Johns");
		timezones.put("GMT-03:00","America/Godthab");
		timezones.put("GMT-01:00","Atlantic/Azores");
		timezones.put("GMT","GMT");
		timezones.put("GMT+01:00","Europe/Berlin");
		timezones.put("GMT+02:00","Europe/Athens");
		timezones.put("GMT+03:00","Asia/Riyadh");
		timezones.put("GMT+04:00","Asia/Muscat");
		timezones.put("GMT+04:30","Asia/Kabul");
		timezones.put("GMT+05:00","Asia/Yekaterinburg");
		timezones.put("GMT+05:30","Asia/Calcutta");
		timezones.put("GMT+06:00","Asia/Novosibirsk");
		timezones.put("GMT+06:30","Asia/Rangoon");
		timezones.put("GMT+07:00","Asia/Bangkok");
		timezones.put("GMT+08:00","Asia/Shanghai");
		timezones.put("GMT+09:00","Asia/Tokyo");
		timezones.put("GMT+09:30","Australia/Adelaide");
		timezones.put("GMT+10:00","Australia/Brisbane");
		timezones.put("GMT+12:00","Pacific/Auckland");
		timezones.put("GMT+13:00","Pacific/Tongatapu");
	}

}
