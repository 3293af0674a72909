/*
 * Gives Romanian texts for the wizard keys; lookups of a key missing from this table fall back to
 * the parent bundle, as ResourceBundle does.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_ro extends ListResourceBundle {

  /**
   * Each row pairs a key with its text, and the keys match those in the other wizard bundles.
   */
  static final Object[][] contents = {
    { "UNTITLED",  "Fără titlu" },
    { "PREV",      "&Înapoi" },
    { "HELP",      "Asistenţă" },
    { "NEXT",      "&Înainte" },
    { "FINISH",    "&Terminare" },
    { "ADD",       "Adăugare" },
    { "APPLY",     "&Aplicare" },
    { "DELETE",    "Ştergere" },
    { "CANCEL",    "Renunţare" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
