/*
 * Unchecked query exception that keeps a message and the exception that caused it.
 */
package oracle.dss.dataSource.common;

public class UndoException extends QueryRuntimeException
{
  public UndoException(String s, Exception cause)
  {
    super(s, cause);
  }
}
