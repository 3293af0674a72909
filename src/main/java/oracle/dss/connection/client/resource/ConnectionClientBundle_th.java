/*
 * Maps five connection-client error codes to Thai message text; ResourceBundle lookup for a locale
 * whose language is th selects this class by its _th suffix, and getString with a code constant
 * returns its message.
 */
package oracle.dss.connection.client.resource;

import java.util.ListResourceBundle;

public class ConnectionClientBundle_th extends ListResourceBundle {

  /**
   * The keys are the strings 16000 to 16004, the same values as in the Turkish bundle, so one
   * constant finds its message in either locale.
   */
  public final static String  EXC_APPMODULE                         = "16000";
  public final static String  EXC_NO_BISESSION                      = "16001";
  public final static String  EXC_CONNECT_NOT_INITIALIZED           = "16002";
  public final static String  EXC_SET_CONN_OBJ_FAILED               = "16003";
  public final static String  EXC_NON_SERIALIZABLE_OBJ              = "16004";

  static final Object[][] sMessages =
  {
    {EXC_APPMODULE,
     "ไม่สามารถเริ่มต้นโมดูลแอปพลิเคชันหรือเทียร์กลาง หรือไม่สามารถเรียกพร็อกซี่"},
    {EXC_NO_BISESSION, 
     "ไม่ได้ระบุ BISession"},
    {EXC_CONNECT_NOT_INITIALIZED,
     "การดำเนินการไม่สำเร็จเนื่องจากไม่มีการเชื่อมต่อฐานข้อมูล"},
    {EXC_SET_CONN_OBJ_FAILED,
     "ไม่สามารถตั้งค่าออบเจกต์การเชื่อมต่อ เนื่องจากมีการเชื่อมต่ออยู่แล้ว"},
    {EXC_NON_SERIALIZABLE_OBJ, 
     "การดำเนินการไม่สำเร็จเนื่องจากออบเจกต์ที่ได้รับเป็นออบเจกต์ที่ซีเรียลไลซ์ไม่ได้"},
  };

  /**
   * Returns the static array itself, not a copy, which ListResourceBundle reads to build its key
   * lookup on first use.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
