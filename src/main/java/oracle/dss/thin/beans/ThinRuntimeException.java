package oracle.dss.thin.beans;

import java.text.MessageFormat;

import oracle.bali.share.util.WrappingThrowable;
import oracle.dss.util.BIBaseRuntimeException;

/**
  ThinRuntimeException is an unchecked exception that package ThinBean throws. 
  Any developers that call package ThinBean components will be responsible for
  catching them.

  <p>
  @see BIBaseRuntimeException
*/

public class ThinRuntimeException extends BIBaseRuntimeException
                               implements WrappingThrowable
{
  public ThinRuntimeException(String s,
                              Throwable previousException)
  {
    super(s,previousException);
  }

  public ThinRuntimeException(String resVal,
                              String defVal,
                              Throwable previousException)
  {
    // The message is built like ThinException's: "BIB-" plus resVal, a space and defVal, e.g.
    // "BIB-1234 Failed".
    super (MessageFormat.format("BIB-{0} {1}", new String[] {resVal,defVal}),previousException);
  }

   public Throwable getRootCause()
  {
    // Returns getPreviousException, so callers can reach the wrapped exception through
    // WrappingThrowable without catching this unchecked type specifically.
    return getPreviousException();
  }
}
