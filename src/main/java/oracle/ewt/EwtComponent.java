package oracle.ewt;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.scrolling.Scrollable;
import oracle.ewt.scrolling.ScrollableException;
import oracle.ewt.util.ImmInsets;

/**
 * A lightweight component that paints a canvas: an area of its own size,
 * laid out by layoutCanvas, shown in the interior at the canvas origin. A
 * subclass that scrolls attaches Adjustables and moves the origin; this
 * base class scrolls in neither direction.
 */
public class EwtComponent extends LWComponent implements Scrollable
{
  public EwtComponent()
  {
  }

  /**
   * Sets the border painter, in place of the one of the look and feel; null
   * gives the look and feel's back.
   */
  public void setBorderPainter(BorderPainter borderPainter)
  {
    // Compared by identity, so setting the current painter again does nothing.
    if (borderPainter != _borderPainter)
    {
      _borderPainter = borderPainter;
      invalidate();
      repaint();
    }
  }

  public BorderPainter getBorderPainter()
  {
    if (_borderPainter != null)
      return _borderPainter;
    // _noBorder only hides the look and feel's painter; a painter set here still wins.
    return _noBorder ? null : super.getBorderPainter();
  }

  /**
   * Sets the border painter; unlike setBorderPainter, null leaves the
   * component without a border.
   */
  public void setBorder(BorderPainter borderPainter)
  {
    // _borderPainter is cleared first so that setBorderPainter stores the painter even when it is
    // the current one. The invalidate and repaint below still run when null only changes
    // _noBorder.
    _noBorder = (borderPainter == null);
    _borderPainter = null;
    setBorderPainter(borderPainter);
    invalidate();
    repaint();
  }

  //
  // Canvas geometry
  //

  /**
   * The position of the canvas relative to the interior; scrolling moves it
   * to negative values.
   */
  public Point getCanvasOrigin()
  {
    return new Point(_originX, _originY);
  }

  public int getCanvasOriginX()
  {
    return _originX;
  }

  public int getCanvasOriginY()
  {
    return _originY;
  }

  /**
   * Moves the canvas within the interior and repaints the interior.
   */
  public void setCanvasOrigin(int x, int y)
  {
    if ((x != _originX) || (y != _originY))
    {
      _originX = x;
      _originY = y;
      repaintInterior();
      // Keeps attached scrollbars showing the new position.
      updateAdjustables();
    }
  }

  /**
   * Records the canvas origin without repainting, for a subclass that
   * repaints by itself.
   */
  protected void storeCanvasOrigin(int x, int y)
  {
    // Neither repaints nor updates the Adjustables.
    _originX = x;
    _originY = y;
  }

  public Dimension getCanvasSize()
  {
    return new Dimension(_canvasWidth, _canvasHeight);
  }

  public int getCanvasWidth()
  {
    return _canvasWidth;
  }

  public int getCanvasHeight()
  {
    return _canvasHeight;
  }

  /**
   * The canvas origin and size, relative to the interior.
   */
  public Rectangle getCanvasBounds()
  {
    return new Rectangle(_originX, _originY, _canvasWidth, _canvasHeight);
  }

  protected void setCanvasSize(int width, int height)
  {
    if ((width != _canvasWidth) || (height != _canvasHeight))
    {
      _canvasWidth = width;
      _canvasHeight = height;
      // The Adjustables are not updated here; reconfigureScrolling does that after sizing.
      repaintInterior();
    }
  }

  /**
   * The size the canvas needs; by default the size of the interior.
   */
  protected Dimension layoutCanvas()
  {
    return getInnerSize();
  }

  /**
   * Sizes the canvas from layoutCanvas.
   */
  public void reconfigureScrolling()
  {
    // Cleared before sizing, so that an invalidate made while sizing marks the canvas out of date
    // again rather than being lost.
    _canvasInvalid = false;
    Dimension size = layoutCanvas();
    setCanvasSize(size.width, size.height);
    updateAdjustables();
  }

  /**
   * Marks the canvas size out of date; the next layout sizes it again.
   */
  public void invalidateCanvas()
  {
    _canvasInvalid = true;
    invalidate();
  }

  public void doLayout()
  {
    super.doLayout();

    if (_canvasInvalid)
      reconfigureScrolling();
  }

  public void invalidate()
  {
    // Every invalidate also marks the canvas, so any layout change resizes it on the next
    // doLayout.
    _canvasInvalid = true;
    super.invalidate();
  }

  /**
   * Converts a point of the component to one of the canvas.
   */
  public Point convertOuterToCanvas(int x, int y)
  {
    // With origin (-30, 0), interior point (10, 5) is canvas point (40, 5).
    Point p = convertOuterToInterior(x, y);
    p.x -= _originX;
    p.y -= _originY;
    return p;
  }

  /**
   * Converts a point of the canvas to one of the component.
   */
  public Point convertCanvasToOuter(int x, int y)
  {
    return convertInteriorToOuter(x + _originX, y + _originY);
  }

  //
  // Canvas painting
  //

  /**
   * Paints the canvas, translated to its origin and clipped to the
   * interior.
   */
  public void paintInterior(Graphics g)
  {
    Dimension inner = getInnerSize();
    // A copy, so the clip and translation do not leak into g. It is disposed even when painting
    // throws.
    Graphics cg = g.create();
    try
    {
      // The clip is set before translating, so it is in interior coordinates.
      cg.clipRect(0, 0, inner.width, inner.height);
      cg.translate(_originX, _originY);
      paintCanvasInterior(cg);
    }
    finally
    {
      cg.dispose();
    }
  }

  /**
   * Paints the canvas, in canvas coordinates.
   */
  protected void paintCanvasInterior(Graphics g)
  {
  }

  /**
   * A graphics in canvas coordinates, clipped to the interior, or null when
   * the component is not showing; the caller disposes of it.
   */
  public Graphics getCanvasGraphics()
  {
    Graphics g = getGraphics();
    if (g == null)
      return null;

    ImmInsets insets = getBorderInsets();
    Dimension inner = getInnerSize();
    // getGraphics is in component coordinates: it is moved past the border, then clipped to the
    // interior, then moved to the canvas origin.
    g.translate(insets.left, insets.top);
    g.clipRect(0, 0, inner.width, inner.height);
    g.translate(_originX, _originY);
    return g;
  }

  public void repaintCanvas()
  {
    repaintInterior();
  }

  /**
   * Repaints an area given in canvas coordinates.
   */
  public void repaintCanvas(int x, int y, int width, int height)
  {
    repaintInterior(x + _originX, y + _originY, width, height);
  }

  /**
   * Paints an area given in canvas coordinates at once.
   */
  public void paintImmediateCanvas(int x, int y, int width, int height)
  {
    paintImmediateInterior(x + _originX, y + _originY, width, height);
  }

  //
  // Scrollable
  //

  public boolean isHScrollable()
  {
    return false;
  }

  public boolean isVScrollable()
  {
    return false;
  }

  public void attachHAdjustable(Adjustable adjustable)
    throws ScrollableException
  {
    throw new ScrollableException();
  }

  public void attachVAdjustable(Adjustable adjustable)
    throws ScrollableException
  {
    throw new ScrollableException();
  }

  /**
   * Subclasses detach the Adjustables they attached and pass the others
   * on; here none is attached.
   */
  public void detachAdjustable(Adjustable adjustable)
    throws ScrollableException
  {
    throw new ScrollableException();
  }

  /**
   * The Adjustable attached for horizontal scrolling; none here.
   */
  public Adjustable getHAdjustable()
  {
    return null;
  }

  /**
   * The Adjustable attached for vertical scrolling; none here.
   */
  public Adjustable getVAdjustable()
  {
    return null;
  }

  /**
   * Scrolls the canvas to the horizontal scroll value given.
   * @param value the new scroll value
   * @param type the AdjustmentEvent type of the change
   */
  public void handleHScroll(int value, int type)
  {
    // A value of 30 moves the origin x to -30.
    setCanvasOrigin(getHOffsetOfValue(value), _originY);
  }

  /**
   * Scrolls the canvas to the vertical scroll value given.
   * @param value the new scroll value
   * @param type the AdjustmentEvent type of the change
   */
  public void handleVScroll(int value, int type)
  {
    setCanvasOrigin(_originX, getVOffsetOfValue(value));
  }

  /**
   * The largest horizontal scroll value; here scroll values are pixels.
   */
  protected int getHMaximum()
  {
    return _canvasWidth;
  }

  /**
   * The horizontal scroll value of a canvas origin x, or -1 past the end.
   */
  protected int getHValueOfOffset(int offset)
  {
    return -offset;
  }

  /**
   * The canvas origin x of a horizontal scroll value.
   */
  protected int getHOffsetOfValue(int value)
  {
    return -value;
  }

  protected int getVMaximum()
  {
    return _canvasHeight;
  }

  protected int getVValueOfOffset(int offset)
  {
    return -offset;
  }

  protected int getVOffsetOfValue(int value)
  {
    return -value;
  }

  /**
   * Sets the range, value and visible amount of the attached Adjustables
   * from the canvas, and listens to them.
   */
  protected void updateAdjustables()
  {
    // Setting an Adjustable's value fires adjustment events that would call back into
    // setCanvasOrigin and here. This flag stops that loop.
    if (_updatingAdjustables)
      return;
    _updatingAdjustables = true;
    try
    {
      Dimension inner = getInnerSize();
      Adjustable h = getHAdjustable();
      // Run on every update, so the listener moves to a different Adjustable a subclass returns,
      // and leaves the old one.
      _hListened = _listen(_hListened, h);
      if (h != null)
        _configure(h, getHMaximum(), getHValueOfOffset(_originX),
                   getHValueOfOffset(_originX - inner.width));
      Adjustable v = getVAdjustable();
      _vListened = _listen(_vListened, v);
      if (v != null)
        _configure(v, getVMaximum(), getVValueOfOffset(_originY),
                   getVValueOfOffset(_originY - inner.height));
    }
    finally
    {
      _updatingAdjustables = false;
    }
  }

  private Adjustable _listen(Adjustable old, Adjustable adjustable)
  {
    if (old != adjustable)
    {
      if (_adjustmentListener == null)
        _adjustmentListener = new Adjust();
      if (old != null)
        old.removeAdjustmentListener(_adjustmentListener);
      if (adjustable != null)
        adjustable.addAdjustmentListener(_adjustmentListener);
    }
    return adjustable;
  }

  private static void _configure(Adjustable adjustable, int maximum,
                                 int value, int endValue)
  {
    // A canvas origin to the right of the interior start is clamped to value 0.
    if (value < 0)
      value = 0;
    // A negative endValue cannot be mapped, so the visible amount runs to maximum.
    int visible = (endValue < 0) ? (maximum - value) : (endValue - value);
    if (visible < 1)
      visible = 1;
    // The range and visible amount are set before the value, so that the value fits the new range.
    adjustable.setMinimum(0);
    // Grown so that value plus visible fits: canvas 120, value 30, visible 100 gives 130.
    adjustable.setMaximum(Math.max(maximum, value + visible));
    adjustable.setVisibleAmount(visible);
    adjustable.setValue(value);
    // One page step scrolls one visible amount.
    adjustable.setBlockIncrement(visible);
  }

  private class Adjust implements AdjustmentListener
  {
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
      // Events caused by configuring the Adjustables are ignored.
      if (_updatingAdjustables)
        return;
      // Matched by identity; events from any other Adjustable are ignored.
      if (e.getAdjustable() == _hListened)
        handleHScroll(e.getValue(), e.getAdjustmentType());
      else if (e.getAdjustable() == _vListened)
        handleVScroll(e.getValue(), e.getAdjustmentType());
    }
  }

  private Adjustable _hListened;
  private Adjustable _vListened;
  private AdjustmentListener _adjustmentListener;
  private boolean _updatingAdjustables;
  private BorderPainter _borderPainter;
  private boolean _noBorder;
  private int _originX;
  private int _originY;
  private int _canvasWidth;
  private int _canvasHeight;
  private boolean _canvasInvalid = true;
}
