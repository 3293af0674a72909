package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * Tells of an item moved or resized by a BoundsTool.  Ids: 1 moving,
 * 2 moved, 3 resizing, 4 resized, 5 move positioning, 6 resize positioning;
 * the offsets are in content units.
 */
public class BoundsToolEvent extends EventObject
{
  /**
   * Each ...ING id pairs with the ...ED id after it. BoundsToolValidateEvent reuses these ids with
   * zero offsets.
   */
  public static final int ITEM_MOVING = 1;
  public static final int ITEM_MOVED = 2;
  public static final int ITEM_RESIZING = 3;
  public static final int ITEM_RESIZED = 4;
  public static final int ITEM_MOVE_POSITIONING = 5;
  public static final int ITEM_RESIZE_POSITIONING = 6;

  /**
   * Offsets are in content units and are zero when built by BoundsToolValidateEvent.
   */
  public BoundsToolEvent(Object source, int id, LayoutItem item,
                         double offsetX, double offsetY)
  {
    super(source);
    _id = id;
    _item = item;
    _offsetX = offsetX;
    _offsetY = offsetY;
  }

  public int getID()
  {
    return _id;
  }

  public LayoutItem getItem()
  {
    return _item;
  }

  public double getOffsetX()
  {
    return _offsetX;
  }

  public double getOffsetY()
  {
    return _offsetY;
  }

  private final int _id;
  private final LayoutItem _item;
  private final double _offsetX;
  private final double _offsetY;
}
