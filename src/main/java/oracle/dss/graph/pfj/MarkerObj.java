/*
 * Turns one chart data marker, given as a template, a center and a size in virtual units, into
 * drawable shapes. The constructors check the sizes, store the inputs, take the Perspective from
 * the Detectiv and then call calc, which switches on the template's marker type to the method for
 * that shape. Each shape method converts center and size to destination pixels through the
 * Perspective's VC, builds a Polygon, Rectangle or line, and constructs a DetOval, DetPolygon,
 * DetRect, DetLine or DetImage from the Detectiv, the IdentObj and the BlackBoxIF; none of those
 * objects is kept here. In 3D mode the circle path and threedPolygons also build side faces offset
 * by the depth fields, which they scale down in place.
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.DetImage;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetOval;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.Detectiv;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Holds the construction inputs plus the depth fields that the 3D paths rewrite. All drawing work
 * is done by calc from the main constructor, and the getters report the stored inputs rather than
 * the pixel sizes actually drawn.
 */
public class MarkerObj
{


  
  // DATA MEMBERS
  protected IdentObj        m_id;
  /**
   * Supplies m_markerType for the switch in calc, m_rect whose width and height act as percentages
   * of the marker size, and the line style used by calcLine.
   */
  protected MarkerTemplate  m_template;
  /**
   * Center in virtual coordinates, never null after construction because a null argument is
   * replaced with (0,0). Most shapes convert it with virtToDestX and virtToDestY; calcLine uses
   * its y unchanged as a virtual endpoint.
   */
  protected Point           m_center;
  /**
   * Marker width in virtual units, 0 to 100 unless the template is the preset bubble or the size
   * limit is off. Most shapes scale it by the template percentage and convert it to pixels;
   * calcDrillUp uses it unconverted next to a pixel center.
   */
  protected int             m_markerSizeX;
  /**
   * Marker height, checked like the X size. calcRect and calcLine ignore it, and the shapes that
   * take the larger of the two sides only feel it when it converts to more pixels than the width.
   */
  protected int             m_markerSizeY;
  /**
   * Passed unchanged to every drawn object created here.
   */
  protected BlackBoxIF      m_bb;
  /**
   * Clip rectangle, which may be null since the seven-argument constructor passes null; it is
   * handed only to DetOval and DetImage.
   */
  protected Rectangle       m_rClip;
  /**
   * Passed as the first argument to every drawn object; the main constructor also reads
   * m_Perspective from it, so a null Detectiv fails there.
   */
  protected Detectiv        m_Detectiv;
  /**
   * Cached once from the Detectiv; gives the VC used for every unit conversion and, in calcOval,
   * the graph type.
   */
  protected Perspective     m_Perspective;
  /**
   * Stored by setReferenceLabel and returned by getReferenceLabel; it plays no part in building
   * the shapes.
   */
  protected String          m_szRefLabel;     // reference label

  /**
   * Value returned by getReferenceData; no method of this class assigns it, so it keeps the
   * default 0.0 unless set from outside the methods shown.
   */
  protected double          m_nData;

  /**
   * Selects the 3D paths: an extruded band plus a front outline for circles and bubbles,
   * threedPolygons for squares, triangles, diamonds and plus signs. Lines and drill-up images
   * ignore it.
   */
  protected boolean m_threed = false;
  /**
   * Passed to DetPolygon and DetRect only; the oval, line and image objects are built without this
   * field.
   */
  protected boolean m_bHiliteable = true;

  /**
   * Depth offsets in virtual units; a 3D shape shifts its back copy right by the converted X depth
   * and up by the converted Y depth. _calcOval divides both by 2.5 and threedPolygons by 3,
   * writing the results back, so running calc again on the same object starts from the already
   * reduced values.
   */
  protected int m_nXDepth = 0;
  protected int m_nYDepth = 0;
  /**
   * Only its comparison with 90 is used: it picks which side the 3D circle band is traced on and
   * the sort direction for side faces in threedPolygons.
   */
  protected int m_nDepthAngle = 0;

  /**
   * Flat marker with zero depth and highlighting on; limitSize caps both sizes at 100 for every
   * template except the preset bubble.
   */
  public MarkerObj(Detectiv detectiv, IdentObj id,
                   MarkerTemplate template, Point center, int markerSizeX,
                   int markerSizeY, BlackBoxIF bb, Rectangle rClip, boolean limitSize)
  {
    this(detectiv, id, template, center, markerSizeX, markerSizeY, bb, rClip, limitSize, false, 0,0,0);
  }

  /**
   * Adds the 3D flag and depth values to the short form and keeps the marker highlightable.
   */
  public MarkerObj(Detectiv detectiv, IdentObj id,
                   MarkerTemplate template, Point center, int markerSizeX,
                   int markerSizeY, BlackBoxIF bb, Rectangle rClip,boolean limitSize,
                   boolean threed, int xDepth, int yDepth, int depthAngle)
  {
    this(detectiv,id,template,center,markerSizeX,markerSizeY,bb,rClip,limitSize,threed,xDepth,yDepth,depthAngle,true);
  }



  /**
   * Main constructor that all others reach. It validates the sizes, stores the inputs and only
   * then calls calc, because every shape method reads the stored fields and m_Perspective; when it
   * returns, the drawn objects for the marker have already been constructed.
   */
  public MarkerObj(Detectiv detectiv, IdentObj id,
                   MarkerTemplate template, Point center, int markerSizeX,
                   int markerSizeY, BlackBoxIF bb, Rectangle rClip, boolean limitSize,
                   boolean threed, int xDepth, int yDepth, int depthAngle,
                   boolean hiliteable)
  {
    m_threed = threed;
    m_nXDepth = xDepth;
    m_nYDepth = yDepth;
    m_nDepthAngle = depthAngle;

    m_bHiliteable = hiliteable;

    if (center == null)
      center = new Point(0,0); // to avoid null exceptions.

    // The template is compared by reference with the shared preset bubble. That template accepts
    // any non-negative size, while the others must be at least 0 and, with limitSize set, at most
    // 100: markerSizeX 120 throws when limitSize is true and is accepted when it is false.
    if (template == MarkerTemplateArray.PRESET_BUBBLE){
      if (markerSizeX < 0) throw new AssertionException(0, Integer.MAX_VALUE, markerSizeX);
      if (markerSizeY < 0) throw new AssertionException(0, Integer.MAX_VALUE, markerSizeY);
    }else{
      if (markerSizeX < 0  || (limitSize && markerSizeX > 100)) throw new AssertionException(0, 100, markerSizeX);
      if (markerSizeY < 0  || (limitSize && markerSizeY > 100)) throw new AssertionException(0, 100, markerSizeY);
    }
    m_id              = id;
    m_template        = template;
    m_center          = center;
    m_markerSizeX     = markerSizeX;
    m_markerSizeY     = markerSizeY;
    m_bb              = bb;
    m_rClip           = rClip;
    m_Detectiv        = detectiv;
    // Dereferences the Detectiv, so it must be non-null; the Perspective fetched here is reused by
    // every shape method.
    m_Perspective     = m_Detectiv.getPerspective();
    calc();
  }


  /**
   * Shortest form: no clip rectangle, sizes limited to 100, flat and highlightable.
   */
  public MarkerObj(Detectiv detectiv,
                     IdentObj id,
                     MarkerTemplate template,
                     Point center,
                     int markerSizeX,
                     int markerSizeY,
                     BlackBoxIF bb)
  {
    this(detectiv,id,template,center,markerSizeX,markerSizeY,bb,null,true);
  }


  /**
   * Type 0 draws nothing, types 4 and 10 both draw a line, and any value outside 0 to 10 throws.
   * Because the constructor calls this, an unknown marker type makes construction itself fail, so
   * a new type needs a case here first.
   */
  public void calc()
  {
    switch(m_template.m_markerType)
    {
      case 0:
        break;

      case 1:
        calcRect();
        break;

      case 2:
        calcOval();
        break;

      case 3:
        calcDiamond();
        break;

      case 4:
      case 10:
        calcLine();
        break;

      case 5:
        calcPlus();
        break;

      case 6:
        calcTriangleDn();
        break;

      case 7:
        calcTriangleUp();
        break;

      case 8:
        calcDrillUp();
        break;

      case 9:
        calcBubble();
        break;

      default:
        throw new AssertionException("MarkerObj - unknown markerType = " +
            m_template.m_markerType);
    }
  }

  /**
   * Bubble circle: uses the raw marker sizes without template percentages, takes the larger
   * converted side as the diameter and enforces at least 3 pixels. Sizes converting to 2 by 7
   * pixels give a 7-pixel circle; even diameters stay even here, unlike calcOval.
   */
  public void calcBubble()
  {
    Polygon polygon = new Polygon();
    VC vc = m_Perspective.getVC();

    int width = vc.virtToDestWidth(m_markerSizeX);
    int height=vc.virtToDestHeight(m_markerSizeY);
    if (width<height)
      width = height;
    final int minSize=3;
    if (width < minSize)
      width=minSize;

    _calcOval(width,width,polygon,vc);
  }

  /**
   * Circle marker: the sizes are first scaled by the template's m_rect percentages, so markerSizeX
   * 50 with width 80 gives 40 virtual units, truncated by integer division. The larger converted
   * side becomes the diameter.
   */
  public void calcOval()
  {
    Polygon polygon = new Polygon();
    VC vc = m_Perspective.getVC();

    int width = vc.virtToDestWidth(m_markerSizeX * m_template.m_rect.width / 100);
    int height=vc.virtToDestHeight(m_markerSizeY * m_template.m_rect.height / 100);
    if (width<height)
      width = height;

    // Bubble graphs allow a 3-pixel circle of either parity; other graphs force at least 5 pixels
    // and an odd size, so 6 becomes 7 and the circle has a center pixel.
    if (m_Perspective.getJGraphType().isBubble())
    {
      if (width < 3)
        width = 3;
    }
    else
    {
      if (width < 5)
        width = 5;

      // To draw nice markers, we'll make sure width is odd.
      if (width%2 == 0)     width++;
    }
    _calcOval(width,width,polygon,vc);
  }

  /**
   * Builds a circle outline of the given size around m_center and constructs its drawn objects.
   * Both callers pass the same value twice, so the outline switch and the computed radius use
   * height alone while the bounding rectangle uses both.
   */
  private void _calcOval(int height, int width, Polygon polygon,VC vc)
  {
    int cx=vc.virtToDestX(m_center.x);
    int cy=vc.virtToDestY(m_center.y);

    // For size 7 at pixel center 100 this gives left 97, so the circle covers pixels 97 to 103;
    // the Rectangle below gets extent 6, one less than the size, matching that span.
    int left = cx - height/2;
    int top  = cy - height/2;
    Rectangle rectangle = new Rectangle (left, top, width-1,height-1);
    // hand-drawn circle outlines for the common small sizes
    switch(height)
    {
      case 3:
        polygon.addPoint(left+1, top);
        polygon.addPoint(left+2, top+1);
        polygon.addPoint(left+1, top+2);
        polygon.addPoint(left, top+1);
        polygon.addPoint(left+1, top);
        break;

      case 4:
        polygon.addPoint(left+1, top);
        polygon.addPoint(left+2, top);
        polygon.addPoint(left+3, top+1);
        polygon.addPoint(left+3, top+2);
        polygon.addPoint(left+2, top+3);
        polygon.addPoint(left+1, top+3);
        polygon.addPoint(left, top+2);
        polygon.addPoint(left, top+1);
        polygon.addPoint(left+1, top);
        break;

      case 5:
        polygon.addPoint(left+1, top);
        polygon.addPoint(left+3, top);
        polygon.addPoint(left+4, top+1);
        polygon.addPoint(left+4, top+3);
        polygon.addPoint(left+3, top+4);
        polygon.addPoint(left+1, top+4);
        polygon.addPoint(left, top+3);
        polygon.addPoint(left, top+1);
        polygon.addPoint(left+1, top);
        break;

      case 6:
        polygon.addPoint(left+2, top);
        polygon.addPoint(left+3, top);
        polygon.addPoint(left+4, top+1);
        polygon.addPoint(left+5, top+2);
        polygon.addPoint(left+5, top+3);
        polygon.addPoint(left+4, top+4);
        polygon.addPoint(left+3, top+5);
        polygon.addPoint(left+2, top+5);
        polygon.addPoint(left+1, top+4);
        polygon.addPoint(left, top+3);
        polygon.addPoint(left, top+2);
        polygon.addPoint(left+1, top+1);
        polygon.addPoint(left+2, top);
        break;

      case 7:
        polygon.addPoint(left+2, top);
        polygon.addPoint(left+4, top);
        polygon.addPoint(left+5, top+1);
        polygon.addPoint(left+6, top+2);
        polygon.addPoint(left+6, top+4);
        polygon.addPoint(left+5, top+5);
        polygon.addPoint(left+4, top+6);
        polygon.addPoint(left+2, top+6);
        polygon.addPoint(left+1, top+5);
        polygon.addPoint(left, top+4);
        polygon.addPoint(left, top+2);
        polygon.addPoint(left+1, top+1);
        polygon.addPoint(left+2, top);
        break;

      case 8:
        polygon.addPoint(left+3, top);
        polygon.addPoint(left+4, top);
        polygon.addPoint(left+5, top+1);
        polygon.addPoint(left+6, top+1);
        polygon.addPoint(left+6, top+2);
        polygon.addPoint(left+7, top+3);
        polygon.addPoint(left+7, top+4);
        polygon.addPoint(left+6, top+5);
        polygon.addPoint(left+6, top+6);
        polygon.addPoint(left+5, top+6);
        polygon.addPoint(left+4, top+7);
        polygon.addPoint(left+3, top+7);
        polygon.addPoint(left+2, top+6);
        polygon.addPoint(left+1, top+6);
        polygon.addPoint(left+1, top+5);
        polygon.addPoint(left, top+4);
        polygon.addPoint(left, top+3);
        polygon.addPoint(left+1, top+2);
        polygon.addPoint(left+1, top+1);
        polygon.addPoint(left+2, top+1);
        polygon.addPoint(left+3, top);
        break;

      case 9:
        polygon.addPoint(left+3, top);
        polygon.addPoint(left+5, top);
        polygon.addPoint(left+6, top+1);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+7, top+2);
        polygon.addPoint(left+8, top+3);
        polygon.addPoint(left+8, top+5);
        polygon.addPoint(left+7, top+6);
        polygon.addPoint(left+7, top+7);
        polygon.addPoint(left+6, top+7);
        polygon.addPoint(left+5, top+8);
        polygon.addPoint(left+3, top+8);
        polygon.addPoint(left+2, top+7);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left+1, top+6);
        polygon.addPoint(left, top+5);
        polygon.addPoint(left, top+3);
        polygon.addPoint(left+1, top+2);
        polygon.addPoint(left+1, top+1);
        polygon.addPoint(left+2, top+1);
        polygon.addPoint(left+3, top);
        break;

      case 10:
        polygon.addPoint(left+4, top);
        polygon.addPoint(left+5, top);
        polygon.addPoint(left+6, top+1);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+8, top+2);
        polygon.addPoint(left+8, top+3);
        polygon.addPoint(left+9, top+4);
        polygon.addPoint(left+9, top+5);
        polygon.addPoint(left+8, top+6);
        polygon.addPoint(left+8, top+7);
        polygon.addPoint(left+7, top+8);
        polygon.addPoint(left+6, top+8);
        polygon.addPoint(left+5, top+9);
        polygon.addPoint(left+4, top+9);
        polygon.addPoint(left+3, top+8);
        polygon.addPoint(left+2, top+8);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left+1, top+6);
        polygon.addPoint(left, top+5);
        polygon.addPoint(left, top+4);
        polygon.addPoint(left+1, top+3);
        polygon.addPoint(left+1, top+2);
        polygon.addPoint(left+2, top+1);
        polygon.addPoint(left+3, top+1);
        polygon.addPoint(left+4, top);
        break;

      case 11:
        polygon.addPoint(left+4, top);
        polygon.addPoint(left+6, top);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+8, top+1);
        polygon.addPoint(left+9, top+2);
        polygon.addPoint(left+9, top+3);
        polygon.addPoint(left+10, top+4);
        polygon.addPoint(left+10, top+6);
        polygon.addPoint(left+9, top+7);
        polygon.addPoint(left+9, top+8);
        polygon.addPoint(left+8, top+9);
        polygon.addPoint(left+7, top+9);
        polygon.addPoint(left+6, top+10);
        polygon.addPoint(left+4, top+10);
        polygon.addPoint(left+3, top+9);
        polygon.addPoint(left+2, top+9);
        polygon.addPoint(left+1, top+8);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left, top+6);
        polygon.addPoint(left, top+4);
        polygon.addPoint(left+1, top+3);
        polygon.addPoint(left+1, top+2);
        polygon.addPoint(left+2, top+1);
        polygon.addPoint(left+3, top+1);
        polygon.addPoint(left+4, top);
        break;

      case 12:
        polygon.addPoint(left+5, top);
        polygon.addPoint(left+6, top);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+9, top+1);
        polygon.addPoint(left+10, top+2);
        polygon.addPoint(left+10, top+4);
        polygon.addPoint(left+11, top+5);
        polygon.addPoint(left+11, top+6);
        polygon.addPoint(left+10, top+7);
        polygon.addPoint(left+10, top+9);
        polygon.addPoint(left+9, top+10);
        polygon.addPoint(left+7, top+10);
        polygon.addPoint(left+6, top+11);
        polygon.addPoint(left+5, top+11);
        polygon.addPoint(left+4, top+10);
        polygon.addPoint(left+2, top+10);
        polygon.addPoint(left+1, top+9);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left, top+6);
        polygon.addPoint(left, top+5);
        polygon.addPoint(left+1, top+4);
        polygon.addPoint(left+1, top+2);
        polygon.addPoint(left+2, top+1);
        polygon.addPoint(left+4, top+1);
        polygon.addPoint(left+5, top);
        break;

      case 13:
        polygon.addPoint(left+5, top);
        polygon.addPoint(left+7, top);
        polygon.addPoint(left+8, top+1);
        polygon.addPoint(left+9, top+1);
        polygon.addPoint(left+10, top+2);
        polygon.addPoint(left+11, top+3);
        polygon.addPoint(left+11, top+4);
        polygon.addPoint(left+12, top+5);
        polygon.addPoint(left+12, top+7);
        polygon.addPoint(left+11, top+8);
        polygon.addPoint(left+11, top+9);
        polygon.addPoint(left+10, top+10);
        polygon.addPoint(left+9, top+11);
        polygon.addPoint(left+8, top+11);
        polygon.addPoint(left+7, top+12);
        polygon.addPoint(left+5, top+12);
        polygon.addPoint(left+4, top+11);
        polygon.addPoint(left+3, top+11);
        polygon.addPoint(left+2, top+10);
        polygon.addPoint(left+1, top+9);
        polygon.addPoint(left+1, top+8);
        polygon.addPoint(left, top+7);
        polygon.addPoint(left, top+5);
        polygon.addPoint(left+1, top+4);
        polygon.addPoint(left+1, top+3);
        polygon.addPoint(left+2, top+2);
        polygon.addPoint(left+3, top+1);
        polygon.addPoint(left+4, top+1);
        polygon.addPoint(left+5, top);
        break;

      case 14:
        polygon.addPoint(left+4, top);
        polygon.addPoint(left+9, top);
        polygon.addPoint(left+10, top+1);
        polygon.addPoint(left+11, top+2);
        polygon.addPoint(left+12, top+3);
        polygon.addPoint(left+12, top+4);
        polygon.addPoint(left+13, top+5);
        polygon.addPoint(left+13, top+8);
        polygon.addPoint(left+12, top+9);
        polygon.addPoint(left+12, top+10);
        polygon.addPoint(left+11, top+11);
        polygon.addPoint(left+10, top+12);
        polygon.addPoint(left+9, top+13);
        polygon.addPoint(left+4, top+13);
        polygon.addPoint(left+3, top+12);
        polygon.addPoint(left+2, top+11);
        polygon.addPoint(left+1, top+10);
        polygon.addPoint(left, top+9);
        polygon.addPoint(left, top+4);
        polygon.addPoint(left+1, top+3);
        polygon.addPoint(left+2, top+2);
        polygon.addPoint(left+3, top+1);
        polygon.addPoint(left+4, top);
        break;

      case 15:
        polygon.addPoint(left+5, top);
        polygon.addPoint(left+9, top);
        polygon.addPoint(left+10, top+1);
        polygon.addPoint(left+11, top+1);
        polygon.addPoint(left+12, top+2);
        polygon.addPoint(left+13, top+3);
        polygon.addPoint(left+13, top+4);
        polygon.addPoint(left+14, top+5);
        polygon.addPoint(left+14, top+9);
        polygon.addPoint(left+13, top+10);
        polygon.addPoint(left+13, top+11);
        polygon.addPoint(left+12, top+12);
        polygon.addPoint(left+11, top+13);
        polygon.addPoint(left+10, top+13);
        polygon.addPoint(left+9, top+14);
        polygon.addPoint(left+5, top+14);
        polygon.addPoint(left+4, top+13);
        polygon.addPoint(left+3, top+13);
        polygon.addPoint(left+2, top+12);
        polygon.addPoint(left+1, top+11);
        polygon.addPoint(left+1, top+10);
        polygon.addPoint(left, top+9);
        polygon.addPoint(left, top+5);
        polygon.addPoint(left+1, top+4);
        polygon.addPoint(left+1, top+3);
        polygon.addPoint(left+2, top+2);
        polygon.addPoint(left+3, top+1);
        polygon.addPoint(left+4, top+1);
        polygon.addPoint(left+5, top);
        break;

      case 16:
        polygon.addPoint(left+5, top);
        polygon.addPoint(left+10, top);
        polygon.addPoint(left+11, top+1);
        polygon.addPoint(left+12, top+2);
        polygon.addPoint(left+13, top+2);
        polygon.addPoint(left+13, top+3);
        polygon.addPoint(left+14, top+4);
        polygon.addPoint(left+15, top+5);
        polygon.addPoint(left+15, top+10);
        polygon.addPoint(left+14, top+11);
        polygon.addPoint(left+13, top+12);
        polygon.addPoint(left+13, top+13);
        polygon.addPoint(left+12, top+13);
        polygon.addPoint(left+11, top+14);
        polygon.addPoint(left+10, top+15);
        polygon.addPoint(left+5, top+15);
        polygon.addPoint(left+4, top+14);
        polygon.addPoint(left+3, top+13);
        polygon.addPoint(left+2, top+13);
        polygon.addPoint(left+2, top+12);
        polygon.addPoint(left+1, top+11);
        polygon.addPoint(left, top+10);
        polygon.addPoint(left, top+5);
        polygon.addPoint(left+1, top+4);
        polygon.addPoint(left+2, top+3);
        polygon.addPoint(left+2, top+2);
        polygon.addPoint(left+3, top+2);
        polygon.addPoint(left+4, top+1);
        polygon.addPoint(left+5, top);
        break;

      case 17:
        polygon.addPoint(left+6, top);
        polygon.addPoint(left+10, top);
        polygon.addPoint(left+11, top+1);
        polygon.addPoint(left+12, top+1);
        polygon.addPoint(left+13, top+2);
        polygon.addPoint(left+14, top+3);
        polygon.addPoint(left+15, top+4);
        polygon.addPoint(left+15, top+5);
        polygon.addPoint(left+16, top+6);
        polygon.addPoint(left+16, top+10);
        polygon.addPoint(left+15, top+11);
        polygon.addPoint(left+15, top+12);
        polygon.addPoint(left+14, top+13);
        polygon.addPoint(left+13, top+14);
        polygon.addPoint(left+12, top+15);
        polygon.addPoint(left+11, top+15);
        polygon.addPoint(left+10, top+16);
        polygon.addPoint(left+6, top+16);
        polygon.addPoint(left+5, top+15);
        polygon.addPoint(left+4, top+15);
        polygon.addPoint(left+3, top+14);
        polygon.addPoint(left+2, top+13);
        polygon.addPoint(left+1, top+12);
        polygon.addPoint(left+1, top+11);
        polygon.addPoint(left, top+10);
        polygon.addPoint(left, top+6);
        polygon.addPoint(left+1, top+5);
        polygon.addPoint(left+1, top+4);
        polygon.addPoint(left+2, top+3);
        polygon.addPoint(left+3, top+2);
        polygon.addPoint(left+4, top+1);
        polygon.addPoint(left+5, top+1);
        polygon.addPoint(left+6, top);
        break;

      case 18:
        polygon.addPoint(left+7, top);
        polygon.addPoint(left+10, top);
        polygon.addPoint(left+11, top+1);
        polygon.addPoint(left+13, top+1);
        polygon.addPoint(left+14, top+2);
        polygon.addPoint(left+15, top+3);
        polygon.addPoint(left+16, top+4);
        polygon.addPoint(left+16, top+6);
        polygon.addPoint(left+17, top+7);
        polygon.addPoint(left+17, top+10);
        polygon.addPoint(left+16, top+11);
        polygon.addPoint(left+16, top+13);
        polygon.addPoint(left+15, top+14);
        polygon.addPoint(left+14, top+15);
        polygon.addPoint(left+13, top+16);
        polygon.addPoint(left+11, top+16);
        polygon.addPoint(left+10, top+17);
        polygon.addPoint(left+7, top+17);
        polygon.addPoint(left+6, top+16);
        polygon.addPoint(left+4, top+16);
        polygon.addPoint(left+3, top+15);
        polygon.addPoint(left+2, top+14);
        polygon.addPoint(left+1, top+13);
        polygon.addPoint(left+1, top+11);
        polygon.addPoint(left, top+10);
        polygon.addPoint(left, top+7);
        polygon.addPoint(left+1, top+6);
        polygon.addPoint(left+1, top+4);
        polygon.addPoint(left+2, top+3);
        polygon.addPoint(left+3, top+2);
        polygon.addPoint(left+4, top+1);
        polygon.addPoint(left+6, top+1);
        polygon.addPoint(left+7, top);
        break;

      case 19:
        polygon.addPoint(left+7, top);
        polygon.addPoint(left+11, top);
        polygon.addPoint(left+12, top+1);
        polygon.addPoint(left+13, top+1);
        polygon.addPoint(left+14, top+2);
        polygon.addPoint(left+15, top+2);
        polygon.addPoint(left+16, top+3);
        polygon.addPoint(left+16, top+4);
        polygon.addPoint(left+17, top+5);
        polygon.addPoint(left+17, top+6);
        polygon.addPoint(left+18, top+7);
        polygon.addPoint(left+18, top+11);
        polygon.addPoint(left+17, top+12);
        polygon.addPoint(left+17, top+13);
        polygon.addPoint(left+16, top+14);
        polygon.addPoint(left+16, top+15);
        polygon.addPoint(left+15, top+16);
        polygon.addPoint(left+14, top+16);
        polygon.addPoint(left+13, top+17);
        polygon.addPoint(left+12, top+17);
        polygon.addPoint(left+11, top+18);
        polygon.addPoint(left+7, top+18);
        polygon.addPoint(left+6, top+17);
        polygon.addPoint(left+5, top+17);
        polygon.addPoint(left+4, top+16);
        polygon.addPoint(left+3, top+16);
        polygon.addPoint(left+2, top+15);
        polygon.addPoint(left+2, top+14);
        polygon.addPoint(left+1, top+13);
        polygon.addPoint(left+1, top+12);
        polygon.addPoint(left, top+11);
        polygon.addPoint(left, top+7);
        polygon.addPoint(left+1, top+6);
        polygon.addPoint(left+1, top+5);
        polygon.addPoint(left+2, top+4);
        polygon.addPoint(left+2, top+3);
        polygon.addPoint(left+3, top+2);
        polygon.addPoint(left+4, top+2);
        polygon.addPoint(left+5, top+1);
        polygon.addPoint(left+6, top+1);
        polygon.addPoint(left+7, top);
        break;

      case 20:
        polygon.addPoint(left+8, top);
        polygon.addPoint(left+11, top);
        polygon.addPoint(left+12, top+1);
        polygon.addPoint(left+14, top+1);
        polygon.addPoint(left+15, top+2);
        polygon.addPoint(left+16, top+3);
        polygon.addPoint(left+17, top+4);
        polygon.addPoint(left+18, top+5);
        polygon.addPoint(left+18, top+7);
        polygon.addPoint(left+19, top+8);
        polygon.addPoint(left+19, top+11);
        polygon.addPoint(left+18, top+12);
        polygon.addPoint(left+18, top+14);
        polygon.addPoint(left+17, top+15);
        polygon.addPoint(left+16, top+16);
        polygon.addPoint(left+15, top+17);
        polygon.addPoint(left+14, top+18);
        polygon.addPoint(left+12, top+18);
        polygon.addPoint(left+11, top+19);
        polygon.addPoint(left+8, top+19);
        polygon.addPoint(left+7, top+18);
        polygon.addPoint(left+5, top+18);
        polygon.addPoint(left+4, top+17);
        polygon.addPoint(left+3, top+16);
        polygon.addPoint(left+2, top+15);
        polygon.addPoint(left+1, top+14);
        polygon.addPoint(left+1, top+12);
        polygon.addPoint(left, top+11);
        polygon.addPoint(left, top+8);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left+1, top+5);
        polygon.addPoint(left+2, top+4);
        polygon.addPoint(left+3, top+3);
        polygon.addPoint(left+4, top+2);
        polygon.addPoint(left+5, top+1);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+8, top);
        break;

      case 21:
        polygon.addPoint(left+8, top);
        polygon.addPoint(left+12, top);
        polygon.addPoint(left+13, top+1);
        polygon.addPoint(left+14, top+1);
        polygon.addPoint(left+15, top+2);
        polygon.addPoint(left+16, top+2);
        polygon.addPoint(left+17, top+3);
        polygon.addPoint(left+18, top+4);
        polygon.addPoint(left+18, top+5);
        polygon.addPoint(left+19, top+6);
        polygon.addPoint(left+19, top+7);
        polygon.addPoint(left+20, top+8);
        polygon.addPoint(left+20, top+12);
        polygon.addPoint(left+19, top+13);
        polygon.addPoint(left+19, top+14);
        polygon.addPoint(left+18, top+15);
        polygon.addPoint(left+18, top+16);
        polygon.addPoint(left+17, top+17);
        polygon.addPoint(left+16, top+18);
        polygon.addPoint(left+15, top+18);
        polygon.addPoint(left+14, top+19);
        polygon.addPoint(left+13, top+19);
        polygon.addPoint(left+12, top+20);
        polygon.addPoint(left+8, top+20);
        polygon.addPoint(left+7, top+19);
        polygon.addPoint(left+6, top+19);
        polygon.addPoint(left+5, top+18);
        polygon.addPoint(left+4, top+18);
        polygon.addPoint(left+3, top+17);
        polygon.addPoint(left+2, top+16);
        polygon.addPoint(left+2, top+15);
        polygon.addPoint(left+1, top+14);
        polygon.addPoint(left+1, top+13);
        polygon.addPoint(left, top+12);
        polygon.addPoint(left, top+8);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left+1, top+6);
        polygon.addPoint(left+2, top+5);
        polygon.addPoint(left+2, top+4);
        polygon.addPoint(left+3, top+3);
        polygon.addPoint(left+4, top+2);
        polygon.addPoint(left+5, top+2);
        polygon.addPoint(left+6, top+1);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+8, top);
        break;

      case 22:
        polygon.addPoint(left+8, top);
        polygon.addPoint(left+13, top);
        polygon.addPoint(left+14, top+1);
        polygon.addPoint(left+15, top+1);
        polygon.addPoint(left+16, top+2);
        polygon.addPoint(left+17, top+2);
        polygon.addPoint(left+18, top+3);
        polygon.addPoint(left+19, top+4);
        polygon.addPoint(left+19, top+5);
        polygon.addPoint(left+20, top+6);
        polygon.addPoint(left+20, top+8);
        polygon.addPoint(left+21, top+9);
        polygon.addPoint(left+21, top+12);
        polygon.addPoint(left+20, top+13);
        polygon.addPoint(left+20, top+15);
        polygon.addPoint(left+19, top+16);
        polygon.addPoint(left+19, top+17);
        polygon.addPoint(left+18, top+18);
        polygon.addPoint(left+17, top+19);
        polygon.addPoint(left+16, top+19);
        polygon.addPoint(left+15, top+20);
        polygon.addPoint(left+13, top+20);
        polygon.addPoint(left+12, top+21);
        polygon.addPoint(left+9, top+21);
        polygon.addPoint(left+8, top+20);
        polygon.addPoint(left+6, top+20);
        polygon.addPoint(left+5, top+19);
        polygon.addPoint(left+4, top+19);
        polygon.addPoint(left+3, top+18);
        polygon.addPoint(left+2, top+17);
        polygon.addPoint(left+2, top+16);
        polygon.addPoint(left+1, top+15);
        polygon.addPoint(left+1, top+14);
        polygon.addPoint(left, top+13);
        polygon.addPoint(left, top+8);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left+1, top+6);
        polygon.addPoint(left+2, top+5);
        polygon.addPoint(left+2, top+4);
        polygon.addPoint(left+3, top+3);
        polygon.addPoint(left+4, top+2);
        polygon.addPoint(left+5, top+2);
        polygon.addPoint(left+6, top+1);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+8, top);
        break;

      case 23:
        polygon.addPoint(left+9, top);
        polygon.addPoint(left+13, top);
        polygon.addPoint(left+14, top+1);
        polygon.addPoint(left+16, top+1);
        polygon.addPoint(left+17, top+2);
        polygon.addPoint(left+18, top+3);
        polygon.addPoint(left+19, top+3);
        polygon.addPoint(left+19, top+4);
        polygon.addPoint(left+20, top+5);
        polygon.addPoint(left+21, top+6);
        polygon.addPoint(left+21, top+8);
        polygon.addPoint(left+22, top+9);
        polygon.addPoint(left+22, top+13);
        polygon.addPoint(left+21, top+14);
        polygon.addPoint(left+21, top+16);
        polygon.addPoint(left+20, top+17);
        polygon.addPoint(left+19, top+18);
        polygon.addPoint(left+19, top+19);
        polygon.addPoint(left+18, top+19);
        polygon.addPoint(left+17, top+20);
        polygon.addPoint(left+16, top+21);
        polygon.addPoint(left+14, top+21);
        polygon.addPoint(left+13, top+22);
        polygon.addPoint(left+9, top+22);
        polygon.addPoint(left+8, top+21);
        polygon.addPoint(left+6, top+21);
        polygon.addPoint(left+5, top+20);
        polygon.addPoint(left+4, top+19);
        polygon.addPoint(left+3, top+19);
        polygon.addPoint(left+3, top+18);
        polygon.addPoint(left+2, top+17);
        polygon.addPoint(left+1, top+16);
        polygon.addPoint(left+1, top+14);
        polygon.addPoint(left, top+13);
        polygon.addPoint(left, top+9);
        polygon.addPoint(left+1, top+8);
        polygon.addPoint(left+1, top+6);
        polygon.addPoint(left+2, top+5);
        polygon.addPoint(left+3, top+4);
        polygon.addPoint(left+3, top+3);
        polygon.addPoint(left+4, top+3);
        polygon.addPoint(left+5, top+2);
        polygon.addPoint(left+6, top+1);
        polygon.addPoint(left+8, top+1);
        polygon.addPoint(left+9, top);
        break;

      case 24:
        polygon.addPoint(left+10, top);
        polygon.addPoint(left+13, top);
        polygon.addPoint(left+14, top+1);
        polygon.addPoint(left+16, top+1);
        polygon.addPoint(left+17, top+2);
        polygon.addPoint(left+18, top+2);
        polygon.addPoint(left+19, top+3);
        polygon.addPoint(left+20, top+4);
        polygon.addPoint(left+21, top+5);
        polygon.addPoint(left+21, top+6);
        polygon.addPoint(left+22, top+7);
        polygon.addPoint(left+22, top+8);
        polygon.addPoint(left+23, top+9);
        polygon.addPoint(left+23, top+14);
        polygon.addPoint(left+22, top+15);
        polygon.addPoint(left+22, top+16);
        polygon.addPoint(left+21, top+17);
        polygon.addPoint(left+21, top+18);
        polygon.addPoint(left+20, top+19);
        polygon.addPoint(left+19, top+20);
        polygon.addPoint(left+18, top+21);
        polygon.addPoint(left+17, top+21);
        polygon.addPoint(left+16, top+22);
        polygon.addPoint(left+14, top+22);
        polygon.addPoint(left+13, top+23);
        polygon.addPoint(left+10, top+23);
        polygon.addPoint(left+9, top+22);
        polygon.addPoint(left+7, top+22);
        polygon.addPoint(left+6, top+21);
        polygon.addPoint(left+5, top+21);
        polygon.addPoint(left+4, top+20);
        polygon.addPoint(left+3, top+19);
        polygon.addPoint(left+2, top+18);
        polygon.addPoint(left+2, top+17);
        polygon.addPoint(left+1, top+16);
        polygon.addPoint(left+1, top+15);
        polygon.addPoint(left, top+14);
        polygon.addPoint(left, top+9);
        polygon.addPoint(left+1, top+8);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left+2, top+6);
        polygon.addPoint(left+2, top+5);
        polygon.addPoint(left+3, top+4);
        polygon.addPoint(left+4, top+3);
        polygon.addPoint(left+5, top+2);
        polygon.addPoint(left+6, top+2);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+9, top+1);
        polygon.addPoint(left+10, top);
        break;

      case 25:
        polygon.addPoint(left+10, top);
        polygon.addPoint(left+14, top);
        polygon.addPoint(left+15, top+1);
        polygon.addPoint(left+17, top+1);
        polygon.addPoint(left+18, top+2);
        polygon.addPoint(left+19, top+2);
        polygon.addPoint(left+20, top+3);
        polygon.addPoint(left+21, top+4);
        polygon.addPoint(left+22, top+5);
        polygon.addPoint(left+22, top+6);
        polygon.addPoint(left+23, top+7);
        polygon.addPoint(left+23, top+9);
        polygon.addPoint(left+24, top+10);
        polygon.addPoint(left+24, top+14);
        polygon.addPoint(left+23, top+15);
        polygon.addPoint(left+23, top+17);
        polygon.addPoint(left+22, top+18);
        polygon.addPoint(left+22, top+19);
        polygon.addPoint(left+21, top+20);
        polygon.addPoint(left+20, top+21);
        polygon.addPoint(left+19, top+22);
        polygon.addPoint(left+18, top+22);
        polygon.addPoint(left+17, top+23);
        polygon.addPoint(left+15, top+23);
        polygon.addPoint(left+14, top+24);
        polygon.addPoint(left+10, top+24);
        polygon.addPoint(left+9, top+23);
        polygon.addPoint(left+7, top+23);
        polygon.addPoint(left+6, top+22);
        polygon.addPoint(left+5, top+22);
        polygon.addPoint(left+4, top+21);
        polygon.addPoint(left+3, top+20);
        polygon.addPoint(left+2, top+19);
        polygon.addPoint(left+2, top+18);
        polygon.addPoint(left+1, top+17);
        polygon.addPoint(left+1, top+15);
        polygon.addPoint(left, top+14);
        polygon.addPoint(left, top+10);
        polygon.addPoint(left+1, top+9);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left+2, top+6);
        polygon.addPoint(left+2, top+5);
        polygon.addPoint(left+3, top+4);
        polygon.addPoint(left+4, top+3);
        polygon.addPoint(left+5, top+2);
        polygon.addPoint(left+6, top+2);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+9, top+1);
        polygon.addPoint(left+10, top);
        break;

      case 26:
        polygon.addPoint(left+11, top);
        polygon.addPoint(left+14, top);
        polygon.addPoint(left+15, top+1);
        polygon.addPoint(left+18, top+1);
        polygon.addPoint(left+19, top+2);
        polygon.addPoint(left+20, top+3);
        polygon.addPoint(left+21, top+3);
        polygon.addPoint(left+22, top+4);
        polygon.addPoint(left+22, top+5);
        polygon.addPoint(left+23, top+6);
        polygon.addPoint(left+24, top+7);
        polygon.addPoint(left+24, top+10);
        polygon.addPoint(left+25, top+11);
        polygon.addPoint(left+25, top+14);
        polygon.addPoint(left+24, top+15);
        polygon.addPoint(left+24, top+18);
        polygon.addPoint(left+23, top+19);
        polygon.addPoint(left+22, top+20);
        polygon.addPoint(left+22, top+21);
        polygon.addPoint(left+21, top+22);
        polygon.addPoint(left+20, top+22);
        polygon.addPoint(left+19, top+23);
        polygon.addPoint(left+18, top+24);
        polygon.addPoint(left+15, top+24);
        polygon.addPoint(left+14, top+25);
        polygon.addPoint(left+11, top+25);
        polygon.addPoint(left+10, top+24);
        polygon.addPoint(left+7, top+24);
        polygon.addPoint(left+6, top+23);
        polygon.addPoint(left+5, top+22);
        polygon.addPoint(left+4, top+22);
        polygon.addPoint(left+3, top+21);
        polygon.addPoint(left+3, top+20);
        polygon.addPoint(left+2, top+19);
        polygon.addPoint(left+1, top+18);
        polygon.addPoint(left+1, top+15);
        polygon.addPoint(left, top+14);
        polygon.addPoint(left, top+11);
        polygon.addPoint(left+1, top+10);
        polygon.addPoint(left+1, top+7);
        polygon.addPoint(left+2, top+6);
        polygon.addPoint(left+3, top+5);
        polygon.addPoint(left+3, top+4);
        polygon.addPoint(left+4, top+3);
        polygon.addPoint(left+5, top+3);
        polygon.addPoint(left+6, top+2);
        polygon.addPoint(left+7, top+1);
        polygon.addPoint(left+10, top+1);
        polygon.addPoint(left+11, top);
        break;

      default:
        // larger sizes: approximate the circle with 36 points, 10 degrees apart
        polygon = new Polygon();
        // The angle runs 260, 270 and so on up to 360, wraps to 10 and continues to 250, giving 36
        // points that cover every multiple of 10 degrees once, starting just left of the top and
        // moving round the same way as the fixed outlines.
        for(int nCnt = 260, nInnerCnt = 0; nInnerCnt < 36;)
        {
          // The constant converts degrees to radians. The radius is height/2 in integer division,
          // so size 31 gives radius 15, and each offset is truncated toward zero before the center
          // is added.
          int nX = (int)((height / 2) * Math.cos(nCnt * 0.017453292519943295D));
          int nY = (int)((height / 2) * Math.sin(nCnt * 0.017453292519943295D));
          if(nCnt == 360)
            nCnt = 0;
          nCnt += 10;
          nInnerCnt++;
          polygon.addPoint(nX + cx, nY + cy);
        }

        break;
    }
    // Flat circle: the bounding rectangle and outline go into a single DetOval with the clip
    // rectangle, and the 3D code below is skipped.
    if (!m_threed)
    {
      new DetOval(m_Detectiv, m_id, rectangle, m_bb, true, polygon, m_rClip);
      return;
    }

    // Depth is cut to 40 percent and truncated, then stored back into the fields; 25 becomes 10
    // and 7 becomes 2.
    m_nXDepth = (int) ((double) m_nXDepth/2.5);
    m_nYDepth = (int) ((double) m_nYDepth/2.5);

    // Back copy of the outline, shifted right by the converted X depth and up by the converted Y
    // depth. It has the same point count and order as the base outline, which the index walks
    // below rely on.
    Polygon topPoly = new Polygon();
    int[] xpoints = polygon.xpoints;
    int[] ypoints = polygon.ypoints;
    for ( int ii = 0; ii < polygon.npoints; ii++)
      topPoly.addPoint( xpoints[ii]+vc.virtToDestWidth(m_nXDepth), ypoints[ii]-vc.virtToDestHeight(m_nYDepth));

    // If no outline point falls in the candidate quarter below, the start stays at index 0.
    int startIndex = 0;
    int endIndex = 0;

    double sx=0;
    double sy=20000;

    double ex=0;
    double ey=30000;

    // Center of the shifted copy, offset the same way as its points.
    double tx = cx + vc.virtToDestWidth((double)m_nXDepth);
    double ty = cy - vc.virtToDestHeight((double)m_nYDepth);

    // Smallest mismatch found so far; starting at 100 lets the first candidate point win.
    double distBase = 100;
    for (int ii=0; ii<polygon.npoints; ii++)
    {
      // Start candidates lie at or above the center (y no greater than cy): on the left half when
      // the angle is below 90, on the right half from 90 up.
      if ( ( (m_nDepthAngle < 90) && (ypoints[ii] <= cy) && (xpoints[ii] <= cx) ) ||
          ( (m_nDepthAngle >= 90) && (ypoints[ii] <= cy) && (xpoints[ii]>= cx) ) )
      {
        // A point nearly equidistant from both centers has a distance ratio near 1 and sits near
        // where the side band of the extruded circle leaves the base outline. With baseDist 10 and
        // topDist 11 the mismatch is 0.1. Ties go to the later index because the test uses <=.
        double baseDist = Point2D.distance( cx, cy, xpoints[ii], ypoints[ii]);
        double topDist = Point2D.distance( tx, ty, xpoints[ii], ypoints[ii]);

        // calcing an error perc, choosing the one that makes sense
        //   (i.e. is closest to the base marker)
        if ( Math.abs( 1-topDist/baseDist) <= distBase)
        {
          distBase = Math.abs( 1-topDist/baseDist);
          startIndex = ii;
        }
      }
    }

   double dist = 0;
   double startX,startY;
   startX=(double)xpoints[startIndex];
   startY=(double)ypoints[startIndex];

    // the end point is the one farthest from the start point
    for (int ii=0; ii<polygon.npoints; ii++)
    {
      double i = Point2D.distance( startX, startY, xpoints[ii], ypoints[ii] );
      // Ties go to the later index because of >=; on a circle the farthest point lies roughly
      // opposite the start, marking the other side of the band.
      if ( i>= dist)
      {
        dist = i;
        endIndex = ii;
      }
    }

    // The band is traced as the back outline from end to start followed by the base outline from
    // start to end, so the two arcs meet at both ends and form one closed shape.
    Polygon polyEdge = new Polygon();
    // Up to 90 the back arc is walked with falling indexes and the base arc with rising ones;
    // above 90 both directions flip, taking the other half of each circle. Each walk wraps round
    // the point count and includes both ends, because the stop flag is set before the point is
    // added.
    if ( m_nDepthAngle <= 90)
    {
      int i = endIndex;
      boolean brk = false;
      while ( !brk)
      {
        if ( i==startIndex) brk = true;
        polyEdge.addPoint(topPoly.xpoints[i], topPoly.ypoints[i]);
        i--;
        if (i==-1) i=topPoly.npoints-1;
      }

      i=startIndex;
      brk = false;
      while ( !brk)
      {
        if ( i==endIndex) brk = true;
        polyEdge.addPoint(polygon.xpoints[i], polygon.ypoints[i]);
        i++;
        if (i==polygon.npoints) i=0;
      }
      // Repeats the back end point to close this variant's outline explicitly; the other branch
      // leaves closing to the Polygon.
      polyEdge.addPoint(topPoly.xpoints[endIndex], topPoly.ypoints[endIndex]);
    } else
      {
        int i=endIndex;
        boolean brk = false;
        while ( !brk)
        {
          if ( i==startIndex) brk = true;
          polyEdge.addPoint(topPoly.xpoints[i], topPoly.ypoints[i]);
          // Index wraps from the last point back to 0 while walking the back outline forward.
          i++;
          if (i==topPoly.npoints) i=0;
        }

        i = startIndex;
        brk = false;
        while ( !brk)
        {
          if ( i == endIndex) brk = true;
          polyEdge.addPoint(polygon.xpoints[i], polygon.ypoints[i]);
          // Index wraps from -1 to the last point while walking the base outline backward.
          i--;
          if (i==-1) i=polygon.npoints-1;
        }
      }

    // The band keeps the marker's own IdentObj and gets no bounding rectangle.
    new DetOval(m_Detectiv, m_id, null, m_bb, true, polyEdge, m_rClip);
    // The base outline is created after the band with a new IdentObj built from m_id and misc ID
    // 1, so the two parts carry different identities.
    IdentObj id = new IdentObj(m_id);
    id.setMiscID(1);
    new DetOval(m_Detectiv, id, null, m_bb, true, polygon, m_rClip);
  }

  /**
   * Upward triangle: size is the larger scaled side converted to pixels, at least 5 and made odd.
   */
  public void calcTriangleUp()
  {
    Polygon polygon = new Polygon();
    VC vc = m_Perspective.getVC();

    int width = vc.virtToDestWidth(m_markerSizeX * m_template.m_rect.width / 100);
    int height=vc.virtToDestHeight(m_markerSizeY * m_template.m_rect.height / 100);
    if (width<height)
      width = height;
    if (width < 5)
      width = 5;

    // To draw nice markers, we'll make sure width is odd.
    if (width%2 == 0)
      width++;

    // Height is forced equal to the rounded width, so both sides of the apex are the same length.
    height = width;       // make triangle isoceles
    int cx=vc.virtToDestX(m_center.x);
    int cy=vc.virtToDestY(m_center.y);

    // With width 7 at center (100,100) the apex is (100,97) and the base runs from (97,103) to
    // (103,103); the apex is added again at the end to close the outline.
    polygon.addPoint(cx            ,cy - height/2);
    polygon.addPoint(cx + width/2 ,cy + width/2);
    polygon.addPoint(cx - width/2 ,cy + width/2);
    polygon.addPoint(cx            ,cy - height/2);

    // Flat markers get one DetPolygon; 3D markers go only through threedPolygons, which creates
    // the front outline itself along with the side faces.
    if (!m_threed)
      new DetPolygon(m_Detectiv, m_id, polygon, m_bb , m_bHiliteable);

    if (m_threed)
      threedPolygons( polygon, vc);
  }

  /**
   * Mirror of calcTriangleUp with the same sizing: apex below the center, base above it.
   */
  public void calcTriangleDn()
  {
    Polygon polygon = new Polygon();
    VC vc = m_Perspective.getVC();

    int width = vc.virtToDestWidth(m_markerSizeX * m_template.m_rect.width / 100);
    int height=vc.virtToDestHeight(m_markerSizeY * m_template.m_rect.height / 100);
    if (width<height)
      width = height;
    if (width < 5)
      width = 5;

    // To draw nice markers, we'll make sure width is odd.
    if (width%2 == 0)
      width++;

    height = width;       // make triangle isoceles
    int cx=vc.virtToDestX(m_center.x);
    int cy=vc.virtToDestY(m_center.y);

    // width/2 and height/2 are interchangeable here because they are equal; width 7 at (100,100)
    // gives apex (100,103) and base from (103,97) to (97,97).
    polygon.addPoint(cx            ,cy + width/2);
    polygon.addPoint(cx + width/2 ,cy - height/2);
    polygon.addPoint(cx - height/2,cy - height/2);
    polygon.addPoint(cx            ,cy + width/2);

    if (!m_threed)
      new DetPolygon(m_Detectiv, m_id, polygon, m_bb, m_bHiliteable);

    if (m_threed)
      threedPolygons(polygon, vc);

  }

  /**
   * Diamond with equal diagonals, sized like the triangles.
   */
  public void calcDiamond()
  {
    Polygon polygon = new Polygon();
    VC vc = m_Perspective.getVC();

    int width = vc.virtToDestWidth(m_markerSizeX * m_template.m_rect.width / 100);
    int height=vc.virtToDestHeight(m_markerSizeY * m_template.m_rect.height / 100);
    if (width<height)
      width = height;
    if (width < 5)
      width = 5;

    // To draw nice markers, we'll make sure width is odd.
    if (width%2 == 0)
      width++;

    height = width;       // make diamond isoceles
    int cx=vc.virtToDestX(m_center.x);
    int cy=vc.virtToDestY(m_center.y);

    // Points go right, top, left, bottom without repeating the first; width 9 at (100,100) gives
    // (104,100), (100,96), (96,100), (100,104).
    polygon.addPoint(cx + width/2 ,cy);
    polygon.addPoint(cx            ,cy - height/2);
    polygon.addPoint(cx - width/2 ,cy);
    polygon.addPoint(cx            ,cy + width/2);

    if (!m_threed)
      new DetPolygon(m_Detectiv, m_id, polygon, m_bb , m_bHiliteable);

    if (m_threed)
      threedPolygons( polygon, vc);
  }

  /**
   * Extrudes a flat outline: builds one four-corner side face for each pair of consecutive points,
   * orders the faces with QSortPoly, then appends the front outline so it is created last. Each
   * part gets an IdentObj built from m_id with its position as misc ID, so a diamond yields faces
   * 0 to 3 and front 4.
   */
  public void threedPolygons(Polygon polygon, VC vc)
  {
    Vector polyVector = new Vector();
    // Integer division by 3, written back to the fields; a depth of 10 becomes 3.
    m_nXDepth /= 3;
    m_nYDepth /= 3;

    // one side face per polygon edge
    for ( int ii = 0; ii < polygon.npoints; ii++)
    {
      // Wraps to point 0 so the last point connects back to the first.
      int next = (ii+1) % polygon.npoints;

      // Corners: this edge on the base, then the same edge shifted right by the X depth and up by
      // the Y depth in reverse order, so the quadrilateral goes round its border without crossing
      // itself.
      Polygon polyEdge = new Polygon();
      polyEdge.addPoint( polygon.xpoints[ii],polygon.ypoints[ii]);
      polyEdge.addPoint( polygon.xpoints[next],polygon.ypoints[next]);
      polyEdge.addPoint( polygon.xpoints[next]+vc.virtToDestWidth(m_nXDepth), polygon.ypoints[next]-vc.virtToDestHeight(m_nYDepth));
      polyEdge.addPoint( polygon.xpoints[ii]+vc.virtToDestWidth(m_nXDepth), polygon.ypoints[ii]-vc.virtToDestHeight(m_nYDepth));

      polyVector.addElement( polyEdge);
    }

    int direction;
    // Direction 1 for angles above 90 and 0 for 90 and below; QSortPoly uses it to order the
    // faces.
    if ( m_nDepthAngle > 90) direction = 1;
      else direction = 0;

    // Sorts only the side faces; the bounds are inclusive, hence size minus one.
    QSortPoly.quickSortPoly(polyVector,0, polyVector.size()-1, direction);

    // Added after sorting, so the front outline always comes last and gets the highest misc ID.
    polyVector.addElement( polygon);

    // Each object is created in vector order with a fresh IdentObj, so the misc ID equals the
    // position after sorting.
    for (int i = 0; i < polyVector.size(); i++)
    {
      polygon = (Polygon)(polyVector.elementAt(i));
      IdentObj id = new IdentObj( m_id);
      id.setMiscID(i);
      new DetPolygon( m_Detectiv, id, polygon, m_bb, m_bHiliteable);
    }
  }

  /**
   * Plus sign with arms of equal length, sized like the triangles: larger scaled side, at least 5
   * pixels, made odd.
   */
  public void calcPlus()
  {
    Polygon polygon = new Polygon();
    VC vc = m_Perspective.getVC();

    int width = vc.virtToDestWidth(m_markerSizeX * m_template.m_rect.width / 100);
    int height=vc.virtToDestHeight(m_markerSizeY * m_template.m_rect.height / 100);
    if (width<height)
      width = height;
    if (width < 5)
      width = 5;

    // To draw nice markers, we'll make sure width is odd.
    if (width%2 == 0)
      width++;

    height = width;       // make plus isoceles
    int cx=vc.virtToDestX(m_center.x);
    int cy=vc.virtToDestY(m_center.y);

    // determine the x and y limits
    int dx = 1; int dy = 0;
    boolean bFound = false;
    // Steps dx through odd values 3, 5, 7 until 3*dx+2 exceeds the width, then steps back once,
    // leaving the largest odd dx with 3*dx+2 no greater than the width, or 1 when 3 already fails.
    // Width 5 gives 1, width 11 gives 3, width 21 gives 5.
    while (!bFound)
    {
      dx += 2;
      if(width < 3 * dx + 2)
      {
        bFound = true;
        dx -= 2;
      }
    }

    // Turns the result into a half-thickness: 1 stays 1, 3 becomes 2 and 5 becomes 3, so width 21
    // gets arms 7 pixels thick, about a third of the marker.
    dx = (dx + 1) / 2;
    dy = dx;

    // Twelve corners traced from the top-left of the vertical arm round through the right arm,
    // with the first corner repeated to close.
    polygon.addPoint(cx - dx, cy - height/2);
    polygon.addPoint(cx + dx, cy - height/2);
    polygon.addPoint(cx + dx, cy - dy);
    polygon.addPoint(cx + width/2, cy - dy);
    polygon.addPoint(cx + width/2, cy + dy);
    polygon.addPoint(cx + dx, cy + dy);
    polygon.addPoint(cx + dx, cy + height/2);
    polygon.addPoint(cx - dx, cy + height/2);
    polygon.addPoint(cx - dx, cy + dy);
    polygon.addPoint(cx - width/2, cy + dy);
    polygon.addPoint(cx - width/2, cy - dy);
    polygon.addPoint(cx - dx, cy - dy);
    polygon.addPoint(cx - dx, cy - height/2);

    if (!m_threed)
      new DetPolygon(m_Detectiv, m_id, polygon, m_bb, m_bHiliteable);

    if (m_threed)
      threedPolygons( polygon, vc);
  }

  /**
   * Square marker: uses only the X size and template width, with a minimum of 5 pixels and odd
   * rounding; the Y size never affects it.
   */
  public void calcRect()
  {
    VC vc = m_Perspective.getVC();

    int width = vc.virtToDestWidth(m_markerSizeX * m_template.m_rect.width / 100);
    if (width < 5)
      width = 5;

    // To draw nice markers, we'll make sure width is odd.
    if (width%2 == 0)
      width++;

    int height = width;
    int cx=vc.virtToDestX(m_center.x);
    int cy=vc.virtToDestY(m_center.y);

    // Width 9 at center (100,100) gives x 96 and extent 8, covering pixels 96 to 104.
    Rectangle rectangle = new Rectangle (cx-width/2, cy-height/2, width-1,height-1);

    if (!m_threed)
      new DetRect(m_Detectiv, m_id, rectangle, m_bb ,m_bHiliteable );

    if (m_threed)
    {
      // For 3D the square becomes a four-corner polygon so threedPolygons can extrude it like the
      // other shapes; no DetRect is made in this case.
      Polygon polyEdge = new Polygon();
      polyEdge.addPoint(cx - width/2        , cy - height/2);
      polyEdge.addPoint(cx + width/2        , cy - height/2);
      polyEdge.addPoint(cx + width/2        , cy + height/2);
      polyEdge.addPoint(cx - width/2        , cy + height/2);

      threedPolygons( polyEdge, vc);
    }
  }

  /**
   * Horizontal line for types 4 and 10, with no minimum size. Its width is the scaled X size in
   * pixels.
   */
  public void calcLine()
  {
    int iLineStyle = m_template.getLineStyle();
    VC vc = m_Perspective.getVC();

    int width = vc.virtToDestWidth(m_markerSizeX * m_template.m_rect.width / 100);

    int cx=vc.virtToDestX(m_center.x);
    int cy=vc.virtToDestY(m_center.y);

    // Round-tripping through pixels places the left end on a pixel column; the endpoints handed to
    // DetLine are in virtual units, with y taken straight from m_center. Width 9 puts the left end
    // 4 pixels left of center and the right end 8 pixels past it.
    int lx = vc.destToVirtX(cx-width/2);
    int rx = lx + vc.destToVirtWidth(width-1);      // width includes center pixel
    new DetLine(m_Detectiv, m_id, lx, m_center.y, rx, m_center.y, m_bb, null, 2, iLineStyle);
  }

  /**
   * Image marker: the rectangle is centered on the converted center, but the marker sizes go in
   * without conversion or template scaling, so they act as pixel sizes; the clip rectangle is
   * passed on.
   */
  public void calcDrillUp()
  {
    VC vc = m_Perspective.getVC();

    int cx = vc.virtToDestX(m_center.x);
    int cy = vc.virtToDestY(m_center.y);

    // Sizes 10 by 6 at pixel center (100,100) give a rectangle at (95,97) of extent 10 by 6.
    Rectangle rectangle = new Rectangle(cx - m_markerSizeX / 2, cy - m_markerSizeY / 2, m_markerSizeX, m_markerSizeY);
    new DetImage(m_Detectiv, m_id, m_bb, m_rClip, false, rectangle);
  }

  /**
   * Returns the stored Point object itself: the one passed to the constructor, or the (0,0) point
   * made for a null argument. Changing it does not alter shapes already built by calc.
   */
  public Point getCenter()
  {
    return(m_center);
  }

  /**
   * Comes straight from the template, so it is one of the values calc accepted, 0 to 10.
   */
  public int getMarkerType()
  {
    return(m_template.m_markerType);
  }

  /**
   * Size in virtual units after template scaling, without pixel conversion or the minimum and
   * odd-size adjustments, so it can differ from what is drawn; X size 40 with template width 50
   * reports 20.
   */
  public Dimension getSize()
  {
    return new Dimension((m_markerSizeX * m_template.m_rect.width / 100),(m_markerSizeY * m_template.m_rect.height / 100));
  }

  public void setReferenceLabel(String szRef) { m_szRefLabel = szRef; }
  public double getReferenceData() { return m_nData; }
  public String getReferenceLabel() { return m_szRefLabel; }
}
