/*
 * Holds the ru-locale texts for the same eleven error keys as the other AppModuleBundle locale
 * classes. ResourceBundle picks this class when the requested locale's language is ru, and looks
 * for a key missing here in the parent bundle chain instead. The Cyrillic text is written as
 * Unicode escapes, which the Java compiler turns into characters before parsing, so the source
 * stays plain ASCII.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_ru extends ListResourceBundle
{

  /**
   * Each key is a decimal string: EXC_NAME_CLASH is 1000, and the rest count up by one to
   * EXC_APPMODULE_CONNECT at 1010, matching every sibling locale class so that lookups line up.
   */
  public static final String EXC_NAME_CLASH = "1000";
  /**
   * EXC_CARRY_BY_PIGGY is one of the two keys whose text takes arguments in slots {0} and {1}; the
   * other nine texts have no slots.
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
  public static final String EXC_APPMODULE_CONNECT = "1010";

  /**
   * ListResourceBundle calls this to build its key map; a null key or value in the table would
   * make that load throw NullPointerException.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Each row pairs a key constant with its text, and row order has no effect on lookup, which goes
   * by key.
   */
  private static final Object[][] sMessageStrings =
  {
    { EXC_NAME_CLASH, "\u0418\u043c\u044f {1} \u0442\u0438\u043f\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u0430 {0} \u0443\u0436\u0435 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u0435\u0442" },
    { EXC_CARRY_BY_PIGGY, "\u0412\u0441\u0442\u0440\u0435\u0447\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u043d\u043e\u0441 \u0438\u0441\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0442\u0438\u043f\u0430 {0} \u043f\u043e \u043f\u0440\u0438\u0447\u0438\u043d\u0435: {1}." },
    { EXC_APPMODULE_CREATE, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u0438 ApplicationModule." },
    { EXC_NO_APPMODULE_HOME, "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043d\u0430\u0439\u0442\u0438 \u0438\u043b\u0438 \u0441\u043e\u0437\u0434\u0430\u0442\u044c ApplicationModuleHome." },
    { EXC_NO_CONFIG, "\u0424\u0430\u0439\u043b \u043a\u043e\u043d\u0444\u0438\u0433\u0443\u0440\u0430\u0446\u0438\u0438 \u043d\u0435 \u0437\u0430\u0434\u0430\u043d \u0438\u043b\u0438 \u043d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043d\u0430\u0439\u0442\u0438 \u0437\u0430\u0434\u0430\u043d\u043d\u044b\u0439 \u0444\u0430\u0439\u043b \u043a\u043e\u043d\u0444\u0438\u0433\u0443\u0440\u0430\u0446\u0438\u0438." },
    { EXC_XML_PARSE, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u0438\u043d\u0442\u0430\u043a\u0441\u0438\u0447\u0435\u0441\u043a\u043e\u043c \u0440\u0430\u0437\u0431\u043e\u0440\u0435 \u0444\u0430\u0439\u043b\u0430 \u043a\u043e\u043d\u0444\u0438\u0433\u0443\u0440\u0430\u0446\u0438\u0438." },
    { EXC_MANAGERFACTORY_CREATE, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u0438 ManagerFactory." },
    { EXC_ERRHANDLER_CREATE, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u0438 ErrorHandler." },
    { EXC_APPMODULE_PROXY_CREATE, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u0438 \u043f\u0440\u043e\u043a\u0441\u0438 \u043a\u043b\u0438\u0435\u043d\u0442\u0430 DSSApplicationModule." },
    { EXC_APPMODULE_DISCONNECT, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u0442\u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0438 \u0441\u0435\u0430\u043d\u0441\u0430." },
    { EXC_APPMODULE_CONNECT, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0438 \u0441\u0435\u0430\u043d\u0441\u0430." }
  };

}
