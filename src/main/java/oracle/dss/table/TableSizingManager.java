package oracle.dss.table;

import oracle.dss.gridView.GridViewSizingManager;

/**
 * Keeps the row heights and column widths of a table: the grid view's, and the
 * height of its column header row and the width of its row header column.
 */
public interface TableSizingManager extends GridViewSizingManager
{
  public Object clone();

  /**
   * The default width and height apply to columns and rows with no size of their own.
   */
  public int getDefaultColumnWidth();
  public void setDefaultColumnWidth(int width);
  public int getDefaultRowHeight();
  public void setDefaultRowHeight(int height);
  public void setCalculatedRowHeight(int row, int height);

  /**
   * The column header row and the row header column are sized apart from the grid's rows and
   * columns.
   */
  public int getColumnHeaderRowHeight();
  public void setCalculatedColumnHeaderRowHeight(int height);
  public void setPreferredColumnHeaderRowHeight(int height);
  public int getRowHeaderColumnWidth();
  public void setCalculatedRowHeaderColumnWidth(int width);
  public void setPreferredRowHeaderColumnWidth(int width);
}
