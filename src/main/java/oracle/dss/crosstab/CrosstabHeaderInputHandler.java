package oracle.dss.crosstab;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.pivot.PivotHeaderInputHandler;

/**
 * The input handler of the cells of a crosstab's pivot headers: the pivot header's drilling and
 * dragging of layers, which a disabled crosstab does not take; a press of the right button
 * moves the focus to the cell first, so that a popup acts on it.
 */
public class CrosstabHeaderInputHandler extends PivotHeaderInputHandler
{
  private Crosstab m_crosstab;

  public CrosstabHeaderInputHandler(Crosstab crosstab)
  {
    m_crosstab = crosstab;
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    // A null crosstab leaves the handler working. A disabled crosstab ignores presses and releases
    // alike, so no drill or drag starts or ends.
    if (m_crosstab != null && !m_crosstab.isEnabled())
      return;
    if (SwingUtilities.isRightMouseButton(event))
    {
      // A press outside the cells, with a negative column or row, moves no focus. The right button
      // never reaches the pivot header's own handling.
      if (column >= 0 && row >= 0)
        grid.setFocusCell(column, row);
      return;
    }
    super.mousePressed(event, grid, column, row);
  }

  public void mouseReleased(MouseEvent event, Grid grid, int column, int row)
  {
    if (m_crosstab != null && !m_crosstab.isEnabled())
      return;
    super.mouseReleased(event, grid, column, row);
  }
}
