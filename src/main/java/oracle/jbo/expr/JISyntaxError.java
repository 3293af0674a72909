package oracle.jbo.expr;

/**
  JISyntaxError is a JIException type for keeping track of parser errors
*/
public class JISyntaxError extends JIException
{
  public JISyntaxError(String str)
  {
    super(str);
  }
  
  /**
   * Keeps the underlying exception as the cause.
   */
  public JISyntaxError(String str, Exception ex)
  {
    super(str, ex);
  }
}
