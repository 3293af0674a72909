/*
 * Draws a semicircular gauge onto a Graphics2D from a Map of named settings. It paints the
 * background, then either a plain plot area or a coloured threshold ring, then an indicator for
 * the metric, tick marks and tick labels, and top, bottom and metric labels, and it writes a
 * tooltip string array back into the map under "Tooltip". A value v sits at arc angle
 * 180-180*(v-min)/(max-min), so min is at the left end and max at the right. calcGaugeSize can run
 * first to fix one size for several maps; renderGauge then reuses that layout, centred in its
 * clip, until reset clears it. renderGauge stores the graphics, map, MinMaxObj, inner bounds and
 * default ViewFormat in fields that every drawing helper reads, so those helpers work only after
 * it has set them.
 */
package oracle.dss.gauge;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.dss.dataView.managers.ViewFormat;

/**
 * Per-call state lives in instance fields, so an instance draws one gauge at a time; calcGaugeSize
 * and renderGauge share m_requiredSize, m_requiredRect and m_maxNumSteps.
 */
public class GaugeRenderer implements GaugeAttributes
{
//constants
  private static int BORDER_ONLY = 0;
  /**
   * Modes for drawPlotArea: BORDER_ONLY skips the fill, FILL_ONLY skips the outline, and
   * FILL_AND_BORDER does both.
   */
  private static int FILL_ONLY = 1;
  private static int FILL_AND_BORDER = 2;
  
  /**
   * Pixel spacing kept between the gauge, its labels and the clip edges during layout and label
   * placement.
   */
  private static int VERTICAL_GAP=5;
  private static int HORIZONTAL_GAP=5; 
  /**
   * Full length of a tick mark along the radius; drawOneTickLabel also moves each label outward by
   * this distance.
   */
  private static int TICK_LENGTH=5;  
  /**
   * Threshold ring thickness and triangle indicator size, as a fraction of the inner bounds width;
   * on a 200-pixel-wide gauge this is 20 pixels.
   */
  private static double THRESHOLD_GAUGE_WIDTH=.1;
  private static int LINE_INDICATOR_THICKNESS=3;   
    
  private static Color DEFAULT_FILL_COLOR = Color.white;
  private static Color DEFAULT_BORDER_COLOR = Color.black; 
  private static Color DEFAULT_INDICATOR_COLOR = Color.blue;
  /**
   * Section colours from the lowest section up; three entries cover two thresholds.
   */
  private static Color DEFAULT_THRESHOLD_COLORS[] = {Color.red,Color.yellow,new Color(0,0x99,0)};
  private static Color DEFAULT_NODATALABEL_COLOR = new Color(0,0x66,0);
  /**
   * Share of the font ascent that trimRectToText keeps for label collision boxes.
   */
  private static double ASCENT_TEXT_HEIGHT = 0.7;    

  public GaugeRenderer()
  {
  }

 /**
  * Fills the clip, chooses the gauge rectangle, builds the MinMaxObj for it and draws every part
  * in a fixed order. Always returns true.
  */
 public boolean renderGauge(Graphics2D graphics,  Map map, ResourceBundle resourceBundle)
  {
    m_graphics=graphics;
    m_map=map;
    
    // With no clip, the gauge is laid out in a 200 by 150 area at the origin.
    Rectangle clipRect=m_graphics.getClipBounds();
    if(clipRect==null)
      clipRect=new Rectangle(0,0,200,150);
    
    Locale loc = (Locale) map.get("Locale");
    // A new default format is made for each render; determineFormat sets its scale factor and
    // decimal places below.
    m_defViewFormat = new ViewFormat();
    
    if ( loc != null )
    {
        m_defViewFormat.setLocale( loc );
    }  
    
    m_outerBounds=clipRect;
    
    drawBackground(clipRect);
    // m_requiredSize is set only by calcGaugeSize and cleared by reset, so null means no shared
    // layout is stored.
    if(m_requiredSize!=null)
    {
      // When the clip is smaller than the stored size in either dimension, the stored layout is
      // dropped and a new one is fitted to the clip, and 0 is passed instead of m_maxNumSteps.
      if(!(m_requiredSize.width<=clipRect.width && m_requiredSize.height<=clipRect.height))
      {
        autoLayout(clipRect,0);
        	    
  	    m_minMax = new MinMaxObj(map, m_innerBounds, 0);        
      }	      
    
      else if(clipRect.width==m_requiredSize.width && clipRect.height==m_requiredSize.height)
      {
        // Exact fit: m_requiredRect holds the inner bounds' offset inside the required box, so
        // only the clip origin is added. m_innerBounds must already exist here; autoLayout in
        // calcGaugeSize creates it.
        m_innerBounds.x=clipRect.x+m_requiredRect.x;
        m_innerBounds.y=clipRect.y+m_requiredRect.y;
        m_innerBounds.width=m_requiredRect.width;
        m_innerBounds.height=m_requiredRect.height;
        
  	    m_minMax = new MinMaxObj(map, m_innerBounds, m_maxNumSteps);        
      }	      
      else
      {
	    
        // Larger clip: the required box is centred by adding half the spare space, so a 300-wide
        // clip and a 200-wide requirement move the gauge 50 pixels right.
        m_innerBounds.x=clipRect.x+m_requiredRect.x + (clipRect.width-m_requiredSize.width)/2;
        m_innerBounds.y=clipRect.y+m_requiredRect.y + (clipRect.height-m_requiredSize.height)/2;

        m_innerBounds.width=m_requiredRect.width;
        m_innerBounds.height=m_requiredRect.height;
  	    m_minMax = new MinMaxObj(map, m_innerBounds, m_maxNumSteps);        
      }	      
    }
    else
    {
      autoLayout(clipRect,0);
      m_minMax = new MinMaxObj(map, m_innerBounds, 0); 
    }
    // Formats are derived only when a tick or metric ViewFormat is missing; formatValue falls back
    // to m_defViewFormat for any key the map lacks.
    if(map.get("TickLabelViewFormat")==null||map.get("MetricLabelViewFormat")==null)
      determineFormat(false);	

    // indicator type 1 fills the arc, so the border is drawn on top of it
    if(m_map.get("IndicatorType")!=null && ((Integer)m_map.get("IndicatorType")).intValue()==1)
    {
      // With thresholds, FILL_ONLY draws the whole ring with its borders and BORDER_ONLY draws
      // nothing, so in that case the filled indicator stays on top of the ring.
      drawPlotArea(FILL_ONLY);
      drawIndicator();
      drawPlotArea(BORDER_ONLY);
    }
    else
    {
      drawPlotArea(FILL_AND_BORDER);
      drawIndicator();
    }  
    // Tick labels come before tick marks and the other labels. drawTickLabels fills m_topLblRects,
    // which is cleared below so the next render starts with no collision boxes.
    drawTickLabels();  
    drawTickMarks();  
    drawLabels();
    // Writes the tooltip lines into the caller's map.
    buildTooltipText(resourceBundle); 
    m_topLblRects=null;
    return true; 
  }

  /**
   * The plain plot area is the upper half of an ellipse whose box is twice the inner height. The
   * half-disc therefore fills m_innerBounds, with its centre at the middle of the bottom edge.
   */
  private void drawPlotArea(int mode)
  {
    if(m_map.get("ThresholdValues")==null)
    {
      Arc2D arc=new Arc2D.Double();   
      arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,180,Arc2D.CHORD);   
      if(mode!=BORDER_ONLY)
      {   
        Color color=(Color)m_map.get("PlotAreaColor");
        if(color==null)
          color = DEFAULT_FILL_COLOR;
        PaintObj.fillArc(m_graphics,arc,color); 
      }
      if(mode!=FILL_ONLY)
        PaintObj.drawArc(m_graphics,arc,DEFAULT_BORDER_COLOR);   
    }  
    else if(mode!=BORDER_ONLY)
    {   
      // With thresholds, the coloured ring replaces the plain half-disc and draws its own borders,
      // so BORDER_ONLY adds nothing.
      drawThresholdGauge();
    }  
  }  
  
  /**
   * Paints the ring as one coloured band per threshold section, outlines each band, then paints
   * and outlines the inner half-disc in the plot-area colour.
   */
  private void drawThresholdGauge()
  {   
    double[] thresholdvalues=(double[])m_map.get("ThresholdValues");
    double min=m_minMax.getMin(),max=m_minMax.getMax();
    Color[] thresholdcolors=(Color[])m_map.get("ThresholdColors");
    if(thresholdcolors==null) 
      thresholdcolors=DEFAULT_THRESHOLD_COLORS;

    // prevArcBegin is the higher-angle (lower-value) edge of the next section and starts at the
    // min end, 180 degrees.
    double arcBegin=0,arcLength=0,prevArcBegin=180;  
    Rectangle rect=new Rectangle();
    // The inner ellipse is inset by the ring thickness on the left, top and right but keeps the
    // same bottom edge, so both ellipses share one centre.
    int thickness=(int)(THRESHOLD_GAUGE_WIDTH*m_innerBounds.width);

    rect.x=m_innerBounds.x+thickness;
    rect.y=m_innerBounds.y+thickness;
    rect.width=m_innerBounds.width-thickness*2;
    rect.height=m_innerBounds.height-thickness;

    Arc2D innerarc = new Arc2D.Double();  
    innerarc.setArc(rect.x,rect.y,rect.width,rect.height*2,0,180,Arc2D.CHORD);   

    Area innerArea,outerArea;

    // skip thresholds lying outside the min/max range
    int vindex=0,lastindex=thresholdvalues.length;   
    while(thresholdvalues[vindex]<min && ++vindex<lastindex);
    while(thresholdvalues[lastindex-1]>max && --lastindex>0);

    // ThresholdValues must hold at least one value, because the skip loops above read index 0
    // first. Afterwards vindex is the first threshold not below min and lastindex is one past the
    // last threshold not above max.
    double rangemin,rangemax;
    double halfarc;
    Arc2D cont;
    // Section i ends at threshold i, or at max for the last section, and takes thresholdcolors[i]
    // by its original index, so colours stay tied to thresholds when low ones are skipped. With
    // min 0, max 100 and thresholds {30,70}, the sections span angles 126-180, 54-126 and 0-54.
    for(int i=vindex;i<=lastindex;++i)
    {    
      rangemin=i==vindex?min:thresholdvalues[i-1];  
      rangemax=i==lastindex?max:thresholdvalues[i];
    
      // Angle of the section's upper value; the sweep runs from there back to where the previous
      // section began.
      arcBegin=180-180*(rangemax-min)/(max-min);  
      arcLength=prevArcBegin-arcBegin;
    
      cont = new Arc2D.Double();  
    
      // large sections are filled in two halves
      if(arcLength>90)
      {
        // Each half is a pie wedge of the outer ellipse minus the whole inner pie of the section,
        // which leaves a ring piece of halfarc degrees.
        halfarc=arcLength/2;
        cont.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,arcBegin,halfarc,Arc2D.PIE);
        innerarc.setArc(rect.x,rect.y,rect.width,rect.height*2,arcBegin,arcLength,Arc2D.PIE);

        outerArea = new Area(cont);  
        innerArea = new Area(innerarc);   
        outerArea.subtract(innerArea); 
        // A section with no colour, or past the end of the colour array, stays unfilled but still
        // gets its borders.
        if(i<thresholdcolors.length&&thresholdcolors[i]!=null)
        {
          PaintObj.fillArea(m_graphics,outerArea,thresholdcolors[i]); 
        }  
        // The second half starts where the first ends and covers the rest of the sweep.
        halfarc=arcLength-halfarc;
       
        cont = new Arc2D.Double();  
        cont.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,arcBegin+halfarc,halfarc,Arc2D.PIE);
        innerarc.setArc(rect.x,rect.y,rect.width,rect.height*2,arcBegin,arcLength,Arc2D.PIE);

        outerArea = new Area(cont);  
        innerArea = new Area(innerarc);
        outerArea.subtract(innerArea); 
        if(i<thresholdcolors.length&&thresholdcolors[i]!=null)
        {
          PaintObj.fillArea(m_graphics,outerArea,thresholdcolors[i]); 
        }  
      }  
      else
      {
        cont.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,arcBegin,arcLength,Arc2D.PIE);
        innerarc.setArc(rect.x,rect.y,rect.width,rect.height*2,arcBegin,arcLength,Arc2D.PIE);

        outerArea = new Area(cont);  
        innerArea = new Area(innerarc);
        outerArea.subtract(innerArea); 
        if(i<thresholdcolors.length&&thresholdcolors[i]!=null)
        {
          PaintObj.fillArea(m_graphics,outerArea,thresholdcolors[i]); 
        }  
      }  
      // The outline is the section's outer open arc plus a radial line at its lower-value end,
      // from the outer arc to the inner arc; the last section also gets a radial line at its max
      // end.
      cont.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,arcBegin,arcLength,Arc2D.OPEN);
      PaintObj.drawArc(m_graphics,cont,DEFAULT_BORDER_COLOR);  
    
      PaintObj.drawLine(m_graphics,(int)cont.getEndPoint().getX(),(int)cont.getEndPoint().getY(),(int)(innerarc.getEndPoint().getX()),(int)(innerarc.getEndPoint().getY()),DEFAULT_BORDER_COLOR);
      if(i==lastindex)
        PaintObj.drawLine(m_graphics,(int)cont.getStartPoint().getX(),(int)cont.getStartPoint().getY(),(int)(innerarc.getStartPoint().getX()),(int)(innerarc.getStartPoint().getY()),DEFAULT_BORDER_COLOR);
      prevArcBegin=arcBegin; 
    }
    // The inner half-disc is filled in the plot-area colour, its diameter is drawn in the same
    // colour, and its curved edge is outlined in black.
    Color color=(Color)m_map.get("PlotAreaColor");
    if(color==null)
        color = DEFAULT_FILL_COLOR;
    innerarc.setArc(rect.x,rect.y,rect.width,rect.height*2,0,180,Arc2D.PIE);
    PaintObj.fillArc(m_graphics,innerarc,color);  
    innerarc.setArc(rect.x,rect.y,rect.width,rect.height*2,0,180,Arc2D.OPEN);
    PaintObj.drawLine(m_graphics,rect.x,rect.y+rect.height,rect.x+rect.width,rect.y+rect.height,color);

    PaintObj.drawArc(m_graphics,innerarc,DEFAULT_BORDER_COLOR);
  }

  /**
   * Fills the whole clip unless BackgroundTrans is true. A missing flag counts as false, and a
   * missing BackgroundColor gives white.
   */
  private void drawBackground(Rectangle clipRect)
  {
    if(m_map.get("BackgroundTrans")==null || !((Boolean)m_map.get("BackgroundTrans")).booleanValue())
    {   
      Color color=(Color)m_map.get("BackgroundColor");
      if(color==null)
        color = DEFAULT_FILL_COLOR;  
      PaintObj.fillRect(m_graphics,clipRect,color); 
    }
  }  

  /**
   * Draws the metric as a needle, a filled wedge or a rotated triangle, coloured explicitly or by
   * the threshold section that holds it. With no metric, draws a "No data" label instead.
   */
  private void drawIndicator()
  {
    // With no metric, the resource text is centred just above the bottom of the gauge, and it is
    // not drawn at all when it is wider than the space available.
    if(m_minMax.isNullMetric())
    {   
      Label label=new Label();
      String NO_DATA=ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("No data");
      String nullstring = new String(NO_DATA);     
      Font font=(Font)m_map.get("TickLabelFont");
      if(font==null)
        font=Label.DEFAULT_9PT_FONT;   
      Dimension dim=Label.getLabelDim(m_graphics,font,nullstring);   
      
      // The usable width is the inner width minus both gaps, and also minus both ring thicknesses
      // when thresholds are drawn.
      int width = m_innerBounds.width - HORIZONTAL_GAP*2;

      if ( m_map.get("ThresholdValues") != null )
      {
        width -= ((int)(THRESHOLD_GAUGE_WIDTH*m_innerBounds.width))*2;
      }

      if(dim.width>width)
        return;

      Rectangle rect=new Rectangle();

      width = m_innerBounds.x+m_innerBounds.width/2  - dim.width/2;    
      int height = m_innerBounds.y+m_innerBounds.height - VERTICAL_GAP - dim.height;
      
       rect.x=width;
      rect.y=height;
      rect.width=dim.width;
      rect.height=dim.height;
      label.setFont(font);              
      label.setFontColor(DEFAULT_NODATALABEL_COLOR);   
      label.drawLabel(m_graphics,nullstring,rect); 
      return;
    }
    double metric=m_minMax.getMetric();   
    int indicatorType=0; 

    // 0: line, 1: filled arc, otherwise triangle
    if(m_map.get("IndicatorType")==null)
    {  
      // Without an explicit type, plain gauges get the needle (0) and threshold gauges get the
      // triangle (2).
      if(m_map.get("ThresholdValues")==null )
      {
        indicatorType=0;
      }
      else 
      { 
        indicatorType=2;
      }
    }
    else
      indicatorType=((Integer)m_map.get("IndicatorType")).intValue(); 
	    
    Color linecolor=(Color)m_map.get("Indicator Color");
    Color fillcolor=(Color)m_map.get("Indicator Color");
    
    double[] thresholdvalues=(double[])m_map.get("ThresholdValues");
    // With thresholds and no set colour, the indicator takes the colour of the section holding the
    // metric: the first threshold at or above it, otherwise the section above the last threshold.
    // The colour array therefore needs one more entry than there are thresholds. Metric 50 with
    // {30,70} takes colour 1.
    if(thresholdvalues!=null&&fillcolor==null)
    {   
      Color[] thresholdcolors=(Color[])m_map.get("ThresholdColors");
      if(thresholdcolors==null) 
        thresholdcolors=DEFAULT_THRESHOLD_COLORS;

      for(int i=0;i<thresholdvalues.length;++i)
      { 
        if(metric<=thresholdvalues[i])
        {  
          fillcolor=thresholdcolors[i];
          break;
        }
      }
    
      if(fillcolor==null) 
        fillcolor=thresholdcolors[thresholdvalues.length];
    }  
    else
    {   
      if(fillcolor==null)
        fillcolor=DEFAULT_INDICATOR_COLOR;
    }  
    
    // Despite its name, arcLength is the metric's angle; metric 25 on a 0..100 scale gives 135
    // degrees.
    double arcLength=180-180*(metric-m_minMax.getMin())/(m_minMax.getMax()-m_minMax.getMin());
    Arc2D arc=new Arc2D.Double();

    // The pie from 0 to that angle has the arc's right end as its start point and the metric's
    // point on the arc as its end point.
    arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,arcLength,Arc2D.PIE);  

    // Centre of the half-ellipse: the middle of the inner bounds' bottom edge.
    int x=m_innerBounds.x+m_innerBounds.width/2;
    int y=m_innerBounds.y+m_innerBounds.height;

    Point2D start=arc.getStartPoint(),end=arc.getEndPoint();
    int x1=(int)start.getX(),y1=(int)start.getY();
    int x2=(int)end.getX(),y2=(int)end.getY();

    // The needle runs from the centre to the metric point. A small dome-shaped hub is outlined and
    // then filled with horizontal lines, and gauges wider than 150 pixels get the larger hub.
    if(indicatorType==0)
    {   
      PaintObj.drawLine(m_graphics,x,y,x2,y2,fillcolor); 
      if(m_innerBounds.width>150)
      {   
        Polygon poly=new Polygon();

        poly.addPoint(x-4,y);
        poly.addPoint(x-4,y-1);
        poly.addPoint(x-3,y-2);
        poly.addPoint(x-3,y-3);
        poly.addPoint(x-2,y-3);
        poly.addPoint(x-1,y-4);
        poly.addPoint(x,y-4);
        poly.addPoint(x+1,y-4);
        poly.addPoint(x+2,y-3);
        poly.addPoint(x+3,y-3);
        poly.addPoint(x+3,y-2);
        poly.addPoint(x+4,y-1);
        poly.addPoint(x+4,y);
        PaintObj.drawPolygon(m_graphics,poly,fillcolor);
        PaintObj.drawLine(m_graphics,x-4,y-1,x+4,y-1,fillcolor);
        PaintObj.drawLine(m_graphics,x-4+1,y-1-1,x+4-1,y-1-1,fillcolor);
        PaintObj.drawLine(m_graphics,x-4+1+1,y-1-1-1,x+4-1-1,y-1-1-1,fillcolor);
      }  
      else
      {
        Polygon poly=new Polygon();

        poly.addPoint(x-3,y);
        poly.addPoint(x-2,y-1);
        poly.addPoint(x-2,y-2);
        poly.addPoint(x-1,y-2);
        poly.addPoint(x,y-3);
        poly.addPoint(x+1,y-2);
        poly.addPoint(x+2,y-2);
        poly.addPoint(x+2,y-1);
        poly.addPoint(x+3,y);
        PaintObj.drawPolygon(m_graphics,poly,fillcolor);
        PaintObj.drawLine(m_graphics,x-3+1,y-1,x+3-1,y-1,fillcolor);
        PaintObj.drawLine(m_graphics,x-3+1+1,y-1-1,x+3-1-1,y-1-1,fillcolor);
      }
    }
    else if(indicatorType==1)
    {       
      // A filled wedge from the metric's angle to 180, covering the part of the arc from the min
      // end up to the metric.
      arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,arcLength,180-arcLength,Arc2D.PIE);  
      PaintObj.fillArc(m_graphics,arc,fillcolor);
    }  
    else 
    {
      // For a 200-wide gauge, the diameter of 20 becomes 21, r is 10.5, and w rounds
      // sqrt(441-110.25) to 18. The triangle's base therefore sits 18 pixels right of the centre
      // and 10 pixels above and below it.
      int diameter=(int)(THRESHOLD_GAUGE_WIDTH*m_innerBounds.width);
      if(diameter%2==0)
      diameter++;
      double r=diameter/2.0,a,b;
      a=diameter;
      b=r*r;
      int w=(int)(Math.round(Math.sqrt(a*a-b)));

      // triangle pointing at the arc start, rotated into place around the centre
      Polygon poly=new Polygon();
      // The triangle is built pointing at the arc's right end (angle 0). Rotating by 360-arcLength
      // degrees in Java2D's y-down space turns it on screen by arcLength counter-clockwise, onto
      // the metric.
      poly.addPoint(x,y);  
      poly.addPoint(x+w,y+diameter/2);
      poly.addPoint(x1,y1);
      poly.addPoint(x+w,y-diameter/2);
    
      AffineTransform trans = new AffineTransform();  
      // The transform is saved and then restored after drawing, so later drawing is not rotated.
      AffineTransform savedtrans=m_graphics.getTransform();
      trans.rotate(Math.toRadians(360-arcLength),x,y);            
      m_graphics.transform(trans);
      PaintObj.fillPolygon(m_graphics,poly,fillcolor); 
      PaintObj.drawLine(m_graphics,x,y,x+w,y+diameter/2,DEFAULT_BORDER_COLOR);
      PaintObj.drawLine(m_graphics,x+w,y+diameter/2,x1,y1,DEFAULT_BORDER_COLOR);
      PaintObj.drawLine(m_graphics,x1,y1,x+w,y-diameter/2,DEFAULT_BORDER_COLOR);
      PaintObj.drawLine(m_graphics,x+w,y-diameter/2,x,y,DEFAULT_BORDER_COLOR);
      m_graphics.setTransform(savedtrans);
    }
  } 

  /**
   * Without a setting, 7 draws the min/max and increment marks, and 11 draws the min/max and
   * threshold marks.
   */
  private void drawTickMarks()
  {   
    int tickmarksdisplayed=-1;

    // bits: 3 min/max, 4 increments, 8 thresholds, 16 metric
    if((Integer)m_map.get("TickMarksDisplayed")==null)
    {   
      if(m_map.get("ThresholdValues")==null)
      {   
        tickmarksdisplayed=7;
      }
      else
      {
        tickmarksdisplayed=11;
      }
    }
    else
      tickmarksdisplayed=((Integer)m_map.get("TickMarksDisplayed")).intValue();
    
    // Either bit of 3 draws both end marks.
    if((tickmarksdisplayed & 3)!=0)
    drawMinMaxTickMarks();

    if((tickmarksdisplayed & 4)!=0)
      drawIncrementTickMarks();
    if((tickmarksdisplayed & 8)!=0)
      drawThresholdTickMarks();
    if((tickmarksdisplayed & 16)!=0)
       drawMetricTickMark();
  }  

  /**
   * The chord arc's start point is the right (max) end at angle 0, and its end point is the left
   * (min) end at 180.
   */
  private void drawMinMaxTickMarks()
  {    
    Arc2D arc=new Arc2D.Double();   
    arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,180,Arc2D.CHORD);      
    drawOneTickMark(arc.getStartPoint(),0);
    drawOneTickMark(arc.getEndPoint(),180);
  }  

  /**
   * Marks go at min+increment*(i+1) for i up to steps-2, which are the interior steps only; with
   * min 0, max 100 and 4 steps of 25, the angles are 135, 90 and 45.
   */
  private void drawIncrementTickMarks()
  {   
    Arc2D arc=new Arc2D.Double();
    for(int i=0;i<m_minMax.getNumberOfSteps()-1;++i)
    {   
      double arcLength=180-180*(m_minMax.getIncrement()*(i+1))/(m_minMax.getMax()-m_minMax.getMin());
    
      arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,arcLength,Arc2D.CHORD);      
      drawOneTickMark(arc.getEndPoint(),arcLength);
    }  
  }  

  /**
   * Thresholds outside min..max get no mark.
   */
  private void drawThresholdTickMarks()
  {  
    Arc2D arc=new Arc2D.Double();
 
    double[] thresholdvalues=(double[])m_map.get("ThresholdValues");
    if(thresholdvalues==null) return;
    for(int i=0;i<thresholdvalues.length;++i)
    {  
      if(thresholdvalues[i]>m_minMax.getMax()||thresholdvalues[i]<m_minMax.getMin())
        continue;
      double arcLength=180-180*(thresholdvalues[i]-m_minMax.getMin())/(m_minMax.getMax()-m_minMax.getMin());
      arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,arcLength,Arc2D.CHORD);
      drawOneTickMark(arc.getEndPoint(),arcLength);
    }  
  }   

  /**
   * No mark is drawn without a metric; otherwise one mark goes at the metric's angle.
   */
  private void drawMetricTickMark()
  {   
    if(m_minMax.isNullMetric())
      return;   
    double arcLength=180-180*(m_minMax.getMetric()-m_minMax.getMin())/(m_minMax.getMax()-m_minMax.getMin());
    Arc2D arc=new Arc2D.Double();
    arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,arcLength,Arc2D.PIE);   
    drawOneTickMark(arc.getEndPoint(),arcLength);
  }  

  /**
   * Draws a TICK_LENGTH mark centred on p along the radius. The (cos, sin) of 360-arcLength
   * degrees points outward from the centre in y-down screen space.
   */
  private void drawOneTickMark(Point2D p,double arcLength)
  {   

    double x=p.getX(),y=p.getY(), alongX, alongY;
    alongX = x + (TICK_LENGTH/2.0) * Math.cos(Math.toRadians(360-arcLength));
    alongY = y + (TICK_LENGTH/2.0) * Math.sin(Math.toRadians(360-arcLength));
    
    double oppositeX = x + (-TICK_LENGTH/2.0) * Math.cos(Math.toRadians(360-arcLength));
    double oppositeY = y + (-TICK_LENGTH/2.0) * Math.sin(Math.toRadians(360-arcLength));
    int x1,y1,x2,y2;

    x1= (int)Math.round(alongX); 
    y1= (int)Math.round(alongY); 
    x2= (int)Math.round(oppositeX); 
    y2= (int)Math.round(oppositeY);
    // horizontal marks at the ends get a fixed length
    if(arcLength==0||arcLength==180) {
      // Rounding ±2.5 comes out lopsided, so both ends are set 3 pixels either side of the point;
      // at x=10 and 180 degrees, ends 8 and 13 become 7 and 13.
      int _x2 = (int)Math.round(x);
      if(x1 > _x2)
        x1 = _x2 + 3;
      else
        x1 = _x2 - 3;
      if(x2 > _x2)
        x2 = _x2 + 3;
      else
        x2 = _x2 - 3;
    }
    PaintObj.drawLine(m_graphics,x1,y1,x2,y2,DEFAULT_BORDER_COLOR);

  } 

  /**
   * The metric label is drawn first and is never skipped. Threshold labels come next, each checked
   * against the labels before it. Min/max and increment labels come last and are skipped when they
   * hit any label already recorded. The defaults are the same as for tick marks.
   */
  private void drawTickLabels()
  {  
    int ticklabelcontent = -1;

    // bits: 3 min/max, 4 increments, 8 thresholds, 16 metric
    if((Integer)m_map.get("TickLabelContent")==null)
    {   
      if(m_map.get("ThresholdValues")==null)
        ticklabelcontent=7;
      else
        ticklabelcontent=11;
    }
    else
      ticklabelcontent=((Integer)m_map.get("TickLabelContent")).intValue();

    if((ticklabelcontent & 16)!=0)
      drawMetricTickLabel();   
    if((ticklabelcontent & 8)!=0)
      drawThresholdTickLabels();
    if((ticklabelcontent & 3)!=0)
      drawMinMaxTickLabels();

    if((ticklabelcontent & 4)!=0)
      drawIncrementTickLabels();
  }  

  /**
   * Min is labelled at the left end (180 degrees) and max at the right end (0 degrees).
   */
  private void drawMinMaxTickLabels()
  {  
    Arc2D arc=new Arc2D.Double();  
    arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,180,Arc2D.CHORD);   

    drawOneTickLabel(arc.getEndPoint(),m_minMax.getMin(),180,3);
    drawOneTickLabel(arc.getStartPoint(),m_minMax.getMax(),0,3);
  }  

  /**
   * Labels the same interior steps as drawIncrementTickMarks; x is the offset from min, so the
   * text shows min+x.
   */
  private void drawIncrementTickLabels()
  {   
    Arc2D arc=new Arc2D.Double();
 
    for(int i=0;i<m_minMax.getNumberOfSteps()-1;++i)
    {   
      double x=(m_minMax.getIncrement()*(i+1));
      double y=(m_minMax.getMax()-m_minMax.getMin());
      double arcLength=180-180*x/y;
    
      arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,arcLength,Arc2D.CHORD);      
      drawOneTickLabel(arc.getEndPoint(),x+m_minMax.getMin(),arcLength,4);
    }  
  }  

  /**
   * The boxes of drawn threshold labels are collected for later collision checks; a skipped label
   * returns null and is not added.
   */
  private void drawThresholdTickLabels()
  { 
    Arc2D arc=new Arc2D.Double();   
    double[] thresholdvalues=(double[])m_map.get("ThresholdValues");
    if(thresholdvalues==null) return;
   
    Rectangle rect=null;
    for(int i=0;i<thresholdvalues.length;++i)
    {  
      if(thresholdvalues[i]>m_minMax.getMax()||thresholdvalues[i]<m_minMax.getMin())
        continue;
      double x=(thresholdvalues[i]-m_minMax.getMin());
      double y=(m_minMax.getMax()-m_minMax.getMin());
      double arcLength=180-180*x/y;

      arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,arcLength,Arc2D.CHORD);
      rect=drawOneTickLabel(arc.getEndPoint(),thresholdvalues[i],arcLength,8);
      if(rect!=null) {
        if(m_topLblRects == null)
          m_topLblRects = new ArrayList();
        m_topLblRects.add(rect);
      }
    }  
  }   

  /**
   * The metric label's box is recorded so that threshold, min/max and increment labels avoid it.
   */
  private void drawMetricTickLabel()
  {   
    if(m_minMax.isNullMetric())
      return;   
    double metric=m_minMax.getMetric();
    double x=(metric-m_minMax.getMin());
    double y=(m_minMax.getMax()-m_minMax.getMin());
    double arcLength=180-180*x/y;
    
    Arc2D arc=new Arc2D.Double();
    arc.setArc(m_innerBounds.x,m_innerBounds.y,m_innerBounds.width,m_innerBounds.height*2,0,arcLength,Arc2D.PIE);

    Rectangle rect=null;   
    rect=drawOneTickLabel(arc.getEndPoint(),metric,arcLength,16);
    if(rect==null)
        return;
    if(m_topLblRects == null)
        m_topLblRects = new ArrayList();
    m_topLblRects.add(rect);
  }  
  
  /**
   * Returns a box covering 70% of the ascent, ending at b (the box top plus ascent and leading),
   * one pixel narrower than the label; collisions are tested on this box instead of the full label
   * box. With y 50, ascent 10, descent 3 and leading 1, b is 61 and the box starts at 54 with
   * height 7.
   */
  private Rectangle trimRectToText(Font font, int x, int y, int w, int h) {
    FontMetrics fm;
    if(font != null)
        fm = m_graphics.getFontMetrics(font);
    else
        fm = m_graphics.getFontMetrics();
    int b = y + (fm.getHeight() - fm.getDescent());
    int ah = (int)(fm.getAscent() * ASCENT_TEXT_HEIGHT);
    y = b - ah;
    return new Rectangle(x,y,w-1,ah);      
  }  

  /**
   * Formats the value (the metric format for type 16, the tick format otherwise) and moves
   * TICK_LENGTH outward from p. On the right half the text's left edge goes at that point, on the
   * left half its right edge, and at exactly 90 degrees the text is centred; its bottom always
   * sits at that point. Returns the box to record, or null when the label is skipped.
   */
  private Rectangle drawOneTickLabel(Point2D p,double metric,double rotate,int type)
  {
    Label label=new Label();
   
    double x=p.getX();
    double y=p.getY();

    Font font=(Font)m_map.get("TickLabelFont"); 
    if(font==null)
      font=Label.DEFAULT_9PT_FONT;   

    String formattedMetric;
    if(type == 16)
        formattedMetric=formatValue(metric,"MetricLabelViewFormat");     
    else
        formattedMetric=formatValue(metric,"TickLabelViewFormat");     
    Dimension dim=Label.getLabelDim(m_graphics,font,formattedMetric);   

    double alongX,alongY;
    alongX=x + TICK_LENGTH * Math.cos(Math.toRadians(360-rotate));
    alongY=y + TICK_LENGTH * Math.sin(Math.toRadians(360-rotate));
    
    double newX,newY;
    
    if(rotate<90)
    {   
      newX=alongX;
      newY=alongY;
    }
    else if(rotate>90)
    {   
      newX=alongX-dim.width;
      newY=alongY;
    }
    else
    {
      newX=alongX-dim.width/2;
      newY=alongY;
    }
    
    double newx=newX,newy=newY-dim.height;
    label.setFont(font);
    label.setFontColor((Color)m_map.get("TickLabelColor"));

    Rectangle trimmedRect = null;
    // Metric and threshold labels return their trimmed box so callers can record it.
    if(type == 16 || type == 8) {
        trimmedRect = trimRectToText(font, (int)newx, (int)newy, dim.width, dim.height);
    }
    // labels other than the metric are skipped when they overlap an already drawn label
    if(type != 16 && m_topLblRects != null) {
        trimmedRect = trimRectToText(font, (int)newx, (int)newy, dim.width, dim.height);
        if(isLabelColliding(trimmedRect))
            return null;
    }
    // When no trimmed box was made, the full label box is returned.
    Rectangle rect=new Rectangle((int)newx,(int)newy,dim.width,dim.height);
    label.drawLabel(m_graphics,formattedMetric,rect);
    if(trimmedRect != null)
        return trimmedRect;
    return rect;
  }  

  /**
   * Uses strict overlap tests, so boxes that only touch edges do not collide. m_topLblRects must
   * be non-null.
   */
  private boolean isLabelColliding(Rectangle r) {
    boolean colliding = false;
    
    int rRight = r.x + r.width;
    int rBottom = r.y + r.height;
    
    int s = m_topLblRects.size();
    for(int q = 0; q < s; q++) {
        Rectangle cRect = (Rectangle)m_topLblRects.get(q);
        if(!(rRight <= cRect.x || 
             (cRect.x + cRect.width) <= r.x || 
             rBottom <= cRect.y ||
             (cRect.y + cRect.height) <= r.y)) {
                 colliding = true;
                 break;
        }
    }
    return colliding;
  }
  
  /**
   * Stacks the top label above the gauge and the bottom label below it, then puts the metric label
   * under the bottom label, or under the gauge when there is no bottom label.
   */
  private void drawLabels()
  {   
    Label label=new Label();
    if(m_map.get("TopLabel")!=null)
    {   
      String toplabel=(String)m_map.get("TopLabel");   
      Color color=(Color)m_map.get("TopLabelColor");
      Font font=(Font)m_map.get("TopLabelFont");
      if(font==null)
        font=Label.DEFAULT_10PT_FONT;   
      Dimension dim=Label.getLabelDim(m_graphics,font,toplabel);   
        
      // The box width is clamped to the outer width minus both gaps.
      if(dim.width>m_outerBounds.width - HORIZONTAL_GAP*2)
        dim.width=m_outerBounds.width - HORIZONTAL_GAP*2;  
	 
      Rectangle rect=new Rectangle();
      int width = m_outerBounds.x+m_outerBounds.width/2  - dim.width/2;
      // The top label sits one gap above the gauge.
      int height = m_innerBounds.y - dim.height - VERTICAL_GAP;
      // leave room for tick labels above the gauge
      if(m_map.get("TickLabelContent") == null ||
         (((Integer)m_map.get("TickLabelContent")).intValue() != 3 && 
          ((Integer)m_map.get("TickLabelContent")).intValue() != 0)) {
          Font f = (Font)m_map.get("TickLabelFont");
          if(font==null)
            font=Label.DEFAULT_9PT_FONT;   
          // The row height is measured from "W" in the tick label font.
          Dimension d = Label.getLabelDim(m_graphics,f,"W");
          height = height - d.height - VERTICAL_GAP;
      }
      rect.x=width;
      rect.y=height;
      rect.width=dim.width;
      rect.height=dim.height;
      label.setFont(font);    
      label.setFontColor(color);
      label.drawLabel(m_graphics,toplabel,rect);
    }
    int bottomlabelbottom = -1;  
    if(m_map.get("BottomLabel")!=null)
    {   
      // With a triangle indicator on a threshold gauge, the gap grows to half the ring thickness.
      // A 200-wide gauge adds 20/2-5 = 5, giving a 10-pixel gap, which matches how far the
      // triangle reaches below the centre line.
      int bottomLabelHeight = VERTICAL_GAP;
      if ( m_map.get("ThresholdValues") != null && ( m_map.get("IndicatorType")==null  ||
	 ((Integer)m_map.get("IndicatorType")).intValue()==2 ) )
      {
        int diff =(int)(THRESHOLD_GAUGE_WIDTH*m_innerBounds.width)/2 - bottomLabelHeight;
        if(diff > 0)
          bottomLabelHeight += diff;
      }
      String bottomlabel=(String)m_map.get("BottomLabel");   
      Color color=(Color)m_map.get("BottomLabelColor");
      Font font=(Font)m_map.get("BottomLabelFont");
      if(font==null)
        font=Label.DEFAULT_10PT_FONT;   
      Dimension dim=Label.getLabelDim(m_graphics,font,bottomlabel);   
        
      if(dim.width>m_outerBounds.width - HORIZONTAL_GAP*2)
        dim.width=m_outerBounds.width - HORIZONTAL_GAP*2;  
	 
      Rectangle rect=new Rectangle();
    
      int width = m_outerBounds.x+m_outerBounds.width/2 - dim.width/2;    
      int height = m_innerBounds.y + m_innerBounds.height + bottomLabelHeight;

      rect.x=width;
      rect.y=height;
      rect.width=dim.width;
      rect.height=dim.height;
      bottomlabelbottom = rect.y + rect.height;
      label.setFont(font);    
      label.setFontColor(color);
      label.drawLabel(m_graphics,bottomlabel,rect);
    }
    // Shown only when there is a metric and MetricLabelPlacement is absent or 1.
    if((!m_minMax.isNullMetric()) && (m_map.get("MetricLabelPlacement")==null||((Integer)m_map.get("MetricLabelPlacement")).intValue()==1))
    {   
      boolean newViewFormat;   
      // When the metric is not among the tick labels and has no format of its own,
      // determineFormat(true) re-derives m_defViewFormat from the metric's distance to the nearer
      // end. The tick labels are already drawn, so this affects only this label and the tooltip
      // text.
      if(m_map.get("TickLabelContent") == null || (((Integer)m_map.get("TickLabelContent")).intValue() & 16) == 0)
      newViewFormat = true;
      else newViewFormat = false;
      if(newViewFormat && m_map.get("MetricLabelViewFormat") == null)
      determineFormat(true);
      String labelString= formatValue(m_minMax.getMetric(),"MetricLabelViewFormat"); 
      Color color=(Color)m_map.get("MetricLabelColor");
      Font font=(Font)m_map.get("MetricLabelFont");

      if(font==null)
        font=Label.DEFAULT_10PT_FONT;   
      Dimension dim=Label.getLabelDim(m_graphics,font,labelString);  

      Rectangle rect=new Rectangle();  
    
      rect.x=m_innerBounds.x+m_innerBounds.width/2  - dim.width/2;
    
      if ( bottomlabelbottom == -1 )
        rect.y=m_innerBounds.y+m_innerBounds.height + VERTICAL_GAP;
      else
        rect.y=bottomlabelbottom + VERTICAL_GAP;
      rect.width=dim.width;
      rect.height=dim.height;
      label.setFont(font);
      label.setFontColor(color);
      label.drawLabel(m_graphics,labelString,rect);
    }  
  }  

  /**
   * Sets m_innerBounds to a 2:1 box centred in the clip and returns the total size the gauge and
   * its labels need. A non-zero labelw replaces the measured width of the sample "2.34M" as the
   * widest tick label.
   */
  public Dimension autoLayout(Rectangle clipRect, int labelw)
  {   
    // topgap and bottomgap are the space above and below the gauge, and leftrightgap is the total
    // for both sides.
    int topgap=VERTICAL_GAP,bottomgap=VERTICAL_GAP,leftrightgap = HORIZONTAL_GAP*2;
    int labelPad = VERTICAL_GAP;

    if(m_map.get("TopLabel")!=null)
    {   
      Font font=(Font)m_map.get("TopLabelFont");
      Dimension dim = Label.getLabelDim(m_graphics,font,"W");
      int th = dim.height;
      topgap = VERTICAL_GAP*2 + th;
    }
    if(m_map.get("BottomLabel")!=null)
    {   
      Font font = (Font)m_map.get("BottomLabelFont");
      Dimension dim = Label.getLabelDim(m_graphics,font,"W");
      bottomgap=dim.height +labelPad;
    }
    
    // Room for the metric label is reserved only when Metric is in the map and placement is absent
    // or 1.
    if(m_map.get("Metric") != null && 
        (m_map.get("MetricLabelPlacement")==null || ((Integer)m_map.get("MetricLabelPlacement")).intValue()==1)) {
        Font font = (Font)m_map.get("MetricLabelFont");
        Dimension dim=Label.getLabelDim(m_graphics,font,"W");
        bottomgap += dim.height+labelPad;
    }
    
    bottomgap += VERTICAL_GAP;
          
    if(m_map.get("TickLabelContent")==null || ((Integer)m_map.get("TickLabelContent")).intValue()!=0)
    {
      Font font=(Font)m_map.get("TickLabelFont");
      Dimension dim=Label.getLabelDim(m_graphics,font,"2.34M");

      leftrightgap += (labelw==0 ? dim.width*2 : labelw*2);
	  leftrightgap += HORIZONTAL_GAP*2;
      
      if(m_map.get("TickLabelContent") == null || (((Integer)m_map.get("TickLabelContent")).intValue() != 3 && 
          ((Integer)m_map.get("TickLabelContent")).intValue() != 0))
        topgap += dim.height + labelPad;
    }
    
    // A 200x150 clip with 30x12 tick labels and no other labels gives topgap 22, bottomgap 10 and
    // leftrightgap 80. The radius w is then min(60, 118) = 60, the inner bounds are 120x60 at
    // (40,51), and the result is 200x92.
    int labelW = clipRect.height-(topgap+bottomgap);
    
    // The radius is the smaller of half the free width and the free height, because the gauge is
    // twice as wide as it is tall.
    int w = Math.min((clipRect.width-leftrightgap)/2, labelW);
    // The triangle indicator needs extra room below, so the radius is recomputed with the larger
    // bottom gap.
    if ( m_map.get("ThresholdValues") != null )
    {
      if( m_map.get("IndicatorType") == null || ((Integer)m_map.get("IndicatorType")).intValue()==2)
      {   
        int diff = (int)((THRESHOLD_GAUGE_WIDTH*w*2)) / 2 - VERTICAL_GAP;
        if(diff > 0)
          bottomgap+=diff;
      }
      labelW = clipRect.height-(topgap+bottomgap);
      w = Math.min((clipRect.width-leftrightgap)/2, labelW);   
    }
    
    m_innerBounds=new Rectangle();
    m_innerBounds.x = clipRect.x + ((clipRect.width-w*2)/2);
    m_innerBounds.y = (clipRect.y + topgap);

    // The vertical slack is split evenly, centring the gauge in the height left between the gaps.
    int spaceH = labelW-w;
    int off = spaceH;
    off/=2;
    m_innerBounds.y+=off;

    m_innerBounds.width=w*2;
    m_innerBounds.height=w;
    
    // The minimum size is 10 by 5 pixels; a dimension raised to its minimum is centred in the
    // whole clip, ignoring the gaps.
    if(m_innerBounds.width<10)
    {
      m_innerBounds.width=10;
      m_innerBounds.x= clipRect.x + (clipRect.width-m_innerBounds.width)/2;
    }
    if(m_innerBounds.height<5)
    {
      m_innerBounds.height=5;
      m_innerBounds.y= clipRect.y + (clipRect.height-m_innerBounds.height)/2;
    }
    Dimension dim = new Dimension();
    dim.width = m_innerBounds.width+leftrightgap;  

    dim.height = m_innerBounds.height+(topgap+bottomgap);
    // A negative total becomes 10.
    if ( dim.width < 0 ) dim.width=10;
    if ( dim.height < 0 ) dim.height=10;
    return dim;
  }

  /**
   * Zero always prints as "0" and skips any format. A format stored under the key is used as is;
   * otherwise the default format is used, and percent values (NumberType 1) are multiplied by 100
   * first, so 0.25 is formatted as 25.
   */
  private String formatValue(double metric, String format)
  {   
    if(metric == 0)
      return String.valueOf(0);
    ViewFormat vf=(ViewFormat)m_map.get(format);
    if(vf == null)
    {   
      if(m_map.get("NumberType")!=null && ((Integer)m_map.get("NumberType")).intValue()==1)
        metric*=100;
      vf=m_defViewFormat;
    }
    double metricDouble=metric;
    
    return vf.DoubleToString(metricDouble);
  } 

  /**
   * Finds the smallest distance between neighbouring labelled values; determineFormat turns it
   * into decimal places. Each flag holds its group's TickLabelContent bit, or 0 when that group is
   * not shown.
   */
  private double calcTickStep()
  {  
    double min=m_minMax.getMin(),max=m_minMax.getMax();   
    boolean nometric = m_minMax.isNullMetric();
   
    double metric=nometric?(double)0:m_minMax.getMetric();
      
    double step = 0;

    int linevalues = 0;
    int numbervalues = 0;
    int thresholdvalues = 0;
    int metricvalue = 0;    
    
    double numstep = 0;
    double thrshstep = 0;
    double metricstep = 0;
    double diff = 0;
    
    double increment=m_minMax.getIncrement();
    
    if(m_map.get("TickLabelContent")==null)
    { 
      numbervalues = 3;
      if(m_map.get("ThresholdValues")!=null)
        thresholdvalues = 8;
      else
        linevalues = 4;
    }
    else
    {   
      int ticklabelcontent=((Integer)m_map.get("TickLabelContent")).intValue();
      if((ticklabelcontent & 3)!=0)  
        numbervalues = 3;  
        
      if((ticklabelcontent & 4)!=0)
        linevalues = 4;    
        
      if((ticklabelcontent & 8)!=0)
        thresholdvalues = 8;   

      if((ticklabelcontent & 16)!=0 && !nometric)
        metricvalue = 16;
    }  
    
   // numstep is the full range, the distance between the min and max labels.
   if((numbervalues & 3)==3)
    numstep = max-min;
    
    // The threshold group is ignored when no thresholds are set.
    if(thresholdvalues!=0 && m_map.get("ThresholdValues")==null)
      thresholdvalues=0;
    double[] thresholdvalues1=null;

    if(thresholdvalues!=0)
    {  
      thresholdvalues1=(double[])m_map.get("ThresholdValues");
      double rangemin,rangemax;
      int vindex=0,lastindex=thresholdvalues1.length;
      
      while(thresholdvalues1[vindex]<min && ++vindex<lastindex);
      
      while(thresholdvalues1[lastindex-1]>max && --lastindex>0);
      
      // smallest non-zero distance between adjacent labelled values
      for(int i=vindex;i<=lastindex;++i)
      {  
        
        // Same section walk as drawThresholdGauge. When the metric is labelled and lies strictly
        // inside a section, its distance to either edge can shorten diff.
        rangemin=i==vindex?min:thresholdvalues1[i-1];  
       
        rangemax=i==lastindex?max:thresholdvalues1[i];
      
        diff=rangemax-rangemin;       
       
        if(i==0) thrshstep=diff;
        
        if(thrshstep==0 && diff!=0) thrshstep=diff;  
          
        if(metricvalue!=0)
          if((metric>rangemin) && (metric<rangemax))
        {  
          if((metric-rangemin)<diff)
            diff=metric-rangemin;  
         
          if((rangemax-metric)<diff)
            diff=rangemax-metric;  
        }
        
        if(diff<thrshstep && diff!=0)
          thrshstep=diff;  
      }
    }

    // With both metric and increments, increment becomes the smallest non-zero distance from the
    // metric to a multiple of the increment, if that is smaller.
    if(metricvalue!=0 && linevalues!=0)
    {  
      int numsteps=m_minMax.getNumberOfSteps();  
      double leaststep=increment,error;
      for(int i=0;i<=numsteps;++i)
      {  
        error=Math.abs(metric-i*increment);
        if(error!=0 && error<leaststep)
          leaststep=error;  
      }
       
      increment=leaststep;
    }
    
    // metricstep is the metric's distance to the nearer end, or the full range when the metric
    // sits on an end.
    if(metricvalue!=0)
    {
      if(metric == min || metric == max)
        metricstep = numstep;
      else {
        metricstep = metric - min;
        if(metricstep > max - metric)
        metricstep = max - metric;
      }
    }
    // The step is the smallest gap among the shown groups, chosen in this priority; min/max alone
    // gives the full range. For 0..100 with thresholds {30,70} and default content, the sections
    // are 30, 40 and 30 wide, so the step is 30.
    if(thresholdvalues!=0 && linevalues!=0 && metricvalue!=0)
    {
      step = increment;   
      if(thrshstep<step)
        step = thrshstep;
      if(metricstep<step)
        step = metricstep;
    }
    else if(thresholdvalues!=0 && linevalues!=0) 
    {  
      step=increment;   
     if(thrshstep<step)
        step=thrshstep;   
    }
    else if( (linevalues!=0 && numbervalues!=0) || (linevalues!=0 && metricvalue!=0))
      step=increment;
    else if((thresholdvalues!=0 && numbervalues!=0) || (thresholdvalues!=0 && metricvalue!=0)) 
       step=thrshstep;
    else if(metricvalue!=0)
    step = metricstep;    
    else if(numbervalues!=0)
      step=numstep;
    
    return step;  
  }  

  /**
   * Sets the default format's scale factor, decimal places and percent flag from min, max and a
   * step. With metricshown true, the step is the metric's distance to the nearer end instead of
   * calcTickStep.
   */
  private void determineFormat(boolean metricshown)
  {
    double min=m_minMax.getMin(),max=m_minMax.getMax();   
    boolean nometric = m_minMax.isNullMetric();

    double metric=nometric?0:m_minMax.getMetric();

    double step=0;

    if(nometric||!metricshown)
      step=calcTickStep();
    else
    {
      if(metric == min || metric == max)
      step = max - min;
      else
      {
        step = metric - min;
        if(step > max - metric)
          step = max-metric;      
      }
    }  
    // Percent values are judged at 100 times their size, the size at which they are printed.
    boolean percent = m_map.get("NumberType")!=null && ((Integer)m_map.get("NumberType")).intValue()==1;
    if(percent)
    {  
      min*=100;  
      max*=100;  
      step*=100;  
    }  
   
    boolean bCalcScaleFactor = true;
    boolean bCalcDecimalPlaces = true;
   
    // maxmin is the endpoint with the larger magnitude, so min -500 and max 200 give 500.
    double maxmin = (min < 0 && (-min) > max) ?-min:max;  
    int mostdigits = m_minMax.getPowerOfTen(maxmin);

    int scalefactor = m_defViewFormat.getScaleFactor(),stepscalefactor;  
    int decimaldigits = m_defViewFormat.getDecimalDigit();

    int thener = 0; 
    
    // Digits are grouped in threes: a mostdigits of 7 rounds down to 6, giving scale factor 2 with
    // thener 1 left over. A mostdigits of 1 or less uses no scaling, and 16 or more uses factor 5.
    if(bCalcScaleFactor)
    {
      if(mostdigits<=1)
        scalefactor=0;  
      else if(mostdigits>=16)
        scalefactor=5;
      else
      { 
        scalefactor=mostdigits/3*3;   
        thener = mostdigits%3;

        switch(scalefactor)
      {  
        case 15: scalefactor=5; break;
        case 12: scalefactor=4; break;
        case 9: scalefactor=3; break;
        case 6: scalefactor=2; break;
        case 3: scalefactor=1; break;     
        default: scalefactor=0; break;
      }
    }  
    }
    
    if(bCalcDecimalPlaces)
    
    {  
      // Decimal places are the gap between the scale's power of ten and the step's power of ten,
      // never negative.
      stepscalefactor = getScaleFactorPowerOfTen(scalefactor);

      int stepdecimaldigits=m_minMax.getPowerOfTen(step);  
      decimaldigits = stepscalefactor - stepdecimaldigits;

      if(decimaldigits<0) 
        decimaldigits=0;

      // temp and minIncr are the step and the smaller endpoint in scaled units; K is the smallest
      // increment the chosen decimals can show.
      double temp = step;
      double minIncr = min>max?max:min;
      if(stepscalefactor>0) {
        temp*=Math.pow(10,-stepscalefactor);
        minIncr*=Math.pow(10,-stepscalefactor);       
      }

      double K = 1;

      if(decimaldigits>0) 
        K = Math.pow(10,-decimaldigits);

      // add a digit when the minimum or the accumulated steps aren't shown exactly
      double stepRem = temp - (Math.rint(temp/K)*K);
      // With one decimal, K is 0.1. A min of 0.25 rounds half-to-even to 0.2, leaving 0.05, which
      // is at least 0.1K, so a second decimal is added.
      double minrem2 = minIncr - (Math.rint(minIncr/K)*K);
      if(Math.abs(minrem2)>=0.1*K)
        decimaldigits++;
      else
      {
        if(Math.abs(stepRem)>=0.001*K)
        {
          double diff=max-min;
          if(min>max) 
            diff=min-max;

          // Otherwise the step's rounding error, multiplied by the number of whole steps in the
          // range, is added to min's; if the total drifts by 0.1K or more, a digit is added.
          double minremaind=minrem2 + stepRem * (int)Math.floor((diff/step));  
          if(Math.abs(minremaind)>=0.1*K) 
          decimaldigits++;
        }
      }
      
      // With a scale factor, more leftover digits allow fewer decimals (thener 2 allows none, 1
      // allows one, 0 allows two). Overall the limit is 3 when the magnitude is at most 1, and 2
      // otherwise.
      if(bCalcScaleFactor) {
        if(scalefactor != 0) {
          if(thener==2)
            decimaldigits=0;
          
          if(thener==1 && decimaldigits > 1)
            decimaldigits=1;
          
          if(thener == 0 && decimaldigits > 2)
            decimaldigits=2;
        }
        
        if(maxmin <= 1 && decimaldigits >= 3)
          decimaldigits=3;
        else if(decimaldigits>=2)
          decimaldigits=2;  
        
        // Unscaled values drop all decimals when the step's power of ten is at least 1 or
        // mostdigits is at least 2, and keep at most one decimal when that power is 0.
        if(scalefactor == 0) {
          if(stepdecimaldigits >= 1)
            decimaldigits = 0;
          else if(stepdecimaldigits == 0 && decimaldigits > 1)
            decimaldigits = 1;
          
          if(mostdigits >= 2 && decimaldigits >=1)
            decimaldigits = 0;
        }
      }
        
    }
    
    // These settings go into m_defViewFormat, which formatValue uses for any key the map does not
    // supply.
    if(bCalcScaleFactor)
      m_defViewFormat.setScaleFactor(scalefactor);
    if(bCalcDecimalPlaces) {
      if(decimaldigits >= 0)
        m_defViewFormat.setDecimalDigit(decimaldigits);
      else
        m_defViewFormat.setDecimalDigit(0);  
    }
    if(percent)
      m_defViewFormat.setPercentUsed(true); 
  }

  /**
   * Inverse of the mapping in determineFormat: scale factors 1 to 5 give powers 3 to 15, and
   * anything else gives 0.
   */
  private int getScaleFactorPowerOfTen(int scalefactor)
  {  
    switch(scalefactor)
    {  
      case 5: return 15;  
      case 4: return 12;  
      case 3: return 9;  
      case 2: return 6;  
      case 1: return 3;       
    }  
    return 0;  
  }  

  /**
   * Builds the tooltip as a string array in the order value, row (bottom label), column (top
   * label) and threshold range. The array is sized by counting which of these parts exist.
   */
  private void buildTooltipText(ResourceBundle resourceBundle)
  {
    boolean nometric = m_minMax.isNullMetric();
    int rect = 0;
    
    if(m_map.get("BottomLabel") != null) rect++;
    if(m_map.get("TopLabel") != null) rect++;
    rect++;
    
    StringBuffer metricBuffer = new StringBuffer();
        
    if(!nometric) {
        metricBuffer.append(resourceBundle.getString("Value:"));
        metricBuffer.append(" " + formatValue(m_minMax.getMetric(), "MetricLabelViewFormat"));
    }else{
        metricBuffer.append("No data");
    }
    
    StringBuffer ytextBuffer = null;
    if(m_map.get("BottomLabel") != null) {
        ytextBuffer = new StringBuffer();
        ytextBuffer.append(resourceBundle.getString("Row:"));
        ytextBuffer.append(" " + (String)m_map.get("BottomLabel"));
    }
    StringBuffer xtextBuffer = null;
    if(m_map.get("TopLabel") != null) {
        xtextBuffer = new StringBuffer();
        xtextBuffer.append(resourceBundle.getString("Column:"));
        xtextBuffer.append(" " + (String)m_map.get("TopLabel"));
    }
    
    String rangeText = null;
    // The range is the section holding the metric: from the previous threshold (or min) to the
    // first threshold at or above it (or max). Metric 50 with {30,70} on 0..100 gives 30 and 70 as
    // the pattern's two arguments.
    if(!nometric && m_map.get("ThresholdValues")!=null)
    {  
        double[] thresholds = (double[])m_map.get("ThresholdValues");
        int index = -1;
        for(int i=0; i<thresholds.length; ++i)
        { 
          if(m_minMax.getMetric()<=thresholds[i]) {
            index=i;
            break;
          }
        }
        if(index == -1)
          index = thresholds.length;

        double min, max;
        if(index == 0)
            min=m_minMax.getMin();  
        else 
            min = thresholds[index-1];

        if(index==thresholds.length)
            max=m_minMax.getMax();  
        else
          max=thresholds[index];

      String [] amounts = new String[2];
      amounts[0] = formatValue(min, "TickLabelViewFormat");
      amounts[1] = formatValue(max, "TickLabelViewFormat");

      rangeText=MessageFormat.format(resourceBundle.getString("Between threshold"),amounts);
      ++rect;
    }

    String buff[] = new String[rect];
    int pos = 0;
    buff[pos++] = metricBuffer.toString();
    if(ytextBuffer != null)
        buff[pos++] = ytextBuffer.toString();
    if(xtextBuffer != null) 
        buff[pos++] = xtextBuffer.toString();

    if(rangeText != null) {
      buff[pos]=rangeText;
    }
    m_map.put("Tooltip",buff);
  } 

  /**
   * Computes one size shared by several gauges. It lays out in avgSize once to get inner bounds,
   * measures the widest formatted min and max tick label over all maps, lays out again with that
   * width, and stores the result for renderGauge. Text is measured on a 1x1 image, so no real
   * graphics are needed.
   */
  public Dimension calcGaugeSize(Dimension avgSize, Map[] maps)
  {
    BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    int maxLabelWidth=0;
    Graphics2D g2d=(Graphics2D)image.getGraphics();
    m_graphics = g2d;
    // Layout settings come from the last map that has a TopLabel, or from the first map if none
    // does.
    m_map=maps[0];
    int width = avgSize.width;
    int height = avgSize.height;
    Rectangle avgRect = new Rectangle(0,0,width, height);

    for(int i = 0; i < maps.length; i++) {
      if(maps[i].get("TopLabel") != null) {
        m_map=maps[i];
      }
    }
    // An existing default format is reused here, whereas renderGauge always makes a new one.
    if ( m_defViewFormat == null )
    {
        m_defViewFormat = new ViewFormat();
    }    
    Locale loc=(Locale)m_map.get("Locale");
    if ( loc != null )
    {
        m_defViewFormat.setLocale( loc );
    }

    autoLayout(avgRect,0); // just for layout,     
    if(m_map.get("TickLabelContent")==null || ((Integer)m_map.get("TickLabelContent")).intValue()!=0)
    {
    for(int i = 0; i < maps.length; i++) {
      // Each map gets its own MinMaxObj and formats, because determineFormat works from m_minMax;
      // the last map's results remain in the fields.
      m_minMax = new MinMaxObj(maps[i], m_innerBounds, 0);
      if(m_map.get("TickLabelViewFormat")==null||m_map.get("MetricLabelViewFormat")==null)
    	determineFormat(false);	
      Font numfont=(Font)m_map.get("TickLabelFont");
      if(numfont==null)
        numfont=Label.DEFAULT_9PT_FONT;
    
      Dimension dim=Label.getLabelDim(g2d,numfont,formatValue(m_minMax.getMin(),"TickLabelViewFormat"));

      if(maxLabelWidth<dim.width)
        maxLabelWidth=(dim.width);   
      dim=Label.getLabelDim(g2d,numfont,formatValue(m_minMax.getMax(),"TickLabelViewFormat"));

      if(maxLabelWidth<dim.width)
        maxLabelWidth=(dim.width);   
    }  }

    // m_minMax is still null here when tick labels are off and no earlier call set it.
    if ( m_minMax == null )
      m_minMax = new MinMaxObj(maps[0], m_innerBounds, 0);

	// This step count is passed to MinMaxObj by renderGauge when it reuses the stored layout.
	m_maxNumSteps = m_minMax.getMaxNumberOfSteps();
	    
    m_requiredSize=autoLayout(avgRect,maxLabelWidth);
    
    // Inner bounds relative to a box of m_requiredSize centred in avgSize; its x works out to
    // leftrightgap/2.
    m_requiredRect = new Rectangle();
    m_requiredRect.x = m_innerBounds.x - (width - m_requiredSize.width)/2;
    m_requiredRect.y = m_innerBounds.y - (height - m_requiredSize.height)/2;
    m_requiredRect.width = m_innerBounds.width;
    m_requiredRect.height = m_innerBounds.height;
    return m_requiredSize;   
  } 
  /**
   * Drops the stored size so the next renderGauge lays out to its own clip again.
   */
  public void reset()
  {
    m_requiredRect=null;
    m_requiredSize=null;
  }

  /**
   * Graphics of the current call, read by every drawing helper along with m_map.
   */
  private Graphics2D m_graphics;

  /**
   * Bounding box of the half-ellipse; the outer bounds are the clip, used to centre the top and
   * bottom labels.
   */
  private Rectangle m_innerBounds=null;
  private Rectangle m_outerBounds=null;
  /**
   * Set together with m_requiredSize by calcGaugeSize.
   */
  private Rectangle m_requiredRect=null;   

  private Dimension m_requiredSize=null; 
  private MinMaxObj m_minMax;
  private Map m_map;  
  private ViewFormat  m_defViewFormat;

  /**
   * Set by calcGaugeSize; 0 until then.
   */
  private int m_maxNumSteps = 0;

  // top labels
  private ArrayList m_topLblRects;
}
