package oracle.olap.awm.ui.wizard;

import java.awt.Component;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;

/**
 * A page of a {@link Wizard}: it is told when it is entered, and checks its fields before the
 * wizard leaves it forward.
 */
public abstract class WizardPage extends oracle.bali.ewt.wizard.WizardPage
{
  protected WizardPage()
  {
    super(null);
  }

  /**
   * Shows the panel under the title. The image names the picture the page was drawn with; the
   * pages are shown without it.
   */
  protected void initialise(Component panel, String image, String title)
  {
    setContent(panel);
    setLabel(title);
    setPageTitle(title);
  }

  /**
   * The wizard the page belongs to, or null before it is added to one.
   */
  public Wizard getWizard()
  {
    // Throws ClassCastException when the parent is some other container.
    return (Wizard)getParent();
  }

  /**
   * Called each time the wizard shows the page.
   */
  protected void onEnterPage()
  {
  }

  /**
   * Called when the page is left forward, once its fields are valid.
   */
  protected void onLeavePage()
  {
  }

  /**
   * @return the message that describes the first wrong field, or null when all are right
   */
  protected String validateFields()
  {
    return null;
  }

  /**
   * Checks the fields before the page is left: an error is shown and keeps the page.
   */
  public void wizardValidatePage(WizardEvent ev)
  {
    String errorText = validateFields();
    // Only a non-empty message shows an error and keeps the page. An empty one lets the page be
    // left with no error shown.
    if (errorText != null && errorText.length() > 0)
    {
      getWizard().showErrorMessage(errorText, null);
      ((Cancelable)ev).cancel();
    }
    // Only a null message counts as valid here, so an empty one leaves without onLeavePage.
    if (errorText == null)
      onLeavePage();
  }
}
