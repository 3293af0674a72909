package oracle.bali.ewt.elaf;

import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.wizard.BaseWizard;

/**
 * The look and feel delegate of a wizard; it decides the text of the
 * wizard's Back and Next buttons.
 */
public abstract class EWTWizardUI extends ComponentUI
{
  /**
   * The text of the Back button; the look and feel may decorate the
   * default text.
   */
  public abstract String getPreviousString(BaseWizard wizard, String defaultString);

  /**
   * The text of the Next button.
   */
  public abstract String getNextString(BaseWizard wizard, String defaultString);
}
