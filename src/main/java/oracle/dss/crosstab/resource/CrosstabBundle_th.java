/*
 * Supplies the Thai text for the crosstab's messages, keyed by English phrases; ListResourceBundle
 * reads these pairs through getContents when Thai is the chosen locale.
 */
package oracle.dss.crosstab.resource;

import java.util.ListResourceBundle;

public class CrosstabBundle_th extends ListResourceBundle
{
   /**
    * Each row holds a key and its text; {0}, {1} and {2} mark where values go.
    */
   static final Object[][] resources =
   {
         { "No data", "ไม่มีข้อมูล" },
         { "AccessibleNameForTable","คอลัมน์ {0} แถว {1} ค่าของเซลล์ {2}" },
         { "Column Handle for","แฮนเดิลคอลัมน์\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a {0}" },
         { "Row Handle for", "แฮนเดิลแถว\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a {0}"  },
         { "Pivot Handle for", "แฮนเดิลจุดอ้างอิง\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a {0}" },
         { "toolbarformat", "รูปแบบการเลือก {0}" }
   };

   protected Object[][] getContents()
   {
      return resources;
   }
}
