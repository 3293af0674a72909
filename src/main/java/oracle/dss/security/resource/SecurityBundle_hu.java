/*
 * Hungarian texts for the same message keys as the French and Italian bundles, exposed to
 * ListResourceBundle through getContents. Callers obtain a bundle and hand it, with a key and
 * optional arguments, to getResourceString. That method looks the text up in whichever bundle it
 * was given, so these rows are used only when this bundle is the one passed. The result is the
 * product code and key, then the message, joined by the pattern from getFormatString.
 * getProductCode and getFormatString are package-private, so other classes in this package can
 * reuse the same prefix.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _hu suffix is how ResourceBundle.getBundle matches this class to Hungarian locales. Keys
 * absent here are looked up in the parent bundles, if any.
 */
public class SecurityBundle_hu extends ListResourceBundle {

  /**
   * Hands back the shared static array directly; the rows are read-only data that every instance
   * shares.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Placeholders are written as {0} inside sentences such as "A(z) {0} ...", so the argument lands
   * mid-sentence. A text passed through MessageFormat as a pattern would need doubled apostrophes,
   * and none of these Hungarian texts contain any.
   */
  private static final Object[][] sMessageStrings = {
  	//	General
    //
  	{"17100", "Nincsenek megadva a konfigur\u00e1ci\u00f3s be\u00e1ll\u00edt\u00e1sok."},
  	{"17101", "A(z) {0} konfigur\u00e1ci\u00f3s f\u00e1jl nem tal\u00e1lhat\u00f3."},
  	{"17102", "A BISession objektum nem lett felt\u00f6ltve a sz\u00fcks\u00e9ges bejegyz\u00e9sekkel."},
  	{"17103", "Kiv\u00e9tel t\u00f6rt\u00e9nt a konfigur\u00e1ci\u00f3s f\u00e1jl olvas\u00e1sa k\u00f6zben."},
  	{"17104", "Nincs megadva a csatlakoztathat\u00f3 hiteles\u00edt\u00e9si illeszt\u0151program-oszt\u00e1ly neve."},
  	{"17105", "Nincs megadva a csatlakoztathat\u00f3 kapcsolatilleszt\u0151program-oszt\u00e1ly neve."},
  	{"17106", "A konfigur\u00e1ci\u00f3s be\u00e1ll\u00edt\u00e1sok k\u00f6z\u00fcl k\u00f6telez\u0151 bejegyz\u00e9sek hi\u00e1nyoznak; adjon meg a "
		+ "meghajt\u00f3knak megfelel\u0151 5 bejegyz\u00e9st."},
	{"17107", "\u00c9rv\u00e9nytelen konfigur\u00e1ci\u00f3sf\u00e1jl-be\u00e1ll\u00edt\u00e1sok a k\u00f6vetkez\u0151k miatt: {0}."},
	{"17108", "\u00c9rv\u00e9nytelen els\u0151 mez\u0151 a(z) {0} sz\u00e1m\u00fa sorban."},
	{"17109", "\u00c9rv\u00e9nytelen m\u00e1sodik mez\u0151 a(z) {0} sz\u00e1m\u00fa sorn\u00e1l."},
	{"17110", "\u00c9rv\u00e9nytelen harmadik mez\u0151 a(z) {0} sz\u00e1m\u00fa sorn\u00e1l."},
	{"17111", "\u00c9rv\u00e9nytelen negyedik mez\u0151 a(z) {0} sz\u00e1m\u00fa sorn\u00e1l."},
	{"17112", "A konfigur\u00e1ci\u00f3s f\u00e1jl nincs inicializ\u00e1lva."},
	{"17113", "A m\u0171velet nem folytathat\u00f3 a k\u00f6vetkez\u0151k miatt: {0}."},
	{"17114", "A csatlakoztathat\u00f3 felhaszn\u00e1l\u00f3csoport-illeszt\u0151program oszt\u00e1lyneve nincs megadva."},
	{"17115", "Csatlakoztathat\u00f3 felhaszn\u00e1l\u00f3csoport csak felhaszn\u00e1l\u00f3i bejelentkez\u00e9shez adhat\u00f3 meg."},
	{"17116", "A(z) {0} oszt\u00e1ly\u00fa, csatlakoztathat\u00f3 felhaszn\u00e1l\u00f3ik\u00f6z\u00f6ss\u00e9g-illeszt\u0151program nem tal\u00e1lhat\u00f3."},
  	{"17148", "\u00c9rv\u00e9nytelen bemen\u0151 adatfolyam"},
    {"17149", "Ismeretlen vagy v\u00e1ratlan SQLException-kiv\u00e9tel"},
    {"17150", "Ismeretlen vagy v\u00e1ratlan Java-kiv\u00e9tel"},

    // Authentication
    //
  	{"17200" , "A csatlakoztathat\u00f3 {0} hiteles\u00edt\u00e9si illeszt\u0151program-oszt\u00e1ly nem tal\u00e1lhat\u00f3."},
    {"17201" , "A {0} oszt\u00e1lyb\u00f3l nem siker\u00fclt p\u00e9ld\u00e1nyt l\u00e9trehozni."},
  	{"17202" , "Sikertelen {0} szint\u0171 hiteles\u00edt\u00e9s."},
  	{"17204" , "A BISession nem tartalmazza a k\u00f6vetkez\u0151t: BISecurityConstants.BIUSER."},

	// Connection
    //
  	{"17250" , "A {0} csatlakoztathat\u00f3 kapcsolatilleszt\u0151program-oszt\u00e1ly nem tal\u00e1lhat\u00f3."},
    {"17251" , "A(z) {0} illeszt\u0151program-oszt\u00e1lyb\u00f3l nem siker\u00fclt p\u00e9ld\u00e1nyt l\u00e9trehozni."},
	{"17252" , "Sikertelen {0} t\u00edpus\u00fa kapcsolat"},
	{"17254" , "RDBMS-felhaszn\u00e1l\u00f3 adatai nincsenek megadva."},
	{"17255" , "Light-weight felhaszn\u00e1l\u00f3i adatok nincsenek megadva."},

    // DAD
    {"17300" , "A(z) {0} DAD-f\u00e1jl nem tal\u00e1lhat\u00f3."},
    {"17301" , "A DAD-f\u00e1jl nincs inicializ\u00e1lva."},
    {"17302" , "A DAD-f\u00e1jl neve nincs megadva."},
    {"17309" , "Ismeretlen vagy v\u00e1ratlan Java-kiv\u00e9tel t\u00f6rt\u00e9nt."},
    {"17310" , "A DAD-f\u00e1jl bejegyz\u00e9senk\u00e9nt kett\u0151n\u00e9l t\u00f6bb mez\u0151t tartalmaz."},
    {"17311" , "\u00c9rv\u00e9nytelenek a DAD-f\u00e1jl be\u00e1ll\u00edt\u00e1sai a k\u00f6vetkez\u0151k miatt: {0}"},
    {"17312" , "A DAD-f\u00e1jl bejegyz\u00e9senk\u00e9nt kett\u0151n\u00e9l kevesebb mez\u0151t tartalmaz."},
    {"17313" , "A DAD-f\u00e1jl \u00e9rv\u00e9nytelen mez\u0151ket tartalmaz."},
	{"17314" , "A DAD-f\u00e1jl kitiszt\u00edt\u00e1sa a k\u00f6vetkez\u0151 ok miatt nem siker\u00fclt: {0}."},

	{"MIDDLE_TIER", "A BI Beans k\u00f6z\u00e9ps\u0151 r\u00e9tege"},
	{"OLAP_AUTH_DRIVER", "OLAP hiteles\u00edt\u00e9si illeszt\u0151program"},
	{"REPOS_AUTH_DRIVER", "BI Beans katal\u00f3gus hiteles\u00edt\u00e9si illeszt\u0151program"},
	{"OLAP_CONN_DRIVER", "OLAP kapcsolati illeszt\u0151program"},
	{"REPOS_CONN_DRIVER", "BI Beans katal\u00f3gus kapcsolati illeszt\u0151program"},
	{"FEWER_FIELDS", "Nincs megadva az \u00f6sszes mez\u0151."},
	{"NULL_ARGS", "Az argumentumok \u00e9rt\u00e9ke null."}

  };

  /**
   * Inserting the text as an argument, instead of parsing it as a pattern, leaves any {0} in it
   * unfilled. Key "17301" becomes "BIB-17301 A DAD-fájl nincs inicializálva."
   */
  public static String getResourceString(String key, ResourceBundle bundle) {
	return MessageFormat.format(getFormatString(), new Object[]{getProductCode(), key, bundle.getString(key)});
  }
  public static String getResourceString(String key, Object[] arguments, ResourceBundle bundle) {
	// Fills the placeholders: key 17300 with {"a.dad"} gives "A(z) a.dad DAD-fájl nem található."
	// An Integer argument goes through the default locale's number format, so a line number of
	// 1234 can appear as 1,234.
	String message = MessageFormat.format(bundle.getString(key), arguments);
    // Passing the filled message as an argument keeps the outer format from reinterpreting any
    // braces or quotes that the arguments brought in.
    return MessageFormat.format(getFormatString(), new Object[]{getProductCode(), key, message});
  }
  /**
   * Code placed before the dash, as in "BIB-17200".
   */
  static String getProductCode()
  {
	return "BIB";
  }
  static String getFormatString()
  {
	return "{0}-{1} {2}";
  }
}
