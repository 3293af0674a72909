package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Portuguese version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_pt extends ListResourceBundle
{
    /**
     * Keys match RuleBundle verbatim. getBundle also uses this bundle as the parent of
     * RuleBundle_pt_BR.
     */
    static final Object[][] resources = {
       {"No Mergeable provided",
        "BIB-3000 N\u00E3o foi fornecido nenhum Mergeable"},
       {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
        "BIB-3001 Foi efectuada uma tentativa de chamada de "
        + "merge(Mergeable) numa classe Mergeable incompat\u00EDvel."}
   };
	
	/* (non-Javadoc)
	* @see java.util.ListResourceBundle#getContents()
	*/
   protected Object[][] getContents()
   {
	   return resources;
   }
}
