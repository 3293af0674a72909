/*
 * Supplies Italian texts as a fixed table of key and text pairs, held in one static array that is
 * built when the class initializes. Each row pairs a five-digit numeric string key with its text.
 * Most rows describe configuration settings. The 0237x and 33xxx rows and row 12300 read as error
 * or status messages, several of which take {0} or {1} arguments. The single getContents override
 * hands that array to CommonMessageBundle's machinery, so the table is all this class contributes.
 * No call order is needed, because the array exists before any method can run.
 */
package oracle.jbo.common;

/**
 * All behaviour other than the table is inherited from CommonMessageBundle. The keys match the
 * Dutch table in CommonMessageBundle_nl row for row and in the same order, so a key added or
 * removed here needs the same change there to keep both translations aligned. Rows 02342 and 02353
 * hold \" + PropertyConstants... + \" inside one literal. The escaped quotes keep the plus signs
 * and the constant names as plain text, so those texts contain the names
 * PropertyConstants.ENV_FETCH_AS_NEEDED, ENV_FETCH_ALL and JDBC_MARKER rather than their values.
 */
public class CommonMessageBundle_it extends CommonMessageBundle 
{
  /**
   * Every inner array has two elements, key first and text second, and no key repeats. Keys are
   * not kept in numeric order: 02403 follows 02304, 02334 follows 02400, 02436 sits among the
   * 0239x rows and 33025 sits among the 024xx rows. Before adding a key, search the whole array,
   * not just the neighbouring rows. Texts that use {0} or {1} write a literal apostrophe as two
   * quotes, as java.text.MessageFormat expects, so formatting row 02378 with arguments "a" and "b"
   * gives "Fornire l'attributo a o b". The \' in rows 33002 and 33020 is just an ordinary
   * apostrophe in Java source.
   */
  private static final Object[][] sMessageStrings = {
    { "02300", "Piattaforma di distribuzione" },
    { "02301", "Modalità di connessione usata per Visigenic ORB (1|2|3|4)" },
    { "02302", "Nome della macchina host" },
    { "02303", "Porta di connessione" },
    { "02304", "Percorso applicazione" },
    { "02403", "Nome JNDI per cercare la home del modulo applicativo" },
    { "02305", "Utilizzare la collection persistente per memorizzare le righe di visualizzazione in eccesso?" },
    { "02306", "Numero massimo di righe in un nodo collection persistente" },
    { "02307", "Numero massimo di nodi attivi (in memoria) in una collection persistente" },
    { "02308", "Persistent Collection Manager" },
    { "02309", "Classe factory string manager" },
    { "02310", "Classe marshaller oggetto" },
    { "02311", "Nome tabella transazioni persistenti" },
    { "02312", "Nome sequenza transazioni persistenti" },
    { "02313", "Nome tabella di controllo transazioni persistenti" },
    { "02320", "Nome del package da caricare in modo dinamico (nessun valore predefinito)" },
    { "02321", "Classe factory contesto MetaObjectManager" },
    { "02322", "Nome classe di factory del contesto iniziale del server BC4J" },
    { "02323", "Contesto iniziale MetaObjectManager XML" },
    { "02324", "" },
    { "02325", "" },
    { "02326", "" },
    { "02330", "Caricamento ritardato dei metaoggetti (True|False)" },
    { "02331", "Implementazione SQLBuilder" },
    { "02332", "Implementazione TypeMap" },
    { "02333", "Nome della classe che implementa il driver JDBC" },
    { "02335", "Clausola pagina finale istruzione SQL per il blocco (ad esempio, FOR UPDATE)" },
    { "02340", "La lingua della sessione BC4J predefinita - parte delle impostazioni nazionali" },
    { "02341", "La nazione della sessione BC4J predefinita - parte delle impostazioni nazionali" },
    { "02342", "Controllo del funzionamento dell'operazione di FETCH sugli oggetti vista (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")" },
    { "02343", "Utilizzare gli handle dei dati condivisi per i metadati comuni (True|False)" },
    { "02344", "Nome dell'handle dei dati condivisi per i metadati comuni" },
    { "02345", "Lista di sostituzione globale" },
    { "02346", "Progetto da utilizzare per la sostituzione globale" },
    { "02347", "Numero massimo di cursori utilizzati dalla sessione" },
    { "02348", "Determina se il failover si verifica durante il reinserimento nel pool dei moduli applicativi" },
    { "02349", "Dimensione massima di un connection pool JDBC" },
    { "02350", "Dimensione iniziale di un connection pool JDBC" },
    { "02351", "Le associazioni rowset dell'entità sono rimaste coerenti?" },
    { "02352", "Tipo di implementazione di connection pool manager da usare" },
    { "02353", "Trace di tutte le attività JDBC con righe contrassegnate da '\" + PropertyConstants.JDBC_MARKER + \"'" },
    { "02354", "Definire la lunghezza della colonna per tutte le colonne JDBC CHAR o VARCHAR2" },
    { "02355", "Dichiarare una directory in cui creare file temporanei." },
    { "02356", "Dichiara la stringa jdbc-connect da utilizzare per memorizzare stato AM, per la memorizzazione su disco VO, ecc." },
    { "02357", "Tipo di implementazione di diagnostica da utilizzare" },
    { "02358", "Prefisso anteposto alle righe DebugDiagnostic" },
    { "02359", "Mostra le informazioni di tempificazione tra le chiamate di debug" },
    { "02360", "Mostra il nome della funzione nella diagnostica (costoso)" },
    { "02361", "Mostra il livello di trace effettivo del messaggio di diagnostica (poco utilizzato)" },
    { "02362", "Incrementa un contatore e lo visualizza all'inizio di ciascuna riga di diagnostica" },
    { "02363", "Mostra solo i messaggi di diagnostica con un livello di trace minore o uguale a questa soglia" },
    { "02364", "Cambia il driver JDBC di base in modalità descrittiva" },
    { "02400", "Modalità di blocco predefinita per un modulo applicativo {pessimistic|optimistic}" },
    { "02334", "Stringa query SQL per l'ora di sistema del database" },
    { "02365", "Modalità di rilascio per il pooling dei moduli applicativi (Senza conservazione dello stato|Con conservazione dello stato|Riservata)" },
    { "02366", "JNDI: identità del principal (ad es. l'utente) per lo schema di autenticazione" },
    { "02367", "JNDI: credenziali del principal per lo schema di autenticazione" },
    { "02368", "Valore soglia della dimensione del pool dei moduli applicativi oltre il quale i moduli applicativi di riferimento devono essere riciclati" },
    { "02369", "Tempo dopo il quale la transazione bean della sessione del modulo applicativo scade" },
    { "02404", "Rilascia e riacquisisce la connessione JDBC al completamento della transazione bean della sessione del modulo applicativo" },
    { "02405", "Utilizza oracle.jbo.server.NullDbtransactionImpl compatibile con la versione 9.0.2 se non connesso al database" },
    { "02406", "Salva snapshot per la durata della transazione" },
    { "02407", "" },
    { "02408", "" },
    { "02409", "" },
    { "02410", "" },
    { "02411", "" },

    { "02370", "Nome della classe Session al livello intermedio che implementa l'interfaccia oracle.jbo.Session" },
    { "02371", "Classe DatabaseTransactionFactory da utilizzare per la creazione di DatabaseTransaction" },
    { "02372", "Tempo di attesa di una richiesta per il rilascio di una connessione JDBC al connection pool" },
    { "02373", "Tipo di memorizzazione, database o file, per la passivazione del modulo applicativo" },
    { "02374", "Nome dello schema in cui vengono distribuite le librerie runtime BC4J" },
    { "02375", "Connessione {0} non trovata in XSQLConfig.xml" },
    { "02376", "Oggetto vista {0} non trovato" },
    { "02377", "Fornire l''attributo {0}" },
    { "02378", "Fornire l''attributo {0} o {1}" },
    { "02379", "Periodo di vita massimo del cookie del browser per le sessioni di un modulo applicativo incluso in un pool" },
    { "02380", "Classe di implementazione ApplicationPool personalizzata" },
    { "02381", "Tipo di transazione contenitore EJB" },
    { "02382", "Determina se il pool delle applicazioni deve rilasciare la connessione del modulo applicativo durante il reinserimento con check-in" },
    { "02383", "Tutti i collegamenti vista sono rimasti coerenti?" },
    { "02385", "Determina la modalità di convalida del parser XML" },
    { "02386", "Determina se lo stato del modulo applicativo non transazionale deve essere reimpostato durante un reinserimento con check-in non gestito" },
    { "02387", "Specifica un'implementazione della strategia di connessione personalizzata" },
    { "02388", "Specifica un'implementazione factory cookie della sessione personalizzata" },
    { "02389", "Numero massimo di istanze di modulo applicativo in un pool" },
    { "02390", "Numero iniziale di istanze di modulo applicativo in un pool" },
    { "02391", "Tempo di inattività (ms) del monitor del pool delle applicazioni tra le operazioni di reinserimento con check-in ed estrazione con check-out del pool" },
    { "02392", "Numero minimo di moduli applicativi disponibili cui deve fare riferimento un pool delle applicazioni" },
    { "02393", "Numero massimo di moduli applicativi disponibili cui deve fare riferimento un pool delle applicazioni" },
    { "02394", "Tempo massimo (ms) durante il quale un modulo applicativo può rimanere inattivo prima di essere rimosso dal pool" },
    { "02436", "Consenti pooling del modulo applicativo" },
    { "02395", "Tempo di inattività (ms) del monitor del pool delle connessioni tra le operazioni di reinserimento con check-in ed estrazione con check-out del pool" },
    { "02396", "Numero minimo di connessioni disponibili cui deve fare riferimento un connection pool" },
    { "02397", "Numero massimo di connessioni disponibili cui deve fare riferimento un connection pool" },
    { "02398", "Tempo massimo (ms) durante il quale una connessione può rimanere inattiva prima di essere rimossa dal pool" },
    { "02399", "Nome classe ViewCritieraAdapter" },
    { "02401", "Tiene traccia dell'inserimento durante la passivazione/attivazione" },
    { "02420", "Limita l'utilizzo della memoria interMedia" },
    { "02421", "Directory temporanea interMedia" },
    { "02402", "Dichiara che un pool delle applicazioni può supportare più utenti JDBC" },
    { "02423", "Specifica l'ID di classe di un Windows Media Player personalizzato" },
    { "02424", "Specifica l'ID di classe di un Quicktime Player personalizzato" },
    { "02425", "Specifica l'ID di classe di un Realmedia Player personalizzato" },
    { "02426", "Specifica la base del codice di un Windows Media Player personalizzato" },
    { "02427", "Specifica la base del codice di un Quicktime Player personalizzato" },
    { "02428", "Specifica la base del codice di un Realmedia Player personalizzato" },
    { "02429", "Specifica la pagina per scaricare i plugin incorporati di un Windows Media Player personalizzato" },
    { "02430", "Specifica la pagina per scaricare i plugin incorporati di un Quicktime Player personalizzato" },
    { "02431", "Specifica la pagina per scaricare i plugin incorporati di un Realmedia Player personalizzato" },
    { "33025", "Specifica un percorso di recupero personalizzato per il componente di distribuzione dei supporti interMedia" },
    { "02432", "Autenticazione JAAS, valore predefinito None (nessuna autenticazione). Valori validi: None/Test/Must." },
    { "02433", "LoginModule, valore predefinito JAZNUserManager." },
    { "02434", "Controllo delle autorizzazioni di sicurezza" }, 
    { "02435", "Nome principal dell'utente autenticato" }, 

    { "33000", "Impossibile trovare il file di configurazione {0}" },
    { "33001", "Impossibile trovare il file di configurazione {0} nel classpath" },
    { "33002", "Nome di connessione mancante dall\'ambiente" },
    { "33003", "Nome di connessione {0} non definito" },
    { "33004", "Errore di analisi del file di configurazione" },
    { "33005", "Configurazione {0} non trovata" },
    { "33006", "Origine dati {0} non supportata" },
    { "33007", "Impossibile ricercare l''origine dati {0}" },
    { "33008", "Errore di ricerca del contesto applicativo" },
    { "33020", "Errore durante il recupero dell\'ora corrente" },
    { "33021", "Autenticazione utente {0} non riuscita" },

    { "12300", "Impossibile impostare la proprietà di sistema {0} su {1}" },
  };

  @Override
  public Object[][] getContents()  
  {
    // Returns the static array itself, not a copy, so every call sees the very same rows. A caller
    // that wrote into the returned array or into one of its inner arrays would change the texts
    // seen by all later callers of this class. Nothing is built per call; the result is a single
    // read of a field filled once at class initialization, and repeated calls always return the
    // identical reference.
    return sMessageStrings;
  }
}
