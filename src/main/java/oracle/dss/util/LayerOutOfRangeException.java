package oracle.dss.util;

/**
 * Thrown when a layer index is outside the range of the data.
 */
public class LayerOutOfRangeException extends DataException
{
  public LayerOutOfRangeException(String message)
  {
    super(message);
  }

  public LayerOutOfRangeException(String message, Throwable previous)
  {
    // previous is the exception that led to this one.
    super(message, previous);
  }

  /**
   * @param index    the layer asked for
   * @param boundary the number of layers, which the index reached or exceeded
   */
  public LayerOutOfRangeException(long index, long boundary)
  {
    // The pattern takes index as {0} and boundary as {1}, in the order they are passed.
    super(getBoundaryMessage("Layer {0} exceeds boundary {1}", index, boundary));
  }
}
