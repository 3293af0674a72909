/*
 * Supplies Czech text for the metadata manager's error messages through the standard
 * ListResourceBundle lookup. Public string constants name each message key, and one static table
 * pairs each key with its Czech text. getContents hands that table to the superclass, which builds
 * its key lookup from it the first time a message is requested. The _cs suffix lets
 * ResourceBundle.getBundle pick this class when the requested locale is Czech.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for the Metadata Manager.
 */
public class MetadataManagerCommonBundle_cs extends ListResourceBundle {

	/**
	 * Keys are numeric strings running without gaps from 10300 to 10315. The German bundle uses
	 * the same values, so one constant finds the matching text in whichever locale's bundle is
	 * loaded.
	 */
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
	public static final String EXC_INVALID_FOLDER = "10315";

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	protected Object[][] getContents() {
		// Returns the same static array on every call rather than building a fresh one.
		return sMessageStrings;
	}

	/**
	 * Each row is a key followed by its text. Texts containing {0} hold a MessageFormat-style
	 * argument slot that stays literal unless the caller formats the string with an argument.
	 */
	private final static Object sMessageStrings[][] = {
			{ EXC_BIND_CONTEXT, "Nebylo možné vázat kontext." },
			{ EXC_INVALID_ATTRS, "Specifikovaný atribut nebyl platný." },
			{ EXC_INVALID_NAME,
					"Název {0} byl neplatný; název nesmí být prázdný řetězec." },
			{ EXC_INVALID_OBJ, "Byl specifikován neplatný objekt." },
			{ EXC_INVALID_SEARCH_CONTROL,
					"Bylo specifikováno neplatné řízení vyhledávání." },
			{ EXC_NAME_ALREADY_BOUND, "Objekt s názvem {0} již existuje." },
			{ EXC_NAME_NOT_FOUND, "Objekt s názvem {0} nebylo možné najít." },
			{ EXC_NO_PERMISSION,
					"Uživatel neměl dostatečná oprávnění k provedení operace." },
			{ EXC_NOT_CONTEXT, "Objekt nebyl platným kontextem." },
			{ EXC_OP_NO_SUPPORT,
					"Tato operace není v současnosti podporována." },
			{ EXC_UNKNOWN, "Vyskytla se neznámá výjimka." },
			{
					EXC_ATTR_MOD,
					"Vyskytla se chyba při přidávání, odstraňování nebo úpravě atributů." },
			{
					EXC_NOT_AW_OBJ,
					"Nelze získat název objektu pracovního prostoru analytiky, protože objekt nepředstavuje objekt pracovního prostoru analytiky." },
			{ EXC_CIRCULAR_REF, "Byl zjištěn cyklický odkaz." },
			{
					EXC_OLAP_NAME_ALREADY_BOUND,
					"Objekt Oracle OLAP s názvem {0} určený pouze ke čtení již existuje a nelze jej přepsat.  Zvolte jiný název." },
			{ EXC_INVALID_FOLDER, "Neplatná cesta ke složce." } };

}
