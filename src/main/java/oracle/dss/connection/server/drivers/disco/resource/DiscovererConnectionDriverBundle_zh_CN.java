/*
 * Supplies the Chinese (China) texts for the Discoverer connection driver's three error codes,
 * chosen by ResourceBundle for the zh_CN locale.
 */
package oracle.dss.connection.server.drivers.disco.resource;

import java.util.ListResourceBundle;

public class DiscovererConnectionDriverBundle_zh_CN extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED = "16700";
  public static final String EXC_OP_NOT_SUPPORTED = "16701";
  public static final String EXC_DISCONNECT_FAILED = "16702";

  /**
   * Rows pair each code constant with its message, and getContents hands this array to
   * ListResourceBundle.
   */
  static final Object[][] sMessages = {
    {EXC_CONNECT_FAILED, "无法连接到 Discoverer。"},
    {EXC_OP_NOT_SUPPORTED, "Discoverer 驱动程序不支持指定的操作。"},
    {EXC_DISCONNECT_FAILED, "无法与 Discoverer 断开连接。"}
  };

  protected Object[][] getContents()
  {
    return sMessages;
  }
}
