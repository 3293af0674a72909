/*
 * German message table for the persistence server, keyed by numeric code strings, plus a formatter
 * that turns a key and its arguments into a tagged message line. The public constants name the
 * codes, and the private table pairs each code with a German pattern. getContents hands that table
 * to ListResourceBundle, which builds its lookup map from it on first use. getResourceString then
 * fetches a pattern by key and fills in its placeholders. It wraps the result with the product
 * prefix and the key, taken from the two static helpers, so code values and table rows must stay
 * in step.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Instances keep no state of their own beyond the lookup map that ListResourceBundle builds from
 * the static table, so every instance resolves and formats the same messages.
 */
public class PersistenceServerBundle_de extends ListResourceBundle
{
  /**
   * Each constant is both the bundle key and the number printed in the formatted message. Changing
   * a value changes what users see and detaches it from its table row unless both change together.
   * The values are strings because ResourceBundle keys are strings.
   */
  public static final String EXC_INVALID_ATTRS                           = "14100";
  public static final String EXC_NO_PERMISSION                           = "14102";
  public static final String EXC_NAME_ALREADY_BOUND                      = "14110";
  public static final String EXC_NAME_NOT_FOUND                          = "14111";
  /**
   * The two search codes take no arguments, while the name codes just above put the object name
   * into placeholder {0}.
   */
  public static final String EXC_INVALID_SEARCH_FILTER                   = "14120";
  public static final String EXC_INVALID_SEARCH_CONTROL                  = "14121";
  public static final String EXC_SM_CREATE                               = "14122";

  /**
   * From here on the codes serve the command-line administration tools. The INF_..._USAGE entries
   * hold a whole usage line rather than error text.
   */
  public static final String INF_CLEANUP_USAGE                           = "14400";
  public static final String ERR_CLEANUP_FOLDER_NOT_FOUND                = "14401";
  public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND       = "14402";
  public static final String INF_CLEANUP_LOADED_SM                       = "14403";
  /**
   * The EVAL codes report command-line parsing problems. Their patterns take the offending option
   * or parameter as {0}. The mismatch message instead takes the count found as {0} and the count
   * expected as {1}.
   */
  public static final String ERR_EVAL_INVALID_OPTION                     = "14404";
  public static final String ERR_EVAL_OPTION_ARGUMENT                    = "14405";
  public static final String ERR_EVAL_MISSING_PARAM                      = "14406";
  public static final String ERR_EVAL_ARGUMENT_MISMATCH                  = "14407";
  /**
   * Export codes follow. The NOT_FOUND, NO_ACCESS, file and encoding patterns name the folder,
   * object, file or encoding in {0}, while the aggregate and attribute messages take no arguments.
   */
  public static final String INF_EXPORT_USAGE                            = "14408";
  public static final String EXC_EXPORT_CANNOT_OPEN_FILE                 = "14409";
  public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED           = "14410";
  public static final String EXC_EXPORT_FOLDER_NOT_FOUND                 = "14411";
  public static final String EXC_EXPORT_NO_ACCESS                        = "14412";
  public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND        = "14413";
  public static final String ERR_EXPORT_PARENT_NO_MATCH                  = "14414";
  public static final String ERR_EXPORT_AGGREGATE_EMPTY                  = "14415";
  public static final String ERR_EXPORT_RETRIEVE_ATTRS                   = "14416";
  public static final String ERR_EXPORT_ACL                              = "14417";
  public static final String INF_EXPORT_LOADED_SM                        = "14418";
  /**
   * Import codes follow. The folder, file, IDREF and support-folder messages place a name in {0},
   * and the event message places a name in {0} and a type in {1}.
   */
  public static final String INF_IMPORT_USAGE                            = "14419";
  public static final String ERR_IMPORT_ROOT_CLOSE                       = "14420";
  public static final String ERR_IMPORT_OPEN_FILE                        = "14421";
  public static final String EXC_IMPORT_FOLDER_NOT_FOUND                 = "14422";
  public static final String EXC_IMPORT_INIT_PARSER                      = "14423";
  public static final String EXC_IMPORT_REMOVE_TEMP_DIR                  = "14424";
  public static final String INF_IMPORT_SUPPORT_OBJECTS                  = "14425";
  public static final String EXC_IMPORT_LOST_TEMP_DIR                    = "14426";
  public static final String ERR_IMPORT_ADD_PERMISSION                   = "14427";
  public static final String ERR_IMPORT_FOLDER_CLOSE                     = "14428";
  public static final String ERR_IMPORT_IDREF_NOT_FOUND                  = "14429";
  public static final String ERR_IMPORT_DATE_PARSE                       = "14430";
  public static final String ERR_INIT_SECURITYDRIVER                     = "14431";
  public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED          = "14433";
  public static final String INF_IMPORT_OPERATION_CANCELLED              = "14434";
  public static final String INF_IMPORT_EVENT_MESSAGE                    = "14435";
  public static final String ERR_IMPORT_FOLDER                           = "14436";
  public static final String ERR_IMPORT_FOLDER_IS_OBJECT                 = "14437";
  public static final String ERR_EXPORT_ERROR                            = "14438";

  /**
   * Warnings about whether the event stack was fully emptied; neither pattern takes an argument.
   */
  public static final String INF_STACK_NOT_EMPTY                         = "14439";
  public static final String INF_STACK_EMPTY                             = "14440";

  /**
   * The catalog code's pattern carries the failure reason as argument {0}.
   */
  public static final String ERR_CANNOT_CONNECT_TO_CATALOG               = "14441";
  public static final String ERR_CANNOT_CONNECT_TO_DB                    = "14442";

  /**
   * Usage lines for the catalog install and upgrade tools, printed whole with no placeholders.
   */
  public static final String INF_INSTALL_USAGE                           = "14443";
  public static final String INF_UPGRADE_USAGE                           = "14444";

  /**
   * This code's pattern carries the database failure reason as argument {0}.
   */
  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON             = "14445";
  //  Shortcuts
  public static final String ERR_CANNOT_LINK_TO_FOLDER                   = "14446";
  /**
   * Shortcut, GUID and connection-info codes; none of their patterns contain placeholders, so any
   * arguments passed with them are ignored.
   */
  public static final String ERR_NO_TARGET                               = "14447";
  public static final String ERR_SHORTCUT_NULL_TARGET                    = "14448";
  public static final String ERR_RETRIEVE_OBJ_IDS                        = "14449";
  public static final String ERR_NO_JDBC_CONN                            = "14450";
  public static final String ERR_NOT_A_JDBC_CONN                         = "14451";
  public static final String ERR_SHORTCUT_NO_PERMISSION                  = "14452";
  public static final String CANNOT_CONNECT_TO_DATABASE                  = "14453";
  public static final String PROVIDE_CONNECT_INFO                        = "14454";

  /**
   * ListResourceBundle calls this to build its key-to-message map. It returns the shared static
   * array itself, not a copy, so changing a row through the result would change it for every
   * instance.
   */
  public Object[][] getContents()
  {
    // No locale logic runs here; choosing this German table over another happens through
    // ResourceBundle's lookup by class name suffix.
    return sMessageStrings;
  }

  /**
   * Rows pair a key with a MessageFormat pattern whose {n} placeholders are filled by
   * getResourceString. Row order does not matter for lookup. If a key appeared twice, the later
   * row would replace the earlier one when the map is built. A null key or value would make that
   * load throw NullPointerException. A literal single quote in a pattern would be read by
   * MessageFormat as quoting, so it would have to be doubled.
   */
  private static final Object[][] sMessageStrings =
  {
      { EXC_INVALID_ATTRS,                                                            //  14100
        "Ungültige Attribute angegeben." },

      { EXC_NO_PERMISSION,                                                            //  14102
        "Der Benutzer hat keine ausreichenden Berechtigungen zum Ausführen des Vorgangs."},

      { EXC_NAME_ALREADY_BOUND,                                                       //  14110
        "Objekt mit Namen {0} ist bereits vorhanden."},

      { EXC_NAME_NOT_FOUND,                                                           //  14111
        "Objekt mit Namen {0} nicht gefunden."},

      { EXC_INVALID_SEARCH_FILTER,                                                    //  14120
        "Der angegebene Filter ist ungültig."},

      { EXC_INVALID_SEARCH_CONTROL,                                                   //  14121
        "Ungültiges Steuerelement für die Suche angegeben."},

      { EXC_SM_CREATE,                                                                //  14122
        "Der angegebene StorageManager konnte nicht erstellt werden."},

//
//
//  ----------------------- CLEANUP -------------------------
//
//
      { INF_CLEANUP_USAGE,                                                           //  14400
         "Verwendung: java oracle.dss.persistence.administration.Cleanup " +
           "-u username [-p password] " +
           "[-s servicename | [-h hostname -po portnumber -sid sid]] "+
           "[-j oci8 | thin] "+
           "[-c [jdbc | file | zip | storagemanager class]] "+
           "[-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter]" +
           "[-i initial pathname] [-z zipfile] [-lu BI Beans user]" },
      { ERR_CLEANUP_FOLDER_NOT_FOUND,                                                //  14401
        "Ordner für Bereinigung nicht gefunden: {0}." },
      { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,                                       //  14402
        "Fehler beim Abrufen von Ordnerinhalt für Bereinigung." },
      { INF_CLEANUP_LOADED_SM,                                                       //  14403
        "Storagemanager geladen: {0}" },
      { ERR_EVAL_INVALID_OPTION,                                                     //  14404
        "Ungültige Option [{0}]." },
      { ERR_EVAL_OPTION_ARGUMENT,                                                    //  14405
        "Es wurde ein Argument erwartet für die Option [{0}]." },
      { ERR_EVAL_MISSING_PARAM,                                                      //  14406
        "Fehlender Parameter [{0}]" },
      { ERR_EVAL_ARGUMENT_MISMATCH,                                                  //  14407
        "{0} Argument(e) enthalten. Es wurde(n) {1} Argument(e) erwartet." },

//
//
//  ----------------------- EXPORT -------------------------
//
//

      { INF_EXPORT_USAGE,                                                            //  14408
         "Verwendung: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] " +
         "[-c [jdbc | file | zip | storagemanager class] " +
         "[-o ownerfilter] [-a application filter] [-d database filter] " +
         "[-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] " +
         "ExportFilename [name1 [name2 [...]]]" },

      { EXC_EXPORT_CANNOT_OPEN_FILE,                                                 //  14409
        "Öffnen von Datei für Export nicht möglich: {0}." },

      { EXC_EXPORT_ENCODING_NOT_SUPPORTED,                                           //  14410
        "Codierung {0} nicht unterstützt." },

      { EXC_EXPORT_FOLDER_NOT_FOUND,                                                 //  14411
        "Ordner für Export nicht gefunden: {0}." },

      { EXC_EXPORT_NO_ACCESS,                                                        //  14412
        "Kein Zugriff auf Objekt namens: {0}." },

      { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,                                        //  14413
        "Fehler beim Abrufen von Ordnerinhalt für Export." },

      { ERR_EXPORT_PARENT_NO_MATCH,                                                  //  14414
        "Fehler in StateAggregate. Das übergeordnete Element stimmt nicht mit dem tatsächlichen übergeordneten Element überein. Untergeordnetes Element nicht exportiert." },

      { ERR_EXPORT_AGGREGATE_EMPTY,                                                  //  14415
        "Untergeordnetes Aggregatelement ist leer. Untergeordnetes Element nicht exportiert." },

      { ERR_EXPORT_RETRIEVE_ATTRS,                                                   //  14416
        "Fehler beim Abrufen von StateAgent-Attributen. StateAgent nicht exportiert." },

      { ERR_EXPORT_ACL,                                                              //  14417
        "Fehler beim Exportieren von ACLs." },

      { INF_EXPORT_LOADED_SM,                                                        //  14418
        "Storagemanager geladen: {0}" },

// IMPORT

      { INF_IMPORT_USAGE,                                                            //  14419
      "java oracle.dss.persistence.administration.Import -u username [-p password]" +
      " [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]]" +
      " [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]" },

      { ERR_IMPORT_ROOT_CLOSE,                                                       //  14420
      "Fehler beim Schließen von Stammordner, Startordner oder beiden." },

      { ERR_IMPORT_OPEN_FILE,                                                        //  14421
      "Öffnen von Datei für Import nicht möglich: {0}." },

      { EXC_IMPORT_FOLDER_NOT_FOUND,                                                 //  14422
      "Ordner für Import nicht gefunden: {0}." },

      { EXC_IMPORT_INIT_PARSER,                                                      //  14423
      "Fehler beim Initialisieren von XML-Parser." },

      { EXC_IMPORT_REMOVE_TEMP_DIR,                                                  //  14424
      "Entfernen von temporärem Verzeichnis nicht möglich. Unzureichende Berechtigungen." },

      { INF_IMPORT_SUPPORT_OBJECTS,                                                  //  14425
      "Einige von den importierten Objekten benötigte Unterstützungsobjekte sind im neu erstellten Ordner: {0} gespeichert."},

      { EXC_IMPORT_LOST_TEMP_DIR,                                                    //  14426
      "Das temporäre Verzeichnis ist nicht mehr verfügbar." },

      { ERR_IMPORT_ADD_PERMISSION,                                                   //  14427
      "Fehler beim Hinzufügen von Berechtigungen." },

      { ERR_IMPORT_FOLDER_CLOSE,                                       //  14428
      "Fehler beim Schließen des Ordners." },

    { ERR_IMPORT_IDREF_NOT_FOUND,                                       //  14429
      "IDREF: {0} ist nicht vorhanden." },

      { ERR_IMPORT_DATE_PARSE,                                       //  14430
      "Exception beim Parsen von Daten." },

  { ERR_INIT_SECURITYDRIVER,                                         //  14431
      "Fehler beim Initialisieren von Manager für den Sicherheitstreiber." },

    {  ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,         // 14433
      "Erstellen von temporärem Importordner nicht möglich" },

    { INF_IMPORT_OPERATION_CANCELLED,   // 14434
      "Der Vorgang wurde von der Anwendung abgebrochen."},

    { INF_IMPORT_EVENT_MESSAGE,         // 14435
      "Name: {0} Typ: {1}"},

    { ERR_IMPORT_FOLDER,                // 14436
      "Fehler beim Importieren des Ordners."},

    { ERR_IMPORT_FOLDER_IS_OBJECT,      // 14437
      "Fehler beim Importieren des Ordners wegen eines Bindungsproblems."},

    { ERR_EXPORT_ERROR,                 // 14438
      "Fehler beim Exportieren."},

    { INF_STACK_NOT_EMPTY,              // 14439
      "Warnung: Nicht alle Ereignisse wurden aus dem Stack entfernt"},

    { INF_STACK_EMPTY,                  // 14440
      "Warnung: Alle Ereignisse wurden aus dem Stack entfernt"},

    { ERR_CANNOT_CONNECT_TO_CATALOG,           // 14441
      "Herstellen einer Verbindung zum BI Beans-Katalog nicht möglich. (Grund: {0})."},

    { INF_INSTALL_USAGE,                // 14443
      "Verwendung: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence " +
      "username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] "+
      "[-ts system_tablespace] [-ti index_tablespace] "+
      "[-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"
    },

    { INF_UPGRADE_USAGE,                // 14444
      "Verwendung: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog "     +
      "-u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] "  +
      "[-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"
    },
    {ERR_CANNOT_CONNECT_TO_DB_REASON,   // 14445
       "Anmeldung bei der Datenbank nicht möglich. (Grund: {0}.)"
    },

  // Shortcuts
    { ERR_CANNOT_LINK_TO_FOLDER,        // 14446
      "Shortcut zu einem Ordner kann nicht erstellt werden."},

    { ERR_NO_TARGET,                    // 14447
      "Shortcut zu dem angegebenen Zielnamen kann nicht erstellt werden."},

    { ERR_SHORTCUT_NULL_TARGET,         // 14448
      "Das von dem Shortcut referenzierte Objekt kann nicht gefunden werden."},

    { ERR_RETRIEVE_OBJ_IDS,             // 14449
      "Globally Unique ID (GUID) kann nicht generiert werden."},

    { ERR_NO_JDBC_CONN,                 // 14450
      "Keine JDBC-Verbindung zur Generierung einer Globally Unique ID (GUID)." },

    { ERR_NOT_A_JDBC_CONN,              // 14451
      "Ungültige JDBC-Verbindung zur Generierung einer Globally Unique ID (GUID)." },

    { ERR_SHORTCUT_NO_PERMISSION,       // 14452
      "Benutzer hat keine ausreichenden Berechtigungen für das Objekt, das von dem Shortcut referenziert wird."},
    { CANNOT_CONNECT_TO_DATABASE,              // 14453
       "Anmeldung bei der Datenbank wegen folgendem Problem nicht möglich:"
    },

    { PROVIDE_CONNECT_INFO,                     // 14454
      "Bei nicht-datenbankbasierten StorageManager-Treibern müssen die folgenden Informationen " +
      "angegeben werden: Host, Port, SID, Benutzername und Kennwort."
    }
  };

    /**
     * Fixed prefix written before the code in every formatted message. The method is static and
     * package-private, so it needs no bundle instance.
     */
    static String getProductCode()
    {
       return "BIB";
    }

    /**
     * Pattern for the final line, where {0} is the product code, {1} the resource key and {2} the
     * already formatted message body. For key 14402 this yields BIB-14402: Fehler beim Abrufen von
     * Ordnerinhalt für Bereinigung.
     */
    static String getFormatString()
    {
      return "{0}-{1}: {2}";
    }

    /**
     * Builds the message in two MessageFormat passes: first the localized body from the table
     * pattern and args, then the prefixed line. For example, key 14111 with args {"Bericht"} gives
     * the body "Objekt mit Namen Bericht nicht gefunden." and returns "BIB-14111: Objekt mit Namen
     * Bericht nicht gefunden.". getString searches this table and then any parent bundle, and it
     * throws MissingResourceException when no bundle holds the key. A null args array, or too few
     * elements, leaves unmatched placeholders printed literally as {0}, {1} and so on.
     */
    public String getResourceString(String resourceKey, Object [] args)
    {
      // Obtain the message format that matches the resource key.
      String msgStr = MessageFormat.format(this.getString(resourceKey),
                                          args);
      // The body is passed in as a String argument, so any braces left in it are copied literally
      // rather than parsed a second time. The key appears verbatim after the product code and a
      // hyphen.
      return MessageFormat.format(getFormatString(),
                                  getProductCode(),
                                  resourceKey,
                                  msgStr);
    }
}
