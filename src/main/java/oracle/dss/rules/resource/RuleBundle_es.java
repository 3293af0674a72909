package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Spanish version class is the format for storing name/value pairs for resource bundles.
 * 
 */
public class RuleBundle_es extends ListResourceBundle
{
    /**
     * Keys must equal the English keys in RuleBundle. The escape keeps the accented letter
     * independent of the source file's encoding.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 No se ha proporcionado una clase fusionable (Mergeable)"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 Se ha intentado llamar a una fusi\u00f3n (Mergeable) en una clase Mergeable"
         + " incompatible."}
    };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
