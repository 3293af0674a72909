package oracle.sysman.sdo.sdoa;

import java.util.EventListener;

/**
 * Shows the canvas's messages: statusChanged for the status line, tooltipNeeded for the
 * explanation of what to do next.
 */
public interface SdoaNotifyUserListener extends EventListener
{
  /**
   * Called with the text for the status line.
   */
  public void statusChanged(SdoaNotifyUserEvent e);

  /**
   * Called with the text that tells the user what to do next.
   */
  public void tooltipNeeded(SdoaNotifyUserEvent e);
}
