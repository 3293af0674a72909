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

  /** The service (database) logged on to, under "service". */
  public String getServiceName()
  {
    // Null when "service" is unset; a value under it that is not a String throws
    // ClassCastException.
    return (String)get("service");
  }
}
