package oracle.express.idl.ExpressModule;

/**
 * An error reported by the server through one of its interfaces.
 */
public class ExpressException extends Exception
{
  public ExpressException(String message)
  {
    super(message);
  }
}
