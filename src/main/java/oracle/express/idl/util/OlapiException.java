package oracle.express.idl.util;

/**
 * An error of the OLAP API client, with a code that names its kind.
 */
public class OlapiException extends RuntimeException
{
  private final String m_Code;

  public OlapiException(String code, String message)
  {
    super(message);
    // The code is stored apart from the message, and getCode returns it unchanged.
    m_Code = code;
  }

  public String getCode()
  {
    return m_Code;
  }
}
