/*
 * Supplies the Thai texts for the Discoverer connection driver's three error codes. ResourceBundle
 * lookup selects it for the th locale by the class-name suffix.
 */
package oracle.dss.connection.server.drivers.disco.resource;

import java.util.ListResourceBundle;

public class DiscovererConnectionDriverBundle_th extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED = "16700";
  public static final String EXC_OP_NOT_SUPPORTED = "16701";
  public static final String EXC_DISCONNECT_FAILED = "16702";

  static final Object[][] sMessages = {
    {EXC_CONNECT_FAILED, "การเชื่อมต่อกับ Discoverer ล้มเหลว"},
    {EXC_OP_NOT_SUPPORTED, "ไดรเวอร์ของ Discoverer ไม่รองรับการดำเนินการที่ระบุ"},
    {EXC_DISCONNECT_FAILED, "การตัดการเชื่อมต่อจาก Discoverer ล้มเหลว"}
  };

  /**
   * Returns the shared static array itself rather than a copy, keyed by the code constants above.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }


}
