package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when a job's targets have no preferred credentials to run it with.
 */
public class PreferredCredentialsNotSetException extends Exception
{
  /**
   * A checked exception, so every method throwing it must declare it.
   */
  public PreferredCredentialsNotSetException()
  {
  }

  public PreferredCredentialsNotSetException(String message)
  {
    super(message);
  }
}
