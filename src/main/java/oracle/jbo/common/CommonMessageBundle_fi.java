/*
 * Holds the Finnish texts of the common message bundle as one static table of key/text pairs,
 * where each key is a five-digit code written as a string. The class adds no logic of its own.
 * getContents hands that table to the inherited CommonMessageBundle machinery, which does any
 * lookup. Most rows describe configuration settings: application-module and connection pools,
 * JDBC, debugging, passivation, media players and authentication. The 33xxx rows and key 12300 are
 * error texts, several with numbered placeholders such as {0} and {1}. Adding a Finnish text means
 * adding one more two-element row to the array, with no other code to change.
 */
package oracle.jbo.common;

/**
 * Overrides only getContents, so every other behaviour comes from CommonMessageBundle. A message
 * is identified by its key code alone, never by its position in the table.
 */
public class CommonMessageBundle_fi extends CommonMessageBundle {
  /**
   * Returns the shared static array itself rather than a copy. Every call on any instance
   * therefore yields the same object, and a caller that writes into it would change the texts seen
   * by all later callers.
   */
  public Object[][] getContents() {
    // Never null here, because the static field is initialised when the class loads, before any
    // instance can exist to call this method.
    return sMessageStrings;
  }

  /**
   * Each inner array has exactly two elements, the key string first and the Finnish text second.
   * Rows are not in numeric key order: 02403 follows 02304, 02334 sits among the 024xx keys, and
   * 33025 sits among the media-player keys. Nothing should therefore assume sorted keys. Keys
   * 02324–02326 and 02407–02411 are present but carry empty text. Key 02305 joins two literals
   * with +, which Java folds into one constant string. Read with MessageFormat, 02378 with
   * arguments A and B gives "Määrite A tai B on annettava".
   */
  private static final Object[][] sMessageStrings = {
      { "02300", "Käyttöympäristö" }, { "02301", "Käytettävä Visigenic ORB (1|2|3|4) -yhteystila" },
      { "02302", "Pääkoneen nimi" }, { "02303", "Yhteysportti" }
      ,
      { "02304",
          "Sovelluspolku" }, { "02403",
          "Jndi-nimi, jota käytetään sovellusmoduulin kotihakemiston haussa" },
      { "02305", "Käytetäänkö" + " rivien ylijäämän sivutukseen pysyvää kokoelmaa?" },
      { "02306", "Pysyvän kokoelman solmun rivien enimmäismäärä" },
      { "02307", "Pysyvän kokoelman aktiivisten (muistissa olevien) solmujen enimmäismäärä" },
      { "02308", "Pysyvän kokoelman hallintaohjelma" },
      { "02309", "Merkkijonon hallintaohjelman Factory-luokka" },
      { "02310", "Objektin järjestelyluokka" }
      ,
      { "02311",
          "Pysyvän tapahtumataulun nimi" }, { "02312", "Pysyvän tapahtumasarjan nimi" },
      { "02313", "Pysyvän keräilynohjaustaulun nimi " }
      ,
      { "02320",
          "Dynaamisesti ladattavan paketin nimi (ei oletusarvoa)" }, { "02321",
          "MetaObjectManager-kontekstin factory-luokka" }, { "02322",
          "BC4J-palvelimen alkukontekstin factory-luokan nimi" }, { "02323",
          "MetaObjectManager-XML:n alkukonteksti" }, { "02324", "" }, { "02325", "" },
      { "02326", "" },
      { "02330",
          "Metaobjektien hidas lataus (tosi|epätosi)" }, { "02331", "SQLBuilder-toteutus" },
      { "02332", "TypeMap-toteutus" }, { "02333", "Jdbc-ohjaimen toteuttavan luokan nimi" },
      { "02335",
          "SQL-lauseen jälkeinen lukituslause (esimerkiksi: FOR UPDATE)" }
      ,
      { "02340",
          "BC4J-istunnon oletuskieli - sisältyy maa-asetuksiin" },
      { "02341", "BC4J-istunnon oletusmaa - sisältyy maa-asetuksiin" }
      ,
      { "02342",
          "Näkymäobjektien hakukäyttäytymisen hallinta (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")" }
      ,
      { "02343",
          "Käytä jaettuja tietokahvoja yleisissä metatiedoissa (tosi|epätosi)" }, { "02344",
          "Yleisten metatietojen jaetun tietokahvan nimi" }, { "02345", "Yleinen korvauslista" },
      { "02346", "Yleisessä korvauksessa käytettävä projekti" },
      { "02347", "Istunnon käyttämien kohdistimien enimmäismäärä" }
      ,
      { "02348",
          "Määrittää, suoritetaanko failover-palvelu sovellusmoduulivarannon sisäänkirjauksessa" }
      ,
      { "02349", "JDBC-yhteysvarannon enimmäiskoko" }, { "02350",
          "JDBC-yhteysvarannon alkukoko" }, { "02351",
          "Pidetäänkö Kokonaisuus-rivijoukon liitokset yhdenmukaisina?" }
      ,
      { "02352", "Käytettävä yhteysvarannon hallintaohjelman toteutus" }
      ,
      { "02353",
          "Jäljitä kaikki JDBC-toimet, joiden riveillä on osoitin '\" + PropertyConstants.JDBC_MARKER + \"'" }
      ,
      { "02354",
          "Määritä kaikkien JDBC CHAR- tai VARCHAR2-sarakkeiden pituus" }, { "02355",
          "Esittele hakemisto, johon väliaikaiset tiedostot luodaan." }
      ,
      { "02356",
          "Esittelee AM-tilan, VO- levylle sivutuksen jne. tallentamisessa käytettävän jdbc-yhteysmerkkijonon." }
      ,
      { "02357",
          "Käytettävän vianmäärityksen toteutuksen tyyppi" }, { "02358",
          "DebugDiagnostic-rivien alkuun lisättävä etuliite" }, { "02359",
          "Näytä virheenetsintäkutsujen väliset aikatiedot" }, { "02360",
          "Näytä funktion nimi vianmäärityksessä (kuluttaa resursseja)" }
      ,
      { "02361",
          "Näytä vianmäärityksen todellinen jäljitystaso (harvoin käytetty)" }
      ,
      { "02362",
          "Kasvata laskuria ja näytä se jokaisen vianmääritysrivin alussa" }
      ,
      { "02363",
          "Näytä vain vianmäärityssanomat, joiden jäljitystaso on pienempi tai yhtä suuri kuin tämä kynnys" }
      , { "02364", "Vaihtaa alla olevan JDBC-ohjaimen monisanaiseen tilaan" }
      ,
      { "02400", "Sovellusmoduulin oletuslukitustila {pessimistic|optimistic}" }
      , { "02334", "Tietokantajärjestelmäajan SQL-kyselymerkkijono" },
      { "02365", "Sovellusmoduulivarantojen vapautustila (Stateless|Stateful|Reserved)" }
      ,
      { "02366",
          "JNDI:Todentamismenetelmän päätekijän (esim. käyttäjän) tunniste" }
      , { "02367", "JNDI: Päätekijän oikeudet todentamismenetelmää varten" }
      ,
      { "02368", "Sovellusmoduulivarannon kynnyskoko, jonka mukaan sovellusmoduuleja kierrätetään" }
      ,
      { "02369",
          "Sovellusmoduuli-istunnon bean-tapahtuman vanhentumisaika" }
      ,
      { "02404", "Vapauta ja lukitse uudelleen jdbc-yhteys, kun appmdule-istunnon bean-tapahtuma on valmis" }
      ,
      { "02405", "Käytä 9.0.2-yhteensopivaa kohdetta oracle.jbo.server.NullDbtransactionImpl, kun tietokantaan ei ole yhteyttä" }
      , { "02406", "Tallenna vedokset tapahtuman keston ajaksi" }, { "02407", "" }, { "02408", "" },
      { "02409", "" }, { "02410", "" }, { "02411", "" }
      ,
      { "02370",
          "oracle.jbo.Session-liittymän toteuttavan keskitason istuntoluokan nimi" }
      ,
      { "02371",
          "Tietokantatapahtuman luonnissa käytettävä DatabaseTransactionFactory-luokka" }
      ,
      { "02372",
          "Aika, joka pyynnön on odotettava JDBC-yhteyden vapautumista yhteysvarantoon" }
      ,
      { "02373",
          "Sovellusmoduulin passivoinnissa käytettävän tallennuksen, tietokannan tai tiedoston tyyppi" }
      ,
      { "02374",
          "Ajonaikaisten BC4J-kirjastojen kanssa käytettävän kaavan nimi" }
      , { "02375", "Yhteyttä {0} ei löydy tiedostosta XSQLConfig.xml" },
      { "02376", "Näkymäobjektia {0} ei löydy" }, { "02377", "Määrite {0} annettava" },
      { "02378", "Määrite {0} tai {1} on annettava" },
      { "02379",
          "Varannossa oleviel sovellusmoduuli-istuntojen selaimen cookie-tiedoston enimmäisikä" }
      ,
      { "02380", "Räätälöity ApplicationPool-toteutusluokka" },
      { "02381", "EJB-säilön tapahtumatyyppi" },
      { "02382",
          "Määrittää, onko sovellusvarannon vapautettava sovellusmoduuliyhteys sisäänkuittauksen yhteydessä" }
      ,
      { "02383", "Säilytetäänkö näkymälinkkien yhdenmukaisuus?" }
      , { "02385", "Määrittää XML-jäsentimen tarkistustilan" },
      { "02386",
          "Määrittää, nollataanko muun kuin tapahtumasovellusmoduulin tila hallitsemattoman sisäänkuittauksen yhteydessä" }
      ,
      { "02387", "Määrittää räätälöidyn yhtesmerkkijonon toteutuksen" }
      ,
      { "02388",
          "Määrittää räätälöidyn istunnon cookie-tiedoston factory-toteutuksen" }
      ,
      { "02389", "Varannon sovellusmoduuli-instanssien enimmäismäärä" }
      , { "02390", "Varannon sovellusmoduuli-instanssien alkumäärä" },
      { "02391",
          "Aika (ms), jonka sovellusvarannon valvontaohjelma odottaa varannon tarkistusten välillä" }
      ,
      { "02392",
          "Niiden käytettävissä olevien sovellusmoduulien vähimmäismäärä, joihin jonkin sovellusvarannon on viitattava" }
      ,
      { "02393",
          "Niiden käytettävissä olevien sovellusmoduulien enimmäismäärä, joihin jonkin sovellusvarannon on viitattava" }
      ,
      { "02394",
          "Enimmäisaika (ms), jonka sovellusmoduuli voi olla käyttämättömänä, ennen kuin se poistetaan varannosta" }
      ,
      { "02436", "Otetaanko käyttöön sovellusmoduulivarannot" },
      { "02395",
          "Aika (ms), jonka yhteysvarannon valvontaohjelma odottaa varannon tarkistusten välillä" }
      ,
      { "02396",
          "Niiden käytettävissä olevien yhteyksien vähimmäismäärä, joihin jonkin yhteysvarannon on viitattava" }
      ,
      { "02397",
          "Niiden käytettävissä olevien yhteyksien enimmäismäärä, joihin jonkin yhteysvarannon on viitattava" }
      ,
      { "02398",
          "Enimmäisaika (ms), jonka yhteys voi olla käyttämättömänä, ennen kuin se poistetaan varannosta" }
      , { "02399", "ViewCritieraAdapter ClassName" },
      { "02401", "Jäljityksen lisäys passivoinnin/aktivoinnin aikana." }
      , { "02420", "Rajoita interMedian muistinkäyttöä" },
      { "02421", "väliaikainen interMedia-hakemisto" },
      { "02402", "Ilmoittaa sovellusvarannon pystyvän tukemaan useita JDBC-käyttäjiä" }
      , { "02423", "Määrittää räätälöidyn Windows Media Player -ohjelman CLASS ID -tunnuksen" }
      , { "02424", "Määrittää räätälöidyn Quicktime Player -ohjelman CLASS ID -tunnuksen" }
      , { "02425", "Määrittää räätälöidyn Realmedia Player -ohjelman CLASS ID -tunnuksen" }
      ,
      { "02426",
          "Määrittää räätälöidyn Windows Media Player -ohjelman CODE BASE -määritteen" }
      ,
      { "02427",
          "Määrittää räätälöidyn Quicktime Player -ohjelman CODE BASE -määritteen" }
      , { "02428", "Määrittää räätälöidyn Realmedia Player -ohjelman CODE BASE -määritteen" }
      , { "02429",
          "Määrittää räätälöidyn Windows Media Player -ohjelman upotettujen laajennusten lataussivun" }
      , { "02430",
          "Määrittää räätälöidyn Quicktime Player -ohjelman upotettujen laajennusten lataussivun" }
      , { "02431",
          "Määrittää räätälöidyn Realmedia Player -ohjelman upotettujen laajennusten lataussivun" }
      ,
      { "33025",
          "Määrittää räätälöidyn interMedia-median toimituskomponentin hakupolun" }
      , { "02432", "JAAS-todentaminen, oletusarvo on ei todentamista (None). Hyväksyttävät arvot ovat: None/Test/Must" }
      , { "02433", "LoginModule, oletusarvo on JAZNUserManager" },
      { "02434", "Suojausvaltuustarkistus" }
      , { "02435",
          "Todennetun käyttäjän ensisijainen nimi" }
      ,
      { "33000", "Kokoonpanotiedostoa {0} ei löydy" }, { "33001",
          "Kokoonpanotiedostoa {0} ei löydy luokkapolulta" }, { "33002",
          "Ympäristöstä puuttuu yhteyden nimi" }, { "33003", "Yhteyden nimeä {0} ei ole määritetty" }
      , { "33004", "Virhe jäsennettäessä kokoonpanotiedostoa" },
      { "33005", "Kokoonpanoa {0} ei löydy" }, { "33006", "Tietolähdettä {0} ei tueta" },
      { "33007",
          "Tietolähdettä {0} ei voi hakea" }, { "33008",
          "Virhe sovelluskontekstin haussa" }
      , { "33020", "Virhe nykyisen ajan haussa" }
      , { "33021", "Käyttäjän {0} todentaminen epäonnistui" }
      ,
      { "12300", "Järjestelmän ominaisuutta {0} ei voi asettaa arvoksi {1}" }
  };
}
