package oracle.dss.table;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.gridView.GridViewController;
import oracle.dss.gridView.GridViewSelectionManager;

/**
 * The controller of a table: it turns the gestures on the table into selections, drills,
 * reorders and sizings.
 *
 * @see TableControllerAdapter
 */
public interface TableController extends GridViewController
{
  public boolean setSelectedObject(ComponentHandle handle, boolean gridSelection);
  public void setSelectingCells(boolean selectingCells);
  public void setGridViewSelectionManager(GridViewSelectionManager manager);
  public TableSizingManager getTableSizingManager();
  public void setTableSizingManager(TableSizingManager manager);
  public void fireComponentSized(Object source, ComponentHandle handle);
  public Object cloneForNewView(Table newView);
  public void cleanUp();
}
