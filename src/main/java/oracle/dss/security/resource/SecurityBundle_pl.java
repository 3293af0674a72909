/*
 * Serves the Polish wording of the security error messages and labels through ListResourceBundle.
 * It also formats those messages into one standard line. A caller passes a key and a
 * ResourceBundle to getResourceString. The message is read from that bundle, any args are filled
 * in, and the text is wrapped with the product code from getProductCode using the pattern from
 * getFormatString. The result takes the form "BIB-key text".
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_pl extends ListResourceBundle {

  /**
   * Returns the array of resources contained in the resource bundle.
   *  
   * @return The array of resources.
   */

  public Object [][] getContents() {
    // No copy is made; the same static array backs every instance of this bundle.
    return sMessageStrings;
  }

  /**
   * Every row must be a two-element array with the String key first. Texts that contain {0} are
   * meant for the overload taking args, while the others work with either overload.
   */
  private static final Object [][] sMessageStrings = {
    {"17100", "Nie podano ustawień konfiguracyjnych."},
    {"17101", "Nie znaleziono konfiguracyjnego pliku {0}."},
    {"17102", "Obiekt BISession nie został wypełniony wymaganymi wpisami."},
    {"17103", "Wystąpił wyjątek podczas odczytywania pliku konfiguracyjnego."},
    {"17104", "Nie podano nazwy klasy wtyczkowego programu obsługi identyfikacji."},
    {"17105", "Nie podano nazwy klasy wtyczkowego programu obsługi połączenia."},
    {"17106", "W ustawieniach konfiguracyjnych brakuje wymaganych wpisów; proszę podać 5 wpisów odpowiadających programom obsługi."},
    {"17107", "Niepoprawne ustawienia pliku konfiguracyjnego; powód: {0}."},
    {"17108", "Niepoprawne pierwsze pole w linii nr {0}."},
    {"17109", "Niepoprawne drugie pole w linii nr {0}."},
    {"17110", "Niepoprawne trzecie pole w linii nr {0}."},
    {"17111", "Niepoprawne czwarte pole w linii nr {0}."},
    {"17112", "Plik konfiguracyjny nie został zainicjalizowany."},
    {"17113", "Operacja nie może być kontynuowana; powód: {0} "},
    {"17114", "Nie podano nazwy klasy programu obsługi społeczności wtyczkowych użytkowników."},
    {"17115", "Społeczność wtyczkowych użytkowników może być podana wyłącznie dla sesji."},
    {"17116", "Nie znaleziono klasy {0} programu obsługi wtyczkowych użytkowników."},
    {"17148", "Niepoprawny strumień wejściowy."},
    {"17149", "Nieznany lub nieoczekiwany wyjątek SQL."},
    {"17150", "Wystąpił nieznany lub nieoczekiwany wyjątek Javy."},
    {"17200", "Nie znaleziono klasy {0} wtyczkowego programu obsługi identyfikacji."},
    {"17201", "Nie udało się zainicjalizować klasy {0}."},
    {"17202", "Niepowodzenie identyfikacji poziomu {0}."},
    {"17204", "BISession nie zawiera BISecurityConstants.BIUSER."},
    {"17250", "Nie znaleziono klasy {0} wtyczkowego programu obsługi połączenia."},
    {"17251", "Nie udało się zainicjalizować klasy {0} programu obsługi."},
    {"17252", "Niepowodzenie typu połączenia {0}."},
    {"17254", "Nie podano informacji o użytkowniku RDBMS."},
    {"17255", "Nie podano informacji o użytkowniku LDAP."},
    {"17300", "Nie znaleziono pliku DAD {0}."},
    {"17301", "Plik DAD nie został zainicjalizowany."},
    {"17302", "Nie podano nazwy pliku DAD."},
    {"17309", "Wystąpił nieznany lub nieoczekiwany wyjątek Javy."},
    {"17310", "Plik DAD zawiera więcej niż dwa pola na jeden wpis."},
    {"17311", "Niepoprawne ustawienia pliku DAD; powód: {0}"},
    {"17312", "Plik DAD zawiera mniej niż dwa pola na jeden wpis."},
    {"17313", "Plik DAD zawiera niepoprawne pola."},
    {"17314", "Nie udało się rozstrzygnąć pliku DAD z następującego powodu: {0}."},
    {"MIDDLE_TIER", "Warstwa pośrednia BI Beans"},
    {"OLAP_AUTH_DRIVER", "OLAP - program obsługi identyfikacji"},
    {"REPOS_AUTH_DRIVER", "Katalog BI Beans - program  obsługi identyfikacji"},
    {"OLAP_CONN_DRIVER", "OLAP - program obsługi połączenia"},
    {"REPOS_CONN_DRIVER", "Katalog BI Beans - program  obsługi połączenia"},
    {"FEWER_FIELDS", "Nie wszystkie pola są podane."},
    {"NULL_ARGS", "Argumenty mają wartość Null."},
  };

  /**
   * Returns a formatted error string based on the specified parameters.
   *  
   * @param s The key of the message in the bundle.
   * @param res The bundle to read the message from.
   * @return The formatted string.
   */

  public static String getResourceString(String s, ResourceBundle res) {
      // A null key causes a NullPointerException, and a key the bundle lacks causes a
      // MissingResourceException, both thrown before formatting.
      String arg2 = res.getString(s);
      // Example: key 17302 produces "BIB-17302 Nie podano nazwy pliku DAD.". A {0} inside the text
      // would be copied literally because arguments are not re-parsed.
      return MessageFormat.format(getFormatString(), getProductCode(), s, arg2);
  }

  public static String getResourceString(String s, Object[] args, ResourceBundle res) {
      // The message text is used as the pattern, so any apostrophe in it would be consumed as
      // MessageFormat quoting. Number args follow default-locale formatting, for instance 1200 as
      // 1,200 under an English locale.
      String arg2 = MessageFormat.format(res.getString(s), args);
      // Example: key 17202 with args {"2"} yields "BIB-17202 Niepowodzenie identyfikacji poziomu
      // 2.".
      return MessageFormat.format(getFormatString(), getProductCode(), s, arg2);
  }

  static String getProductCode() {
      // Constant product code that becomes argument {0} of the outer pattern.
      return "BIB";
  }

  static String getFormatString() {
      // Outer pattern: {0} is the product code, {1} the key and {2} the already-formatted message.
      return "{0}-{1} {2}";
  }

}
