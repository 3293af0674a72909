/*
 * Supplies the Polish texts for the persistence server's numbered messages: each key constant is a
 * numeric string, and the static table pairs it with a Polish text that may hold MessageFormat
 * placeholders. The standard ResourceBundle lookup reads the table through getContents and then
 * finds a text by key. getResourceString first fills a text's placeholders from the caller's
 * arguments. It then wraps the result in a product-code and key prefix, so every message reads
 * like "BIB-14111: ...".
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Polish message bundle whose keys are the numeric strings declared below; callers look up texts
 * by these constants rather than by literal numbers.
 */
public class PersistenceServerBundle_pl extends ListResourceBundle {

  /**
   * Keys run from 14100 upward but not contiguously: 14101, 14103 to 14109 and others have no
   * constant or text here.
   */
  public static final String EXC_INVALID_ATTRS                    = "14100";

  public static final String EXC_NO_PERMISSION                    = "14102";

  /**
   * Text takes one argument, {0}, the name of the object that already exists.
   */
  public static final String EXC_NAME_ALREADY_BOUND               = "14110";

  public static final String EXC_NAME_NOT_FOUND                   = "14111";

  public static final String EXC_INVALID_SEARCH_FILTER            = "14120";

  public static final String EXC_INVALID_SEARCH_CONTROL           = "14121";

  /**
   * A separate key block starts at 14400 below; new keys must not reuse a number already in the
   * table.
   */
  public static final String EXC_SM_CREATE                        = "14122";

  // Strings used by Cleanup

  public static final String INF_CLEANUP_USAGE                    = "14400" ;

  /**
   * Text takes one argument, {0}, the folder that could not be found.
   */
  public static final String ERR_CLEANUP_FOLDER_NOT_FOUND         = "14401" ;

  public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402" ;

  public static final String INF_CLEANUP_LOADED_SM                = "14403" ;

  // Strings used by Export

  public static final String ERR_EVAL_INVALID_OPTION              = "14404" ;

  /**
   * {0} is the option that lacked its argument, shown inside square brackets.
   */
  public static final String ERR_EVAL_OPTION_ARGUMENT             = "14405" ;

  public static final String ERR_EVAL_MISSING_PARAM               = "14406" ;

  /**
   * Text takes two arguments: {0} is the number of arguments given and {1} the number expected, so
   * arguments {3, 2} give "...wynosi 3, a oczekiwano 2 argumentu(-ów)."
   */
  public static final String ERR_EVAL_ARGUMENT_MISMATCH           = "14407" ;

  /**
   * Usage text has no placeholders; its square brackets and pipes pass through MessageFormat
   * unchanged, but an added apostrophe or brace would be read as format syntax.
   */
  public static final String INF_EXPORT_USAGE                     = "14408" ;

  public static final String EXC_EXPORT_CANNOT_OPEN_FILE          = "14409";

  public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED    = "14410";

  public static final String EXC_EXPORT_FOLDER_NOT_FOUND          = "14411";

  public static final String EXC_EXPORT_NO_ACCESS                 = "14412";

  public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";

  public static final String ERR_EXPORT_PARENT_NO_MATCH           = "14414";

  public static final String ERR_EXPORT_AGGREGATE_EMPTY           = "14415";

  public static final String ERR_EXPORT_RETRIEVE_ATTRS            = "14416";

  public static final String ERR_EXPORT_ACL                       = "14417";

  /**
   * Same text and {0} argument as INF_CLEANUP_LOADED_SM under a different key, so each tool can
   * report the loaded storage manager under its own number.
   */
  public static final String INF_EXPORT_LOADED_SM                 = "14418" ;

  // Strings used by Import

  public static final String INF_IMPORT_USAGE                     = "14419" ;

  public static final String ERR_IMPORT_ROOT_CLOSE                = "14420" ;

  public static final String ERR_IMPORT_OPEN_FILE                 = "14421" ;

  public static final String EXC_IMPORT_FOLDER_NOT_FOUND          = "14422" ;

  public static final String EXC_IMPORT_INIT_PARSER               = "14423" ;

  public static final String EXC_IMPORT_REMOVE_TEMP_DIR           = "14424" ;

  public static final String INF_IMPORT_SUPPORT_OBJECTS           = "14425" ;

  public static final String EXC_IMPORT_LOST_TEMP_DIR             = "14426" ;

  public static final String ERR_IMPORT_ADD_PERMISSION            = "14427" ;

  public static final String ERR_IMPORT_FOLDER_CLOSE              = "14428" ;

  public static final String ERR_IMPORT_IDREF_NOT_FOUND           = "14429";

  public static final String ERR_IMPORT_DATE_PARSE                = "14430" ;

  public static final String ERR_INIT_SECURITYDRIVER              = "14431";

  /**
   * Number 14432 is skipped between this key and ERR_INIT_SECURITYDRIVER.
   */
  public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED   = "14433" ;

  public static final String INF_IMPORT_OPERATION_CANCELLED       = "14434" ;

  // Events
  public static final String INF_IMPORT_EVENT_MESSAGE             = "14435" ;

  public static final String ERR_IMPORT_FOLDER                    = "14436";

  public static final String ERR_IMPORT_FOLDER_IS_OBJECT          = "14437";

  public static final String ERR_EXPORT_ERROR                     = "14438";

  public static final String INF_STACK_NOT_EMPTY                  = "14439";

  public static final String INF_STACK_EMPTY                      = "14440";

  /**
   * {0} carries the reason the catalog connection failed.
   */
  public static final String ERR_CANNOT_CONNECT_TO_CATALOG        = "14441" ;

  public static final String ERR_CANNOT_CONNECT_TO_DB             = "14442" ;

  public static final String INF_INSTALL_USAGE                    = "14443" ;

  public static final String INF_UPGRADE_USAGE                    = "14444" ;

  /**
   * Like ERR_CANNOT_CONNECT_TO_DB, but with a {0} slot for the failure reason.
   */
  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON      = "14445" ;

  public static final String ERR_CANNOT_LINK_TO_FOLDER            = "14446";

  public static final String ERR_NO_TARGET                        = "14447";

  public static final String ERR_SHORTCUT_NULL_TARGET             = "14448";

    public static final String ERR_RETRIEVE_OBJ_IDS                 = "14449";

    public static final String ERR_NO_JDBC_CONN                     = "14450";

    public static final String ERR_NOT_A_JDBC_CONN                  = "14451";

    public static final String ERR_SHORTCUT_NO_PERMISSION           = "14452";

  /**
   * Text has no placeholder, so arguments passed to getResourceString for this key never appear in
   * its text.
   */
  public static final String CANNOT_CONNECT_TO_DATABASE           = "14453" ;

  public static final String PROVIDE_CONNECT_INFO                 = "14454" ;


  /**
   * Builds the final message text in two MessageFormat passes. Example: key "14111" with arguments
   * {"Raport"} first yields "Nie udało się znaleźć obiektu o nazwie Raport." and then "BIB-14111:
   * Nie udało się znaleźć obiektu o nazwie Raport.". An unknown key makes getString throw
   * MissingResourceException. With a null or too-short arguments array, MessageFormat leaves each
   * unfilled placeholder as the literal "{n}".
   */
  public String getResourceString(String key, Object[] arguments) {
    // First pass: the stored text is the pattern, so any apostrophe or brace in a table entry must
    // follow MessageFormat quoting rules or the output will be altered.
    String s = MessageFormat.format(getString(key), arguments);
    // Second pass: product code, key and formatted text fill {0}, {1} and {2}. The already
    // formatted text goes in as an argument, so braces it picked up from caller values are not
    // parsed again.
    return MessageFormat.format(getFormatString(), getProductCode(), key, s);
  }

  /**
   * Returns the shared static table itself; ListResourceBundle reads it to build its key lookup,
   * so the rows must not be changed at run time.
   */
  @Override
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Prefix placed before every message's key by getResourceString; package-private and static so
   * other classes in this package can use the same code.
   */
  static String getProductCode() {
    return "BIB";
  }

  /**
   * Pattern for the outer wrapper: {0} is the product code, {1} the message key and {2} the
   * formatted message, joined as "code-key: text".
   */
  static String getFormatString() {
    return "{0}-{1}: {2}";
  }

  /**
   * Key/text table: each row holds exactly two elements, key constant first and Polish text
   * second. Each key should appear once, because ListResourceBundle keeps only one text per key.
   * Placeholders within a text are numbered from {0} in the order callers pass their arguments.
   */
  private static final Object[][] sMessageStrings = { { EXC_INVALID_ATTRS,
      "Podano niepoprawne atrybuty." },

  { EXC_NO_PERMISSION, "Użytkownik ma niewystarczające uprawnienia, aby wykonać tę operację." },

  { EXC_NAME_ALREADY_BOUND, "Obiekt o nazwie {0} już istnieje." },

  { EXC_NAME_NOT_FOUND, "Nie udało się znaleźć obiektu o nazwie {0}." },

  { EXC_INVALID_SEARCH_FILTER, "Podany filtr był niepoprawny." },

  { EXC_INVALID_SEARCH_CONTROL, "Podano niepoprawny formant wyszukiwania." },

  { EXC_SM_CREATE, "Nie udało się utworzyć podanego obiektu StorageManager." },

  // Messages from Cleanup

  { INF_CLEANUP_USAGE, "Składnia wywołania: java oracle.dss.persistence.administration.Cleanup -u nazwa_użytkownika [-p hasło] [-s nazwa_usługi | [-h nazwa_hosta -po nr_portu -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | klasa_menedżera_przechowywania]] [-o filtr_właściciela] [-a filtr_aplikacji] [-d filtr_bazy_danych] [-f filtr_folderu][-i początkowa_ścieżka] [-z plik_zip] [-lu użytkownik_BI_Beans]" },

  { ERR_CLEANUP_FOLDER_NOT_FOUND, "Nie można znaleźć folderu dla operacji porządkowania: {0}." },

  { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Błąd podczas wyszukiwania zawartości folderu dla operacji porządkowania." },

  { INF_CLEANUP_LOADED_SM, "Wczytany menedżer przechowywania: {0}" },

  // Messages from Export

  { ERR_EVAL_INVALID_OPTION, "Niepoprawna opcja [{0}]." },

  { ERR_EVAL_OPTION_ARGUMENT, "Oczekiwano argumentu dla opcji [{0}]." },

  { ERR_EVAL_MISSING_PARAM, "Brakuje parametru [{0}]" },

  { ERR_EVAL_ARGUMENT_MISMATCH, "Liczba podanych argumentów wynosi {0}, a oczekiwano {1} argumentu(-ów)." },

  { INF_EXPORT_USAGE, "Składnia wywołania: java oracle.dss.persistence.administration.Export -u nazwa_użytkownika [-p hasło] [-s nazwa_usługi | [-h nazwa_hosta -po nr_portu -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | klasa_menedżera_przechowywania] [-o filtr_właściciela] [-a filtr_aplikacji] [-d filtr_bazy_danych] [-f filtr_folderu] [-v] [-i początkowa_ścieżka] [-z plik_zip] [-x a|n|u|r] [-lu użytkownik_BI_Beans] nazwa_pliku_eksportu [nazwa1 [nazwa2 [...]]]" },

  { EXC_EXPORT_CANNOT_OPEN_FILE, "Nie można otworzyć pliku do wyeksportowania: {0}." },

  { EXC_EXPORT_ENCODING_NOT_SUPPORTED, "Kodowanie {0} nie jest obsługiwane." },

  { EXC_EXPORT_FOLDER_NOT_FOUND, "Nie można znaleźć folderu do wyeksportowania: {0}." },

  { EXC_EXPORT_NO_ACCESS, "Brak dostępu do obiektu o nazwie: {0}." },

  { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Błąd podczas wyszukiwania zawartości folderu do wyeksportowania." },

  { ERR_EXPORT_PARENT_NO_MATCH, "Błąd w agregacji stanu; element nadrzędny nie odpowiada faktycznemu; element podrzędny nie został wyeksportowany." },

  { ERR_EXPORT_AGGREGATE_EMPTY, "Element podrzędny agregacji jest pusty; element podrzędny nie został wyeksportowany." },

  { ERR_EXPORT_RETRIEVE_ATTRS, "Błąd podczas wyszukiwania atrybutów agenta stanu; agent stanu nie został wyeksportowany." },

  { ERR_EXPORT_ACL, "Błąd podczas eksportowania list kontroli dostępu (ACL)." },

  { INF_EXPORT_LOADED_SM, "Wczytany menedżer przechowywania: {0}" },

  // Messages from Import

  { INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u nazwa_użytkownika [-p hasło] [-s nazwa_usługi | [-h nazwa_hosta -po nr_portu -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | klasa_menedżera_przechowywania]] [-f folder_docelowy] [-v] [-i początkowa_ścieżka] [-z plik_zip] [-x a|n|u|r] [-t] [-lu użytkownik_BI_Beans] [-b] nazwa_pliku_importu [nazwa1 [nazwa2 [...]]]" },

  { ERR_IMPORT_ROOT_CLOSE, "Błąd podczas zamykania folderu głównego, folderu startowego lub obu." },

  { ERR_IMPORT_OPEN_FILE, "Nie można otworzyć pliku do zaimportowania: {0}." },

  { EXC_IMPORT_FOLDER_NOT_FOUND, "Nie można znaleźć folderu do zaimportowania: {0}." },

  { EXC_IMPORT_INIT_PARSER, "Błąd podczas inicjalizowania analizatora składniowego XML." },

  { EXC_IMPORT_REMOVE_TEMP_DIR, "Nie można usunąć katalogu tymczasowego; niewystarczające uprawnienia." },

  { INF_IMPORT_SUPPORT_OBJECTS, "Niektóre obiekty wspomagające wymagane przez zaimportowane obiekty są przechowywane w nowo utworzonym folderze: {0}." },

  { EXC_IMPORT_LOST_TEMP_DIR, "Katalog tymczasowy nie jest już dostępny" },

  { ERR_IMPORT_ADD_PERMISSION, "Błąd podczas dodawania autoryzacji." },

  { ERR_IMPORT_FOLDER_CLOSE, "Błąd podczas zamykania folderu." },

  { ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} nie istnieje." },

  { ERR_IMPORT_DATE_PARSE, "Wyjątek analizy składniowej daty." },

  { ERR_INIT_SECURITYDRIVER, "Błąd podczas inicjalizowania menedżera programu obsługi zabezpieczeń." },

  { ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Nie można utworzyć tymczasowego folderu importu" },

  { INF_IMPORT_OPERATION_CANCELLED, "Operacja anulowana przez aplikację." },

  // Events

  { INF_IMPORT_EVENT_MESSAGE, "Nazwa: {0} Typ: {1}" },

  { ERR_IMPORT_FOLDER, "Błąd podczas importowania folderu." },

  { ERR_IMPORT_FOLDER_IS_OBJECT, "Błąd podczas importowania folderu spowodowany problemem z  wiązaniem." },

  { ERR_EXPORT_ERROR, "Błąd podczas eksportu" },

  { INF_STACK_NOT_EMPTY, "Ostrzeżenie: nie wszystkie zdarzenia zostały usunięte ze stosu" },

  { INF_STACK_EMPTY, "Ostrzeżenie: wszystkie zdarzenia zostały usunięte ze stosu" },

  { ERR_CANNOT_CONNECT_TO_CATALOG, "Nie można połączyć się z Katalogiem BI Beans. (Powód: {0})." },

  { ERR_CANNOT_CONNECT_TO_DB, "Nie można połączyć się z bazą danych." },

  { INF_INSTALL_USAGE, "Składnia wywołania: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence nazwa_użytkownika hasło [nazwa_usługi]|[-h nazwa_hosta -po nr_portu -sid sid] [-j oci8|thin] [-ts przestrzeń_tabel_system] [-ti przestrzeń_tabel_indeks] [-ta przestrzeń_tabel_atrybutów_1;p_t_a_2;..;p_t_a_n] [-tc przestrzeń_tabel_clob_1;p_t_c_2;..;p_t_c_n] [-v(erbose)]" },

  { INF_UPGRADE_USAGE, "Składnia wywołania: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u nazwa_użytkownika -p hasło [-j oci8|thin] [-s nazwa_usługi]|[-h nazwa_hosta -po numer_portu -sid sid] [-v(erbose)] [-b ścieżka_pliku_kopii_zapasowej] [-path ścieżka_Katalogu_plikowego] [-lu użytkownik_BI]" },

  { ERR_CANNOT_CONNECT_TO_DB_REASON, "Nie można połączyć się z bazą danych. (Powód: {0})." },

  { ERR_CANNOT_LINK_TO_FOLDER, "Nie można utworzyć skrótu do folderu." },

  { ERR_NO_TARGET, "Nie można utworzyć skrótu do podanej nazwy docelowej." },

  { ERR_SHORTCUT_NULL_TARGET, "Nie znaleziono obiektu, do którego odwołuje się ten skrót." },

  { ERR_RETRIEVE_OBJ_IDS, "Nie można wygenerować globalnie unikatowego identyfikatora (GUID)." },

  { ERR_NO_JDBC_CONN, "Brak połączenia JDBC umożliwiającego wygenerowanie globalnie unikatowego identyfikatora (GUID)." },

  { ERR_NOT_A_JDBC_CONN, "Niepoprawne połączenie JDBC, nie można wygenerować globalnie unikatowego identyfikatora (GUID)." },

  { ERR_SHORTCUT_NO_PERMISSION, "Użytkownik ma niewystarczające uprawnienia do obiektu, do którego ten skrót się odnosi." },

  { CANNOT_CONNECT_TO_DATABASE, "Nie można połączyć się z bazą danych wskutek następującego problemu: " },
/*
 * The problem that prevented a connection from being made is appended to this
 * string.
 */

  { PROVIDE_CONNECT_INFO, "Dla programów obsługi StorageManager, które nie są oparte na bazie danych, trzeba podać następujące informacje: host, port, SID, nazwa użytkownika i hasło." }

  };

}
