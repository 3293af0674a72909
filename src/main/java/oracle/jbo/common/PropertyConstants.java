package oracle.jbo.common;

// ---------------------------------------------------------------------
// ---    File: PropertyConstants
// ---    Description: Centralized listing of names and defaults
// ---                 for framework properties
// ---------------------------------------------------------------------
public interface PropertyConstants
{
  /**
   * Boolean properties are held as the text "true" or "false". The boolean defaults below alias
   * these two strings, so callers compare them with equals or parse them.
   */
  final static String TRUE  = "true";
  final static String FALSE = "false";

  // Key values for private and public properties
  final static String KEY_PRIVATE = "private";
  final static String KEY_PUBLIC  = "public";

  // Key values for JDBC and pool properties
  final static String KEY_JDBC  = "jdbc";
  final static String KEY_POOL  = "pool";

  // *************************************************************
  // *** Property Names exposed to end user:
  // *************************************************************

  //Locale settings Properties
  final static String ENV_DEFAULT_LANGUAGE        = "jbo.default.language";
  final static String ENV_DEFAULT_COUNTRY         = "jbo.default.country";

  final static String ENV_SECURITY_ENFORCE        = "jbo.security.enforce";
  final static String ENV_SECURITY_LOGINMODULE    = "jbo.security.loginmodule";
  final static String ENV_SECURITY_AUTHORIZED     = "jbo.security.authorized";
  final static String ENV_USER_PRINCIPAL          = "jbo.user.principal";

  // Levels of security enforcement
  static final String SECURITY_ENFORCE_NONE    = "None";
  static final String SECURITY_ENFORCE_TEST    = "Test";
  static final String SECURITY_ENFORCE_MUST    = "Must";
  /**
   * Class names here are plain strings, so the compiler never checks that such a class exists.
   */
  static final String SECURITY_DEFAULT_LOGINMODULE = "oracle.security.jazn.tools.Admintool";
  /**
   * Aliases FALSE, so this default is the text "false".
   */
  static final String SECURITY_USER_CHECKED   = FALSE;

  // Property to specify Object Marshaller
  final static String ENV_OBJ_MARSHALLER          = "jbo.object.marshaller";

  // Properties For PersistentCollection serialization:
  final static String ENV_USE_PERS_COLL           = "jbo.use.pers.coll";

  /**
   * Pairs with ENV_PERS_MAX_ACTIVE_NODES further down. The two defaults that follow are ints,
   * unlike the string defaults elsewhere in this interface.
   */
  final static String ENV_PERS_MAX_ROWS_PER_NODE  = "jbo.pers.max.rows.per.node";
  final static int DEFAULT_MAX_ROWS_PER_NODE      = 70;
  final static int DEFAULT_MAX_ACTIVE_NODES       = 30;

  final static String ENV_PERS_MAX_ACTIVE_NODES   = "jbo.pers.max.active.nodes";

  final static String ENV_PCOLL_MGR               = "jbo.pcoll.mgr";

  final static String ENV_STRINGMANAGER_FACTORY_CLASS = "jbo.stringmanager.factory.class";
  final static String STRINGMANAGER_FACTORY_CLASS_DEFAULT = "use_default";

  // jbo.txn_table_name: values: string - table name, default - PS_TXN
  final static String ENV_TXN_TABLE_NAME          = "jbo.txn_table_name";
  final static String DEFAULT_TXN_TABLE_NAME      = "PS_TXN";

  // jbo.txn_seq_name: values: string - sequence name, default - PS_TXN_seq
  final static String ENV_TXN_SEQ_NAME            = "jbo.txn_seq_name";
  /**
   * Default is DEFAULT_TXN_TABLE_NAME with "_seq" appended. The two are separate literals, so
   * changing one default leaves the other as it is.
   */
  final static String DEFAULT_TXN_SEQ_NAME        = "PS_TXN_seq";

  // jbo.control_table_name: values: string - table name, default - PCOLL_CONTROL
  final static String ENV_CONTROL_TABLE_NAME      = "jbo.control_table_name";
  final static String DEFAULT_CONTROL_TABLE_NAME  = "PCOLL_CONTROL";

  // jbo.fetch.mode - values: DEFAULT, AS.NEEDED, ALL
  final static String ENV_FETCH_MODE              = "jbo.fetch.mode";

  //values for "jbo.fetch.mode"
  final static String ENV_FETCH_AS_NEEDED         = "AS.NEEDED";
  final static String ENV_FETCH_ALL               = "ALL";
  final static String ENV_FETCH_DEFAULT           = "DEFAULT";

  //Property to control "Locking" behaviour
  final static String PN_LOCKING_MODE        = "jbo.locking.mode";

  //jbo.assoc.consistent - values: false - inconsistent; true - new and modified
  final static String ENV_ENTITYROWSET_MODE               = "jbo.assoc.consistent";
  /**
   * This mode takes only the two boolean strings: "false" selects inconsistent and "true" selects
   * new-and-modified.
   */
  final static String ENV_ENTITYROWSET_INCONSISTENT       = FALSE;
  final static String ENV_ENTITYROWSET_NEW_AND_MODIFIED   = TRUE;

  // jbo.viewlink.consistent - values: false - inconsistent; true - consistent; DEFAULT
  final static String ENV_VIEWLINK_MODE           = "jbo.viewlink.consistent";
  /**
   * Unlike jbo.assoc.consistent, this mode has a third value, "DEFAULT", beside the two boolean
   * strings.
   */
  final static String ENV_VIEWLINK_INCONSISTENT   = FALSE;
  final static String ENV_VIEWLINK_CONSISTENT     = TRUE;
  final static String ENV_VIEWLINK_MODE_DEFAULT   = "DEFAULT";

  // jbo.max.cursors values: # of cursors to cache
  final static String ENV_MAX_CURSORS             = "jbo.max.cursors";
  /**
   * Numeric defaults in this interface are strings and must be parsed before use, e.g.
   * Integer.parseInt("50") gives 50.
   */
  final static String MAX_CURSORS_DEFAULT         = "50";

  // Environment properties for JDBC connection pool config parameters
  final static String ENV_MAX_JDBC_POOL_SIZE              = "jbo.maxpoolsize";  
  /**
   * Equals Integer.MAX_VALUE, the largest text Integer.parseInt accepts. One more, "2147483648",
   * would make that parse throw NumberFormatException.
   */
  final static String MAX_JDBC_POOL_SIZE_DEFAULT          = "2147483647";

  final static String ENV_INIT_JDBC_POOL_SIZE             = "jbo.initpoolsize";
  final static String INIT_JDBC_POOL_SIZE_DEFAULT         = "0";

  final static String ENV_JDBC_POOL_REQUEST_TIMEOUT       = "jbo.poolrequesttimeout";
  /**
   * Times are in milliseconds: 30000 / 1000 = 30 s, and 600000 / 60000 = 10 min for the values
   * below.
   */
  final static String JDBC_POOL_REQUEST_TIMEOUT_DEFAULT   = "30000";  // 30 seconds

  final static String ENV_JDBC_POOL_MONITOR_SLEEP_INTERVAL = "jbo.poolmonitorsleepinterval";
  final static String JDBC_POOL_MONITOR_SLEEP_INTERVAL_DEFAULT =  "600000";  // every 10 mins 

  final static String ENV_JDBC_POOL_MIN_AVAIL_SIZE        = "jbo.poolminavailablesize";
  final static String JDBC_POOL_MIN_AVAIL_SIZE_DEFAULT    = "5";

  final static String ENV_JDBC_POOL_MAX_AVAIL_SIZE        = "jbo.poolmaxavailablesize";
  final static String JDBC_POOL_MAX_AVAIL_SIZE_DEFAULT    = "25";

  final static String ENV_JDBC_POOL_MAX_INACTIVE_AGE      = "jbo.poolmaxinactiveage";
  final static String JDBC_POOL_MAX_INACTIVE_AGE_DEFAULT  = "600000";  // 10 mins

  //Property for ConnectionPoolManager
  final static String PN_POOL_MANAGER        = "jbo.ConnectionPoolManager";
  /**
   * A class name held as text, so nothing at compile time checks it.
   */
  final static String JBO_POOL_MANAGER       = "oracle.jbo.server.ConnectionPoolManagerImpl";

  // Environment property for failover support
  final static String ENV_DO_FAILOVER               = "jbo.dofailover";
  final static String DO_FAILOVER_DEFAULT           = TRUE;
  final static String ENV_POOL_RECYCLE_THRESHOLD    = "jbo.recyclethreshold";
  final static String POOL_RECYCLE_THRESHOLD_DEFAULT= "10";

  // Environment property to turn on/off connection pooling
  final static String ENV_DO_CONNECTION_POOLING     = "jbo.doconnectionpooling";
  /**
   * JDBC connection pooling defaults to off, while application module pooling below defaults to
   * on.
   */
  final static String DO_CONNECTION_POOLING_DEFAULT = FALSE;

  // ** AppModule Pool Control Properties
  final static String ENV_AMPOOL_DYNAMIC_JDBC_CREDENTIALS = "jbo.ampool.dynamicjdbccredentials";
  final static String AMPOOL_DYNAMIC_JDBC_CREDENTIALS     = TRUE;

  final static String ENV_AMPOOL_RESET_NON_TRANSACTIONAL_STATE = "jbo.ampool.resetnontransactionalstate";
  final static String AMPOOL_RESET_NON_TRANSACTIONAL_STATE     = TRUE;

  final static String ENV_AMPOOL_CONNECTION_STRATEGY_CLASS_NAME = "jbo.ampool.connectionstrategyclass";
  final static String AMPOOL_CONNECTION_STRATEGY_CLASS_NAME = "oracle.jbo.common.ampool.DefaultConnectionStrategy";

  final static String ENV_AMPOOL_COOKIE_FACTORY_CLASS_NAME = "jbo.ampool.sessioncookiefactoryclass";
  final static String AMPOOL_COOKIE_FACTORY_CLASS_NAME     = "oracle.jbo.common.ampool.DefaultSessionCookieFactory";

  /**
   * The application module pool defaults repeat the JDBC pool values one for one. They are
   * separate constants, so changing one set does not change the other.
   */
  final static String ENV_AMPOOL_MAX_POOL_SIZE            = "jbo.ampool.maxpoolsize";  
  /**
   * Same Integer.MAX_VALUE text as MAX_JDBC_POOL_SIZE_DEFAULT.
   */
  final static String AMPOOL_MAX_POOL_SIZE_DEFAULT        = "2147483647";

  final static String ENV_AMPOOL_INIT_POOL_SIZE           = "jbo.ampool.initpoolsize";
  final static String AMPOOL_INIT_POOL_SIZE_DEFAULT       = "0";

  final static String ENV_AMPOOL_MONITOR_SLEEP_INTERVAL   = "jbo.ampool.monitorsleepinterval";
  final static String AMPOOL_MONITOR_SLEEP_INTERVAL_DEFAULT =  "600000";  // every 10 mins 

  final static String ENV_AMPOOL_MIN_AVAIL_SIZE           = "jbo.ampool.minavailablesize";
  final static String AMPOOL_MIN_AVAIL_SIZE_DEFAULT       = "5";

  final static String ENV_AMPOOL_MAX_AVAIL_SIZE           = "jbo.ampool.maxavailablesize";
  final static String AMPOOL_MAX_AVAIL_SIZE_DEFAULT       = "25";

  final static String ENV_AMPOOL_MAX_INACTIVE_AGE         = "jbo.ampool.maxinactiveage";
  final static String AMPOOL_MAX_INACTIVE_AGE_DEFAULT     = "600000";  // 10 mins

  /** Boolean property that turns application module pooling on or off.
   */
  final static String ENV_AMPOOL_DO_AM_POOLING        = "jbo.ampool.doampooling";
  final static String AMPOOL_DO_AM_POOLING_DEFAULT    = TRUE;

  // ***************************************************************
  // **  Internal Use Only
  // ***************************************************************
  final static String ENV_VO_TRACK_INSERT        = "jbo.passivation.TrackInsert";

  // ***************************************************************
  // *** Passivation properties:
  // ***************************************************************

  // Allows the user to override the default passivation store.
  final static String ENV_PASSIVATION_STORE        = "jbo.passivationstore";
  final static String PASSIVATION_STORE_DATABASE   = "database";
  final static String PASSIVATION_STORE_FILE       = "file";
  final static String PASSIVATION_STORE_NULL       = "null";
  /**
   * The default is the text "null", a value rather than a null reference, so match it with equals.
   */
  final static String PASSIVATION_STORE_DEFAULT    = PASSIVATION_STORE_NULL;

  // Passivation save-for-later setting
  final static String ENV_PASSIVATION_SAVE_FOR_LATER  = "jbo.saveforlater";
  final static String PASSIVATION_SAVE_FOR_LATER_DEFAULT  = FALSE;

  // Allows the user to override the default transaction Snapshot store.
  final static String ENV_SNAPSHOT_STORE_UNDO      = "jbo.snapshotstore.undo";
  final static String SNAPSHOT_STORE_TRANSIENT     = "transient";
  final static String SNAPSHOT_STORE_PERSISTENT    = "persistent";
  /**
   * Aliases SNAPSHOT_STORE_PERSISTENT.
   */
  final static String SNAPSHOT_STORE_DEFAULT       = SNAPSHOT_STORE_PERSISTENT;

  // Maximum size of the passivation stack
  final static String ENV_MAX_PASSIVATION_STACK_SIZE   = "jbo.maxpassivationstacksize";
  final static String MAX_PASSIVATION_STACK_SIZE_DEFAULT= "10";


  // Property to control the connect failover behavior
  final static String ENV_BC4J_CONNECT_FAILOVER     = "jbo.connectfailover";
  final static String BC4J_CONNECT_FAILOVER_DEFAULT = TRUE;

  // Transaction handling after a post exception:
  final static String ENV_TXN_HANDLE_AFTER_POST_EXC = "jbo.txn.handleafterpostexc";
  final static String TXN_HANDLE_AFTER_POST_EXC_DEFAULT = FALSE;

  //Property to give release Mode of AppModule
  final static String AM_RELEASE_MODE               = "RELEASE_MODE";
  final static String AM_RELEASE_RESERVED           = "Reserved";
  final static String AM_RELEASE_STATEFUL           = "Stateful";
  final static String AM_RELEASE_STATELESS          = "Stateless";
  /**
   * Default release mode aliases AM_RELEASE_STATEFUL.
   */
  final static String AM_RELEASE_DEFAULT            = AM_RELEASE_STATEFUL;

  // Property to control the aging of the cookies in the (Passivation) pool
  final static String ENV_MAX_POOL_COOKIE_AGE    = "jbo.maxpoolcookieage";
  final static String MAX_POOL_COOKIE_AGE_DEFAULT= "-1";

  // Property for ApplicationPool
  final static String ENV_POOL_CLASS_NAME = "PoolClassName";
  final static String POOL_CLASS_NAME_DEFAULT = "oracle.jbo.common.ampool.ApplicationPoolImpl";

  // Property for stateless runtime
  final static String IS_STATELESS_RUNTIME = "IsStateLessRuntime";


  // *************************************************************
  // *** Property names previously exposed to end user but no longer public:
  // *************************************************************
  final static String PN_VIEWCRITERIA_ADAPTER  = "jbo.ViewCriteriaAdapter";
  final static String PN_SQLTYPEMAP            = "jbo.TypeMapEntries";
  final static String PN_SQLBUILDERIMPL        = "jbo.SQLBuilder";
  final static String PN_JDBC_DRIVER_CLASS     = "jbo.sql92.JdbcDriverClass";
  final static String PN_SQL92_LOCKTRAILER     = "jbo.sql92.LockTrailer";
  final static String DEFAULT_SQL92_LOCKTRAILER = "FOR UPDATE";
  final static String PN_DBTIME_QUERY          = "jbo.sql92.DbTimeQuery";

  final static String JDBC_ODBC_DRIVER_CLASS   = "sun.jdbc.odbc.JdbcOdbcDriver";
  final static String DEFAULT_DBTIME_QUERY     = "select sysdate from dual";

  // Database and platform names
  final static String ORACLEDB         = "Oracle";
  /**
   * Same text as ORACLEDB, so the two constants are interchangeable when matched against a value.
   */
  final static String ORACLE           = "Oracle";
  final static String OLITE            = "OLite";
  final static String SQL92            = "SQL92";
  final static String DB2              = "DB2";
  final static String JAVA             = "Java";

  // Info used for creating property values maps:
  final static String PV_IMPL_CREATE_METHODNAME = "getInterface";
  final static String XML_CONTEXT               = "XMLContext";

  // JDBC trace property
  public static final String PN_JBO_JDBC_TRACE = "jbo.jdbc.trace";
  // marker text for JDBC interaction
  public static final String JDBC_MARKER = "  // JBO-JDBC-INTERACT";

  // Compatibility switches for older framework behavior
  public static final String JBO_323_COMPATIBLE =  "jbo.323.compatible";

  public static final String JBO_903_COMPATIBLE =  "jbo.903.compatible";


  // additional constants
  public static final String DYNAMIC_PKG_NAME= "JBODynamicObjectsPackage";
  public static final String MOM_CONTEXT_FACTORY         = "MetaObjectContextFactory";
  public static final String ENV_LOAD_COMP_LAZILY        = "jbo.load.components.lazily";
  public static final String MOM_CONTEXT_FACTORY_DEFAULT = "oracle.jbo.mom.xml.DefaultMomContextFactory";
  public static final String MOM_INITIAL_CONTEXT         = "MetaObjectContext";
  public static final String MOM_INITIAL_CONTEXT_DEFAULT = "oracle.jbo.mom.xml.XMLContextImpl";
  public static final String IS_LAZY_LOADING_TRUE        = "IsLazyLoadingTrue";

  public static final String GLOBAL_SUBSTITUTION         = "Factory-Substitution-List";
  public static final String JBO_PROJECT         = "jbo.project";
  public static final String SHARED_DATA_HANDLE  = "ActivateSharedDataHandle";
  public static final String HANDLE_NAME         = "HandleName";

  // Property and values controlling the length used for JDBC defineColumn()
  public static final String USE_DEFINE_COLUMN_LENGTH = "oracle.jbo.defineColumnLength";
  /**
   * The four accepted values for USE_DEFINE_COLUMN_LENGTH. That key is
   * "oracle.jbo.defineColumnLength", without the "jbo." prefix that most keys here use.
   */
  public static final String USE_DEFINE_COLUMN_LENGTH_BYTES = "as_bytes"; // use the length in bytes
  public static final String USE_DEFINE_COLUMN_LENGTH_CHARS = "as_chars"; // use the length in chars
  public static final String USE_DEFINE_COLUMN_LENGTH_JDBC_DEFAULT = "jdbc_default"; // use the JDBC default
  public static final String USE_DEFINE_COLUMN_LENGTH_NONE = "never"; // never define the length

  public static final String ENV_EJB_TRANSACTION_TIMEOUT = "jbo.ejb.txntimeout";
  public static final String ENV_EJB_TRANSACTION_TIMEOUT_DEFAULT = "1830";

  // this property points to a temp folder
  public static final String TEMPORARY_FILES_HOME= "jbo.tmpdir";


  // Internal connection parameters
  public static final String  INTERNAL_CONNECTION_PARAMS = "jbo.server.internal_connection";

  // Type of JBO transaction for EJB type transactions.
  // Possible values are: "global" and "local".
  public static final String  ENV_EJB_TXN_TYPE   = "jbo.ejb.txntype";
  public static final String  EJB_TXN_TYPE_GLOBAL   = "global";
  public static final String  EJB_TXN_TYPE_LOCAL   = "local";
  /**
   * Default aliases EJB_TXN_TYPE_GLOBAL.
   */
  public static final String  ENV_EJB_TXN_TYPE_DEFAULT  = EJB_TXN_TYPE_GLOBAL;

  public static final String PERSIST_MGR_ORACLE = "oracle.jbo.pcoll.OraclePersistManager";
  public static final String PERSIST_MGR_NONE   = "None";

  /**
   * ApplicationModule property naming a custom session class.
   */
  public static final String ENV_SESSION_CLASS   = "SessionClass";

  /**
   * ApplicationModule property naming a transaction factory class.
   */
  public static final String ENV_DBTRANSACTION_FACTORY_CLASS   = "TransactionFactory";


  public static final  String ENV_JBO_SCHEMA = "oracle.jbo.schema";

  public static final  String ENV_JBO_XML_VALIDATION = "jbo.xml.validation";

  /**
   * Properties for EJB Session Bean related configuration.
   */
  public static final  String BEANMANAGED_SESSIONBEAN = "BeanManaged";
  public static final  String CONTAINERMANAGED_SESSIONBEAN = "ContainerManaged";

  public static final  String BEANMANAGED_SERVICE_SB = "BeanManagedService";
  public static final  String CONTAINERMANAGED_SERVICE_SB = "ContainerManagedService";

  public static final String PN_APPMODULE_EJB_TYPE                 = "jbo.server.ejb.beantype";
  
  /**
  * Property to set the transaction locking mode
  *    values: none, optimistic, pessimistic
  */
  public static final String ENV_TRANSACTION_LOCKINGMODE   = "jbo.txn.lockingmode";
  public static final String TRANSACTION_LOCKINGMODE_NONE = "none";
  public static final String TRANSACTION_LOCKINGMODE_OPTIMISTIC = "optimistic";
  public static final String TRANSACTION_LOCKINGMODE_PESSIMISTIC = "pessimistic";


 /**
  * Property used to control the JDBC disconnection level between requests.
  */
  public static final String ENV_DISCONNECT_LEVEL = "jbo.txn.disconnect_level";
  /**
   * The default is a string while the named levels below are ints. "0" parses to
   * ENV_DISCONNECT_LEVEL_THROW.
   */
  public static final String ENV_DISCONNECT_LEVEL_DEFAULT = "0";

  public static final int ENV_DISCONNECT_LEVEL_QC = 1;

  /** Disconnection level that closes result sets.
   */
  public static final int ENV_DISCONNECT_LEVEL_CLOSE_RESULT_SETS = 1;

  /** Disconnection level that throws.
   */
  public static final int ENV_DISCONNECT_LEVEL_THROW = 0;
  
  // property to specify if in oc4j or not
  public static final String ENV_JBO_IN_OC4J = "jbo.server.in_oc4j";
  // property to specify the ejb server vendor
  public static final String ENV_JBO_EJB_SERVER_VENDOR = "jbo.server.ejb.vendor";

  public static final int EJB_SERVER_VENDOR_UNKNOWN = 0;
  public static final int EJB_SERVER_VENDOR_IAS = 1;
  public static final int EJB_SERVER_VENDOR_WEBLOGIC = 2;

  // Property for Intermedia properties
  public static final String ORD_HTTP_MAX_MEMORY           = "ord.HttpMaxMemory";
  public static final String ORD_HTTP_TEMP_DIR             = "ord.HttpTempDir";
  
  public static final String APPMODULE_JNDI_NAME           = "AppModuleJndiName";
  public static final String ORD_WMP_CLASS_ID              = "ord.wmp.classid";
  public static final String ORD_QP_CLASS_ID               = "ord.qp.classid";
  public static final String ORD_RP_CLASS_ID               = "ord.rp.classid";
  public static final String ORD_WMP_CODE_BASE             = "ord.wmp.codebase";
  public static final String ORD_QP_CODE_BASE              = "ord.qp.codebase";
  public static final String ORD_RP_CODE_BASE              = "ord.rp.codebase";
  public static final String ORD_WMP_PLUGINS_PAGE          = "ord.wmp.plugins.page";
  public static final String ORD_QP_PLUGINS_PAGE           = "ord.qp.plugins.page";
  public static final String ORD_RP_PLUGINS_PAGE           = "ord.rp.plugins.page";
  public static final String ORD_RETRIEVE_PATH             = "ord.RetrievePath";   

  public static final String ENV_EJB_DISCONNECT_ON_TXN_COMPLETION = "jbo.ejb.txn.disconnect_on_completion";


  static public final String PN_OC4J_VERSION = "oracle.j2ee.container.version";

  /**
   * Ends in "/" so names append directly: JNDI_ENV_PREFIX + JNDI_EJB_SUBCONTEXT + "MyBean" gives
   * "java:comp/env/ejb/MyBean".
   */
  final public static String JNDI_ENV_PREFIX = "java:comp/env/";
  final public static String JNDI_EJB_SUBCONTEXT = "ejb/";

  public static final String ENV_JBO_SERVER_USE_NULLDBTRANSACTION = "jbo.server.useNullDbTransaction";

}
