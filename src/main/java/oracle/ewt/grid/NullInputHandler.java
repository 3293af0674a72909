package oracle.ewt.grid;

/**
 * The cell input handler that ignores input and edits nothing, shared by
 * the grids that need no other.
 */
public class NullInputHandler extends CellInputHandler
{
  /**
   * One instance is made on first call; ProxyInputHandler uses it in place of a null proxy.
   */
  public static CellInputHandler getCellInputHandler()
  {
    if (_sInstance == null)
      _sInstance = new NullInputHandler();
    return _sInstance;
  }

  /**
   * Protected so that subclasses can extend it.
   */
  protected NullInputHandler()
  {
  }

  private static CellInputHandler _sInstance;
}
