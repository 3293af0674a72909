package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Danish message bundle. Because of the "_da" suffix, ResourceBundle.getBundle picks this class
 * for Danish locales. Keys are numeric message codes held as strings, and each one is paired with
 * a MessageFormat pattern in MESSAGE_STRINGS.
 */
public class PersistenceServerBundle_da extends ListResourceBundle
{


	/************ PUBLIC API Exceptions ********************/
	public final static String EXC_INVALID_ATTRS      	= "14100";
	/**
	 * Codes are not continuous; 14101 and 14103 to 14109 have no entry. Each constant must be
	 * unique, because the bundle looks up text by this string.
	 */
	public final static String EXC_NO_PERMISSION      	= "14102";
	/**
	 * {0} is the name of the object that already exists.
	 */
	public final static String EXC_NAME_ALREADY_BOUND 	= "14110";
	/**
	 * {0} is the name of the object that could not be found.
	 */
	public final static String EXC_NAME_NOT_FOUND     	= "14111";
	public final static String EXC_INVALID_SEARCH_FILTER  	 = "14120";
	public final static String EXC_INVALID_SEARCH_CONTROL 	 = "14121";
	public final static String EXC_SM_CREATE                = "14122";
	/***************************************************/


	/************ CLEAN UP CLASS MESSAGES ****************/
	public final static String INF_CLEANUP_USAGE = "14400";
	/**
	 * {0} is the folder that could not be found for cleanup.
	 */
	public final static String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
	public final static String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
   	/**
   	 * Shares its Danish text with INF_EXPORT_LOADED_SM but keeps its own code. Both take the
   	 * storage manager as {0}.
   	 */
   	public final static String INF_CLEANUP_LOADED_SM = "14403";
	/**
	 * {0} is the option as the user typed it; the text shows it in square brackets.
	 */
	public final static String ERR_EVAL_INVALID_OPTION = "14404";
	/**
	 * {0} is the option that was given without its argument.
	 */
	public final static String ERR_EVAL_OPTION_ARGUMENT = "14405";
	/**
	 * {0} is the name of the missing parameter.
	 */
	public final static String ERR_EVAL_MISSING_PARAM = "14406";
	/**
	 * Takes two arguments: {0} is the count given and {1} the count expected. For example, 2 and 3
	 * give "2 argument(er) angivet, hvor 3 argument(er) var forventede."
	 */
	public final static String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
	/*****************************************************/

	/************ EXPORT CLASS MESSAGES ******************/
 	public final static String INF_EXPORT_USAGE = "14408";
 	/**
 	 * {0} is the name of the file that could not be opened. MessageFormat treats single quotes in
 	 * patterns as quote marks, so a literal apostrophe in any text here must be written twice.
 	 */
 	public final static String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
 	/**
 	 * {0} is the name of the encoding that was rejected.
 	 */
 	public final static String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
 	public final static String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
 	public final static String EXC_EXPORT_NO_ACCESS = "14412";
	public final static String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
 	public final static String ERR_EXPORT_PARENT_NO_MATCH = "14414";
 	public final static String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
 	public final static String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
 	public final static String ERR_EXPORT_ACL = "14417";
 	/**
 	 * Same text as INF_CLEANUP_LOADED_SM, so the two messages can be told apart only by their
 	 * codes.
 	 */
 	public final static String INF_EXPORT_LOADED_SM = "14418";
 	/*****************************************************/

  	/************ IMPORT CLASS MESSAGES ******************/
	public static final String INF_IMPORT_USAGE ="14419";
	public static final String  ERR_IMPORT_ROOT_CLOSE ="14420";
	public static final String  ERR_IMPORT_OPEN_FILE ="14421";
	public static final String  EXC_IMPORT_FOLDER_NOT_FOUND ="14422";
	public static final String  EXC_IMPORT_INIT_PARSER ="14423";
	public static final String  EXC_IMPORT_REMOVE_TEMP_DIR ="14424";
	/**
	 * {0} is the folder that was newly created to hold the support objects.
	 */
	public static final String  INF_IMPORT_SUPPORT_OBJECTS ="14425";
	public static final String  EXC_IMPORT_LOST_TEMP_DIR = "14426";
	public static final String  ERR_IMPORT_ADD_PERMISSION = "14427";
	public static final String  ERR_IMPORT_FOLDER_CLOSE = "14428";
	/**
	 * {0} is the IDREF value that could not be resolved.
	 */
	public static final String  ERR_IMPORT_IDREF_NOT_FOUND = "14429";
	/**
	 * The pattern has no placeholder, so the date text that failed cannot be shown through this
	 * message.
	 */
	public static final String  ERR_IMPORT_DATE_PARSE = "14430";
	public static final String  ERR_INIT_SECURITYDRIVER = "14431";
	/**
	 * 14432 is skipped here. Each new code needs a matching row in MESSAGE_STRINGS, or getString
	 * fails at run time.
	 */
	public static final String  ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
	public static final String  INF_IMPORT_OPERATION_CANCELLED = "14434";
	/**
	 * Takes two arguments, a name as {0} and a type as {1}. If fewer arguments are given,
	 * MessageFormat leaves the text "{1}" in the output.
	 */
	public static final String  INF_IMPORT_EVENT_MESSAGE = "14435";
	public static final String  ERR_IMPORT_FOLDER  = "14436";
	public static final String  ERR_IMPORT_FOLDER_IS_OBJECT  = "14437";
	/*****************************************************/

	/************ XMLEXPORTER CLASS MESSAGES ******************/
   public   static final String  ERR_EXPORT_ERROR                =  "14438";
   public static final String  INF_STACK_NOT_EMPTY             =  "14439";
   public static final String  INF_STACK_EMPTY                 =  "14440";
	/*****************************************************/

   public static final String  ERR_CANNOT_CONNECT_TO_CATALOG   =  "14441";

	/********** INSTALL, UPGRADE SCRIPT MESSAGES ***********/
   public static final String  ERR_CANNOT_CONNECT_TO_DB       =  "14442";
   public static final String  INF_INSTALL_USAGE              =  "14443";
   public static final String  INF_UPGRADE_USAGE              =  "14444";
   /**
    * Same wording as ERR_CANNOT_CONNECT_TO_DB, but it takes a reason as {0}. Choose this key only
    * when there is a cause to show.
    */
   public static final String  ERR_CANNOT_CONNECT_TO_DB_REASON =  "14445";
   /*****************************************************/

	public static final String  ERR_CANNOT_LINK_TO_FOLDER      =  "14446";
	public static final String  ERR_NO_TARGET                  =  "14447";
	public static final String  ERR_SHORTCUT_NULL_TARGET       =  "14448";

	/*******  GUID generation messages ***********/
	public static final String  ERR_RETRIEVE_OBJ_IDS            =  "14449";
	public static final String  ERR_NO_JDBC_CONN       		    =  "14450";
	public static final String  ERR_NOT_A_JDBC_CONN    	        =  "14451";
	/*********************************************************/


	public static final String  ERR_SHORTCUT_NO_PERMISSION     =  "14452";
	/**
	 * Its text has no placeholder and ends in a colon and a space. Any arguments passed to
	 * getResourceString are ignored, so the problem text does not appear in the output.
	 */
	public static final String  CANNOT_CONNECT_TO_DATABASE     =  "14453";
	public static final String  PROVIDE_CONNECT_INFO    	    =  "14454";



	
	//  BEGIN BOILERPLATE CODE ----------------------------------------------
	public Object[][] getContents() { return MESSAGE_STRINGS; }

	/**
	 * ResourceBundle.getBundle creates the bundle by reflection, so a public no-argument
	 * constructor must stay.
	 */
	public PersistenceServerBundle_da() { }

	/**
	 * Used as {0} of the outer format, so every message from getResourceString starts with this
	 * code.
	 */
	static String getProductCode() { return "BIB"; }

	/**
	 * Builds the full user-facing text. The message for the key is formatted with aparams first,
	 * and that result then goes into the product-code frame. For example, key "14110" with
	 * {"Rapport1"} gives "BIB-14110: Objekt med navnet Rapport1 findes allerede."
	 */
	public String getResourceString(String key, Object aparams[]) {
		// The inner result is passed as an argument, not as a pattern, so braces or quotes that
		// come from aparams are not read again by the outer format. getString throws
		// MissingResourceException for a key that is not in the table.
		return MessageFormat.format(getFormatString(), getProductCode(), key, MessageFormat.format(getString(key), aparams));
	}

	/**
	 * Fields are the product code, the message key and the formatted message, in that order,
	 * separated as "BIB-14400: text".
	 */
	static String getFormatString() { return "{0}-{1}: {2}"; }

	//  END BOILERPLATE CODE ------------------------------------------------

	/*
		This table maps each message key to its message format.
		Formats may contain placeholders for inserted arguments.
	 */
	private static final Object MESSAGE_STRINGS[][] =
	{
		/**
			Invalid attributes were specified.
		 */
		{EXC_INVALID_ATTRS,
		"Ugyldige attributter angivet."} ,

		/**
			The user lacks the privileges for the operation.
		 */
		{EXC_NO_PERMISSION,
		"Bruger mangler tilstr\u00e6kkelige privilegier til at udf\u00f8re denne operation."},

		/**
			This exception is thrown if duplicate names are found.
		 */
		{EXC_NAME_ALREADY_BOUND,
		"Objekt med navnet {0} findes allerede."},

		/**
			This exception is thrown if the specified item does not exist.
		 */
		{EXC_NAME_NOT_FOUND,
		"Objekt med navnet {0} kunne ikke findes."},

		/**
			This exception is thrown if the filter specified to a search is invalid.
		 */
		{EXC_INVALID_SEARCH_FILTER,
		"Det angivne filter var ugyldigt."},

		/**
			This exception is thrown if the information to control a search is invalid.
		 */
		{EXC_INVALID_SEARCH_CONTROL,
		"Ugyldig s\u00f8gekontrol angivet."},

		/**
			This exception is thrown if the specified storage manager cannot be created.
		 */
		{EXC_SM_CREATE,
		"Den angivne StorageManager kunne ikke oprettes."},

		/*-----------------------------------------------------------------*/
/* CLEANUP */

		/**
			Cleanup class usage.
		 */
		{INF_CLEANUP_USAGE,
		"Format: java oracle.dss.persistence.administration.Cleanup -u brugernavn [-p adgangskode] [-s servicenavn | [-h v\u00e6rtsnavn -po portnr. -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ejerfilter] [-a applikationsfilter] [-d databasefilter] [-f mappefilter][-i startstinavn] [-z zipfil] [-lu BI Beans-bruger]"},

		/**
			The folder to cleanup could not be found
		 */
		{ERR_CLEANUP_FOLDER_NOT_FOUND,
		"Kan ikke finde mappe, der skal ryddes op: {0}."},

		/**
			The contents of the folder to cleanup could not be retrieved
		 */
		{ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,
		"Fejl ved hentning af mappeindhold til oprydning."},

		/**
			Inform user which storage manager was loaded
		 */
    	{INF_CLEANUP_LOADED_SM,
	    "Indl\u00e6ste storagemanager: {0}"},

			/*-----------------------------------------------------------------*/
/* OPTION PARSING */

		/**
			This message is displayed when an invalid option is found
		 */
    	{ERR_EVAL_INVALID_OPTION,
	    "Ugyldigt valg [{0}]."},

		/**
			This message is displayed when option arguments are missing
		 */
	    {ERR_EVAL_OPTION_ARGUMENT,
		"Forventede et argument for valg [{0}]."},

		/**
			This message is displayed when required parameters are missing
		 */
	    {ERR_EVAL_MISSING_PARAM,
		"Manglende parameter [{0}]"},

		/**
			This message is displayed when the number of arguments does not match the number of expected ones
		 */
	    {ERR_EVAL_ARGUMENT_MISMATCH,
		"{0} argument(er) angivet, hvor {1} argument(er) var forventede."},

		/*-----------------------------------------------------------------*/
/* EXPORT */

		/**
			Export class usage.
		 */
 		{INF_EXPORT_USAGE,
		"Format: java oracle.dss.persistence.administration.Export -u brugernavn [-p adgangskode] [-s servicenavn | [-h v\u00e6rtsnavn -po portnr. -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ejerfilter] [-a applikationsfilter] [-d databasefilter] [-f mappefilter] [-v] [-i startstinavn] [-z zipfil] [-x a|n|u|r] [-lu BI Beans-bruger] ExportFilename [navn1 [navn2 [...]]]"},

		/**
			Cannot open file for export
		 */
 		{EXC_EXPORT_CANNOT_OPEN_FILE,
		"Kan ikke \u00e5bne fil til eksport: {0}."},

		/**
			Encoding not supported
		 */
 		{EXC_EXPORT_ENCODING_NOT_SUPPORTED,
		"Kodning {0} ikke underst\u00f8ttet."},

		/**
			Folder not found
		 */
 		{EXC_EXPORT_FOLDER_NOT_FOUND,
		"Kan ikke finde mappe til eksport: {0}."},

		/**
			Insufficient privileges to access specified object
		 */
 		{EXC_EXPORT_NO_ACCESS,
		"Ingen adgang til objekt med navnet: {0}."},

		/**
			Folder contents could not be retrieved
		 */
	    {ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,
		"Fejl ved hentning af mappeindhold til eksport."},

		/**
			The parent of the aggregate does not match the actual parent
		 */
	    {ERR_EXPORT_PARENT_NO_MATCH,
		"Fejl i StateAggregate; overordnet matcher ikke faktiske overordnet; underordnet ikke eksporteret."},

		/**
			Export aggregate encountered an empty child
		 */
 		{ERR_EXPORT_AGGREGATE_EMPTY,
		"Aggregeret underordnet er tom; underordnet ikke eksporteret."},

		/**
			Export StateAgent failed to retrieve attributes
		 */
 		{ERR_EXPORT_RETRIEVE_ATTRS,
		"Fejl ved hentning af StateAgent-attributter; StateAgent ikke eksporteret."},

		/**
			Export of ACLs failed
		 */
	    {ERR_EXPORT_ACL,
		"Fejl ved eksport af ACL'er."},

		/**
			 Inform user which storage manager was loaded
		 */
    	{INF_EXPORT_LOADED_SM,
	    "Indl\u00e6ste storagemanager: {0}"},

		/*-----------------------------------------------------------------*/
/* IMPORT */

		/**
			Import class usage.
		 */
		{INF_IMPORT_USAGE,
		"java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]"},


		/**
			Error closing RootStateAgent and/or starting folder
		 */
		{ERR_IMPORT_ROOT_CLOSE,
		"Fejl ved lukning af rodmappe, startmappe eller begge."},

		/**
			Cannot open import file.
		 */
		{ERR_IMPORT_OPEN_FILE,
		"Kan ikke \u00e5bne fil til import: {0}."},

		/**
			The folder to import could not be found.
		 */
		{EXC_IMPORT_FOLDER_NOT_FOUND,
		"Kan ikke finde mappe til import: {0}."},

		/**
			Error initializing XML parser.
		 */
		{EXC_IMPORT_INIT_PARSER,
		 "Fejl ved initialisering af XML-parser."},

		/**
			Error removing temporary directory. Lacking privileges.
		 */
		{EXC_IMPORT_REMOVE_TEMP_DIR,
		"Kan ikke fjerne midlertidigt katalog; utilstr\u00e6kkelige privilegier."},

		/**
			 Folder containing supporting instances was created.
	     @param  folder is the name of the folder that was created.
		 */
		{INF_IMPORT_SUPPORT_OBJECTS,
		"Nogle underst\u00f8ttende objekter, der kr\u00e6ves af de importerede objekter, er lagret i den nyligt oprettede mappe: {0}."},

		/**
			Temp directory no longer accessible
		 */
		{EXC_IMPORT_LOST_TEMP_DIR,
		 "Det midlertidige katalog er ikke l\u00e6ngere tilg\u00e6ngeligt"},

		/**
			Failure adding permissions.
		 */
		{ERR_IMPORT_ADD_PERMISSION,
		"Fejl ved tilf\u00f8jelse af tilladelser."},

		/**
			Failure closing a folder.
		 */
		{ERR_IMPORT_FOLDER_CLOSE,
		"Fejl ved lukning af mappe."},

		/**
			IDREF could not be found - attribute lookup failure
		 */
		{ERR_IMPORT_IDREF_NOT_FOUND,
		"IDREF: {0} findes ikke."},

		/**
			Could not parse Date
		 */
		{ERR_IMPORT_DATE_PARSE,
		"Datoanalyseundtagelse"},

		/**
			Error initializing Security Driver manager
		 */
		{ERR_INIT_SECURITYDRIVER,
   	    "Fejl ved initialisering af sikkerhedsdriverstyring."},

		/**
			Error creating temporary import folder
		 */
		{ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,
		"Kan ikke oprette en midlertidig importmappe"},

		/**
			Application cancelled operation
         */
		{INF_IMPORT_OPERATION_CANCELLED,
		"Operation annulleret af applikationen."},

		/**
			Import Event Message
         */
		{INF_IMPORT_EVENT_MESSAGE,
		"Navn: {0} Type: {1}"},
		/**
			Error importing folder
		 */
		{ERR_IMPORT_FOLDER,
		"Fejl ved import af mappen."},
		/** 
			Error importing folder because of a link problem
		 */
		{ ERR_IMPORT_FOLDER_IS_OBJECT,"Fejl ved import af mappen p\u00e5 grund af et tilknytningsproblem."},


		/*-----------------------------------------------------------------*/
/* XMLEXPORTER */

		/**
			Error occurs during export
		*/
    {ERR_EXPORT_ERROR,
	"Fejl under eksport"},

		/**
			stack not empty Warning.
		*/
    {INF_STACK_NOT_EMPTY,
	"Advarsel om at ikke alle h\u00e6ndelser er fjernet fra stakken"},

		/**
			stack empty Warning.
		*/
    {INF_STACK_EMPTY,
	"Advarsel om, at alle h\u00e6ndelser er blevet fjernet fra stakken"},

/* Catalog Adapter error messages */

		/**
			Unable to connect to the B.I. Beans catalog.
		 */
		{ERR_CANNOT_CONNECT_TO_CATALOG,
		"Kan ikke oprette forbindelse til BI Beans-katalog. (\u00c5rsag: {0})."},


/* Install and Upgrade */

		/**
			Unable to connect to the database.
		 */
		{ERR_CANNOT_CONNECT_TO_DB,
		"Kan ikke oprette forbindelse til databasen."},

		/**
	                InstallPersistence usage.
	        */
	{INF_INSTALL_USAGE,
	        "Format: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence brugernavn adgangskode [servicenavn]|[-h v\u00e6rtsnavn -po portnr. -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"},

	/**
                UpgradeCatalog usage.
        */
	{INF_UPGRADE_USAGE,
	        "Format: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u brugernavn -p adgangskode [-j oci8|thin] [-s servicenavn]|[-h v\u00e6rtsnavn -po portnr. -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"},

	/**
                Unable to connect to the db.
        */
	{ERR_CANNOT_CONNECT_TO_DB_REASON,
	        "Kan ikke oprette forbindelse til databasen. (\u00c5rsag: {0})."},
/**
			A shortcut to a folder cannot be created.
		 */
		{ERR_CANNOT_LINK_TO_FOLDER,
		"Kan ikke oprette en genvej til en mappe."},
/**
			No target for link
		 */
		{ERR_NO_TARGET,
		"Kan ikke oprette en genvej til det angivne destinationsnavn."},
/**
			Target is null
		 */
		{ERR_SHORTCUT_NULL_TARGET,
		"Det objekt, der refereres til af genvejen, kan ikke findes."},
/** 
		Can't generate GUID
	*/
		{ERR_RETRIEVE_OBJ_IDS,
		 "Kan ikke generere et GUID (Globally Unique ID)."},
/**
		No JDBC conn to generate GUID
		*/
	{ERR_NO_JDBC_CONN,
	"Ingen JDBC-forbindelse til generering af et GUID (Globally Unique ID)."},
/**
		JDBC conn not valid
		*/
	{ERR_NOT_A_JDBC_CONN,
	"Ugyldig JDBC-forbindelse til generering af et GUID (Globally Unique ID)."},
/**
		User doesn't have sufficient privileges to the shortcut's target object
		 */
	{ERR_SHORTCUT_NO_PERMISSION,
	"Bruger mangler tilstr\u00e6kkelige privilegier til det objekt, som genvejen refererer til."},

	/**
			Not able to connect to the database due
			to some issue
		 */
	{CANNOT_CONNECT_TO_DATABASE,
	"Kan ikke oprette forbindelse til databasen p\u00e5 grund af f\u00f8lgende problem: "},
/**
			Connection Info is required in a non database
			storage manager
		 */
	{PROVIDE_CONNECT_INFO,
	"I forbindelse med ikke-databasebaserede StorageManager-drivere skal f\u00f8lgende oplysninger angives: v\u00e6rt, port, SID, brugernavn og adgangskode."},
	};

}
