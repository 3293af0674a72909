package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Turkish message bundle for the MDM connection driver. ResourceBundle.getBundle selects it by the
 * "_tr" suffix for Turkish locales. The key constants repeat the numeric codes used by the other
 * locale bundles in this package, because lookups go by the key string, not by the constant.
 * Changing a code here without changing it everywhere leaves that message missing for Turkish
 * users. A key absent from this bundle is looked up in its parent bundle.
 */
public class MDMConnectionDriverBundle_tr extends ListResourceBundle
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

    { EXC_AUTHENTICATION, "Uygulama taraf\u0131ndan sa\u011flanan kullan\u0131c\u0131n\u0131n kimli\u011fi do\u011frulanamad\u0131\u011f\u0131ndan veritaban\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_CONNECTION_FAILURE, "Veritaban\u0131na ba\u011flan\u0131lam\u0131yor. (Neden: {0} hatas\u0131na bak\u0131n)" },
    { EXC_OBJECT_CLOSED, "Oracle OLAP veritaban\u0131nda art\u0131k mevcut de\u011fil." },
    { EXC_EXPRESS_SERVER, "Kaynaklar yetersiz oldu\u011fundan, Oracle OLAP i\u015flemi ger\u00e7ekle\u015ftiremedi." },
    { EXC_BI_SECURITY, "Kullan\u0131c\u0131n\u0131n kimli\u011fi do\u011frulanamad\u0131 veya bilinmeyen bir hata ortaya \u00e7\u0131kt\u0131." },
    { EXC_UNKNOWN, "Veritaban\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_NOT_BOUND, "ServerUrl ge\u00e7ersiz ba\u011flam i\u00e7eriyor; {0} i\u00e7in ba\u011flant\u0131 yap\u0131lmad\u0131." },
    { EXC_DAD_FAILURE, "Belirlenen DAD dosyas\u0131 bulunamad\u0131." },
    { EXC_PROVIDER_INIT_FAILURE, "Veritaban\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_SPL_INIT_FAILURE, "Veritaban\u0131 hatas\u0131 olu\u015ftu." },
    { EXC_INCOMPATIBLE_901_JAR, "OLAP 9.2 veritaban\u0131 OLAP 9.0.1 istemcisinin jar dosyalar\u0131yla uyumlu de\u011fil." },
    { EXC_INCOMPATIBLE_92_JAR, "OLAP 9.0.1 veritaban\u0131 OLAP 9.2 istemcisinin jar dosyalar\u0131yla uyumlu de\u011fil." },
    { EXC_INVALID_IOR, "Veritaban\u0131ndaki OLAP an\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_USER_PASS_NOT_SET, "Kullan\u0131c\u0131 bilgileri eksik oldu\u011fundan veritaban\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_MISSING_CONNECT_INFO, "Veritaban\u0131 ba\u011flant\u0131 bilgileri verilmedi veya eksik bilgi verildi." },
    { EXC_INVALID_USER_PASS, "Uygulama taraf\u0131ndan sa\u011flanan kullan\u0131c\u0131n\u0131n kimli\u011fi do\u011frulanamad\u0131\u011f\u0131ndan veritaban\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_JDBC_CONNECTION_FAIL, "OLAP an\u0131na ba\u011flan\u0131rken veritaban\u0131 eri\u015fim hatas\u0131 olu\u015ftu." },
    { EXC_JDBC_CONNECTION_NULL, "Veritaban\u0131 ba\u011flant\u0131s\u0131 ba\u015flat\u0131lamad\u0131." },
    { EXC_JDBC_STATEMENT_NULL, "Veritaban\u0131 ba\u011flant\u0131s\u0131 yap\u0131land\u0131r\u0131lamad\u0131." },
    { EXC_INCOMPAT_ORA_8X_DB, "Veritaban\u0131n\u0131n bu s\u00fcr\u00fcm\u00fc ({0}) gereken OLAP se\u00e7ene\u011fini desteklemedi\u011finden, veritaban\u0131ndaki OLAP se\u00e7ene\u011fine ba\u011flan\u0131lam\u0131yor." },
    { EXC_INCOMPAT_ORA_92_DB, "Veritaban\u0131n\u0131n bu s\u00fcr\u00fcm\u00fc ({0}) gereken OLAP se\u00e7ene\u011fini desteklemedi\u011finden, veritaban\u0131ndaki OLAP se\u00e7ene\u011fine ba\u011flan\u0131lam\u0131yor." },
    { EXC_INCOMPAT_DB_EDITION, "Veritaban\u0131n\u0131n sadece Enterprise s\u00fcr\u00fcm\u00fcnde bulundu\u011fundan, veritaban\u0131ndaki OLAP se\u00e7ene\u011fine ba\u011flan\u0131lam\u0131yor." },
    { EXC_MISSING_INST_TABLE, "OLAP an\u0131 kullan\u0131lam\u0131yor." },
    { EXC_IOR_RETRIEVE_FAILURE, "OLAP an\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_IOR_STR_EMPTY, "OLAP an\u0131 kullan\u0131lam\u0131yor." },
    { EXC_DUPLICATE_IOR, "OLAP an\u0131 tan\u0131nam\u0131yor." },
    { EXC_NULL_IOR, "Belirtilen OLAP an\u0131 bulunam\u0131yor: {0}" },
    { EXC_SPL_ERROR, "OLAP DML komutu y\u00fcr\u00fct\u00fcl\u00fcrken bir hata olu\u015ftu." },
    { EXC_SPL_INVOKE_ERROR, "OLAP DML komutu y\u00fcr\u00fct\u00fclemiyor." },
    { EXC_MISSING_OLAP_JAR, "OLAP istemci s\u0131n\u0131flar\u0131 eksik oldu\u011fundan veritaban\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_PATCH_MISSING, "Gerekli yama d\u00fczg\u00fcn \u015fekilde uygulanmad\u0131\u011f\u0131ndan veritaban\u0131na ba\u011flan\u0131lam\u0131yor. Gerekli yamalar Bl Beans y\u00fckleme k\u0131lavuzunda a\u00e7\u0131klanm\u0131\u015ft\u0131r." },
    { EXC_INCOMPATIBLE_JDBC_JAR, "JDBC s\u00fcr\u00fcc\u00fcs\u00fc s\u00fcr\u00fcm\u00fc OLAP se\u00e7ene\u011finin veritaban\u0131 s\u00fcr\u00fcm\u00fcyle uyumsuz oldu\u011fundan veritaban\u0131na ba\u011flan\u0131lam\u0131yor." },
    { EXC_INCOMPATIBLE_DB, "Veritaban\u0131 s\u00fcr\u00fcm\u00fc BI Beans s\u00fcr\u00fcm\u00fcyle uyumsuz oldu\u011fundan ba\u011flant\u0131 kurulam\u0131yor." },
  };


  /**
   * ListResourceBundle calls this once, on the first lookup, and caches the pairs in its own map.
   * Editing sMessages after that first lookup has no effect on this bundle instance.
   */
  @Override
  protected Object[][] getContents()
  {
    // The shared static array is returned rather than a copy. Callers of getContents therefore
    // see, and could alter, the same rows.
    return sMessages;
  }

}
