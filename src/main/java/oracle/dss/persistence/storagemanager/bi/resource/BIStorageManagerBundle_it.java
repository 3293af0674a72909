/*
 * Provides the Italian wording for the BI storage manager's numbered messages and turns a message
 * code into a "product-code text" string. The numeric-string constants are the keys, the static
 * sMessageStrings table maps each to its text, and ListResourceBundle serves lookups from that
 * table through getContents. Both getResourceString overloads read a code's text from a
 * caller-supplied bundle. The one with args also substitutes placeholders before both wrap the
 * result in the shared prefix pattern.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * A locale-suffixed ListResourceBundle that ResourceBundle.getBundle can select for Italian. Its
 * key set mirrors the Hungarian class exactly, so the same code maps to equivalent text in each
 * language.
 */
public class BIStorageManagerBundle_it extends ListResourceBundle
{

    /**
     * Codes 14550 to 14589 with no gaps. The key string is also printed as the message number, so
     * it must not be renumbered on its own in one locale class.
     */
    public static final String EXC_EMPTY_NAME = "14550";
    public static final String EXC_NO_PARENTFOLDER = "14551";
    public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
    public static final String CNSTR_NO_FOLDERID = "14553";
    public static final String EXC_NO_NEW_FOLDERID = "14554";
    public static final String EXC_FOLDER_NOT_FOUND = "14555";
    public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
    public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
    public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
    public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
    public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
    public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
    public static final String LOG_EMPTY_STATEAGENT = "14562";
    public static final String LOG_ATTR_IGNORED = "14563";
    public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
    public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
    public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
    public static final String EXC_NULL_NAME = "14567";
    public static final String EXC_OBJECT_ID_NULL = "14568";
    public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
    public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
    public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
    public static final String LOG_OPERATION_IGNORED = "14572";
    public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
    public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
    public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
    public static final String EXC_ENTRIES_NOT_NULL =  "14576";
    public static final String LOG_ENTRY_IGNORED =  "14577";
    public static final String LOG_CANNOT_CHANGE_OWN_ENTRY =  "14578";
    public static final String EXC_EMPTY_USER =  "14579";
    public static final String EXC_EMPTY_PRIVILEGE =  "14580";
    public static final String EXC_TARGET_EMPTY_NOT_FOLDER =  "14581";
    public static final String EXC_UNSUPPORTED_COPY_MODE =  "14582";
    public static final String LOG_NO_CHILD_STATEAGENT =  "14583";
    public static final String EXC_CIRCULAR_REFERENCE =  "14584";
    public static final String EXC_INVALID_ASSOC_ID =  "14585";
    public static final String EXC_NO_ROOT_FOLDER =  "14586";
    public static final String EXC_INVALID_NAME =  "14587";
    public static final String EXC_INVALID_SCOPE =  "14588";
    public static final String EXC_INVALID_PATH =  "14589";

    /**
     * First prefix element, as in BIB-14582 for EXC_UNSUPPORTED_COPY_MODE.
     */
    static String getProductCode()
    { return "BIB"; }

    /**
     * Hands the static table itself to ListResourceBundle, which builds its key lookup from these
     * rows.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

    /**
     * Hyphen joins product and code, and a space separates them from the text.
     */
    static String getFormatString()
    { return "{0}-{1} {2}"; }

	/**
	 * Inserts the looked-up text as an argument, so single apostrophes such as in "L'argomento"
	 * come out unchanged. For EXC_FOLDER_NOT_FOUND the result is "BIB-14555 Cartella non
	 * trovata.".
	 */
	public static String getResourceString(String code, ResourceBundle sMessages)
	{
		return MessageFormat.format(getFormatString(), 
                new Object[] { getProductCode(), code, sMessages.getString(code)});
	}

	/**
	 * Parses the stored text as a MessageFormat pattern before wrapping it, so text passed here
	 * must follow MessageFormat quoting rules.
	 */
	public static String getResourceString(String code, Object args[], ResourceBundle sMessages)
	{
		// Example: LOG_ATTR_IGNORED with args {"x"} yields "Attributo con chiave x ignorato. La
		// chiave dell'attributo non era valida.", because the doubled apostrophe collapses to one.
		String message = MessageFormat.format(sMessages.getString(code), args);
		// Wrapping that sentence gives "BIB-14563 Attributo con chiave x ignorato. ...".
		return MessageFormat.format(getFormatString(), 
                new Object[] { getProductCode(), code, message});
	}

    /**
     * Texts with placeholders double every apostrophe, as in "dell''attributo", because the args
     * overload parses them and a lone quote would start a quoted section that hides the
     * placeholder. Texts without placeholders keep single apostrophes, which the no-args overload
     * prints verbatim.
     */
    private static final Object sMessageStrings[][] = {
		{EXC_EMPTY_NAME, "L'argomento del nome era nullo o vuoto; non \u00E8 stato fornito alcun nome cartella o oggetto."},
		{EXC_NO_PARENTFOLDER, "Impossibile trovare la cartella padre in cui creare la nuova cartella."},
		{CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl non ha un adattatore attivo."},
		{CNSTR_NO_FOLDERID, "BIStoragemanagerImpl non ha un identificativo di cartella."},
		{EXC_NO_NEW_FOLDERID, "Nessun identificativo di cartella restituito."},
		{EXC_FOLDER_NOT_FOUND, "Cartella non trovata."},
		{EXC_NAME_NOT_BOUND_TO_FOLDER, "Nome non associato alla cartella."},
		{EXC_OBJECT_NOT_STATEAGENT, "L'oggetto non era uno StateAgent."},
		{EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Uno degli oggetti StateAgent aggregati era un oggetto denominato che per\u00F2 non dispone di un identificativo dell'oggetto."},
		{EXC_NO_OBJECT_TYPE_SPECIFIED, "StateAgent o uno degli oggetti StateAgent aggregati non ha OBJECT_TYPE specificato."},
		{EXC_NO_UPDATEATTRIBUTES, "Nessun attributo StorageManager aggiornato."},
		{EXC_ERROR_BUILDING_FULL_PATHNAME, "Errore durante la creazione del nome del percorso completo per una cartella."},
		{LOG_EMPTY_STATEAGENT, "Impossibile unire gli attributi. StateAgent era nullo."},
		{LOG_ATTR_IGNORED, "Attributo con chiave {0} ignorato. La chiave dell''attributo non era valida."},
		{EXC_OBJECT_NAME_TO_LONG, "Nome dell'oggetto troppo lungo."},
		{LOG_ATTR_IGNORED_NO_VALUE, "Attributo con chiave {0} ignorato. Non contiene un valore di attributo."},
		{LOG_ATTR_IGNORED_WRONG_DATATYPE, "Attributo con chiave {0} ignorato. Il valore dell''attributo specificato ha un tipo di dati errato: tipo di dati ricevuto {1}, tipo di dati previsto {2}."},
		{EXC_NULL_NAME, "L'argomento del nome era nullo; non \u00E8 stato fornito alcun nome della cartella o dell'oggetto."},
		{EXC_OBJECT_ID_NULL, "L'argomento dell'identificativo dell'oggetto era nullo."},
		{EXC_NOT_FOUND_EXCEPTION, "Oggetto non trovato: nessun accesso disponibile o l'oggetto non esiste pi\u00F9."},
		{EXC_PATHNAME_NOT_THE_SAME, "I nomi precedenti e nuovi del percorso intermedio non corrispondono."},
		{EXC_NEW_NAME_IS_THE_SAME, "Il nome nuovo corrisponde al nome precedente."},
		{LOG_OPERATION_IGNORED, "L''operazione di modifica dell''attributo con chiave {0} \u00E8 stata ignorata. L''operazione non era supportata."},
		{LOG_ATTRIBUTE_READONLY_IGNORED, "L''attributo con chiave {0} \u00E8 stato ignorato, poich\u00E9 l''attributo era di sola lettura."},
		{EXC_NOT_ALLOWED_ON_ROOT, "Operazione non consentita sulla cartella radice."},
		{EXC_DIRECTORY_NOT_FOUND, "Impossibile trovare la cartella in cui eseguire la ricerca."},
		{EXC_ENTRIES_NOT_NULL, "Nessuna voce fornita, le voci non devono essere nulle."},
		{LOG_ENTRY_IGNORED, "Voce {0} ignorata: non implementa AclEntry o non sono stati specificati utenti o privilegi."},
		{LOG_CANNOT_CHANGE_OWN_ENTRY, "Voce {0} ignorata; gli utenti non possono modificare i propri privilegi."},
		{EXC_EMPTY_USER, "L'argomento dell'utente non pu\u00F2 essere nullo."},
		{EXC_EMPTY_PRIVILEGE, "L'argomento del privilegio non pu\u00F2 essere nullo."},
		{EXC_TARGET_EMPTY_NOT_FOLDER, "La destinazione \u00E8 nulla o non \u00E8 un BIStorageManagerImpl."},
		{EXC_UNSUPPORTED_COPY_MODE, "Operazione di modalit\u00E0 copia non supportata."},
		{LOG_NO_CHILD_STATEAGENT, "Nessuno StateAgent figlio specificato; numero aggregato {0} ignorato."},
		{EXC_CIRCULAR_REFERENCE, "Riferimento circolare nella struttura aggregata StateAgent."},
		{EXC_INVALID_ASSOC_ID, "Identificativo di associazione non valido."},
		{EXC_NO_ROOT_FOLDER, "Errore durante l'inizializzazione della connessione. Impossibile recuperare la cartella radice."},
		{EXC_INVALID_NAME, "Il nome dell''oggetto non pu\u00F2 contenere nessuno dei seguenti caratteri: {0}"},
		{EXC_INVALID_SCOPE, "L'ambito specificato in SearchableAttribute non \u00E8 valido. Deve essere una stringa non nulla n\u00E9 vuota."},
		{EXC_INVALID_PATH, "Il nome di percorso specificato non \u00E8 valido. Un nome di percorso che inizia con '/' non \u00E8 supportato."}
    };
}
