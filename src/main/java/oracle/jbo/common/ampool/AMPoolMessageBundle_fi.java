/*
 * Provides the Finnish table of application module pool messages through one accessor that returns
 * a static array built once, at class initialization. It covers the same 52 keys as the Spanish
 * tables in this package: failure texts from 30000 to 30020, statistic labels from 30100 to 30123,
 * and group titles from 31024 to 31030. Finnish letters such as ä and ö appear as literal
 * characters, so the source must be compiled in the encoding it was saved in.
 */
package oracle.jbo.common.ampool;

/**
 * Has no instance state; everything it offers comes from the static table that getContents
 * returns.
 */
public class AMPoolMessageBundle_fi extends AMPoolMessageBundle
  {
    /**
     * Returns the static array directly rather than a copy, so all callers share one object and
     * none should modify it. It cannot be null, since the final field is set during class
     * initialization, before any instance exists.
     */
    public Object[][] getContents()
      {
        // Each call returns the same reference, so repeated lookups allocate nothing.
        return sMessageStrings;
      }
    
    /**
     * Each row pairs a String key with its message, and no key repeats. Argument slots keep their
     * numbers even where Finnish word order moves them; for example, 30011 puts {0}, {1} and {2}
     * together in parentheses mid-sentence. The comma after the last row is allowed in Java array
     * initializers, so a new row can be appended without editing the previous one.
     */
    private static final Object[][] sMessageStrings =
     {
    // Excepciones
    {
      "30000", "Sovellusmoduulivaranto {0} on jo luotu."},
    {
      "30001", "Cookie-tiedosto {0} on virheellinen."},
    {
      "30002", "Cookie-tiedoston varantoallekirjoitus on virheellinen."},
    {
      "30003", "Sovellusvaranto ({0}) ei voinut kuitata sovellusmoduulia "+ "seuraavan poikkeuksen takia:"},
    {
      "30004", "Uloskuittaamaton sovellusmoduuli sisäänkuitattiin varantoon {0}"},
    {
      "30005", "Sovellusmoduulille määritetty varantotoiminto ei ole tämän "+
                                   "varannon luoma."},
    {
      "30006", "Istunnon {0} ja sovelluksen {1} cookie-tiedosto ei ole "+
                                   "hyväksyttävä sovellusvarannon {2} kahva.  Cookie-tiedostoa ei voi "+
                                   "käyttää tässä varantoinstanssissa."},
    {
      "30007", "Säie {0} yritti vapauttaa istunnon cookie-tiedoston lukituksen, "+
                                   "jota ei ollut varannut."},
    {
      "30008", "Säikeen {0} aikakatkaisu odotettaessa istunnon cookie-tiedoston "+
                                   "lukituksen varausta."},
    {
      "30009", "Säie yritti asettaa käytettäväksi sovellusmoduulin, "+
                                   "joka on ehkä käytössä. Sovellusmoduulia ei voi muuttaa käytettäväksi "+
                                   "varannon ulkopuolelta, kun se on kerran määritetty käytettäväksi."},
    {
      "30010", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoa ei voi "+
                                   "toisintaa aktiivisella cookie-tiedostolla."},
    {
      "30011", "Cookie-tiedostoa muodostettaessa määritettiin tyhjä "+
                                   "istunnon cookie-tiedoston sovelluksen tunnus, "+
                                   "istunnon tunnus tai sovellusvarantoviite ({0}, {1}, {2}). Cookie-"+
                                   "tiedostoa ei voi muodostaa."},    
    {
      "30012", "Istunnon {0} ja sovelluksen {1} cookie-tiedosto on jo "+
                                   "rekisteröity sovellusvarantoon {2}.  Cookie-tiedosto on ensin "+
                                   "poistettava."},
    {
      "30013", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoympäristöä "+
                                   "ei voi tyhjentää cookie-tiedoston aktivoinnin jälkeen."},
    {
      "30014", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoa ei voi "+
                                   "poistaa sovellusvarannosta, kun sillä on uloskuitattu sovellusmoduuli."},
    {
      "30015", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoa ei voi "+
                                   "sarjoittaa sen ollessa käytössä."},
    {
      "30016", "Istunnon {0} ja sovelluksen {1} pyyntösäikeen aikakatkaisu "+
                                   "odotettaessa vapaata sovellusmoduulia varannossa {2}."},
    {
      "30017", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoa ei voi "+
                                   "nollata, kun ApplicationModule on varattu."},
    {
      "30018", "Cookie-kokoonpano ei vastaa määritettyä kokoonpanoa. "+
                                   "applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}."},
    {
      "30019", "Cookie-tiedosto ei ollut käytettävissä, kun sitä "+
                                   "yritettiin käyttää. Sovellustunnus:  {0}, istuntotunnus: {1}."},
    {
      "30020", "Määritetty SessionCookie-vapautustila on virheellinen. "+
                                   "Sovellustunnus:  {0}, istuntotunnus: {1}."},
    // AppModulePool Statistik 
    {
      "30100", "Sovellusmoduulien luonnit"},
    {
      "30101", "Sovellusmoduulien poistot"},
    {
      "30102", "Tapahtumien tilan aktivoinnit"},
    {
      "30103", "Tapahtumien tilan passivoinnit"},
    {
      "30104", "Sovellusvarannon uloskuittaukset"},
    {
      "30105", "Sovellusmoduulin sisäänkuittaukset"},
    {
      "30106", "Uudelleenkäytetyt viitatut sovellusmoduulit"},
    {
      "30107", "Kierrätetyt viitatut sovellusmoduulit"},
    {
      "30108", "Kierrätetyt viittaamattomat sovellusmoduulit"},
    {
      "30109", "Varannon sovellusmoduulien kokonaismäärä"},
    {
      "30110", "Varannon sovellusmoduulien enimmäismäärä"},
    {
      "30111", "Keskimääräinen varannon sovellusmoduulien määrä"},
    {
      "30112", "Käytettävissä olevien varannon moduulien kokonaismäärä"},
    {
      "30113", "Keskimääräinen käytettävissä olevien varannon "+
                                   "sovellusmoduulien määrä"},
    {
      "30114", "Keskimääräinen käyttämättömissä olevien varannon "+
                                   "sovellusmoduulien määrä"},
    {
      "30115", "Varannon viitattujen sovellusmoduulien kokonaismäärä"},
    {
      "30116", "Yli {0} minuuttia käyttämättömänä olleet viitatut instanssit"},
    {
      "30117", "Viimeisimmän {0} minuutin aikana käytetyt viitatut instanssit"},
    {
      "30118", "Yli {0} minuuttia käyttämättömänä olleet instanssit"},
    {
      "30119", "Viimeisimmän {0} minuutin aikana käytetyt instanssit"},
    {
      "30120", "Varantoon rekisteröidyt istunnot"},
    {
      "30121", "Keskimääräinen tapahtumien tilaan viittaavien istuntojen määrä"},
    {
      "30122", "Yli {0} minuuttia ei-aktiivisena olleet istunnot"},
    {
      "30123", "Aktiiviset istunnot viimeisimmän {0} minuutin aikana"},

  {
    "31024", "Sovellusmoduulin elinajan tilastotiedot"},
  {
    "31025", "Tilanhallinnan tilastotiedot"},
  {
    "31026", "Sovellusvarannon käytön tilastotiedot"},
  {
    "31027", "Sovellusmoduulin tilastotiedot"},
  {
    "31028", "Sovellusmoduulin iän tilastotiedot"},
  {
    "31029", "Istunnon tilastotiedot"},
  {
    "31030", "Istunnon iän tilastotiedot"},
  };
  }
