/*
 * Simplified Chinese texts for the MDM driver, read by ListResourceBundle from the pairs
 * getContents returns, keyed by 10700 to 10706 and by MEASURE and MEASURES.
 */
package oracle.dss.metadataManager.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

public class MDMMetadataDriverBundle_zh_CN extends ListResourceBundle {
   public static final String EXC_AUTHENTICATION = "10700";
   public static final String EXC_CONNECTION = "10701";
   public static final String EXC_ALREADY_OPEN = "10702";
   public static final String EXC_UNSUPPORTED_DATABASE = "10703";
   public static final String EXC_METADATA_NOT_FOUND = "10704";
   public static final String EXC_OBJECT_CLOSED = "10705";
   public static final String EXC_INVALID_SERVER_TYPE = "10706";
   /**
    * Numeric keys equal the EXC_ constants; the 10706 text holds a {0} MessageFormat argument, and
    * MEASURE and MEASURES share one text.
    */
   static final Object[][] sMessages = {{"10700", "无法连接到 Oracle OLAP 中的分析工作区。"}, {"10701", "连接到元数据时出现错误。"}, {"10702", "分析工作区已打开。"}, {"10703", "数据库不支持 OLAP 元数据。"}, {"10704", "请求的对象不可用。"}, {"10705", "无法与 Oracle OLAP 进行通信。"}, {"10706", "\"{0}\" 是无效的服务器类型。"}, {"MEASURE", "度量"}, {"MEASURES", "度量"}};

   /**
    * Returns the shared static array, not a copy.
    */
   protected Object[][] getContents() {
      return sMessages;
   }
}
