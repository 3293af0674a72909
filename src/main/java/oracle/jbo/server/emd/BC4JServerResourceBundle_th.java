/*
 * Supplies Thai display text for the server monitoring and administration pages: labels, page
 * instructions, confirmation messages and error messages, each found by a fixed string key. The
 * class holds no logic of its own. The inherited ResourceBundle machinery calls getContents,
 * builds its key-to-value map from the returned pairs, and answers getString and getObject from
 * that map. ResourceBundle.getBundle picks this class when the requested locale's language is
 * Thai, because of the _th suffix on the base name. A key absent here is looked up through the
 * parent chain, ending with the bundle for the plain base name if one exists.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be supplied. The class name, suffix
 * included, must stay in step with the base name callers pass to getBundle, or this table is never
 * found. getBundle creates the instance through the public no-argument default constructor.
 */
public class BC4JServerResourceBundle_th extends ListResourceBundle
{
    /**
     * The base class calls this once, when it first needs a value, not on every lookup, and turns
     * the result into its lookup map. Every row must therefore be a two-element pair of a String
     * key and a value, and neither element may be null. Otherwise the load fails with an exception
     * on first access rather than when the class is loaded.
     */
    public Object[][] getContents()  
    {
        // Returns the static array itself rather than a copy, so every instance reads the same
        // rows. Changing a row at run time would alter what any bundle that loads afterwards sees.
        return(contents);
    }

    /**
     * Rows are grouped by page under the section comments. Keys are matched exactly and
     * case-sensitively, so a caller asking for "Ok" would not find "OK" and would fall through to
     * a parent bundle or get a MissingResourceException. Several values carry numbered
     * placeholders such as {0} and {1}, among them DEPLOY_MANAGER_BEAN, CONNECT_ERROR,
     * APP_MOD_POOL, EM_TITLE, FULL_TARGET and REFRESH_TIME. The bundle returns these as written,
     * and the caller must substitute the arguments. For example, FULL_TARGET "{0}:{1}" filled with
     * "inst1" and 8888 gives "inst1:8888". If such a pattern is passed to MessageFormat, a literal
     * single quote in the text would have to be doubled, because a lone quote there starts a
     * quoted literal. Adding a key means adding one more two-element row anywhere in this array;
     * order does not affect lookup.
     */
    static final Object[][] contents = 
    {

//      LABELS

       {"OVERVIEW","ภาพรวม"},
       {"SESSION_STATISTICS","สถิติของเซสชัน"},
       {"AM_POOL_INSTRUCTION","พูลของแอปพลิเคชันโมดูลเป็นโปรแกรมจัดการทรัพยากรที่มีอินสแตนซ์หลายตัวซึ่งไคลเอนต์สามารถใช้ร่วมกัน และยังช่วยเพิ่มประสิทธิภาพ และขยายขอบเขตการทำงานด้วย"},
       {"SERVER_CONFIGURATION","คอนฟิเกอเรชันของเซิร์ฟเวอร์"},
       {"CONFIG_FILE","ไฟล์คอนฟิเกอเรชัน"},
       {"BC4JON","BC4J"},
       {"GROUP","กลุ่มคุณสมบัติของ BC4J"},
       {"PARAMETER_NAME","ชื่อพารามิเตอร์"},
       {"PARAMETER_VALUE","ค่า"},
       {"PARAMETER_DESC","คำอธิบาย"},
       {"STATUS","สถานะ"},
       {"UP","ทำงาน"},
       {"DOWN","ไม่ทำงาน"},
       {"UNKNOWN","ใช้ไม่ได้"},
       {"GENERAL","ทั่วไป"},
       {"PERFORMANCE","ประสิทธิภาพ"},
       {"MEMORY_USAGE","การใช้หน่วยความจำ"},
       {"STATE_MANAGEMENT","สถิติการจัดการสภาวะ"},
       {"LOG","ล็อก"},
       {"OC4J_INST_NAME","ชื่ออินสแตนซ์ของ OC4J"},
       {"TOTAL_JVM_MEM","หน่วยความจำ JVM ทั้งหมด (เมกะไบต์)"},
       {"FREE_JVM_MEM","หน่วยความจำ JVM ที่ว่าง (เมกะไบต์)"},
       {"CPU_USAGE","การใช้ CPU (%)"},
       {"REQUESTS_PER_SEC","คำขอ/วินาที"},
       {"PARAMETER_INVALID","เป็นค่าที่ไม่ถูกต้อง  โปรดแก้ไข"},
       {"OC4J_USERNAME","ชื่อผู้ใช้ของผู้ดูแลระบบ OC4J:"},
       {"OC4J_PASSWORD","รหัสผ่านของผู้ดูแลระบบ OC4J:"},
       {"BC4J_INFO","ข้อมูล BC4J"},
       {"CURRENT_STATUS","สถานะปัจจุบัน"},
       {"APP_MOD_LIST","พูลของแอปพลิเคชันโมดูล"},
       {"APP_MOD_TITLE","ข้อมูลของพูล"},
       {"APP_MOD_NAME","ชื่อแอปพลิเคชันโมดูล"},
       {"APP_MOD_POOL_CREATED_TIME","สร้างแล้ว"},
       {"APP_MOD_POOL_NAME","ชื่อ"},
       {"NAME","ชื่อ"},
       {"APP_MOD_INSTANCE_NO","ดัชนีของอินสแตนซ์"},
       {"APP_MOD_AGE","สถิติเวลาทำงานของแอปพลิเคชันโมดูล"},
       {"APP_MOD_AVAILABLE","ที่ใช้ได้"},
       {"APP_MOD_USER_DATA","ข้อมูลผู้ใช้"},
       {"APP_MOD_POOL","พูลของแอปพลิเคชันโมดูล: {0}"},
       {"APP_MOD_INST_TITLE","อินสแตนซ์ของแอปพลิเคชันโมดูล"},
       {"APP_MOD_INSTANCE","อินสแตนซ์"},
       {"APP_MOD_STATISTICS","สถิติของแอปพลิเคชันโมดูล"},
       {"APP_MOD_SESSION_NAME","ข้อมูลเซสชัน"},
       {"APP_MOD_VO_NUMBER","วิวออบเจกต์"},
       {"APP_MOD_VL_NUMBER","ลิงค์ของวิว"},
       {"APP_MOD_LAST_CREATE_TIME","เวลาที่ใช้สร้างแอปพลิเคชันโมดูลล่าสุด (มิลลิวินาที)"},
       {"APP_MOD_DETAIL_NAME","ข้อมูลของพูล"},
       {"APP_MOD_POOL_STATISTICS","สถิติพูลของแอปพลิเคชันโมดูล"},
       {"APP_MOD_LIFE","สถิติตลอดระยะเวลาทำงานของแอปพลิเคชันโมดูล"},
       {"APP_MOD_NESTED","แอปพลิเคชันโมดูลที่ซ้อนกัน"},
       {"SESSION_TITLE","ข้อมูลเซสชัน"},
       {"SESSION_AGE","สถิติเวลาทำงานของเซสชัน"},
       {"POOL_SESSION","สถิติของเซสชัน"},
       {"VO_INSTRUCTION","วิวออบเจกต์จะมีข้อมูลของการเข้าใช้จากไคลเอนต์  ซึ่งโดยปกติจะใช้การสืบค้น SQL เพื่อดึงข้อมูลจากฐานข้อมูล"},
       {"VO_LIST","ลิสต์ของวิวออบเจกต์"},
       {"VIEWOBJECTS_NAME","วิวออบเจกต์"},
       {"VO_NAME","ชื่อวิวออบเจกต์"},
       {"VO_MAX_FETCH_SIZE","ขนาดสูงสุดที่ดึงข้อมูล"},
       {"VO_RANGE_SIZE","ขนาดของช่วง"},
       {"VO_FETCH_SIZE","ขนาดของช่วง"},
       {"VO_SQL_CLAUSE","การสืบค้น SQL"},
       {"VO_WHERE_CLAUSE","Where Clause"},
       {"VO_ROWS_FETCH","จำนวนแถวที่ดึงข้อมูล"},
       {"VO_ATTR","แอททริบิว"},
       {"VO_ATTR_INDEX","ดัชนีของแอททริบิว"},
       {"VO_ATTR_NAME","ชื่อแอททริบิว"},
       {"VO_ATTR_COLNAME","ชื่อคอลัมน์"},
       {"VO_ATTR_KIND","ประเภทแอททริบิว"},
       {"VO_ATTR_TYPE","ประเภทจาวา"},
       {"VO_ATTR_PREC","ทศนิยม"},
       {"VO_ATTR_SCALE","สเกล"},
       {"LOAD_METRICS","เมตริคของโหลด"},
       {"RESPONSE_AND_LOAD","การตอบสนองและการโหลด"},
       {"LOAD_METRICS_INTRO","นี่คือเพจเมตริคของโหลด ระบบจะแสดงเมตริคของโหลดในเพจนี้..."},
       {"TIME_NORMALIZED_RATE_METRIC","เมตริคอัตราที่นอร์มัลไลซ์ตามเวลา"},
       {"REFRESH_DATA_TEXT","รีเฟรชข้อมูล"},
       {"TABLE_INDEX","ไม่"},
       {"NO_DATA","ไม่มีข้อมูล"},
       {"SINCE","ตั้งแต่ (เวลาเริ่มต้น)"},
       {"VO_READ_ONLY","อ่านอย่างเดียว"},
       {"VO_EXECUTABLE","รันแล้ว"},
       {"VO_ORDER_CLAUSE","Order By Clause"},
       {"VO_FORWARD_ONLY","ส่งต่ออย่างเดียว"},
       {"SIMPLE_METRIC","เมตริคแบบง่าย"},
       {"MORE_METRICS","เมตริคเพิ่มเติม"},
       {"LISTENING_PORT","พอร์ตที่รับข้อมูล"},
       {"LOG_READER","ดูล็อก"},

//      LABELS FOR LOG ADMIN PAGE

       {"LOG_ADMIN","การล็อก"},
       {"LOG_ENABLE","ใช้การล็อก"},

//       LABEL FOR POOL ADMIN PAGE

       {"POOL_ADMIN","คอนฟิเกอเรชันของพูลและความสามารถในการขยายสเกล"},

//      LABELS FOR BC4J INSTANCE LIST PAGE

       {"BC4J_INST_LIST","อินสแตนซ์ของ BC4J"},

//      LABELS FOR BC4J RUNTIME PARAMETERS PAGE

   {"PROPERTY_NAME","ชื่อคุณสมบัติ"},
       {"BC4J_RT_DEF_PARAS","พารามิเตอร์ดีฟอลต์"},
       {"BC4J_RT_PARAS","พารามิเตอร์รันไทม์ของ BC4J"},
        {"JAVA_RT_PARAS","พารามิเตอร์รันไทม์ของจาวา"},

//      LABELS FOR POOL RUNTIME PARAMETERS PAGE

       {"POOL_PARAMETER","พารามิเตอร์ของพูล"},

//      LABEL FOR SERIVCE MANAGER "PROPERTIES" PAGE

       {"PROP_ADMIN","การจัดการคุณสมบัติ"},
       {"ADMINISTRATION","การดูแลระบบ"},

//      NAMES OF THE LOGGING GROUPS

       {"POOL_STATISTICS","สถิติของแอปพลิเคชันโมดูล"},

//      labels in the deployment message

       {"DEPLOY_MANAGER_BEAN","เชื่อมต่อกับ BC4J Enterprise Manger Bean ในอินสแตนซ์ OC4J {0} ไม่สำเร็จ โปรดใช้งาน BC4J Enterprise Manger Bean ใน {1}! "}, //*input parameters {0} area OC4J instance name; {1} is the application name

// error message displayed if unable to connect to the OC4J instance
       {"CONNECT_ERROR","เชื่อมต่อกับอินสแตนซ์ของ OC4J {0} ไม่สำเร็จ"},

//      ERROR MESSAGES FOR INVALID INPUT PARAMETERS

       {"INVALID_MAX_POOL_INACTIVE_AGE","เวลาสูงสุดที่ไม่ทำงานของทรัพยากรในพูลไม่ถูกต้อง"},
       {"INVALID_POOL_MONITOR_SLEEP_INTERVAL","ช่วงเวลาการขอข้อมูลพูลไม่ถูกต้อง"},

//       labels in the BC4J instance page

       {"POOL_ADMIN_SETTINGS_CONFIRM_OK","อัปเดตพารามิเตอร์ของพูลสำเร็จแล้ว"},
       {"POOL_ADMIN_SETTINGS_CONFIRM_FAILED","ไม่สามารถอัปเดตพารามิเตอร์ของพูล"},
       {"PROP_ADMIN_SETTINGS_CONFIRM_OK","อัปเดตคุณสมบัติของ BC4J สำเร็จแล้ว"},
       {"PROP_ADMIN_SETTINGS_CONFIRM_FAILED","อัปเดตคุณสมบัติของ BC4J ไม่สำเร็จ"},
       {"LOG_ADMIN_ENABLE_CONFIRM_OK","ใช้งานล็อกของ BC4J สำเร็จแล้ว"},
       {"LOG_ADMIN_DISABLE_CONFIRM_OK","เลิกใช้งานล็อกของ BC4J สำเร็จแล้ว"},
       {"LOG_ADMIN_SETTINGS_CONFIRM_FAILED","อัปเดตล็อกของ BC4J ไม่สำเร็จ"},
       {"PARAMETER_SET_FAILED","กำหนดพารามิเตอร์ของพูลของแอปพลิเคชันโมดูลไม่สำเร็จ"},
       {"POOL_DO_CONN_POOLING_LABEL","ตัดการเชื่อมต่อแอปพลิเคชันโมดูลเมื่อรีลีส"},
       {"POOL_DO_FAILOVER_LABEL","สภาวะของรายการเฟลโอเวอร์เมื่อรีลีสโดยมีการจัดการ"},
       {"POOL_DO_AM_POOLING_LABEL","ใช้แอปพลิเคชันพูล"},
       {"POOL_MONITOR_SLEEP_INTERVAL_LABEL","ช่วงเวลาในการขอข้อมูลพูล (วินาที)"},
       {"POOL_RESET_NON_TXN_LABEL","รีเซ็ตสภาวะที่ไม่ใช่การทำรายการเมื่อรีลีสโดยไม่มีการจัดการ"},
       {"REF_POOL_SIZE_LABEL","ขนาดพูลที่อ้างอิง"},
       {"INIT_POOL_SIZE_LABEL","ขนาดพูลเริ่มต้น"},
       {"MAX_AVAIL_POOL_SIZE_LABEL","ขนาดที่ใช้ได้สูงสุด"},
       {"MIN_AVAIL_POOL_SIZE_LABEL","ขนาดที่ใช้ได้ต่ำสุด"},
       {"MAX_POOL_SIZE_LABEL","ขนาดสูงสุดของพูล"},
       {"MAX_POOL_INACTIVE_AGE_LABEL","ไทม์เอาต์ของอินสแตนซ์ที่ไม่ทำงาน (วินาที)"},
       {"POOL_DYNAMIC_JDBC_LABEL","รองรับชื่อผู้ใช้และรหัสผ่าน JDBC แบบไดนามิค"},

//       FOR DEPLOYMENT PAGE

       {"EM_TITLE","Oracle Enterprise Manager - {0}"},  //{0} belongs to the string "Oracle Enterprise Manager - {INSTANCE_NAME}"
       {"EM","Oracle Enterprise Manager"},
       {"FULL_TARGET","{0}:{1}"},    //a combination of OC4J instance name and the port number the inspected application is listening to

//      LABLES FOR AM POOL ADMIN OPERATIONS

       {"RESTART_SERVER","เริ่มต้นเซิร์ฟเวอร์ใหม่"},
       {"STOP_SERVER","หยุดเซิร์ฟเวอร์"},
       {"GROUP_DESC","คำอธิบายของกลุ่มคุณสมบัติ"},
       {"GROUP_TOTAL_NUMBER","จำนวนคุณสมบัติทั้งหมด"},
       {"POOL_NUMBER","จำนวนพูล"},
       {"TOTAL_AM_NUMBER","แอปพลิเคชันโมดูล"},
       {"OC4J_ADMIN_PARAMETER","OC4J RMI/EJB Administation"},
       {"APP_MOD_CREATE_TIME","เวลาที่สร้าง (มิลลิวินาที)"},
       {"OK","ตกลง"},
       {"CANCEL","ยกเลิก"},

// general
       {"REFRESH_TIME","รีเฟรชเมื่อ {0}"},
       {"APP_POOL_USE","สถิติการใช้แอปพลิเคชันพูล"}

    };

}
