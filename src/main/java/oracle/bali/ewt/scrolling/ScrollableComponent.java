package oracle.bali.ewt.scrolling;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JViewport;
import javax.swing.Scrollable;

import oracle.bali.ewt.LWComponent;

/**
 * A component showing a canvas larger than itself.  The canvas origin is
 * where the canvas' top left lies from the top left of the visible interior:
 * 0 or negative.  Inside an EWTScrollPane (or any JViewport) the canvas
 * scrolls by the viewport's view position.
 */
public class ScrollableComponent extends LWComponent implements Scrollable
{
  public ScrollableComponent()
  {
  }

  public Dimension getCanvasSize()
  {
    if (_canvasSize == null)
      _canvasSize = layoutCanvas();
    // The first call works the size out with layoutCanvas; a copy is returned so callers cannot
    // change the stored size.
    return new Dimension(_canvasSize);
  }

  public void setCanvasSize(int width, int height)
  {
    // Negative sizes become 0.
    _canvasSize = new Dimension(Math.max(0, width), Math.max(0, height));
    revalidate();
    repaint();
  }

  public Point getCanvasOrigin()
  {
    JViewport viewport = getViewport();
    // In a viewport the origin is the negated view position: a view at (30, 40) gives (-30, -40),
    // and _origin is ignored.
    if (viewport != null)
    {
      Point p = viewport.getViewPosition();
      return new Point(-p.x, -p.y);
    }
    return new Point(_origin);
  }

  public int getCanvasOriginX()
  {
    return getCanvasOrigin().x;
  }

  public int getCanvasOriginY()
  {
    return getCanvasOrigin().y;
  }

  /**
   * Moves the canvas; the origin is kept within the scrollable range.
   */
  public void setCanvasOrigin(int x, int y)
  {
    Dimension canvas = getCanvasSize();
    Dimension visible = getInnerSize();
    // x is kept between visible minus canvas width and 0: a canvas 500 wide shown 200 wide allows
    // -300 to 0, and a canvas narrower than the view pins x to 0.
    x = Math.max(Math.min(x, 0), Math.min(0, visible.width - canvas.width));
    y = Math.max(Math.min(y, 0), Math.min(0, visible.height - canvas.height));

    JViewport viewport = getViewport();
    if (viewport != null)
    {
      // In a viewport the viewport holds the position; moving it moves and repaints this
      // component.
      viewport.setViewPosition(new Point(-x, -y));
    }
    else if (x != _origin.x || y != _origin.y)
    {
      _origin = new Point(x, y);
      repaint();
    }
  }

  /** The canvas origin and size. */
  public Rectangle getCanvasBounds()
  {
    Point origin = getCanvasOrigin();
    Dimension size = getCanvasSize();
    return new Rectangle(origin.x, origin.y, size.width, size.height);
  }

  /** The size of the visible interior. */
  public Dimension getInnerSize()
  {
    JViewport viewport = getViewport();
    if (viewport == null)
      return super.getInnerSize();

    Insets insets = getInsets();
    Dimension extent = viewport.getExtentSize();
    // The extent less the insets, never below 0.
    return new Dimension(Math.max(0, extent.width - insets.left - insets.right),
                         Math.max(0, extent.height - insets.top - insets.bottom));
  }

  /**
   * Converts a point of this component into canvas coordinates.
   */
  public Point convertOuterToCanvas(int x, int y)
  {
    Insets insets = getInsets();
    // In a viewport the component itself is moved, so its coordinates already include the scroll
    // and only the insets are taken off.
    Point origin = (getViewport() == null) ? _origin : new Point(0, 0);
    return new Point(x - insets.left - origin.x, y - insets.top - origin.y);
  }

  /**
   * Has the canvas size worked out again by layoutCanvas.
   */
  public void invalidateCanvas()
  {
    // Recomputes even when a size is already stored, so a subclass's layoutCanvas replaces one
    // given to setCanvasSize.
    _canvasSize = layoutCanvas();
    revalidate();
    repaint();
  }

  public void repaintCanvas(int x, int y, int width, int height)
  {
    Point p = _canvasToOuter(x, y);
    repaint(p.x, p.y, width, height);
  }

  public void paintImmediateCanvas(int x, int y, int width, int height)
  {
    // Nothing is painted while repainting is frozen.
    if (isRepaintFrozen())
      return;
    Point p = _canvasToOuter(x, y);
    paintImmediately(p.x, p.y, width, height);
  }

  public Dimension getPreferredSize()
  {
    // A preferred size set on the component wins over the canvas size.
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Insets insets = getInsets();
    Dimension size = getCanvasSize();
    return new Dimension(size.width + insets.left + insets.right,
                         size.height + insets.top + insets.bottom);
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    return getPreferredSize();
  }

  public int getScrollableUnitIncrement(Rectangle visible, int orientation,
                                        int direction)
  {
    // A fixed 10 pixels per unit, in either direction.
    return 10;
  }

  public int getScrollableBlockIncrement(Rectangle visible, int orientation,
                                         int direction)
  {
    // A block is a whole visible page along the orientation.
    return (orientation == javax.swing.SwingConstants.VERTICAL)
             ? visible.height : visible.width;
  }

  public boolean getScrollableTracksViewportWidth()
  {
    Container parent = getParent();
    // The component is stretched to the viewport only when the viewport is wider than it needs, so
    // a small canvas fills the viewport and a large one scrolls.
    return (parent instanceof JViewport) &&
           parent.getWidth() > getPreferredSize().width;
  }

  public boolean getScrollableTracksViewportHeight()
  {
    Container parent = getParent();
    return (parent instanceof JViewport) &&
           parent.getHeight() > getPreferredSize().height;
  }

  /**
   * Works out the size of the canvas; by default the size it has.
   */
  protected Dimension layoutCanvas()
  {
    // Returns the stored Dimension itself, not a copy (getCanvasSize copies), or 0 by 0 when no
    // size was ever set.
    return (_canvasSize == null) ? new Dimension() : _canvasSize;
  }

  protected void paintInterior(Graphics g)
  {
    Point origin = (getViewport() == null) ? _origin : new Point(0, 0);
    // Only without a viewport is the canvas offset here; a viewport moves the whole component
    // instead.
    g.translate(origin.x, origin.y);
    paintCanvasInterior(g);
  }

  /**
   * Paints the canvas; the graphics has its origin at the canvas' top left.
   */
  protected void paintCanvasInterior(Graphics g)
  {
  }

  private Point _canvasToOuter(int x, int y)
  {
    Insets insets = getInsets();
    Point origin = (getViewport() == null) ? _origin : new Point(0, 0);
    // The inverse of convertOuterToCanvas.
    return new Point(x + insets.left + origin.x, y + insets.top + origin.y);
  }

  /** The viewport this component scrolls in, or null. */
  public JViewport getViewport()
  {
    Container parent = getParent();
    return (parent instanceof JViewport) ? (JViewport) parent : null;
  }

  private Dimension _canvasSize;
  private Point _origin = new Point(0, 0);
}
