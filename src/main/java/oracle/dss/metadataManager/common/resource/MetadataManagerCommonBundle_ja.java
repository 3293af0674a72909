/*
 * Maps the same sixteen error codes as its sibling bundles to message texts for the locale named
 * by the _ja suffix. These texts are served through ResourceBundle.getBundle and the inherited
 * getObject and getString methods. The constant values must equal those in the other locale
 * classes, because callers resolve messages by code string and a mismatch would miss this table
 * and fall back to a parent bundle.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

/**
 * Adds nothing beyond getContents; key lookup, key enumeration and parent fallback all come from
 * ListResourceBundle.
 */
public class MetadataManagerCommonBundle_ja extends ListResourceBundle
{
  /**
   * Codes run from 10300 to 10315 with no gaps, one constant per row of sMessageStrings, and these
   * are the only keys this bundle can answer.
   */
  public static final String EXC_BIND_CONTEXT                  = "10300";
  public static final String EXC_INVALID_ATTRS                 = "10301";
  /**
   * The rows for EXC_INVALID_NAME, EXC_NAME_ALREADY_BOUND, EXC_NAME_NOT_FOUND and
   * EXC_OLAP_NAME_ALREADY_BOUND embed {0}. A caller that prints them without formatting shows the
   * placeholder literally.
   */
  public static final String EXC_INVALID_NAME		        = "10302";
  public static final String EXC_INVALID_OBJ		        = "10303";
  public static final String EXC_INVALID_SEARCH_CONTROL	        = "10304";
  public static final String EXC_NAME_ALREADY_BOUND 	        = "10305";
  public static final String EXC_NAME_NOT_FOUND			= "10306";
  public static final String EXC_NO_PERMISSION			= "10307";
  public static final String EXC_NOT_CONTEXT			= "10308";
  public static final String EXC_OP_NO_SUPPORT			= "10309";
  public static final String EXC_UNKNOWN			= "10310";
  public static final String EXC_ATTR_MOD                       = "10311";
  /**
   * Here EXC_NOT_AW_OBJ is a single long literal. EXC_OLAP_NAME_ALREADY_BOUND is two literals
   * joined by + with nothing between them, so its second sentence follows the first directly.
   */
  public static final String EXC_NOT_AW_OBJ                     = "10312";
  public static final String EXC_CIRCULAR_REF                   = "10313";
  public static final String EXC_OLAP_NAME_ALREADY_BOUND        = "10314";
  public static final String EXC_INVALID_FOLDER                 = "10315";

  /**
   * getString on any of these keys returns that row's text. A key that is absent both here and
   * from every parent bundle raises MissingResourceException.
   */
  protected Object[][] getContents()
  {
    return sMessageStrings;
  }

  private static final Object[][] sMessageStrings = {
    {
      EXC_BIND_CONTEXT,
      "\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u306B\u30D0\u30A4\u30F3\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"
    },

    {
	EXC_INVALID_ATTRS,
	"\u6307\u5B9A\u3055\u308C\u305F\u5C5E\u6027\u306F\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002"
    },

    {
      EXC_INVALID_NAME,
      "\u540D\u524D{0}\u304C\u7121\u52B9\u3067\u3057\u305F\u3002\u540D\u524D\u306B\u306F\u7A7A\u306E\u6587\u5B57\u5217\u306F\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002"
    },
    {
	EXC_INVALID_OBJ,
	"\u7121\u52B9\u306A\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002"
    },    
    {
	EXC_INVALID_SEARCH_CONTROL,
	"\u7121\u52B9\u306A\u691C\u7D22\u5236\u5FA1\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002"
    },      
    {
        EXC_NAME_ALREADY_BOUND,
        "\u540D\u524D{0}\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"
    },
    {
	EXC_NAME_NOT_FOUND,
	"\u540D\u524D{0}\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u898B\u3064\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"
    },
    {
	EXC_NO_PERMISSION,
	"\u30E6\u30FC\u30B6\u30FC\u306B\u306F\u3001\u3053\u306E\u64CD\u4F5C\u3092\u884C\u3046\u306E\u306B\u5341\u5206\u306A\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093\u3002"
    },
    {
	EXC_NOT_CONTEXT,
	"\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002"
    },
    {
	EXC_OP_NO_SUPPORT,
	"\u3053\u306E\u64CD\u4F5C\u306F\u73FE\u5728\u30b5\u30dd\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"
    },
    {
	EXC_UNKNOWN,
	"\u4E0D\u660E\u306A\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"
    },
    {
      EXC_ATTR_MOD,
      "\u5C5E\u6027\u306E\u8FFD\u52A0\u3001\u524A\u9664\u3001\u5909\u66F4\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"
    },
    {
      EXC_NOT_AW_OBJ,
      "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u30A2\u30CA\u30EA\u30C6\u30A3\u30C3\u30AF\u30FB\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3067\u306F\u306A\u3044\u305F\u3081\u3001\u30A2\u30CA\u30EA\u30C6\u30A3\u30C3\u30AF\u30FB\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u540D\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3002"
    },
    {
        EXC_CIRCULAR_REF,
        "\u5FAA\u74B0\u53C2\u7167\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002"
    },
      {
          EXC_OLAP_NAME_ALREADY_BOUND,
          "\u540D\u524D\u304C{0}\u306EOracle OLAP\u8AAD\u53D6\u5C02\u7528\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u304A\u308A\u3001\u4E0A\u66F8\u304D\u3067\u304D\u307E\u305B\u3093\u3002"+
              "\u5225\u306E\u540D\u524D\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
      },
      {
          EXC_INVALID_FOLDER,
          "\u7121\u52B9\u306A\u30D5\u30A9\u30EB\u30C0\u30FB\u30D1\u30B9\u3067\u3059\u3002"
      },
  };
}
