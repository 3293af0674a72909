/*
 * Supplies the Dutch texts for a set of numbered persistence messages as a java.util
 * ListResourceBundle whose keys are five-digit id strings. The public constants name each id. The
 * sMessageStrings table pairs each id with a text that may hold MessageFormat placeholders such as
 * {0}. getContents hands that table to the ResourceBundle machinery, which builds its key lookup
 * from it. getResourceString then looks up a text by id, fills its placeholders from the caller's
 * arguments, and prefixes the result with the product code and the id, so callers need only an id
 * constant and an argument array.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The _nl suffix is the ResourceBundle naming convention, so ResourceBundle.getBundle picks this
 * class for Dutch locales and falls back to parent bundles for ids missing here.
 */
public class PersistenceServerBundle_nl extends ListResourceBundle 
{
	/**
	 * ListResourceBundle calls this lazily on the first lookup and builds its key map from the
	 * returned rows. Each row must therefore be a two-element {String id, value} pair, and a null
	 * id or value makes that load fail with a NullPointerException.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, so every instance of this bundle reads the same
		// table.
		return sMessageStrings;		
	}

	/**
	 * Ids are Strings because ResourceBundle keys are Strings. Each value is both the lookup key
	 * of its row in sMessageStrings and the number shown in formatted output, e.g. "BIB-14100: Er
	 * zijn ongeldige attributen opgegeven.". Values must stay distinct, since two constants with
	 * one value would share a single row.
	 */
	public static final String EXC_INVALID_ATTRS = "14100";
	public static final String EXC_NO_PERMISSION = "14102";
	public static final String EXC_NAME_ALREADY_BOUND = "14110";
	public static final String EXC_NAME_NOT_FOUND = "14111";
	public static final String EXC_INVALID_SEARCH_FILTER = "14120";
	public static final String EXC_INVALID_SEARCH_CONTROL = "14121";
	public static final String EXC_SM_CREATE = "14122";

    /**
     * Ids 14400 to 14403 cover the cleanup tool. INF_CLEANUP_USAGE is a command-line synopsis
     * without placeholders, so it formats the same whatever arguments are passed.
     */
    public static final String INF_CLEANUP_USAGE = "14400";
    public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
    public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
    public static final String INF_CLEANUP_LOADED_SM = "14403";

    /**
     * Option-evaluation errors. ERR_EVAL_ARGUMENT_MISMATCH takes two arguments, the count given as
     * {0} and the count expected as {1}. For example, args {2, 3} yield "2 argument(en) gegeven,
     * waar 3 argument(en) verwacht.".
     */
    public static final String ERR_EVAL_INVALID_OPTION = "14404";
    public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
    public static final String ERR_EVAL_MISSING_PARAM = "14406";
    public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";

    /**
     * Ids 14408 to 14418 cover export. Most of them take the affected file, folder, encoding or
     * object name as {0}.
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
     * Ids 14419 to 14438 cover import. No constant uses 14432. INF_IMPORT_EVENT_MESSAGE takes an
     * object's name as {0} and its type as {1}.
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
     * Two warnings about whether events remain on a stack. Neither has placeholders.
     */
    public static final String INF_STACK_NOT_EMPTY = "14439";
    public static final String INF_STACK_EMPTY = "14440";

    /**
     * Connection failures plus the install and upgrade usage texts. The two *_REASON-style rows
     * put the failure cause into {0}.
     */
    public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
    public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
    public static final String INF_INSTALL_USAGE = "14443";
    public static final String INF_UPGRADE_USAGE = "14444";
    public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";

    /**
     * Shortcut and GUID-generation errors. None of these texts has a placeholder.
     */
    public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
    public static final String ERR_NO_TARGET = "14447";
    public static final String ERR_SHORTCUT_NULL_TARGET = "14448";
    public static final String ERR_RETRIEVE_OBJ_IDS = "14449";
    public static final String ERR_NO_JDBC_CONN = "14450";
    public static final String ERR_NOT_A_JDBC_CONN = "14451";
    public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";

    /**
     * The text for CANNOT_CONNECT_TO_DATABASE ends in ": " and has no placeholder, so
     * getResourceString returns it with nothing after the colon whatever args hold.
     */
    public static final String CANNOT_CONNECT_TO_DATABASE = "14453";
    public static final String PROVIDE_CONNECT_INFO = "14454";
     private static final Object[][] sMessageStrings = 
    {
		{EXC_INVALID_ATTRS,"Er zijn ongeldige attributen opgegeven."},
		{EXC_NO_PERMISSION,"De gebruiker heeft onvoldoende rechten om deze bewerking te kunnen uitvoeren."},
		{EXC_NAME_ALREADY_BOUND,"Het object met de naam {0} bestaat reeds."},
		{EXC_NAME_NOT_FOUND,"Het object met de naam {0} kon niet worden gevonden."},
		{EXC_INVALID_SEARCH_FILTER,"De opgegeven filter is ongeldig."},
		{EXC_INVALID_SEARCH_CONTROL,"Er is een ongeldige zoekbesturing opgegeven."},
		{EXC_SM_CREATE,"De opgegeven StorageManager kan niet worden aangemaakt."},
        {INF_CLEANUP_USAGE, "Gebruik: java oracle.dss.persistence.administration.Cleanup -u gebruikersnaam [-p wachtwoord] [-s servicenaam | [-h hostnaam -po poortnummer -sid sid]] [-j oci8 | thin] [-c [jdbc | bestand | zip | opslagbeheerklasse]] [-o eigenaarsfilter] [-a applicatiefilter] [-d databasefilter] [-f mapfilter][-i initi\u00EBle padnaam] [-z zipbestand] [-lu BI Beans gebruiker]"},
        {ERR_CLEANUP_FOLDER_NOT_FOUND,"Kan map voor opschonen niet vinden: {0}."},
        {ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,"Fout bij het ophalen van mapinhoud voor opschonen."},
		{INF_CLEANUP_LOADED_SM,"Geladen opslagbeheer: {0}"},

        {ERR_EVAL_INVALID_OPTION,"Ongeldige optie [{0}]."},
        {ERR_EVAL_OPTION_ARGUMENT,"Er wordt een argument verwacht voor optie [{0}]."},
        {ERR_EVAL_MISSING_PARAM, "Ontbrekende parameter [{0}]."},
        {ERR_EVAL_ARGUMENT_MISMATCH, "{0} argument(en) gegeven, waar {1} argument(en) verwacht."},

        {INF_EXPORT_USAGE, "Gebruik: java oracle.dss.persistence.administration.Export -u gebruikersnaam [-p wachtwoord] [-s servicenaam | [-h hostnaam -po poortnummer -sid sid]] [-j oci8|thin] [-c [jdbc | bestand | zip | opslagbeheerklasse] [-o eigenaarsfilter] [-a applicatiefilter] [-d databasefilter] [-f mapfilter] [-v] [-i initi\u00EBle padnaam] [-z zipbestand] [-x a|n|u|r] [-lu BI Beans gebruiker] ExportFilename [naam1 [naam2 [...]]]"},
        {EXC_EXPORT_CANNOT_OPEN_FILE, "Kan bestand niet openen voor export: {0}."},
        {EXC_EXPORT_ENCODING_NOT_SUPPORTED, "Coderen van {0} wordt niet ondersteund."},
        {EXC_EXPORT_FOLDER_NOT_FOUND, "Kan map niet vinden voor export: {0}."},
        {EXC_EXPORT_NO_ACCESS, "Geen toegang tot object met naam: {0}."},
        {ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Fout bij het ophalen van mapinhoud voor export."},
        {ERR_EXPORT_PARENT_NO_MATCH, "Fout in StateAggregate. Bovenliggend niveau komt niet overeen met eigenlijk bovenliggend niveau. Sub wordt niet ge\u00EBxporteerd."},
        {ERR_EXPORT_AGGREGATE_EMPTY, "Aggregatiesub is niet leeg. Sub wordt niet ge\u00EBxporteerd."},
        {ERR_EXPORT_RETRIEVE_ATTRS, "Fout bij het ophalen van StateAgent-attributen. StateAgent wordt niet ge\u00EBxporteerd."},
        {ERR_EXPORT_ACL, "Fout bij het exporteren van ACL' s."},
		{INF_EXPORT_LOADED_SM,"Geladen opslagbeheer: {0}"},

        {INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u gebruikersnaam [-p wachtwoord] [-s servicenaam | [-h hostnaam -po poortnummer -sid sid]] [-j oci8|thin] [-c [jdbc | bestand | zip | opslagbeheerklasse]] [-f doelmap] [-v] [-i initi\u00EBle padnaam] [-z zipbestand] [-x a|n|u|r] [-t] [-lu BI beansgebruiker] [-b] ImportFilename [naam1 [naam2 [...]]]"},
        {ERR_IMPORT_ROOT_CLOSE, "Fout bij het sluiten van startmap, startmap of beide mappen."},
        {ERR_IMPORT_OPEN_FILE, "Kan bestand niet openen voor import: {0}."},
        {EXC_IMPORT_FOLDER_NOT_FOUND, "Kan map niet vinden voor import: {0}."},
        {EXC_IMPORT_INIT_PARSER, "Fout bij het initialiseren van XML-parser."},
        {EXC_IMPORT_REMOVE_TEMP_DIR, "Kan tijdelijke directory niet verwijderen. Onvoldoende rechten."},
        {INF_IMPORT_SUPPORT_OBJECTS, "Sommige ondersteuningsobjecten die nodig zijn voor de ge\u00EFmporteerde objecten, worden opgeslagen in de nieuwe map: {0}."},
        {EXC_IMPORT_LOST_TEMP_DIR, "De tijdelijke directory is niet langer beschikbaar."},
        {ERR_IMPORT_ADD_PERMISSION, "Fout bij het toevoegen van rechten."},
        {ERR_IMPORT_FOLDER_CLOSE, "Fout bij het sluiten van map."},
        {ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} bestaat niet."},
        {ERR_IMPORT_DATE_PARSE, "Ontleeduitzondering datum."},
        {ERR_INIT_SECURITYDRIVER, "Fout bij het initialiseren van het driverbeheer voor de beveiliging."},
        {ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,"Kan geen tijdelijke importmap maken"},
        {INF_IMPORT_OPERATION_CANCELLED, "Bewerking is geannuleerd door de applicatie."},
        {INF_IMPORT_EVENT_MESSAGE, "Naam: {0} Type: {1}"},
        {ERR_IMPORT_FOLDER, "Fout bij het importeren van de map."},
        {ERR_IMPORT_FOLDER_IS_OBJECT, "Fout bij het importeren van de map vanwege een binding-probleem."},
        {ERR_EXPORT_ERROR,"Fout tijdens het importeren"},
        {INF_STACK_NOT_EMPTY,"Waarschuwing: niet alle events zijn uit de stapel verwijderd"},
        {INF_STACK_EMPTY,"Waarschuwing: alle events zijn uit de stapel verwijderd."}, 

         {ERR_CANNOT_CONNECT_TO_CATALOG, "Kan geen verbinding met de BI Beans catalogus maken. (Reden: {0})."},
         {ERR_CANNOT_CONNECT_TO_DB, "Er kan geen verbinding worden gemaakt met de database."},
         {INF_INSTALL_USAGE,"Gebruik: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence gebruikersnaam wachtwoord [servicenaam]|[-h hostnaam -po poortnummer -sid sid] [-j oci8|thin] [-ts systeem_tabelruimte] [-ti index_tabelruimte] [-ta attributen_tabelruimte1;a_t2;..;a_tn] [-tc clob_tabelruimte1;c_t2;..;c_tn] [-v(erbose)]" },
         {INF_UPGRADE_USAGE,"Gebruik: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u gebruikersnaam -p wachtwoord [-j oci8|thin] [-s servicenaam]|[-h hostnaam -po poortnummer -sid sid]][-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"},
         {ERR_CANNOT_CONNECT_TO_DB_REASON, "Kan geen verbinding met de database maken. (Reden: {0})."},

         {ERR_CANNOT_LINK_TO_FOLDER, "Kan geen snelkoppeling naar een map aanmaken."},
         {ERR_NO_TARGET, "Kan geen snelkoppeling naar de opgegeven doelnaam aanmaken."},
         {ERR_SHORTCUT_NULL_TARGET, "Het object waarnaar de snelkoppeling verwijst, is niet gevonden."},
         {ERR_RETRIEVE_OBJ_IDS, "Er kan geen GUID (Globally Unique ID) worden gegenereerd."},
         {ERR_NO_JDBC_CONN, "Er is geen JDBC-verbinding voor het genereren van een GUID (Globally Unique ID)."},
         {ERR_NOT_A_JDBC_CONN, "De JDBC-verbinding voor het genereren van een GUID (Globally Unique ID) is ongeldig."},
         {ERR_SHORTCUT_NO_PERMISSION , "De gebruiker heeft onvoldoende toegangsrechten voor het object waarnaar de snelkoppeling verwijst."},         
         
         {CANNOT_CONNECT_TO_DATABASE, "Er kan geen verbinding worden gemaakt met de database wegens het volgende probleem: "},    
         {PROVIDE_CONNECT_INFO, "Voor StorageManager-drivers die niet op een database zijn gebaseerd, moeten de volgende gegevens worden opgegeven: host, poort, SID, gebruikersnaam en wachtwoord."},
    };
	
	// Helper method to format the message 
    public String getResourceString(String messageId, Object[] args)
	{
	    // getString throws MissingResourceException when neither this bundle nor a parent has the
	    // id. If args is null or shorter than the placeholders need, MessageFormat leaves the
	    // unfilled "{n}" in the text literally. For example, EXC_NAME_NOT_FOUND with {"x"} gives
	    // "Het object met de naam x kon niet worden gevonden.".
	    String message = MessageFormat.format(getString(messageId),args);
		// The filled text goes in as argument {2} rather than as pattern text, so braces or quotes
		// that came from the caller's values are not parsed again. Continuing the example gives
		// "BIB-14111: Het object met de naam x kon niet worden gevonden.".
		return MessageFormat.format(getFormatString(), new Object[]{ getProductCode(), messageId, message });
	}
	
	/**
	 * Package-private and static, so other classes in this package can build the same prefix
	 * without an instance.
	 */
	static String getProductCode()
	{
		// Fills {0} of the format pattern and is the part before the hyphen in every message this
		// bundle formats.
		return "BIB";
	}

	/**
	 * The pattern's three slots are product code, message id and filled text, in that order, and
	 * getResourceString passes its values in the same order.
	 */
	static String getFormatString()
	{
		return "{0}-{1}: {2}";
	}
}
