/*
 * Holds the Slovak messages for the persistence connection driver; ResourceBundle.getBundle picks
 * this class by its _sk suffix and looks messages up by the string keys declared here.
 */
package oracle.dss.connection.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceConnectionDriverBundle_sk extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED             = "16700";
  public static final String EXC_OP_NOT_SUPPORTED           = "16701";
  public static final String EXC_DISCONNECT_FAILED          = "16702";
  
  static final Object sMessages[][] = {
    { EXC_CONNECT_FAILED,             "Pripojenie k správcovi PersistenceManager zlyhalo."},
    { EXC_OP_NOT_SUPPORTED,           "Zadaná operácia nie je podporovaná ovládačom perzistencie."},
    { EXC_DISCONNECT_FAILED,          "Odpojenie od správcu PersistenceManager zlyhalo."},
  };
  
  /**
   * Hands back the shared static array itself; lookups match on the key strings, not on the
   * constant names.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
