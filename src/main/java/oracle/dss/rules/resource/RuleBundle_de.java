package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * This class is the format for storing name/value pairs for resource bundles.
 * 
 */
public class RuleBundle_de extends ListResourceBundle
{
    /**
     * Plain ASCII values, so no escapes are needed. Keys must match RuleBundle exactly and values
     * keep the same BIB codes.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 Kein Mergeable bereitgestellt."},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 Versuch, Merge(Mergeable) bei einer inkompatiblen Mergeable-Klasse aufzurufen."}
    };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
