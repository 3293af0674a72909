package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;

/**
 * An event of a <code>BaseWizard</code>: the selected page changed, or the
 * wizard was finished, applied, canceled, saved or closed. The id tells
 * which.
 */
public class WizardEvent extends AWTEvent
{
  /**
   * The ids start above AWTEvent.RESERVED_ID_MAX (1999), so they do not clash with AWT's own event
   * ids.
   */
  public static final int WIZARD_SELECTION_CHANGED = 2001;
  public static final int WIZARD_APPLY_STATE = 2002;
  public static final int WIZARD_CANCELED = 2003;
  public static final int WIZARD_FINISHED = 2004;
  /**
   * These two ids have methods only in WizardListener2.
   */
  public static final int WIZARD_SAVE_STATE = 2005;
  public static final int WIZARD_CLOSED = 2006;

  public WizardEvent(BaseWizard source, int id, WizardPage page)
  {
    super(source, id);
    _page = page;
  }

  /** The page the event is about, or null. */
  public WizardPage getPage()
  {
    return _page;
  }

  private final WizardPage _page;
}
