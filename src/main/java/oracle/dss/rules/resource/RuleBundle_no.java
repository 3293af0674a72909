package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Norwegian version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_no extends ListResourceBundle
{
    /**
     * Keys copied verbatim from RuleBundle. Escapes carry the accented letters independent of the
     * compiler's source encoding.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 Ingen sammensl\u00E5bare er angitt"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 Fors\u00F8k p\u00E5 anrop til merge(Mergeable) for en inkompatibel "
         + "sammensl\u00E5bar klasse."}
    };
	
    /* (non-Javadoc)
    * @see java.util.ListResourceBundle#getContents()
    */
    protected Object[][] getContents()
    {
        return resources;
    }
}
