/*
 * Supplies Norwegian texts for the BI storage manager's numbered messages and formats them with a
 * product prefix. Each message code is a numeric string constant that is the key into the
 * two-column table returned by getContents, which ListResourceBundle reads when a lookup is made.
 * The static getResourceString overloads fetch the text for a code from whichever bundle the
 * caller passes and can fill its placeholders. They then wrap the result with getProductCode and
 * getFormatString into one line, such as "BIB-14555 Mappen ble ikke funnet.".
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Norwegian message catalog for the BI storage manager.
 *
 */
public class BIStorageManagerBundle_no extends ListResourceBundle {
    /**
     * Keys are compile-time String constants, so the Java compiler copies their values into any
     * caller that references them. Changing a code means recompiling those callers, and each value
     * must stay paired with its text in sMessageStrings.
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
     * The text for this code has three placeholders, {0} to {2}, so it needs a three-element
     * replaceParams array. With fewer elements, MessageFormat prints the missing ones as literal
     * {1} or {2}.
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

    public static final String EXC_INVALID_NAME = "14587";

    public static final String EXC_INVALID_SCOPE = "14588";

    public static final String EXC_INVALID_PATH = "14589";

    public BIStorageManagerBundle_no() {
        super();
    }

    /**
     * Returns the shared static table itself. ListResourceBundle loads it into its lookup map on
     * first use, keyed by the first element of each row.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * Each row pairs a code constant with its Norwegian text. Texts with {n} placeholders are
     * meant for the replaceParams overload, because the other overload inserts the text verbatim.
     */
    private static final Object[][] sMessageStrings =
    {
        { EXC_EMPTY_NAME, "Navneargumenter var NULL eller tomt. Det var ikke angitt noe mappe- eller objektnavn." },
        { EXC_NO_PARENTFOLDER, "Finner ikke den overordnede mappen der den nye mappen skal opprettes." },
        { CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl har ikke en aktiv adapter." },
        { CNSTR_NO_FOLDERID, "BIStoragemanagerImpl har ikke en mappe-ID." },
        { EXC_NO_NEW_FOLDERID, "Ingen mappe-ID ble returnert." },
        { EXC_FOLDER_NOT_FOUND, "Mappen ble ikke funnet." },
        { EXC_NAME_NOT_BOUND_TO_FOLDER, "Navnet er ikke bundet til mappen." },
        { EXC_OBJECT_NOT_STATEAGENT, "Objektet var ikke en StateAgent." },
        { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Ett av de samlede StateAgent-objektene var et navngitt objekt, men det har ikke en objekt-ID." },
        { EXC_NO_OBJECT_TYPE_SPECIFIED, "StateAgent eller ett av de tilhørende samlede StateAgent-objektene har ikke en angitt OBJECT_TYPE." },
        { EXC_NO_UPDATEATTRIBUTES, "Ingen StorageManager-attributter er oppdatert." },
        { EXC_ERROR_BUILDING_FULL_PATHNAME, "Feil ved bygging av fullstendig banenavn for en mappe." },
        { LOG_EMPTY_STATEAGENT, "Kunne ikke slå sammen attributter fordi StateAgent var NULL." },
        { LOG_ATTR_IGNORED, "Attributtet med nøkkelen {0} ble ignorert fordi attributtnøkkelen var ugyldig." },
        { EXC_OBJECT_NAME_TO_LONG, "Objektnavnet var for langt." },
        { LOG_ATTR_IGNORED_NO_VALUE, "Et attributt med nøkkelen {0} ble ignorert, fordi det inneholder ikke en attributtverdi." },
        { LOG_ATTR_IGNORED_WRONG_DATATYPE, "Attributtet med nøkkelen {0} ble ignorert fordi den angitte attributtverdien har feil datatype: mottok datatypen {1}, men forventet datatypen {2}." },
        { EXC_NULL_NAME, "Navneargumentet var NULL. Det var ikke angitt noe mappe- eller objektnavn." },
        { EXC_OBJECT_ID_NULL, "Objekt-ID-argumentet var NULL." },
        { EXC_NOT_FOUND_EXCEPTION, "Objektet ble ikke funnet. Kanskje ingen tilgang eller objektet finnes ikke lenger." },
        { EXC_PATHNAME_NOT_THE_SAME, "De mellomliggende banenavnene for de forrige og de nye navnene samsvarer ikke." },
        { EXC_NEW_NAME_IS_THE_SAME, "Det nye navnet er det samme som det forrige navnet." },
        { LOG_OPERATION_IGNORED, "Endringsoperasjonen for attributtet med nøkkelen {0} ble ignorert fordi operasjonen var ikke støttet." },
        { LOG_ATTRIBUTE_READONLY_IGNORED, "Attributtet med nøkkelen {0} ble ignorert fordi det var et skrivebeskyttet attributt." },
        { EXC_NOT_ALLOWED_ON_ROOT, "Operasjonen er ikke tillatt på rotmappen." },
        { EXC_DIRECTORY_NOT_FOUND, "Mappen der søket skal utføres, ble ikke funnet." },
        { EXC_ENTRIES_NOT_NULL, "Ingen oppføringer er angitt. Kan ikke være NULL." },
        { LOG_ENTRY_IGNORED, "Oppføringen {0} ble ignorert. Den implementerer ikke AclEntry eller ingen privilegier var angitt." },
        { LOG_CANNOT_CHANGE_OWN_ENTRY, "Oppføringen {0} ble ignorert. Brukere kan ikke endre sine egne privilegier." },
        { EXC_EMPTY_USER, "Brukerargumentet kan ikke være NULL." },
        { EXC_EMPTY_PRIVILEGE, "Privilegieargumentet kan ikke være NULL." },
        { EXC_TARGET_EMPTY_NOT_FOLDER, "Målet er NULL eller ikke en BIStorageManagerImpl." },
        { EXC_UNSUPPORTED_COPY_MODE, "Ikke støttet operasjon i kopieringsmodus." },
        { LOG_NO_CHILD_STATEAGENT, "Ingen underordnet StateAgent var angitt. Mengde nummer {0} ble ignorert." },
        { EXC_CIRCULAR_REFERENCE, "Sirkelreferanse i mengdetreet for StateAgent." },
        { EXC_INVALID_ASSOC_ID, "Ugyldig tilknytnings-ID." },
        { EXC_NO_ROOT_FOLDER, "Feil ved initialisering av tilkoblingen. Kunne ikke hente rotmappen." },
        { EXC_INVALID_NAME, "Navnet på objektet kan ikke inneholde noen av følgende tegn: {0}" },
        { EXC_INVALID_SCOPE, "Omfanget som er angitt i SearchableAttribute er ikke gyldig. Det må være en ikke-null og ikke-tom streng." },
        { EXC_INVALID_PATH, "Det angitte banenavnet er ikke gyldig. Banenavn som begynner med /, støttes ikke." },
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
        // getString searches the passed bundle and its parents and throws MissingResourceException
        // when no entry has this code, so an unknown code fails here instead of producing an empty
        // message.
        String bundleText = bundle.getString(code);
        
        // The three slots match {0}, {1} and {2} of getFormatString: product code, message code,
        // then text.
        Object[] args = new Object[3];
    	args[0] = BIStorageManagerBundle_no.getProductCode();
    	args[1] = code;
    	args[2] = bundleText;
    	
    	// The bundle text is passed as an argument, not as the pattern, so any {0} inside it is
    	// printed literally. For example, code 14556 gives "BIB-14556 Navnet er ikke bundet til
    	// mappen.".
    	return MessageFormat.format(BIStorageManagerBundle_no.getFormatString(), args);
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
        
        // Placeholders are filled first, and the finished text goes into slot {2}. For
        // LOG_ATTR_IGNORED with replaceParams {"color"}, the wrapped result is "BIB-14563
        // Attributtet med nøkkelen color ble ignorert fordi attributtnøkkelen var ugyldig.".
        // Number arguments are formatted for the default locale, so an Integer 1200 can show a
        // grouping separator.
        String tmpMsg = MessageFormat.format(bundleText, replaceParams);
        
        Object[] args = new Object[3];
    	args[0] = BIStorageManagerBundle_no.getProductCode();
    	// The code stays a String, so its five digits are printed unchanged, whereas a Number in
    	// this slot would get locale grouping such as 14,550.
    	args[1] = code;
    	args[2] = tmpMsg;
    	
    	return MessageFormat.format(BIStorageManagerBundle_no.getFormatString(), args);
    }
    
    static String getProductCode()
    {
    	// Prefix for both getResourceString overloads. It is returned directly rather than read
    	// from a bundle, so it is the same in every locale.
    	return "BIB";
    }
    
    static String getFormatString()
    {
    	// Pattern for both overloads: the product code, a hyphen, the message code, a space, then
    	// the message text.
    	return "{0}-{1} {2}";
    }
}
