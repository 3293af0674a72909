package oracle.dss.util.xml;

import oracle.dss.util.BIBaseException;

/**
 * Thrown when an error occurs while trying to load or save XML data
 *
 */

public abstract class BIXMLException extends BIBaseException
{
  /**
   * Constructs a BIXMLException.
   *
   * @param msg the error message.
   * @param e The Exception that is the root cause of the error.
   */
  public BIXMLException(String msg, Exception e)
  {
    // Abstract, so a specific subclass is thrown. Every subclass passes its message and cause
    // through here.
    super(msg, e);
  }
}
