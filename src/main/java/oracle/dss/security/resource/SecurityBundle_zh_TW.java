/*
 * Traditional Chinese entries of a resource bundle that pairs numeric error codes and a few named
 * keys with message text, plus static helpers that format one message as a product-coded line.
 * getContents exposes the table through which ListResourceBundle answers key lookups. The
 * getResourceString helpers do not touch the table directly; they read from a ResourceBundle
 * supplied by the caller and assemble product code, key and text using the pattern from
 * getFormatString. The overload with an argument array first substitutes the caller's values into
 * the message's own placeholders, while the other inserts the text as stored.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Collection of Strings, in Traditional Chinese.
 */
public class SecurityBundle_zh_TW extends ListResourceBundle
{
    /** Returns the message table of this bundle */
    public Object[][] getContents()
    {
        // The same static array object is returned on every call and shared across instances, so
        // callers must not alter its rows.
        return sMessageStrings;
    }

    /* the end result is going to be "BIB-nnnnn errmsg" */
    public static String getResourceString(String sEnglishMsg, ResourceBundle bundle)
    {
        // getString throws MissingResourceException when neither this bundle nor a parent holds
        // the key (17203 and 17253, for instance, have no row), and throws NullPointerException
        // for a null key.
        String errmsg = bundle.getString(sEnglishMsg);

        // The text is a format argument here, not a pattern, so a placeholder such as {0} inside
        // it is output unchanged; key 17301 becomes BIB-17301, a space, and its text. The key
        // stays a String, so no digit grouping is applied.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), sEnglishMsg, errmsg});
    }
  
    /**
     * Unlike the overload above, this one treats the looked-up text as a MessageFormat pattern, so
     * the caller's values replace its numbered placeholders before the product-code line is built.
     */
    public static String getResourceString(String sEnglishMsg, Object[] messageArguments, ResourceBundle bundle)
    {
        // Example: key 17314 with arguments {"bad header"} replaces {0} with bad header. An index
        // with no argument, or a null array, stays in the output as {0}.
        String textMessage = MessageFormat.format(bundle.getString(sEnglishMsg), messageArguments);
        // Wrapping the filled text gives BIB-17314 followed by the completed message.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), sEnglishMsg, textMessage});
    }

    static String getProductCode()
    {
        // Used as argument {0} of the format string, so every message from these helpers begins
        // with BIB.
        return "BIB";
    }

    static String getFormatString()
    {
        // Product code at {0}, key at {1} and message at {2}: a dash separates the first two and a
        // space precedes the text.
        return "{0}-{1} {2}";
    }


  /**
   * Each row is a key and its text. The numeric keys are codes that land between the dash and the
   * space in formatted output, and they are grouped by range with gaps between them. The named
   * rows at the end, such as REPOS_AUTH_DRIVER and NULL_ARGS, are fetched by their names rather
   * than by code.
   */
  private static final Object[][] sMessageStrings =
    {
        {"17100", "\u672A\u6307\u5B9A\u7D44\u614B\u8A2D\u5B9A\u503C\u3002"},
        {"17101", "\u627E\u4E0D\u5230\u7D44\u614B\u6A94 {0}\u3002"},
        {"17102", "BISession \u7269\u4EF6\u672A\u7522\u751F\u5FC5\u8981\u7684\u9805\u76EE\u3002"},
        {"17103", "\u8B80\u53D6\u7D44\u614B\u6A94\u6642\u767C\u751F\u7570\u5E38\u72C0\u6CC1\u3002"},
        {"17104", "\u672A\u6307\u5B9A\u96A8\u63D2\u5373\u7528\u7684\u8A8D\u8B49\u9A45\u52D5\u7A0B\u5F0F\u985E\u5225\u540D\u7A31\u3002"},
        {"17105", "\u672A\u6307\u5B9A\u96A8\u63D2\u5373\u7528\u7684\u9023\u7DDA\u9A45\u52D5\u7A0B\u5F0F\u985E\u5225\u540D\u7A31\u3002"},
        {"17106", "\u7D44\u614B\u8A2D\u5B9A\u503C\u4E2D\u6C92\u6709\u5FC5\u8981\u7684\u9805\u76EE\uFF1B\u8ACB\u6307\u5B9A\u8207\u9A45\u52D5\u7A0B\u5F0F\u76F8\u5C0D\u7684 5 \u500B\u9805\u76EE\u3002"},
        {"17107", "\u7121\u6548\u7684\u7D44\u614B\u6A94\u8A2D\u5B9A\u503C\uFF0C\u539F\u56E0\uFF1A{0}\u3002"},
        {"17108", "\u884C\u865F {0} \u7684\u7B2C\u4E00\u500B\u6B04\u4F4D\u7121\u6548\u3002"},
        {"17109", "\u884C\u865F {0} \u7684\u7B2C\u4E8C\u500B\u6B04\u4F4D\u7121\u6548\u3002"},
        {"17110", "\u884C\u865F {0} \u7684\u7B2C\u4E09\u500B\u6B04\u4F4D\u7121\u6548\u3002"},
        {"17111", "\u884C\u865F {0} \u7684\u7B2C\u56DB\u500B\u6B04\u4F4D\u7121\u6548\u3002"},
        {"17112", "\u672A\u8D77\u59CB\u7D44\u614B\u6A94\u3002"},
        {"17113", "\u7121\u6CD5\u7E7C\u7E8C\u4F5C\u696D\uFF0C\u539F\u56E0\uFF1A{0} "},
        {"17114", "\u672A\u6307\u5B9A\u96A8\u63D2\u5373\u7528\u7684\u7FA4\u9AD4\u9A45\u52D5\u7A0B\u5F0F\u985E\u5225\u540D\u7A31\u3002"},
        {"17115", "\u53EA\u80FD\u70BA\u968E\u6BB5\u4F5C\u696D\u6307\u5B9A\u96A8\u63D2\u5373\u7528\u7684\u4F7F\u7528\u8005\u7FA4\u9AD4\u3002"},
        {"17116", "\u627E\u4E0D\u5230\u96A8\u63D2\u5373\u7528\u7684\u4F7F\u7528\u8005\u7FA4\u9AD4\u9A45\u52D5\u7A0B\u5F0F\u985E\u5225 {0}\u3002"},


        {"17148", "\u7121\u6548\u7684\u8F38\u5165\u4E32\u6D41\u3002"},
        {"17149", "\u4E0D\u660E\u6216\u975E\u9810\u671F\u7684 SQLException \u7570\u5E38\u72C0\u6CC1\u3002"},
        {"17150", "\u4E0D\u660E\u6216\u975E\u9810\u671F\u7684 Java \u7570\u5E38\u72C0\u6CC1\u3002"},

        {"17200", "\u627E\u4E0D\u5230\u96A8\u63D2\u5373\u7528\u7684\u8A8D\u8B49\u9A45\u52D5\u7A0B\u5F0F\u985E\u5225 {0}\u3002"},
        {"17201", "\u7121\u6CD5\u5EFA\u7ACB\u985E\u5225 {0}\u3002"},
        {"17202", "\u5C64\u6B21 {0} \u8A8D\u8B49\u5931\u6557\u3002"},
        {"17204", "BISession \u4E0D\u5305\u542B BISecurityConstants.BIUSER\u3002"},
        {"17250", "\u627E\u4E0D\u5230\u96A8\u63D2\u5373\u7528\u7684\u9023\u7DDA\u9A45\u52D5\u7A0B\u5F0F\u985E\u5225 {0}\u3002"},
        {"17251", "\u7121\u6CD5\u5EFA\u7ACB\u9A45\u52D5\u7A0B\u5F0F\u985E\u5225 {0}\u3002"},
        {"17252", "\u9023\u7DDA\u985E\u578B {0} \u5931\u6557\u3002"},

        {"17254", "\u672A\u6307\u5B9A RDBMS \u4F7F\u7528\u8005\u8CC7\u8A0A\u3002"},
        {"17255", "\u672A\u6307\u5B9A lightweight \u4F7F\u7528\u8005\u8CC7\u8A0A\u3002"},


        {"17300", "\u627E\u4E0D\u5230 DAD \u6A94\u6848 {0}\u3002"},
        {"17301", "\u672A\u8D77\u59CB DAD \u6A94\u6848\u3002"},
        {"17302", "\u672A\u6307\u5B9A DAD \u6A94\u6848\u540D\u7A31\u3002"},

        {"17309", "\u767C\u751F\u4E0D\u660E\u6216\u975E\u9810\u671F\u7684 Java \u7570\u5E38\u72C0\u6CC1\u3002"},
        {"17310", "DAD \u6A94\u6848\u7684\u6BCF\u4E00\u500B\u9805\u76EE\u542B\u6709\u5169\u500B\u4EE5\u4E0A\u7684\u6B04\u4F4D\u3002"},
        {"17311", "\u7121\u6548\u7684 DAD \u6A94\u6848\u8A2D\u5B9A\u503C\uFF0C\u539F\u56E0\uFF1A{0}"},
        {"17312", "DAD \u6A94\u6848\u7684\u6BCF\u4E00\u500B\u9805\u76EE\u542B\u6709\u5169\u500B\u4EE5\u4E0B\u7684\u6B04\u4F4D\u3002"},
        {"17313", "DAD \u6A94\u6848\u542B\u6709\u7121\u6548\u7684\u6B04\u4F4D\u3002"},

        {"17314", "DAD \u6A94\u6848\u7684 Unobfuscation \u5931\u6557\uFF0C\u539F\u56E0\uFF1A{0}\u3002"},

	
       ////////////////////////////////////
        /// Product short names
        ////////////////////////////////////
           {"MIDDLE_TIER",      "BI Beans \u4E2D\u9593\u5C64"},

           {"OLAP_AUTH_DRIVER", "OLAP \u8A8D\u8B49\u9A45\u52D5\u7A0B\u5F0F"},
           {"REPOS_AUTH_DRIVER", "BI Beans Catalog \u8A8D\u8B49\u9A45\u52D5\u7A0B\u5F0F"},

           {"OLAP_CONN_DRIVER", "OLAP \u9023\u7DDA\u9A45\u52D5\u7A0B\u5F0F"},
           {"REPOS_CONN_DRIVER", "BI Beans Catalog \u9023\u7DDA\u9A45\u52D5\u7A0B\u5F0F"},

          {"FEWER_FIELDS", "\u672A\u6307\u5B9A\u6240\u6709\u7684\u6B04\u4F4D\u3002"},
          {"NULL_ARGS", "\u5F15\u6578\u662F\u7A7A\u503C\u3002"}
    };


} // class end
