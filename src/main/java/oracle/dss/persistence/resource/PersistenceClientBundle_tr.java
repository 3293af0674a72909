/*
 * Message table for the tr locale; any key missing here is found in the default bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_tr extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * The key string must match the default bundle's constant for this row to be used.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BIOturumu ortamda belirlenmedi" },     // NOI18N
  };
}
