package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese message bundle for the MDM connection driver. ResourceBundle.getBundle
 * selects it by the "_zh_CN" suffix when the locale is Chinese for China. Its key constants must
 * keep the same numeric strings as the other bundles in this package, since lookups match on the
 * string value alone. A code changed only here would leave the message unreachable. A key not
 * listed in this bundle is resolved through the parent chain, "_zh" first and then the base
 * bundle.
 */
public class MDMConnectionDriverBundle_zh_CN extends ListResourceBundle
{
  // Error when user credentials passed in are invalid
  public static final String  EXC_AUTHENTICATION = "16600";
  // Error when failed to connect to the database
  public static final String  EXC_CONNECTION_FAILURE = "16601";
  // Error when OLAP is no longer available in the database
  public static final String  EXC_OBJECT_CLOSED = "16602";
  // Error when there are not enough resources to perform the operation
  public static final String  EXC_EXPRESS_SERVER = "16603";
  // Error when fails to authenticate the user
  public static final String  EXC_BI_SECURITY = "16604";
  // Error when connection fails for an unknown reason
  public static final String  EXC_UNKNOWN  = "16605";
  // Error when nothing is bound to the ServerUrl context
  public static final String  EXC_NOT_BOUND  = "16606";
  // Error when failed to find specified DAD file.
  public static final String  EXC_DAD_FAILURE  = "16607";
  // Error when getting a invalid IOR
  public static final String  EXC_INVALID_IOR  = "16608";
  // Error when user id or password wasn't set
  public static final String  EXC_USER_PASS_NOT_SET  = "16609";
  // Error when can't get connection information
  public static final String  EXC_MISSING_CONNECT_INFO  = "16610";
  // Error when logon information is invalid
  public static final String  EXC_INVALID_USER_PASS  = "16612";
  // Error when establishing JDBC connection fails
  public static final String  EXC_JDBC_CONNECTION_FAIL  = "16613";
  // Error when JDBC connection is null
  public static final String  EXC_JDBC_CONNECTION_NULL  = "16614";
  // Error when establishing JDBC statement fails
  public static final String  EXC_JDBC_STATEMENT_NULL  = "16615";
  // Error when the database version does not support the required OLAP option
  public static final String  EXC_INCOMPAT_ORA_8X_DB  = "16616";
  // Error when the database version does not support the required OLAP option
  public static final String  EXC_INCOMPAT_ORA_92_DB  = "16617";
  // Error when OLAP option is not EE
  public static final String  EXC_INCOMPAT_DB_EDITION  = "16618";
  // Error when the OLAP instance table is not found
  public static final String  EXC_MISSING_INST_TABLE = "16619";
  // Error when retrieving IOR
  public static final String  EXC_IOR_RETRIEVE_FAILURE = "16620";
  // Error when instance name is empty
  public static final String  EXC_IOR_STR_EMPTY = "16621";
  // Error when duplicated IOR
  public static final String  EXC_DUPLICATE_IOR = "16622";
  // Error when instance name is null
  public static final String  EXC_NULL_IOR = "16623";
  // Error when DML command fails
  public static final String  EXC_SPL_ERROR = "16624";
  // Error when fails to invoke new OLAP DML command
  public static final String  EXC_SPL_INVOKE_ERROR = "16625";
  // Error when OLAP Client jar files cannot be accessed.
  public static final String  EXC_MISSING_OLAP_JAR = "16626";
  // Error when instantiating MDM metadata provider
  public static final String  EXC_PROVIDER_INIT_FAILURE = "16627";
  // Error when instantiating MDM data provider
  public static final String  EXC_SPL_INIT_FAILURE = "16628";
  // OLAP 9.2 DB is incompatible with OLAP 9.0.1 client jars.
  public static final String  EXC_INCOMPATIBLE_901_JAR = "16629";
  // OLAP 9.0.1 DB is incompatible with OLAP 9.2 client jars.
  public static final String  EXC_INCOMPATIBLE_92_JAR = "16630";
  // Error when a required patch is not applied
  public static final String  EXC_PATCH_MISSING = "16631";
  // JDBC driver is incompatible with OLAP option
  public static final String  EXC_INCOMPATIBLE_JDBC_JAR = "16632";
  // Database version is incompatible with BI Beans version
  public static final String  EXC_INCOMPATIBLE_DB = "16633";
  
  static final Object[][] sMessages = {

    { EXC_AUTHENTICATION, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93, \u56e0\u4e3a\u65e0\u6cd5\u9a8c\u8bc1\u5e94\u7528\u7a0b\u5e8f\u63d0\u4f9b\u7684\u7528\u6237\u3002" },
    { EXC_CONNECTION_FAILURE, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u3002(\u539f\u56e0: \u8bf7\u53c2\u9605\u9519\u8bef {0})" },
    { EXC_OBJECT_CLOSED, "\u6570\u636e\u5e93\u4e2d\u7684 Oracle OLAP \u5df2\u4e0d\u80fd\u7528\u3002" },
    { EXC_EXPRESS_SERVER, "Oracle OLAP \u65e0\u6cd5\u6267\u884c\u8be5\u64cd\u4f5c, \u56e0\u4e3a\u6ca1\u6709\u8db3\u591f\u7684\u8d44\u6e90\u3002" },
    { EXC_BI_SECURITY, "\u7528\u6237\u9a8c\u8bc1\u5931\u8d25\u6216\u51fa\u73b0\u672a\u77e5\u9519\u8bef\u3002" },
    { EXC_UNKNOWN, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u3002" },
    { EXC_NOT_BOUND, "ServerUrl \u5305\u542b\u65e0\u6548\u7684\u4e0a\u4e0b\u6587; \u6ca1\u6709\u4efb\u4f55\u5bf9\u8c61\u7ed1\u5b9a\u5230 {0}\u3002" },
    { EXC_DAD_FAILURE, "\u65e0\u6cd5\u627e\u5230\u6307\u5b9a\u7684 DAD \u6587\u4ef6\u3002" },
    { EXC_PROVIDER_INIT_FAILURE, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u3002" },
    { EXC_SPL_INIT_FAILURE, "\u6570\u636e\u5e93\u51fa\u9519\u3002" },
    { EXC_INCOMPATIBLE_901_JAR, "OLAP 9.2 \u6570\u636e\u5e93\u548c OLAP 9.0.1 \u5ba2\u6237\u7aef jar \u4e0d\u517c\u5bb9\u3002" },
    { EXC_INCOMPATIBLE_92_JAR, "OLAP 9.0.1 \u6570\u636e\u5e93\u548c OLAP 9.2 \u5ba2\u6237\u7aef jar \u4e0d\u517c\u5bb9\u3002" },
    { EXC_INVALID_IOR, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u4e2d\u7684 OLAP \u5b9e\u4f8b\u3002" },
    { EXC_USER_PASS_NOT_SET, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93, \u56e0\u4e3a\u7528\u6237\u4fe1\u606f\u4e0d\u5b8c\u6574\u3002" },
    { EXC_MISSING_CONNECT_INFO, "\u6570\u636e\u5e93\u8fde\u63a5\u4fe1\u606f\u4e0d\u5b8c\u6574\u6216\u6ca1\u6709\u63d0\u4f9b\u3002" },
    { EXC_INVALID_USER_PASS, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93, \u56e0\u4e3a\u65e0\u6cd5\u9a8c\u8bc1\u5e94\u7528\u7a0b\u5e8f\u63d0\u4f9b\u7684\u7528\u6237\u3002" },
    { EXC_JDBC_CONNECTION_FAIL, "\u8fde\u63a5\u5230 OLAP \u5b9e\u4f8b\u65f6\u51fa\u73b0\u6570\u636e\u5e93\u8bbf\u95ee\u9519\u8bef\u3002" },
    { EXC_JDBC_CONNECTION_NULL, "\u6570\u636e\u5e93\u8fde\u63a5\u65e0\u6cd5\u521d\u59cb\u5316\u3002" },
    { EXC_JDBC_STATEMENT_NULL, "\u65e0\u6cd5\u6784\u9020\u6570\u636e\u5e93\u8fde\u63a5\u3002" },
    { EXC_INCOMPAT_ORA_8X_DB, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u4e2d\u7684 OLAP \u9009\u4ef6, \u56e0\u4e3a\u6b64\u6570\u636e\u5e93\u7248\u672c ({0}) \u4e0d\u652f\u6301\u6240\u9700\u7684 OLAP \u9009\u4ef6\u3002" },
    { EXC_INCOMPAT_ORA_92_DB, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u4e2d\u7684 OLAP \u9009\u4ef6, \u56e0\u4e3a\u6b64\u6570\u636e\u5e93\u7248\u672c ({0}) \u4e0d\u652f\u6301\u6240\u9700\u7684 OLAP \u9009\u4ef6\u3002" },
    { EXC_INCOMPAT_DB_EDITION, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u4e2d\u7684 OLAP \u9009\u4ef6, \u56e0\u4e3a\u5b83\u53ea\u80fd\u5728\u6570\u636e\u5e93\u7684\u4f01\u4e1a\u7248\u4e2d\u4f7f\u7528\u3002" },
    { EXC_MISSING_INST_TABLE, "OLAP \u5b9e\u4f8b\u4e0d\u53ef\u7528\u3002" },
    { EXC_IOR_RETRIEVE_FAILURE, "\u65e0\u6cd5\u8fde\u63a5\u5230 OLAP \u5b9e\u4f8b\u3002" },
    { EXC_IOR_STR_EMPTY, "OLAP \u5b9e\u4f8b\u4e0d\u53ef\u7528\u3002" },
    { EXC_DUPLICATE_IOR, "\u65e0\u6cd5\u6807\u8bc6 OLAP \u5b9e\u4f8b\u3002" },
    { EXC_NULL_IOR, "\u627e\u4e0d\u5230\u6307\u5b9a\u7684 OLAP \u5b9e\u4f8b: {0}" },
    { EXC_SPL_ERROR, "\u6267\u884c OLAP DML \u547d\u4ee4\u65f6\u51fa\u9519\u3002" },
    { EXC_SPL_INVOKE_ERROR, "\u65e0\u6cd5\u6267\u884c OLAP DML \u547d\u4ee4\u3002" },
    { EXC_MISSING_OLAP_JAR, "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93, \u56e0\u4e3a OLAP \u5ba2\u6237\u7aef\u7c7b\u7f3a\u5931\u3002" },
    { EXC_PATCH_MISSING, "\u56e0\u4e3a\u6ca1\u6709\u6b63\u786e\u5e94\u7528\u6240\u9700\u7684\u8865\u4e01\u7a0b\u5e8f, \u6240\u4ee5\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u3002\u5728 BI Beans \u5b89\u88c5\u6307\u5357\u4e2d\u8bf4\u660e\u4e86\u6240\u9700\u7684\u8865\u4e01\u7a0b\u5e8f\u3002" },
    { EXC_INCOMPATIBLE_JDBC_JAR, "\u56e0\u4e3a JDBC \u9a71\u52a8\u7a0b\u5e8f\u7248\u672c\u4e0e OLAP \u9009\u4ef6\u7684\u6570\u636e\u5e93\u7248\u672c\u4e0d\u517c\u5bb9, \u6240\u4ee5\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\u3002" },
    { EXC_INCOMPATIBLE_DB, "\u65e0\u6cd5\u8fde\u63a5, \u56e0\u4e3a\u6570\u636e\u5e93\u7248\u672c\u4e0e\u6b64 BI Beans \u7248\u672c\u4e0d\u517c\u5bb9\u3002" },
  };


  /**
   * ListResourceBundle invokes this lazily, on the first getObject or getString call, and keeps
   * the result in an internal map. Later changes to sMessages are not seen by an already loaded
   * bundle.
   */
  @Override
  protected Object[][] getContents()
  {
    // The static array itself is handed out, not a copy. Any caller of getContents shares these
    // rows with this class.
    return sMessages;
  }

}
