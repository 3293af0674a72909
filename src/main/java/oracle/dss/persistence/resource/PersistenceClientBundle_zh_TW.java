/*
 * Message table for zh_TW; lookup tries it before any zh bundle, then falls back to the default
 * bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_zh_TW extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * One row keyed by the shared 14000 string; the text is held as Unicode escapes.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "\u74b0\u5883\u4e2d\u672a\u6307\u5b9a BISession\u3002" },     // NOI18N
  };
}
