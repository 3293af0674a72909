/*
 * Gives Turkish texts for the nine wizard keys, chosen through the _tr class-name suffix when that
 * locale is resolved.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_tr extends ListResourceBundle {

  static final Object[][] contents = {
    { "UNTITLED",  "Adsız" },
    { "PREV",      "&Geri" },
    { "HELP",      "Yardım" },
    { "NEXT",      "İ&leri" },
    { "FINISH",    "&Bitir" },
    { "ADD",       "Ekle" },
    { "APPLY",     "&Uygula" },
    { "DELETE",    "Sil" },
    { "CANCEL",    "İptal" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
