package oracle.sysman.vxx;

/**
 * Thrown when data cannot be encrypted or decrypted.
 */
public class VxxCryptoException extends Exception
{
  public VxxCryptoException()
  {
  }

  /**
   * The message says why, for example "not encrypted data".
   */
  public VxxCryptoException(String message)
  {
    super(message);
  }
}
