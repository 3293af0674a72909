package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * This class is the format for storing name/value pairs for resource bundles.
 * 
 */
public class RuleBundle extends ListResourceBundle
{
    /**
     * The keys are the English messages themselves. Every locale bundle must repeat these keys
     * exactly and keep each value's BIB code.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 No Mergeable provided"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 Attempt to call merge(Mergeable) on an incompatible Mergeable class."}
    };

    /* (non-Javadoc)
    * @see java.util.ListResourceBundle#getContents()
    */
    protected Object[][] getContents()
    {
        return resources;
    }
}
