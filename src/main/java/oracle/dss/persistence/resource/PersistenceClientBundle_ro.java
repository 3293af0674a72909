/*
 * Message table for the ro locale; any key missing here is resolved from the default bundle
 * through the parent chain.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_ro extends ListResourceBundle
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
    { EXC_NO_BISESSION, "BISession nu a fost specificat\u0103 \u00een mediu" },     // NOI18N
  };
}
