package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Danish version class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_da extends ListResourceBundle
{
    /**
     * Keys must stay identical to RuleBundle's. A key missing here is looked up in the base
     * RuleBundle through getBundle's parent chain.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 Ingen fletbar angivet"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 Fors\u00F8g p\u00E5 at kalde fletning"
         + "(fletbar) p\u00E5 en ikke-kompatibel fletbar klasse."}
    };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
