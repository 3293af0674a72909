package oracle.sysman.emSDK.client.omsClient;

import oracle.ewt.EwtContainer;

/**
 * The panel of an application's own (alternate) logon in the logon dialog: it shows and collects
 * the application's login information. Applications fill it with their fields.
 */
public class LoginInfoPanel extends EwtContainer
{
  private LoginInfo m_info = new LoginInfo();
  private LogonDialog m_dialog = null;

  public LoginInfoPanel()
  {
  }

  public LoginInfo getLoginInfo()
  {
    return m_info;
  }

  public void setLoginInfo(LoginInfo info)
  {
    // A null info is replaced by an empty LoginInfo, so getLoginInfo never returns null.
    m_info = (info != null) ? info : new LoginInfo();
  }

  public LogonDialog getLogonDialog()
  {
    return m_dialog;
  }

  public void setLogonDialog(LogonDialog dialog)
  {
    m_dialog = dialog;
  }
}
