/*
 * Records a layout item being resized, in one of two modes chosen by whether _tool is null. The
 * tool constructors store a delta and control points: redo replays processResize with (dx, dy) at
 * the redo point, undo with (-dx, -dy) at the undo point, and each then repaints the old device
 * bounds padded by half a control point. The size constructor stores a size instead, and every
 * undo or redo swaps it with the item's current size.
 */
package oracle.bali.jle.tool.undo;

import java.awt.Rectangle;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.tool.BoundsPainter;
import oracle.bali.jle.tool.BoundsTool;
import oracle.bali.jle.tool.ControlPoint;
import oracle.bali.jle.util.ItemUtils;

public class ResizeUndo extends LocalizedEdit
{
  public ResizeUndo(LayoutItem  resized,
                    double      dx,
                    double      dy,
                    ControlPoint  cp,
                    BoundsTool  tool)
  {
    // The same control point is used in both directions.
    this(resized, dx, dy, cp, cp, tool);
  }

  /**
   * Nothing is checked here and _tool stays null, which selects size-swap mode. oldSize is the
   * size the first undo applies.
   */
  public ResizeUndo(LayoutItem resized, Dimension2D oldSize)
  {
    _resized = resized;
    _size = oldSize;
  }

  public ResizeUndo(LayoutItem  resized,
                    double      dx,
                    double      dy,
                    ControlPoint  undoCp,
                    ControlPoint  redoCp,
                    BoundsTool  tool)
  {
    // A null tool is rejected because it would silently switch undo and redo into size-swap mode
    // with a null _size.
    if (resized == null || tool == null)
      throw new IllegalArgumentException();

    _resized = resized;
    _dx = dx;
    _dy = dy;
    _undoPoint = undoCp;
    _redoPoint = redoCp;
    _tool = tool;
  }

  private void _repaintOldLocation(Rectangle oldBounds)
  {
    BoundsPainter painter = _tool.getBoundsPainter();

    // For example, a 7-pixel control point gives a margin of 1 + 7/2 = 4 pixels on each side.
    int adx = 1 + painter.getControlPointWidth() / 2;
    int ady = 1 + painter.getControlPointHeight() / 2;

    //
    // use the tool's canvas directly to repaint the old bounds,
    // enlarged by half a control point on each side
    //
    _tool.getCanvas().repaintInterior(oldBounds.x - adx,
                                      oldBounds.y - ady,
                                      oldBounds.width + adx * 2,
                                      oldBounds.height + ady * 2);
  }

  public void die()
  {
    super.die();

    _resized = null;
    _undoPoint = null;
    _redoPoint = null;
    _tool = null;
    _size = null;
  }

  public String getBaseKey()
  {
    return "RESIZE";
  }

  public LayoutItem getResizedItem()
  {
    return _resized;
  }

  public void redo()
  {
    super.redo();

    if (_tool != null)
    {
      //
      // bounds passed to our helper method are previous bounds from
      // where we were resized
      //
      Rectangle r = ItemUtils.parentToDevice(_resized, _resized.getItemBounds());

      _tool.processResize(_resized, _dx, _dy, _redoPoint);

      _repaintOldLocation(r);
    }
    else
    {
      Dimension2D curSize = _resized.getItemSize();

      // This is a swap. With the item at 100x50 and 80x40 stored, undo sets 80x40 and stores
      // 100x50, so the next redo restores 100x50.
      _resized.setItemSize(_size.getWidth(), _size.getHeight());
      _size = curSize;

      _resized.getCanvas().repaintInterior();
    }
  }

  public void undo()
  {
    super.undo();

    if (_tool != null)
    {
      //
      // bounds passed to our helper method are previous bounds from
      // where we were resized
      //
      Rectangle r = ItemUtils.parentToDevice(_resized, _resized.getItemBounds());

      // The undo point may differ from the redo point when the six-argument constructor was used.
      _tool.processResize(_resized, -_dx, -_dy, _undoPoint);

      _repaintOldLocation(r);
    }
    else
    {
      Dimension2D curSize = _resized.getItemSize();

      _resized.setItemSize(_size.getWidth(), _size.getHeight());
      _size = curSize;

      _resized.getCanvas().repaintInterior();
    }
  }

  private LayoutItem _resized;
  private BoundsTool _tool;
  private ControlPoint _undoPoint;
  private ControlPoint _redoPoint;

  private double _dx;
  private double _dy;
  /**
   * Used only in size-swap mode, where it holds whichever size is not currently applied.
   */
  private Dimension2D _size;
}
