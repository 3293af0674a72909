/*
 * Supplies the Traditional Chinese messages for the persistence connection driver, matched to the
 * zh_TW locale by the class-name suffix.
 */
package oracle.dss.connection.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceConnectionDriverBundle_zh_TW extends ListResourceBundle
{
  /**
   * The key strings, not the constant names, are what getString matches against.
   */
  public static final String EXC_CONNECT_FAILED             = "16700";
  public static final String EXC_OP_NOT_SUPPORTED           = "16701";
  public static final String EXC_DISCONNECT_FAILED          = "16702";
  
  static final Object sMessages[][] = {
    { EXC_CONNECT_FAILED,             "連線 PersistenceManager 失敗。"},
    { EXC_OP_NOT_SUPPORTED,           "持續性驅動程式不支援指定的作業。"},
    { EXC_DISCONNECT_FAILED,          "中斷 PersistenceManager 連線失敗。"},
  };
  
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
