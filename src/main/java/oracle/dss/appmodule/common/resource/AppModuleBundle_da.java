package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

/**
 * Danish variant for the "da" locale. Keys must match AppModuleBundle, which supplies any entry
 * missing here.
 */
public class AppModuleBundle_da extends ListResourceBundle
{
  // Constants defining the resource keys for errors produced by this class
  public static final String EXC_NAME_CLASH          = "1000"; // Name is in use
  /**
   * Copies of the base constants, and each value must stay equal to a key in sMessageStrings.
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
    return sMessageStrings;
  }

  /**
   * In 1008 the apostrophe is literal only when no parameters are passed. With parameters,
   * MessageFormat treats a lone single quote as the start of quoted text and drops it.
   */
  private static final java.lang.Object[][] sMessageStrings =
  {
    // EXC_NAME_CLASH                  // Name is in use
    { "1000", "Navn {1} for objekttype {0} findes allerede" },
    // EXC_CARRY_BY_PIGGY              // Piggyback carried exception
    { "1001", "Piggyback bærer undtagelse af type {0} på grund af: {1}." },
    // EXC_APPMODULE_CREATE               // App mod create err
    { "1002", "Der opstod en fejl under oprettelse af ApplicationModule." },
    // EXC_NO_APPMODULE_HOME           // Home creation error
    { "1003", "ApplicationModuleHome kan ikke findes eller oprettes." },
    // EXC_NO_CONFIG                   // Config file not found
    { "1004", "Ingen konfigurationsfil er angivet, eller angivet konfigurationsfil kan ikke findes." },
    // EXC_XML_PARSE                   // Config parse error
    { "1005", "Der opstod en fejl under analyse af konfigurationsfilen." },
    // EXC_MANAGERFACTORY_CREATE       // Can't create managerfactory
    { "1006", "Der opstod en fejl under oprettelse af ManagerFactory." },
    // EXC_ERRHANDLER_CREATE           // Err handler failed
    { "1007", "Der opstod en fejl under oprettelse af ErrorHandler." },
    // EXC_APPMODULE_PROXY_CREATE      // Clt proxy create err
    { "1008", "Der opstod en fejl under oprettelse af DSSApplicationModule-klient-proxy'en." },
    // EXC_APPMODULE_DISCONNECT        // Disconnect call failed
    { "1009", "Der opstod en fejl under afbrydelse af sessionsforbindelsen." },
    // EXC_APPMODULE_CONNECT           // Connect call failed
    { "1010", "Der opstod en fejl under oprettelse af sessionsforbindelsen." },

  };
}
