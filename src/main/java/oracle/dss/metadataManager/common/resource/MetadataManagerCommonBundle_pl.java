/*
 * Supplies the Polish text of the metadata manager's error messages as a ListResourceBundle.
 * ResourceBundle lookup reaches the text through getContents, which returns a static array of key
 * and message pairs. The keys 10300 to 10315 match the values in the other locale bundles, so
 * callers use one key for every language. The messages for keys 10302, 10305, 10306 and 10314
 * include a {0} placeholder for the object name.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

/**
 * This is Polish resource bundle
 * 
 * 
 */
public class MetadataManagerCommonBundle_pl extends ListResourceBundle
{
    /**
     * ListResourceBundle invokes this when a key is first requested and builds its lookup map from
     * the returned rows.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the static array unchanged; each inner array places the String key before its
        // Polish message, the layout ListResourceBundle expects.
        return sMessageStrings; 
    }
    
    // keys
    public static final String EXC_BIND_CONTEXT = "10300";
    public static final String EXC_INVALID_ATTRS = "10301";
    public static final String EXC_INVALID_NAME = "10302";
    public static final String EXC_INVALID_OBJ = "10303";
    public static final String EXC_INVALID_SEARCH_CONTROL = "10304";
    public static final String EXC_NAME_ALREADY_BOUND = "10305";
    public static final String EXC_NAME_NOT_FOUND = "10306";
    public static final String EXC_NO_PERMISSION = "10307";
    public static final String EXC_NOT_CONTEXT = "10308";
    public static final String EXC_OP_NO_SUPPORT = "10309";
    public static final String EXC_UNKNOWN = "10310";
    public static final String EXC_ATTR_MOD = "10311";
    public static final String EXC_NOT_AW_OBJ = "10312";
    public static final String EXC_CIRCULAR_REF = "10313";
    public static final String EXC_OLAP_NAME_ALREADY_BOUND = "10314";
    /**
     * This is the final key. Adding a message means adding both a constant and a row; a key with
     * no row makes getString throw MissingResourceException unless a parent bundle defines it.
     */
    public static final String EXC_INVALID_FOLDER = "10315";
    
    // error messages
    private static final Object[][] sMessageStrings = {
        { EXC_BIND_CONTEXT, "Nie udało się związać kontekstu.", },
        { EXC_INVALID_ATTRS, "Podany atrybut był niepoprawny.", },
        { EXC_INVALID_NAME, "Nazwa {0} była niepoprawna; nazwa nie może być napisem pustym.", },
        { EXC_INVALID_OBJ, "Podano niepoprawny obiekt.", },
        { EXC_INVALID_SEARCH_CONTROL, "Podano niepoprawny formant wyszukiwania.", },
        { EXC_NAME_ALREADY_BOUND, "Obiekt o nazwie {0} już istnieje.", },
        { EXC_NAME_NOT_FOUND, "Nie udało się znaleźć obiektu o nazwie {0}.", },
        { EXC_NO_PERMISSION, "Użytkownik miał niewystarczające uprawnienia, aby wykonać tę operację.", },
        { EXC_NOT_CONTEXT, "Obiekt nie miał poprawnego kontekstu." },
        { EXC_OP_NO_SUPPORT, "Ta operacja obecnie nie jest obsługiwana.", },
        { EXC_UNKNOWN, "Wystąpił nieznany wyjątek.", },
        { EXC_ATTR_MOD, "Wystąpił błąd podczas dodawania, usuwania lub modyfikowania atrybutów.", },
        { EXC_NOT_AW_OBJ, "Nie można wyszukać nazwy obiektu analitycznego obszaru roboczego, ponieważ obiekt nie reprezentuje obiektu analitycznego obszaru roboczego.", },
        { EXC_CIRCULAR_REF, "Wykryto cykliczne odwołanie.", },
        { EXC_OLAP_NAME_ALREADY_BOUND, "Obiekt Oracle OLAP tylko do odczytu, o nazwie {0}, już istnieje i nie można go zastąpić. Proszę podać inną nazwę.", },
        { EXC_INVALID_FOLDER, "Niepoprawna ścieżka folderu." },
    };
}
