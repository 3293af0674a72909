package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Rumanian version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_ro extends ListResourceBundle
{
   /**
    * Keys must equal RuleBundle's English keys. Escapes keep the accented letters independent of
    * the compiler's source encoding.
    */
   static final Object[][] resources = {
       {"No Mergeable provided",
        "BIB-3000 Nu a fost furnizat\u0103 nici o clas\u0103 Mergeable"},
       {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
        "BIB-3001 S-a \u00EEncercat un apel la merge(Mergeable) pe o clas\u0103 "
        + "Mergeable incompatibil\u0103."}
   };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
