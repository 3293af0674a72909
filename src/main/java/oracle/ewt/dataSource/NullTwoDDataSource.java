/*
 * Provides one shared empty table, created on first request: both counts are zero, so every cell
 * index is out of range and getData always throws ArrayIndexOutOfBoundsException.
 */
package oracle.ewt.dataSource;

/**
 * Shared empty TwoDDataSource, with no columns and no rows.
 */
public class NullTwoDDataSource extends AbstractTwoDDataSource
{
  public static TwoDDataSource getTwoDDataSource()
  {
    if (_sInstance == null)
      _sInstance = new NullTwoDDataSource();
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

  private NullTwoDDataSource()
  {
  }

  private static TwoDDataSource _sInstance;
}
