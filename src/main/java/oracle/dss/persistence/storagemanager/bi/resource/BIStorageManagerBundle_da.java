/*
 * Provides Danish texts for the storage manager's message IDs 14550 to 14589 as a
 * ListResourceBundle, and static helpers that format an ID into a prefixed line. The string
 * constants are the keys, sMessageStrings maps each of them to a text, and getContents exposes
 * that map so ResourceBundle.getString can resolve keys. getResourceString reads the text from a
 * caller-supplied bundle, substitutes arguments when given, and renders "BIB-<id> <text>", for
 * example "BIB-14555 Mappe ikke fundet.".
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/** 
 *  <p>This resource file holds message resources in ListResourceBundle.
 *  All fields in this file represents message IDs and only constants
 *  can be added to the file.</p>
 *   
 *  <p>The message IDs in the resource bundle start at 14550.</p>
 *
 */
public class BIStorageManagerBundle_da extends ListResourceBundle 
{
	
    /** Exceptions */
    public static final String EXC_EMPTY_NAME = "14550";
    /**
     * Keys are numeric strings with no gaps. Adding one means choosing an unused number and adding
     * its row to sMessageStrings; otherwise getString on it falls back to parent bundles and then
     * throws MissingResourceException.
     */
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
	

    /** Logging messages */
    public static final String LOG_EMPTY_STATEAGENT = "14562";
	/**
	 * The text contains {0} for the rejected attribute key, which only the args overload of
	 * getResourceString fills in.
	 */
	public static final String LOG_ATTR_IGNORED = "14563";
	
    /** Exception */
	public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
	
	/** Logging messages */
	public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
	/**
	 * Three placeholders here: {0} is the attribute key, {1} the data type received and {2} the
	 * type expected. An args array shorter than three leaves the unfilled placeholders printed
	 * literally.
	 */
	public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
	
    /** Exception */
    public static final String EXC_NULL_NAME = "14567";
	public static final String EXC_OBJECT_ID_NULL = "14568";
	public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
	public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
	public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
	

	/** Logging messages */
	public static final String LOG_OPERATION_IGNORED = "14572";
	/**
	 * Takes the attribute key as args[0], like the other attribute log messages.
	 */
	public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
	
    /** Exception */
    public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
	public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
	public static final String EXC_ENTRIES_NOT_NULL = "14576";
	

	/** Logging messages */
	public static final String LOG_ENTRY_IGNORED = "14577";
	/**
	 * {0} is the ignored entry, as in LOG_ENTRY_IGNORED; both need the args overload.
	 */
	public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
	

	/** Exception */	
	public static final String EXC_EMPTY_USER = "14579";
	public static final String EXC_EMPTY_PRIVILEGE = "14580";
	public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
	public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
	
	/** Logging messages */
    public static final String LOG_NO_CHILD_STATEAGENT = "14583";
	
    /** Exception */
	public static final String EXC_CIRCULAR_REFERENCE = "14584";
	public static final String EXC_INVALID_ASSOC_ID = "14585";
	public static final String EXC_NO_ROOT_FOLDER = "14586";
	/**
	 * Its text closes with {0}, the list of characters not allowed in a name.
	 */
	public static final String EXC_INVALID_NAME = "14587";

    /** Exception */
    public static final String EXC_INVALID_SCOPE = "14588";
    /** Exception */
    public static final String EXC_INVALID_PATH = "14589";


	/**
	 * ListResourceBundle fetches this table on first lookup and indexes the pairs by key, so rows
	 * may appear in any order.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the single static array itself; all instances share it.
		return sMessageStrings;
	}

	
    /** The message text string. The first item is the message ID and the next
     *  is the message text. */
    private static final Object[][] sMessageStrings = {
	      /** Exceptions */
	{EXC_EMPTY_NAME,"Navneargument var NULL eller tomt; intet mappe- eller objektnavn var angivet."},
	{EXC_NO_PARENTFOLDER,"Kan ikke finde den overordnede mappe, hvor den nye mappe skal oprettes."},
	{CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl har ikke en aktiv adapter."},
	{CNSTR_NO_FOLDERID, "BIStoragemanagerImpl har ikke en mappeidentifikator."},
	{EXC_NO_NEW_FOLDERID, "Ingen mappeidentifikator returneret."},
	{EXC_FOLDER_NOT_FOUND, "Mappe ikke fundet."},
	{EXC_NAME_NOT_BOUND_TO_FOLDER, "Navn ikke bundet til mappe."},
	{EXC_OBJECT_NOT_STATEAGENT, "Objekt var ikke en StateAgent."},
	{EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Et af StateAgent-aggregatobjekterne var et navngivet objekt, men har ikke en objektidentifikator."},
	{EXC_NO_OBJECT_TYPE_SPECIFIED, "StateAgent eller et af dets StateAgent-aggregatobjekter har ikke OBJECT_TYPE angivet."},
	{EXC_NO_UPDATEATTRIBUTES, "Ingen StorageManager-attributter opdateret."},
	{EXC_ERROR_BUILDING_FULL_PATHNAME, "Fejl under bygning af det fulde stinavn for en mappe."},
	
    
	/** Logging messages */
	{LOG_EMPTY_STATEAGENT,"Kunne ikke flette attributter, da StateAgent var NULL."},
	{LOG_ATTR_IGNORED, "Attribut med nøgle {0} ignoreret, fordi attributnøglen var ugyldig."},
	
    /** Exception */
	{EXC_OBJECT_NAME_TO_LONG, "Objektnavn var for langt."},	
	
	/** Logging messages */
	{LOG_ATTR_IGNORED_NO_VALUE, "Attribut med nøgle {0} ignoreret, fordi det ikke indeholder en attributværdi."},
	{LOG_ATTR_IGNORED_WRONG_DATATYPE, "Attribut med nøgle {0} ignoreret, fordi den angivne attributværdi har forkert datatype: modtog datatype {1}, men forventede datatype {2}."},
	
    /** Exception */
    {EXC_NULL_NAME, "Navneargument var NULL; intet mappe- eller objektnavn var angivet."},
	{EXC_OBJECT_ID_NULL, "Objektidentifiktorargument var NULL."},
	{EXC_NOT_FOUND_EXCEPTION, "Objekt ikke fundet: muligvis ingen adgang, eller objekt findes ikke længere."},
	{EXC_PATHNAME_NOT_THE_SAME, "De mellemliggende stinavne for de forrige og de nye navne matcher ikke."},
	{EXC_NEW_NAME_IS_THE_SAME, "Det nye navn er det samme som det forrige navn."},
	

	/** Logging messages */
	{LOG_OPERATION_IGNORED, "Attributændringsoperation med nøgle {0} ignoreret, da operationen ikke var understøttet."},
	{LOG_ATTRIBUTE_READONLY_IGNORED, "Attribut med nøgle {0} ignoreret, fordi det var en skrivebeskyttet attribut."},
	
    /** Exception */
    {EXC_NOT_ALLOWED_ON_ROOT, "Operation ikke tilladt på rodmappe."},
	{EXC_DIRECTORY_NOT_FOUND, "Mappe, hvor søgning skal foretages, ikke fundet."},
	{EXC_ENTRIES_NOT_NULL, "Ingen poster angivet, må ikke være NULL."},
	

	/** Logging messages */
	{LOG_ENTRY_IGNORED, "Post {0} ignoreret: den implementerer ikke AclEntry, eller intet brugerprivilegium var angivet."},
	{LOG_CANNOT_CHANGE_OWN_ENTRY, "Post {0} ignoreret; brugere kan ikke ændre deres egne privilegier."},
	

	/** Exception */	
	{EXC_EMPTY_USER, "Brugerargument kan ikke være NULL."},
	{EXC_EMPTY_PRIVILEGE, "Privilegieargument kan ikke være NULL."},
	{EXC_TARGET_EMPTY_NOT_FOLDER, "Mål er NULL eller ikke en BIStorageManagerImpl."},
	{EXC_UNSUPPORTED_COPY_MODE, "Ikke-understøttet kopieringstilstandsoperation."},
	
	/** Logging messages */
    {LOG_NO_CHILD_STATEAGENT, "Ingen underordnet StateAgent var angivet; aggregatnr. {0} ignoreret."},
	
    /** Exception */
	{EXC_CIRCULAR_REFERENCE, "Cirkulær reference i StateAgent-aggregattræet."},
	{EXC_INVALID_ASSOC_ID, "Ugyldig tilknytningsidentifikator."},
	{EXC_NO_ROOT_FOLDER, "Fejl ved initialisering af forbindelse; kunne ikke hente rodmappe."},
	{EXC_INVALID_NAME, "Navnet på objektet kan ikke indeholde nogen af følgende tegn: {0}"},

    /** Exception */
    {EXC_INVALID_SCOPE, "Det område, der er angivet i SearchableAttribute, er ikke gyldigt. Det skal være en ikke-NULL og ikke-tom streng."},
    /** Exception */
    {EXC_INVALID_PATH, "Det angivne stinavn er ikke gyldigt. Stinavne, der indledes med '/', understøttes ikke."},
    
  };
	
    /** Get a resource string using a resource bundle with the method call to show
     *  product code, message Id and message text. */
    public static String getResourceString( String id, ResourceBundle bundle) {
        // The text goes in as an argument, so placeholders and apostrophes inside it are not
        // interpreted; id "14555" yields "BIB-14555 Mappe ikke fundet.". An unknown id throws
        // MissingResourceException from getString.
        return MessageFormat.format (
            getFormatString(),
            new Object[] {getProductCode(), id, bundle.getString(id)});
    }

   /** Get a resource string using a resource bundle with the method call to show
     *  product code, message Id and message text. */
    public static String getResourceString( String id, Object[] args, ResourceBundle bundle) {
        // Reads the pattern from the bundle passed in, not necessarily this one; an unknown id
        // throws MissingResourceException here.
        String raw = bundle.getString(id);
        // Substitutes the arguments before the prefix is added; id "14563" with args {"x"} gives
        // "Attribut med nøgle x ignoreret, fordi attributnøglen var ugyldig." Because this pass
        // parses the text as a pattern, the quotes around '/' in the EXC_INVALID_PATH text are
        // removed here, while the plain overload keeps them.
        raw = MessageFormat.format(raw, args);
        // Prepends the product code and id to the finished text: "BIB-14563 Attribut med nøgle x
        // ...".
        return MessageFormat.format (
            getFormatString(),
            new Object[] {getProductCode(), id, raw});
    }
    
    /** Get the product code. */
    static String getProductCode () { return "BIB"; }
    
    /** Get the format string: 0 to show the product code,
     * 1 to show message ID,
     *  2 to show the message text. */
    static String getFormatString() { return "{0}-{1} {2}"; }   

}
