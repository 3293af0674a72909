package oracle.dss.gridView;

import java.awt.Cursor;

import oracle.dss.dataView.ComponentHandle;

/**
 * Handles the user's gestures on a grid view: what is selected, how rows and
 * columns are sized, and the cursor shown.
 */
public interface GridViewController
{
  public ComponentHandle getSelectedObject();
  public GridViewSelectionManager getGridViewSelectionManager();
  public GridViewSizingManager getGridViewSizingManager();

  /**
   * The cursor of the given type: 0 the normal cursor, 2 the wait cursor.
   */
  public Cursor getCursorType(int type);
}
