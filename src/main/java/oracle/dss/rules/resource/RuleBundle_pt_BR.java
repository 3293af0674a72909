package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This Brazilian Portuguese version class is the format for storing name/value pairs for resource bundles.
 * 
 */
public class RuleBundle_pt_BR extends ListResourceBundle
{
   /**
    * For a Brazil locale getBundle picks this bundle before RuleBundle_pt. Missing keys fall back
    * to RuleBundle_pt, then RuleBundle.
    */
   static final Object[][] resources = {
       {"No Mergeable provided",
        "BIB-3000 Nenhum Mergeable fornecido"},
       {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
        "BIB-3001 Tentativa de chamar merge(Mergeable) em uma classe Mergeable incompat\u00EDvel."}
   };

   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
