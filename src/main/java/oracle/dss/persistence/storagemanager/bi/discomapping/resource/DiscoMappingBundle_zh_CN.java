/*
 * Holds the Simplified Chinese texts for the storage manager's numeric message keys and serves
 * them through ListResourceBundle, picked for the zh_CN locale.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_zh_CN extends ListResourceBundle {
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850"; public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851"; public static final String EXC_AUTHENTICATION_DRIVER = "14852"; public static final String EXC_PLUGGABLE_DRIVER = "14853"; public static final String EXC_OBJ_NOT_FOUND = "14854"; public static final String EXC_OP_NOT_SUPPORTED = "14855"; public static final String EXC_CANNOT_INIT_SM = "14856"; public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }
    /**
     * Row 14856 includes {0}, which stays literal unless the caller formats the text with an
     * argument such as the cause of the failure.
     */
    private static final Object[][] sMessageStrings = {{"14850", "无法加载工作表。"}, {"14851", "无法加载工作簿。"}, {"14852", "可插入验证驱动程序产生异常错误。"}, {"14853", "可插入连接驱动程序产生异常错误。"}, {"14854", "未找到对象。"}, {"14855", "当前不支持此操作。"}, {"14856", "基于 Discoverer 的存储管理器无法初始化。原因: {0}"}, {"14857", "基于 Discoverer 的存储管理器无法保存工作簿。"}};
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager."; public static final String CONNECTION_FAILED = "Connection could not be established.";
    /**
     * Not part of the lookup table; reachable only as a static field.
     */
    public static final String UNKNOWN = "Not known";;
}
