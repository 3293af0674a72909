/*
 * Message table for the ja locale; it extends ListResourceBundle directly, so missing keys resolve
 * from the default bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_ja extends ListResourceBundle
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
    { EXC_NO_BISESSION, "BISession\u306f\u74b0\u5883\u3067\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },     // NOI18N
  };
}
