package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Thai menu labels, picked by ResourceBundle.getBundle through the _th suffix. A key missing here
 * is read from the parent bundle, and a key found nowhere makes getString throw
 * MissingResourceException.
 */
public class MenuLabels_th extends ListResourceBundle
{
  /**
   * Each row is a String key and its label. The "&" sits before the letter the label marks, and
   * labels without one mark none.
   */
  private Object[][] _contents = 
  {
     { "menu.separator", "-"},

    
     //File
     { "menu.File", "ไ&ฟล์"},

     //File > Display
     { "menu.Display", "แสด&ง" },

     //File > Display New
     { "menu.Display_New", "แ&สดงในวินโดว์ใหม่" },

     //File > PrintTree
     { "menu.PrintTree", "พิ&มพ์โครงสร้าง" },

     //File > PrintTopic
     { "menu.PrintTopic", "พิมพ์&หัวข้อ" },

     //File > PrintTopic multiple selections
     { "menu.PrintTopics", "&พิมพ์หัวข้อ" },

     //File > Close
     { "menu.Close", "&ปิด" },

     //File > Exit
     { "menu.Exit", "&ออก" },

    
     //View
     { "menu.View", "&ดู" },

     //View > Go
     { "menu.Go", "เริ่ม&ต้น" },

     //View > Back
     { "menu.Back", "ย้อน&กลับ" },

     //View > Forward
     { "menu.Forward", "ไป&ข้างหน้า" },
    
     //Tools
     { "menu.Tools", "เ&ครื่องมือ" },

     //Tools > Find
     { "menu.Find", "ค้&นหา" },

     //Tools > Dock
     { "menu.Dock", "&รวม" },

     //Tools > Undock
     { "menu.Undock", "แ&ยก" },

 
     //Tools > Navigator
     { "menu.Navigator", "นาวิเกเตอร์" },

     //Tools > Preferences
     { "menu.Preferences", "การตั้งค่า..." },
 
     
     // Help
     { "menu.Help", "&วิธีใช้" },
   
     // Help > Help on Help
     { "menu.HelpOnHelp", "วิธีใช้ของวิธีใช้..." },

     // Help > About
     { "menu.About", "เกี่ยวกับ..." },

  };

  @Override
  public Object[][] getContents()
  {
    return _contents;
  }
}
