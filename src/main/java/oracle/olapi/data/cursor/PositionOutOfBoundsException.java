package oracle.olapi.data.cursor;

/**
 * Thrown when a cursor is set to a position outside its values.
 */
public class PositionOutOfBoundsException extends RuntimeException
{
  /**
   * Unchecked, so callers of setPosition need not declare it.
   */
  public PositionOutOfBoundsException()
  {
    super();
  }

  public PositionOutOfBoundsException(String message)
  {
    super(message);
  }
}
