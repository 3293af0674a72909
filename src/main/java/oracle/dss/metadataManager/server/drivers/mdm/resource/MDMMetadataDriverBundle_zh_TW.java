/*
 * Traditional Chinese texts for the MDM driver, read by ListResourceBundle from the pairs
 * getContents returns, keyed by 10700 to 10706 and by MEASURE and MEASURES.
 */
package oracle.dss.metadataManager.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

public class MDMMetadataDriverBundle_zh_TW extends ListResourceBundle {
   public static final String EXC_AUTHENTICATION = "10700";
   public static final String EXC_CONNECTION = "10701";
   public static final String EXC_ALREADY_OPEN = "10702";
   public static final String EXC_UNSUPPORTED_DATABASE = "10703";
   public static final String EXC_METADATA_NOT_FOUND = "10704";
   public static final String EXC_OBJECT_CLOSED = "10705";
   public static final String EXC_INVALID_SERVER_TYPE = "10706";
   /**
    * Numeric keys equal the EXC_ constants; 10706 embeds a {0} MessageFormat argument, and MEASURE
    * and MEASURES map to the same text.
    */
   static final Object[][] sMessages = {{"10700", "無法連線至 Oracle OLAP 中的分析工作區。"}, {"10701", "連線描述資料時發生錯誤。"}, {"10702", "分析工作區已經開啟。"}, {"10703", "資料庫不支援 OLAP 描述資料。"}, {"10704", "無法取得要求的物件。"}, {"10705", "無法與 Oracle OLAP 通訊。"}, {"10706", "\"{0}\" 是無效的伺服器類型。"}, {"MEASURE", "計量"}, {"MEASURES", "計量"}};

   /**
    * Returns the shared static array, not a copy.
    */
   protected Object[][] getContents() {
      return sMessages;
   }
}
