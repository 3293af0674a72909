/*
 * Thai texts for the MDM driver, looked up by ListResourceBundle from the pairs getContents
 * supplies, keyed by the codes 10700 to 10706 and by MEASURE and MEASURES.
 */
package oracle.dss.metadataManager.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

public class MDMMetadataDriverBundle_th extends ListResourceBundle {
   public static final String EXC_AUTHENTICATION = "10700";
   public static final String EXC_CONNECTION = "10701";
   public static final String EXC_ALREADY_OPEN = "10702";
   public static final String EXC_UNSUPPORTED_DATABASE = "10703";
   public static final String EXC_METADATA_NOT_FOUND = "10704";
   public static final String EXC_OBJECT_CLOSED = "10705";
   public static final String EXC_INVALID_SERVER_TYPE = "10706";
   /**
    * The numeric keys equal the EXC_ constants above; the 10706 text embeds a {0} argument for
    * MessageFormat, and MEASURE and MEASURES map to identical text.
    */
   static final Object[][] sMessages = {{"10700", "เชื่อมต่อพื้นที่การวิเคราะห์ใน Oracle OLAP ไม่ได้"}, {"10701", "เกิดข้อผิดพลาดกับการเชื่อมต่อไปยังเมตาดาต้า"}, {"10702", "พื้นที่การวิเคราะห์เปิดแล้ว"}, {"10703", "ฐานข้อมูลไม่รองรับเมตาดาต้าของ OLAP"}, {"10704", "ไม่สามารถใช้ออบเจกต์ที่ขอได้"}, {"10705", "สื่อสารกับ Oracle OLAP ไม่ได้"}, {"10706", "\"{0}\" เป็นประเภทเซิร์ฟเวอร์ที่ไม่ถูกต้อง"}, {"MEASURE", "การวัด"}, {"MEASURES", "การวัด"}};

   /**
    * Returns the static array directly rather than a copy.
    */
   protected Object[][] getContents() {
      return sMessages;
   }
}
