package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Polish version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_pl extends ListResourceBundle
{
   /**
    * Keys must match RuleBundle exactly. Escaped letters keep the file ASCII-only for any source
    * encoding.
    */
   static final Object[][] resources = {
       {"No Mergeable provided",
        "BIB-3000 Nie dostarczono \u017cadnej klasy Mergeable"},
       {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
        "BIB-3001 Pr\u00F3ba wywo\u0142ania merge(Mergeable) w odniesieniu "
        + "do niezgodnej klasy Mergeable."}
   };
	
   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
