package oracle.dss.crosstab;

import oracle.dss.gridView.GridViewSizingManager;

/**
 * Keeps the row heights and column widths of a crosstab: the grid view's, and
 * those of the layers of its row and column headers.
 */
public interface CrosstabSizingManager extends GridViewSizingManager
{
  /**
   * Returns Object, so callers cast the copy back to CrosstabSizingManager.
   */
  public Object clone();

  public int getDefaultColumnWidth();
  public void setDefaultColumnWidth(int pixels);
  public int getDefaultRowHeight();
  public void setDefaultRowHeight(int height);
  public void setCalculatedRowHeight(int row, int height);

  /**
   * Header sizes are read by the header's row or column but set by layer, each either as a
   * calculated or as a preferred size.
   */
  public int getColumnHeaderRowHeight(int row);
  public void setCalculatedColumnHeaderRowHeight(int layer, int height);
  public void setPreferredColumnHeaderRowHeight(int layer, int height);
  public int getRowHeaderColumnWidth(int column);
  public void setCalculatedRowHeaderColumnWidth(int layer, int width);
  public void setPreferredRowHeaderColumnWidth(int layer, int width);
}
