/*
 * Fills shapes and text with one solid colour held in a ColorObj. Each fill method sets gc's
 * colour first and then fills the given geometry, and the Shape overloads do so through
 * Graphics2D. Rotated text is drawn by turning gc about the centre of the text box and then
 * restoring the original transform.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;

import oracle.dss.graph.pfj.VC;

// *************************************************************************************************************************
public class FillColorObj extends FillObj {
  /**
   * The colour object is replaced, not changed in place, by setColor.
   */
  private   ColorObj m_ColorFill;


  public FillColorObj() {
    m_ColorFill = new ColorObj();
  }

  public FillColorObj(Color x) {
    m_ColorFill = new ColorObj(x);
  }

  /**
   * Casts the argument, so any FillObj that is not a FillColorObj throws ClassCastException.
   */
  public void copy(FillObj x) {
    m_ColorFill.copy(((FillColorObj)x).m_ColorFill);
  }

  /**
   * Equal only to another FillColorObj whose ColorObj is equal.
   */
  public boolean equals(Object obj) {
    boolean isEq;

    if (obj instanceof FillColorObj) {
      FillColorObj o = (FillColorObj)obj;
      isEq = m_ColorFill.equals(o.m_ColorFill);
    }
    else
      isEq = false;

    return isEq;
  }

  public void fillOval(Graphics gc, Component comp, int x, int y, int width, int height) {
    gc.setColor(m_ColorFill.getColor());
    gc.fillOval(x, y, width, height);
  }

  public void fillPolygon(Graphics gc, Component comp, Polygon p) {
    gc.setColor(m_ColorFill.getColor());
    gc.fillPolygon(p.xpoints, p.ypoints, p.npoints);
  }
  /**
   * Assumes gc is a Graphics2D. The cast throws if it is not.
   */
  public void fillPolygon(Graphics gc, Component comp, GeneralPath p) {
    gc.setColor(m_ColorFill.getColor());
    ((Graphics2D)gc).fill(p); 
  }

  public void fillPolygon(Graphics gc, 	Component comp, Area g) {
    gc.setColor(m_ColorFill.getColor());
    ((Graphics2D)gc).fill(g);            
  }  


public void fillPolygon(Graphics gc, 	Component comp, Arc2D g) {
    gc.setColor(m_ColorFill.getColor());
    ((Graphics2D)gc).fill(g);            
  }  

  public void fillPolygon(Graphics gc, Component comp, int[] xpts, int[] ypts, int num) {
    gc.setColor(m_ColorFill.getColor());
    gc.fillPolygon(xpts, ypts, num);
  }

  public void fillRect(Graphics gc, Component comp, int x, int y, int width, int height) {
    gc.setColor(m_ColorFill.getColor());
    gc.fillRect(x, y, width, height);
  }

  /**
   * Shades a copy, so m_ColorFill keeps its own value for later fills.
   */
  public void fillShadedPolygon(Graphics gc, Component comp, int[] xpts, int[] ypts, int num, int numStrips) {
    ColorObj colorFill = new ColorObj(m_ColorFill);
    colorFill.shadeColor(numStrips);
    gc.setColor(colorFill.getColor());
    gc.fillPolygon(xpts, ypts, num);
  }

  /**
   * A rotation angle of 0 draws the text directly in unrotBounds. A value of 2 for using hands the
   * work to FillObj. Any other case turns the text through fillTextRotated.
   */
  public void fillText (Graphics gc, Component comp, String s, Rectangle bounds, Rectangle unrotBounds, Color c, Dimension maxSize, TextStyleObj style, VC currentVC, Color disabledColor, int using, boolean reversedLine) {
    gc.setColor(m_ColorFill.getColor());
    if (style.getRotationAngle() == 0)
      style.draw(gc, comp , s, unrotBounds, c, maxSize, currentVC);
    else if (using == 2)
      super.fillText(gc, comp, s, bounds, unrotBounds, c, maxSize, style, currentVC, disabledColor, using, reversedLine);
    else
      fillTextRotated(gc, comp, s, unrotBounds, c, maxSize, style, currentVC, disabledColor, using, reversedLine);
  }

  /**
   * Lays out text in a box whose width and height are swapped, then rotates it into the given
   * bounds. Empty bounds draw nothing.
   */
  public void fillTextRotated (Graphics gc, Component comp, String s, Rectangle bounds, Color c, Dimension maxSize, TextStyleObj style, VC currentVC, Color disabledColor, int using, boolean reversedLine) {

      //Get the rotated bounds
    if (bounds.width <= 0 || bounds.height <= 0) return;
      // The size is swapped because the text runs along the long side. With word wrap on, it only
      // grows to fit the wrapped text.
      Rectangle realBounds = new Rectangle(0,0,bounds.height, bounds.width);

      //Create the unrotated bounds.
      Rectangle unrotBounds = 
          new Rectangle(bounds.x, bounds.y,  bounds.width, bounds.height);

    if (style != null)
    {
        if (style.getWordWrap())
        {
            Dimension size     = style.preDraw(gc, s, realBounds, currentVC, maxSize);
            //Grow the bounds to fit the wrapped text
            realBounds.width = java.lang.Math.max (realBounds.width, size.width);
            realBounds.height = java.lang.Math.max (realBounds.height, size.height);
        }
    }

      // The text box must be larger than 1x1 to be drawn.
      if (realBounds.width <= 1 || realBounds.height <= 1) return;

    Graphics2D gRot = ((Graphics2D)gc);
    // The caller's transform is restored after drawing, so the rotation does not leak into later
    // drawing.
    AffineTransform oldTrans = ((Graphics2D)gc).getTransform();
    // Angle 2 rotates by 90 degrees and angle 1 by 270 degrees about the box centre. Any other
    // value leaves gc unrotated.
    AffineTransform af = new AffineTransform();

    //Now set the bounds to the inverted rectangle
    unrotBounds.height = realBounds.width;
    unrotBounds.width  = realBounds.height;

      //Center it
    {
      // Swaps width and height while keeping the centre fixed. For example, bounds (100,50,20,80)
      // become (70,80,80,20), and both are centred at (110,90).
      int tempW = unrotBounds.width;
      int tempH = unrotBounds.height;
      tempW = unrotBounds.width;
      unrotBounds.width = unrotBounds.height;
      unrotBounds.height = tempW;

      unrotBounds.y += tempH/2 - tempW/2;
      unrotBounds.x -=  tempH/2 - tempW/2;
    }

    //Rotate about the center of unrotBounds
    if (style.getRotationAngle() == 2)
        af.rotate(Math.toRadians(90), unrotBounds.x + unrotBounds.width/2, unrotBounds.y + unrotBounds.height/2);
    else if (style.getRotationAngle() == 1)
        af.rotate(Math.toRadians(270), unrotBounds.x + unrotBounds.width/2, unrotBounds.y + unrotBounds.height/2);
    ((Graphics2D)gc).transform (af);

    style.draw(gRot, comp , s, unrotBounds, c, maxSize, currentVC);

    ((Graphics2D)gc).setTransform (oldTrans);
  }

	private void drawImageJDKPatch(Graphics gc, Image image, int x, int y,
									int w, int h) {
		int[] pixels = new int[w * h];
		PixelGrabber pg = new PixelGrabber(image, 0, 0, w, h, pixels, 0, w);
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
			System.err.println("Interrupted waiting for pixels in " +
						       "drawImageJDKPatch!");
			return;
		}
		if ((pg.getStatus() & ImageObserver.ABORT) != 0) {
			System.err.println("Image fetch aborted or errored in " +
							   "drawImageJDKPatch!");
			return;
		}
		for (int column = 0; column < h; column++) {
            for (int row = 0; row < w; row++) {
				int px = x + row;
				int py = y + column;
				int pixel = pixels[column * w + row];
				int alpha = (pixel >> 24) & 0xff;
				int red = (pixel >> 16) & 0xff;
				int green = (pixel >> 8) & 0xff;
				int blue = (pixel) & 0xff;
				Color oldColor = gc.getColor();
				Color newColor = new Color(red, green, blue);
				gc.setColor(newColor);
				gc.drawLine(px, py, px, py);
				gc.setColor(oldColor);
			}
        }

	}

  public Color getColor() {
    return m_ColorFill.getColor();
  }

  /**
   * Creates a new ColorObj instead of changing the old one.
   */
  public void setColor(int r, int g, int b, int a) {
    m_ColorFill = new ColorObj(r, g, b, a);
  }
}
