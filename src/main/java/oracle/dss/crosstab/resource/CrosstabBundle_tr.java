/*
 * Supplies the Turkish text for the crosstab's messages, using the same English keys as the other
 * locale bundles, read by ListResourceBundle through getContents.
 */
package oracle.dss.crosstab.resource;

import java.util.ListResourceBundle;

public class CrosstabBundle_tr extends ListResourceBundle
{
   /**
    * The keys must match the other bundles exactly, or a lookup for this locale misses.
    */
   static final Object[][] resources =
   {
         { "No data", "Veri Yok" },
         { "AccessibleNameForTable","{0} sütun {1} satırı {2} hücre değeri " },
         { "Column Handle for","Sütun Tutamacı: {0}" },
         { "Row Handle for", "Satır Tutamacı: {0}"  },
         { "Pivot Handle for", "Pivot Tutamacı: {0}" },
         { "toolbarformat", "Seçim Formatı {0}" }
   };

   protected Object[][] getContents()
   {
      return resources;
   }
}
