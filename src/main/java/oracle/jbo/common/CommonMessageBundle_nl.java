/*
 * Supplies Dutch texts as a constant table of key and text pairs, kept in one static array built
 * when the class is initialized. Each row pairs a five-digit numeric string key with its text.
 * Most rows describe configuration settings for pools, connections, diagnostics and media players,
 * while rows 02375 to 02378, the 33xxx rows and row 12300 read as messages, some with {0} or {1}
 * arguments. The class's only method, getContents, returns this array to the CommonMessageBundle
 * machinery it extends. The array is complete before any method can be called, so no call order
 * matters.
 */
package oracle.jbo.common;

/**
 * The class adds nothing but the table; every other behaviour comes from CommonMessageBundle. Its
 * keys are the same as those of CommonMessageBundle_it, in the same order, so changes to the key
 * set belong in both classes together. In rows 02342 and 02353 the escaped quotes keep " +
 * PropertyConstants... + " inside a single literal, so the stored text shows those constant names
 * as written and does not contain their values.
 */
public class CommonMessageBundle_nl extends CommonMessageBundle 
{
  /**
   * Each inner array holds exactly two elements, the key and then the text, and no key occurs
   * twice. The keys are not sorted: 02403 comes right after 02304, 02334 after 02400, 02436
   * between 02394 and 02395, and 33025 among the 024xx keys. Check the whole array before choosing
   * a new key. None of the texts with {0} or {1} contain an apostrophe, so they need no
   * MessageFormat quote doubling. Formatted with java.text.MessageFormat and the arguments "p" and
   * "v", row 12300 gives "Kan systeemeigenschap p niet instellen op v".
   */
  private static final Object[][] sMessageStrings = {
    { "02300", "Implementatieplatform" },
    { "02301", "Verbindingsmodus voor Visigenic ORB (1|2|3|4)" },
    { "02302", "Naam van hostsysteem" },
    { "02303", "Verbindingspoort" },
    { "02304", "Applicatiepad" },
    { "02403", "Jndi-naam voor het opzoeken van de applicatiemmodule home" },
    { "02305", "Persistente verzameling gebruiken voor overschot van viewrij?" },
    { "02306", "Maximum aantal rijen in een persistente-verzamelingsnode" },
    { "02307", "Maximum aantal actieve (in het geheugen blijvende) nodes in een persistente verzameling" },
    { "02308", "Manager persistente verzameling" },
    { "02309", "Factoryklasse stringmanager" },
    { "02310", "Object bundelingsklasse" },
    { "02311", "Naam persistente transactietabel" },
    { "02312", "Naam persistente transactiereeks" },
    { "02313", "Naam persistente transactiecontroletabel" },
    { "02320", "Naam van package die dynamisch wordt geladen (geen standaard)" },
    { "02321", "Factoryklasse MetaObjectManager-context" },
    { "02322", "Klassenaam van begincontext-factory voor BC4J server" },
    { "02323", "MetaObjectManager XML-begincontext" },
    { "02324", "" },
    { "02325", "" },
    { "02326", "" },
    { "02330", "Langzaam laden van metaobjecten (waar|niet waar)" },
    { "02331", "Implementatie van SQLBuilder" },
    { "02332", "Implementatie van TypeMap" },
    { "02333", "Naam van klasse die de jdbc-driver implementeert" },
    { "02335", "Staartclausule voor SQL-opdracht voor vergrendelen (bijvoorbeeld FOR UPDATE)" },
    { "02340", "De standaard BC4J sessietaal: deel van lokale instellingen" },
    { "02341", "Het standaard BC4J sessieland: deel van lokale instellingen" },
    { "02342", "Ophaalgedrag beheren voor viewobjecten (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")" },
    { "02343", "Gemeenschappelijke gegevenshandles gebruiken voor algemene metagegevens (waar|niet waar)" },
    { "02344", "Naam van gemeenschappelijke gegevenshandle voor algemene metagegevens" },
    { "02345", "Algemene vervangingslijst" },
    { "02346", "Project dat wordt gebruikt voor algemene vervanging" },
    { "02347", "Maximum aantal cursors dat wordt gebruikt door de sessie" },
    { "02348", "Bepaalt of een failover moet worden uitgevoerd bij inchecken in de applicatiemodulegroep" },
    { "02349", "Maximumgrootte van een JDBC-verbindingsgroep" },
    { "02350", "Begingrootte van een JDBC-verbindingsgroep" },
    { "02351", "Zijn rijsetassociaties consistent gehouden voor entiteit?" },
    { "02352", "Welke implementatie van een verbindingsgroepmanager moet worden gebruikt?" },
    { "02353", "Alle JDBC-activiteiten traceren met regels voorzien van vlagmarkering door '\" + PropertyConstants.JDBC_MARKER + \"'" },
    { "02354", "Kolomlengte definiëren voor alle JDBC CHAR- of VARCHAR2-kolommen" },
    { "02355", "Een directory declareren voor tijdelijke bestanden" },
    { "02356", "Declareert de jdbc-verbindingsstring die wordt gebruikt voor AM-status, VO-overschot-naar-schijf, enzovoort." },
    { "02357", "Het type diagnostische implementatie dat wordt gebruikt" },
    { "02358", "Prefix aan begin van DebugDiagnostic-regels" },
    { "02359", "Timinggegevens weergeven tussen debug-aanroepen" },
    { "02360", "De naam weergeven van de functie in het diagnoseprogramma (kostbaar)" },
    { "02361", "Het werkelijke traceerniveau van het diagnosebericht weergeven (zelden gebruikt)" },
    { "02362", "Een teller verhogen en aan het begin van elke diagnoseregel weergeven" },
    { "02363", "Alleen diagnoseberichten weergeven met een traceerniveau dat niet hoger is dan deze drempel" },
    { "02364", "De onderliggende JDBC-driver in de uitgebreide modus plaatsen" },
    { "02400", "Standaardvergrendelingsmodus voor een applicatiemodule {pessimistic|optimistic}" },
    { "02334", "Databasesysteemtijd van tekenstring SQL-zoekvraag" },
    { "02365", "Vrijgavemodus voor applicatiemodulegroepen (Stateless|Stateful|Reserved)" },
    { "02366", "JNDI: identiteit van beheerder (bijvoorbeeld gebruiker) voor het verificatieschema" },
    { "02367", "JNDI: validatiegegevens van beheerder voor het verificatieschema" },
    { "02368", "Drempel voor grootte applicatiemodulegroep waarop recycling moet plaatsvinden van applicatiemodules waarnaar wordt verwezen" },
    { "02369", "Tijd nadat de bean-transactie voor de applicatiemodulesessie verloopt" },
    { "02404", "Vrijgeven en opnieuw tot stand brengen van jdbc-verbinding bij voltooiing van bean-transactie van appmdule-sessie" },
    { "02405", "Met 9.0.2 compatibele oracle.jbo.server.NullDbtransactionImpl gebruiken wanneer er geen verbinding met de database is." },
    { "02406", "Snapshots opslaan voor de duur van de transactie" },
    { "02407", "" },
    { "02408", "" },
    { "02409", "" },
    { "02410", "" },
    { "02411", "" },

    { "02370", "Naam van sessieklasse in middelste laag die de oracle.jbo.Session-interface implementeert" },
    { "02371", "DatabaseTransactionFactory-klasse die wordt gebruikt om DatabaseTransaction aan te maken" },
    { "02372", "Wachttijd voor verzoek voordat een JDBC-verbinding naar de verbindingsgroep wordt vrijgegeven" },
    { "02373", "Het type opslag (database of bestand) dat moet worden gebruikt voor deactivering van applicatiemodule" },
    { "02374", "Schemanaam waarin BC4J runtimebibliotheken worden geïmplementeerd" },
    { "02375", "Verbinding {0} niet gevonden in XSQLConfig.xml" },
    { "02376", "Viewobject {0} niet gevonden." },
    { "02377", "U moet het attribuut {0} opgeven." },
    { "02378", "U moet het attribuut {0} of {1} opgeven." },
    { "02379", "Maximumouderdom van browsercookie voor gegroepeerde applicatiemodulesessies" },
    { "02380", "Aangepaste ApplicationPool-implementatieklasse" },
    { "02381", "Transactietype EJB-container" },
    { "02382", "Bepaalt of de applicatiegroep bij inchecken de applicatiemoduleverbinding moet vrijgeven." },
    { "02383", "Zijn alle viewkoppelingen consistent gehouden?" },
    { "02385", "Bepaalt de validatiemodus voor XML-parser" },
    { "02386", "Bepaalt of de niet-transactiestatus van een applicatiemodule opnieuw moet worden ingesteld bij niet-beheerd inchecken" },
    { "02387", "Geeft implementatie van een aangepaste verbindingsstrategie aan" },
    { "02388", "Geeft implementatie van een aangepaste sessiecookie-factory aan" },
    { "02389", "Het maximum aantal applicatiemodule-instances in een groep" },
    { "02390", "Het beginaantal applicatiemodule-instances in een groep" },
    { "02391", "De tijd (ms) dat de applicatiegroepsmonitor standby is tussen groepscontroles." },
    { "02392", "Het minimum aantal beschikbare applicatiemodules waarnaar door een applicatiegroep moet worden verwezen." },
    { "02393", "Het maximum aantal beschikbare applicatiemodules waarnaar door een applicatiegroep moet worden verwezen." },
    { "02394", "De maximale tijdsduur (ms) dat een applicatiemodule inactief mag zijn voordat deze uit de groep wordt verwijderd." },
    { "02436", "Applicactiemodulegroepen inschakelen" },
    { "02395", "De tijd (ms) dat de verbindingsgroepsmonitor standby is tussen groepscontroles." },
    { "02396", "Het minimum aantal beschikbare verbindingen waarnaar door een verbindingsgroep moet worden verwezen." },
    { "02397", "Het maximum aantal beschikbare verbindingen waarnaar door een verbindingsgroep moet worden verwezen." },
    { "02398", "De maximale tijdsduur (ms) dat een verbindingsmodule inactief mag zijn voordat deze uit de groep wordt verwijderd." },
    { "02399", "ViewCritieraAdapter ClassName" },
    { "02401", "Tracering invoegen tijdens deactiveren/activeren" },
    { "02420", "Geheugengebruik van interMedia beperken" },
    { "02421", "Tijdelijke directory van interMedia" },
    { "02402", "Declareert dat een applicatiegroep meerdere JDBC-gebruikers kan ondersteunen." },
    { "02423", "Specificeert een KLASSE-ID op maat van Windows Media Player" },
    { "02424", "Specificeert een KLASSE-ID op maat van Quicktime Player" },
    { "02425", "Specificeert een KLASSE-ID op maat van Realmedia Player" },
    { "02426", "Specificeert een CODEBASIS van Windows Media Player" },
    { "02427", "Specificeert een CODEBASIS van Quicktime Player" },
    { "02428", "Specificeert een CODEBASIS van Realmedia Player" },
    { "02429", "Specificeert een downloadpagina op maat met ingesloten plugins van Windows Media Player" },
    { "02430", "Specificeert een downloadpagina op maat met ingesloten plugins van Quicktime Player" },
    { "02431", "Specificeert een downloadpagina op maat met ingesloten plugins van Windows Media Player" },
    { "33025", "Specificeert een ophaalpad op maat voor de medialeveringscomponent van interMedia" },
    { "02432", "JAAS-verificatie. Standaardinstelling is geen verificatie (Geen). Waarden zijn: Geen/Test/Verplicht" },
    { "02433", "Inlogmodule. De standaardmodule is JAZNUserManager." },
    { "02434", "Verificatiecontrole van beveiliging" }, 
    { "02435", "Hoofdnaam van geverifieerde gebruiker" }, 

    { "33000", "Kan het configuratiebestand {0} niet vinden." },
    { "33001", "Kan het configuratiebestand {0} niet vinden in het klassepad." },
    { "33002", "Verbindingsnaam ontbreekt in de omgeving." },
    { "33003", "Verbindingsnaam {0} niet gedefinieerd." },
    { "33004", "Fout bij ontleden van configuratiebestand." },
    { "33005", "Configuratie {0} niet gevonden." },
    { "33006", "Gegevensbron {0} wordt niet ondersteund." },
    { "33007", "Kan gegevensbron {0} niet vinden." },
    { "33008", "Fout bij zoeken naar applicatiecontext." },
    { "33020", "Fout bij ophalen huidige tijd" },
    { "33021", "Verificatie van gebruiker {0} mislukt" },

    { "12300", "Kan systeemeigenschap {0} niet instellen op {1}" },
  };

  @Override
  public Object[][] getContents()  
  {
    // Hands back the shared static array directly, without copying it. Every caller therefore
    // receives the same reference, and any write into the outer array or into one of its rows
    // would alter the Dutch texts for all later callers. Each call costs only the read of a final
    // field that was filled once at class initialization.
    return sMessageStrings;
  }
}
