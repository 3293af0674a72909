/*
 * Supplies Italian display strings for labels, status words and messages by key, through the
 * standard Java resource bundle mechanism. A lookup such as ResourceBundle.getBundle with an
 * Italian locale resolves to this class by its "_it" name suffix. The base class then calls
 * getContents once and serves each getString or getObject call from that table. Most values are
 * fixed text. A few are MessageFormat patterns with numbered placeholders that the caller fills
 * in. A key missing here falls back to the parent bundle in the lookup chain, if there is one.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only has to supply the key/value array. The base
 * class handles caching, key enumeration and parent fallback. The class must stay public and keep
 * its implicit no-argument constructor so that ResourceBundle.getBundle can find it by name and
 * create it reflectively. Renaming it or dropping the "_it" suffix would stop Italian locales from
 * resolving here, and lookups would fall through to another bundle.
 */
public class BC4JServerResourceBundle_it extends ListResourceBundle
{

    /**
     * Each row is a two-element pair: a String key the caller looks up, then the text it gets
     * back. ListResourceBundle throws NullPointerException when it loads a pair with a null key or
     * value, so every row needs both. Row order does not affect lookup. Values with placeholders
     * are meant for MessageFormat. For example, REFRESH_TIME with argument "10:15" gives
     * "Aggiornato alle 10:15", and FULL_TARGET with "host" and "8888" gives "host:8888". In those
     * patterns an apostrophe is written twice, as in CONNECT_ERROR, because MessageFormat reads a
     * single quote as the start of quoted text. Rows without placeholders keep single apostrophes.
     */
    static final Object[][] contents = {
        { "INVALID_MAX_POOL_INACTIVE_AGE",      "Tempo di inattività massimo delle risorse incluse in un pool non valido" },
        { "MAX_POOL_SIZE_LABEL",                "Dimensione pool massima" },
        { "PROPERTY_NAME",                      "Nome proprietà" },
        { "REFRESH_TIME",                       "Aggiornato alle {0}" },
        { "VO_INSTRUCTION",                     "Un oggetto vista raccoglie i dati in modo che siano accessibili da un client, generalmente utilizzando una query SQL per recuperare i dati dal database. " },
        { "GROUP",                              "Gruppo di proprietà BC4J" },
        { "POOL_SESSION",                       "Statistiche sulla sessione" },
        { "APP_MOD_VO_NUMBER",                  "Oggetti vista" },
        { "GROUP_DESC",                         "Descrizione del gruppo di proprietà" },
        { "VO_ATTR",                            "Attributi" },
        { "POOL_ADMIN_SETTINGS_CONFIRM_OK",     "Aggiornamento dei parametri del pool completato." },
        { "OC4J_PASSWORD",                      "Password dell'amministratore OC4J:" },
        { "SESSION_AGE",                        "Statistiche sulla durata della sessione" },
        { "MIN_AVAIL_POOL_SIZE_LABEL",          "Dimensione disponibile minima" },
        { "NAME",                               "Nome" },
        { "LOG_READER",                         "Visualizza log" },
        { "POOL_STATISTICS",                    "Statistiche sul modulo applicativo" },
        { "APP_MOD_INSTANCE_NO",                "Indice istanza" },
        { "PARAMETER_SET_FAILED",               "Impostazione dei parametri del pool di moduli applicativi non riuscita." },
        { "OVERVIEW",                           "Panoramica" },
        { "STATE_MANAGEMENT",                   "Statistiche sulla gestione dello stato" },
        { "JAVA_RT_PARAS",                      "Parametri Java runtime" },
        { "POOL_DO_AM_POOLING_LABEL",           "Abilita il pooling delle applicazioni" },
        { "POOL_RESET_NON_TXN_LABEL",           "Reimposta lo stato non transazionale sul rilascio non gestito" },
        { "APP_POOL_USE",                       "Statistiche sull'uso del pool delle applicazioni" },
        { "APP_MOD_TITLE",                      "Informazioni sul pool" },
        { "OC4J_USERNAME",                      "Nome utente dell'amministratore OC4J:" },
        { "APP_MOD_AGE",                        "Statistiche sulla durata del modulo applicativo" },
        { "APP_MOD_SESSION_NAME",               "Informazioni sulla sessione" },
        { "APP_MOD_LAST_CREATE_TIME",           "Tempo di creazione dell'ultimo modulo applicativo (ms)" },
        { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED",  "Aggiornamento del log BC4J non riuscito." },
        { "PROP_ADMIN_SETTINGS_CONFIRM_OK",     "Aggiornamento delle proprietà BC4J completato." },
        { "REF_POOL_SIZE_LABEL",                "Dimensione pool di riferimento" },
        { "VO_NAME",                            "Nome dell'oggetto vista" },
        { "AM_POOL_INSTRUCTION",                "Un pool del modulo applicativo è un Resource Manager contenente più istanze del modulo applicativo che i client possono condividere per il miglioramento delle prestazioni e della scalabilità." },
        { "BC4J_INFO",                          "Informazioni su BC4J" },
        { "VO_ATTR_KIND",                       "Tipo di attributo" },
        { "NO_DATA",                            "Nessun dato disponibile" },
        { "POOL_ADMIN",                         "Configurazione pooling e scalabilità" },
        { "APP_MOD_POOL_CREATED_TIME",          "Creato" },
        { "SESSION_TITLE",                      "Informazioni sulla sessione" },
        { "ADMINISTRATION",                     "Amministrazione" },
        { "APP_MOD_LIST",                       "Pool dei moduli applicativi" },
        { "VO_ATTR_COLNAME",                    "Nome colonna" },
        { "TOTAL_JVM_MEM",                      "Memoria JVM totale (MB)" },
        { "POOL_NUMBER",                        "Numero di pool" },
        { "POOL_DYNAMIC_JDBC_LABEL",            "Supporta credenziali JDBC dinamiche" },
        { "APP_MOD_USER_DATA",                  "Dati utente" },
        { "PERFORMANCE",                        "Prestazioni" },
        { "VO_RANGE_SIZE",                      "Dimensione intervallo" },
        { "OC4J_ADMIN_PARAMETER",               "Amministrazione RMI/EJB OC4J" },
        { "VO_EXECUTABLE",                      "Eseguita" },
        { "TOTAL_AM_NUMBER",                    "Moduli applicativi" },
        { "APP_MOD_DETAIL_NAME",                "Informazioni sul pool" },
        { "EM",                                 "Oracle Enterprise Manager" },
        { "APP_MOD_AVAILABLE",                  "Disponibile" },
        { "STOP_SERVER",                        "Arresta server" },
        { "PARAMETER_VALUE",                    "Valore" },
        { "LOG_ENABLE",                         "Log abilitato" },
        { "CONFIG_FILE",                        "File di configurazione" },
        { "FREE_JVM_MEM",                       "Memoria JVM libera (MB)" },
        { "CONNECT_ERROR",                      "Connessione all''istanza OC4J {0} non riuscita." },
        { "LOG",                                "Log" },
        { "SESSION_STATISTICS",                 "Statistiche sulla sessione" },
        { "MORE_METRICS",                       "Altra metrica" },
        { "VO_ORDER_CLAUSE",                    "Clausola Order By" },
        { "VO_ATTR_SCALE",                      "Scala" },
        { "APP_MOD_STATISTICS",                 "Statistiche sul modulo applicativo" },
        { "INVALID_POOL_MONITOR_SLEEP_INTERVAL","Intervallo di polling del pool non valido" },
        { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED", "Aggiornamento dei parametri del pool non riuscito." }, 
        { "APP_MOD_LIFE",                       "Statistiche sulla durata del modulo applicativo" },
        { "LOG_ADMIN",                          "Log" },
        { "VO_READ_ONLY",                       "Sola lettura" },
        { "BC4JON",                             "BC4J installato su" },
        { "CURRENT_STATUS",                     "Stato corrente" },
        { "POOL_DO_FAILOVER_LABEL",             "Stato della transazione di failover durante il rilascio gestito" },
        { "VO_ATTR_PREC",                       "Precisione" },
        { "POOL_DO_CONN_POOLING_LABEL",         "Disconnetti modulo applicativo durante il rilascio" },
        { "VO_ATTR_INDEX",                      "Indice attributo" },
        { "VO_FORWARD_ONLY",                    "Solo in avanti" },
        { "VO_MAX_FETCH_SIZE",                  "Dimensione massima dell'operazione di FETCH" },
        { "SINCE",                              "Da (ora di inizio)" },
        { "GROUP_TOTAL_NUMBER",                 "Numero totale di proprietà" },
        { "APP_MOD_INSTANCE",                   "Istanza" },
        { "CANCEL",                             "Annulla" },
        { "PARAMETER_DESC",                     "Descrizione" },
        { "POOL_MONITOR_SLEEP_INTERVAL_LABEL",  "Intervallo di polling del pool (s)" },
        { "MAX_AVAIL_POOL_SIZE_LABEL",          "Dimensione disponibile massima" },
        { "APP_MOD_VL_NUMBER",                  "Collegamenti vista" },
        { "VO_ATTR_TYPE",                       "Tipo Java" },
        { "VIEWOBJECTS_NAME",                   "Oggetti vista" },
        { "BC4J_RT_PARAS",                      "Parametri BC4J runtime" },
        { "LOAD_METRICS",                       "Metriche di carico" },
        { "GENERAL",                            "Generale" },
        { "CPU_USAGE",                          "Utilizzo CPU (%)" },
        { "BC4J_INST_LIST",                     "Istanze BC4J" },
        { "APP_MOD_NAME",                       "Nome del modulo applicativo" },
        { "LOG_ADMIN_ENABLE_CONFIRM_OK",        "Abilitazione del log BC4J completata." },
        { "LOAD_METRICS_INTRO",                 "Questa è la pagina Metriche di carico. Attendere la visualizzazione delle metriche..." },
        { "VO_SQL_CLAUSE",                      "Query SQL" },
        { "OC4J_INST_NAME",                     "Nome dell'istanza OC4J" },
        { "VO_ROWS_FETCH",                      "Righe recuperate" },
        { "VO_ATTR_NAME",                       "Nome attributo" },
        { "REQUESTS_PER_SEC",                   "Richieste/sec" },
        { "DOWN",                               "Inattivo" },
        { "APP_MOD_CREATE_TIME",                "Tempo di creazione (ms)" },
        { "OK",                                 "OK" },
        { "UP",                                 "Attivo" },
        { "BC4J_RT_DEF_PARAS",                  "Parametri predefiniti" },
        { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED", "Aggiornamento delle proprietà BC4J non riuscito." },
        { "TIME_NORMALIZED_RATE_METRIC",        "Metrica della velocità su tempi normalizzati" },
        { "APP_MOD_POOL_NAME",                  "Nome" },
        { "REFRESH_DATA_TEXT",                  "Aggiorna dati" },
        { "RESPONSE_AND_LOAD",                  "Risposta e carico" },
        { "SIMPLE_METRIC",                      "Metrica semplice" },
        { "MAX_POOL_INACTIVE_AGE_LABEL",        "Timeout istanza inattiva (s)" },
        { "LOG_ADMIN_DISABLE_CONFIRM_OK",       "Disabilitazione del log BC4J completata." },
        { "APP_MOD_NESTED",                     "Moduli applicativi nidificati" },
        { "DEPLOY_MANAGER_BEAN",                "Connessione non riuscita a BC4J Enterprise Manger Bean su un''istanza OC4J {0}. Distribuire BC4J Enterprise Manger bean su {1}." },
        { "UNKNOWN",                            "Non disponibile" },
        { "RESTART_SERVER",                     "Riavvia server" },
        { "VO_FETCH_SIZE",                      "Dimensione intervallo" },
        { "SERVER_CONFIGURATION",               "Configurazione del server" },
        { "VO_LIST",                            "Lista di oggetti vista" },
        { "PARAMETER_INVALID",                  "valore non valido, modificarlo." },
        { "FULL_TARGET",                        "{0}:{1}" },
        { "MEMORY_USAGE",                       "Utilizzo memoria" },
        { "STATUS",                             "Stato" },
        { "APP_MOD_POOL_STATISTICS",            "Statistiche sul pool dei moduli applicativi" },
        { "APP_MOD_POOL",                       "Pool dei moduli applicativi: {0}" },
        { "INIT_POOL_SIZE_LABEL",               "Dimensione pool iniziale" },
        { "APP_MOD_INST_TITLE",                 "lstanze del modulo applicativo" },
        { "TABLE_INDEX",                        "No" },
        { "PROP_ADMIN",                         "Amministrazione delle proprietà" },
        { "POOL_PARAMETER",                     "Parametri pool" },
        { "LISTENING_PORT",                     "Porta di ascolto" },
        { "PARAMETER_NAME",                     "Nome parametro" },
        { "EM_TITLE",                           "Oracle Enterprise Manager - {0}" },
        { "VO_WHERE_CLAUSE",                    "Clausola Where" },
    };


    /**
     * ListResourceBundle calls this the first time the bundle is queried and builds its lookup map
     * from the rows it returns. Later getString calls read that map rather than calling this
     * method again. Every key returned here becomes visible through getKeys, together with any
     * keys inherited from a parent bundle. A key added to the array is enough to make it
     * resolvable for Italian locales. No other registration step is needed.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself instead of a copy, so every instance of the
        // bundle sees the same rows. Because the field is package-private and the array elements
        // can be changed, code in the same package could alter entries. Such a change would only
        // affect lookups if it happened before the base class builds its map on first use. For
        // example, a call to getString("CONNECT_ERROR") followed by MessageFormat.format with
        // "inst1" yields "Connessione all'istanza OC4J inst1 non riuscita."
        return contents;
    }

}
