/*
 * Supplies Italian text for the BI storage manager's numbered messages and builds prefixed message
 * strings from them. The code constants serve as keys, sMessageStrings pairs each key with its
 * text, and getContents exposes that table to ListResourceBundle for lookup. The two static
 * getResourceString overloads take whichever ResourceBundle the caller passes, read the text for a
 * code, fill any placeholders, and prepend product code and message code. Every field is static,
 * so callers can format without holding an instance of this class.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _hu suffix on a ListResourceBundle subclass lets ResourceBundle.getBundle pick this class
 * for Hungarian locales. Its keys must stay identical to those of the other locale classes, such
 * as the Italian one, so that each code resolves to the same message in every language.
 */
public class BIStorageManagerBundle_hu extends ListResourceBundle
{

    /**
     * The 40 keys are decimal strings running without gaps from 14550 to 14589. The same string is
     * both the bundle key and the number shown in the formatted prefix, so changing a value also
     * changes the message number users see.
     */
    public static final String EXC_EMPTY_NAME = "14550";
    public static final String EXC_NO_PARENTFOLDER = "14551";
    public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
    public static final String CNSTR_NO_FOLDERID = "14553";
    public static final String EXC_NO_NEW_FOLDERID = "14554";
    public static final String EXC_FOLDER_NOT_FOUND = "14555";
    public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
    public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
    public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
    public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
    public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
    public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
    public static final String LOG_EMPTY_STATEAGENT = "14562";
    public static final String LOG_ATTR_IGNORED = "14563";
    public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
    public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
    public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
    public static final String EXC_NULL_NAME = "14567";
    public static final String EXC_OBJECT_ID_NULL = "14568";
    public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
    public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
    public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
    public static final String LOG_OPERATION_IGNORED = "14572";
    public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
    public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
    public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
    public static final String EXC_ENTRIES_NOT_NULL =  "14576";
    public static final String LOG_ENTRY_IGNORED =  "14577";
    public static final String LOG_CANNOT_CHANGE_OWN_ENTRY =  "14578";
    public static final String EXC_EMPTY_USER =  "14579";
    public static final String EXC_EMPTY_PRIVILEGE =  "14580";
    public static final String EXC_TARGET_EMPTY_NOT_FOLDER =  "14581";
    public static final String EXC_UNSUPPORTED_COPY_MODE =  "14582";
    public static final String LOG_NO_CHILD_STATEAGENT =  "14583";
    public static final String EXC_CIRCULAR_REFERENCE =  "14584";
    public static final String EXC_INVALID_ASSOC_ID =  "14585";
    public static final String EXC_NO_ROOT_FOLDER =  "14586";
    public static final String EXC_INVALID_NAME =  "14587";
    public static final String EXC_INVALID_SCOPE =  "14588";
    public static final String EXC_INVALID_PATH =  "14589";

    /**
     * Supplies the first part of every prefix; with code 14555 the prefix reads BIB-14555.
     */
    static String getProductCode()
    { return "BIB"; }

    /**
     * Returns the shared static array itself. ListResourceBundle reads it to build its lookup map,
     * so a row with a null key or null text would make that lookup fail.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

    /**
     * Pattern placing the product code, the message code and the message text in that order, as in
     * BIB-14550 followed by a space and the text.
     */
    static String getFormatString()
    { return "{0}-{1} {2}"; }

	/**
	 * Reads the text for the code from the supplied bundle, which need not be this class. The text
	 * goes in as an argument rather than as a pattern, so quotes or braces in it are copied
	 * verbatim. For EXC_FOLDER_NOT_FOUND with this bundle the result is "BIB-14555 A mappa nem
	 * található.". A code with no entry makes getString throw MissingResourceException.
	 */
	public static String getResourceString(String code, ResourceBundle sMessages)
	{
		return MessageFormat.format(getFormatString(), 
                new Object[] { getProductCode(), code, sMessages.getString(code)});
	}

	/**
	 * Formats in two stages. The stored text is first used as a MessageFormat pattern and filled
	 * from args, and only that result is wrapped in the prefix. MessageFormat leaves a placeholder
	 * whose index is beyond args.length as literal text, such as {2}.
	 */
	public static String getResourceString(String code, Object args[], ResourceBundle sMessages)
	{
		// Example: LOG_ATTR_IGNORED_WRONG_DATATYPE with args "k", "String" and "Integer" fills
		// {0}, {1} and {2}, giving a sentence that names key k, received type String and expected
		// type Integer.
		String message = MessageFormat.format(sMessages.getString(code), args);
		// The filled sentence becomes {2} of the prefix pattern, giving for instance "BIB-14566
		// A(z) k kulcsú attribútum ...".
		return MessageFormat.format(getFormatString(), 
                new Object[] { getProductCode(), code, message});
	}

    /**
     * Row order does not matter for lookup. Rows whose text holds {n} placeholders are meant for
     * the args overload, where MessageFormat parses them. None of those texts contains an
     * apostrophe, so nothing in them is taken as a quoted section.
     */
    private static final Object sMessageStrings[][] = {
		{EXC_EMPTY_NAME, "A n\u00E9vargumentum null vagy \u00FCres; nincs megadva mappa- vagy objektumn\u00E9v."},
		{EXC_NO_PARENTFOLDER, "Az \u00FAj mapp\u00E1t befogad\u00F3 sz\u00FCl\u0151mappa nem tal\u00E1lhat\u00F3."},
		{CNSTR_NO_ACTIVE_ADAPTER, "A BIStoragemanagerImpl-hez nincs akt\u00EDv csatol\u00F3."},
		{CNSTR_NO_FOLDERID, "A BIStoragemanagerImpl-hez nincs mappaazonos\u00EDt\u00F3."},
		{EXC_NO_NEW_FOLDERID, "Nincs visszaadott mappaazonos\u00EDt\u00F3."},
		{EXC_FOLDER_NOT_FOUND, "A mappa nem tal\u00E1lhat\u00F3."},
		{EXC_NAME_NOT_BOUND_TO_FOLDER, "A n\u00E9v nincs a mapp\u00E1hoz k\u00F6tve."},
		{EXC_OBJECT_NOT_STATEAGENT, "Az objektum nem StateAgent volt."},
		{EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Az egyik \u00F6sszes\u00EDtett StateAgent objektum elnevezett objektum, de nincs objektumazonos\u00EDt\u00F3ja."},
		{EXC_NO_OBJECT_TYPE_SPECIFIED, "A StateAgenthez vagy valamelyik \u00F6sszes\u00EDtett StateAgent objektum\u00E1hoz hi\u00E1nyzik az OBJECT_TYPE \u00E9rt\u00E9ke."},
		{EXC_NO_UPDATEATTRIBUTES, "Nincsenek m\u00F3dos\u00EDtott StorageManager attrib\u00FAtumok."},
		{EXC_ERROR_BUILDING_FULL_PATHNAME, "Hiba a mappa teljes el\u00E9r\u00E9si \u00FAtj\u00E1nak k\u00E9pz\u00E9se k\u00F6zben."},
		{LOG_EMPTY_STATEAGENT, "Nem siker\u00FClt az attrib\u00FAtumok egyes\u00EDt\u00E9se, mert a StateAgent null \u00E9rt\u00E9k\u0171 volt."},
		{LOG_ATTR_IGNORED, "A(z) {0} kulcs\u00FA attrib\u00FAtum figyelmen k\u00EDv\u00FCl hagyva, mert az Attrib\u00FAtum kulcs \u00E9rv\u00E9nytelen volt."},
		{EXC_OBJECT_NAME_TO_LONG, "T\u00FAl hossz\u00FA az objektumn\u00E9v."},
		{LOG_ATTR_IGNORED_NO_VALUE, "A(z) {0} kulcs\u00FA attrib\u00FAtum figyelmen k\u00EDv\u00FCl hagyva, mert nincs attrib\u00FAtum\u00E9rt\u00E9ke."},
		{LOG_ATTR_IGNORED_WRONG_DATATYPE, "A(z) {0} kulcs\u00FA attrib\u00FAtum figyelmen k\u00EDv\u00FCl hagyva, mert a megadott attrib\u00FAtum\u00E9rt\u00E9knek rossz az adatt\u00EDpusa: kapott adatt\u00EDpus {1}, m\u00EDg a v\u00E1rt adatt\u00EDpus {2}."},
		{EXC_NULL_NAME, "A n\u00E9vargumentum null; nincs megadva mappa- vagy objektumn\u00E9v."},
		{EXC_OBJECT_ID_NULL, "Az objektumazonos\u00EDt\u00F3 argumentum null."},
		{EXC_NOT_FOUND_EXCEPTION, "Az objektum nem tal\u00E1lhat\u00F3: lehet, hogy nem hozz\u00E1f\u00E9rhet\u0151, vagy m\u00E1r nem l\u00E9tezik."},
		{EXC_PATHNAME_NOT_THE_SAME, "Az el\u0151z\u0151 \u00E9s az \u00FAj nevek k\u00F6zbens\u0151 el\u00E9r\u00E9si \u00FAtjai nem egyeznek meg."},
		{EXC_NEW_NAME_IS_THE_SAME, "Az \u00FAj n\u00E9v megegyezik az el\u0151z\u0151vel."},
		{LOG_OPERATION_IGNORED, "A {0} kulccsal t\u00F6rt\u00E9n\u0151 attrib\u00FAtum-m\u00F3dos\u00EDt\u00F3 m\u0171velet figyelmen k\u00EDv\u00FCl hagyva, mert a m\u0171velet nem t\u00E1mogatott."},
		{LOG_ATTRIBUTE_READONLY_IGNORED, "A {0} kulcs\u00FA attrib\u00FAtum figyelmen k\u00EDv\u00FCl hagyva, mert csak olvashat\u00F3 attrib\u00FAtum volt."},
		{EXC_NOT_ALLOWED_ON_ROOT, "A m\u0171velet a gy\u00F6k\u00E9rmapp\u00E1ra nem enged\u00E9lyezett."},
		{EXC_DIRECTORY_NOT_FOUND, "A keres\u00E9si mappa nem tal\u00E1lhat\u00F3."},
		{EXC_ENTRIES_NOT_NULL, "Nincs megadva adat, nem lehet null."},
		{LOG_ENTRY_IGNORED, "A {0} bejegyz\u00E9s figyelmen k\u00EDv\u00FCl hagyva: nem az AclEntry implement\u00E1ci\u00F3ja, illetve nem ker\u00FClt megad\u00E1sra felhaszn\u00E1l\u00F3 vagy jogosults\u00E1g."},
		{LOG_CANNOT_CHANGE_OWN_ENTRY, "A {0} bejegyz\u00E9s figyelmen k\u00EDv\u00FCl hagyva; a felhaszn\u00E1l\u00F3k nem m\u00F3dos\u00EDthatj\u00E1k a saj\u00E1t jogosults\u00E1gaikat."},
		{EXC_EMPTY_USER, "A felhaszn\u00E1l\u00F3i argumentum nem lehet null."},
		{EXC_EMPTY_PRIVILEGE, "A jogosults\u00E1gi argumentum nem lehet null."},
		{EXC_TARGET_EMPTY_NOT_FOLDER, "A c\u00E9l null vagy nem BIStorageManagerImpl."},
		{EXC_UNSUPPORTED_COPY_MODE, "Nem t\u00E1mogatott m\u00E1sol\u00E1sim\u00F3d-m\u0171velet"},
		{LOG_NO_CHILD_STATEAGENT, "Nem ker\u00FClt megad\u00E1sra gyermek-StateAgent; a(z) {0} \u00F6sszes\u00EDtett sz\u00E1m figyelmen k\u00EDv\u00FCl hagyva."},
		{EXC_CIRCULAR_REFERENCE, "K\u00F6rk\u00F6r\u00F6s hivatkoz\u00E1s a StateAgent \u00F6sszes\u00EDtett f\u00E1j\u00E1ban."},
		{EXC_INVALID_ASSOC_ID, "\u00C9rv\u00E9nytelen t\u00E1rs\u00EDt\u00E1si azonos\u00EDt\u00F3"},
		{EXC_NO_ROOT_FOLDER, "Hiba a kapcsolat inicializ\u00E1l\u00E1sa k\u00F6zben; a gy\u00F6k\u00E9rmappa nem volt meghat\u00E1rozhat\u00F3."},
		{EXC_INVALID_NAME, "Az objektum neve a k\u00F6vetkez\u0151 karakterek egyik\u00E9t sem tartalmazhatja: {0}"},
		{EXC_INVALID_SCOPE, "A SearchableAttribute v\u00E1ltoz\u00F3ban megadott hat\u00E1sk\u00F6r \u00E9rv\u00E9nytelen. Nem lehet null, azaz \u00FCres karakterl\u00E1nc."},
		{EXC_INVALID_PATH, "A megadott el\u00E9r\u00E9si \u00FAtvonal nem \u00E9rv\u00E9nyes. A rendszer nem t\u00E1mogatja a '/' jellel kezd\u0151d\u0151 el\u00E9r\u00E9si\u00FAt-neveket."}
    };
}
