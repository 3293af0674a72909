package oracle.bali.ewt.wizard;

import java.awt.Component;

/**
 * A wizard page with a title of its own, which the wizard's header shows
 * when the page has neither a page title nor a label.
 */
public class TitledWizardPage extends WizardPage
{
  public TitledWizardPage(Component content, String title)
  {
    super(content);
    _title = title;
  }

  public String getTitle()
  {
    return _title;
  }

  /**
   * Fixed at construction with no setter, so unlike the page's own titles it never fires a
   * property change.
   */
  private final String _title;
}
