package oracle.ewt.wizard;

import oracle.ewt.event.Cancelable;
import oracle.ewt.event.EwtEvent;

/**
 * Asks the validate listeners whether the user may leave a wizard page;
 * any of them may cancel it.
 */
public class WizardValidateEvent extends EwtEvent implements Cancelable
{
  public WizardValidateEvent(Object source, int id, WizardPage page)
  {
    super(source, id);
    _page = page;
  }

  public WizardPage getPage()
  {
    return _page;
  }

  /**
   * Once cancelled, the event stays cancelled; nothing here clears the flag.
   */
  public void cancel()
  {
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  private final WizardPage _page;
  private boolean _cancelled;
}
