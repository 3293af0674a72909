/*
 * Exception type pairing a message with a nested Throwable, both passed to BIBaseException.
 */
package oracle.dss.dataSource.common;

public class QueryException extends oracle.dss.util.BIBaseException
{
   public QueryException(String message, Throwable nestedException)
   {
      super(message, nestedException);
   }
}
