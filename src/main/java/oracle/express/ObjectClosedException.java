package oracle.express;

/**
 * Thrown when an object of the OLAP API is used after it, or the session it belongs to, was closed.
 */
public class ObjectClosedException extends RuntimeException
{
  public ObjectClosedException(String message)
  {
    // ConnectionInterrupter builds this from a RemoteObjectClosedException's toString. The cause
    // itself is not attached.
    super(message);
  }
}
