/*
 * Message table for the ar locale; it extends ListResourceBundle directly, so its parent in lookup
 * is the default bundle.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_ar extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * getContents hands this static array straight back, and ListResourceBundle builds its key map
   * from it.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "\u0644\u0645 \u064a\u062a\u0645 \u062a\u062d\u062f\u064a\u062f BISession \u0641\u064a \u0627\u0644\u0628\u064a\u0626\u0629" },     // NOI18N
  };
}
