package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * This is a Resource Bundle class for the MDM Connection Driver messages.
 */
public class MDMConnectionDriverBundle_zh_TW extends ListResourceBundle 
{
  /**
   * Authentication exception that is used to indicate that the user
   * provided by the application could not be authenticated.
   */
  public static final String EXC_AUTHENTICATION = "16600";

  /**
   * Connection exception is used to indicate a failure establishing the connection
   * to the database server.
   */
  public static final String EXC_CONNECTION_FAILURE = "16601";

  /**
   * Object closed exception is used to indicate that Oracle OLAP on
   * the database server can no longer be used.
   */
  public static final String EXC_OBJECT_CLOSED = "16602";

  /**
   * Express server exception indicates that Oracle OLAP could not perform
   * the operation because of insufficient resources.
   */
  public static final String EXC_EXPRESS_SERVER = "16603";

  /**
   * BI security exception indicates that user authentication failed or an
   * unknown error occurred.
   */
  public static final String EXC_BI_SECURITY = "16604";

  /**
   * Unknown connection exception captures an unknown database
   * connection error.
   */
  public static final String EXC_UNKNOWN = "16605";

  /**
   * JNDI exception is used to indicate that the ServerUrl property
   * contains an item that is not bound.
   */
  public static final String EXC_NOT_BOUND = "16606";

  /**
   * Keys are numeric codes stored as strings because ListResourceBundle looks messages up by
   * String key. EXC_DAD_FAILURE and EXC_INVALID_IOR have no Javadoc here, but both have rows in
   * sMessages.
   */
  public static final String EXC_DAD_FAILURE = "16607";

  /**
   * The row for this key sits after the two JAR entries rather than in code order. Lookup is by
   * key, so the order of rows in sMessages does not matter.
   */
  public static final String EXC_INVALID_IOR = "16608";

  /** No user name and password exception indicates that the user
   * information provided is incomplete.
   */
  public static final String EXC_USER_PASS_NOT_SET = "16609"; 
 
  /** Missing connection information exception indicates that the database
   * connection information is incomplete or not provided.
   */
  public static final String EXC_MISSING_CONNECT_INFO = "16610";

  /** Invalid user/password indicates that the user provided by the
   * application could not be authenticated.
   */
  public static final String EXC_INVALID_USER_PASS = "16612";

  /** JDBC connection failure exception indicates a database access error
   * while connecting to the OLAP instance.
   */
  public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
 
  /** JDBC connection null exception indicates that the database connection
   * could not be started.
   */
  public static final String EXC_JDBC_CONNECTION_NULL = "16614";

  /** JDBC statement null exception indicates that building the database
   * connection failed.
   */
  public static final String EXC_JDBC_STATEMENT_NULL = "16615";

  /** Incompatible Oracle 8 DB exception indicates that the version of the database
   * being connected to does not support the required OLAP option.
   */
  public static final String EXC_INCOMPAT_ORA_8X_DB = "16616";

  /** Incompatible Oracle 9.2 DB exception indicates that the version of the database
   * being connected to does not support the required OLAP option.
   */
  public static final String EXC_INCOMPAT_ORA_92_DB = "16617";

  /** The OLAP option can only be used with an enterprise edition database.
   */
  public static final String EXC_INCOMPAT_DB_EDITION = "16618";

  /** Missing instance table exception indicates that the OLAP instance
   *  could not be used.
   */
  public static final String EXC_MISSING_INST_TABLE = "16619";

  /** IOR retrieve failure exception indicates that this connection could
   *  not connect to the OLAP instance.
   */
  public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";

  /** Empty IOR string exception indicates that the OLAP instance
   *  could not be used.
   */
  public static final String EXC_IOR_STR_EMPTY = "16621";

  /** Duplicate IOR exception indicates that the OLAP instance could
   *  not be identified.
   */
  public static final String EXC_DUPLICATE_IOR = "16622";

  /** Null IOR exception indicates that the specified OLAP instance
   *  could not be found.
   */
  public static final String EXC_NULL_IOR = "16623";

  /** SPL error exception indicates that an error occurred while
   *  executing an OLAP DML command.
   */
  public static final String EXC_SPL_ERROR = "16624";

  /** SPL invoke error exception indicates that an OLAP DML command
   *  could not be executed.
   */
  public static final String EXC_SPL_INVOKE_ERROR = "16625";

  /** Missing OLAP classes exception indicates that the OLAP client classes
   *  are missing, so the database cannot be connected to.
   */
  public static final String EXC_MISSING_OLAP_JAR = "16626";

  /** Provider initialization failure exception indicates a failure connecting
   *  to the database.
   */
  public static final String EXC_PROVIDER_INIT_FAILURE = "16627";

  /** SPL initialization failure exception indicates that a database error
   *  occurred.
   */
  public static final String EXC_SPL_INIT_FAILURE = "16628";

  /** Provider connection failure exception indicates that an OLAP 9.2
   *  database is incompatible with the OLAP 9.0.1 client jar.
   */
  public static final String EXC_INCOMPATIBLE_901_JAR = "16629";

  /** Provider connection failure exception indicates that an OLAP 9.0.1
   *  database is incompatible with the OLAP 9.2 client jar.
   */
  public static final String EXC_INCOMPATIBLE_92_JAR = "16630";


  /** Patch missing exception indicates a failure in establishing connection to the
   *  database because a required patch was not applied correctly.
   */
   public static final String EXC_PATCH_MISSING = "16631";

  /** JDBC driver version exception indicates a failure in establishing connection to the
   *  database because the JDBC driver version is incompatible with the database version.
   */
  public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";

    /** Database version exception indicates a failure in establishing connection to the
   *  database because the database version is incompatible with this BI Beans version.
   */
  public static final String EXC_INCOMPATIBLE_DB = "16633";

  /**
    * An array of objects that is used to initialize this resource bundle.
   */
  
  static final Object sMessages[][] =  { 
     { EXC_AUTHENTICATION,
         "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\uff0c\u56e0\u70ba\u7121\u6cd5\u8a8d\u8b49\u61c9\u7528\u7a0b\u5f0f\u63d0\u4f9b\u7684\u4f7f\u7528\u8005\u3002"
     },
     { EXC_CONNECTION_FAILURE,
        "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u3002(\u539f\u56e0\uff1a\u8acb\u53c3\u95b1\u932f\u8aa4 {0})"
     },
     { EXC_OBJECT_CLOSED,
        "\u7121\u6cd5\u518d\u4f7f\u7528\u8cc7\u6599\u5eab\u4e2d\u7684 Oracle OLAP\u3002"
     },
     { EXC_EXPRESS_SERVER,
        "Oracle OLAP \u7121\u6cd5\u57f7\u884c\u4f5c\u696d\uff0c\u56e0\u70ba\u8cc7\u6e90\u4e0d\u8db3\u3002"
     },
     { EXC_BI_SECURITY,
       "\u4f7f\u7528\u8005\u8a8d\u8b49\u5931\u6557\uff0c\u6216\u767c\u751f\u4e0d\u660e\u7684\u932f\u8aa4\u3002"
     },
     { EXC_UNKNOWN,
        "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u3002"
     },
     { EXC_NOT_BOUND,
        "ServerUrl \u542b\u6709\u7121\u6548\u7684\u5167\u5bb9\uff1b{0} \u6c92\u6709\u7e6b\u7d50\u7684\u9805\u76ee \u3002"
     },
     { EXC_DAD_FAILURE,
        "\u627e\u4e0d\u5230\u6307\u5b9a\u7684 DAD \u6a94\u6848\u3002"
     },

     { EXC_PROVIDER_INIT_FAILURE,
         "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u3002"
     },

     { EXC_SPL_INIT_FAILURE,
         "\u767c\u751f\u8cc7\u6599\u5eab\u932f\u8aa4\u3002"
     },     

     { EXC_INCOMPATIBLE_901_JAR,
         "OLAP 9.2 \u8cc7\u6599\u5eab\u8207 OLAP 9.0.1 client jar \u4e0d\u76f8\u5bb9\u3002"
     },

     { EXC_INCOMPATIBLE_92_JAR,
         "OLAP 9.0.1 \u8cc7\u6599\u5eab\u8207 OLAP 9.2 client jar \u4e0d\u76f8\u5bb9\u3002"
     },

     { EXC_INVALID_IOR,
         "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u4e2d\u7684 OLAP \u57f7\u884c\u8655\u7406\u3002"
     },
     { EXC_USER_PASS_NOT_SET,
       "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\uff0c\u56e0\u70ba\u4f7f\u7528\u8005\u8cc7\u8a0a\u4e0d\u5b8c\u6574\u3002"
     },
     { EXC_MISSING_CONNECT_INFO,
       "\u8cc7\u6599\u5eab\u9023\u7dda\u8cc7\u8a0a\u4e0d\u5b8c\u6574\u6216\u672a\u63d0\u4f9b\u3002"
     },
     { EXC_INVALID_USER_PASS,
         "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\uff0c\u56e0\u70ba\u7121\u6cd5\u8a8d\u8b49\u61c9\u7528\u7a0b\u5f0f\u63d0\u4f9b\u7684\u4f7f\u7528\u8005\u3002"
     },
     { EXC_JDBC_CONNECTION_FAIL,
        "\u9023\u7dda\u81f3 OLAP \u57f7\u884c\u8655\u7406\u6642\u767c\u751f\u8cc7\u6599\u5eab\u5b58\u53d6\u932f\u8aa4\u3002"

     },
     { EXC_JDBC_CONNECTION_NULL,
       "\u7121\u6cd5\u8d77\u59cb\u8cc7\u6599\u5eab\u9023\u7dda\u3002"
     },
     { EXC_JDBC_STATEMENT_NULL,
        "\u5efa\u69cb\u8cc7\u6599\u5eab\u9023\u7dda\u5931\u6557\u3002"
     },
     { EXC_INCOMPAT_ORA_8X_DB,
       "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u4e2d\u7684 OLAP \u9078\u9805\uff0c\u56e0\u70ba\u6b64\u7248\u672c\u7684\u8cc7\u6599\u5eab ({0}) \u4e0d\u652f\u63f4\u5fc5\u8981\u7684 OLAP \u9078\u9805\u3002"
     },
     { EXC_INCOMPAT_ORA_92_DB,
       "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u4e2d\u7684 OLAP \u9078\u9805\uff0c\u56e0\u70ba\u6b64\u7248\u672c\u7684\u8cc7\u6599\u5eab ({0}) \u4e0d\u652f\u63f4\u5fc5\u8981\u7684 OLAP \u9078\u9805\u3002"
     },
     { EXC_INCOMPAT_DB_EDITION,
       "\u7121\u6cd5\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u4e2d\u7684 OLAP \u9078\u9805\uff0c\u56e0\u70ba\u5b83\u53ea\u80fd\u7528\u5728\u4f01\u696d\u7248\u7684\u8cc7\u6599\u5eab\u3002"
     },
     { EXC_MISSING_INST_TABLE,
        "\u7121\u6cd5\u4f7f\u7528 OLAP \u57f7\u884c\u8655\u7406\u3002"
     },
     { EXC_IOR_RETRIEVE_FAILURE,
        "\u7121\u6cd5\u9023\u7dda\u81f3 OLAP \u57f7\u884c\u8655\u7406\u3002"
     },
     {  EXC_IOR_STR_EMPTY,
         "\u7121\u6cd5\u4f7f\u7528 OLAP \u57f7\u884c\u8655\u7406\u3002"
     },
     { EXC_DUPLICATE_IOR,
         "\u7121\u6cd5\u8b58\u5225 OLAP \u57f7\u884c\u8655\u7406\u3002"
     },
     { EXC_NULL_IOR,
         "\u627e\u4e0d\u5230\u6307\u5b9a\u7684 OLAP \u57f7\u884c\u8655\u7406\uff1a{0}"
     },
     { EXC_SPL_ERROR,
        "\u57f7\u884c OLAP DML \u547d\u4ee4\u6642\u767c\u751f\u932f\u8aa4\u3002"
     },
     { EXC_SPL_INVOKE_ERROR,
          "\u7121\u6cd5\u57f7\u884c OLAP DML \u547d\u4ee4\u3002"
     },

     { EXC_MISSING_OLAP_JAR,
        "\u907a\u6f0f OLAP \u5f9e\u5c6c\u7aef\u985e\u5225\uff0c\u6240\u4ee5\u7121\u6cd5\u9023\u7dda\u8cc7\u6599\u5eab\u3002"
     },
     { EXC_PATCH_MISSING,
       "\u672a\u6b63\u78ba\u5957\u7528\u5fc5\u8981\u7684\u4fee\u6b63\u7a0b\u5f0f\uff0c\u56e0\u6b64\u7121\u6cd5\u9023\u7dda\u8cc7\u6599\u5eab\u3002\u8acb\u53c3\u95b1 BI Beans \u5b89\u88dd\u6307\u5357\u4e2d\u6709\u95dc\u5fc5\u8981\u4fee\u6b63\u7a0b\u5f0f\u7684\u8aaa\u660e\u3002"
     },
     { EXC_INCOMPATIBLE_JDBC_JAR,
        "JDBC \u9a45\u52d5\u7a0b\u5f0f\u7248\u672c\u8207 OLAP \u9078\u9805\u7684\u8cc7\u6599\u5eab\u7248\u672c\u4e0d\u76f8\u5bb9\uff0c\u56e0\u6b64\u7121\u6cd5\u9023\u7dda\u8cc7\u6599\u5eab\u3002"
     },
     { EXC_INCOMPATIBLE_DB,
        "\u8cc7\u6599\u5eab\u7248\u672c\u8207\u6b64 BI Beans \u7248\u672c\u4e0d\u76f8\u5bb9\uff0c\u7121\u6cd5\u9023\u7dda\u3002"
     }
     };

  /**
    * @return the contents of this resource bundle
    */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle builds its lookup
    // table from these rows and throws NullPointerException for any null key or value, so every
    // row needs both. If a key appears twice, the later row wins. The rows for
    // EXC_CONNECTION_FAILURE, EXC_NOT_BOUND, EXC_INCOMPAT_ORA_8X_DB, EXC_INCOMPAT_ORA_92_DB and
    // EXC_NULL_IOR contain a {0} slot. The other messages take no argument.
    return sMessages;
  }
}
