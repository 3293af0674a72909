package oracle.olapi.xml;

/**
 * An error in XML read by the OLAP API, wrapping the exception that reported it.
 */
public class XMLException extends RuntimeException
{
  public XMLException(String message)
  {
    super(message);
  }

  public XMLException(Exception cause)
  {
    // Takes the cause's message as its own, adding no text.
    super(cause.getMessage(), cause);
  }

  public XMLException(String message, Exception cause)
  {
    super(message, cause);
  }
}
