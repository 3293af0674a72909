/*
 * Message table for the iw locale code, chosen by the _iw suffix; keys missing here fall back to
 * the default bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_iw extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * The key must equal PersistenceClientBundle.EXC_NO_BISESSION, or lookups return the default
   * text instead.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession \u05d0\u05d9\u05e0\u05d5 \u05de\u05d5\u05d2\u05d3\u05e8 \u05d1\u05e1\u05d1\u05d9\u05d1\u05d4" },     // NOI18N
  };
}
