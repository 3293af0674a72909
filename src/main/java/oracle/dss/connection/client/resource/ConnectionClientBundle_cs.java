/*
 * Supplies Czech texts for connection client errors, keyed by the numeric string codes below; a
 * ResourceBundle lookup for a Czech locale reads them through getContents.
 */
package oracle.dss.connection.client.resource;

import java.util.ListResourceBundle;

public class ConnectionClientBundle_cs extends ListResourceBundle
{
   public final static String EXC_APPMODULE  = "16000";
   public final static String EXC_NO_BISESSION  = "16001";
   public final static String EXC_CONNECT_NOT_INITIALIZED  = "16002";
   public final static String EXC_SET_CONN_OBJ_FAILED  = "16003";
   public final static String EXC_NON_SERIALIZABLE_OBJ = "16004";

   /**
    * Each row pairs a key constant with its Czech message; getString falls back to the parent
    * bundle chain for a key not found here.
    */
   static final Object[][] sMessages =
   {
      { EXC_APPMODULE, "Nebylo možné inicializovat modul aplikace nebo střední vrstvu nebo nebylo možné získat proxy server." },
      { EXC_NO_BISESSION, "BISession nebyla specifikována." },
      { EXC_CONNECT_NOT_INITIALIZED, "Operace nebyla dokončena, protože neexistuje připojení k databázi." },
      { EXC_SET_CONN_OBJ_FAILED, "Nelze nastavit objekt připojení, protože připojení již existuje." },
      { EXC_NON_SERIALIZABLE_OBJ, "Operace je neúplná, protože načtený objekt nelze serializovat." }
   };

   protected Object[][] getContents()
   {
      return sMessages;
   }
}
