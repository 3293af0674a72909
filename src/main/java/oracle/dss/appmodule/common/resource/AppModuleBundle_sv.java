/*
 * Supplies sv-locale texts for the eleven AppModuleBundle error keys as a ListResourceBundle; a
 * lookup by key string through ResourceBundle returns the matching row's text.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_sv extends ListResourceBundle
{

  /**
   * The constants only name the keys, and the bundle stores their string values, so the names may
   * differ between classes but the values 1000 to 1010 may not.
   */
  public static final String EXC_NAME_CLASH = "1000";
  public static final String EXC_CARRY_BY_PIGGY = "1001";
  public static final String EXC_APPMODULE_CREATE = "1002";
  public static final String EXC_NO_APPMODULE_HOME = "1003";
  public static final String EXC_NO_CONFIG = "1004";
  public static final String EXC_XML_PARSE = "1005";
  public static final String EXC_MANAGERFACTORY_CREATE = "1006";
  public static final String EXC_ERRHANDLER_CREATE = "1007";
  public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
  public static final String EXC_APPMODULE_DISCONNECT = "1009";
  public static final String EXC_APPMODULE_CONNECT = "1010";

  /**
   * Lookups do not call this directly; ListResourceBundle reads the array to fill its own key map.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * The Unicode escapes here mix upper- and lower-case hex digits; the compiler accepts both, so
   * the resulting characters are the same.
   */
  private static final Object[][] sMessageStrings =
  {
    { EXC_NAME_CLASH, "Namnet {1} f\u00F6r objekttypen {0} finns redan" },
    { EXC_CARRY_BY_PIGGY, "Undantag av typen {0} via \"piggyback\". Orsak: {1}." },
    { EXC_APPMODULE_CREATE, "Ett fel uppstod n\u00E4r ApplicationModule skulle skapas." },
    { EXC_NO_APPMODULE_HOME, "ApplicationModuleHome g\u00e5r inte att hitta eller skapa." },
    { EXC_NO_CONFIG, "Ingen konfigurationsfil har angetts eller den angivna konfigurationsfilen g\u00e5r inte att hitta." },
    { EXC_XML_PARSE, "Ett fel uppstod vid tolkningen av konfigurationsfilen." },
    { EXC_MANAGERFACTORY_CREATE, "Ett fel uppstod n\u00e4r ManagerFactory skulle skapas." },
    { EXC_ERRHANDLER_CREATE, "Ett fel uppstod n\u00e4r ErrorHandler skulle skapas." },
    { EXC_APPMODULE_PROXY_CREATE, "Ett fel uppstod n\u00e4r klientproxyn f\u00f6r DSSApplicationModule skulle skapas." },
    { EXC_APPMODULE_DISCONNECT, "Ett fel uppstod n\u00e4r sessionen skulle kopplas ned." },
    { EXC_APPMODULE_CONNECT, "Ett fel uppstod n\u00e4r sessionen skulle anslutas." }
  };

}
