/*
 * Same message-plus-nested-cause constructor as QueryException, but built on
 * BIBaseRuntimeException.
 */
package oracle.dss.dataSource.common;

public class QueryRuntimeException extends oracle.dss.util.BIBaseRuntimeException
{
   public QueryRuntimeException(String message, Throwable nestedException)
   {
      super(message, nestedException);
   }
}
