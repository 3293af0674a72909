/*
 * Supplies zh_CN message texts as a ListResourceBundle keyed by numeric code strings and a few
 * symbolic names, plus static helpers that build display strings from whatever bundle is passed
 * in. The helpers look up a key and return the text raw, prefixed, or with its {n} placeholders
 * filled and then prefixed. The prefix pattern comes from getFormatString and is filled with
 * getProductCode, the key and the text, giving code, hyphen, key, space, text. The only state is
 * the static final message table.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The zh_CN suffix on a ListResourceBundle subclass lets ResourceBundle.getBundle pick this class
 * when the zh_CN locale is requested. Keys missing here resolve through the parent chain that
 * getBundle sets up.
 */
public class JdbcAdapterBundle_zh_CN extends ListResourceBundle
{

  /**
   * getBundle creates the bundle reflectively through a public no-argument constructor, so this
   * constructor must stay public and parameterless or the class cannot be loaded as a bundle.
   */
  public JdbcAdapterBundle_zh_CN()
  {
  }

  /**
   * ListResourceBundle calls this on the first lookup and copies the rows into its own key map, so
   * each row must be a two-element pair with a String key first.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself rather than a copy.
    return sMessageStrings;
  }

  /**
   * Each row pairs a key with Unicode-escaped text, and some texts carry MessageFormat slots such
   * as {0} or {1}. Keys must stay unique, because when the map is built a repeated key silently
   * replaces the earlier entry. The numeric keys have gaps, so a lookup of an absent code such as
   * 14658 falls to the parent bundle or fails. The 14746 and UNKNOWN_SQLEXCEPTION_OCCURRED rows
   * hold identical escape sequences, so both give the same text.
   */
  private static final Object sMessageStrings[][] = 
  {
    {
      "14650", "\u73AF\u5883\u53C2\u6570\u4E3A\u7A7A\u503C\u3002"
    }, 
    {
      "14651", "\u672A\u6307\u5B9A\u5B89\u5168\u9A71\u52A8\u7A0B\u5E8F\u7BA1\u7406\u5668\u3002"
    }, 
    {
      "14652", "\u53EF\u63D2\u5165\u9A8C\u8BC1\u9A71\u52A8\u7A0B\u5E8F\u4EA7\u751F\u5F02\u5E38\u9519\u8BEF\u3002"
    }, 
    {
      "14653", "\u53EF\u63D2\u5165\u8FDE\u63A5\u9A71\u52A8\u7A0B\u5E8F\u4EA7\u751F\u5F02\u5E38\u9519\u8BEF\u3002"
    }, 
    {
      "14654", "\u53EF\u63D2\u5165\u7528\u6237\u5171\u6709\u9A71\u52A8\u7A0B\u5E8F\u4EA7\u751F\u5F02\u5E38\u9519\u8BEF\u3002"
    }, 
    {
      "14655", "\u57FA\u4E8E RDBMS \u7684\u5B58\u50A8\u7BA1\u7406\u5668\u65E0\u6CD5\u521D\u59CB\u5316, \u539F\u56E0: {0}"
    }, 
    {
      "14656", "BI Beans \u76EE\u5F55\u65B9\u6848\u627E\u4E0D\u5230\u6216\u4E0D\u5B8C\u6574"
    }, 
    {
      "14657", "\u68C0\u6D4B\u5230 BI Beans \u76EE\u5F55\u65B9\u6848\u7684\u4E0D\u517C\u5BB9\u7248\u672C\u3002PLSQL \u7248\u672C\u4E3A {0}, \u800C Java \u7248\u672C\u4E3A {1}\u3002"
    }, 
    {
      "14665", "\u672A\u6307\u5B9A\u5C5E\u6027 {0}\u3002"
    }, 
    {
      "14666", "\u4FEE\u6539\u9879\u4E0D\u80FD\u4E3A\u7A7A\u503C\u3002"
    }, 
    {
      "14667", "\u672A\u63D0\u4F9B\u5C5E\u6027 {0} \u7684\u4FEE\u6539\u503C\u3002"
    }, 
    {
      "14668", "\u5C5E\u6027 {0} \u6709\u591A\u4E2A\u503C\u3002"
    }, 
    {
      "14669", "\u5C5E\u6027 {0} \u5DF2\u591A\u6B21\u63D2\u5165\u3002"
    }, 
    {
      "14670", "\u65E0\u6CD5\u4FEE\u6539\u5BF9\u8C61; \u540D\u79F0\u5DF2\u5B58\u5728\u3002"
    }, 
    {
      "14671", "\u7528\u6237\u65E0\u6CD5\u4FEE\u6539\u5C5E\u6027 {0}\u3002"
    }, 
    {
      "14672", "\u4E3A\u5C5E\u6027 {1} \u63D0\u4F9B\u7684\u503C {0} \u65E0\u6548\u3002"
    }, 
    {
      "14673", "\u8D85\u8FC7\u4E86\u67E5\u8BE2\u7684\u65F6\u95F4\u9650\u5236\u3002"
    }, 
    {
      "14674", "\u5BF9\u8C61\u4E0D\u80FD\u91CD\u65B0\u7ED1\u5B9A\u4E3A\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14676", "\u5173\u7CFB\u6807\u8BC6\u7B26\u7684\u6570\u91CF\u4E0E\u5173\u8054\u6570\u4E0D\u5339\u914D\u3002"
    }, 
    {
      "14679", "\u627E\u4E0D\u5230\u5173\u8054\u3002"
    }, 
    {
      "14680", "\u5BF9\u8C61\u5C42\u6B21\u4E2D\u5B58\u5728\u5FAA\u73AF\u5F15\u7528\u3002"
    }, 
    {
      "14681", "\u6587\u4EF6\u5939\u8DEF\u5F84\u65E0\u6548\u3002"
    }, 
    {
      "14682", "\u5728\u7ED1\u5B9A\u64CD\u4F5C\u4E2D\u672A\u6307\u5B9A\u6587\u4EF6\u5939 ID\u3002"
    }, 
    {
      "14683", "\u4E24\u4E2A\u5BF9\u8C61\u4E4B\u95F4\u7684\u5173\u7CFB\u5DF2\u5B58\u5728\u3002"
    }, 
    {
      "14684", "\u7528\u6237\u5171\u6709\u9A71\u52A8\u7A0B\u5E8F\u4E3A\u7A7A\u503C\u3002"
    }, 
    {
      "14685", "\u672A\u63D0\u4F9B\u5173\u8054\u6807\u8BC6\u7B26\u7684\u503C\u3002"
    }, 
    {
      "14686", "\u5173\u8054\u503C\u7684\u7C7B\u578B\u4E0D\u662F\u5B57\u7B26\u4E32\u7C7B\u578B\u3002"
    }, 
    {
      "14687", "\u4E3A\u6B64\u64CD\u4F5C\u6307\u5B9A\u7684\u53C2\u6570\u65E0\u6548\u3002"
    }, 
    {
      "14688", "\u590D\u5236\u64CD\u4F5C\u975E\u6CD5; \u65E0\u6CD5\u590D\u5236\u6839\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14689", "\u65E0\u6CD5\u89E3\u9664\u6587\u4EF6\u5939\u7684\u7ED1\u5B9A\u3002"
    }, 
    {
      "14690", "\u79FB\u52A8\u64CD\u4F5C\u65E0\u6548; \u76EE\u6807\u6587\u4EF6\u5939\u662F\u6E90\u6587\u4EF6\u5939\u7684\u5B50\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14691", "\u79FB\u52A8\u64CD\u4F5C\u975E\u6CD5; \u65E0\u6CD5\u79FB\u52A8\u6839\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14692", "\u590D\u5236\u64CD\u4F5C\u65E0\u6548; \u76EE\u6807\u6587\u4EF6\u5939\u662F\u6E90\u6587\u4EF6\u5939\u7684\u5B50\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14694", "\u4E0D\u652F\u6301\u64CD\u4F5C {0}\u3002"
    }, 
    {
      "14695", "\u5BF9\u6587\u4EF6\u5939\u5177\u6709\u7684\u6743\u9650\u4E0D\u8DB3\u3002"
    }, 
    {
      "14696", "\u5BF9\u6E90\u6587\u4EF6\u5939\u5177\u6709\u7684\u6743\u9650\u4E0D\u8DB3\u3002"
    }, 
    {
      "14697", "\u5BF9\u76EE\u6807\u6587\u4EF6\u5939\u5177\u6709\u7684\u6743\u9650\u4E0D\u8DB3\u3002"
    }, 
    {
      "14698", "\u5BF9\u5C42\u6B21\u4E2D\u7684\u6587\u4EF6\u5939\u5177\u6709\u7684\u6743\u9650\u4E0D\u8DB3\u3002"
    }, 
    {
      "14699", "\u7528\u6237\u5BF9\u6B64\u6587\u4EF6\u5939\u4E0D\u5177\u6709\u6743\u9650\u3002"
    }, 
    {
      "14700", "\u65E0\u6743\u8BBF\u95EE\u6E90\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14701", "\u65E0\u6743\u8BBF\u95EE\u76EE\u6807\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14702", "\u65E0\u6743\u8BBF\u95EE\u5C42\u6B21\u4E2D\u7684\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14703", "\u6743\u9650\u65E0\u6548\u3002"
    }, 
    {
      "14715", "\u627E\u4E0D\u5230\u6839\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14716", "\u627E\u4E0D\u5230\u6587\u4EF6\u5939"
    }, 
    {
      "14717", "\u627E\u4E0D\u5230\u6E90\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14718", "\u627E\u4E0D\u5230\u76EE\u6807\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14719", "\u627E\u4E0D\u5230\u7236\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14720", "\u76EE\u6807\u4E0D\u662F\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14721", "\u6587\u4EF6\u5939\u5DF2\u5B58\u5728\u3002"
    }, 
    {
      "14722", "\u6587\u4EF6\u5939\u5177\u6709\u4ECE\u5C5E\u5BF9\u8C61"
    }, 
    {
      "14723", "\u65E0\u6CD5\u5220\u9664\u6587\u4EF6\u5939\u3002"
    }, 
    {
      "14724", "\u627E\u4E0D\u5230\u6307\u5B9A\u8DEF\u5F84\u3002"
    }, 
    {
      "14725", "\u672A\u627E\u5230\u5BF9\u8C61\u3002"
    }, 
    {
      "14726", "\u6B64\u6587\u4EF6\u5939\u4E2D\u5DF2\u5B58\u5728\u5BF9\u8C61\u3002"
    }, 
    {
      "14727", "\u5BF9\u8C61\u5177\u6709\u4ECE\u5C5E\u5BF9\u8C61\u3002"
    }, 
    {
      "14728", "\u627E\u4E0D\u5230\u6E90\u5BF9\u8C61\u3002"
    }, 
    {
      "14729", "\u627E\u4E0D\u5230\u76EE\u6807\u5BF9\u8C61\u3002"
    }, 
    {
      "14730", "\u6307\u5B9A\u5C42\u6B21\u4E2D\u7684\u5DF2\u547D\u540D\u5BF9\u8C61\u4E0D\u5B58\u5728\u3002\u5BF9\u8C61\u4E0D\u80FD\u6C38\u4E45\u5316\u3002"
    }, 
    {
      "14731", "\u5BF9\u8C61\u5C42\u6B21\u5305\u542B\u4E86\u4E0D\u5177\u6709 OBJECT_ID \u5C5E\u6027\u503C\u7684\u5DF2\u547D\u540D\u5BF9\u8C61\u3002"
    }, 
    {
      "14732", "\u533F\u540D\u5BF9\u8C61\u65E0\u6CD5\u7531\u5DF2\u547D\u540D\u5BF9\u8C61\u548C\u533F\u540D\u5BF9\u8C61\u5171\u4EAB\u3002"
    }, 
    {
      "14733", "\u6587\u4EF6\u5939\u8DEF\u5F84\u540D\u8D85\u8FC7\u4E86 2000 \u4E2A\u5B57\u7B26\u3002"
    }, 
    {
      "14734", "\u5177\u6709\u6307\u5B9A ID \u7684\u5BF9\u8C61\u5DF2\u5B58\u5728\u3002"
    }, 
    {
      "14735", "BIUser \u65E0\u6548\u3002"
    }, 
    {
      "14736", "BI Beans \u76EE\u5F55\u4E2D\u4E0D\u5B58\u5728 BIUser\u3002"
    }, 
    {
      "14737", "BIUser \u5DF2\u5B58\u5728\u591A\u6B21\u3002"
    }, 
    {
      "14738", "\u672A\u6307\u5B9A BIUser\u3002"
    }, 
    {
      "14739", "\u5728 BI Beans \u76EE\u5F55\u4E2D\u627E\u4E0D\u5230\u4EE5\u4E0B\u7528\u6237: {0}\u3002"
    }, 
    {
      "14740", "\u4E8B\u52A1\u5904\u7406\u65F6\u51FA\u9519\u3002"
    }, 
    {
      "14741", "\u63D0\u4EA4\u65F6\u51FA\u9519\u3002"
    }, 
    {
      "14742", "\u56DE\u9000\u65F6\u51FA\u9519\u3002"
    }, 
    {
      "14745", "\u65E0\u6CD5\u8BC6\u522B\u6216\u610F\u5916\u7684\u8FD4\u56DE\u503C\u3002"
    }, 
    {
      "14746", "\u51FA\u73B0\u672A\u77E5\u7684\u6216\u610F\u5916\u7684 SQLException\u3002"
    }, 
    {
      "14747", "\u51FA\u73B0\u672A\u77E5\u7684\u6216\u610F\u5916\u7684 NamingException\u3002"
    }, 
    {
      "14748", "\u51FA\u73B0\u672A\u77E5\u7684\u6216\u610F\u5916\u7684 Java \u8FD0\u884C\u65F6\u5F02\u5E38\u9519\u8BEF\u3002"
    }, 
    {
      "14749", "\u51FA\u73B0\u672A\u77E5\u7684\u6216\u610F\u5916\u7684 Java \u5F02\u5E38\u9519\u8BEF\u3002"
    }, 
    {
      "14750", "\u5173\u8054\u64CD\u4F5C\u65E0\u6CD5\u7EE7\u7EED, \u539F\u56E0: {0}"
    }, 
    {
      "14751", "\u5173\u8054\u64CD\u4F5C\u65E0\u6CD5\u7EE7\u7EED\u3002"
    }, 
    {
      "14752", "\u89E3\u9664\u5173\u8054\u64CD\u4F5C\u65E0\u6CD5\u7EE7\u7EED, \u539F\u56E0: {0}"
    }, 
    {
      "14753", "\u89E3\u9664\u5173\u8054\u64CD\u4F5C\u65E0\u6CD5\u7EE7\u7EED\u3002"
    }, 
    {
      "14754", "\u590D\u5236\u7C7B\u578B\u65E0\u6548\u3002"
    }, 
    {
      "14755", "\u8C03\u7528 getAllUsers \u65F6, \u7528\u6237\u5171\u6709\u9A71\u52A8\u7A0B\u5E8F\u4EA7\u751F\u5F02\u5E38\u9519\u8BEF\u3002"
    }, 
    {
      "14756", "\u8C13\u8BCD\u5305\u542B\u65E0\u6548\u5C5E\u6027 {0}"
    }, 
    {
      "14757", "SearchableAttribute \u8C13\u8BCD\u5305\u542B\u65E0\u6548\u7684\u8303\u56F4\u3002"
    }, 
    {
      "14758", "ApplicationAttribute \u5173\u952E\u5B57\u65E0\u6548\u3002"
    }, 
    {
      "14759", "\u6307\u5B9A\u7684\u533A\u57DF\u8BBE\u7F6E\u65E0\u6548\u3002"
    }, 
    { 
    	"UNKNOWN_SQLEXCEPTION_OCCURRED", "\u51FA\u73B0\u672A\u77E5\u7684\u6216\u610F\u5916\u7684 SQLException\u3002"
	}, 
	{ 
    	"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "\u6307\u5B9A\u7684\u5B89\u5168\u9A71\u52A8\u7A0B\u5E8F\u7BA1\u7406\u5668\u7684\u7C7B\u578B\u4E0D\u662F SecurityDriverManager\u3002"
	}, 
	{ 
    	"CONNECTION_FAILED", "\u65E0\u6CD5\u5EFA\u7ACB\u8FDE\u63A5\u3002"
	},
    {
        "NULL_ATTRIBUTE", "\u7A7A\u5C5E\u6027"
    },
    {
        "NO_ASSOCIATION", "\u5173\u8054\u4E0D\u5B58\u5728\u3002"
    },
    {
        "TARGET_SAME_AS_SOURCE", "\u76EE\u6807\u5BF9\u8C61\u4E0E\u6E90\u5BF9\u8C61\u76F8\u540C\u3002"
    },
    {
        "ASSOCIATION_EXISTS", "\u5177\u6709\u8BE5\u6807\u8BC6\u7B26\u7684\u5173\u8054\u5DF2\u5B58\u5728\u3002"
    },
    {
        "UNKNOWN", "\u672A\u77E5"
    }
  };

  /**
   * The flag picks between the prefixed form and the bare bundle text. For example, flag true with
   * key 14650 returns the product code, then "-14650 ", then the text, while flag false returns
   * only the text. No placeholder filling happens on either path.
   */
  public static String getResourceString(String s, boolean flag, ResourceBundle resourcebundle)
  {
    // Delegates to the two-argument overload, so the flag-true result is exactly what that
    // overload returns.
    if(flag)
      return getResourceString(s, resourcebundle);
    else
      return resourcebundle.getString(s);
  }

  /**
   * The looked-up text is passed as argument {2}, not used as a pattern. Any braces inside it
   * therefore stay literal, and key 14665 comes out with its {0} still showing. A key absent from
   * the bundle and its parents makes getString throw MissingResourceException.
   */
  public static String getResourceString(String s, ResourceBundle resourcebundle)
  {
    return MessageFormat.format(getFormatString(), new Object[] {
      getProductCode(), s, resourcebundle.getString(s)
    });
  }

  /**
   * Works in two passes: the bundle text is first used as a pattern and filled from aobj, and the
   * result is then wrapped with the same prefix as the two-argument overload.
   */
  public static String getResourceString(String s, Object aobj[], ResourceBundle resourcebundle)
  {
    // Holds the text after its own placeholders are substituted, before the prefix is added.
    String s1;
    // Slot n takes aobj[n]. For key 14657 with {"a", "b"}, {0} becomes a and {1} becomes b. If the
    // array is shorter than the slots used, MessageFormat leaves the unfilled ones as literal text
    // such as {1}.
    s1 = MessageFormat.format(resourcebundle.getString(s), aobj);
    // The filled text goes in as argument {2}, so braces produced by the first pass are not
    // interpreted again.
    return MessageFormat.format(getFormatString(), new Object[] {
      getProductCode(), s, s1
    });
  }

  /**
   * Package-private, and the single source of the prefix used by both prefixing overloads.
   * Changing it changes every prefixed message.
   */
  static String getProductCode()
  {
    return "BIB";
  }

  /**
   * Three-slot pattern: {0} is the product code, {1} the key, and {2} the message text. The hyphen
   * and the space are the only separators, so a key of 14651 appears directly after the hyphen.
   */
  static String getFormatString()
  {
    return "{0}-{1} {2}";
  }
}
