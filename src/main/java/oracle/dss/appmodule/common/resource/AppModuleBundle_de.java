package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

/**
 * German variant for the "de" locale. Keys must match AppModuleBundle so that lookups by the
 * shared constants resolve.
 */
public class AppModuleBundle_de extends ListResourceBundle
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
   * In 1001, {0} is still the exception type and {1} the reason, as in the base bundle.
   * MessageFormat fills them by index.
   */
  private static final java.lang.Object[][] sMessageStrings =
  {
    // EXC_NAME_CLASH                  // Name is in use
    { "1000", "Der Name {1} des Objekttyps {0} ist bereits vorhanden" },
    // EXC_CARRY_BY_PIGGY              // Piggyback carried exception
    { "1001", "Huckepack-Prinzip mit Exception vom Typ {0}. Grund: {1}." },
    // EXC_APPMODULE_CREATE               // App mod create err
    { "1002", "Fehler beim Erstellen von ApplicationModule." },
    // EXC_NO_APPMODULE_HOME           // Home creation error
    { "1003", "Ermitteln oder Erstellen von ApplicationModuleHome nicht möglich." },
    // EXC_NO_CONFIG                   // Config file not found
    { "1004", "Keine Konfigurationsdatei angegeben, oder die angegebene Konfigurationsdatei wurde nicht gefunden." },
    // EXC_XML_PARSE                   // Config parse error
    { "1005", "Fehler beim Parsen der Konfigurationsdatei." },
    // EXC_MANAGERFACTORY_CREATE       // Can't create managerfactory
    { "1006", "Fehler beim Erstellen von ManagerFactory." },
    // EXC_ERRHANDLER_CREATE           // Err handler failed
    { "1007", "Fehler beim Erstellen von ErrorHandler." },
    // EXC_APPMODULE_PROXY_CREATE      // Clt proxy create err
    { "1008", "Fehler beim Erstellen von DSSApplicationModule-Client-Proxy." },
    // EXC_APPMODULE_DISCONNECT        // Disconnect call failed
    { "1009", "Fehler beim Beenden der Session." },
    // EXC_APPMODULE_CONNECT           // Connect call failed
    { "1010", "Fehler beim Herstellen einer Verbindung zur Session." },

  };
}
