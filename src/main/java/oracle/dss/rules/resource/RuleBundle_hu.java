package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Hungarian version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_hu extends ListResourceBundle
{
   /**
    * Keys identical to RuleBundle's. Accented letters are escaped to keep the source ASCII-only
    * for any compiler encoding.
    */
   static final Object[][] resources = {
       {"No Mergeable provided",
        "BIB-3000 Nincs megadva Mergeable."},
       {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
        "BIB-3001 K\u00eds\u00e9rlet t\u00f6rt\u00e9nt a merge(Mergeable) h\u00edv\u00e1s\u00e1ra nem kompatibilis Mergeable oszt\u00e1llyal."}
   };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
