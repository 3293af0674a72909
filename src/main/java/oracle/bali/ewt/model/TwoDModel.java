package oracle.bali.ewt.model;

/**
 * A two-dimensional table of data addressed by column and row, that
 * notifies its listeners of changes.
 */
public interface TwoDModel
{
  public int getColumnCount();

  public int getRowCount();

  /**
   * Column comes first, then row, unlike the row-first order of Swing's TableModel.
   */
  public Object getData(int column, int row);

  public void setData(int column, int row, Object data);

  public void addModelListener(TwoDModelListener listener);

  public void removeModelListener(TwoDModelListener listener);
}
