package oracle.dss.util;

/**
 * Thrown when a column index is outside the range of the data.
 */
public class ColumnOutOfRangeException extends DataException
{
  public ColumnOutOfRangeException(String message)
  {
    super(message);
  }

  public ColumnOutOfRangeException(String message, Throwable previous)
  {
    super(message, previous);
  }

  /**
   * @param index    the column asked for
   * @param boundary the number of columns, which the index reached or exceeded
   */
  public ColumnOutOfRangeException(long index, long boundary)
  {
    // The boundary is the column count, so an index equal to it is already out of range.
    super(getBoundaryMessage("Column {0} exceeds boundary {1}", index, boundary));
  }

  /**
   * @param index    the column asked for
   * @param boundary the number of columns, which the index reached or exceeded
   * @param previous the exception that led to this one
   */
  public ColumnOutOfRangeException(long index, long boundary, Throwable previous)
  {
    // Same message, and the exception that led to this one is kept in the chain.
    super(getBoundaryMessage("Column {0} exceeds boundary {1}", index, boundary), previous);
  }
}
