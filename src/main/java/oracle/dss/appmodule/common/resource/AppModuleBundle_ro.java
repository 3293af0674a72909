/*
 * Supplies the ro-locale message texts for eleven error keys as a ListResourceBundle, so that
 * ResourceBundle.getBundle with this package's AppModuleBundle base name and a matching locale
 * loads this class and answers getString lookups from its table.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_ro extends ListResourceBundle
{

  /**
   * Keys are the strings 1000 through 1010, not the constant names, so a caller passing any
   * sibling class's constant finds the same row; each value must therefore stay equal to its
   * counterpart in the other locale classes.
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
   * Returns the shared static table itself; ListResourceBundle reads it into its own lookup map on
   * first access.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  private static final Object[][] sMessageStrings =
  {
    { EXC_NAME_CLASH, "Numele {1} pentru tipul de obiect {0} exist\u0103 deja" },
    { EXC_CARRY_BY_PIGGY, "A survenit o excep\u0163ie de tip {0}; motiv: {1}." },
    { EXC_APPMODULE_CREATE, "A survenit o eroare la crearea obiectului ApplicationModule." },
    { EXC_NO_APPMODULE_HOME, "ApplicationModuleHome nu a fost g\u0103sit sau nu a fost creat." },
    { EXC_NO_CONFIG, "Nu a fost specificat nici un fi\u015fier de configurare sau fi\u015fierul de configurare specificat nu a fost g\u0103sit." },
    { EXC_XML_PARSE, "A survenit o eroare la analizarea fi\u015fierului de configurare." },
    { EXC_MANAGERFACTORY_CREATE, "A survenit o eroare la crearea obiectului ManagerFactory." },
    { EXC_ERRHANDLER_CREATE, "A survenit o eroare la crearea rutinei de tratare a erorilor." },
    { EXC_APPMODULE_PROXY_CREATE, "A survenit o eroare la crearea proxy-ului pentru clientul DSSApplicationModule." },
    { EXC_APPMODULE_DISCONNECT, "A survenit o eroare la deconectarea sesiunii." },
    { EXC_APPMODULE_CONNECT, "A survenit o eroare la conectarea sesiunii." }
  };

}
