/*
 * Gives German texts for three RUN error keys. Only RUN-0002 has an "@sqlstate" row, so SQLSTATE
 * lookups for the other two must come from a parent bundle or fail.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class RuntimeErrorsText_de extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  private static final Object[][] contents =
  {
    {"RUN-0002", "Null kann nicht in Routinen-Datentyp abgerufen werden"},
    {"RUN-0002@sqlstate", "22002"},
    {"RUN-0003", "Nebenl\u00e4ufige Ausf\u00fchrungen mit demselben Ausf\u00fchrungskontext sind nicht m\u00f6glich"},
    {"RUN-0004", "Fehler beim Erstellen von Verbindungskontext"},
  };
}
