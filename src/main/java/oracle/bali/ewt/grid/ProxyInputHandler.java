/*
 * Every mouse, key, focus and edit call goes through _get, which picks the handler for the cell.
 * Between startEdit and commitEdit or cancelEdit, the fields _edit, _editGrid, _editColumn and
 * _editRow pin the handler that began the edit. So while that edit is open, calls for that one
 * cell reach that handler, even if getCellInputHandler would now choose another. commitEdit and
 * cancelEdit clear _edit, so later calls go back to choosing a handler cell by cell.
 */
package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Hands every call on to the handler getCellInputHandler returns for the
 * cell; subclasses choose the handler cell by cell.  The handler startEdit
 * got takes the calls for its cell until the edit is committed or cancelled.
 */
public class ProxyInputHandler extends CellInputHandler
{
  /** A proxy handing on to a NullInputHandler unless a subclass chooses. */
  public ProxyInputHandler()
  {
    // The no-argument proxy hands every cell to the shared NullInputHandler instance, so nothing
    // is editable until a subclass overrides getCellInputHandler.
    this(NullInputHandler.getCellInputHandler());
  }

  public ProxyInputHandler(CellInputHandler handler)
  {
    _handler = handler;
  }

  /**
   * This is the hook for subclasses. A null result, or this proxy itself, is replaced by the
   * NullInputHandler in _get, which keeps a proxy from calling itself without end.
   */
  protected CellInputHandler getCellInputHandler(Grid grid, int column,
                                                int row)
  {
    return _handler;
  }

  public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).mouseClicked(event, grid, column, row);
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).mousePressed(event, grid, column, row);
  }

  public void mouseReleased(MouseEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).mouseReleased(event, grid, column, row);
  }

  public void mouseEntered(MouseEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).mouseEntered(event, grid, column, row);
  }

  public void mouseExited(MouseEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).mouseExited(event, grid, column, row);
  }

  public void mouseMoved(MouseEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).mouseMoved(event, grid, column, row);
  }

  public void mouseDragged(MouseEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).mouseDragged(event, grid, column, row);
  }

  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).keyPressed(event, grid, column, row);
  }

  public void keyReleased(KeyEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).keyReleased(event, grid, column, row);
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).keyTyped(event, grid, column, row);
  }

  public void focusGained(AWTEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).focusGained(event, grid, column, row);
  }

  public void focusLost(AWTEvent event, Grid grid, int column, int row)
  {
    _get(grid, column, row).focusLost(event, grid, column, row);
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    // _edit is cleared first so that _get asks getCellInputHandler afresh. Otherwise a second
    // startEdit on the same cell would reuse the handler of the earlier edit.
    _edit = null;
    _edit = _get(grid, column, row);
    _editGrid = grid;
    _editColumn = column;
    _editRow = row;
    _edit.startEdit(grid, column, row, data);
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    // The handler is looked up while _edit still holds the editing handler, so the commit reaches
    // the handler that started the edit.
    CellInputHandler handler = _get(grid, column, row);
    _edit = null;
    return handler.commitEdit(grid, column, row);
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
    // As in commitEdit, the handler is found before _edit is cleared, so the cancel goes to the
    // handler that started the edit.
    CellInputHandler handler = _get(grid, column, row);
    _edit = null;
    handler.cancelEdit(grid, column, row);
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return _get(grid, column, row).getEditControl(grid, column, row);
  }

  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    return _get(grid, column, row).getEditControlBounds(grid, column, row);
  }

  private CellInputHandler _get(Grid grid, int column, int row)
  {
    // The pinned handler wins only when grid, column and row all match. During an edit, any other
    // cell is routed by getCellInputHandler as usual.
    if (_edit != null && grid == _editGrid && column == _editColumn &&
        row == _editRow)
      return _edit;
    CellInputHandler handler = getCellInputHandler(grid, column, row);
    return (handler == null || handler == this)
             ? NullInputHandler.getCellInputHandler() : handler;
  }

  private final CellInputHandler _handler;
  /**
   * _edit is non-null only while an edit is open; the three fields after it keep stale values once
   * it is cleared.
   */
  private CellInputHandler _edit;
  private Grid _editGrid;
  private int _editColumn;
  private int _editRow;
}
