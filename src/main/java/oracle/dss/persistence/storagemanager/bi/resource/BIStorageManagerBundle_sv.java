/*
 * Supplies Swedish text for the storage manager's messages as a ListResourceBundle keyed by the
 * numeric strings declared below. getContents hands the static key/text table to the
 * ResourceBundle machinery, which looks text up by key. The two static getResourceString overloads
 * read from whatever bundle the caller passes, not from this table directly. They fetch the text
 * for a key, fill its {n} slots with MessageFormat when arguments are given, and prefix it with
 * the product code and key through getFormatString.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle for Persistence Layer Core component.
 */
public class BIStorageManagerBundle_sv extends ListResourceBundle
{
    //
    // Exceptions
    //

    // Constructors
    public static final String EXC_EMPTY_NAME                         = "14550";
    /**
     * Each table row references its constant, so changing a value here moves the row with it. The
     * Turkish bundle declares its own copy of every value, so both must change together or one
     * constant will resolve in one locale and miss in the other.
     */
    public static final String EXC_NO_PARENTFOLDER                    = "14551";
    // Stateless Commands
    public static final String CNSTR_NO_ACTIVE_ADAPTER                = "14552";
    public static final String CNSTR_NO_FOLDERID                      = "14553";
    public static final String EXC_NO_NEW_FOLDERID                    = "14554";
    // Load
    public static final String EXC_FOLDER_NOT_FOUND                   = "14555";
    public static final String EXC_NAME_NOT_BOUND_TO_FOLDER           = "14556";
    public static final String EXC_OBJECT_NOT_STATEAGENT              = "14557";
    public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID      = "14558";
    public static final String EXC_NO_OBJECT_TYPE_SPECIFIED           = "14559";
    // Save
    public static final String EXC_NO_UPDATEATTRIBUTES                = "14560";
    public static final String EXC_ERROR_BUILDING_FULL_PATHNAME       = "14561";
    public static final String LOG_EMPTY_STATEAGENT                   = "14562";
    /**
     * The text for LOG_ATTR_IGNORED has a {0} slot for the attribute key, so it needs the overload
     * that takes an argument array. Through the one-argument overload the text is inserted as a
     * plain argument, and "{0}" would appear literally in the output.
     */
    public static final String LOG_ATTR_IGNORED                       = "14563";
    public static final String EXC_OBJECT_NAME_TO_LONG                = "14564";
    public static final String LOG_ATTR_IGNORED_NO_VALUE              = "14565";
    /**
     * LOG_ATTR_IGNORED_WRONG_DATATYPE reads three arguments in order: attribute key, received
     * type, expected type. For example, {"size", "String", "Integer"} fills all three slots. An
     * array with only one element leaves "{1}" and "{2}" as literal text, because MessageFormat
     * prints unmatched slots unchanged.
     */
    public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE        = "14566";
    // Remove
    public static final String EXC_NULL_NAME                          = "14567";
    public static final String EXC_OBJECT_ID_NULL                     = "14568";
    public static final String EXC_NOT_FOUND_EXCEPTION                = "14569";
    // Rename
    public static final String EXC_PATHNAME_NOT_THE_SAME              = "14570";
    public static final String EXC_NEW_NAME_IS_THE_SAME               = "14571";
    public static final String LOG_OPERATION_IGNORED                  = "14572";
    public static final String LOG_ATTRIBUTE_READONLY_IGNORED         = "14573";
    public static final String EXC_NOT_ALLOWED_ON_ROOT                = "14574";
    // Traverse
    public static final String EXC_DIRECTORY_NOT_FOUND                = "14575";
    
    //AccessControl
    public static final String EXC_ENTRIES_NOT_NULL                   = "14576";
    /**
     * LOG_ENTRY_IGNORED and LOG_CANNOT_CHANGE_OWN_ENTRY each put the entry in {0}. MessageFormat
     * renders a String as is, formats numbers and dates by locale, and calls toString on other
     * objects.
     */
    public static final String LOG_ENTRY_IGNORED                      = "14577";
    public static final String LOG_CANNOT_CHANGE_OWN_ENTRY            = "14578";
    public static final String EXC_EMPTY_USER                         = "14579";
    public static final String EXC_EMPTY_PRIVILEGE                    = "14580";
    public static final String EXC_TARGET_EMPTY_NOT_FOLDER            = "14581";
    // copy
    public static final String EXC_UNSUPPORTED_COPY_MODE              = "14582";
    
    // State Agent
    public static final String LOG_NO_CHILD_STATEAGENT               = "14583";
    public static final String EXC_CIRCULAR_REFERENCE                 = "14584";
    public static final String EXC_INVALID_ASSOC_ID                   = "14585";
    
    // Connect
    public static final String EXC_NO_ROOT_FOLDER                    = "14586";

	/**
	 * EXC_INVALID_NAME ends in {0}, so the caller must pass the disallowed characters as the first
	 * argument. Otherwise the message ends with a bare "{0}".
	 */
	public static final String EXC_INVALID_NAME                       = "14587";

	public static final String EXC_INVALID_SCOPE                      = "14588";
	
	/**
	 * The text for EXC_INVALID_PATH wraps a slash in single quotes. MessageFormat treats a single
	 * quote as a quoting mark, so through the argument overload the slash prints without the
	 * quotes. The one-argument overload prints them verbatim.
	 */
	public static final String EXC_INVALID_PATH                       = "14589";
	
	
	
    //
    // Initialize the contents
    //
    public Object[][] getContents()
    {
        // Returns the shared static array itself. ListResourceBundle copies its pairs into a
        // lookup map on first use, and a null key or text there causes a NullPointerException.
        return sMessageStrings;
    }

    /**
     * Each row is {key constant, text}, and each of the constants above has exactly one row. If a
     * key were repeated, the later row would overwrite the earlier one in the lookup map.
     */
    private static final Object[][] sMessageStrings =
    {
        {EXC_EMPTY_NAME,"Namnargumentet var null eller tomt. Inget mapp- eller objektnamn angavs."},
        {EXC_NO_PARENTFOLDER, "Hittar inte den \u00f6verordnade mappen d\u00e4r den nya mappen ska skapas."},
 
        // Stateless Commands
        {CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl har ingen aktiv adapter."},
        {CNSTR_NO_FOLDERID, "BIStoragemanagerImpl har ingen mappidentifierare."},
        {EXC_NO_NEW_FOLDERID, "Ingen mappidentifierare returnerades."},

        // Load
        {EXC_FOLDER_NOT_FOUND, "Kunde inte hitta mappen."},
        {EXC_NAME_NOT_BOUND_TO_FOLDER, "Namnet \u00e4r inte bundet till en mapp."},
        {EXC_OBJECT_NOT_STATEAGENT, "Objektet var inte en StateAgent."},
        {EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Ett av de aggregerade StateAgent-objekten var ett namngivet objekt men saknar objektidentifierare."},
        {EXC_NO_OBJECT_TYPE_SPECIFIED, "OBJECT_TYPE har inte angetts f\u00f6r StateAgent eller ett av dess aggregerade StateAgent-objekt."},
        {EXC_NO_UPDATEATTRIBUTES, "Inga StorageManager-attribut har uppdaterats."},
        {EXC_ERROR_BUILDING_FULL_PATHNAME, "Ett fel uppstod n\u00e4r den fullst\u00e4ndiga s\u00f6kv\u00e4gen f\u00f6r en mapp skulle skapas."},
        {LOG_EMPTY_STATEAGENT, "Kunde inte sl\u00e5 samman attribut eftersom StateAgent var null."},
        {LOG_ATTR_IGNORED, "Attributet med nyckeln {0} ignorerades eftersom attributnyckeln var ogiltig."},
        {EXC_OBJECT_NAME_TO_LONG,"Objektnamnet var f\u00f6r l\u00e5ngt."},
        {LOG_ATTR_IGNORED_NO_VALUE, "Attributet med nyckeln {0} ignorerades eftersom det inte inneh\u00e5ller n\u00e5got attributv\u00e4rde."},
        {LOG_ATTR_IGNORED_WRONG_DATATYPE, "Attributet med nyckeln {0} ignorerades, eftersom det angivna attributv\u00e4rdet har fel datatyp: datatypen {1} mottogs, datatypen {2} f\u00f6rv\u00e4ntades."},

        // Remove
        {EXC_NULL_NAME, "Namnargumentet var null. Inget mapp- eller objektnamn har angetts."},
        {EXC_OBJECT_ID_NULL, "Objektidentifierar-argumentet var null."},
        {EXC_NOT_FOUND_EXCEPTION, "Kunde inte hitta objektet. Kanske saknas \u00e5tkomst, eller ocks\u00e5 finns objektet inte l\u00e4ngre."},

        // Rename
        {EXC_PATHNAME_NOT_THE_SAME, "Det f\u00f6rra namnets och det nya namnets mellanliggande s\u00f6kv\u00e4gar matchar inte."},
        {EXC_NEW_NAME_IS_THE_SAME, "Det nya namnet \u00e4r identiskt med det f\u00f6reg\u00e5ende namnet."},
        {LOG_OPERATION_IGNORED, "\u00c5tg\u00e4rden att \u00e4ndra attribut med nyckeln {0} ignorerades eftersom \u00e5tg\u00e4rden inte st\u00f6ds."},
        {LOG_ATTRIBUTE_READONLY_IGNORED, "Atttributet med nyckeln {0} ignorerades eftersom attributet var skrivskyddat."},
        {EXC_NOT_ALLOWED_ON_ROOT, "\u00c5tg\u00e4rden \u00e4r inte till\u00e5ten f\u00f6r rotmappen."},

        // Traverse
        {EXC_DIRECTORY_NOT_FOUND, "Kunde inte hitta mappen f\u00f6r s\u00f6kningen."},

        //AccessControl
        {EXC_ENTRIES_NOT_NULL, "Inga poster har angetts, f\u00e5r inte vara null."},
        {LOG_ENTRY_IGNORED, "Posten {0} ignorerades: den implementerar inte AclEntry, eller ocks\u00e5 har ingen anv\u00e4ndare eller beh\u00f6righet angetts."},
        {LOG_CANNOT_CHANGE_OWN_ENTRY, "Posten {0} ignorerades. Anv\u00e4ndare kan inte \u00e4ndra sina egna beh\u00f6righeter."},
        {EXC_EMPTY_USER, "Anv\u00e4ndarargumentet f\u00e5r inte vara null."},       
        {EXC_EMPTY_PRIVILEGE, "Beh\u00f6righetsargumentet f\u00e5r inte vara null."},
        {EXC_TARGET_EMPTY_NOT_FOLDER, "M\u00e5let \u00e4r null, eller inte en BIStorageManagerImpl."},
        
        // copy
        {EXC_UNSUPPORTED_COPY_MODE, "Kopieringsl\u00e4ges\u00e5tg\u00e4rden st\u00f6ds inte."},
        
        // State Agent
        {LOG_NO_CHILD_STATEAGENT, "Ingen underordnad StateAgent har angetts. Aggregeringsfunktion nummer {0} ignorerades."},
        {EXC_CIRCULAR_REFERENCE, "Cirkelreferens i tr\u00e4det med StateAgent-aggregering."},
        {EXC_INVALID_ASSOC_ID, "Ogiltig associationsidentifierare."},
        
        // Connect
        {EXC_NO_ROOT_FOLDER, "Ett fel uppstod vid anslutningsinitieringen. Det gick inte att h\u00e4mta rotmappen."},
        {EXC_INVALID_NAME, "Objektnamnet f\u00e5r inte inneh\u00e5lla n\u00e5got av f\u00f6ljande tecken: {0}"},
     
		{EXC_INVALID_SCOPE,"Det omf\u00e5ng som anges i SearchableAttribute g\u00e4ller inte. Str\u00e4ngen f\u00e5r inte vara null och inte tom."},
		{EXC_INVALID_PATH,"Angiven s\u00f6kv\u00e4g \u00e4r ogiltig. S\u00f6kv\u00e4gar som b\u00f6rjar med '/' \u00e4r inte till\u00e5tna."},
		
    };

    /**
     * Returns a formatted message for the kind and key passed to the method,
     * making use of any parameters
     *
     *
     */
    public static String getResourceString(String key,
                                           ResourceBundle bundle)
    {
        // Example: key "14555" yields "BIB-14555 " followed by the folder-not-found text. The text
        // goes in as argument {2} rather than as a pattern, so any braces or quotes in it print
        // unchanged. An unknown key makes getString throw MissingResourceException.
        return MessageFormat.format(getFormatString(), 
                                    new Object[] { getProductCode(), key, bundle.getString(key)});
    }

    /**
     * Formats in two passes: first the stored text is used as a pattern with arg, then the result
     * is wrapped with the product code and key.
     */
    public static String getResourceString(String key,
                                           Object[] arg,
                                           ResourceBundle bundle)
    {
        String message;

        // Example: key "14563" with arg {"color"} puts "color" into {0}. A null arg is formatted
        // like an empty array, leaving each slot as literal "{n}".
        message = MessageFormat.format(bundle.getString(key), arg);

       // The already formatted message goes in as argument {2}. Quotes or braces that come from
       // the arguments are therefore not reinterpreted.
       return MessageFormat.format(getFormatString(), 
                                   new Object[] { getProductCode(), key, message});
    }
    
    /**
     * The same fixed prefix goes into slot {0} of every message built by either overload.
     */
    static String getProductCode()
    {
        return "BIB";
    }
    
    /**
     * Lays out product code, hyphen, key, space, message. For example, "BIB", "14575" and the text
     * give "BIB-14575 " followed by the text.
     */
    static String getFormatString()
    {
        return "{0}-{1} {2}";
    }
}
