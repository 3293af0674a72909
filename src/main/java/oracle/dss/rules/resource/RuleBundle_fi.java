package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Finnish version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_fi extends ListResourceBundle
{
    /**
     * Keys copied verbatim from RuleBundle. Each value starts with the same BIB code as in the
     * base bundle.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 Mergeable-objektia ei ole annettu"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 Yritetty kutsua merge(Mergeable)-metodia Mergeable-luokalle, "
         + "joka ei ole yhteensopiva."}
   };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
