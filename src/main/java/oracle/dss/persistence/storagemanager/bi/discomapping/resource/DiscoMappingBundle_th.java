/*
 * Provides Thai message texts for the same numeric keys, chosen by ResourceBundle.getBundle when
 * the requested locale is Thai; a key absent here would be looked up next in the parent bundle of
 * the lookup chain.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_th extends ListResourceBundle {
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850"; public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851"; public static final String EXC_AUTHENTICATION_DRIVER = "14852"; public static final String EXC_PLUGGABLE_DRIVER = "14853"; public static final String EXC_OBJ_NOT_FOUND = "14854"; public static final String EXC_OP_NOT_SUPPORTED = "14855"; public static final String EXC_CANNOT_INIT_SM = "14856"; public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";
    /**
     * Returns the shared static table itself, so every call hands back the same array;
     * ListResourceBundle reads it when the bundle first needs its entries.
     */
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }
    private static final Object[][] sMessageStrings = {{"14850", "ไม่สามารถโหลดเวิร์กชีท"}, {"14851", "ไม่สามารถโหลดเวิร์กบุค"}, {"14852", "ไดรเวอร์การตรวจสอบสิทธิ์แบบปลั๊กได้แสดงข้อผิดพลาด"}, {"14853", "ไดรเวอร์การเชื่อมต่อแบบปลั๊กได้แสดงข้อผิดพลาด"}, {"14854", "ไม่พบออบเจกต์"}, {"14855", "ยังไม่รองรับการดำเนินการนี้"}, {"14856", "ไม่สามารถเริ่มต้นโปรแกรมจัดการการเก็บข้อมูลของ Discoverer สาเหตุ: {0}"}, {"14857", "โปรแกรมจัดการการเก็บข้อมูลของ Discoverer ไม่สามารถบันทึกเวิร์กบุค"}};
    /**
     * English text constants that sit outside the table, so a getString lookup on this bundle
     * cannot return them.
     */
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager."; public static final String CONNECTION_FAILED = "Connection could not be established.";
    public static final String UNKNOWN = "Not known";;
}
