package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;

/**
 * A fill with a special effect, drawn over a rectangle by fillSfxRect: every shape is filled by
 * drawing the effect over the shape's bounds, clipped to the shape.
 */
public abstract class FillSfxObj extends FillObj
{
  /** Draws the effect over the rectangle. */
  public abstract void fillSfxRect(Graphics g, Component canvas, int x, int y, int w, int h);

  /** Draws the effect over the bounds of the shape, clipped to it. */
  protected void fillShape(Graphics g, Component canvas, Shape shape)
  {
    Rectangle r = shape.getBounds();
    // Empty bounds, such as a zero width or height, draw nothing.
    if (r.isEmpty())
      return;
    // A copy, so the clip does not stay on the caller's graphics; disposed even when drawing
    // throws.
    Graphics clipped = g.create();
    try
    {
      clipped.clipRect(r.x, r.y, r.width, r.height);
      // clipRect already clips a Rectangle exactly; any other shape needs the graphics to be a
      // Graphics2D.
      if (!(shape instanceof Rectangle))
        ((java.awt.Graphics2D) clipped).clip(shape);
      fillSfxRect(clipped, canvas, r.x, r.y, r.width, r.height);
    }
    finally
    {
      clipped.dispose();
    }
  }

  /** @return the color of the middle of the effect, for the lines and edges of the object */
  public Color getColor()
  {
    // At 3 by 3 the pixel at (1, 1) is the centre. fillSfxRect must accept a null canvas here, and
    // the sample's alpha is kept in the color.
    BufferedImage sample = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
    Graphics g = sample.getGraphics();
    try
    {
      fillSfxRect(g, null, 0, 0, 3, 3);
    }
    finally
    {
      g.dispose();
    }
    return new Color(sample.getRGB(1, 1), true);
  }

  public void fillOval(Graphics gc, Component comp, int x, int y, int width, int height)
  {
    fillShape(gc, comp, new Ellipse2D.Double(x, y, width, height));
  }

  public void fillRect(Graphics gc, Component comp, int x, int y, int width, int height)
  {
    fillShape(gc, comp, new Rectangle(x, y, width, height));
  }

  public void fillPolygon(Graphics gc, Component comp, Polygon p)
  {
    fillShape(gc, comp, p);
  }

  public void fillPolygon(Graphics gc, Component comp, GeneralPath p)
  {
    fillShape(gc, comp, p);
  }

  public void fillPolygon(Graphics gc, Component comp, Area a)
  {
    fillShape(gc, comp, a);
  }

  public void fillPolygon(Graphics gc, Component comp, Arc2D a)
  {
    fillShape(gc, comp, a);
  }
}
