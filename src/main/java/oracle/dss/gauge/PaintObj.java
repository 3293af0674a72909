/*
 * Static drawing helpers for the gauge. Each one sets the given colour, paints, and then puts the
 * previous colour back, so a caller's colour is the same after the call as before. Every shape
 * method goes through the one private paint, which either fills or outlines.
 */
package oracle.dss.gauge;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;

/**
 * The drawing calls of the gauge: each sets the colour, paints the shape and
 * puts the graphics' colour back as it was.
 */
class PaintObj
{
  private PaintObj()
  {
  }

  static void fillArc(Graphics2D g, Shape arc, Color color)
  {
    paint(g, arc, color, true);
  }

  static void drawArc(Graphics2D g, Shape arc, Color color)
  {
    paint(g, arc, color, false);
  }

  static void fillArea(Graphics2D g, Area area, Color color)
  {
    paint(g, area, color, true);
  }

  static void fillRect(Graphics2D g, Rectangle rect, Color color)
  {
    paint(g, rect, color, true);
  }

  static void drawPolygon(Graphics2D g, Polygon poly, Color color)
  {
    paint(g, poly, color, false);
  }

  static void fillPolygon(Graphics2D g, Polygon poly, Color color)
  {
    paint(g, poly, color, true);
  }

  /**
   * A line is given as end points rather than as a Shape, so it is drawn directly and does not go
   * through paint.
   */
  static void drawLine(Graphics2D g, int x1, int y1, int x2, int y2, Color color)
  {
    Color old = g.getColor();
    g.setColor(color);
    g.drawLine(x1, y1, x2, y2);
    g.setColor(old);
  }

  /**
   * When fill is true, the inside of the shape is painted. Otherwise only its outline is drawn
   * with the graphics' current stroke.
   */
  private static void paint(Graphics2D g, Shape shape, Color color, boolean fill)
  {
    Color old = g.getColor();
    g.setColor(color);
    if (fill)
      g.fill(shape);
    else
      g.draw(shape);
    g.setColor(old);
  }
}
