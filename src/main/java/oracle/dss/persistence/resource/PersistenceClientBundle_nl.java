/*
 * Message table for the nl locale; any key missing here is resolved from the default bundle
 * through the parent chain.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_nl extends ListResourceBundle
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
    { EXC_NO_BISESSION, "BISession is niet opgegeven in de omgeving." },     // NOI18N
  };
}
