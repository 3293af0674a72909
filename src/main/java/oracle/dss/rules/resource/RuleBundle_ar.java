/*
 * Maps the same English keys as the base RuleBundle to localized messages;
 * ResourceBundle.getBundle loads this class for the locale named by its suffix and reads the table
 * through getContents.
 */
package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Arabic version class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_ar extends ListResourceBundle
{
    /**
     * Keys must match the base bundle's keys exactly, or lookups fall through to a parent bundle;
     * each value keeps its BIB code prefix.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 \u0644\u0645 \u064A\u062A\u0645 \u0627\u0644\u062A\u0632\u0648\u064A\u062F "
         + "\u0628\u0639\u0646\u0635\u0631 \u0642\u0627\u0628\u0644 \u0644\u0644\u062F\u0645\u062C"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 \u0645\u062D\u0627\u0648\u0644\u0629 \u0627\u0633\u062A\u062F\u0639\u0627"
         + "\u0621 merge(Mergeable) \u0639\u0644\u0649 \u0637\u0628\u0642\u0629 \u0642\u0627"
         + "\u0628\u0644\u0629 \u0644\u0644\u062F\u0645\u062C \u063A\u064A\u0631 "
         + "\u0645\u062A\u0648\u0627\u0641\u0642\u0629."}
   };

   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       // ListResourceBundle reads this array once, when it first builds its lookup map.
       return resources;
   }
}
