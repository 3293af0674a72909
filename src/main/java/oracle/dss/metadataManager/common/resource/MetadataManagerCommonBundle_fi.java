/*
 * Finnish message table for metadata-manager errors, read through the standard ListResourceBundle
 * lookup. The public constants name the digit-string keys 10300 through 10315. getContents hands
 * ListResourceBundle the static key/message array, which it uses to answer getString or getObject
 * for those keys. Unlike the English bundles, this class extends ListResourceBundle directly
 * rather than subclassing MetadataManagerCommonBundle.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

public class MetadataManagerCommonBundle_fi extends ListResourceBundle
{
  /**
   * Each constant must equal a key in sMessageStrings; if no bundle in the lookup chain has the
   * key, getString throws MissingResourceException.
   */
  public static final String EXC_BIND_CONTEXT = "10300";
  public static final String EXC_INVALID_ATTRS = "10301";
  public static final String EXC_INVALID_NAME = "10302";
  public static final String EXC_INVALID_OBJ = "10303";
  public static final String EXC_INVALID_SEARCH_CONTROL = "10304";
  public static final String EXC_NAME_ALREADY_BOUND = "10305";
  public static final String EXC_NAME_NOT_FOUND = "10306";
  public static final String EXC_NO_PERMISSION = "10307";
  public static final String EXC_NOT_CONTEXT = "10308";
  public static final String EXC_OP_NO_SUPPORT = "10309";
  public static final String EXC_UNKNOWN = "10310";
  public static final String EXC_ATTR_MOD = "10311";
  public static final String EXC_NOT_AW_OBJ = "10312";
  public static final String EXC_CIRCULAR_REF = "10313";
  public static final String EXC_OLAP_NAME_ALREADY_BOUND = "10314";
  public static final String EXC_INVALID_FOLDER = "10315";

  /**
   * ListResourceBundle reads this array to build its lookup map, and a null key or value makes
   * that loading fail with NullPointerException.
   */
  protected Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Each row is {key, message}. Entries 10302, 10305, 10306 and 10314 contain a {0} placeholder
   * for one argument, such as the name involved.
   */
  private static final Object[][] sMessageStrings = {
    { "10300", 
      "Kontekstia ei voitu sitoa." }
    ,{ "10301", 
      "M\u00e4\u00e4ritetty m\u00e4\u00e4rite ei ollut sallittu." }
    ,{ "10302", 
        "Nimi {0} oli virheellinen. Nimi ei saa olla tyhj\u00e4 merkkijono." }
    ,{ "10303", 
        "M\u00e4\u00e4ritetty virheellinen objekti."} 
    ,{ "10304", 
      "M\u00e4\u00e4ritetty virheellinen haun ohjaus." } 
    ,{ "10305", 
      "Objekti, jonka nimi on {0}, on jo olemassa." }
    ,{ "10306", 
      "Objektia, jonka nimi on {0}, ei l\u00f6ytynyt." }
    ,{ "10307", 
      "K\u00e4ytt\u00e4j\u00e4ll\u00e4 ei ollut toiminnon suorituksessa tarvittavia oikeuksia." } 
    ,{ "10308", 
        "Objekti ei ollut sallittu konteksti."} 
    ,{ "10309", 
      "T\u00e4t\u00e4 toimintoa ei tueta t\u00e4ll\u00e4 hetkell\u00e4." } 
    ,{ "10310", 
      "Tuntematon poikkeus." }
    ,{ "10311", 
      "Virhe lis\u00e4tt\u00e4ess\u00e4, poistettaessa tai muokattaessa m\u00e4\u00e4ritteit\u00e4." }
    ,{ "10312", 
      "Analyyttisen ty\u00f6tilan objektin nime\u00e4 ei voi hakea, sill\u00e4 objekti ei ole analyyttisen ty\u00f6tilan objekti." }
    ,{ "10313", 
      "Keh\u00e4viittaus." } 
    ,{ "10314", 
      "Kirjoitussuojattu Oracle OLAP -objekti, jonka nimi on {0}, on jo olemassa, eik\u00e4 sit\u00e4 voi koravata. M\u00e4\u00e4rit\u00e4 eri nimi." }
    ,{ "10315", 
      "Virheellinen kansiopolku." }
  };
}
