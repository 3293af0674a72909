/*
 * Holds the Norwegian message table for security errors and driver names, which Java's
 * ResourceBundle lookup serves through getContents. The two static getResourceString overloads
 * fetch a key from a caller-supplied bundle and substitute any args into it. They then prefix the
 * result with the fixed product code and the key, using the "{0}-{1} {2}" pattern from
 * getFormatString. The resulting line reads "BIB-<key> <text>".
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_no extends ListResourceBundle {

  /**
   * Returns the array of resources contained in the resource bundle.
   *  
   * @return The array of resources.
   */

  public Object [][] getContents() {
    // Returns the shared static array directly; changes made to it through this reference would be
    // seen by every lookup.
    return sMessageStrings;
  }

  /**
   * Keys are unique strings, and each is mapped to its Norwegian text. A row with {0} yields a
   * finished sentence only when formatted with an argument array.
   */
  private static final Object [][] sMessageStrings = {
    {"17100", "Konfigurasjonsinnstillingene er ikke angitt."},
    {"17101", "Konfigurasjonsfilen {0} ble ikke funnet."},
    {"17102", "BISession-objektet var ikke utfylt med nødvendige oppføringer."},
    {"17103", "Det oppstod et unntak ved lesing av konfigurasjonsfilen."},
    {"17104", "Klassenavnet for tilkoblet autentiseringsdriver er ikke angitt."},
    {"17105", "Klassenavnet for tilkoblet tilkoblingsdriver er ikke angitt."},
    {"17106", "Nødvendige oppføringer mangler i konfigurasjonsinnstillingene. Angi 5 oppføringer som samsvarer med driverne."},
    {"17107", "Ugyldige konfigurasjonsfilinnstillinger. Årsak: {0}."},
    {"17108", "Ugyldig første felt på linje nummer {0}."},
    {"17109", "Ugyldig andre felt på linje nummer {0}."},
    {"17110", "Ugyldig tredje felt på linje nummer {0}."},
    {"17111", "Ugyldig fjerde felt på linje nummer {0}."},
    {"17112", "Konfigurasjonsfilen er ikke initialisert."},
    {"17113", "Operasjonen kan ikke fortsette. Årsak: {0} "},
    {"17114", "Klassenavnet for tilkoblet brukernettverksdriver er ikke angitt."},
    {"17115", "Den tilkoblede brukernettverksgruppen kan bare angis for økter."},
    {"17116", "Driverklassen {0} for tilkoblet brukernettverksgruppe ble ikke funnet."},
    {"17148", "Ugyldig inndatastrøm."},
    {"17149", "Ukjent eller uventet SQLException-unntak."},
    {"17150", "Ukjent eller uventet Java-unntak."},
    {"17200", "Klassen {0} for tilkoblet autentiseringsdriver ble ikke funnet."},
    {"17201", "Kan ikke opprette forekomst for klassen {0}."},
    {"17202", "Autentiseringen av nivå {0} mislyktes."},
    {"17204", "BISession inneholder ikke BISecurityConstants.BIUSER."},
    {"17250", "Klassen {0} for tilkoblet tilkoblingsdriver ble ikke funnet."},
    {"17251", "Kan ikke opprette forekomst for driverklassen {0}."},
    {"17252", "Tilkoblingstypen {0} mislyktes."},
    {"17254", "Opplysninger om RDBMS-brukeren var ikke angitt."},
    {"17255", "Opplysninger om lettvektsbruker var ikke angitt."},
    {"17300", "DAD-filen {0} ble ikke funnet."},
    {"17301", "DAD-filen er ikke initialisert."},
    {"17302", "Navnet på DAD-filen er ikke angitt."},
    {"17309", "Det oppstod et ukjent eller uventet Java-unntak."},
    {"17310", "DAD-filen inneholder mer enn to felt per oppføring."},
    {"17311", "Ugyldige DAD-filinnstillinger. Årsak: {0}"},
    {"17312", "DAD-filen inneholder færre enn to felt per oppføring."},
    {"17313", "DAD-filen inneholder ugyldige felt."},
    {"17314", "Tydeliggjøring av DAD-filen mislyktes. Årsak: {0}."},
    {"MIDDLE_TIER", "Mellomlag for BI Beans"},
    {"OLAP_AUTH_DRIVER", "Autentiseringsdriver for OLAP"},
    {"REPOS_AUTH_DRIVER", "Autentiseringsdriver for BI Beans-katalogen"},
    {"OLAP_CONN_DRIVER", "Tilkoblingsdriver for OLAP"},
    {"REPOS_CONN_DRIVER", "Tilkoblingsdriver for BI Beans-katalogen"},
    {"FEWER_FIELDS", "Ikke alle feltene er angitt."},
    {"NULL_ARGS", "Argumentene er NULL."},
  };

  /**
   * Returns a formatted error string based on the specified parameters.
   *  
   * @param s The key of the message in the bundle.
   * @param res The bundle to read the message from.
   * @return The formatted string.
   */

  public static String getResourceString(String s, ResourceBundle res) {
      // The fetched text is not run through MessageFormat, so placeholders stay as written; for
      // example, 17101 keeps its "{0}".
      String arg2 = res.getString(s);
      // The product code fills {0}, the key fills {1}, and the text fills {2}. Example: key 17148
      // becomes "BIB-17148 Ugyldig inndatastrøm.".
      return MessageFormat.format(getFormatString(), getProductCode(), s, arg2);
  }

  public static String getResourceString(String s, Object[] args, ResourceBundle res) {
      // MessageFormat.format throws IllegalArgumentException if the stored text is not a valid
      // pattern. Surplus args are ignored, and a placeholder with no matching arg is left as
      // "{0}".
      String arg2 = MessageFormat.format(res.getString(s), args);
      // Example: key 17108 with args {Integer 3} gives "BIB-17108 Ugyldig første felt på linje
      // nummer 3.".
      return MessageFormat.format(getFormatString(), getProductCode(), s, arg2);
  }

  static String getProductCode() {
      // Fixed prefix placed before every key, so every line built here starts with "BIB-".
      return "BIB";
  }

  static String getFormatString() {
      // The hyphen joins the code and the key, and a single space separates them from the message
      // text.
      return "{0}-{1} {2}";
  }

}
