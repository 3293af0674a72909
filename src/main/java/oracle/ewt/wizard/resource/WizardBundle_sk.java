/*
 * Provides Slovak texts for the nine wizard keys, chosen through the _sk class-name suffix; any
 * ampersand inside a text is returned unchanged by lookups.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_sk extends ListResourceBundle {

  static final Object[][] contents = {
    { "UNTITLED",  "Bez názvu" },
    { "PREV",      "&Späť" },
    { "HELP",      "Pomoc" },
    { "NEXT",      "Ď&alej" },
    { "FINISH",    "&Dokončiť" },
    { "ADD",       "Pridať" },
    { "APPLY",     "&Aplikovať" },
    { "DELETE",    "Odstrániť" },
    { "CANCEL",    "Zrušiť" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
