/*
 * Supplies the Traditional Chinese text for the crosstab's messages, keyed by English phrases and
 * read through getContents.
 */
package oracle.dss.crosstab.resource;

import java.util.ListResourceBundle;

public class CrosstabBundle_zh_TW extends ListResourceBundle
{
   static final Object[][] resources =
   {
         { "No data", "沒有資料" },
         { "AccessibleNameForTable","資料欄 {0} 資料列 {1} 儲存格值 {2}" },
         { "Column Handle for","{0} 的資料欄控點" },
         { "Row Handle for", "{0} 的資料列控點"  },
         { "Pivot Handle for", "{0} 的樞紐控點" },
         { "toolbarformat", "選擇項目格式 {0}" }
   };

   /**
    * Returns the shared static array itself, not a copy of it.
    */
   protected Object[][] getContents()
   {
      return resources;
   }
}
