/*
 * Supplies Traditional Chinese text for error codes 10800 to 10816, and ResourceBundle.getBundle
 * selects it for a zh_TW locale, where both language and country must match the class name's
 * suffix. The constants are the keys, sMessages holds one message per key, and getContents gives
 * the table to ListResourceBundle, which builds its lookup map from it the first time a key is
 * requested.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_zh_TW extends ListResourceBundle
{
  public static final String EXC_NO_USR_OBJ     = "10800";
  public static final String EXC_SETMDOBJ_ERR     = "10801";  
  public static final String EXC_REMOVEMDOBJ_ERR    = "10802";
  public static final String EXC_GETMDOBJ_ERR     = "10803";
  public static final String EXC_NOT_FOLDER     = "10804";
  public static final String EXC_COPY_ERR     = "10805";
  public static final String EXC_MOVE_ERR     = "10806";
  public static final String EXC_ADDENTRIES_ERR    = "10807";
  public static final String EXC_REMOVEENTRIES_ERR   = "10808";
  public static final String EXC_ENTRIES_ERR      = "10809";
  public static final String EXC_GETUSERS_ERR     = "10810";
  public static final String EXC_FOLDER_NOT_FOUND_ERR   = "10811";
  public static final String EXC_ROOT_NOT_FOLDER_ERR    = "10812";
  public static final String EXC_GETPRIV_ERR     = "10813";
  public static final String EXC_GETATTR_ERR     = "10814";
  public static final String EXC_GETUSROBJ_ERR    = "10815";
  public static final String EXC_REFRESH_ERR    = "10816";
  /**
   * Rows are found by key, not by position, so reordering them changes nothing. A row with a null
   * key or message would make the first lookup throw. The literal non-ASCII text requires the file
   * to be compiled with its saved encoding.
   */
  static final Object[][] sMessages = new Object[][] {
    {EXC_NO_USR_OBJ       ,"找不到 UserObject 或 UserObject 是空的。"},
    {EXC_SETMDOBJ_ERR       ,"儲存 MDObject 時發生錯誤。"},
    {EXC_REMOVEMDOBJ_ERR      ,"移除 MDObject 時發生錯誤。"},
    {EXC_GETMDOBJ_ERR       ,"擷取 MDObject 時發生錯誤。"},
    {EXC_NOT_FOLDER     ,"無法在非資料夾物件上執行此作業。"},
    {EXC_COPY_ERR       ,"將 MDObject 複製到其他資料夾時發生錯誤。"},
    {EXC_MOVE_ERR       ,"將 MDObject 移動到其他資料夾時發生錯誤。"},
    {EXC_ADDENTRIES_ERR     ,"新 ACL 項目時發生錯誤。"},
    {EXC_REMOVEENTRIES_ERR    ,"移除 ACL 項目時發生錯誤。"},
    {EXC_ENTRIES_ERR      ,"擷取 ACL 項目時發生錯誤。"},
    {EXC_GETUSERS_ERR       ,"擷取所有使用者時發生錯誤。"},
    {EXC_FOLDER_NOT_FOUND_ERR   ,"擷取內容時發生錯誤。"},
    {EXC_ROOT_NOT_FOLDER_ERR    ,"根的名稱未繫結到資料夾物件。"},
    {EXC_GETPRIV_ERR      ,"擷取使用者權限時發生錯誤。"},
    {EXC_GETATTR_ERR      ,"擷取物件屬性時發生錯誤。"},
    {EXC_GETUSROBJ_ERR      ,"載入「可保存」物件時發生錯誤。"},
    {EXC_REFRESH_ERR      ,"重新整理作業時發生錯誤。"},
    };

  /**
   * Returns the static table itself rather than a copy. The bundle reads it only once per
   * instance.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
