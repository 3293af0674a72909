package oracle.dss.util;

/**
 * Thrown when a slice index is outside the range of the data.
 */
public class SliceOutOfRangeException extends DataException
{
  public SliceOutOfRangeException(String message)
  {
    super(message);
  }

  /**
   * previous is the exception that led to this one.
   */
  public SliceOutOfRangeException(String message, Throwable previous)
  {
    super(message, previous);
  }

  /**
   * @param index    the slice asked for
   * @param boundary the number of slices, which the index reached or exceeded
   */
  public SliceOutOfRangeException(long index, long boundary)
  {
    // The pattern takes index as {0} and boundary as {1}, in the order they are passed.
    super(getBoundaryMessage("Slice {0} exceeds boundary {1}", index, boundary));
  }

  /**
   * @param index    the slice asked for
   * @param boundary the number of slices, which the index reached or exceeded
   * @param previous the exception that led to this one
   */
  public SliceOutOfRangeException(long index, long boundary, Throwable previous)
  {
    super(getBoundaryMessage("Slice {0} exceeds boundary {1}", index, boundary), previous);
  }
}
