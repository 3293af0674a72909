/*
 * Holds the Swedish messages for the persistence connection driver, which ResourceBundle.getBundle
 * chooses for a Swedish locale by the class-name suffix _sv.
 */
package oracle.dss.connection.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceConnectionDriverBundle_sv extends ListResourceBundle
{
  /**
   * Lookups match on these string values, so each key must equal the one the other locale bundles
   * declare.
   */
  public static final String EXC_CONNECT_FAILED             = "16700";
  public static final String EXC_OP_NOT_SUPPORTED           = "16701";
  public static final String EXC_DISCONNECT_FAILED          = "16702";
  
  static final Object sMessages[][] = {
    { EXC_CONNECT_FAILED,             "Kunde inte ansluta till PersistenceManager."},
    { EXC_OP_NOT_SUPPORTED,           "Den angivna åtgärden stöds inte av drivrutinen för beständighet."},
    { EXC_DISCONNECT_FAILED,          "Kunde inte koppla ned från PersistenceManager."},
  };
  
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
