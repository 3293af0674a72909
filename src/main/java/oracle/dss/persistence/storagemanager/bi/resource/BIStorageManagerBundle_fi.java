/*
 * Supplies the Finnish texts for storage-manager errors and log entries as a ListResourceBundle
 * keyed by numeric identifier strings, plus static helpers that turn a key into a display line.
 * The key constants name each identifier, and getContents hands the key/text table to the
 * ResourceBundle lookup. The two getResourceString overloads look a key up in whichever bundle the
 * caller passes, then wrap the text with the product code and the key itself. Both overloads call
 * getFormatString and getProductCode, so changing either one changes every message they produce.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class BIStorageManagerBundle_fi extends ListResourceBundle
{

      /**
       * Each constant's value is both the lookup key and the number shown after the product code,
       * so EXC_EMPTY_NAME comes out as "BIB-14550 ...". The values run from 14550 to 14589, and
       * each needs a row in sMessageStrings; a key without a row makes bundle.getString throw
       * MissingResourceException.
       */
      public static final String EXC_EMPTY_NAME = "14550";
      public static final String EXC_NO_PARENTFOLDER = "14551";
      public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
      public static final String CNSTR_NO_FOLDERID = "14553";
      public static final String EXC_NO_NEW_FOLDERID = "14554";
      public static final String EXC_FOLDER_NOT_FOUND = "14555";
      public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
      public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
      public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
      public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
      public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
      public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
      public static final String LOG_EMPTY_STATEAGENT = "14562";
      public static final String LOG_ATTR_IGNORED = "14563";
      public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
      public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
      public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
      public static final String EXC_NULL_NAME = "14567";
      public static final String EXC_OBJECT_ID_NULL = "14568";
      public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
      public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
      public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
      public static final String LOG_OPERATION_IGNORED = "14572";
      public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
      public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
      public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
      public static final String EXC_ENTRIES_NOT_NULL = "14576";
      public static final String LOG_ENTRY_IGNORED = "14577";
      public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
      public static final String EXC_EMPTY_USER = "14579";
      public static final String EXC_EMPTY_PRIVILEGE = "14580";
      public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
      public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
      public static final String LOG_NO_CHILD_STATEAGENT = "14583";
      public static final String EXC_CIRCULAR_REFERENCE = "14584";
      public static final String EXC_INVALID_ASSOC_ID = "14585";
      public static final String EXC_NO_ROOT_FOLDER = "14586";
      public static final String EXC_INVALID_NAME = "14587";
      public static final String EXC_INVALID_SCOPE = "14588";
      public static final String EXC_INVALID_PATH = "14589";

/** Gets the contents of the resource bundle.
* @return Name (String keys), message value (String values) pairs
*/
@Override
public Object[][] getContents()
{
  // Returns the static table itself, not a copy. ListResourceBundle builds its key lookup from
  // these rows, each a pair of a String key and a String text.
  return sMessageStrings;
}

/** Actual name, message value pairs. */
private static final Object[][] sMessageStrings =
{
{ EXC_EMPTY_NAME, "Nimen argumentti oli tyhjämerkki (null) tai tyhjä; kansion tai objektin nimeä ei annettu." },
{ EXC_NO_PARENTFOLDER, "Pääkansiota, johon uusi kansio luodaan, ei löydy." },
{ CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl-objektilla ei ole aktiivista sovitinta." },
{ CNSTR_NO_FOLDERID, "BIStoragemanagerImpl-objektilla ei ole kansion tunnusta." },
{ EXC_NO_NEW_FOLDERID, "Kansion tunnusta ei palautettu." },
{ EXC_FOLDER_NOT_FOUND, "Kansiota ei löydy." },
{ EXC_NAME_NOT_BOUND_TO_FOLDER, "Nimeä ei ole sidottu kansioon." },
{ EXC_OBJECT_NOT_STATEAGENT, "Objekti ei ollut StateAgent." },
{ EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Yksi koosteen StateAgent-objekteista oli nimetty objekti, mutta sillä ei ole objektin tunnusta." },
{ EXC_NO_OBJECT_TYPE_SPECIFIED, "StateAgent-objektille tai jollekin sen koosteen StateAgent-objekteista ei ole määritetty tyyppiä OBJECT_TYPE." },
{ EXC_NO_UPDATEATTRIBUTES, "StorageManager-määritteitä ei päivitetty." },
{ EXC_ERROR_BUILDING_FULL_PATHNAME, "Virhe muodostettaessa kansion polun täydellistä nimeä." },
{ LOG_EMPTY_STATEAGENT, "Määritteiden yhdistäminen ei onnistunut, koska StateAgent oli tyhjä." },
{ LOG_ATTR_IGNORED, "Määrite, jolla on avain {0}, on ohitettu, koska määritteen avain oli virheellinen." },
{ EXC_OBJECT_NAME_TO_LONG, "Objektin nimi oli liian pitkä." },
{ LOG_ATTR_IGNORED_NO_VALUE, "Määrite, jolla on avain {0}, on ohitettu, koska se ei sisällä määritteen arvoa." },
{ LOG_ATTR_IGNORED_WRONG_DATATYPE, "Määrite, jolla on avain {0}, on ohitettu, koska määritetyn määritteen arvon tietotyyppi oli väärä: vastaanotettu tietotyyppi {1}, mutta odotettiin tietotyyppiä {2}." },
{ EXC_NULL_NAME, "Nimen argumentti oli tyhjä; kansion tai objektin nimeä ei annettu." },
{ EXC_OBJECT_ID_NULL, "Objektin tunnuksen argumentti oli tyhjä." },
{ EXC_NOT_FOUND_EXCEPTION, "Objektia ei löydy: ei ehkä käyttöoikeutta tai objektia ei enää ole." },
{ EXC_PATHNAME_NOT_THE_SAME, "Aiempien ja uusien nimien välissä olevat polkujen nimet eivät vastaa toisiaan." },
{ EXC_NEW_NAME_IS_THE_SAME, "Uusi nimi on sama kuin aiempi nimi." },
{ LOG_OPERATION_IGNORED, "Määritteen muokkaustoiminto, jolla on avain {0}, ohitettiin, koska toiminto ei ollut tuettu." },
{ LOG_ATTRIBUTE_READONLY_IGNORED, "Määrite, jolla on avain {0}, ohitettiin, koska se oli vain luku -määrite." },
{ EXC_NOT_ALLOWED_ON_ROOT, "Toiminto ei ole sallittu pääkansiolle." },
{ EXC_DIRECTORY_NOT_FOUND, "Kansiota, josta haku tehdään, ei löydy." },
{ EXC_ENTRIES_NOT_NULL, "Tietoja ei syötetty; ei saa olla tyhjä." },
{ LOG_ENTRY_IGNORED, "Syöte {0} ohitettiin: se ei toteuta AclEntry-objektia tai käyttäjää tai oikeutta ei ole määritetty." },
{ LOG_CANNOT_CHANGE_OWN_ENTRY, "Syöte {0} ohitettiin; käyttäjät eivät voi muuttaa omia oikeuksiaan." },
{ EXC_EMPTY_USER, "Käyttäjän argumentti ei voi olla tyhjä." },
{ EXC_EMPTY_PRIVILEGE, "Oikeuden argumentti ei voi olla tyhjä." },
{ EXC_TARGET_EMPTY_NOT_FOLDER, "Kohde on tyhjä tai se ei ole BIStorageManagerImpl." },
{ EXC_UNSUPPORTED_COPY_MODE, "Kopiointitilan toiminto, jota ei tueta." },
{ LOG_NO_CHILD_STATEAGENT, "StateAgent-aliobjektia ei ole määritetty; koosteen numero {0} on ohitettu." },
{ EXC_CIRCULAR_REFERENCE, "Kehäviittaus StateAgent-koosteen puussa." },
{ EXC_INVALID_ASSOC_ID, "Virheellinen liitoksen tunnus." },
{ EXC_NO_ROOT_FOLDER, "Yhteyden alustusvirhe; pääkansion haku ei onnistunut." },
{ EXC_INVALID_NAME, "Objektin nimi ei saa sisältää seuraavia merkkejä: {0}" },
{ EXC_INVALID_SCOPE, "SearchableAttribute-objektissa määritetty laajuus ei ole sallittu. Sen on oltava ei-null, ei-tyhjä merkkijono." },
{ EXC_INVALID_PATH, "Määritetty polkunimi on virheellinen.  Polkunimiä, joiden alussa on '/'-merkki, ei tueta." },
};

/**
* Get a string formatted with BI Storage Manager product code
**/
public static String getResourceString(String message, ResourceBundle bundle)
{
  // The bundle text is passed as argument {2}, not as the pattern, so it is inserted verbatim and
  // its quotes and braces are not interpreted. Tracing EXC_FOLDER_NOT_FOUND: {0} is "BIB", {1} is
  // "14555" (a String, so it gets no digit grouping the way a number would), and {2} is "Kansiota
  // ei löydy.", which gives "BIB-14555 Kansiota ei löydy.". A key absent from the bundle makes
  // getString throw MissingResourceException.
  return MessageFormat.format(getFormatString(), 
                              getProductCode(),
                              message,
                              bundle.getString(message));
}

/**
* Get a formatted string formatted with BI Storage Manager product code
**/
public static String getResourceString(String message, Object[] args, ResourceBundle bundle) 
{
  // Here the bundle text is the pattern, so its {n} placeholders are filled from args and single
  // apostrophes act as quote marks. For LOG_ATTR_IGNORED with args {"x"}, the text becomes
  // "Määrite, jolla on avain x, on ohitettu, ...". A placeholder with no matching element in args
  // stays in the output as the literal "{n}".
  String formattedMessage = MessageFormat.format(bundle.getString(message), args);
  
  // The already formatted text goes in as argument {2}, so any brace or apostrophe that came from
  // args is kept as it is rather than parsed a second time.
  return MessageFormat.format(getFormatString(), 
                              getProductCode(),
                              message,
                              formattedMessage);
}

/**
 * Returns the product code to be prepended to each exception/logged message
 */
static String getProductCode()
{

  // Fixed prefix that getFormatString's {0} places in front of every message built by either
  // getResourceString overload.
  return "BIB";

}

/**
 * Returns the format string used to create exception/logged messages; 
 * actually returns format of the text exception:<code>(productCode)-(resid) (text)</code>
 */
static String getFormatString()
{
  // {0} takes the product code, {1} the resource key and {2} the message text, so the output reads
  // code, hyphen, key, space, text.
  return "{0}-{1} {2}";
}

}
