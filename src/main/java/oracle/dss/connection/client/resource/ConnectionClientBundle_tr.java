/*
 * Supplies Turkish text for the same five connection-client error codes; a ResourceBundle lookup
 * for a locale whose language is tr resolves to this class, and getString with a code constant
 * returns the paired message.
 */
package oracle.dss.connection.client.resource;

import java.util.ListResourceBundle;

/**
 * Turkish messages for the connection client.
 */
public class ConnectionClientBundle_tr extends ListResourceBundle {

  /**
   * Key values must stay identical to those in the other locale bundles, or a lookup under this
   * locale would miss or fall back to a parent bundle.
   */
  public final static String  EXC_APPMODULE                         = "16000";
  public final static String  EXC_NO_BISESSION                      = "16001";
  public final static String  EXC_CONNECT_NOT_INITIALIZED           = "16002";
  public final static String  EXC_SET_CONN_OBJ_FAILED               = "16003";
  public final static String  EXC_NON_SERIALIZABLE_OBJ              = "16004";

  /**
   * Each row pairs a key constant with its message; ListResourceBundle rejects a null key or value
   * with a NullPointerException when it loads the rows.
   */
  static final Object[][] sMessages =
  {
    {EXC_APPMODULE,
     "Uygulama modülü veya orta katman başlatılamadı ya da proxy izni alınamadı."},
    {EXC_NO_BISESSION, 
     "BIOturumu belirlenmedi."},
    {EXC_CONNECT_NOT_INITIALIZED,
     "Veritabanı bağlantısı olmadığından işlem tamamlanamadı."},
    {EXC_SET_CONN_OBJ_FAILED,
     "Zaten bir bağlantı olduğundan bağlantı nesnesi ayarlanamıyor."},
    {EXC_NON_SERIALIZABLE_OBJ, 
     "Alınan nesne seriye dönüştürülemeyen bir nesne olduğundan işlem tamamlanamadı."},
  };

  /**
   * Returns the message key/text pairs.
   */
  protected Object[][] getContents() {
    // The caller receives the shared array, so changing its rows would affect every user of this
    // class.
    return sMessages;
  }
}
