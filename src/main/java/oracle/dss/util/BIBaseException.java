package oracle.dss.util;

import java.util.Enumeration;

/**
 * The base checked exception of the dss components. It keeps the exception it was built from so that
 * the chain can be walked through the BIException methods.
 */
public class BIBaseException extends Exception implements BIException
{
  /**
   * Each exception has its own support, and every chain walk starts from this exception.
   */
  protected BIExceptionSupport m_support = new BIExceptionSupport();

  public BIBaseException()
  {
    super();
  }

  public BIBaseException(String message)
  {
    super(message);
  }

  public BIBaseException(String message, Throwable previous)
  {
    super(message);
    // The previous exception is kept in the support, not handed to Throwable. getCause below
    // reports it.
    m_support.setPreviousException(previous);
  }

  public Throwable getPreviousException()
  {
    return m_support.getPreviousException();
  }

  public void setPreviousException(Throwable previous)
  {
    m_support.setPreviousException(previous);
  }

  public Throwable getBIRootCause()
  {
    return m_support.getBIRootCause(this);
  }

  public Throwable elementAt(int index)
  {
    return m_support.elementAt(index, this);
  }

  public Enumeration elements()
  {
    return m_support.elements(this);
  }

  public int size()
  {
    return m_support.size(this);
  }

  /**
   * The first exception of the chain whose message holds the given error code (such as
   * "BIB-15011", or an engine's error number); one that is not a BIException is answered by this
   * exception. Null when none holds it.
   */
  public BIException getException(String code)
  {
    if (code == null)
      return null;
    for (Enumeration e = elements(); e.hasMoreElements(); )
    {
      Throwable t = (Throwable)e.nextElement();
      // Exceptions without a message are skipped. The code may match anywhere in the message, so a
      // short code can match inside a longer one.
      if (t != null && t.getMessage() != null && t.getMessage().indexOf(code) != -1)
        return (t instanceof BIException) ? (BIException)t : this;
    }
    return null;
  }

  public Throwable getCause()
  {
    // Overridden so that standard stack traces show the previous exception as the cause.
    return getPreviousException();
  }

  public String toString()
  {
    return m_support.toString(this);
  }
}
