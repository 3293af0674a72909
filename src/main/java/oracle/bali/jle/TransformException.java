package oracle.bali.jle;

/**
 * Thrown when a transform cannot be applied to an item, such as one that
 * cannot be inverted.
 */
public class TransformException extends Exception
{
  /**
   * Made with no message, so getMessage returns null.
   */
  public TransformException()
  {
  }

  public TransformException(String message)
  {
    super(message);
  }
}
