package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Display messages for exception and logging from BI StorageManager.
 * Messages are translatable strings.
 */
public class BIStorageManagerBundle_sk extends ListResourceBundle
{
  // argument for name was null.
  public static final String EXC_EMPTY_NAME = "14550";

  // parent folder not found for creation of new one.
  public static final String EXC_NO_PARENTFOLDER = "14551";

  // BIStorageManagerImpl does not have an active adapter
  public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";

  // BIStorageManagerImpl does not have a folderid
  public static final String CNSTR_NO_FOLDERID = "14553";

  // no folderid was returned
  public static final String EXC_NO_NEW_FOLDERID = "14554";

  // cannot find folder
  public static final String EXC_FOLDER_NOT_FOUND = "14555";

  // name is not bound to folder
  public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";

  // object was not a StateAgent
  public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";

  // named object without object id in child StateAgent
  public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";

  // no OBJECT_TYPE specified for this object.
  public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";

  // no attributes were updated.
  public static final String EXC_NO_UPDATEATTRIBUTES = "14560";

  // can't get the pathname properties for a folder.
  public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";

  // the StateAgent is null, so do not merge attributes.
  public static final String LOG_EMPTY_STATEAGENT = "14562";

  // attribute with key {0} was ignored.
  public static final String LOG_ATTR_IGNORED = "14563";

  // not allowed object name was too long.
  public static final String EXC_OBJECT_NAME_TO_LONG = "14564";

  // attribute with key {0} does not have a value
  public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";

  // attribute with key {0} did not have the correct data type: it was {1} and should have been {2}
  public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";

  // name was null or blank.
  public static final String EXC_NULL_NAME = "14567";

  // object id argument was null.
  public static final String EXC_OBJECT_ID_NULL = "14568";

  // object not found: access not allowed or no longer exists.
  public static final String EXC_NOT_FOUND_EXCEPTION = "14569";

  // directory portion of old name and new name are not the same.
  public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";

  // new name is the same as old name.
  public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";

  // operation for modifying attribute with key {0} ignored because it wasn't allowed.
  public static final String LOG_OPERATION_IGNORED = "14572";

  // attribute with key {0} ignored: it is readonly.
  public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";

  // operation is not allowed on root folder.
  public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";

  // cannot find folder to search.
  public static final String EXC_DIRECTORY_NOT_FOUND = "14575";

  // no entries supplied, should not be null.
  public static final String EXC_ENTRIES_NOT_NULL = "14576";

  // Entry {0} was ignored: it doesn't implement AclEntry, or no user or privilege was specified.
  public static final String LOG_ENTRY_IGNORED = "14577";

  // Entry {0} was ignored: user can't change own privileges.
  public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";

  // Argument of user cannot be null.
  public static final String EXC_EMPTY_USER = "14579";

  // Argument of privilege cannot be null.
  public static final String EXC_EMPTY_PRIVILEGE = "14580";

  // Target is null or is not a BIStorageManagerImpl.
  public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";

  // Unsupported operation for the copy mode.
  public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";

  // no child StateAgent was specified; aggregate number {0} was ignored.
  public static final String LOG_NO_CHILD_STATEAGENT = "14583";

  // circular reference specified in the StateAgent aggregation tree
  public static final String EXC_CIRCULAR_REFERENCE = "14584";

  // Invalid association id.
  public static final String EXC_INVALID_ASSOC_ID = "14585";

  // Error initializing the connection; the root folder could not be retrieved.
  public static final String EXC_NO_ROOT_FOLDER = "14586";

  // The name of the object can't have any of the following characters: {0}
  public static final String EXC_INVALID_NAME = "14587";

  // The scope specified in the SearchableAttribute is not valid. It should be a non null, non blank String.
  public static final String EXC_INVALID_SCOPE = "14588";

  //  The pathName specified is not valid. A pathName which starts with '/' is not supported
  public static final String EXC_INVALID_PATH = "14589";


  /**
   *     Get the array of display messages.
   *     @return          display messages. 
   */
  @Override
  public Object [] [] getContents( )
  {
    // ListResourceBundle reads this once and builds its own key-to-value map from it. Every row
    // needs a String key and a non-null value, or loading throws NullPointerException. If a key
    // repeats, the later row replaces the earlier one. The static array is handed out directly, so
    // it must not be changed by callers.
    return sMessageStrings;
  }
  
  /**
   *     Format display messages into a formatted string which looks
   *     like this:
   *          productcode-key translated description
   *
   *     @return          String containing translated description.
   */
  static public String getResourceString(String key, ResourceBundle bundle)
  {
    // The looked-up text is formatted as an argument, not as a pattern, so placeholders and
    // apostrophes inside it appear unchanged. Key "14555" gives "BIB-14555 Priečinok sa nenašiel."
    // An unknown key throws MissingResourceException and a null key throws NullPointerException.
    // The product code is always this class's, regardless of which bundle is supplied.
    return MessageFormat.format(getFormatString(), 
                                new Object[]{getProductCode(),key,bundle.getString(key)});
  }
  
  /**
   *     Format display messages given the set of arguments.
   *     @param key display messages key identifies the message in resource
   *            bundle.
   *     @param args       Array of Strings to be replaced in message string.
   *     @return          String containing translated description.
   */
  static public String getResourceString(String key,
                                         Object[] args,
                                         ResourceBundle bundle)
  {
    // The looked-up text is used as a MessageFormat pattern. "{n}" takes args[n], and placeholders
    // without a matching argument, or all of them when args is null, are left as written. Surplus
    // arguments are dropped. An apostrophe opens a quoted section, so a literal apostrophe must be
    // doubled. Numbers are formatted for the default locale, for example 1234 as "1,234" or
    // "1.234".
    String message = MessageFormat.format(bundle.getString(key),args);
    // Wrapping happens after filling. The finished message is only an argument here, so text
    // coming from args is not parsed again. Key "14583" with args {"3"} gives "BIB-14583 Nebol
    // zadaný žiadny podradený StateAgent; agregované číslo 3 ignorované."
    return MessageFormat.format(getFormatString(), 
                                new Object[]{getProductCode(),key,message});
  }
  
  /**
   *     Get the product code to uniquely match the product code for the
   *     resource that contains the message. This is the product code for
   *     the resource bundle used by the MessageFormat. 
   *     It is used in exception display messages.
   *
   *     @return      String containing product code.
   */
  static String getProductCode()
  {
    // Placed into {0} of the format string ahead of the hyphen and key in every message from both
    // overloads. The Romanian bundle returns the same value, so message ids match in every locale.
    return "BIB";
  }
  
  /**
   *     Get the format string to uniquely match the format of the
   *     resource bundle. All resource bundle display messages use
   *     this to format the exception and its product code.
   *     It is used in exception display messages.
   *
   *     @return      String containing format string.
   */
  static String getFormatString()
  {
    // {0} is the product code, {1} the key and {2} the message text. The hyphen and the space
    // between them are literal. Because this is a MessageFormat pattern, a literal apostrophe
    // would have to be written twice.
    return "{0}-{1} {2}";
  }
  
  // The lookup table: maps message id to message text.
  
  private static final Object[][] sMessageStrings =
       {
         { EXC_EMPTY_NAME,"Argument názvu bol nezadaný alebo prázdny; nebol zadaný žiadny priečinok alebo názov objektu." },
         { EXC_NO_PARENTFOLDER,"Nemožno nájsť nadradený priečinok, v ktorom sa má vytvoriť nový priečinok." },
         { CNSTR_NO_ACTIVE_ADAPTER,"BIStoragemanagerImpl nemá aktívny adaptér." },
         { CNSTR_NO_FOLDERID,"BIStoragemanagerImpl nemá identifikátor priečinka." },
         { EXC_NO_NEW_FOLDERID,"Nevrátil sa žiadny identifikátor priečinka." },
         { EXC_FOLDER_NOT_FOUND,"Priečinok sa nenašiel." },
         { EXC_NAME_NOT_BOUND_TO_FOLDER,"Názov nie je viazaný na priečinok." },
         { EXC_OBJECT_NOT_STATEAGENT,"Objekt nebol StateAgent." },
         { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID,"Jeden z agregovaných objektov StateAgent bol pomenovaným objektom, ale nemá identifikátor objektu." },
         { EXC_NO_OBJECT_TYPE_SPECIFIED,"StateAgent alebo jeden z jeho agregovaných objektov StateAgent nemá zadaný OBJECT_TYPE." },
         { EXC_NO_UPDATEATTRIBUTES,"Neboli aktualizované žiadne atribúty pre StorageManager." },
         { EXC_ERROR_BUILDING_FULL_PATHNAME,"Chyba pri vytváraní plného názvu cesty pre priečinok." },
         { LOG_EMPTY_STATEAGENT,"Nepodarilo sa zlúčiť atribúty, pretože StateAgent bol nezadaný." },
         { LOG_ATTR_IGNORED,"Atribút s kľúčom {0} ignorovaný, pretože kľúč atribútu bol neplatný." },
         { EXC_OBJECT_NAME_TO_LONG,"Názov objektu bol pridlhý." },
         { LOG_ATTR_IGNORED_NO_VALUE,"Atribút s kľúčom {0} ignorovaný, pretože neobsahuje hodnotu atribútu." },
         { LOG_ATTR_IGNORED_WRONG_DATATYPE,"Atribút s kľúčom {0} ignorovaný, pretože zadaná hodnota atribútu má nesprávny dátový typ: prijatý dátový typ {1}, očakávaný dátový typ {2}." },
         { EXC_NULL_NAME,"Argument názvu bol nezadaný; nebol zadaný žiadny priečinok alebo názov objektu." },
         { EXC_OBJECT_ID_NULL,"Argument identifikátora objektu bol nezadaný." },
         { EXC_NOT_FOUND_EXCEPTION,"Objekt sa nenašiel: možno chýba prístup, alebo objekt už neexistuje." },
         { EXC_PATHNAME_NOT_THE_SAME,"Názvy stredných častí cesty predchádzajúceho názvu a nového názvu sa nezhodujú." },
         { EXC_NEW_NAME_IS_THE_SAME,"Nový názov je rovnaký ako predchádzajúci názov." },
         { LOG_OPERATION_IGNORED,"Operácia úpravy atribútu s kľúčom {0} ignorovaná, pretože operácia nie je podporovaná." },
         { LOG_ATTRIBUTE_READONLY_IGNORED,"Atribút s kľúčom {0} ignorovaný, pretože ide o atribút len na čítanie." },
         { EXC_NOT_ALLOWED_ON_ROOT,"Operácia nie je povolená na hlavnom priečinku." },
         { EXC_DIRECTORY_NOT_FOUND,"Priečinok, v ktorom sa malo uskutočniť hľadanie, sa nenašiel." },
         { EXC_ENTRIES_NOT_NULL,"Neboli zadané žiadne položky, nemalo by byť prázdne." },
         { LOG_ENTRY_IGNORED,"Položka {0} ignorovaná: neimplementuje AclEntry, alebo nebol zadaný žiadny používateľ alebo privilégium." },
         { LOG_CANNOT_CHANGE_OWN_ENTRY,"Položka {0} ignorovaná; používatelia nemôžu meniť svoje vlastné privilégiá." },
         { EXC_EMPTY_USER,"Argument používateľa nemôže byť nezadaný." },
         { EXC_EMPTY_PRIVILEGE,"Argument privilégia nemôže byť nezadaný." },
         { EXC_TARGET_EMPTY_NOT_FOLDER,"Cieľ je nezadaný alebo nie je BIStorageManagerImpl." },
         { EXC_UNSUPPORTED_COPY_MODE,"Nepodporovaná operácia režimu kopírovania." },
         { LOG_NO_CHILD_STATEAGENT,"Nebol zadaný žiadny podradený StateAgent; agregované číslo {0} ignorované." },
         { EXC_CIRCULAR_REFERENCE,"Zacyklený odkaz v agregačnom strome StateAgent." },
         { EXC_INVALID_ASSOC_ID,"Neplatný identifikátor pričlenenia." },
         { EXC_NO_ROOT_FOLDER,"Chyba pri iniciácii pripojenia; nepodarilo sa vyvolať hlavný priečinok." },
         { EXC_INVALID_NAME,"Názov objektu nemôže obsahovať žiadne z nasledujúcich znakov: {0}" },
         { EXC_INVALID_SCOPE,"Rozsah špecifikovaný v SearchableAttribute nie je platný. Musí to byť nezadaný, neprázdny reťazec." },
         { EXC_INVALID_PATH,"Zadaný názov cesty je neplatný. Názov cesty so znakom \"/\" na začiatku nie je podporovaný." },
       };
  
}
