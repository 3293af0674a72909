/*
 * Gives the th-locale texts for the eleven error keys shared by every AppModuleBundle class,
 * served through ListResourceBundle. ResourceBundle.getBundle loads the class named by the base
 * name plus the locale suffix, calls getContents, and answers getString by key. Every non-ASCII
 * character in the table is a Unicode escape that the compiler resolves before parsing, so lookups
 * return the decoded characters, not the escape text.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_th extends ListResourceBundle
{

  /**
   * Keys are strings, not numbers: getString takes a String and matches it exactly, so callers
   * should pass these constants rather than build the key text themselves.
   */
  public static final String EXC_NAME_CLASH = "1000";
  /**
   * Its text carries two arguments, {0} and {1}, in every translation; keeping both slots in this
   * text lets a caller fill it the same way for every locale.
   */
  public static final String EXC_CARRY_BY_PIGGY = "1001";
  public static final String EXC_APPMODULE_CREATE = "1002";
  public static final String EXC_NO_APPMODULE_HOME = "1003";
  public static final String EXC_NO_CONFIG = "1004";
  public static final String EXC_XML_PARSE = "1005";
  public static final String EXC_MANAGERFACTORY_CREATE = "1006";
  public static final String EXC_ERRHANDLER_CREATE = "1007";
  public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
  public static final String EXC_APPMODULE_DISCONNECT = "1009";
  /**
   * This is the highest key. A new message needs a new constant and row here and in each sibling
   * class; otherwise a lookup for this locale falls back along the parent chain and throws
   * MissingResourceException if no bundle has the key.
   */
  public static final String EXC_APPMODULE_CONNECT = "1010";

  /**
   * The array returned is the class's own static field, shared by every instance.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  private static final Object[][] sMessageStrings =
  {
    { EXC_NAME_CLASH, "\u0E21\u0E35\u0E0A\u0E37\u0E48\u0E2D {1} \u0E02\u0E2D\u0E07\u0E1B\u0E23\u0E30\u0E40\u0E20\u0E17\u0E2D\u0E2D\u0E1A\u0E40\u0E08\u0E01\u0E15\u0E4C {0} \u0E41\u0E25\u0E49\u0E27" },
    { EXC_CARRY_BY_PIGGY, "Piggyback \u0E21\u0E35\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E1B\u0E23\u0E30\u0E40\u0E20\u0E17 {0} \u0E40\u0E19\u0E37\u0E48\u0E2D\u0E07\u0E08\u0E32\u0E01: {1}" },
    { EXC_APPMODULE_CREATE, "\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E2A\u0E23\u0E49\u0E32\u0E07 ApplicationModule" },
    { EXC_NO_APPMODULE_HOME, "\u0E44\u0E21\u0E48\u0E1E\u0E1A\u0E2B\u0E23\u0E37\u0E2D\u0E44\u0E21\u0E48\u0E2A\u0E32\u0E21\u0E32\u0E23\u0E16\u0E2A\u0E23\u0E49\u0E32\u0E07 ApplicationModuleHome \u0E44\u0E14\u0E49" },
    { EXC_NO_CONFIG, "\u0E44\u0E21\u0E48\u0E1E\u0E1A\u0E44\u0E1F\u0E25\u0E4C\u0E04\u0E2D\u0E19\u0E1F\u0E34\u0E40\u0E01\u0E2D\u0E40\u0E23\u0E0A\u0E31\u0E19 \u0E2B\u0E23\u0E37\u0E2D\u0E44\u0E21\u0E48\u0E44\u0E14\u0E49\u0E23\u0E30\u0E1A\u0E38\u0E44\u0E27\u0E49" },
    { EXC_XML_PARSE, "\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E1E\u0E32\u0E23\u0E4C\u0E0B\u0E44\u0E1F\u0E25\u0E4C\u0E04\u0E2D\u0E19\u0E1F\u0E34\u0E40\u0E01\u0E2D\u0E40\u0E23\u0E0A\u0E31\u0E19" },
    { EXC_MANAGERFACTORY_CREATE, "\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E2A\u0E23\u0E49\u0E32\u0E07 ManagerFactory" },
    { EXC_ERRHANDLER_CREATE, "\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E2A\u0E23\u0E49\u0E32\u0E07 ErrorHandler" },
    { EXC_APPMODULE_PROXY_CREATE, "\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E2A\u0E23\u0E49\u0E32\u0E07\u0E1E\u0E23\u0E47\u0E2D\u0E01\u0E0B\u0E35\u0E48\u0E02\u0E2D\u0E07\u0E44\u0E04\u0E25\u0E40\u0E2D\u0E19\u0E15\u0E4C DSSApplicationModule" },
    { EXC_APPMODULE_DISCONNECT, "\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E15\u0E31\u0E14\u0E01\u0E32\u0E23\u0E40\u0E0A\u0E37\u0E48\u0E2D\u0E21\u0E15\u0E48\u0E2D\u0E02\u0E2D\u0E07\u0E40\u0E0B\u0E2A\u0E0A\u0E31\u0E19" },
    { EXC_APPMODULE_CONNECT, "\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E40\u0E0A\u0E37\u0E48\u0E2D\u0E21\u0E15\u0E48\u0E2D\u0E40\u0E0B\u0E2A\u0E0A\u0E31\u0E19" }
  };

}
