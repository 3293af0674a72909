/*
 * Localized message table for the locale given by the class-name suffix, found by
 * ResourceBundle.getBundle and filled from getContents.
 */
package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * This class is the format for storing name/value pairs for resource bundles.
 * 
 */
public class RuleBundle_iw extends ListResourceBundle
{
    /**
     * Each value is split into concatenated literals; only the joined string matters, and the BIB
     * code stays first.
     */
    static final Object[][] resources = {
       {"No Mergeable provided",
        "BIB-3000 \u05dc\u05d0 \u05e1\u05d5\u05e4\u05e7\u05d4 \u05de\u05d7\u05dc"
        + "\u05e7\u05ea Mergeable"},
       {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
        "BIB-3001 \u05e0\u05e2\u05e9\u05d4 \u05e0\u05d9\u05e1\u05d9\u05d5\u05df "
        + "\u05dc\u05e7\u05e8\u05d5\u05d0 \u05dc-merge(Mergeable) \u05d1\u05de"
        + "\u05d7\u05dc\u05e7\u05ea Mergeable \u05e9\u05d0\u05d9\u05e0\u05d4 "
        + "\u05de\u05ea\u05d0\u05d9\u05de\u05d4."}
   };
	
	/* (non-Javadoc)
	* @see java.util.ListResourceBundle#getContents()
	*/
	protected Object[][] getContents()
	{
	    // The static array itself is returned, shared by every instance.
	    return resources;
	}
}
