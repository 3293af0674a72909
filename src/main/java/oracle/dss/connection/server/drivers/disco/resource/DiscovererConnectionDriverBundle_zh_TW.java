/*
 * Supplies the Chinese (Taiwan) texts for the Discoverer connection driver's three error codes,
 * chosen by ResourceBundle for the zh_TW locale.
 */
package oracle.dss.connection.server.drivers.disco.resource;

import java.util.ListResourceBundle;

public class DiscovererConnectionDriverBundle_zh_TW extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED = "16700";
  public static final String EXC_OP_NOT_SUPPORTED = "16701";
  public static final String EXC_DISCONNECT_FAILED = "16702";

  /**
   * Each row maps a code constant to its message, and getContents returns the array unchanged.
   */
  static final Object[][] sMessages = {
    {EXC_CONNECT_FAILED, "無法連線 Discoverer。"},
    {EXC_OP_NOT_SUPPORTED, "Discoverer 驅動程式不支援指定的作業。"},
    {EXC_DISCONNECT_FAILED, "無法中斷 Discoverer 連線。"}
  };

  protected Object[][] getContents()
  {
    return sMessages;
  }
}
