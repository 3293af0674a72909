/*
 * Records a layout item being moved by a fixed offset. Redo applies (dx, dy) through
 * BoundsTool.processMove and undo applies (-dx, -dy). Before each move, the item's bounds are
 * converted from parent to device coordinates so that the area it leaves can be repainted. With a
 * tool, only that area is repainted, padded by half a control point. Without a tool, the whole
 * canvas interior is repainted.
 */
package oracle.bali.jle.tool.undo;

import java.awt.Rectangle;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.tool.BoundsPainter;
import oracle.bali.jle.tool.BoundsTool;
import oracle.bali.jle.util.ItemUtils;

public class MoveUndo extends LocalizedEdit
{
  public MoveUndo(LayoutItem moved, double dx, double dy, BoundsTool tool)
  {
    // Only the moved item is checked here; the tool may be null, which selects the full-interior
    // repaint in undo and redo.
    if (moved == null)
      throw new IllegalArgumentException();

    _moved = moved;
    _dx = dx;
    _dy = dy;
    _tool = tool;
  }

  private void _repaintOldLocation(Rectangle oldBounds)
  {
        BoundsPainter painter = _tool.getBoundsPainter();

        // Integer division is used, so a 7-pixel control point gives 1 + 3 = 4. The rectangle then
        // grows by 4 on each side, making it 8 wider and 8 taller.
        int adx = 1 + painter.getControlPointWidth() / 2;
        int ady = 1 + painter.getControlPointHeight() / 2;

        //
        // use the tool's canvas directly to repaint the old bounds,
        // enlarged by half a control point on each side
        //
        _tool.getCanvas().repaintCanvas(oldBounds.x - adx,
                                      oldBounds.y - ady,
                                      oldBounds.width + adx*2,
                                      oldBounds.height + ady*2);
    }

  public void die()
  {
    super.die();
    _moved = null;
    _tool = null;
  }

  public String getBaseKey()
  {
    return "MOVE";
  }

  public LayoutItem getMovedItem()
  {
    return _moved;
  }

  public void redo()
  {
    super.redo();

    //
    // the bounds we pass to our helper method is the previous bounds
    // from which we were moved
    //
    Rectangle r = ItemUtils.parentToDevice(_moved, _moved.getItemBounds());

    BoundsTool.processMove(_moved, _dx, _dy, _tool);

    if (_tool != null)
    {
      _repaintOldLocation(r);
    }
    else
    {
      _moved.getCanvas().repaintInterior();
    }
  }

  public void undo()
  {
    super.undo();

    Rectangle r = ItemUtils.parentToDevice(_moved, _moved.getItemBounds());

    // Undo passes the same tool and the negated offset, so the device area to clear is again the
    // position the item held before this call.
    BoundsTool.processMove(_moved, -_dx, -_dy, _tool);

    if (_tool != null)
    {
      _repaintOldLocation(r);
    }
    else
    {
      _moved.getCanvas().repaintInterior();
    }
  }

  private double    _dx;
  private double    _dy;

  private LayoutItem _moved;
  private BoundsTool _tool;
  private String     _name;
}
