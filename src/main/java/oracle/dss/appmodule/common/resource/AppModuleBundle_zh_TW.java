/*
 * Supplies the zh_TW message table for application-module errors as a ListResourceBundle. Each
 * public constant is a numeric-string key, and sMessageStrings pairs each key with a
 * Unicode-escaped message. ResourceBundle.getBundle picks this class for that locale by its _zh_TW
 * name suffix and reads the pairs through getContents. Callers look messages up through the key
 * constants instead of literal codes.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_zh_TW extends ListResourceBundle
{
  /**
   * Keys run without gaps from "1000" to "1010". Each has exactly one row in sMessageStrings, and
   * this bundle serves no text for a key that has no row.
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
   * Returns the static array itself rather than a copy, so every instance of the bundle shares one
   * table.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Each row is {key, pattern}. The constants are compile-time values, so using them here works
   * even though the array is declared after them. {0} and {1} mark argument slots that the
   * caller's formatting fills.
   */
  private static final Object[][] sMessageStrings = {
    { EXC_NAME_CLASH,              "\u540D\u7A31\u70BA {1} \u7684\u7269\u4EF6\u985E\u578B {0} \u5DF2\u7D93\u5B58\u5728" }, 
    { EXC_CARRY_BY_PIGGY,          "Piggyback \u6709\u985E\u578B\u70BA {0} \u7684\u7570\u5E38\u72C0\u6CC1\uFF0C\u539F\u56E0\uFF1A{1}\u3002" },
    { EXC_APPMODULE_CREATE,        "\u5EFA\u7ACB ApplicationModule \u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { EXC_NO_APPMODULE_HOME,       "\u627E\u4E0D\u5230\u6216\u7121\u6CD5\u5EFA\u7ACB ApplicationModuleHome\u3002" },
    { EXC_NO_CONFIG,               "\u672A\u6307\u5B9A\u7D44\u614B\u6A94\u6216\u627E\u4E0D\u5230\u6307\u5B9A\u7684\u7D44\u614B\u6A94\u3002" },
    { EXC_XML_PARSE,               "\u5256\u6790\u7D44\u614B\u6A94\u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { EXC_MANAGERFACTORY_CREATE,   "\u5EFA\u7ACB ManagerFactory \u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { EXC_ERRHANDLER_CREATE,       "\u5EFA\u7ACB ErrorHandler \u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { EXC_APPMODULE_PROXY_CREATE,  "\u5EFA\u7ACB DSSApplicationModule \u5F9E\u5C6C\u7AEF\u4EE3\u7406\u4E3B\u6A5F\u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { EXC_APPMODULE_DISCONNECT,    "\u4E2D\u65B7\u968E\u6BB5\u4F5C\u696D\u9023\u7DDA\u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { EXC_APPMODULE_CONNECT,       "\u9023\u7DDA\u968E\u6BB5\u4F5C\u696D\u6642\u767C\u751F\u932F\u8AA4\u3002" }
  };
}
