package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when a job is committed with an attribute it cannot have.
 */
public class BadAttributeException extends Exception
{
  /**
   * Job.commit throws this when name, targets or tasks are unset.
   */
  public BadAttributeException()
  {
  }

  public BadAttributeException(String message)
  {
    super(message);
  }
}
