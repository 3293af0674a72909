package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * 
 * This French version  class is the format for storing name/value
 * pairs for resource bundles.
 * 
 */
public class RuleBundle_fr extends ListResourceBundle
{
    /**
     * Keys must match RuleBundle exactly. Escapes encode the accented letters so compilation does
     * not depend on source encoding.
     */
    static final Object[][] resources = {
        {"No Mergeable provided",
         "BIB-3000 Aucun \u00E9l\u00E9ment Mergeable fourni."},
        {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
         "BIB-3001 Tentative d'appel de merge(Mergeable) sur une classe Mergeable "
         + "incompatible."}
    };

   /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
   protected Object[][] getContents()
   {
       return resources;
   }
}
