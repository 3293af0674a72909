/*
 * Maps the eleven error keys to sk-locale message texts through ListResourceBundle, so
 * ResourceBundle lookups for a matching locale return these strings by key.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_sk extends ListResourceBundle
{

  /**
   * Keys start at 1000 for EXC_NAME_CLASH; renumbering one of them here alone would leave its text
   * unreachable through the sibling classes' constants.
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
   * Hands back the same static array on each call, not a copy.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Quotation marks inside a text are escaped with backslashes so that they stay part of the
   * literal. The name-clash row places {1} before {0}, so the caller's argument order stays fixed
   * while the sentence order differs.
   */
  private static final Object[][] sMessageStrings =
  {
    { EXC_NAME_CLASH, "N\u00E1zov {1} typu objektu {0} u\u017E existuje" },
    { EXC_CARRY_BY_PIGGY, "V\u00FDnimka typu \"piggyback carrying exception\" typu {0} z d\u00F4vodu: {1}." },
    { EXC_APPMODULE_CREATE, "Po\u010das vytv\u00E1rania ApplicationModule sa vyskytla chyba." },
    { EXC_NO_APPMODULE_HOME, "ApplicationModuleHome nemo\u017Eno n\u00E1js\u0165 alebo vytvori\u0165." },
    { EXC_NO_CONFIG, "Nebol zadan\u00FD \u017Eiadny konfigura\u010Dn\u00FD s\u00FAbor, alebo zadan\u00FD konfigura\u010Dn\u00FD s\u00FAbor nemo\u017Eno n\u00E1js\u0165." },
    { EXC_XML_PARSE, "Chyba po\u010das syntaktickej anal\u00FDzy konfigura\u010Dn\u00E9ho s\u00FAboru." },
    { EXC_MANAGERFACTORY_CREATE, "Po\u010das vytv\u00E1rania ManagerFactory sa vyskytla chyba." },
    { EXC_ERRHANDLER_CREATE, "Po\u010das vytv\u00E1rania ErrorHandler sa vyskytla chyba." },
    { EXC_APPMODULE_PROXY_CREATE, "Po\u010das vytv\u00E1rania proxy klienta DSSApplicationModule sa vyskytla chyba." },
    { EXC_APPMODULE_DISCONNECT, "Po\u010das odp\u00E1jania rel\u00E1cie sa vyskytla chyba." },
    { EXC_APPMODULE_CONNECT, "Po\u010das prip\u00E1jania rel\u00E1cie sa vyskytla chyba." }
  };

}
