package oracle.sysman.emSDK.repository.repmgr;

/**
 * A logon to a standalone repository: user, password, service, and whether the password is to be
 * kept (checkBoxState).
 */
public class StandaloneRepositoryLogonInfo
{
  public String username;
  public String password;
  public String service;
  /**
   * Public fields with no checks; the panel fills them with trimmed user and service but the
   * password as typed.
   */
  public boolean checkBoxState;

  public StandaloneRepositoryLogonInfo(String username, String password, String service,
                                       boolean checkBoxState)
  {
    this.username = username;
    this.password = password;
    this.service = service;
    this.checkBoxState = checkBoxState;
  }
}
