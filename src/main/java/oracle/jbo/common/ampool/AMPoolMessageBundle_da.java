/*
 * Supplies the Danish text for the application module pool's messages as a key and text table,
 * returned whole by getContents. It holds the same keys as the other locale tables shown: errors
 * at 30000 to 30020, statistic names at 30100 to 30123 and statistic group headings at 31024 to
 * 31030. Any key a caller resolves in one of these tables is therefore present here. Numbered
 * placeholders are replaced by position with the caller's arguments.
 */
package oracle.jbo.common.ampool;

/**
 * This class contains the actual set of AMPool error messages in the Danish locale.
**/
public class AMPoolMessageBundle_da extends AMPoolMessageBundle
{
  /**
   * The constructor is public and takes no arguments, so the class can be instantiated
   * reflectively by its locale-suffixed name, as ResourceBundle.getBundle does. It does nothing,
   * because the text is held in static data.
   */
  public AMPoolMessageBundle_da() { }

  /**
   * Every call hands back the same static array, built during class initialization, so no
   * per-instance work or copying happens here. Callers that index into it see rows in the order
   * they are declared below.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * In 30017 the apostrophe is written twice. Under java.text.MessageFormat rules that yields a
   * single apostrophe in the output, whereas a lone quote would open a quoted span and leave {0}
   * and {1} after it unreplaced. Messages 30018, 30019 and 30020 are each built from several
   * literals joined with +. The compiler folds them into one constant, and the spaces at the
   * joins, such as the two before {3}, are kept as written. For example, 30001 with argument abc
   * becomes "Cookie abc er ugyldig."
   */
  private static final Object[][] sMessageStrings =
  {
    {"30000", "Applikationsmodulpulje {0} er allerede blevet oprettet."},
    {"30001", "Cookie {0} er ugyldig."},
    {"30002", "Cookies puljesignatur er ugyldig."},
    {"30003",
     "Applikationspuljen ({0}) kunne ikke checke et applikationsmodul ud på grund af følgende undtagelse:"},
    {"30004",
     "Et applikationsmodul, der ikke var checket ud, blev checket ind i puljen {0}"},
    {"30005",
     "En puljeoperation blev angivet for en applikationsmodulinstans, der ikke blev oprettet af den pågældende pulje."},
    {"30006",
     "Cookien for session {0} og applikation {1} er ikke en gyldig handle for applikationspulje {2}. Cookien kan ikke bruges til at få adgang til denne puljeinstans."},
    {"30007",
     "Tråden {0} forsøgte at frigive en sessions-cookie-lås, som den ikke havde opnået."},
    {"30008",
     "Timeout opstod for tråden {0} under ventning på at få en sessions-cookie-lås."},
    {"30009",
     "En tråd forsøgte at sætte et applikationsmodul, der kan være i brug, som et tilgængeligt modul. Et applikationsmoduls tilgængelighed kan ikke ændres uden for puljen, når det først er blevet gjort tilgængeligt."},
    {"30010",
     "Cookien for session {0} og applikation {1} må ikke replikeres med en aktiv cookie-instans."},
    {"30011",
     "Et NULL sessions-cookie-applikations-ID, sessions-ID eller applikationspuljereference ({0}, {1}, {2}) blev angivet under cookie-konstruktion. Cookien kunne ikke konstrueres."},
    {"30012",
     "En cookie for session {0} og applikation {1} er allerede blevet registreret hos applikationspulje {2}. Cookien skal fjernes først."},
    {"30013",
     "Cookie-miljøet for session {0} og applikation {1} kan ikke nulstilles, når cookien er blevet aktiv."},
    {"30014",
     "Cookien for session {0} og applikation {1} kan ikke fjernes fra applikationspuljen, mens den har et applikationsmodul checket ud."},
    {"30015",
     "Cookien for session {0} og applikation {1} kan ikke serialiseres, mens den er i brug."},
    {"30016",
     "Timeout opstod for anmodningstråden for session {0} og applikation {1}, mens den ventede på et tilgængeligt applikationsmodul i puljen {2}."},
    {"30017",
     "Cookie''en for session {0} og applikation {1} bliver muligvis ikke nulstillet, mens et ApplicationModule er reserveret."},
    {"30018",
      "Cookie-konfigurationen matcher ikke den angivne konfiguration."+
      " applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:"+
      "  {3}."},
    {"30019",
      "Der blev registreret en utilgængelig cookie-tilstand under forsøg på at"+
      " bruge en cookie.  applicationId:  {0}, sessionId: {1}."},
    {"30020",
      "Der blev angivet en ugyldig SessionCookie-frigivelsestilstand.  applicationId: "+
      " {0}, sessionId: {1}."},

    // Start statistic names
    {"30100", "Applikationsmoduloprettelser"},
    {"30101", "Applikationsmodulfjernelser"},
    {"30102", "Aktiveringer af transaktionstilstand"},
    {"30103", "Passiveringer af transaktionstilstand"},
    {"30104", "Applikationspulje-udcheckninger"},
    {"30105", "Applikationspulje-indcheckninger"},
    {"30106", "Refererede applikationsmoduler, der blev genbrugt"},
    {"30107", "Refererede applikationsmoduler, der blev genbrugt"},
    {"30108", "Ikke-refererede applikationsmoduler, der blev genbrugt"},
    {"30109",   "Totale applikationsmoduler i puljen"},
    {"30110",     "Maksimale applikationsmoduler i puljen"},
    {"30111",     "Gennemsnitlige applikationsmoduler i puljen"},
    {"30112",     "Totale tilgængelige applikationsmoduler i puljen"},
    {"30113",       "Gennemsnitlige tilgængelige applikationsmoduler i puljen"},
    {"30114",     "Gennemsnitlig ikke-tilgængelige applikationsmoduler i puljen"},
    {"30115","Totale refererede applikationsmoduler i puljen"},
    {"30116",     "Refererede instanser ikke brugt i >{0} min."},
    {"30117",       "Refererede instanser brugt i løbet af de sidste {0} min."},
    {"30118",   "Instanser ikke brugt i >{0} min."},
    {"30119",     "Instanser brugt i løbet af de sidste {0} min."},
    {"30120",      "Sessioner, der er registreret i puljen"},
    {"30121",     "Gennemsnitlige sessioner, der refererer til transaktionstilstand"},
    {"30122", "Inaktive sessioner i >{0} min."},
    {"30123",   "Aktive sessioner i løbet af de sidste {0} min."},

    {"31024",      "Levetidsstatistik over applikationsmoduler"},
    {"31025",      "Statistik over tilstandsstyring"},
    {"31026",      "Statistik over applikationspuljebrug"},
    {"31027",        "Statistik over applikationsmoduler"},
    {"31028",      "Statistik over applikationsmodulalder"},
    {"31029",   "Sessionsstatistik"},
    {"31030",    "Statistik over sessionsalder"}
  };
}
