/*
 * Message table for the fr locale; any key missing here is resolved from the default bundle
 * through the parent chain.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_fr extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * One row, keyed by the shared 14000 string so that lookups by the constant match.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession non d\u00e9fini dans l'environnement" },     // NOI18N
  };
}
