/*
 * Turkish texts for the MDM driver, resolved by ListResourceBundle from the key/value pairs
 * getContents returns, with keys 10700 to 10706 plus MEASURE and MEASURES.
 */
package oracle.dss.metadataManager.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

public class MDMMetadataDriverBundle_tr extends ListResourceBundle {
   public static final String EXC_AUTHENTICATION = "10700";
   public static final String EXC_CONNECTION = "10701";
   public static final String EXC_ALREADY_OPEN = "10702";
   public static final String EXC_UNSUPPORTED_DATABASE = "10703";
   public static final String EXC_METADATA_NOT_FOUND = "10704";
   public static final String EXC_OBJECT_CLOSED = "10705";
   public static final String EXC_INVALID_SERVER_TYPE = "10706";
   /**
    * Numeric keys equal the EXC_ constants above; in MessageFormat syntax the doubled apostrophes
    * around {0} in the 10706 text print as single quotes, and unlike most locales MEASURE and
    * MEASURES differ here.
    */
   static final Object[][] sMessages = {{"10700", "Oracle OLAP içindeki analitik çalışma alanına bağlanılamıyor."}, {"10701", "Metaveri bağlantısında hata oluştu."}, {"10702", "Analitik çalışma alanı zaten açık."}, {"10703", "Veritabanı, OLAP metaverilerini desteklemiyor."}, {"10704", "İstenen nesne kullanılamıyor."}, {"10705", "Oracle OLAP ile iletişim kurulamıyor."}, {"10706", "''{0}'' geçersiz bir sunucu türü."}, {"MEASURE", "Ölçü"}, {"MEASURES", "Ölçüler"}};

   /**
    * Returns the static array itself, not a copy.
    */
   protected Object[][] getContents() {
      return sMessages;
   }
}
