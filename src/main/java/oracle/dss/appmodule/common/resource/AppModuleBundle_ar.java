package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

/**
 * Arabic variant that getBundle picks for an "ar" locale. Its keys must match AppModuleBundle,
 * which supplies any entry missing here.
 */
public class AppModuleBundle_ar extends ListResourceBundle
{
  // Constants defining the resource keys for errors produced by this class
  public static final String EXC_NAME_CLASH          = "1000"; // Name is in use
  /**
   * These duplicate the base constants, so keep each value identical to a key below.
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
   * The text runs right to left, but {0} and {1} keep the same indices as the base bundle.
   * MessageFormat substitutes by index, not by position in the sentence.
   */
  private static final java.lang.Object[][] sMessageStrings =
  {
    // EXC_NAME_CLASH                  // Name is in use
    { "1000", "الاسم {1} الخاص بنوع الكائن {0} موجود بالفعل" },
    // EXC_CARRY_BY_PIGGY              // Piggyback carried exception
    { "1001", "Piggyback للاستثناء من نوع {0} للسبب: {1}." },
    // EXC_APPMODULE_CREATE               // App mod create err
    { "1002", "حدث خطأ أثناء تكوين الوحدة النمطية للتطبيق." },
    // EXC_NO_APPMODULE_HOME           // Home creation error
    { "1003", "لا يمكن إيجاد أو تكوين ApplicationModuleHome." },
    // EXC_NO_CONFIG                   // Config file not found
    { "1004", "لم يتم تحديد ملف تكوين أو لا يمكن العثور على ملف التكوين الذي تم تحديده." },
    // EXC_XML_PARSE                   // Config parse error
    { "1005", "حدث خطأ أثناء تحليل ملف التكوين." },
    // EXC_MANAGERFACTORY_CREATE       // Can't create managerfactory
    { "1006", "حدث خطأ أثناء تكوين مصنع المدير." },
    // EXC_ERRHANDLER_CREATE           // Err handler failed
    { "1007", "حدث خطأ أثناء تكوين مرجع الخطأ." },
    // EXC_APPMODULE_PROXY_CREATE      // Clt proxy create err
    { "1008", "حدث خطأ أثناء تكوين بروكسي عميل وحدة التطبيق النمطية DSS." },
    // EXC_APPMODULE_DISCONNECT        // Disconnect call failed
    { "1009", "حدث خطأ أثناء قطع اتصال جلسة العمل." },
    // EXC_APPMODULE_CONNECT           // Connect call failed
    { "1010", "حدث خطأ أثناء اتصال جلسة العمل." },

  };
}
