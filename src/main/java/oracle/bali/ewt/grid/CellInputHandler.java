package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Handles the input of the cells of a Grid: the grid hands each mouse, key
 * and focus event of a cell to the handler of the cell, which may edit it.
 * An edit that needs a control shows the control returned by
 * getEditControl over the cell.  Does nothing by default.
 */
public class CellInputHandler
{
  public CellInputHandler()
  {
  }

  /**
   * The handler that handles the cell; this one by default.
   */
  protected CellInputHandler getCellInputHandler(Grid grid, int column,
                                                int row)
  {
    // Subclasses may return another handler for some cells.
    return this;
  }

  public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
  {
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
  }

  public void mouseReleased(MouseEvent event, Grid grid, int column, int row)
  {
  }

  public void mouseEntered(MouseEvent event, Grid grid, int column, int row)
  {
  }

  public void mouseExited(MouseEvent event, Grid grid, int column, int row)
  {
  }

  public void mouseMoved(MouseEvent event, Grid grid, int column, int row)
  {
  }

  public void mouseDragged(MouseEvent event, Grid grid, int column, int row)
  {
  }

  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
  }

  public void keyReleased(KeyEvent event, Grid grid, int column, int row)
  {
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
  }

  public void focusGained(AWTEvent event, Grid grid, int column, int row)
  {
  }

  public void focusLost(AWTEvent event, Grid grid, int column, int row)
  {
  }

  /** Starts an edit of the cell, whose value is data. */
  public void startEdit(Grid grid, int column, int row, Object data)
  {
  }

  /** Ends the edit and returns the new value of the cell. */
  public Object commitEdit(Grid grid, int column, int row)
  {
    // With this default, a committed edit yields null as the cell's new value.
    return null;
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
  }

  /** The control the edit shows over the cell, or null for none. */
  public Component getEditControl(Grid grid, int column, int row)
  {
    return null;
  }

  /** Where the edit control lies: the bounds of the cell by default. */
  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    // The bounds of the cell, taken from the grid.
    return grid.getCellBounds(column, row);
  }
}
