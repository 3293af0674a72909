/*
 * Holds the French text for the persistence service's error, warning, info and usage messages,
 * each keyed by a numeric string constant. getContents hands the static key/template table to
 * ListResourceBundle, which uses it to answer lookups by key. getResourceString looks up a
 * template by key, fills its {n} placeholders from the caller's arguments, and then wraps the
 * result with a product code and the key itself. The constants are the only keys callers need, so
 * a new message needs both a constant and a matching table row.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
	PersistenceServerBundle_fr extends the ListResourceBundle class. It is used to store the error, warning and 
	info messages which can be displayed by persistence service. This class consists of static fields which is the key to
	retrieveing corresponding message from the bundle.
 */
public class PersistenceServerBundle_fr  extends ListResourceBundle
{
	// Define constants for exception messages etc.,
	public static final String	EXC_INVALID_ATTRS = "14100";	   
	/**
	 * Keys are compared as strings, not numbers, so each constant's text must match its table row
	 * exactly; two constants with the same text would make one of the rows shadow the other.
	 */
	public static final String	EXC_NO_PERMISSION = "14102";	   
	public static final String	EXC_NAME_ALREADY_BOUND = "14110";	   
	/**
	 * Used with one argument, the object name, which fills {0} in the template.
	 */
	public static final String	EXC_NAME_NOT_FOUND = "14111";	   
	public static final String	EXC_INVALID_SEARCH_FILTER = "14120";	   
	/**
	 * The 141xx keys cover naming and search failures; the storage manager key just below
	 * continues that range.
	 */
	public static final String	EXC_INVALID_SEARCH_CONTROL = "14121";	   
	
	// Storage manager exceptions
	public static final String EXC_SM_CREATE = "14122";
	
	//Administration
	//package admin
	public static final String	INF_CLEANUP_USAGE = "14400";
	/**
	 * From here the 144xx keys serve the administration commands, starting with the cleanup tool's
	 * usage, folder and loaded storage manager messages.
	 */
	public static final String	ERR_CLEANUP_FOLDER_NOT_FOUND = "14401"; 
	public static final String	ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402"; 
	public static final String INF_CLEANUP_LOADED_SM = "14403";
	//package admin/util
	public static final String ERR_EVAL_INVALID_OPTION = "14404";
	/**
	 * The ERR_EVAL keys report problems found while reading command-line options;
	 * ERR_EVAL_ARGUMENT_MISMATCH takes two arguments, given first and expected second.
	 */
	public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
	public static final String ERR_EVAL_MISSING_PARAM = "14406";
	public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
	public static final String INF_EXPORT_USAGE = "14408";
	/**
	 * The export keys carry the file, encoding, folder or object name as {0} where their templates
	 * have a placeholder.
	 */
	public static final String	EXC_EXPORT_CANNOT_OPEN_FILE = "14409"; 
	public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410"; 
	public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
	public static final String EXC_EXPORT_NO_ACCESS = "14412";
	public static final String	ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413"; 
	public static final String	ERR_EXPORT_PARENT_NO_MATCH = "14414";
	public static final String	ERR_EXPORT_AGGREGATE_EMPTY = "14415";
	public static final String	ERR_EXPORT_RETRIEVE_ATTRS = "14416";
	public static final String	ERR_EXPORT_ACL = "14417";
	public static final String  INF_EXPORT_LOADED_SM = "14418";
	public static final String	INF_IMPORT_USAGE = "14419";
	public static final String	ERR_IMPORT_ROOT_CLOSE = "14420";
	/**
	 * Declaration order does not have to follow the numbers (14422 is declared before 14421); only
	 * the string value is used for lookup.
	 */
	public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
	public static final String	ERR_IMPORT_OPEN_FILE = "14421"; 
	public static final String	EXC_IMPORT_INIT_PARSER = "14423";
	public static final String	EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
	/**
	 * Takes the name of the newly created folder as {0}.
	 */
	public static final String	INF_IMPORT_SUPPORT_OBJECTS = "14425";
	public static final String	EXC_IMPORT_LOST_TEMP_DIR = "14426";
	public static final String	ERR_IMPORT_ADD_PERMISSION = "14427";
	public static final String	ERR_IMPORT_FOLDER_CLOSE = "14428";
	public static final String	ERR_IMPORT_IDREF_NOT_FOUND = "14429";
	public static final String	ERR_IMPORT_DATE_PARSE = "14430";
	
	/**
	 * This key sits among the import keys but reports a security driver manager start-up error.
	 */
	public static final String	ERR_INIT_SECURITYDRIVER = "14431";
	public static final String	ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
	
	public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";
	/**
	 * Takes two arguments: {0} is a name and {1} is a type.
	 */
	public static final String INF_IMPORT_EVENT_MESSAGE = "14435";	
	public static final String  ERR_IMPORT_FOLDER = "14436";
	public static final String  ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
	public static final String  ERR_EXPORT_ERROR="14438";
	public static final String INF_STACK_NOT_EMPTY="14439";
	public static final String INF_STACK_EMPTY= "14440";
	/**
	 * Takes the reason text as {0}; ERR_CANNOT_CONNECT_TO_DB is the form with no reason.
	 */
	public static final String  ERR_CANNOT_CONNECT_TO_CATALOG="14441";
	public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
    /**
     * The install and upgrade usage texts contain no placeholders, so formatting returns them
     * unchanged apart from the prefix.
     */
    public static final String	INF_INSTALL_USAGE = "14443";    
    public static final String	INF_UPGRADE_USAGE = "14444";    
    public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
    
    /**
     * The keys from here on concern shortcut creation and resolution, GUID generation over JDBC,
     * and database connection information.
     */
    public static final String	ERR_CANNOT_LINK_TO_FOLDER = "14446";
	public static final String	ERR_NO_TARGET = "14447";
    public static final String	ERR_SHORTCUT_NULL_TARGET = "14448";
	public static final String	ERR_RETRIEVE_OBJ_IDS = "14449";
	public static final String	ERR_NO_JDBC_CONN = "14450";
	public static final String 	ERR_NOT_A_JDBC_CONN = "14451";
	public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";
	/**
	 * Its template ends with a colon and a space and has no placeholder, so any detail must be
	 * appended outside this bundle.
	 */
	public static final String	CANNOT_CONNECT_TO_DATABASE = "14453";
	public static final String	PROVIDE_CONNECT_INFO = "14454";
	
    /**
     * Returns the string for the message errorCode for errors in this package.
     * The string will contain messages formatted with any arguments.
     * 
     * @param   errorCode Error code for the desired message.
     * @param   args Array of arguments.
     * @return  Formatted message from the resource
     */
	public String getResourceString(String errorCode, Object[] args) {
		// getString finds the template through the table from getContents and throws
		// MissingResourceException for an unknown key; placeholders are then filled by index, and
		// any with no matching argument (including when args is null) stay in the text as {n}.
		String mesg = MessageFormat.format(getString(errorCode), args);
		// The message goes in as an argument, not as part of the pattern, so quotes or braces
		// inside it are not parsed again. For example, EXC_NAME_NOT_FOUND with args {"Rapport1"}
		// gives "L'objet nommé Rapport1 est introuvable." and then "BIB-14111: L'objet nommé
		// Rapport1 est introuvable."
		return MessageFormat.format(
			getFormatString(), getProductCode(), errorCode, mesg);
	}

	/**
	 * Package-private and static so other classes in this package can build the same prefix
	 * without an instance.
	 */
	static String getProductCode() {
		return "BIB";
	}

	/**
	 * Pattern for the final text: {0} takes the product code, {1} the key and {2} the formatted
	 * message, joined as code-key: message.
	 */
	static String getFormatString() {
		return "{0}-{1}: {2}";
	}

	/**
	 * Return the resources as a set of key value pairs.
	 * Each error or info is referred to in the code using the keys defined above.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself, so one table serves every instance; a change to
		// a row changes what every lookup returns.
		return sMessageStrings;
	}

	/**
	 * Each row pairs one key constant with its French template, and every constant above has a row
	 * here. When a template passes through MessageFormat, a doubled apostrophe ('') produces one
	 * apostrophe, and {n} takes args[n].
	 */
	private static final Object[][] sMessageStrings =
		{
			{ EXC_INVALID_ATTRS, "Attributs indiqu\u00e9s non valides." },  
			{ EXC_NO_PERMISSION, "L'utilisateur ne dispose pas de privil\u00e8ges suffisants pour ex\u00e9cuter cette op\u00e9ration." },  
			{ EXC_NAME_ALREADY_BOUND, "L''objet nomm\u00e9 {0} existe d\u00e9j\u00e0." },  
			{ EXC_NAME_NOT_FOUND, "L''objet nomm\u00e9 {0} est introuvable." },  
			{ EXC_INVALID_SEARCH_FILTER, "Filtre indiqu\u00e9 non valide." },  
			{ EXC_INVALID_SEARCH_CONTROL, "Contr\u00f4le de recherche indiqu\u00e9 non valide." },  
			{ EXC_SM_CREATE, "Impossible de cr\u00e9er le gestionnaire de stockage (StorageManager) indiqu\u00e9." },
			{ INF_CLEANUP_USAGE, "Syntaxe : java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]" },
			{ ERR_CLEANUP_FOLDER_NOT_FOUND, "Dossier introuvable pour le nettoyage : {0}." },
			{ ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Erreur lors de l'extraction du contenu des dossiers pour le nettoyage." },
			{ INF_CLEANUP_LOADED_SM, "Gestionnaire de stockage (StorageManager) charg\u00e9 : {0}" },
			{ ERR_EVAL_INVALID_OPTION, "Option non valide [{0}]." },
			{ ERR_EVAL_OPTION_ARGUMENT, "Argument attendu pour l''option [{0}]." },
			{ ERR_EVAL_MISSING_PARAM, "Param\u00e8tre manquant [{0}]" },
			{ ERR_EVAL_ARGUMENT_MISMATCH, "{0} argument(s) fourni(s), mais {1} argument(s) attendus." },
			{ INF_EXPORT_USAGE, "Syntaxe : java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]" },
			{ EXC_EXPORT_CANNOT_OPEN_FILE, "Impossible d''ouvrir le dossier pour l''export : {0}." },
			{ EXC_EXPORT_ENCODING_NOT_SUPPORTED, "Codage {0} non pris en charge." },
			{ EXC_EXPORT_FOLDER_NOT_FOUND, "Dossier introuvable pour l''export : {0}." },
			{ EXC_EXPORT_NO_ACCESS, "Pas d''acc\u00e8s \u00e0 l''objet nomm\u00e9 : {0}." },
			{ ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Erreur lors de l'extraction du contenu des dossiers pour l'export." },
			{ ERR_EXPORT_PARENT_NO_MATCH, "Erreur dans StateAggregate. Le parent ne correspond pas au parent r\u00e9el. Enfant non export\u00e9." },
			{ ERR_EXPORT_AGGREGATE_EMPTY, "L'enfant de l'agr\u00e9gat est vide ; enfant non export\u00e9." },  
			{ ERR_EXPORT_RETRIEVE_ATTRS, "Erreur d'extraction des attributs de StateAgent ; StateAgent non export\u00e9." },
			{ ERR_EXPORT_ACL, "Erreur d'export des ACL." },
			{ INF_EXPORT_LOADED_SM, "Gestionnaire de stockage (StorageManager) charg\u00e9 : {0}" },
			{ INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]" },
			{ ERR_IMPORT_ROOT_CLOSE, "Erreur de fermeture du dossier racine et/ou du dossier de d\u00e9marrage." },
			{ ERR_IMPORT_OPEN_FILE, "Impossible d''ouvrir le dossier pour l''import : {0}." },
			{ EXC_IMPORT_FOLDER_NOT_FOUND, "Impossible de trouver le dossier pour l''import : {0}." },
			{ EXC_IMPORT_INIT_PARSER, "Erreur d'initialisation de l'analyseur XML." },
			{ EXC_IMPORT_REMOVE_TEMP_DIR, "Impossible de supprimer le r\u00e9pertoire temporaire ; privil\u00e8ges insuffisants." },
			{ INF_IMPORT_SUPPORT_OBJECTS, "Certains objets de support n\u00e9cessaires aux objets import\u00e9s sont stock\u00e9s dans le nouveau dossier cr\u00e9\u00e9 : {0}." },
			{ EXC_IMPORT_LOST_TEMP_DIR, "Le r\u00e9pertoire temporaire n'est plus disponible" },
			{ ERR_IMPORT_ADD_PERMISSION, "Erreur lors de l'ajout de droits d'acc\u00e8s." },
			{ ERR_IMPORT_FOLDER_CLOSE, "Erreur de fermeture du dossier." },  
			{ ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} inexistant." },
			{ ERR_IMPORT_DATE_PARSE, "Exception d'analyse de date." }, 
			{ ERR_INIT_SECURITYDRIVER, "Erreur d'initialisation du gestionnaire de pilotes de s\u00e9curit\u00e9." },
			{ ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Impossible de cr\u00e9er un dossier d'import temporaire" },
			{ INF_IMPORT_OPERATION_CANCELLED, "Op\u00e9ration annul\u00e9e par l'application." },
			{ INF_IMPORT_EVENT_MESSAGE, "Nom : {0} Type : {1}" },
			{ERR_IMPORT_FOLDER, "Erreur lors de l'import du dossier." },
			{ERR_IMPORT_FOLDER_IS_OBJECT, "Erreur lors de l'import du dossier en raison d'un probl\u00e8me de liaison (bind)."},
			{ERR_EXPORT_ERROR,"Erreur lors de l'export"},
			{ INF_STACK_NOT_EMPTY, "Avertissement ! Les \u00e9v\u00e9nements n'ont pas tous \u00e9t\u00e9 retir\u00e9s de la pile"},
			{ INF_STACK_EMPTY, "Avertissement : tous les \u00e9v\u00e9nements ont \u00e9t\u00e9 enlev\u00e9s de la pile" },
			{ ERR_CANNOT_CONNECT_TO_CATALOG, "Connexion impossible au catalogue BI Beans. (Raison : {0})." },
			{ ERR_CANNOT_CONNECT_TO_DB , "Connexion impossible \u00e0 la base de donn\u00e9es." },
			{INF_INSTALL_USAGE, "Syntaxe : java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"},
			{INF_UPGRADE_USAGE, "Syntaxe : java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"},			
			{ERR_CANNOT_CONNECT_TO_DB_REASON, "Connexion impossible \u00e0 la base de donn\u00e9es. (Raison : {0})." },

			{ERR_CANNOT_LINK_TO_FOLDER, "Impossible de cr\u00e9er un raccourci vers un dossier." },
			{ERR_NO_TARGET, "Impossible de cr\u00e9er un raccourci vers le nom de cible indiqu\u00e9." },
			{ERR_SHORTCUT_NULL_TARGET, "L'objet r\u00e9f\u00e9renc\u00e9 par le raccourci est introuvable." },
			{ERR_RETRIEVE_OBJ_IDS, "Impossible de g\u00e9n\u00e9rer un GUID (Globally Unique ID)." },
			{ERR_NO_JDBC_CONN, "Aucune connexion JDBC pour la g\u00e9n\u00e9ration d'un GUID (Globally Unique ID)." },
	    	{ERR_NOT_A_JDBC_CONN, "Connexion JDBC pour la g\u00e9n\u00e9ration d'un GUID (Globally Unique ID) non valide." },
			{ERR_SHORTCUT_NO_PERMISSION, "Les privil\u00e8ges de l'utilisateur sont insuffisants pour l'objet r\u00e9f\u00e9renc\u00e9 par le raccourci." }, 
			{ CANNOT_CONNECT_TO_DATABASE, "Connexion impossible \u00e0 la base de donn\u00e9es en raison du probl\u00e8me suivant : " },
			{ PROVIDE_CONNECT_INFO, "Pour les pilotes StorageManager non bas\u00e9s sur une base de donn\u00e9es, les informations suivantes doivent \u00eatre fournies : h\u00f4te, port, SID, nom utilisateur et mot de passe." }
		};
}
