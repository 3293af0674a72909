package oracle.dss.gridView;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;

/**
 * The input handler of a grid view's databody cells while they are not edited: a press of the
 * right button on a cell that is not selected moves the focus to it (so that a popup acts on
 * the cell under the mouse); a disabled view takes no input.
 */
public class GridViewDatabodyInputHandler extends NullInputHandler
{
  protected GridView m_gridView;

  public GridViewDatabodyInputHandler(GridView gridView)
  {
    m_gridView = gridView;
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    // A disabled view ignores the press. With a null view the press is still handled.
    if (m_gridView != null && !m_gridView.isEnabled())
      return;
    // A negative column or row means the press was not on a cell. A selected cell keeps the focus
    // where it is, so a popup acts on the whole selection.
    if (SwingUtilities.isRightMouseButton(event) && column >= 0 && row >= 0 &&
        !grid.isCellSelected(column, row))
      grid.setFocusCell(column, row);
  }
}
