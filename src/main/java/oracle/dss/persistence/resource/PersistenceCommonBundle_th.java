/*
 * Provides the Thai messages for the persistence error codes; the "_th" class-name suffix is how
 * getBundle picks it for a Thai locale. Lookup runs from the public code constants through
 * getContents into ListResourceBundle's index and out through getString. The message table pairs
 * every code constant with its translated text, so the keys line up with the Slovak and Swedish
 * bundles.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceCommonBundle_th extends ListResourceBundle
{

    /**
     * getBundle needs a public no-argument constructor to create this class reflectively; the body
     * is empty because the messages are held in a static field.
     */
    public PersistenceCommonBundle_th()
    {
    }

	/**
	 * The static table is returned directly on each call, so it is shared by all instances and
	 * must not be modified.
	 */
	@Override
	public Object[][] getContents()
    {
        return sMessageStrings;
    }

    public static final String EXC_INVALID_NAME = "14050";

//##############################################################
// NAMING SERVICE ERROR MESSAGES

    public static final String EXC_NO_CONTEXT = "14052";

    public static final String EXC_NO_INITIAL_CONTEXT = "14053";

    public static final String EXC_BIND_ERR = "14060";
    public static final String EXC_BIND_CONTEXT = "14061";
    public static final String EXC_INVALID_OBJ = "14062";

    public static final String EXC_LOOKUP_ERR = "14065";

    /* All Persistable Error */
    public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
    /**
     * Placeholders {0}, {1} and {2} take the method, the component class and the exception; Thai
     * text drops the semicolons used in other locales, but the argument order is the same.
     */
    public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";

    /* Persistence Common Errors */
    public static final String EXC_COPY_ERR = "14070";
    public static final String EXC_INVALID_COPY_MODE = "14071";
    public static final String EXC_MOVE_ERR = "14072";


    public static final String EXC_NOT_CONTEXT = "14073";
    public static final String EXC_INVALID_TARGET = "14074";
    public static final String EXC_INVALID_IDENTIFIER = "14075";
    public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
    public static final String EXC_PARTIAL_RESULT = "14080";
    public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
    public static final String EXC_NO_SUCH_ELEMENT = "14082";


    public static final String EXC_ATTR_MOD = "14085";
    public static final String EXC_INVALID_TARGET_NAME = "14086";

    public static final String EXC_OP_NO_SUPPORT = "14098";
    public static final String EXC_UNKNOWN = "14099";

	/**
	 * Every constant above has exactly one row here, so each code resolves in this bundle without
	 * falling back to a parent. Appending a new code means adding both a constant and a row in
	 * each locale bundle.
	 */
	private static final Object[][] sMessageStrings =
	{
           {EXC_INVALID_NAME, "ชื่อไม่ถูกต้อง ชื่อจะต้องไม่เป็นสตริงว่าง"},
           {EXC_NO_CONTEXT, "โฟลเดอร์อาจปิดแล้ว"},
           {EXC_NO_INITIAL_CONTEXT, "ไม่สามารถสร้างคอนเท็กซ์เริ่มต้น"},
           {EXC_BIND_ERR, "เกิดข้อผิดพลาดระหว่างการเชื่อมโยง"},
           {EXC_BIND_CONTEXT, "ไม่สามารถเชื่อมโยงคอนเท็กซ์"},
           {EXC_INVALID_OBJ, "ต้องเชื่อมโยงออบเจกต์ถาวร"},
           {EXC_LOOKUP_ERR, "เกิดข้อผิดพลาดระหว่างการค้นหา"},
           {EXC_BIND_PERSISTABLE_ERR, "ออบเจกต์ถาวรแสดงข้อผิดพลาดระหว่างการเชื่อมโยงกับเมทธอด {0} คลาสองค์ประกอบ {1} ข้อผิดพลาด {2}"},
           {EXC_LOOKUP_PERSISTABLE_ERR, "ออบเจกต์ถาวรแสดงข้อผิดพลาดระหว่างการค้นหาในเมทธอด {0} คลาสองค์ประกอบ {1} ข้อผิดพลาด {2}"},
           {EXC_COPY_ERR, "เกิดข้อผิดพลาดระหว่างการคัดลอก"},
           {EXC_INVALID_COPY_MODE, "โหมดการคัดลอกไม่ถูกต้อง"},
           {EXC_MOVE_ERR, "เกิดข้อผิดพลาดระหว่างการย้าย"},
           {EXC_NOT_CONTEXT, "พาธที่แปลค่าไม่ใช่โฟลเดอร์"},
           {EXC_INVALID_TARGET, "ออบเจกต์เป้าหมายที่ระบุไม่ถูกต้อง"},
           {EXC_INVALID_IDENTIFIER, "ID ที่ระบุไม่ถูกต้อง"},
           {EXC_TARGET_IDENTIFIER_MISMATCH, "จำนวน ID ไม่ตรงกับจำนวนออบเจกต์เป้าหมาย"},
           {EXC_PARTIAL_RESULT, "ไม่ได้รับผลลัพธ์การค้นหาทั้งหมด"},
           {EXC_SIZE_LIMIT_EXCEED, "เกินขีดจำกัดของขนาดสูงสุด"},
           {EXC_NO_SUCH_ELEMENT, "ไม่มีอีลิเมนต์นี้"},
           {EXC_ATTR_MOD, "เกิดข้อผิดพลาดขณะเพิ่ม ลบ หรือแก้ไขแอททริบิว"},
           {EXC_INVALID_TARGET_NAME, "ชื่อเป้าหมายไม่ถูกต้อง ชื่อนี้ต้องไม่เป็นสตริงว่างเปล่า"},
           {EXC_OP_NO_SUPPORT, "ยังไม่รองรับการดำเนินการนี้"},
           {EXC_UNKNOWN, "เกิดข้อผิดพลาดที่ไม่ทราบสาเหตุในการตั้งชื่อ"}
	};
}
