/*
 * Supplies Traditional Chinese texts for the zh_TW locale, keyed by the same eight numeric strings
 * as the key constants declared in the class.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_zh_TW extends ListResourceBundle {
    /**
     * Key strings such as 14854 are what getString receives; a key found neither in this table nor
     * in any parent bundle makes getString throw MissingResourceException.
     */
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850"; public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851"; public static final String EXC_AUTHENTICATION_DRIVER = "14852"; public static final String EXC_PLUGGABLE_DRIVER = "14853"; public static final String EXC_OBJ_NOT_FOUND = "14854"; public static final String EXC_OP_NOT_SUPPORTED = "14855"; public static final String EXC_CANNOT_INIT_SM = "14856"; public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }
    /**
     * The {0} marker in row 14856 must stay intact in translation, as formatting substitutes the
     * argument only at that marker.
     */
    private static final Object[][] sMessageStrings = {{"14850", "無法載入工作表。"}, {"14851", "無法載入工作簿。"}, {"14852", "隨插即用的認證驅動程式發生異常狀況。"}, {"14853", "隨插即用的連線驅動程式發生異常狀況。"}, {"14854", "找不到物件。"}, {"14855", "目前不支援這項作業。"}, {"14856", "無法起始應用 Discoverer 的儲存體管理程式。原因：{0}"}, {"14857", "應用 Discoverer 的儲存體管理程式無法儲存工作簿。"}};
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager."; public static final String CONNECTION_FAILED = "Connection could not be established.";
    public static final String UNKNOWN = "Not known";;
}
