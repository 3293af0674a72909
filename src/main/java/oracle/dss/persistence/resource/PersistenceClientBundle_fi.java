/*
 * Message table for the fi locale; it extends ListResourceBundle directly, and the default bundle
 * serves as its fallback parent.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_fi extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * The key must match the default bundle's constant for the Finnish text to be used.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession-objektia ei ole m\u00e4\u00e4ritetty ymp\u00e4rist\u00f6ss\u00e4" },     // NOI18N
  };
}
