package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;

/**
 * A grip of a selected item, in content coordinates.  Its type is
 * column + 4 * row of the grip on a 3 x 3 grid: 0 is the top left corner,
 * 10 the bottom right, and 5 (the centre) moves the item.
 */
public class ControlPoint
{
  public ControlPoint(int type, double x, double y, LayoutItem item)
  {
    _type = type;
    _x = x;
    _y = y;
    _item = item;
  }

  public int getType()
  {
    return _type;
  }

  public double getX()
  {
    return _x;
  }

  public double getY()
  {
    return _y;
  }

  public LayoutItem getItem()
  {
    return _item;
  }

  public boolean isLeft()
  {
    // type % 4 is the column: 0 is left, 1 middle, 2 right. For example, type 6 is row 1, column
    // 2, which is right.
    return (_type % 4) == 0;
  }

  public boolean isRight()
  {
    return (_type % 4) == 2;
  }

  /**
   * type / 4 is the row: 0 is upper, 2 is lower. Type 8 is row 2, column 0, the bottom left
   * corner.
   */
  public boolean isUpper()
  {
    return (_type / 4) == 0;
  }

  public boolean isLower()
  {
    return (_type / 4) == 2;
  }

  public String toString()
  {
    return "ControlPoint[type=" + _type + "," + _x + "," + _y + "]";
  }

  private final int _type;
  private final double _x;
  private final double _y;
  private final LayoutItem _item;
}
