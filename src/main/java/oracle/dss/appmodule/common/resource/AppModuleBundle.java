package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

/**
 * Base bundle for the resource class passed to BIJboException. ResourceBundle.getBundle finds
 * locale variants by suffix, such as AppModuleBundle_de, and falls back to this class for any key
 * a variant lacks.
 */
public class AppModuleBundle extends ListResourceBundle
{
  // Constants defining the resource keys for errors produced by this class
  public static final String EXC_NAME_CLASH          = "1000"; // Name is in use
  /**
   * Each locale class repeats these constants. Their values must stay equal to the keys in
   * sMessageStrings, or getString throws MissingResourceException.
   */
  public static final String EXC_CARRY_BY_PIGGY      = "1001"; // Piggyback error
  public static final String EXC_APPMODULE_CREATE    = "1002"; // App mod create err
  public static final String EXC_NO_APPMODULE_HOME   = "1003"; // Home creation error
  public static final String EXC_NO_CONFIG           = "1004"; // Config file not found
  public static final String EXC_XML_PARSE           = "1005"; // Config parse error
  public static final String EXC_MANAGERFACTORY_CREATE = "1006"; // Can't create managerfactory
  public static final String EXC_ERRHANDLER_CREATE     = "1007"; // Err handler failed
  public static final String EXC_APPMODULE_PROXY_CREATE = "1008"; // Clt proxy create err
  public static final String EXC_APPMODULE_DISCONNECT   = "1009"; // Disconnect call failed
  public static final String EXC_APPMODULE_CONNECT      = "1010"; // Connect call failed

  public java.lang.Object[][] getContents()
  {
    // Returns the shared static array, not a copy.
    return sMessageStrings;
  }

  /**
   * Placeholders are MessageFormat indices into the error parameters. Entry 1000 expects {type,
   * name}, so {"Cube", "Sales"} reads "Name Sales of object type Cube already exists".
   * Translations must keep the same indices.
   */
  private static final java.lang.Object[][] sMessageStrings =
  {
    // EXC_NAME_CLASH                  // Name is in use
    { "1000", "Name {1} of object type {0} already exists" },
    // EXC_CARRY_BY_PIGGY              // Piggyback carried exception
    { "1001", "Piggyback carrying exception of type {0} for reason: {1}." },
    // EXC_APPMODULE_CREATE               // App mod create err
    { "1002", "An error occurred while creating the ApplicationModule." },
    // EXC_NO_APPMODULE_HOME           // Home creation error
    { "1003", "The ApplicationModuleHome cannot be found or created." },
    // EXC_NO_CONFIG                   // Config file not found
    { "1004", "No configuration file specified or specified configuration file cannot be found." },
    // EXC_XML_PARSE                   // Config parse error
    { "1005", "An error occurred while parsing the configuration file." },
    // EXC_MANAGERFACTORY_CREATE       // Can't create managerfactory
    { "1006", "An error occurred while creating the ManagerFactory." },
    // EXC_ERRHANDLER_CREATE           // Err handler failed
    { "1007", "An error occurred while creating the ErrorHandler." },
    // EXC_APPMODULE_PROXY_CREATE      // Clt proxy create err
    { "1008", "An error occurred while creating the DSSApplicationModule client proxy." },
    // EXC_APPMODULE_DISCONNECT        // Disconnect call failed
    { "1009", "An error occurred while disconnecting the session." },
    // EXC_APPMODULE_CONNECT           // Connect call failed
    { "1010", "An error occurred while connecting the session." },

  };
}
