package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Italian version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_it extends ListResourceBundle
{
   /**
    * Keys must match RuleBundle verbatim. A key absent here falls back to the base RuleBundle
    * through getBundle's parents.
    */
   static final Object[][] resources = {
       {"No Mergeable provided",
        "BIB-3000 Nessuna classe Mergeable fornita"},
       {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
        "BIB-3001 Tentativo di richiamare l'unione (Mergeable) su una classe "
        + "Mergeable non compatibile."}
   };
	
	/* (non-Javadoc)
	* @see java.util.ListResourceBundle#getContents()
	*/
	protected Object[][] getContents()
	{
	    return resources;
	}
}
