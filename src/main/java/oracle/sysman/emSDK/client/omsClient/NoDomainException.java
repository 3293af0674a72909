package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the management server named (the domain) cannot be reached.
 */
public class NoDomainException extends Exception
{
  /**
   * A checked exception, so every logon caller must catch or declare it.
   */
  public NoDomainException()
  {
  }

  public NoDomainException(String message)
  {
    super(message);
  }
}
