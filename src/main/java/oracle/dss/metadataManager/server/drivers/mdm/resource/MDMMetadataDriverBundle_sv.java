/*
 * Swedish texts for the MDM driver, served through the standard ListResourceBundle lookup, which
 * reads the key/value pairs that getContents returns; keys are the numeric codes 10700 to 10706
 * plus MEASURE and MEASURES.
 */
package oracle.dss.metadataManager.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

public class MDMMetadataDriverBundle_sv extends ListResourceBundle {
   public static final String EXC_AUTHENTICATION = "10700";
   public static final String EXC_CONNECTION = "10701";
   public static final String EXC_ALREADY_OPEN = "10702";
   public static final String EXC_UNSUPPORTED_DATABASE = "10703";
   public static final String EXC_METADATA_NOT_FOUND = "10704";
   public static final String EXC_OBJECT_CLOSED = "10705";
   public static final String EXC_INVALID_SERVER_TYPE = "10706";
   /**
    * Each numeric key equals one of the EXC_ constants above, so callers look texts up by
    * constant; the 10706 text carries a {0} placeholder filled when formatted with MessageFormat,
    * and MEASURE and MEASURES share one text here.
    */
   static final Object[][] sMessages = {{"10700", "Kan inte ansluta till den analytiska arbetsytan i Oracle OLAP."}, {"10701", "Ett fel uppstod i anslutningen till metadata."}, {"10702", "Den analytiska arbetsytan är redan öppen."}, {"10703", "Databasen stöder inte OLAP-metadata."}, {"10704", "Det begärda objektet var inte tillgängligt."}, {"10705", "Kan inte kommunicera med Oracle OLAP."}, {"10706", "\"{0}\" är en ogiltig servertyp."}, {"MEASURE", "Mått"}, {"MEASURES", "Mått"}};

   /**
    * Hands back the shared static array itself, not a copy.
    */
   protected Object[][] getContents() {
      return sMessages;
   }
}
