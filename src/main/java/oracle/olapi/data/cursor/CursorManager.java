package oracle.olapi.data.cursor;

/**
 * Manages the cursors of the data of a Source that the server computes.
 */
public interface CursorManager
{
  /** Releases the cursors on the server; the manager may not be used afterwards. */
  void close();

  /**
   * Tells whether the manager can still be used, that is, close has not released it.
   */
  boolean isOpen();
}
