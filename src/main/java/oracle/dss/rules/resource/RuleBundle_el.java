package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Greek version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_el extends ListResourceBundle
{
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 \u0394\u03B5\u03BD \u03B4\u03CC\u03B8\u03B7\u03BA\u03B5 Mergeable"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 \u0391\u03C0\u03CC\u03C0\u03B5\u03B9\u03C1\u03B1 \u03BA\u03BB\u03AE"
         + "\u03C3\u03B7\u03C2 merge(Mergeable) \u03C3\u03B5 \u03BC\u03B7 \u03C3\u03C5"
         + "\u03BC\u03B2\u03B1\u03C4\u03AE mergeable \u03BA\u03BB\u03AC\u03C3\u03B7."}
    };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
