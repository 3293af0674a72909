/*
 * Supplies the Italian texts for the persistence layer's error, warning, information and
 * command-line usage messages, each keyed by a five-digit numeric string. The standard
 * ResourceBundle lookup reads the key/text pairs through getContents, so getString with one of the
 * public constants returns its Italian text. getResourceString builds a finished message in two
 * MessageFormat passes. The first fills the text's {n} placeholders from the caller's arguments,
 * and the second wraps the result with the product code and the key, using the pattern from
 * getFormatString. Each public constant is the key of one row in the table.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The key values are numeric strings rather than names, so the same code appears in the text table
 * and, through getResourceString, in the prefix of every formatted message.
 */
public class PersistenceServerBundle_it extends ListResourceBundle {

	/**
	 * Key values have to stay the same as those in the other language versions of this bundle,
	 * because ResourceBundle falls back to a parent bundle by key and never by constant name.
	 */
	public static final String EXC_INVALID_ATTRS = "14100"; //$NON-NLS-1$

	public static final String EXC_NO_PERMISSION = "14102"; //$NON-NLS-1$

	public static final String EXC_NAME_ALREADY_BOUND = "14110"; //$NON-NLS-1$

	public static final String EXC_NAME_NOT_FOUND = "14111"; //$NON-NLS-1$

	public static final String EXC_INVALID_SEARCH_FILTER = "14120"; //$NON-NLS-1$

	public static final String EXC_INVALID_SEARCH_CONTROL = "14121"; //$NON-NLS-1$

	public static final String EXC_SM_CREATE = "14122"; //$NON-NLS-1$

	/**
	 * Holds a single usage line for the Cleanup tool; the row below builds it from two string
	 * literals joined at compile time.
	 */
	public static final String INF_CLEANUP_USAGE = "14400"; //$NON-NLS-1$

	public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401"; //$NON-NLS-1$

	public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402"; //$NON-NLS-1$

	public static final String INF_CLEANUP_LOADED_SM = "14403"; //$NON-NLS-1$

	public static final String ERR_EVAL_INVALID_OPTION = "14404"; //$NON-NLS-1$

	public static final String ERR_EVAL_OPTION_ARGUMENT = "14405"; //$NON-NLS-1$

	public static final String ERR_EVAL_MISSING_PARAM = "14406"; //$NON-NLS-1$

	/**
	 * The text takes two arguments: {0} is the number supplied and {1} is the number expected, as
	 * in "Fornito/i 2 argomento/i ; previsto/i 3 argomento/i."
	 */
	public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407"; //$NON-NLS-1$

	public static final String INF_EXPORT_USAGE = "14408"; //$NON-NLS-1$

	public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409"; //$NON-NLS-1$

	/**
	 * The text takes one argument, {0}, which is the name of the encoding that was rejected.
	 */
	public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410"; //$NON-NLS-1$

	public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411"; //$NON-NLS-1$

	public static final String EXC_EXPORT_NO_ACCESS = "14412"; //$NON-NLS-1$

	public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413"; //$NON-NLS-1$

	public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414"; //$NON-NLS-1$

	public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415"; //$NON-NLS-1$

	public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416"; //$NON-NLS-1$

	public static final String ERR_EXPORT_ACL = "14417"; //$NON-NLS-1$

	public static final String INF_EXPORT_LOADED_SM = "14418"; //$NON-NLS-1$

	public static final String INF_IMPORT_USAGE = "14419"; //$NON-NLS-1$

	public static final String ERR_IMPORT_ROOT_CLOSE = "14420"; //$NON-NLS-1$

	public static final String ERR_IMPORT_OPEN_FILE = "14421"; //$NON-NLS-1$

	public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422"; //$NON-NLS-1$

	public static final String EXC_IMPORT_INIT_PARSER = "14423"; //$NON-NLS-1$

	public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424"; //$NON-NLS-1$

	public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425"; //$NON-NLS-1$

	public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426"; //$NON-NLS-1$

	public static final String ERR_IMPORT_ADD_PERMISSION = "14427"; //$NON-NLS-1$

	public static final String ERR_IMPORT_FOLDER_CLOSE = "14428"; //$NON-NLS-1$

	public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429"; //$NON-NLS-1$

	public static final String ERR_IMPORT_DATE_PARSE = "14430"; //$NON-NLS-1$

	public static final String ERR_INIT_SECURITYDRIVER = "14431"; //$NON-NLS-1$

	public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433"; //$NON-NLS-1$

	public static final String INF_IMPORT_OPERATION_CANCELLED = "14434"; //$NON-NLS-1$

	/**
	 * The text takes two arguments, the name ({0}) and the type ({1}), giving for example "Nome:
	 * Report1 Tipo: folder".
	 */
	public static final String INF_IMPORT_EVENT_MESSAGE = "14435"; //$NON-NLS-1$

	public static final String ERR_IMPORT_FOLDER = "14436"; //$NON-NLS-1$

	public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437"; //$NON-NLS-1$

	public static final String ERR_EXPORT_ERROR = "14438"; //$NON-NLS-1$

	public static final String INF_STACK_NOT_EMPTY = "14439"; //$NON-NLS-1$

	public static final String INF_STACK_EMPTY = "14440"; //$NON-NLS-1$

	public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441"; //$NON-NLS-1$

	/**
	 * Unlike ERR_CANNOT_CONNECT_TO_DB_REASON, this text has no placeholder, so any arguments
	 * passed with it are ignored.
	 */
	public static final String ERR_CANNOT_CONNECT_TO_DB = "14442"; //$NON-NLS-1$

	public static final String INF_INSTALL_USAGE = "14443"; //$NON-NLS-1$

	public static final String INF_UPGRADE_USAGE = "14444"; //$NON-NLS-1$

	public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445"; //$NON-NLS-1$

	public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446"; //$NON-NLS-1$

	public static final String ERR_NO_TARGET = "14447"; //$NON-NLS-1$

	public static final String ERR_SHORTCUT_NULL_TARGET = "14448"; //$NON-NLS-1$

	public static final String ERR_RETRIEVE_OBJ_IDS = "14449"; //$NON-NLS-1$
	
	public static final String ERR_NO_JDBC_CONN = "14450"; //$NON-NLS-1$
	
	public static final String ERR_NOT_A_JDBC_CONN = "14451"; //$NON-NLS-1$
	
	public static final String ERR_SHORTCUT_NO_PERMISSION = "14452"; //$NON-NLS-1$

	/**
	 * The text has no placeholder and ends with a colon and a space.
	 */
	public static final String CANNOT_CONNECT_TO_DATABASE = "14453";

	public static final String PROVIDE_CONNECT_INFO = "14454";

	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy. ListResourceBundle reads it
		// once, on the first lookup, into its own key map, so changing the array afterwards does
		// not change lookups on that instance.
		return sMessageStrings;
	}

	/**
	 * In rows with placeholders an apostrophe is written twice (l''oggetto), because MessageFormat
	 * treats a single apostrophe as the start of quoted text and prints a doubled one as a single
	 * apostrophe. Each row is {key, text}; if two rows shared a key, the later row would replace
	 * the earlier one in the lookup map.
	 */
	private static final Object[][] sMessageStrings = new Object[][] {
			{ EXC_INVALID_ATTRS, "Attributi specificati non validi." },
			{ EXC_NO_PERMISSION,
					"L'utente non dispone di privilegi sufficienti per eseguire questa operazione." },
			{ EXC_NAME_ALREADY_BOUND, "Oggetto con nome {0} già esistente." },
			{ EXC_NAME_NOT_FOUND, "Impossibile trovare l''oggetto con nome {0}." },
			{ EXC_INVALID_SEARCH_FILTER, "Il filtro specificato non è valido." },
			{ EXC_INVALID_SEARCH_CONTROL,
					"Controllo di ricerca specificato non valido." },
			{ EXC_SM_CREATE,
					"Impossibile creare lo StorageManager specificato." },
			{
					INF_CLEANUP_USAGE,
					"Uso: java oracle.dss.persistence.administration.Cleanup -u nome utente [-p password] [-s nome servizio | [-h nome host -po numero porta -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | classe storagemanager]] [-o filtro del proprietario] [-a filtro dell'applicazione] [-d filtro del database] [-f filtro della cartella]"
							+ "[-i percorso iniziale] [-z file zip] [-lu utente BI Beans]" },
			{ ERR_CLEANUP_FOLDER_NOT_FOUND,
					"Impossibile trovare la cartella per il cleanup: {0}." },
			{ ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,
					"Errore durante ill recupero del contenuto della cartella per il cleanup." },
			{ INF_CLEANUP_LOADED_SM, "Storagemanager caricato: {0}" },
			{ ERR_EVAL_INVALID_OPTION, "Opzione non valida [{0}]." },
			{ ERR_EVAL_OPTION_ARGUMENT,
					"È previsto un argomento per l''opzione [{0}]." },
			{ ERR_EVAL_MISSING_PARAM, "Parametro mancante [{0}]" },
			{ ERR_EVAL_ARGUMENT_MISMATCH,
					"Fornito/i {0} argomento/i ; previsto/i {1} argomento/i." },
			{
					INF_EXPORT_USAGE,
					"Uso: java oracle.dss.persistence.administration.Export -u nome utente [-p password] [-s nome servizio | [-h nome host -po numero porta -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | classe storagemanager] [-o filtro del proprietario] [-a filtro dell'applicazione] [-d filtro del database] [-f filtro della cartella] [-v] [-i percorso iniziale] [-z file zip] [-x a|n|u|r] [-lu utente BI Beans] ExportFilename [nome1 [nome2 [...]]]" },
			{ EXC_EXPORT_CANNOT_OPEN_FILE,
					"Impossibile aprire il file per l''esportazione: {0}." },
			{ EXC_EXPORT_ENCODING_NOT_SUPPORTED,
					"Codifica {0} non supportata." },
			{ EXC_EXPORT_FOLDER_NOT_FOUND,
					"Impossibile trovare la cartella per l''esportazione: {0}." },
			{ EXC_EXPORT_NO_ACCESS,
					"Accesso non disponibile all''oggetto denominato: {0}." },
			{ ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,
					"Errore nel recupero del contenuto della cartella per l'esportazione." },
			{ ERR_EXPORT_PARENT_NO_MATCH, "Errore in StateAggregate; l'elemento padre non corrisponde all'elemento padre effettivo; elemento figlio non esportato." },
			{ ERR_EXPORT_AGGREGATE_EMPTY,
					"L'elemento figlio aggregato è vuoto; elemento figlio non esportato." },
			{ ERR_EXPORT_RETRIEVE_ATTRS,
					"Errore nel recupero degli attributi StateAgent; StateAgent non esportato." },
			{ ERR_EXPORT_ACL, "Errore durante l'esportazione di ACL." },
			{ INF_EXPORT_LOADED_SM, "Storagemanager caricato: {0}" },
			{
					INF_IMPORT_USAGE,
					"java oracle.dss.persistence.administration.Import -u nome utente [-p password] [-s nome servizio | [-h nome host -po numero porta -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | classe storagemanager]] [-f cartella di destinazione] [-v] [-i percorso iniziale] [-z file zip] [-x a|n|u|r] [-lu utente BI Beans] ImportFilename [nome1 [nome2 [...]]]" },
			{
					ERR_IMPORT_ROOT_CLOSE,
					"Errore durante la chiusura della cartella radice, l'avvio della cartella o durante entrambe le operazioni." },
			{ ERR_IMPORT_OPEN_FILE,
					"Impossibile aprire il file per l''importazione: {0}." },
			{ EXC_IMPORT_FOLDER_NOT_FOUND,
					"Impossibile trovare il file per l''importazione: {0}." },
			{ EXC_IMPORT_INIT_PARSER,
					"Errore durante l'inizializzazione del parser  XML." },
			{ EXC_IMPORT_REMOVE_TEMP_DIR,
					"Impossibile rimuovere la cartella temporanea; privilegi insufficienti." },
			{
					INF_IMPORT_SUPPORT_OBJECTS,
					"Alcuni oggetti di supporto richiesti dagli oggetti importati sono memorizzati nella cartella appena creata: {0}." },
			{ EXC_IMPORT_LOST_TEMP_DIR,
					"La cartella temporanea non è più disponibile" },
			{ ERR_IMPORT_ADD_PERMISSION, "Errore durante l'aggiunta delle autorizzazioni." },
			{ ERR_IMPORT_FOLDER_CLOSE, "Errore durante la chiusura della cartella." },
			{ ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} non esiste." },
			{ ERR_IMPORT_DATE_PARSE, "Eccezione di analisi della data" },
			{ ERR_INIT_SECURITYDRIVER, "Errore durante l'inizializzazione del manager del driver di sicurezza." }, 
			{ ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Impossibile creare una cartella di importazione temporanea" },
			{ INF_IMPORT_OPERATION_CANCELLED, "Operazione annullata dall'applicazione." },
			{ INF_IMPORT_EVENT_MESSAGE, "Nome: {0} Tipo: {1}" },
			{ ERR_IMPORT_FOLDER, "Errore durante l'importazione della cartella." },
			{ ERR_IMPORT_FOLDER_IS_OBJECT, "Errore durante l'importazione della cartella a causa di un problema di associazione." },
			{ ERR_EXPORT_ERROR, "Errore durante l'esportazione" },
			{ INF_STACK_NOT_EMPTY, "Avviso: non tutti gli eventi sono stati rimossi dallo stack." },
			{ INF_STACK_EMPTY, "Avviso: tutti gli eventi sono stati rimossi dallo stack." },
			{ ERR_CANNOT_CONNECT_TO_CATALOG, "Impossibile connettersi al catalogo BI Beans. Motivo: {0}." },
			{ ERR_CANNOT_CONNECT_TO_DB, "Impossibile connettersi al database." },
			{
					INF_INSTALL_USAGE,
					"Uso: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence nome utente password [nome servizio]|[-h nome host -po numero porta -sid sid] [-j oci8|thin] [-ts tablespace_system] [-ti tablespace_indice] [-ta tablespace_attributi 1;a_t2;..;a_tn] [-tc tablespace_clob1;c_t2;..;c_tn] [-v(erbose)]" },
			{
					INF_UPGRADE_USAGE,
					"Uso: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u nome utente -p password [-j oci8|thin] [-s nome servizio]|[-h nome host -po numero porta -sid sid] [-v(erbose)] [-b percorso nome file di backup] [-path percorso catalogo basato su file] [-lu Utente BI]" },
			{ ERR_CANNOT_CONNECT_TO_DB_REASON, "Impossibile connettersi al database. Motivo: {0}" },
			{ ERR_CANNOT_LINK_TO_FOLDER, "Impossibile creare un collegamento a una cartella." },
			{ ERR_NO_TARGET, "Impossibile creare un collegamento al nome di destinazione specificato." },
			{ ERR_SHORTCUT_NULL_TARGET, "Impossibile trovare l'oggetto a cui fa riferimento il collegamento" },			
			{ ERR_RETRIEVE_OBJ_IDS, "Impossibile generare un GUID (Identificativo univoco globale, Globally Unique ID)." },
			{ ERR_NO_JDBC_CONN, "Nessuna connessione JDBC per generare un GUID (Identificativo univoco globale, Globally Unique ID)." },
			{ ERR_NOT_A_JDBC_CONN, "Connessione JDBC non valida per generare un GUID (Identificativo univoco globale, Globally Unique ID)." },
			{ ERR_SHORTCUT_NO_PERMISSION, "L'utente non dispone di privilegi sufficienti sull'oggetto a cui il collegamento fa riferimento." },
			{ CANNOT_CONNECT_TO_DATABASE, "Impossibile connettersi al database a causa del seguente problema: " },
			{ PROVIDE_CONNECT_INFO, "Per i driver StorageManager non basati su database è necessario fornire le seguenti informazioni: host, porta, SID, nome utente e password." } };

	/**
	 * Formats the message for key: first the text's placeholders, then the product-code prefix.
	 * Example: key "14111" with args {"Report1"} fills {0} to give "Impossibile trovare l'oggetto
	 * con nome Report1.", and the second pass returns "BIB-14111: Impossibile trovare l'oggetto
	 * con nome Report1.".
	 */
	public String getResourceString(String key, Object[] args) {
		// getString throws MissingResourceException when neither this bundle nor its parents hold
		// the key. MessageFormat leaves any {n} without a matching argument as the literal text
		// "{n}". That covers a null args array and an array too short for the text.
		String message = MessageFormat.format(getString(key), args);
		// The filled message goes in as an argument, not as part of the pattern, so any braces or
		// apostrophes in it, including ones from the caller's arguments, are copied through
		// without being read as formatting syntax.
		return MessageFormat.format(getFormatString(), getProductCode(), key,
				message);
	}

	/**
	 * Package-private and static, so it can be used without an instance; it supplies the {0} part
	 * of the prefix pattern.
	 */
	static String getProductCode() {
		return "BIB"; //$NON-NLS-1$
	}

	/**
	 * Pattern for the final message: {0} is the product code, {1} the key and {2} the filled
	 * message text, separated as "code-key: text".
	 */
	static String getFormatString() {
		return "{0}-{1}: {2}"; //$NON-NLS-1$
	}
}
