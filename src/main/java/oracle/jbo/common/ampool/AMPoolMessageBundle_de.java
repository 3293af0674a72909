/*
 * Supplies the German text for the application module pool's messages as a key and text table that
 * getContents returns whole. The key set matches the other locale tables shown: error messages at
 * 30000 to 30020, statistic names at 30100 to 30123 and statistic group headings at 31024 to
 * 31030. The error rows are laid out across several lines each, but every row is still a pair of
 * key then text. Placeholders such as {0} take the caller's arguments by position.
 */
package oracle.jbo.common.ampool;

/**
 * This class contains the actual set of AMPool error messages in the German locale.
**/
public class AMPoolMessageBundle_de extends AMPoolMessageBundle
{
  /**
   * The empty public constructor exists so that the class can be created by name without
   * arguments, which ResourceBundle.getBundle requires for class-based bundles. The constructor
   * initializes nothing, since the text is static.
   */
  public AMPoolMessageBundle_de() { }

  /**
   * Provides the key and text pairs for this locale. The result does not depend on the instance,
   * because it comes from a static field that is filled once at class initialization, ahead of any
   * constructor call.
   */
  public Object[][] getContents()
  {
    // The array is shared, not copied, so each caller receives the same object and the same row
    // order on every call.
    return sMessageStrings;
  }

    /**
     * Keys are strings and each appears once, so a lookup must use the exact text such as "30016".
     * In 30018, 30019 and 30020 the literals joined with + become one compile-time constant. The
     * space that ends each first piece, as in "Konfiguration. " or "Cookie-Status ", is what
     * separates the words once the pieces are joined. Message 30001 formatted with abc reads "Das
     * Cookie abc ist ungültig." Message 30016 needs three values: session, application and pool,
     * in that order.
     */
    private static final Object[][] sMessageStrings =
    {
        {
            "30000",
            "Der Anwendungsmodul-Pool {0} wurde bereits erstellt."
        },
        { "30001", "Das Cookie {0} ist ungültig." },
        {
            "30002",
            "Die Pool-Signatur für das Cookie ist ungültig."
        },
        {
            "30003",
            "Der Anwendungs-Pool ({0}) konnte aufgrund folgender Exception kein Anwendungsmodul auschecken:"
        },
        {
            "30004",
            "Ein nicht ausgechecktes Anwendungsmodul wurde in den Pool, {0}, eingecheckt."
        },
        {
            "30005",
            "Es wurde ein Pool-Vorgang für eine Anwendungsmodul-Instanz angegeben, die nicht von diesem Pool erstellt wurde."
        },
        {
            "30006",
            "Das Cookie für Session {0} und Anwendung {1} ist kein gültiges Handle für den Anwendungs-Pool, {2}. Das Cookie kann nicht für den Zugriff auf diese Pool-Instanz verwendet werden."
        },
        {
            "30007",
            "Der Thread, {0}, hat versucht, eine Sperre für ein Session-Cookie freizugeben, die er nicht angefordert hat."
        },
        {
            "30008",
            "Timeout bei Thread {0} beim Warten darauf, eine Sperre für das Session-Cookie anzufordern."
        },
        {
            "30009",
            "Ein Thread hat versucht, ein Anwendungsmodul festzulegen, das möglicherweise als verfügbares Modul verwendet wird. Die Verfügbarkeit eines Anwendungsmoduls kann nicht außerhalb des Pools geändert werden, nachdem es einmal verfügbar gemacht wurde."
        },
        {
            "30010",
            "Das Cookie für Session {0} und Anwendung {1} darf nicht mit einer aktiven Cookie-Instanz repliziert werden."
        },
        {
            "30011",
            "Eine Null-Session-Cookie-Anwendungs-ID, Session-ID oder Anwendungs-Pool-Referenz ({0}, {1}, {2}) wurde während der Erstellung des Cookies angegeben. Das Cookie konnte nicht erstellt werden."
        },
        {
            "30012",
            "Ein Cookie für Session {0} und Anwendung {1} wurde bereits beim Anwendungs-Pool {2} registriert. Das Cookie muss zuerst entfernt werden."
        },
        {
            "30013",
            "Die Cookie-Umgebung für Session {0} und Anwendung {1} darf nicht zurückgesetzt werden, nachdem das Cookie aktiv wurde."
        },
        {
            "30014",
            "Das Cookie für Session {0} und Anwendung {1} darf nicht aus dem Anwendungs-Pool entfernt werden, während ein Anwendungsmodul ausgecheckt wird."
        },
        {
            "30015",
            "Das Cookie für Session {0} und Anwendung {1} darf nicht serialisiert werden, während es verwendet wird."
        },
        {
            "30016",
            "Timeout beim Anforderungs-Thread für Session {0} und Anwendung {1} beim Warten auf ein verfügbares Anwendungsmodul im Pool, {2}."
        },
        {
            "30017",
            "Das Cookie für Session {0} und Anwendung {1} darf nicht zurückgesetzt werden, während ein Anwendungsmodul reserviert ist."
        },
        {
            "30018",
            "Die Cookie-Konfiguration entspricht nicht der angegebenen Konfiguration. "+
            "applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}."
        },
        {
            "30019",
            "Beim Versuch, ein Cookie zu verwenden, wurde ein nicht verfügbarer Cookie-Status "+
            "ermittelt. applicationId: {0}, sessionId: {1}."
        },
        {
            "30020",
            "Es wurde ein ungültiger SessionCookie-Freigabe-Modus angegeben. applicationId: {0}, "+
            "sessionId: {1}."
        },

    // Start statistic names
    {"30100", "Anwendungsmodul erstellen"},
    {"30101", "Anwendungsmodule entfernen"},
    {"30102", "Transaktionsstatus aktivieren"},
    {"30103", "Transaktionsstatus deaktivieren"},
    {"30104", "Anwendungs-Pool-Check-Outs"},
    {"30105", "Anwendungs-Pool-Check-Ins"},
    {"30106", "Referenzierte Anwendungsmodule, die wiederverwendet wurden"},
    {"30107", "Referenzierte Anwendungsmodule, die recycelt wurden"},
    {"30108", "Nicht referenzierte Anwendungsmodule, die recycelt wurden"},
    {"30109",   "Gesamtanzahl der Anwendungsmodule im Pool"},
    {"30110",     "Maximale Anzahl der Anwendungsmodule im Pool"},
    {"30111",     "Durchschnittliche Anzahl der Anwendungsmodule im Pool"},
    {"30112",     "Gesamtanzahl der verfügbaren Anwendungsmodule im Pool"},
    {"30113",       "Durchschnittliche Anzahl der verfügbaren Anwendungsmodule im Pool"},
    {"30114",     "Durchschnittliche Anzahl der nicht verfügbaren Anwendungsmodule im Pool"},
    {"30115","Gesamtanzahl der referenzierten Anwendungsmodule im Pool"},
    {"30116",     "Referenzierte Instances, die länger als {0} Minuten nicht verwendet wurden"},
    {"30117",       "Referenzierte Instances, die während der letzten {0} Minuten verwendet wurden"},
    {"30118",   "Instances, die länger als {0} Minuten nicht verwendet wurden"},
    {"30119",     "Instances, die während der letzten {0} Minuten verwendet wurden"},
    {"30120",      "Beim Pool registrierte Sessions"},
    {"30121",     "Durchschnittliche Sessions, die den Transaktionsstatus referenzieren"},
    {"30122", "Sessions, die länger als {0} Minuten inaktiv waren"},
    {"30123",   "Sessions, die während der letzten {0} Minuten aktiv waren"},

    {"31024",      "Statistik für die Gültigkeitsdauer des Anwendungsmoduls"},
    {"31025",      "Statistik für die Statusverwaltung"},
    {"31026",      "Statistik für die Verwendung des Anwendungs-Pools"},
    {"31027",        "Statistik für das Anwendungsmodul"},
    {"31028",      "Statistik für das Alter des Anwendungsmoduls"},
    {"31029",   "Statistik für die Session"},
    {"31030",    "Statistik für das Alter der Session"}
  };
}
