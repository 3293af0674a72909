package oracle.ewt.pivot;

import java.awt.Cursor;
import java.awt.dnd.DragSource;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows, while a level of a pivot header is dragged, that the data cells
 * of the table are no place to drop it.
 */
class PivotGridDropAdapter extends MouseAdapter
{
  public PivotGridDropAdapter(PivotGrid grid)
  {
    _grid = grid;
    // Registers itself on the cells at construction; nothing here removes it.
    grid.getGrid().addMouseListener(this);
  }

  public void mouseEntered(MouseEvent e)
  {
    if (PivotHeader.__isLevelDragging())
    {
      // Keeps the cursor in use so that it can be put back after the drag.
      _cursor = _grid.getGrid().getCursor();
      _grid.getGrid().setCursor(DragSource.DefaultMoveNoDrop);
    }
  }

  public void mouseExited(MouseEvent e)
  {
    _restore();
  }

  public void mouseReleased(MouseEvent e)
  {
    _restore();
  }

  private void _restore()
  {
    // _cursor is set only while the no-drop cursor shows, so exit and release restore it once and
    // leave other cursors alone.
    if (_cursor != null)
    {
      _grid.getGrid().setCursor(_cursor);
      _cursor = null;
    }
  }

  private final PivotGrid _grid;
  private Cursor _cursor;
}
