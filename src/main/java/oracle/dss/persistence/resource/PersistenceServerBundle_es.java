package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * <p> Resource Bundle for Persistence Server Messages and Exception strings
 */
public class PersistenceServerBundle_es extends ListResourceBundle 
{
  /** <p> invalid attributes message */
  public final static String EXC_INVALID_ATTRS = "14100";
  /** <p> no permission message */
  public final static String EXC_NO_PERMISSION = "14102";

  /** <p> this exception should be thrown if a name is already bound */
  public final static String EXC_NAME_ALREADY_BOUND = "14110";

  /** <p> this exception should be thrown if a name is not found on the object*/
  public final static String EXC_NAME_NOT_FOUND = "14111";

  /** <p> search filter not valid.*/
  public final static String EXC_INVALID_SEARCH_FILTER = "14120";

  /** <p> not valid search control.*/
  public final static String EXC_INVALID_SEARCH_CONTROL = "14121";

  /** <p> no se puede crear un administrador de almacenamiento */
  public final static String EXC_SM_CREATE = "14122";

  //cleanup
  /** <p> cleanup command line usage information */
  public final static String INF_CLEANUP_USAGE = "14400";
  /** <p> folder not found for cleanup error constant */
  public final static String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
  /** <p> folder contents not found for cleanup error constant */
  public final static String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
  /** <p> cleanup loaded sm informational constant */
  public final static String INF_CLEANUP_LOADED_SM = "14403";

  /** <p> invalid command line option error code */
  public final static String ERR_EVAL_INVALID_OPTION = "14404";
  /** <p> missing argument for option error code */
  public final static String ERR_EVAL_OPTION_ARGUMENT = "14405";
  /** <p> missing parameter error code */
  public final static String ERR_EVAL_MISSING_PARAM = "14406";
  /** <p> argument count mismatch error code */
  public final static String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
  
  //Export
  /** <p> Export command line usage information */
  public final static String INF_EXPORT_USAGE = "14408";
  /** <p> Cannot open file for export error constant */
  public final static String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
  /** <p> Encoding not supported for export error constant */
  public final static String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
  /** <p> folder not found for export error constant */
  public final static String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
  /** <p> No access error constant */
  public final static String EXC_EXPORT_NO_ACCESS = "14412";
  /** <p> folder contents not found for export error constant */
  public final static String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
  /** <p> Aggregate parent mismatch on export error constant */
  public final static String ERR_EXPORT_PARENT_NO_MATCH = "14414";
  /** <p> Empty aggregate child on export error constant */
  public final static String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
  /** <p> Cannot retrieve StateAgent attributes on export error constant */
  public final static String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
  /** <p> ACL export error constant */
  public final static String ERR_EXPORT_ACL = "14417";
  /** <p> StorageManager informational constant */
  public final static String INF_EXPORT_LOADED_SM = "14418";

  /** <p> Import command line usage information */
  public final static String INF_IMPORT_USAGE = "14419";
  /** <p> error close root/from folder error constant */
  public final static String ERR_IMPORT_ROOT_CLOSE = "14420";
  /** <p> Cannot open file for import error constant */
  public final static String ERR_IMPORT_OPEN_FILE = "14421";
  /**
   * folder not found for import error constant
   */
  public final static String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
  /** <p> SAX XML parser error constant */
  public final static String EXC_IMPORT_INIT_PARSER = "14423";
  /** <p> Cannot remove temporary directory error constant */
  public final static String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
  /** <p> Support objects found informational constant */
  public final static String INF_IMPORT_SUPPORT_OBJECTS = "14425";
  /** <p> Temporary directory no longer available error constant */
  public final static String EXC_IMPORT_LOST_TEMP_DIR = "14426";
  /** <p> Cannot add permission to object error constant */
  public final static String ERR_IMPORT_ADD_PERMISSION = "14427";
  /** <p> Cannot close folder error constant */
  public final static String ERR_IMPORT_FOLDER_CLOSE = "14428";
  /** <p> IDREF not found error constant */
  public final static String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
  /** <p> Error parsing date */
  public final static String ERR_IMPORT_DATE_PARSE = "14430";
  /** <p> Error initializing security driver manager */
  public final static String ERR_INIT_SECURITYDRIVER = "14431";

  /** <p> Cannot create tempory import folder */
  public final static String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
  /** <p> Operation cancelled by application */
  public final static String INF_IMPORT_OPERATION_CANCELLED = "14434";
  /** <p> Import event message string */
  public final static String INF_IMPORT_EVENT_MESSAGE = "14435";
  /** <p> Folder error on import error message */
  public final static String ERR_IMPORT_FOLDER = "14436";
  /** <p> Error during importing a folder due to link problem */
  public final static String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
  /** <p> Error during Export */
  public static final String ERR_EXPORT_ERROR = "14438";

  /** <p> Error stack not empty informational message */
  public final static String INF_STACK_NOT_EMPTY = "14439";
  /** <p> Error stack empty informational message */
  public final static String INF_STACK_EMPTY = "14440";

  /** <p> Cannot connect to BI Beans Catalogue */
  public final static String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
  /** <p> Cannot connect to database */
  public final static String ERR_CANNOT_CONNECT_TO_DB = "14442";
  /** <p> Installation Arg Help */
  public final static String INF_INSTALL_USAGE = "14443";
  /** <p> Upgrade Arg Help */
  public final static String INF_UPGRADE_USAGE = "14444";
  /** <p> Cannot connect to database. reason */
  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
  /** <p> Unable to create shortcut to a folder */
  public final static String ERR_CANNOT_LINK_TO_FOLDER = "14446";
  /** <p> Unable to create shortcut to the specified target name */
  public final static String ERR_NO_TARGET = "14447";
  /** <p> Shortcut target is null */
  public final static String ERR_SHORTCUT_NULL_TARGET = "14448";
  /** <p> Cannot generate GUID */
  public final static String ERR_RETRIEVE_OBJ_IDS = "14449";
  /** <p> Cannot generate GUID. No JDBC connection. */
  public final static String ERR_NO_JDBC_CONN = "14450";
  /** <p> Cannot generate GUID. Invalid JDBC connection. */
  public final static String ERR_NOT_A_JDBC_CONN = "14451";
  /** <p> Permission error on shortcut target error message */
  public final static String ERR_SHORTCUT_NO_PERMISSION = "14452";
  /** <p> Cannot connect to database due to the following problem: */
  public final static String CANNOT_CONNECT_TO_DATABASE = "14453";
  /** <p> connection information */
  public final static String PROVIDE_CONNECT_INFO = "14454";

  /** <p> Object array of {key, value} pairs that locates the message strings */
  private static final Object[][] sMessageStrings = {
      {EXC_INVALID_ATTRS, "Se han especificado atributos no v\u00e1lidos."},
      {EXC_NO_PERMISSION, "El usuario no tiene privilegios suficientes para realizar esta operaci\u00f3n."},
      {EXC_NAME_ALREADY_BOUND, "Ya existe un objeto con el nombre {0}."},
      {EXC_NAME_NOT_FOUND, "No se ha encontrado el objeto con el nombre {0}."},
      {EXC_INVALID_SEARCH_FILTER, "El filtro especificado no era v\u00e1lido."},
      {EXC_INVALID_SEARCH_CONTROL, "Se ha especificado un control de b\u00fasqueda no v\u00e1lido."},
      {EXC_SM_CREATE, "No se ha podido crear el StorageManager especificado."},
      {INF_CLEANUP_USAGE, "Sintaxis: java oracle.dss.persistence.administration.Cleanup -u nombre de usuario [-p contrase\u00f1a] [-s nombre de servicio | [-h nombre de host -po n\u00famero de puerto -sid sid]] [-j oci8 | thin] [-c [clase jdbc | archivo | zip | storagemanager]] [-o filtro de propietario] [-a filtro de aplicaci\u00f3n] [-d filtro de base de datos] [-f filtro de carpeta][-i nombre de la ruta de acceso inicial] [-z archivo zip] [-lu usuario de BI Beans]"},
      {ERR_CLEANUP_FOLDER_NOT_FOUND, "No se ha encontrado la carpeta para la limpieza: {0}."},
      {ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Error al recuperar el contenido de la carpeta para la limpieza."},
      {INF_CLEANUP_LOADED_SM, "StorageManager cargado: {0}"},
      {ERR_EVAL_INVALID_OPTION, "Opci\u00f3n [{0}] no v\u00e1lida."},
      {ERR_EVAL_OPTION_ARGUMENT, "Se esperaba un argumento para la opci\u00f3n [{0}]."},
      {ERR_EVAL_MISSING_PARAM, "Falta el par\u00e1metro [{0}]"},
      {ERR_EVAL_ARGUMENT_MISMATCH, "{0} argumentos proporcionados, donde se esperaban {1} argumentos."},
      {INF_EXPORT_USAGE, "Sintaxis: java oracle.dss.persistence.administration.Export -u nombre de usuario [-p contrase\u00f1a] [-s nombre de servicio | [-h nombre de host -po n\u00famero de puerto -sid sid]] [-j oci8|thin] [-c [clase jdbc | archivo | zip | storagemanager] [-o filtro de propietario] [-a filtro de aplicaci\u00f3n] [-d filtro de base de datos] [-f filtro de carpeta] [-v] [-i nombre de la ruta de acceso inicial] [-z archivo zip] [-x a|n|u|r] [-lu usuario de BI Beans] Nombre del Archivo de Exportaci\u00f3n [nombre1 [nombre2 [...]]]"},
      {EXC_EXPORT_CANNOT_OPEN_FILE, "No se puede abrir el archivo para la exportaci\u00f3n: {0}."},
      {EXC_EXPORT_ENCODING_NOT_SUPPORTED, "La codificaci\u00f3n {0} no est\u00e1 soportada."},
      {EXC_EXPORT_FOLDER_NOT_FOUND, "No se ha encontrado la carpeta para la exportaci\u00f3n: {0}."},
      {EXC_EXPORT_NO_ACCESS, "No tiene acceso al objeto: {0}."},
      {ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Error al recuperar el contenido de la carpeta para la exportaci\u00f3n."},
      {ERR_EXPORT_PARENT_NO_MATCH, "Error in StateAggregate. El principal no coincide con el principal real; no se ha exportado el secundario."},
      {ERR_EXPORT_AGGREGATE_EMPTY, "El secundario agregado est\u00e1 vac\u00edo; no se ha exportado el secundario."},
      {ERR_EXPORT_RETRIEVE_ATTRS, "Error al recuperar los atributos de StateAgent; no se ha exportado StateAgent."},
      {ERR_EXPORT_ACL, "Error al exportar ACL."},
      {INF_EXPORT_LOADED_SM, "StorageManager cargado: {0}"},
      {INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u nombre de usuario [-p contrase\u00f1a] [-s nombre de servicio | [-h nombre de host -po n\u00famero de puerto -sid sid]] [-j oci8|thin] [-c [clase jdbc | archivo | zip | storagemanager]] [-f carpeta de destino] [-v] [-i nombre de la ruta de acceso inicial] [-z archivo zip] [-x a|n|u|r] [-t] [-lu usuario de BI Beans] [-b] Nombre del Archivo de Importaci\u00f3n [nombre1 [nombre2 [...]]]"},
      {ERR_IMPORT_ROOT_CLOSE, "Error al cerrar la carpeta ra\u00edz, la carpeta inicial o ambas."},
      {ERR_IMPORT_OPEN_FILE, "No se puede abrir el archivo para la importaci\u00f3n: {0}."},
      {EXC_IMPORT_FOLDER_NOT_FOUND, "No se ha encontrado la carpeta para la importaci\u00f3n: {0}."},
      {EXC_IMPORT_INIT_PARSER, "Error al inicializar el analizador XML."},
      {EXC_IMPORT_REMOVE_TEMP_DIR, "No se puede eliminar el directorio termporal; privilegios insuficientes."},
      {INF_IMPORT_SUPPORT_OBJECTS, "Algunos objetos de soporte que necesitan los objetos importados est\u00e1n almacenados en la carpeta reci\u00e9n creada: {0}."},
      {EXC_IMPORT_LOST_TEMP_DIR, "El directorio temporal ya no est\u00e1 disponible"},
      {ERR_IMPORT_ADD_PERMISSION, "Error al agregar permisos."},
      {ERR_IMPORT_FOLDER_CLOSE, "Error al cerrar la carpeta."},
      {ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} no existe."},
      {ERR_IMPORT_DATE_PARSE, "Excepci\u00f3n de an\u00e1lisis de fecha."},
      {ERR_INIT_SECURITYDRIVER, "Error al inicializar el gestor de controladores de seguridad."},
      {ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "No se puede crear una carpeta de importaci\u00f3n temporal"},
      {INF_IMPORT_OPERATION_CANCELLED, "Operaci\u00f3n cancelada por la aplicaci\u00f3n."},
      {INF_IMPORT_EVENT_MESSAGE, "Nombre: {0} Tipo: {1}"},
      {ERR_IMPORT_FOLDER, "Error al importar la carpeta."},
      {ERR_IMPORT_FOLDER_IS_OBJECT, "Error al importar la carpeta debido a un problema de enlace."},
      {ERR_EXPORT_ERROR, "Error durante la exportaci\u00f3n"},
      {INF_STACK_NOT_EMPTY, "Advertencia: No se han eliminado todos los eventos de la pila"},
      {INF_STACK_EMPTY, "Advertencia: Se han eliminado todos los eventos de la pila"},
      {ERR_CANNOT_CONNECT_TO_CATALOG, "No se puede conectar al Cat\u00e1logo de BI Beans. (Motivo: {0})."},
      {ERR_CANNOT_CONNECT_TO_DB, "No se puede conectar a la base de datos."},
      {INF_INSTALL_USAGE, "Sintaxis: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence nombre de usuario contrase\u00f1a [nombre de servicio]|[-h nombre de host -po n\u00famero de puerto -sid sid] [-j oci8|thin] [-ts tablespace_sistema] [-ti tablespace_\u00edndice] [-ta tablespace_atributos1;t_a2;..;t_an] [-tc tablespace_clob1;t_c2;..;t_cn] [-v(erbose)]"},
      {INF_UPGRADE_USAGE, "Sintaxis: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u nombre de usuario -p contrase\u00f1a [-j oci8|thin] [-s nombre de servicio]|[-h nombre de host -po n\u00famero de puerto -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"},
      {ERR_CANNOT_CONNECT_TO_DB_REASON, "No se puede conectar a la base de datos. (Motivo: {0})."},
      {ERR_CANNOT_LINK_TO_FOLDER, "No se puede crear un m\u00e9todo abreviado de una carpeta."},
      {ERR_NO_TARGET, "No se puede crear un m\u00e9todo abreviado del nombre de destino especificado."},
      {ERR_SHORTCUT_NULL_TARGET, "No se ha encontrado el objeto al que se hace referencia mediante este m\u00e9todo abreviado."},
      {ERR_RETRIEVE_OBJ_IDS, "No se puede generar un Identificador \u00danico Global (GUID)."},
      {ERR_NO_JDBC_CONN,"Sin conexi\u00f3n JDBC para generar un Identificador \u00danico Global (GUID)." },
      {ERR_NOT_A_JDBC_CONN,"Conexi\u00f3n JDBC no v\u00e1lida para generar un Identificador \u00danico Global (GUID)." },
      {ERR_SHORTCUT_NO_PERMISSION,"El usuario no tiene privilegios suficientes sobre el objeto al que hace referencia el m\u00e9todo abreviado." },
      {CANNOT_CONNECT_TO_DATABASE, "No se puede conectar a la base de datos debido al siguiente problema: "},
      {PROVIDE_CONNECT_INFO,"Para los controladores de StorageManager que no son de base de datos, se debe proporcionar la siguiente informaci\u00f3n: host, puerto, SID, nombre de usuario y contrase\u00f1a."}      
    };

  /** <p> Return the getResourceString to the user 
   * <p> @param aKey  *  the resource string key
   * <p> @param aArguments * the arguments to get to create the message
   */
  public String getResourceString(String aKey, Object[] aArguments)
  {
    //Result has the form: product code - resource string key: message
    String message = MessageFormat.format(getString(aKey),
    aArguments);

    // The message is formatted first and then passed as an argument, not spliced into the outer
    // pattern, so braces or quotes in the message text are not parsed again. The key is a String,
    // so it is inserted as written, with no digit grouping such as "14,111". For example, key
    // "14111" with arguments {"Ventas"} gives "BIB-14111: No se ha encontrado el objeto con el
    // nombre Ventas.". getString throws MissingResourceException when the key is in neither this
    // bundle nor a parent. A null argument array, or one shorter than the placeholders, leaves the
    // unfilled placeholders as literal "{0}", "{1}" text, and extra arguments are ignored. A
    // single quote in a message pattern is treated as a MessageFormat quote and dropped, so a
    // literal apostrophe in a translation has to be written as two quotes.
    return MessageFormat.format(getFormatString(), getProductCode(), aKey, message);
  }

  /**
   * Product prefix placed in front of every message returned by getResourceString, as in
   * "BIB-14100: ...".
   */
  static String getProductCode() {
    return "BIB";
  }

  /**
   * Outer pattern for getResourceString: {0} is the product code, {1} the message key and {2} the
   * already formatted message. Changing the indices changes the order of the parts in every
   * returned string.
   */
  static String getFormatString() {
    return "{0}-{1}: {2}";
  }

  /** <p> Returns the key/message pairs of this bundle */
  public Object[][] getContents() 
  {
    // Returns the shared static array itself, so every instance sees the same rows and a change to
    // the returned array reaches them all. Each key constant needs exactly one row here. A
    // constant with no row fails at lookup, and with two rows for one key only one of the messages
    // is used.
    return sMessageStrings;
  }
}
