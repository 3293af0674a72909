package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Hungarian message table for the persistence server. ResourceBundle picks this class for the "hu"
 * locale from the _hu suffix in its name. The public constants are lookup keys (numeric codes as
 * strings), not message text. Callers pass them to getString or getResourceString, and the
 * Hungarian wording lives only in the table below.
 */
public class PersistenceServerBundle_hu extends ListResourceBundle
{
  /** Reason: messageText for the IInvalidAttributesException */
  public final static String EXC_INVALID_ATTRS = "14100";

  /** Reason: messageText for the INoPermissionException */
  public final static String EXC_NO_PERMISSION = "14102";

  /** Reason: messageText for the NameAlreadyBoundException */
  public final static String EXC_NAME_ALREADY_BOUND = "14110";

  /** Reason: messageText for the NameNotFoundException */
  public final static String EXC_NAME_NOT_FOUND = "14111";

  /** Reason: messageText for the InvalidSearchFilterException */
  public final static String EXC_INVALID_SEARCH_FILTER = "14120";

  /** Reason: messageText for the InvalidSearchControlsException */
  public final static String EXC_INVALID_SEARCH_CONTROL = "14121";

  /** Reason: messageText for the CannotCreateStorageManagerException */
  public final static String EXC_SM_CREATE = "14122";

  /** Reason: messageText for the DisplayCleanupUsage */
  public final static String INF_CLEANUP_USAGE = "14400";

  /** Reason: messageText for the FolderNotFound */
  public final static String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";

  /** Reason: messageText for the TableFolderContentsNotFound */
  public final static String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";

  /** Reason: messageText for the DisplayLoadedSM */
  public final static String INF_CLEANUP_LOADED_SM = "14403";

  /** Reason: messageText for the InvalidOption */
  public final static String ERR_EVAL_INVALID_OPTION = "14404";

  /** Reason: messageText for the OptionArgument */
  public final static String ERR_EVAL_OPTION_ARGUMENT = "14405";

  /** Reason: messageText for the MissingParameter */
  public final static String ERR_EVAL_MISSING_PARAM = "14406";

  /** Reason: messageText for the ArgumentMismatch */
  public final static String ERR_EVAL_ARGUMENT_MISMATCH = "14407";

  /** Reason: messageText for the DisplayExportUsage */
  public final static String INF_EXPORT_USAGE = "14408";

  /** Reason: messageText for the ErrorOpenFileExport */
  public final static String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";

  /** Reason: messageText for the UnsupportedEncoding */
  public final static String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";

  /** Reason: messageText for the ExportFolderNotFound */
  public final static String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";

  /** Reason: messageText for the ExportNoAccess */
  public final static String EXC_EXPORT_NO_ACCESS = "14412";

  /** Reason: messageText for the ErrorFolderContentsNotFoundExport */
  public final static String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";

  /** Reason: messageText for the ErrorStateAggregateParentDoesNotMatchExport */
  public final static String ERR_EXPORT_PARENT_NO_MATCH = "14414";

  /** Reason: messageText for the ErrorStateAggregateFolderEmptyExport */
  public final static String ERR_EXPORT_AGGREGATE_EMPTY = "14415";

  /** Reason: messageText for the ErrorStateAgentObjectDoesNotSupportRetrievingAttributesExport */
  public final static String ERR_EXPORT_RETRIEVE_ATTRS = "14416";

  /** Reason: messageText for the ErrorExportException */
  public final static String ERR_EXPORT_ACL = "14417";

  /** Reason: messageText for the DisplayLoadedSMExport */
  public final static String INF_EXPORT_LOADED_SM = "14418";

  /** Reason: messageText for the DisplayImportUsage */
  public final static String INF_IMPORT_USAGE = "14419";

  /** Reason: messageText for the FolderExceptionRootCloseImport */
  public final static String ERR_IMPORT_ROOT_CLOSE = "14420";

  /** Reason: messageText for the ErrorOpenFileImport */
  public final static String ERR_IMPORT_OPEN_FILE = "14421";

  /** Reason: messageText for the ImportFolderNotFound */
  public final static String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";

  /** Reason: messageText for the ErrorInitializingParserImport */
  public final static String EXC_IMPORT_INIT_PARSER = "14423";

  /** Reason: messageText for the ExceptionRemoveTempDirImport */
  public final static String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";

  /** Reason: messageText for the DisplaySupportingObjectsImport */
  public final static String INF_IMPORT_SUPPORT_OBJECTS = "14425";

  /** Reason: messageText for the ErrorLostTempDirImport */
  public final static String EXC_IMPORT_LOST_TEMP_DIR = "14426";

  /** Reason: messageText for the ErrorAddingPermissionsImport */
  public final static String ERR_IMPORT_ADD_PERMISSION = "14427";

  /** Reason: messageText for the FolderExceptionFolderCloseImport */
  public final static String ERR_IMPORT_FOLDER_CLOSE = "14428";

  /** Reason: messageText for the IDREFNotFoundImport */
  public final static String ERR_IMPORT_IDREF_NOT_FOUND = "14429";

  /** Reason: messageText for the ParseExceptionImport */
  public final static String ERR_IMPORT_DATE_PARSE = "14430";

  /** Reason: messageText for the ErrorInitializingSMImport */
  public final static String ERR_INIT_SECURITYDRIVER = "14431";

  /** Reason: messageText for the ErrorTempImportFolderNotCreatedImport */
  public final static String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";

  /** Reason: messageText for the ImportOperationCancelled */
  public final static String INF_IMPORT_OPERATION_CANCELLED = "14434";

  /** Reason: messageText for the ImportEventMsg */
  public final static String INF_IMPORT_EVENT_MESSAGE = "14435";

  /** Reason: messageText for the ImportFolderOperationFailed */
  public final static String ERR_IMPORT_FOLDER = "14436";

  /** Reason: messageText for the ImportFolderIsAnObject */
  public final static String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";

  /** Reason: messageText for the ExportErrorOccurredException */
  public final static String ERR_EXPORT_ERROR = "14438";

  /** Reason: messageText for the WarningStackNotEmptyExportImport */
  public final static String INF_STACK_NOT_EMPTY = "14439";

  /** Reason: messageText for the ExceptionStackEmptyExportImportWarning */
  public final static String INF_STACK_EMPTY = "14440";

  /** Reason: messageText for the CannotConnectToCatalog */
  public final static String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";

  /** Reason: messageText for the CannotConnectToDB */
  public final static String ERR_CANNOT_CONNECT_TO_DB = "14442";

  /** Reason: messageText for the DisplayInstallPersistenceUsage */
  public final static String INF_INSTALL_USAGE = "14443";

  /** Reason: messageText for the DisplayUpgradeUsage */
  public final static String INF_UPGRADE_USAGE = "14444";

  /** Reason: messageText for the CannotConnectToDBWithReason */
  public final static String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";

  /** Reason: messageText for the CannotLinkToFolder */
  public final static String ERR_CANNOT_LINK_TO_FOLDER = "14446";

  /** Reason: messageText for the NoTarget */
  public final static String ERR_NO_TARGET = "14447";

  /** Reason: messageText for the ShortcutNullTarget */
  public final static String ERR_SHORTCUT_NULL_TARGET = "14448";

  /** Reason: messageText for the RetrieveObjIds */
  public final static String ERR_RETRIEVE_OBJ_IDS = "14449";

  /** Reason: messageText for the NoJDBCConn */
  public final static String ERR_NO_JDBC_CONN = "14450";

  /** Reason: messageText for the NotAJDBCConn */
  public final static String ERR_NOT_A_JDBC_CONN = "14451";

  /** Reason: messageText for the ShortcutNoPermission */
  public final static String ERR_SHORTCUT_NO_PERMISSION = "14452";

  /** Reason: messageText for the CannotConnectToDatabase */
  public final static String CANNOT_CONNECT_TO_DATABASE = "14453";

  /** Reason: messageText for the PROVIDE_CONNECT_INFO */
  public final static String PROVIDE_CONNECT_INFO = "14454";

  /**
   * @return the contents of the resource bundle for Hungarian
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this to build its key lookup. It returns the shared static table
    // itself rather than a copy, so every instance of this bundle serves the same rows.
    return sMessageStrings;
  }

  /**
   * Each key constant above needs exactly one row here, or looking it up fails at run time. Two
   * constants sharing a value would also collide on one key. The codes are not contiguous (14432
   * has no constant), so a new code cannot be inferred from a neighbour. 14403 and 14418 have the
   * same text under different keys, so a caller can pick either without the output changing. No
   * message text may be null, because ListResourceBundle rejects null keys and values when it
   * builds its lookup.
   */
  private final static Object[][] sMessageStrings =
  {
    { EXC_INVALID_ATTRS, "A megadott attribútumok érvénytelenek." },
    { EXC_NO_PERMISSION,
      "A művelet elvégzéséhez a felhasználónak nincs megfelelő jogosultsága." },
    { EXC_NAME_ALREADY_BOUND, "{0} nevű objektum már létezik." },
    { EXC_NAME_NOT_FOUND, "A(z) {0} nevű objektum nem található." },
    { EXC_INVALID_SEARCH_FILTER, "A megadott szűrő érvénytelen." },
    { EXC_INVALID_SEARCH_CONTROL,
      "Érvénytelen a megadott keresésvezérlő." },
    { EXC_SM_CREATE,
      "A megadott StorageManager elemet nem lehet létrehozni." },
    { INF_CLEANUP_USAGE,
      "Használat: java oracle.dss.persistence.administration.Cleanup -u felhasználónév [-p jelszó] [-s szolgáltatásnév | [-h gazdanév -po portszám -sid sid]] [-j oci8 | thin] [-c [jdbc | fájl | zip | tárkezelőosztály]] [-o tulajdonosszűrő] [-a alkalmazásszűrő] [-d adatbázisszűrő] [-f mappaszűrő][-i kezdőkönyvtár] [-z zip-fájl] [-lu BI Beans felhasználó]" },
    { ERR_CLEANUP_FOLDER_NOT_FOUND,
      "Az ürítendő mappa nem található: {0}." },
    { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,
      "Hiba a mappatartalom ürítéséhez való lekérdezése közben." },
    { INF_CLEANUP_LOADED_SM, "Betöltött tárkezelő: {0}" },
    { ERR_EVAL_INVALID_OPTION, "Érvénytelen beállítás: [{0}]." },
    { ERR_EVAL_OPTION_ARGUMENT,
      "A(z) [{0}] beállításhoz argumentumot kellett volna megadni." },
    { ERR_EVAL_MISSING_PARAM, "Hiányzó [{0}] paraméter" },
    { ERR_EVAL_ARGUMENT_MISMATCH, "{0} argumentum van megadva, viszont {1} argumentumot kellett volna megadni." },
    { INF_EXPORT_USAGE,
      "Használat: java oracle.dss.persistence.administration.Export -u felhasználónév [-p jelszó] [-s szolgáltatásnév | [-h gazdanév -po portszám -sid sid]] [-j oci8 | thin] [-c [jdbc | fájl | zip | tárkezelőosztály] [-o tulajdonosszűrő] [-a alkalmazásszűrő] [-d adatbázisszűrő] [-f mappaszűrő] [-v] [-i kezdőkönyvtár] [-z zip-fájl] [-x a|n|u|r] [-lu BI Beans felhasználó] ExportFilename [név1 [név2 [...]]]" },
    { EXC_EXPORT_CANNOT_OPEN_FILE,
      "Nem lehet megnyitni a fájlt exportálásra: {0}." },
    { EXC_EXPORT_ENCODING_NOT_SUPPORTED,
      "A(z) {0} kódolás nem támogatott." },
    { EXC_EXPORT_FOLDER_NOT_FOUND,
      "Az exportálási mappa nem található: {0}." },
    { EXC_EXPORT_NO_ACCESS,
      "Hozzáférés a(z) {0} nevű objektumhoz megtagadva." },
    { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,
      "Hiba a mappatartalom exportáláshoz való lekérdezése közben." },
    { ERR_EXPORT_PARENT_NO_MATCH,
      "Hiba a StateAggregate-ben; a szülő nem egyezik meg a tényleges szülővel; a gyermek nem került exportálásra." },
    { ERR_EXPORT_AGGREGATE_EMPTY,
      "Az összesített gyermek üres; a gyermek nem került exportálásra." },
    { ERR_EXPORT_RETRIEVE_ATTRS,
      "Hiba a StateAgent-attribútumok lekérdezése közben; a StateAgent nem került exportálásra." },
    { ERR_EXPORT_ACL, "Hiba az ACL-ek exportálása közben." },
    { INF_EXPORT_LOADED_SM, "Betöltött tárkezelő: {0}" },
    { INF_IMPORT_USAGE,
      "java oracle.dss.persistence.administration.Import -u felhasználónév [-p jelszó] [-s szolgáltatásnév | [-h gazdanév -po portszám -sid sid]] [-j oci8|thin] [-c [jdbc | fájl | zip | tárkezelőosztály]] [-f célmappa] [-v] [-i első útvonalnév] [-z zipfájl] [-x a|n|u|r] [-t] [-lu BI Beans felhasználó] [-b] ImportFilename [név1 [név2 [...]]]" },
    { ERR_IMPORT_ROOT_CLOSE,
      "Hiba a gyökérmappa, a kezdő mappa vagy mindkettő lezárása közben." },
    { ERR_IMPORT_OPEN_FILE,
      "Nem lehet megnyitni a fájlt importálásra: {0}." },
    { EXC_IMPORT_FOLDER_NOT_FOUND,
      "Az importálási mappa nem található: {0}." },
    { EXC_IMPORT_INIT_PARSER, "Hiba az XML-elemző inicializálása közben." },
    { EXC_IMPORT_REMOVE_TEMP_DIR,
      "Az ideiglenes könyvtár nem távolítható el; hiányoznak a megfelelő jogosultságok." },
    { INF_IMPORT_SUPPORT_OBJECTS,
      "Az importált objektumokat támogató néhány objektum ebben az újonnan létrehozott mappában található: {0}." },
    { EXC_IMPORT_LOST_TEMP_DIR,
      "Az ideiglenes könyvtár már nem használható." },
    { ERR_IMPORT_ADD_PERMISSION,
      "Hiba az engedélyek hozzáadása közben." },
    { ERR_IMPORT_FOLDER_CLOSE,
      "Hiba a mappa bezárása közben." }, { ERR_IMPORT_IDREF_NOT_FOUND,
                                           "IDREF: {0} nem létezik." },
    { ERR_IMPORT_DATE_PARSE, "Adatelemzési kivétel." },
    { ERR_INIT_SECURITYDRIVER,
      "Hiba az adatévelmi illesztőprogram-kezelő inicializálása közben." },
    { ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,
      "Nem hozható létre ideiglenes importálási mappa." },
    { INF_IMPORT_OPERATION_CANCELLED,
      "A műveletet az alkalmazás megszakította." },
    { INF_IMPORT_EVENT_MESSAGE, "Név: {0} Típus: {1}" },
    { ERR_IMPORT_FOLDER, "Hiba a mappa importálása közben." },
    { ERR_IMPORT_FOLDER_IS_OBJECT,
      "A mappa importálása közben hiba történt valamilyen hozzárendelési probléma miatt." },
    { ERR_EXPORT_ERROR, "Exportálás közben hiba történt." },
    { INF_STACK_NOT_EMPTY,
      "Figyelmeztetés: nem törlődött minden esemény a veremből." },
    { INF_STACK_EMPTY,
      "Figyelmeztetés: minden esemény törlődött a veremből." },
    { ERR_CANNOT_CONNECT_TO_CATALOG,
      "Nem hozható létre kapcsolat a BI Beans katalógussal. (Magyarázat: {0})." },
    { ERR_CANNOT_CONNECT_TO_DB,
      "Nem hozható létre adatbázis-kapcsolat." },
    { INF_INSTALL_USAGE,
      "Használat: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence felhasználónév jelszó [szolgáltatásnév]|[-h gazdanév -po portszám -sid sid] [-j oci8|thin] [-ts rendszer_táblaterület] [-ti index_táblaterület] [-ta attribútum_táblaterület1;a_t2;..;a_tn] [-tc clob_táblaterület1;c_t2;..;c_tn] [-v(részletes)]" },
    { INF_UPGRADE_USAGE,
      "Használat: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u felhasználónév -p jelszó [-j oci8|thin] [-s szolgáltatásnév]|[-h gazdagépnév -po portszám -sid sid] [-v(erbose)] [-b biztonsági fájl neve és elérési útja] [-path fájl alapú katalóguselérési út] [-lu BI-felhasználó]" },
    { ERR_CANNOT_CONNECT_TO_DB_REASON,
      "Nem hozható létre adatbázis-kapcsolat. (Magyarázat: lásd {0} hiba)" },
    { ERR_CANNOT_LINK_TO_FOLDER,
      "Nem hozható létre parancsikon a mappához." },
    { ERR_NO_TARGET,
      "Nem hozható létre parancsikon a megadott célnévhez." },
    { ERR_SHORTCUT_NULL_TARGET,
      "A parancsikon által hivatkozott objektum nem található." },
    { ERR_RETRIEVE_OBJ_IDS,
      "Az egyedi azonosító (GUID) létrehozása sikertelen." },
    { ERR_NO_JDBC_CONN,
      "Nincs JDBC-kapcsolat az egyedi azonosító (GUID) létrehozásához." },
    { ERR_NOT_A_JDBC_CONN,
      "Érvénytelen JDBC-kapcsolat az egyedi azonosító (GUID) létrehozásához." },
    { ERR_SHORTCUT_NO_PERMISSION,
      "A felhasználónak nincs kellő jogosultsága a parancsikon által jelzett objektumhoz." },
    { CANNOT_CONNECT_TO_DATABASE,
      "A következő hiba miatt nem lehet kapcsolódni az adatbázishoz:" },
    { PROVIDE_CONNECT_INFO,
      "A nem adatbázis alapú StorageManager-egységekhez a következő információkra van szükség: gazdagép, port, SID, felhasználónév és jelszó." }
  };

  /**
   * This routine reformats a resource by calling
   * <code>MessageFormat.format(String,Object[])</code> with the message
   * arguments.
   * @param msgNum a <code>String</code> resource number to be retrieved and formatted
   * @param msgArgs an <code>Object[]</code> array of replacements to be used when formatting
   * @return a <code>String</code> built from the format string with the
   * product code as {0}, the resource number as {1} and the formatted
   * message as {2}.
   */
  public String getResourceString( String msgNum, Object[] msgArgs )
  {
    // Every message passes through MessageFormat, even those with no placeholders. A literal
    // single quote or curly brace added to any text would be read as pattern syntax, so it must be
    // written as '' or quoted. getString throws MissingResourceException when msgNum has no row in
    // the table. Arguments beyond the highest placeholder in a message are ignored.
    String aMsg = java.text.MessageFormat.format( getString( msgNum ), msgArgs );
    // The formatted message goes in as an argument, so any braces it got from msgArgs are not
    // parsed again. For example, "14111" with {"X"} gives "BIB-14111: A(z) X nevű objektum nem
    // található.", and the raw key appears as the middle part.
    return java.text.MessageFormat.format( getFormatString(), getProductCode(), msgNum, aMsg );
  }

  /**
   * This routine returns the short product code used in the full resource number
   * strings.
   */
  static String getProductCode()
  {
    // Prefix placed before every message number by getResourceString. It is package-visible and
    // static, so the same value is available without an instance of the bundle.
    return "BIB";
  }

  /**
   * This routine returns the Java format string used to construct the full
   * resource string from the product code, the message number and the message.
   */
  static String getFormatString()
  {
    // Pattern that wraps every message from getResourceString: {0} is the product code, {1} the
    // numeric key and {2} the already formatted text. For example, "14102" becomes "BIB-14102: "
    // followed by the message. Changing it changes the prefix of every message this bundle
    // produces.
    return "{0}-{1}: {2}";
  }
}
