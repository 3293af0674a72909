package oracle.dss.datautil.client;

import oracle.dss.util.BIBaseRuntimeException;

/**
 * Thrown when a data utility (a builder combo, a query helper ...) cannot carry out a request.
 */
public class DataUtilException extends BIBaseRuntimeException
{
  /**
   * previous is the underlying failure, handed on to the base class.
   */
  public DataUtilException(String message, Throwable previous)
  {
    super(message, previous);
  }
}
