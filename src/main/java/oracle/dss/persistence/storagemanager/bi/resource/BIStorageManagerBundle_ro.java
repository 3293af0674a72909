package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Display messages for exception and logging from BI StorageManager.
 * Messages are translatable strings.
 */
public class BIStorageManagerBundle_ro extends ListResourceBundle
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
    // ListResourceBundle calls this once and copies the pairs into its own lookup map, so each row
    // must be a String key with a non-null value. A null key or value makes loading fail with a
    // NullPointerException, and with a duplicate key the later row wins. The array itself is
    // returned, not a copy, so callers must not modify it.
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
    // The translated text goes in as an argument, not as the pattern, so any "{0}" or apostrophe
    // in it is printed literally. For key "14555" with this bundle the result is "BIB-14555
    // Dosarul nu a fost găsit." The key is a String, so it is inserted without number grouping.
    // getString throws MissingResourceException for an unknown key and NullPointerException for a
    // null one. The product code comes from this class whatever bundle is passed.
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
    // Here the translated text is itself a MessageFormat pattern. Each "{n}" is replaced by
    // args[n], and a "{n}" with no matching argument, or with a null args array, stays as literal
    // text. Extra arguments are ignored. A single apostrophe starts a quoted run, so a literal one
    // must be written twice. Number arguments use the default locale, so 1234 may come out as
    // "1,234" or "1.234".
    String message = MessageFormat.format(bundle.getString(key),args);
    // The message is filled before it is wrapped. The already-formatted text goes in as argument
    // {2}, so braces or quotes produced by the arguments are not parsed a second time. Example:
    // key "14563" with args {"X"} gives "BIB-14563 Atributul cu cheia X a fost ignorat deoarece
    // cheia atributului era nevalidă."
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
    // Fills {0} of the format string, so every message from both overloads starts with this code,
    // a hyphen and the key. The Slovak bundle returns the same code, which keeps ids identical
    // across locales.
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
    // The placeholders are {0} for the product code, {1} for the message key and {2} for the
    // message text. The hyphen and the space are literal. This is a MessageFormat pattern, so any
    // apostrophe added here would have to be doubled.
    return "{0}-{1} {2}";
  }
  
  // The lookup table: maps message id to message text.
  
  private static final Object[][] sMessageStrings =
       {
         { EXC_EMPTY_NAME,"Argumentul pentru nume a fost nul sau necompletat; nu a fost furnizat nici un nume de dosar sau de obiect." },
         { EXC_NO_PARENTFOLDER,"Nu s-a găsit dosarul părinte în care să se creeze noul dosar." },
         { CNSTR_NO_ACTIVE_ADAPTER,"BIStoragemanagerImpl nu are un adaptor activ." },
         { CNSTR_NO_FOLDERID,"BIStoragemanagerImpl nu are un identificator de dosar." },
         { EXC_NO_NEW_FOLDERID,"Nu a fost returnat nici un identificator de dosar." },
         { EXC_FOLDER_NOT_FOUND,"Dosarul nu a fost găsit." },
         { EXC_NAME_NOT_BOUND_TO_FOLDER,"Numele nu a fost legat la dosar." },
         { EXC_OBJECT_NOT_STATEAGENT,"Obiectul nu a fost de tip StateAgent." },
         { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID,"Unul dintre obiectele agregate de tip StateAgent a fost un obiect denumit, dar nu are un identificator de obiect." },
         { EXC_NO_OBJECT_TYPE_SPECIFIED,"StateAgent sau unul dintre obiectele sale agregate de tip StateAgent nu au tipul specificat (OBJECT_TYPE)." },
         { EXC_NO_UPDATEATTRIBUTES,"Nu a fost actualizat nici un atribut pentru StorageManager." },
         { EXC_ERROR_BUILDING_FULL_PATHNAME,"Eroare la generarea numelui căii complete pentru un dosar." },
         { LOG_EMPTY_STATEAGENT,"Atributele nu au fuzionat deoarece StateAgent era nul." },
         { LOG_ATTR_IGNORED,"Atributul cu cheia {0} a fost ignorat deoarece cheia atributului era nevalidă." },
         { EXC_OBJECT_NAME_TO_LONG,"Numele obiectului a fost prea lung." },
         { LOG_ATTR_IGNORED_NO_VALUE,"Atributul cu cheia {0} a fost ignorat deoarece nu conţine o valoare de atribut." },
         { LOG_ATTR_IGNORED_WRONG_DATATYPE,"Atributul cu cheia {0} a fost ignorat deoarece valoarea specificată a atributului are tipul de date eronat: a fost recepţionat tipul de date {1} dar era aşteptat tipul de date {2}." },
         { EXC_NULL_NAME,"Argumentul pentru nume este nul; nu a fost furnizat nici un nume de dosar sau de obiect." },
         { EXC_OBJECT_ID_NULL,"Argumentul pentru identificatorul obiectului a fost nul." },
         { EXC_NOT_FOUND_EXCEPTION,"Obiectul nu a fost găsit: accesul nu este permis sau obiectul nu mai există." },
         { EXC_PATHNAME_NOT_THE_SAME,"Numele de căi intermediare pentru numele anterior şi pentru cel nou sunt diferite." },
         { EXC_NEW_NAME_IS_THE_SAME,"Noul nume este identic cu numele anterior." },
         { LOG_OPERATION_IGNORED,"Operaţia de modificare a atributului cu cheia {0} a fost ignorată deoarece operaţia nu a fost acceptată." },
         { LOG_ATTRIBUTE_READONLY_IGNORED,"Atributul cu cheia {0} a fost ignorat deoarece este un atribut de tip ReadOnly." },
         { EXC_NOT_ALLOWED_ON_ROOT,"Operaţia nu este permisă în dosarul rădăcină." },
         { EXC_DIRECTORY_NOT_FOUND,"Nu a fost găsit dosarul în care să se efectueze căutarea." },
         { EXC_ENTRIES_NOT_NULL,"Nu a fost furnizată nici o intrare, argumentul nu poate fi nul." },
         { LOG_ENTRY_IGNORED,"Intrarea {0} a fost ignorată: aceasta nu implementează AclEntry sau nu a fost specificat nici un utilizator/privilegiu." },
         { LOG_CANNOT_CHANGE_OWN_ENTRY,"Intrarea {0} a fost ignorată; utilizatorii nu îşi pot modifica propriile privilegii." },
         { EXC_EMPTY_USER,"Argumentul pentru utilizator nu poate fi nul." },
         { EXC_EMPTY_PRIVILEGE,"Argumentul pentru privilegiu nu poate fi nul." },
         { EXC_TARGET_EMPTY_NOT_FOLDER,"Destinaţia este nulă sau nu este de tip BIStorageManagerImpl." },
         { EXC_UNSUPPORTED_COPY_MODE,"Operaţie neacceptată pentru modul de copiere." },
         { LOG_NO_CHILD_STATEAGENT,"Nu a fost specificat nici un StateAgent fiu; agregatul nr. {0} a fost ignorat." },
         { EXC_CIRCULAR_REFERENCE,"A fost specificată o referinţă circulară în arborele de agregate StateAgent." },
         { EXC_INVALID_ASSOC_ID,"Identificatorul de asociere este nevalid." },
         { EXC_NO_ROOT_FOLDER,"Eroare la iniţializarea conexiunii; dosarul rădăcină nu a putut fi preluat." },
         { EXC_INVALID_NAME,"Numele obiectului nu poate conţine nici unul dintre următoarele caractere: {0}" },
         { EXC_INVALID_SCOPE,"Intervalul specificat în SearchableAttribute nu este valid. Trebuie să fie un şir cu conţinut nenul." },
         { EXC_INVALID_PATH,"Numele specificat pentru cale este nevalid. Nu se acceptă nume de cale care încep cu \'/\'." },
       };
  
}
