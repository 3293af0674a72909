/*
 * Flips a Boolean cell: startEdit stores the negation of the cell's value and commitEdit returns
 * it, so an edit opened and committed at once toggles the cell.
 */
package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Edits a cell holding a Boolean: a click or the space bar turns it over.
 * Paint such cells with CheckPainter.
 */
public class BooleanInputHandler extends CellInputHandler
{
  public BooleanInputHandler()
  {
  }

  public static CellInputHandler getCellInputHandler()
  {
    // Made on first call and reused; its one _value serves whichever cell is being edited.
    if (_sHandler == null)
      _sHandler = new BooleanInputHandler();
    return _sHandler;
  }

  public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
  {
    // The second click of a double click has a count of 2 and is ignored, so it does not flip the
    // value back.
    if (grid.isEnabled() && event.getClickCount() == 1)
      _toggle(grid, column, row);
  }

  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
    if (grid.isEnabled() && event.getKeyCode() == KeyEvent.VK_SPACE)
    {
      _toggle(grid, column, row);
      event.consume();
    }
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    // Null counts as false, so a cell with no value becomes TRUE.
    _value = !Boolean.TRUE.equals(data);
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    return Boolean.valueOf(_value);
  }

  private void _toggle(Grid grid, int column, int row)
  {
    if (grid.editCell(column, row))
      grid.commitCellEdit();
  }

  private boolean _value;

  private static CellInputHandler _sHandler;
}
