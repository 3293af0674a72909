/*
 * Holds Thai texts for the wizard keys as key/text rows; getContents hands back the same static
 * array on every call.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_th extends ListResourceBundle {

  static final Object[][] contents = {
    { "UNTITLED",  "ไม่มีชื่อ" },
    { "PREV",      "ย้อน&กลับ" },
    { "HELP",      "วิธีใช้" },
    { "NEXT",      "&ถัดไป" },
    { "FINISH",    "เ&สร็จสิ้น" },
    { "ADD",       "เพิ่ม" },
    { "APPLY",     "ใ&ช้" },
    { "DELETE",    "ลบ" },
    { "CANCEL",    "ยกเลิก" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
