/*
 * Message table for the cs locale; any key absent here is resolved from the default bundle through
 * the parent chain.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_cs extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * Each row pairs a key with its text; the key must equal the default bundle's constant.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession nen\u00ed specifikov\u00e1na v prost\u0159ed\u00ed" },     // NOI18N
  };
}
