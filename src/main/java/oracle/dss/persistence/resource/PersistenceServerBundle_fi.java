/*
 * Supplies Finnish-language messages for persistence-layer errors, informational notices and
 * command-line usage text, keyed by numeric string codes. getContents hands the shared message
 * table to the ListResourceBundle machinery, which answers getString lookups by code.
 * getResourceString builds on that lookup: it first fills the looked-up pattern's placeholders
 * from the caller's options, then wraps the result in a product-code prefix using the fixed layout
 * from getFormatString. The code constants are the only keys callers need, and each must match an
 * entry in the table for a lookup to succeed.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The "_fi" suffix follows the ResourceBundle naming convention, so bundle lookup selects this
 * class for a Finnish locale when it resolves the base name PersistenceServerBundle.
 */
public class PersistenceServerBundle_fi extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this to build its key-to-value lookup, so every row must be a
	 * two-element {key, value} pair with neither part null, or loading the bundle fails with a
	 * NullPointerException.
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself, so every instance of the bundle shares the same array.
		return sMessageStrings;
	}
	
	/**
	 * Codes are kept as Strings, not ints, because they serve both as bundle keys and as the {1}
	 * argument of the prefix format; an Integer there would be rendered with locale grouping, so
	 * 14111 would print as something like "14,111".
	 */
	public final static String EXC_INVALID_ATTRS = "14100";
	public final static String EXC_NO_PERMISSION = "14102";
	public final static String EXC_NAME_ALREADY_BOUND = "14110";
	public final static String EXC_NAME_NOT_FOUND = "14111";
	public final static String EXC_INVALID_SEARCH_FILTER = "14120";
	public final static String EXC_INVALID_SEARCH_CONTROL = "14121";
	public final static String EXC_SM_CREATE = "14122";

	/**
	 * Codes from here through ERR_EVAL_ARGUMENT_MISMATCH back the cleanup tool's usage and
	 * option-parsing messages; the ERR_EVAL entries take the offending option or argument counts
	 * as placeholders.
	 */
	public final static String INF_CLEANUP_USAGE = "14400";
	public final static String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
	public final static String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
	public final static String INF_CLEANUP_LOADED_SM = "14403";
	public final static String ERR_EVAL_INVALID_OPTION = "14404";
	public final static String ERR_EVAL_OPTION_ARGUMENT = "14405";
	public final static String ERR_EVAL_MISSING_PARAM = "14406";
	public final static String ERR_EVAL_ARGUMENT_MISMATCH = "14407";

	/**
	 * Export-related codes; several share text shapes with their import and cleanup counterparts
	 * but keep distinct codes, so a printed prefix identifies which operation produced the
	 * message.
	 */
	public final static String INF_EXPORT_USAGE = "14408";
	public final static String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
	public final static String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
	public final static String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
	public final static String EXC_EXPORT_NO_ACCESS = "14412";
	public final static String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
	public final static String ERR_EXPORT_PARENT_NO_MATCH = "14414";
	public final static String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
	public final static String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
	public final static String ERR_EXPORT_ACL = "14417";
	public final static String INF_EXPORT_LOADED_SM = "14418";
	
	/**
	 * Import-related codes; INF_IMPORT_EVENT_MESSAGE expects two options, a name for {0} and a
	 * type for {1}.
	 */
	public final static String INF_IMPORT_USAGE = "14419";
	public final static String ERR_IMPORT_ROOT_CLOSE = "14420";
	public final static String ERR_IMPORT_OPEN_FILE = "14421";
	public final static String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
	public final static String EXC_IMPORT_INIT_PARSER = "14423";
	public final static String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
	public final static String INF_IMPORT_SUPPORT_OBJECTS = "14425";
	public final static String EXC_IMPORT_LOST_TEMP_DIR = "14426";
	public final static String ERR_IMPORT_ADD_PERMISSION = "14427";
	public final static String ERR_IMPORT_FOLDER_CLOSE = "14428";
	public final static String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
	public final static String ERR_IMPORT_DATE_PARSE = "14430";
	/**
	 * Although named without the IMPORT prefix, this code sits in the import numbering run and is
	 * formatted like any other entry.
	 */
	public final static String ERR_INIT_SECURITYDRIVER="14431";
	public final static String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
	public final static String INF_IMPORT_OPERATION_CANCELLED = "14434";
	public final static String INF_IMPORT_EVENT_MESSAGE = "14435";
	public final static String ERR_IMPORT_FOLDER = "14436";
	public final static String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
	public final static String ERR_EXPORT_ERROR = "14438";
	
	/**
	 * The two stack warnings take no placeholders, so any options passed with them are ignored.
	 */
	public final static String INF_STACK_NOT_EMPTY = "14439";
	public final static String INF_STACK_EMPTY = "14440";
	

	/**
	 * ERR_CANNOT_CONNECT_TO_CATALOG and ERR_CANNOT_CONNECT_TO_DB_REASON each expect the failure
	 * reason as {0}; ERR_CANNOT_CONNECT_TO_DB has no slot for one.
	 */
	public final static String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
	public final static String ERR_CANNOT_CONNECT_TO_DB = "14442";
	public final static String INF_INSTALL_USAGE = "14443";
	public final static String INF_UPGRADE_USAGE = "14444";
	public final static String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
	
	/**
	 * Shortcut and GUID-creation codes; none of their messages takes a placeholder.
	 */
	public final static String ERR_CANNOT_LINK_TO_FOLDER = "14446";
	public final static String ERR_NO_TARGET = "14447";
	public final static String ERR_SHORTCUT_NULL_TARGET = "14448";
	public final static String ERR_RETRIEVE_OBJ_IDS = "14449";
	public final static String ERR_NO_JDBC_CONN = "14450";
	public final static String ERR_NOT_A_JDBC_CONN = "14451";
	public final static String ERR_SHORTCUT_NO_PERMISSION = "14452";
	
	/**
	 * The message for this code has no placeholder and ends with a colon and a space, so
	 * getResourceString returns text ending in ": " with nothing after it.
	 */
	public final static String CANNOT_CONNECT_TO_DATABASE = "14453";
	public final static String PROVIDE_CONNECT_INFO = "14454";

	/**
	 * Row order does not affect lookup, but each code should appear only once; MessageFormat will
	 * also read any single quote in a message as a quoting character, so none of these texts
	 * contains one.
	 */
	private static final Object[][] sMessageStrings =
	{
		{ EXC_INVALID_ATTRS,		    "Määritetty virheellisiä määritteitä." }, 
		{ EXC_NO_PERMISSION,		    "Käyttäjällä ei ole tähän toimintoon tarvittavia oikeuksia." }, 
		{ EXC_NAME_ALREADY_BOUND,		"Objekti, jonka nimi on {0}, on jo olemassa." }, 
		{ EXC_NAME_NOT_FOUND,	    	"Objektia, jonka nimi on {0}, ei löytynyt." }, 
		{ EXC_INVALID_SEARCH_FILTER,    "Määritetty suodatin oli virheellinen." }, 
		{ EXC_INVALID_SEARCH_CONTROL,   "Määritetty virheellinen haun ohjaus." }, 
		{ EXC_SM_CREATE,                "Määritettyä StorageManageria ei voitu luoda." }, 

		{ INF_CLEANUP_USAGE,	        "Käyttö: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]" },
		{ ERR_CLEANUP_FOLDER_NOT_FOUND,			"Kansiota ei löydy puhdistusta varten: {0}." },
		{ ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,"Virhe haettaessa kansion sisältöä puhdistusta varten." },
		{ INF_CLEANUP_LOADED_SM,		        "Ladattu storagemanager: {0}" }, 
		{ ERR_EVAL_INVALID_OPTION,	            "Virheellinen valinta [{0}]." },
		{ ERR_EVAL_OPTION_ARGUMENT,				"Odotettu argumenttia valinnalle [{0}]." },
		{ ERR_EVAL_MISSING_PARAM,				"Puuttuva parametri [{0}]" }, 
		{ ERR_EVAL_ARGUMENT_MISMATCH,			"{0} argumentti(a) annettu, mutta odotettu {1} argumentti(a)"},
		
		{ INF_EXPORT_USAGE,					    "Käyttö: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]" }, 
		{ EXC_EXPORT_CANNOT_OPEN_FILE,		    "Tiedostoa ei voi avata vientiä varten: {0}." }, 
		{ EXC_EXPORT_ENCODING_NOT_SUPPORTED,	"Koodausta {0} ei tueta." }, 
		{ EXC_EXPORT_FOLDER_NOT_FOUND,		    "Kansiota ei löydy vientiä varten: {0}." }, 
		{ EXC_EXPORT_NO_ACCESS,				    "Ei käyttöoikeutta objektiin, jonka nimi on {0}." }, 
		{ ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,	"Virhe haettaessa kansion sisältöä vientiä varten." }, 
		{ ERR_EXPORT_PARENT_NO_MATCH,			"Virhe StateAggregate-objektissa. Pääobjekti ei vastaa" + 
			" todellista pääobjektia. Aliobjektia ei viety." }, 
		{ ERR_EXPORT_AGGREGATE_EMPTY,		"Koosteen aliobjekti on tyhjä. Aliobjektia ei viety." }, 
		{ ERR_EXPORT_RETRIEVE_ATTRS,		"Virhe haettaessa StateAgent-objektin määritteitä." +
			" StateAgent-objektia ei viety." }, 
		{ ERR_EXPORT_ACL,					    "Virhe vietäessä käyttöoikeuslistoja." }, 
		{ INF_EXPORT_LOADED_SM,					"Ladattu storagemanager: {0}" },
		
		{ INF_IMPORT_USAGE,                 "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]" },
		{ ERR_IMPORT_ROOT_CLOSE,			"Virhe suljettaessa pääkansiota, aloituskansiota tai molempia." }, 
		{ ERR_IMPORT_OPEN_FILE,	 			"Tiedostoa ei voi avata tuontia varten: {0}." }, 
		{ EXC_IMPORT_FOLDER_NOT_FOUND,			"Kansiota ei löydy tuontia varten: {0}." }, 
		{ EXC_IMPORT_INIT_PARSER,				"Virhe alustettaessa XML-jäsennintä." }, 
		{ EXC_IMPORT_REMOVE_TEMP_DIR,   		"Väliaikaista hakemistoa ei voi poistaa. Oikeudet ovat riittämättämät." }, 
		{ INF_IMPORT_SUPPORT_OBJECTS,           "Jotkin tuotujen objektien tukiobjektit tallennetaan juuri luotuun kansioon: {0}." }, 
		{ EXC_IMPORT_LOST_TEMP_DIR,				"Väliaikainen hakemisto ei ole enää käytettävissä" }, 
		{ ERR_IMPORT_ADD_PERMISSION,			"Virhe lisättäessä käyttöoikeuksia." }, 
		{ ERR_IMPORT_FOLDER_CLOSE,				"Virhe suljettaessa kansiota." }, 
		{ ERR_IMPORT_IDREF_NOT_FOUND,			"IDREF: {0} ei ole." }, 
		{ ERR_IMPORT_DATE_PARSE,				"Päivämäärän jäsennyksen poikkeus." }, 
		{ ERR_INIT_SECURITYDRIVER, 				"Virhe alustettaessa suojausajurin hallintaohjelmaa." },
		{ ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,    "Väliaikaista tuontikansiota ei voi luoda" }, 
		{ INF_IMPORT_OPERATION_CANCELLED,       "Sovellus peruutti toiminnon." }, 
		{ INF_IMPORT_EVENT_MESSAGE,       "Nimi: {0} Tyyppi: {1}" }, 
		{ ERR_IMPORT_FOLDER,       "Virhe kansion tuonnissa." }, 
		{ ERR_IMPORT_FOLDER_IS_OBJECT,       "Sidontavirhe kansion tuonnissa." }, 
		{ ERR_EXPORT_ERROR,				    "Virhe viennissä" }, 
		{ INF_STACK_NOT_EMPTY,                  "Varoitus: kaikkia tapahtumia ei ole poistettu pinosta" },
		{ INF_STACK_EMPTY,                      "Varoitus: kaikki tapahtumat on poistettu pinosta" },
		{ ERR_CANNOT_CONNECT_TO_CATALOG,        "BI Beans Catalog -kohteeseen ei voi muodostaa yhteyttä. (Syy: {0})." },
		{ ERR_CANNOT_CONNECT_TO_DB,             "Tietokantaan ei voi muodostaa yhteyttä." },
		{ INF_INSTALL_USAGE,                    "Käyttö: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" },
		{ INF_UPGRADE_USAGE,                    "Käyttö: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u käyttäjätunnus -p salasana [-j oci8|thin] [-s palvelunimi]|[-h pääkone -po porttinumero -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]" },
		{ ERR_CANNOT_CONNECT_TO_DB_REASON,      "Tietokantaan ei voi muodostaa yhteyttä. (Syy: {0})." },
		{ ERR_CANNOT_LINK_TO_FOLDER,      "Kansioon ei voi luoda pikavalintaa." },
		{ ERR_NO_TARGET,                 "Kohteeseen, jolla on määritetty nimi, ei voi luoda pikavalintaa." }, 
		{ ERR_SHORTCUT_NULL_TARGET,       "Objektia, johon pikavalinta viittaa, ei löydy." }, 
		{ ERR_RETRIEVE_OBJ_IDS,      "GUID-tunnusta (Globally Unique ID) ei voi luoda." },
		{ ERR_NO_JDBC_CONN,      "GUID-tunnuksen (Globally Unique ID) luonnissa tarvittavaa JDBC-yhteyttä ei ole." },
		{ ERR_NOT_A_JDBC_CONN,      "Virheellinen JDBC-yhteys GUID-tunnuksen (Globally Unique ID) luonnissa." },
		{ ERR_SHORTCUT_NO_PERMISSION,       "Käyttäjällä ei ole tarvittavia oikeuksia pikavalinnassa viitattuun objektiin." }, 
		{ CANNOT_CONNECT_TO_DATABASE, "Tietokantaan ei voi luoda yhteyttä seuraavan virheen takia: "},
		{ PROVIDE_CONNECT_INFO, "StorageManager-ajureille, jotka eivät perustu tietokantaan, on määritettävä seuraavat tiedot: pääkone, portti, SID, käyttäjätunnus ja salasana."}, 
	};

	
	// Formats the message for the code and prefixes it with the product code and the code itself
	public String getResourceString( String code, Object[] options )
	{
		// getString throws MissingResourceException for a code absent from the table. Positions
		// beyond the options array, or all of them when options is null, are left as literal "{n}"
		// text. Example: EXC_NAME_NOT_FOUND with options {"Sales"} turns "Objektia, jonka nimi on
		// {0}, ei löytynyt." into "Objektia, jonka nimi on Sales, ei löytynyt."
		String msg = MessageFormat.format( getString(code), options);

		// The already formatted message is passed as an argument rather than spliced into the
		// pattern, so braces or quotes inside it are not reinterpreted. Continuing the example,
		// the result is "BIB-14111: Objektia, jonka nimi on Sales, ei löytynyt."
		return MessageFormat.format( getFormatString(), getProductCode(), code, msg );
	}
	
	/**
	 * Package-private and static, so it supplies the {0} part of the prefix without needing a
	 * bundle instance.
	 */
	static String getProductCode()
	{
		return "BIB";
	}
	
	/**
	 * Positions are product code, message code, then message text, matching the argument order
	 * used in getResourceString; reordering either side changes every formatted message.
	 */
	static String getFormatString()
	{
		return "{0}-{1}: {2}";
	}
}
