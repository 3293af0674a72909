/*
 * Message table for the hu locale; it extends ListResourceBundle directly, so fallback comes from
 * the parent chain.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_hu extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * The key equals the default bundle's constant, so lookups under this locale return this text.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "A BISession nincs megadva a k\u00f6rnyezetben." },     // NOI18N
  };
}
