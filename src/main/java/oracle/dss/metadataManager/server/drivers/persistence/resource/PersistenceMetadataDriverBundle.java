/*
 * Supplies the default error texts for the persistence metadata driver, keyed by seventeen numeric
 * strings from 10800 to 10816. The public constants name those keys, sMessages pairs each key with
 * its text, and getContents hands the pairs to ListResourceBundle, which builds its lookup map
 * from them on first use. The sibling classes named with locale suffixes repeat the same keys with
 * translated texts. ResourceBundle.getBundle falls back to this class when neither the requested
 * nor the default locale has its own class, so a key that a translation lacks resolves to the text
 * here.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the persistence metadata driver.
 */
public class PersistenceMetadataDriverBundle extends ListResourceBundle
{
	/**
	 * These keys are compile-time constants, so callers copy the literal into their own class
	 * files; changing a value here requires recompiling those callers and changing the same key in
	 * every locale class, or their lookups miss.
	 */
	public static final String EXC_NO_USR_OBJ             = "10800";
	public static final String EXC_SETMDOBJ_ERR           = "10801";
	public static final String EXC_REMOVEMDOBJ_ERR        = "10802";
	public static final String EXC_GETMDOBJ_ERR           = "10803";
	public static final String EXC_NOT_FOLDER             = "10804";
	public static final String EXC_COPY_ERR               = "10805";
	public static final String EXC_MOVE_ERR               = "10806";
	public static final String EXC_ADDENTRIES_ERR         = "10807";
	public static final String EXC_REMOVEENTRIES_ERR      = "10808";
	public static final String EXC_ENTRIES_ERR            = "10809";
	public static final String EXC_GETUSERS_ERR           = "10810";
	public static final String EXC_FOLDER_NOT_FOUND_ERR   = "10811";
	public static final String EXC_ROOT_NOT_FOLDER_ERR    = "10812";
	public static final String EXC_GETPRIV_ERR            = "10813";
	public static final String EXC_GETATTR_ERR            = "10814";
	public static final String EXC_GETUSROBJ_ERR          = "10815";
	public static final String EXC_REFRESH_ERR            = "10816";


    /**
     * Each row is a key followed by its text; a null key or null text makes ListResourceBundle
     * throw NullPointerException when it loads the rows.
     */
    static final Object[][] sMessages = {
    	{ EXC_NO_USR_OBJ,
			"No UserObject found or UserObject was empty." },
    	{ EXC_SETMDOBJ_ERR,
			"An error occurred while saving an MDObject." },
    	{ EXC_REMOVEMDOBJ_ERR,
			"An error occurred while removing an MDObject." },
    	{ EXC_GETMDOBJ_ERR,
			"An error occurred while retrieving an MDObject." },
    	{ EXC_NOT_FOLDER,
			"The operation could not be performed on a non-folder object." },
    	{ EXC_COPY_ERR,
			"An error occurred while copying an MDObject to another folder." },
    	{ EXC_MOVE_ERR,
			"An error occurred while moving an MDObject to another folder." },
    	{ EXC_ADDENTRIES_ERR,
			"An error occurred while adding ACL entries." },
    	{ EXC_REMOVEENTRIES_ERR,
			"An error occurred while removing ACL entries." },
    	{ EXC_ENTRIES_ERR,
			"An error occurred while retrieving ACL entries." },
    	{ EXC_GETUSERS_ERR,
			"An error occurred while retrieving all the users." },
    	{ EXC_FOLDER_NOT_FOUND_ERR,
			"An error occurred while retrieving the context." },
    	{ EXC_ROOT_NOT_FOLDER_ERR,
			"The name of the root was not bound to a folder object." },
    	{ EXC_GETPRIV_ERR,
			"An error occurred while retrieving the privilege of a user." },
    	{ EXC_GETATTR_ERR,
			"An error occurred while retrieving attributes of an object." },
    	{ EXC_GETUSROBJ_ERR,
			"An error occurred while loading a Persistable object." },
    	{ EXC_REFRESH_ERR,
			"An error occurred while refresh operation." }
    };

	/**
	 * For example, getString(EXC_GETMDOBJ_ERR) on this bundle looks up "10803" in the map built
	 * from these rows and returns the text about retrieving an MDObject.
	 */
	protected Object[][] getContents()
	{
		return sMessages;
	}
}
