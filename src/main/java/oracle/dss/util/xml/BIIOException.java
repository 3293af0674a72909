package oracle.dss.util.xml;

/**
 *
 * Thrown when an error occurs during an input/output operation.
 *
 */

public class BIIOException extends BIXMLException
{
  /**
   * Constructs a BIIOException.
   *
   * @param msg The error message.
   * @param e The Exception that is the root cause of the error.
   */
  public BIIOException(String msg, Exception e)
  {
    // Keeps the cause so the underlying I/O failure stays reachable.
    super(msg, e);
  }
}
