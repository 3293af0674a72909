package oracle.ewt.wizard;

import oracle.ewt.event.EwtEvent;

/**
 * A wizard was finished, applied or canceled, or its selected page changed.
 */
public class WizardEvent extends EwtEvent
{
  /**
   * BaseWizard delivers any id other than these four as a selection change.
   */
  public static final int WIZARD_SELECTION_CHANGED = 2000;
  public static final int WIZARD_FINISHED = 2001;
  public static final int WIZARD_CANCELED = 2002;
  public static final int WIZARD_APPLIED = 2003;

  /**
   * page is the page selected when the event is fired. For a selection change, this is the new
   * page, which may be null.
   */
  public WizardEvent(BaseWizard source, int id, WizardPage page)
  {
    super(source, id);
    _page = page;
  }

  /** The page selected when the event happened, or null. */
  public WizardPage getPage()
  {
    return _page;
  }

  private final WizardPage _page;
}
