/*
 * Supplies the Traditional Chinese texts for the same numeric message keys through the standard
 * ResourceBundle lookup, together with static helpers that build numbered message strings.
 * ListResourceBundle loads the key/text rows from getContents. The public constants give each key
 * the same numeric string it carries in the other locale bundles. The getResourceString overloads
 * read the text from a caller-supplied bundle and can fill its placeholders. They then wrap it as
 * product code, key and text using getFormatString.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * 該類別是 BIStorageManagerBundle 的繁體中文表示法。
 */
public class BIStorageManagerBundle_zh_TW extends ListResourceBundle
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
   * ListResourceBundle reads these rows when it builds its lookup, so getString on this bundle
   * resolves each numeric key to the Traditional Chinese text paired with it.
   */
  @Override
  public Object[][] getContents() 
  {
    // The same static array is handed back on every call, and no copy is made.
    return sMessageStrings;
  }

  /**
   * All 40 key constants appear once each, and a key missing from this table makes getString throw
   * MissingResourceException. Texts with {0} to {2} expect the params overload. A single-quoted
   * span such as '/' is read by MessageFormat as literal text, so its quotes are dropped only when
   * the text goes through that overload.
   */
  private static final Object[][] sMessageStrings = 
  {             
      {EXC_EMPTY_NAME,                   "名稱引數是空值或空的；未提供資料夾或物件名稱。"},
      {EXC_NO_PARENTFOLDER,              "找不到要建立新資料夾的上層資料夾。"},
      {CNSTR_NO_ACTIVE_ADAPTER,          "BIStoragemanagerImpl 沒有作用中配接器。"},
      {CNSTR_NO_FOLDERID,                "BIStoragemanagerImpl 沒有資料夾 ID。"},
      {EXC_NO_NEW_FOLDERID,              "未傳回資料夾 ID。"},
      {EXC_FOLDER_NOT_FOUND,             "找不到資料夾。"},
      {EXC_NAME_NOT_BOUND_TO_FOLDER,     "名稱未繫結到資料夾。"},
      {EXC_OBJECT_NOT_STATEAGENT,        "物件不是 StateAgent。"},
      {EXC_USER_VISIBLE_HAS_NO_OBJECT_ID,"聚總 StateAgent 物件之一是指定的物件，但是沒有物件 ID。"},
      {EXC_NO_OBJECT_TYPE_SPECIFIED,     "StateAgent 或其聚總 StateAgent 物件之一未指定 OBJECT_TYPE。" },
      {EXC_NO_UPDATEATTRIBUTES,          "未更新 StorageManager 屬性。"},  
      {EXC_ERROR_BUILDING_FULL_PATHNAME, "建立資料夾的完整路徑名稱發生錯誤。"},
      {LOG_EMPTY_STATEAGENT,             "StateAgent 為空值，無法合併屬性。"},
      {LOG_ATTR_IGNORED,                  "略過索引鍵為 {0} 的屬性，因為屬性索引鍵無效。"},
      {EXC_OBJECT_NAME_TO_LONG,          "物件名稱太長。"},
      {LOG_ATTR_IGNORED_NO_VALUE,         "略過索引鍵為 {0} 的屬性，因為屬性未包含屬性值。"},
      {LOG_ATTR_IGNORED_WRONG_DATATYPE,   "略過索引鍵為 {0} 的屬性，因為指定之屬性值的資料類型錯誤：收到的資料類型為 {1}，但預期的資料類型為 {2}。"},
      {EXC_NULL_NAME,                    "名稱引數是空值；未指供資料夾或物件名稱。"},
      {EXC_OBJECT_ID_NULL,               "物件 ID 引數是空值。"},
      {EXC_NOT_FOUND_EXCEPTION,          "找不到物件：可能是沒有存取權或物件已經不存在。"},
      {EXC_PATHNAME_NOT_THE_SAME,        "舊名稱和新名稱的間接路徑名稱不相符。"},
      {EXC_NEW_NAME_IS_THE_SAME,         "新名稱與舊名稱相同。"},
      {LOG_OPERATION_IGNORED,            "略過索引鍵為 {0} 的屬性修改作業，因為不支援作業。"},
      {LOG_ATTRIBUTE_READONLY_IGNORED,   "略過索引鍵為 {0} 的屬性，因為屬性是唯讀。"},
      {EXC_NOT_ALLOWED_ON_ROOT,          "不能在根資料夾執行作業。"},
      {EXC_DIRECTORY_NOT_FOUND,          "找不到要執行搜尋的資料夾。"},
      {EXC_ENTRIES_NOT_NULL,             "未提供項目，不應該是空值。"},
      {LOG_ENTRY_IGNORED,                "略過項目 {0}：它未實作 AclEntry 或未指定使用者或權限。"},
      {LOG_CANNOT_CHANGE_OWN_ENTRY,      "略過項目 {0}；使用者無法變更自己的權限。"},
      {EXC_EMPTY_USER,                   "使用者引數不能是空值。"},    
      {EXC_EMPTY_PRIVILEGE,              "權限引數不能是空值。"},
      {EXC_TARGET_EMPTY_NOT_FOLDER,      "目標是空值或不是 BIStorageManagerImpl。"},
      {EXC_UNSUPPORTED_COPY_MODE,        "未支援的複製模式作業。"},
      {LOG_NO_CHILD_STATEAGENT,          "未指定子項 StateAgent；略過聚總數字 {0}。"},
      {EXC_CIRCULAR_REFERENCE,           "StateAgent 聚總樹狀結構中有循環參照。" },
      {EXC_INVALID_ASSOC_ID,             "無效的關聯 ID。" },
      {EXC_NO_ROOT_FOLDER,               "起始連線發生錯誤；無法擷取根資料夾。" },
      {EXC_INVALID_NAME, "物件名稱不能含有下列的字元：{0}"},
      {EXC_INVALID_SCOPE, "SearchableAttribute 中指定的範圍無效。範圍必須是非空值、非空白的字串。"},
      {EXC_INVALID_PATH, "指定的路徑名稱無效。不支援開頭有 '/' 的路徑名稱。"},
  };
  
  /**
   * The text is fetched from resConverter, which may be any locale's bundle, and is inserted as an
   * argument of the outer pattern. Nothing in it is reparsed, so {0} placeholders and quote marks
   * appear exactly as stored. For example, with this bundle and key "14555" the result is
   * "BIB-14555 找不到資料夾。".
   */
  public static String getResourceString(String key, ResourceBundle resConverter)
  {
    // If the key is not in resConverter, getString throws MissingResourceException.
    return MessageFormat.format(getFormatString(), getProductCode(), key, resConverter.getString(key));
  }
   
  /**
   * The message's placeholders are filled first, and the product code and key are prefixed
   * afterwards. For example, LOG_ATTR_IGNORED_NO_VALUE with params {"size"} yields "BIB-14565
   * 略過索引鍵為 size 的屬性，因為屬性未包含屬性值。".
   */
  public static String getResourceString(String key, Object[] params,  ResourceBundle resConverter)
  {
    // Each {n} is filled from params by position. When params is shorter than the highest index,
    // the unfilled placeholder stays as the literal "{n}".
    String msg = MessageFormat.format(resConverter.getString(key),params );
    // The already-formatted text is an argument here, so characters coming from params are not
    // interpreted again.
    return MessageFormat.format(getFormatString(), getProductCode(), key, msg);
  }

  /**
   * Both helpers pass this as argument {0} of the format string.
   */
  static String getProductCode()
  {
    // This code begins every string the helpers return.
    return "BIB";   
  }

  /**
   * In this pattern, {0} is the product code, {1} is the key string and {2} is the message text,
   * so the layout is "code-key text".
   */
  static String getFormatString()
  {
    // Any change here alters the prefix of all messages built by both helpers.
    return "{0}-{1} {2}";
  }
}
