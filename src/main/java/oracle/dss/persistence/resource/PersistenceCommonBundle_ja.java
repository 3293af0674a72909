/*
 * Maps the same twenty-three persistence error keys as the _iw bundle to texts for locales whose
 * language code is ja, and ResourceBundle.getBundle picks it by the _ja suffix on its class name.
 * ListResourceBundle obtains the key/text pairs through getContents and caches them in a map on
 * first use, after which getString and getObject answer from that map. Lookups of keys this table
 * lacks continue to the parent bundle chain that getBundle links above it.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * This class contains strings used throughout the Persistence layer.  <br><br>
 */
public class PersistenceCommonBundle_ja extends ListResourceBundle
{
  /**
   * Each constant is the lookup key, a numeric string such as 14050, not the field name. These
   * values must match the key of the same message in every sibling locale bundle, as they do in
   * the _iw bundle, or a lookup under this locale would fall back to the parent's text for that
   * message.
   */
  public static final String EXC_INVALID_NAME = "14050";
  public static final String EXC_NO_CONTEXT = "14052";
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";
  public static final String EXC_BIND_ERR = "14060";
  public static final String EXC_BIND_CONTEXT = "14061";
  public static final String EXC_INVALID_OBJ = "14062";
  public static final String EXC_LOOKUP_ERR = "14065";
  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
  public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";
  public static final String EXC_COPY_ERR = "14070";
  public static final String EXC_INVALID_COPY_MODE = "14071";
  public static final String EXC_MOVE_ERR = "14072";
  public static final String EXC_NOT_CONTEXT = "14073";
  public static final String EXC_INVALID_TARGET = "14074";
  public static final String EXC_INVALID_IDENTIFIER = "14075";
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
  public static final String EXC_PARTIAL_RESULT = "14080";
  public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
  public static final String EXC_NO_SUCH_ELEMENT = "14082";
  public static final String EXC_ATTR_MOD = "14085";
  public static final String EXC_INVALID_TARGET_NAME = "14086";
  public static final String EXC_OP_NO_SUPPORT = "14098";
  public static final String EXC_UNKNOWN = "14099";

  /**
   * Needed because getBundle instantiates bundle classes reflectively through a public no-argument
   * constructor; super() adds nothing beyond the implicit call.
   */
  public PersistenceCommonBundle_ja()
  {
    super();
  }

  /**
   * Hands the shared static table to ListResourceBundle, which calls this when it first needs its
   * lookup map; every instance returns the same array object.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Rows are {key, text} pairs, and their order does not affect lookup. EXC_BIND_PERSISTABLE_ERR
   * and EXC_LOOKUP_PERSISTABLE_ERR embed {0}, {1} and {2} in their text, so formatting those
   * messages takes three arguments. A null in either position of any row makes the map load throw
   * NullPointerException, and a repeated key keeps only the later row's text.
   */
  private static final Object sMessageStrings[][] =
  {
    {EXC_INVALID_NAME,"\u540D\u524D\u304C\u7121\u52B9\u3067\u3057\u305F; \u540D\u524D\u306F\u7A7A\u306E\u6587\u5B57\u5217\u306B\u3057\u306A\u3044\u3067\u304F\u3060\u3055\u3044\u3002"},
    {EXC_NO_CONTEXT,"\u30D5\u30A9\u30EB\u30C0\u306F\u30AF\u30ED\u30FC\u30BA\u3055\u308C\u305F\u304B\u3082\u3057\u308C\u307E\u305B\u3093\u3002"},
    {EXC_NO_INITIAL_CONTEXT,"\u521D\u671F\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u306F\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3002"},
    {EXC_BIND_ERR,"\u30D0\u30A4\u30F3\u30C9\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
    {EXC_BIND_CONTEXT,"\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u3092\u30D0\u30A4\u30F3\u30C9\u3067\u304D\u307E\u305B\u3093\u3002"},
    {EXC_INVALID_OBJ,"\u6C38\u7D9A\u53EF\u80FD\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306B\u30D0\u30A4\u30F3\u30C9\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},
    {EXC_LOOKUP_ERR,"\u53C2\u7167\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
    {EXC_BIND_PERSISTABLE_ERR,"\u6C38\u7D9A\u53EF\u80FD\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u30E1\u30BD\u30C3\u30C9{0}\u3067\u306E\u30D0\u30A4\u30F3\u30C9\u4E2D\u306B\u4F8B\u5916\u3092\u30B9\u30ED\u30FC\u3057\u307E\u3057\u305F; \u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30AF\u30E9\u30B9{1}; \u4F8B\u5916 {2}\u3002"},
    {EXC_LOOKUP_PERSISTABLE_ERR,"\u6C38\u7D9A\u53EF\u80FD\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u30E1\u30BD\u30C3\u30C9{0}\u3067\u306E\u53C2\u7167\u4E2D\u306B\u4F8B\u5916\u3092\u30B9\u30ED\u30FC\u3057\u307E\u3057\u305F; \u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30AF\u30E9\u30B9{1}; \u4F8B\u5916 {2}\u3002"},
    {EXC_COPY_ERR,"\u30B3\u30D4\u30FC\u64CD\u4F5C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
    {EXC_INVALID_COPY_MODE,"\u7121\u52B9\u306A\u30B3\u30D4\u30FC\u30E2\u30FC\u30C9\u3067\u3059\u3002"},
    {EXC_MOVE_ERR,"\u79FB\u52D5\u64CD\u4F5C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
    {EXC_NOT_CONTEXT,"\u89E3\u6C7A\u3055\u308C\u305F\u30D1\u30B9\u306F\u30D5\u30A9\u30EB\u30C0\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002"},
    {EXC_INVALID_TARGET,"\u7121\u52B9\u306A\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002"},
    {EXC_INVALID_IDENTIFIER,"\u7121\u52B9\u306A\u8B58\u5225\u5B50\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002"},
    {EXC_TARGET_IDENTIFIER_MISMATCH,"\u8B58\u5225\u5B50\u6570\u306F\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u6570\u306B\u4E00\u81F4\u3057\u307E\u305B\u3093\u3002"},
    {EXC_PARTIAL_RESULT,"\u691C\u7D22\u7D50\u679C\u306E\u3059\u3079\u3066\u304C\u8FD4\u3055\u308C\u305F\u308F\u3051\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002"},
    {EXC_SIZE_LIMIT_EXCEED,"\u6700\u5927\u30B5\u30A4\u30BA\u5236\u9650\u3092\u8D85\u904E\u3057\u3066\u3044\u307E\u3059\u3002"},
    {EXC_NO_SUCH_ELEMENT,"\u305D\u306E\u3088\u3046\u306A\u8981\u7D20\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002"},
    {EXC_ATTR_MOD,"\u5C5E\u6027\u306E\u8FFD\u52A0\u3001\u524A\u9664\u3001\u5909\u66F4\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
    {EXC_INVALID_TARGET_NAME,"\u30BF\u30FC\u30B2\u30C3\u30C8\u540D\u304C\u7121\u52B9\u3067\u3059; \u540D\u524D\u306F\u7A7A\u767D\u306E\u6587\u5B57\u5217\u306B\u3057\u306A\u3044\u3067\u304F\u3060\u3055\u3044\u3002"},
    {EXC_OP_NO_SUPPORT,"\u3053\u306E\u64CD\u4F5C\u306F\u73FE\u5728\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
    {EXC_UNKNOWN,"\u4E0D\u660E\u306A\u30CD\u30FC\u30DF\u30F3\u30B0\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"}
  };

}
