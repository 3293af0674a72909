package oracle.dss.util.xml;

import oracle.dss.util.BIBaseException;

//
// This class is an exception.
// An exception is thrown when an attempt is made to load/save an
// object that is not an XMLSerializable object.
// 
/**
 * Exception thrown when an object cannot be saved to or loaded from XML.
 * 
 *
 */
public class NotXMLizableException extends BIBaseException
{
  /**
   * Constructs a <code>NotXMLizableException</code> with no detail message.
   *
   * 
   */
  public NotXMLizableException()
  {
    // Message and cause are both null; every constructor ends in the two-argument form.
    this(null, null);
  }

  /**
   * Constructs a <code>NotXMLizableException</code> with the specified detail
   * message.
   *
   * @param msg the detailed message
   * 
   */
  public NotXMLizableException(String msg)
  {
    this(msg, null);
  }

  /**
   * Constructs a <code>NotXMLizableException</code> with the specified detail
   * message and originating exception.
   *
   * @param msg the detailed message
   * @param cause the excpetion to encapsulate
   * 
   */
  public NotXMLizableException(String msg, Exception cause)
  {
    // Message and cause are handed to BIBaseException unchanged.
    super(msg, cause);
  }
}
