/*
 * Supplies Swedish texts for the wizard keys; keys added here must match those used in the other
 * wizard bundles, or lookups fall back to the parent.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_sv extends ListResourceBundle {

  static final Object[][] contents = {
    { "UNTITLED",  "Namnlös" },
    { "PREV",      "&Föregående" },
    { "HELP",      "Hjälp" },
    { "NEXT",      "&Nästa" },
    { "FINISH",    "&Slutför" },
    { "ADD",       "Lägg till" },
    { "APPLY",     "&Använd" },
    { "DELETE",    "Ta bort" },
    { "CANCEL",    "Avbryt" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
