package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Showing popup menus where they fit on the screen.
 */
public class MenuUtils
{
  /**
   * Shows the menu at x, y of the component, moved so that it stays on the
   * screen.
   */
  public static void showPopupMenu(JPopupMenu menu, Component component,
                                   int x, int y)
  {
    Point p = getSuitableLocation(new Point(x, y), menu.getPreferredSize(),
                                  component);
    menu.show(component, p.x, p.y);
  }

  /**
   * Returns where, in the component's coordinates, a popup of the size
   * should go to show at the point and stay inside the screen.
   */
  public static Point getSuitableLocation(Point point, Dimension size,
                                          Component component)
  {
    // With no showing component there are no screen coordinates, so a copy of the point is
    // returned unchanged.
    if (component == null || !component.isShowing())
      return new Point(point);

    Point screen = new Point(point);
    SwingUtilities.convertPointToScreen(screen, component);
    Rectangle bounds = _getScreenBounds(component);

    // When the menu would run past the right edge, it opens to the left of the point instead, but
    // never past the left edge. With bounds 0 to 1024, x 900 and width 200, x becomes 700.
    if (screen.x + size.width > bounds.x + bounds.width)
      screen.x = Math.max(bounds.x, screen.x - size.width);
    if (screen.y + size.height > bounds.y + bounds.height)
      screen.y = Math.max(bounds.y, screen.y - size.height);

    // Converted back to the component's coordinates, which show expects.
    SwingUtilities.convertPointFromScreen(screen, component);
    return screen;
  }

  /**
   * Whether the menu fits below the component.
   */
  public static boolean willPopupFit(JPopupMenu menu, Component component)
  {
    if (!component.isShowing())
      return true;
    Point p = component.getLocationOnScreen();
    Rectangle bounds = _getScreenBounds(component);
    // Measured from the component's bottom edge down.
    return p.y + component.getHeight() + menu.getPreferredSize().height <=
           bounds.y + bounds.height;
  }

  /** The size of the usable screen the component is on. */
  public static Dimension getBoundingSize(Component component)
  {
    return _getScreenBounds(component).getSize();
  }

  /** The insets of task bars and the like of the screen. */
  public static Insets getScreenInsets(GraphicsConfiguration gc)
  {
    // A null configuration gives zero insets.
    if (gc == null)
      return new Insets(0, 0, 0, 0);
    return Toolkit.getDefaultToolkit().getScreenInsets(gc);
  }

  private static Rectangle _getScreenBounds(Component component)
  {
    GraphicsConfiguration gc = (component == null) ? null
                                 : component.getGraphicsConfiguration();
    // Without a graphics configuration, the whole default screen at the origin is used, with no
    // insets taken off.
    if (gc == null)
      return new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());

    Rectangle bounds = gc.getBounds();
    Insets insets = getScreenInsets(gc);
    // The usable area: a 1920 by 1080 screen with a 40 pixel task bar at the bottom gives a height
    // of 1040.
    return new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
                         bounds.width - insets.left - insets.right,
                         bounds.height - insets.top - insets.bottom);
  }

  private MenuUtils()
  {
  }
}
