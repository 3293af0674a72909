/*
 * Serves the zh_CN-locale texts for the eleven error keys through ListResourceBundle.
 * ResourceBundle matches this class for a locale with language zh and country CN; a request for zh
 * alone does not select it.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_zh_CN extends ListResourceBundle
{

  /**
   * EXC_NAME_CLASH, at 1000, is the first of eleven consecutive keys ending at 1010; each sibling
   * locale class repeats them with equal values.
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
   * Returns the static table unchanged; ListResourceBundle keeps the lookup it builds from it.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Both rows with arguments here keep the slots in the order {0} then {1}, unlike some sibling
   * texts, and all non-ASCII characters in the table are Unicode escapes that the compiler
   * resolves.
   */
  private static final Object[][] sMessageStrings =
  {
    { EXC_NAME_CLASH, "\u5BF9\u8C61\u7C7B\u578B\u4E3A {0} \u7684\u540D\u79F0 {1} \u5DF2\u5B58\u5728" },
    { EXC_CARRY_BY_PIGGY, "\u51FA\u73B0\u7C7B\u578B {0} \u7684\u975E\u6CD5\u643A\u5E26\u5F02\u5E38\u9519\u8BEF, \u539F\u56E0: {1}\u3002" },
    { EXC_APPMODULE_CREATE, "\u521B\u5EFA ApplicationModule \u65F6\u51FA\u73B0\u9519\u8BEF\u3002" },
    { EXC_NO_APPMODULE_HOME, "\u627E\u4E0D\u5230\u6216\u65E0\u6CD5\u521B\u5EFA ApplicationModuleHome\u3002" },
    { EXC_NO_CONFIG, "\u672A\u6307\u5B9A\u914D\u7F6E\u6587\u4EF6\u6216\u627E\u4E0D\u5230\u6307\u5B9A\u7684\u914D\u7F6E\u6587\u4EF6\u3002" },
    { EXC_XML_PARSE, "\u5BF9\u914D\u7F6E\u6587\u4EF6\u8FDB\u884C\u8BED\u6CD5\u5206\u6790\u65F6\u51FA\u73B0\u9519\u8BEF\u3002" },
    { EXC_MANAGERFACTORY_CREATE, "\u521B\u5EFA ManagerFactory \u65F6\u51FA\u73B0\u9519\u8BEF\u3002" },
    { EXC_ERRHANDLER_CREATE, "\u521B\u5EFA ErrorHandler \u65F6\u51FA\u73B0\u9519\u8BEF\u3002" },
    { EXC_APPMODULE_PROXY_CREATE, "\u521B\u5EFA DSSApplicationModule \u5BA2\u6237\u673A\u4EE3\u7406\u65F6\u51FA\u73B0\u9519\u8BEF\u3002" },
    { EXC_APPMODULE_DISCONNECT, "\u65AD\u5F00\u4E0E\u4F1A\u8BDD\u7684\u8FDE\u63A5\u65F6\u51FA\u73B0\u9519\u8BEF\u3002" },
    { EXC_APPMODULE_CONNECT, "\u8FDE\u63A5\u4F1A\u8BDD\u65F6\u51FA\u73B0\u9519\u8BEF\u3002" }
  };

}
