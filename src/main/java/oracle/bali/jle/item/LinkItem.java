package oracle.bali.jle.item;

import java.awt.Graphics;
import java.awt.Point;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.SelectionTool;
import oracle.bali.jle.util.ItemUtils;

/**
 * An item that joins LinkPorts: a line from its first port to its last,
 * drawn by its LinkPainter.  Its bounds hold the line; they follow the ports
 * as they move (portMoved calls updatePorts), and the link leaves its parent
 * when a port dies.  A point is on the link when it is within a few units of
 * the line.
 */
public class LinkItem extends BaseItem implements LinkPortListener
{
  public LinkItem()
  {
  }

  public LinkItem(LinkPort[] ports)
  {
    // There is no parent yet, so the bounds stay as they are until one is set.
    setPorts(ports);
  }

  /**
   * Sets the ends of the link, and listens to them.
   */
  public void setPorts(LinkPort[] ports)
  {
    LinkPort[] old = getPorts();
    // The old ports are dropped before the new ones are added, so a port kept in both arrays is
    // removed and added again, not added twice.
    for (int i = 0; i < old.length; i++)
      old[i].removeLinkPortListener(this);
    // A copy, so later changes to the caller's array do not move the link; null means no ports.
    _ports = (ports == null) ? new LinkPort[0] : ports.clone();
    for (int i = 0; i < _ports.length; i++)
      _ports[i].addLinkPortListener(this);
    updateBounds();
  }

  public LinkPort[] getPorts()
  {
    // A copy on every call, so callers cannot change the ends.
    return _ports.clone();
  }

  public int getPortCount()
  {
    return _ports.length;
  }

  public LinkPainter getLinkPainter()
  {
    return (_painter == null) ? DefaultLinkPainter.getLinkPainter() : _painter;
  }

  public void setLinkPainter(LinkPainter painter)
  {
    _painter = painter;
    repaintItem();
  }

  public void setItemParent(LayoutItem parent)
  {
    super.setItemParent(parent);
    // The bounds need a parent, since the line points are in its coordinates.
    if (parent != null)
      updateBounds();
  }

  public void portMoved(LinkPortEvent e)
  {
    updatePorts(e.getLinkPort());
  }

  /** A link without one of its ends goes. */
  public void portDead(LinkPortEvent e)
  {
    LayoutItem parent = getItemParent();
    if (parent != null)
    {
      // Repainted while it still has a parent, so the area it covered is redrawn.
      repaintItem();
      parent.removeItem(this);
    }
  }

  /**
   * Brings the link up to date after the port moved, and returns the ports
   * whose places changed; here the bounds are recomputed and the moved port
   * returned.
   */
  protected LinkPort[] updatePorts(LinkPort port)
  {
    updateBounds();
    return new LinkPort[] { port };
  }

  /**
   * Recomputes the bounds from the places of the ends, repainting the old
   * and the new area.
   */
  protected void updateBounds()
  {
    Point2D[] points = getLinePoints();
    // Without points, the bounds stay as they were.
    if (points == null)
      return;
    double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
    double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (int i = 0; i < points.length; i++)
    {
      minX = Math.min(minX, points[i].getX());
      minY = Math.min(minY, points[i].getY());
      maxX = Math.max(maxX, points[i].getX());
      maxY = Math.max(maxY, points[i].getY());
    }
    // The margin of 3 and the arrow room of 6 pad each side by 9: corners from (0,0) to (100,0)
    // give bounds (-9,-9,118,18).
    double m = _MARGIN + _ARROW;
    // Repainted before and after the change, so both the old and the new area are redrawn.
    repaintItem();
    setItemBounds(minX - m, minY - m, maxX - minX + 2 * m, maxY - minY + 2 * m);
    repaintItem();
  }

  /**
   * The corners of the line in the coordinates of the link's parent, or
   * null while an end is dead or the link has no parent.
   */
  protected Point2D[] getLinePoints()
  {
    LinkPort[] ports = getPorts();
    // Only the first and last ports are used; ports between them are ignored.
    if (ports.length < 2 || getItemParent() == null)
      return null;
    LinkPort start = ports[0];
    LinkPort end = ports[ports.length - 1];
    if (start.isDead() || end.isDead() || start.getItem() == null ||
        end.getItem() == null)
      return null;
    Point2D s = _toParent(start);
    Point2D e = _toParent(end);
    // Stubs are added in device coordinates, so their length is counted in device units as in the
    // painter, then mapped back to the parent's.
    int stub = getLinkPainter().getStubLength();
    LayoutItem parent = getItemParent();
    Point2D sd = _stub(ItemUtils.itemToDevice(parent, s.getX(), s.getY()), start, stub);
    Point2D ed = _stub(ItemUtils.itemToDevice(parent, e.getX(), e.getY()), end, stub);
    return new Point2D[] { s, ItemUtils.deviceToItem(parent, sd.getX(), sd.getY()),
                           ItemUtils.deviceToItem(parent, ed.getX(), ed.getY()), e };
  }

  /** Whether the point, in the item's coordinates, lies on the line. */
  public boolean hitTest(double x, double y)
  {
    Point2D[] points = getLinePoints();
    if (points == null)
      return false;
    Point2D location = getItemLocation();
    // The line points are in the parent's coordinates, so the item's location is added to x and y.
    double px = x + location.getX();
    double py = y + location.getY();
    // A point within 3 units of any segment counts; points inside the bounds but off the line
    // miss.
    for (int i = 1; i < points.length; i++)
      if (java.awt.geom.Line2D.ptSegDist(points[i - 1].getX(), points[i - 1].getY(),
                                         points[i].getX(), points[i].getY(),
                                         px, py) <= _MARGIN)
        return true;
    return false;
  }

  public boolean contains(double x, double y)
  {
    return hitTest(x, y);
  }

  /** Paints the line; tran maps the item's coordinates to the device. */
  public void paintItemImpl(Graphics g, AffineTransform tran)
  {
    Point2D[] points = getLinePoints();
    if (points == null)
      return;
    LinkPort[] ports = getPorts();
    Point2D location = getItemLocation();
    // Subtracting the location turns parent points into item points for tran.
    Point start = _toDevice(tran, points[0], location);
    Point end = _toDevice(tran, points[points.length - 1], location);
    // Only the ends go to the painter, which works out the stubs again from the ports.
    getLinkPainter().paintLink(g, this, start, ports[0], end,
                               ports[ports.length - 1],
                               SelectionTool.isSelected(this));
  }

  private Point2D _toParent(LinkPort port)
  {
    LayoutItem item = port.getItem();
    LayoutItem parent = getItemParent();
    // A port on a sibling maps in one step; any other goes through device coordinates.
    if (item.getItemParent() == parent)
      return ItemUtils.itemToParent(item, port.getX(), port.getY());
    Point2D device = ItemUtils.itemToDevice(item, port.getX(), port.getY());
    return ItemUtils.deviceToItem(parent, device.getX(), device.getY());
  }

  private static Point2D _stub(Point2D p, LinkPort port, int stub)
  {
    // Same sides and signs as the painter: left and upper stubs go negative.
    double dx = port.isLeft() ? -stub : port.isRight() ? stub : 0;
    double dy = port.isUpper() ? -stub : port.isLower() ? stub : 0;
    return new Point2D.Double(p.getX() + dx, p.getY() + dy);
  }

  // the point of the parent on the device, through the item's own transform
  private static Point _toDevice(AffineTransform tran, Point2D p, Point2D location)
  {
    java.awt.geom.Point2D d = tran.transform(
      new Point2D.Double(p.getX() - location.getX(), p.getY() - location.getY()), null);
    return new Point((int) Math.round(d.getX()), (int) Math.round(d.getY()));
  }

  private static final double _MARGIN = 3;
  private static final double _ARROW = 6;

  private LinkPort[] _ports = new LinkPort[0];
  private LinkPainter _painter;
}
