package oracle.dss.gridView;

/**
 * Keeps the row heights and column widths of a grid view: the defaults, the
 * sizes the user sets (preferred) and the sizes auto-fit works out
 * (calculated).
 */
public interface GridViewSizingManager
{
  public void dataChanged();
  public void dataSourceChanged();
  public void reset();
  /**
   * Drops only the sizes auto-fit worked out; the user's preferred sizes stay until
   * clearPreferredSizes.
   */
  public void clearCalculatedSizes();
  public void clearPreferredSizes();
  public Object clone() throws CloneNotSupportedException;

  public int getColumnWidth(int column);
  public int getRowHeight(int row);
  public int getPreferredColumnWidth(int column);
  public void setPreferredColumnWidth(int column, int width);
  public void setPreferredRowHeight(int row, int height);
  /**
   * Where auto-fit stores the width it worked out for a column.
   */
  public void setCalculatedColumnWidth(int column, int width);

  public int getDefaultRowHeaderColumnWidth();
  public void setDefaultRowHeaderColumnWidth(int width);
  public int getDefaultColumnHeaderRowHeight();
  public void setDefaultColumnHeaderRowHeight(int height);
}
