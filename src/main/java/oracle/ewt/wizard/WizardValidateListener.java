package oracle.ewt.wizard;

import java.util.EventListener;

/**
 * Checks a wizard page before the user may leave it; cancelling the event
 * keeps the user on the page.
 */
public interface WizardValidateListener extends EventListener
{
  /**
   * Call ev.cancel() to keep the user on ev.getPage(). Returning without cancelling lets the user
   * leave.
   */
  public void wizardValidatePage(WizardValidateEvent ev);
}
