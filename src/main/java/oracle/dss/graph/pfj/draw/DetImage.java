/*
 * Hit-tests and paints a drill icon. The constructor copies the image rectangle, which the hit
 * test treats as destination coordinates: it maps each mouse point from virtual space through the
 * VC before testing containment, and getShape maps the rectangle back to virtual space. Painting
 * picks a small or large icon by the rectangle's width and loads each icon into static fields on
 * TextStyleObj, so all instances share it.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.VC;

// ---------------------------------------------------------------------
/** Represents a detectivity object for a drill image.
 */
public class DetImage extends DetObj
{
  // ---------------------------------------------------------------------
  // ---------------------------------------------------------------------
  // Public methods
  // ---------------------------------------------------------------------
  // ---------------------------------------------------------------------

  // Constructor.
  // -----------------------------------------------------------------
  /**
   * Creates a detectivity object with the specified parameters.
   */
  public DetImage ( Detectiv parent,
                    IdentObj identObj,
                    BlackBoxIF blackBox,
                    Rectangle boundsVirt,
                    boolean sendMouseMovesToChart,
                    Rectangle imageBounds ) 
  {
    // -----------------------------------------------------------               
    // call constructor
    // -----------------------------------------------------------
    super (parent, identObj, blackBox, boundsVirt,
           sendMouseMovesToChart, true, false);
    // Copies the rectangle, so later changes to the caller's imageBounds do not move this object.
    m_rBounds = new Rectangle (imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height);
  }

  public Rectangle  getBounds()
    {
        return  m_rBounds;
    }

  public  void  hilite(Graphics g, VC vc)
    {
    }

  public  boolean  isPointInObj(int x1, int y1, VC vc)
    {
          boolean retval;
          // Converts the virtual point into destination space because m_rBounds holds destination
          // coordinates.
          retval = m_rBounds.contains (vc.virtToDestX(x1),
                                        vc.virtToDestY(y1));
        return  retval;
    }

  public boolean isPointInObj (Point pt1, VC vc)
    {
        return (isPointInObj (pt1.x, pt1.y, vc));
    }

  // paintIt
  // -----------------------------------------------------------------
  /**
   * Paints the drill image, loading it on first use.
   */
  public void paintIt (Graphics g, VC vc)
  {
    Image theImage = null;
    // Widths below 16 use the small icon. Each icon is loaded only while its static slot is null,
    // so later paints reuse it.
    if ((m_rBounds.width < 16) && (TextStyleObj.SMALL_DRILL_IMAGE == null))
    {
      TextStyleObj.SMALL_DRILL_IMAGE = TextStyleObj.getImageResource (TextStyleObj.class, "images/graph_drill_up.gif");  
    }
    else if ((m_rBounds.width >= 16) &&
             (TextStyleObj.LARGE_DRILL_IMAGE == null))
    {
       TextStyleObj.LARGE_DRILL_IMAGE = TextStyleObj.getImageResource (TextStyleObj.class, "images/large_drill_up.gif");
    }
    if (m_rBounds.width < 16)
    {
      theImage =  TextStyleObj.SMALL_DRILL_IMAGE;
    }
    else
    {
      theImage = TextStyleObj.LARGE_DRILL_IMAGE;
    }
    theImage.getWidth (null);
    // Draws the icon at its natural size at the rectangle's top-left corner; the width only
    // chooses which icon to use.
    g.drawImage (theImage, m_rBounds.x, m_rBounds.y, null);
  }

  public  void  setBounds(Rectangle virtRect)
    {
        // Keeps the given rectangle itself rather than a copy, unlike the constructor, so the
        // caller's later changes move the hit area.
        m_rBounds  = virtRect;
    }

  public  Polygon  getShape(VC vc)
    {
        // Converts the destination bounds back to virtual coordinates before building the polygon.
        return  rectToPoly(vc.destToVirt(m_rBounds));
    }


  // ---------------------------------------------------------------------
  // ---------------------------------------------------------------------
  //private variables
  // ---------------------------------------------------------------------
  // ---------------------------------------------------------------------

  /** Bounds of the detectivity object */
  private Rectangle m_rBounds;

  // ---------------------------------------------------------------------
}
