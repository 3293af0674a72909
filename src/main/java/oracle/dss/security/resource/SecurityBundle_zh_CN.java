/*
 * Simplified Chinese entries of a resource bundle that maps error codes and a handful of named
 * keys to message text, along with static helpers that render one message as a single line headed
 * by a product code. ListResourceBundle builds its lookup from the table that getContents returns.
 * The static getResourceString methods take the bundle to read from as a parameter, look up the
 * key there, and combine product code, key and text through the pattern from getFormatString. Only
 * the overload that receives an argument array treats the message text as a pattern and fills in
 * its placeholders.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Collection of Strings, in Simplified Chinese.
 */
public class SecurityBundle_zh_CN extends ListResourceBundle
{
    /** Returns the message table of this bundle */
    public Object[][] getContents()
    {
        // Returns the static table itself, which is shared by every instance of this bundle, so
        // its rows are not meant to change after loading.
        return sMessageStrings;
    }

    /* the end result is going to be "BIB-nnnnn errmsg" */
    public static String getResourceString(String sEnglishMsg, ResourceBundle bundle)
    {
        // A key that is absent here and in any parent bundle, for example 17253, which the
        // numbering skips, makes getString throw MissingResourceException; a null key throws
        // NullPointerException.
        String errmsg = bundle.getString(sEnglishMsg);

        // Because the looked-up text is passed as a format argument, any {0} in it is copied
        // literally rather than substituted. For key 17301 the result is BIB-17301, a space, then
        // the text. The String key is inserted without number grouping.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), sEnglishMsg, errmsg});
    }
  
    /**
     * The looked-up text is formatted twice here: once with the caller's arguments as the
     * pattern's values, then again inside the product-code frame.
     */
    public static String getResourceString(String sEnglishMsg, Object[] messageArguments, ResourceBundle bundle)
    {
        // Example: key 17252 with arguments {"X"} replaces {0} with X. Placeholders with no
        // matching argument, or a null argument array, remain in the output as {0}.
        String textMessage = MessageFormat.format(bundle.getString(sEnglishMsg), messageArguments);
        // The outer format yields BIB-17252 followed by the already filled-in message.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), sEnglishMsg, textMessage});
    }

    static String getProductCode()
    {
        // Supplies the prefix for slot {0} of the format string, so every line from these helpers
        // starts with BIB.
        return "BIB";
    }

    static String getFormatString()
    {
        // The pattern joins product code and key with a dash, then a space before the message
        // text.
        return "{0}-{1} {2}";
    }


  /**
   * Rows are key and text pairs. Numeric keys are error codes that appear after the dash in
   * formatted output; the named keys at the end, such as OLAP_CONN_DRIVER and FEWER_FIELDS, are
   * looked up directly by name. Codes are grouped by range with gaps between them, so a code
   * missing from a range has no entry here.
   */
  private static final Object[][] sMessageStrings =
    {
        {"17100", "\u672A\u6307\u5B9A\u914D\u7F6E\u8BBE\u7F6E\u3002"},
        {"17101", "\u627E\u4E0D\u5230\u914D\u7F6E\u6587\u4EF6 {0}\u3002"},
        {"17102", "BISession \u5BF9\u8C61\u672A\u4F7F\u7528\u6240\u9700\u7684\u6761\u76EE\u8FDB\u884C\u586B\u5145\u3002"},
        {"17103", "\u8BFB\u53D6\u914D\u7F6E\u6587\u4EF6\u65F6\u51FA\u73B0\u5F02\u5E38\u9519\u8BEF\u3002"},
        {"17104", "\u672A\u6307\u5B9A\u53EF\u63D2\u5165\u7684\u9A8C\u8BC1\u9A71\u52A8\u7A0B\u5E8F\u7C7B\u540D\u3002"},
        {"17105", "\u672A\u6307\u5B9A\u53EF\u63D2\u5165\u7684\u8FDE\u63A5\u9A71\u52A8\u7A0B\u5E8F\u7C7B\u540D\u3002"},
        {"17106", "\u914D\u7F6E\u8BBE\u7F6E\u4E2D\u7F3A\u5931\u6240\u9700\u7684\u6761\u76EE; \u8BF7\u6307\u5B9A\u5BF9\u5E94\u4E8E\u9A71\u52A8\u7A0B\u5E8F\u7684 5 \u4E2A\u6761\u76EE\u3002"},
        {"17107", "\u914D\u7F6E\u6587\u4EF6\u8BBE\u7F6E\u65E0\u6548, \u539F\u56E0: {0}\u3002"},
        {"17108", "\u884C\u53F7\u4E3A {0} \u7684\u7B2C\u4E00\u4E2A\u5B57\u6BB5\u65E0\u6548\u3002"},
        {"17109", "\u884C\u53F7\u4E3A {0} \u7684\u7B2C\u4E8C\u4E2A\u5B57\u6BB5\u65E0\u6548\u3002"},
        {"17110", "\u884C\u53F7\u4E3A {0} \u7684\u7B2C\u4E09\u4E2A\u5B57\u6BB5\u65E0\u6548\u3002"},
        {"17111", "\u884C\u53F7\u4E3A {0} \u7684\u7B2C\u56DB\u4E2A\u5B57\u6BB5\u65E0\u6548\u3002"},
        {"17112", "\u672A\u521D\u59CB\u5316\u914D\u7F6E\u6587\u4EF6\u3002"},
        {"17113", "\u64CD\u4F5C\u65E0\u6CD5\u7EE7\u7EED, \u539F\u56E0: {0}"},
        {"17114", "\u672A\u6307\u5B9A\u53EF\u63D2\u5165\u7528\u6237\u5171\u6709\u9A71\u52A8\u7A0B\u5E8F\u7C7B\u540D\u3002"},
        {"17115", "\u53EF\u63D2\u5165\u7528\u6237\u5171\u6709\u53EA\u53EF\u4EE5\u6307\u5B9A\u7ED9\u4F1A\u8BDD\u3002"},
        {"17116", "\u627E\u4E0D\u5230\u53EF\u63D2\u5165\u7528\u6237\u5171\u6709\u9A71\u52A8\u7A0B\u5E8F\u7C7B {0}\u3002"},


        {"17148", "\u8F93\u5165\u6D41\u65E0\u6548\u3002"},
        {"17149", "\u672A\u77E5\u6216\u610F\u5916\u7684 SQLException \u5F02\u5E38\u9519\u8BEF\u3002"},
        {"17150", "\u672A\u77E5\u6216\u610F\u5916\u7684 Java \u5F02\u5E38\u9519\u8BEF\u3002"},

        {"17200", "\u627E\u4E0D\u5230\u53EF\u63D2\u5165\u9A8C\u8BC1\u9A71\u52A8\u7A0B\u5E8F\u7C7B {0}\u3002"},
        {"17201", "\u65E0\u6CD5\u5B9E\u4F8B\u5316\u7C7B {0}\u3002"},
        {"17202", "\u7EA7\u522B {0} \u9A8C\u8BC1\u5931\u8D25\u3002"},
        {"17204", "BISession \u4E0D\u5305\u542B BISecurityConstants.BIUSER\u3002"},
        {"17250", "\u627E\u4E0D\u5230\u53EF\u63D2\u5165\u8FDE\u63A5\u9A71\u52A8\u7A0B\u5E8F\u7C7B {0}\u3002"},
        {"17251", "\u65E0\u6CD5\u5B9E\u4F8B\u5316\u9A71\u52A8\u7A0B\u5E8F\u7C7B {0}\u3002"},
        {"17252", "\u8FDE\u63A5\u7C7B\u578B {0} \u5931\u8D25\u3002"},

        {"17254", "\u672A\u6307\u5B9A RDBMS \u7528\u6237\u4FE1\u606F\u3002"},
        {"17255", "\u672A\u6307\u5B9A\u8F7B\u91CF\u7528\u6237\u4FE1\u606F\u3002"},


        {"17300", "\u627E\u4E0D\u5230 DAD \u6587\u4EF6 {0}\u3002"},
        {"17301", "\u672A\u521D\u59CB\u5316 DAD \u6587\u4EF6\u3002"},
        {"17302", "\u672A\u6307\u5B9A DAD \u6587\u4EF6\u540D\u3002"},

        {"17309", "\u51FA\u73B0\u672A\u77E5\u6216\u610F\u5916\u7684 Java \u5F02\u5E38\u9519\u8BEF\u3002"},
        {"17310", "DAD \u6587\u4EF6\u5305\u542B\u7684\u6761\u76EE\u5177\u6709\u4E24\u4E2A\u4EE5\u4E0A\u7684\u5B57\u6BB5\u3002"},
        {"17311", "DAD \u6587\u4EF6\u8BBE\u7F6E\u65E0\u6548, \u539F\u56E0: {0}"},
        {"17312", "DAD \u6587\u4EF6\u5305\u542B\u7684\u6761\u76EE\u5177\u6709\u4E24\u4E2A\u4EE5\u4E0B\u7684\u5B57\u6BB5\u3002"},
        {"17313", "DAD \u6587\u4EF6\u5305\u542B\u65E0\u6548\u7684\u5B57\u6BB5\u3002"},

        {"17314", "\u65E0\u6CD5\u660E\u786E DAD \u6587\u4EF6, \u539F\u56E0: {0}\u3002"},

	
       ////////////////////////////////////
        /// Product short names
        ////////////////////////////////////
           {"MIDDLE_TIER",      "BI Beans \u4E2D\u95F4\u5C42"},

           {"OLAP_AUTH_DRIVER", "OLAP \u9A8C\u8BC1\u9A71\u52A8\u7A0B\u5E8F"},
           {"REPOS_AUTH_DRIVER", "BI Beans \u76EE\u5F55\u9A8C\u8BC1\u9A71\u52A8\u7A0B\u5E8F"},

           {"OLAP_CONN_DRIVER", "OLAP \u8FDE\u63A5\u9A71\u52A8\u7A0B\u5E8F"},
           {"REPOS_CONN_DRIVER", "BI Beans \u76EE\u5F55\u8FDE\u63A5\u9A71\u52A8\u7A0B\u5E8F"},

          {"FEWER_FIELDS", "\u672A\u6307\u5B9A\u6240\u6709\u7684\u5B57\u6BB5\u3002"},
          {"NULL_ARGS", "\u53C2\u6570\u4E3A\u7A7A\u503C\u3002"}
    };


} // class end
