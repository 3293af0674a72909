/*
 * Holds the persistence layer's message catalog as a ListResourceBundle and turns message IDs into
 * display text. Each public String constant is both a lookup key in the table that getContents
 * returns and the ID printed in the final text. getResourceString fills a message's placeholders
 * through getString and MessageFormat, then wraps the result in the fixed pattern from
 * getFormatString, led by the code from getProductCode. The IDs fall into two ranges: 14100 to
 * 14122 for naming, permission, search and StorageManager creation errors, and 14400 upward for
 * tool usage text, cleanup, export and import errors, and connection, shortcut and GUID problems.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ListResourceBundle reads getContents only when a lookup first needs it and then keeps the pairs
 * it loaded, so every key and message must be complete in the static table, not added to it later.
 */
public class PersistenceServerBundle extends ListResourceBundle
{

	/**
	 * Each value must stay unique and must match the first element of one pair in sMessageStrings,
	 * because the string value, not the constant's name, is what getString looks up and what
	 * appears after the product code.
	 */
	public static final String EXC_INVALID_ATTRS = "14100";                       
	public static final String EXC_NO_PERMISSION = "14102";                        
	/**
	 * Both name messages take a single parameter, the object name, in slot {0}; passing { "Sales"
	 * } here gives "BIB-14110: Object with name Sales already exists."
	 */
	public static final String EXC_NAME_ALREADY_BOUND = "14110";              
	public static final String EXC_NAME_NOT_FOUND = "14111";                       
	public static final String EXC_INVALID_SEARCH_FILTER = "14120";
	public static final String EXC_INVALID_SEARCH_CONTROL = "14121";
	public static final String EXC_SM_CREATE = "14122";           

	/**
	 * The usage texts in this range have no placeholders, so their parameters are never read and
	 * their square brackets pass through MessageFormat unchanged.
	 */
	public static final String INF_CLEANUP_USAGE = "14400";
	public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
	public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
	public static final String INF_CLEANUP_LOADED_SM = "14403";
	/**
	 * The three option messages expect the offending option or parameter as {0}; the message
	 * itself adds the surrounding square brackets, so callers pass only the bare option text.
	 */
	public static final String ERR_EVAL_INVALID_OPTION = "14404";
	public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
	public static final String ERR_EVAL_MISSING_PARAM = "14406";
	/**
	 * Takes two parameters, provided count then expected count. With { Integer.valueOf(2),
	 * Integer.valueOf(3) } the result is "BIB-14407: 2 argument(s) provided, where 3 argument(s)
	 * expected." Number arguments are formatted for the default locale, so 1000 becomes "1,000" in
	 * English.
	 */
	public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
	public static final String INF_EXPORT_USAGE = "14408";
	public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
	public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
	public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
	public static final String EXC_EXPORT_NO_ACCESS = "14412";
	public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
	public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414";
	public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
	public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
	public static final String ERR_EXPORT_ACL = "14417";
	/**
	 * Carries the same text as INF_CLEANUP_LOADED_SM; only the ID shown in the output tells the
	 * two tools apart.
	 */
	public static final String INF_EXPORT_LOADED_SM = "14418";
	public static final String INF_IMPORT_USAGE = "14419";
	public static final String ERR_IMPORT_ROOT_CLOSE = "14420";
	public static final String ERR_IMPORT_OPEN_FILE = "14421";
	public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
	public static final String EXC_IMPORT_INIT_PARSER = "14423";
	public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
	public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425";
	public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426";
	public static final String ERR_IMPORT_ADD_PERMISSION = "14427";
	public static final String ERR_IMPORT_FOLDER_CLOSE = "14428";
	public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
	public static final String ERR_IMPORT_DATE_PARSE = "14430";
	/**
	 * The next ID is 14433, so no constant in this class uses 14432.
	 */
	public static final String ERR_INIT_SECURITYDRIVER = "14431";
	public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
	public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";
	/**
	 * Takes two parameters in a fixed order: the object's name fills {0} and its type fills {1}.
	 */
	public static final String INF_IMPORT_EVENT_MESSAGE = "14435";
	public static final String ERR_IMPORT_FOLDER = "14436";
	public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";   
	public static final String ERR_EXPORT_ERROR = "14438"; 
	public static final String INF_STACK_NOT_EMPTY = "14439";	 
	public static final String INF_STACK_EMPTY = "14440"; 			
	/**
	 * Takes the failure reason as {0}; ERR_CANNOT_CONNECT_TO_DB has no slot for a reason, while
	 * ERR_CANNOT_CONNECT_TO_DB_REASON below does.
	 */
	public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441"; 
	public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
	public static final String INF_INSTALL_USAGE = "14443";
	public static final String INF_UPGRADE_USAGE = "14444";
	public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
	public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
	/**
	 * The shortcut messages from here to ERR_SHORTCUT_NO_PERMISSION take no parameters, so any
	 * values passed for them are ignored.
	 */
	public static final String ERR_NO_TARGET = "14447";                
	public static final String ERR_SHORTCUT_NULL_TARGET = "14448";                
	public static final String ERR_RETRIEVE_OBJ_IDS = "14449";                
	public static final String ERR_NO_JDBC_CONN = "14450";                
	public static final String ERR_NOT_A_JDBC_CONN = "14451";                
	public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";              
	/**
	 * This message has no placeholder and ends in a colon and a space, so the problem text must be
	 * added by the caller after formatting; getResourceString alone returns "BIB-14453: Cannot
	 * connect to the database due to the following problem: " with the trailing space.
	 */
	public static final String CANNOT_CONNECT_TO_DATABASE = "14453";                
	/**
	 * Adding a message needs both a constant here and a matching pair in sMessageStrings, and
	 * nothing at compile time checks that the two agree.
	 */
	public static final String PROVIDE_CONNECT_INFO = "14454";                
	/**
	* Overrides parent getContents
	* returns string table
	*/
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static table itself rather than a new array each call. Static
		// initialization finishes before any instance can exist, so the table is always filled by
		// the time this runs.
		return sMessageStrings;
	}

	/**
	* Localizes a message.
	* Uses MessageFormat to localize the resource and surround it by
	* globally defined format string.
	* The global format is: <product>"-"<messageID>": "<message>
	* @param messageID message ID as defined above
	* @param parameters an optional array of objects to be inserted into
	*        the message string.  The parameters will be converted to an
	*        appropriate string form by MessageFormat.
	* @return the resulting string
	*/
	public String getResourceString(String messageID, Object [] parameters)
	{
		//first format the message with its parameters
		String message = MessageFormat.format(getString(messageID), parameters);

		//now format the message
		// The message is formatted first and then passed in as argument {2}. Its text is therefore
		// never read as a pattern again, so braces or quotes in parameter values survive
		// unchanged. For example, EXC_NAME_NOT_FOUND with { "Sales" } gives "BIB-14111: Object
		// with name Sales could not be found." An ID missing from the table makes getString throw
		// MissingResourceException. With a null parameters array, MessageFormat leaves any
		// placeholders such as {0} literally in the text. MessageFormat treats an apostrophe in a
		// message pattern as a quote, so an apostrophe added to a message must be written twice.
		return MessageFormat.format(
				getFormatString(),
				new Object[] { getProductCode(), messageID, message });
	}

	/**
	* Returns product code
	*/
	static String getProductCode()
	{
		// Fills slot {0} of the global format, so every formatted message begins with this code
		// followed by a hyphen.
		return "BIB";
	}

	/**
	* Returns global format string
	*/
	static String getFormatString()
	{
		// Slot {1} receives the message ID as a String, so MessageFormat prints it unchanged as
		// "14111"; an Integer here would be grouped by locale into "14,111". Slot {2} holds the
		// already formatted message text.
		return "{0}-{1}: {2}";
	}

	/**
	* Storage for messages
	*/
	private static final Object[][] sMessageStrings =
		{
			{ EXC_INVALID_ATTRS, "Invalid attributes specified." },
			{ EXC_NO_PERMISSION, "User lacks sufficient privileges to perform this operation." },
			{ EXC_NAME_ALREADY_BOUND, "Object with name {0} already exists." },
			{ EXC_NAME_NOT_FOUND, "Object with name {0} could not be found." },
			{ EXC_INVALID_SEARCH_FILTER, "The specified filter was invalid." },
			{ EXC_INVALID_SEARCH_CONTROL, "Invalid search control specified." },
			{ EXC_SM_CREATE, "The specified StorageManager could not be created." },

			{
				INF_CLEANUP_USAGE,
				"Usage: java oracle.dss.persistence.administration.Cleanup"
					+ " -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]]"
					+ " [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter]"
					+ "[-i initial pathname] [-z zipfile] [-lu BI Beans user]" },
			{ ERR_CLEANUP_FOLDER_NOT_FOUND, "Cannot find folder for cleanup: {0}." },
			{ ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Error retrieving folder contents for cleanup."},
			{ INF_CLEANUP_LOADED_SM, "Loaded storagemanager: {0}" },
			{ ERR_EVAL_INVALID_OPTION, "Invalid option [{0}]." },
			{ ERR_EVAL_OPTION_ARGUMENT, "Expected an argument for option [{0}]." },	
			{ ERR_EVAL_MISSING_PARAM, "Missing parameter [{0}]" },  
			{ ERR_EVAL_ARGUMENT_MISMATCH, "{0} argument(s) provided, where {1} argument(s) expected." }, 
			{
				INF_EXPORT_USAGE,
				"Usage: java oracle.dss.persistence.administration.Export"
					+ " -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]"
					+ " [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v]"
					+ " [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]" },
			{ EXC_EXPORT_CANNOT_OPEN_FILE, "Cannot open file for export: {0}." },
			{ EXC_EXPORT_ENCODING_NOT_SUPPORTED, "Encoding {0} not supported." },
			{ EXC_EXPORT_FOLDER_NOT_FOUND, "Cannot find folder for export: {0}." },
			{ EXC_EXPORT_NO_ACCESS, "No access to object named: {0}." },
			{ ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Error retrieving folder contents for export."},
			{ ERR_EXPORT_PARENT_NO_MATCH, "Error in StateAggregate; parent does not match actual parent; child not exported."},
			{ ERR_EXPORT_AGGREGATE_EMPTY, "Aggregate child is empty; child not exported."},
			{ ERR_EXPORT_RETRIEVE_ATTRS, "Error retrieving StateAgent attributes; StateAgent not exported."},
			{ ERR_EXPORT_ACL, "Error exporting ACLs."},
			{ INF_EXPORT_LOADED_SM, "Loaded storagemanager: {0}"},
			{ INF_IMPORT_USAGE,
			"java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]]"	
			+ " [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]" },
			{ ERR_IMPORT_ROOT_CLOSE, "Error closing root folder, start folder, or both." },
			{ ERR_IMPORT_OPEN_FILE, "Cannot open file for import: {0}." },
			{ EXC_IMPORT_FOLDER_NOT_FOUND, "Cannot find folder for import: {0}." },
			{ EXC_IMPORT_INIT_PARSER, "Error initializing XML parser."},
			{ EXC_IMPORT_REMOVE_TEMP_DIR, "Cannot remove temporary directory; insufficient privileges."},
			{ INF_IMPORT_SUPPORT_OBJECTS, "Some support objects required by the imported objects are stored in the newly created folder: {0}."},
			{ EXC_IMPORT_LOST_TEMP_DIR, "The temporary directory is no longer available"},
			{ ERR_IMPORT_ADD_PERMISSION, "Error adding permissions."},
			{ ERR_IMPORT_FOLDER_CLOSE, "Error closing folder."},
			{ ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} does not exist."},
			{ ERR_IMPORT_DATE_PARSE, "Date parse exception."},
			{ ERR_INIT_SECURITYDRIVER, "Error initializing security driver manager."},
			{ ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Cannot create a temporary import folder"},
			{ INF_IMPORT_OPERATION_CANCELLED, "Operation cancelled by the application."},
			{ INF_IMPORT_EVENT_MESSAGE, "Name: {0} Type: {1}"},
			{ ERR_IMPORT_FOLDER, "Error importing the folder."},
			{ ERR_IMPORT_FOLDER_IS_OBJECT, "Error importing the folder  due to a binding problem."},
			{ ERR_EXPORT_ERROR, "Error during export"},
			{ INF_STACK_NOT_EMPTY, "Warning not all events have been removed from the stack"},
			{ INF_STACK_EMPTY, "Warning all events have been removed from the stack"},
			{ ERR_CANNOT_CONNECT_TO_CATALOG, "Cannot connect to BI Beans Catalog. (Reason: {0})."},
			{ ERR_CANNOT_CONNECT_TO_DB, "Cannot connect to the database."},
			{
				INF_INSTALL_USAGE,
				"Usage: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence"
					+ " username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace]"
					+ " [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn]"
					+ " [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" },
			{
				INF_UPGRADE_USAGE,
				"Usage: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog"
					+ " -u username -p password"
					+ " [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"				 },
			{ ERR_CANNOT_CONNECT_TO_DB_REASON, "Cannot connect to the database. (Reason: {0})."},
			{ ERR_CANNOT_LINK_TO_FOLDER, "Cannot create a shortcut to a folder."},
			{ ERR_NO_TARGET, "Cannot create a shortcut to the specified target name."},
			{ ERR_SHORTCUT_NULL_TARGET, "The object that is referenced by the shortcut cannot be found."},
			{ ERR_RETRIEVE_OBJ_IDS, "Cannot generate a Globally Unique ID (GUID)."},
			{ ERR_NO_JDBC_CONN, "No JDBC connection to generate a Globally Unique ID (GUID)."},
			{ ERR_NOT_A_JDBC_CONN, "Invalid JDBC connection to generate Globally Unique ID (GUID)."},
			{ ERR_SHORTCUT_NO_PERMISSION, "User lacks sufficient privileges on the object that is referenced by the shortcut."},
			{ CANNOT_CONNECT_TO_DATABASE, "Cannot connect to the database due to the following problem: "},
			{ PROVIDE_CONNECT_INFO, "For non-database-based StorageManager drivers, the following information must be provided: host, port, SID, user name, and password."}
			};
}
