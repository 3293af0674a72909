/*
 * Supplies Norwegian text for numbered messages by returning one fixed table of code and text
 * pairs through getContents. Each row pairs a five-digit string code with a translated sentence.
 * Most codes in the 023xx and 024xx ranges describe configuration properties, while most 33xxx
 * codes and 12300 are error texts, several of them with numbered placeholders. The table is built
 * once when the class is initialised and is not changed by this class, so getContents needs no
 * setup call before it.
 */
package oracle.jbo.common;

/**
 * Subclass that declares only getContents and the static table it returns; it holds no instance
 * state. The _no suffix and a getContents method returning Object[][] match the naming and shape
 * used by java.util.ListResourceBundle subclasses, where the suffix names the locale a bundle
 * serves. Key lookup, fallback between bundles and filling in placeholders are not done in this
 * class.
 */
public class CommonMessageBundle_no extends CommonMessageBundle
{
    /**
     * Returns the Norwegian table without building anything, so the result is the same on every
     * call and costs only a field read. Each element of the returned array is itself a two-element
     * array: index 0 holds the code as a String and index 1 holds the text. A caller reading row r
     * therefore uses contents[r][0] for the key and contents[r][1] for the message. For example,
     * row 0 gives "02300" and "Implementeringsplattform".
     */
    public Object[][] getContents()
    {
      // Hands back the static array itself rather than a copy, so every caller and every call
      // receive one shared instance. Changing a row through the returned reference would change it
      // for all later calls as well. Because the table lives in a static final field, it is
      // created during class initialisation, before the first getContents call can run.
      return sMessageStrings;
    }

    /**
     * The final modifier fixes only which array the field points to; the rows themselves are
     * ordinary arrays. Codes are kept as strings with leading zeros, so they must be matched as
     * text: "02300" and "2300" are different keys, and parsing them as numbers would drop the
     * zero. Rows are not in numeric order. For instance, 02403 sits between 02304 and 02305, and
     * 33025 sits between 02431 and 02432, so a code has to be found by its key, not by its
     * position. Texts containing {0} or {1} mark argument slots numbered from zero: 02378 uses two
     * slots and 02375 uses one.
     */
    private static final Object[][] sMessageStrings =
    {
      { "02300", "Implementeringsplattform" },
      { "02301", "Tilkoblingsmodus brukt for Visigenic ORB (1|2|3|4)" },
      { "02302", "Navn på vertsmaskin" },
      { "02303", "Tilkoblingsport" },
      { "02304", "Applikasjonsbane" },
      { "02403", "Jndi-navnet for oppslag av applikasjonsmodulens hjemmeside" },
      { "02305", "Bruk vedvarende innsamling for visningsradens radoverflyt?" },
      { "02306", "Maksimalt antall rader i en vedvarende innsamlingsnode" },
      { "02307", "Maksimalt antall aktive (i minnet) noder i en vedvarende innsamling" },
      { "02308", "Vedvarende innsamlingsstyrer" },
      { "02309", "Fabrikklasse for strengbehandler" },
      { "02310", "Klasse for objektoppstilling" },
      { "02311", "Tabellnavn for vedvarende transaksjon" },
      { "02312", "Sekvensnavn for vedvarende transaksjon" },
      { "02313", "Kontrolltabellnavn for vedvarende transaksjon" },
      { "02320", "Navn på pakke som skal lastes dynamisk (ingen standard)" },
      { "02321", "Kontekstfabrikk-klasse for MetaObjectManager" },
      { "02322", "Klassenavn for BC4J-serverens opprinnelige kontekstfabrikk" },
      { "02323", "Opprinnelig XML-kontekst for MetaObjectManager" },
      { "02324", "" },
      { "02325", "" },
      { "02326", "" },
      { "02330", "Avventende lasting av metaobjekter (true|false)" },
      { "02331", "SQLBuilder-implementering" },
      { "02332", "TypeMap-implementering" },
      { "02333", "Navnet på klassen som implementerer jdbc-driveren" },
      { "02335", "Avsluttende ledd for SQL-setningen for låsing (f.eks. FOR UPDATE)" },
      { "02340", "Standardspråk for  BC4J-sesjon - angis i nasjonale innstillinger" },
      { "02341", "Standardland for BC4J-sesjon - angis i nasjonale innstillinger" },
      { "02342", "Kontroller virkemåten for henting for visningsobjekter (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")" },
      { "02343", "Bruk delte datareferanser for felles metadata (true|false)" },
      { "02344", "Navn på delt datareferanse for felles metadata" },
      { "02345", "Global erstatningsliste" },
      { "02346", "Prosjekt som skal brukes for global erstatning" },
      { "02347", "Maksimalt antall pekere som skal brukes av sesjonen" },
      { "02348", "Bestemmer om failover skal skje ved innsjekking til applikasjonsmodulgruppen" },
      { "02349", "Maksimal størrelse på en JDBC-tilkoblingsgruppe" },
      { "02350", "Opprinnelig størrelse på en JDBC-tilkoblingsgruppe" },
      { "02351", "Er radsettilknytningene til entiteter konsistente?" },
      { "02352", "Hvilken implementering av en tilkoblingsgruppestyrer skal brukes" },
      { "02353", "Spor all JDBC-aktivitet som har linjer angitt med '\" + PropertyConstants.JDBC_MARKER + \"'" },
      { "02354", "Definer kolonnelengde for alle JDBC CHAR- eller VARCHAR2-kolonner" },
      { "02355", "Deklarer en katalog der midlertidige filer skal opprettes." },
      { "02356", "Deklarerer jdbc-tilkoblingsstrengen som skal brukes til å lagre AM-tilstand, VO-overflyt til disk osv." },
      { "02357", "Typen diagnoseimplementering som skal brukes" },
      { "02358", "Prefiks lagt til foran DebugDiagnostic-linjer" },
      { "02359", "Vis tidsangivelsesinformasjon mellom feilsøkingskall" },
      { "02360", "Vis navnet på funksjonen i feilsøking (ressurskrevende)" },
      { "02361", "Vis det faktiske sporingsnivået til diagnosemeldingen (brukes sjelden)" },
      { "02362", "Øk teller og vis den på begynnelsen av hver diagnoselinje" },
      { "02363", "Vis bare diagnosemeldinger med et sporingsnivå som er mindre enn eller lik denne terskelen" },
      { "02364", "Endre den underliggende JDBC-driveren til  detaljmodus" },
      { "02400", "Standard låsemodul for en applikasjonsmodul {pessimistic|optimistic}" },
      { "02334", "SQL-spørringsstreng for databasens systemtid" },
      { "02365", "Frigivningsmodul for applikasjonsmodulgruppen (Stateless|Stateful|Reserved)" },
      { "02366", "JNDI: Identiteten til styreren (f.eks. bruker) av autentiseringsskjemaet" },
      { "02367", "JNDI: Styrerens akkrediteringer for autentiseringsskjemaet" },
      { "02368", "Grense for hvor stor applikasjonsmodulgruppen kan være før refererte applikasjonsmoduler bør resirkuleres" },
      { "02369", "Tidsperiode som angir når applikasjonsmodulsesjonens bean-transaksjon utløper" },
      { "02404", "Frigi og opprett jdbs-tilkoblingen på nytt ved fullføring av applikasjonsmodulsesjonens bean-transaksjon" },
      { "02405", "Bruk en 9.0.2-kompatibel oracle.jbo.server.NullDbtransactionImpl når du er koblet til databasen" },
      { "02406", "Lagre stillbilder for hele trasaksjonens levetid" },
      { "02407", "" },
      { "02408", "" },
      { "02409", "" },
      { "02410", "" },
      { "02411", "" },
      { "02370", "Navn på sesjonsklassen i mellomlaget som implementerer oracle.jbo.Session-grensesnittet" },
      { "02371", "DatabaseTransactionFactory-klasse som skal brukes til å opprette databasetransaksjon" },
      { "02372", "Tiden en anmodning bør vente på at en JDBC-tilkobling skal frigis til tilkoblingsgruppen" },
      { "02373", "Typen lager, database eller fil som bør brukes til deaktivering av applikasjonsmoduler" },
      { "02374", "Skjemanavn der BC4J-kjøretidsbiblioteker er implementert" },
      { "02375", "Tilkoblingen {0} ble ikke funnet i XSQLConfig.xml" },
      { "02376", "Visningsobjektet {0} ble ikke funnet" },
      { "02377", "Du må angi attributtet {0}" },
      { "02378", "Du må angi attributtet {0} eller {1}" },
      { "02379", "Maksimal alder for leser-cookie for felles applikasjonsmodulsesjoner" },
      { "02380", "Egendefinert ApplicationPool-implementeringsklasse" },
      { "02381", "Transaksjonstype for EJB-container" },
      { "02382", "Bestemmer om applikasjonsgruppen skal frigi applikasjonsmodultilkoblingen ved innsjekking" },
      { "02383", "Er alle visningskoblingene konsistente?" },
      { "02385", "Bestemmer valideringsmodus for XML-analysator" },
      { "02386", "Bestemmer om ikke-transaksjonsbare applikasjonsmodultilstander skal tilbakestilles ved en manuell innsjekking" },
      { "02387", "Spesifiserer implementering av en egendefinert tilkoblingsstrategi " },
      { "02388", "Spesifiserer fabrikkimplementering av en egendefinert sesjons-cookie" },
      { "02389", "Maksimalt antall applikasjonsmodulforekomster i en gruppe" },
      { "02390", "Opprinnelig antall applikasjonsmodulforekomster i en gruppe" },
      { "02391", "Tidsperioden (ms) som applikasjonsgruppeovervåkeren skal vente mellom hver gruppekontroll" },
      { "02392", "Minste antall tilgjengelige applikasjonsmoduler det skal refereres til av en applikasjonsgruppe" },
      { "02393", "Største antall tilgjengelige applikasjonsmoduler det skal refereres til av en applikasjonsgruppe" },
      { "02394", "Den lengste tidsperioden (ms) en applikasjonsmodul kan være inaktiv før den fjernes fra gruppen" },
      { "02436", "Aktiver ApplicationModule-gruppering" },
      { "02395", "Tidsperioden (ms) som tilkoblingsgruppeovervåkeren skal vente mellom hver gruppekontroll" },
      { "02396", "Minste antall tilgjengelige tilkoblinger det skal refereres til av en tilkoblingsgruppe" },
      { "02397", "Største antall tilgjengelige tilkoblinger det skal refereres til av en tilkoblingsgruppe" },
      { "02398", "Den lengste tidsperioden (ms) en tilkobling kan være inaktiv før den fjernes fra gruppen" },
      { "02399", "ViewCritieraAdapter ClassName" },
      { "02401", "Spor innsetting under deaktivering/aktivering." },
      { "02420", "Begrens minnebruk for interMedia" },
      { "02421", "Midlertidig katalog for interMedia" },
      { "02402", "Deklarerer at en applikasjonsgruppe kan støtte flere JDBC-brukere" },
      { "02423", "Angir en tilpasset Windows Media Players klasse-ID" },
      { "02424", "Angir en tilpasset Quicktime Players klasse-ID" },
      { "02425", "Angir en tilpasset Realmedia Players klasse-ID" },
      { "02426", "Angir en tilpasset Windows Media Players kodebasis" },
      { "02427", "Angir en tilpasset Quicktime Players kodebasis" },
      { "02428", "Angir en tilpasset Realmedia Players kodebasis" },
      { "02429", "Angir en tilpasset Windows Media Players nedlastingsside for innebygde innpluggingsmoduler" },
      { "02430", "Angir en tilpasset Quicktime Players nedlastingsside for innebygde innpluggingsmoduler" },
      { "02431", "Angir en tilpasset Realmedia Players nedlastingsside for innebygde innpluggingsmoduler" },
      { "33025", "Angir en tilpasset hentebane for interMedia-komponenten for medielevering" },
      { "02432", "Standard for JAAS-autentisering er ingen autentisering (None). Gyldige verdier er: None/Test/Must" },
      { "02433", "Standard for påloggingsmodulen er JAZNUserManager" },
      { "02434", "Kontroll av sikkerhetsautentisering" },
      { "02435", "Styrernavn for den autentiserte brukeren" },
      { "33000", "Kan ikke finne konfigurasjonsfilen {0}" },
      { "33001", "Kan ikke finne konfigurasjonsfilen {0} i klassebanen" },
      { "33002", "Tilkoblingsnavnet mangler i miljøet" },
      { "33003", "Tilkoblingsnavnet {0} er ikke definert" },
      { "33004", "Feil ved analysering av konfigurasjonsfilen" },
      { "33005", "Konfigurasjonen {0} ble ikke funnet" },
      { "33006", "Datakilden {0} støttes ikke" },
      { "33007", "Kan ikke slå opp i datakilden {0}" },
      { "33008", "Applikasjonskonteksten ble ikke funnet" },
      { "33020", "Feil ved henting av gjeldende klokkeslett" },
      { "33021", "Autentiseringen av brukeren {0} mislyktes" },
      { "12300", "Kan ikke definere systemegenskapen {0} til {1}" },
    };
}
