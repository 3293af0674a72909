/*
 * Supplies Italian texts for the error IDs BIB-18000 through BIB-18022 by extending
 * ListResourceBundle. The constants are the lookup keys, and getContents returns the static table
 * that pairs each key with its message. The base class builds its map from that table and defers
 * unknown keys to the parent bundle.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle_it extends ListResourceBundle {
	
	// keys for the exception messages in this bundle
	public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
	/**
	 * These ID strings equal those in the other locale bundles of this package. That lets callers
	 * look up one constant in whichever locale variant is loaded and get the matching text.
	 */
	public static final String EXC_NOT_CONTEXT = "BIB-18001";
	public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
	public static final String EXC_LOOKUP_ERR = "BIB-18003";
	public static final String EXC_CONNECT_ERR = "BIB-18004";
	public static final String EXC_ATTACH_ERR = "BIB-18005";
	public static final String EXC_PARSE_ERR = "BIB-18006";
	public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
	public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
	public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
	public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
	public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
	public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
	public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
	/**
	 * The {0} in this text is substituted only when the caller formats it, for example with
	 * java.text.MessageFormat and the calculation name as the first argument. Unformatted, the
	 * braces stay literal.
	 */
	public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
	/**
	 * With the argument Calc1, formatting yields "Calc1 esiste già. Sostituirlo?".
	 */
	public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
	public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
	public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
	public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
	public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
	public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
	public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
	/**
	 * Last ID of the range. A new message needs both a constant and a table row; a constant
	 * without a row leads lookups to the parent bundle and, if no bundle has it, to
	 * MissingResourceException.
	 */
	public static final String EXC_AWINSTALL_ERROR = "BIB-18022";
	
	/**
	 * Returns the message bundle.
	 * @return the message bundle as an array of key and value pairs.
	 */
	public Object[][] getContents(){
		// Returns the shared static array, not a copy. The base class reads it on the first lookup
		// and keeps its own map afterwards.
		return sMessageStrings;
	}
	
	/**
	 * The array of message IDs and messages.
	 */
	private static final Object sMessageStrings[][] = {
	{EXC_NO_PERSISTENCEMANAGER,"InitialPersistenceManager non registrato con ManagerFactory"},
	{EXC_NOT_CONTEXT,"Il percorso risolto non è una cartella"},
	{EXC_NOT_METADATAMANAGER,"L'oggetto caricato non è un oggetto Metadata Manager"},
	{EXC_LOOKUP_ERR,"Si è verificato un errore durante la ricerca."},
	{EXC_CONNECT_ERR,"Si è verificato un errore durante la connessione."},
	{EXC_ATTACH_ERR,"Si è verificato un errore durante il collegamento."},
	{EXC_PARSE_ERR,"Si è verificato un errore durante l'analisi del file di configurazione."},
	{EXC_METADATAMANAGER_ERR,"Si è verificata un'eccezione di Metadata Manager."},
	{EXC_QUERYCONTEXT_NOT_SET, "Nessun QueryContext definito"},
	{EXC_SELECTION_NOT_SET,"Nessuna Selection definita"},
	{EXC_QUERYACCESS_NOT_CREATED,"Impossibile creare QueryAccess"},
	{EXC_DATAACCESS_NOT_CREATED,"Impossibile creare DataAccess"},
	{EXC_UNEXPECTED_ERROR,"Si è verificato un errore imprevisto."},
	{EXC_PERSISTENCEMANAGER_ERR,"Si è verificata un'eccezione di PersistenceManager."},
	{EXC_CIRCULAR_REFERENCE, "Impossibile salvare il calcolo con il nome {0}. Questo nome è attualmente utilizzato nel calcolo stesso."},
	{EXC_OVERWRITE_CALCULATION,"{0} esiste già. Sostituirlo?"},
	{EXC_CALCSTEP_NOT_SET,"Impossibile modificare un calcolo che non è stato definito."}, 
	{EXC_METADATAMANAGER_NOT_SET,"Proprietà Metadata Manager non impostata."},
	{EXC_CALCULATION_NOT_CREATED,"Impossibile creare un calcolo per il passo di calcolo specificato."},
	{EXC_FOLDER_NOT_FOUND,"Impossibile recuperare il nome della cartella dal passo di calcolo."},
	{EXC_PERSISTENCE_NOT_SET,"Non è stata specificata una connessione di persistenza per Metadata Manager." },
	{EXC_CALCULATION_NOT_SAVED,"Impossibile salvare il calcolo nella cartella specificata." },
	{EXC_AWINSTALL_ERROR,"Si è verificato un errore durante il bulk load dei calcoli della dimensione nell'area di lavoro analitica."},
	};
		

}
