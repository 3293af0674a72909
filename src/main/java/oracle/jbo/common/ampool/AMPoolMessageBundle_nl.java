/*
 * Supplies Dutch-language text for messages keyed by numeric strings, as a table of key and text
 * pairs. getContents hands out the table held in the static field, so any lookup by key goes
 * through that one array. Keys 30000 to 30020 hold error texts about the pool, session cookies and
 * threads waiting on cookie locks. Keys 30100 to 30123 hold labels for pool and session
 * statistics, and 31024 to 31030 hold headings for groups of those statistics. Many texts carry
 * numbered placeholders such as {0}, {1} and {2}, which the code that formats a message must fill
 * in the order each text expects.
 */
package oracle.jbo.common.ampool;

/**
 * Adds no state beyond the private table, and its single override, getContents, is the only way
 * that table leaves the class.
 */
public class AMPoolMessageBundle_nl extends AMPoolMessageBundle
{
  /**
   * Returns the table without building or copying it, so each call is cheap and every caller
   * receives the same array object.
   */
  public Object[][] getContents()
  {
    // Because the array is returned as is, a caller that writes into it, for example by replacing
    // the text under key 30001, changes what every later caller sees, so callers should treat the
    // result as read-only.
    return sMessageStrings;
  }

  /**
   * The final modifier fixes only the reference, and the rows themselves stay writable. Each row
   * holds the key string first and the message second, and new rows should keep that two-element
   * shape. The blank line only separates the statistics headings from the earlier rows, and the
   * comma after the last row is legal Java and adds no row.
   */
  private static final Object[][] sMessageStrings =
  {
    {"30000","Applicatiemodulegroep {0} is al aangemaakt."},
    {"30001","Cookie {0} is ongeldig."},
    {"30002","Groepshandtekening van cookie is ongeldig."},
    {"30003","De applicatiegroep {0} kon een applicatiemodule-instance vanwege de volgende uitzondering niet uitchecken."},
    {"30004","Een applicatiemodule die niet is uitgecheckt, is ingecheckt in de groep, {0}."},
    {"30005","Er is een groepsbewerking opgegeven voor een applicatiemodule-instance die niet door die groep is aangemaakt."},
    {"30006","De cookie voor sessie {0} en applicatie {1} is geen geldige handle voor applicatiegroep, {2}. De cookie mag niet worden gebruikt voor toegang tot deze groeps-instance."},
    {"30007","Poging van de thread, {0}, tot opheffing van een sessiecookievergrendeling die de thread niet had verkregen."},
    {"30008","Time-out voor de thread, {0}, bij het wachten op een sessiecookievergrendeling."},
    {"30009","Een thread heeft geprobeerd een applicatiemodule die wellicht in gebruik is, in te stellen als beschikbaar. Zodra een applicatiemodule eenmaal beschikbaar is gemaakt, kan de beschikbaarheid niet van buiten de groep worden gewijzigd."},
    {"30010","De cookie voor sessie {0} en applicatie {1} kan niet worden gerepliceerd met een actieve cookie-instance."},
    {"30011","Tijdens de cookieopbouw werd een sessiecookie-applicatie-ID, sessie-ID of applicatiegroepsverwijzing van NULL ({0}, {1}, {2}) opgegeven. De cookie kon niet worden opgebouwd."},
    {"30012","Een cookie voor sessie {0} en applicatie {1} is al geregistreerd bij applicatiegroep {2}. De cookie moet eerst worden verwijderd."},
    {"30013","De cookieomgeving voor sessie {0} en applicatie {1} kan niet opnieuw worden ingesteld nadat de cookie actief is geworden."},
    {"30014","De cookie voor sessie {0} en applicatie {1} kan niet worden verwijderd uit de applicatiegroep als er een applicatiemodule is uitgecheckt."},
    {"30015","De cookie voor sessie {0} en applicatie {1} kan tijdens gebruik niet worden geserialiseerd."},
    {"30016","Time-out voor de verzoek-thread voor sessie {0} en applicatie {1} tijdens het wachten op een beschikbare applicatiemodule in de groep, {2}."},
    {"30017","De cookie voor sessie {0} en applicatie {1} kan niet opnieuw worden ingesteld als er een applicatiemodule is gereserveerd."},
    {"30018","De cookieconfiguratie komt niet overeen met de opgegeven configuratie.  applicatie-ID:  {0}, sessie-ID:  {1}, cookieconfig:  {2}, opgegeven_config:  {3}."},
    {"30019","Er is een niet-beschikbare cookie gedetecteerd toen er werd geprobeerd een cookie te gebruiken.  applicatie-ID:  {0}, sessie-ID: {1}."},
    {"30020","Er is een ongeldige versiemodus van ASessionCookie opgegeven.  applicatie-ID:  {0}, sessie-ID: {1}."},
    {"30100","Aangemaakte applicatiemodules"},
    {"30101","Verwijderde applicatiemodules"},
    {"30102","Activeringen van transactiestatus"},
    {"30103","Deactiveringen van transactiestatus"},
    {"30104","Uitcheckingen in applicatiegroep"},
    {"30105","Incheckingen in applicatiegroep"},
    {"30106","Applicatiemodules waarnaar wordt verwezen en die opnieuw zijn gebruikt."},
    {"30107","Applicatiemodules waarnaar wordt verwezen en die zijn gebruikt voor recycling."},
    {"30108","Applicatiemodules waarnaar niet is verwezen en die zijn gebruikt voor recycling"},
    {"30109","Totaal aantal applicatiemodules in de groep"},
    {"30110","Maximum aantal applicatiemodules in de groep"},
    {"30111","Gemiddeld aantal applicatiemodules in de groep"},
    {"30112","Totaal aantal beschikbare applicatiemodules in de groep"},
    {"30113","Gemiddeld aantal beschikbare applicatiemodules in de groep"},
    {"30114","Gemiddeld aantal niet-beschikbare applicatiemodules in de groep"},
    {"30115","Totaal aantal applicatiemodules in de groep waarnaar wordt verwezen"},
    {"30116","Instances waarnaar wordt verwezen en die gedurende meer dan {0} minuten niet zijn gebruikt."},
    {"30117","Instances waarnaar wordt verwezen en die gedurende de laatste {0} minuten zijn gebruikt."},
    {"30118","Aantal instances die gedurende meer dan {0} minuten niet zijn gebruikt."},
    {"30119","Aantal instances die gedurende de laatste {0} minuten zijn gebruikt."},
    {"30120","Sessies die zijn geregistreerd bij de groep"},
    {"30121","Gemiddeld aantal sessies die verwijzen naar transactiestatus"},
    {"30122","Sessies die gedurende meer dan {0} minuten inactief zijn"},
    {"30123","Sessies die gedurende de laatste {0} minuten actief waren"},

    {"31024","Statistieken over levensduur van applicatiemodule"},
    {"31025","Statistieken over statusbeheer"},
    {"31026","Statistieken over gebruik van applicatiegroep"},
    {"31027","Statistieken over applicatiemodule"},
    {"31028","Statistieken over ouderdom van applicatiemodule"},
    {"31029","Sessiestatistieken"},
    {"31030","Statistieken sessie-ouderdom"},
  };

}
