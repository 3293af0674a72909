/*
 * Message table for the th locale; it extends ListResourceBundle directly, so the default bundle
 * acts as its fallback parent during lookup.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_th extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * One row keyed by the shared 14000 string; the text is held as Unicode escapes, and the key
   * must match the default bundle's constant.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38 BISession \u0e43\u0e19\u0e2a\u0e20\u0e32\u0e27\u0e30\u0e41\u0e27\u0e14\u0e25\u0e49\u0e2d\u0e21" },     // NOI18N
  };
}
