/*
 * Forwards every input, focus and edit call to whatever CellInputHandler getCellInputHandler
 * returns for the grid, column and row of that call, and returns its result unchanged. The lookup
 * happens anew on each call, so a subclass can route different cells to different handlers, or
 * override single calls and leave the rest forwarded. Without overrides every call reaches the
 * handler given at construction, or the shared NullInputHandler when that was null.
 */
package oracle.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * A cell input handler that hands every call on to the handler that
 * getCellInputHandler returns for the cell; subclasses override it, or the
 * calls they change.
 */
public class ProxyInputHandler extends CellInputHandler
{
  public ProxyInputHandler(CellInputHandler proxy)
  {
    // Replacing null with the shared null handler means the forwarding methods never call through
    // a null reference from this field.
    _proxy = (proxy == null) ? NullInputHandler.getCellInputHandler() : proxy;
  }

  /**
   * The handler the calls for the cell go to; by default the one given at
   * construction.
   */
  public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
  {
    // Subclasses override this to choose a handler per cell; it should not return null, since each
    // forwarder calls straight through the result.
    return _proxy;
  }

  public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
  {
    // Each forwarder passes the same event, grid, column and row it received, so the chosen
    // handler sees the call exactly as this handler did.
    getCellInputHandler(grid, column, row).mouseClicked(event, grid, column, row);
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).mousePressed(event, grid, column, row);
  }

  public void mouseReleased(MouseEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).mouseReleased(event, grid, column, row);
  }

  public void mouseEntered(MouseEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).mouseEntered(event, grid, column, row);
  }

  public void mouseExited(MouseEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).mouseExited(event, grid, column, row);
  }

  public void mouseMoved(MouseEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).mouseMoved(event, grid, column, row);
  }

  public void mouseDragged(MouseEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).mouseDragged(event, grid, column, row);
  }

  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).keyPressed(event, grid, column, row);
  }

  public void keyReleased(KeyEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).keyReleased(event, grid, column, row);
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).keyTyped(event, grid, column, row);
  }

  public void focusGained(AWTEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).focusGained(event, grid, column, row);
  }

  public void focusLost(AWTEvent event, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).focusLost(event, grid, column, row);
  }

  public void validateFocus(Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).validateFocus(grid, column, row);
  }

  /**
   * startEdit, commitEdit, cancelEdit and isDirty each resolve the handler separately; they reach
   * the handler holding the edit only if getCellInputHandler gives the same handler for that cell
   * every time.
   */
  public void startEdit(Grid grid, int column, int row, Object data)
  {
    getCellInputHandler(grid, column, row).startEdit(grid, column, row, data);
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    // The committed value is whatever the delegate returns, passed back without change.
    return getCellInputHandler(grid, column, row).commitEdit(grid, column, row);
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).cancelEdit(grid, column, row);
  }

  public boolean isDirty(Grid grid, int column, int row)
  {
    return getCellInputHandler(grid, column, row).isDirty(grid, column, row);
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return getCellInputHandler(grid, column, row).getEditControl(grid, column, row);
  }

  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    // The bounds come from the delegate as they are; this class neither copies nor adjusts the
    // rectangle.
    return getCellInputHandler(grid, column, row).getEditControlBounds(grid, column, row);
  }

  private CellInputHandler _proxy;
}
