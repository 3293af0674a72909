/*
 * Supplies Danish text for a set of numbered messages. A single static table pairs each five-digit
 * code string with its translation, and getContents hands that table out. The class adds no logic
 * of its own: it subclasses CommonMessageBundle and overrides only getContents, so any lookup done
 * by the superclass or its callers works against this table. Entries range from short descriptions
 * of configuration settings, such as pool sizes, timeouts, locking modes and implementation class
 * names, to error texts that carry numbered placeholders like {0} and {1} for values filled in
 * when the message is produced. Nothing changes after class loading, and no call order is
 * required.
 */
package oracle.jbo.common;

/**
 * Danish message resource bundle for the common package
 */
public class CommonMessageBundle_da extends CommonMessageBundle
{
  /**
   * Each inner array holds exactly two elements: the code as a String first and the Danish text
   * second. A row of any other shape would break the key-to-text pairing that getContents exposes.
   * The rows are not sorted; 02403 sits near the top, while 02334 and 02436 appear among higher
   * codes, so nothing should depend on a row's position. The codes fall into three groups: a 02xxx
   * block that mostly describes settings, a 33xxx block that is mostly configuration, data source
   * and authentication errors, and one 12300 entry about failing to set a system property. When
   * adding or changing a translation, reuse the exact code string, leading zero included, because
   * "2300" and "02300" are different keys.
   */
  private static final Object[][] sMessageStrings = 
  {
     {"02300", "Distributionsplatform"},
     {"02301", "Forbindelsestilstand brugt til Visigenic ORB (1|2|3|4)"},
     {"02302", "Navn på værtsmaskinen"},
     {"02303", "Forbindelsesport"},
     {"02304", "Applikationssti"},
     {"02403", "Jndi-navn til at finde applikationsmodulside"},
     {"02305", "Brug persistent samling for spill-over for view-række?"},
     {"02306", "Maksimalt antal rækker i en persistent samlingsnode"},
     {"02307", "Maksimalt antal aktive noder (i hukommelsen) i en persistent samling"},
     {"02308", "Persistent samlingsstyring"},
     {"02309", "Klasse for strengstyrings-factory"},
     {"02310", "Objekt-marshaller-klasse"},
     {"02311", "Navn på persistent transaktionstabel"},
     {"02312", "Navn på persistent transaktionssekvens"},
     {"02313", "Navn på persistent samlingsstyringstabel"},
     {"02320", "Navn på pakke, der skal indlæses dynamisk (ingen standard)"},
     {"02321", "Klasse for MetaObjectManager-kontekst-factory"},
     {"02322", "Klassenavn for BC4J-servers startkontekst-factory"},
     {"02323", "MetaObjectManager-XML-startkontekst"},
     {"02324", ""},
     {"02325", ""},
     {"02326", ""},
     {"02330", "Lazy-indlæsning af meta-objekter (true|false)"},
     {"02331", "SQLBuilder-implementering"},
     {"02332", "TypeMap-implementering"},
     {"02333", "Navn på klasse, der implementerer jdbc-driver"},
     {"02335", "SQL-sætning-trailer-klausul til låsning (f.eks.: FOR UPDATE)"},
     {"02340", "BC4J-standardsessionssproget - del af landestandarden"},
     {"02341", "BC4J-standardsessionsland - del af landestandarden"},
     {"02342", "Kontrollér fetch-funktion for view-objekter (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
     {"02343", "Brug fælles data-handles til fælles metadata (true|false)"},
     {"02344", "Navn på fælles data-handle for fælles metadata"},
     {"02345", "Global substitutionsliste"},
     {"02346", "Projekt til brug for global substitution"},
     {"02347", "Maksimalt antal markører, der skal bruges af sessionen"},
     {"02348", "Bestemmer, om failover skal finde sted ved indcheckning i applikationsmodulpuljen"},
     {"02349", "Maksimal størrelse på en JDBC-forbindelsespulje"},
     {"02350", "Startstørrelse på en JDBC-forbindelsespulje"},
     {"02351", "Bevares tilknytninger af entitetsrækkesæt konsistente?"},
     {"02352", "Hvilken implementering af en forbindelsespuljestyring skal bruges"},
     {"02353", "Spor al JDBC-aktivitet med linjer, der har flag '\" + PropertyConstants.JDBC_MARKER + \"'"},
     {"02354", "Definér kolonnelængde for alle JDBC CHAR- eller VARCHAR2-kolonner"},
     {"02355", "Erklær et katalog til oprettelse af midlertidige filer."},
     {"02356", "Erklærer den jdbc-forbindelsesstreng, der skal bruges til at lagre AM-tilstand, VO-spill-to-disk osv."},
     {"02357", "Den type fejlfindingsimplementering, der skal bruges"},
     {"02358", "Præfiks tilføjet foran DebugDiagnostic-linjer"},
     {"02359", "Vis oplysninger om tid mellem fejlfindingskald"},
     {"02360", "Vis navnet på funktionen i diagnostik (expensive)"},
     {"02361", "Vis det faktiske trace-niveau for fejlfindingsmeddelelsen (sjældent brugt)"},
     {"02362", "Forøg en tællers værdi, og vis den i starten af hver fejlfindingslinje"},
     {"02363", "Vis kun fejlfindingsmeddelelser med et trace-niveau på mindre end eller lig med denne tærskel"},
     {"02364", "Skift den underliggende JDBC-driver til udførlig tilstand"},
     {"02400", "Standardlåsetilstand for et applikationsmodul {pessimistic|optimistic}"},
     {"02334", "SQL-forespørgselsstreng for databasesystemtid"},
     {"02365", "Release-tilstand for applikationsmodulpulje (Stateless|Stateful|Reserved)"},
     {"02366", "JNDI: Identitet for principal (f.eks. bruger) for autentificeringsskemaet"},
     {"02367", "JNDI: Principals ID-oplysninger til autentificeringsskemaet"},
     {"02368", "Tærskelstørrelse for applikationsmodulpulje, hvor refererede applikationsmoduler skal genbruges"},
     {"02369", "Tid efter udløb af applikationsmodulsessionens bønne-transaktion"},
     {"02404", "Frigiv og hent jdbc-forbindelse igen efter udførelse af appmdule-sessionens bean-transaktion"},
     {"02405", "Brug 9.0.2-kompatibel oracle.jbo.server.NullDbtransactionImpl, når der ikke er oprettet forbindelse til databasen"},
     {"02406", "Gem snapshots i transaktionens levetid"},
     {"02407", ""},
     {"02408", ""},
     {"02409", ""},
     {"02410", ""},
     {"02411", ""},
     {"02370", "Navn på sessionsklasse i middle-tier, som implementerer oracle.jbo.Session-grænsefladen"},
     {"02371", "DatabaseTransaktionFactory-klasse, der skal bruges til oprettelse af databasetransaktion"},
     {"02372", "Tid, som en anmodning skal vente på, at en JDBC-forbindelse frigives til forbindelsespuljen"},
     {"02373", "Den type lagring, database eller fil, der skal bruges til applikationsmodulpassivering"},
     {"02374", "Skemanavn, hvor BC4J-runtime-biblioteker distribueres"},
     {"02375", "Forbindelse {0} ikke fundet i XSQLConfig.xml"},
     {"02376", "View-objekt {0} ikke fundet"},
     {"02377", "Du skal angive {0}-attributtet"},
     {"02378", "Du skal angive {0}- eller {1}-attributtet"},
     {"02379", "Maksimal browser-cookie-alder for applikationsmodulsessioner i pulje"},
     {"02380", "Brugerdefineret ApplicationPool-implementeringsklasse"},
     {"02381", "EJB-container-transaktionstype"},
     {"02382", "Bestemmer, om applikationspuljen skal frigive applikationsmodulforbindelsen ved indcheckning"},
     {"02383", "Er alle view-links holdt konsistente?"},
     {"02385", "Bestemmer valideringstilstanden for XML-parser"},
     {"02386", "Bestemmer, om ikke-transaktionstilstand for applikationsmodul skal nulstilles ved en ikke-styret indcheckning"},
     {"02387", "Angiver implementering af en brugerdefineret forbindelsesstrategi"},
     {"02388", "Angiver implementering af en brugerdefineret cookie-factory"},
     {"02389", "Maksimalt antal applikationsmodulinstanser i en pulje"},
     {"02390", "Startantallet af applikationsmodulinstanser i en pulje"},
     {"02391", "Den tid (ms), som applikationspuljeovervågningen skal være i dvale mellem puljecheck"},
     {"02392", "Det minimale antal tilgængelige applikationsmoduler, som en applikationspulje skal referere til"},
     {"02393", "Det maksimale antal tilgængelige applikationsmoduler, som en applikationspulje skal referere til"},
     {"02394", "Den maksimale mængde tid (ms), som et applikationsmodul må være inaktivt, inden det fjernes fra puljen"},
     {"02436", "Aktivér ApplicationModule-pulje"},
     {"02395", "Den tid (ms), som forbindelsespuljeovervågningen skal være i dvale mellem puljecheck"},
     {"02396", "Det minimale antal tilgængelige forbindelser, som en forbindelsespulje skal referere til"},
     {"02397", "Det maksimale antal tilgængelige forbindelser, som en forbindelsespulje skal referere til"},
     {"02398", "Den maksimale mængde tid (ms), som en forbindelse må være inaktiv, inden den fjernes fra puljen"},
     {"02399", "ViewCritieraAdapter ClassName"},
     {"02401", "Spor indsættelse under passivering/aktivering."},
     {"02420", "Begræns brug af interMedia-hukommelse"},
     {"02421", "Midlertidigt interMedia-katalog"},
     {"02402", "Erklærer, at en applikationspulje kan understøtte flere JDBC-brugere"},
     {"02423", "Angiver et brugerdefineret Windows Media Player-CLASS ID"},
     {"02424", "Angiver et brugerdefineret Quicktime Player-CLASS ID"},
     {"02425", "Angiver et brugerdefineret Realmedia Player-CLASS ID"},
     {"02426", "Angiver en brugerdefineret Windows Media Player-CODE BASE"},
     {"02427", "Angiver en brugerdefineret Quicktime Player-CODE BASE"},
     {"02428", "Angiver en brugerdefineret Realmedia Player-CODE BASE"},
     {"02429", "Angiver en brugerdefineret side til download af integrerede Windows Media Player-plugins"},
     {"02430", "Angiver en brugerdefineret side til download af integrerede Quicktime Player-plugins"},
     {"02431", "Angiver en brugerdefineret side til download af integrerede Realmedia Player-plugins"},
     {"33025", "Angiver en brugerdefineret sti til hentning af interMedia-medieleveringskomponenten"},
     {"02432", "JAAS-autentificering, standard er ingen autentificering (None). Gyldige værdier er: None/Test/Must"},
     {"02433", "LoginModule, standard er JAZNUserManager"},
     {"02434", "Check af sikkerhedsautorisation"},
     {"02435", "Navn på autentificeret brugerprincipal"},
     {"33000", "Kan ikke finde konfigurationsfilen {0}"},
     {"33001", "Kan ikke finde konfigurationsfilen {0} i classpath"},
     {"33002", "Forbindelsesnavn mangler i miljøet"},
     {"33003", "Forbindelsesnavn {0} ikke defineret"},
     {"33004", "Fejl ved analyse af konfigurationsfil"},
     {"33005", "Konfiguration {0} ikke fundet"},
     {"33006", "Datakilde {0} er ikke understøttet"},
     {"33007", "Kan ikke slå datakilde {0} op"},
     {"33008", "Fejl ved søgning efter applikationskontekst"},
     {"33020", "Fejl ved hentning af aktuelt klokkeslæt"},
     {"33021", "Autentificering af bruger {0} fejlede"},
     {"12300", "Kan ikke sætte systemegenskab {0} til {1}"},
  };
  
  /**
   * Returns the whole table in one call rather than answering one key at a time, so the caller
   * receives every code with its text at once. This is an instance method that reads only a static
   * field, so every instance gives the same result no matter how it was created. The declared type
   * is Object[][], matching the field, so both columns are typed as Object even though every entry
   * shown here is a String. Code that reads the result must therefore cast or convert each value.
   * It cannot rely on the compiler to guarantee that a message is text.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every caller and every instance of this
    // class share one table. Writing into the returned array, for example replacing row 0's text,
    // would change the Danish message seen everywhere for the rest of the run.
    return sMessageStrings;
  }
}
