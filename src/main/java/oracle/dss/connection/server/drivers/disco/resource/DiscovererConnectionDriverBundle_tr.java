/*
 * Supplies the Turkish texts for the Discoverer connection driver's three error codes.
 * ResourceBundle picks this class for the tr locale from its name suffix.
 */
package oracle.dss.connection.server.drivers.disco.resource;

import java.util.ListResourceBundle;

public class DiscovererConnectionDriverBundle_tr extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED = "16700";
  public static final String EXC_OP_NOT_SUPPORTED = "16701";
  public static final String EXC_DISCONNECT_FAILED = "16702";

  /**
   * Each row maps one numeric code string to its message, and ListResourceBundle indexes the rows
   * by that code.
   */
  static final Object[][] sMessages = {
    {EXC_CONNECT_FAILED, "Discoverer bağlantısı başarısız oldu."},
    {EXC_OP_NOT_SUPPORTED, "Belirlenen işlem Discoverer sürücüsü tarafından desteklenmiyor."},
    {EXC_DISCONNECT_FAILED, "Discoverer bağlantısı kesilemedi."}
  };

  protected Object[][] getContents()
  {
    return sMessages;
  }
}
