/*
 * Supplies Czech message texts for the storage manager's numbered message IDs through the standard
 * ListResourceBundle lookup, and static helpers that turn an ID into a display line. Each public
 * constant is a key, and sMessageStrings pairs each key with its text. getContents hands that
 * table to ListResourceBundle, which answers getString calls from it. The getResourceString
 * overloads fetch text from whatever bundle they are given, optionally fill placeholders, and
 * prefix the result with the product code and ID, e.g. "BIB-14555 Složka nebyla nalezena.".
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
public class BIStorageManagerBundle_cs extends ListResourceBundle 
{
	
    /** Exceptions */
    public static final String EXC_EMPTY_NAME = "14550";
    /**
     * The IDs run without gaps from 14550 to 14589. A new constant needs an unused number and a
     * matching row in sMessageStrings, or lookups of it fall through to any parent bundle and
     * otherwise throw MissingResourceException.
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
	 * Its text carries a {0} placeholder for the attribute key, so it must be built with the args
	 * overload of getResourceString; the plain overload leaves "{0}" in the output as literal
	 * text.
	 */
	public static final String LOG_ATTR_IGNORED = "14563";
	
    /** Exception */
	public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
	
	/** Logging messages */
	public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
	/**
	 * The text uses three placeholders: {0} the attribute key, {1} the received data type and {2}
	 * the expected one, so the args array needs at least three entries; MessageFormat prints any
	 * index beyond the array as the literal placeholder.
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
	 * Like the other LOG_ entries that contain {0}, this one expects the attribute key as the
	 * first argument.
	 */
	public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
	
    /** Exception */
    public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
	public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
	public static final String EXC_ENTRIES_NOT_NULL = "14576";
	

	/** Logging messages */
	public static final String LOG_ENTRY_IGNORED = "14577";
	/**
	 * {0} in this text names the ignored entry; LOG_ENTRY_IGNORED uses the same single-argument
	 * form.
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
	 * The text ends in {0}, which is filled with the characters a name may not contain, so it
	 * needs the args overload.
	 */
	public static final String EXC_INVALID_NAME = "14587";

    /** Exception */
    public static final String EXC_INVALID_SCOPE = "14588";
    /** Exception */
    public static final String EXC_INVALID_PATH = "14589";


	/**
	 * ListResourceBundle calls getContents when it first needs its key table and builds its lookup
	 * from the returned pairs, so the row order in the array does not affect lookup.
	 */
	@Override
	public Object[][] getContents() {
		// The shared static array is returned as is, so every instance of this bundle works from
		// one table.
		return sMessageStrings;
	}

	
    /** The message text string. The first item is the message ID and the next
     *  is the message text. */
    private static final Object[][] sMessageStrings = {
	      /** Exceptions */
	{EXC_EMPTY_NAME,"Argument název byl null nebo prázdný; nebyla zadána žádná složka nebo název objektu."},
	{EXC_NO_PARENTFOLDER,"Nelze nalézt nadřízenou složku, ve které se má vytvořit nová složka."},
	{CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl nemá aktivní adaptér."},
	{CNSTR_NO_FOLDERID, "BIStoragemanagerImpl nemá identifikátor složky."},
	{EXC_NO_NEW_FOLDERID, "Nebyl vrácen žádný identifikátor složky."},
	{EXC_FOLDER_NOT_FOUND, "Složka nebyla nalezena."},
	{EXC_NAME_NOT_BOUND_TO_FOLDER, "Název není vázán na složku."},
	{EXC_OBJECT_NOT_STATEAGENT, "Objekt nebyl StateAgent."},
	{EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Jeden z objektů agregace StateAgent byl pojmenovaný objekt, ale neměl identifikátor objektu."},
	{EXC_NO_OBJECT_TYPE_SPECIFIED, "StateAgent nebo jeden z jeho objektů agregace StateAgent nemá specifikován OBJECT_TYPE."},
	{EXC_NO_UPDATEATTRIBUTES, "Žádné atributy StorageManager nebyly aktualizovány."},
	{EXC_ERROR_BUILDING_FULL_PATHNAME, "Chyba při sestavování úplného názvu cesty pro složku."},
	
    
	/** Logging messages */
	{LOG_EMPTY_STATEAGENT,"Nebylo možné sloučit atributy, protože StateAgent měl hodnotu null."},
	{LOG_ATTR_IGNORED, "Atribut s klíčem {0} byl ignorován, protože klíč atributu byl neplatný."},
	
    /** Exception */
	{EXC_OBJECT_NAME_TO_LONG, "Název objektu byl příliš dlouhý."},	
	
	/** Logging messages */
	{LOG_ATTR_IGNORED_NO_VALUE, "Atribut s klíčem {0} byl ignorován, protože neobsahuje hodnotu atributu."},
	{LOG_ATTR_IGNORED_WRONG_DATATYPE, "Atribut s klíčem {0} byl ignorován, protože specifikovaná hodnota atributu má chybný datový typ: byl přijat datový typ {1}, ale očekáván byl datový typ {2}."},
	
    /** Exception */
    {EXC_NULL_NAME, "Argument název měl hodnotu null; nebyla zadána žádná složka nebo název objektu."},
	{EXC_OBJECT_ID_NULL, "Argument identifikátor objektu měl hodnotu null."},
	{EXC_NOT_FOUND_EXCEPTION, "Objekt nebyl nalezen: možná již neexistuje přístup k objektu nebo objekt."},
	{EXC_PATHNAME_NOT_THE_SAME, "Názvy cest předchozích a nových názvů se neshodují."},
	{EXC_NEW_NAME_IS_THE_SAME, "Nový název je stejný jako předchozí název."},
	

	/** Logging messages */
	{LOG_OPERATION_IGNORED, "Operace úpravy atributu s klíčem {0} byla ignorována, protože operace nebyla podporována."},
	{LOG_ATTRIBUTE_READONLY_IGNORED, "Atribut s klíčem {0} byl ignorován, protože se jednalo o atribut určený pouze ke čtení."},
	
    /** Exception */
    {EXC_NOT_ALLOWED_ON_ROOT, "V kořenové složce není operace dovolena."},
	{EXC_DIRECTORY_NOT_FOUND, "Složka, v níž se má provést vyhledání, nebyla nalezena."},
	{EXC_ENTRIES_NOT_NULL, "Žádné záznamy nebyly zadány, neměly by nabývat hodnoty null."},
	

	/** Logging messages */
	{LOG_ENTRY_IGNORED, "Záznam {0} byl ignorován: neimplementuje AclEntry nebo nebyl specifikován žádný uživatel nebo oprávnění."},
	{LOG_CANNOT_CHANGE_OWN_ENTRY, "Záznam {0} byl ignorován; uživatelé nemohou změnit svá vlastní oprávnění."},
	

	/** Exception */	
	{EXC_EMPTY_USER, "Argument uživatel nemůže mít hodnotu null."},
	{EXC_EMPTY_PRIVILEGE, "Argument oprávnění nemůže mít hodnotu null."},
	{EXC_TARGET_EMPTY_NOT_FOLDER, "Cíl má hodnotu null nebo se nejedná o BIStorageManagerImpl."},
	{EXC_UNSUPPORTED_COPY_MODE, "Nepodporovaná operace režimu kopírování."},
	
	/** Logging messages */
    {LOG_NO_CHILD_STATEAGENT, "Nebyl specifikován žádný podřízený objekt StateAgent; číslo agregace {0} bylo ignorováno."},
	
    /** Exception */
	{EXC_CIRCULAR_REFERENCE, "Cyklický odkaz ve stromu agregace StateAgent."},
	{EXC_INVALID_ASSOC_ID, "Neplatný identifikátor asociace."},
	{EXC_NO_ROOT_FOLDER, "Chyba inicializace připojení; nebylo možné načíst kořenovou složku."},
	{EXC_INVALID_NAME, "Název objektu nesmí obsahovat žádný z následujících znaků: {0}"},

    /** Exception */
    {EXC_INVALID_SCOPE, "Rozsah uvedený v SearchableAttribute není platný. Musí to být řetězec s jinou hodnotou než null, který není prázdný."},
    /** Exception */
    {EXC_INVALID_PATH, "Zadaný název cesty je neplatný.  Název cesty, který začíná znakem  '/', není podporován."},
    
  };
	
    /** Get a resource string using a resource bundle with the method call to show
     *  product code, message Id and message text. */
    public static String getResourceString( String id, ResourceBundle bundle) {
        // The message text is passed as an argument, not as a pattern, so any placeholders or
        // quotes in it are copied unchanged; id "14555" gives "BIB-14555 Složka nebyla nalezena.".
        // A missing id makes bundle.getString throw MissingResourceException before any
        // formatting.
        return MessageFormat.format (
            getFormatString(),
            new Object[] {getProductCode(), id, bundle.getString(id)});
    }

   /** Get a resource string using a resource bundle with the method call to show
     *  product code, message Id and message text. */
    public static String getResourceString( String id, Object[] args, ResourceBundle bundle) {
        // Looks up the raw pattern in the given bundle, which need not be this class; a missing id
        // throws MissingResourceException here.
        String raw = bundle.getString(id);
        // Fills the placeholders first, so the outer format sees finished text; for id "14563"
        // with args {"x"} the text becomes "Atribut s klíčem x byl ignorován, protože klíč
        // atributu byl neplatný." MessageFormat treats quoted text as a literal, so the
        // apostrophes around '/' in the EXC_INVALID_PATH text are dropped here but kept by the
        // plain overload.
        raw = MessageFormat.format(raw, args);
        // Wraps the filled text as product code, hyphen, id, space, text, giving "BIB-14563
        // Atribut s klíčem x ...".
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
