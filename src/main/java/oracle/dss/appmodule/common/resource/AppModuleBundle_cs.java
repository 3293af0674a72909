package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

/**
 * Czech variant for the "cs" locale. getBundle uses it before the base bundle and falls back to
 * AppModuleBundle for any key missing here.
 */
public class AppModuleBundle_cs extends ListResourceBundle
{
  // Constants defining the resource keys for errors produced by this class
  public static final String EXC_NAME_CLASH          = "1000"; // Name is in use
  /**
   * Copies of the base constants, and each value must equal a key in sMessageStrings below.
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
   * In 1000, {1} is the name and {0} the object type, as in the base text. Word order can change
   * as long as each index keeps its meaning.
   */
  private static final java.lang.Object[][] sMessageStrings =
  {
    // EXC_NAME_CLASH                  // Name is in use
    { "1000", "Název {1} typu objektu {0} již existuje" },
    // EXC_CARRY_BY_PIGGY              // Piggyback carried exception
    { "1001", "Výjimka typu {0} nesoucí piggyback z důvodu: {1}." },
    // EXC_APPMODULE_CREATE               // App mod create err
    { "1002", "Při vytváření ApplicationModule se vyskytla chyba." },
    // EXC_NO_APPMODULE_HOME           // Home creation error
    { "1003", "ApplicationModuleHome nelze nalézt nebo vytvořit." },
    // EXC_NO_CONFIG                   // Config file not found
    { "1004", "Nebyl specifikován žádný konfigurační soubor nebo specifikovaný konfigurační soubor nelze nalézt." },
    // EXC_XML_PARSE                   // Config parse error
    { "1005", "Při syntaktické analýze konfiguračního souboru se vyskytla chyba." },
    // EXC_MANAGERFACTORY_CREATE       // Can't create managerfactory
    { "1006", "Při vytváření ManagerFactory se vyskytla chyba." },
    // EXC_ERRHANDLER_CREATE           // Err handler failed
    { "1007", "Při vytváření ErrorHandler se vyskytla chyba." },
    // EXC_APPMODULE_PROXY_CREATE      // Clt proxy create err
    { "1008", "Při vytváření proxy klienta DSSApplicationModule se vyskytla chyba." },
    // EXC_APPMODULE_DISCONNECT        // Disconnect call failed
    { "1009", "Při odpojování relace se vyskytla chyba." },
    // EXC_APPMODULE_CONNECT           // Connect call failed
    { "1010", "Při připojování relace se vyskytla chyba." },

  };
}
