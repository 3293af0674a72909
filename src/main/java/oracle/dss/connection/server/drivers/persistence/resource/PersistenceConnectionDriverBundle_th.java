/*
 * Supplies the Thai messages for the persistence connection driver as key/message pairs that
 * ListResourceBundle reads from getContents on the first lookup.
 */
package oracle.dss.connection.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceConnectionDriverBundle_th extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED             = "16700";
  public static final String EXC_OP_NOT_SUPPORTED           = "16701";
  public static final String EXC_DISCONNECT_FAILED          = "16702";
  
  /**
   * Each row is a key followed by its message text; the trailing comma adds no row.
   */
  static final Object sMessages[][] = {
    { EXC_CONNECT_FAILED,             "การเชื่อมต่อกับ PersistenceManager ล้มเหลว"},
    { EXC_OP_NOT_SUPPORTED,           "ไดรเวอร์ Persistence ไม่รองรับการทำงานที่ระบุ"},
    { EXC_DISCONNECT_FAILED,          "การตัดการเชื่อมต่อกับ PersistenceManager ล้มเหลว"},
  };
  
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
