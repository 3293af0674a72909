/*
 * Message table for the ru locale; it extends ListResourceBundle directly, so any key missing here
 * resolves from the default bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_ru extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * One row keyed by the shared 14000 string; the text is held as Unicode escapes, and getContents
   * returns the array directly.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession \u043d\u0435 \u0437\u0430\u0434\u0430\u043d \u0432 \u043e\u043a\u0440\u0443\u0436\u0435\u043d\u0438\u0438." },     // NOI18N
  };
}
