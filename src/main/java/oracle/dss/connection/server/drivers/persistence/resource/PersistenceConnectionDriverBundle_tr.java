/*
 * Provides the Turkish messages for the persistence connection driver, found by
 * ResourceBundle.getBundle through the _tr suffix and keyed by the three string constants below.
 */
package oracle.dss.connection.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceConnectionDriverBundle_tr extends ListResourceBundle
{
  public static final String EXC_CONNECT_FAILED             = "16700";
  public static final String EXC_OP_NOT_SUPPORTED           = "16701";
  public static final String EXC_DISCONNECT_FAILED          = "16702";
  
  /**
   * Row order does not matter, since ListResourceBundle copies the pairs into a map keyed by each
   * row's first element.
   */
  static final Object sMessages[][] = {
    { EXC_CONNECT_FAILED,             "KalıcıSaklamaİdarecisi bağlantısı kurulamadı."},
    { EXC_OP_NOT_SUPPORTED,           "Belirlenen işlem Kalıcı Saklama sürücüsü tarafından desteklenmedi."},
    { EXC_DISCONNECT_FAILED,          "KalıcıSaklamaİdarecisi bağlantısı kesilemedi."},
  };
  
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
