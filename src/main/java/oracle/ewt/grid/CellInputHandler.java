package oracle.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Handles the input of the cells of a grid: mouse and key events, focus,
 * and the editing of a cell with an edit control.  Mouse events come in the
 * coordinates of the cell.  This base handler ignores input and edits
 * nothing; subclasses handle the events they need.
 */
public class CellInputHandler
{
  /**
   * This base handler ignores all input, so it can serve a read-only cell as it is.
   */
  public CellInputHandler()
  {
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

  public void validateFocus(Grid grid, int column, int row)
  {
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
  }

  /**
   * Edits nothing, so there is no value to commit.
   */
  public Object commitEdit(Grid grid, int column, int row)
  {
    return null;
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
  }

  /**
   * Never dirty, since nothing is edited.
   */
  public boolean isDirty(Grid grid, int column, int row)
  {
    return false;
  }

  /**
   * null means the cell has no edit control.
   */
  public Component getEditControl(Grid grid, int column, int row)
  {
    return null;
  }

  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    return null;
  }
}
