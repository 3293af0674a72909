package oracle.bali.ewt.grid;

/**
 * A CellInputHandler for cells that cannot be edited.
 */
public class NullInputHandler extends CellInputHandler
{
  public NullInputHandler()
  {
  }

  /**
   * This is made on the first call and shared by every caller after that.
   */
  public static CellInputHandler getCellInputHandler()
  {
    if (_sHandler == null)
      _sHandler = new NullInputHandler();
    return _sHandler;
  }

  private static CellInputHandler _sHandler;
}
