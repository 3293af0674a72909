package oracle.olapi.data.cursor;

/**
 * Thrown when a cursor is read after the structure of its data changed.
 */
public class StructureUpdatedException extends RuntimeException
{
  /**
   * Unchecked, so callers of cursor methods need not declare it.
   */
  public StructureUpdatedException()
  {
    super();
  }

  public StructureUpdatedException(String message)
  {
    super(message);
  }
}
