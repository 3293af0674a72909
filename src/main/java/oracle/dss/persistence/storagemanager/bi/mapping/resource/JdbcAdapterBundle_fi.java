/*
 * Supplies Finnish texts for the JDBC adapter's error messages as a ListResourceBundle, and adds
 * static helpers that turn a key into a display string. The table maps numeric codes and a few
 * symbolic names to texts, some of which hold MessageFormat placeholders such as {0} and {1}. The
 * helpers read the text with rb.getString, optionally fill its placeholders from an argument
 * array, and then wrap it in the pattern "{0}-{1} {2}" with the product code and the key. The
 * helpers never read this class's own table directly, so the bundle passed in decides which
 * language the text comes from.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _fi suffix is what lets ResourceBundle.getBundle choose this class for a Finnish locale
 * under a matching base name. A key missing here is looked up in the parent bundle that getBundle
 * attaches.
 */
public class JdbcAdapterBundle_fi extends ListResourceBundle
{
  /**
   * Returns the static array itself, not a copy. ListResourceBundle reads it to build its key
   * lookup, so each key should appear only once.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Each row is {key, text}. Every value is a String, so rb.getString can return any of them
   * without a cast error. Placeholders such as {0} or {1} are filled only by the messageArgs
   * overload. The other two paths print them literally.
   */
  private static final Object[][] sMessageStrings =     
  {
    {"14650","Ymp\u00e4rist\u00f6argumentti on tyhj\u00e4."},
    {"14651","Suojausajurin hallintaohjelmaa ei m\u00e4\u00e4ritetty."},
    {"14652","Vaihdettava todentamisajuri aiheutti poikkeuksen."},
    {"14653","Vaihdettava yhteysajuri aiheutti poikkeuksen."},
    {"14654","Vaihdettava k\u00e4ytt\u00e4j\u00e4yhteis\u00f6n ajuri aiheutti poikkeuksen."},
    {"14655","RDBMS-perustaista tallennuksen hallintaohjelmaa ei voi alustaa, syy: {0}"},
    {"14656","BI Beans Catalog -kaavaa ei l\u00f6ydy tai se on puutteellinen"},
    {"14657","Havaittiin yhteensopimaton BI Beans Catalog -kaavan versio. PLSQL-versio on {0} ja Java-versio on {1}."},
    {"14665","M\u00e4\u00e4ritett\u00e4 {0} ei ole m\u00e4\u00e4ritetty."},
    {"14666","Muokkausalkiot eiv\u00e4t voi olla tyhji\u00e4."},
    {"14667","Muokkauksen arvoa ei ole annettu m\u00e4\u00e4ritteelle {0}."},
    {"14668","M\u00e4\u00e4ritteell\u00e4 {0} on monta arvoa."},
    {"14669","M\u00e4\u00e4rite {0} on lis\u00e4tty useammin kuin kerran."},
    {"14670","Objektia ei voi muokata. Nimi on jo olemassa."},
    {"14671","K\u00e4ytt\u00e4j\u00e4 ei voi muokata m\u00e4\u00e4ritett\u00e4 {0}."},
    {"14672","Arvo {0}, joka on annettu m\u00e4\u00e4ritteelle {1}, on virheellinen."},
    {"14673","Kyselyn aikaraja on ylitetty."},
    {"14674","Objektia ei voi sitoa uudelleen kansiona."},
    {"14676","Suhteiden tunnusten m\u00e4\u00e4r\u00e4 ei vastaa liitosten m\u00e4\u00e4r\u00e4\u00e4."},
    {"14679","Liitosta ei l\u00f6ydy."},
    {"14680","Objektihierarkiassa on keh\u00e4viittaus."},
    {"14681","Virheellinen kansiopolku."},
    {"14682","Kansion tunnistetta ei m\u00e4\u00e4ritetty sidontatoiminnossa."},
    {"14683","Kahden objektin v\u00e4lill\u00e4 on jo suhde."},
    {"14684","K\u00e4ytt\u00e4j\u00e4yhteis\u00f6n ajuri on tyhj\u00e4."},
    {"14685","Liitoksen tunnuksen arvoa ei annettu."},
    {"14686","Liitosarvon tyyppi ei ole String."},
    {"14687","Toiminnolle m\u00e4\u00e4ritetyt argumentit ovat virheellisi\u00e4."},
    {"14688","Virheellinen kopiointitoiminto. P\u00e4\u00e4kansiota ei voi kopioida."},
    {"14689","Kansion sidontaa ei voi purkaa."},
    {"14690","Virheellinen siirtotoiminto. Kohdekansio on l\u00e4hdekansion alikansio."},
    {"14691","Virheellinen siirtotoiminto. P\u00e4\u00e4kansiota ei voi siirt\u00e4\u00e4."},
    {"14692","Virheellinen kopiointitoiminto. Kohdekansio on l\u00e4hdekansion alikansio."},
    {"14694","Toimintoa {0} ei tueta."},
    {"14695","Riitt\u00e4m\u00e4tt\u00f6m\u00e4t oikeudet kansioon."},
    {"14696","Riitt\u00e4m\u00e4tt\u00f6m\u00e4t oikeudet l\u00e4hdekansioon."},
    {"14697","Riitt\u00e4m\u00e4tt\u00f6m\u00e4t oikeudet kohdekansioon."},
    {"14698","Riitt\u00e4m\u00e4tt\u00f6m\u00e4t oikeudet hierarkian kansioon."},
    {"14699","K\u00e4ytt\u00e4j\u00e4ll\u00e4 ei ole oikeuksia t\u00e4h\u00e4n kansioon."},
    {"14700","Ei oikeuksia l\u00e4hdekansioon."},
    {"14701","Ei oikeuksia kohdekansioon."},
    {"14702","Ei oikeuksia hierarkian kansioon."},
    {"14703","Virheellinen oikeus."},
    {"14715","P\u00e4\u00e4kansiota ei l\u00f6ydy."},
    {"14716","Kansiota ei l\u00f6ydy"},
    {"14717","L\u00e4hdekansiota ei l\u00f6ydy."},
    {"14718","Kohdekansiota ei l\u00f6ydy."},
    {"14719","P\u00e4\u00e4kansiota ei l\u00f6ydy."},
    {"14720","Kohde ei ole kansio."},
    {"14721","Kansio on jo olemassa."},
    {"14722","Kansiolla on riippuvuussuhteessa olevia"},
    {"14723","Kansiota ei voi poistaa."},
    {"14724","M\u00e4\u00e4ritetty\u00e4 polkua ei l\u00f6ydy."},
    {"14725","Objektia ei l\u00f6ydy."},
    {"14726","Objekti on jo t\u00e4ss\u00e4 kansiossa."},
    {"14727","Objektilla on riippuvuussuhteessa olevia."},
    {"14728","L\u00e4hdeobjektia ei l\u00f6ydy."},
    {"14729","Kohdeobjektia ei l\u00f6ydy."},
    {"14730","Nimettyj\u00e4 objekteja ei ole m\u00e4\u00e4ritetyss\u00e4 hierarkiassa. Objektista ei voi tehd\u00e4 pysyv\u00e4\u00e4."},
    {"14731","Objektihierarkia sis\u00e4lt\u00e4\u00e4 nimetyn objektin, jolla ei ole arvoa OBJECT_ID-m\u00e4\u00e4ritteelle."},
    {"14732","Nimetty ja nimet\u00f6n objekti eiv\u00e4t voi jakaa nimet\u00f6nt\u00e4 objektia."},
    {"14733","Kansion polkunimi on yli 2 000 merkki\u00e4 pitk\u00e4."},
    {"14734","M\u00e4\u00e4ritetty\u00e4 tunnusta k\u00e4ytt\u00e4v\u00e4 objekti on jo olemassa."},
    {"14735","BIUser on virheellinen."},
    {"14736","Kohdetta BIUser ei ole kohteessa BI Beans Catalog."},
    {"14737","Kohteesta BIUser on monta esiintym\u00e4\u00e4."},
    {"14738","Kohdetta BIUser ei ole m\u00e4\u00e4ritetty."},
    {"14739","Kohteesta BI Beans Catalog ei l\u00f6ydy seuraavia k\u00e4ytt\u00e4ji\u00e4: {0}."},
    {"14740","Virhe tapahtuman aikana."},
    {"14741","Virhe vahvistuksessa."},
    {"14742","Virhe peruutuksessa."},
    {"14745","Tunnistamaton tai odottamaton palautusarvo."},
    {"14746","Tuntematon tai odottamaton SQLException."},
    {"14747","Tuntematon tai odottamaton NamingException."},
    {"14748","Tuntematon tai odottamaton Javan ajonaikainen poikkeus."},
    {"14749","Tuntematon tai odottamaton Java-poikkeus."},
    {"14750","Liitostoimintoa ei voi jatkaa, syy: {0}"},
    {"14751","Liitostoimintoa ei voi jatkaa."},
    {"14752","Erotustoimintoa ei voi jatkaa, syy: {0}"},
    {"14753","Erotustoimintoa ei voi jatkaa."},
    {"14754","Virheellinen kopiointityyppi."},
    {"14755","K\u00e4ytt\u00e4j\u00e4yhteis\u00f6n ajuri aiheutti poikkeuksen kohteen getAllUsers k\u00e4ynnistyksess\u00e4."},
    {"14756","Predikaatit sis\u00e4lt\u00e4v\u00e4t virheellisen m\u00e4\u00e4ritteen {0}"},
    {"14757","SearchableAttribute-predikaatti sis\u00e4lt\u00e4\u00e4 virheellisen laajuuden."},
    {"14758","ApplicationAttribute-avain on virheellinen."},
    {"14759","M\u00e4\u00e4ritetty alue on virheellinen."},
    {"UNKNOWN_SQLEXCEPTION_OCCURRED", "Tuntematon tai odottamaton SQLException."},
    {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "M\u00e4\u00e4ritetyn suojausajurin hallintaohjelman tyyppi ei ollut SecurityDriverManager."},
    {"CONNECTION_FAILED", "Yhteytt\u00e4 ei voitu muodostaa."},
    {"NULL_ATTRIBUTE", "Tyhj\u00e4 m\u00e4\u00e4rite"},
    {"NO_ASSOCIATION", "Liitosta ei ole."},
    {"TARGET_SAME_AS_SOURCE", "Kohdeobjekti on sama kuin l\u00e4hdeobjekti."},
    {"ASSOCIATION_EXISTS", "Liitos, jolla on t\u00e4m\u00e4 tunniste, on jo olemassa."},
    {"UNKNOWN", "Tuntematon"}
  };
  
  /**
   * With formattedMessage false, the result is exactly rb.getString(key), with any {0} left as is.
   * With true, the two-argument overload adds the prefix. Example: key "14673" with true gives
   * "BIB-14673 Kyselyn aikaraja on ylitetty.", and with false gives only the text. In both
   * branches, a key absent from rb makes getString throw MissingResourceException.
   */
  public static String getResourceString(String key, boolean formattedMessage, ResourceBundle rb)
  {
    String resString = null;
    if(formattedMessage)
    {
      resString = getResourceString(key,rb);
    }
    else
    {
      resString = rb.getString(key);
    }
    return resString;
  }
  
  /**
   * Adds the prefix but fills no placeholders. The text is passed as argument {2} rather than used
   * as the pattern, so its braces are copied verbatim. For example, "14655" ends in "syy: {0}"
   * with {0} still in place.
   */
  public static String getResourceString(String key, ResourceBundle rb)
  {
    String resString = rb.getString(key);
    return java.text.MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, resString });
  }
  
  /**
 * Method to get the given resource string as a message string with placeholders
 * replaced by the values in the messageArgs array.
 */
  public static String getResourceString(String key, Object[] messageArgs, ResourceBundle rb)
  { 
    // Get the un-formatted message first
    String msg = java.text.MessageFormat.format(rb.getString(key), messageArgs);
    // Now format including the prefix.
    msg = java.text.MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, msg});
    
    // The first format fills the text's placeholders, and the second adds the prefix. For example,
    // key "14694" with messageArgs {"copy"} gives "Toimintoa copy ei tueta." and then "BIB-14694
    // Toimintoa copy ei tueta.". A placeholder with no matching argument, or a null array, is
    // printed as "{0}".
    return msg;
  }
  
  /**
   * Package-private value used as argument {0} of the prefix pattern. Changing it changes every
   * prefixed message from both prefixing overloads.
   */
  static String getProductCode()
  {
    return "BIB";
  }
  
  /**
   * Lays out the prefix as product code, hyphen, key, space, message, for example "BIB-14725
   * Objektia ei löydy.". This string is itself parsed as a MessageFormat pattern, so any
   * apostrophe or brace added to it would be interpreted rather than printed.
   */
  static String getFormatString()
  {
    return "{0}-{1} {2}";
  }

}
