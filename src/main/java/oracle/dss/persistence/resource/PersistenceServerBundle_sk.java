/*
 * Supplies Slovak text for the persistence tools' messages as a ListResourceBundle keyed by
 * five-digit numeric strings. The public constants name the keys, sMessageStrings pairs each key
 * with its MessageFormat pattern, and getContents hands that table to the ResourceBundle
 * machinery. getResourceString then looks a key up, fills the pattern's placeholders from the
 * caller's arguments, and wraps the result in a product-code prefix built from getProductCode and
 * getFormatString. The class itself holds no per-instance state: every instance serves the same
 * static table.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Standard ResourceBundle lookup selects this class for a Slovak locale through its _sk suffix.
 * Lookups go through the table returned by getContents, so a key constant is only useful when it
 * also has a row in sMessageStrings.
 */
public class PersistenceServerBundle_sk extends ListResourceBundle {

    /**
     * The key constants are plain strings, not numbers, because ResourceBundle keys are strings.
     * Each value must equal the first element of exactly one row in sMessageStrings, or getString
     * fails for it.
     */
    static public final String EXC_INVALID_ATTRS = "14100";
    static public final String EXC_NO_PERMISSION = "14102";
    static public final String EXC_NAME_ALREADY_BOUND = "14110";
    static public final String EXC_NAME_NOT_FOUND = "14111";
    static public final String EXC_INVALID_SEARCH_FILTER = "14120";
    static public final String EXC_INVALID_SEARCH_CONTROL = "14121";
    static public final String EXC_SM_CREATE = "14122";

    // cleanup
    static public final String INF_CLEANUP_USAGE = "14400";
    static public final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
    static public final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
    static public final String INF_CLEANUP_LOADED_SM = "14403";

    // evaluator
    static public final String ERR_EVAL_INVALID_OPTION = "14404";
    static public final String ERR_EVAL_OPTION_ARGUMENT = "14405";
    static public final String ERR_EVAL_MISSING_PARAM = "14406";
    static public final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";

    // export
    static public final String INF_EXPORT_USAGE = "14408";
    static public final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
    static public final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
    static public final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
    static public final String EXC_EXPORT_NO_ACCESS = "14412";
    static public final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
    static public final String ERR_EXPORT_PARENT_NO_MATCH = "14414";
    static public final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
    static public final String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
    static public final String ERR_EXPORT_ACL = "14417";
    static public final String INF_EXPORT_LOADED_SM = "14418";

    // import
    static public final String INF_IMPORT_USAGE = "14419";
    /**
     * The import constants share one numeric range, so each new key needs a value that no other
     * constant in this class already uses.
     */
    static public final String ERR_IMPORT_ROOT_CLOSE = "14420";
    static public final String ERR_IMPORT_OPEN_FILE = "14421";
    static public final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
    static public final String EXC_IMPORT_INIT_PARSER = "14423";
    static public final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
    static public final String INF_IMPORT_SUPPORT_OBJECTS = "14425";
    static public final String EXC_IMPORT_LOST_TEMP_DIR = "14426";
    static public final String ERR_IMPORT_ADD_PERMISSION = "14427";
    static public final String ERR_IMPORT_FOLDER_CLOSE = "14428";
    static public final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
    static public final String ERR_IMPORT_DATE_PARSE = "14430";
    static public final String ERR_INIT_SECURITYDRIVER = "14431";

    static public final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
    static public final String INF_IMPORT_OPERATION_CANCELLED = "14434";
    static public final String INF_IMPORT_EVENT_MESSAGE = "14435";
    static public final String ERR_IMPORT_FOLDER = "14436";
    static public final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
    static public final String ERR_EXPORT_ERROR = "14438";

    static public final String INF_STACK_NOT_EMPTY= "14439";
    static public final String INF_STACK_EMPTY= "14440";

    // install
    static public final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
    static public final String ERR_CANNOT_CONNECT_TO_DB = "14442";
    static public final String INF_INSTALL_USAGE = "14443";

    // upgrade
    static public final String INF_UPGRADE_USAGE = "14444";
    static public final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
    
    //Messages for shortcut
    
    static public final String ERR_CANNOT_LINK_TO_FOLDER="14446";
    static public final String ERR_NO_TARGET="14447";
    static public final String ERR_SHORTCUT_NULL_TARGET="14448";
    static public final String ERR_RETRIEVE_OBJ_IDS="14449";    
    static public final String ERR_NO_JDBC_CONN="14450";    
    static public final String ERR_NOT_A_JDBC_CONN="14451";    
    static public final String ERR_SHORTCUT_NO_PERMISSION="14452";    

  /**
   * Produces the final prefixed message for a key in two formatting passes. For example, resid
   * "14110" (EXC_NAME_ALREADY_BOUND) with args {"Report1"} first fills {0} in that row's pattern
   * to give s. The second pass formats "{0}-{1}: {2}" with {"BIB", "14110", s}, which yields
   * "BIB-14110: " followed by s. An unknown resid makes getString throw MissingResourceException
   * before any formatting happens.
   */
  public String getResourceString(String resid, Object[] args) {

    // The pattern text comes from this bundle's table, or from a parent bundle if this one lacks
    // the key. Patterns without placeholders, such as the usage texts, ignore args. Because
    // MessageFormat treats a single quote as a quoting character, an apostrophe added to any
    // message here must be doubled, or the text after it comes out literally or is dropped.
    String s = MessageFormat.format(getString(resid), args);
    // s goes in as an argument rather than being joined into the pattern. Any braces or quotes
    // already present in the formatted message are therefore copied as they are and are not parsed
    // a second time.
    return MessageFormat.format(getFormatString(),
      new Object[] {getProductCode(), resid, s});
  }

  /**
   * Each row is a {key, pattern} pair that ListResourceBundle turns into its lookup table. A {n}
   * marker is filled from the n-th element of the args array passed to getResourceString. The
   * usage rows are built by concatenating several literals into a single message. The last two
   * rows use literal keys, which must stay equal to CANNOT_CONNECT_TO_DATABASE and
   * PROVIDE_CONNECT_INFO declared below.
   */
  private static final Object[][] sMessageStrings = {
    {EXC_INVALID_ATTRS, "Zadan\u00e9 neplatn\u00e9 atrib\u00faty."},
    {EXC_NO_PERMISSION, "Pou\u017e\u00edvate\u013e nem\u00e1 dostato\u010dn\u00e9 privil\u00e9gi\u00e1 na vykonanie tejto oper\u00e1cie."},
    {EXC_NAME_ALREADY_BOUND, "Objekt s n\u00e1zvom {0} u\u017e existuje."},
    {EXC_NAME_NOT_FOUND, "Objekt s n\u00e1zvom {0} nebolo mo\u017en\u00e9 n\u00e1js\u0165."},
    {EXC_INVALID_SEARCH_FILTER, "Zadan\u00fd filter bol neplatn\u00fd."},
    {EXC_INVALID_SEARCH_CONTROL, "Zadan\u00fd neplatn\u00fd ovl\u00e1dac\u00ed prvok h\u013eadania."},
    {EXC_SM_CREATE, "Zadan\u00fd StorageManager nebolo mo\u017en\u00e9 vytvori\u0165."},

    {INF_CLEANUP_USAGE, "Pou\u017eitie: java oracle.dss.persistence.administration.Cleanup " 
    + "-u meno pou\u017e\u00edvate\u013ea [-p heslo] [-s n\u00e1zov slu\u017eby | [-h n\u00e1zov hostite\u013ea -po \u010d\u00edslo portu -sid sid]] [-j oci8 | thin] "
    + "[-c [jdbc | s\u00fabor | zip | trieda spr\u00e1vcu pam\u00e4\u0165ov\u00e9ho priestoru]] [-o filter vlastn\u00edka] " 
    + "[-a filter aplik\u00e1cie] [-d datab\u00e1zov\u00fd filter] [-f filter prie\u010dinkov]"
    + "[-i po\u010diato\u010dn\u00fd n\u00e1zov cesty] [-z zip s\u00fabor] [-lu pou\u017e\u00edvate\u013e BI Beans]"},
    {ERR_CLEANUP_FOLDER_NOT_FOUND, "Nemo\u017eno n\u00e1js\u0165 prie\u010dinok na vymazanie: {0}."},
    {ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Chyba po\u010das vyvol\u00e1vania obsahu prie\u010dinka na vymazanie."},
    {INF_CLEANUP_LOADED_SM, "Zaveden\u00fd StorageManager: {0}"},

    {ERR_EVAL_INVALID_OPTION, "Neplatn\u00e1 vo\u013eba [{0}]."},
    {ERR_EVAL_OPTION_ARGUMENT, "O\u010dak\u00e1val sa argument pre vo\u013ebu [{0}]."},
    {ERR_EVAL_MISSING_PARAM, "Ch\u00fdba parameter [{0}]"},
    {ERR_EVAL_ARGUMENT_MISMATCH, "Zadan\u00fdch {0} argumentov. O\u010dak\u00e1valo sa {1} argumentov."},

    { INF_EXPORT_USAGE, "Pou\u017eitie: java oracle.dss.persistence.administration.Export "
    + "-u meno pou\u017e\u00edvate\u013ea [-p heslo] [-s n\u00e1zov slu\u017eby | [-h n\u00e1zov hostite\u013ea -po \u010d\u00edslo portu -sid sid]] [-j oci8|thin]"
    + " [-c [jdbc | s\u00fabor | zip | trieda spr\u00e1vcu pam\u00e4\u0165ov\u00e9ho priestoru]"
    + " [-o filter vlastn\u00edka] [-a filter aplik\u00e1cie] "
    + "[-d datab\u00e1zov\u00fd filter] [-f filter prie\u010dinkov]"
    + " [-v] [-i po\u010diato\u010dn\u00fd n\u00e1zov cesty] [-z zip s\u00fabor] [-x a|n|u|r] [-lu pou\u017e\u00edvate\u013e BI Beans]"
    + " ExportFilename [n\u00e1zov1 [n\u00e1zov2 [...]]]"},
    { EXC_EXPORT_CANNOT_OPEN_FILE, "Nemo\u017eno otvori\u0165 s\u00fabor na export: {0}."},
    { EXC_EXPORT_ENCODING_NOT_SUPPORTED, "K\u00f3dovanie {0} nie je podporovan\u00e9."},
    { EXC_EXPORT_FOLDER_NOT_FOUND, "Nemo\u017eno n\u00e1js\u0165 prie\u010dinok na export: {0}."},
    { EXC_EXPORT_NO_ACCESS, "\u017diadny pr\u00edstup k objektu s n\u00e1zvom: {0}."},
    { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Chyba po\u010das vyvol\u00e1vania obsahu prie\u010dinka na export."},
    { ERR_EXPORT_PARENT_NO_MATCH, "Chyba v StateAggregate. Nadraden\u00fd objekt sa nezhoduje so skuto\u010dn\u00fdm nadraden\u00fdm objektom. Podraden\u00fd objekt neexportovan\u00fd."},
    { ERR_EXPORT_AGGREGATE_EMPTY, "Podraden\u00fd objekt agreg\u00e1cie je pr\u00e1zdny. Podraden\u00fd objekt neexportovan\u00fd."},
    { ERR_EXPORT_RETRIEVE_ATTRS, "Chyba pri vyvol\u00e1van\u00ed atrib\u00fatov pre StateAgent; StateAgent neexportovan\u00fd."},
    { ERR_EXPORT_ACL, "Chyba pri exportovan\u00ed ACL."},
    {INF_EXPORT_LOADED_SM, "Zaveden\u00fd StorageManager: {0}"},
    { INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import "
    + "-u meno pou\u017e\u00edvate\u013ea [-p heslo] [-s n\u00e1zov slu\u017eby | [-h n\u00e1zov hostite\u013ea -po \u010d\u00edslo portu -sid SID]] [-j oci8|thin]"
    + " [-c [jdbc | s\u00fabor | zip | trieda spr\u00e1vcu pam\u00e4\u0165ov\u00e9ho priestoru]] [-f cie\u013eov\u00fd prie\u010dinok] [-v] "
    + "[-i po\u010diato\u010dn\u00fd n\u00e1zov cesty] [-z s\u00fabor zip] [-x a|n|u|r] [-t] [-lu pou\u017e\u00edvate\u013e BI Beans] [-b] ImportFilename [n\u00e1zov1 [n\u00e1zov2 [...]]]"},
    { ERR_IMPORT_ROOT_CLOSE, "Chyba pri zatv\u00e1ran\u00ed hlavn\u00e9ho prie\u010dinka, v\u00fdchodiskov\u00e9ho prie\u010dinka alebo oboch."},
    {ERR_IMPORT_OPEN_FILE, "Nemo\u017eno otvori\u0165 s\u00fabor na import: {0}."},
    {EXC_IMPORT_FOLDER_NOT_FOUND, "Nemo\u017eno n\u00e1js\u0165 prie\u010dinok na import: {0}."},
    {EXC_IMPORT_INIT_PARSER, "Chyba pri inici\u00e1cii syntaktick\u00e9ho analyz\u00e1tora XML."},
    {EXC_IMPORT_REMOVE_TEMP_DIR, "Nemo\u017eno odstr\u00e1ni\u0165 do\u010dasn\u00fd adres\u00e1r. Nedostato\u010dn\u00e9 privil\u00e9gi\u00e1."},
    {INF_IMPORT_SUPPORT_OBJECTS, "Niektor\u00e9 podporn\u00e9 objekty vy\u017eadovan\u00e9 importovan\u00fdmi objektmi s\u00fa ulo\u017een\u00e9 v novovytvorenom prie\u010dinku: {0}."},
    {EXC_IMPORT_LOST_TEMP_DIR, "Do\u010dasn\u00fd adres\u00e1r u\u017e nie je dostupn\u00fd"},
    {ERR_IMPORT_ADD_PERMISSION, "Chyba pri prid\u00e1van\u00ed povolen\u00ed."},
    {ERR_IMPORT_FOLDER_CLOSE, "Chyba pri zatv\u00e1ran\u00ed prie\u010dinka."},
    {ERR_IMPORT_IDREF_NOT_FOUND, "IDREF {0} neexistuje."},
    {ERR_IMPORT_DATE_PARSE, "V\u00fdnimka syntaktickej anal\u00fdzy d\u00e1tumu."},
    {ERR_INIT_SECURITYDRIVER, "Chyba pri inici\u00e1cii spr\u00e1vcu ovl\u00e1da\u010dov zabezpe\u010denia."},
    {ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Nemo\u017eno vytvori\u0165 do\u010dasn\u00fd prie\u010dinok importu"},
    {INF_IMPORT_OPERATION_CANCELLED, "Oper\u00e1cia zru\u0161en\u00e1 aplik\u00e1ciou."},
    {INF_IMPORT_EVENT_MESSAGE, "N\u00e1zov: {0} Typ: {1}"},
    {ERR_IMPORT_FOLDER, "Chyba pri importe prie\u010dinka."},
    {ERR_IMPORT_FOLDER_IS_OBJECT, "Chyba pri importe prie\u010dinka v d\u00f4sledku probl\u00e9mu s viazan\u00edm."},
    {ERR_EXPORT_ERROR, "Chyba po\u010das exportu"},
    {INF_STACK_NOT_EMPTY, "Upozornenie: nie v\u0161etky udalosti boli odstr\u00e1nen\u00e9 zo z\u00e1sobn\u00edka"},
    {INF_STACK_EMPTY, "Upozornenie: v\u0161etky udalosti boli odstr\u00e1nen\u00e9 zo z\u00e1sobn\u00edka"},
    {ERR_CANNOT_CONNECT_TO_CATALOG, "Nemo\u017eno sa pripoji\u0165 ku katal\u00f3gu BI Beans. (D\u00f4vod: {0})."},
    {ERR_CANNOT_CONNECT_TO_DB, "Nie je mo\u017en\u00e9 pripoji\u0165 sa k datab\u00e1ze."},
    {INF_INSTALL_USAGE, 
    "Pou\u017eitie: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence " +
    "meno pou\u017e\u00edvate\u013ea heslo [n\u00e1zov slu\u017eby]|" +
    "[-h n\u00e1zov hostite\u013ea -po \u010d\u00edslo portu -sid sid] [-j oci8|thin] "+
    "[-ts system_tablespace] [-ti index_tablespace] " +
    "[-ta attributes_tablespace1;a_t2;..;a_tn] " +
    "[-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"},
    {INF_UPGRADE_USAGE, "Pou\u017eitie: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog " +
    "-u meno pou\u017e\u00edvate\u013ea -p heslo [-j oci8|thin] [-s n\u00e1zov slu\u017eby]|[-h n\u00e1zov hostite\u013ea -po \u010d\u00edslo portu " +
    "-sid sid] [-v(erbose)] [-b cesta k z\u00e1lo\u017en\u00e9mu s\u00faboru] [-path cesta ku katal\u00f3gu s\u00faborov]" +
    " [-lu pou\u017e\u00edvate\u013e BI]"},
    {ERR_CANNOT_CONNECT_TO_DB_REASON, "Nie je mo\u017en\u00e9 pripoji\u0165 sa k datab\u00e1ze. (D\u00f4vod: {0})."},
    {ERR_CANNOT_LINK_TO_FOLDER, "Odkaz na prie\u010dinok nie je mo\u017en\u00e9 vytvori\u0165."},
    {ERR_NO_TARGET, "Odkaz na zadan\u00fd n\u00e1zov cie\u013ea nie je mo\u017en\u00e9 vytvori\u0165."},   
    {ERR_SHORTCUT_NULL_TARGET, "Objekt, na ktor\u00fd tento odkaz odkazuje, nemo\u017eno n\u00e1js\u0165."}, 
    {ERR_RETRIEVE_OBJ_IDS, "Nie je mo\u017en\u00e9 vygenerova\u0165 glob\u00e1lne jednozna\u010dn\u00e9 ID (GUID)."},
    {ERR_NO_JDBC_CONN, "Neexistuje pripojenie JDBC na generovanie glob\u00e1lne jednozna\u010dn\u00e9ho ID (GUID)."},
    {ERR_NOT_A_JDBC_CONN, "Neplatn\u00e9 pripojenie JDBC na generovanie glob\u00e1lne jednozna\u010dn\u00e9ho ID (GUID)."},
    {ERR_SHORTCUT_NO_PERMISSION, "Pou\u017e\u00edvate\u013eovi ch\u00fdbaj\u00fa dostato\u010dn\u00e9 privil\u00e9gi\u00e1 pre objekt, na ktor\u00fd odkazuje odkaz."},
    {"14453", "K datab\u00e1ze sa nemo\u017eno pripoji\u0165 v d\u00f4sledku nasledovn\u00e9ho probl\u00e9mu: "},
    {"14454", "Pre ovl\u00e1da\u010de spr\u00e1vcu in\u00e9ho ne\u017e datab\u00e1zov\u00e9ho pam\u00e4\u0165ov\u00e9ho priestoru musia by\u0165 zadan\u00e9 nasledovn\u00e9 inform\u00e1cie: hostite\u013e, port, SID, meno pou\u017e\u00edvate\u013ea a heslo."},
  };


  /**
   * ListResourceBundle calls this to build its key-to-message map.
   */
  @Override
  public Object[][] getContents() {
    // This returns the shared static array itself. Any change a caller makes to a row would
    // therefore be seen by every instance of the bundle.
    return sMessageStrings;
  }

  /**
   * Supplies the first field of the prefix that getResourceString puts in front of every formatted
   * message.
   */
  static String getProductCode() {
    return "BIB";
  }

  /**
   * Index 0 receives the product code, 1 the resource id and 2 the already formatted message, in
   * the order getResourceString builds its argument array. Reordering these indices changes the
   * layout of every message without changing that method.
   */
  static String getFormatString() {
    return "{0}-{1}: {2}";
  }

  /**
   * These two keys are declared after the table. Their values are therefore repeated as literal
   * strings in sMessageStrings, and both places must be changed together.
   */
  static public final String CANNOT_CONNECT_TO_DATABASE = "14453";
  static public final String PROVIDE_CONNECT_INFO = "14454"; 

}
