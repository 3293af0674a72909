/*
 * Holds Russian texts for the wizard keys as key/text rows that ListResourceBundle reads through
 * getContents when a lookup first needs them.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_ru extends ListResourceBundle {

  static final Object[][] contents = {
    { "UNTITLED",  "Без названия" },
    { "PREV",      "&Назад" },
    { "HELP",      "Справка" },
    { "NEXT",      "&Следующий" },
    { "FINISH",    "&Готово" },
    { "ADD",       "Добавить" },
    { "APPLY",     "П&ринять" },
    { "DELETE",    "Удал." },
    { "CANCEL",    "Отмена" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
