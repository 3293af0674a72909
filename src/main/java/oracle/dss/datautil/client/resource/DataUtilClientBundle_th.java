/*
 * Supplies the Thai message texts for a fixed set of error codes through Java's ListResourceBundle
 * mechanism. The public constants are the lookup keys, sMessageStrings pairs each key with its
 * Thai text, and getContents hands that table to the ResourceBundle base class, which builds its
 * key map on first lookup. ResourceBundle.getBundle picks this class by its _th suffix for a Thai
 * locale.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle_th extends ListResourceBundle
{
    /**
     * Each constant is a key, not a message; its string must equal the same constant in the
     * sibling locale bundles so one code resolves in every language.
     */
    public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
    public static final String EXC_NOT_CONTEXT = "BIB-18001";
    public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
    public static final String EXC_LOOKUP_ERR = "BIB-18003";
    public static final String EXC_CONNECT_ERR = "BIB-18004";
    public static final String EXC_ATTACH_ERR = "BIB-18005";
    public static final String EXC_PARSE_ERR = "BIB-18006";
    public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
    public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
    public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
    public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
    public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
    public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
    public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
    public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
    public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
    public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
    public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
    public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
    public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
    public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
    public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
    public static final String EXC_AWINSTALL_ERROR = "BIB-18022";

    /**
     * Rows are {key, text} pairs read as element 0 and element 1, so row order has no effect on
     * lookup, a null in either slot makes loading throw NullPointerException, and a repeated key
     * keeps the later row's text.
     */
    private static final Object[][] sMessageStrings = 
    {              
      {EXC_NO_PERSISTENCEMANAGER, "ไม่ได้รีจิสเตอร์ InitialPersistenceManager กับ ManagerFactory"},
      {EXC_NOT_CONTEXT,           "พาธที่แปลค่านี้ไม่ใช่โฟลเดอร์"},
      {EXC_NOT_METADATAMANAGER,   "ออบเจกต์ที่โหลดไม่ใช่ MetadataManager"},
      {EXC_LOOKUP_ERR,            "เกิดข้อผิดพลาดระหว่างการค้นหา"},
      {EXC_CONNECT_ERR,           "เกิดข้อผิดพลาดระหว่างการเชื่อมต่อ"},
      {EXC_ATTACH_ERR,            "เกิดข้อผิดพลาดระหว่างการเชื่อมโยง"},
      {EXC_PARSE_ERR,             "เกิดข้อผิดพลาดขณะพาร์ซไฟล์คอนฟิเกอเรชัน"},
      {EXC_METADATAMANAGER_ERR,   "เกิดข้อผิดพลาดของ MetadataManager"},
      {EXC_QUERYCONTEXT_NOT_SET,  "ไม่ได้กำหนด QueryContext"},
      {EXC_SELECTION_NOT_SET,     "ไม่ได้กำหนดการเลือก"},
      {EXC_QUERYACCESS_NOT_CREATED,  "ไม่สามารถสร้าง QueryAccess"},
      {EXC_DATAACCESS_NOT_CREATED,  "ไม่สามารถสร้าง DataAccess"},
      {EXC_UNEXPECTED_ERROR,      "เกิดข้อผิดพลาด"},
      {EXC_PERSISTENCEMANAGER_ERR, "เกิดข้อผิดพลาดของ PersistenceManager"},
      {EXC_CIRCULAR_REFERENCE,     "ไม่สามารถบันทึกการคำนวณด้วยชื่อ {0} เนื่องจากมีการใช้ชื่อนี้ในการคำนวณดังกล่าวอยู่"},
      {EXC_OVERWRITE_CALCULATION,  "มี {0} อยู่แล้ว  คุณต้องการแทนที่หรือไม่"},
      {EXC_CALCSTEP_NOT_SET,      "ไม่สามารถแก้ไขการคำนวณที่ยังไม่ได้กำหนด"},
      {EXC_METADATAMANAGER_NOT_SET,      "ไม่ได้กำหนดคุณสมบัติของ MetadataManager"},
      {EXC_CALCULATION_NOT_CREATED,      "ไม่สามารถสร้างการคำนวณสำหรับขั้นตอนการคำนวณที่ระบุ"},
      {EXC_FOLDER_NOT_FOUND,      "ไม่สามารถเรียกชื่อโฟลเดอร์จากขั้นตอนการคำนวณ"},
      {EXC_PERSISTENCE_NOT_SET,   "ไม่ได้ระบุการเชื่อมต่อถาวรให้กับ MetadataManager"},
      {EXC_CALCULATION_NOT_SAVED,      "ไม่สามารถบันทึกการคำนวณในโฟลเดอร์ที่ระบุ"},
      {EXC_AWINSTALL_ERROR, "เกิดข้อผิดพลาดระหว่างโหลดการคำนวณไดเมนชันเป็นกลุ่ม ไปยังพื้นที่การวิเคราะห์"},  
    };

    /**
     * getBundle instantiates bundle classes reflectively, which needs this public no-argument
     * constructor.
     */
    public DataUtilClientBundle_th()
    {
    }

    /**
     * Hands back the shared static array itself rather than a copy.
     */
    public Object[][] getContents()
    {
      return sMessageStrings;
    }
}
