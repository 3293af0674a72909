/*
 * Message table for the de locale; it extends ListResourceBundle rather than the default bundle,
 * so the parent chain supplies the fallback.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle_de extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  /**
   * A single row keyed by the shared 14000 string, holding the German text.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession ist nicht in der Umgebung angegeben." },     // NOI18N
  };
}
