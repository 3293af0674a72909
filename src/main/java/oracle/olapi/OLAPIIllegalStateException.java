package oracle.olapi;

/**
 * Thrown when an object of the OLAP API is asked to do what its state does not allow.
 */
public class OLAPIIllegalStateException extends IllegalStateException
{
  /**
   * As a subclass of IllegalStateException, it is caught by handlers of that type.
   */
  public OLAPIIllegalStateException()
  {
    super();
  }

  public OLAPIIllegalStateException(String message)
  {
    super(message);
  }
}
