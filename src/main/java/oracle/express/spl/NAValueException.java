package oracle.express.spl;

/**
 * Thrown when an OLAP DML expression evaluates to NA, the null of the language.
 */
public class NAValueException extends RuntimeException
{
  public NAValueException()
  {
    super();
  }

  /**
   * evaluateStringExpression passes the expression that gave NA as the message.
   */
  public NAValueException(String message)
  {
    super(message);
  }
}
