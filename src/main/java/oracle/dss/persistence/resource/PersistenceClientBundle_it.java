/*
 * Message table for the it locale; any key absent here is resolved from the default bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_it extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * One row keyed by the shared 14000 string; getContents returns this array directly.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession non specificata nell'ambiente" },     // NOI18N
  };
}
