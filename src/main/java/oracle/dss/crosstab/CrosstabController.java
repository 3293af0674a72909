package oracle.dss.crosstab;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.gridView.GridViewController;
import oracle.dss.gridView.GridViewSelectionManager;

/**
 * The controller of a crosstab: it turns the gestures on the crosstab into selections,
 * drills, pivots and sizings.
 *
 * @see CrosstabControllerAdapter
 */
public interface CrosstabController extends GridViewController
{
  public boolean setSelectedObject(ComponentHandle handle, boolean gridSelection);
  public void setSelectingCells(boolean selectingCells);
  public void setGridViewSelectionManager(GridViewSelectionManager manager);
  public CrosstabSizingManager getCrosstabSizingManager();
  public void setCrosstabSizingManager(CrosstabSizingManager manager);
  /**
   * source is what did the sizing, and handle names the component that was sized.
   */
  public void fireComponentSized(Object source, ComponentHandle handle);
  public void setDrilling(boolean state);
  public Object cloneForNewView(Crosstab newView);
  public void cleanUp();
}
