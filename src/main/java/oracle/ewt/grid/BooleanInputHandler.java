package oracle.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.util.InputEventUtils;

/**
 * Toggles a boolean cell of a grid between true and false with a left
 * mouse press or the space bar.  The change is announced as an edit of the
 * cell, which a listener may cancel.
 */
public class BooleanInputHandler extends CellInputHandler
{
  /**
   * Created on first request and shared by every grid, so the handler keeps no state of its own.
   */
  public static CellInputHandler getCellInputHandler()
  {
    if (_sInstance == null)
      _sInstance = new BooleanInputHandler();
    return _sInstance;
  }

  protected BooleanInputHandler()
  {
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    if (InputEventUtils.isLeftMouseButton(event))
      _toggleValue(grid, column, row);
    // The base handling still runs after the toggle.
    super.mousePressed(event, grid, column, row);
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
    if (event.getKeyChar() == ' ')
      _toggleValue(grid, column, row);
    super.keyTyped(event, grid, column, row);
  }

  /**
   * Stores the other boolean value in the cell; anything but TRUE turns
   * into TRUE.
   */
  private void _toggleValue(Grid grid, int column, int row)
  {
    // A true return means a listener canceled the edit, and the value stays as it was.
    if (grid.fireCancelableCellEvent(column, row, 2019))
      return;
    Object value = grid.getDataSource().getData(column, row);
    // null or any non-Boolean value becomes TRUE.
    grid.getDataSource().setData(column, row,
                                 Boolean.valueOf(!Boolean.TRUE.equals(value)));
    // Fired only after the new value is stored.
    grid.fireCellEvent(column, row, 2020);
  }

  private static CellInputHandler _sInstance;
}
