/*
 * Fills shapes and rectangles with a colour gradient defined by pins in a ColorPinStripeObj and by
 * a direction code. insertPin must be called to build the pattern; it adds each pin to the stripe
 * and also records the first three positions and colours and a running pin count. is2DTech reads
 * those saved slots. When the graphics can paint in 2D and the pattern is a simple linear one,
 * fill paints it with a single GradientPaint. Otherwise the fillPolygon, fillRect and fillOval
 * overloads defer to the superclass. fillSfxRect dispatches on the direction to private painters,
 * which sample the stripe at fractions between 0 and 1 and draw lines, diagonal bands, nested
 * ovals or nested rectangles.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.print.PrinterGraphics;

import oracle.dss.graph.pfj.AssertionException;
import oracle.dss.graph.pfj.Perspective;

// NOTE TO RTL USERS: The methods that begin with right* really paint left to right.

/** Fills a rectangle with a possibly-gradient fill pattern. Actually just
    a wrapper around a ColorPinStripeObj that provides a little extra bang
    by keeping track of the direction the pattern is to be painted.
<p>
  The class supports linear, radial and rectangular gradient directions.
*/
public class FillGradientObj extends FillSfxObj {
  // These are the directions a gradient fill can have.
  public final static int RIGHT = 1;
  public final static int LEFT = 2;
  public final static int DOWN = 3;
  public final static int UP = 4;
  public final static int DOWN_LEFT = 5;
  public final static int UP_LEFT = 6;
  public final static int DOWN_RIGHT = 7;
  public final static int UP_RIGHT = 8;
  public final static int RADIAL = 9;
  public final static int RADIAL_TOPLEFT = 10;
  public final static int RADIAL_TOPRIGHT = 11;
  public final static int RADIAL_BOTTOMLEFT = 12;
  public final static int RADIAL_BOTTOMRIGHT = 13;
  public final static int RECTANGULAR = 14;
  
  /**
   * setDirection uses this as its upper bound, so it must equal the highest direction constant; a
   * new direction needs this raised too.
   */
  static final private int GRADIENT_MAX = 14; //last item in the above list
  
  /**
   * fill's switches and fillSfxRect's dispatch both read this value; only setDirection checks its
   * range.
   */
  private int m_nDirection;
  /**
   * Every software painter and getColorAt sample colours from this stripe, which holds all pins,
   * not just the first three.
   */
  private ColorPinStripeObj m_ColorStripe; // an array of pins
  /**
   * Only is2DTech reads this, and only for printer graphics; when it is null, printing takes the
   * superclass path.
   */
  private Perspective m_Perspective;
  
  // Save up to 3 pin positions and colors so that simple patterns can be
  //   painted with a GradientPaint.
  private double m_pos1 = -1;
  private double m_pos2 = -1;
  private double m_pos3 = -1;
  private Color m_leftColor1;
  private Color m_rightColor1;
  private Color m_leftColor2;
  private Color m_rightColor2;
  private Color m_leftColor3;
  private Color m_rightColor3;
  /**
   * Counts every insertPin call, including pins past the third, so a fourth pin makes both 2D
   * checks in is2DTech fail.
   */
  private int m_numPins = 0;

  /**
   * With no perspective set, printer graphics never take the GradientPaint path.
   */
  public FillGradientObj() {
    m_ColorStripe = new ColorPinStripeObj();
    m_nDirection = DOWN; 
  }
  
  /**
   * The direction is stored without the range check that setDirection applies.
   */
  public FillGradientObj(Perspective persp, int direction) {
    m_ColorStripe = new ColorPinStripeObj();
    m_nDirection = direction;
    m_Perspective = persp;
  }
  
  /** Copies the direction and pins of another FillGradientObj. */
  public void copy(FillObj fillobj) {
    // Throws ClassCastException unless fillobj is a FillGradientObj. The direction, the stripe,
    // the saved pin slots and the pin count are copied; the perspective keeps this object's own
    // value.
    m_nDirection = ((FillGradientObj)fillobj).m_nDirection;
    m_ColorStripe.copy(((FillGradientObj)fillobj).m_ColorStripe);
    FillGradientObj other = (FillGradientObj)fillobj;
    m_pos1 = other.m_pos1;
    m_pos2 = other.m_pos2;
    m_pos3 = other.m_pos3;
    m_leftColor1 = other.m_leftColor1;
    m_rightColor1 = other.m_rightColor1;
    m_leftColor2 = other.m_leftColor2;
    m_rightColor2 = other.m_rightColor2;
    m_leftColor3 = other.m_leftColor3;
    m_rightColor3 = other.m_rightColor3;
    m_numPins = other.m_numPins;
  }
  
  /** Are two objects equal? */
  public boolean equals(Object o) {
    // Only the direction and the stripe are compared; the perspective and the saved pin slots are
    // ignored.
    boolean retval = false;
    
    if (o instanceof FillGradientObj) {
      FillGradientObj fillObj = (FillGradientObj)o;
      retval = m_nDirection == fillObj.m_nDirection &&
            m_ColorStripe.equals(fillObj.m_ColorStripe);
    }
      
    return retval;
  }
  
  /**
   * First decides whether the graphics can paint in 2D: a printer graphics qualifies only when the
   * perspective asks for smooth printing, and any other Graphics2D always qualifies. Then it
   * requires a pattern that one GradientPaint can reproduce.
   */
  public boolean is2DTech(Graphics g) {
    boolean retval = false;
    
    if (g instanceof PrinterGraphics) {
      Perspective perspective = m_Perspective;
      if (perspective != null && perspective.isSFXPrintingSmooth()) {
        retval = true;
      }
    } else if (g instanceof Graphics2D) {
      retval = true;
    }

    // Otherwise the fillSfxRect methods are used.
    if (retval) {
      // Only linear directions can be painted with a GradientPaint.
      retval = false;
      // Directions 1 to 8 are the linear ones; radial and rectangular (9 to 14) always use the
      // superclass path.
      if ((m_nDirection >= RIGHT) && (m_nDirection <= UP_RIGHT)) {
        // The slots must hold positions in insertion order, so pins inserted as 1 then 0 fail here
        // even if the stripe orders them. Example: 0 red/red and 1 blue/blue pass, but 0 red/green
        // fails.
        if (m_numPins == 2) {
          // Two pins at 0 and 1, each with the same left and right color.
          if (m_leftColor1.equals(m_rightColor1) &&
              m_leftColor2.equals(m_rightColor2) &&
              m_pos1 == 0 && m_pos2 == 1) {
            retval = true;
          }
        } else if (m_numPins == 3) {
          // Three pins at 0, .5 and 1, each with the same left and right
          //   color, where the first and last colors match.
          if (m_leftColor1.equals(m_rightColor1) &&
              m_leftColor2.equals(m_rightColor2) &&
              m_leftColor3.equals(m_rightColor3) &&
              m_leftColor1.equals(m_leftColor3) &&
              m_pos1 == 0 && m_pos2 == .5 && m_pos3 == 1) {
            // Example: 0 white, .5 black, 1 white passes, and fill paints it as a cyclic gradient
            // over half the box.
            retval = true;
          }
        }
      }
    }
    return retval;
  }

  /** Fill a polygon if it is a gradient. */
  public void fillPolygon(Graphics g, Component canvas, Area area){
    if (is2DTech(g)) {
      Graphics2D g2 = (Graphics2D)g;
      // Passing false makes fill paint the area itself rather than an inscribed oval.
      fill(g2, canvas, area, false);
    } else {
      super.fillPolygon(g, canvas, area);
    }
  }
  public void fillPolygon(Graphics g, Component canvas, Arc2D poly){
    if (is2DTech(g)) {
      Graphics2D g2 = (Graphics2D)g;
      // fill takes an Arc2D's bounds from its floating-point box.
      fill(g2, canvas, (Shape)poly, false);
    } else {
      super.fillPolygon(g, canvas, poly);
    }
  }
  public void fillPolygon(Graphics g, Component canvas, Polygon poly){
    if (is2DTech(g)) {
      Graphics2D g2 = (Graphics2D)g;
      fill(g2, canvas, (Shape)poly, false);
    } else {
      super.fillPolygon(g, canvas, poly);
    }
  }
  public void fillPolygon(Graphics g, Component canvas, GeneralPath poly){
    if (is2DTech(g)) {
      Graphics2D g2 = (Graphics2D)g;
      fill(g2, canvas, (Shape)poly, false);
    } else {
      super.fillPolygon(g, canvas, poly);
    }
  }
  /** Fill a rect if the fill object is a gradient. */
  public void fillRect(Graphics g, Component canvas, Rectangle rc){
    if (is2DTech(g)) {
      Graphics2D g2 = (Graphics2D)g;
      fill(g2, canvas, (Shape)rc, false);
    } else {
      super.fillRect(g, canvas, rc);
    }
  }
  public void fillOval(Graphics g, Component canvas, Rectangle rc){
    if (is2DTech(g)) {
      Graphics2D g2 = (Graphics2D)g;
      // Passing true makes fill draw the oval inscribed in rc instead of filling the rectangle.
      fill(g2, canvas, (Shape)rc, true);
    } else {
      super.fillOval(g, canvas, rc);
    }
  }
  /** Fill a shape if the fill object is a gradient. */
  public void fill(Graphics2D g2, Component canvas, Shape shape, boolean oval){
    Rectangle rc;
    if (shape instanceof Arc2D) {
      // getBounds2D().getBounds() rounds the double-precision box out to the smallest enclosing
      // integer Rectangle.
      rc = shape.getBounds2D().getBounds();
    } else {
      rc = shape.getBounds();
    }
    
    // Skip all pointless work. Also avoids divide by zero exceptions on empty rects.
    if ((rc.width <= 0) || (rc.height <= 0)) {
      return;
    }
    
    GradientPaint gp;
    
    //Define the starting point
    int gxs = 0;
    int gys = 0;

    //Define the ending point
    int gxe = 0;
    int gye = 0;

    //Define the gradient color values of the starting/ending points
    Color c1 = m_leftColor1;
    Color c2 = m_leftColor2;
    
    //Define the pattern is cyclic or acyclic
    boolean cyclic = false;
    
    // Example DOWN with x=10, y=20, w=100, h=40: the gradient runs from (10,20) in c1 to (10,60)
    // in c2.
    if (m_numPins == 2) {
      //only two colors set at 0 and 1
      switch (m_nDirection){
        case DOWN:
          gxs = rc.x; gys = rc.y;
          gxe = rc.x; gye = rc.y+rc.height;
          break;
        // UP keeps the top-to-bottom points but swaps the colours, so the pin-0 colour ends up at
        // the bottom.
        case UP:
          gxs = rc.x; gys = rc.y;
          gxe = rc.x; gye = rc.y+rc.height;
          //switch the colors;
          c1 = m_leftColor2;
          c2 = m_leftColor1;
          break;
        // LEFT swaps the colours and then falls through to use the same horizontal points as
        // RIGHT.
        case LEFT: //switch the colors
          c1 = m_leftColor2;
          c2 = m_leftColor1;
          //fallthrough 
        case RIGHT:
          gxs = rc.x; gys = rc.y;
          gxe = rc.x+rc.width; gye = rc.y;
          break;
        // The diagonals keep the colour order and encode the direction by which corner is the
        // start. DOWN_LEFT starts at the top right and ends at the bottom left.
        case DOWN_LEFT:
          gxs = rc.x+rc.width; gys = rc.y;
          gxe = rc.x; gye = rc.y+rc.height;
          break;
        case UP_LEFT:
          gxs = rc.x+rc.width; gys = rc.y+rc.height;
          gxe = rc.x; gye = rc.y;
          break;
        case DOWN_RIGHT:
          gxs = rc.x; gys = rc.y;
          gxe = rc.x+rc.width; gye = rc.y+rc.height;
          break;
        case UP_RIGHT:
          gxs = rc.x; gys = rc.y+rc.height;
          gxe = rc.x+rc.width; gye = rc.y;
          break;
      }
    } else if (m_numPins == 3) {
      //only three colors set at 0,1/2 and 1
      cyclic = true;
      switch (m_nDirection){
        case DOWN:
        case UP:
          gxs = rc.x; gys = rc.y; 
          gxe = rc.x; gye = rc.y+rc.height/2;
          break;
        case LEFT:
        case RIGHT:
          gxs = rc.x; gys = rc.y;
          gxe = rc.x+rc.width/2; gye = rc.y;
          break;
        case DOWN_LEFT:
          gxs = rc.x+rc.width; gys = rc.y;
          gxe = rc.x+rc.width/2; gye = rc.y+rc.height/2;
          break;
        case UP_LEFT:
          gxs = rc.x+rc.width; gys = rc.y+rc.height;
          gxe = rc.x+rc.width/2; gye = rc.y+rc.height/2;
          break;
        case DOWN_RIGHT:
          gxs = rc.x; gys = rc.y;
          gxe = rc.x+rc.width/2; gye = rc.y+rc.height/2;
          break;
        case UP_RIGHT:
          gxs = rc.x; gys = rc.y+rc.height;
          gxe = rc.x+rc.width/2; gye = rc.y+rc.height/2;
          break;
      }
    }
    
    gp = new GradientPaint(gxs, gys, c1, gxe, gye, c2, cyclic);
    g2.setPaint(gp);
    if (oval) {
      // This cast requires the shape to be a Rectangle whenever oval is true, as it is when called
      // from fillOval.
      Rectangle rect = (Rectangle)shape;
      g2.fillOval(rect.x,rect.y,rect.width, rect.height);
    } else {
      g2.fill(shape);
    }
  }
  
  /**
   * Draws one horizontal line per row; row i samples (i-y)/h. Example h=4: the rows get 0, .25, .5
   * and .75, so 1 is never sampled. Each line includes both end points, so it spans w+1 pixels.
   * When h is zero or negative, nothing is drawn.
   */
  private void downGradient(Graphics g, int x, int y, int w, int h) {
    ColorObj    colColor = new ColorObj();
    int         iRightX, iBottomY, iWidth, iHeight;
    
    iWidth = w;
    iHeight = h;
    iRightX = x + iWidth;
    iBottomY = y + iHeight;
    
    for (int i = y; i < iBottomY; i++) {
      m_ColorStripe.getColorAt((double)(i-y)/(double)iHeight, colColor);
      g.setColor(colColor.getColor());
      g.drawLine(x, i, iRightX, i);
    }
  }

  //paints diagonal bands from the top right corner towards the bottom left
  private void downLeftGradient(Graphics g, int x, int y, int w, int h) {
    // h*h/w is integer arithmetic, so w and h must be nonzero or an ArithmeticException is thrown.
    // sX and sY are where the band perpendicular to the diagonal crosses the top and right edges
    // when it passes through the opposite corner. Example w=100, h=50: 2500/100+100 gives 125 and
    // 10000/50+50 gives 250, so there are 250 steps.
    double sX = h*h/w + w;
    double sY = w*w/h + h;
    int increments = (int)Math.max(sX,sY);

    ColorObj    color = new ColorObj();
    int [] xPts = new int[4];
    int [] yPts = new int[4];
    Graphics2D g2d = (Graphics2D)g;
    
    // Sets width 1 with round caps and joins; this stroke stays set on g after the method returns.
    g2d.setStroke(new BasicStroke(1,1,1));
    for (int i=0; i < increments; i++) {
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(t,color);
      g2d.setColor(color.getColor());
      // The band runs from the top edge at x+w-t*sX to the right edge at y+t*sY. As t grows it
      // sweeps away from the top-right corner, and its outline is offset 5 pixels down and left.
      xPts[0] = (int)(w-t*sX) + x;
      yPts[0] = y;
      xPts[1] = x+w;
      yPts[1] = (int)(t*sY) + y;
      xPts[2] = xPts[1] - 5;
      yPts[2] = yPts[1] + 5;
      xPts[3] = xPts[0] - 5;
      yPts[3] = yPts[0] + 5;
      
      g2d.drawPolygon(xPts,yPts,4);
    }
  }


  //paints diagonal bands from the top left corner towards the bottom right
  private void downRightGradient(Graphics g, int x, int y, int w, int h) {
    // Same integer sizing as downLeftGradient, so w and h must be nonzero.
    double sX = h*h/w + w;
    double sY = w*w/h + h;
    int increments = (int)Math.max(sX,sY);

    ColorObj    color = new ColorObj();
    int [] xPts = new int[4];
    int [] yPts = new int[4];
    Graphics2D g2d = (Graphics2D)g;
    
    g2d.setStroke(new BasicStroke(1,1,1));
    for (int i=0; i < increments; i++) {
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(t,color);
      g2d.setColor(color.getColor());
      // The band runs from the top edge at x+t*sX to the left edge at y+t*sY. It sweeps away from
      // the top-left corner, with its outline offset 5 pixels up and left.
      xPts[0] = (int)(t*sX) + x;
      yPts[0] = y;
      xPts[1] = x;
      yPts[1] = (int)(t*sY) + y;
      xPts[2] = xPts[1] - 5;
      yPts[2] = yPts[1] - 5;
      xPts[3] = xPts[0] - 5;
      yPts[3] = yPts[0] - 5;
      
      g2d.drawPolygon(xPts,yPts,4);
    }
  }

    
    public void fillSfxRect(Graphics g, Component canvas, int x, int y, int w, int h) {
      // Any direction outside 1 to 14 matches no case and draws nothing.
      switch (m_nDirection) {
        case RIGHT:
          rightGradient(g, x,y,w,h);
          break;
        case LEFT:
          leftGradient(g, x,y,w,h);
          break;
        case DOWN:
          downGradient(g, x,y,w,h);
          break;
        case UP:
          upGradient(g, x,y,w,h);
          break;
        case DOWN_LEFT:
          downLeftGradient(g, x,y,w,h);
          break;
        case UP_LEFT:
          upLeftGradient(g, x,y,w,h);
          break;
        case DOWN_RIGHT:
          downRightGradient(g, x,y,w,h);
          break;
        case UP_RIGHT:
          upRightGradient(g, x,y,w,h);
          break;
        case RADIAL:
          radialGradient(g, x,y,w,h);
          break;
        case RADIAL_TOPLEFT:
          radialTopLeftGradient(g, x,y,w,h);
          break;
        case RADIAL_TOPRIGHT:
          radialTopRightGradient(g, x,y,w,h);
          break;
        case RADIAL_BOTTOMLEFT:
          radialBottomLeftGradient(g, x,y,w,h);
          break;
        case RADIAL_BOTTOMRIGHT:
          radialBottomRightGradient(g, x,y,w,h);
          break;
        case RECTANGULAR:
          rectangularGradient(g, x,y,w,h);
          break;
      }
    }
    
  //adds a pin and remembers the first three positions and colors
  public void insertPin(double position, ColorObj left, ColorObj right) {
    // Slots record pins in call order, not by position; pins past the third go only to the stripe
    // and the count.
    m_ColorStripe.insertPin(position, left, right);
    
    if (m_pos1 == -1){
      m_pos1 = position;
      m_leftColor1 = left.getColor();
      m_rightColor1 = right.getColor();
    } else {
      if (m_pos2 == -1) {
        m_pos2 = position;
        m_leftColor2 = left.getColor();
        m_rightColor2 = right.getColor();
      } else {
        if (m_pos3 == -1) {
          m_pos3 = position;
          m_leftColor3 = left.getColor();
          m_rightColor3 = right.getColor();
        }
      }
    }
    m_numPins++;
  }
  
  private void leftGradient(Graphics g, int x, int y, int w, int h) {
    ColorObj    colColor = new ColorObj();
    int         iRightX, iBottomY, iWidth, iHeight;
    
    iWidth = w;
    iHeight = h;
    iRightX = x + iWidth;
    iBottomY = y + iHeight;
    
    // Columns run right to left; column i samples 1-(i-x)/w. Example w=4: the rightmost column
    // gets .25 and the leftmost gets 1.
    for (int i = iRightX-1; i >= x; i--) {
      m_ColorStripe.getColorAt(1-(double)(i-x)/(double)iWidth, colColor);
      g.setColor(colColor.getColor());
      g.drawLine(i, y, i, iBottomY);
    }
  }
  
  private void radialBottomLeftGradient(Graphics g, int x, int y, int w, int h) {
    // Triples the box and centres it on the original top-left corner. The h/3 added below, which
    // is the original height, then moves the oval centres down to the original bottom-left corner.
    int iWidth = 3*w;
    int iHeight = 3*h;
    x = -iWidth/2 + x;
    y = -iHeight/2 + y;
    w = iWidth;
    h = iHeight;
   
    int maxWH = Math.max(w,h);
    int increments =maxWH/2;
    ColorObj    color = new ColorObj();
    // Ovals are drawn from largest to smallest, so each smaller one covers the middle of the last.
    // t never reaches 1 and is 0 at the centre.
    for (int i=increments-1; i >= 0; i--) {
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(t,color);
      g.setColor(color.getColor());
      double orig = (1-t)*iWidth/2;
      g.fillOval((int)(x+orig),(int)(y+(1-t)*iHeight/2+h/3),(int)(w*t),(int)(h*t));
    }
  }
  private void radialBottomRightGradient(Graphics g, int x, int y, int w, int h) {
    // Same layout as radialBottomLeftGradient, but adding iWidth/3, which is the original width,
    // moves the centre to the bottom-right corner.
    int iWidth = 3*w;
    int iHeight = 3*h;
    x = -iWidth/2 + x;
    y = -iHeight/2 + y;
    w = iWidth;
    h = iHeight;
   
    int maxWH = Math.max(w,h);
    int increments =maxWH/2;
    ColorObj    color = new ColorObj();
    for (int i=increments-1; i >= 0; i--) {
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(t,color);
      g.setColor(color.getColor());
      double orig = (1-t)*iWidth/2;
      g.fillOval((int)(x+orig+iWidth/3),(int)(y+(1-t)*iHeight/2+h/3),(int)(w*t),(int)(h*t));
    }
  }
  private void radialGradient(Graphics g, int x, int y, int w, int h) {
    // Grows the box by half and keeps it centred on the rectangle. Example w=100, h=60: the box
    // becomes 150 by 90, shifted 25 left and 15 up, with 75 steps.
    int iWidth = w/2;
    int iHeight = h/2;
    x = -iWidth/2 + x;
    y = -iHeight/2 + y;
    w = iWidth+w;
    h = iHeight+h;
   
    int maxWH = Math.max(w,h);
    int increments =maxWH/2;
    // This loop starts at increments, so the outermost oval uses t = 1 and exactly fills the
    // enlarged box.
    for (int i=increments; i >= 0; i--) {
      ColorObj    color = new ColorObj();
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(t,color);
      g.setColor(color.getColor());
      double orig = t*w/2;
      double orig2 = t*h/2;
      g.fillOval((int)(x+w/2-orig),(int)(y+h/2-orig2),(int)(2*(t*w/2)),(int)(2*(t*h/2)));
    }

  }
  private void radialTopLeftGradient(Graphics g, int x, int y, int w, int h) {
    // Triples the box so that its centre, and every oval's centre, falls on the original top-left
    // corner.
    int iWidth = 3*w;
    int iHeight = 3*h;
    x = -iWidth/2 + x;
    y = -iHeight/2 + y;
    w = iWidth;
    h = iHeight;
   
    int maxWH = Math.max(w,h);
    int increments =maxWH/2;
    ColorObj    color = new ColorObj();
    for (int i=increments-1; i >= 0; i--) {
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(t,color);
      g.setColor(color.getColor());
      double orig = (1-t)*iWidth/2;
      g.fillOval((int)(x+orig),(int)(y+(1-t)*iHeight/2),(int)(w*t),(int)(h*t));
    }

  }
  private void radialTopRightGradient(Graphics g, int x, int y, int w, int h) {
    // Adding w/3, which is the original width, moves the oval centres to the top-right corner.
    int iWidth = 3*w;
    int iHeight = 3*h;
    x = -iWidth/2 + x;
    y = -iHeight/2 + y;
    w = iWidth;
    h = iHeight;
   
    int maxWH = Math.max(w,h);
    int increments =maxWH/2;
    ColorObj    color = new ColorObj();
    for (int i=increments-1; i >= 0; i--) {
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(t,color);
      g.setColor(color.getColor());
      double orig = (1-t)*iWidth/2;
      g.fillOval((int)(x+orig+w/3),(int)(y+(1-t)*iHeight/2),(int)(w*t),(int)(h*t));
    }
  }
  private void rightGradient(Graphics g, int x, int y, int w, int h) {
    ColorObj    colColor = new ColorObj();
    int         iRightX, iBottomY, iWidth, iHeight;
    
    iWidth = w;
    iHeight = h;
    iRightX = x + iWidth;
    iBottomY = y + iHeight;
    
    // Columns run left to right; column i samples (i-x)/w, from 0 up to (w-1)/w.
    for (int i = x; i < iRightX; i++) {
      m_ColorStripe.getColorAt((double)(i-x)/(double)iWidth, colColor);
      g.setColor(colColor.getColor());
      g.drawLine(i, y, i, iBottomY);
    }
  }
  
  /** Sets the direction; throws if it is out of range. */
  public void setDirection(int nDirection) {
    // Example: 1 through 14 are accepted, while 0 or 15 throw AssertionException.
    if ((nDirection >= RIGHT) && (nDirection <= GRADIENT_MAX)) {
      m_nDirection = nDirection;
    } else {
      throw new AssertionException(RIGHT, GRADIENT_MAX, nDirection);
    }
  }
  
  private void upGradient(Graphics g, int x, int y, int w, int h) {
    ColorObj    colColor = new ColorObj();
    int         iRightX, iBottomY, iWidth, iHeight;
    
    iWidth = w;
    iHeight = h;
    iRightX = x + iWidth;
    iBottomY = y + iHeight;
    
    // Rows run bottom to top; row i samples 1-(i-y)/h, so the top row gets 1 and the bottom row
    // gets 1/h.
    for (int i = iBottomY - 1; i >= y; i--) {
      m_ColorStripe.getColorAt(1 - (double)(i-y)/(double)iHeight, colColor);
      g.setColor(colColor.getColor());
      g.drawLine(x, i, iRightX, i);
    }
  }
  
  /**
   * Uses the same bands as downLeftGradient but samples 1-t, placing colour near 0 at the
   * bottom-left corner and 1 at the top right. As there, w and h must be nonzero.
   */
  private void upRightGradient(Graphics g, int x, int y, int w, int h) {
    //set the size
    double sX = h*h/w + w;
    double sY = w*w/h + h;

    int increments = (int)Math.max(sX,sY);
    ColorObj    color = new ColorObj();
    int [] xPts = new int[4];
    int [] yPts = new int[4];
    Graphics2D g2d = (Graphics2D)g;
    
    g2d.setStroke(new BasicStroke(1,1,1));
    for (int i=increments-1; i >= 0; i--) {
      double t = (double)i/(double)(increments);
      m_ColorStripe.getColorAt(1-t,color);
      g2d.setColor(color.getColor());
      xPts[0] = (int)(w-t*sX) + x;
      yPts[0] = y;
      xPts[1] = x+w;
      yPts[1] = (int)(t*sY) + y;
      xPts[2] = xPts[1] - 5;
      yPts[2] = yPts[1] + 5;
      xPts[3] = xPts[0] - 5;
      yPts[3] = yPts[0] + 5;
      
      g2d.drawPolygon(xPts,yPts,4);
    }
  }
  private void upLeftGradient(Graphics g, int x, int y, int w, int h) {
    // Uses the same bands as downRightGradient but samples 1-t, placing colour near 0 at the
    // bottom right and 1 at the top left. Its outline is offset 5 pixels down and right, and w and
    // h must be nonzero.
    double sX = h*h/w + w;
    double sY = w*w/h + h;
    int increments = (int)Math.max(sX,sY);

    ColorObj    color = new ColorObj();
    int [] xPts = new int[4];
    int [] yPts = new int[4];
    Graphics2D g2d = (Graphics2D)g;
    
    g2d.setStroke(new BasicStroke(1,1,1));
    for (int i=increments-1; i >= 0; i--) {
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(1-t,color);
      g2d.setColor(color.getColor());
      xPts[0] = (int)(t*sX) + x;
      yPts[0] = y;
      xPts[1] = x;
      yPts[1] = (int)(t*sY) + y;
      xPts[2] = xPts[1] +5;
      yPts[2] = yPts[1] + 5;
      xPts[3] = xPts[0] + 5;
      yPts[3] = yPts[0] + 5;
      
      g2d.drawPolygon(xPts,yPts,4);
    }
  }
  private void rectangularGradient(Graphics g, int x, int y, int w, int h) {
    // Enlarged and centred like radialGradient, but it draws nested filled rectangles. Since i
    // starts at increments-1, the outermost rectangle is slightly smaller than the enlarged box.
    int iWidth = w/2;
    int iHeight = h/2;
    x = -iWidth/2 + x;
    y = -iHeight/2 + y;
    w = iWidth+w;
    h = iHeight+h;
   
    int maxWH = Math.max(w,h);
    int increments =maxWH/2;
    for (int i=increments-1; i >= 0; i--) {
      ColorObj    color = new ColorObj();
      double t = (double)i/(double)increments;
      m_ColorStripe.getColorAt(t,color);
      g.setColor(color.getColor());
      double orig = t*w/2;
      double orig2 = t*h/2;
      g.fillRect((int)(x+w/2-orig),(int)(y+h/2-orig2),(int)(2*(t*w/2)),(int)(2*(t*h/2)));
    }
  }
  


  /** Returns a Color at position t. */
  public Color getColorAt(double t) {
    // Each call allocates a new ColorObj, so the returned colour is not shared with the other
    // painters.
    ColorObj color = new ColorObj();
    m_ColorStripe.getColorAt(t, color);
    return color.getColor();
  
  }

}
