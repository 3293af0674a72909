/*
 * Provides the Dutch wording of the storage manager's numbered messages through
 * ListResourceBundle, and formats a message code into a single prefixed line. Codes 14550 to 14589
 * live in String constants, and sMessageStrings pairs each of them once with its Dutch text;
 * getContents exposes that table to the bundle lookup. The getResourceString overloads are static
 * and take the bundle to read from as a parameter. They fetch the text for a code, optionally fill
 * its {n} placeholders from tokens, and place product code, code and text into the getFormatString
 * pattern, giving for example BIB-14571 followed by the text.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class BIStorageManagerBundle_nl extends ListResourceBundle
{
    /**
     * The standard ListResourceBundle lookup calls this to fill its key map, and the same static
     * array is returned on every call.
     */
    @Override
    public Object[][] getContents()
    {
        return sMessageStrings;
    }
    // message codes
    public static final String  EXC_EMPTY_NAME      = "14550";
    /**
     * The value of each constant is what rb.getString is keyed on and what appears after BIB- in
     * the formatted output. Since the table rows name the constants rather than the digits,
     * renumbering one keeps its row matched.
     */
    public static final String  EXC_NO_PARENTFOLDER = "14551";
    public static final String  CNSTR_NO_ACTIVE_ADAPTER = "14552";
    public static final String  CNSTR_NO_FOLDERID       = "14553";
    public static final String  EXC_NO_NEW_FOLDERID     = "14554";
    public static final String  EXC_FOLDER_NOT_FOUND    = "14555";
    public static final String  EXC_NAME_NOT_BOUND_TO_FOLDER    = "14556";
    public static final String  EXC_OBJECT_NOT_STATEAGENT   = "14557";
    public static final String  EXC_USER_VISIBLE_HAS_NO_OBJECT_ID   = "14558";
    public static final String  EXC_NO_OBJECT_TYPE_SPECIFIED        = "14559";
    public static final String  EXC_NO_UPDATEATTRIBUTES             = "14560";
    public static final String  EXC_ERROR_BUILDING_FULL_PATHNAME    = "14561";
    public static final String  LOG_EMPTY_STATEAGENT                = "14562";
    /**
     * Its text expects the attribute key as the single token for {0}, as do
     * LOG_ATTR_IGNORED_NO_VALUE, LOG_OPERATION_IGNORED and LOG_ATTRIBUTE_READONLY_IGNORED.
     */
    public static final String  LOG_ATTR_IGNORED                    = "14563";
    public static final String  EXC_OBJECT_NAME_TO_LONG             = "14564";
    public static final String  LOG_ATTR_IGNORED_NO_VALUE           = "14565";
    /**
     * Three tokens are needed for this code: {0} is the attribute key, {1} the data type received
     * and {2} the data type expected.
     */
    public static final String  LOG_ATTR_IGNORED_WRONG_DATATYPE     = "14566";
    public static final String  EXC_NULL_NAME                       = "14567";
    public static final String  EXC_OBJECT_ID_NULL                  = "14568";
    public static final String  EXC_NOT_FOUND_EXCEPTION             = "14569";
    public static final String  EXC_PATHNAME_NOT_THE_SAME           = "14570";
    public static final String  EXC_NEW_NAME_IS_THE_SAME            = "14571";
    public static final String  LOG_OPERATION_IGNORED               = "14572";
    public static final String  LOG_ATTRIBUTE_READONLY_IGNORED      = "14573";
    public static final String  EXC_NOT_ALLOWED_ON_ROOT             = "14574";
    public static final String  EXC_DIRECTORY_NOT_FOUND             = "14575";
    // AclEntry
    public static final String  EXC_ENTRIES_NOT_NULL                = "14576";
    public static final String  LOG_ENTRY_IGNORED                   = "14577";
    public static final String  LOG_CANNOT_CHANGE_OWN_ENTRY         = "14578";
    public static final String  EXC_EMPTY_USER                      = "14579";
    public static final String  EXC_EMPTY_PRIVILEGE                 = "14580";
    public static final String  EXC_TARGET_EMPTY_NOT_FOLDER         = "14581";
    public static final String  EXC_UNSUPPORTED_COPY_MODE           = "14582";
    /**
     * Its text takes the ignored aggregation number as the {0} token.
     */
    public static final String  LOG_NO_CHILD_STATEAGENT             = "14583";
    public static final String  EXC_CIRCULAR_REFERENCE              = "14584";
    public static final String  EXC_INVALID_ASSOC_ID                = "14585";
    public static final String  EXC_NO_ROOT_FOLDER                  = "14586"; 
    /**
     * EXC_INVALID_NAME shows the forbidden characters through {0}, so the caller supplies them as
     * the single token.
     */
    public static final String  EXC_INVALID_NAME                    = "14587"; 
    public static final String  EXC_INVALID_SCOPE                   = "14588";
    public static final String  EXC_INVALID_PATH                    = "14589";

    /**
     * Rows are {code, text} pairs, one per constant above. The EXC_INVALID_PATH text writes ''/''
     * because a doubled single quote becomes one literal quote when the token overload uses a text
     * as a MessageFormat pattern. Through the plain overload, the text is inserted as an argument
     * and both quotes stay.
     */
    private static final Object[][] sMessageStrings =
        {{ EXC_EMPTY_NAME, 
          "Het naamargument was leeg of NULL. Er is geen map- of objectnaam opgegeven." },
         { EXC_NO_PARENTFOLDER, "Kan de bovenliggende map niet vinden waarin de nieuwe map moet worden aangemaakt." },
         { CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl heeft geen actieve adapter." },
         { CNSTR_NO_FOLDERID, "BIStoragemanagerImpl heeft geen map-ID." },
         { EXC_NO_NEW_FOLDERID, "Geen map-ID geretourneerd." },
         { EXC_FOLDER_NOT_FOUND, "Geen map gevonden." },
         { EXC_NAME_NOT_BOUND_TO_FOLDER, "De naam is niet gekoppeld aan de map." },
         { EXC_OBJECT_NOT_STATEAGENT, "Object was geen StateAgent." },
         { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Een van de aggregatie StateAgent-objecten was een benoemd object maar heeft geen object-ID." },
         { EXC_NO_OBJECT_TYPE_SPECIFIED, "Voor de StateAgent of een van de aggregatie StateAgent-objecten is geen OBJECT_TYPE opgegeven." },
         { EXC_NO_UPDATEATTRIBUTES, "Er zijn geen StorageManager-attributen bijgewerkt." },
         { EXC_ERROR_BUILDING_FULL_PATHNAME, "Fout bij het samenstellen van de volledige padnaam voor een map." },
         { LOG_EMPTY_STATEAGENT, "Kon attributen niet samenvoegen omdat de StateAgent NULL is." },
         { LOG_ATTR_IGNORED, "Attribuut met sleutel {0} is genegeerd, omdat de attribuutsleutel ongeldig is." },
         { EXC_OBJECT_NAME_TO_LONG, "De objectnaam is te lang." },       
         { LOG_ATTR_IGNORED_NO_VALUE, "Attribuut met sleutel {0} is genegeerd, omdat deze geen attribuutwaarde bevat." },       
         { LOG_ATTR_IGNORED_WRONG_DATATYPE, "Attribuut met sleutel {0} is genegeerd, omdat het gegevenstype van de opgegeven attribuutwaarde niet het juiste gegevenstype is. Gegevenstype {1} is ontvangen, maar gegevenstype {2} werd verwacht." },
         { EXC_NULL_NAME, "Naamargument is NULL. Er is geen map- of objectnaam opgegeven." },
         { EXC_OBJECT_ID_NULL, "Argument van object-ID is NULL." },
         { EXC_NOT_FOUND_EXCEPTION, "Object is niet gevonden. Misschien geen toegang of het object bestaat niet meer." },
         { EXC_PATHNAME_NOT_THE_SAME, "De tussenliggende padnamen van de vorige en nieuwe namen komen niet met elkaar overeen." },
         { EXC_NEW_NAME_IS_THE_SAME, "De nieuwe naam en de vorige naam zijn gelijk aan elkaar." },
         { LOG_OPERATION_IGNORED, "Het wijzigen van attribuut met sleutel {0} is genegeerd, omdat deze bewerking niet wordt ondersteund." },
         { LOG_ATTRIBUTE_READONLY_IGNORED, "Attribuut met sleutel {0} is genegeerd, omdat het een alleen-lezen attribuut is." },
         { EXC_NOT_ALLOWED_ON_ROOT, "De bewerking mag niet worden uitgevoerd op de startmap." },      
         { EXC_DIRECTORY_NOT_FOUND, "De map waarop is gezocht, is niet gevonden." },
         { EXC_ENTRIES_NOT_NULL, "Er zijn geen ingangen opgegeven. Dit mag niet NULL zijn." },
         { LOG_ENTRY_IGNORED, "Ingang {0} is genegeerd. AclEntry is niet geïmplementeerd of er is geen gebruikersrecht opgegeven." },
         { LOG_CANNOT_CHANGE_OWN_ENTRY, "Ingang {0} is genegeerd. Gebruikers kunnen hun eigen rechten niet wijzigen." },
         { EXC_EMPTY_USER, "Gebruikersargument mag niet NULL zijn." },
         { EXC_EMPTY_PRIVILEGE, "Toegangsrechtargument mag niet NULL zijn." }, 
         { EXC_TARGET_EMPTY_NOT_FOLDER, "Doel is NULL of geen BIStorageManagerImpl." },
         { EXC_UNSUPPORTED_COPY_MODE, "Niet-ondersteunde bewerking voor de kopieermodus." },
         { LOG_NO_CHILD_STATEAGENT, "Geen onderliggende StateAgent opgegeven. Het aggregatiegetal {0} is genegeerd." },
         { EXC_CIRCULAR_REFERENCE, "Kringverwijzing in de StateAgent-aggregatiestructuur." },
         { EXC_INVALID_ASSOC_ID, "Ongeldige associatie-ID." },
         { EXC_NO_ROOT_FOLDER, "Fout bij het initialiseren van de verbinding. Kon de startmap niet ontvangen." },
         { EXC_INVALID_NAME, "De naam van het object mag niet de volgende tekens bevatten: {0}" },
         { EXC_INVALID_SCOPE, "Het bereik dat in SearchableAttribute is opgegeven, is niet geldig. Het moet een niet-NULL, niet-lege string zijn." },
         { EXC_INVALID_PATH, "De opgegeven padnaam is ongeldig. Padnamen die beginnen met ''/'' worden niet ondersteund." },
        };

    /**
     * Returns a resource String for the Message Code without any substitution
     * parameters. Optionally, the messages for the provided code could have
     * substitution parameters. In this case, this signature would not be used.
     * @param msgCode Message Code
     * @return The corresponding message for the Message Code.
     */

    public static String getResourceString(String msgCode, ResourceBundle rb)
    {
        // The three values fill {0}, {1} and {2} of the pattern in that order: BIB, the code, then
        // the text.
        String msgFormatStr = getFormatString();
        // A code missing from rb makes getString throw MissingResourceException, so the code must
        // be present in the supplied bundle, which need not be this class.
        Object[] elements = {getProductCode(),
                             msgCode,
                             rb.getString(msgCode)};
        // The text is an argument, not part of the pattern, so any {n} in it is printed literally.
        // EXC_NEW_NAME_IS_THE_SAME comes out as BIB-14571, a space, and the Dutch sentence.
        return MessageFormat.format(msgFormatStr, elements);
    }

    /**
     * Returns a formatted String for the Message Code. The resulting message
     * follows the following format: (Product Prefix) + (Message Code) +
     * (Message).
     * @param msgCode Message Code
     * @param msgTokens substitution parameters for the message.
     * @return The corresponding message for the Message Code with replacements.
     */

    public static String getResourceString(String msgCode, 
                                           Object[] msgTokens, 
                                           ResourceBundle rb)
    {
        // Filling happens first, with the text as the pattern: for LOG_ENTRY_IGNORED with tokens
        // {"e1"}, e1 replaces {0} in the Dutch sentence.
        String message =  MessageFormat.format(rb.getString(msgCode), msgTokens);
        // The prefix pattern is applied to the already filled text, so the example becomes
        // BIB-14577 followed by the completed sentence.
        String msgFormatStr = getFormatString();
        Object[] elements = {getProductCode(),
                             msgCode,
                             message};        
        return MessageFormat.format(msgFormatStr, elements);
    }

    /**
     * Returns the product code for this Resources file
     * @return Resources file specific product code.
     */

    static String getProductCode()
    {
        // make this bundle file specific.
        return "BIB";
    }

    /**
     * Returns the format string used to format the messages final String.
     * @return format string used to format the messages final String. 
     */

    static String getFormatString()
    {
        // Both overloads rely on this layout: index 0 for the product code, 1 for the message code
        // and 2 for the message text, joined by a hyphen and one space.
        return "{0}-{1} {2}";
    }

}
