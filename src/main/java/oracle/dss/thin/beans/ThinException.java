/*
 * Checked exception for thin bean components that keeps a previous exception, which getRootCause
 * returns; its message is either given directly or built from a resource value and a default text.
 */
package oracle.dss.thin.beans;

import java.text.MessageFormat;

import oracle.bali.share.util.WrappingThrowable;
import oracle.dss.util.BIBaseException;

/**
 * ThinException.java - Specific ThinBean exception
 */
public class ThinException extends BIBaseException
                            implements WrappingThrowable
{
  public ThinException(String s,
                       Throwable previousException)
  {
    super(s,previousException);
  }
     
  public ThinException(String resVal,
                       String defVal,
                       Throwable previousException)
  {
    // For example, resVal "123" with defVal "Failed" gives the message "BIB-123 Failed".
    super (MessageFormat.format("BIB-{0} {1}", new String[] {resVal,defVal}),previousException);
  }

  public Throwable getRootCause()
  {
    return getPreviousException();
  }
}
