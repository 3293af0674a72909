/*
 * Runtime query exception that carries a message along with the exception that caused it.
 */
package oracle.dss.dataSource.common;

public class RedoException extends QueryRuntimeException
{
  public RedoException(String message, Exception e)
  {
    super(message, e);
  }
}
