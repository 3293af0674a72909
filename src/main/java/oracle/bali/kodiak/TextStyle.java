/*
 * Holds a text color; new styles come only from derive, which clones an existing style and
 * replaces its color, starting from a shared default whose color stays null.
 */
package oracle.bali.kodiak;

import java.awt.Color;

public final class TextStyle
  implements Cloneable
{
  private TextStyle()
  {
  }

  public TextStyle derive(
    Color color)
  {
    TextStyle newInstance;

    newInstance = _copy();
    newInstance._color = color;

    return newInstance;
  }

  public Color getColor()
  {
    return _color;
  }

  public static TextStyle getDefault()
  {
    return _sDefault;
  }

  private TextStyle _copy()
  {
    try
    {
      // The class implements Cloneable, so clone does not throw here.
      return (TextStyle)clone();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private Color _color;
  private static final TextStyle _sDefault = new TextStyle();
}
