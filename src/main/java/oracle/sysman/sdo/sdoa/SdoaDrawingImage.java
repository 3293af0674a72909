package oracle.sysman.sdo.sdoa;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.sdo.sdox.SdoxRuntimeException;

/**
 * The drawing of one displayable object on the canvas: its shapes in layer coordinates, painted
 * in the object's colour. Drawing reads the shapes from the database; it may be interrupted
 * between two geometries. Draws queued with addDraw run one after the other.
 */
public class SdoaDrawingImage
{
  /**
   * Tail of the draw queue: each new draw waits for this thread to end. It is only read and
   * replaced under the class lock in addDraw.
   */
  private static Thread s_lastDraw;

  private final SdoaDrawingCanvas m_canvas;
  private final SdoaDisplayableInfo m_info;
  private final Vector m_shapes = new Vector();
  private volatile boolean m_interrupted;

  public SdoaDrawingImage(SdoaDrawingCanvas canvas, SdoaDisplayableInfo info)
  {
    m_canvas = canvas;
    m_info = info;
  }

  public SdoaDisplayableInfo getInfo()
  {
    return m_info;
  }

  /** Runs draw after the draws queued before it have ended. */
  public static synchronized void addDraw(final Thread draw)
  {
    // Captured before s_lastDraw is replaced, so each thread joins the one queued just before it
    // and draws run in the order they were added.
    final Thread previous = s_lastDraw;
    Thread t = new Thread("SdoaDraw")
    {
      public void run()
      {
        try
        {
          if (previous != null)
            previous.join();
        }
        catch (InterruptedException e)
        {
          // An interrupted wait drops this draw. The thread still ends, so draws queued after it
          // go ahead.
          return;
        }
        draw.run();
      }
    };
    // A daemon thread, so draws still queued do not keep the JVM running.
    t.setDaemon(true);
    s_lastDraw = t;
    t.start();
  }

  /** Draws the object for display and puts it on the canvas. */
  public void draw(SdoaDrawingInfo dInfo, SdoaDisplay display)
  {
    draw(dInfo, true);
  }

  /**
   * Reads the shapes of dInfo (added to those drawn when it draws only some) and repaints;
   * addToCanvas puts the image on the canvas first.
   */
  public void draw(SdoaDrawingInfo dInfo, boolean addToCanvas)
  {
    // Cleared first, so an interruption of an earlier draw does not stop this one.
    m_interrupted = false;
    if (addToCanvas)
      m_canvas.addObject(this);
    Vector shapes;
    try
    {
      shapes = m_info.getShapes(dInfo, m_canvas, this);
    }
    catch (SQLException e)
    {
      // The shapes already held stay as they were when the read fails.
      throw new SdoxRuntimeException(e.getMessage());
    }
    // Same lock as paint, so a paint never sees the list half replaced.
    synchronized (m_shapes)
    {
      // A draw of only an area adds to the shapes held; any other draw replaces them.
      if (!dInfo.isDrawSome())
        m_shapes.removeAllElements();
      for (int i = 0; i < shapes.size(); i++)
        m_shapes.addElement(shapes.elementAt(i));
    }
    m_canvas.repaint();
  }

  public void clear()
  {
    synchronized (m_shapes)
    {
      m_shapes.removeAllElements();
    }
    m_canvas.repaint();
  }

  public void interruptDraw()
  {
    m_interrupted = true;
  }

  public boolean drawInterrupted()
  {
    return m_interrupted;
  }

  int getShapeCount()
  {
    return m_shapes.size();
  }

  /** Paints the shapes through toScreen (layer to canvas coordinates). */
  void paint(Graphics2D g, AffineTransform toScreen)
  {
    Color color = m_info.getColor();
    g.setColor(color == null ? Color.black : color);
    synchronized (m_shapes)
    {
      for (int i = 0; i < m_shapes.size(); i++)
      {
        Shape s = (Shape)m_shapes.elementAt(i);
        if (s instanceof PointShape)
        {
          double[] p = { ((PointShape)s).x, ((PointShape)s).y };
          toScreen.transform(p, 0, p, 0, 1);
          // A 5x5 square centred on the point, from p-2 to p+2 on each axis.
          g.fillRect((int)p[0] - 2, (int)p[1] - 2, 5, 5);
        }
        else
          g.draw(toScreen.createTransformedShape(s));
      }
    }
  }

  /** A point geometry: painted as a small square whatever the scale. */
  static class PointShape extends Rectangle2D.Double
  {
    PointShape(double x, double y)
    {
      // Zero width and height; paint recognises the class and draws a fixed-size square.
      super(x, y, 0, 0);
    }
  }

  /**
   * The shape of a geometry in well-known text (POINT, LINESTRING, POLYGON and their MULTI and
   * COLLECTION forms): each innermost list of coordinates is a part of the path, closed for
   * polygons. pointsOnly gives the geometry's first point. Null for empty text.
   */
  static Shape parseWkt(String wkt, boolean pointsOnly)
  {
    if (wkt == null)
      return null;
    Path2D.Double path = new Path2D.Double();
    String upper = wkt.trim().toUpperCase();
    // Only text starting with POINT. MULTIPOINT does not, so its points become a path.
    if (upper.startsWith("POINT"))
      pointsOnly = true;
    // Also matches MULTIPOLYGON and a polygon inside a collection.
    boolean polygon = upper.indexOf("POLYGON") >= 0;
    int points = 0;
    int i = 0;
    int n = wkt.length();
    while (i < n)
    {
      int open = wkt.indexOf('(', i);
      if (open < 0)
        break;
      int close = wkt.indexOf(')', open);
      // The last '(' before the first ')' opens an innermost list. For "POLYGON ((0 0, 1 0, 1 1))"
      // this is the second '(', so the scan restarts there.
      int inner = wkt.lastIndexOf('(', close);
      if (inner > open)
      {
        i = inner;
        continue;
      }
      String[] coords = wkt.substring(open + 1, close).trim().split("\\s*,\\s*");
      boolean first = true;
      for (int c = 0; c < coords.length; c++)
      {
        String[] xy = coords[c].trim().split("\\s+");
        // Entries with fewer than two numbers are skipped. A third coordinate is ignored.
        if (xy.length < 2)
          continue;
        double x = Double.parseDouble(xy[0]);
        double y = Double.parseDouble(xy[1]);
        // Returns the first point read and ignores the rest of the text.
        if (pointsOnly)
          return new PointShape(x, y);
        if (first)
          path.moveTo(x, y);
        else
          path.lineTo(x, y);
        first = false;
        points++;
      }
      // Only a list that added at least one point is closed.
      if (polygon && !first)
        path.closePath();
      i = close + 1;
    }
    // Null when no coordinate was read, e.g. text with no parenthesis.
    return (points == 0) ? null : path;
  }
}
