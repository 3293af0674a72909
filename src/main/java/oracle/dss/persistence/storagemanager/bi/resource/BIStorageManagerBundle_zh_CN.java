/*
 * Supplies the Simplified Chinese texts for the storage manager's messages through the standard
 * ResourceBundle lookup, and adds static helpers that turn a key into a numbered message string.
 * ListResourceBundle pulls the key/text rows from getContents, and each key is a numeric string
 * held in a public constant so that callers and every locale's bundle share the same identifiers.
 * The two getResourceString overloads fetch the text from whatever bundle the caller passes in.
 * They can fill the text's {n} placeholders, then prefix it with the product code and the key
 * through getFormatString.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * 该类是 BIStorageManagerBundle 的简体中文表示形式。
 */
public class BIStorageManagerBundle_zh_CN extends ListResourceBundle
{

  /**
   *  Resource key"14550"
   */
  static public final String EXC_EMPTY_NAME = "14550";
  
  /**
   *  Resource key"14551"
   */
  static public final String EXC_NO_PARENTFOLDER = "14551";

  /**
   *  Resource key"14552"
   */
  static public final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
  
  /**
   *  Resource key"14553"
   */
  static public final String CNSTR_NO_FOLDERID = "14553";
  
  /**
   *  Resource key"14554"
   */
  static public final String EXC_NO_NEW_FOLDERID = "14554";

  /**
   *  Resource key"14555"
   */
  static public final String EXC_FOLDER_NOT_FOUND = "14555";

  /**
   *  Resource key"14556"
   */
  static public final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";

  /**
   *  Resource key"14557"
   */
  static public final String EXC_OBJECT_NOT_STATEAGENT = "14557";

  /**
   *  Resource key"14558"
   */
  static public final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";

  /**
   *  Resource key"14559"
   */
  static public final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";

  /**
   *  Resource key"14560"
   */
  static public final String EXC_NO_UPDATEATTRIBUTES = "14560";

  /**
   *  Resource key"14561"
   */
  static public final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";

  /**
   *  Resource key"14562"
   */
  static public final String LOG_EMPTY_STATEAGENT = "14562";

  /**
   *  Resource key"14563"
   */
  static public final String LOG_ATTR_IGNORED = "14563";

  /**
   *  Resource key"14564"
   */
  static public final String EXC_OBJECT_NAME_TO_LONG = "14564";

  /**
   *  Resource key"14565"
   */
  static public final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
  
  /**
   *  Resource key"14566"
   */
  static public final String LOG_ATTR_IGNORED_WRONG_DATATYPE ="14566";

  /**
   *  Resource key"14567"
   */
  static public final String EXC_NULL_NAME = "14567";

  /**
   *  Resource key"14568"
   */
  static public final String EXC_OBJECT_ID_NULL = "14568";

  /**
   *  Resource key"14569"
   */
  static public final String EXC_NOT_FOUND_EXCEPTION = "14569";

  /**
   *  Resource key"14570"
   */
  static public final String EXC_PATHNAME_NOT_THE_SAME = "14570";

  /**
   *  Resource key"14571"
   */
  static public final String EXC_NEW_NAME_IS_THE_SAME = "14571";

  /**
   *  Resource key"14572"
   */
  static public final String LOG_OPERATION_IGNORED = "14572";

  /**
   *  Resource key"14573"
   */
  static public final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";

  /**
   *  Resource key"14574"
   */
  static public final String EXC_NOT_ALLOWED_ON_ROOT = "14574";

  /**
   *  Resource key"14575"
   */
  static public final String EXC_DIRECTORY_NOT_FOUND = "14575";

  /**
   *  Resource key"14576"
   */
  static public final String EXC_ENTRIES_NOT_NULL = "14576";
  
  /**
   *  Resource key"14577"
   */
  static public final String LOG_ENTRY_IGNORED = "14577";
    
  /**
   *  Resource key"14578"
   */
  static public final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
  
  /**
   *  Resource key"14579"
   */
  static public final String EXC_EMPTY_USER = "14579";
  
  /**
   *  Resource key"14580"
   */
  static public final String EXC_EMPTY_PRIVILEGE = "14580";

  /**
   *  Resource key"14581"
   */
  static public final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";

  /**
   *  Resource key"14582"
   */
  static public final String EXC_UNSUPPORTED_COPY_MODE = "14582";
  
  /**
   *  Resource key"14583"
   */
  static public final String LOG_NO_CHILD_STATEAGENT = "14583";
  
  /**
   *  Resource key"14584"
   */
  static public final String EXC_CIRCULAR_REFERENCE = "14584";
  
  /**
   *  Resource key"14585"
   */
  static public final String EXC_INVALID_ASSOC_ID = "14585";
  
  /**
   *  Resource key"14586"
   */
  static public final String EXC_NO_ROOT_FOLDER = "14586";

  /**
   *  Resource key"14587"
   */
  static public final String EXC_INVALID_NAME = "14587";
  
      /**
       *  Resource key"14588"
       */
  static public final String EXC_INVALID_SCOPE = "14588";  

  /**
   *  Resource key"14589"
   */
  static public final String EXC_INVALID_PATH = "14589";
  
  /**
   * ListResourceBundle calls this when it builds its lookup, so ResourceBundle.getString("14555")
   * on this bundle is answered from the rows below.
   */
  @Override
  public Object[][] getContents() 
  {
    // The shared static array itself is returned, not a copy, so every instance and every call
    // sees the same rows.
    return sMessageStrings;
  }

  /**
   * Each of the 40 key constants above has exactly one row here, and a key with no row makes
   * getString throw MissingResourceException. Texts holding {0} to {2} are MessageFormat patterns
   * meant for the params overload. When such a pattern is formatted, a doubled apostrophe such as
   * ''/'' comes out as a single apostrophe.
   */
  private static final Object[][] sMessageStrings = 
  {             
      {EXC_EMPTY_NAME,                   "名称参数为空值或为空; 未提供文件夹或对象名称。"},
      {EXC_NO_PARENTFOLDER,              "找不到要在其中创建新文件夹的父文件夹。"},
      {CNSTR_NO_ACTIVE_ADAPTER,          "BIStoragemanagerImpl 不具有活动的适配器。"},
      {CNSTR_NO_FOLDERID,                "BIStoragemanagerImpl 不具有文件夹标识符。"},
      {EXC_NO_NEW_FOLDERID,              "未返回文件夹标识符。"},
      {EXC_FOLDER_NOT_FOUND,             "找不到文件夹。"},
      {EXC_NAME_NOT_BOUND_TO_FOLDER,     "名称未绑定到文件夹。"},
      {EXC_OBJECT_NOT_STATEAGENT,        "对象不是 StateAgent。"},
      {EXC_USER_VISIBLE_HAS_NO_OBJECT_ID,"某一聚集 StateAgent 对象已是指定对象, 但不具有对象标识符。"},
      {EXC_NO_OBJECT_TYPE_SPECIFIED,     "StateAgent 或其某一聚集 StateAgent 对象未指定 OBJECT_TYPE。" },
      {EXC_NO_UPDATEATTRIBUTES,          "未更新 StorageManager 属性。"},  
      {EXC_ERROR_BUILDING_FULL_PATHNAME, "建立文件夹的完整路径名时出错。"},
      {LOG_EMPTY_STATEAGENT,             "无法合并属性, 因为 StateAgent 为空值。"},
      {LOG_ATTR_IGNORED,                  "已忽略具有关键字 {0} 的属性, 因为属性关键字无效。"},
      {EXC_OBJECT_NAME_TO_LONG,          "对象名太长。"},
      {LOG_ATTR_IGNORED_NO_VALUE,         "已忽略具有关键字 {0} 的属性, 因为它不包含属性值。"},
      {LOG_ATTR_IGNORED_WRONG_DATATYPE,   "已忽略具有关键字 {0} 的属性, 因为指定属性值的数据类型错误: 接收的数据类型为 {1}, 需要的数据类型为 {2}。"},
      {EXC_NULL_NAME,                    "名称参数为空值; 未提供文件夹或对象名称。"},
      {EXC_OBJECT_ID_NULL,               "对象标识符参数为空值。"},
      {EXC_NOT_FOUND_EXCEPTION,          "找不到对象: 可能是不具有访问权限或对象不复存在。"},
      {EXC_PATHNAME_NOT_THE_SAME,        "以前的名称和新名称的中间路径名不匹配。"},
      {EXC_NEW_NAME_IS_THE_SAME,         "新名称和以前的名称相同。"},
      {LOG_OPERATION_IGNORED,            "已忽略具有关键字 {0} 的属性的修改操作, 因为不支持该操作。"},
      {LOG_ATTRIBUTE_READONLY_IGNORED,   "已忽略具有关键字 {0} 的属性, 因为它是一个只读属性。"},
      {EXC_NOT_ALLOWED_ON_ROOT,          "不允许对根文件夹执行操作。"},
      {EXC_DIRECTORY_NOT_FOUND,          "找不到要执行搜索的文件夹。"},
      {EXC_ENTRIES_NOT_NULL,             "未提供条目, 条目不应该为空值。"},
      {LOG_ENTRY_IGNORED,                "已忽略条目 {0}: 它未实现 AclEntry 或未指定用户的 orprivilege。"},
      {LOG_CANNOT_CHANGE_OWN_ENTRY,      "已忽略条目 {0}; 用户无法更改自己的权限。"},
      {EXC_EMPTY_USER,                   "用户参数不能为空值。"},    
      {EXC_EMPTY_PRIVILEGE,              "权限参数不能为空值。"},
      {EXC_TARGET_EMPTY_NOT_FOLDER,      "目标为空值或不是一个 BIStorageManagerImpl。"},
      {EXC_UNSUPPORTED_COPY_MODE,        "不支持的复制模式操作。"},
      {LOG_NO_CHILD_STATEAGENT,          "未指定子级 StateAgent; 已忽略聚集数 {0}。"},
      {EXC_CIRCULAR_REFERENCE,           "StateAgent 聚集树中出现循环引用。" },
      {EXC_INVALID_ASSOC_ID,             "关联标识符无效。" },
      {EXC_NO_ROOT_FOLDER,               "初始化连接时出错; 无法检索根文件夹。" },
      {EXC_INVALID_NAME, "对象名称不能包含以下任何字符: {0}"},
      {EXC_INVALID_SCOPE, "在 SearchableAttribute 中指定的范围无效。它不能为空值, 也不能为空字符串。"},
      {EXC_INVALID_PATH, "指定的路径名无效。不支持以 ''/'' 开头的路径名。"},
  };
  
  /**
   * The text comes from resConverter, which need not be this class, and is passed to the outer
   * pattern as an argument, not as a pattern. It is therefore inserted verbatim: placeholders such
   * as {0} and doubled apostrophes stay exactly as stored. For example, with this bundle and key
   * "14555" the result is "BIB-14555 找不到文件夹。".
   */
  public static String getResourceString(String key, ResourceBundle resConverter)
  {
    // An unknown key makes getString throw MissingResourceException before any formatting happens.
    return MessageFormat.format(getFormatString(), getProductCode(), key, resConverter.getString(key));
  }
   
  /**
   * Formatting takes two passes: the message's own placeholders are filled first, and the result
   * is then wrapped with the product code and key. For example, LOG_ATTR_IGNORED with params
   * {"color"} gives "BIB-14563 已忽略具有关键字 color 的属性, 因为属性关键字无效。".
   */
  public static String getResourceString(String key, Object[] params,  ResourceBundle resConverter)
  {
    // Params are matched by index. For key 14566, element 0 is the attribute key, element 1 is the
    // received type and element 2 is the expected type. A placeholder with no matching element is
    // left as the literal "{n}", and extra elements are ignored.
    String msg = MessageFormat.format(resConverter.getString(key),params );
    // The filled message enters as an argument, so braces or apostrophes that the params
    // introduced are not parsed a second time.
    return MessageFormat.format(getFormatString(), getProductCode(), key, msg);
  }

  /**
   * This supplies argument {0} of the format string for both helpers.
   */
  static String getProductCode()
  {
    // Every message built by the helpers starts with this code.
    return "BIB";   
  }

  /**
   * In this pattern, {0} is the product code, {1} is the key and {2} is the message text. The key
   * is a String, so it is inserted as typed, with no number grouping.
   */
  static String getFormatString()
  {
    // Editing this pattern changes the prefix of every string both helpers return.
    return "{0}-{1} {2}";
  }
}
