/*
 * Message table for the pl locale; any key missing here is found in the default bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_pl extends ListResourceBundle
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
    { EXC_NO_BISESSION, "W \u015brodowisku nie podano BISession" },     // NOI18N
  };
}
