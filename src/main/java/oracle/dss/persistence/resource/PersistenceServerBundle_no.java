/*
 * Supplies the Norwegian texts for the same numbered persistence messages as a java.util
 * ListResourceBundle keyed by five-digit id strings. The public id constants name the keys. The
 * sMessageStrings table maps each key to a text that may contain MessageFormat placeholders.
 * getContents exposes that table to ResourceBundle, which turns it into a lookup map on first use.
 * A caller passes an id and arguments to getResourceString, which fetches the text, substitutes
 * the arguments, and returns it behind a "code-id: " prefix built from getProductCode and
 * getFormatString.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Selected by ResourceBundle.getBundle for Norwegian locales through the _no suffix. Any id absent
 * here is looked up in the parent bundle chain.
 */
public class PersistenceServerBundle_no extends ListResourceBundle 
{
	/**
	 * Invoked by ListResourceBundle once, on the first key lookup, to fill its internal map. Every
	 * row has to be a {String key, non-null value} pair or that load throws.
	 */
	public Object[][] getContents()
	{
		// Hands back the single static table rather than building a new one per instance.
		return sMessageStrings;		
	}

	/**
	 * These String ids are the ResourceBundle keys and also the numbers printed after the product
	 * code. They have to stay unique, because a shared value would make two constants resolve to
	 * one text.
	 */
	public static final String EXC_INVALID_ATTRS = "14100";
	public static final String EXC_NO_PERMISSION = "14102";
	public static final String EXC_NAME_ALREADY_BOUND = "14110";
	public static final String EXC_NAME_NOT_FOUND = "14111";
	public static final String EXC_INVALID_SEARCH_FILTER = "14120";
	public static final String EXC_INVALID_SEARCH_CONTROL = "14121";
	public static final String EXC_SM_CREATE = "14122";

    /**
     * Cleanup tool messages, ids 14400 to 14403. Only the two rows with {0} use an argument.
     */
    public static final String INF_CLEANUP_USAGE = "14400";
    public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
    public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
    public static final String INF_CLEANUP_LOADED_SM = "14403";

    /**
     * Option-evaluation errors. ERR_EVAL_ARGUMENT_MISMATCH needs two arguments: args {1, 2}
     * produce "1 argument(er) finnes der 2 argument(er) var forventet.".
     */
    public static final String ERR_EVAL_INVALID_OPTION = "14404";
    public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
    public static final String ERR_EVAL_MISSING_PARAM = "14406";
    public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";

    /**
     * Export messages, ids 14408 to 14418. Those with {0} expect a file, folder, encoding or
     * object name.
     */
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
	public static final String INF_EXPORT_LOADED_SM = "14418";

    /**
     * Import messages, ids 14419 to 14438, with 14432 left without a constant.
     * INF_IMPORT_EVENT_MESSAGE expects name then type.
     */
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
    public static final String ERR_INIT_SECURITYDRIVER= "14431";
    public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
    public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";
    public static final String INF_IMPORT_EVENT_MESSAGE = "14435";
    public static final String ERR_IMPORT_FOLDER = "14436";
    public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
    public static final String ERR_EXPORT_ERROR = "14438";

    /**
     * Stack warnings with no arguments.
     */
    public static final String INF_STACK_NOT_EMPTY = "14439";
    public static final String INF_STACK_EMPTY = "14440";

    /**
     * Catalog and database connection errors and the install and upgrade synopses.
     * ERR_CANNOT_CONNECT_TO_CATALOG and ERR_CANNOT_CONNECT_TO_DB_REASON put the cause in {0}.
     */
    public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
    public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
    public static final String INF_INSTALL_USAGE = "14443";
    public static final String INF_UPGRADE_USAGE = "14444";
    public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";

    /**
     * Shortcut and GUID errors. None of these texts take arguments.
     */
    public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
    public static final String ERR_NO_TARGET = "14447";
    public static final String ERR_SHORTCUT_NULL_TARGET = "14448";
    public static final String ERR_RETRIEVE_OBJ_IDS = "14449";
    public static final String ERR_NO_JDBC_CONN = "14450";
    public static final String ERR_NOT_A_JDBC_CONN = "14451";
    public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";

    /**
     * CANNOT_CONNECT_TO_DATABASE has no placeholder, so its formatted form always ends at
     * "problem: " regardless of args.
     */
    public static final String CANNOT_CONNECT_TO_DATABASE = "14453";
    public static final String PROVIDE_CONNECT_INFO = "14454";

    
     private static final Object[][] sMessageStrings = 
    {
		{EXC_INVALID_ATTRS,"Ugyldige attributter er angitt."},
		{EXC_NO_PERMISSION,"Brukeren mangler tilstrekkelige privilegier til \u00E5 utf\u00F8re denne operasjonen."},
		{EXC_NAME_ALREADY_BOUND,"Et objekt med navnet {0} finnes allerede."},
		{EXC_NAME_NOT_FOUND,"Objektet med navnet {0} ble ikke funnet."},
		{EXC_INVALID_SEARCH_FILTER,"Det angitte filteret var ugyldig."},
		{EXC_INVALID_SEARCH_CONTROL,"En ugyldig s\u00F8kekontroll er angitt."},
		{EXC_SM_CREATE,"Den angitte StorageManager kunne ikke opprettes."},
        {INF_CLEANUP_USAGE, "Bruk: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]"},
        {ERR_CLEANUP_FOLDER_NOT_FOUND,"Finner ikke mappen for opprydding: {0}."},
        {ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,"Feil ved henting av mappeinnhold for opprydding."},
		{INF_CLEANUP_LOADED_SM,"Lastet storagemanager: {0}"},

        {ERR_EVAL_INVALID_OPTION,"Ugyldig alternativ [{0}]."},
        {ERR_EVAL_OPTION_ARGUMENT,"Forventet et argument for alternativet [{0}]."},
        {ERR_EVAL_MISSING_PARAM, "Manglende parameter [{0}]"},
        {ERR_EVAL_ARGUMENT_MISMATCH, "{0} argument(er) finnes der {1} argument(er) var forventet."},

        {INF_EXPORT_USAGE, "Bruk: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]"},
        {EXC_EXPORT_CANNOT_OPEN_FILE, "Kan ikke \u00E5pne filen for eksport: {0}."},
        {EXC_EXPORT_ENCODING_NOT_SUPPORTED, "Kodingen {0} st\u00F8ttes ikke."},
        {EXC_EXPORT_FOLDER_NOT_FOUND, "Finner ikke mappen for eksport: {0}."},
        {EXC_EXPORT_NO_ACCESS, "Ikke tilgang til objektet med navnet: {0}."},
        {ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Feil ved henting av mappeinnhold for eksport."},
        {ERR_EXPORT_PARENT_NO_MATCH, "Feil i StateAggregate. Det overordnede objektet samsvarer ikke med det faktiske overordnede objektet. Det underordnede objektet ble ikke eksportert."},
        {ERR_EXPORT_AGGREGATE_EMPTY, "Det underordnede mengdeobjektet er tomt. Det underordnede objektet ble ikke eksportert."},
        {ERR_EXPORT_RETRIEVE_ATTRS, "Feil ved henting av StateAgent-attributter. StateAgent ble ikke eksportert."},
        {ERR_EXPORT_ACL, "Feil ved eksport av ACLer."},
		{INF_EXPORT_LOADED_SM,"Lastet storagemanager: {0}"},

        {INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]"},
        {ERR_IMPORT_ROOT_CLOSE, "Feil ved lukking av rotmappen, startmappen eller begge."},
        {ERR_IMPORT_OPEN_FILE, "Kan ikke \u00E5pne filen for import: {0}."},
        {EXC_IMPORT_FOLDER_NOT_FOUND, "Finner ikke mappen for import: {0}."},
        {EXC_IMPORT_INIT_PARSER, "Feil ved initialisering av XML-analysatoren."},
        {EXC_IMPORT_REMOVE_TEMP_DIR, "Kan ikke fjerne den midlertidige katalogen. Utilstrekkelige privilegier."},
        {INF_IMPORT_SUPPORT_OBJECTS, "Noen st\u00F8tteobjekter som kreves av de importerte objektene, er lagret i den nylig opprettede mappen: {0}."},
        {EXC_IMPORT_LOST_TEMP_DIR, "Den midlertidige katalogen er ikke lenger tilgjengelig"},
        {ERR_IMPORT_ADD_PERMISSION, "Feil ved tilf\u00F8ying av tillatelser."},
        {ERR_IMPORT_FOLDER_CLOSE, "Feil ved lukking av mappen."},
        {ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} finnes ikke."},
        {ERR_IMPORT_DATE_PARSE, "Unntak ved datoanalyse."},
        {ERR_INIT_SECURITYDRIVER, "Feil ved initialisering av styrer for sikkerhetsdriver."},
        {ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,"Kan ikke opprette en midlertidig mappe"},
        {INF_IMPORT_OPERATION_CANCELLED,"Operasjonen ble avbrutt av programmet."},
        {INF_IMPORT_EVENT_MESSAGE, "Navn: {0} Type: {1}"},
        {ERR_IMPORT_FOLDER, "Feil ved import av mappen."},
        {ERR_IMPORT_FOLDER_IS_OBJECT, "Feil ved import av mappen p\u00E5 grunn av et bindingsproblem."},
        {ERR_EXPORT_ERROR,"Feil under eksport"},
        {INF_STACK_NOT_EMPTY,"Advarsel: ikke alle hendelser er fjernet fra stakken"},
        {INF_STACK_EMPTY,"Advarsel. Alle hendelser er fjernet fra stakken"},
        
         {ERR_CANNOT_CONNECT_TO_CATALOG, "Kan ikke koble til BI Beans-katalogen. (\u00C5rsak: {0})."},
         {ERR_CANNOT_CONNECT_TO_DB, "Kan ikke koble til databasen."},
         {INF_INSTALL_USAGE,"Bruk: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" },
         {INF_UPGRADE_USAGE,"Bruk: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"},
         {ERR_CANNOT_CONNECT_TO_DB_REASON, "Kan ikke koble til databasen. (\u00C5rsak: {0})."},


         {ERR_CANNOT_LINK_TO_FOLDER, "Kan ikke opprette en snarvei til en mappe."},
         {ERR_NO_TARGET, "Kan ikke opprette en snarvei til det angitte m\u00E5lnavnet."},
         {ERR_SHORTCUT_NULL_TARGET, "Finner ikke objektet denne snarveien refererer til."},
         {ERR_RETRIEVE_OBJ_IDS, "Kan ikke generere en global unik ID (GUID)."},
         {ERR_NO_JDBC_CONN, "Ingen JDBC-forbindelse for generering av global unik ID (GUID)."},
         {ERR_NOT_A_JDBC_CONN, "Ugyldig JDBC-forbindelse for generering av global unik ID (GUID)."},
         {ERR_SHORTCUT_NO_PERMISSION , "Brukeren mangler tilstrekkelige privilegier p\u00E5 objektet som refereres av snarveien."},
         
         {CANNOT_CONNECT_TO_DATABASE, "Kan ikke koble til databasen p\u00E5 grunn av f\u00F8lgende problem: "},    
         {PROVIDE_CONNECT_INFO, "N\u00E5r det gjelder ikke-databasebaserte StorageManager-drivere, m\u00E5 f\u00F8lgende informasjon v\u00E6re angitt: vert, port, SID, brukernavn og passord."},

    };
	
	// Helper method to format the message 
    public String getResourceString(String messageId, Object[] args)
	{
	    // An id missing from this bundle and its parents makes getString throw
	    // MissingResourceException. A null or too-short args array leaves placeholders such as
	    // "{0}" in the text as they are. For example, EXC_NAME_NOT_FOUND with {"x"} becomes
	    // "Objektet med navnet x ble ikke funnet.".
	    String message = MessageFormat.format(getString(messageId),args);
		// Passing the filled text as an argument keeps any braces or quotes in it from being
		// treated as pattern syntax a second time. The example above becomes "BIB-14111: Objektet
		// med navnet x ble ikke funnet.".
		return MessageFormat.format(getFormatString(), new Object[]{ getProductCode(), messageId, message });
	}
	
	/**
	 * Static and package-private, so it is callable from this package without a bundle instance.
	 */
	static String getProductCode()
	{
		// This value fills slot {0} of the format pattern, giving the "BIB" before the hyphen.
		return "BIB";
	}

	/**
	 * Slot {0} takes the product code, {1} the id and {2} the filled text, which is the order
	 * getResourceString supplies them.
	 */
	static String getFormatString()
	{
		return "{0}-{1}: {2}";
	}
}
