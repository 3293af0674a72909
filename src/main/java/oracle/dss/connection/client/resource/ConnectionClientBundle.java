/*
 * The connection client's English messages, keyed by numeric code strings, with a constant for
 * each key so that code can name a message without writing its number.
 */
package oracle.dss.connection.client.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) messages of the connection client. The locale bundles hold the same
 * numeric keys.
 */
public class ConnectionClientBundle extends ListResourceBundle
{
   /**
    * Each key also needs an entry in sMessages, or ResourceBundle.getString throws
    * MissingResourceException for it.
    */
   public final static String EXC_APPMODULE  = "16000";
   public final static String EXC_NO_BISESSION  = "16001";
   public final static String EXC_CONNECT_NOT_INITIALIZED  = "16002";
   public final static String EXC_SET_CONN_OBJ_FAILED  = "16003";
   public final static String EXC_NON_SERIALIZABLE_OBJ = "16004";

   static final Object[][] sMessages =
   {
      { EXC_APPMODULE, "The application module or middle tier could not be initialized, or the proxy could not be obtained." },
      { EXC_NO_BISESSION, "No BISession was specified." },
      { EXC_CONNECT_NOT_INITIALIZED, "The operation was not completed because there is no connection to the database." },
      { EXC_SET_CONN_OBJ_FAILED, "The connection object cannot be set because a connection already exists." },
      { EXC_NON_SERIALIZABLE_OBJ, "The operation is incomplete because the object that was retrieved cannot be serialized." }
   };

   /**
    * Returns the shared static array itself, from which ListResourceBundle reads its key and
    * message pairs.
    */
   protected Object[][] getContents()
   {
      return sMessages;
   }
}
