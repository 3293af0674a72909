/*
 * Supplies the Spanish text of the OLAP connection driver's error messages as a ListResourceBundle
 * keyed by the numeric code strings declared as constants. getContents hands ListResourceBundle
 * the static key/message array, and ListResourceBundle builds its own lookup table from that array
 * when it needs a message. ResourceBundle.getBundle picks this class for a Spanish locale because
 * of the _es suffix on the class name. A lookup with one of the constants, such as
 * getString(EXC_NULL_IOR), returns the matching Spanish sentence; five of those sentences hold a
 * {0} slot for one argument.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Bundle for messages raised by the OLAP connection driver
 */
public class MDMConnectionDriverBundle_es extends ListResourceBundle
{
  // Exception messages
  public static final String EXC_AUTHENTICATION         = "16600";
  /**
   * Each constant is a five-digit code string that serves only as a lookup key. The Finnish and
   * French bundles declare the same names with the same codes, so one key finds the matching
   * sentence in whichever language bundle is loaded. Changing a code here alone would make lookups
   * of that key miss in this locale.
   */
  public static final String EXC_CONNECTION_FAILURE     = "16601";
  public static final String EXC_OBJECT_CLOSED          = "16602";
  public static final String EXC_EXPRESS_SERVER         = "16603";
  public static final String EXC_BI_SECURITY            = "16604";
  /**
   * EXC_UNKNOWN and EXC_PROVIDER_INIT_FAILURE map to the same Spanish sentence. So do
   * EXC_AUTHENTICATION and EXC_INVALID_USER_PASS, and EXC_MISSING_INST_TABLE and
   * EXC_IOR_STR_EMPTY. Each pair still has its own row, so editing one message leaves its twin
   * unchanged.
   */
  public static final String EXC_UNKNOWN                = "16605";
  public static final String EXC_NOT_BOUND              = "16606";
  public static final String EXC_DAD_FAILURE            = "16607";
  public static final String EXC_INVALID_IOR            = "16608";
  public static final String EXC_USER_PASS_NOT_SET      = "16609";
  public static final String EXC_MISSING_CONNECT_INFO   = "16610";
  public static final String EXC_INVALID_USER_PASS      = "16612";
  public static final String EXC_JDBC_CONNECTION_FAIL   = "16613";
  public static final String EXC_JDBC_CONNECTION_NULL   = "16614";
  public static final String EXC_JDBC_STATEMENT_NULL    = "16615";
  /**
   * EXC_INCOMPAT_ORA_8X_DB and EXC_INCOMPAT_ORA_92_DB also share their text, including the {0}
   * slot. The two differ only in key.
   */
  public static final String EXC_INCOMPAT_ORA_8X_DB     = "16616";
  public static final String EXC_INCOMPAT_ORA_92_DB     = "16617";
  public static final String EXC_INCOMPAT_DB_EDITION    = "16618";
  public static final String EXC_MISSING_INST_TABLE     = "16619";
  public static final String EXC_IOR_RETRIEVE_FAILURE   = "16620";
  public static final String EXC_IOR_STR_EMPTY          = "16621";
  public static final String EXC_DUPLICATE_IOR          = "16622";
  public static final String EXC_NULL_IOR               = "16623";
  public static final String EXC_SPL_ERROR              = "16624";
  public static final String EXC_SPL_INVOKE_ERROR       = "16625";
  public static final String EXC_MISSING_OLAP_JAR       = "16626";
  public static final String EXC_PROVIDER_INIT_FAILURE  = "16627";
  public static final String EXC_SPL_INIT_FAILURE       = "16628";
  public static final String EXC_INCOMPATIBLE_901_JAR   = "16629";
  public static final String EXC_INCOMPATIBLE_92_JAR    = "16630";
  public static final String EXC_PATCH_MISSING          = "16631";
  public static final String EXC_INCOMPATIBLE_JDBC_JAR  = "16632";
  public static final String EXC_INCOMPATIBLE_DB        = "16633";

  /**
   * Each row pairs a String key constant with its message, and every one of the 33 constants has
   * exactly one row. ListResourceBundle matches rows by key, so the row order here, which differs
   * from the constant order above, has no effect on lookups. The {0} entries use
   * java.text.MessageFormat placeholder syntax. For example, formatting the EXC_NULL_IOR text with
   * the argument "inst1" yields "No se ha encontrado la instancia de OLAP especificada: inst1".
   */
  static final Object[][] sMessages = {
    { EXC_AUTHENTICATION,
      "No se puede conectar a la base de datos porque el usuario proporcionado por"
        + " la aplicación no se puede autenticar."},

    { EXC_CONNECTION_FAILURE,
      "No se puede conectar a la base de datos. (Motivo: Consulte el error {0})"},

    { EXC_OBJECT_CLOSED,
      "Ya no está disponible Oracle OLAP en la base de datos."},

    { EXC_EXPRESS_SERVER,
      "Oracle OLAP no ha podido realizar la operación porque no tiene suficientes"
        + " recursos."},

    { EXC_BI_SECURITY,
      "Se ha producido un fallo de autenticación del usuario o un error desconocido."},

    { EXC_UNKNOWN,
      "No se puede conectar a la base de datos."},

    { EXC_NOT_BOUND,
      "ServerUrl contiene un contexto no válido."
        + " No se ha enlazado nada para {0}."},

    { EXC_DAD_FAILURE,
      "No se ha encontrado el archivo DAD especificado."},

    { EXC_PROVIDER_INIT_FAILURE,
      "No se puede conectar a la base de datos."},

    { EXC_SPL_INIT_FAILURE,
      "Se ha producido un error de base de datos."},

    { EXC_INCOMPATIBLE_901_JAR,
      "La base de datos OLAP 9.2 no es compatible con los archivos jar del cliente"
        + " de OLAP 9.0.1."},

    { EXC_INCOMPATIBLE_92_JAR,
      "La base de datos OLAP 9.0.1 no es compatible con los archivos jar del cliente"
        + " de OLAP 9.2."},

    { EXC_INVALID_IOR,
      "No se puede conectar a la instancia de OLAP en la base de datos."},

    { EXC_USER_PASS_NOT_SET,
      "No se puede conectar a la base de datos porque la información del usuario no"
        + " está completa."},

    { EXC_MISSING_CONNECT_INFO,
      "La información de conexión a la base de datos no está completa o no se ha"
        + " proporcionado."},

    { EXC_INVALID_USER_PASS,
      "No se puede conectar a la base de datos porque el usuario proporcionado por"
        + " la aplicación no se puede autenticar."},

    { EXC_JDBC_CONNECTION_FAIL,
      "Se ha producido un error de acceso a la base de datos al conectar a la"
        + " instancia de OLAP."},

    { EXC_JDBC_CONNECTION_NULL,
      "Fallo al inicializar la conexión a la base de datos."},

    { EXC_JDBC_STATEMENT_NULL,
      "Fallo al crear la conexión a la base de datos."},

    { EXC_INCOMPAT_ORA_8X_DB,
      "No se puede conectar a la opción OLAP de la base de datos porque esta versión"
        + " de la base de datos ({0}) no soporta la opción OLAP necesaria."},

    { EXC_INCOMPAT_ORA_92_DB,
      "No se puede conectar a la opción OLAP de la base de datos porque esta versión"
        + " de la base de datos ({0}) no soporta la opción OLAP necesaria."},

    { EXC_INCOMPAT_DB_EDITION,
      "No se puede conectar a la opción OLAP de la base de datos porque sólo está"
        + " disponible en la Enterprise Edition de la base de datos."},

    { EXC_MISSING_INST_TABLE,
      "La instancia de OLAP no está disponible."},

    { EXC_IOR_RETRIEVE_FAILURE,
      "No se puede conectar a la instancia de OLAP."},

    { EXC_IOR_STR_EMPTY,
      "La instancia de OLAP no está disponible."},

    { EXC_DUPLICATE_IOR,
      "No se puede identificar la instancia de OLAP."},

    { EXC_NULL_IOR,
      "No se ha encontrado la instancia de OLAP especificada: {0}"},

    { EXC_SPL_ERROR,
      "Se ha producido un error al ejecutar el comando DML de OLAP."},

    { EXC_SPL_INVOKE_ERROR,
      "No se ha podido ejecutar el comando DML de OLAP."},

    { EXC_MISSING_OLAP_JAR,
      "No se puede conectar a la base de datos porque faltan clases del cliente"
        + " de OLAP."},

    { EXC_PATCH_MISSING,
      "No se puede conectar a la base de datos porque no se ha aplicado"
        + " correctamente un parche necesario. Los parches necesarios se"
        + " describen en la guía de instalación de BI Beans."},

    { EXC_INCOMPATIBLE_JDBC_JAR,
       "No se puede conectar a la base de datos porque la versión del controlador"
       + " JDBC es incompatible con la versión de la base de datos de la opción OLAP."},

    { EXC_INCOMPATIBLE_DB,
       "No se puede conectar porque la versión de la base de datos no es compatible"
       + " con la versión de BI Beans."},
   };

  /**
   * Returns the shared static sMessages array itself on every call, not a fresh copy.
   * ListResourceBundle reads its rows to build the key table that later getString or getObject
   * calls search.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
