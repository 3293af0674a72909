package oracle.sysman.emSDK.client.omsClient;

/**
 * A logon given by the program rather than typed: user, password and the management server's
 * host.
 */
public class OMSLogonInfo
{
  public String username;
  public String password;
  public String host;

  /**
   * Fields are public and kept as given; null values are not checked.
   */
  public OMSLogonInfo(String username, String password, String host)
  {
    this.username = username;
    this.password = password;
    this.host = host;
  }
}
