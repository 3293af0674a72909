/*
 * Locale-specific message table that ResourceBundle.getBundle selects by the class-name suffix,
 * keyed like the base RuleBundle.
 */
package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * This class is the format for storing name/value pairs for resource bundles.
 * 
 */
public class RuleBundle_ja extends ListResourceBundle
{
    /**
     * Values mix escaped characters with the literal merge(Mergeable), and each begins with the
     * same BIB code as its base-bundle entry.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 Mergeable\u304C\u63D0\u4F9B\u3055\u308C\u3066"
         + "\u3044\u307E\u305B\u3093"},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 \u4E92\u63DB\u6027\u306E\u306A\u3044Mergeable"
         + "\u30AF\u30E9\u30B9\u306B\u5BFE\u3057\u3066merge(Mergeable)"
         + "\u3092\u30B3\u30FC\u30EB\u3057\u3088\u3046\u3068\u3057"
         + "\u3066\u3044\u307E\u3059"}
   };
	
	/* (non-Javadoc)
	* @see java.util.ListResourceBundle#getContents()
	*/
	protected Object[][] getContents()
	{
	    // The lookup map is built from this array on first use.
	    return resources;
	}
}
