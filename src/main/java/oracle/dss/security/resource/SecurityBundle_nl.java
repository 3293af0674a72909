/*
 * Provides the Dutch texts for the security error codes and driver labels as a ListResourceBundle,
 * along with static helpers that turn a key into a display line. The helpers read the message from
 * whichever bundle the caller passes, not from this class's own table. They optionally fill the
 * message's {n} placeholders with MessageFormat, then wrap the result in "{0}-{1} {2}" with the
 * product code and the key. Both helpers look up the key before formatting, so an unknown key
 * fails before any text is built.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_nl extends ListResourceBundle {

  /**
   * Returns the array of resources contained in the resource bundle.
   *  
   * @return The array of resources.
   */

  public Object [][] getContents() {
    // Hands back the static table itself, not a copy, so every instance shares one array;
    // ListResourceBundle reads it to build its key lookup.
    return sMessageStrings;
  }

  /**
   * Each row is a key/value pair. Numeric keys are error codes that end up after the product
   * prefix, and the upper-case keys are labels for the tier and the drivers. Rows containing {0}
   * need an argument through the overload that takes args.
   */
  private static final Object [][] sMessageStrings = {
    {"17100", "Configuratie-instellingen zijn niet opgegeven."},
    {"17101", "Configuratiebestand {0} is niet gevonden."},
    {"17102", "In het BISession-bestand zijn de vereiste ingangen niet geplaatst."},
    {"17103", "Er heeft zich een uitzondering voorgedaan tijdens het lezen van het configuratiebestand."},
    {"17104", "De klassenaam van de pluggable verificatiedriver is niet opgegeven."},
    {"17105", "De klassenaam van de pluggable verbindingsdriver is niet opgegeven."},
    {"17106", "Er ontbreken vereiste ingangen in de configuratie-instellingen. Geef 5 ingangen op die overeenkomen met de drivers."},
    {"17107", "Ongeldige configuratiebestandsinstellingen vanwege: {0}."},
    {"17108", "Ongeldig eerste veld op regelnummer {0}."},
    {"17109", "Ongeldig tweede veld bij regelnummer {0}."},
    {"17110", "Ongeldig derde veld bij regelnummer {0}."},
    {"17111", "Ongeldig vierde veld bij regelnummer {0}."},
    {"17112", "Configuratiebestand is niet geïnitialiseerd."},
    {"17113", "De bewerking kan niet verder worden uitgevoerd vanwege: {0} "},
    {"17114", "De klassenaam van de pluggable gebruikerscommunity-driver is niet opgegeven."},
    {"17115", "De pluggable gebruikerscommunity kan alleen voor de sessie worden opgegeven."},
    {"17116", "Klasse pluggable driver gebruikerscommunity {0} niet gevonden."},
    {"17148", "Ongeldige invoerstream."},
    {"17149", "Ongeldige of onverwachte SQLException-uitzondering."},
    {"17150", "Ongeldige of onverwachte Java-uitzondering."},
    {"17200", "Klasse {0} van de pluggable verificatiedriver is niet gevonden."},
    {"17201", "Klasse {0} kon niet worden geïnstantieerd."},
    {"17202", "De verificatie van niveau {0} is mislukt."},
    {"17204", "BISession bevat niet BISecurityConstants.BIUSER."},
    {"17250", "Klasse {0} van de pluggable verbindingsdriver is niet gevonden."},
    {"17251", "Driver {0} kon niet worden geïnstantieerd."},
    {"17252", "Verbindingstype {0} is mislukt."},
    {"17254", "De RDBMS-gebruikersgegevens zijn niet opgegeven."},
    {"17255", "De lichtgewicht gebruikersgegevens zijn niet opgegeven."},
    {"17300", "DAD-bestand {0} is niet gevonden."},
    {"17301", "Het DAD-bestand is niet geïnitialiseerd."},
    {"17302", "De DAD-bestandsnaam is niet opgegeven."},
    {"17309", "Er heeft zich een onbekende of onverwachte Java-uitzondering voorgedaan."},
    {"17310", "Het DAD-bestand bevat meer dan twee velden per ingang."},
    {"17311", "Ongeldige instellingen DAD-bestand vanwege: {0}"},
    {"17312", "Het DAD-bestand bevat minder dan twee velden per ingang."},
    {"17313", "Het DAD-bestand bevat ongeldige velden."},
    {"17314", "Interpretatie DAD-bestand is mislukt om de volgende reden: {0}."},
    {"MIDDLE_TIER", "De middelste laag van BI Beans"},
    {"OLAP_AUTH_DRIVER", "OLAP-verificatiedriver"},
    {"REPOS_AUTH_DRIVER", "Verificatiedriver van BI Beans catalogus"},
    {"OLAP_CONN_DRIVER", "OLAP-verbindingsdriver"},
    {"REPOS_CONN_DRIVER", "Verbindingsdriver van BI Beans catalogus"},
    {"FEWER_FIELDS", "Niet alle velden zijn opgegeven."},
    {"NULL_ARGS", "Argumenten zijn NULL."},
  };

  /**
   * Returns a formatted error string based on the specified parameters.
   *  
   * @param s The key of the message in the bundle.
   * @param res The bundle to read the message from.
   * @return The formatted string.
   */

  public static String getResourceString(String s, ResourceBundle res) {
      // getString throws MissingResourceException for an unknown key; the text is used as is, so a
      // {0} in it shows up literally in the result.
      String arg2 = res.getString(s);
      // Example: key 17112 yields "BIB-17112 Configuratiebestand is niet geïnitialiseerd.".
      return MessageFormat.format(getFormatString(), getProductCode(), s, arg2);
  }

  public static String getResourceString(String s, Object[] args, ResourceBundle res) {
      // The stored message acts as the pattern here, so a single quote in it would be read as
      // MessageFormat quoting. Numeric args use default-locale formatting, so an English default
      // locale renders line number 1200 as 1,200.
      String arg2 = MessageFormat.format(res.getString(s), args);
      // Example: key 17101 with args {"a.cfg"} gives "BIB-17101 Configuratiebestand a.cfg is niet
      // gevonden."; arg2 is inserted as plain text and not parsed again.
      return MessageFormat.format(getFormatString(), getProductCode(), s, arg2);
  }

  static String getProductCode() {
      return "BIB";
  }

  static String getFormatString() {
      return "{0}-{1} {2}";
  }

}
