/*
 * Supplies the Swedish texts for the Discoverer connection driver's three error codes.
 * ResourceBundle finds this class through the _sv suffix on its name.
 */
package oracle.dss.connection.server.drivers.disco.resource;

import java.util.ListResourceBundle;

public class DiscovererConnectionDriverBundle_sv extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED = "16700";
  public static final String EXC_OP_NOT_SUPPORTED = "16701";
  public static final String EXC_DISCONNECT_FAILED = "16702";

  /**
   * Each row pairs a code constant with its message text, and ListResourceBundle reads the rows
   * through getContents.
   */
  static final Object[][] sMessages = {
    {EXC_CONNECT_FAILED, "Kunde inte ansluta till Discoverer."},
    {EXC_OP_NOT_SUPPORTED, "Den angivna åtgärden stöds inte av Discoverer-drivrutinen."},
    {EXC_DISCONNECT_FAILED, "Kunde inte koppla ned från Discoverer."}
  };

  protected Object[][] getContents()
  {
    return sMessages;
  }
}
