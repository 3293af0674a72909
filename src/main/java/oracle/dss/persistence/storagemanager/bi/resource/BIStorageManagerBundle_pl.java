/*
 * Supplies Polish texts for the BI storage manager's numbered messages, keyed by the same code
 * values as the Norwegian catalog, and builds prefixed message lines from them. ListResourceBundle
 * answers lookups from the table returned by getContents, where each row is a code constant and
 * its text. Callers pass a code and a ResourceBundle to one of the static getResourceString
 * methods. That method takes the text from that bundle, optionally fills its {n} placeholders from
 * an argument array, and then places product code, code and text into the pattern from
 * getFormatString. For example, code 14584 yields "BIB-14584 Cykliczne odwołanie w drzewie
 * agregacji agenta stanu.".
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Polish message catalog for the BI storage manager.
 *  
 */
public class BIStorageManagerBundle_pl extends ListResourceBundle {
	

    /**
     * Codes are String constants rather than numbers, because ListResourceBundle keys are Strings
     * and the same value is printed in the output prefix. As compile-time constants, they are
     * copied into callers, so a changed value needs those callers recompiled.
     */
    public static final String EXC_EMPTY_NAME = "14550";
    public static final String EXC_NO_PARENTFOLDER = "14551";
    public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
    public static final String CNSTR_NO_FOLDERID = "14553";
    public static final String EXC_NO_NEW_FOLDERID = "14554";
    public static final String EXC_FOLDER_NOT_FOUND = "14555";
    public static final String EXC_NAME_NOT_BOUND_TO_FOLDER =
        "14556";
    public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
    public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID =
        "14558";
    public static final String EXC_NO_OBJECT_TYPE_SPECIFIED =
        "14559";
    public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
    public static final String EXC_ERROR_BUILDING_FULL_PATHNAME =
        "14561";
    public static final String LOG_EMPTY_STATEAGENT = "14562";

    public static final String LOG_ATTR_IGNORED = "14563";
    public static final String EXC_OBJECT_NAME_TO_LONG = "14564";

    public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";

    /**
     * This code's text uses {0}, {1} and {2} (key, received type, expected type), so callers need
     * the replaceParams overload with three arguments. Any argument missing from the array is
     * printed as a literal {n}.
     */
    public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE =
        "14566";


    public static final String EXC_NULL_NAME = "14567";

    public static final String EXC_OBJECT_ID_NULL = "14568";

    public static final String EXC_NOT_FOUND_EXCEPTION = "14569";

    public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";

    public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";

    public static final String LOG_OPERATION_IGNORED = "14572";

    public static final String LOG_ATTRIBUTE_READONLY_IGNORED =
        "14573";

    public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";

    public static final String EXC_DIRECTORY_NOT_FOUND = "14575";

    public static final String EXC_ENTRIES_NOT_NULL = "14576";

    public static final String LOG_ENTRY_IGNORED = "14577";
    public static final String LOG_CANNOT_CHANGE_OWN_ENTRY =
        "14578";
    public static final String EXC_EMPTY_USER = "14579";
    public static final String EXC_EMPTY_PRIVILEGE = "14580";


    public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";


    public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";

    public static final String LOG_NO_CHILD_STATEAGENT = "14583";
    public static final String EXC_CIRCULAR_REFERENCE = "14584";
    public static final String EXC_INVALID_ASSOC_ID = "14585";

    public static final String EXC_NO_ROOT_FOLDER = "14586";

    /**
     * The text for this code ends in {0}, which is meant to receive the disallowed characters
     * through the replaceParams overload. Through the two-argument overload, {0} would stay in the
     * output as written.
     */
    public static final String EXC_INVALID_NAME = "14587";

    public static final String EXC_INVALID_SCOPE = "14588";

    public static final String EXC_INVALID_PATH = "14589";
	
	/**
     *
     * default constructor
     */
    public BIStorageManagerBundle_pl() {
        super();
    }

    /**
     * Returns the table of message codes and their texts.
     *
     * @return Object[][]
     */
    public Object[][] getContents() {
        // The same static array is returned on every call. ListResourceBundle copies its rows into
        // a lookup map the first time a key is requested.
        return sMessageStrings;
    }

    /**
     * Each row is {code, Polish text}. Codes must be unique within the table, and a code with no
     * row here makes getString fall back to the parent bundle, or else fail.
     */
    private static final Object[][] sMessageStrings =
    {
        { EXC_EMPTY_NAME, "Argument nazwa miał wartość Null lub jest pusty; nie podano nazwy folderu lub obiektu." },
        { EXC_NO_PARENTFOLDER, "Nie można znaleźć folderu nadrzędnego, w którym ma zostać utworzony nowy folder." },
        { CNSTR_NO_ACTIVE_ADAPTER, "Implementacja BIStoragemanagerImpl nie ma aktywnego adaptera." },
        { CNSTR_NO_FOLDERID, "Implementacja BIStoragemanagerImpl nie ma identyfikatora folderu." },
        { EXC_NO_NEW_FOLDERID, "Nie został zwrócony żaden identyfikator folderu." },
        { EXC_FOLDER_NOT_FOUND, "Nie znaleziono folderu." },
        { EXC_NAME_NOT_BOUND_TO_FOLDER, "Nazwa nie jest powiązana z folderem." },
        { EXC_OBJECT_NOT_STATEAGENT, "Obiektem nie był agent stanu." },
        { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Jeden z zagregowanych obiektów agentów stanu jest nazwanym obiektem, lecz nie ma identyfikatora obiektu." },
        { EXC_NO_OBJECT_TYPE_SPECIFIED, "Agent stanu lub jeden z jego zagregowanych obiektów StateAgent nie ma określonego typu obiektu (OBJECT_TYPE)." },
        { EXC_NO_UPDATEATTRIBUTES, "Żadne atrybuty menedżera przechowywania nie zostały zaktualizowane." },
        { EXC_ERROR_BUILDING_FULL_PATHNAME, "Błąd podczas konstruowania pełnej ścieżki do folderu." },
        { LOG_EMPTY_STATEAGENT, "Nie udało się scalić atrybutów, ponieważ agent stanu miał wartość Null." },
        { LOG_ATTR_IGNORED, "Atrybut z kluczem {0} został pominięty, ponieważ klucz atrybutu był niepoprawny." },
        { EXC_OBJECT_NAME_TO_LONG, "Nazwa obiektu była zbyt długa." },
        { LOG_ATTR_IGNORED_NO_VALUE, "Atrybut z kluczem {0} został pominięty, ponieważ nie zawierał żadnej wartości atrybutu." },
        { LOG_ATTR_IGNORED_WRONG_DATATYPE, "Atrybut z kluczem {0} został pominięty, ponieważ podana wartość atrybutu miała niepoprawny typ danych: otrzymano typ danych {1}, lecz oczekiwano typu {2}." },
        { EXC_NULL_NAME, "Argument nazwa miał wartość Null ; nie podano nazwy folderu lub obiektu." },
        { EXC_OBJECT_ID_NULL, "Argument identyfikator obiektu miał wartość Null." },
        { EXC_NOT_FOUND_EXCEPTION, "Nie znaleziono obiektu: być może brak dostępu lub obiekt już nie istnieje." },
        { EXC_PATHNAME_NOT_THE_SAME, "Pośrednie ścieżki poprzedniej i nowej ścieżki nie są jednakowe." },
        { EXC_NEW_NAME_IS_THE_SAME, "Nowa nazwa jest identyczna z nazwą poprzednią." },
        { LOG_OPERATION_IGNORED, "Operacja modyfikacji atrybutu z kluczem {0} została zignorowana, ponieważ operacja ta nie jest obsługiwana." },
        { LOG_ATTRIBUTE_READONLY_IGNORED, "Atrybut z kluczem {0} został pominięty, ponieważ był to atrybut tylko do odczytu." },
        { EXC_NOT_ALLOWED_ON_ROOT, "Operacja nie jest dozwolona na folderze głównym." },
        { EXC_DIRECTORY_NOT_FOUND, "Nie znaleziono folderu, w którym miało być przeprowadzone wyszukiwanie." },
        { EXC_ENTRIES_NOT_NULL, "Nie podano żadnych wpisów; nie powinny mieć wartości Null." },
        { LOG_ENTRY_IGNORED, "Wpis {0} został pominięty; nie implementuje on wpisu AclEntry albo nie podano użytkownika bądź uprawnienia." },
        { LOG_CANNOT_CHANGE_OWN_ENTRY, "Wpis {0} został pominięty; użytkownicy nie mogą zmieniać swoich własnych uprawnień." },
        { EXC_EMPTY_USER, "Argument użytkownik nie może mieć wartości Null." },
        { EXC_EMPTY_PRIVILEGE, "Argument uprawnienie nie może mieć wartości Null." },
        { EXC_TARGET_EMPTY_NOT_FOLDER, "Cel ma wartość Null lub nie jest implementacją BIStorageManagerImpl." },
        { EXC_UNSUPPORTED_COPY_MODE, "Nieobsługiwana operacja w trybie kopiowania." },
        { LOG_NO_CHILD_STATEAGENT, "Nie podano żadnego podrzędnego agenta stanu; agregacja o numerze {0} została pominięta." },
        { EXC_CIRCULAR_REFERENCE, "Cykliczne odwołanie w drzewie agregacji agenta stanu." },
        { EXC_INVALID_ASSOC_ID, "Niepoprawny identyfikator powiązania." },
        { EXC_NO_ROOT_FOLDER, "Błąd podczas inicjalizowania połączenia; nie udało się wyszukać folderu głównego." },
        { EXC_INVALID_NAME, "Nazwa obiektu nie może zawierać żadnego z następujących znaków: {0}" },
        { EXC_INVALID_SCOPE, "Zakres podany w atrybucie wyszukiwania (SearchableAttribute) jest niepoprawny.  Musi to być niepusty napis, o wartości nie-Null." },
        { EXC_INVALID_PATH, "Podana ścieżka jest niepoprawna. Ścieżki zaczynające się znakiem / nie są obsługiwane." },
    };
    
    /**
     * Utility function used to convert CODE to a string that matches the CODE
     * string in the resource bundle. Also concatenates the product code.
     * @param code resource bundle key code for the message
     * @param bundle resource bundle
     * @return the message string
     */ 
    static public String getResourceString(String code, ResourceBundle bundle)
    {
        // getString throws MissingResourceException when neither this bundle nor any parent has
        // the code. The caller's bundle, not this class, decides which language's text is used.
        String bundleText = bundle.getString(code);
        
        // Slot order must follow getFormatString: {0} is the product code, {1} is the message
        // code, and {2} is the text.
        Object[] args = new Object[3];
    	args[0] = BIStorageManagerBundle_pl.getProductCode();
    	args[1] = code;
    	args[2] = bundleText;
    	
    	// The text is only an argument here, so placeholders in it are not expanded. For example,
    	// code 14577 gives "BIB-14577 Wpis {0} został pominięty; ..." with {0} printed literally.
    	return MessageFormat.format(BIStorageManagerBundle_pl.getFormatString(), args);
    }
    
    /**
     * Utility function used to convert CODE to a string that matches the CODE
     * string in the resource file and also concatenates the product code
     * @param code resource bundle key code for the message
     * @param replaceParams array containing the replacement parameters
     * @param bundle resource bundle
     * @return the message string
     */ 
    static public String getResourceString(String code, Object[] replaceParams, ResourceBundle bundle)
    {
        String bundleText = bundle.getString(code);
        
        // The replacement arguments are applied to the bundle text before wrapping. For
        // LOG_NO_CHILD_STATEAGENT with {Integer 3}, the text becomes "...agregacja o numerze 3
        // została pominięta.". Numbers are formatted with the default locale, so 1500 may show a
        // grouping separator.
        String tmpMsg = MessageFormat.format(bundleText, replaceParams);
        
        Object[] args = new Object[3];
    	args[0] = BIStorageManagerBundle_pl.getProductCode();
    	// Passing the code as a String keeps digits such as 14583 free of locale grouping in the
    	// final prefix.
    	args[1] = code;
    	args[2] = tmpMsg;
    	
    	return MessageFormat.format(BIStorageManagerBundle_pl.getFormatString(), args);
    }
    
    static String getProductCode()
    {
    	// Fixed prefix for every message line from both overloads, independent of the locale of
    	// the passed bundle.
    	return "BIB";
    }
    
    static String getFormatString()
    {
    	// Produces "BIB-<code> <text>": the product code, a hyphen, the code, a space, then the
    	// formatted text.
    	return "{0}-{1} {2}";
    }

}
