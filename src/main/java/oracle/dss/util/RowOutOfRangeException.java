package oracle.dss.util;

/**
 * Thrown when a row index is outside the range of the data.
 */
public class RowOutOfRangeException extends DataException
{
  public RowOutOfRangeException(String message)
  {
    super(message);
  }

  /**
   * previous is the exception that led to this one.
   */
  public RowOutOfRangeException(String message, Throwable previous)
  {
    super(message, previous);
  }

  /**
   * @param index    the row asked for
   * @param boundary the number of rows, which the index reached or exceeded
   */
  public RowOutOfRangeException(long index, long boundary)
  {
    // The pattern takes index as {0} and boundary as {1}, in the order they are passed.
    super(getBoundaryMessage("Row {0} exceeds boundary {1}", index, boundary));
  }

  /**
   * @param index    the row asked for
   * @param boundary the number of rows, which the index reached or exceeded
   * @param previous the exception that led to this one
   */
  public RowOutOfRangeException(long index, long boundary, Throwable previous)
  {
    super(getBoundaryMessage("Row {0} exceeds boundary {1}", index, boundary), previous);
  }
}
