/*
 * Supplies a Japanese-locale message table for persistence-server errors, notices and usage texts,
 * and formats those messages behind a code prefix. Each public String constant is a numeric
 * message key, and sMessageStrings pairs each key with a MessageFormat template that
 * ListResourceBundle serves through getContents. getResourceString looks up a template by key and
 * fills its placeholders from the caller's arguments. It then wraps the result in the
 * getFormatString pattern together with getProductCode and the key. A key passed in must have a
 * row in the table, so each constant and its row must stay in step.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Under the ResourceBundle naming convention, the _ja suffix lets ResourceBundle.getBundle return
 * this class for a Japanese locale when the base name PersistenceServerBundle is requested.
 */
public class PersistenceServerBundle_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its lookup table, so each row must be a two-element
   * {key, value} pair with a String key; the same static array is returned on every call rather
   * than being rebuilt.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Formats in two passes. Example: the key EXC_NAME_ALREADY_BOUND (14110) with param {"Sales"}
   * first has Sales substituted for {0} in that row's template. The outer pattern then yields
   * BIB-14110: followed by the filled message.
   */
  public String getResourceString(String key, Object[] param) {
    // getString throws MissingResourceException when the key has no row here or in a parent
    // bundle. A placeholder whose index is beyond the param array, or any placeholder when param
    // is null, is left as literal text such as {1}. Extra array elements are ignored.
    String s = MessageFormat.format(getString(key), param);
    // The already formatted message is passed as an argument rather than spliced into the pattern,
    // so braces or apostrophes inside it are not reinterpreted by this second pass. The key is
    // inserted exactly as given, so the code shown in the prefix is the string the caller passed
    // in.
    return MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, s });
  }

  /**
   * Package-private, so only classes in this package can call it; the returned value fills slot
   * {0} of the prefix built by getResourceString.
   */
  static String getProductCode()
  {
    return "BIB";
  }

  /**
   * Pattern with three positional slots: {0} is the product code, {1} the message key and {2} the
   * formatted message text. For key 14100 this gives output shaped like BIB-14100: text.
   */
  static String getFormatString() {
    return "{0}-{1}: {2}";
  }

  /**
   * Keys are numeric strings because ResourceBundle keys are Strings, and the value appears
   * verbatim in the prefix of every formatted message. The numbers are not contiguous (14101 and
   * 14103 to 14109 have no constant here), so nothing can rely on a dense key range.
   */
  public static final String EXC_INVALID_ATTRS = "14100";

  public static final String EXC_NO_PERMISSION = "14102";

  /**
   * Its template has a single {0} placeholder, so getResourceString needs at least one argument to
   * fill it; EXC_NAME_NOT_FOUND below has the same shape.
   */
  public static final String EXC_NAME_ALREADY_BOUND = "14110";

  public static final String EXC_NAME_NOT_FOUND = "14111";

  public static final String EXC_INVALID_SEARCH_FILTER = "14120";

  public static final String EXC_INVALID_SEARCH_CONTROL = "14121";

  /**
   * This template contains the literal word StorageManager and no placeholder, so any arguments
   * passed with this key leave the text unchanged.
   */
  public static final String EXC_SM_CREATE = "14122";
  
  /**
   * The usage templates (INF_CLEANUP_USAGE, INF_EXPORT_USAGE, INF_IMPORT_USAGE, INF_INSTALL_USAGE,
   * INF_UPGRADE_USAGE) hold option syntax in Latin text with square brackets and no braces or
   * apostrophes. Formatting therefore passes them through unchanged.
   */
  public static final String INF_CLEANUP_USAGE = "14400";

  public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";

  public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
  
  public static final String INF_CLEANUP_LOADED_SM = "14403";
  
  /**
   * ERR_EVAL_INVALID_OPTION, ERR_EVAL_OPTION_ARGUMENT and ERR_EVAL_MISSING_PARAM each wrap {0} in
   * square brackets, so the first argument is shown inside the brackets.
   */
  public static final String ERR_EVAL_INVALID_OPTION = "14404";
  
  public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
  
  public static final String ERR_EVAL_MISSING_PARAM = "14406";
  
  /**
   * Its template references {1} before {0}, so it needs a param array of at least two elements,
   * and arguments are matched by index, not by their order in the text.
   */
  public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
  
  public static final String INF_EXPORT_USAGE = "14408";
  
  /**
   * EXC_EXPORT_CANNOT_OPEN_FILE, EXC_EXPORT_FOLDER_NOT_FOUND and EXC_EXPORT_NO_ACCESS end their
   * templates with a colon followed by {0}. EXC_EXPORT_ENCODING_NOT_SUPPORTED embeds {0}
   * mid-sentence instead.
   */
  public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
  
  public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
  
  public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
  
  public static final String EXC_EXPORT_NO_ACCESS = "14412";
  
  public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
  
  public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414";
  
  public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
  
  public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
  
  public static final String ERR_EXPORT_ACL = "14417";
  
  /**
   * Its template is identical to that of INF_CLEANUP_LOADED_SM, a literal StorageManager label
   * followed by {0}, but it sits under a separate key, so either can be reworded without touching
   * the other.
   */
  public static final String INF_EXPORT_LOADED_SM = "14418";
  
  public static final String INF_IMPORT_USAGE = "14419";

  public static final String ERR_IMPORT_ROOT_CLOSE = "14420";

  public static final String ERR_IMPORT_OPEN_FILE = "14421";

  public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";

  public static final String EXC_IMPORT_INIT_PARSER = "14423";
  
  public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
  
  public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425";
  
  public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426";
  
  public static final String ERR_IMPORT_ADD_PERMISSION = "14427";
  
  public static final String ERR_IMPORT_FOLDER_CLOSE = "14428";
  
  /**
   * The template begins with the literal label IDREF: followed by {0}, so the first argument is
   * placed directly after that label.
   */
  public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";

  public static final String ERR_IMPORT_DATE_PARSE = "14430";
  
  /**
   * No constant uses 14432, so the sequence jumps from 14431 to 14433. Giving that number a key
   * would also need a matching row in sMessageStrings, or getString would throw for it.
   */
  public static final String ERR_INIT_SECURITYDRIVER = "14431";
  
  public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
  
  public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";
  
  /**
   * The template has two placeholders, {0} and {1}, so both are filled only when param holds at
   * least two elements.
   */
  public static final String INF_IMPORT_EVENT_MESSAGE = "14435";
  
  public static final String ERR_IMPORT_FOLDER = "14436";
  
  public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";

  public static final String ERR_EXPORT_ERROR = "14438";

  public static final String INF_STACK_NOT_EMPTY = "14439";
  
  public static final String INF_STACK_EMPTY = "14440";
  
  /**
   * ERR_CANNOT_CONNECT_TO_CATALOG and ERR_CANNOT_CONNECT_TO_DB_REASON end with {0} inside
   * parentheses. ERR_CANNOT_CONNECT_TO_DB has no placeholder, so arguments passed with it do not
   * appear.
   */
  public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
  
  public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
  
  public static final String INF_INSTALL_USAGE = "14443";
  
  public static final String INF_UPGRADE_USAGE = "14444";
  
  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
  
  public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
  
  public static final String ERR_NO_TARGET = "14447";
  
  public static final String ERR_SHORTCUT_NULL_TARGET = "14448";
  
  public static final String ERR_RETRIEVE_OBJ_IDS = "14449";
  
  public static final String ERR_NO_JDBC_CONN = "14450";
  
  public static final String ERR_NOT_A_JDBC_CONN = "14451";
  
  public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";

  /**
   * This key has no ERR_, EXC_ or INF_ prefix. Its template ends in a literal colon and space with
   * no placeholder, so arguments passed to getResourceString do not appear in the text.
   */
  public static final String CANNOT_CONNECT_TO_DATABASE = "14453";

  /**
   * Last key in the table; adding a message means declaring a new constant above and adding a
   * matching {key, template} row to sMessageStrings.
   */
  public static final String PROVIDE_CONNECT_INFO = "14454";
  
  

  /**
   * Row order does not affect lookup, since ListResourceBundle indexes rows by key, so each
   * constant belongs in exactly one row. A template needing a literal apostrophe or brace would
   * have to quote it for MessageFormat. The Unicode escapes are resolved by the Java compiler
   * before parsing, so the strings compile the same whatever the source file encoding.
   */
  private static final Object[][] sMessageStrings = { { EXC_INVALID_ATTRS, "\u7121\u52B9\u306A\u5C5E\u6027\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002" }, { EXC_NO_PERMISSION, "\u30E6\u30FC\u30B6\u30FC\u306B\u306F\u3053\u306E\u64CD\u4F5C\u3092\u5B9F\u884C\u3059\u308B\u306E\u306B\u5FC5\u8981\u306A\u6A29\u9650\u304C\u8DB3\u308A\u307E\u305B\u3093\u3002" }, { EXC_NAME_ALREADY_BOUND, "\u540D\u524D{0}\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" }, { EXC_NAME_NOT_FOUND, "\u540D\u524D{0}\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002" }, { EXC_INVALID_SEARCH_FILTER, "\u6307\u5B9A\u3055\u308C\u305F\u30D5\u30A3\u30EB\u30BF\u306F\u7121\u52B9\u3067\u3057\u305F\u3002" }, { EXC_INVALID_SEARCH_CONTROL, "\u7121\u52B9\u306A\u691C\u7D22\u5236\u5FA1\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002" }, { EXC_SM_CREATE, "\u6307\u5B9A\u3055\u308C\u305FStorageManager\u304C\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" }, { INF_CLEANUP_USAGE, "\u4F7F\u7528\u65B9\u6CD5: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]" }, { ERR_CLEANUP_FOLDER_NOT_FOUND, "\u30AF\u30EA\u30FC\u30F3\u30A2\u30C3\u30D7\u3059\u308B\u30D5\u30A9\u30EB\u30C0\u3092\u898B\u3064\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F: {0}" }, { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "\u30AF\u30EA\u30FC\u30F3\u30A2\u30C3\u30D7\u3059\u308B\u30D5\u30A9\u30EB\u30C0\u306E\u5185\u5BB9\u306E\u53D6\u5F97\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" },
      { INF_CLEANUP_LOADED_SM, "\u30ED\u30FC\u30C9\u3055\u308C\u305FStorageManager: {0}" }, { ERR_EVAL_INVALID_OPTION, "\u7121\u52B9\u306A\u30AA\u30D7\u30B7\u30E7\u30F3\u3067\u3059: [{0}]" }, { ERR_EVAL_OPTION_ARGUMENT, "\u30AA\u30D7\u30B7\u30E7\u30F3[{0}]\u306B\u5F15\u6570\u304C\u5FC5\u8981\u3067\u3059\u3002" }, { ERR_EVAL_MISSING_PARAM, "\u30D1\u30E9\u30E1\u30FC\u30BF[{0}]\u304C\u3042\u308A\u307E\u305B\u3093\u3002" }, { ERR_EVAL_ARGUMENT_MISMATCH, "{1}\u5F15\u6570\u304C\u5FC5\u8981\u306A\u3068\u3053\u308D\u3067\u3001{0}\u5F15\u6570\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002" }, { INF_EXPORT_USAGE, "\u4F7F\u7528\u65B9\u6CD5: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]" }, { EXC_EXPORT_CANNOT_OPEN_FILE, "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u7528\u306E\u30D5\u30A1\u30A4\u30EB\u304C\u30AA\u30FC\u30D7\u30F3\u3067\u304D\u307E\u305B\u3093: {0}" }, { EXC_EXPORT_ENCODING_NOT_SUPPORTED, "\u30A8\u30F3\u30B3\u30FC\u30C7\u30A3\u30F3\u30B0{0}\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002" }, { EXC_EXPORT_FOLDER_NOT_FOUND, "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u7528\u306E\u30D5\u30A9\u30EB\u30C0\u898B\u3064\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093: {0}" }, { EXC_EXPORT_NO_ACCESS, "\u6B21\u306E\u540D\u524D\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3078\u306E\u30A2\u30AF\u30BB\u30B9\u304C\u3042\u308A\u307E\u305B\u3093: {0}" }, { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3059\u308B\u30D5\u30A9\u30EB\u30C0\u306E\u5185\u5BB9\u306E\u53D6\u5F97\u6642\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { ERR_EXPORT_PARENT_NO_MATCH, "StateAggregate\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F; \u89AA\u306F\u5B9F\u969B\u306E\u89AA\u3068\u4E00\u81F4\u3057\u307E\u305B\u3093; \u5B50\u306F\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002" }, { ERR_EXPORT_AGGREGATE_EMPTY, "\u96C6\u8A08\u3059\u308B\u5B50\u306F\u7A7A\u3067\u3059; \u5B50\u306F\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002" }, { ERR_EXPORT_RETRIEVE_ATTRS, "StateAgent\u5C5E\u6027\u306E\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F; StateAgent\u306F\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3055\u308C\u307E\u305B\u3093\u3002" }, { ERR_EXPORT_ACL, "ACL\u306E\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { INF_EXPORT_LOADED_SM, "\u30ED\u30FC\u30C9\u3055\u308C\u305FStorageManager: {0}" }, { INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]" }, { ERR_IMPORT_ROOT_CLOSE, "\u30EB\u30FC\u30C8\u30FB\u30D5\u30A9\u30EB\u30C0\u3001\u958B\u59CB\u30D5\u30A9\u30EB\u30C0\u3001\u3082\u3057\u304F\u306F\u4E21\u65B9\u306E\u30AF\u30ED\u30FC\u30BA\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { ERR_IMPORT_OPEN_FILE, "\u30A4\u30F3\u30DD\u30FC\u30C8\u7528\u30D5\u30A1\u30A4\u30EB\u3092\u30AA\u30FC\u30D7\u30F3\u3067\u304D\u307E\u305B\u3093: {0}" }, { EXC_IMPORT_FOLDER_NOT_FOUND, "\u30A4\u30F3\u30DD\u30FC\u30C8\u7528\u30D5\u30A9\u30EB\u30C0\u3092\u898B\u3064\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093: {0}" }, { EXC_IMPORT_INIT_PARSER, "XML\u30D1\u30FC\u30B5\u30FC\u306E\u521D\u671F\u5316\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { EXC_IMPORT_REMOVE_TEMP_DIR, "\u4E00\u6642\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306E\u524A\u9664\u304C\u3067\u304D\u307E\u305B\u3093; \u6A29\u9650\u304C\u8DB3\u308A\u307E\u305B\u3093\u3002" }, { INF_IMPORT_SUPPORT_OBJECTS, "\u30A4\u30F3\u30DD\u30FC\u30C8\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306B\u3088\u3063\u3066\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u65B0\u898F\u4F5C\u6210\u3055\u308C\u305F\u30D5\u30A9\u30EB\u30C0\u306B\u4FDD\u5B58\u3055\u308C\u307E\u3059: {0}" }, { EXC_IMPORT_LOST_TEMP_DIR, "\u4E00\u6642\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306F\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002" }, { ERR_IMPORT_ADD_PERMISSION, "\u8A31\u53EF\u306E\u8FFD\u52A0\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { ERR_IMPORT_FOLDER_CLOSE, "\u30D5\u30A9\u30EB\u30C0\u306E\u30AF\u30ED\u30FC\u30BA\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002" }, { ERR_IMPORT_DATE_PARSE, "\u65E5\u4ED8\u89E3\u6790\u4F8B\u5916\u3067\u3059\u3002" }, { ERR_INIT_SECURITYDRIVER, "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30C9\u30E9\u30A4\u30D0\u30FB\u30DE\u30CD\u30FC\u30B8\u30E3\u306E\u521D\u671F\u5316\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "\u4E00\u6642\u30A4\u30F3\u30DD\u30FC\u30C8\u30FB\u30D5\u30A9\u30EB\u30C0\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3002" }, { INF_IMPORT_OPERATION_CANCELLED, "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306B\u3088\u308A\u64CD\u4F5C\u304C\u53D6\u308A\u6D88\u3055\u308C\u307E\u3057\u305F\u3002" }, { INF_IMPORT_EVENT_MESSAGE, "\u540D\u524D: {0} \u30BF\u30A4\u30D7: {1}" }, { ERR_IMPORT_FOLDER, "\u30D5\u30A9\u30EB\u30C0\u306E\u30A4\u30F3\u30DD\u30FC\u30C8\u6642\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { ERR_IMPORT_FOLDER_IS_OBJECT, "\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u3067\u554F\u984C\u304C\u767A\u751F\u3057\u305F\u305F\u3081\u3001\u30D5\u30A9\u30EB\u30C0\u306E\u30A4\u30F3\u30DD\u30FC\u30C8\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" }, { ERR_EXPORT_ERROR, "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, { INF_STACK_NOT_EMPTY, "\u8B66\u544A\u3002\u3059\u3079\u3066\u306E\u30A4\u30D9\u30F3\u30C8\u304C\u30B9\u30BF\u30C3\u30AF\u304B\u3089\u524A\u9664\u3055\u308C\u3066\u306F\u3044\u307E\u305B\u3093\u3002" }, { INF_STACK_EMPTY, "\u8B66\u544A\u3002\u3059\u3079\u3066\u306E\u30A4\u30D9\u30F3\u30C8\u304C\u30B9\u30BF\u30C3\u30AF\u304B\u3089\u524A\u9664\u3055\u308C\u307E\u3057\u305F" }, { ERR_CANNOT_CONNECT_TO_CATALOG, "BI Beans\u30AB\u30BF\u30ED\u30B0\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002(\u539F\u56E0: {0})" }, { ERR_CANNOT_CONNECT_TO_DB, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002" }, { INF_INSTALL_USAGE, "\u4F7F\u7528\u65B9\u6CD5: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" }, { INF_UPGRADE_USAGE, "\u4F7F\u7528\u65B9\u6CD5: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]" }, { ERR_CANNOT_CONNECT_TO_DB_REASON, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002(\u539F\u56E0: {0})" }, { ERR_CANNOT_LINK_TO_FOLDER, "\u30D5\u30A9\u30EB\u30C0\u3078\u306E\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3002" }, { ERR_NO_TARGET, "\u6307\u5B9A\u3055\u308C\u305F\u30BF\u30FC\u30B2\u30C3\u30C8\u540D\u3078\u306E\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3002" }, { ERR_SHORTCUT_NULL_TARGET, "\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8\u306E\u53C2\u7167\u5148\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002" }, { ERR_RETRIEVE_OBJ_IDS, "\u30B0\u30ED\u30FC\u30D0\u30EB\u4E00\u610F\u8B58\u5225\u5B50(GUID)\u3092\u751F\u6210\u3067\u304D\u307E\u305B\u3093\u3002" }, { ERR_NO_JDBC_CONN, "\u30B0\u30ED\u30FC\u30D0\u30EB\u4E00\u610F\u8B58\u5225\u5B50(GUID)\u3092\u751F\u6210\u3059\u308B\u305F\u3081\u306EJDBC\u63A5\u7D9A\u304C\u3042\u308A\u307E\u305B\u3093\u3002" }, { ERR_NOT_A_JDBC_CONN, "\u30B0\u30ED\u30FC\u30D0\u30EB\u4E00\u610F\u8B58\u5225\u5B50(GUID)\u3092\u751F\u6210\u3059\u308B\u305F\u3081\u306EJDBC\u63A5\u7D9A\u304C\u7121\u52B9\u3067\u3059\u3002" }, { ERR_SHORTCUT_NO_PERMISSION, "\u30E6\u30FC\u30B6\u30FC\u306B\u306F\u3001\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8\u306E\u53C2\u7167\u5148\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306B\u5BFE\u3059\u308B\u6A29\u9650\u304C\u8DB3\u308A\u307E\u305B\u3093\u3002" }, { CANNOT_CONNECT_TO_DATABASE, "\u6B21\u306E\u554F\u984C\u304C\u767A\u751F\u3057\u305F\u305F\u3081\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093: " }, { PROVIDE_CONNECT_INFO, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u30D9\u30FC\u30B9\u3068\u3057\u306A\u3044StorageManager\u30C9\u30E9\u30A4\u30D0\u306E\u5834\u5408\u3001\u6B21\u306E\u60C5\u5831\u3092\u5165\u529B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059: \u30DB\u30B9\u30C8\u3001\u30DD\u30FC\u30C8\u3001SID\u3001\u30E6\u30FC\u30B6\u30FC\u540D\u304A\u3088\u3073\u30D1\u30B9\u30EF\u30FC\u30C9\u3002" } };
}
