/*
 * Shared empty TwoDModel: it has no cells, so getData throws for any column and row.
 */
package oracle.bali.ewt.model;

/**
 * Shared empty TwoDModel, with no columns and no rows.
 */
public class NullTwoDModel extends AbstractTwoDModel
{
  /**
   * Created on the first call; every later call returns that same instance.
   */
  public static TwoDModel getTwoDModel()
  {
    if (_sInstance == null)
      _sInstance = new NullTwoDModel();
    return _sInstance;
  }

  public int getColumnCount()
  {
    return 0;
  }

  public int getRowCount()
  {
    return 0;
  }

  public Object getData(int column, int row)
  {
    throw new ArrayIndexOutOfBoundsException();
  }

  private NullTwoDModel()
  {
  }

  private static TwoDModel _sInstance;
}
