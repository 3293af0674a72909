package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Czech version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_cs extends ListResourceBundle
{
    /**
     * Keys copied verbatim from RuleBundle. Escapes carry the accented letters so the file
     * compiles the same under any source encoding.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 Nebyl zad\u00e1n \u017e\u00e1dn\u00fd slu\u010diteln\u00fd objekt"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 Pokus o vol\u00e1n\u00ed merge(Mergeable) "
         + "na nekompatibiln\u00ed t\u0159\u00edd\u011b slu"
         + "\u010diteln\u00fdch objekt\u016f."}
    };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
