/*
 * Supplies Russian-language text for the MDM connection driver's error messages, keyed by numeric
 * code strings. The public constants name each code, and sMessages pairs every one of them with
 * its message. The standard ResourceBundle machinery calls getContents to fill its key lookup, so
 * callers fetch a message by passing one of these constants as the key. Some messages contain a
 * {0} marker, a slot for a detail value that is inserted when the message is formatted.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * The _ru suffix is the locale suffix that ResourceBundle.getBundle matches, so this class is
 * chosen when a Russian locale is requested for this bundle's base name.
 */
public class MDMConnectionDriverBundle_ru extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, so
   * this empty constructor must stay public.
   */
  public MDMConnectionDriverBundle_ru()
  {
  }

  /**
   * Each key is a digit string, not an int, because ListResourceBundle keys are Strings. The codes
   * run from 16600 to 16633 with 16611 left out, so a new code should not be derived by counting
   * the constants.
   */
  public static final String EXC_AUTHENTICATION = "16600";
  public static final String EXC_CONNECTION_FAILURE = "16601";
  public static final String EXC_OBJECT_CLOSED = "16602";
  public static final String EXC_EXPRESS_SERVER = "16603";
  public static final String EXC_BI_SECURITY = "16604";
  public static final String EXC_UNKNOWN = "16605";
  public static final String EXC_NOT_BOUND = "16606";
  public static final String EXC_DAD_FAILURE = "16607";
  public static final String EXC_INVALID_IOR = "16608";
  public static final String EXC_USER_PASS_NOT_SET = "16609";
  public static final String EXC_MISSING_CONNECT_INFO = "16610";
  public static final String EXC_INVALID_USER_PASS = "16612";
  public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
  public static final String EXC_JDBC_CONNECTION_NULL = "16614";
  public static final String EXC_JDBC_STATEMENT_NULL = "16615";
  public static final String EXC_INCOMPAT_ORA_8X_DB = "16616";
  public static final String EXC_INCOMPAT_ORA_92_DB = "16617";
  public static final String EXC_INCOMPAT_DB_EDITION = "16618";
  public static final String EXC_MISSING_INST_TABLE = "16619";
  public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";
  public static final String EXC_IOR_STR_EMPTY = "16621";
  public static final String EXC_DUPLICATE_IOR = "16622";
  public static final String EXC_NULL_IOR = "16623";
  public static final String EXC_SPL_ERROR = "16624";
  public static final String EXC_SPL_INVOKE_ERROR = "16625";
  public static final String EXC_MISSING_OLAP_JAR = "16626";
  public static final String EXC_PROVIDER_INIT_FAILURE = "16627";
  /**
   * Each of these keys has a matching row in sMessages even though the rows are in a different
   * order. Adding a key here without a row means a lookup with it raises MissingResourceException.
   */
  public static final String EXC_SPL_INIT_FAILURE = "16628";  
  public static final String EXC_INCOMPATIBLE_901_JAR = "16629";  
  public static final String EXC_INCOMPATIBLE_92_JAR ="16630";  
  public static final String EXC_PATCH_MISSING = "16631";  
  public static final String EXC_INCOMPATIBLE_JDBC_JAR ="16632";  
  public static final String EXC_INCOMPATIBLE_DB = "16633";      
 
  /**
   * Each row is {key, message}, and each of the 33 constants above appears as a key exactly once.
   * The rows need not follow the order of the constants because ListResourceBundle loads them into
   * a map keyed by the first element. Several codes share the same text. For example, 16600 and
   * 16612 both report an authentication failure, so callers can keep separate codes while users
   * see the same message.
   */
  static final Object[][] sMessages = {
    {EXC_AUTHENTICATION, "Невозможно соединиться с базой данных, т.к. невозможно аутентифицировать пользователя, заданного приложением."},
    {EXC_CONNECTION_FAILURE, "Невозможно соединиться с базой данных. (Причина: См. ошибку {0})"},
    {EXC_OBJECT_CLOSED, "Oracle OLAP больше не доступен в этой БД."},
    {EXC_EXPRESS_SERVER, "Oracle OLAP не может выполнить эту операцию по причине недостатка ресурсов."},
    {EXC_BI_SECURITY, "Сбой при аутентификации пользователя или неизвестная ошибка."},
    {EXC_UNKNOWN, "Невозможно соединиться с базой данных."},
    {EXC_NOT_BOUND, "ServerUrl имеет недопустимое содержимое. Отсутствует привязка для {0}."},
    {EXC_DAD_FAILURE, "Невозможно найти заданный файл DAD."},
    {EXC_PROVIDER_INIT_FAILURE, "Невозможно соединиться с базой данных."},
    {EXC_SPL_INIT_FAILURE, "Возникла ошибка базы данных."},
    {EXC_INCOMPATIBLE_901_JAR, "БД OLAP 9.2 несовместима с файлами jar клиента OLAP 9.0.1."},
    {EXC_INCOMPATIBLE_92_JAR,"БД OLAP 9.0.1 несовместима с файлами jar клиента OLAP 9.2."},    
    {EXC_INVALID_IOR, "Невозможно соединиться с экземпляром OLAP в БД."},
    {EXC_USER_PASS_NOT_SET, "Невозможно соединиться с базой данных, т.к. информация пользователя не полна."},
    {EXC_MISSING_CONNECT_INFO, "Информация для соединения с БД не полна или не была задана."},
    {EXC_INVALID_USER_PASS, "Невозможно соединиться с базой данных, т.к. невозможно аутентифицировать пользователя, заданного приложением."},
    {EXC_JDBC_CONNECTION_FAIL, "Ошибка доступа к БД при соединении с экземпляром OLAP."},
    {EXC_JDBC_CONNECTION_NULL, "Сбой при инициализации соединения с БД."},
    {EXC_JDBC_STATEMENT_NULL, "Сбой при построении соединения с БД."},
    {EXC_MISSING_OLAP_JAR, "Невозможно соединиться с базой данных, т.к. отсутствуют классы клиента OLAP."},
    {EXC_INCOMPAT_ORA_8X_DB, "Невозможно получить доступ к параметру OLAP в БД, т.к. эта версия БД ({0}) не поддерживает требуемый параметр OLAP."},
    {EXC_INCOMPAT_ORA_92_DB, "Невозможно получить доступ к параметру OLAP в БД, т.к. эта версия БД ({0}) не поддерживает требуемый параметр OLAP."},
    {EXC_INCOMPAT_DB_EDITION, "Невозможно получить доступ к параметру OLAP в БД, т.к. он доступен только в корпоративной версии БД."},
    {EXC_MISSING_INST_TABLE, "Экземпляр OLAP не доступен."},
    {EXC_INCOMPATIBLE_JDBC_JAR, "Невозможно соединиться с базой данных, т.к. версия драйвера JDBC несовместима с версией базы данных для данного варианта OLAP."},
    {EXC_IOR_RETRIEVE_FAILURE, "Невозможно соединиться с экземпляром OLAP."},
    {EXC_IOR_STR_EMPTY, "Экземпляр OLAP не доступен."},
    {EXC_DUPLICATE_IOR, "Невозможно идентифицировать экземпляр OLAP."},
    {EXC_NULL_IOR, "Невозможно найти указанный экземпляр OLAP: {0}"},
    {EXC_SPL_ERROR, "При выполнении команды DML OLAP возникла ошибка."},
    {EXC_SPL_INVOKE_ERROR, "Невозможно выполнить команду DML OLAP."},
    {EXC_INCOMPATIBLE_DB, "Невозможно установить соединение, т.к. версия базы данных несовместима с этой версией BI Beans."},
    {EXC_PATCH_MISSING,"Невозможно соединиться с этой БД, т.к. не было надлежащим образом применено требуемое исправление. Требуемые исправления описаны в руководстве по установке BI Beans."}
    
  };

  /**
   * ListResourceBundle calls this the first time a key is looked up and caches the resulting map,
   * so later lookups do not read the array again.
   */
  @Override
  protected Object[][] getContents()
  {
    // The shared static array is returned as is, with no copy.
    return sMessages;
  }
}
