/*
 * Paints a relationship link as one orthogonal three-segment connector per port, with an arrowhead
 * at the destination and optional operator, outer-join and name images. validatePainter clears
 * _joinInfo and rebuilds it with one Info record of coordinates per port, choosing one of four
 * layouts from where the two ports sit. It also stores the bounding box in _x, _y, _width and
 * _height. paint, contains, getMinimumSize and getBounds call validate(context) before reading
 * those records by port index. A Listener on the link, and on the relationship when it is a
 * DynamicRelationship, calls invalidate when the relationship type or either outer-join flag
 * changes. Marker images are loaded once into static fields, the name image is cached per painter,
 * and cleanup detaches the listener and nulls the cached state, so the painter must not be painted
 * after it.
 */
package oracle.bali.dbUI.viewBuilder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.UIDefaults;

import oracle.bali.dbUI.db.DynamicRelationship;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.ewt.graphics.FontUtils;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.PaintContext;

public class RelationshipLinkPainter extends ViewBuilderLinkPainter
{
  //-------------------------------------------------------------------------
  // Member Variables
  //-------------------------------------------------------------------------
  
  // Frame used to create offscreen images
  private static Frame _sIMAGE_CREATOR = new Frame();
  /**
   * Resource folder prefix; each image is looked up with ImageUtils relative to the
   * ViewBuilderLinkPainter class, not this one.
   */
  private static final String _IMAGE_PATH =
    "/oracle/bali/dbUI/viewBuilder/images/";
  // Image Objects for handling Operators
  private static Image _sEqualImage;
  private static Image _sNotEqualImage;
  private static Image _sLessImage;
  private static Image _sGreaterImage;
  private static Image _sLessEqualImage;
  private static Image _sGreaterEqualImage;
  // Image Object for handling Outer Join
  private static Image _sOuterJoinImage;

  // The offset used when starting a new relationship line.  Each new
  // relationship line is offset by _OFFSET_INCREMENT pixels, so they
  // don't overlap.
  private static final int _START_OFFSET = 6;
  /**
   * Together with _START_OFFSET and _OFFSET_INCREMENT, handed-out offsets cycle 6, 12, 18, 24, 30
   * and then back to 6.
   */
  private static final int _OFFSET_MAX = 30;
  private static final int _OFFSET_INCREMENT = 6;
  
  /**
   * Extra gap, beyond the join offset, that the destination must clear before the simpler
   * three-segment layouts are chosen.
   */
  private static final int _ATTACH_SIZE = 4;
  private static final int _NAME_OFFSET = 7;  // space between relationship name and relationship's line
  /**
   * Scales the default sans-serif size for the name label; for example 12 becomes 9, and 13 (9.75)
   * truncates to 9.
   */
  private static final float _FONT_FACTOR = 0.75f;
  private static final int _IMAGE_OFFSET = 12;  // space between relationship symbol image and relationship's line
  private static final int _LINE_SIZE = 6;
  
  /**
   * Shared by every painter, so consecutive ports across all links get different offsets and their
   * vertical segments don't sit on top of each other.
   */
  private static int _sJoinOffset;
  
  private Listener _listener;
  /**
   * Horizontal distance from the attachment edge to the vertical segment for each port, fixed at
   * construction; index i matches port i.
   */
  private int [] _joinOffset;
  /**
   * One Info per port, in port order; emptied and refilled by each validatePainter.
   */
  private Vector _joinInfo;

  /**
   * Name label image, built on first need and reused until cleanup clears it.
   */
  private Image _name;

  /**
   * Top-left of the bounding box found by the last validatePainter; _width and _height complete
   * it.
   */
  private int _x;
  private int _y;
  
  private int _width;
  private int _height;
  
  /**
   * Layout of one port's connector: p1 to p2 is horizontal, p2 to p3 vertical, p3 to p4
   * horizontal, and parent is where the arrowhead sits; left picks the side of parentX it is drawn
   * on.
   */
  private class Info
  {
    public int p1x;
    public int p1y;
    public int p2x;
    public int p2y;
    public int p3x;
    public int p3y;
    public int p4x;
    public int p4y;
    public int parentX;
    public int parentY;
    public int imageX;
    public int imageY;
    public int sourceImageX;
    public int sourceImageY;
    public int destImageX;
    public int destImageY;
    public int nameX;
    public int nameY;
    public boolean left;
  }
  
  /**
   * Only the three named properties trigger invalidate; any other property name is ignored.
   */
  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();
      if("relationshipType".equals(name))
      {
        invalidate();
      }
      else if("sourceOuterJoin".equals(name))
      {
        invalidate();
      }
      else if("destinationOuterJoin".equals(name))
      {
        invalidate();
      }
    }
  }
  
  //-------------------------------------------------------------------------
  // Static Block
  //-------------------------------------------------------------------------
  
  static
  {
    // pack makes the shared frame displayable, which AWT requires before createImage returns an
    // image instead of null.
    _sIMAGE_CREATOR.pack();
    // Offsets start at the minimum, so the first port created gets 6.
    _sJoinOffset = _START_OFFSET;
  }

  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public RelationshipLinkPainter(RelationshipLink link)
  {
    super(link);
    
    // The offsets array is sized from the port count at construction time, and paint, contains and
    // validatePainter index it by the current port count.
    int count = link.getPortCount();
    _joinOffset = new int [count];
    
    for (int i=0; i<count; i++)
    {
      // Each port takes the current shared offset and then advances it; for example, a first link
      // with two ports gets 6 and 12, and the next link starts at 18.
      _joinOffset[i] = _sJoinOffset;
      _incrementOffset();
    }
    
    _joinInfo = new Vector();
    
    // One listener instance is registered on both objects so that cleanup can remove the same
    // reference from each.
    _listener = new Listener();
    link.addPropertyChangeListener(_listener);

    // Only a DynamicRelationship accepts listeners here; other relationships are never watched, so
    // their changes don't invalidate the painter.
    Relationship relationship = link.getRelationship();
    if (relationship instanceof DynamicRelationship)
    {
      ((DynamicRelationship)relationship).addPropertyChangeListener(_listener);
    }
  }

  //-------------------------------------------------------------------------
  // Public Methods
  //-------------------------------------------------------------------------
  
  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    // Call validate before using instance variables
    validate(context);

    int portCount = getRelationshipLink().getPortCount();
    
    // Get the paint defaults and the paint state
    UIDefaults defaults = context.getPaintUIDefaults();
    int paintState = context.getPaintState();
    // A link looks active only when the 4 bit of the paint state is clear and the link itself
    // reports active; enabled means the 1 bit is clear.
    boolean activeLink = (((paintState & 4)==0) &&
                           getRelationshipLink().isActive());
    boolean enabled = (paintState & 1) == 0;
    boolean selected = getRelationshipLink().isSelected();
    boolean included = getRelationshipLink().isIncluded();

    Color darkIntensity = defaults.getColor("darkIntensity");      
    Color normalIntensity =  defaults.getColor("normalIntensity");
    Color textHilite = defaults.getColor("textHighlight");
    Color textInactiveText = defaults.getColor("textInactiveText");

    // Determine the color of the line
    Color lineColor;

    // Precedence: disabled wins, then included but not selected is black, then selected uses the
    // highlight (even when included), then active is dark, and otherwise normal intensity.
    if (!enabled) 
    {
      lineColor = textInactiveText; 
    }
    else if (included & !selected) 
    {
      lineColor = Color.black; 
    }
    else if (selected)
    {
      lineColor = textHilite; 
    }
    else if (activeLink) 
    {
      lineColor = darkIntensity; 
    }
    else  
    {
      lineColor = normalIntensity;
    }


    // Get the markers
    Image image = _getImage();
    Image sourceOuterJoinImage = _getSourceOuterJoinImage();
    Image destOuterJoinImage = _getDestOuterJoinImage();
    Image name = _getName(context);
    
    ImageObserver ob = context.getImageObserver();

    // Each port's connector is drawn from its own Info, so _joinInfo must hold at least portCount
    // entries, which validate is relied on to ensure.
    for (int i=0; i<portCount; i++)
    {
      g.setColor(lineColor);
      
      Info info = (Info) _joinInfo.elementAt(i);

      // Each segment is drawn twice, one pixel apart (below for horizontals, to the right for the
      // vertical), giving a line two pixels thick.
      g.drawLine(info.p1x, info.p1y,
                 info.p2x, info.p2y);
      g.drawLine(info.p1x, info.p1y + 1,
                 info.p2x, info.p2y + 1);

      g.drawLine(info.p2x, info.p2y,
                 info.p3x, info.p3y);
      g.drawLine(info.p2x + 1, info.p2y,
                 info.p3x + 1, info.p3y);

      g.drawLine(info.p3x, info.p3y,
                 info.p4x, info.p4y);
      g.drawLine(info.p3x, info.p3y + 1,
                 info.p4x, info.p4y + 1);

      // Selection adds a third pixel row or column, so selected lines are three pixels thick.
      if (selected)
      {      
        g.drawLine(info.p1x, info.p1y + 2,
                   info.p2x, info.p2y + 2);
        g.drawLine(info.p2x + 2, info.p2y,
                   info.p3x + 2, info.p3y);
        g.drawLine(info.p3x, info.p3y + 2,
                   info.p4x, info.p4y + 2);
      }
        
      // Active links that are neither selected nor included get a
      // white inner line to distinguish them.
      if (!selected & activeLink & !included & enabled)
      {
        g.setColor(Color.white);            
        g.drawLine(info.p1x, info.p1y,
                   info.p2x, info.p2y);
        g.drawLine(info.p2x, info.p2y,
                   info.p3x, info.p3y);
        g.drawLine(info.p3x, info.p3y,
                   info.p4x, info.p4y);
      }

      // Redraws the middle pixel row black over the highlight, so an included, selected link shows
      // a black centre stripe with highlight edges.
      if (included & selected & enabled)
      {
        g.setColor(Color.black);
            
        g.drawLine(info.p1x, info.p1y + 1,
                   info.p2x, info.p2y + 1);
        
        g.drawLine(info.p2x + 1, info.p2y,
                   info.p3x + 1, info.p3y);

        g.drawLine(info.p3x, info.p3y + 1,
                   info.p4x, info.p4y + 1);
      }

      // The arrowhead is a small triangle of three vertical strokes, 8, 6 and 4 pixels tall, with
      // its tallest stroke next to parentX; it narrows leftward when left is true and rightward
      // otherwise.
      if (info.left)
      {
        if (enabled) { g.setColor(Color.black); }
        else { g.setColor(textInactiveText); }
        
        g.drawLine(info.parentX-1, info.parentY-3,
                   info.parentX-1, info.parentY+4);
        g.drawLine(info.parentX-2, info.parentY-2,
                   info.parentX-2, info.parentY+3);
        g.drawLine(info.parentX-3, info.parentY-1,
                   info.parentX-3, info.parentY+2);
      }
      else
      {
        if (enabled) { g.setColor(Color.black); }
        else { g.setColor(textInactiveText); }
        
        g.drawLine(info.parentX, info.parentY-3,
                   info.parentX, info.parentY+4);
        g.drawLine(info.parentX+1, info.parentY-2,
                   info.parentX+1, info.parentY+3);
        g.drawLine(info.parentX+2, info.parentY-1,
                   info.parentX+2, info.parentY+2);
      }
      
      // Markers are drawn after the lines so they sit on top of them.
      if (image != null)
      {
        g.drawImage(image, info.imageX, info.imageY, ob);        
      }
      
      // Draw the outer join for source
      if (sourceOuterJoinImage != null)
      {
        g.drawImage(sourceOuterJoinImage,
                    info.sourceImageX, info.sourceImageY, ob);        
      }
      
      // Draw the outer join for destination
      if (destOuterJoinImage != null)
      {
        g.drawImage(destOuterJoinImage,
                    info.destImageX, info.destImageY, ob);        
      }
      
      if (name != null)
      {
        g.drawImage(name, info.nameX, info.nameY, ob);
      }
    }

  }
  
  public boolean contains(PaintContext context, int x, int y)
  {
    validate(context);
        
    int portCount = getRelationshipLink().getPortCount();
    // Tolerance in pixels on either side of a segment, so a click need not land exactly on the
    // two-pixel line.
    int fudge = 3;
    
    ImageObserver ob = context.getImageObserver();

    Image image = _getImage();
    int imageWidth = (image==null) ? 0 : image.getWidth(ob);
    int imageHeight = (image==null) ? 0 : image.getHeight(ob);
    
    Image name = _getName(context);
    int nameWidth = (name==null) ? 0 : name.getWidth(ob);
    int nameHeight = (name==null) ? 0 : name.getHeight(ob);

    // Also check outer join images
    Image sourceOuterJoinImage = _getSourceOuterJoinImage();
    int sourceWidth = (sourceOuterJoinImage==null) ? 0 : sourceOuterJoinImage.getWidth(ob);
    int sourceHeight = (sourceOuterJoinImage==null) ? 0 : sourceOuterJoinImage.getHeight(ob);
    Image destOuterJoinImage = _getDestOuterJoinImage();
    int destWidth = (destOuterJoinImage==null) ? 0 : destOuterJoinImage.getWidth(ob);
    int destHeight = (destOuterJoinImage==null) ? 0 : destOuterJoinImage.getHeight(ob);
    
    for (int i=0; i<portCount; i++)
    {
      // validatePainter always puts p2x at least the join offset to the right of p1x, so the first
      // segment is tested in one order only, while the vertical and second horizontal segments are
      // tested in both orders.
      Info info = (Info) _joinInfo.elementAt(i);

      // First horizontal line
      //
      if (x >= info.p1x && x <= info.p2x &&
          y >= info.p1y - fudge && y <= info.p1y + fudge)
      {
        return true;
      }
      
      // Middle Vertical line
      //
      else if (x >= info.p2x - fudge && x <= info.p2x + fudge &&
               ((y >= info.p2y && y <= info.p3y) ||
               (y >= info.p3y && y <= info.p2y)))
      {
        return true;
      }
      
      // Second horizontal line
      //
      else if (((x >= info.p3x && x <= info.p4x) || 
                (x >= info.p4x && x <= info.p3x)) &&
               y >= info.p3y - fudge && y <= info.p3y + fudge)
      {
        return true;
      }

      // Check boundaries of image
      else if (image != null &&
               x >= info.imageX && x <= info.imageX + imageWidth &&
               y >= info.imageY && y <= info.imageY + imageHeight)
      {
        return true;
      }

      // Check boundaries of name
      else if (name != null &&
               x >= info.nameX && x <= info.nameX + nameWidth &&
               y >= info.nameY && y <= info.nameY + nameHeight)
      {
        return true;
      }
      
      // Check boundaries of image for outer join
      else if (sourceOuterJoinImage != null &&
               x >= info.sourceImageX &&
               x <= info.sourceImageX + sourceWidth &&
               y >= info.sourceImageY &&
               y <= info.sourceImageY + sourceHeight)
      {
        return true;
      }
      
      // Check boundaries of image for outer join
      else if (destOuterJoinImage != null &&
               x >= info.destImageX &&
               x <= info.destImageX + destWidth &&
               y >= info.destImageY &&
               y <= info.destImageY + destHeight)
      {
        return true;
      }
    }

    // Reached when no port's segments or images hit, including when there are no ports.
    return false;        
  }

  public RelationshipLink getRelationshipLink()
  {
    return (RelationshipLink) getLink();
  }
  
  /**
   * Nulls the per-port state before detaching the listener, so any later paint or validate on this
   * painter would fail on the null fields.
   */
  public void cleanup()
  {
    _joinOffset = null;
    _joinInfo.removeAllElements();
    _joinInfo = null;
    _name = null;
    
    // Mirrors the registration in the constructor; if the relationship object had been replaced
    // since then, the listener would stay on the old one.
    getLink().removePropertyChangeListener(_listener);
    Relationship relationship = getRelationshipLink().getRelationship();
    if (relationship instanceof DynamicRelationship)
    {
      ((DynamicRelationship)relationship).removePropertyChangeListener(_listener);
    }
    super.cleanup();
  }
  
  public Point getPoint(PaintContext context, Rectangle area)
  {
    // An empty or missing area yields no point.
    if (area == null || area.isEmpty()) return null;
    
    Rectangle bounds = getBounds(context);
    
    // getBounds runs validate first, so the Info records read below are current.
    if (!area.intersects(bounds)) return(null);
    
    Rectangle intersection = area.intersection(bounds);
    
    // First pass: a connector corner inside the overlap is preferred over any point in the middle
    // of a segment.
    for (int i=0; i<_joinInfo.size(); i++)
    {
      Info info = (Info) _joinInfo.elementAt(i);
      if (intersection.contains(info.p1x,info.p1y)) return new Point(info.p1x,info.p1y);
      if (intersection.contains(info.p2x,info.p2y)) return new Point(info.p2x,info.p2y);
      if (intersection.contains(info.p3x,info.p3y)) return new Point(info.p3x,info.p3y);
      if (intersection.contains(info.p4x,info.p4y)) return new Point(info.p4x,info.p4y);
    }
    
    // Second pass: each segment is treated as a three-pixel band matching the thickest drawn line,
    // and the top-left of its overlap with the area is returned.
    Rectangle r = new Rectangle();
    
    int lineW = 3;
    for (int i=0; i<_joinInfo.size(); i++)
    {
      Info info = (Info) _joinInfo.elementAt(i);
      
      // check first horizontal line
      
      r.setBounds(info.p1x, info.p1y, info.p2x-info.p1x, lineW);
      // Rectangle.intersects is false for zero-width or zero-height rectangles, so a vertical
      // segment with p2y equal to p3y never matches here.
      if (r.intersects(intersection))
        return (r.intersection(intersection)).getLocation();

      // check vertical line

      r.setBounds(info.p2x, Math.min(info.p2y, info.p3y),
                  lineW, Math.abs(info.p2y-info.p3y));
      if (r.intersects(intersection))
        return (r.intersection(intersection)).getLocation();

      // check second horizontal line

      r.setBounds(Math.min(info.p3x, info.p4x), info.p4y,
                  Math.abs(info.p3x-info.p4x), lineW);
      if (r.intersects(intersection))
        return (r.intersection(intersection)).getLocation();
    }
        
    return null;
  }
  
  /**
   * Same size as getBounds, taken from the bounding box of the connector corners only.
   */
  public Dimension getMinimumSize(PaintContext context)
  {
    // Ensure that information has been computed
    validate(context);
    return new Dimension(_width, _height);
  }

  public Rectangle getBounds(PaintContext context)
  {
    // Ensure that information has been computed
    validate(context);
    // The box covers line corners but not the marker images or name label, which can extend beyond
    // it.
    return new Rectangle(_x, _y, _width, _height);
  }
  
  //-------------------------------------------------------------------------
  // Protected Methods
  //-------------------------------------------------------------------------
  
  protected void validatePainter(PaintContext context)
  {
    // Get rid of old information - we'll compute a new one below
    _joinInfo.removeAllElements();

    int p1x;
    int p1y;
    int p2x;
    int p2y;
    int p3x;
    int p3y;
    int p4x;
    int p4y;
    int parentX;
    int parentY;
    int imageX;
    int imageY;
    int sourceImageX;
    int sourceImageY;
    int destImageX;
    int destImageY;
    int nameX = 0;
    int nameY = 0;    

    ImageObserver ob = context.getImageObserver();
    
    Image image = _getImage();
    // Absent images count as zero size, so the position calculations below work the same whether
    // or not a marker is shown.
    int imageWidth = (image==null) ? 0 : image.getWidth(ob);
    int imageHeight = (image==null) ? 0 : image.getHeight(ob);
    
    Image name = _getName(context);
    int nameWidth = (name==null) ? 0 : name.getWidth(ob);
    int nameHeight = (name==null) ? 0 : name.getHeight(ob);
    
    // Also adjust for outer join images
    Image sourceOuterJoinImage = _getSourceOuterJoinImage();
    int sourceWidth = (sourceOuterJoinImage==null) ? 0 : sourceOuterJoinImage.getWidth(ob);
    int sourceHeight = (sourceOuterJoinImage==null) ? 0 : sourceOuterJoinImage.getHeight(ob);
    Image destOuterJoinImage = _getDestOuterJoinImage();
    int destWidth = (destOuterJoinImage==null) ? 0 : destOuterJoinImage.getWidth(ob);
    int destHeight = (destOuterJoinImage==null) ? 0 : destOuterJoinImage.getHeight(ob);

    // Min values start at the largest int so the first port sets them; max values start at 0.
    int minX = Integer.MAX_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxX = 0;
    int maxY = 0;

    // The port count is read fresh here, and each port i uses _joinOffset[i].
    int portCount = getRelationshipLink().getPortCount();
    for (int i=0; i<portCount; i++)
    {
      Info info = new Info();
      _joinInfo.addElement(info);
      
      ViewBuilderLinkPort srcPort = getRelationshipLink().getSourcePort(i);
      Rectangle srcBounds = srcPort.getBounds();
      Rectangle srcCompBounds = srcPort.getViewBuilderComponent().
                                        getComponentBounds();
      ViewBuilderLinkPort dstPort = getRelationshipLink().getDestinationPort(i);
      Rectangle dstBounds = dstPort.getBounds();
      Rectangle dstCompBounds = dstPort.getViewBuilderComponent().
                                        getComponentBounds();

      // Port bounds are relative to their component, so adding the component origin gives view
      // coordinates; Y is the port's vertical centre, for example port y 20 and height 16 in a
      // component at y 100 gives 128.
      int srcX = srcBounds.x + srcCompBounds.x;
      int srcY = srcBounds.y + srcCompBounds.y + srcBounds.height/2;

      int dstX = dstBounds.x + dstCompBounds.x;
      int dstY = dstBounds.y + dstCompBounds.y + dstBounds.height/2;

      // Example: source edge x 50 with width 100 and offset 6 needs 50+100+6+4 = 160 < dstX; with
      // dstX 200 the corners are (150,srcY), (156,srcY), (156,dstY), (200,dstY).
      if ((srcX + srcBounds.width + _joinOffset[i] + _ATTACH_SIZE) < dstX)
      {
        // Source is on the left side of the destination and the
        // destination is far enough away from the source to make a
        // 3-sided S connection.
        //
        //     ...Source... ------\ 
        //                        |  
        //          Dest   <------/  
        //
        // The p4 point is the arrow pointer at the destination
        
        srcX += srcBounds.width;
        // The vertical segment sits the port's offset to the right of the source's right edge.
        int midX = srcX + _joinOffset[i];

        p1x = srcX;
        p1y = srcY;
        p2x = midX;
        p2y = srcY;
        p3x = midX;
        p3y = dstY;
        p4x = dstX;
        p4y = dstY;
        
        // The arrowhead is drawn just left of the destination's left edge, since the line arrives
        // from the left.
        info.left = true;

        parentX = p4x;
        parentY = p4y;
        
        if (image != null)
        {
          imageX = srcX + _IMAGE_OFFSET;
          imageY = srcY - imageHeight/2;

          info.imageX = imageX;
          info.imageY = imageY;
        }
        
        if (name != null)
        {
          // The name is right-aligned 7 pixels before the arrow end and vertically centred on the
          // destination line.
          nameX = dstX - nameWidth - _NAME_OFFSET;
          nameY = dstY - nameHeight/2;

          info.nameX = nameX;
          info.nameY = nameY;
        }
        
        if (sourceOuterJoinImage != null)
        {
          // The source outer-join image is placed beside the destination end, 5 pixels left of it.
          sourceImageX = dstX - sourceWidth - 5;
          sourceImageY = dstY - sourceHeight/2;
          
          info.sourceImageX = sourceImageX;
          info.sourceImageY = sourceImageY;
        }
        
        if (destOuterJoinImage != null)
        {
          // The destination outer-join image starts 1 pixel right of the source's right edge.
          destImageX = srcX + 1;
          destImageY = srcY - destHeight/2;

          info.destImageX = destImageX;
          info.destImageY = destImageY;
        }
      }
      else if (srcX < dstX)
      {
        // Source is on the left side of the destination but the
        // destination is too close to the source to make a simple
        // S connection so we form a 4-sided S connection.
        //
        //      Source  ------\ 
        //                    |
        //           ...Dest <--
        //

        dstX += dstBounds.width;
        // Both ends attach on right edges and the vertical segment runs beyond whichever edge is
        // further right; for example a source right edge of 150 and a destination spanning 155 to
        // 255 gives midX = max(255,150)+6 = 261.
        int midX = Math.max(dstX, srcX + srcBounds.width) +
                   _joinOffset[i];

        // The line starts at the source's right edge and ends at the destination's right edge, so
        // p4x is less than p3x and the connector bends back left.
        p1x = srcX + srcBounds.width;
        p1y = srcY;
        p2x = midX;
        p2y = srcY;
        p3x = midX;
        p3y = dstY;
        p4x = dstX;
        p4y = dstY;
        
        // The arrow arrives from the right, so the arrowhead is drawn to the right of parentX.
        info.left = false;

        parentX = p4x;
        parentY = p4y;
        
        if (image != null)
        {
          imageX = srcX + srcBounds.width + _IMAGE_OFFSET;
          imageY = srcY - imageHeight/2;

          info.imageX = imageX;
          info.imageY = imageY;
        }
        
        if (name != null)
        {
          nameX = dstX + _NAME_OFFSET;
          nameY = dstY - nameHeight/2;

          info.nameX = nameX;
          info.nameY = nameY;
        }
        
        if (sourceOuterJoinImage != null)
        {
          sourceImageX = dstX + 5;
          sourceImageY = dstY - sourceHeight/2;

          info.sourceImageX = sourceImageX;
          info.sourceImageY = sourceImageY;
        }
        
        if (destOuterJoinImage != null)
        {
          destImageX = srcX + srcBounds.width + 1;
          destImageY = srcY - destHeight/2;

          info.destImageX = destImageX;
          info.destImageY = destImageY;
        }
      }
      else if ((dstX + dstBounds.width + _joinOffset[i] + _ATTACH_SIZE) < srcX)
      {
        // Source is on the right side of the destination and the
        // destination is far enough away from the source to make a
        // 3-sided C connection.
        //
        //   --------Source   ------\ 
        //  |                         |  
        //   -------> Dest  ...........  
        //
        
        dstX += dstBounds.width;
        // In this layout the connector starts at the destination's right edge, runs right to midX
        // and then on to the source's left edge, so p1 is at the destination rather than at the
        // source.
        int midX = dstX + _joinOffset[i];

        p1x = dstX;
        p1y = dstY;
        p2x = midX;
        p2y = dstY;
        p3x = midX;
        p3y = srcY;
        p4x = srcX;
        p4y = srcY;
        
        // The arrowhead is at p1 (the destination's right edge), drawn to its right.
        info.left = false;

        parentX = dstX;
        parentY = dstY;
        
        if (image != null)
        {
          // The operator image is right-aligned 12 pixels before the source's left edge.
          imageX = srcX - imageWidth - _IMAGE_OFFSET;
          imageY = srcY - imageHeight/2;

          info.imageX = imageX;
          info.imageY = imageY;
        }
        
        if (name != null)
        {
          nameX = dstX + _NAME_OFFSET;
          nameY = dstY - nameHeight/2;

          info.nameX = nameX;
          info.nameY = nameY;
        }
        
        if (sourceOuterJoinImage != null)
        {
          sourceImageX = dstX + 5;
          sourceImageY = dstY - sourceHeight/2;
          
          info.sourceImageX = sourceImageX;
          info.sourceImageY = sourceImageY;
        }
        
        if (destOuterJoinImage != null)
        {
          destImageX = srcX - destWidth - 1;
          destImageY = srcY - destHeight/2;
          
          info.destImageX = destImageX;
          info.destImageY = destImageY;
        }
      }
      else
      {
        // Source is on the right side of the destination and the
        // destination is too close to the source to make a simple
        // C connection so we form a 4-sided C connection.
        //
        //        <--------- Source
        //        |
        //   ...Dest 
        //

        dstX += dstBounds.width;
        // Both ends use right edges and the vertical segment lies past the further one, so both
        // horizontal segments run leftward from midX to reach their component.
        int midX = Math.max(dstX, srcX + srcBounds.width) +
                   _joinOffset[i];

        p1x = dstX;
        p1y = dstY;
        p2x = midX;
        p2y = dstY;
        p3x = midX;
        p3y = srcY;
        // p4x < p3x here, which contains and getPoint handle by testing both orders for the second
        // segment.
        p4x = srcX + srcBounds.width;
        p4y = srcY;
        
        info.left = false;

        parentX = dstX;
        parentY = dstY;
        
        if (image != null)
        {
          imageX = srcX + srcBounds.width + _IMAGE_OFFSET;
          imageY = srcY - imageHeight/2;

          info.imageX = imageX;
          info.imageY = imageY;
        }
        
        if (name != null)
        {
          nameX = dstX + _NAME_OFFSET;
          nameY = dstY - nameHeight/2;

          info.nameX = nameX;
          info.nameY = nameY;
        }
        
        if (sourceOuterJoinImage != null)
        {
          sourceImageX = dstX + 5;
          sourceImageY = dstY - sourceHeight/2;
          
          info.sourceImageX = sourceImageX;
          info.sourceImageY = sourceImageY;
        }
        
        if (destOuterJoinImage != null)
        {
          destImageX = srcX + srcBounds.width + 1;
          destImageY = srcY - destHeight/2;
          
          info.destImageX = destImageX;
          info.destImageY = destImageY;
        }
      }
      
      // Copied for every layout; the image and name coordinates are stored only when that marker
      // exists, so stale values can remain in an Info whose markers are absent.
      info.p1x = p1x;
      info.p1y = p1y;
      info.p2x = p2x;
      info.p2y = p2y;
      info.p3x = p3x;
      info.p3y = p3y;
      info.p4x = p4x;
      info.p4y = p4y;
      info.parentX = parentX;
      info.parentY = parentY;
      
      // p2y equals p1y and p4y equals p3y in every layout, so p1 and p3 bound y, and p2 (at midX)
      // and p4 bound the right side.
      minX = Math.min(minX, Math.min(p1x, p4x));
      minY = Math.min(minY, Math.min(p1y, p3y));
      maxX = Math.max(maxX, Math.max(p2x, p4x));
      maxY = Math.max(maxY, Math.max(p1y, p3y));
    }

    // Give the lower edges and the right edges extra pixels.
    _x = minX;
    _y = minY;
    // Adds one pixel to include both end pixels and one for the doubled line; for example minX 150
    // and maxX 261 give a width of 113.
    _width = (maxX - minX) + 1 + 1;
    _height = (maxY - minY) + 1 + 1;    
  }
  
  //-------------------------------------------------------------------------
  // Private Methods
  //-------------------------------------------------------------------------

  private static void _incrementOffset()
  {
    // Only called during construction, so offsets advance per port created, not per paint.
    _sJoinOffset += _OFFSET_INCREMENT;

    // Wraps once past 30, so the 6th offset handed out after the start is 6 again.
    if (_sJoinOffset > _OFFSET_MAX)
    {
      _sJoinOffset = _START_OFFSET;
    }
  }

  private Image _createImage(int width, int height)
  {
    // AWT returns null when the frame can't create images, which _createName checks for.
    return _sIMAGE_CREATOR.createImage(width, height);
  }
  
  /**
   *  This method returns the Outer Join Image for the source end of the link.
   *  If the source end of the link is not an outer join, return null.
   */
  private Image _getSourceOuterJoinImage()
  {
    // Ensures the static images exist before one is chosen by the link's outer-join flag.
    _loadImages();
    
    return (getRelationshipLink().isSourceOuterJoin()) ? _sOuterJoinImage : null;
  }
  
  /**
   *  This method returns the Outer Join Image for the destination end of the
   *  link. If the destination end of the link is not an outer join, return
   *  null.
   */
  private Image _getDestOuterJoinImage()
  {
    _loadImages();
    
    return (getRelationshipLink().isDestinationOuterJoin()) ?
             _sOuterJoinImage :
             null;
  }
  
  /**
   *  This method returns the Image associated with the current type of
   *  relationship the source and destination columns have.  Relationship
   *  type 0 has no image.
   *
   *  @return the image associated with the relationship type.
   */
  private Image _getImage()
  {
    // Type 0 returns early without loading any images.
    int relationshipType = getRelationshipLink().getRelationship().getRelationshipType();

    if (relationshipType == 0)
    {
      return null;
    }
    
    Image image = null;

    _loadImages();
    
    // Types 1 to 5 map to the operator images; any other value falls through to null and nothing
    // is drawn.
    switch(relationshipType)
    {
      case 1:
        image = _sNotEqualImage;
        break;
      case 2:
        image = _sGreaterImage;
        break;
      case 3:
        image = _sLessImage;
        break;
      case 4:
        image = _sLessEqualImage;
        break;
      case 5:
        image = _sGreaterEqualImage;
        break;
      default:
        break;
    }
    
    return image;
  }
  
  /**
   * Name should not be displayed when there is only one port because it makes
   * the view less easy to read
   */
  private Image _getName(PaintContext context)
  {
    
    if(getRelationshipLink().getPortCount() == 1)
      return null;

    // The label is built from the locale of the first context that needs it and is not rebuilt for
    // later contexts.
    if(_name == null)
      _name = _createName(context);

    return _name;
  }
  
  private Image _createName(PaintContext context)
  {
    // A null display name leaves _name null, so creation is attempted again on every later call.
    String name = getRelationshipLink().getRelationship().getDisplayName(context.getPaintLocale());

    if (name == null)
      return null;

    Font font = FontUtils.getDefaultSansSerifFont();
    // The float product is truncated by the int cast, and the scaled font keeps the default font's
    // name and style.
    int adjustedFontSize = (int) (font.getSize() * _FONT_FACTOR);
    Font adjustedFont = new Font(font.getName(), font.getStyle(),
                                 adjustedFontSize); 
    FontMetrics metrics =
      Toolkit.getDefaultToolkit().getFontMetrics(adjustedFont);

    // The width adds six pixels of padding around the text and the height adds four, leaving room
    // for the 1-pixel border drawn below.
    int width = metrics.stringWidth(name) + 2 + 2 + 2;
    int fontHeight = metrics.getHeight();
    int height = fontHeight + 2 + 2;

    Image image = _createImage(width, height);
    if (image != null)
    {
      Graphics g = image.getGraphics();

      g.setFont(adjustedFont);

      g.setColor(Color.white);
      g.fillRect(0,0,width,height);

      g.setColor(Color.black);
      g.drawRect(0,0,width-1,height-1);
      
      // The baseline is the top margin plus the ascent; with height = fontHeight + 4 the margin is
      // 2.
      g.drawString(name, 2, (height - fontHeight)/2 + metrics.getAscent());
    }
    return image;
  }

  private static void _loadImages()
  {
    // _sEqualImage serves as the loaded flag, so all seven images are loaded together on the first
    // call.
    if (_sEqualImage == null)
    {
      // The Class object is resolved once and cached in a static field for later calls.
      Class loadClass = (viewBuilderLinkPainterClass == null) ?
        (viewBuilderLinkPainterClass = loadClass("oracle.bali.dbUI.viewBuilder.ViewBuilderLinkPainter")) :
        viewBuilderLinkPainterClass;
      
      _sEqualImage = ImageUtils.getImageResource(loadClass,
                                                   _IMAGE_PATH + "equal.gif");
      _sNotEqualImage = ImageUtils.getImageResource(loadClass,
                                                      _IMAGE_PATH + "notequal.gif");
      _sLessImage = ImageUtils.getImageResource(loadClass,
                                                  _IMAGE_PATH + "less.gif");
      _sGreaterImage = ImageUtils.getImageResource(loadClass,
                                                     _IMAGE_PATH + "greater.gif");
      _sLessEqualImage = ImageUtils.getImageResource(loadClass,
                                                       _IMAGE_PATH + "lessequal.gif");
      _sGreaterEqualImage =ImageUtils.getImageResource(loadClass,
                                                         _IMAGE_PATH + "greaterequal.gif");
      _sOuterJoinImage = ImageUtils.getImageResource(loadClass,
                                                     _IMAGE_PATH + "outerjoin.gif");
    }
  }

  static Class viewBuilderLinkPainterClass;

  /**
   * Resolves a class by name with Class.forName, using the calling class's loader.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Turns the checked exception into an unchecked Error that keeps the same message, so
      // callers need no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
