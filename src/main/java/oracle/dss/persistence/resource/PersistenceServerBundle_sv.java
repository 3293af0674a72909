/*
 * Supplies the Swedish message texts for the persistence server and its command-line tools through
 * Java's ListResourceBundle mechanism. Each public constant is a numeric string key, and the
 * static two-column array pairs that key with its translated text. getContents hands that array to
 * ListResourceBundle, which builds its key lookup from it and then serves getString.
 * getResourceString looks a key up and fills its MessageFormat placeholders from the caller's
 * arguments. It then wraps the result as product code, key and message, so a call for key 14111
 * with argument "Rapport1" yields "BIB-14111: Kunde inte hitta objektet med namnet Rapport1.".
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

//Swedish version of the PersistenceServerBundle resource bundle.
public class PersistenceServerBundle_sv extends ListResourceBundle
{
  /**
   * Every key is a string of digits rather than a name, and that same string appears after "BIB-"
   * in the output of getResourceString. A new constant needs a value not used by any other
   * constant, because ListResourceBundle keeps only one text per key when two rows share a value.
   */
  public static final String EXC_INVALID_ATTRS                  = "14100";
  /**
   * This text has no placeholder, so MessageFormat ignores any arguments passed with this key.
   */
  public static final String EXC_NO_PERMISSION                  = "14102";

  /**
   * The {0} placeholder takes the object name, so the arguments array must hold at least one
   * element or the literal "{0}" stays in the text.
   */
  public static final String EXC_NAME_ALREADY_BOUND             = "14110";
  /**
   * With the argument "Rapport1", the inner format gives "Kunde inte hitta objektet med namnet
   * Rapport1." and the outer format prefixes "BIB-14111: ".
   */
  public static final String EXC_NAME_NOT_FOUND                 = "14111";
  public static final String EXC_INVALID_SEARCH_FILTER          = "14120";
  public static final String EXC_INVALID_SEARCH_CONTROL         = "14121";
  /**
   * The text names StorageManager but takes no argument, so the class that failed does not appear
   * in the message.
   */
  public static final String EXC_SM_CREATE                      = "14122";

  // messages for Cleanup
  public static final String INF_CLEANUP_USAGE                  = "14400";
  /**
   * The placeholder receives the cleanup folder name; the usage text under the preceding key has
   * no placeholders at all.
   */
  public static final String ERR_CLEANUP_FOLDER_NOT_FOUND       = "14401";
  public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
  /**
   * The text is identical to INF_EXPORT_LOADED_SM, but the two keys differ, so the output prefix
   * tells a Cleanup run apart from an Export run.
   */
  public static final String INF_CLEANUP_LOADED_SM              = "14403";
  
  public static final String ERR_EVAL_INVALID_OPTION            = "14404";
  /**
   * The option name fills {0} and is shown inside square brackets, for example "Ett argument
   * förväntades för alternativet [-u]." for the argument "-u".
   */
  public static final String ERR_EVAL_OPTION_ARGUMENT           = "14405";
  public static final String ERR_EVAL_MISSING_PARAM             = "14406";
  /**
   * Two placeholders, in order given then expected: the arguments {2, 3} produce "2 argument har
   * angetts, men 3 argument förväntades.".
   */
  public static final String ERR_EVAL_ARGUMENT_MISMATCH         = "14407";

  // messages for Export 
  public static final String INF_EXPORT_USAGE                   = "14408";
  /**
   * The Export texts follow; the export usage line above them contains square brackets but no
   * braces, so MessageFormat leaves it unchanged.
   */
  public static final String EXC_EXPORT_CANNOT_OPEN_FILE        = "14409";
  /**
   * The encoding name fills {0}, for example "Kodningen X stöds inte." for the argument "X".
   */
  public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED  = "14410";
  public static final String EXC_EXPORT_FOLDER_NOT_FOUND        = "14411";
  public static final String EXC_EXPORT_NO_ACCESS               = "14412";
  public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
  /**
   * This text and the next two describe a child object that was skipped and take no arguments.
   */
  public static final String ERR_EXPORT_PARENT_NO_MATCH         = "14414";
  public static final String ERR_EXPORT_AGGREGATE_EMPTY         = "14415";
  public static final String ERR_EXPORT_RETRIEVE_ATTRS          = "14416";
  public static final String ERR_EXPORT_ACL                     = "14417";
  public static final String INF_EXPORT_LOADED_SM               = "14418";

  // messages for Import
  public static final String INF_IMPORT_USAGE                   = "14419";
  /**
   * The Import texts start here; the import usage text above them is the only usage text in this
   * bundle that does not begin with "Syntax:".
   */
  public static final String ERR_IMPORT_ROOT_CLOSE              = "14420";
  public static final String ERR_IMPORT_OPEN_FILE               = "14421";
  public static final String EXC_IMPORT_FOLDER_NOT_FOUND        = "14422";
  public static final String EXC_IMPORT_INIT_PARSER             = "14423";
  public static final String EXC_IMPORT_REMOVE_TEMP_DIR         = "14424";
  public static final String INF_IMPORT_SUPPORT_OBJECTS         = "14425";
  public static final String EXC_IMPORT_LOST_TEMP_DIR           = "14426";
  public static final String ERR_IMPORT_ADD_PERMISSION          = "14427";
  public static final String ERR_IMPORT_FOLDER_CLOSE            = "14428";
  /**
   * The placeholder receives the IDREF value that could not be resolved.
   */
  public static final String ERR_IMPORT_IDREF_NOT_FOUND         = "14429";
  public static final String ERR_IMPORT_DATE_PARSE              = "14430";
  public static final String ERR_INIT_SECURITYDRIVER  = "14431";
  /**
   * The value jumps from 14431 to 14433, and no row in the bundle has key "14432", so getString
   * for that key throws MissingResourceException.
   */
  public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
  public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";       
  /**
   * Two placeholders, name then type: the arguments {"A", "B"} give "Namn: A Typ: B".
   */
  public static final String INF_IMPORT_EVENT_MESSAGE = "14435";
  public static final String ERR_IMPORT_FOLDER = "14436";
  public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
  public static final String ERR_EXPORT_ERROR = "14438";
  /**
   * This text and the next take no arguments and differ only in the word "inte" (not).
   */
  public static final String INF_STACK_NOT_EMPTY = "14439";
  public static final String INF_STACK_EMPTY = "14440";
  
  //messages for InstallPersistence and UpgradeCatalog
  public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
  /**
   * This text gives no cause; ERR_CANNOT_CONNECT_TO_DB_REASON below carries the cause in {0}.
   */
  public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
  public static final String INF_INSTALL_USAGE  ="14443";
  public static final String INF_UPGRADE_USAGE  ="14444";
  /**
   * With the cause "timeout", the full result is "BIB-14445: Kan inte ansluta till databasen.
   * (Orsak: timeout).".
   */
  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
  
  /**
   * The shortcut and GUID texts from here to ERR_SHORTCUT_NO_PERMISSION take no arguments.
   */
  public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
  public static final String ERR_NO_TARGET = "14447";
  public static final String ERR_SHORTCUT_NULL_TARGET = "14448";
  public static final String ERR_RETRIEVE_OBJ_IDS = "14449";
  public static final String ERR_NO_JDBC_CONN = "14450";
  public static final String ERR_NOT_A_JDBC_CONN = "14451";  
  public static final String ERR_SHORTCUT_NO_PERMISSION        = "14452";
  /**
   * The text ends with a colon and a space and has no placeholder, so getResourceString returns it
   * without any cause after the colon.
   */
  public static final String CANNOT_CONNECT_TO_DATABASE = "14453";
  /**
   * The text lists the connection details (host, port, SID, user name and password) but takes no
   * arguments.
   */
  public static final String PROVIDE_CONNECT_INFO = "14454";
  
  // Returns the contents
  // @return the contents of the bundle
  @Override
  public Object[][] getContents() {
    // The method returns the static array itself, the same one on every call, and
    // ListResourceBundle reads it when it first builds its lookup. The texts in the array go
    // through MessageFormat, so an apostrophe added to a translation would act as a quote and must
    // be doubled. Only the inner format parses them, because the outer format receives the
    // finished message as an argument.
    return sMessageStrings;
  }

  // Messages
  private static final Object [][] sMessageStrings =
   {

     {EXC_INVALID_ATTRS, "Ogiltiga attribut har angetts."},
     {EXC_NO_PERMISSION, "Anv\u00e4ndaren saknar beh\u00f6righet att utf\u00f6ra denna \u00e5tg\u00e4rd."},

     {EXC_NAME_ALREADY_BOUND, "Det finns redan ett objekt med namnet {0}."},
     {EXC_NAME_NOT_FOUND, "Kunde inte hitta objektet med namnet {0}."},
     {EXC_INVALID_SEARCH_FILTER, "Det angivna filtret var ogiltigt."},
     {EXC_INVALID_SEARCH_CONTROL, "En ogiltig s\u00f6kkontroll har angetts."},
     {EXC_SM_CREATE, "Kunde inte skapa angiven StorageManager."},

     // Cleanup messages
     {INF_CLEANUP_USAGE,
      "Syntax: java oracle.dss.persistence.administration.Cleanup -u " +
                                             "anv\u00e4ndarnamn [-p l\u00f6senord] [-s tj\u00e4nst | [-h v\u00e4rdnamn " +
                                             "-po portnummer -sid sid]] [-j " +
                                             "oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o \u00e4garefilter] " +
                                             "[-a applikationsfilter] [-d " +
                                             "databasfilter] [-f mappfilter]" +
                                             "[-i ursprunglig s\u00f6kv\u00e4g] [-z zip-file [-lu BI Beans-anv\u00e4ndare]"},   
      {ERR_CLEANUP_FOLDER_NOT_FOUND,"Hittar inte mappen f\u00f6r rensning: {0}."}, 
     {ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Ett fel uppstod n\u00e4r mappinneh\u00e5llet skulle h\u00e4mtas f\u00f6r rensning."},
     {INF_CLEANUP_LOADED_SM, "Lagerhanterare som laddats: {0}"},
      
       {ERR_EVAL_INVALID_OPTION, "Ogiltigt alternativ [{0}]."},
      {ERR_EVAL_OPTION_ARGUMENT,"Ett argument f\u00f6rv\u00e4ntades f\u00f6r alternativet [{0}]."},
      {ERR_EVAL_MISSING_PARAM, "Parameter saknas [{0}]"},
      {ERR_EVAL_ARGUMENT_MISMATCH, "{0} argument har angetts, men {1} argument f\u00f6rv\u00e4ntades."},
        
      
      // Export messages
      {INF_EXPORT_USAGE,
      "Syntax: java oracle.dss.persistence.administration.Export -u anv\u00e4ndarnamn [-p l\u00f6senord] " +
                                             "[-s tj\u00e4nst | [-h v\u00e4rdnamn -po portnummer -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] " +
                                             "[-o \u00e4garfilter] [-a applikationsfilter] [-d databasfilter] [-f mappfilter] [-v] [-i ursprunglig s\u00f6kv\u00e4g] [-z zip-fil] [-x a|n|u|r] " +
                                             "[-lu BI Beans-anv\u00e4ndare] " +
                                             "ExportFilename [namn1 [namn2 [...]]]"},
      {EXC_EXPORT_CANNOT_OPEN_FILE,"Kan inte \u00f6ppna filen f\u00f6r export: {0}."},
      {EXC_EXPORT_ENCODING_NOT_SUPPORTED, "Kodningen {0} st\u00f6ds inte."},
      {EXC_EXPORT_FOLDER_NOT_FOUND,"Hittar inte mappen f\u00f6r export: {0}."},
      {EXC_EXPORT_NO_ACCESS, "Ingen \u00e5tkomst till objektet med namnet: {0}."},
      {ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,"Ett fel uppstod vid h\u00e4mtningen av mappinneh\u00e5llet f\u00f6r export."},
       {ERR_EXPORT_PARENT_NO_MATCH, "Fel i StateAggregate; den \u00f6verordnade svarar inte mot den faktiskt \u00f6verordnade. Den underordnade exporterades inte."},
      {ERR_EXPORT_AGGREGATE_EMPTY, "Underordnad aggregering \u00e4r tom och exporterades d\u00e4rf\u00f6r inte."},
      {ERR_EXPORT_RETRIEVE_ATTRS, "Ett fel uppstod vid h\u00e4mtning av StateAgent-attribut. StateAgent exporterades inte."},
      {ERR_EXPORT_ACL, "Fel vid exporten av ACL."},
      {INF_EXPORT_LOADED_SM, "Lagerhanterare som laddats: {0}"},

      /* Import Messages */
      {INF_IMPORT_USAGE, 
          "java oracle.dss.persistence.administration.Import -u anv\u00e4ndarnamn [-p l\u00f6senord] " +
                                             "[-s tj\u00e4nst | [-h v\u00e4rdnamn -po portnummer -sid sid]] [-j oci8|thin] [-c [jdbc | fil | zip | StorageManager-klass]] " +
                                             "[-f m\u00e5lmapp] [-v] [-i starts\u00f6kv\u00e4g] [-z zip-fil] [-x a|n|u|r] [-t] [-lu BI Beans-anv\u00e4ndare] [-b] ImportFilename [namn1 [namn [...]]]"}, 


      {ERR_IMPORT_ROOT_CLOSE, "Ett fel uppstod n\u00e4r rotmappen eller startmappen, eller b\u00e5da, skulle st\u00e4ngas."},      
      {ERR_IMPORT_OPEN_FILE,"Kan inte \u00f6ppna filen f\u00f6r import: {0}."},
      {EXC_IMPORT_FOLDER_NOT_FOUND,"Hittar inte mappen f\u00f6r import: {0}."},
      {EXC_IMPORT_INIT_PARSER,"Fel vid initiering av XML-parser."},
      {EXC_IMPORT_REMOVE_TEMP_DIR, "Kan inte ta bort den tillf\u00e4lliga katalogen. Otillr\u00e4cklig beh\u00f6righet."},
    
      {INF_IMPORT_SUPPORT_OBJECTS,"Vissa st\u00f6dobjekt som \u00e4r n\u00f6dv\u00e4ndiga f\u00f6r de importerade objekten lagras i den nya mappen: {0}."}, 
      {EXC_IMPORT_LOST_TEMP_DIR,"Den tillf\u00e4lliga katalogen \u00e4r inte l\u00e4ngre tillg\u00e4nglig."},
      {ERR_IMPORT_ADD_PERMISSION, "Fel n\u00e4r beh\u00f6righeter skulle l\u00e4ggas till."},
      {ERR_IMPORT_FOLDER_CLOSE,"Fel n\u00e4r mappen skulle st\u00e4ngas."},
      {ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} finns inte."},
      {ERR_IMPORT_DATE_PARSE, "Undantag vid datumtolkning."},     
      {ERR_INIT_SECURITYDRIVER, "Fel n\u00e4r s\u00e4kerhetsdrivrutinhanteraren skulle initieras."},
     
      {ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,"Kan inte skapa en tillf\u00e4llig importmapp"},
      {INF_IMPORT_OPERATION_CANCELLED, "\u00c5tg\u00e4rden avbr\u00f6ts av applikationen."},
      {INF_IMPORT_EVENT_MESSAGE, "Namn: {0} Typ: {1}"},
      {ERR_IMPORT_FOLDER, "Ett fel uppstod n\u00e4r mappen importerades."},
      {ERR_IMPORT_FOLDER_IS_OBJECT, "Ett fel orsakat av ett bindningsproblem uppstod n\u00e4r mappen importerades."},
      {ERR_EXPORT_ERROR, "Ett fel uppstod vid export"},
      {INF_STACK_NOT_EMPTY, "Varning alla h\u00e4ndelser har inte tagits bort fr\u00e5n stacken"},
      {INF_STACK_EMPTY, "Varning alla h\u00e4ndelser har tagits bort fr\u00e5n stacken"},
      
      {ERR_CANNOT_CONNECT_TO_CATALOG, "Kan inte ansluta till BI Beans-katalogen. (Orsak: {0})."},
      {ERR_CANNOT_CONNECT_TO_DB, "Kan inte ansluta till databasen."},
      {INF_INSTALL_USAGE, "Syntax: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence " +
                     "anv\u00e4ndarnamn l\u00f6senord [servicename]|[-h hostname -po portnumber -sid sid] " +
                     "[-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] " +
                     "[-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] " +
                     "[-v(erbose)]"},
        
      {INF_UPGRADE_USAGE, "Syntax: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog " +
                      "-u username -p password [-j oci8|thin] [-s servicename]|[-h hostname " +
                      "-po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] " +
                      "[-path fileBasedCatalogPath] [-lu BIUser]"},
     {ERR_CANNOT_CONNECT_TO_DB_REASON, "Kan inte ansluta till databasen. (Orsak: {0})."},
     
     {ERR_CANNOT_LINK_TO_FOLDER, "Kan inte skapa genv\u00e4gen till en mapp."},
     {ERR_NO_TARGET, "Kan inte skapa genv\u00e4gen till angivet m\u00e5lnamn."},
     {ERR_SHORTCUT_NULL_TARGET, "Hittar inte det objekt som refereras med den h\u00e4r genv\u00e4gen."},
     {ERR_RETRIEVE_OBJ_IDS, "Kan inte generera ett globalt unikt id (GUID)."},
     {ERR_NO_JDBC_CONN, "Ingen JDBC-anslutning f\u00f6r att generera ett globalt unikt id (GUID)."},
     {ERR_NOT_A_JDBC_CONN, "Ogiltig JDBC-anslutning f\u00f6r att generera ett globalt unikt id (GUID)."},
     {ERR_SHORTCUT_NO_PERMISSION, "Anv\u00e4ndaren saknar tillr\u00e4cklig beh\u00f6righet f\u00f6r objektet som genv\u00e4gen refererar till."},
     {CANNOT_CONNECT_TO_DATABASE, "Kan inte ansluta till databasen p\u00e5 grund av f\u00f6ljande problem: "},
     {PROVIDE_CONNECT_INFO, 
      "F\u00f6r icke-databasbaserade StorageManager-drivrutiner m\u00e5ste f\u00f6ljande information anges: v\u00e4rd, port, SID, anv\u00e4ndarnamn och l\u00f6senord."},
   };

/** 
    * Get the resource string and substitute the arguments.
    *
    * @param key     the message key
    * @param iArgs   the arguments to place in the string. Use <code>null</code>
    *                for no arguments.
    * @return        the formatted resource string.
    */
   public String getResourceString(String key, Object[] iArgs)
   {
      // Get the formatted message string.
      String message = MessageFormat.format(getString(key),iArgs);
      
      // Return the formatted string.
      return MessageFormat.format(getFormatString(),getProductCode(),key,message);
   }

   /**
    * Return the product code.
    */
   static String getProductCode()   { return "BIB"; }


   /**
    * Return the format string.
    */
   static String getFormatString()  { return "{0}-{1}: {2}"; }
           
}
