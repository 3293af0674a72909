package oracle.dss.gridView;

/**
 * The cells of a grid view's databody, as the model gives them: their number,
 * their values (raw and as shown) and their annotations.
 */
public interface GridViewData
{
  /**
   * Every cell method here takes the column before the row.
   */
  public int getColumnCount();
  public int getRowCount();

  /**
   * The value of the cell as it is shown.
   */
  public Object getData(int column, int row);

  /**
   * The value of the cell as the data source gives it, unformatted.
   */
  public Object getRawData(int column, int row);

  /**
   * The annotation of the cell, or null when it has none.
   */
  public Object getAnnotation(int column, int row);

  /**
   * Drops the values kept from earlier fetches.
   */
  public void clearCache();
}
