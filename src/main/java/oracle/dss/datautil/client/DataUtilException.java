package oracle.dss.datautil.client;

import oracle.dss.util.BIBaseException;

/**
 * Thrown when a data utility (a builder combo, a query helper ...) cannot carry out a request.
 */
public class DataUtilException extends BIBaseException
{
  public DataUtilException(String message, Throwable previous)
  {
    super(message, previous);
  }
}
