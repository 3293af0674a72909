package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Dutch version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_nl extends ListResourceBundle
{
    /**
     * Keys identical to RuleBundle's. Each value keeps the base bundle's BIB code at the start.
     */
    static final Object[][] resources = {
       {"No Mergeable provided",
        "BIB-3000 Geen samenvoeging geleverd."},
       {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
        "BIB-3001 Poging om te samenvoegen bij niet-compatibele "
        + "samenvoegbare klasse."}
   };
	
	/* (non-Javadoc)
	* @see java.util.ListResourceBundle#getContents()
	*/
   protected Object[][] getContents()
   {
	   return resources;
   }
}
