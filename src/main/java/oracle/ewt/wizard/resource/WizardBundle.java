package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

/**
 * The texts of the wizard buttons; an ampersand marks the mnemonic.
 */
public class WizardBundle extends ListResourceBundle
{
  /**
   * Translations keep these keys. When a key is missing, BaseWizard shows the bare key, such as
   * PREV.
   */
  static final Object[][] contents = {
    { "UNTITLED",  "Untitled" },
    { "PREV",      "< &Back" },
    { "HELP",      "Help" },
    { "NEXT",      "&Next >" },
    { "FINISH",    "&Finish" },
    { "ADD",       "Add" },
    { "APPLY",     "&Apply" },
    { "DELETE",    "Delete" },
    { "CANCEL",    "Cancel" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
