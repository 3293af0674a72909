package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when a service of the management server cannot be reached after logon.
 */
public class ServiceInitException extends InitException
{
  /**
   * A subclass of InitException; doLogon declares it among the logon failures.
   */
  public ServiceInitException()
  {
  }

  public ServiceInitException(String message)
  {
    super(message);
  }
}
