package oracle.dss.gridView;

import oracle.dss.dataView.Model;
import oracle.dss.dataView.managers.ViewFormat;

/**
 * The model of a grid view: its data, and the managers that format and style
 * its cells.
 */
public interface GridViewModel extends Model
{
  public GridViewData getGridViewDataSource();

  public GridViewFormatManager getGridViewFormatManager();
  public void setGridViewFormatManager(GridViewFormatManager gfm);

  public GridViewHeaderStyleManager getGridViewHeaderStyleManager();
  /**
   * GridViewPagingControl styles its page items by header rules only while the grid view has a
   * header style manager.
   */
  public void setGridViewHeaderStyleManager(GridViewHeaderStyleManager manager);

  public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager();
  public void setGridViewDatabodyStyleManager(GridViewDatabodyStyleManager manager);

  public ViewFormat getViewFormat();
  public void setViewFormat(ViewFormat vf);

  /**
   * The data column that a column of the table shows.
   */
  public int getDataFromTableCol(int column);

  /**
   * The data row that a row of the table shows.
   */
  public int getDataFromTableRow(int row);

  public void clearMetadataCache();

  /** The gestures of the grid view the model carries out, such as reordering members. */
  public GridViewControllerActions getGridViewControllerActions();

  /**
   * Listeners added here hear of changes to the grid view's data until removed.
   */
  public void addGridViewDataListener(GridViewDataListener listener);
  public void removeGridViewDataListener(GridViewDataListener listener);
}
