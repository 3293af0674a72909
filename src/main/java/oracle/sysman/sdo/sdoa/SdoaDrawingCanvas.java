/*
 * A lightweight component holding an ordered list of drawing images, the current layer's extent
 * and a viewport inside it. It paints every image through a transform that fits the viewport to
 * the canvas with y pointing up. Every viewport change goes through setViewport, which repaints
 * and tells viewport listeners whether the full extent is shown; given a display, it also redraws
 * all objects or updates the tooltip. Mouse input acts only after a zoom or query method sets a
 * mode. A press starts a drag or adds a polygon vertex, and a release or double press ends the
 * mode. Ending the mode maps pixels back to layer coordinates for a query dialog or a new
 * viewport. Messages reach listeners as a status line or a tooltip.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.Vector;

import oracle.ewt.alert.Alert;
import oracle.ewt.alert.AlertBean;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.sdo.sdox.SdoxUtil;
import oracle.sysman.vbo.vbos.VbosSdoPoint;
import oracle.sysman.vbo.vbos.VbosSdoRectangle;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * The area the layers, queries and tiles are drawn on. It shows a viewport of the current
 * layer's coordinates (the whole extent at first), zooms, and lets the user draw the rectangle,
 * circle, polygon or point of a query, or the rectangle to zoom to, with the mouse.
 */
public class SdoaDrawingCanvas extends LWComponent
  implements SdoaDisplayOptionsListener, SdoaDisplayStateChangedListener, MouseListener,
             MouseMotionListener
{
  /**
   * Mouse modes. In MODE_NONE, presses, drags, releases and position display do nothing; every
   * other mode lasts for one gesture.
   */
  private static final int MODE_NONE = 0;
  private static final int MODE_ZOOM_RECTANGLE = 1;
  private static final int MODE_QUERY_RECTANGLE = 2;
  private static final int MODE_QUERY_CIRCLE = 3;
  private static final int MODE_QUERY_POLYGON = 4;
  private static final int MODE_QUERY_POINT = 5;

  /** Drawing more than this many index tiles' area at once asks the user first. */
  private static final int REASONABLE_TILES = 64;

  private final Frame m_frame;
  private final SdoaStopManager m_stopManager;
  /**
   * Painted in vector order, so later images lie over earlier ones.
   */
  private final Vector m_images = new Vector();
  private final Vector m_drawingInfo = new Vector();
  private final Vector m_viewportListeners = new Vector();
  private final Vector m_notifyListeners = new Vector();
  private SdoaLabelCanvas m_labelCanvas;
  private Component m_topComponent;
  /**
   * m_extent is set from the current layer. m_viewport is the very same object when the full
   * extent is shown, because displayingFullExtents compares references; a copy with equal corners
   * does not count.
   */
  private VbosSdoRectangle m_extent;
  private VbosSdoRectangle m_viewport;
  private boolean m_drawNoWarn;
  /**
   * On by default: a viewport change or resize with images shown reads the shapes again through
   * redrawAll.
   */
  private boolean m_drawOnZoom = true;

  private int m_mode = MODE_NONE;
  private SdoaDisplay m_modeDisplay;
  private boolean m_showPosition;
  /**
   * The press pixel, non-null only during a drag; clearing it is what stops drag and release
   * handling and the outline in paint.
   */
  private Point2D m_dragStart;
  private Point2D m_dragEnd;
  /**
   * Polygon vertices in pixels; they are converted with the viewport in force when the polygon
   * ends.
   */
  private final Vector m_polygon = new Vector();

  public SdoaDrawingCanvas(Frame frame, SdoaStopManager stopManager)
  {
    m_frame = frame;
    m_stopManager = stopManager;
    setBackground(Color.white);
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(400, 300);
  }

  public SdoaStopManager getStopManager()
  {
    return m_stopManager;
  }

  public void setLabelCanvas(SdoaLabelCanvas labelCanvas)
  {
    m_labelCanvas = labelCanvas;
  }

  /** The component whose cursor shows that the canvas is busy. */
  public void setTopComponent(Component top)
  {
    m_topComponent = top;
  }

  public void addViewportListener(SdoaViewportChangedListener l)
  {
    m_viewportListeners.addElement(l);
  }

  public void addNotifyUserListener(SdoaNotifyUserListener l)
  {
    m_notifyListeners.addElement(l);
  }

  // ----- the drawn objects

  public void addObject(SdoaDrawingImage image)
  {
    // contains uses equals, so an image already shown keeps its place and is not painted twice.
    if (!m_images.contains(image))
      m_images.addElement(image);
    repaint();
  }

  public void removeObject(SdoaDrawingImage image)
  {
    m_images.removeElement(image);
    repaint();
  }

  /** Shows exactly images, in their order. */
  public void changeImages(Vector images)
  {
    // The vector is refilled rather than replaced, so later changes to the caller's vector do not
    // alter what is painted.
    m_images.removeAllElements();
    for (int i = 0; i < images.size(); i++)
      m_images.addElement(images.elementAt(i));
    repaint();
  }

  public void addDrawingInfo(SdoaDrawingInfo dInfo)
  {
    m_drawingInfo.addElement(dInfo);
  }

  public void removeAllDrawingInfo()
  {
    m_drawingInfo.removeAllElements();
  }

  /** Forgets every object and the layer's extent. */
  public void reset()
  {
    // With extent and viewport null, the transform is the identity and the zoom and move methods
    // do nothing until the next layer change sets them.
    m_images.removeAllElements();
    m_drawingInfo.removeAllElements();
    m_extent = null;
    m_viewport = null;
    m_mode = MODE_NONE;
    if (m_labelCanvas != null)
      m_labelCanvas.viewportChanged(null);
    repaint();
  }

  public void updateDisplay()
  {
    repaint();
  }

  // ----- viewport

  VbosSdoRectangle getViewport()
  {
    return m_viewport;
  }

  VbosSdoRectangle getExtent()
  {
    return m_extent;
  }

  /**
   * Moves the viewport so that its left side is fx of the extent's width from the extent's left,
   * and its top fy of the extent's height below the extent's top (as the scroll bars show it).
   */
  void moveViewport(double fx, double fy, SdoaDisplay display)
  {
    // Without a viewport or extent there is nothing to move.
    if (m_viewport == null || m_extent == null)
      return;
    // The viewport keeps its size. Example: extent x 0..100 and y 0..50, viewport 20 by 10, fx
    // 0.25 and fy 0.2 give x 25 and top 50 - 10 = 40, so the new viewport is (25,30)-(45,40).
    double x = m_extent.getLowerLeft().getX() + fx * m_extent.getWidth();
    double top = m_extent.getUpperRight().getY() - fy * m_extent.getHeight();
    setViewport(new VbosSdoRectangle(new VbosSdoPoint(x, top - m_viewport.getHeight()),
                                     new VbosSdoPoint(x + m_viewport.getWidth(), top)), display);
  }

  public boolean displayingFullExtents()
  {
    // Reference comparison: only setViewport(m_extent) or no viewport at all counts as full
    // extents.
    return m_viewport == null || m_viewport == m_extent;
  }

  /** Whether layer covers the same extent as the one shown. */
  public boolean doesLayerShareExtents(SdoaLayerInfo layer)
  {
    if (m_extent == null)
      return false;
    VbosSdoRectangle e = layer.getExtent();
    // The corners must match exactly as doubles; a layer with nearly equal bounds counts as a
    // different extent.
    return e.getLowerLeft().getX() == m_extent.getLowerLeft().getX()
      && e.getLowerLeft().getY() == m_extent.getLowerLeft().getY()
      && e.getUpperRight().getX() == m_extent.getUpperRight().getX()
      && e.getUpperRight().getY() == m_extent.getUpperRight().getY();
  }

  private void setViewport(VbosSdoRectangle viewport, SdoaDisplay display)
  {
    // The viewport is stored before the listeners are told, so they and the redraw see the new
    // area. With a null display, as on a layer change, both the redraw and the tooltip are
    // skipped.
    m_viewport = viewport;
    repaint();
    SdoaViewportChangedEvent e = new SdoaViewportChangedEvent(this, displayingFullExtents());
    for (int i = 0; i < m_viewportListeners.size(); i++)
      ((SdoaViewportChangedListener)m_viewportListeners.elementAt(i)).viewportChanged(e);
    if (display != null)
    {
      // When nothing is shown, or draw on zoom is off, existing images simply repaint through the
      // new transform and only the tooltip changes.
      if (m_drawOnZoom && m_images.size() != 0)
        display.redrawAll(false);
      else
        setTooltipAfterZoomOrDraw(display);
    }
  }

  /** Layer coordinates to canvas pixels: the viewport fills the canvas, y upwards. */
  AffineTransform getTransform()
  {
    AffineTransform t = new AffineTransform();
    VbosSdoRectangle v = m_viewport;
    // The floor of 1 keeps the scale from being zero or dividing a zero size before layout.
    int w = Math.max(1, getWidth());
    int h = Math.max(1, getHeight());
    // A missing or flat viewport gives the identity, so paint and toLayer still work with pixel
    // coordinates.
    if (v == null || v.getWidth() <= 0 || v.getHeight() <= 0)
      return t;
    // A uniform scale, the smaller of the two ratios, fits the whole viewport and shows extra area
    // on the other axis. Example: canvas 400x300 and viewport 100x50 give min(4, 6) = 4, so the
    // viewport spans x 0..400 and y 50..250 pixels around the centre (200,150).
    double scale = Math.min(w / v.getWidth(), h / v.getHeight());
    t.translate(w / 2.0, h / 2.0);
    // The negative y scale flips the axis, so larger layer y is drawn higher on the screen.
    t.scale(scale, -scale);
    t.translate(-(v.getLowerLeft().getX() + v.getWidth() / 2),
                -(v.getLowerLeft().getY() + v.getHeight() / 2));
    return t;
  }

  private VbosSdoPoint toLayer(Point2D screen)
  {
    try
    {
      Point2D p = getTransform().inverseTransform(screen, null);
      return new VbosSdoPoint(p.getX(), p.getY());
    }
    catch (NoninvertibleTransformException e)
    {
      // If the transform cannot be inverted, the pixel itself is used as the layer point.
      return new VbosSdoPoint(screen.getX(), screen.getY());
    }
  }

  /**
   * The centre is kept and each side is multiplied by factor. Example: (0,0)-(100,50) with factor
   * 0.5 gives (25,12.5)-(75,37.5). Callers check m_viewport for null first.
   */
  private VbosSdoRectangle scaled(double factor)
  {
    VbosSdoRectangle v = m_viewport;
    double cx = v.getLowerLeft().getX() + v.getWidth() / 2;
    double cy = v.getLowerLeft().getY() + v.getHeight() / 2;
    double hw = v.getWidth() * factor / 2;
    double hh = v.getHeight() * factor / 2;
    return new VbosSdoRectangle(new VbosSdoPoint(cx - hw, cy - hh), new VbosSdoPoint(cx + hw, cy + hh));
  }

  public void zoomIn(SdoaDisplay display)
  {
    if (m_viewport != null)
      setViewport(scaled(0.5), display);
  }

  /** Shows twice the area, at most the layer's extent. */
  public void zoomOut(SdoaDisplay display)
  {
    if (m_viewport == null)
      return;
    VbosSdoRectangle v = scaled(2);
    // Only when both sides reach the extent's does the result snap to m_extent itself, making
    // displayingFullExtents true. A result larger on one axis only keeps its scaled size, centred
    // on the old viewport.
    if (m_extent != null && v.getWidth() >= m_extent.getWidth() && v.getHeight() >= m_extent.getHeight())
      v = m_extent;
    setViewport(v, display);
  }

  public void zoomToExtent(SdoaDisplay display)
  {
    // Passing the extent reference marks full extents; with no extent, the viewport becomes null.
    setViewport(m_extent, display);
  }

  /**
   * Zooms to the REASONABLE_TILES index tiles (a square of them) around the centre of the
   * viewport; a viewport already that small stays.
   */
  public void zoomToReasonable(SdoaDisplay display, boolean showPosition)
  {
    SdoaLayerInfo layer = display.getCurrentLayer();
    if (m_viewport == null || m_extent == null || layer == null)
      return;
    // side is the fraction of the extent's side covered by sqrt(64) = 8 tiles, since each index
    // level halves a tile's side; the level is clamped to 0..30. Example: level 5 gives 8/32 =
    // 0.25, and with the viewport as wide as the extent, factor 0.25 shrinks each side to a
    // quarter.
    double side = Math.sqrt(REASONABLE_TILES) / Math.pow(2, Math.max(0, Math.min(layer.getIndexLevel(), 30)));
    double factor = Math.min(side * m_extent.getWidth() / m_viewport.getWidth(),
                             side * m_extent.getHeight() / m_viewport.getHeight());
    // A factor of 1 or more means the viewport already spans no more than 8 tiles a side, so it is
    // left as it is.
    if (factor < 1.0)
      setViewport(scaled(factor), display);
  }

  public void zoomToRectangle(SdoaDisplay display, boolean showPosition)
  {
    startMode(MODE_ZOOM_RECTANGLE, display, showPosition, "3006");
  }

  /** Asks for a layer and a condition, then shows the geometries that meet it. */
  public void zoomToGeometry(final SdoaDisplay display)
  {
    final BufferedDialog dialog = new BufferedDialog(getBufferedFrame(), SdoaMessage.getMessage("0041"), true);
    final LWButton ok = new LWButton(SdoaMessage.getMessage("0024"));
    LWButton cancel = new LWButton(SdoaMessage.getMessage("0025"));
    // A one-element array lets the listener reach a container created after the listener itself.
    // The null check covers calls made while that container is still being built.
    final SdoaSelectGeometryContainer[] select = new SdoaSelectGeometryContainer[1];
    select[0] = new SdoaSelectGeometryContainer(display, new SdoaGeometryChangedListener()
    {
      public void attributeChanged()
      {
        ok.setEnabled(select[0] != null && select[0].canEnableOK());
      }

      public void actionPerformed(ActionEvent e)
      {
      }
    });
    select[0].getAddLayerButton().setVisible(false);
    // OK stays disabled until the container reports through attributeChanged that canEnableOK
    // holds.
    ok.setEnabled(false);
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          // The wait cursor goes on the top component, or on the dialog when there is none. The
          // finally restores it even if computing the rectangle fails.
          VtxWindowsUtil.setCursor(java.awt.Cursor.WAIT_CURSOR, m_topComponent == null ? dialog : m_topComponent);
          VbosSdoRectangle r;
          try
          {
            r = select[0].getBoundingRectangle();
          }
          finally
          {
            VtxWindowsUtil.setCursor(java.awt.Cursor.DEFAULT_CURSOR, m_topComponent == null ? dialog : m_topComponent);
          }
          // The dialog closes only after a rectangle was obtained. On failure it stays open and
          // shows the error, so the user can change the condition.
          dialog.dispose();
          setViewport(r, display);
        }
        catch (Throwable t)
        {
          SdoxUtil.displayExceptionBox(dialog, t);
        }
      }
    });
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dialog.dispose();
      }
    });
    ButtonBar buttons = new ButtonBar();
    buttons.add(ok);
    buttons.add(cancel);
    LWContainer south = new LWContainer(new BorderLayout());
    south.add(buttons, BorderLayout.EAST);
    dialog.add(select[0], BorderLayout.CENTER);
    dialog.add(south, BorderLayout.SOUTH);
    SdoxUtil.packAndSetLocation(dialog, m_frame);
    // The dialog is modal, so this call returns once OK or Cancel has disposed it.
    dialog.show();
  }

  /**
   * Whether drawing dInfo is reasonable: always when the user turned warnings off or the layer
   * has no tiled index; else it must cover at most REASONABLE_TILES tiles, or the user agrees.
   */
  public boolean warnIfNotReasonable(SdoaDisplay display, SdoaDrawingInfo dInfo)
  {
    SdoaLayerInfo layer = display.getCurrentLayer();
    // R-tree and unindexed layers have no tile level to estimate with, so they are drawn without
    // asking, as is the case with no current layer.
    if (m_drawNoWarn || layer == null || layer.getIndexType() == SdoaLayerInfo.RTREE_INDEX
        || layer.getIndexType() == SdoaLayerInfo.NO_INDEX)
      return true;
    VbosSdoRectangle extent = layer.getExtent();
    VbosSdoRectangle area = dInfo.isDrawFullExtents() || m_viewport == null ? extent : m_viewport;
    // The estimate is 4^level tiles times the area's share of the extent. Example: level 6 gives
    // 4096 tiles; a viewport an eighth of the extent each way covers 4096/64 = 64, so it is
    // allowed. The full extent gives 4096, so the user is asked.
    double tiles = Math.pow(4, Math.max(0, Math.min(layer.getIndexLevel(), 30)))
      * (area.getWidth() * area.getHeight()) / (extent.getWidth() * extent.getHeight());
    if (tiles <= REASONABLE_TILES)
      return true;
    return confirmQuery();
  }

  /** Asks the user whether to go on with a query or draw that may take long. */
  public boolean confirmQuery()
  {
    // With no display to ask on, the work goes ahead.
    if (GraphicsEnvironment.isHeadless())
      return true;
    AppAlert alert = new AppAlert(m_frame, SdoaMessage.getMessage("1001"), AlertBean.TYPE_CAUTION,
                                  Alert.BUTTON_YES | Alert.BUTTON_NO);
    // Only Yes agrees; No, or closing the alert, returns false.
    return alert.runAlert() == Alert.BUTTON_YES;
  }

  /** After a resize the same viewport fills the new size; it is drawn again. */
  public void wasResized(SdoaDisplay display)
  {
    // Resizing keeps the viewport but changes the scale, so shown objects are read again when draw
    // on zoom is on; otherwise they only repaint.
    if (m_viewport != null && m_images.size() != 0 && m_drawOnZoom)
      display.redrawAll(false);
    else
      repaint();
  }

  // ----- queries drawn with the mouse

  public void queryRectangle(SdoaDisplay display, boolean showPosition)
  {
    startMode(MODE_QUERY_RECTANGLE, display, showPosition, "3007");
  }

  public void queryCircle(SdoaDisplay display, boolean showPosition)
  {
    startMode(MODE_QUERY_CIRCLE, display, showPosition, "3008");
  }

  public void queryPolygon(SdoaDisplay display, boolean showPosition)
  {
    startMode(MODE_QUERY_POLYGON, display, showPosition, "3009");
  }

  public void queryPoint(SdoaDisplay display, boolean showPosition)
  {
    startMode(MODE_QUERY_POINT, display, showPosition, "3010");
  }

  private void startMode(int mode, SdoaDisplay display, boolean showPosition, String tooltip)
  {
    // Starting a mode drops any gesture under way and its partial polygon; tooltip is the message
    // id shown as the tooltip.
    m_mode = mode;
    m_modeDisplay = display;
    m_showPosition = showPosition;
    m_dragStart = null;
    m_dragEnd = null;
    m_polygon.removeAllElements();
    notifyUser(false, tooltip);
  }

  private BufferedFrame getBufferedFrame()
  {
    // The frame given at construction is used when it is a BufferedFrame; otherwise the frame
    // holding this component is looked up.
    return (m_frame instanceof BufferedFrame) ? (BufferedFrame)m_frame : VtxWindowsUtil.getFrame(this);
  }

  private void endMode()
  {
    // The mode is cleared before any dialog opens, so an exception from a dialog still leaves the
    // canvas in MODE_NONE.
    int mode = m_mode;
    SdoaDisplay display = m_modeDisplay;
    m_mode = MODE_NONE;
    repaint();
    BufferedFrame frame = getBufferedFrame();
    boolean warn = !m_drawNoWarn;
    if (mode == MODE_QUERY_POINT)
    {
      // A point query uses the release pixel.
      new SdoaQueryDialog(frame, display, this, warn, toLayer(m_dragEnd)).show();
      return;
    }
    if (mode == MODE_QUERY_POLYGON)
    {
      VbosSdoPoint[] vertices = new VbosSdoPoint[m_polygon.size()];
      for (int i = 0; i < vertices.length; i++)
        vertices[i] = toLayer((Point2D)m_polygon.elementAt(i));
      // The vertices are cleared before the dialog, so paint stops drawing the edges.
      m_polygon.removeAllElements();
      new SdoaQueryDialog(frame, display, this, warn, vertices).show();
      return;
    }
    VbosSdoPoint a = toLayer(m_dragStart);
    VbosSdoPoint b = toLayer(m_dragEnd);
    if (mode == MODE_QUERY_CIRCLE)
    {
      // The drag start is the centre, and the radius is measured in layer units. Example: centre
      // (10,10) and end (13,14) give r 5 and a bounding box of (5,5)-(15,15).
      double r = Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
      new SdoaQueryDialog(frame, display, this, warn, a,
                          new VbosSdoPoint(a.getX() - r, a.getY() - r),
                          new VbosSdoPoint(a.getX() + r, a.getY() + r)).show();
    }
    else if (mode == MODE_QUERY_RECTANGLE)
      new SdoaQueryDialog(frame, display, this, warn, a, b).show();
    else if (mode == MODE_ZOOM_RECTANGLE && a.getX() != b.getX() && a.getY() != b.getY())
      setViewport(new VbosSdoRectangle(a, b), display);
  }

  public void mousePressed(MouseEvent e)
  {
    if (m_mode == MODE_NONE)
      return;
    Point2D p = new Point2D.Double(e.getX(), e.getY());
    if (m_mode == MODE_QUERY_POLYGON)
    {
      // Every press adds a vertex, including the press that ends the polygon. A press counted as a
      // double click ends it once there are at least three vertices.
      m_polygon.addElement(p);
      if (e.getClickCount() > 1 && m_polygon.size() > 2)
        runSafely(true);
      repaint();
      return;
    }
    // In the other modes a press starts a drag; start and end are equal until the mouse moves.
    m_dragStart = p;
    m_dragEnd = p;
  }

  public void mouseDragged(MouseEvent e)
  {
    if (m_dragStart == null || m_mode == MODE_NONE || m_mode == MODE_QUERY_POLYGON)
      return;
    m_dragEnd = new Point2D.Double(e.getX(), e.getY());
    showPosition(m_dragEnd);
    repaint();
  }

  public void mouseReleased(MouseEvent e)
  {
    if (m_dragStart == null || m_mode == MODE_NONE || m_mode == MODE_QUERY_POLYGON)
      return;
    m_dragEnd = new Point2D.Double(e.getX(), e.getY());
    // A release where the mouse did not move ends only a point query. In other modes it leaves the
    // mode on for another attempt.
    runSafely(m_mode == MODE_QUERY_POINT || !m_dragEnd.equals(m_dragStart));
  }

  private void runSafely(boolean end)
  {
    if (!end)
      return;
    try
    {
      endMode();
    }
    catch (Throwable t)
    {
      SdoxUtil.displayExceptionBox(m_frame, t);
    }
    finally
    {
      // Clearing the drag start ends outline painting and ignores late drag events, even when
      // ending the mode failed.
      m_dragStart = null;
    }
  }

  public void mouseMoved(MouseEvent e)
  {
    showPosition(new Point2D.Double(e.getX(), e.getY()));
  }

  private void showPosition(Point2D p)
  {
    // Coordinates go to the status line only while a mode is on and the caller asked for them.
    if (m_showPosition && m_mode != MODE_NONE && m_viewport != null)
    {
      VbosSdoPoint l = toLayer(p);
      fireStatus(l.getX() + ", " + l.getY());
    }
  }

  public void mouseClicked(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

  // ----- messages

  /** Message id (with arg) as the status line (status) or the tooltip. */
  public void notifyUser(boolean status, String id)
  {
    notifyUser(status, id, null);
  }

  public void notifyUser(boolean status, String id, String arg)
  {
    // With an argument, the message id is formatted with it as its single parameter.
    String text = (arg == null) ? SdoaMessage.getMessage(id)
                                : SdoaMessage.getMessage(id, new Object[] { arg });
    if (status)
      fireStatus(text);
    else
    {
      SdoaNotifyUserEvent e = new SdoaNotifyUserEvent(this, text);
      for (int i = 0; i < m_notifyListeners.size(); i++)
        ((SdoaNotifyUserListener)m_notifyListeners.elementAt(i)).tooltipNeeded(e);
    }
  }

  private void fireStatus(String text)
  {
    SdoaNotifyUserEvent e = new SdoaNotifyUserEvent(this, text);
    for (int i = 0; i < m_notifyListeners.size(); i++)
      ((SdoaNotifyUserListener)m_notifyListeners.elementAt(i)).statusChanged(e);
  }

  /** Tells what can be done now that display's current layer changed. */
  public void setTooltipAfterLayerChange(SdoaDisplay display)
  {
    // No current layer, a current layer that is not drawn, and a drawn one each lead to a
    // different tooltip.
    if (display.getCurrentLayer() == null)
      notifyUser(false, "3517");
    else if (!display.displayingCurrentLayer())
      notifyUser(false, "3511", display.getCurrentLayerAlias());
    else
      setTooltipAfterZoomOrDraw(display);
  }

  public void setTooltipAfterZoomOrDraw(SdoaDisplay display)
  {
    if (display.getCurrentLayer() == null)
      notifyUser(false, "3517");
    else if (display.getCurrentLayer().hasIndex())
      notifyUser(false, "3512", display.getCurrentLayerAlias());
    else
      notifyUser(false, "3513", display.getCurrentLayerAlias());
  }

  // ----- listeners

  public void drawNoWarnChanged(boolean drawNoWarn)
  {
    m_drawNoWarn = drawNoWarn;
  }

  public void drawOnZoomChanged(boolean drawOnZoom)
  {
    m_drawOnZoom = drawOnZoom;
  }

  /** A new current layer is shown whole. */
  public void currentLayerChanged(SdoaDisplayStateChangedEvent e)
  {
    SdoaLayerInfo layer = e.getCurrentLayer();
    // A layer change cancels any mouse mode.
    m_mode = MODE_NONE;
    if (layer == null)
    {
      m_extent = null;
      m_viewport = null;
      repaint();
      return;
    }
    // A layer with the same extent keeps the present viewport and zoom. Otherwise its whole extent
    // is shown, and the null display means no redraw or tooltip here.
    if (m_extent == null || !doesLayerShareExtents(layer))
    {
      m_extent = layer.getExtent();
      setViewport(m_extent, null);
    }
  }

  public void displayStateChanged(SdoaDisplayStateChangedEvent e)
  {
  }

  public void tilesRemoved(SdoaDisplayStateChangedEvent e)
  {
  }

  // ----- painting

  public void paint(Graphics g)
  {
    // The background is filled first, then the images in order, and last the gray rubber-band
    // outline over them.
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    Graphics2D g2 = (Graphics2D)g;
    AffineTransform t = getTransform();
    for (int i = 0; i < m_images.size(); i++)
      ((SdoaDrawingImage)m_images.elementAt(i)).paint(g2, t);
    g.setColor(Color.gray);
    if (m_dragStart != null && m_dragEnd != null)
    {
      int x0 = (int)m_dragStart.getX(), y0 = (int)m_dragStart.getY();
      int x1 = (int)m_dragEnd.getX(), y1 = (int)m_dragEnd.getY();
      // The circle is centred on the drag start; rectangles are normalised so a drag in any
      // direction draws correctly.
      if (m_mode == MODE_QUERY_CIRCLE)
      {
        int r = (int)m_dragStart.distance(m_dragEnd);
        g.drawOval(x0 - r, y0 - r, 2 * r, 2 * r);
      }
      else if (m_mode == MODE_QUERY_RECTANGLE || m_mode == MODE_ZOOM_RECTANGLE)
        g.drawRect(Math.min(x0, x1), Math.min(y0, y1), Math.abs(x1 - x0), Math.abs(y1 - y0));
    }
    // The polygon's edges join each vertex to the next and are not closed while the polygon is
    // being drawn.
    for (int i = 1; i < m_polygon.size(); i++)
    {
      Point2D a = (Point2D)m_polygon.elementAt(i - 1);
      Point2D b = (Point2D)m_polygon.elementAt(i);
      g.drawLine((int)a.getX(), (int)a.getY(), (int)b.getX(), (int)b.getY());
    }
  }
}
