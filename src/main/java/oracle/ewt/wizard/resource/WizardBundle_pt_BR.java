/*
 * Supplies Brazilian Portuguese texts for the nine wizard keys, and ResourceBundle selects this
 * class through its _pt_BR name suffix when resolving that locale.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_pt_BR extends ListResourceBundle {

  static final Object[][] contents = {
    { "UNTITLED",  "Sem título" },
    { "PREV",      "&Voltar" },
    { "HELP",      "Ajuda" },
    { "NEXT",      "&Próximo" },
    { "FINISH",    "&Finalizar" },
    { "ADD",       "Adicionar" },
    { "APPLY",     "A&plicar" },
    { "DELETE",    "Deletar" },
    { "CANCEL",    "Cancelar" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
