/*
 * Message table for pt_BR, found before the pt bundle when the locale is pt_BR; pt then acts as
 * its parent.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_pt_BR extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * Overrides the pt text for the same 14000 key.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession n\u00e3o est\u00e1 especificada no ambiente" },     // NOI18N
  };
}
