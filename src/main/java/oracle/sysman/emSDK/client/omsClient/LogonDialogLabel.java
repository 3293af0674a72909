package oracle.sysman.emSDK.client.omsClient;

import java.awt.Font;

import oracle.ewt.lwAWT.LWLabel;

/**
 * A label of the logon dialog, in the dialog's bold font, shared by its labels until cleanup().
 */
class LogonDialogLabel extends LWLabel
{
  private static Font s_font = null;

  LogonDialogLabel(String text)
  {
    super(text);
    setFont(getSharedFont());
  }

  /**
   * Made on first use and again after cleanup(); synchronized so labels built on several threads
   * share one Font.
   */
  private static synchronized Font getSharedFont()
  {
    if (s_font == null)
      s_font = new Font("Dialog", Font.BOLD, 12);
    return s_font;
  }

  /** Lets the shared font go when the dialog closes. */
  static synchronized void cleanup()
  {
    s_font = null;
  }
}
