package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the management server fails inside.
 */
public class InternalException extends Exception
{
  /**
   * Job.commit throws this for every job that passes its checks.
   */
  public InternalException()
  {
  }

  public InternalException(String message)
  {
    super(message);
  }
}
