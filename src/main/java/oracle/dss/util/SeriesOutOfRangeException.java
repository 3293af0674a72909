package oracle.dss.util;

/**
 * Thrown when a series index is outside the range of the data.
 */
public class SeriesOutOfRangeException extends DataException
{
  public SeriesOutOfRangeException(String message)
  {
    super(message);
  }

  /**
   * previous is the exception that led to this one.
   */
  public SeriesOutOfRangeException(String message, Throwable previous)
  {
    super(message, previous);
  }

  /**
   * @param index    the series asked for
   * @param boundary the number of seriess, which the index reached or exceeded
   */
  public SeriesOutOfRangeException(long index, long boundary)
  {
    // The pattern takes index as {0} and boundary as {1}, in the order they are passed.
    super(getBoundaryMessage("Series {0} exceeds boundary {1}", index, boundary));
  }
}
