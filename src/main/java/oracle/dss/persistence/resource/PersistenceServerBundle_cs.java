/*
 * Supplies Czech text for the persistence layer's exception, error, informational and command-line
 * usage messages through Java's ResourceBundle mechanism. The public constants name five-digit
 * message IDs. The static table maps each ID to a MessageFormat pattern, and getContents hands
 * that table to ListResourceBundle for key lookup. getResourceString ties these together: it looks
 * up the pattern by ID, fills its placeholders from the caller's arguments, then prefixes the
 * result with the product code and the ID. No instance state is held; all message text lives in
 * the static table.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key map from getContents on first lookup. The inherited getString
 * therefore resolves the IDs listed in sMessageStrings, and throws MissingResourceException when
 * neither this bundle nor any parent bundle has the key.
 */
public class PersistenceServerBundle_cs extends ListResourceBundle {
  /**
   * Each constant's value is also a key in sMessageStrings, so callers can pass a constant such as
   * EXC_NAME_ALREADY_BOUND as the messageId of getResourceString instead of a literal. The values
   * are Strings because bundle keys are strings. Changing a value without changing the matching
   * table key would make lookups of that constant fail.
   */
  public static final String EXC_INVALID_ATTRS = "14100";
  public static final String EXC_NO_PERMISSION = "14102";
  public static final String EXC_NAME_ALREADY_BOUND = "14110";
  public static final String EXC_NAME_NOT_FOUND = "14111";
  public static final String EXC_INVALID_SEARCH_FILTER = "14120";
  public static final String EXC_INVALID_SEARCH_CONTROL = "14121";
  public static final String EXC_SM_CREATE = "14122";
  /**
   * The usage entries 14400, 14408, 14419, 14443 and 14444 hold whole command-line usage texts.
   * Their square brackets and pipes are plain text to MessageFormat, which treats only braces and
   * single quotes specially.
   */
  public static final String INF_CLEANUP_USAGE = "14400";
  public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
  public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
  public static final String INF_CLEANUP_LOADED_SM = "14403";
  public static final String ERR_EVAL_INVALID_OPTION = "14404";
  public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
  public static final String ERR_EVAL_MISSING_PARAM = "14406";
  public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
  public static final String INF_EXPORT_USAGE = "14408";
  public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
  public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
  public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
  public static final String EXC_EXPORT_NO_ACCESS = "14412";
  public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
  public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414";
  public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
  public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
  public static final String ERR_EXPORT_ACL = "14417";
  public static final String INF_EXPORT_LOADED_SM = "14418";
  public static final String INF_IMPORT_USAGE = "14419";
  public static final String ERR_IMPORT_ROOT_CLOSE = "14420";
  public static final String ERR_IMPORT_OPEN_FILE = "14421";
  public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
  public static final String EXC_IMPORT_INIT_PARSER = "14423";
  public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
  public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425";
  public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426";
  public static final String ERR_IMPORT_ADD_PERMISSION = "14427";
  public static final String ERR_IMPORT_FOLDER_CLOSE = "14428";
  public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
  public static final String ERR_IMPORT_DATE_PARSE = "14430";
  public static final String ERR_INIT_SECURITYDRIVER = "14431";
  public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
  public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";
  public static final String INF_IMPORT_EVENT_MESSAGE = "14435";
  public static final String ERR_IMPORT_FOLDER = "14436";
  public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
  public static final String ERR_EXPORT_ERROR = "14438";
  public static final String INF_STACK_NOT_EMPTY = "14439";
  public static final String INF_STACK_EMPTY = "14440";
  public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
  public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
  public static final String INF_INSTALL_USAGE = "14443";
  public static final String INF_UPGRADE_USAGE = "14444";
  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
  public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
  public static final String ERR_NO_TARGET = "14447";
  public static final String ERR_SHORTCUT_NULL_TARGET = "14448";
  public static final String ERR_RETRIEVE_OBJ_IDS = "14449";
  public static final String ERR_NO_JDBC_CONN = "14450";
  public static final String ERR_NOT_A_JDBC_CONN = "14451";
  public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";
  public static final String CANNOT_CONNECT_TO_DATABASE = "14453";
  public static final String PROVIDE_CONNECT_INFO = "14454";

  /**
   * Returns the static table itself rather than building one. ListResourceBundle reads it to fill
   * its lookup map, so editing a message means editing sMessageStrings.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Each row is {key, pattern}, and each key must equal a constant's value exactly. The {n}
   * placeholders are filled by getResourceString: 14407 and 14435 take two arguments, and the
   * other patterns take one or none. A single quote in a pattern would start a MessageFormat
   * quoted section and hide the placeholders after it, so any new text with an apostrophe must
   * write it as two quotes.
   */
  private static final Object[][] sMessageStrings = { 
    { "14100", "Byly specifikovány neplatné atributy." }, 
    { "14102", "Uživatel nemá dostatečná oprávnění k provedení této operace." }, 
    { "14110", "Objekt s názvem {0} již existuje." }, 
    { "14111", "Objekt s názvem {0} nebylo možné najít." }, 
    { "14120", "Specifikovaný filtr byl neplatný." }, 
    { "14121", "Bylo specifikováno neplatné řízení vyhledávání." }, 
    { "14122", "Nebylo možné vytvořit zadaný StorageManager." }, 
    { "14400", "Použití: java oracle.dss.persistence.administration.Cleanup -u jméno uživatele [-p heslo] [-s název služby | [-h název hostitelského počítače -po číslo portu -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o filtr vlastníka] [-a filtr aplikace] [-d filtr databáze] [-f filtr složky][-i počáteční cesta] [-z soubor zip] [-lu uživatel BI Beans]" }, 
    { "14401", "Nelze najít složku k vymazání: {0}." }, 
    { "14402", "Chyba při načítání obsahu složky k vymazání." }, 
    { "14403", "Byl načten storagemanager: {0}" }, 
    { "14404", "Neplatná volba [{0}]." }, 
    { "14405", "Byl očekáván argument pro volbu [{0}]." }, 
    { "14406", "Chybí parametr [{0}]" }, 
    { "14407", "{0} argument (argumentů) byl(o) zadán(o) tam, kde byl(o) očekáván(o) {1} argument (argumentů)." }, 
    { "14408", "Použití: java oracle.dss.persistence.administration.Export -u jméno uživatele [-p heslo] [-s název služby | [-h název hostitelského počítače -po číslo portu -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o filtr vlastníka] [-a filtr aplikace] [-d filtr databáze] [-f filtr složky][-i počáteční cesta] [-z soubor zip] [-lu uživatel BI Beans] ExportFilename [název1 [název2 [...]]]" }, 
    { "14409", "Nelze otevřít soubor k exportu: {0}." }, 
    { "14410", "Kódování {0} není podporováno." }, 
    { "14411", "Nelze najít složku k exportu: {0}." }, 
    { "14412", "K pojmenovanému objektu není přístup: {0}." }, 
    { "14413", "Chyba při načítání obsahu složky k exportu." }, 
    { "14414", "Chyba v StateAggregate; nadřízený objekt se neshoduje se skutečným nadřízeným objektem; podřízený objekt nebyl exportován." }, 
    { "14415", "Podřízený objekt agregace je prázdný; podřízený objekt nebyl exportován." }, 
    { "14416", "Chyba při načítání atributů StateAgent; StateAgent nebyl exportován." }, 
    { "14417", "Chyba exportu záznamů ACL." }, 
    { "14418", "Byl načten storagemanager: {0}" }, 
    { "14419", "java oracle.dss.persistence.administration.Import -u uživatelské_jméno [-p heslo] [-s název_služby | [-h název_hostitelského_počítače -po číslo_portu -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Cílová_složka] [-v] [-i název_počáteční_cesty] [-z soubor_zip] [-x a|n|u|r] [-t] [-lu uživatel BI Beans] [-b] ImportFilename [název1 [název2 [...]]]" }, 
    { "14420", "Chyba při zavírání kořenové složky, počáteční složky nebo obou těchto složek." }, 
    { "14421", "Nelze otevřít soubor k importu: {0}." }, 
    { "14422", "Nelze najít složku k importu: {0}." }, 
    { "14423", "Chyba při inicializaci syntaktického analyzátoru XML." }, 
    { "14424", "Nelze odstranit dočasný adresář; nedostatečné oprávnění." }, 
    { "14425", "Některé podpůrné objekty požadované importovanými objekty, jsou uloženy v nově vytvořené složce: {0}." }, 
    { "14426", "Dočasný adresář již není dostupný." }, 
    { "14427", "Chyba při přidání povolení." }, 
    { "14428", "Chyba při zavření složky." }, 
    { "14429", "IDREF: {0} neexistuje." }, 
    { "14430", "Výjimka syntaktické analýzy data." }, 
    { "14431", "Chyba při inicializaci správce ovladače bezpečnosti." }, 
    { "14433", "Nelze vytvořit dočasnou složku importu" }, 
    { "14434", "Operace byla zrušena aplikací." }, 
    { "14435", "Název: {0} Typ: {1}" }, 
    { "14436", "Chyba importu složky." }, 
    { "14437", "Chyba importu složky z důvodu problému vázání." }, 
    { "14438", "Chyba v průběhu exportu" }, 
    { "14439", "Varování: ne všechny události byly ze zásobníku odstraněny" }, 
    { "14440", "Varování: všechny události byly odstraněny ze zásobníku" }, 
    { "14441", "Nelze se připojit ke katalogu BI Beans. (Důvod: {0})." }, 
    { "14442", "Nelze se připojit k databázi." }, 
    { "14443", "Použití: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence jméno uživatele heslo [název služby]|[-h název hostitelského počítače -po číslo portu -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" }, 
    { "14444", "Použití: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u uživatelské_jméno -p heslo [-j oci8|thin] [-s název_služby]|[-h název_hostitele -po číslo_portu -sid sid] [-v(podrobný)] [-b cesta_k_názvu_záložního_souboru] [-path cesta_ke_katalogu_souborů] [-lu uživatel_BI]" }, 
    { "14445", "Nelze se připojit k databázi. (Důvod: {0})." }, 
    { "14446", "Pro složku nelze vytvořit zástupce." }, 
    { "14447", "Pro zadaný název cíle nelze vytvořit zástupce." }, 
    { "14448", "Objekt, na který odkazuje zástupce, nelze nalézt." }, 
    { "14449", "Nelze vytvořit globálně jednoznačné ID (Globally Unique ID - GUID)." }, 
    { "14450", "Žádné připojení JDBC pro vytvoření globálně jednoznačného ID (Globally Unique ID - GUID)." }, 
    { "14451", "Neplatné připojení JDBC pro vytvoření globálně jednoznačného ID (Globally Unique ID - GUID)." }, 
    { "14452", "Uživatel nemá dostatečná oprávnění k objektu, na který zástupce odkazuje." }, 
    { "14453", "Nelze se připojit k databázi z důvodu následujícího problému: " }, 
    { "14454", "Pro ovladače StorageManager, které nejsou založeny na databázi, je třeba zadat následující informace: hostitelský počítač, port, SID, jméno uživatele a heslo." } };

  /**
   * Builds the full message in two MessageFormat passes. For example, messageId "14110" with parms
   * {"Report1"} first selects "Objekt s názvem {0} již existuje.". The first pass turns it into
   * "Objekt s názvem Report1 již existuje.", and the second gives "BIB-14110: Objekt s názvem
   * Report1 již existuje.". An unknown ID makes getString throw before any formatting happens.
   */
  public String getResourceString(String messageId, Object[] parms)
  {
    // If parms is null or shorter than the pattern's highest placeholder index requires,
    // MessageFormat leaves each unfilled placeholder as literal text such as "{1}" instead of
    // failing. Patterns without placeholders ignore parms.
    String msg = MessageFormat.format(getString(messageId), parms);
    // The first-pass text is passed as an argument, not as a pattern, so braces or quotes it
    // contains are copied literally. messageId is a String and prints unchanged; an Integer here
    // would be formatted with locale grouping, for example as "14,110".
    return MessageFormat.format(getFormatString(), getProductCode(), messageId, msg);
  }

  /**
   * Supplies the prefix placed before every message ID by getResourceString. Because it is
   * package-private and static, other classes in this package can call it without an instance.
   */
  static String getProductCode() {
    return "BIB";
  }

  /**
   * Outer pattern for getResourceString. Here {0} is the product code, {1} the message ID and {2}
   * the already formatted message, which yields text such as "BIB-14442: Nelze se připojit k
   * databázi.".
   */
  static String getFormatString() {
    return "{0}-{1}: {2}";
  }
}
