/*
 * Supplies the Simplified Chinese messages for the persistence connection driver, used for the
 * zh_CN locale before getBundle falls back to a zh or base bundle.
 */
package oracle.dss.connection.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceConnectionDriverBundle_zh_CN extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED             = "16700";
  public static final String EXC_OP_NOT_SUPPORTED           = "16701";
  public static final String EXC_DISCONNECT_FAILED          = "16702";
  
  static final Object sMessages[][] = {
    { EXC_CONNECT_FAILED,             "连接 PersistenceManager 失败。"},
    { EXC_OP_NOT_SUPPORTED,           "永久性驱动程序不支持指定的操作。"},
    { EXC_DISCONNECT_FAILED,          "断开与 PersistenceManager 的连接失败。"},
  };
  
  /**
   * Returns the static table, which is built once when the class loads.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
