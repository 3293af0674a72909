/*
 * Message table for the pt locale; it also serves as the parent of the pt_BR bundle during lookup.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_pt extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * One row, keyed by the shared 14000 string so that lookups by the constant match.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession n\u00e3o foi especificado no ambiente" },     // NOI18N
  };
}
