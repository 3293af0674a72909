/*
 * Supplies the Simplified Chinese text for the crosstab's messages, keyed by English phrases and
 * read through getContents.
 */
package oracle.dss.crosstab.resource;

import java.util.ListResourceBundle;

public class CrosstabBundle_zh_CN extends ListResourceBundle
{
   /**
    * Placeholders may move within a sentence, as in the handle entries where {0} comes first.
    */
   static final Object[][] resources =
   {
         { "No data", "无数据" },
         { "AccessibleNameForTable","列 {0} 行 {1} 单元值 {2}" },
         { "Column Handle for","{0} 的列句柄" },
         { "Row Handle for", "{0} 的行句柄"  },
         { "Pivot Handle for", "{0} 的透视转句柄" },
         { "toolbarformat", "选择格式 {0}" }
   };

   protected Object[][] getContents()
   {
      return resources;
   }
}
