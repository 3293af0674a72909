package oracle.olapi.data.cursor;

/**
 * A Cursor of the values of a Source that has no outputs.
 */
public interface ValueCursor extends Cursor
{
  /** False when the current position holds no value (null or not available). */
  boolean hasCurrentValue();

  /**
   * The value at the current position.
   * @throws NoDataAvailableException when the current position holds no value
   */
  Object getCurrentValue();
}
