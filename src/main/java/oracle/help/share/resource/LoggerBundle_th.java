/*
 * Supplies Thai text for six numbered HELP log message ids, plus cause and action texts for two of
 * them, as a ListResourceBundle that ResourceBundle.getBundle picks for Thai locales by the _th
 * class-name suffix. Callers look a message up by one of the public key constants, and the bundle
 * returns the string paired with that key in the contents table. The messages for ids 00001 and
 * 00002 hold a {0} slot for a location argument.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_th extends ListResourceBundle  {
  /**
   * Key values must match the other locale bundles character for character, because lookups fall
   * back between bundles by key string.
   */
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = 
    "HELP-00001"; 
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = 
    "HELP-00002"; 
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003"; 
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004"; 
  /**
   * Only ids 00004 and 00005 have -CAUSE and -ACTION keys; no other id has such text here.
   */
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = 
    "HELP-00004-CAUSE"; 
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = 
    "HELP-00004-ACTION"; 
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = 
    "HELP-00005"; 
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = 
    "HELP-00005-CAUSE"; 
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = 
    "HELP-00005-ACTION"; 
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = 
    "HELP-00006"; 
  
  /**
   * The first row maps a class-name key to an empty string instead of a message, so getString on
   * that key returns "".
   */
  static final Object[][] contents = {
     { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
    { LoggerBundle_th.XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
      "เกิดข้อผิดพลาดขณะสร้าง HelpXmlPullParser เนื่องจาก XmlPullParserException สำหรับตำแหน่ง: {0}" },
    { LoggerBundle_th.IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
      "เกิดข้อผิดพลาดขณะสร้าง HelpXmlPullParser เนื่องจาก IOException สำหรับตำแหน่ง: {0}" },
    { LoggerBundle_th.SEARCHEXCEPTION_IN_STARTSEARCH,
      "เกิดข้อผิดพลาดขณะรันการค้นหาใน SearchModel" },
    { LoggerBundle_th.WRONG_FORMAT_OF_QUERY_HANDLER,
      "วิวที่ส่งไปยัง SearchModel ไม่มีข้อมูลในรูปแบบ QueryHandler" },
    { LoggerBundle_th.WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
      "วิวออบเจกต์ที่ส่งไปยัง SearchModel ไม่มีข้อมูลในรูปแบบ QueryHandler ที่ต้องการ" },
    { LoggerBundle_th.WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,
      "ล็อกข้อผิดพลาดสำหรับแอปพลิเคชัน" },
    { LoggerBundle_th.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
      "เกิดข้อผิดพลาดที่ไม่คาดหมายใน Help Share" },
    { LoggerBundle_th.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
      "เกิดข้อผิดพลาดที่ไม่คาดหมายในรหัส" },
    { LoggerBundle_th.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
      "ล็อกข้อผิดพลาดสำหรับแอปพลิเคชัน" },
    { LoggerBundle_th.XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,
      "เกิดข้อผิดพลาดขณะพาร์ซเอกสารโดยใช้พาร์เซอร์ XML" }
  };
  
  
  /**
   * ListResourceBundle calls this on the first lookup and puts every row into its map, so a null
   * key or value would fail then with NullPointerException.
   */
  @Override
protected Object[][] getContents() {
    return contents;
  } 
}
