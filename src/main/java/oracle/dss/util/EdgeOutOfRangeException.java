package oracle.dss.util;

/**
 * Thrown when a edge index is outside the range of the data.
 */
public class EdgeOutOfRangeException extends DataException
{
  public EdgeOutOfRangeException(String message)
  {
    super(message);
  }

  public EdgeOutOfRangeException(String message, Throwable previous)
  {
    super(message, previous);
  }

  /**
   * @param index    the edge asked for
   * @param boundary the number of edges, which the index reached or exceeded
   */
  public EdgeOutOfRangeException(long index, long boundary)
  {
    // The literal is the UtilBundle key: index fills {0} and boundary fills {1}. If the key is
    // missing, this throws MissingResourceException.
    super(getBoundaryMessage("Edge {0} exceeds boundary {1}", index, boundary));
  }
}
