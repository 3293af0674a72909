package oracle.ewt.grid;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listens to the keys of a grid's edit control: Escape cancels the edit,
 * Tab and Enter commit it and are handed to the grid, which moves the focus
 * cell.
 */
class GridKeyAdapter extends KeyAdapter
{
  public GridKeyAdapter(Grid grid)
  {
    _grid = grid;
  }

  public void keyPressed(KeyEvent e)
  {
    // Keys that another listener has already consumed are left alone.
    if (e.isConsumed())
      return;
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_ESCAPE:
        // Consuming the key stops the edit control from acting on it as well.
        e.consume();
        _grid.cancelCellEdit();
        _grid.requestFocus();
        break;
      case KeyEvent.VK_TAB:
      case KeyEvent.VK_ENTER:
        e.consume();
        // The commit happens before the grid sees the key, so the value is saved before the focus
        // cell moves.
        _grid.commitCellEdit();
        _grid.requestFocus();
        // This copy has the grid as its source, so the grid treats it as its own key.
        _grid.processKeyEvent(new KeyEvent(_grid, e.getID(), e.getWhen(),
                                           e.getModifiers(), e.getKeyCode(),
                                           e.getKeyChar()));
        break;
      default:
        break;
    }
  }

  private final Grid _grid;
}
