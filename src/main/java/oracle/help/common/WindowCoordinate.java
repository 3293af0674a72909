package oracle.help.common;

import java.awt.Dimension;
import java.awt.Window;

/**
 * One size or position value of a window type, as written in the helpset: a number of pixels, a
 * percentage of the screen ("50%"), or for a position a negative number of pixels counted back
 * from the screen's right or bottom edge.
 */
public class WindowCoordinate
{
  /**
   * A null value is kept as "0", so getValue gives 0 pixels; trimming lets values like " 50% "
   * parse.
   */
  public WindowCoordinate(String value, boolean horizontal)
  {
    _value = (value == null) ? "0" : value.trim();
    _horizontal = horizontal;
  }

  /**
   * @param size   the window's size along this axis, used for values counted from the far edge
   * @param window the window, whose screen the values refer to
   */
  public int getValue(int size, Window window)
  {
    Dimension screen = window.getToolkit().getScreenSize();
    int screenSize = _horizontal ? screen.width : screen.height;
    try
    {
      if (_value.endsWith("%"))
      {
        double percent = Double.parseDouble(_value.substring(0, _value.length() - 1).trim());
        // The fraction is cut toward zero: "50%" on a 1280-pixel-wide screen gives 640.
        return (int)(screenSize * percent / 100);
      }
      int pixels = Integer.parseInt(_value);
      if (pixels < 0)
        return screenSize - size + pixels;
      return pixels;
    }
    catch (NumberFormatException e)
    {
      // A value that is neither a number nor a percentage places at 0 rather than failing.
      return 0;
    }
  }

  public String toString()
  {
    return _value;
  }

  private String  _value;
  private boolean _horizontal;
}
