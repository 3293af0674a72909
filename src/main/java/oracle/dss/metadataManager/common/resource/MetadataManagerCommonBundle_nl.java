/*
 * Supplies the Dutch text of the metadata manager's error messages as a ListResourceBundle.
 * ResourceBundle lookup calls getContents, which returns a static table that pairs each numeric
 * string key with its message. The keys run from 10300 to 10315 and must keep the same values as
 * in the other locale bundles, so that one key finds its translation in every language. The
 * messages for 10302, 10305, 10306 and 10314 contain a {0} placeholder for an object name.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

/**
 * This is Dutch resource bundle
 * 
 * 
 */
public class MetadataManagerCommonBundle_nl extends ListResourceBundle
{
    /**
     * ListResourceBundle reads this array the first time a key is looked up and builds its lookup
     * table from it.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static array itself; each row is a {key, message} pair with the
        // String key first, as ListResourceBundle requires.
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
     * This is the last key. A new message needs both a constant here and a matching row below;
     * otherwise getString throws MissingResourceException unless a parent bundle holds that key.
     */
    public static final String EXC_INVALID_FOLDER = "10315";
    
    // error messages
    private static final Object[][] sMessageStrings = {
        { EXC_BIND_CONTEXT, "Kon niet binden met een context.", },
        { EXC_INVALID_ATTRS, "Het opgegeven attribuut is niet geldig.", },
        { EXC_INVALID_NAME, "De naam {0} is ongeldig. De naam mag geen lege string zijn.", },
        { EXC_INVALID_OBJ, "Er is een ongeldig object opgegeven.", },
        { EXC_INVALID_SEARCH_CONTROL, "Er is een ongeldige zoekbesturing opgegeven.", },
        { EXC_NAME_ALREADY_BOUND, "Het object met de naam {0} bestaat reeds.", },
        { EXC_NAME_NOT_FOUND, "Het object met de naam {0} kon niet worden gevonden.", },
        { EXC_NO_PERMISSION, "De gebruiker heeft onvoldoende rechten om de bewerking te kunnen uitvoeren.", },
        { EXC_NOT_CONTEXT, "Het object is geen geldige context." },
        { EXC_OP_NO_SUPPORT, "Deze bewerking wordt momenteel niet ondersteund.", },
        { EXC_UNKNOWN, "Onbekende uitzondering opgetreden.", },
        { EXC_ATTR_MOD, "Er heeft zich een fout voorgedaan tijdens het toevoegen, verwijderen of wijzigen van attributen.", },
        { EXC_NOT_AW_OBJ, "De naam van het analytische-werkruimteobject kan niet worden opgehaald, omdat het object geen analytische-werkruimteobject is.", },
        { EXC_CIRCULAR_REF, "Kringverwijzing gevonden", },
        { EXC_OLAP_NAME_ALREADY_BOUND, "Er bestaat al een Oracle OLAP-alleen-lezen-object met de naam {0}. Dit kan niet worden overschreven. Kies een andere naam.", },
        { EXC_INVALID_FOLDER, "Ongeldig pad naar map." },
    };
}
