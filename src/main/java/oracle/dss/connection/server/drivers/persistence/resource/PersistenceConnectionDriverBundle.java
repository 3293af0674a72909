/*
 * Maps the persistence driver's numeric error keys to English messages for connect,
 * unsupported-operation and disconnect failures. ListResourceBundle calls getContents to build its
 * key lookup from sMessages.
 */
package oracle.dss.connection.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) messages of the persistence connection driver. The locale bundles hold the
 * same keys.
 */
public class PersistenceConnectionDriverBundle extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED             = "16700";
  public static final String EXC_OP_NOT_SUPPORTED           = "16701";
  public static final String EXC_DISCONNECT_FAILED          = "16702";

  /**
   * Each row pairs one key constant with its message text. Locale bundles must use the same key
   * strings.
   */
  static final Object sMessages[][] = {
    { EXC_CONNECT_FAILED,             "Could not connect to the PersistenceManager."},
    { EXC_OP_NOT_SUPPORTED,           "The specified operation is not supported by the persistence driver."},
    { EXC_DISCONNECT_FAILED,          "Could not disconnect from the PersistenceManager."},
  };

  protected Object[][] getContents()
  {
    return sMessages;
  }
}
