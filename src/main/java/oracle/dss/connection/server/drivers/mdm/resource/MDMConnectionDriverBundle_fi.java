/*
 * Holds the Finnish wording of the OLAP connection driver's error messages in a
 * ListResourceBundle, with the numeric code constants as keys. ResourceBundle.getBundle chooses
 * this class for a Finnish locale by its _fi name suffix. It then calls getContents, which returns
 * the static key/message array, and builds a key lookup table from it. Most entries are fixed
 * sentences; five contain a {0} slot that takes one argument when formatted.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Bundle for messages raised by the OLAP connection driver
 */
public class MDMConnectionDriverBundle_fi extends ListResourceBundle
{
  // Exception messages
  public static final String EXC_AUTHENTICATION         = "16600";
  /**
   * The codes, which start with EXC_AUTHENTICATION on the line above, match the Spanish and French
   * bundles name for name and value for value. That match is what lets a single key retrieve the
   * same message in each language. Keep new codes identical across all the bundles.
   */
  public static final String EXC_CONNECTION_FAILURE     = "16601";
  public static final String EXC_OBJECT_CLOSED          = "16602";
  public static final String EXC_EXPRESS_SERVER         = "16603";
  public static final String EXC_BI_SECURITY            = "16604";
  /**
   * Several keys share identical Finnish text: EXC_UNKNOWN with EXC_PROVIDER_INIT_FAILURE,
   * EXC_AUTHENTICATION with EXC_INVALID_USER_PASS, EXC_MISSING_INST_TABLE with EXC_IOR_STR_EMPTY,
   * and EXC_INCOMPAT_ORA_8X_DB with EXC_INCOMPAT_ORA_92_DB. Changing one sentence does not change
   * its twin.
   */
  public static final String EXC_UNKNOWN                = "16605";
  public static final String EXC_NOT_BOUND              = "16606";
  public static final String EXC_DAD_FAILURE            = "16607";
  public static final String EXC_INVALID_IOR            = "16608";
  public static final String EXC_USER_PASS_NOT_SET      = "16609";
  public static final String EXC_MISSING_CONNECT_INFO   = "16610";
  public static final String EXC_INVALID_USER_PASS      = "16612";
  public static final String EXC_JDBC_CONNECTION_FAIL   = "16613";
  public static final String EXC_JDBC_CONNECTION_NULL   = "16614";
  public static final String EXC_JDBC_STATEMENT_NULL    = "16615";
  public static final String EXC_INCOMPAT_ORA_8X_DB     = "16616";
  public static final String EXC_INCOMPAT_ORA_92_DB     = "16617";
  public static final String EXC_INCOMPAT_DB_EDITION    = "16618";
  public static final String EXC_MISSING_INST_TABLE     = "16619";
  public static final String EXC_IOR_RETRIEVE_FAILURE   = "16620";
  public static final String EXC_IOR_STR_EMPTY          = "16621";
  public static final String EXC_DUPLICATE_IOR          = "16622";
  public static final String EXC_NULL_IOR               = "16623";
  public static final String EXC_SPL_ERROR              = "16624";
  public static final String EXC_SPL_INVOKE_ERROR       = "16625";
  public static final String EXC_MISSING_OLAP_JAR       = "16626";
  public static final String EXC_PROVIDER_INIT_FAILURE  = "16627";
  public static final String EXC_SPL_INIT_FAILURE       = "16628";
  public static final String EXC_INCOMPATIBLE_901_JAR   = "16629";
  public static final String EXC_INCOMPATIBLE_92_JAR    = "16630";
  public static final String EXC_PATCH_MISSING          = "16631";
  public static final String EXC_INCOMPATIBLE_JDBC_JAR  = "16632";
  public static final String EXC_INCOMPATIBLE_DB        = "16633";

  /**
   * There is one row per constant, 33 in all, and each row's first element is the String key that
   * ListResourceBundle looks up. Rows are found by key, not by position, so their order is free.
   * The {0} placeholders follow MessageFormat syntax. For instance, formatting EXC_NOT_BOUND with
   * "ctx" gives "ServerUrl sisältää virheellisen kontekstin. Mitään ei ole sidottu: ctx."
   */
  static final Object[][] sMessages = {
    { EXC_AUTHENTICATION,
      "Tietokantaan ei voi muodostaa yhteyttä, sillä sovelluksen määrittämän käyttäjän"
        + " valtuuksia ei voi tarkistaa."},

    { EXC_CONNECTION_FAILURE,
      "Tietokantaan ei voi muodostaa yhteyttä. (Syy: Katso virhe {0})"},

    { EXC_OBJECT_CLOSED,
      "Tietokannan Oracle OLAP ei ole enää käytettävissä."},

    { EXC_EXPRESS_SERVER,
      "Oracle OLAP ei voi suorittaa toimintoa, sillä resurssit eivät riitä."},

    { EXC_BI_SECURITY,
      "Käyttäjän oikeuksien tarkistus epäonnistui tai tuntematon virhe ilmeni."},

    { EXC_UNKNOWN,
      "Tietokantaan ei voi muodostaa yhteyttä."},

    { EXC_NOT_BOUND,
      "ServerUrl sisältää virheellisen kontekstin."
        + " Mitään ei ole sidottu: {0}."},

    { EXC_DAD_FAILURE,
      "Määritettyä DAD-tiedostoa ei löydy."},

    { EXC_PROVIDER_INIT_FAILURE,
      "Tietokantaan ei voi muodostaa yhteyttä."},

    { EXC_SPL_INIT_FAILURE,
      "Tietokantavirhe."},

    { EXC_INCOMPATIBLE_901_JAR,
      "OLAP 9.2 -tietokanta ei ole yhteensopiva OLAP 9.0.1 -työaseman"
        + " jar-tiedostojen kanssa."},

    { EXC_INCOMPATIBLE_92_JAR,
      "OLAP 9.0.1 ei ole yhteensopiva OLAP 9.2 -työaseman jar-tiedostojen"
        + " kanssa."},

    { EXC_INVALID_IOR,
      "Tietokannan OLAP-instanssiin ei voi muodostaa yhteyttä."},

    { EXC_USER_PASS_NOT_SET,
      "Ei voi muodostaa yhteyttä tietokantaan, sillä käyttäjätiedot ovat puutteelliset."},

    { EXC_MISSING_CONNECT_INFO,
      "Tietokannan yhteystiedot ovat puutteelliset, tai niitä ei määritetty."},

    { EXC_INVALID_USER_PASS,
      "Tietokantaan ei voi muodostaa yhteyttä, sillä sovelluksen määrittämän"
        + " käyttäjän valtuuksia ei voi tarkistaa."},

    { EXC_JDBC_CONNECTION_FAIL,
      "Tietokantavirhe muodostettaessa yhteys OLAP-instanssiin."},

    { EXC_JDBC_CONNECTION_NULL,
      "Tietokantayhteyden alustus epäonnistui."},

    { EXC_JDBC_STATEMENT_NULL,
      "Tietokantayhteyden muodostus epäonnistui."},

    { EXC_INCOMPAT_ORA_8X_DB,
      "Tietokannan OLAP-valintaan ei voi muodostaa yhteyttä, sillä tietokannan"
        + " tämä versio ({0}) ei tue tarvittavaa OLAP-valintaa."},

    { EXC_INCOMPAT_ORA_92_DB,
      "Tietokannan OLAP-valintaan ei voi muodostaa yhteyttä, sillä tietokannan"
        + " tämä versio ({0}) ei tue tarvittavaa OLAP-valintaa."},

    { EXC_INCOMPAT_DB_EDITION,
      "Tietokannan OLAP-valintaan ei voi muodostaa yhteyttä, sillä se on"
        + " käytettävissä vain tietokannan Enterprise-versiossa."},

    { EXC_MISSING_INST_TABLE,
      "OLAP-instanssi ei ole käytettävissä."},

    { EXC_IOR_RETRIEVE_FAILURE,
      "OLAP-instanssiin ei voi muodostaa yhteyttä."},

    { EXC_IOR_STR_EMPTY,
      "OLAP-instanssi ei ole käytettävissä."},

    { EXC_DUPLICATE_IOR,
      "Tuntematon OLAP-instanssi."},

    { EXC_NULL_IOR,
      "Määritettyä OLAP-instanssia ei löydy: {0}"},

    { EXC_SPL_ERROR,
      "Virhe OLAP DML -komennon suorituksessa."},

    { EXC_SPL_INVOKE_ERROR,
      "OLAP DML -komentoa ei voi suorittaa."},

    { EXC_MISSING_OLAP_JAR,
      "Tietokantaan ei voi muodostaa yhteyttä, sillä OLAP-työasemaluokat puuttuvat."},

    { EXC_PATCH_MISSING,
      "Tietokantaan ei voi muodostaa yhteyttä, sillä tarvittavaa korjaustiedostoa"
        + " ei ole käytetty oikein. Tarvittavat korjaustiedostot on kuvattu BI Beans"
        + " -asennusoppaassa."},

    { EXC_INCOMPATIBLE_JDBC_JAR,
      "Yhteyttä tietokantaan ei voi muodostaa, sillä JDBC-ajurin versio ei ole"
        + " yhteensopiva tietokannan OLAP-valinnan version kanssa."},

    { EXC_INCOMPATIBLE_DB,
      "Yhteyttä ei voi luoda, sillä tietokannan versio ei ole yhteensopiva BI"
        + " Beans -version kanssa."},
   };

  /**
   * Hands ListResourceBundle the same static array on every call rather than a copy.
   * ListResourceBundle derives its internal key table from these rows, and lookups then search
   * that table.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
