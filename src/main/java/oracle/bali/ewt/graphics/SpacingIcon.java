package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon that takes the room of another icon, and paints it only when it
 * is set visible; or an empty icon of a given size.
 */
public class SpacingIcon implements Icon
{
  public SpacingIcon(Icon icon)
  {
    _icon = icon;
    // The size is read once; later changes to the icon's size are not followed.
    _width = icon.getIconWidth();
    _height = icon.getIconHeight();
  }

  public SpacingIcon(int width, int height)
  {
    _width = width;
    _height = height;
  }

  public void setIconVisible(boolean visible)
  {
    _visible = visible;
  }

  public boolean isIconVisible()
  {
    return _visible;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    // The icon starts hidden, and one made from a size alone has nothing to paint.
    if (_visible && _icon != null)
      _icon.paintIcon(c, g, x, y);
  }

  public int getIconWidth()
  {
    return _width;
  }

  public int getIconHeight()
  {
    return _height;
  }

  private Icon _icon;
  private final int _width;
  private final int _height;
  private boolean _visible;
}
