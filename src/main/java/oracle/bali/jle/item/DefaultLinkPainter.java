package oracle.bali.jle.item;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.UIManager;

/**
 * The plain LinkPainter: a line that leaves each port straight out of its
 * side, joins the two stubs, and ends in an arrow head at the end port.  A
 * selected link is drawn twice as thick in the selection colour.
 */
public class DefaultLinkPainter implements LinkPainter
{
  public static LinkPainter getLinkPainter()
  {
    return _sInstance;
  }

  public void paintLink(Graphics g, LinkItem link, Point start, LinkPort startPort,
                        Point end, LinkPort endPort, boolean selected)
  {
    Point[] points = getPoints(start, startPort, end, endPort, getStubLength());
    Color old = g.getColor();
    // A selected link uses the look and feel's text highlight colour; black is used when there is
    // none, or when the link is not selected.
    Color color = selected ? UIManager.getColor("textHighlight") : null;
    g.setColor(color != null ? color : Color.black);
    for (int i = 1; i < points.length; i++)
    {
      Point a = points[i - 1];
      Point b = points[i];
      g.drawLine(a.x, a.y, b.x, b.y);
      if (selected)
      {
        // The second line is one pixel lower for a horizontal segment and one pixel to the right
        // otherwise.
        if (a.y == b.y)
          g.drawLine(a.x, a.y + 1, b.x, b.y + 1);
        else
          g.drawLine(a.x + 1, a.y, b.x + 1, b.y);
      }
    }
    // The head follows the end's stub. A port with no side makes that stub a single point, and
    // then no head is drawn.
    _paintArrow(g, points[points.length - 2], end);
    g.setColor(old);
  }

  public int getStubLength()
  {
    return 10;
  }

  /**
   * The corners of the line from the start to the end: the start, the end
   * of its stub, the start of the end's stub, and the end.  A port on no
   * side has no stub.
   */
  public static Point[] getPoints(Point start, LinkPort startPort,
                                  Point end, LinkPort endPort, int stub)
  {
    return new Point[] { start, _stub(start, startPort, stub),
                         _stub(end, endPort, stub), end };
  }

  private static Point _stub(Point p, LinkPort port, int stub)
  {
    // Without a port, the stub is the point itself, a zero-length segment.
    if (port == null)
      return new Point(p);
    int dx = port.isLeft() ? -stub : port.isRight() ? stub : 0;
    // Device y grows downward, so an upper port's stub has a negative offset.
    int dy = port.isUpper() ? -stub : port.isLower() ? stub : 0;
    return new Point(p.x + dx, p.y + dy);
  }

  private static void _paintArrow(Graphics g, Point from, Point to)
  {
    double dx = to.x - from.x;
    double dy = to.y - from.y;
    double length = Math.sqrt(dx * dx + dy * dy);
    if (length == 0)
      return;
    dx /= length;
    dy /= length;
    int size = 6;
    // From (0,0) to (10,0) the head is (10,0), (4,-3), (4,3): length 6, half-width 3.
    int[] xs = { to.x,
                 (int) Math.round(to.x - size * dx + size / 2.0 * dy),
                 (int) Math.round(to.x - size * dx - size / 2.0 * dy) };
    int[] ys = { to.y,
                 (int) Math.round(to.y - size * dy - size / 2.0 * dx),
                 (int) Math.round(to.y - size * dy + size / 2.0 * dx) };
    g.fillPolygon(xs, ys, 3);
  }

  private static final LinkPainter _sInstance = new DefaultLinkPainter();
}
