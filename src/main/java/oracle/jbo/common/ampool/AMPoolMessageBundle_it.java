/*
 * Supplies Italian text for the same application module pool message catalogue, keyed by the same
 * numeric strings as the Hungarian table. Keys 30000 to 30020 cover pool and session-cookie
 * errors, 30100 to 30123 label counters and ages, and 31024 to 31030 title the statistic groups.
 * The only method returns the static table of key/text pairs unchanged.
 */
package oracle.jbo.common.ampool;

/**
 * Extends AMPoolMessageBundle, and the _it suffix matches the java.util.ResourceBundle convention
 * for an Italian variant. The class holds no per-instance state, so every instance returns the
 * same content.
 */
public class AMPoolMessageBundle_it extends AMPoolMessageBundle {
  /**
   * Yields rows of two Strings each, the key first and the translated text second, with each key
   * present exactly once.
   */
  public Object[][] getContents() {
    // Returns the shared static array directly rather than a copy, so repeated calls allocate
    // nothing and return the identical object.
    return sMessageStrings;
  }

  /**
   * Initialized once with the class, so it is ready before getContents can run even though it is
   * declared later. When a text is passed through java.text.MessageFormat, a doubled apostrophe
   * such as the one in dell''eccezione prints as one, because a single quote there opens a quoted
   * section. Slots keep the same order as in the Hungarian entry with the same key. For example,
   * in 30016 {0} receives the session, {1} the application and {2} the pool.
   */
  private static final Object[][] sMessageStrings = new Object[][] {
    {"30000", "Pool dei moduli applicativi {0} gi\u00e0 creato."},
    {"30001", "Cookie {0} non valido."},
    {"30002", "Firma pool del cookie non valida."},
    {"30003", "Il pool delle applicazioni ({0}) non \u00e8 riuscito ad estrarre un modulo applicativo a causa dell''eccezione riportata di seguito:"},
    {"30004", "Un modulo applicativo non estratto con check-out \u00e8 stato reinserito con check-in nel pool {0}"},
    {"30005", "\u00c8 stata specificata un'operazione pool per un'istanza di modulo applicativo non creata dal pool."},
    {"30006", "Il cookie per la sessione {0} e l''applicazione {1} non \u00e8 un handle valido per il pool delle applicazioni {2}. Impossibile utilizzare il cookie per accedere all''istanza pool."},
    {"30007", "Il thread {0} ha tentato di rilasciare il lock del cookie della sessione non acquisito."},
    {"30008", "Si \u00e8 verificato il timeout del thread {0} durante l''attesa di acquisizione del lock del cookie della sessione."},
    {"30009", "Un thread ha tentato di impostare un modulo applicativo, che potrebbe essere in uso, come disponibile. La disponibilit\u00e0 di un modulo applicativo non pu\u00f2 essere modificata esternamente al pool una volta che \u00e8 stato reso disponibile."},
    {"30010", "Il cookie per la sessione {0} e l''applicazione {1} non pu\u00f2 essere replicato con un''istanza cookie attiva."},
    {"30011", "Durante la creazione del cookie \u00e8 stato specificato un ID applicazione, un ID sessione o un riferimento al pool delle applicazioni ({0}, {1}, {2}) per il cookie della sessione non valido. Impossibile creare il cookie."},
    {"30012", "\u00c8 stato gi\u00e0 registrato un cookie per la sessione {0} e l''applicazione {1} con il pool delle applicazioni {2}. Rimuovere prima il cookie."},
    {"30013", "L''ambiente cookie per la sessione {0} e l''applicazione {1} non pu\u00f2 essere reimpostato dopo che il cookie \u00e8 diventato attivo."},
    {"30014", "Il cookie per la sessione {0} e l''applicazione {1} non pu\u00f2 essere rimosso dal pool delle applicazioni durante il periodo di estrazione con check-out di un modulo applicativo."},
    {"30015", "Il cookie per la sessione {0} e l''applicazione {1} non pu\u00f2 essere serializzato mentre \u00e8 in uso."},
    {"30016", "Si \u00e8 verificato il timeout del thread di richiesta per la sessione {0} e l''applicazione {1} durante l''attesa di un modulo applicativo disponibile nel pool, {2}."},
    {"30017", "Impossibile reimpostare il cookie per la sessione {0} e l''applicazione {1} se un modulo applicativo \u00e8 riservato."},
    {"30018", "La configurazione del cookie non corrisponde a quella specificata. " +
              "ID applicazione:  {0}, ID sessione:  {1}, configurazione cookie:  {2}, configurazione specificata:  {3}."},
    {"30019", "\u00c8 stato rilevato uno stato del cookie non disponibile nel tentativo di utilizzare un cookie. " +
              "ID applicazione: {0}, ID sessione: {1}."},
    {"30020", "\u00c8 stata specificata una modalit\u00e0 di rilascio del cookie della sessione non valida. " +
              "ID applicazione: {0}, ID sessione: {1}."},
    {"30100", "Creazioni di moduli applicativi"},
    {"30101", "Rimozioni di moduli applicativi"},
    {"30102", "Attivazioni stato transazionale"},
    {"30103", "Passivazioni stato transazionale"},
    {"30104", "Estrazioni con check-out dal pool delle applicazioni"},
    {"30105", "Reinserimenti con check-in nel pool delle applicazioni"},
    {"30106", "Moduli applicativi di riferimento riutilizzati"},
    {"30107", "Moduli applicativi di riferimento riciclati"},
    {"30108", "Moduli applicativi privi di riferimento riciclati"},
    {"30109", "Totale di moduli applicativi nel pool"},
    {"30110", "Massimo di moduli applicativi nel pool"},
    {"30111", "Media di moduli applicativi nel pool"},
    {"30112", "Totale di moduli applicativi disponibili nel pool"},
    {"30113", "Media di moduli applicativi disponibili nel pool"},
    {"30114", "Media di moduli applicativi non disponibili nel pool"},
    {"30115", "Totale di moduli applicativi di riferimento nel pool"},
    {"30116", "Istanze di riferimento non utilizzate per >{0} min"},
    {"30117", "Istanze di riferimento utilizzate nell''ultimo o negli ultimi {0} min"},
    {"30118", "Istanze non utilizzate per >{0} min"},
    {"30119", "Istanze utilizzate nell''ultimo o negli ultimi {0} min"},
    {"30120", "Sessioni registrate con il pool"},
    {"30121", "Media di sessioni con riferimento allo stato transazionale"},
    {"30122", "Sessioni inattive per >{0} min"},
    {"30123", "Sessioni attive nell''ultimo o negli ultimi {0} min"},
    {"31024", "Statistiche sulla durata del modulo applicativo"},
    {"31025", "Statistiche sulla gestione dello stato"},
    {"31026", "Statistiche sull'uso del pool delle applicazioni"},
    {"31027", "Statistiche sul modulo applicativo"},
    {"31028", "Statistiche sul periodo di vita del modulo applicativo"},
    {"31029", "Statistiche sulla sessione"},
    {"31030", "Statistiche sul periodo di vita della sessione"}
  };
}
