package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * This class is the resource bundle for the exception, error messages for the various exceptions that are thrown by the MDM 
 * connection driver. The error keys are returned in the exceptions and the keys are 'translated' to error messages using this resource bundle
 */
public class MDMConnectionDriverBundle extends ListResourceBundle
{
    //Exception (BISecurityException Exceptions) Information

    /**
     * Exception key constant. Failure authenticating the user.
     */
    public static final String EXC_AUTHENTICATION = "16600";

    /**
     * {0}: the underlying error.
     * Exception key constant. Failure connecting to the database.
     */
    public static final String EXC_CONNECTION_FAILURE = "16601";

    /**
     * Exception key constant. Indicates that an attempt has been made to access a closed object.
     */
    public static final String EXC_OBJECT_CLOSED = "16602";

    /**
     * Exception key constant. General message indicating some failure or problem in the Oracle OLAP server.
     */
    public static final String EXC_EXPRESS_SERVER = "16603";

    /**
     * Exception key constant. General message indicating a failed authentication or an unknown error.
     */
    public static final String EXC_BI_SECURITY = "16604";
            
    /**
     * Exception key constant. General failure connecting to the database.
     */
    public static final String EXC_UNKNOWN = "16605";
            
    /**
     * Exception key constant. Nothing is bound in the server URL context for {0}.
     */
    public static final String EXC_NOT_BOUND = "16606";

    /**
     * Unable to obtain a DAD with the given file name.
     */
    public static final String EXC_DAD_FAILURE = "16607";
    
    /**
     * An invalid IOR prevents connecting to the OLAP instance in the database.
     */            
    public static final String EXC_INVALID_IOR = "16608";
    	
    /**
     * Thrown when the user name or password is missing or empty
     */              	
    public static final String EXC_USER_PASS_NOT_SET = "16609";
        	
    /**
     * Thrown when missing connection relevant information 
     * (e.g. hostname, port etc). It also includes SID/Service information
     */
    public static final String EXC_MISSING_CONNECT_INFO = "16610";
    
    /**
     * Thrown when a user name/password specified at connection time fails to connect to the database  
     */
    public static final String EXC_INVALID_USER_PASS = "16612";
 
    /**
     * This error occurs when a SQL error occurs at initial connection
     * to the database.
     */
    public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
 
    /**
     * This error occurs when connection initialization fails
     */
    public static final String EXC_JDBC_CONNECTION_NULL = "16614";
 
    /**
     * This error occurs when connection construction fails
     */
    public static final String EXC_JDBC_STATEMENT_NULL = "16615";

    /**
     * The database version ({0}) does not support the required OLAP option.
     */
    public static final String EXC_INCOMPAT_ORA_8X_DB = "16616";

    /**
     * The database version ({0}) does not support the required OLAP option.
     */
    public static final String EXC_INCOMPAT_ORA_92_DB = "16617";

    /**
     * The OLAP option is available only in the Enterprise edition of the database.
     */
    public static final String EXC_INCOMPAT_DB_EDITION = "16618";

    /**
     * The OLAP instance information is missing, so the instance is not available.
     */
    public static final String EXC_MISSING_INST_TABLE = "16619";

    /**
     * The IOR of the OLAP instance could not be retrieved.
     */
    public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";

    /**
     * The IOR string of the OLAP instance is empty.
     */
    public static final String EXC_IOR_STR_EMPTY = "16621";
 
    /**
     * More than one IOR string was found for the OLAP instance.
     */
    public static final String EXC_DUPLICATE_IOR = "16622";
 
    /**
     * The IOR of the specified OLAP instance {0} is null.
     */
    public static final String EXC_NULL_IOR = "16623";

    /**
     * Thrown by the driver for the stored procedure execution failures
     */ 
    public static final String EXC_SPL_ERROR = "16624";
 
    /**
     * Thrown by the driver for the stored procedure prepare failures
     */ 
    public static final String EXC_SPL_INVOKE_ERROR = "16625";

    /**
     * Thrown when OLAP client classes are missing.
     */ 
    public static final String EXC_MISSING_OLAP_JAR = "16626";

    /**
     * Thrown when the connection provider fails to initialize
     */
    public static final String EXC_PROVIDER_INIT_FAILURE = "16627";

    /**
     * Thrown when a database error occurs while initializing OLAP DML/SQL execution.
     */
    public static final String EXC_SPL_INIT_FAILURE = "16628";

    /**
     * Thrown when an OLAP 9.2 database is used with the OLAP 9.0.1 client jars
     */
    public static final String EXC_INCOMPATIBLE_901_JAR = "16629";

    /**
     * Thrown when an OLAP 9.0.1 database is used with the OLAP 9.2 client jars
     */
    public static final String EXC_INCOMPATIBLE_92_JAR = "16630";

    /**
     * Thrown when a required patch is missing
     */
    public static final String EXC_PATCH_MISSING = "16631";

    /**
     * Exception key constant. The JDBC driver version does not match the database version of the
     * OLAP option.
     */
    public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
   
    /**
     * Exception key constant. The database version is not supported by this client version.
     */
    public static final String EXC_INCOMPATIBLE_DB = "16633";
	
    /**
     * Each row pairs a key constant with its message text, and the order of rows does not matter.
     * ResourceBundle.getString finds only keys listed here, so a new constant passed to
     * getErrorMessage needs a row too, or the lookup throws MissingResourceException. Several keys
     * share the same text, and callers tell them apart by the "BIB-" key prefix. {0} marks an
     * argument that a caller must substitute itself, for instance with MessageFormat. Localized
     * variants are sibling classes named with a locale suffix and must use the same keys. This
     * class is the fallback when no variant matches the requested locale.
     */
    static final Object sMessages[][] =
    {
            { EXC_AUTHENTICATION, "Cannot connect to the database because the user that was provided by the application could not be authenticated."},
            { EXC_CONNECTION_FAILURE, "Cannot connect to the database. (Reason: See error {0})"},
            { EXC_OBJECT_CLOSED, "Oracle OLAP in the database is no longer available."},
            { EXC_EXPRESS_SERVER, "Oracle OLAP could not perform the operation because of insufficient resources."},
            { EXC_BI_SECURITY, "User authentication failed or an unknown error occurred."},
            { EXC_UNKNOWN, "Cannot connect to the database."},
            { EXC_NOT_BOUND, "ServerUrl contains invalid context; nothing bound for {0}."},
            { EXC_DAD_FAILURE, "The specified DAD file cannot be found."},
            { EXC_PROVIDER_INIT_FAILURE, "Cannot connect to the database."},
            { EXC_SPL_INIT_FAILURE, "A database error occurred."},
            { EXC_INCOMPATIBLE_901_JAR, "OLAP 9.2 database is incompatible with the OLAP 9.0.1 client jars."},
            { EXC_INCOMPATIBLE_92_JAR, "OLAP 9.0.1 database is incompatible with the OLAP 9.2 client jars."},
            { EXC_INVALID_IOR, "Cannot connect to the OLAP instance in the database."},
            { EXC_USER_PASS_NOT_SET, "Cannot connect to the database because of incomplete user information."},
            { EXC_MISSING_CONNECT_INFO, "Database connection information was incomplete or was not supplied."},
            { EXC_INVALID_USER_PASS, "Cannot connect to the database because the user that was provided by the application could not be authenticated."},
            { EXC_JDBC_CONNECTION_FAIL, "Database access error occurred while connecting to the OLAP instance."},
            { EXC_JDBC_CONNECTION_NULL, "Failed to initialize the database connection."},
            { EXC_JDBC_STATEMENT_NULL, "Failed to construct the database connection."},
            { EXC_INCOMPAT_ORA_8X_DB, "Cannot connect to the OLAP option in the database because this version of the database ({0}) does not support the required OLAP option."},
            { EXC_INCOMPAT_ORA_92_DB, "Cannot connect to the OLAP option in the database because this version of the database ({0}) does not support the required OLAP option."},
            { EXC_INCOMPAT_DB_EDITION, "Cannot connect to the OLAP option in the database because it is available only in the Enterprise edition of the database."},
            { EXC_MISSING_INST_TABLE, "The OLAP instance is not available."},
            { EXC_IOR_RETRIEVE_FAILURE, "Cannot connect to the OLAP instance."},
            { EXC_IOR_STR_EMPTY, "The OLAP instance is not available."},
            { EXC_DUPLICATE_IOR, "Cannot identify the OLAP instance."},
            { EXC_NULL_IOR, "Cannot locate the specified OLAP instance: {0}"},
            { EXC_SPL_ERROR, "An error occurred while executing the OLAP DML command."},
            { EXC_SPL_INVOKE_ERROR, "Unable to execute the OLAP DML command."},
            { EXC_MISSING_OLAP_JAR, "Cannot connect to the database because OLAP client classes are missing."},
            { EXC_PATCH_MISSING, "Cannot connect to the database because a required patch has not been correctly applied. Required patches are described in the BI Beans installation guide."},
            { EXC_INCOMPATIBLE_JDBC_JAR, "Cannot connect to the database because the JDBC driver version is incompatible with the database version of the OLAP option."},
            { EXC_INCOMPATIBLE_DB, "Cannot connect because the database version is incompatible with this BI Beans version."}
    };

    /**
     * This returns the shared static array itself, not a copy, so changing its rows would affect
     * every instance of this bundle.
     */
    protected Object[][] getContents()
    {
      return sMessages;
    }

}
