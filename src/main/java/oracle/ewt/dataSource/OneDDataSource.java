package oracle.ewt.dataSource;

/**
 * A one-dimensional list of data items that notifies its listeners of changes.
 */
public interface OneDDataSource
{
  public int getItemCount();

  public Object getData(int index);

  public void setData(int index, Object data);

  /**
   * Listeners hear of changes through OneDDataSourceListener, with the range in a
   * OneDDataSourceEvent.
   */
  public void addDataSourceListener(OneDDataSourceListener listener);

  public void removeDataSourceListener(OneDDataSourceListener listener);
}
