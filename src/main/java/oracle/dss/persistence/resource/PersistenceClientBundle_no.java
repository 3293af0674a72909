/*
 * Message table for the no locale; any key missing here is found in the default bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_no extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * The key string must match the default bundle's constant, or lookups fall back to the default
   * text.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession er ikke angitt i milj\u00f8et" },     // NOI18N
  };
}
