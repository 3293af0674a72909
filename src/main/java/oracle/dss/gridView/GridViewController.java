package oracle.dss.gridView;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Controller;

/**
 * Handles the user's gestures on a grid view: the dataview controller's, and
 * what is selected and how rows and columns are sized.
 */
public interface GridViewController extends Controller
{
  /**
   * The component last selected, or null when nothing is.
   */
  public ComponentHandle getSelectedObject();
  public GridViewSelectionManager getGridViewSelectionManager();
  public GridViewSizingManager getGridViewSizingManager();
}
