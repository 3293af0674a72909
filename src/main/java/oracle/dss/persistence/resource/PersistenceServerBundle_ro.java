package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Romanian message bundle for the persistence server. ResourceBundle lookup selects it by the
 * "_ro" suffix for a Romanian locale. The keys are the numeric string constants below, and each
 * key also appears as the message number in text built by getResourceString.
 */
public class PersistenceServerBundle_ro extends ListResourceBundle {
/** Invalid attributes specified */
  public static final String EXC_INVALID_ATTRS = "14100";

/** User does not have sufficient privileges to perform this operation */
  public static final String EXC_NO_PERMISSION = "14102";

/** Object with name "{0}" already exists */
  public static final String EXC_NAME_ALREADY_BOUND = "14110";

/** Object with name "{0}" was not found */
  public static final String EXC_NAME_NOT_FOUND = "14111";

/** The specified filter is invalid */
  public static final String EXC_INVALID_SEARCH_FILTER = "14120";

/** An invalid search control was specified */
  public static final String EXC_INVALID_SEARCH_CONTROL = "14121";

/** The specified StorageManager could not be created */
  public static final String EXC_SM_CREATE = "14122";

/** Usage: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o OwnerFilter] [-a ApplicationFilter] [-d DatabaseFilter] [-f FolderFilter][-i initial pathname] [-z zipfile] [-lu BI Beans user] */
  public static final String INF_CLEANUP_USAGE = "14400";

/** Cannot find folder for cleanup: {0}. */
  public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";

/** Error fetching the contents of the folder for cleanup. */
  public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";

/** Loaded storage manager: {0} */
  public static final String INF_CLEANUP_LOADED_SM = "14403";

/** Option [{0}] is not valid. */
  public static final String ERR_EVAL_INVALID_OPTION = "14404";

/** Expected an argument for option [{0}]. */
  public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";

/** Parameter [{0}] is missing */
  public static final String ERR_EVAL_MISSING_PARAM = "14406";

/** Got {0} arguments, expecting {1} arguments. */
  public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";

/** Usage: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o OwnerFilter] [-a ApplicationFilter] [-d DatabaseFilter] [-f FolderFilter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]] */
  public static final String INF_EXPORT_USAGE = "14408";

/** Cannot open file for export: {0}. */
  public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";

/** The encoding "{0}" is not supported. */
  public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";

/** Cannot find folder for export: {0}. */
  public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";

/** There is no access for the object: {0}. */
  public static final String EXC_EXPORT_NO_ACCESS = "14412";

/** Error fetching the contents of the folder for export. */
  public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";

/** Error in StateAggregate; parent does not match true parent; child will not be exported. */
  public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414";

/** Error child of aggregate has no content; child will not be exported. */
  public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";

/** Error fetching attributes for StateAgent; StateAgent will not be exported. */
  public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416";

/** Error exporting ACLs. */
  public static final String ERR_EXPORT_ACL = "14417";

/** Loaded storage manager: {0} */
  public static final String INF_EXPORT_LOADED_SM = "14418";

/** java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]] */
  public static final String INF_IMPORT_USAGE = "14419";

/** Error closing root folder, launching root folder or both. */
  public static final String ERR_IMPORT_ROOT_CLOSE = "14420";

/** Cannot open file for import: {0}. */
  public static final String ERR_IMPORT_OPEN_FILE = "14421";

/** Cannot find folder for import: {0}. */
  public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";

/** Encountered error initializing XML parser. */
  public static final String EXC_IMPORT_INIT_PARSER = "14423";

/** Cannot remove temporary directory; insufficient privileges. */
  public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";

/** Some required supporting objects for the imported objects are stored in recently created folder: {0}. */
  public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425";

/** The temporary directory is no longer available */
  public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426";

/** Encountered error adding permissions. */
  public static final String ERR_IMPORT_ADD_PERMISSION = "14427";

/** Encountered error closing folder. */
  public static final String ERR_IMPORT_FOLDER_CLOSE = "14428";

/** IDREF : {0} does not exist. */
  public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";

/** Exception on parsing date. */
  public static final String ERR_IMPORT_DATE_PARSE = "14430";

/** Encountered error initializing SecurityDriver manager. */
  public static final String ERR_INIT_SECURITYDRIVER = "14431";

/** Could not create a temporary folder for import */
  public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";

/** Operation was cancelled by application. */
  public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";

/** Name: {0} Type: {1} */
  public static final String INF_IMPORT_EVENT_MESSAGE = "14435";

/** Error importing the folder. */
  public static final String ERR_IMPORT_FOLDER = "14436";

/** An error occurred importing the folder, due to a binding problem. */
  public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";

/** Error exporting */
  public static final String ERR_EXPORT_ERROR = "14438";

/** Warning: not all events were removed from stack */
  public static final String INF_STACK_NOT_EMPTY = "14439";

/** Warning: all events were removed from stack */
  public static final String INF_STACK_EMPTY = "14440";

/** Could not connect to the BI Beans catalog.  (Reason: {0}). */
  public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";

/** Could not connect to the database. */
  public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";

/** Usage: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename] | [-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system table space] [-ti index table space] [-ta att tblspace sT_1;sT_2;..;sT_n] [-tc clob tblspace sT_1;sT_2;..;sT_n] [-v(erbose)] */
  public static final String INF_INSTALL_USAGE = "14443";

/** Usage: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename] | [-h hostname -po portnumber -sid sid] [-v(erbose)] [-b archive file name] [-path file based catalog path] [-lu BI user] */
  public static final String INF_UPGRADE_USAGE = "14444";

/** Could not connect to the database.  (Reason: {0}). */
  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";

/** Could not create shortcuts to folders. */
  public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";

/** Cannot create a shortcut to a destination with the specified name */
  public static final String ERR_NO_TARGET = "14447";

/** Can not find the object referred to by shortcut */
  public static final String ERR_SHORTCUT_NULL_TARGET = "14448";

/** Could not generate a GUID */
  public static final String ERR_RETRIEVE_OBJ_IDS = "14449";

/** There is no JDBC connection available for GUID generation */
  public static final String ERR_NO_JDBC_CONN = "14450";

/** The JDBC connection is not valid for GUID generation */
  public static final String ERR_NOT_A_JDBC_CONN = "14451";

/** The user does not have sufficient privileges for the object referred to by shortcut */
  public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";

/** Can not connect to the database, because of the following problem: */
  public static final String CANNOT_CONNECT_TO_DATABASE = "14453";

/** Information like host, port, sid , user name and password must be given for a non-Database driver of the StorageManager */
  public static final String PROVIDE_CONNECT_INFO = "14454";
  private static final Object[][] sMessageStrings = {
    {EXC_INVALID_ATTRS, "Atributele specificate sunt nevalide."},
    {EXC_NO_PERMISSION, "Utilizatorul nu are privilegii suficiente pentru a efectua aceast\u0103 opera\u0163ie."},
    {EXC_NAME_ALREADY_BOUND, "Obiectul cu numele {0} exist\u0103 deja."},
    {EXC_NAME_NOT_FOUND, "Obiectul cu numele {0} nu a fost g\u0103sit."},
    {EXC_INVALID_SEARCH_FILTER, "Filtrul specificat este nevalid."},
    {EXC_INVALID_SEARCH_CONTROL, "A fost specificat un control de c\u0103utare nevalid."},
    {EXC_SM_CREATE, "StorageManager specificat nu a putut fi creat."},
    {INF_CLEANUP_USAGE, "Utilizare: java oracle.dss.persistence.administration.Cleanup -u numeUtilizator [-p parol\u0103] [-s numeServiciu | [-h numeGazd\u0103 -po num\u0103rPort -sid sid]] [-j oci8 | slab] [-c [jdbc | fi\u015fier | zip | clas\u0103 gestionarStocare]] [-o filtruProprietar] [-a filtruAplica\u0163ie] [-d filtruBD] [-f filtruDosar][-i nume cale ini\u0163ial\u0103] [-z fi\u015fierZip] [-lu utilizator BI Beans]"},
    {ERR_CLEANUP_FOLDER_NOT_FOUND, "Nu poate fi g\u0103sit dosarul pentru cur\u0103\u0163are: {0}."},
    {ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Eroare la preluarea con\u0163inutului dosarului \u00een vederea cur\u0103\u0163\u0103rii."},
    {INF_CLEANUP_LOADED_SM, "Gestionar de stocare \u00eenc\u0103rcat: {0}"},
    {ERR_EVAL_INVALID_OPTION, "Op\u0163iunea [{0}] este nevalid\u0103."},
    {ERR_EVAL_OPTION_ARGUMENT, "S-a a\u015fteptat un argument pentru op\u0163iunea [{0}]."},
    {ERR_EVAL_MISSING_PARAM, "Parametrul [{0}] lipse\u015fte"},
    {ERR_EVAL_ARGUMENT_MISMATCH, "Au fost furnizate {0} argumente, se a\u015fteptau {1} argumente."},
    {INF_EXPORT_USAGE, "Utilizare: java oracle.dss.persistence.administration.Export -u numeUtilizator [-p parol\u0103] [-s numeServiciu | [-h numeGazd\u0103 -po num\u0103rPort -sid sid]] [-j oci8|slab] [-c [jdbc | fi\u015fier | zip | clas\u0103 gestionarStocare] [-o filtruProprietar] [-a filtruAplica\u0163ie] [-d filtruBD] [-f filtruDosar] [-v] [-i nume cale ini\u0163ial\u0103] [-z fi\u015fierZip] [-x a|n|u|r] [-lu utilizator BI Beans] ExportFilename [nume1 [nume2 [...]]]"},
    {EXC_EXPORT_CANNOT_OPEN_FILE, "Fi\u015fierul nu poate fi deschis pentru export: {0}."},
    {EXC_EXPORT_ENCODING_NOT_SUPPORTED, "Codificarea {0} nu este acceptat\u0103."},
    {EXC_EXPORT_FOLDER_NOT_FOUND, "Nu poate fi g\u0103sit dosarul pentru export: {0}."},
    {EXC_EXPORT_NO_ACCESS, "Nu exist\u0103 acces la obiectul denumit: {0}."},
    {ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Eroare la preluarea con\u0163inutului dosarului pentru export."},
    {ERR_EXPORT_PARENT_NO_MATCH, "Eroare \u00een StateAggregate; p\u0103rintele nu corespunde p\u0103rintelui real; fiul nu a fost exportat."},
    {ERR_EXPORT_AGGREGATE_EMPTY, "Fiul agregat este lipsit de con\u0163inut; fiul nu a fost exportat."},
    {ERR_EXPORT_RETRIEVE_ATTRS, "Eroare la preluarea atributelor pentru StateAgent; StateAgent nu a fost exportat."},
    {ERR_EXPORT_ACL, "Eroare la exportul controalelor de acces (ACL)."},
    {INF_EXPORT_LOADED_SM, "Gestionar de stocare \u00eenc\u0103rcat: {0}"},
    {INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]"},
    {ERR_IMPORT_ROOT_CLOSE, "Eroare la \u00eenchiderea dosarului r\u0103d\u0103cin\u0103, la lansarea sa sau la ambele opera\u0163ii."},
    {ERR_IMPORT_OPEN_FILE, "Fi\u015fierul nu poate fi deschis pentru import: {0}."},
    {EXC_IMPORT_FOLDER_NOT_FOUND, "Nu poate fi g\u0103sit dosarul pentru import: {0}."},
    {EXC_IMPORT_INIT_PARSER, "Eroare la ini\u0163ializarea instrumentului de analiz\u0103 XML."},
    {EXC_IMPORT_REMOVE_TEMP_DIR, "Directorul temporar nu poate fi eliminat; privilegii insuficiente."},
    {INF_IMPORT_SUPPORT_OBJECTS, "Unele obiecte suport obligatorii pentru obiectele importate sunt stocate \u00een dosarul recent creat: {0}."},
    {EXC_IMPORT_LOST_TEMP_DIR, "Directorul temporar nu mai este disponibil"},
    {ERR_IMPORT_ADD_PERMISSION, "Eroare la ad\u0103ugarea permisiunilor."},
    {ERR_IMPORT_FOLDER_CLOSE, "Eroare la \u00eenchiderea dosarului."},
    {ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} nu exist\u0103."},
    {ERR_IMPORT_DATE_PARSE, "Excep\u0163ie la analizarea datei."},
    {ERR_INIT_SECURITYDRIVER, "Eroare la ini\u0163ializarea gestionarului driverului de securitate."},
    {ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Nu s-a putut crea un dosar temporar pentru import"},
    {INF_IMPORT_OPERATION_CANCELLED, "Opera\u0163ia a fost anulat\u0103 de aplica\u0163ie."},
    {INF_IMPORT_EVENT_MESSAGE, "Nume: {0} Tip: {1}"},
    {ERR_IMPORT_FOLDER, "Eroare la importul dosarului."},
    {ERR_IMPORT_FOLDER_IS_OBJECT, "A survenit o eroare la importul dosarului, datorit\u0103 unei probleme de legare."},
    {ERR_EXPORT_ERROR, "Eroare la export"},
    {INF_STACK_NOT_EMPTY, "Avertisment: nu au fost eliminate toate evenimentele din stiv\u0103"},
    {INF_STACK_EMPTY, "Avertisment: toate evenimentele au fost eliminate din stiv\u0103"},
    {ERR_CANNOT_CONNECT_TO_CATALOG, "Nu s-a reu\u015fit conectarea la catalogul BI Beans. (Motiv: {0})."},
    {ERR_CANNOT_CONNECT_TO_DB, "Nu s-a reu\u015fit conectarea la BD."},
    {INF_INSTALL_USAGE, "Utilizare: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence numeUtilizator parol\u0103 [numeServiciu]|[-h numeGazd\u0103 -po num\u0103rPort -sid sid] [-j oci8|slab] [-ts spa\u0163iuTabel sistem] [-ti spa\u0163iuTabel index] [-ta spa\u0163iuTabel atribute1;sT_a2;..;sT_an] [-tc spa\u0163iuTabel clob1;sT_c2;..;sT_cn] [-v(erbose)]"},
    {INF_UPGRADE_USAGE, "Utilizare: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u numeDeUtilizator -p parol\u0103 [-j oci8|thin] [-s numeServiciu]|[-h numeGazd\u0103 -po num\u0103rPort -sid SID] [-v(erbose)] [-b caleNumeFi\u015fierArhiv\u0103] [-path caleCatalogBazatPeFi\u015fier] [-lu utilizatorBI]"},
    {ERR_CANNOT_CONNECT_TO_DB_REASON, "Nu s-a reu\u015fit conectarea la BD. (Motiv: {0})."},
    {ERR_CANNOT_LINK_TO_FOLDER, "Nu se pot crea scurt\u0103turi la dosare."},
    {ERR_NO_TARGET, "Nu se poate crea o scurt\u0103tur\u0103 la destina\u0163ia cu numele specificat."},
    {ERR_SHORTCUT_NULL_TARGET, "Obiectul referit de scurt\u0103tur\u0103 nu poate fi g\u0103sit."},
    {ERR_RETRIEVE_OBJ_IDS, "Nu se poate genera un ID unic global (GUID)."},
    {ERR_NO_JDBC_CONN, "Nu exist\u0103 nici o conexiune JDBC pentru generarea ID-ului unic global (GUID)."},
    {ERR_NOT_A_JDBC_CONN, "Conexiunea JDBC nu este valid\u0103 pentru generarea ID-ului unic global (GUID)."},
    {ERR_SHORTCUT_NO_PERMISSION, "Utilizatorul nu are privilegii suficiente pentru obiectul care este referit de scurt\u0103tur\u0103."},
    {CANNOT_CONNECT_TO_DATABASE, "Nu s-a reu\u015fit conectarea la BD, din cauza urm\u0103toarei probleme: "},
    {PROVIDE_CONNECT_INFO, "Pentru drivere StorageManager care nu sunt bazate pe baza de date, trebuie furnizate urm\u0103toarele informa\u0163ii: gazd\u0103, port, SID, nume de utilizator \u015fi parol\u0103."}
  };

  /* --------------- Instance Interface --------------------- */

  @Override
  public Object[][] getContents() {
    // ListResourceBundle reads this array when it builds its lookup table on first access. Later
    // edits to the array are not seen by getString after that point.
    return sMessageStrings;
  }

  /* --------------- Static Interface --------------------- */
  static String getProductCode() {
    // Product prefix placed in slot {0} of getFormatString, ahead of every message number.
    return "BIB";
  }

  /**
   * Gets the format string, which is used for formatting
   * error messages.
   * <p>
   * @return A message formatting string.
   */
  static String getFormatString()
  {
    // Three slots: {0} is the product code, {1} is the message key, {2} is the already-formatted
    // message. The same pattern applies to every key, so each formatted line starts with a code
    // such as "BIB-14400: ".
    return "{0}-{1}: {2}";
  }

  /**
   * Builds the final text in two passes. The first fills the localized pattern for key with
   * values. The second wraps the result as product code, key and text. For example,
   * EXC_NAME_NOT_FOUND with values {"X"} gives "BIB-14111: Obiectul cu numele X nu a fost găsit."
   */
  public String getResourceString(String key, Object[] values) {
    String s = "";
    // getString throws MissingResourceException when key is in neither this bundle nor a parent,
    // and NullPointerException on a null key. MessageFormat reads single quotes as quoting, so an
    // apostrophe added to a message text would vanish or hide the placeholders after it. A null
    // values array, or one shorter than the pattern needs, leaves the unfilled placeholders in the
    // text as "{n}".
    s = MessageFormat.format(getString(key), values);
    // The filled message goes in as an argument, not as a pattern, so braces or quotes it carries
    // from the values are copied unchanged. The key is a String, so it is inserted as written,
    // with no grouping separator. If a number were passed instead, it would be formatted as
    // "14,111".
    s = MessageFormat.format(getFormatString(), getProductCode(), key, s);
    return s;
  }
}
