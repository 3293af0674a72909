package oracle.express;

/**
 * Thrown when the server answers in a way the client does not expect.
 */
public class UnexpectedException extends RuntimeException
{
  public UnexpectedException(String message)
  {
    // ConnectionInterrupter throws this for any failure it does not map, with the failure's
    // toString as the message.
    super(message);
  }
}
