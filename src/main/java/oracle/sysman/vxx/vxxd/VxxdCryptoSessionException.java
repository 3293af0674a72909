package oracle.sysman.vxx.vxxd;

/**
 * Thrown when the encryption of a session cannot be used.
 */
public class VxxdCryptoSessionException extends Exception
{
  public VxxdCryptoSessionException()
  {
  }

  /**
   * VxxdClientCryptoContext passes the toString of the underlying security exception.
   */
  public VxxdCryptoSessionException(String message)
  {
    super(message);
  }
}
