package oracle.dss.util.xml;

/**
 *
 * Thrown when an error occurs while processing SAX events.
 *
 */
public class BISAXException extends BIXMLException
{
  /**
   * Constructs a BISAXException.
   *
   * @param msg The error message.
   * @param e The Exception that is the root cause of the error.
   */
  public BISAXException(String msg, Exception e)
  {
    // Keeps the cause so the original SAX failure stays reachable.
    super(msg, e);
  }
}
