/*
 * Supplies German texts for a set of message keys. A single static two-column array pairs each
 * five-digit key string with its German text, and getContents hands that array back unchanged. The
 * class keeps no other state and does no lookup of its own, so finding a text by key is left to
 * whatever code reads the returned table. Many entries describe configuration settings. Others are
 * error texts with numbered placeholders such as {0} and {1}, which a caller fills in when it
 * formats the message.
 */
package oracle.jbo.common;

/**
 * Subclass of CommonMessageBundle whose only addition is the getContents override below. The table
 * is a static final field, so every instance shares one array. That array is built once, when the
 * class is initialized. Initialization must finish before any instance exists, so getContents
 * always sees the filled table even though the field is declared after the method. Adding a
 * message means adding one key/text row to the array. No other code in this class needs to change.
 */
public class CommonMessageBundle_de extends CommonMessageBundle
{
    /**
     * Returns the shared table itself, not a copy. Each call yields the same array object, so a
     * change a caller makes to a row would be seen by every later caller in the same class loader.
     * The rows are not sorted by key: for example "02403" comes right after "02304", and "02334"
     * comes after "02400". A reader must therefore match on the key string, not on row position or
     * numeric order. Keys keep their leading zeros, so "02300" only matches the exact
     * five-character text, never the number 2300 or the string "2300".
     */
    public Object[][] getContents()
    {
      // No processing happens here: the array reference goes straight back to the caller.
      // Placeholders in the texts are left for the caller to substitute. For example, if the
      // "02375" text is formatted with java.text.MessageFormat and the single argument "dev", {0}
      // is replaced and the result reads "Verbindung dev in XSQLConfig.xml nicht gefunden.". The
      // "02378" text takes two arguments, one for {0} and one for {1}. Texts without braces, such
      // as "02302", come out as written whatever arguments are passed.
      return sMessageStrings;
    }
    /*
     * Format of the message strings in the bundle
     * sMessageStrings[][0] is a string containing the message key
     * sMessageStrings[][1] is a string containing the message text
     */
    private static final Object[][] sMessageStrings =
    {
      {"02300",  "Einsatzplattform"},
      {"02301",  "Verbindungsmodus für Visigenic ORB (1|2|3|4)"},
      {"02302",  "Name des Host-Rechners"},
      {"02303",  "Verbindungs-Port"},
      {"02304",  "Anwendungspfad"},
      {"02403",  "JNDI-Name zu Home für Anwendungsmodul für die Suche"},
      {"02305",  "Persistente Collection für Zeilenüberlauf (Spill-Over) der View verwenden?"},
      {"02306",  "Maximale Anzahl der Zeilen in einem Knoten für eine persistente Collection"},
      {"02307",  "Maximale Anzahl der aktiven (im Speicher befindlichen) Knoten in einer persistenten Collection"},
      {"02308",  "Manager für persistente Collection"},
      {"02309",  "Factory-Klasse für String-Manager"},
      {"02310",  "Objekt-Marshaller-Klasse"},
      {"02311",  "Name der dauerhaften Transaktionstabelle"},
      {"02312",  "Name der dauerhaften Transaktionssequenz"},
      {"02313",  "Name der dauerhaften Collection-Steuertabelle"},
      {"02320",  "Name des dynamisch zu ladenden Package (kein Standard)"},
      {"02321",  "MetaObjectManager-Kontext-Factory-Klasse"},
      {"02322",  "Klassenname des anfänglichen Kontext-Factory für den BC4J-Server"},
      {"02323",  "Anfänglicher XML-Kontext für MetaObjectManager"},
      {"02324",  ""},
      {"02325",  ""},
      {"02326",  ""},
      {"02330",  "Verzögerter Ladevorgang von Meta-Objekten (true|false)"},
      {"02331",  "SQLBuilder-Implementierung" },
      {"02332",  "TypeMap-Implementierung" },
      {"02333",  "Name der Klasse, die den JDBC-Treiber implementiert" },
      {"02335",  "Trailer-Klausel von SQL-Anweisung für Sperre (z.B.: FOR UPDATE)" },
      {"02340",  "Die Standard-BC4J-Session-Sprache - Bestandteil der Locale"},
      {"02341",  "Das Standard-BC4J-Session-Land - Bestandteil der Locale"},
      {"02342",  "Steuerung des Abrufverhaltens von View-Objekten (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
      {"02343",  "Freigegebene Daten-Handles für allgemeine Metadaten verwenden (true|false)"},
      {"02344",  "Name des freigegebenen Daten-Handles für allgemeine Metadaten"},
      {"02345",  "Liste für globale Ersetzung"},
      {"02346",  "Zu verwendendes Projekt für globale Ersetzung"},
      {"02347",  "Maximale Anzahl der von der Session verwendeten Cursor" },
      {"02348",  "Bestimmt, ob beim Check-In in den Anwendungsmodul-Pool ein Failover auftreten soll" },
      {"02349",  "Maximale Größe eines JDBC-Connection Pools" },
      {"02350",  "Anfängliche Größe eines JDBC-Connection Pools" },
      {"02351",  "Sind die Zuordnungen für die Entitäts-Zeilenmengen konsistent gehalten?" },
      {"02352",  "Die  zu verwendende Implementierung eines Connection Pool-Managers" },
      {"02353",  "Überwachen aller JDBC-Aktivitäten mit Zeilen, für die von '\" + PropertyConstants.JDBC_MARKER + \"' ein Flag gesetzt wurde." },
      {"02354",  "Spaltenlänge für alle CHAR- oder VARCHAR2-Spalten von JDBC definieren"},
      {"02355",  "Deklarieren Sie ein Verzeichnis, in dem temporäre Dateien erstellt werden können."},
      {"02356",  "Deklariert den JDBC-Connect String für die Verwendung zum Speichern von AM-Status, VO-Plattenauslagerung (Spill-to-Disk) usw."},
      {"02357",  "Der Typ der zu verwendenden Diagnoseimplementierung" },
      {"02358",  "Präfix, das DebugDiagnostic-Zeilen vorangestellt wird" },
      {"02359",  "Timing-Informationen zwischen Debug-Aufrufen anzeigen" },
      {"02360",  "Den Namen der Funktion in der Diagnose anzeigen (teuer)" },
      {"02361",  "Tatsächliche Trace-Ebene der Diagnosemeldung anzeigen (selten verwendet)" },
      {"02362",  "Zähler erhöhen und am Anfang jeder Diagnosezeile anzeigen" },
      {"02363",  "Nur Diagnosemeldungen mit einer Trace-Ebene anzeigen, die kleiner oder gleich dieser Schwelle ist" },
      {"02364",  "Zugrunde liegenden JDBC-Treiber in den VERBOSE-Modus umschalten" },
      {"02400",  "Standard-Sperrmodus für ein Anwendungsmodul {pessimistic|optimistic}" },
      {"02334",  "SQL-Abfragezeichenfolge für die Systemzeit der Datenbank" },
      {"02365",  "Freigabe-Modus für Anwendungsmodul-Pooling (Stateless|Stateful|Reserved)"},
      {"02366",  "JNDI: Identität von Principal (Benutzer) für das Berechtigungsschema" },
      {"02367",  "JNDI: Principal-ID-Daten für das Berechtigungsschema" },
      {"02368",  "Schwelle für die Größe des Anwendungsmodul-Pools, bei dem die referenzierten Anwendungsmodule wiederverwendet werden sollen" },
      {"02369",  "Zeit, nach der die Bean-Transaktion für die Anwendungsmodul-Session verfällt."},
      {"02404",  "JDBC-Verbindung bei Fertigstellung der Transaktion für das Anwendungsmodul-Session-Bean freigeben und erneut anfordern" },
      {"02405",  "Verwenden Sie 9.0.2-kompatibles oracle.jbo.server.NullDbtransactionImpl, wenn keine Anmeldung bei der Datenbank vorliegt" },
      {"02406",  "Snapshots für Gültigkeitsdauer der Transaktion speichern" },
      {"02407",  ""},
      {"02408",  ""},
      {"02409",  ""},
      {"02410",  ""},
      {"02411",  ""},
      {"02370",  "Name der Session-Klasse der Middle-Tier, die die oracle.jbo.Session-Schnittstelle implementiert" },
      {"02371",  "DatabaseTransactionFactory-Klasse für die Verwendung zum Erstellen von DatabaseTransaction" },
      {"02372",  "Zeit, die eine Anforderung auf eine Freigabe der JDBC-Verbindung für den Connection Pool warten soll"},
      {"02373",  "Der Speicher-, Datenbank- oder Dateityp, der für die Deaktivierung des Anwendungsmoduls verwendet werden soll."},
      {"02374",  "Schemaname, in dem BC4J-Runtime-Librarys eingesetzt werden"},
      {"02375",  "Verbindung {0} in XSQLConfig.xml nicht gefunden."},
      {"02376",  "View-Objekt {0} nicht gefunden."},
      {"02377",  "Sie müssen das {0}-Attribut angeben."},
      {"02378",  "Sie müssen das {0}- oder {1}-Attribut angeben."},
      {"02379",  "Maximales Alter des Browser-Cookies für im Pool befindliche Anwendungsmodul-Sessions"},
      {"02380",  "Benutzerdefinierte Implementierungsklasse für ApplicationPool"},
      {"02381",  "Transaktionstyp für EJB-Container"},
      {"02382",  "Bestimmt, ob der Anwendungs-Pool die Anwendungsmodul-Verbindung beim Check-In freigeben soll."},
      {"02383",  "Sind alle View-Links konsistent gehalten?" },
      {"02385",  "Bestimmt den Validierungsmodus für den XML-Parser."},
      {"02386",  "Bestimmt, ob der Nicht-Transaktionsstatus des Anwendungsmoduls bei einem nicht verwalteten Check-In zurückgesetzt werden soll."},
      {"02387",  "Gibt eine benutzerdefinierte Implementierung für die Verbindungsstrategie an."},
      {"02388",  "Gibt eine benutzerdefinierte Implementierung für das Session-Cookie-Factory an"},
      {"02389",  "Die maximale Anzahl der Anwendungsmodul-Instanzen in einem Pool"},
      {"02390",  "Die anfängliche Anzahl der Anwendungsmodul-Instanzen in einem Pool"},
      {"02391",  "Die Dauer (in ms), die der Monitor für den Anwendungs-Pool zwischen den Pool-Überprüfungen inaktiv sein muss"},
      {"02392",  "Die minimale Anzahl der verfügbaren Anwendungsmodule, die von einem Anwendungs-Pool referenziert werden müssen"},
      {"02393",  "Die maximale Anzahl der verfügbaren Anwendungsmodule, die von einem Anwendungs-Pool referenziert werden müssen"},
      {"02394",  "Die maximale Dauer (in ms), die ein Anwendungsmodul inaktiv sein kann, bevor es aus dem Pool entfernt wird"},
      {"02436",  "ApplicationModule-Pooling aktivieren"},
      {"02395",  "Die Dauer (in ms), die der Monitor für den Connection Pool zwischen den Pool-Überprüfungen inaktiv sein muss"},
      {"02396",  "Die minimale Anzahl der verfügbaren Verbindungen, die von einem Connection Pool referenziert werden müssen"}, 
      {"02397",  "Die maximale Anzahl der verfügbaren Verbindungen, die von einem Connection Pool referenziert werden müssen"}, 
      {"02398",  "Die maximale Dauer (in ms), die eine Verbindung inaktiv sein kann, bevor sie aus dem Pool entfernt wird"}, 
      {"02399",  "ViewCritieraAdapter ClassName"}, 
      {"02401",  "Einfüge-Vorgang während Deaktivierung/Aktivierung verfolgen."}, 
      {"02420",  "interMedia-Speicherauslastung einschränken"},
      {"02421",  "Temporäres interMedia-Verzeichnis"},
      {"02402",  "Deklariert, dass ein Anwendungs-Pool mehrere JDBC-Benutzer unterstützen kann" }, 
      {"02423",  "Gibt eine benutzerdefinierte CLASS ID für den Windows Media Player an" }, 
      {"02424",  "Gibt eine benutzerdefinierte CLASS ID für den Quicktime-Player an" }, 
      {"02425",  "Gibt eine benutzerdefinierte CLASS ID für den Realmedia-Player an" }, 
      {"02426",  "Gibt eine benutzerdefinierte CODE BASE für den Windows Media Player an" }, 
      {"02427",  "Gibt eine benutzerdefinierte CODE BASE für den Quicktime-Player an" }, 
      {"02428",  "Gibt eine benutzerdefinierte CODE BASE für den Realmedia-Player an" }, 
      {"02429",  "Gibt eine benutzerdefinierte Seite zum Herunterladen von eingebetteten Plug-Ins für den Windows Media Player an" }, 
      {"02430",  "Gibt eine benutzerdefinierte Seite zum Herunterladen von eingebetteten Plug-Ins für den Quicktime-Player an" }, 
      {"02431",  "Gibt eine benutzerdefinierte Seite zum Herunterladen von eingebetteten Plug-Ins für den Realmedia-Player an" },
      {"33025",  "Gibt einen benutzerdefinierten Abrufpfad für die interMedia-Komponente für die Medienzustellung an"}, 
      {"02432",  "JAAS-Berechtigungsprüfung, standardmäßig keine Berechtigungsprüfung (None). Gültige Werte sind: None/Test/Must" },
      {"02433",  "LoginModule, Standard ist JAZNUserManager" },
      {"02434",  "Überprüfung der Sicherheitsberechtigung" },
      {"02435",  "Principal-Name des berechtigten Benutzers"}, 
      {"33000",  "Konfigurationsdatei {0} nicht gefunden."},
      {"33001",  "Konfigurationsdatei {0} im Klassenpfad nicht gefunden."},
      {"33002",  "Verbindungsname nicht in der Umgebung vorhanden."},
      {"33003",  "Verbindungsname {0} nicht definiert."},
      {"33004",  "Fehler beim Parsen der Konfigurationsdatei."},
      {"33005",  "Konfiguration {0} nicht gefunden."},
      {"33006",  "Datenquelle {0} wird nicht unterstützt."},
      {"33007",  "Lookup von Datenquelle {0} nicht möglich."},
      {"33008",  "Fehler beim Ermitteln von Anwendungskontext."},
      {"33020",  "Fehler beim Abrufen der aktuellen Uhrzeit"},
      {"33021",  "Berechtigungsprüfung bei Benutzer {0} nicht erfolgreich"},
      {"12300",  "Systemeigenschaft {0} kann nicht auf {1} gesetzt werden"},
    };
}
