package oracle.sysman.emSDK.client.omsClient;

/**
 * A failed logon, with its code: 1 credentials refused, 2 no such management server, 3 versions
 * that do not work together, 4 no secure channel, 100 a service not reached.
 */
public class ClientException extends Exception
{
  private final int m_code;

  public ClientException(int code, String message)
  {
    super(message);
    m_code = code;
  }

  /**
   * One of the codes in the class comment, e.g. 1 when the credentials are refused.
   */
  public int getCode()
  {
    return m_code;
  }
}
