/*
 * Default message table for the persistence client: ResourceBundle lookup falls back to it when no
 * locale-specific bundle holds the key.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceClientBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Every localized bundle repeats this exact key string, so a lookup by this constant reaches
   * each locale's row.
   */
  public static final String EXC_NO_BISESSION = "14000";                  // NOI18N

  static private final Object[][] sMessageStrings = 
  {
    { EXC_NO_BISESSION, "BISession is not specified in the environment" },     // NOI18N
  };
}
