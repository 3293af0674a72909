/*
 * Supplies the Italian texts for the same numeric MDM connection driver error keys that the
 * Hungarian bundle declares, and ResourceBundle.getBundle picks this class by its _it suffix for
 * an Italian locale. The key constants, the sMessages key/text table and getContents form one
 * chain: ListResourceBundle calls getContents, builds a lookup map from the rows, and answers
 * getString(key) from it. Texts with {0} are java.text.MessageFormat patterns that need one
 * argument.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Java properties bundle (Italian) for the connection driver messages.
 *
 * @hidden
 * @visibility Friends
 */
public class MDMConnectionDriverBundle_it extends ListResourceBundle {
    /*
     * ERROR MESSAGE CONSTANTS FOR MDM DRIVER
     */
    public static final String EXC_AUTHENTICATION = "16600";
    /**
     * Key 16601, whose text refers to error {0}. Without formatting, getString returns the braces
     * unchanged.
     */
    public static final String EXC_CONNECTION_FAILURE = "16601";
    public static final String EXC_OBJECT_CLOSED = "16602";
    public static final String EXC_EXPRESS_SERVER = "16603";
    public static final String EXC_BI_SECURITY = "16604";
    public static final String EXC_UNKNOWN = "16605";
    public static final String EXC_NOT_BOUND = "16606";
    public static final String EXC_DAD_FAILURE = "16607";
    /**
     * From 16608 on, sMessages spells each key as a literal such as "16608" rather than naming the
     * constant. A renumbered constant therefore leaves its row behind, and getString(constant)
     * then has no entry here.
     */
    public static final String EXC_INVALID_IOR = "16608";
    public static final String EXC_USER_PASS_NOT_SET = "16609";
    public static final String EXC_MISSING_CONNECT_INFO = "16610";
    /**
     * No constant or row exists for 16611, so that key is absent from this bundle and resolves
     * only through the parent chain, if at all.
     */
    public static final String EXC_INVALID_USER_PASS = "16612";
    public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
    public static final String EXC_JDBC_CONNECTION_NULL = "16614";
    public static final String EXC_JDBC_STATEMENT_NULL = "16615";
    /**
     * Keys 16616 and 16617 share one text with a {0} placeholder. There each apostrophe is doubled
     * (''), which is how MessageFormat writes a literal apostrophe, while the rows without a
     * placeholder write it once.
     */
    public static final String EXC_INCOMPAT_ORA_8X_DB = "16616";
    public static final String EXC_INCOMPAT_ORA_92_DB = "16617";
    public static final String EXC_INCOMPAT_DB_EDITION = "16618";
    public static final String EXC_MISSING_INST_TABLE = "16619";
    public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";
    public static final String EXC_IOR_STR_EMPTY = "16621";
    public static final String EXC_DUPLICATE_IOR = "16622";
    /**
     * Key 16623 also takes one {0} argument and doubles its apostrophe for the same reason.
     */
    public static final String EXC_NULL_IOR = "16623";
    public static final String EXC_SPL_ERROR = "16624";
    public static final String EXC_SPL_INVOKE_ERROR = "16625";
    public static final String EXC_MISSING_OLAP_JAR = "16626";
    /**
     * Key 16627 has the same text as 16605, as 16600 has with 16612 and 16619 has with 16621, so
     * only the key distinguishes these failures. The rows for 16627 to 16630 precede 16608 in the
     * table, which is harmless because lookup goes through a hash map.
     */
    public static final String EXC_PROVIDER_INIT_FAILURE = "16627";
    public static final String EXC_SPL_INIT_FAILURE = "16628";
    public static final String EXC_INCOMPATIBLE_901_JAR = "16629";
    public static final String EXC_INCOMPATIBLE_92_JAR = "16630";

    //Patchmancante
    public static final String EXC_PATCH_MISSING = "16631";

    /**
     * Key 16632 maps to a row written as a literal, while 16631 above is the only later key whose
     * row uses its constant, EXC_PATCH_MISSING.
     */
    public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
    /**
     * Key 16633 is the highest key and the last row of sMessages.
     */
    public static final String EXC_INCOMPATIBLE_DB = "16633";

    /* package-private */ static final Object[][] sMessages = {
            {
                    EXC_AUTHENTICATION,
                    "Impossibile connettersi al database. Impossibile autenticare l'utente fornito dall'applicazione."
            }, {
                    EXC_CONNECTION_FAILURE,
                    "Impossibile connettersi al database. Motivo: vedere errore {0}"
            }, {
                    EXC_OBJECT_CLOSED,
                    "Oracle OLAP nel database non pi\u00f9 disponibile."
            }, {
                    EXC_EXPRESS_SERVER,
                    "Oracle OLAP non \u00e8 riuscito ad eseguire l'operazione. Risorse insufficienti."
            }, {
                    EXC_BI_SECURITY,
                "L'autenticazione dell'utente non \u00e8 riuscita o si \u00e8 verificato un errore sconosciuto."
            }, {
                    EXC_UNKNOWN,
                    "Impossibile connettersi al database."
            }, {
                    EXC_NOT_BOUND,
                "ServerUrl contiene un contesto non valido; nessun elemento associato per {0}."
            }, {
                    EXC_DAD_FAILURE,
                    "Impossibile trovare il file DAD specificato."
            },
            {
                    "16627",
                    "Impossibile connettersi al database."
            },
            {
                    "16628",
                    "Errore di database."
            },
            {
                    "16629",
                    "Il database OLAP 9.2 non \u00e8 compatibile con i jar client OLAP 9.0.1."
            },
            {
                    "16630",
                    "Il database OLAP 9.0.1 non \u00e8 compatibile con i jar client OLAP 9.2."
            },
            {
                    "16608",
                    "Impossibile connettersi all'istanza OLAP nel database."
            },
            {
                    "16609",
                    "Impossibile connettersi al database. Informazioni utente incomplete."
            },
            {
                    "16610",
                    "Informazioni di connessione al database incomplete o non fornite."
            },
            {
                    "16612",
                    "Impossibile connettersi al database. Impossibile autenticare l'utente fornito dall'applicazione."
            },
            {
                    "16613",
                    "Errore di accesso al database durante la connessione all'istanza OLAP."
            },
            {
                    "16614",
                    "Inizializzazione della connessione al database non riuscita."
            },
            {
                    "16615",
                    "Costruzione della connessione al database non riuscita."
            },
            {
                    "16616",
                    "Impossibile connettersi all''opzione OLAP nel database. Questa versione del database ({0}) non supporta l''opzione OLAP richiesta."
            },
            {
                    "16617",
                    "Impossibile connettersi all''opzione OLAP nel database. Questa versione del database ({0}) non supporta l''opzione OLAP richiesta."
            },
            {
                    "16618",
                    "Impossibile connettersi all'opzione OLAP nel database. \u00c8 disponibile solo nella versione Enterprise Edition del database."
            },
            {
                    "16619",
                    "Istanza OLAP non disponibile."
            },
            {
                    "16620",
                    "Impossibile connettersi all'istanza OLAP."
            },
            {
                    "16621",
                    "Istanza OLAP non disponibile."
            },
            {
                    "16622",
                    "Impossibile identificare l'istanza OLAP."
            },
            {
                    "16623",
                    "Impossibile individuare l''istanza OLAP specificata: {0}"
            },
            {
                "16624",
                    "Si \u00e8 verificato un errore durante l'esecuzione del comando DML OLAP."
            },
            {
                "16625",
                    "Impossibile eseguire il comando DML OLAP."
            },
            {
                "16626",
                "Impossibile connettersi al database. Classi client OLAP mancanti."
            },
            {
                    //Error message if patch missing is detected
                    EXC_PATCH_MISSING,
                    "Impossibile connettersi al database poich\u00e9 una patch richiesta non \u00e8 stata applicata correttamente. Le patch richieste sono descritte nella guida all\'installazione di BI Beans."
            },
            {
                    //Error message if JDBC driver version and embedded OLAP Services version are incompatible
                    "16632",
                    "Impossibile connettersi al database poich\u00e9 la versione del driver JDBC non \u00e8 compatibile con la versione del database dell\'opzione OLAP."
            },
            {
                "16633",
                    "Impossibile connettersi poich\u00e9 la versione del database non \u00e8 compatibile con questa versione di BI Beans."
            }
    };

    /**
     * Constructs the bundle.
     */
    public MDMConnectionDriverBundle_it() {
        // getBundle instantiates the class reflectively, which needs this public constructor with
        // no parameters.
        super();
    }

    /**
     * Gets the contents of the bundle.
     *
     * @return the content, an array of Object[message key, message text]
     */
    @Override
    protected Object[][] getContents() {
        // Hands ListResourceBundle the shared static table, not a copy. A null key or text in any
        // row makes the first lookup throw NullPointerException, and a repeated key would let the
        // later row win.
        return sMessages;
    }

}
