package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

import oracle.dss.graph.pfj.VC;

/**
 * How an object is filled: with a color (FillColorObj), a gradient (FillGradientObj) or a
 * texture (FillTextureObj). The fill draws the shapes and the text of the object.
 */
public abstract class FillObj implements Serializable
{
  /** Takes over the settings of a fill of the same class. */
  public abstract void copy(FillObj fill);

  /** @return the color that lines and edges of the object are drawn in */
  public abstract Color getColor();

  public abstract void fillOval(Graphics gc, Component comp, int x, int y, int width, int height);

  public abstract void fillRect(Graphics gc, Component comp, int x, int y, int width, int height);

  public abstract void fillPolygon(Graphics gc, Component comp, Polygon p);

  public abstract void fillPolygon(Graphics gc, Component comp, GeneralPath p);

  public abstract void fillPolygon(Graphics gc, Component comp, Area a);

  public abstract void fillPolygon(Graphics gc, Component comp, Arc2D a);

  public void fillOval(Graphics gc, Component comp, Rectangle r)
  {
    fillOval(gc, comp, r.x, r.y, r.width, r.height);
  }

  public void fillRect(Graphics gc, Component comp, Rectangle r)
  {
    fillRect(gc, comp, r.x, r.y, r.width, r.height);
  }

  /**
   * Draws text in the style, turned by the style's rotation (TextStyleObj.ROTATE_90 or
   * ROTATE_270) about the centre of bounds.
   * @param unrotBounds the box of the text before it is turned
   */
  public void fillText(Graphics gc, Component comp, String s, Rectangle bounds, Rectangle unrotBounds,
                       Color c, Dimension maxSize, TextStyleObj style, VC currentVC,
                       Color disabledColor, int using, boolean reversedLine)
  {
    // The copy made for the rotated path is created after this, so both paths draw in the fill's
    // color.
    gc.setColor(getColor());
    // Without rotation the text goes straight into unrotBounds; bounds is used only when the text
    // is turned.
    if (style.getRotationAngle() == 0)
    {
      style.draw(gc, comp, s, unrotBounds, c, maxSize, currentVC);
      return;
    }
    // A copy, so the rotation never stays on the caller's graphics; it is disposed even when
    // drawing throws.
    Graphics2D g2 = (Graphics2D) gc.create();
    try
    {
      double cx = bounds.x + bounds.width / 2.0;
      double cy = bounds.y + bounds.height / 2.0;
      // A rotation angle of 2 turns by 90 degrees; any other nonzero value turns by 270.
      g2.rotate(Math.toRadians(style.getRotationAngle() == 2 ? 90 : 270), cx, cy);
      // The box swaps width and height about the same centre, so the turned text covers bounds.
      // For bounds (10, 20, 40, 100): centre (30, 70), box (-20, 50, 100, 40).
      Rectangle box = new Rectangle((int) (cx - bounds.height / 2.0), (int) (cy - bounds.width / 2.0),
                                    bounds.height, bounds.width);
      style.draw(g2, comp, s, box, c, maxSize, currentVC);
    }
    finally
    {
      g2.dispose();
    }
  }
}
