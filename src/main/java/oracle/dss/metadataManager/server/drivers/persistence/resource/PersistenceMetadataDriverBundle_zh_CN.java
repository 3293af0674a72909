/*
 * Supplies Simplified Chinese text for error codes 10800 to 10816, and ResourceBundle.getBundle
 * finds it for a zh_CN locale. Both the language and the country suffix of the class name must
 * match for that selection. The constants serve as keys, sMessages maps each one to its message,
 * and getContents exposes the table for ListResourceBundle to index on the first lookup.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_zh_CN extends ListResourceBundle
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
   * A request for plain zh does not select this class, because the name carries a country part.
   * The messages are literal Chinese characters, so the source encoding must match the compiler's.
   * A key missing here falls through to the less specific bundles in the candidate chain.
   */
  static final Object[][] sMessages = new Object[][] {
    {EXC_NO_USR_OBJ       ,"找不到 UserObject 或者 UserObject 为空。"},
    {EXC_SETMDOBJ_ERR       ,"保存 MDObject 时出现错误。"},
    {EXC_REMOVEMDOBJ_ERR      ,"删除 MDObject 时出现错误。"},
    {EXC_GETMDOBJ_ERR       ,"检索 MDObject 时出现错误。"},
    {EXC_NOT_FOLDER     ,"该操作不能在非文件夹的对象上执行。"},
    {EXC_COPY_ERR       ,"将 MDObject 复制到另一文件夹时出现错误。"},
    {EXC_MOVE_ERR       ,"将 MDObject 移动到另一文件夹时出现错误。"},
    {EXC_ADDENTRIES_ERR     ,"添加 ACL 条目时出现错误。"},
    {EXC_REMOVEENTRIES_ERR    ,"删除 ACL 条目时出现错误。"},
    {EXC_ENTRIES_ERR      ,"检索 ACL 条目时出现错误。"},
    {EXC_GETUSERS_ERR       ,"检索所有用户时出现错误。"},
    {EXC_FOLDER_NOT_FOUND_ERR   ,"检索上下文时出现错误。"},
    {EXC_ROOT_NOT_FOLDER_ERR    ,"根的名称未绑定到文件夹对象。"},
    {EXC_GETPRIV_ERR      ,"检索用户的权限时出现错误。"},
    {EXC_GETATTR_ERR      ,"检索对象属性时出现错误。"},
    {EXC_GETUSROBJ_ERR      ,"加载永久性对象时出错。"},
    {EXC_REFRESH_ERR      ,"执行刷新操作时出错。"},
    };

  /**
   * Returns the shared array, which ListResourceBundle indexes once per bundle instance.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
