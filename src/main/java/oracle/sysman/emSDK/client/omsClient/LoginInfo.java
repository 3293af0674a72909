package oracle.sysman.emSDK.client.omsClient;

/**
 * What an application's own (alternate) logon panel collects besides user and password, as named
 * values.
 */
public class LoginInfo extends java.util.Hashtable
{
  public LoginInfo()
  {
  }
}
