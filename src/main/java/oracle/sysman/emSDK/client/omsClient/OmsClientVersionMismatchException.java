package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the management server and this client are of versions that do not work together.
 */
public class OmsClientVersionMismatchException extends Exception
{
  /**
   * A checked exception; doLogon declares it with the other logon failures.
   */
  public OmsClientVersionMismatchException()
  {
  }

  public OmsClientVersionMismatchException(String message)
  {
    super(message);
  }
}
