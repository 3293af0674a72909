/*
 * A single shared data source with no items: any index read or write throws, and as nothing
 * changes, it fires no events.
 */
package oracle.ewt.dataSource;

/**
 * Shared empty OneDDataSource, with no items.
 */
public class EmptyOneDDataSource extends AbstractOneDDataSource
{
  public static OneDDataSource getOneDDataSource()
  {
    return _sInstance;
  }

  public int getItemCount()
  {
    return 0;
  }

  public Object getData(int index)
  {
    throw new ArrayIndexOutOfBoundsException(index);
  }

  public void setData(int index, Object data)
  {
    throw new ArrayIndexOutOfBoundsException(index);
  }

  /**
   * Private, so the instance from getOneDDataSource is the only one.
   */
  private EmptyOneDDataSource()
  {
  }

  private static final OneDDataSource _sInstance = new EmptyOneDDataSource();
}
