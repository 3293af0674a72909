/*
 * Message table for the el locale, which ResourceBundle selects by the _el suffix when the
 * requested locale's language matches.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_el extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * getContents returns this array as it stands; the key must equal the default bundle's constant
   * so that lookups under this locale find this row.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "\u0394\u03b5\u03bd \u03ad\u03c7\u03b5\u03b9 \u03c0\u03c1\u03bf\u03c3\u03b4\u03b9\u03bf\u03c1\u03b9\u03c3\u03c4\u03b5\u03af BISession \u03c3\u03c4\u03bf \u03c0\u03b5\u03c1\u03b9\u03b2\u03ac\u03bb\u03bb\u03bf\u03bd" },     // NOI18N
  };
}
