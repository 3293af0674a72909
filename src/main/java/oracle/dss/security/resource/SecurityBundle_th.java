/*
 * Supplies Thai-language security error and label messages as a ListResourceBundle, keyed by
 * numeric codes and a few symbolic names. Texts containing {0} are patterns meant for
 * MessageFormat. The static helpers look a key up in whatever bundle they are given, optionally
 * fill its arguments, then wrap the text as product code, key and message through getProductCode
 * and getFormatString.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_th extends ListResourceBundle {

  @Override
  public Object[][] getContents() {
    // Hands ListResourceBundle the shared static array directly; it builds its key lookup from
    // these key/value pairs.
    return sMessageStrings;
  }

  //+ ------------------ List of resource bundle messages ------------------ +//
  private static final Object[][] sMessageStrings = {

    {"17100","ไม่ได้ระบุการตั้งค่าคอนฟิเกอเรชัน"},
    {"17101", "ไม่พบไฟล์คอนฟิเกอเรชัน {0}"},
    {"17102", "ไม่ได้ป็อปปูเลทออบเจกต์ BISession ด้วยรายการที่จำเป็น"},
    {"17103", "เกิดข้อผิดพลาดขณะอ่านไฟล์คอนฟิเกอเรชัน"},
    {"17104", "ไม่ได้ระบุชื่อคลาสของไดรเวอร์การตรวจสอบสิทธิ์แบบปลั๊กได้"},
    {"17105", "ไม่ได้ระบุชื่อคลาสของไดรเวอร์การเชื่อมต่อแบบปลั๊กได้"},
    {"17106", "ไม่มีรายการที่จำเป็นในการตั้งค่าคอนฟิเกอเรชัน โปรดระบุรายการ 5 รายการสำหรับไดรเวอร์"},
    {"17107", "การตั้งค่าไฟล์คอนฟิเกอเรชันไม่ถูกต้อง เนื่องจาก: {0}"},
    {"17108", "ฟิลด์แรกของบรรทัดที่ {0} ไม่ถูกต้อง"},
    {"17109", "ฟิลด์ที่สองของบรรทัดที่ {0} ไม่ถูกต้อง"},
    {"17110", "ฟิลด์ที่สามของบรรทัดที่ {0} ไม่ถูกต้อง"},
    {"17111", "ฟิลด์ที่สี่ของบรรทัดที่ {0} ไม่ถูกต้อง"},
    {"17112", "ไม่ได้เริ่มต้นไฟล์คอนฟิเกอเรชัน"},
    {"17113", "ไม่สามารถดำเนินการต่อ เนื่องจาก: {0} "},
    {"17114", "ไม่ได้ระบุชื่อคลาสของไดรเวอร์กลุ่มผู้ใช้แบบปลั๊กได้"},
    {"17115", "ระบุกลุ่มผู้ใช้แบบปลั๊กได้เฉพาะกับเซสชันเท่านั้น"},
    {"17116", "ไม่พบคลาสไดรเวอร์ของกลุ่มผู้ใช้แบบปลั๊กได้ {0}"},

    {"17148", "สตรีมอินพุตไม่ถูกต้อง"},
    {"17149", "เกิดข้อผิดพลาด SQLException ที่ไม่ทราบสาเหตุหรือไม่ได้คาดหมาย"},
    {"17150", "เกิดข้อผิดพลาดของจาวาที่ไม่ทราบสาเหตุหรือไม่ได้คาดหมาย"},

    {"17200", "ไม่พบไดรเวอร์คลาสการตรวจสอบสิทธิ์แบบปลั๊กได้ {0}"},
    {"17201", "ไม่สามารถเริ่มต้นอินสแตนซ์ของคลาส {0}"},
    {"17202", "การตรวจสอบสิทธิ์ระดับ {0} ล้มเหลว"},
    {"17204", "BISession ไม่มี BISecurityConstants.BIUSER"},

    {"17250", "ไม่พบคลาสไดรเวอร์การเชื่อมต่อแบบปลั๊กได้ {0}"},
    {"17251", "ไม่สามารถเริ่มต้นอินสแตนซ์ของไดรเวอร์คลาส {0}"},
    {"17252", "ประเภทการเชื่อมต่อ {0} ล้มเหลว"},
    {"17254", "ไม่ได้ระบุรายละเอียดของผู้ใช้ RDBMS"},
    {"17255", "ไม่ได้ระบุข้อมูลผู้ใช้ขั้นต้น"},

    {"17300", "ไม่พบไฟล์ DAD {0}"},
    {"17301", "ไม่ได้เริ่มต้นไฟล์ DAD"},
    {"17302", "ไม่ได้ระบุชื่อไฟล์ DAD"},
    {"17309", "เกิดข้อผิดพลาดของจาวาที่ไม่ทราบสาเหตุหรือไม่คาดหมาย"},
    {"17310", "ไฟล์ DAD มีฟิลด์มากกว่าสองฟิลด์ต่อรายการ"},
    {"17311", "การตั้งค่าไฟล์ DAD ไม่ถูกต้อง เนื่องจาก: {0}"},
    {"17312", "ไฟล์ DAD มีฟิลด์น้อยกว่าสองฟิลด์ต่อรายการ"},
    {"17313", "ไฟล์ DAD มีฟิลด์ที่ไม่ถูกต้อง"},
    {"17314", "การยกเลิกการซ่อนไฟล์ DAD ล้มเหลวเนื่องจาก: {0}"},

    {"MIDDLE_TIER", "เทียร์กลางของ BI Beans "},
    {"OLAP_AUTH_DRIVER", "ไดรเวอร์การตรวจสอบสิทธิ์ของ OLAP"},
    {"REPOS_AUTH_DRIVER", "ไดรเวอร์การตรวจสอบสิทธิ์ใน BI Beans Catalog"},
    {"OLAP_CONN_DRIVER", "ไดรเวอร์การเชื่อมต่อ OLAP"},
    {"REPOS_CONN_DRIVER", "ไดรเวอร์การเชื่อมต่อใน BI Beans Catalog"},
    {"FEWER_FIELDS", "ไม่ได้ระบุฟิลด์ทั้งหมด"},
    {"NULL_ARGS", "อาร์กิวเมนต์มีค่านัล"}

  };

  /*
     Returns the message for msgKey from the given bundle, formatted as
     "[productCode]-[msgKey] [message]".
  */
  public static String getResourceString(String msgKey, ResourceBundle bundle) {
    String formatString = getFormatString();
    String productCode = getProductCode();
    // getString throws MissingResourceException when the key is absent. The text is passed to the
    // outer format only as an argument, so any {0} in it stays literal; keys with placeholders
    // need the overload taking args.
    String message = bundle.getString(msgKey);
    return MessageFormat.format(formatString,
                                new Object[]{productCode,msgKey,message});
  }

  /**
   * Fills the message's own placeholders first, then wraps the result like the overload above.
   */
  public static String getResourceString(String msgKey, Object[] args, ResourceBundle bundle) {
    String message = bundle.getString(msgKey);
    // Here the stored text is the pattern, so single quotes in it are MessageFormat quoting. For
    // example, key 17101 with args {"a.cfg"} puts a.cfg where {0} stood.
    message = MessageFormat.format(message, args);
    String formatString = getFormatString();
    String productCode = getProductCode();
    // Continuing the example, the result is "BIB-17101 " followed by the filled Thai text.
    return MessageFormat.format(formatString,
                                new Object[]{productCode,msgKey,message});
  }

  static String getProductCode() {
    // Fills slot {0} of the format string, giving the prefix before the key.
    return "BIB";
  }

  static String getFormatString() {
    // {0} is the product code, {1} the message key and {2} the message text, separated as
    // "BIB-17300 text".
    return "{0}-{1} {2}";
  }
}
