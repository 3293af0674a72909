package oracle.dss.gridView;

import oracle.dss.dataView.ControllerActions;
import oracle.dss.util.DataException;

/**
 * The gestures a grid view's model carries out on the view's data: those of every view, and the
 * reordering of the layers of an edge or of the members of a layer.
 */
public interface GridViewControllerActions extends ControllerActions
{
  /**
   * Carries out a reorder on the edge: the layer fromLayer moves to toLayer, or, when the slices
   * are given (not -1), the member fromSlice of the layer moves to toSlice. The type is the
   * reorder type that the view's gesture gives (1 a swap, 2 before the target, 3 after it).
   */
  public void reorderGestureHappened(GridView view, int edge, int fromLayer, int toLayer,
                                     int fromSlice, int toSlice, int type)
    throws DataException;
}
