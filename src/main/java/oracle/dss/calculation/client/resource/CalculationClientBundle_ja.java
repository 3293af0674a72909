/*
 * Supplies the Japanese-locale texts of the calculation client through
 * java.util.ListResourceBundle: error messages keyed by BIB-150nn codes, number-format settings,
 * and labels, titles, hints and descriptions keyed by plain strings. The public constants give
 * callers compile-time names for the coded keys, the number-format keys and the format-type
 * values, while the static two-column table m_resources pairs every key with its text. getContents
 * hands that table to ListResourceBundle, which builds its own key-to-value map from it on the
 * first lookup, so a caller needs only ResourceBundle.getBundle with a Japanese locale followed by
 * getString with a key. Returned strings are raw: tokens such as {0} and {1} are still in them,
 * and the caller fills them.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for locales whose language is ja, because the _ja
 * suffix is one of the candidate names that lookup builds from the base name; for a ja_JP locale
 * it tries the _ja_JP name first, then this one, then the bare base name. getBundle creates the
 * instance by reflection through a public no-argument constructor, which here is the implicit
 * default one, so giving the class only constructors with parameters would make loading fail. A
 * key missing from this table is searched for in the parent bundles that getBundle links in, and
 * if none has it getString throws MissingResourceException.
 */
public class CalculationClientBundle_ja extends ListResourceBundle
{
  /**
   * The three NUMBER_FORMAT_TYPE_ constants are values, not keys: they are what a
   * *_NUMBER_FORMAT_TYPE entry can hold. A value fetched from this bundle is compared against them
   * with equals, and because they are compile-time constants the compiler inlines their text into
   * every class that uses them, so changing one here takes effect elsewhere only after those
   * classes are recompiled.
   */
  public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
  public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
  /**
   * The one type value the table stores: the percent, default and currency type keys all map to
   * this constant. For example getString(DEFAULT_NUMBER_FORMAT_TYPE) on this bundle returns
   * "BIBeans", and the same holds for PERCENT_NUMBER_FORMAT_TYPE and CURRENCY_NUMBER_FORMAT_TYPE.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";
  /**
   * Common prefix of every error code below; each code is this prefix followed by a five-digit
   * number, so "BIB-" joined with "15018" gives the value of EXC_DIVIDE_BY_ZERO. The table has no
   * row keyed by the prefix alone, so getString(BIB_EXCEPTION) finds nothing here and falls
   * through to the parent bundles.
   */
  public static final String BIB_EXCEPTION = "BIB-";
  /**
   * The error codes run from BIB-15000 to BIB-15033 with no gaps, 34 codes in all, and each one
   * keys exactly one row in the first block of m_resources. No plain-string key in the table
   * starts with "BIB-", so the codes cannot collide with the label keys. A new code needs both a
   * constant here and a row in the table; with only the constant, getString for it is answered by
   * the parent bundles or throws MissingResourceException.
   */
  public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-15000";
  /**
   * Its message has no {0} token, as is true for every code from BIB-15000 through BIB-15018. The
   * text returned by getString can therefore be shown as it is. If a caller still runs it through
   * java.text.MessageFormat, that caller gets the same text back, because an unquoted pattern with
   * no braces formats to itself.
   */
  public static final String EXC_PERSISTENCE_NOT_SET = "BIB-15001";
  public static final String EXC_CALCSTEP_NOT_FOUND = "BIB-15002";
  /**
   * The message names QueryContext in plain ASCII inside the Japanese text, so a search of the
   * source for that type name also finds this entry.
   */
  public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-15003";
  /**
   * BIB-15004, BIB-15005 and BIB-15007 form one group: each message names ObjectNode in plain
   * ASCII, and none of them carries a placeholder, so none of them needs arguments.
   */
  public static final String EXC_OBJECTNODE_NOT_CREATED = "BIB-15004";
  public static final String EXC_XML_NOT_LOADED = "BIB-15005";
  /**
   * The message holds the literal words null and 0 as plain text, not a {0} token, so it needs no
   * arguments and formatting leaves it unchanged.
   */
  public static final String EXC_XML_INVALID = "BIB-15006";
  public static final String EXC_OBJECTNODE_XML_INVALID = "BIB-15007";
  public static final String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008";
  public static final String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009";
  public static final String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010";
  public static final String EXC_FOLDER_NOT_FOUND = "BIB-15011";
  public static final String EXC_CALCSTEP_NOT_SET = "BIB-15012";
  /**
   * Code BIB-15013; its message has no placeholder, so it reads the same whatever situation raised
   * it, and a caller who wants to show details must add them outside this text.
   */
  public static final String EXC_UNEXPECTED_ERROR = "BIB-15013";
  public static final String EXC_BAD_MEASURE_OPERAND = "BIB-15014";
  public static final String EXC_BAD_TIME_DIMENSION = "BIB-15015";
  public static final String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016";
  /**
   * Code BIB-15017, distinct from BIB-15014 (EXC_BAD_MEASURE_OPERAND): the two keys map to
   * separate rows, so editing the text of one leaves the other as it is.
   */
  public static final String EXC_BAD_OPERAND = "BIB-15017";
  /**
   * The message begins with a literal digit 0, not the {0} token, so running it through
   * MessageFormat keeps that digit and needs no arguments. The calculator panel uses a separate
   * key, CALCBUILDER_CALCULATORDIVBYZERO, with its own row, so the two divide-by-zero texts can
   * differ and must be edited separately.
   */
  public static final String EXC_DIVIDE_BY_ZERO = "BIB-15018";
  /**
   * The message carries one {0} token, which getString returns unreplaced. A caller fills it, for
   * instance with MessageFormat.format(getString(EXC_OVERWRITE_CALCULATION), name), which puts
   * name where {0} stands; with name "Sales" the text contains Sales at that spot. Formatted with
   * no argument at all, MessageFormat leaves the literal {0} in the text.
   */
  public static final String EXC_OVERWRITE_CALCULATION = "BIB-15019";
  /**
   * Here the {0} token is the very first thing in the message, so the argument starts the
   * formatted text. For example, formatting with "Profit" gives a message that begins with Profit.
   */
  public static final String EXC_CIRCULAR_REFERENCE = "BIB-15020";
  /**
   * The message ends with a colon, a space and {0}, so the argument is appended at the very end.
   * For example, formatting with the string "/:" makes the shown text end with those two
   * characters. A null argument is shown by MessageFormat as the word null.
   */
  public static final String EXC_INVALID_NAME = "BIB-15021";
  /**
   * Code BIB-15022. Unlike EXC_INVALID_NAME just above, its message has no {0} token, so it is
   * complete without arguments.
   */
  public static final String EXC_INVALID_NAME_NULL = "BIB-15022";
  /**
   * Code BIB-15023. The message is two full sentences with no placeholder, the longest text in the
   * error block, so a dialog showing it should allow for wrapping.
   */
  public static final String EXC_NO_MEASURES_AVAILABLE = "BIB-15023";
  /**
   * BIB-15024 to BIB-15026 share one form. This one and EXC_LOAD_CALC_ID each take a single {0}
   * argument in the middle of the text, while EXC_LOAD_CALC between them takes none. Passing an
   * argument to EXC_LOAD_CALC's text does nothing, because MessageFormat ignores arguments that no
   * token refers to.
   */
  public static final String EXC_LOAD_CALC_NAME = "BIB-15024";
  /**
   * Code BIB-15025: the placeholder-free member of the three load messages, so getString's result
   * is already final.
   */
  public static final String EXC_LOAD_CALC = "BIB-15025";
  /**
   * Code BIB-15026: the text begins with the ASCII letters ID and then the {0} token, so the
   * argument is shown directly after those letters; formatting with 42 shows ID42 at that point.
   */
  public static final String EXC_LOAD_CALC_ID = "BIB-15026";
  /**
   * The {0} token sits near the end of the message, after a colon and a space. The same holds for
   * EXC_INVALID_MEMBER, so both take exactly one argument.
   */
  public static final String EXC_INVALID_MEASURE = "BIB-15027";
  /**
   * Code BIB-15028; shaped like EXC_INVALID_MEASURE, one {0} near the end. For example, formatting
   * with "Q5" puts Q5 after the colon.
   */
  public static final String EXC_INVALID_MEMBER = "BIB-15028";
  /**
   * BIB-15029 to BIB-15033 form the calculated-member block, the last five codes. None of their
   * messages has a placeholder.
   */
  public static final String EXC_CALCMEMBER_NOT_CREATED = "BIB-15029";
  public static final String EXC_CALCMEMBER_NOT_EVALUATED = "BIB-15030";
  public static final String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031";
  public static final String EXC_CALCMEMBER_NOT_SAVED = "BIB-15032";
  /**
   * Code BIB-15033, the highest code, so the next free code is BIB-15034. Its message has no
   * placeholder.
   */
  public static final String EXC_CALCMEMBER_STEPEVALUATOR = "BIB-15033";
  /**
   * The number-format keys are plain strings, not BIB- codes, and come in pairs per category
   * (percent, default, currency): a *_TYPE key whose value is one of the NUMBER_FORMAT_TYPE_
   * constants and a *_STRING key holding a pattern. Here the type for percent values is
   * NUMBER_FORMAT_TYPE_BIBEANS.
   */
  public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
  /**
   * Key of the percent pattern; the table stores "999G990D99V99%" and getString returns it
   * unchanged, since this class never parses or checks it. Because the pattern lives in a locale
   * bundle, a bundle for another locale can hold a different pattern under the same key.
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
  /**
   * Default type key; maps to NUMBER_FORMAT_TYPE_BIBEANS, so getString(DEFAULT_NUMBER_FORMAT_TYPE)
   * returns "BIBeans".
   */
  public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
  /**
   * Default pattern key; the stored value is "999G990D99", which is the percent pattern without
   * its "V99%" ending. It is returned as a literal string.
   */
  public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
  /**
   * Currency type key; it maps to NUMBER_FORMAT_TYPE_BIBEANS like the other two type keys, so all
   * three categories report the same type in this locale.
   */
  public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
  /**
   * Currency pattern key; getString(CURRENCY_NUMBER_FORMAT_STRING) returns "L999G990D99", which is
   * the default pattern with an "L" placed in front. This class does not interpret the letters.
   */
  public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";

  /**
   * Each row is {String key, Object value}: error codes first, then the number-format pairs, then
   * plain-string keys for wizard titles, buttons, panels, calculator tooltips, template categories
   * and function descriptions. Row order only matters for a repeated key, where the later row
   * overwrites the earlier one in the map ListResourceBundle builds. The constants used in rows
   * are compile-time constants, so their use here does not depend on declaration order. Keys must
   * match exactly: "Prior/Future Comparison" includes its spaces and slash. Values keep (&X)
   * sequences, blank-line "\n\n" breaks and tokens verbatim; customizeExprWarning takes both {0}
   * and {1}.
   */
  static final Object[][] m_resources = new Object[][]{

    new Object[] {EXC_METADATAMANAGER_NOT_SET, "MetadataManager\u30D7\u30ED\u30D1\u30C6\u30A3\u304C\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
    new Object[] {EXC_PERSISTENCE_NOT_SET, "\u6C38\u7D9A\u63A5\u7D9A\u304CMetadataManager\u306B\u5BFE\u3057\u3066\u6307\u5B9A\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_CALCSTEP_NOT_FOUND, "\u6307\u5B9A\u3055\u308C\u305FMetadataManager\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304B\u3089\u8A08\u7B97\u30B9\u30C6\u30C3\u30D7\u306E\u53D6\u5F97\u304C\u3067\u304D\u307E\u305B\u3093\u3002"},
    new Object[] {EXC_QUERYCONTEXT_NOT_SET, "QueryContext\u304C\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
    new Object[] {EXC_OBJECTNODE_NOT_CREATED, "\u8A08\u7B97\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FObjectNode\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_XML_NOT_LOADED, "\u8A08\u7B97 ObjectNode \u304B\u3089XML\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_XML_INVALID, "XML\u6587\u5B57\u5217\u304Cnull\u304B\u9577\u30550\u3067\u3059\u3002"},
    new Object[] {EXC_OBJECTNODE_XML_INVALID, "\u6307\u5B9A\u3055\u308C\u305F\u8A08\u7B97XML\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FObjectNode\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_LOOKANDFEEL_NOT_APPLIED, "\u6307\u5B9A\u3055\u308C\u305F\u30EB\u30C3\u30AF\u30FB\u30A2\u30F3\u30C9\u30FB\u30D5\u30A3\u30FC\u30EB\u3092\u9069\u7528\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_CUSTOMMEASURE_NOT_SAVED, "\u30AB\u30B9\u30BF\u30E0\u30FB\u30E1\u30B8\u30E3\u30FC\u304C\u6307\u5B9A\u3055\u308C\u305F\u30D5\u30A9\u30EB\u30C0\u306B\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_CUSTOMMEASURE_NOT_CREATED, "\u30AB\u30B9\u30BF\u30E0\u30FB\u30E1\u30B8\u30E3\u30FC\u304C\u6307\u5B9A\u3055\u308C\u305F\u8A08\u7B97\u30B9\u30C6\u30C3\u30D7\u306B\u5BFE\u3057\u3066\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_FOLDER_NOT_FOUND, "\u30D5\u30A9\u30EB\u30C0\u306F\u8A08\u7B97\u30B9\u30C6\u30C3\u30D7\u304B\u3089\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_CALCSTEP_NOT_SET, "\u5B9A\u7FA9\u3055\u308C\u3066\u3044\u306A\u3044\u8A08\u7B97\u306F\u7DE8\u96C6\u3067\u304D\u307E\u305B\u3093\u3002"},
    new Object[] {EXC_UNEXPECTED_ERROR, "\u4E88\u671F\u3057\u306A\u3044\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
    new Object[] {EXC_BAD_MEASURE_OPERAND, "\u30E1\u30B8\u30E3\u30FC\u30FB\u30AA\u30DA\u30E9\u30F3\u30C9\u3092\u66F4\u65B0\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_BAD_TIME_DIMENSION, "\u6709\u52B9\u306A\u6642\u9593\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u3092\u691C\u51FA\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_INITIALIZE_STEPVIEW_DATA, "\u8A08\u7B97\u30D1\u30CD\u30EB\u3092\u30C7\u30FC\u30BF\u3067\u521D\u671F\u5316\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_BAD_OPERAND, "\u6307\u5B9A\u3055\u308C\u305F\u30AA\u30DA\u30E9\u30F3\u30C9\u306F\u7121\u52B9\u304B\u3001\u898B\u3064\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_DIVIDE_BY_ZERO, "0\u3067\u5272\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002"},
    new Object[] {EXC_OVERWRITE_CALCULATION, "{0}\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002\u7F6E\u304D\u63DB\u3048\u307E\u3059\u304B\u3002"},
    new Object[] {EXC_CIRCULAR_REFERENCE, "{0}\u306F\u73FE\u884C\u306E\u8A08\u7B97\u3067\u4F7F\u7528\u3055\u308C\u3066\u3044\u308B\u305F\u3081\u3001\u305D\u306E\u540D\u524D\u3067\u306F\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093\u3002"},
    new Object[] {EXC_INVALID_NAME, "\u8A08\u7B97\u306E\u540D\u524D\u306F\u6B21\u306E\u3044\u305A\u308C\u306E\u6587\u5B57\u3082\u542B\u3080\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093: {0}"},    
    new Object[] {EXC_INVALID_NAME_NULL, "\u8A08\u7B97\u306E\u540D\u524D\u306Fnull\u306B\u3067\u304D\u307E\u305B\u3093\u3002"},
    new Object[] {EXC_NO_MEASURES_AVAILABLE, "\u30AF\u30A8\u30EA\u30FC\u306B\u6570\u5024\u4EE5\u5916\u306E\u30E1\u30B8\u30E3\u30FC\u304C\u542B\u307E\u308C\u308B\u305F\u3081\u3001\u8A08\u7B97\u3092\u4F5C\u6210\u307E\u305F\u306F\u7DE8\u96C6\u3067\u304D\u307E\u305B\u3093\u3002\u30AF\u30A8\u30EA\u30FC\u3092\u5909\u66F4\u3057\u3066\u6570\u5024\u30E1\u30B8\u30E3\u30FC\u3092\u542B\u3081\u3066\u304F\u3060\u3055\u3044\u3002"},    
    new Object[] {EXC_LOAD_CALC_NAME, "\u540D\u524D\u304C{0}\u306E\u8A08\u7B97\u3092\u6B63\u3057\u304F\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},    
    new Object[] {EXC_LOAD_CALC, "\u8A08\u7B97\u3092\u6B63\u3057\u304F\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},    
    new Object[] {EXC_LOAD_CALC_ID, "ID\u304C{0}\u306E\u8A08\u7B97\u3092\u6B63\u3057\u304F\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},    
    new Object[] {EXC_INVALID_MEASURE, "\u7121\u52B9\u306A\u30E1\u30B8\u30E3\u30FC\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F: {0}\u3002"},    
    new Object[] {EXC_INVALID_MEMBER, "\u7121\u52B9\u306A\u30E1\u30F3\u30D0\u30FC\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F: {0}\u3002"},
    new Object[] {EXC_CALCMEMBER_NOT_CREATED, "\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u30FB\u30D9\u30FC\u30B9\u306E\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u306F\u3001\u6307\u5B9A\u3057\u305F\u8A08\u7B97\u30B9\u30C6\u30C3\u30D7\u306B\u5BFE\u3057\u3066\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
    new Object[] {EXC_CALCMEMBER_NOT_EVALUATED, "\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u30FB\u30D9\u30FC\u30B9\u306E\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u306F\u3001\u6307\u5B9A\u3057\u305F\u8A08\u7B97\u30B9\u30C6\u30C3\u30D7\u306B\u5BFE\u3057\u3066\u691C\u8A3C\u3067\u304D\u307E\u305B\u3093"},
    new Object[] {EXC_CALCMEMBER_INVALID_STEP, "\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u306E1\u3064\u4EE5\u4E0A\u306E\u30B9\u30C6\u30C3\u30D7\u304C\u7121\u52B9\u3067\u3059\u3002"},
    new Object[] {EXC_CALCMEMBER_NOT_SAVED, "\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u30FB\u30D9\u30FC\u30B9\u306E\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u306F\u3001\u6307\u5B9A\u3057\u305F\u8A08\u7B97\u30B9\u30C6\u30C3\u30D7\u306B\u5BFE\u3057\u3066\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093\u3002"},
    new Object[] {EXC_CALCMEMBER_STEPEVALUATOR, "\u30A8\u30D0\u30EA\u30E5\u30A8\u30FC\u30BF\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u3001\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u7528\u306B\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u3067\u304D\u307E\u305B\u3093\u3002"},
    new Object[] {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},    
    new Object[] {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
    new Object[] {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},    
    new Object[] {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
    new Object[] {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},    
    new Object[] {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},

    new Object[] {"defaultWizardTitle", "\u8A08\u7B97\u30A6\u30A3\u30B6\u30FC\u30C9"},
    new Object[] {"defaultCalcMemberWizardTitle", "\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u30FB\u30A6\u30A3\u30B6\u30FC\u30C9"},
    new Object[] {"btnOK", "OK"}, 
    new Object[] {"btnApply", "\u9069\u7528"}, 
    new Object[] {"btnCancel", "\u53D6\u6D88"}, 
    new Object[] {"btnHelp", "\u30D8\u30EB\u30D7"}, 
    new Object[] {"btnClose", "\u9589\u3058\u308B"}, 
    new Object[] {"btnYes","\u306F\u3044"}, 
    new Object[] {"btnNo","\u3044\u3044\u3048"}, 
    new Object[] {"btnMultiMeas", "\u30DE\u30EB\u30C1\u30FB\u30E1\u30B8\u30E3\u30FC..."}, 
    new Object[] {"btnOptions", "\u30AA\u30D7\u30B7\u30E7\u30F3(&I)..."}, 
    new Object[] {"btnBrowse", "\u53C2\u7167(&R)..."}, 
    new Object[] {"btnNext", "\u6B21\u3078"}, 
    new Object[] {"btnBack", "\u623B\u308B"}, 
    new Object[] {"btnFinish", "\u7D42\u4E86"}, 
    new Object[] {"tblHdrLblDimension", "\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3"}, 
    new Object[] {"tblHdrLblDescription", "\u8AAC\u660E"}, 
    new Object[] {"titleChooseDim", "\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u306E\u9078\u629E"}, 
    new Object[] {"descriptionChooseDim", "\u8A08\u7B97\u3092\u8FFD\u52A0\u3059\u308B\u5BFE\u8C61\u306E\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u3092\u9078\u629E\u3057\u307E\u3059\u3002"}, 
    new Object[] {"tblHdrLblHierarchy", "\u968E\u5C64"}, 
    new Object[] {"tblHdrLblHierarchyDesc", "\u8AAC\u660E"}, 
    new Object[] {"titleChooseHierarchy", "\u968E\u5C64\u306E\u9078\u629E"}, 
    new Object[] {"descriptionChooseHierarchy", "\u8A08\u7B97\u306E\u57FA\u6E96\u3068\u306A\u308B\u968E\u5C64\u3092\u9078\u629E\u3057\u307E\u3059\u3002"}, 
    new Object[] {"tblHdrLblLevel", "\u30EC\u30D9\u30EB"}, 
    new Object[] {"tblHdrLblLevelDesc", "\u8AAC\u660E"}, 
    new Object[] {"titleChooseLevel", "\u30EC\u30D9\u30EB\u306E\u9078\u629E"}, 
    new Object[] {"descriptionChooseLevel", "\u8A08\u7B97\u306E\u57FA\u6E96\u3068\u306A\u308B\u30EC\u30D9\u30EB\u3092\u9078\u629E\u3057\u307E\u3059\u3002"}, 
    new Object[] {"tblHdrLblFunction", "\u95A2\u6570"}, 
    new Object[] {"titleChooseFunction", "\u95A2\u6570\u306E\u9078\u629E"}, 
    new Object[] {"descriptionChooseFunction", "\u30AB\u30B9\u30BF\u30E0\u5F0F\u3092\u8FFD\u52A0\u3059\u308B\u5BFE\u8C61\u306E\u95A2\u6570\u3092\u9078\u629E\u3057\u307E\u3059\u3002"}, 
    new Object[] {"CALCBUILDER_WELCOMETITLE", "\u8A08\u7B97\u30A6\u30A3\u30B6\u30FC\u30C9\u3078\u3088\u3046\u3053\u305D"}, 
    new Object[] {"CALCBUILDER_WELCOMEINFO", "\u3053\u306E\u30D3\u30EB\u30C0\u30FC\u3067\u306F\u8A08\u7B97\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002\u8A08\u7B97\u3092\u4F5C\u6210\u3059\u308B\u3068\u3001\u30C6\u30FC\u30D6\u30EB\u3001\u30AF\u30ED\u30B9\u96C6\u8A08\u307E\u305F\u306F\u30B0\u30E9\u30D5\u3078\u306E\u8868\u793A\u306A\u3069\u3001\u4ED6\u306E\u30A2\u30A4\u30C6\u30E0\u3068\u540C\u3058\u3088\u3046\u306B\u4F7F\u3046\u3053\u3068\u304C\u53EF\u80FD\u306B\u306A\u308A\u307E\u3059\u3002"}, 
    new Object[] {"CALCBUILDER_WELCOMESTEP1", "\u30B9\u30C6\u30C3\u30D71 - \u8A08\u7B97\u306B\u540D\u524D\u3092\u3064\u3051\u3066\u8A08\u7B97\u30BF\u30A4\u30D7\u3092\u9078\u629E"}, 
    new Object[] {"CALCBUILDER_WELCOMESTEP2", "\u30B9\u30C6\u30C3\u30D72 - \u30A2\u30A4\u30C6\u30E0\u3092\u9078\u629E\u3057\u3066\u5024\u3092\u5165\u529B\u3057\u3001\u8A08\u7B97\u3092\u5B9A\u7FA9"}, 
    new Object[] {"CALCBUILDER_WELCOMESTEP3", "\u30B9\u30C6\u30C3\u30D73 - \u8A08\u7B97\u3092\u9078\u629E\u3059\u308B\u5834\u6240\u3092\u9078\u629E"}, 
    new Object[] {"CALCBUILDER_WELCOMESTEP4", "\u30B9\u30C6\u30C3\u30D74 - \u8A08\u7B97\u3092\u968E\u5C64\u306B\u8FFD\u52A0"}, 

    new Object[] {"CALCMEMBERBUILDER_WELCOMETITLE", "\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u30FB\u30A6\u30A3\u30B6\u30FC\u30C9\u3078\u3088\u3046\u3053\u305D"}, 
    new Object[] {"CALCMEMBERBUILDER_WELCOMEINFO", "\u3053\u306E\u30D3\u30EB\u30C0\u30FC\u3067\u306F\u3001\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u3092\u4F5C\u6210\u3067\u304D\u307E\u3059\u3002\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u3092\u4F5C\u6210\u3059\u308B\u3068\u3001\u30C6\u30FC\u30D6\u30EB\u3001\u30AF\u30ED\u30B9\u96C6\u8A08\u307E\u305F\u306F\u30B0\u30E9\u30D5\u3078\u306E\u8868\u793A\u306A\u3069\u4ED6\u306E\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u30FB\u30E1\u30F3\u30D0\u30FC\u3068\u540C\u3058\u3088\u3046\u306B\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u3092\u4F7F\u7528\u3067\u304D\u307E\u3059\u3002"}, 
    new Object[] {"CALCMEMBERBUILDER_WELCOMESTEP1", "\u30B9\u30C6\u30C3\u30D71 - \u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u3092\u5B9A\u7FA9\u3059\u308B\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u30FB\u30E1\u30F3\u30D0\u30FC\u3092\u9078\u629E\u3057\u307E\u3059\u3002"}, 
    new Object[] {"CALCMEMBERBUILDER_WELCOMESTEP2", "\u30B9\u30C6\u30C3\u30D72 - \u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u306E\u5024\u306E\u8A08\u7B97\u65B9\u6CD5\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002"}, 
    new Object[] {"CALCMEMBERBUILDER_WELCOMESTEP3", "\u30B9\u30C6\u30C3\u30D73 - \u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u3092\u4FDD\u5B58\u3059\u308B\u5834\u6240\u3092\u9078\u629E\u3057\u307E\u3059\u3002"}, 
    new Object[] {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "\u8A08\u7B97\u65B9\u6CD5\u306E\u6307\u5B9A"}, 
    new Object[] {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "\u9078\u629E\u6E08\u30E1\u30F3\u30D0\u30FC\u306E\u96C6\u8A08"}, 
    new Object[] {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "\u30AB\u30B9\u30BF\u30E0\u5F0F\u306E\u4F5C\u6210"}, 
    new Object[] {"CALCMEMBERBUILDER_DIMLISTTITLE", "\u30E1\u30F3\u30D0\u30FC\u306E\u9078\u629E"}, 
    new Object[] {"CALCMEMBERBUILDER_DIMLISTNOTE", "\u300C\u9078\u629E\u53EF\u80FD\u300D\u30EA\u30B9\u30C8\u304B\u3089\u30E1\u30F3\u30D0\u30FC\u3001\u6761\u4EF6\u304A\u3088\u3073\u4FDD\u5B58\u6E08\u9078\u629E\u3092\u9078\u629E\u3057\u3001\u300C\u9078\u629E\u6E08\u300D\u30EA\u30B9\u30C8\u3078\u79FB\u52D5\u3057\u3066\u3001\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u306B\u542B\u3081\u308B{0}\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002"}, 
    new Object[] {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "\u30AB\u30B9\u30BF\u30E0\u5F0F\u306E\u6307\u5B9A"},
    new Object[] {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "\u96C6\u8A08\u30E1\u30BD\u30C3\u30C9\u306E\u6307\u5B9A"},
    new Object[] {"CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember"}, 
    new Object[] {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "\u5024\u306E\u8A08\u7B97\u65B9\u6CD5\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002"}, 
    new Object[] {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "\u9078\u629E\u6E08\u30E1\u30F3\u30D0\u30FC\u306E\u81EA\u52D5\u96C6\u8A08"}, 
    new Object[] {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "\u8D77\u52D5\u6642\u306B\u30E1\u30F3\u30D0\u30FC\u9078\u629E\u3092\u518D\u5B9F\u884C"}, 
    new Object[] {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "\u30E1\u30F3\u30D0\u30FC\u306E\u52A0\u7B97\u304A\u3088\u3073\u6E1B\u7B97"}, 
    new Object[] {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "\u30E1\u30B8\u30E3\u30FC\u5225\u30C7\u30D5\u30A9\u30EB\u30C8"}, 
    new Object[] {"CALCMEMBERBUILDER_AGGREGATE_SUM", "\u5408\u8A08"}, 
    new Object[] {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "\u5E73\u5747"}, 
    new Object[] {"CALCMEMBERBUILDER_AGGREGATE_MIN", "\u6700\u5C0F"}, 
    new Object[] {"CALCMEMBERBUILDER_AGGREGATE_MAX", "\u6700\u5927"}, 
    new Object[] {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "\u4EF6\u6570"}, 
    new Object[] {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "\u96C6\u8A08\u30E1\u30BD\u30C3\u30C9:"}, 
    new Object[] {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "\u95A2\u6570:"}, 

    new Object[] {"CALCMEMBERBUILDER_SAVECALCINFO", "\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u306E\u540D\u524D\u3068\u8AAC\u660E\u3092\u5165\u529B\u3057\u307E\u3059\u3002"},
    new Object[] {"CALCMEMBERBUILDER_SAVECALCWHERE", "\u3053\u306E\u8A08\u7B97\u6E08\u30E1\u30F3\u30D0\u30FC\u3092\u4FDD\u5B58\u3059\u308B\u5834\u6240(&W)"},

    new Object[] {"CALCBUILDER_NAMETYPETITLE", "\u540D\u524D\u3068\u30BF\u30A4\u30D7"}, 
    new Object[] {"CALCBUILDER_NAMEWHATDIM", "\u3053\u306E\u8A08\u7B97\u3092\u3069\u306E\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u306B\u8FFD\u52A0\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"CALCBUILDER_NAMEDIMNAME", "{0}\u306B\u8A08\u7B97\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002"}, 
    new Object[] {"CALCBUILDER_NAMEWHATCALC", "\u3053\u306E\u8A08\u7B97\u306E\u540D\u524D\u3092\u6307\u5B9A(&W)"}, 
    new Object[] {"CALCBUILDER_NAMEWHATCALCTYPE", "\u4F5C\u6210\u3059\u308B\u8A08\u7B97\u306E\u30BF\u30A4\u30D7\u3092\u9078\u629E"}, 
    new Object[] {"CALCBUILDER_NAMECALCTYPE", "\u8A08\u7B97\u30BF\u30A4\u30D7(&C):"}, 
    new Object[] {"CALCBUILDER_NAMECALCDESC", "\u8AAC\u660E"}, 
    new Object[] {"CALCBUILDER_NAMECALCTYPEDEFDESC", "\u9078\u629E\u3055\u308C\u305F\u8A08\u7B97\u30BF\u30A4\u30D7\u306E\u8AAC\u660E\u3002"}, 

    new Object[] {"custAggPanelTitle", "\u96C6\u8A08"}, 
    new Object[] {"custAggPanelDesc", "\u30AB\u30B9\u30BF\u30E0\u96C6\u8A08\u3067\u3069\u306E\u30A2\u30A4\u30C6\u30E0\u3092\u4F7F\u7528\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"custAggQueryOptions", "\u3053\u306E\u96C6\u8A08\u304C\u4F7F\u7528\u3055\u308C\u308B\u305F\u3073\u306B\u3053\u306E\u30AF\u30A8\u30EA\u30FC\u3092\u518D\u5B9F\u884C\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"custAggRerunQuery", "\u306F\u3044\u3001\u6BCE\u56DE\u30AF\u30A8\u30EA\u30FC\u3092\u518D\u5B9F\u884C\u3057\u307E\u3059"}, 
    new Object[] {"custAggUseSameList", "\u3044\u3044\u3048\u3001\u5E38\u6642\u540C\u3058\u30EA\u30B9\u30C8\u3092\u4F7F\u7528\u3057\u307E\u3059"}, 

    new Object[] {"CALCBUILDER_TMPLSHOWFORMULA", "\u8A08\u7B97\u5F0F\u306E\u8868\u793A"},
    new Object[] {"CALCBUILDER_CALCULATION", "\u8A08\u7B97"},
    new Object[] {"CALCBUILDER_TMPLWANNACUSTOMIZE", "\u3053\u306E\u8A08\u7B97\u3092\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3057\u307E\u3059\u304B\u3002"}, 

    new Object[] {"titleMultiMeasure", "\u30DE\u30EB\u30C1\u30FB\u30E1\u30B8\u30E3\u30FC\u8A08\u7B97"}, 
    new Object[] {"infoMultiMeasure1", "\u8A08\u7B97\u306E\u57FA\u6E96\u3068\u306A\u308B\u30E1\u30B8\u30E3\u30FC\u3092\u9078\u629E\u3057\u307E\u3059\u3002"}, 
    new Object[] {"infoMultiMeasure2", "\u65B0\u898F\u306E\u8A08\u7B97\u306F\u3001\u9078\u629E\u3055\u308C\u305F\u5404\u30E1\u30B8\u30E3\u30FC\u3092\u57FA\u6E96\u306B\u3057\u3066\u4F5C\u6210\u3055\u308C\u307E\u3059\u3002"}, 
    new Object[] {"fromTitleMultiMeasure", "\u9078\u629E\u53EF\u80FD\u30E1\u30B8\u30E3\u30FC"}, 
    new Object[] {"toTitleMultiMeasure", "\u9078\u629E\u6E08\u30E1\u30B8\u30E3\u30FC"}, 

    new Object[] {"formulaDlgTitle", "\u8A08\u7B97\u5F0F\u306E\u8868\u793A"},
    
    new Object[] {"custAggTemplateDesc", "\u30AB\u30B9\u30BF\u30E0\u96C6\u8A08\u3067\u3069\u306E\u3088\u3046\u306B\u30A2\u30A4\u30C6\u30E0\u3092\u96C6\u8A08\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"customCalcWizardTitle", "\u8A08\u7B97\u306E\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA"}, 
    new Object[] {"customCalcTabbedTitle", "\u8A08\u7B97\u5F0F"}, 
    new Object[] {"customCalcWizardLabel", "\u30A2\u30A4\u30C6\u30E0\u307E\u305F\u306F\u95A2\u6570\u306E\u9078\u629E\u3084\u96FB\u5353\u306E\u4F7F\u7528\u3001\u3042\u308B\u3044\u306F\u8A08\u7B97\u5F0F\u306E\u5165\u529B\u306A\u3069\u306B\u3088\u3063\u3066\u8A08\u7B97\u3092\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3057\u307E\u3059\u3002"}, 
    new Object[] {"customCalcTabbedLabel", "\u8A08\u7B97\u5F0F\u306E\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA"}, 
    new Object[] {"CALCBUILDER_CUSTCALCLABEL", "\u8A08\u7B97\u5F0F:"}, 
    new Object[] {"unknownToken", "\u6B21\u306E\u30A2\u30A4\u30C6\u30E0\u304C\u8A8D\u8B58\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"}, 
    new Object[] {"unknownTokenContinue", "\u7D9A\u884C\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"customizeExprInfo", "\u8A08\u7B97\u3092\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3059\u308B\u3068\u3001{0}\u30BF\u30D6\u306B\u623B\u308C\u306A\u304F\u306A\u308A\u307E\u3059\u3002"}, 
    new Object[] {"customizeExprWarning", "\u5B9F\u884C\u3057\u305F\u5909\u66F4\u306F{0}\u8A08\u7B97\u3068\u4E92\u63DB\u6027\u304C\u3042\u308A\u307E\u305B\u3093\u3002\u5909\u66F4\u3092\u78BA\u5B9A\u3059\u308B\u3068\u3001{1}\u306E\u3088\u3046\u306B\u7DE8\u96C6\u3067\u304D\u307E\u305B\u3093\u3002\u5909\u66F4\u3092\u78BA\u5B9A\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"customizeExprWarning2", "\u5B9F\u884C\u3057\u305F\u5909\u66F4\u306F\u8A08\u7B97\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u3068\u4E92\u63DB\u6027\u304C\u3042\u308A\u307E\u305B\u3093\u3002\u5909\u66F4\u3092\u78BA\u5B9A\u3059\u308B\u3068\u3001\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306E\u3088\u3046\u306B\u7DE8\u96C6\u3067\u304D\u307E\u305B\u3093\u3002\u5909\u66F4\u3092\u78BA\u5B9A\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"CALCBUILDER_CUSTOMCALCITEMSTITLE", "\u30A2\u30A4\u30C6\u30E0"}, 
    new Object[] {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "\u5236\u9650\u306E\u4ED8\u4E0E..."}, 
    new Object[] {"CALCBUILDER_CUSTOMCALCITEMSMEASURES", "\u30E1\u30B8\u30E3\u30FC"}, 
    new Object[] {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3"}, 
    new Object[] {"confirmCustomCalc", "\u8A08\u7B97\u3078\u306E\u5909\u66F4\u304C\u3059\u3079\u3066\u53D6\u308A\u6D88\u3055\u308C\u307E\u3059\u3002\u7D9A\u884C\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"qualifyTitle", "\u4E0B\u8A18\u306E\u5404\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u306B\u3064\u3044\u3066\u8A08\u7B97\u306E\u57FA\u6E96\u3068\u306A\u308B{0}\u306E\u5024\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002"}, 
    new Object[] {"qualifyDimColTitle", "\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3"}, 
    new Object[] {"qualifyDimMemberTitle", "\u8A08\u7B97\u306E\u57FA\u6E96\u5BFE\u8C61"}, 

    new Object[] {"CALCBUILDER_CUSTOMCALCFUNCTITLE", "\u95A2\u6570"}, 

    new Object[] {"CALCBUILDER_CALCULATORTITLE", "\u96FB\u5353"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPDISPLAY", "\u96FB\u5353\u306E\u8868\u793A"}, 
    new Object[] {"CALCBUILDER_CALCULATORBACK", "\u623B\u308B"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPBACK", "Backspace"}, 
    new Object[] {"CALCBUILDER_CALCULATORCE", "CE"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPCE", "\u8868\u793A\u306E\u30AF\u30EA\u30A2"}, 
    new Object[] {"CALCBUILDER_CALCULATORCLEAR", "\u30AF\u30EA\u30A2"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPCLEAR", "\u96FB\u5353\u306E\u30AF\u30EA\u30A2"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPNUMBER", "\u6570\u5024"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPCHSIGN", "\u8A18\u53F7\u306E\u5909\u66F4"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPDECIMAL", "\u5C0F\u6570\u70B9"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPDIVIDE", "\u5272\u308B"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPMULTIPLY", "\u639B\u3051\u308B"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPSUBTRACT", "\u5F15\u304F"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPADD", "\u8DB3\u3059"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "\u30D1\u30FC\u30BB\u30F3\u30C6\u30FC\u30B8"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPCALCULATE", "\u8A08\u7B97"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPLPAREN", "\u5DE6\u30AB\u30C3\u30B3"}, 
    new Object[] {"CALCBUILDER_CALCTOOLTIPRPAREN", "\u53F3\u30AB\u30C3\u30B3"}, 
    new Object[] {"CALCBUILDER_CALCULATORRESULT", "\u7D50\u679C"}, 
    new Object[] {"CALCBUILDER_CALCULATOREXPRESSION", "\u5F0F"}, 
    new Object[] {"CALCBUILDER_CALCULATOREVALERROR", "\u5F0F\u306E\u6F14\u7B97\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"}, 
    new Object[] {"CALCBUILDER_CALCULATORDIVBYZERO", "\u30BC\u30ED\u3067\u5272\u308A\u5207\u308C\u307E\u305B\u3093\u3002"}, 

    new Object[] {"savePanelWizardTitle", "\u4FDD\u5B58"}, 
    new Object[] {"savePanelTabbedTitle", "\u4E00\u822C"}, 
    new Object[] {"CALCBUILDER_SAVECALCINFO", "\u8A08\u7B97\u306E\u540D\u524D\u3068\u8AAC\u660E\u3092\u5165\u529B\u3057\u307E\u3059\u3002"}, 
    new Object[] {"CALCBUILDER_SAVECALCNAME", "\u540D\u524D(&N):"}, 
    new Object[] {"CALCBUILDER_SAVECALCSHORTNAME", "\u30B7\u30E7\u30FC\u30C8\u30FB\u30E9\u30D9\u30EB(&S):"}, 
    new Object[] {"CALCBUILDER_SAVECALCLONGNAME", "\u30ED\u30F3\u30B0\u30FB\u30E9\u30D9\u30EB(&L):"}, 
    new Object[] {"CALCBUILDER_SAVECALCMULTIMEAS", "\u6CE8\u610F: \u8A08\u7B97\u306E\u57FA\u6E96\u3068\u306A\u308B\u30E1\u30B8\u30E3\u30FC\u306E\u30B7\u30E7\u30FC\u30C8\u30FB\u30CD\u30FC\u30E0\u3068\u30ED\u30F3\u30B0\u30FB\u30CD\u30FC\u30E0\u306F\u3001\u5165\u529B\u3057\u305F\u30B7\u30E7\u30FC\u30C8\u30FB\u30CD\u30FC\u30E0\u3068\u30ED\u30F3\u30B0\u30FB\u30CD\u30FC\u30E0\u306B\u4ED8\u52A0\u3055\u308C\u307E\u3059\u3002"}, 
    new Object[] {"CALCBUILDER_SAVECALCDESCRIPTION", "\u8AAC\u660E(&D):"}, 
    new Object[] {"CALCBUILDER_SAVECALCWHERE", "\u3053\u306E\u8A08\u7B97\u3092\u4FDD\u5B58\u3059\u308B\u5834\u6240(&W)"}, 
    new Object[] {"CALCBUILDER_SAVECALCCURQUERY", "\u73FE\u5728\u306E\u30AF\u30A8\u30EA\u30FC\u3068\u3057\u3066\u306E\u307F\u4FDD\u5B58"}, 
    new Object[] {"CALCBUILDER_SAVECALCINFOLDER", "\u4FDD\u5B58\u5148:"}, 
    new Object[] {"defaultSavedLocation", "<\u30EB\u30FC\u30C8>/"}, 
    new Object[] {"rootFolder", ""}, 

    // Template categories
    new Object[] {"Advanced Arithmetic", "\u62E1\u5F35\u6F14\u7B97"}, 
    new Object[] {"Basic Arithmetic", "\u57FA\u672C\u6F14\u7B97"}, 
    new Object[] {"Custom", "\u30AB\u30B9\u30BF\u30E0"}, 
    new Object[] {"Financial", "\u4F1A\u8A08"}, 
    new Object[] {"Prior/Future Comparison", "\u524D\u56DE/\u5C06\u6765\u306E\u6BD4\u8F03"}, 
    new Object[] {"Time Frame", "\u6642\u9593\u30D5\u30EC\u30FC\u30E0"}, 

    new Object[] {"MeasureLbl", "\u30E1\u30B8\u30E3\u30FC(&M):"}, 
    new Object[] {"MovingInclPreviousLbl", "\u524D\u56DE\u3092\u542B\u3080(&P)"}, 

    new Object[] {"fiscalYearLbl", "\u4F1A\u8A08\u5E74\u5EA6"}, 
    new Object[] {"calendarYearLbl", "\u66A6\u5E74"}, 
    new Object[] {"baseMeasureLbl", "\u57FA\u6E96\u306E\u30E1\u30B8\u30E3\u30FC:"}, 
    new Object[] {"targetMeasureLbl", "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30E1\u30B8\u30E3\u30FC:"}, 
    new Object[] {"TimeOver", "\u5168\u4F53(&O):"}, 
    new Object[] {"TimeIn", "\u968E\u5C64(&I):"}, 
    new Object[] {"OverTimeIn", "\u6642\u9593\u306E\u968E\u5C64(&O):"}, 

    new Object[] {"LagTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u524D\u56DE\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"LagTimePanel", "\u524D\u56DE\u5024\u3092\u8FD4\u3059:"}, 
    new Object[] {"LagPeriodTitle", "\u6BD4\u8F03\u5BFE\u7167\u671F\u9593(&R):"}, 
    new Object[] {"LagYearAgoLbl", "\u524D\u5E74\u5EA6(&Y)"}, 
    new Object[] {"LagPeriodAgoLbl", "\u524D\u671F\u9593(&P)"}, 

    new Object[] {"LagPercentTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u306E\u5DEE\u5206\u7387\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"LagPercentTimePanel", "\u6B21\u306E\u5024\u3092\u57FA\u6E96\u306B\u3057\u3066\u5DEE\u5206\u7387\u3092\u8A08\u7B97:"}, 
    new Object[] {"LagPercentPeriodTitle", "\u6BD4\u8F03\u5BFE\u7167\u671F\u9593(&R):"}, 
    new Object[] {"LagPercentYearAgoLbl", "\u524D\u5E74\u5EA6(&Y)"}, 
    new Object[] {"LagPercentPeriodAgoLbl", "\u524D\u671F\u9593(&P)"}, 

    new Object[] {"LagDifferenceTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u306E\u5DEE\u5206\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"LagDifferenceTimePanel", "\u6B21\u306E\u5024\u3092\u57FA\u6E96\u306B\u3057\u3066\u5DEE\u5206\u3092\u8A08\u7B97:"}, 
    new Object[] {"LagDifferencePeriodTitle", "\u6BD4\u8F03\u5BFE\u7167\u671F\u9593(&R):"}, 
    new Object[] {"LagDifferenceYearAgoLbl", "\u524D\u5E74\u5EA6(&Y)"}, 
    new Object[] {"LagDifferencePeriodAgoLbl", "\u524D\u671F\u9593(&P)"}, 

    new Object[] {"LeadTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u5C06\u6765\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"LeadTimePanel", "\u8FD4\u3059\u5024:"}, 
    new Object[] {"LeadPeriodTitle", "\u6BD4\u8F03\u5BFE\u7167\u671F\u9593(&R):"}, 
    new Object[] {"LeadYearAheadLbl", "\u6B21\u5E74\u5EA6(&Y)"}, 
    new Object[] {"LeadPeriodAheadLbl", "\u6B21\u671F\u9593(&P)"}, 

    new Object[] {"LagLevelTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u524D\u56DE\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"LagLevelTimePanel", "\u524D\u56DE\u5024\u3092\u8FD4\u3059:"}, 
    new Object[] {"LagLevelPeriodTitle", "\u623B\u308B\u9593\u9694(&G):"}, 
    new Object[] {"LagLevelYearAgoLbl", "\u524D\u5E74\u5EA6(&Y)"}, 
    new Object[] {"LagLevelPeriodAgoLbl", "\u524D\u671F\u9593(&P)"}, 

    new Object[] {"LagPercentLevelTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u306E\u5DEE\u5206\u7387\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"LagPercentLevelTimePanel", "\u6B21\u306E\u5024\u3092\u57FA\u6E96\u306B\u3057\u3066\u5DEE\u5206\u7387\u3092\u8A08\u7B97:"}, 
    new Object[] {"LagPercentLevelPeriodTitle", "\u623B\u308B\u9593\u9694(&G):"}, 
    new Object[] {"LagPercentLevelYearAgoLbl", "\u524D\u5E74\u5EA6(&Y)"}, 
    new Object[] {"LagPercentLevelPeriodAgoLbl", "\u524D\u671F\u9593(&P)"}, 

    new Object[] {"LagDifferenceLevelTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u306E\u5DEE\u5206\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"LagDifferenceLevelTimePanel", "\u6B21\u306E\u5024\u3092\u57FA\u6E96\u306B\u3057\u3066\u5DEE\u5206\u3092\u8A08\u7B97:"}, 
    new Object[] {"LagDifferenceLevelPeriodTitle", "\u623B\u308B\u9593\u9694(&G):"}, 
    new Object[] {"LagDifferenceLevelYearAgoLbl", "\u524D\u5E74\u5EA6(&Y)"}, 
    new Object[] {"LagDifferenceLevelPeriodAgoLbl", "\u524D\u671F\u9593(&P)"}, 

    new Object[] {"LeadLevelTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u5C06\u6765\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"LeadLevelTimePanel", "\u8FD4\u3059\u5024:"}, 
    new Object[] {"LeadLevelPeriodTitle", "\u9032\u3080\u9593\u9694(&G):"}, 
    new Object[] {"LeadLevelYearAgoLbl", "\u524D\u5E74\u5EA6(&Y)"}, 
    new Object[] {"LeadLevelPeriodAheadLbl", "\u6B21\u671F\u9593(&P)"}, 

    new Object[] {"yearToDateTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"yearToDateTimePanel", "\u672C\u5E74\u5EA6\u306E\u73FE\u5728\u307E\u3067\u306E\u5024\u3092\u8A08\u7B97:"}, 
    new Object[] {"yearToDatePeriodTitle", "\u4F1A\u8A08\u5E74\u5EA6\u307E\u305F\u306F\u66A6\u5E74\u3092\u57FA\u6E96\u306B\u3057\u3066\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 

    new Object[] {"yearToGoBaseMeasTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u5148\u306E\u5E74\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"yearToGoTargetMeasTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u304C\u3053\u306E\u30E1\u30B8\u30E3\u30FC\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u3068\u306A\u308B\u5024\u3092\u542B\u3093\u3067\u3044\u307E\u3059\u304B\u3002"}, 
    new Object[] {"yearToGoPeriodTitle", "\u4F1A\u8A08\u5E74\u5EA6\u307E\u305F\u306F\u66A6\u5E74\u3092\u57FA\u6E96\u306B\u3057\u3066\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 

    new Object[] {"PeriodToDateTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306B\u5BFE\u3057\u3066\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"PeriodToDateTimePanel", "\u73FE\u5728\u307E\u3067\u306E\u671F\u9593\u306E\u5024\u3092\u8A08\u7B97:"}, 
    new Object[] {"PeriodToDateLevel", "\u30EC\u30D9\u30EB(&T):"}, 

    new Object[] {"MovingAvgTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306E\u79FB\u52D5\u5E73\u5747\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"MovingAvgTimePanel", "\u5024\u3092\u57FA\u6E96\u306B\u3057\u3066\u79FB\u52D5\u5E73\u5747\u3092\u8A08\u7B97:"}, 
    new Object[] {"MovingAvgPeriodTitle", "\u79FB\u52D5\u5E73\u5747\u306B\u542B\u3081\u308B\u671F\u9593\u3092\u3069\u306E\u304F\u3089\u3044\u306B\u3057\u307E\u3059\u304B\u3002"}, 

    new Object[] {"MovingMinTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306E\u79FB\u52D5\u6700\u5C0F\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"MovingMinTimePanel", "\u5024\u3092\u57FA\u6E96\u306B\u3057\u3066\u79FB\u52D5\u6700\u5C0F\u3092\u8A08\u7B97:"}, 
    new Object[] {"MovingMinPeriodTitle", "\u79FB\u52D5\u6700\u5C0F\u306B\u542B\u3081\u308B\u671F\u9593\u3092\u3069\u306E\u304F\u3089\u3044\u306B\u3057\u307E\u3059\u304B\u3002"}, 

    new Object[] {"MovingMaxTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306E\u79FB\u52D5\u6700\u5927\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"MovingMaxTimePanel", "\u5024\u3092\u57FA\u6E96\u306B\u3057\u3066\u79FB\u52D5\u6700\u5927\u3092\u8A08\u7B97:"}, 
    new Object[] {"MovingMaxPeriodTitle", "\u79FB\u52D5\u6700\u5927\u306B\u542B\u3081\u308B\u671F\u9593\u3092\u3069\u306E\u304F\u3089\u3044\u306B\u3057\u307E\u3059\u304B\u3002"}, 

    new Object[] {"MovingTotalTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306E\u79FB\u52D5\u5408\u8A08\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"MovingTotalTimePanel", "\u5024\u3092\u57FA\u6E96\u306B\u3057\u3066\u79FB\u52D5\u5408\u8A08\u3092\u8A08\u7B97:"}, 
    new Object[] {"MovingTotalPeriodTitle", "\u79FB\u52D5\u5408\u8A08\u306B\u542B\u3081\u308B\u671F\u9593\u3092\u3069\u306E\u304F\u3089\u3044\u306B\u3057\u307E\u3059\u304B\u3002"}, 

    new Object[] {"cumulativeTotalTitle", "\u3069\u306E\u30E1\u30B8\u30E3\u30FC\u306E\u7D2F\u7A4D\u5408\u8A08\u3092\u8A08\u7B97\u3057\u307E\u3059\u304B\u3002"}, 
    new Object[] {"cumTotalDimension", "\u5168\u4F53(&O):"}, 
    new Object[] {"cumTotalOverTimeIn", "\u6642\u9593\u306E\u968E\u5C64(&O):"}, 
    new Object[] {"cumTotalHierarchy", "\u968E\u5C64(&I):"}, 
    new Object[] {"cumTotalLevel", "\u30EC\u30D9\u30EB(&T):"}, 
    new Object[] {"cumTotalStartDimMember", "\u958B\u59CB(&S):"}, 
    new Object[] {"cumTotalWithinLevel", "\u30EC\u30D9\u30EB(&V):"}, 
    new Object[] {"cumTotalWithin", "\u7BC4\u56F2:"}, 
    new Object[] {"cumTotalWithinParent", "\u89AA(&P)"}, 
    new Object[] {"cumTotalWithinTotal", "\u5408\u8A08(&L)"}, 
    new Object[] {"cumTotalMeasure", "\u5897\u5206(&C):"}, 

    new Object[] {"AdditionLeftOp", "\u5024(&D):"}, 
    new Object[] {"AdditionRightOp", "\u8DB3\u3059\u5024(&T):"}, 
    new Object[] {"SubtractionLeftOp", "\u5024(&V):"}, 
    new Object[] {"SubtractionRightOp", "\u5F15\u304F\u5024(&M):"}, 
    new Object[] {"MultiplicationLeftOp", "\u5024(&M):"}, 
    new Object[] {"MultiplicationRightOp", "\u639B\u3051\u308B\u5024(&Y):"}, 
    new Object[] {"DivisionLeftOp", "\u5024(&D):"}, 
    new Object[] {"DivisionRightOp", "\u5272\u308B\u5024(&Y):"}, 
    new Object[] {"RatioLeftOp", "\u5024(&R):"}, 
    new Object[] {"RatioRightOp", "\u5BFE(&T):"}, 

    new Object[]{"cumulativeTotalShortDesc", "\u7D2F\u7A4D\u5408\u8A08"},
    new Object[]{"cumulativeTotalMediumDesc", "\u7D2F\u7A4D\u5408\u8A08"},
    new Object[]{"cumulativeTotalLongDesc", "\u5404\u30EC\u30D9\u30EB\u306E\u671F\u9593\u306B\u5BFE\u3059\u308B\u30E1\u30B8\u30E3\u30FC\u30FB\u30C7\u30FC\u30BF\u306E\u7D2F\u7A4D\u5408\u8A08\u3092\u8FD4\u3057\u307E\u3059\u3002"},

    new Object[]{"indexMeasure", "\u6307\u6570(&X):"},
    new Object[]{"indexDimension", "\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3(&O):"},
    new Object[]{"indexHierarchy", "\u968E\u5C64(&I):"},
    new Object[]{"indexTimeStartAt", "\u958B\u59CB\u671F\u9593\u5BFE\u8C61(&G):"},
    new Object[]{"indexTimeStartAtMany", "\u958B\u59CB(&G):"},
    new Object[]{"indexBaseDimMemberTitle","{0}\u3092\u57FA\u6E96\u3068\u3057\u305F\u5BFE\u8C61(&E):"},
    new Object[]{"indexBaseDimMemberDefTitle", "\u57FA\u6E96(&E):"},
    new Object[]{"indexBaseDimMemberFor", "\u5BFE\u8C61(&R):"},
    new Object[]{"PercentMarkupLeftOp", "\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7\u5024\u7387(&P):"},
    new Object[]{"PercentMarkupRightOp", "\u57FA\u6E96\u5024(&R)"},
    new Object[]{"PercentVarianceLeftOp", "\u57FA\u6E96\u306E\u30E1\u30B8\u30E3\u30FC(&E):"},
    new Object[]{"PercentVarianceRightOp", "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30E1\u30B8\u30E3\u30FC(&T):"},
    new Object[]{"rankDimension", "\u30E9\u30F3\u30AF(&R):"},
    new Object[]{"rankHierarchy", "\u968E\u5C64(&I):"},
    new Object[]{"rankLevel", "\u30EC\u30D9\u30EB(&T):"},
    new Object[]{"rankMeasure", "\u57FA\u6E96(&E):"},
    new Object[]{"rankOrder", "\u9806\u5E8F(&O):"},
    new Object[]{"rankWithin", "\u7BC4\u56F2:"},
    new Object[]{"rankWithinLevel", "\u30EC\u30D9\u30EB(&V):"},
    new Object[]{"rankWithinParent", "\u89AA(&P)"},
    new Object[]{"rankWithinTotal", "\u5408\u8A08(&L)"},
    new Object[]{"rankAscending", "\u6700\u4F4E\u304B\u3089\u6700\u9AD8"},
    new Object[]{"rankDescending","\u6700\u9AD8\u304B\u3089\u6700\u4F4E"},
    new Object[]{"shareMeasName", "\u30B7\u30A7\u30A2(&E):"},
    new Object[]{"shareDimension", "\u5BFE\u8C61(&O):"},
    new Object[]{"shareDimensionMember", "\u5BFE\u8C61(&O):"},
    new Object[]{"shareHierarchy", "\u968E\u5C64(&I):"},
    new Object[]{"shareRelativeTo", "\u30D1\u30FC\u30BB\u30F3\u30C6\u30FC\u30B8\u3068\u3057\u3066:"},
    new Object[]{"shareTotal", "\u5408\u8A08(&T)"},
    new Object[]{"shareParent", "\u89AA(&P)"},
    new Object[]{"shareLevel", "\u30EC\u30D9\u30EB(&V):"},
    new Object[]{"shareMember", "\u30E1\u30F3\u30D0\u30FC(&M):"},
    new Object[]{"VarianceLeftOp", "\u57FA\u6E96\u306E\u30E1\u30B8\u30E3\u30FC(&E):"},
    new Object[]{"VarianceRightOp", "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30E1\u30B8\u30E3\u30FC(&T):"},
    new Object[]{"allLevels", "\u3059\u3079\u3066\u306E\u30EC\u30D9\u30EB"},
    new Object[]{"listHierarchy", "\u30EA\u30B9\u30C8"},

    new Object[]{"CustomShortDesc", "\u30AB\u30B9\u30BF\u30E0"},                                                                                                         
    new Object[]{"CustomMediumDesc", "\u30AB\u30B9\u30BF\u30E0"},                                                                                                        
    new Object[]{"CustomLongDesc", "\u30A2\u30A4\u30C6\u30E0\u307E\u305F\u306F\u95A2\u6570\u306E\u9078\u629E\u3001\u3042\u308B\u3044\u306F\u8A08\u7B97\u5F0F\u306E\u5165\u529B\u306A\u3069\u306B\u3088\u3063\u3066\u8A08\u7B97\u3092\u6700\u521D\u304B\u3089\u4F5C\u6210\u3057\u307E\u3059\u3002"},                         
    new Object[]{"LagShortDesc", "\u524D\u56DE\u5024"},                                                                                                                                                                        
    new Object[]{"LagMediumDesc", "\u524D\u56DE\u5024"},                                                                                                                                                                       
    new Object[]{"LagLongDesc", "\u4EE5\u524D\u306E\u671F\u9593\u304B\u3089\u306E\u30E1\u30B8\u30E3\u30FC\u5024\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                                                   
    new Object[]{"LagDifferenceShortDesc", "\u524D\u671F\u9593\u3068\u306E\u5DEE\u5206"},                                                                                                                        
    new Object[]{"LagDifferenceMediumDesc", "\u524D\u671F\u9593\u3068\u306E\u5DEE\u5206"},                                                                                                                       
    new Object[]{"LagDifferenceLongDesc", "\u30E1\u30B8\u30E3\u30FC\u306E\u73FE\u5728\u5024\u3068\u524D\u671F\u9593\u306E\u5024\u3068\u306E\u5DEE\u5206\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                           
    new Object[]{"LagPercentShortDesc", "\u524D\u671F\u9593\u3068\u306E\u5DEE\u5206\u7387"},                                                                                                                        
    new Object[]{"LagPercentMediumDesc", "\u524D\u671F\u9593\u3068\u306E\u5DEE\u5206\u7387"},                                                                                                                       
    new Object[]{"LagPercentLongDesc", "\u30E1\u30B8\u30E3\u30FC\u306E\u73FE\u5728\u5024\u3068\u524D\u671F\u9593\u306E\u5024\u3068\u306E\u5DEE\u5206\u7387\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                           
    new Object[]{"LeadShortDesc", "\u5C06\u6765\u5024"},                                                                                                                                                                       
    new Object[]{"LeadMediumDesc", "\u5C06\u6765\u5024"},                                                                                                                                                                      
    new Object[]{"LeadLongDesc", "\u30A2\u30A4\u30C6\u30E0\u306E\u5C06\u6765\u306E\u671F\u9593\u306B\u5BFE\u3059\u308B\u5024\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                          
    new Object[]{"LagLevelShortDesc", "\u524D\u56DE\u5024"},                                                                                                                                                                   
    new Object[]{"LagLevelMediumDesc", "\u524D\u56DE\u5024"},                                                                                                                                                                  
    new Object[]{"LagLevelLongDesc", "\u4EE5\u524D\u306E\u671F\u9593\u304B\u3089\u306E\u30E1\u30B8\u30E3\u30FC\u5024\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                               
    new Object[]{"LagDifferenceLevelShortDesc", "\u524D\u671F\u9593\u3068\u306E\u5DEE\u5206"},                                                                                                                    
    new Object[]{"LagDifferenceLevelMediumDesc", "\u524D\u671F\u9593\u3068\u306E\u5DEE\u5206"},                                                                                                                   
    new Object[]{"LagDifferenceLevelLongDesc", "\u30E1\u30B8\u30E3\u30FC\u306E\u73FE\u5728\u5024\u3068\u524D\u671F\u9593\u306E\u5024\u3068\u306E\u5DEE\u5206\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                       
    new Object[]{"LagPercentLevelShortDesc", "\u524D\u671F\u9593\u3068\u306E\u5DEE\u5206\u7387"},                                                                                                                    
    new Object[]{"LagPercentLevelMediumDesc", "\u524D\u671F\u9593\u3068\u306E\u5DEE\u5206\u7387"},                                                                                                                   
    new Object[]{"LagPercentLevelLongDesc", "\u30E1\u30B8\u30E3\u30FC\u306E\u73FE\u5728\u5024\u3068\u524D\u671F\u9593\u306E\u5024\u3068\u306E\u5DEE\u5206\u7387\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                       
    new Object[]{"LeadLevelShortDesc", "\u5C06\u6765\u5024"},                                                                                                                                                                   
    new Object[]{"LeadLevelMediumDesc", "\u5C06\u6765\u5024"},                                                                                                                                                                  
    new Object[]{"LeadLevelLongDesc", "\u30A2\u30A4\u30C6\u30E0\u306E\u5C06\u6765\u306E\u671F\u9593\u306B\u5BFE\u3059\u308B\u5024\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                      
    new Object[]{"PeriodToDateShortDesc", "\u73FE\u5728\u307E\u3067\u306E\u671F\u9593"},                                                                                                                        
    new Object[]{"PeriodToDateMediumDesc", "\u73FE\u5728\u307E\u3067\u306E\u671F\u9593"},                                                                                                                       
    new Object[]{"PeriodToDateLongDesc", "\u4E00\u5B9A\u671F\u9593\u306E\u30E1\u30B8\u30E3\u30FC\u30FB\u30C7\u30FC\u30BF\u3092\u5408\u8A08\u3057\u3001\u7D2F\u7A4D\u30E1\u30B8\u30E3\u30FC\u30FB\u30C7\u30FC\u30BF\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002"},
    new Object[]{"YearToDateShortDesc", "\u5E74\u5EA6\u958B\u59CB\u304B\u3089\u73FE\u5728"},                                                                                                                      
    new Object[]{"YearToDateMediumDesc", "\u5E74\u5EA6\u958B\u59CB\u304B\u3089\u73FE\u5728"},                                                                                                                     
    new Object[]{"YearToDateLongDesc", "\u4E00\u5B9A\u671F\u9593\u306E\u30E1\u30B8\u30E3\u30FC\u30FB\u30C7\u30FC\u30BF\u3092\u5408\u8A08\u3057\u3001\u7D2F\u7A4D\u30E1\u30B8\u30E3\u30FC\u30FB\u30C7\u30FC\u30BF\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002"},
    new Object[]{"YearToGoShortDesc", "\u73FE\u5728\u304B\u3089\u5E74\u5EA6\u7D42\u4E86"},                                                                                                                     
    new Object[]{"YearToGoMediumDesc", "\u73FE\u5728\u304B\u3089\u5E74\u5EA6\u7D42\u4E86"},                                                                                                                    
    new Object[]{"YearToGoLongDesc", "\u672C\u5E74\u5EA6\u306E\u73FE\u5728\u307E\u3067\u306E\u5024\u3068\u5E74\u5EA6\u76EE\u6A19\u3068\u306E\u5DEE\u5206\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002"},                                   
    new Object[]{"MovingAverageShortDesc", "\u79FB\u52D5\u5E73\u5747"},                                                                                                                                                        
    new Object[]{"MovingAverageMediumDesc", "\u79FB\u52D5\u5E73\u5747"},                                                                                                                                                       
    new Object[]{"MovingAverageLongDesc", "\u30ED\u30FC\u30EA\u30F3\u30B0\u671F\u9593\u306B\u5BFE\u3059\u308B\u30E1\u30B8\u30E3\u30FC\u306E\u5E73\u5747\u5024\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                            
    new Object[]{"MovingMinimumShortDesc", "\u79FB\u52D5\u6700\u5C0F"},                                                                                                                                                        
    new Object[]{"MovingMinimumMediumDesc", "\u79FB\u52D5\u6700\u5C0F"},                                                                                                                                                       
    new Object[]{"MovingMinimumLongDesc", "\u30ED\u30FC\u30EA\u30F3\u30B0\u671F\u9593\u306B\u5BFE\u3059\u308B\u30E1\u30B8\u30E3\u30FC\u306E\u6700\u5C0F\u5024\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                            
    new Object[]{"MovingMaximumShortDesc", "\u79FB\u52D5\u6700\u5927"},                                                                                                                                                        
    new Object[]{"MovingMaximumMediumDesc", "\u79FB\u52D5\u6700\u5927"},                                                                                                                                                       
    new Object[]{"MovingMaximumLongDesc", "\u30ED\u30FC\u30EA\u30F3\u30B0\u671F\u9593\u306B\u5BFE\u3059\u308B\u30E1\u30B8\u30E3\u30FC\u306E\u6700\u5927\u5024\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                            
    new Object[]{"MovingTotalShortDesc", "\u79FB\u52D5\u5408\u8A08"},                                                                                                                                                        
    new Object[]{"MovingTotalMediumDesc", "\u79FB\u52D5\u5408\u8A08"},                                                                                                                                                       
    new Object[]{"MovingTotalLongDesc", "\u30ED\u30FC\u30EA\u30F3\u30B0\u671F\u9593\u306B\u5BFE\u3059\u308B\u30E1\u30B8\u30E3\u30FC\u306E\u5408\u8A08\u5024\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                              

    new Object[]{"timeCalcPeriods", "\u671F\u9593"},
    new Object[]{"timeCalcPeriodsAgo", "\u671F\u9593\u524D"},
    new Object[]{"timeCalcPeriodsAhead", "\u671F\u9593\u5148"},
    new Object[]{"timeCalcDay", "\u65E5"},
    new Object[]{"timeCalcWeek", "\u9031"},
    new Object[]{"timeCalcMonth", "\u6708"},
    new Object[]{"timeCalcQuarter", "\u56DB\u534A\u671F"},
    new Object[]{"timeCalcYear", "\u5E74"},

    /* 
     * Non-aggregate functions
     */
    new Object[]{"Addition", "+"},                                                                                           
    new Object[]{"AdditionShortDesc", "\u8DB3\u3057\u7B97"},                                                                                                                                                             
    new Object[]{"AdditionMediumDesc", "\u8DB3\u3057\u7B97"},                                                                                                                                                           
    new Object[]{"AdditionLongDesc", "2\u3064\u306E\u30E1\u30B8\u30E3\u30FC\u3092\u8DB3\u3059\u304B\u3001\u30E1\u30B8\u30E3\u30FC\u3068\u6570\u5024\u3092\u8DB3\u3057\u307E\u3059\u3002"},                                                                                                        
    
    new Object[]{"Division", "/"},                                                                                          
    new Object[]{"DivisionShortDesc", "\u5272\u308A\u7B97"},                                                                                                                                                             
    new Object[]{"DivisionMediumDesc", "\u5272\u308A\u7B97"},                                                                                                                                                            
    new Object[]{"DivisionLongDesc", "2\u3064\u306E\u30E1\u30B8\u30E3\u30FC\u3092\u5272\u308B\u304B\u3001\u30E1\u30B8\u30E3\u30FC\u3068\u6570\u5024\u3092\u5272\u308A\u307E\u3059\u3002"},                                                                                                        
    
    new Object[]{"Multiplication", "*"},                                                                                    
    new Object[]{"MultiplicationShortDesc", "\u639B\u3051\u7B97"},                                                                                                                                                         
    new Object[]{"MultiplicationMediumDesc", "\u639B\u3051\u7B97"},                                                                                                                                                       
    new Object[]{"MultiplicationLongDesc", "2\u3064\u306E\u30E1\u30B8\u30E3\u30FC\u3092\u639B\u3051\u308B\u304B\u3001\u30E1\u30B8\u30E3\u30FC\u3068\u6570\u5024\u3092\u639B\u3051\u307E\u3059\u3002"},                                                                                                     
    
    new Object[]{"Subtraction", "-"},                                                                                       
    new Object[]{"SubtractionShortDesc", "\u5F15\u304D\u7B97"},                                                                                                                                                              
    new Object[]{"SubtractionMediumDesc", "\u5F15\u304D\u7B97"},                                                                                                                                                         
    new Object[]{"SubtractionLongDesc", "2\u3064\u306E\u30E1\u30B8\u30E3\u30FC\u3092\u5F15\u304F\u304B\u3001\u30E1\u30B8\u30E3\u30FC\u3068\u6570\u5024\u3092\u5F15\u304D\u307E\u3059\u3002"},                                                                                                     

    new Object[]{"RatioShortDesc", "\u6BD4\u7387"},                                                                                                                                                                        
    new Object[]{"RatioMediumDesc", "\u6BD4\u7387"},                                                                                                                                                                       
    new Object[]{"RatioLongDesc", "1\u3064\u306E\u30E1\u30B8\u30E3\u30FC\u3092\u3082\u3046\u4E00\u65B9\u3067\u5272\u308A\u307E\u3059\u3002"},                                                                                                              
    
    new Object[]{"DifferenceShortDesc", "\u5DEE\u5206"},                                                                                                                                                                  
    new Object[]{"DifferenceMediumDesc", "\u5DEE\u5206"},                                                                                                                                                                 
    new Object[]{"DifferenceLongDesc", "2\u3064\u306E\u30A2\u30A4\u30C6\u30E0\u306E\u5DEE\u5206\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002"},                                                                                                                    
    
    new Object[]{"IndexShortDesc", "\u6307\u6570"},                                                                                                                                                                        
    new Object[]{"IndexMediumDesc", "\u6307\u6570"},                                                                                                                                                                       
    new Object[]{"IndexLongDesc", "\u30E1\u30B8\u30E3\u30FC\u5024\u306E\u6BD4\u7387\u3092\u3001\u305D\u306E\u30E1\u30B8\u30E3\u30FC\u306E\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u5024\u306E\u30D1\u30FC\u30BB\u30F3\u30C6\u30FC\u30B8\u3068\u3057\u3066\u8FD4\u3057\u307E\u3059\u3002"},                                                            
    
    new Object[]{"PercentDiffShortDesc", "\u5DEE\u5206\u7387"},                                                                                                                                                                 
    new Object[]{"PercentDiffMediumDesc", "\u5DEE\u5206\u7387"},                                                                                                                                                                
    new Object[]{"PercentDiffLongDesc", "2\u3064\u306E\u30A2\u30A4\u30C6\u30E0\u306E\u5DEE\u5206\u7387\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002"},                                                                                                                 
    
    new Object[]{"PercentMarkupShortDesc", "\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7\u7387"},                                                                                                                                                    
    new Object[]{"PercentMarkupMediumDesc", "\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7\u7387"},                                                                                                                                                   
    new Object[]{"PercentMarkupLongDesc", "2\u3064\u306E\u30E1\u30B8\u30E3\u30FC\u9593\u306E\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7\u7387\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                                       

    new Object[]{"PercentVarianceShortDesc", "\u5DEE\u5206\u7387"},                                                                                                                                                             
    new Object[]{"PercentVarianceMediumDesc", "\u5DEE\u5206\u7387"},                                                                                                                                                            
    new Object[]{"PercentVarianceLongDesc", "2\u3064\u306E\u30E1\u30B8\u30E3\u30FC\u9593\u306E\u5DEE\u5206\u7387\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                                           

    new Object[]{"RankShortDesc", "\u30E9\u30F3\u30AF"},                                                                                                                                                                       
    new Object[]{"RankMediumDesc", "\u30E9\u30F3\u30AF"},                                                                                                                                                                      
    new Object[]{"RankLongDesc", "\u6307\u5B9A\u3057\u305F\u30E1\u30B8\u30E3\u30FC\u306E\u5024\u3092\u57FA\u6E96\u3068\u3057\u3066\u3001\u5404\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u30FB\u30E1\u30F3\u30D0\u30FC\u306E\u30E9\u30F3\u30AF\u5024\u3092\u6570\u5024\u3067\u8FD4\u3057\u307E\u3059\u3002"},                                                           

    new Object[]{"ShareShortDesc", "\u30B7\u30A7\u30A2"},                                                                                                                                                                      
    new Object[]{"ShareMediumDesc", "\u30B7\u30A7\u30A2"},                                                                                                                                                                     
    new Object[]{"ShareLongDesc", "\u30E1\u30B8\u30E3\u30FC\u5024\u3068\u3001\u5225\u306E\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u30FB\u30E1\u30F3\u30D0\u30FC\u307E\u305F\u306F\u30EC\u30D9\u30EB\u306B\u5BFE\u3059\u308B\u540C\u3058\u30E1\u30B8\u30E3\u30FC\u5024\u3068\u306E\u6BD4\u7387\u3092\u8FD4\u3057\u307E\u3059\u3002"},          

    new Object[]{"VarianceShortDesc", "\u5DEE\u5206"},                                                                                                                                                                          
    new Object[]{"VarianceMediumDesc", "\u5DEE\u5206"},                                                                                                                                                                         
    new Object[]{"VarianceLongDesc", "2\u3064\u306E\u30E1\u30B8\u30E3\u30FC\u9593\u306E\u5DEE\u5206\u3092\u8FD4\u3057\u307E\u3059\u3002"},                                                                                                                 

    new Object[]{"NPVShortDesc", "\u6B63\u5473\u73FE\u5728\u4FA1\u5024"},                                                                                                                                                         
    new Object[]{"NPVMediumDesc", "\u6B63\u5473\u73FE\u5728\u4FA1\u5024"},                                                                                                                                                        
    new Object[]{"NPVLongDesc", "\u4E00\u9023\u306E\u30AD\u30E3\u30C3\u30B7\u30E5\u30FB\u30D5\u30ED\u30FC\u5024\u306E\u6B63\u5473\u73FE\u5728\u4FA1\u5024\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002\n\n\u73FE\u5728\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},                                              

    new Object[]{"IRRShortDesc", "\u5185\u90E8\u53CE\u76CA\u7387"},                                                                                                                                                          
    new Object[]{"IRRMediumDesc", "\u5185\u90E8\u53CE\u76CA\u7387"},                                                                                                                                                         
    new Object[]{"IRRLongDesc", "\u4E00\u9023\u306E\u30AD\u30E3\u30C3\u30B7\u30E5\u30FB\u30D5\u30ED\u30FC\u5024\u306B\u95A2\u9023\u3059\u308B\u5185\u90E8\u53CE\u76CA\u7387\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002\n\n\u73FE\u5728\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},                                        

    new Object[]{"DeprDeclShortDesc", "\u6E1B\u4FA1\u511F\u5374 \u5B9A\u7387\u6CD5"},                                                                                                                                                      
    new Object[]{"DeprDeclMediumDesc", "\u6E1B\u4FA1\u511F\u5374 \u5B9A\u7387\u6CD5"},                                                                                                                                                     
    new Object[]{"DeprDeclLongDesc", "\u5B9A\u7387\u6CD5\u3092\u4F7F\u7528\u3057\u3066\u4E00\u9023\u306E\u8CC7\u7523\u306E\u6E1B\u4FA1\u511F\u5374\u8CBB\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002\n\n\u73FE\u5728\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},                                  

    new Object[]{"DeprStShortDesc", "\u6E1B\u4FA1\u511F\u5374 \u5B9A\u984D\u6CD5"},                                                                                                                                                       
    new Object[]{"DeprStMediumDesc", "\u6E1B\u4FA1\u511F\u5374 \u5B9A\u984D\u6CD5"},                                                                                                                                                      
    new Object[]{"DeprStLongDesc", "\u5B9A\u984D\u6CD5\u3092\u4F7F\u7528\u3057\u3066\u4E00\u9023\u306E\u8CC7\u7523\u306E\u6E1B\u4FA1\u511F\u5374\u8CBB\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002\n\n\u73FE\u5728\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},                                    

    new Object[]{"DeprCombShortDesc", "\u6E1B\u4FA1\u511F\u5374 \u7D44\u5408\u305B"},                                                                                                                                                    
    new Object[]{"DeprCombMediumDesc", "\u6E1B\u4FA1\u511F\u5374 \u7D44\u5408\u305B"},                                                                                                                                                   
    new Object[]{"DeprCombLongDesc", "\u5B9A\u7387\u6CD5\u3068\u5B9A\u984D\u6CD5\u306E\u7D44\u5408\u305B\u3092\u4F7F\u7528\u3057\u3066\u4E00\u9023\u306E\u8CC7\u7523\u306E\u6E1B\u4FA1\u511F\u5374\u8CBB\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002\n\n\u73FE\u5728\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},              

    new Object[]{"DeprSoydShortDesc", "\u6E1B\u4FA1\u511F\u5374 \u5B9A\u984D\u9013\u6E1B\u6CD5"},                                                                                                                                                     
    new Object[]{"DeprSoydMediumDesc", "\u6E1B\u4FA1\u511F\u5374 \u5B9A\u984D\u9013\u6E1B\u6CD5"},                                                                                                                                                    
    new Object[]{"DeprSoydLongDesc", "\u5B9A\u984D\u9013\u6E1B\u6CD5\u3092\u4F7F\u7528\u3057\u3066\u4E00\u9023\u306E\u8CC7\u7523\u306E\u6E1B\u4FA1\u511F\u5374\u8CBB\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002\n\n\u73FE\u5728\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},                                  

    new Object[]{"GrowthRateShortDesc", "\u5897\u52A0\u7387"},                                                                                                                                                              
    new Object[]{"GrowthRateMediumDesc", "\u5897\u52A0\u7387"},                                                                                                                                                             
    new Object[]{"GrowthRateLongDesc", "\u7D4C\u904E\u3057\u305F\u6642\u9593\u306E\u8907\u5408\u5897\u52A0\u7387\u3092\u8FD4\u3057\u307E\u3059\u3002\n\n\u73FE\u5728\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},                                                                                   

    /*
     * Aggregate functions
     */
    new Object[]{"AggregateShortDesc", "\u30AB\u30B9\u30BF\u30E0\u96C6\u8A08"},                                                                                                                                                          
    new Object[]{"AggregateMediumDesc", "\u30AB\u30B9\u30BF\u30E0\u96C6\u8A08"},                                                                                                                                                         
    new Object[]{"AggregateLongDesc", "\u30AB\u30B9\u30BF\u30E0\u96C6\u8A08\u30B9\u30C6\u30C3\u30D7\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002"},                                                                                                                                    

    new Object[]{"TotalShortDesc", "\u5408\u8A08"},                                                                                                                                                                   
    new Object[]{"TotalMediumDesc", "\u5408\u8A08"},                                                                                                                                                                  
    new Object[]{"TotalLongDesc", "\u5F0F\u306E\u3059\u3079\u3066\u306E\u5024\u306E\u5408\u8A08\u3002"},                                                                                                                                                       

    new Object[]{"AverageShortDesc", "\u5E73\u5747"},                                                                                                                                                                 
    new Object[]{"AverageMediumDesc", "\u5E73\u5747"},                                                                                                                                                                
    new Object[]{"AverageLongDesc", "\u5F0F\u306E\u3059\u3079\u3066\u306E\u5024\u306E\u5E73\u5747\u3002"},                                                                                                                                                  

    new Object[]{"MinimumShortDesc", "\u6700\u5C0F"},                                                                                                                                                                 
    new Object[]{"MinimumMediumDesc", "\u6700\u5C0F"},                                                                                                                                                                
    new Object[]{"MinimumLongDesc", "\u5F0F\u306E\u3088\u308A\u5C0F\u3055\u3044\u307B\u3046\u306E\u5024\u3002"},                                                                                                                                               

    new Object[]{"MaximumShortDesc", "\u6700\u5927"},                                                                                                                                                                 
    new Object[]{"MaximumMediumDesc", "\u6700\u5927"},                                                                                                                                                                
    new Object[]{"MaximumLongDesc", "\u5F0F\u306E\u3088\u308A\u5927\u304D\u3044\u307B\u3046\u306E\u5024\u3002"},                                                                                                                                               

    new Object[]{"CountShortDesc", "\u4EF6\u6570"},                                                                                                                                                                  
    new Object[]{"CountMediumDesc", "\u4EF6\u6570"},                                                                                                                                                                 
    new Object[]{"CountLongDesc", "\u5F0F\u306E\u5024\u306E\u6570\u3002"},                                                                                                                                                                 

    new Object[]{"PercentOfTotalShortDesc", "\u5168\u4F53\u306B\u5BFE\u3059\u308B\u30D1\u30FC\u30BB\u30F3\u30C6\u30FC\u30B8"},                                                                                                                                       
    new Object[]{"PercentOfTotalMediumDesc", "\u5168\u4F53\u306B\u5BFE\u3059\u308B\u30D1\u30FC\u30BB\u30F3\u30C6\u30FC\u30B8"},                                                                                                                                      
    new Object[]{"PercentOfTotalLongDesc", "\u5F0F\u306E\u5404\u5024\u306B\u5BFE\u3059\u308B\u5408\u8A08\u306E\u5272\u5408\u3092\u8A08\u7B97\u3057\u307E\u3059\u3002"}                                                            
  };

  /**
   * ListResourceBundle calls this when it first needs its lookup map, at the first handleGetObject
   * or key-set request, and copies every row into a HashMap. From then on that map, not this
   * array, answers getString, and getBundle caches the instance, so changes belong in the source
   * table. While loading, a row with a null key or value throws NullPointerException, and a key
   * that is not a String throws ClassCastException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance of this class hands
    // ListResourceBundle the same rows.
    return m_resources;
  }

}
