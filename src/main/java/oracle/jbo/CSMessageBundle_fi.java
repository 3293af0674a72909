/*
 * Supplies Finnish message texts keyed by five-digit code strings, as one static table of key–text
 * pairs that getContents hands back to whatever lookup code CSMessageBundle provides. The table
 * groups help tags (01xxx), error messages (25xxx–29xxx, 50xxx, 55xxx) and resource-pool
 * statistics labels (10xxx), but rows are not kept in numeric order, so a lookup has to match on
 * the key rather than rely on position. Texts hold positional placeholders such as {0} and {2},
 * which the caller fills from the arguments it passes. No state changes after class
 * initialisation, and no call order is required.
 */
package oracle.jbo;

/**
 * Adds no behaviour beyond supplying its own table, so any formatting, fallback or key lookup
 * comes from CSMessageBundle. The _fi suffix only matters to code that chooses a bundle by name.
 * Adding a message means adding one {key, text} row to sMessageStrings below. Keep the key a
 * five-digit string in the same numbering family as the message it translates, so that code asking
 * for that key finds the row.
 */
public class CSMessageBundle_fi extends CSMessageBundle {
    /**
     * Gets its result by returning the static array directly, with no copying and no per-call
     * work, so every caller receives the same Object[][] instance. Rows are two-element arrays
     * whose first element is the String key and whose second is the String text. A caller that
     * writes into the returned arrays would change the table for every later caller in the same
     * class loader, because final protects only the field reference and not the array contents.
     */
    public Object[] [] getContents() {
        // Returning the shared reference is constant-time and allocation-free, which suits
        // repeated lookups. It also means the row order seen by callers is exactly the declaration
        // order below. That order is not sorted by key: for example 25053 comes before 25008, and
        // 01308 comes after 55003.
        return sMessageStrings;
    }

  /**
   * Built once when the class is initialised. Every row is {code, text}, with both elements String
   * literals. Multi-part texts joined with + are compile-time constants, so each row still holds
   * one String. The pieces are joined with no separator, so spacing must sit inside the literals:
   * "Avaimen {1} kokonaisuusrivi" + "ä ei löydy" forms the single word "kokonaisuusriviä", and
   * adding a space at the join would split it. Placeholders are positional and need not start at
   * {0}: 25032 uses only {1}, and 27101 and 29000 consist of {1} alone, so the caller's argument
   * positions must match what the key's text expects. Where a text repeats an index, as 29001
   * shows {0} twice, the same argument appears in both places.
   */
  private static final Object[][] sMessageStrings = {
// Help tags
{"01001"                                      , "ApplicationModule-määritys"},
{"01011"                                    , "Näytä määritys"},
{"01012"                           , "Näytä linkin määritys"},
{"01021"                                 , "Kokonaisuuden määritys"},
{"01022"                      , "Kokonaisuuden yhteyden määritys"},
{"01031"                              , "Määritteen määritys"},
{"01041"                                 , "Toimialueen määritys"},
{"01051"                               , "Paketin määritys"},
{"01101"                               , "ApplicationModule"},
{"01111"                                 , "Näkymäobjekti"},
{"01112"                               , "Näkymärivijoukko"},
{"01113"              , "Näkymärivijoukon iteraattori"},
{"01114"                                   , "Näkymärivi"},
{"01115"                                , "Näkymälinkki"},
{"01121"                          , "Kokonaisuusobjekti"},
{"01122"                        , "Kokonaisuusrivijoukko"},
{"01123"       , "Kokonaisuusrivijoukon iteraattori"},
{"01124"                            , "Kokonaisuusrivi"},
{"01125"                    , "Kokonaisuusliitos"},
{"01126"                              , "Kokonaisuuden käyttö"},
{"01131"                        , "Määrite"},
{"01141"                        , "Toimialue"},
{"01151"                        , "Paketti"},
{"01161"                          , "Tarkistustyyppi"},
{"01221"                                    , "Lisäys"},
{"01222"                                    , "Päivitys"},
{"01223"                                    , "Poisto"},
{"01224"                                      , "Peruutus"},
{"01225"                                , "Vahvistus"},
{"01226"                  , "Tallennuspiste"},
{"01227" , "Peruutus tallennuspisteeseen"},
{"01228"       , "Tallennuspisteen vapautus"},
{"01229"   , "BatchMode-kirjaus"},
{"25000"                                           ,"Tuntematon SQL-tyyppi: {0}"},
{"25001"                                           , "Objektin tyypin {0} nimi {1} on jo olemassa"},
{"25002"                           , "Tyypin {0} määritystä {1} ei löydy"},
{"25003"                               , "Tyypn {0} objektia {1} ei löydy"},

{"25004"                          , "Tyypin {0} määrityksen nimi {1} on virheellinen"},

{"25005"             , "Tyypin {0} objektin nimi {1} on virheellinen"},

{"25006"           , "Virheellinen kohteen {1} parametrin arvo {2} "+
                                         "välitettiin menetelmälle {0}.  Selitys: {3}"},
{"25007"                        , "Oletusiteraattorin tarkistusosoitinta ei voi nollata."},

{"25053"                          ,"Kirjaamattomia rivejä ei voi käyttää RangePaging RowSet -kohteen siirtymisessä."},

{"25054"                   , "Määritettyä pinon otetta ei löydy, tunnus: {0}"},
{"25055"                  , "Ei voi poistaa viitattua vedosta: {0}"},

{"25056"                                   , ""},
{"25058"                                    , ""},
{"25060"                                   , ""},
{"25008"                       , "{1} viittaa objektiin {0}. Ei voi poistaa"},
{"25009"                   , "Ei voi luoda objektia, tyyppi:{0}, arvo:{1}"},
{"25010"                       , "Tarkistusvirhe luotaessa kohde:{0}"},
{"25011"                   , "Rivijoukko {0} on vain eteenpäin suuntautuva."},

{"25012"             , "Näkymäobjektilla {0} ei ole kokonaisuutta {1} ensisijaisena kantaluokkana."},

{"27022"        , "Indeksin {0} arvon lataus käyttämällä "+
                                        "tyypin {1} javaobjektia epäonnistui, syy: {2}."},

{"27023"            , "Toimen kaikkien rivien tarkistus epäonnistui."},
{"27024"                , "Rivin, jonka avain on {1} ja tyyppi on {0}, tarkistus epäonnistui"},
{"27025"                        , "Määritteen {2} tarkistus arvolla {3} epäonnistui"},
{"27027"     , "Pakollisia määritteitä puuttuu riviltä, jonka avain on {1} ja tyyppi {0}"},

{"27021"   , "Indeksin {0} CustomDatum-arvon lataus käyttämällä tyypin "+
                                           "{1} java-objektia epäonnistui, syy: {2}."},

{"25013"                                        ,"Liian monta objektia vastaa "+ "perusavainta {0}."},
{"25014"                                     ,"Toinen käyttäjä on muuttanut"+  " perusavainta {0} käyttävää riviä."},
{"25015"                                , "Yritä suorittaa "+"kysely tai käyttää "+
                                                         "riviä suljetusta kyselykokoelmasta "+
                                                         "{0}"},
{"25016"                                    , "Näkymäobjektin {0} voi vain lukea."},
{"25017"                           , "Virhe kohteen {0} "+
                                                           "uuden kokonaisuusrivin luonnissa."},
{"25018"                                   , "Virhe kohteen {0} "+
                                                         "uuden näkymärivin luonnissa."},
{"25019"                                 , "Avaimen {1} kokonaisuusrivi"+
                                                           "ä ei löydy kohteesta {0}."},
{"25020"                                 , "Avaimen {1} näkymärivi"+
                                                           "ä ei löydy kohteesta {0}."},
{"25021"                                      ,"Ei voi luoda objektia, jonka tyyppi on:{0}"},
{"25028"                                 , "{0} Luontivirhe: {1}"},
{"25029"                                          ,"Tietoluokkaa (toimialue?) {0} ei löydy"},
{"25022","Näkymälinkki {0} on jo olemassa lähdenäkymäobjektin "+
 "{1} ja kohdenäkymäobjektin "+
                                        "{2} välillä"},
{"25023"                            , "Virhe suoritettaessa toimea {0} toimialueen arvolle {1} luokassa {2}."},
{"25024"                                    ,"Kutsuttiin vanhentunutta menetelmää {0} "},
{"25025"                   , "Rivijoukko, "+"XML-tunniste: {0} epäonnistui."},
{"25026"               , "Rivi: {1}, XML-tunniste: {0} epäonnistui."},
{"25027"               , "Määrite: {1}, indeksi: {2}, XML-tunniste: {0} epäonnistui."},
{"27125"                        , "Dynaamisen ViewObject-kyselyn kaikille sarakkeille ei löydy vastaavaa "+
  "tyyppimäärityssyötettä"},
{"25030"           , "Omistajakokonaisuutta ei löydy, tai sitä ei voi mitätöidä"},
{"25031"              , "Näkymäobjektin {0} näkymärivistä puuttuu kohteen {1} kokonaisuusrivi."},
{"25032"                                    ,"Passivointi kohteeseen {1} epäonnistui."},
{"25033"                                 , "Tilan aktivointi kohteesta {1} tunnuksella {0} epäonnistui."},
{"25044"               , "Tila aktivoidaan sovelluksen määrityksen aiemmasta versiosta."},

{"25052"                                    , "Näkymäobjektia {0} ei voi aktivoida, koska siinä ei ole avainmääritteitä."},
{"25045"         , "Yritettiin synkronoida rivijoukon iteroijasta {0} implisiittisesti havaittua iteroijaa."},
{"25046"           , "Pyydetty rivi ei ole käytettävissä rivijoukon iteroijassa {0}."},
{"25047"                            , "Yritettiin kutsua havaittua sovellusmoduulin {0} palvelinta."},
{"25048"                  , "Toiminto {0} on virheellinen työjoukon näkymäobjektissa."},
{"25034"                           , "Kahvan {1} riviä ei löydy kohteesta RowSet {0}."},
{"25051"                      , "Alueindeksin {1} riviä ei löydy näkymärivijoukon iteraattorista {0}."},
{"25035"              , "Määritettiin virheellinen sovellusmoduulin passivointitallennus"},
{"25036"     , "Tyypille {0} kutsuttiin virheellistä objektitoimintoa, nimi {1}"},
{"25037"     , "Alirivijoukosta {0} puuttuu päärivijoukon näyttölinkin "+
                                 "{1}, päänäyttöobjektin {2} iteraattori"},
{"25038"           , "Virheellinen arvo {2} kohteelle {1} "+
                                         "välitettiin menetelmälle {0}"},
{"25039"                        , "Ei nykyistä riviä rivijoukon iteraattorissa {0}"},
{"25040"                   , "Rivi on lukittava ennen määritteen "+
                         "tulostevirran hakua."},
{"25041"            , "TypeMapEntries ei osaa muuntaa tietoja muodosta "+
                  "{1} muotoon {0}, opId {2}."},
{"25042"          , "Tapahtuman kirjauksen kuuntelijan kahvan {0} riviä ei löydy luettelosta."},
{"25043"           ,"Ulkoinen avain {0} indeksissä {1} (avain-arvo-taulukko) välitettiin kohteelle findByKey "+
                                                "näkymäobjektiin {2}."},
{"25221"                                   , "Menetelmää {0} ei tueta"},
{"25049"        , "Kokonaisuutta {0} ei voi asettaa erätilaan, sillä yhdessä avainmäärit"+
 "teessä on merkintä Refresh-On-Insert tai Refresh-on-Update."},
{"25050"                 , "Erätilan kirjaustoiminto epäonnistui. Virhelista on poikkeuksen tiedoissa."},
{"25301"            , "Sovellusmoduuli {0} ei ole ylin sovellusmoduuli,"+
 " mutta sillä ei ole päätasoa"},

{"25302"                           , "Komponenttiobjektilla {0} ei ole päätasoa"},
{"25303"     , "Kokonaisuusvälimuistia {0} ei voi tyhjentää, sillä siinä on muokattuja rivejä"},
{"26000"                                  ,"Yleinen poikkeus räätälöintien latauksessa."},
{"26001"                           ,"XML-tiedostoa ei löydy säilöstä {0}"},
{"26002"                     ,"Virhe XML-tiedoston \"{0}\" jäsennyksessä."},
{"26003"                ,"Javassa esitellyt määriteindeksit ja kokonaisuuden {0} määrityksessä "+
 "esitellyt indeksit eivät vastaa toisiaan."},
{"26004"          ,"Rekursiivinen perusmääritys löytyi yritettäessä asettaa " +
                                          "kohteen {0} perusmääritykseksi {1}"},
{"26005"       ,"FetchMode-arvon on oltava FETCH_AS_NEEDED, FETCH_ALL tai FETCH_DEFAULT."},
{"26006"        , "FetchSize-arvon on oltava positiivinen kokonaisluku."},
{"26007"    , "MaxFetchSize-arvon on oltava MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT tai kokonaisluku."},
{"26008"                         , "Viittausta kohteeseen \"{0}\" ei voi selvittää. "},
{"26009"   , "Virheellinen sarjoitettu tiedosto \"{0}\".  Ylin objekti ei ole JBO-objekti."},
{"26010"         , "Virheellinen kokonaisuusmääritteen nimi \"{1}\" määritettiin näkymämääritteessä \"{0}\""},
{"26011"          , "SQLType ei ole määritetty näkymämääritteessä \"{0}\""},
{"26012"            , "Virheellinen linkin määritys \"{0}\". Näkymälinkillä on oltava kaksi ViewLinkDefEnd-määritystä."},
{"26015"           , "Näkymäobjektiin {0} ei sisälly peruskokonaisuuden {2} "+
 "erotinsaraketta {1}."},
{"25305"                                , "Tuntematon tiedostokoodaus {0}"},
{"25306", "Tyypin {1} suunnitteluvaiheen määritteestä {0} ei voi tehdä pysyvää"},
{"25307"                                    , "XML-tiedosto ei ole avoin"},
{"25308", "Olemassa olevan kokonaisuuden bean-kohteen ensisijaista avainta ei voi muokata kokonaisuuden edustalle {0}."},
{"25309", "Kokonaisuuden bean-kohteen ensisijainen avain ei saa olla tyhjä kokonaisuuden edustassa {0}."},
{"26028" , "Näkymäobjektiin {0} ei sisälly peruskokonaisuuden {1} "+
  "perusavainmääritettä {2}."},
{"26030"                     , "Tietuetta ei voi lukita, lukitus on toisella käyttäjällä."},
{"26031"                 , "Liitoksen pää {0} liitoksessa {1} on virheellinen "+
  "peruskokonaisuudessa {2} näkymäobjektissa {3}."},
{"26035"              , "Toissijaisen kokonaisuuden käytöstä {0} puuttuu liitoskuvauksen osia."},
{"26037"                                   , ""},
{"26038"                                   , ""},
{"26032"      , "Toiminto {0} on virheellinen kohteessa ViewCriteria tai ViewCriteriaRow."},
{"26040"                , "Kokonaisuutta {1} ei voi kirjata tietokantaan toiminnon \"{0}\" aikana: SQL-lause \"{2}\"."},
{"26041"                                , "Tietojen kirjaus epäonnistui toiminnon \"{0}\" aikana: SQL-lause \"{1}\"."},
{"26042"           ,"Kohteita REF ja OID ei voi luoda kokonaisuudelle {0}."},
{"26043"      , "Tämä SQLBuilder ei tue kohteita REF ja SQLBuilder kokonaisuudessa {0}."},
{"26044"                 , "Virhe haettaessa näkymäobjektin {0} arvioitua rivimäärää, lause {1}."},
{"26045"         ,"PK-Based REF -kohdetta ei voi luoda kokonaisuudelle {0}."},
{"26046"     , "Tämä SQLBuilder ei tue PK-Based REF -kohdetta kokonaisuudessa {0}."},
{"26060"                          , "Virhe JDBC-ohjaimen rekisteröinnissä."},
{"26061"                         , "Virhe JDBC-yhteyden avaamisessa."},
{"26062"                         , "Virhe JDBC-yhteyden sulkemisessa."},
{"26064"                  , "Virhe JDBC-lauseen sulkemisessa."},
{"26065"                                   , "Virhe vahvistuksessa."},
{"26066"                 , "Virhe peruutuksessa."},
{"26070"   , "Sarakemäärityksen haku kohteesta JDBC epäonnistui näkymäobjektissa {0}."},

{"26080"                          , "Virhe kokonaisuuden valinnassa kohteelle {0}"},
{"26081"               , "Virhe määritteen {1} tiedon haussa kohteessa {0}"},
{"26067" , "Kohteen JDBC lisäys yhteysvarantoon epäonnistui, yhteysvaranto on "+
  "täynnä."},
{"26068"      , "JDBC-yhteyden palautus yhteysvarantoon epäonnistui, yhteys ei kuulu varantoon."},
{"26069"    , "Työaseman pyynnön aikakatkaisu odotettaessa yhteyden palautusta yhteysvarantoon."},
{"26100"                           , "Virhe vahvistuksen jälkeen."},
{"26101"                          , "Virhe kirjauksen jälkeen."},
{"26102"                         , "Virhe peruutuksen jälkeen."},
{"25200"                           ,"Sovellusmoduulia ei ole kytketty tietokantaan"},
{"25201"                                     , "Tietokantaan on jo yhteys."},
{"25222"                             , "Sovellusmoduulia ei voi luoda."},
{"25223"                          , "Useita ylimpiä sovellusmoduuleja ei voi luoda."},
{"25224", "Yhteyttä ei voi katkaista ja sovellusmoduulin tilaa ei voi säilyttää, sillä nykyisellä yhteydellä on tietokannan tila."},

{"25226"            , "Sovellusmoduulin määrityksessä {0} on rekursiivinen AM-viite."},
{"25227"      , "Rekursiivisia näkymälinkkejä on löytynyt.  Päätietoketju: {0}."},
{"26013"         , "Nimeämispoikkeus objektin \"{0}\" haussa. "},
{"26014"         , "Nimeämispoikkeus objektin \"{0}\" sidonnassa. "},
{"26016"  , "Käyttäjän kyselyä ei voi asettaa näkymään \"{0}\", sillä se on näkymälinkin kohde"},
{"26017"   , "Virheellinen EntityAssociation-määritys \"{0}\". EntityAssociation-määrityksellä on oltava määrite."},

{"26018"     , "Uutta riviä ilman määritejoukkoa ei voi lisätä kokonaisuuteen {0}"},
{"25061"                            , ""},
{"26019"        , "Yläkokonaisuus yritetään poistaa poistamatta alikokonaisuuksia"},

{"26020"                                   , "Rivi yritetään lisätä ilman vastaavaa perus-EO-arvoa"},
{"26021"        , "NullPointerException jäsennettäessä XML-tiedostoa \"{0}\".  "+
 "DTD-tiedosto saattaa puuttua."},
{"26022"                               , "Räätälöityä luokkaa {0} ei löydy eikä voi ladata"},
{"26023"       ,"Räätälöityä luokkaa {0} ei voi määrätä kohteeseen {1}"},
{"26029"                      , "Tyyppimääritysluokkaa {0} ei löydy, eikä sitä voi ladata"},
{"26024"                               , "Virhe kohteen InitialContext luonnissa"},
{"26025"      , "Virhe yritettäessä hakea järjestelmän ominaisuuksia"},
{"26026"                 , "Virhe ladattaessa ominaisuuksia ominaisuustiedostosta {0}"},
{"27001"          ,"Kohteeseen {0} {1} sisältyvää liitosmääritettä {2} "+
                          "ei  voi päivittää"},
{"27002"       ,"Kirjauksen tarkistus avaimella {1} epäonnistui kokonaisuusobjektissa {0}"},
{"27003"    , "Näkymäobjektin {0} rivien tarkistus epäonnistui"},
{"27004"        , "Kokonaisuuden {1} kohteen {2} määritteen asetus epäonnistui"},
{"27005"                  ,"Sovellusmoduulin {0} rivien tarkistus epäonnistui"},
{"27006"                 , "Tarkistus epäonnistui, sillä määritettä {2} ei löydy kohteesta {0} {1}"},
{"27007"                    ,"Näkymäobjektin näkymärivin tarkistus {0} epäonnistui"},
{"27008"                  , "Näkymäobjektin {1} kohteen {2} määritteen asetus epäonnistui"},
{"27009"               , "Näkymäobjektin {1} määritteiden eräasetus epäonnistui"},
{"27010"                    , "Kohteessa {1} olevan kohteen {2} määritteen asetuksen arvolla {3} on virheellinen tarkkuus/asteikko"},
{"27011"               , "Kohteessa {1} olevan kohteen {2} määritteen asetus arvoksi {3} epäonnistui"},
{"27012"        , "Rivintarkistusmenetelmä {2} epäonnistui riville, jonka avain on {1} kohteessa {0}"},
{"27013"        , "Määritteen tarkisusmenetelmän {4} asetus epäonnistui määritteelle {2} kohteessa {1}"},
{"27014"                         , "Määrite {2} vaaditaan kohteessa {1}"},
{"27015"                   , "Sisältää yhä {0} virheellistä kokonaisuutta"},
{"27016"                        , "Sarakkeen {0} määritettyypi on virheellinen."},
{"27017"                        , "Kokonaisuuden {0} perusavainta ei voi määrittää."},
{"27018"         , "Kohteessa {1} olevan kohteen {2} määritteen asetus arvoksi {3} epäonnistui, "+
                                         "sillä tyypit eivät vastaa "+
                          "toisiaan"},
{"27019" , "Kohteessa {1} olevan määritteen \"{2}\" hakumenetelmää ei "+
                                         "voi selvittää."},
{"27020","Kohteessa {1}  olevan määritteen \"{2}\" asetusmenetelmää ei "+
                                        "voi selvittää."},

{"27026"                ,"Asetusmenetelmä aiheutti poikkeuksen, joka löytyy tämän poikkeuksen tiedoista."},
{"27101"             , "{1}"},
{"27102"   , "Yritettiin käyttää kuollutta näkymäriviä, jonka pysyvä tunnus on {0}"},
{"27120"                  , "SQL-virhe kyselyn suorituksessa. Lause: {0}"},
{"27121"                  , "SQL-virhe lauseen suorituksessa. Lause: {0}"},
{"27122"                 , "SQL-virhe lauseen valmistelussa. Lause: {0}"},
{"27123"               , "SQL-virhe kutsulauseen valmistelussa. Lause: {0}"},
{"27124"                          , "SQL-virhe tyhjän lauseen luonnissa"},
{"27200"         , "JNDI-virhe. Kohdetta {0} ei voi valita kontekstissa {1}"},
{"27201"                  ,"Virhe nykyisen tapahtuman keskeytyksessä"},
{"27202"             ,"Virhe nykyisen tapahtuman jatkamisessa"},
{"27203"        , "Kestolle ei voi käyttää oletusyhteyttä yleisissä tapahtumissa."},
{"28000"           , "PersistManager-luokkaa {0} ei löydy"},
{"28001"          , "Tietokantaan ei voi kytkeytyä"},
{"28002"                                , "Keston ohjaustaulua {0} ei voi luoda"},
{"28003"                               , "Taulun {0} ohjaustaulun riviä ei voi poistaa"},
{"28004"                                    , "Taulun {0} ohjaustaulun riviä ei voi lukita"},
{"28005"                                , "Taulun {0} ohjaustaulun riviä ei voi päivittää"},
{"28006"                                        , "Kestotaulua {0} ei voi luoda"},
{"28007"                       , "Ei voi vahvistaa kestotaulun {0} käsittelyn aikana"},
{"28008" , "Indeksiä {0} ei voi luoda tauluun {1} pysyvää keräilyä varten"},
{"28009"                       , "Virhe nykyisen ajan haussa tietokannasta"},
{"28010"  , "Virhe haettaessa kohteen {0} järjestyksessä seuraavaa arvoa tietokannasta"},
{"28011"   , "Virhe sarakkeen {1} seuraavan tunnuksen kyselyssä taulussa {0}, keräilyn tunnus {2}"},
{"28012"          , "Avainsaraketta {0} ei voi lisätä tauluun {1}"},
{"28013"                                 , "Avaintietaulua {0} ei voi luoda"},
{"28020"           , "Passivointivirhe keräilyssä {0}, keräilyn tunnus {1}, pysyvä tunnus {2}"},
{"28021"            , "Aktivointivirhe keräilyssä {0}, keräilyn tunnus {1}, pysyvä tunnus {2}"},
{"28030"                     , "Riviä ei voi lisätä tauluun{0}, keräilyn tunnus {1}, pysyvä tunnus {2}"},
{"28031"                   , "Riviä ei voi päivittää tauluun {0}, keräilyn tunnus {1}, pysyvä tunnus {2}"},
{"28032"                     , "Riviä ei voi poistaa taulusta {0}, keräilyn tunnus {1}, pysyvä tunnus {2}"},
{"28033"                     , "Riviä ei voi hakea taulusta{0}, keräilyn tunnus {1}, pysyvä tunnus {2}"},
{"28034"  , "Hakua tunnuksen mukaan ei tueta keräilyssä {0}, keräilyn tunnus {1}. Kutsu kohdetta enableAccessById()"},

{"28035" , "Pysyvä tunnus {1} on virheellinen keräilyssä {0}, keräilyn tunnus {1}. Sen on oltava suurempi kuin 0"},
{"28036", "Objekti, jonka tunnus on {2}, on jo aktiivinen pääobjektissaan {3} pysyvässä keräilyssä {0}, keräilyn tunnus{1}"},
{"28037", "Objektia, jonka tunnus on {2}, ei löydy sen pääobjektista {3} pysyvässä keräilyssä {0}, keräilyn tunnus {1}"},
{"28038"  ,"Tunnuksen {1} kokoelman kaikkia rivejä ei voi poistaa taulusta {0}"},
{"28039"      ,"Keräilyn {0} juurisolmu on virheellinen, keräilyn tunnus {1}, pysyvä tunnus {2}"},

{"28040","Ei voi hakea niiden rivien tunnuksia, joiden avaintunnus on {1} ja hajautus {2}, taulusta {0}"},

{"28041"        ,"Päivitys löysi useita rivejä tai ei yhtään vastaavaa riviä. Kestotaulu {0}, keräilyn tunnus {1}, pysyvä tunnus {2}"},
{"28100"       ,"Resurssivaranto {0} epäonnistui varantoresurssin instanssin luonnissa."},
{"28101"   , "Sovellus yritti asettaa varantoon kuuluvan resurssin käytettäväksi, mutta resurssi saattaa olla käytössä."},
{"28102"    , "Pyynnön aikakatkaisu odotettaessa resurssin palautusta resurssivarantoon {0}."},
{"28103"     , "Varantotoiminto määritettiin varantoresurssille, joka ei ole osa resurssivarantoa."},
{"28200" , "Tarkistuksen kynnysraja saavutettiin. Virheelliset kokonaisuudet ovat yhä välimuistissa"},
{"28201"     , "Kirjauksen kynnysraja saavutettiin. Kokonaisuuksia jäi odottamaan kirjausta."},
{"28202"      , "Kokonaisuuksia mitätöitiin kohteessa beforeCommit(). On uudelleentarkistettava ja kirjattava."},
{"29000", "{1}"},
{"29001", "Tyypit eivät vastaa toisiaan. Odotettiin tyyppiä {0}. Todellinen tyyppi {0}"},
{"29002", "Toimintoa {0} ei tueta ympäristössä {1}"},
{"29003", "Järjestelyvirhe. Objektia {0} ei ole"},
{"50001","Virheellisesti suljettu merkkijono indeksissä {0}"},
{"50002","Virheellisesti suljettu tunnus indeksissä {0}"},
{"50003","Liikaa oikeita sulkumerkkejä"},
{"50004","Liikaa vasempia sulkumerkkejä"},
{"55001", "Yritettiin asettaa arvo {1} arvoksi {0}."},
{"55002","Virheellinen muunnelman tyyppi: {0}"},
{"55003","Virheellinen muunelman nimi: {0}"},
{"01308","."},
{"01301","Tarkistaa, onko määritteen arvo annettujen vähimmäis- ja enimmäisarvojen rajoissa"},
{"01302","Tarkistaa, voidaanko määritteen arvoa verrata annettuun vertailuarvoon"},
{"01303","Tarkistaa, onko määritteen arvo jokin listan arvoista"},
{"01304","Tarkistaa määritteen käynnistämällä arvon sisältävän kokonaisuuden annetun menetelmän"},
{"01305","JBO-kohteen mukana toimitettu esimerkkitarkistusohjelma."},
{"01306","Tarkistaa, noudattaako määritteen arvo tarkkuuden ja asteikon ominaisuuksia."},
{"01307","Tarkistaa kokonaisuuden kaikkien määritteiden pakolliset määritteen ominaisuudet."},
{"01309","Tietolähde"},
{"01310","Tapahtumien hallintaohjelma"},
{"10000","Varantoresurssiluontien määrä"},
{"10001","Varantoresurssipoistojen määrä"},
{"10002","Varantoresurssin uloskuittausten määrä"},
{"10003","Varantoresurssin sisäänkuittausten määrä"},
{"10004","Varannon resurssien kokonaismäärä"},
{"10005","Varannon resurssien enimmäismäärä"},
{"10006","Varannon resurssien määrän keskiarvo"},
{"10007","Varannon käytettävissä olevien resurssien kokonaismäärä"},
{"10008","Varannon käytettävissä olevien resurssien määrän keskiarvo"},
{"10009","Varannon käyttämättömissä olevien resurssien määrän keskiarvo"},
{"10010","Niiden resurssien määrä, jotka ovat olleet käyttämättöminä >{0} minuuttia"},
{"10011","Viimeisten {0} minuutin aikana käytettyjen resurssien määrä"},
{"10012","Resurssin elinajan tilastot"},
{"10013","Resurssivarannon käyttötilastot"},
{"10014","Resurssitilastot"},
{"10015","Resurssin ikätilastot"},
{"10016","Resurssin uloskuittausten määrä"},
{"26033", "Ei löydy sovellustietomallia, jonka nimi on: {0}"},
{"26034", "Ei löydy kokoonpanoa, jonka nimi on: {0}"},
};
}
