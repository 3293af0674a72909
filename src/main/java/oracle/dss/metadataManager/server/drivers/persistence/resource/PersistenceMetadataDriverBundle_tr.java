/*
 * Supplies Turkish text for the same seventeen persistence-driver error codes, 10800 to 10816, and
 * ResourceBundle.getBundle picks it when the requested locale's language is Turkish. The public
 * constants are the lookup keys, sMessages pairs them with the messages, and getContents passes
 * that table to ListResourceBundle, which indexes it on first use.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_tr extends ListResourceBundle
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
   * Unlike the escaped Thai variant, the messages are literal Turkish characters, so this file
   * must be compiled with the encoding it was saved in. The first cell of each row is the key that
   * getString matches; for example, getString("10800") yields the text saying the user object was
   * not found or was empty.
   */
  static final Object[][] sMessages = new Object[][] {
    {EXC_NO_USR_OBJ       ,"KullanıcıNesnesi bulunamadı veya KullanıcıNesnesi boştu."},
    {EXC_SETMDOBJ_ERR       ,"Bir MDNesnesi kaydedilirken hata ortaya çıktı."},
    {EXC_REMOVEMDOBJ_ERR      ,"MDNesnesi kaldırılırken hata ortaya çıktı."},
    {EXC_GETMDOBJ_ERR       ,"MDNesnesi alınırken hata ortaya çıktı."},
    {EXC_NOT_FOLDER     ,"İşlem, klasör olmayan nesneler üzerinde gerçekleştirilemez."},
    {EXC_COPY_ERR       ,"MDNesnesi başka bir klasöre kopyalanırken hata ortaya çıktı."},
    {EXC_MOVE_ERR       ,"MDNesnesi başka bir klasöre taşınırken hata ortaya çıktı."},
    {EXC_ADDENTRIES_ERR     ,"ACL girişleri eklenirken hata ortaya çıktı."},
    {EXC_REMOVEENTRIES_ERR    ,"ACL girişleri kaldırılırken hata ortaya çıktı."},
    {EXC_ENTRIES_ERR      ,"ACL girişleri alınırken hata ortaya çıktı."},
    {EXC_GETUSERS_ERR       ,"Tüm kullanıcılar alınırken hata ortaya çıktı."},
    {EXC_FOLDER_NOT_FOUND_ERR   ,"Bağlam alınırken hata ortaya çıktı."},
    {EXC_ROOT_NOT_FOLDER_ERR    ,"Kökün adı klasör nesnesine bağlanmamış."},
    {EXC_GETPRIV_ERR      ,"Bir kullanıcının yetkisi alınırken hata ortaya çıktı."},
    {EXC_GETATTR_ERR      ,"Bir nesnenin özellikleri alınırken hata ortaya çıktı."},
    {EXC_GETUSROBJ_ERR      ,"Kalıcı nesne yüklenirken hata oluştu."},
    {EXC_REFRESH_ERR      ,"Yenileme işlemi sırasında hata oluştu."},
    };

  /**
   * Hands back the static table itself, which the bundle copies into its lookup map only once.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
