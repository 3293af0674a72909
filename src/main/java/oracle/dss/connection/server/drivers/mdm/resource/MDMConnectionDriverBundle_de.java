/*
 * German exception texts for the MDM connection driver. ResourceBundle.getBundle finds this class
 * through its _de suffix when the locale is German. Each public constant is a numeric ID used as a
 * lookup key, and sMessages binds every ID to its German message. ListResourceBundle pulls the
 * pairs from getContents into a keyed table, so callers retrieve text with getString(EXC_...).
 * Placeholders such as {0} stay literal until the caller formats the string.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * For an ID with no row here, ResourceBundle falls back along the parent chain of the same base
 * name. It throws MissingResourceException only once every bundle in that chain lacks the key.
 */
public class MDMConnectionDriverBundle_de extends ListResourceBundle {
  // Key strings, to be used for the exception msgIDs.
  public static final String EXC_AUTHENTICATION = "16600";
  /**
   * These literals are compile-time constants and get copied into calling classes when they
   * compile. Editing one therefore means recompiling callers and updating the Czech and Danish
   * classes that repeat the same ID.
   */
  public static final String EXC_CONNECTION_FAILURE = "16601";
  public static final String EXC_OBJECT_CLOSED = "16602";
  public static final String EXC_EXPRESS_SERVER = "16603";
  public static final String EXC_BI_SECURITY = "16604";
  public static final String EXC_UNKNOWN = "16605";
  /**
   * This text and the EXC_CONNECTION_FAILURE text each expect one {0} argument supplied by whoever
   * formats the message.
   */
  public static final String EXC_NOT_BOUND = "16606";
  public static final String EXC_DAD_FAILURE = "16607";
  public static final String EXC_INVALID_IOR = "16608";

  /**
   * IDs continue from 16610 straight to 16612, leaving 16611 without an entry in this table.
   */
  public static final String EXC_USER_PASS_NOT_SET = "16609";
  public static final String EXC_MISSING_CONNECT_INFO = "16610";
  /**
   * Its German text matches EXC_AUTHENTICATION's character for character, so users see the same
   * message for both.
   */
  public static final String EXC_INVALID_USER_PASS = "16612";
  public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
  public static final String EXC_JDBC_CONNECTION_NULL = "16614";
  public static final String EXC_JDBC_STATEMENT_NULL  = "16615";
  /**
   * EXC_INCOMPAT_ORA_92_DB has the identical text, and in both the {0} stands in the parentheses
   * naming the database version.
   */
  public static final String EXC_INCOMPAT_ORA_8X_DB   = "16616";
  public static final String EXC_INCOMPAT_ORA_92_DB   = "16617";
  public static final String EXC_INCOMPAT_DB_EDITION  = "16618";

  public static final String EXC_MISSING_INST_TABLE   = "16619";

  public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";
  public static final String EXC_IOR_STR_EMPTY        = "16621";
  public static final String EXC_DUPLICATE_IOR        = "16622";
  /**
   * Unlike the other entries, the {0} here falls inside the sentence, right after the word for the
   * instance being looked up.
   */
  public static final String EXC_NULL_IOR             = "16623";
  public static final String EXC_SPL_ERROR            = "16624";
  public static final String EXC_SPL_INVOKE_ERROR     = "16625";

  public static final String EXC_MISSING_OLAP_JAR     = "16626";
  /**
   * Carries the same text as EXC_UNKNOWN. Its position in sMessages differs from its declaration
   * order, which does not matter for keyed lookup.
   */
  public static final String EXC_PROVIDER_INIT_FAILURE = "16627";
  public static final String EXC_SPL_INIT_FAILURE = "16628";

  public static final String EXC_INCOMPATIBLE_901_JAR = "16629";
  public static final String EXC_INCOMPATIBLE_92_JAR  = "16630";
  /**
   * The texts for this ID and the next two tell the user the connection is refused over a patch or
   * version mismatch.
   */
  public static final String EXC_PATCH_MISSING = "16631";
  public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
  public static final String EXC_INCOMPATIBLE_DB = "16633"; // Incompatible Database version

  // Driver-specific bundle

  static final Object[][] sMessages = {
  {EXC_AUTHENTICATION, "Anmeldung bei der Datenbank nicht möglich, weil bei dem Benutzer, der den Antrag gestellt hat, keine Authentifizierung durchgeführt werden konnte."},
  {EXC_CONNECTION_FAILURE, "Anmeldung bei der Datenbank nicht möglich. (Grund: Siehe Fehler {0}.)"},
  {EXC_OBJECT_CLOSED, "Oracle OLAP in der Datenbank ist nicht mehr verfügbar."},
  {EXC_EXPRESS_SERVER, "Oracle OLAP konnte den Vorgang wegen unzureichender Ressourcen nicht ausführen."},
  {EXC_BI_SECURITY, "Benutzer-Authentifizierung nicht möglich, oder es ist ein unbekannter Fehler aufgetreten."},
  {EXC_UNKNOWN, "Anmeldung bei der Datenbank nicht möglich."},
  {EXC_NOT_BOUND, "ServerUrl enthält ungültigen Kontext. Für {0} ist nichts gebunden."},
  {EXC_DAD_FAILURE, "Die angegebene DAD-Datei kann nicht gefunden werden."},
  {EXC_PROVIDER_INIT_FAILURE, "Anmeldung bei der Datenbank nicht möglich."},
  {EXC_SPL_INIT_FAILURE, "Ein Datenbankfehler ist aufgetreten."},
  {EXC_INCOMPATIBLE_901_JAR, "OLAP 9.2-Datenbank ist nicht mit den OLAP 9.0.1-Client-JAR-Dateien kompatibel."},
  {EXC_INCOMPATIBLE_92_JAR, "OLAP .9.0.1-Datenbank ist nicht mit den OLAP 9.2-Client-JAR-Dateien kompatibel."},
  {EXC_INVALID_IOR, "Verbindung zur OLAP-Instanz in der Datenbank nicht möglich."},
  {EXC_USER_PASS_NOT_SET,"Verbindung zur Datenbank wegen unvollständiger Benutzerinformationen nicht möglich."},
  {EXC_MISSING_CONNECT_INFO, "Informationen zur Datenbankanmeldung waren unvollständig oder nicht bereitgestellt."},
  {EXC_INVALID_USER_PASS, "Anmeldung bei der Datenbank nicht möglich, weil bei dem Benutzer, der den Antrag gestellt hat, keine Authentifizierung durchgeführt werden konnte."},
  {EXC_JDBC_CONNECTION_FAIL, "Datenbankzugriffsfehler beim Herstellen einer Verbindung zur OLAP-Instanz."},
  {EXC_JDBC_CONNECTION_NULL, "Initialisieren einer Datenbankanmeldung nicht möglich."},
  {EXC_JDBC_STATEMENT_NULL, "Aufbau einer Datenbankanmeldung nicht möglich."},
  {EXC_INCOMPAT_ORA_8X_DB, "Verbindung zur OLAP-Option in der Datenbank nicht möglich, weil diese Version der Datenbank ({0}) die erforderliche OLAP-Option nicht unterstützt."},
  {EXC_INCOMPAT_ORA_92_DB, "Verbindung zur OLAP-Option in der Datenbank nicht möglich, weil diese Version der Datenbank ({0}) die erforderliche OLAP-Option nicht unterstützt."},
  {EXC_INCOMPAT_DB_EDITION, "Verbindung zur OLAP-Option in der Datenbank nicht möglich. Diese Option ist nur in der Enterprise-Edition der Datenbank verfügbar."},
  {EXC_MISSING_INST_TABLE, "Die OLAP-Instanz ist nicht verfügbar."},
  {EXC_IOR_RETRIEVE_FAILURE, "Herstellen einer Verbindung zur OLAP-Instanz nicht möglich."},
  {EXC_IOR_STR_EMPTY, "Die OLAP-Instanz ist nicht verfügbar."},
  {EXC_DUPLICATE_IOR, "Identifizieren der OLAP-Instanz nicht möglich."},
  {EXC_NULL_IOR, "Ermitteln der angegebenen OLAP-Instanz {0} nicht möglich."},
  {EXC_SPL_ERROR, "Bei der Ausführung des OLAP-DML-Befehls ist ein Fehler aufgetreten."},
  {EXC_SPL_INVOKE_ERROR, "Ausführung des OLAP-DML-Befehls nicht möglich."},
  {EXC_MISSING_OLAP_JAR, "Anmeldung bei der Datenbank wegen fehlender OLAP-Client-Klassen nicht möglich."},
  {EXC_PATCH_MISSING, "Anmeldung bei der Datenbank nicht möglich, weil ein erforderliches Patch nicht korrekt angewendet wurde. Erforderliche Patches werden im BI Beans-Installationshandbuch beschrieben."},
  {EXC_INCOMPATIBLE_JDBC_JAR, "Anmeldung bei Datenbank nicht möglich, weil die Version des JDBC-Treibers nicht mit der Datenbankversion der OLAP-Option kompatibel ist."},
  {EXC_INCOMPATIBLE_DB, "Anmeldung nicht möglich, weil die Datenbankversion nicht mit der BI Beans-Version kompatibel ist."},
  };

  /**
   * Returns the static sMessages array directly rather than a copy. Each row needs a non-null key
   * and value, otherwise ListResourceBundle throws NullPointerException while loading.
   */
  protected Object[][] getContents() {
    return sMessages;
  }
}
