package oracle.ewt.dataSource;

/**
 * A two-dimensional table of data addressed by column and row, that
 * notifies its listeners of changes.
 */
public interface TwoDDataSource
{
  public int getColumnCount();

  public int getRowCount();

  /**
   * Cells are addressed column first, then row, in both getData and setData.
   */
  public Object getData(int column, int row);

  public void setData(int column, int row, Object data);

  public void addDataSourceListener(TwoDDataSourceListener listener);

  public void removeDataSourceListener(TwoDDataSourceListener listener);
}
