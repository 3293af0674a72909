/*
 * Draws a line chart of the curves supplied by a LineGraphDataSource and turns mouse input on it
 * into point selections. Each paint recomputes padded, tick-aligned axis ranges from the data,
 * builds a matrix from axis-relative data units to pixels, then draws background, dotted grid with
 * labels, frame, titles, curves, highlight, legend and the optional input handle in that order.
 * The matrix and the hit window derived with it stay in fields after painting, so tooltips, clicks
 * and handle drags map screen points back to data using the layout of the last paint. Hits and
 * handle drags are reported to every registered LineGraphInputListener.
 */
package oracle.sysman.charts;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.text.FieldPosition;
import java.text.Format;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.popup.MLLabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

public class LineGraph extends LWComponent
  implements ToolTipClient, MouseListener, MouseMotionListener
{
  protected static final int MARKER_SIZE = 4;

  protected static final int MIN_GRAPH_WIDTH = 25;
  protected static final int MIN_GRAPH_HEIGHT = 25;
  protected static final int TICK_SIZE = 5;

  protected static final int GRID_COLOR = 13421772;

  /**
   * Side in pixels of the square hit window; setupMatrix converts the same 3 pixels into data
   * units.
   */
  protected static final int HIT_DETECTION_WINDOW_SIZE = 3;
  protected static final int TOOLTIP_AREA_SIZE = 20;
  /**
   * Half the base width and the full height, in pixels, of the triangular x-axis handle built in
   * getXAxisHandleOutline.
   */
  protected static final int INPUT_HANDLE_SIZE = 8;

  /**
   * Pixel margins around the plot area; the plot spans the component size minus these, and titles,
   * labels and legend are drawn inside them.
   */
  private int leftBorder = 70;
  private int bottomBorder = 60;
  private int topBorder = 50;
  private int rightBorder = 20;
  /**
   * Target distance in pixels between grid lines; calculateRanges turns it into a rounded spacing
   * in data units.
   */
  private int idealGridSpacingX = 50;
  private int idealGridSpacingY = 50;
  /**
   * When set, calculateRanges makes that axis include zero by replacing the padded end nearer to
   * zero.
   */
  private boolean xAxisMustStartAtZero = false;
  private boolean yAxisMustStartAtZero = false;
  private boolean drawMarkers = true;
  private boolean xAxisInputHandleVisible = false;
  private boolean yAxisInputHandleVisible = false;

  protected LineGraphDataSource ds;
  /**
   * Axis range in data units, rounded outward to multiples of the tick spacing by calculateRanges;
   * every point is shifted by the start values before it is transformed.
   */
  protected float xAxisStart;
  protected float yAxisStart;
  protected float xAxisEnd;
  protected float yAxisEnd;
  protected float tickSpacingX;
  protected float tickSpacingY;
  /**
   * Data-to-pixel transform rebuilt on every paint; it stays null until a paint gets past the size
   * check, and hitDetect returns null while it is null.
   */
  protected Matrix  m = null;

  /**
   * Size of the 3-pixel hit window in data units, recomputed by setupMatrix on each paint.
   */
  protected float hitDetectionWindowWidth;
  protected float hitDetectionWindowHeight;

  protected Vector inputListeners = new Vector();

  /**
   * Set by mousePressed when a press lands in a handle and cleared on release; mouseDragged
   * follows curve 0 only while one is set, and paint draws the handle sunken.
   */
  protected boolean xAxisHandleDepressed = false;
  protected boolean yAxisHandleDepressed = false;

  /**
   * Keeps the data source and reads it again on every paint, so changes in it appear on the next
   * repaint; the component also registers itself via setToolTipValue and as its own mouse and
   * motion listener.
   */
  public LineGraph(LineGraphDataSource dataSource)
  {
    this.ds = dataSource;

    setToolTipValue(this);

    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public void addInputListener(LineGraphInputListener listener)
  {
    this.inputListeners.addElement(listener);
  }

  /**
   * Finds the data bounds over all curves, widens flat ranges, pads both ends by 5 percent,
   * applies the start-at-zero flags, then picks rounded tick spacings and snaps the axis ends
   * outward to them. For x from 0 to 100 in a 400 pixel wide component the plot is 310 pixels,
   * padding gives -5 to 105, spacing 50*110/310=17.7 rounds to 20, and the axis runs from -20 to
   * 120.
   */
  protected void calculateRanges(LineGraphDataSource dataSource, Dimension size)
  {
    int curveCount = dataSource.getCurveCount();

    int graphWidth = size.width - this.leftBorder - this.rightBorder;
    int graphHeight = size.height - this.topBorder - this.bottomBorder;

    // Seeds the bounds from the first point of curve 0, so the data source must supply that point.
    float firstX = dataSource.getCurveX(0, 0);
    float minX = firstX; float maxX = firstX;

    float firstY = dataSource.getCurveY(0, 0);
    float minY = firstY; float maxY = firstY;

    for (int curve = 0; curve < curveCount; curve++) {
      int pointCount = dataSource.getPointCount(curve);
      for (int point = 0; point < pointCount; point++) {
        float x = dataSource.getCurveX(curve, point);

        if (x < minX) {
          minX = x;
        }
        if (x > maxX) {
          maxX = x;
        }

        float y = dataSource.getCurveY(curve, point);

        if (y < minY) {
          minY = y;
        }
        if (y <= maxY)
          continue;
        maxY = y;
      }

    }

    float epsilon = 1.0E-006F;

    // widen a range that is (almost) empty so the axis can be scaled
    if (Math.abs(minX - maxX) < epsilon) {
      // A range of zero width at zero becomes -1 to 1; otherwise both ends are scaled away from
      // zero, so 4 becomes 2 to 6 and -4 becomes -6 to -2.
      if (Math.abs(minX) < epsilon) {
        minX = -1.0F;
        maxX = 1.0F;
      }
      else if (minX > 0.0F) {
        minX /= 2.0F;
        maxX *= 1.5F;
      }
      else {
        minX *= 1.5F;
        maxX /= 2.0F;
      }
    }

    if (Math.abs(minY - maxY) < epsilon) {
      if (Math.abs(minY) < epsilon) {
        minY = -1.0F;
        maxY = 1.0F;
      }
      else if (minY > 0.0F) {
        minY /= 2.0F;
        maxY *= 1.5F;
      }
      else {
        minY *= 1.5F;
        maxY /= 2.0F;
      }
    }

    // Five percent of the range on each side keeps extreme points off the frame.
    float marginX = (maxX - minX) * 0.05F;
    float paddedMinX = minX - marginX;
    float paddedMaxX = maxX + marginX;

    float marginY = (maxY - minY) * 0.05F;
    float paddedMinY = minY - marginY;
    float paddedMaxY = maxY + marginY;

    // Forcing zero replaces the padded minimum, or the padded maximum when all data is negative,
    // so the axis always reaches 0.
    float startX = (this.xAxisMustStartAtZero && maxX >= 0.0F) ? 0.0F : paddedMinX;
    float startY = (this.yAxisMustStartAtZero && maxY >= 0.0F) ? 0.0F : paddedMinY;
    if (this.xAxisMustStartAtZero && maxX < 0.0F) {
      paddedMaxX = 0.0F;
    }
    if (this.yAxisMustStartAtZero && maxY < 0.0F) {
      paddedMaxY = 0.0F;
    }

    float rangeX = paddedMaxX - startX;
    float rangeY = paddedMaxY - startY;

    // The ideal pixel spacing scaled to data units, then rounded to 1, 2 or 5 times a power of ten
    // by roundSpacing.
    this.tickSpacingX = roundSpacing(this.idealGridSpacingX * rangeX / graphWidth);
    this.tickSpacingY = roundSpacing(this.idealGridSpacingY * rangeY / graphHeight);

    // Floor for the start and ceil for the end put both axis ends on a tick while every padded
    // value stays inside.
    this.xAxisStart = ((float)Math.floor(startX / this.tickSpacingX) * this.tickSpacingX);
    this.yAxisStart = ((float)Math.floor(startY / this.tickSpacingY) * this.tickSpacingY);

    this.xAxisEnd = ((float)Math.ceil(paddedMaxX / this.tickSpacingX) * this.tickSpacingX);
    this.yAxisEnd = ((float)Math.ceil(paddedMaxY / this.tickSpacingY) * this.tickSpacingY);
  }

  /**
   * Builds a white strip with every second pixel in the image context's starting color;
   * drawGridAndLabels stamps it as a dotted grid line, a height of 1 giving a horizontal line and
   * a width of 1 a vertical one.
   */
  protected Image createDotsImage(int width, int height)
  {
    Image image = createImage(width, height);
    Graphics imageGraphics = image.getGraphics();
    Color color = imageGraphics.getColor();
    imageGraphics.setColor(Color.white);
    imageGraphics.fillRect(0, 0, width, height);
    imageGraphics.setColor(color);
    for (int y = 0; y < height; y += 2)
    {
      for (int x = 0; x < width; x += 2)
      {
        imageGraphics.drawLine(x, y, x, y);
      }
    }
    return image;
  }

  /**
   * Draws an X spanning 5 pixels each way, repeated one pixel above and one below so its strokes
   * come out three pixels thick.
   */
  protected void drawCrossMark(Graphics graphics, int x, int y)
  {
    graphics.drawLine(x - 2, y - 2, x + 2, y + 2);
    graphics.drawLine(x - 2, y + 2, x + 2, y - 2);

    graphics.drawLine(x - 2, y - 3, x + 2, y + 1);
    graphics.drawLine(x - 2, y + 1, x + 2, y - 3);

    graphics.drawLine(x - 2, y - 1, x + 2, y + 3);
    graphics.drawLine(x - 2, y + 3, x + 2, y - 1);
  }

  /**
   * Transforms the axis-relative corners (0,0), (xEnd-xStart,0) and (0,yEnd-yStart) and draws the
   * four sides of the plot rectangle from them.
   */
  protected void drawEdges(Graphics graphics, Matrix matrix)
  {
    Pointf origin = new Pointf(0.0F, 0.0F);
    matrix.transform(origin);
    Pointf xEnd = new Pointf(this.xAxisEnd - this.xAxisStart, 0.0F);
    matrix.transform(xEnd);
    Pointf yEnd = new Pointf(0.0F, this.yAxisEnd - this.yAxisStart);
    matrix.transform(yEnd);

    graphics.drawLine(Math.round(origin.x), Math.round(origin.y), Math.round(xEnd.x), Math.round(xEnd.y));

    graphics.drawLine(Math.round(origin.x), Math.round(origin.y), Math.round(yEnd.x), Math.round(yEnd.y));

    graphics.drawLine(Math.round(origin.x), Math.round(yEnd.y), Math.round(xEnd.x), Math.round(yEnd.y));

    graphics.drawLine(Math.round(xEnd.x), Math.round(xEnd.y), Math.round(xEnd.x), Math.round(yEnd.y));
  }

  /**
   * Connects each curve's points in data-source order with straight lines in the curve's color,
   * shifting every point by the axis starts before transforming it to pixels. Curves with fewer
   * than two points are skipped, marker included.
   */
  protected void drawGraph(Graphics graphics, Matrix matrix, LineGraphDataSource dataSource)
  {
    int curveCount = dataSource.getCurveCount();

    Color oldColor = graphics.getColor();

    for (int curve = 0; curve < curveCount; curve++) {
      int pointCount = dataSource.getPointCount(curve);
      if (pointCount >= 2)
      {
        graphics.setColor(dataSource.getCurveColor(curve));

        Pointf first = new Pointf(dataSource.getCurveX(curve, 0) - this.xAxisStart, dataSource.getCurveY(curve, 0) - this.yAxisStart);

        matrix.transform(first);
        int prevX = Math.round(first.x);
        int prevY = Math.round(first.y);
        if (this.drawMarkers)
        {
          // Markers are 4-pixel squares whose top-left corner sits 2 pixels up and left of the
          // point.
          graphics.fillRect(prevX - 2, prevY - 2, 4, 4);
        }

        for (int point = 1; point < pointCount; point++) {
          Pointf current = new Pointf(dataSource.getCurveX(curve, point) - this.xAxisStart, dataSource.getCurveY(curve, point) - this.yAxisStart);

          matrix.transform(current);
          int x = Math.round(current.x);
          int y = Math.round(current.y);
          graphics.drawLine(prevX, prevY, x, y);
          if (this.drawMarkers) {
            graphics.fillRect(x - 2, y - 2, 4, 4);
          }
          prevX = x;
          prevY = y;
        }
      }
    }
    graphics.setColor(oldColor);
  }

  /**
   * Fills the plot rectangle white, one pixel larger than the corner difference so the frame's
   * pixels are covered; it reads the matrix field rather than a parameter, so setupMatrix must
   * have run first.
   */
  protected void drawGraphBackground(Graphics graphics)
  {
    Color oldColor = graphics.getColor();

    Pointf origin = new Pointf(0.0F, 0.0F);
    this.m.transform(origin);
    Pointf corner = new Pointf(this.xAxisEnd - this.xAxisStart, this.yAxisEnd - this.yAxisStart);
    this.m.transform(corner);
    graphics.setColor(Color.white);
    graphics.fillRect(Math.round(origin.x), Math.round(corner.y), Math.round(corner.x - origin.x + 1.0F), Math.round(origin.y - corner.y + 1.0F));

    graphics.setColor(oldColor);
  }

  /**
   * Walks tick positions from the axis start in steps of the tick spacing, drawing for each a tick
   * mark outside the frame, a dotted grid line stamped from a prebuilt image and a label formatted
   * by the data source's axis Format.
   */
  protected void drawGridAndLabels(Graphics graphics, Matrix matrix, LineGraphDataSource dataSource)
  {
    Pointf origin = new Pointf(0.0F, 0.0F);
    matrix.transform(origin);
    Pointf corner = new Pointf(this.xAxisEnd - this.xAxisStart, this.yAxisEnd - this.yAxisStart);

    matrix.transform(corner);

    // Dotted strips as long as the plot is wide or tall; vertical grid lines use the
    // one-pixel-wide strip, horizontal ones the one-pixel-high strip.
    Image horizontalDots = createDotsImage(Math.round(corner.x - origin.x), 1);

    Image verticalDots = createDotsImage(1, Math.round(origin.y - corner.y));

    Font oldFont = graphics.getFont();
    Font labelFont = new Font(oldFont.getName(), Font.PLAIN, 10);
    graphics.setFont(labelFont);
    FontMetrics fontMetrics = graphics.getFontMetrics();

    Color gridColor = new Color(GRID_COLOR);

    Format xFormat = dataSource.getXAxisFormat();

    // Stops once a tick's pixel column passes the right edge; with an axis from -20 to 120 by 20
    // this gives eight ticks labelled -20 through 120.
    int i = 0;
    while (true)
    {
      float tickX = i * this.tickSpacingX;
      float nextTickX = (i + 1) * this.tickSpacingX;

      Pointf tick = new Pointf(tickX, 0.0F);

      matrix.transform(tick);
      Pointf nextTick = new Pointf(nextTickX, 0.0F);
      matrix.transform(nextTick);

      if (Math.round(tick.x) > Math.round(corner.x)) {
        break;
      }

      // no grid line on the left and right edges
      boolean drawGridLine = (i != 0) && (Math.round(nextTick.x) <= Math.round(corner.x));

      // Tick marks hang TICK_SIZE pixels below the axis, since larger screen y is lower.
      graphics.drawLine(Math.round(tick.x), Math.round(tick.y), Math.round(tick.x), Math.round(tick.y) + TICK_SIZE);

      if (drawGridLine) {
        Pointf top = new Pointf(tickX, this.yAxisEnd - this.yAxisStart);

        matrix.transform(top);
        graphics.drawImage(verticalDots, Math.round(tick.x), Math.round(top.y), null);
      }

      StringBuffer buffer = new StringBuffer();
      // The label shows the absolute value, axis start plus tick offset; Format appends to the
      // buffer and returns it.
      Object label = xFormat.format(new Double(this.xAxisStart + tickX), buffer, new FieldPosition(0));

      int labelWidth = fontMetrics.stringWidth(String.valueOf(String.valueOf(label)));
      // Centered under the tick, 15 pixels below the end of the tick mark.
      graphics.drawString(String.valueOf(String.valueOf(label)), Math.round(tick.x) - labelWidth / 2, Math.round(tick.y) + TICK_SIZE + 15);

      i++;
    }

    Format yFormat = dataSource.getYAxisFormat();

    // Same walk up the y axis, stopping when a tick rises above the top edge, since screen y
    // shrinks upward.
    int j = 0;
    while (true)
    {
      float tickY = j * this.tickSpacingY;
      float nextTickY = (j + 1) * this.tickSpacingY;
      Pointf tick = new Pointf(0.0F, tickY);
      matrix.transform(tick);
      Pointf nextTick = new Pointf(0.0F, nextTickY);
      matrix.transform(nextTick);

      if (Math.round(tick.y) < Math.round(corner.y)) {
        break;
      }

      // no grid line on the bottom and top edges
      boolean drawGridLine = (j != 0) && (Math.round(nextTick.y) >= Math.round(corner.y));

      // Y tick marks stick out TICK_SIZE pixels to the left of the axis.
      graphics.drawLine(Math.round(tick.x), Math.round(tick.y), Math.round(tick.x) - TICK_SIZE, Math.round(tick.y));

      if (drawGridLine) {
        Pointf right = new Pointf(this.xAxisEnd - this.xAxisStart, tickY);

        matrix.transform(right);
        graphics.drawImage(horizontalDots, Math.round(tick.x), Math.round(right.y), null);
      }

      StringBuffer buffer = new StringBuffer();
      Object label = yFormat.format(new Double(this.yAxisStart + tickY), buffer, new FieldPosition(0));

      int labelWidth = fontMetrics.stringWidth(String.valueOf(String.valueOf(label)));
      // Right-aligned two tick sizes left of the axis and shifted down so the text sits about
      // level with the tick.
      graphics.drawString(String.valueOf(String.valueOf(label)), Math.round(tick.x) - labelWidth - TICK_SIZE - TICK_SIZE, Math.round(tick.y) + TICK_SIZE - 1);

      j++;
    }

    graphics.setFont(oldFont);
  }

  /**
   * Draws guide lines from the data source's highlight point straight down to the x axis and
   * across to the y axis, with a cross mark on the point. Nothing is drawn when there is no point
   * or it lies outside the axis range; the latter case is also logged to standard output.
   */
  protected void drawHighlight(Graphics graphics, Matrix matrix, LineGraphDataSource dataSource)
  {
    Pointf highlightPoint = dataSource.getHighlightPoint();
    if (highlightPoint == null)
      return;
    if ((highlightPoint.x < this.xAxisStart) || 
      (highlightPoint.x > this.xAxisEnd) || 
      (highlightPoint.y < this.yAxisStart) || 
      (highlightPoint.y > this.yAxisEnd))
    {
      System.out.println("Highlight point out of range");
      return;
    }

    Pointf origin = new Pointf(0.0F, 0.0F);
    matrix.transform(origin);

    Pointf highlight = new Pointf(highlightPoint.x - this.xAxisStart, highlightPoint.y - this.yAxisStart);

    matrix.transform(highlight);

    Color oldColor = graphics.getColor();
    graphics.setColor(dataSource.getHighlightColor());

    graphics.drawLine(Math.round(highlight.x), Math.round(highlight.y), Math.round(highlight.x), Math.round(origin.y));

    graphics.drawLine(Math.round(highlight.x), Math.round(highlight.y), Math.round(origin.x), Math.round(highlight.y));

    drawCrossMark(graphics, Math.round(highlight.x), Math.round(highlight.y));

    graphics.setColor(oldColor);
  }

  /**
   * Lists legends below the plot, starting 40 pixels left of the origin and 60 below the x axis, 8
   * more when the x handle is shown so they clear it. Each curve with a non-null legend gets a row
   * 15 pixels below the previous one with a marker square in its color; curves with null legends
   * take no row. The highlight legend, if any, follows with a cross mark.
   */
  protected void drawLegend(Graphics graphics, Matrix matrix, LineGraphDataSource dataSource)
  {
    Font oldFont = graphics.getFont();
    Font legendFont = new Font(oldFont.getName(), Font.PLAIN, 11);
    graphics.setFont(legendFont);

    Pointf origin = new Pointf(0.0F, 0.0F);
    matrix.transform(origin);
    int x = Math.round(origin.x) - 40;
    int y = Math.round(origin.y) + 60;

    if (this.xAxisInputHandleVisible) {
      y += 8;
    }
    int curveCount = dataSource.getCurveCount();
    for (int curve = 0; curve < curveCount; curve++) {
      String curveLegend = dataSource.getCurveLegend(curve);
      if (curveLegend != null) {
        Color oldColor = graphics.getColor();
        graphics.setColor(dataSource.getCurveColor(curve));

        graphics.fillRect(x, y - 6, 4, 4);

        graphics.drawString(curveLegend, x + 10, y);

        graphics.setColor(oldColor);
        y += 15;
      }
    }
    String highlightLegend = dataSource.getHighlightPointLegend();
    if (highlightLegend != null) {
      Color oldColor = graphics.getColor();
      graphics.setColor(dataSource.getHighlightColor());

      drawCrossMark(graphics, x + 2, y - 4);

      graphics.drawString(highlightLegend, x + 10, y);

      graphics.setColor(oldColor);
    }
    graphics.setFont(oldFont);
  }

  protected void drawPixel(Graphics graphics, int x, int y)
  {
    graphics.drawLine(x, y, x, y);
  }

  /**
   * Renders the text into an offscreen image over the component background, rotates it to read
   * bottom to top, and places it with its left edge at x and its bottom edge at y.
   */
  protected void drawStringRotated(Graphics graphics, String text, int x, int y)
  {
    FontMetrics fontMetrics = graphics.getFontMetrics();
    int textWidth = fontMetrics.stringWidth(text);
    int textHeight = fontMetrics.getAscent() + fontMetrics.getDescent();

    Image image = createImage(textWidth, textHeight);
    Graphics imageGraphics = image.getGraphics();
    Color color = imageGraphics.getColor();
    imageGraphics.setColor(getBackground());
    imageGraphics.fillRect(0, 0, textWidth, textHeight);
    imageGraphics.setColor(color);
    imageGraphics.setFont(graphics.getFont());
    imageGraphics.drawString(text, 0, fontMetrics.getAscent());

    graphics.drawImage(rotateImage(image), x, y - textWidth, null);
  }

  /**
   * Centers the chart title 15 pixels above the plot, puts the x title 42 pixels below the axis
   * and the rotated y title 60 pixels left of it; each axis offset grows by 8 when that axis's
   * input handle is shown.
   */
  protected void drawTitles(Graphics graphics, Matrix matrix, LineGraphDataSource dataSource)
  {
    Font oldFont = graphics.getFont();
    Font titleFont = new Font(oldFont.getName(), Font.BOLD, 14);
    graphics.setFont(titleFont);

    Pointf origin = new Pointf(0.0F, 0.0F);
    matrix.transform(origin);
    Pointf corner = new Pointf(this.xAxisEnd - this.xAxisStart, this.yAxisEnd - this.yAxisStart);

    matrix.transform(corner);
    int centerX = (int)(origin.x + (corner.x - origin.x) / 2.0F);
    FontMetrics titleMetrics = graphics.getFontMetrics();
    String chartTitle = dataSource.getChartTitle();
    graphics.drawString(chartTitle, centerX - titleMetrics.stringWidth(chartTitle) / 2, Math.round(corner.y) - 15);

    Font axisFont = new Font(oldFont.getName(), Font.BOLD, 12);
    graphics.setFont(axisFont);
    FontMetrics axisMetrics = graphics.getFontMetrics();
    String xAxisTitle = dataSource.getXAxisTitle();
    int xTitleWidth = axisMetrics.stringWidth(xAxisTitle);

    int xTitleOffset = 42;
    if (this.xAxisInputHandleVisible) {
      xTitleOffset += 8;
    }
    graphics.drawString(xAxisTitle, centerX - xTitleWidth / 2, Math.round(origin.y) + xTitleOffset);

    String yAxisTitle = dataSource.getYAxisTitle();
    int yTitleWidth = axisMetrics.stringWidth(yAxisTitle);
    Pointf yEnd = new Pointf(0.0F, this.yAxisEnd - this.yAxisStart);

    matrix.transform(yEnd);
    int centerY = (int)(origin.y + (yEnd.y - origin.y) / 2.0F);
    int yTitleOffset = 60;
    if (this.yAxisInputHandleVisible) {
      yTitleOffset += 8;
    }
    // Passing centerY plus half the text width centers the rotated title vertically, because
    // drawStringRotated treats y as the bottom edge.
    drawStringRotated(graphics, yAxisTitle, Math.round(origin.x) - yTitleOffset, centerY + yTitleWidth / 2);

    graphics.setFont(oldFont);
  }

  /**
   * Draws the draggable triangle below the x axis under the highlight point, with a stem up to the
   * axis, a beveled border and two pixel grips; when depressed, light and dark are swapped so it
   * looks pressed in. Nothing is drawn when getXAxisHandleOutline gives null.
   */
  protected void drawXAxisInputHandle(Graphics graphics, Matrix matrix, LineGraphDataSource dataSource, boolean depressed)
  {
    Polygon outline = getXAxisHandleOutline();
    if (outline == null) {
      return;
    }
    int[] xPoints = outline.xpoints;
    int[] yPoints = outline.ypoints;
    Pointf origin = new Pointf(0.0F, 0.0F);
    matrix.transform(origin);

    Color oldColor = graphics.getColor();

    graphics.setColor(Color.black);

    // The stem starts 3 pixels above the triangle's tip and ends on the axis line.
    graphics.drawLine(xPoints[0], yPoints[0] - 3, xPoints[0], Math.round(origin.y));

    graphics.setColor(UIManager.getColor(LookAndFeel.CONTROL));
    graphics.fillPolygon(xPoints, yPoints, 3);

    graphics.setColor(depressed ? 
      Color.black : 
      Color.white);
    drawPixel(graphics, xPoints[0] - 3, yPoints[0] + 5);
    drawPixel(graphics, xPoints[0] + 2, yPoints[0] + 5);
    graphics.setColor(depressed ? 
      Color.white : 
      Color.black);
    drawPixel(graphics, xPoints[0] - 2, yPoints[0] + 6);
    drawPixel(graphics, xPoints[0] + 3, yPoints[0] + 6);

    if (depressed) {
      graphics.setColor(UIManager.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT));
      graphics.drawPolygon(xPoints, yPoints, 3);
      graphics.setColor(UIManager.getColor(LookAndFeel.CONTROL_DK_SHADOW));
      graphics.drawLine(xPoints[0], yPoints[0], xPoints[1] + 1, yPoints[1] - 1);
    }
    else
    {
      graphics.setColor(UIManager.getColor(LookAndFeel.CONTROL_DK_SHADOW));
      graphics.drawPolygon(xPoints, yPoints, 3);
      graphics.setColor(UIManager.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT));
      graphics.drawLine(xPoints[0], yPoints[0], xPoints[1] + 1, yPoints[1] - 1);
    }

    graphics.setColor(Color.black);
    // The outline is rebuilt on every call, so editing its arrays here only grows this drawing's
    // copy outward for the black outer border: the base 2 pixels wider on each side, the tip 1
    // pixel up, the base 1 pixel down.
    xPoints[1] -= 2;
    xPoints[2] += 2;
    yPoints[0] -= 1;
    yPoints[1] += 1;
    yPoints[2] += 1;
    graphics.drawPolygon(xPoints, yPoints, 3);

    graphics.setColor(oldColor);
  }

  protected void drawYAxisInputHandle(Graphics graphics, Matrix matrix, LineGraphDataSource dataSource, boolean depressed)
  {
  }

  /**
   * Returns the point on a curve at data x by linear interpolation on the first segment, in point
   * order, whose x span contains x; segments may run in either direction. With points (0,0) and
   * (10,20), x=4 gives (4,8). When no segment contains x the result clamps to the point with the
   * smallest or largest x, and curves with fewer than two points give null.
   */
  protected Pointf getCurvePointForX(int curve, float x)
  {
    int pointCount = this.ds.getPointCount(curve);

    if (pointCount < 2) {
      return null;
    }

    float prevX = this.ds.getCurveX(curve, 0);
    float prevY = this.ds.getCurveY(curve, 0);

    // Remember the points with extreme x, together with their y values, for the clamping case.
    float minX = prevX; float maxX = prevX;
    float minXY = prevY; float maxXY = prevY;

    for (int point = 1; point < pointCount; point++) {
      float curX = this.ds.getCurveX(curve, point);

      float curY = this.ds.getCurveY(curve, point);
      if (curX < minX) {
        minX = curX;
        minXY = curY;
      }
      if (curX > maxX) {
        maxX = curX;
        maxXY = curY;
      }

      float lowX; float lowY; float highX; float highY;
      if (prevX < curX) {
        lowX = prevX;
        lowY = prevY;
        highX = curX;
        highY = curY;
      }
      else {
        lowX = curX;
        lowY = curY;
        highX = prevX;
        highY = prevY;
      }

      if ((x >= lowX) && (x <= highX)) {
        float y = lowY + (x - lowX) * (highY - lowY) / (highX - lowX);

        return new Pointf(x, y);
      }

      prevX = curX;
      prevY = curY;
    }

    // outside the curve: clamp to its nearest end
    if (x < minX) {
      return new Pointf(minX, minXY);
    }

    return new Pointf(maxX, maxXY);
  }

  /**
   * Mirror of getCurvePointForX along y: interpolates x on the first segment whose y span holds y,
   * otherwise clamps to the point with the lowest or highest y.
   */
  protected Pointf getCurvePointForY(int curve, float y)
  {
    int pointCount = this.ds.getPointCount(curve);

    if (pointCount < 2) {
      return null;
    }

    float prevX = this.ds.getCurveX(curve, 0);
    float prevY = this.ds.getCurveY(curve, 0);

    float minYX = prevX; float maxYX = prevX;
    float minY = prevY; float maxY = prevY;

    for (int point = 1; point < pointCount; point++) {
      float curX = this.ds.getCurveX(curve, point);

      float curY = this.ds.getCurveY(curve, point);
      if (curY < minY) {
        minYX = curX;
        minY = curY;
      }
      if (curY > maxY) {
        maxYX = curX;
        maxY = curY;
      }

      float lowX; float lowY; float highX; float highY;
      if (prevY < curY) {
        lowX = prevX;
        lowY = prevY;
        highX = curX;
        highY = curY;
      }
      else {
        lowX = curX;
        lowY = curY;
        highX = prevX;
        highY = prevY;
      }

      if ((y >= lowY) && (y <= highY)) {
        float x = lowX + (y - lowY) * (highX - lowX) / (highY - lowY);

        return new Pointf(x, y);
      }

      prevX = curX;
      prevY = curY;
    }

    // outside the curve: clamp to its nearest end
    if (y < minY) {
      return new Pointf(minYX, minY);
    }

    return new Pointf(maxYX, maxY);
  }

  /**
   * Shows the data source's tooltip for the curve point under the cursor over a 20 by 20 pixel
   * area centered on it; returns null when nothing is hit or the data source has no text for that
   * point.
   */
  public ToolTipSite getToolTipSite(Component component, int x, int y)
  {
    HitData hitData = hitDetect(x, y);

    if (hitData == null) {
      return null;
    }
    Rectangle area = new Rectangle(x - 10, y - 10, 20, 20);

    String toolTip = this.ds.getToolTip(hitData.curveIndex, hitData.hitX, hitData.hitY);

    if (toolTip == null) {
      return null;
    }

    return new ToolTipSite(toolTip, area, null, MLLabelToolTip.getToolTip());
  }

  /**
   * Builds the handle triangle in pixels: tip at the highlight point's x, 24 pixels below the x
   * axis, base 8 pixels lower and 16 wide. It repeats drawHighlight's range check and returns null
   * in the same cases; mousePressed hit-tests and drawXAxisInputHandle draws this same shape, so
   * the two agree.
   */
  protected Polygon getXAxisHandleOutline()
  {
    Pointf highlightPoint = this.ds.getHighlightPoint();

    if (highlightPoint == null) {
      return null;
    }

    if ((highlightPoint.x < this.xAxisStart) || 
      (highlightPoint.x > this.xAxisEnd) || 
      (highlightPoint.y < this.yAxisStart) || 
      (highlightPoint.y > this.yAxisEnd))
    {
      System.out.println("Highlight point out of range");
      return null;
    }

    Pointf origin = new Pointf(0.0F, 0.0F);
    this.m.transform(origin);

    Pointf highlight = new Pointf(highlightPoint.x - this.xAxisStart, highlightPoint.y - this.yAxisStart);

    this.m.transform(highlight);

    int[] xPoints = { Math.round(highlight.x), 
      Math.round(highlight.x - INPUT_HANDLE_SIZE), 
      Math.round(highlight.x + INPUT_HANDLE_SIZE) };

    int[] yPoints = { Math.round(origin.y + 24.0F), 
      Math.round(origin.y + 24.0F + INPUT_HANDLE_SIZE), 
      Math.round(origin.y + 24.0F + INPUT_HANDLE_SIZE) };

    return new Polygon(xPoints, yPoints, 3);
  }

  /**
   * Returning null here means a press can never set yAxisHandleDepressed.
   */
  protected Polygon getYAxisHandleOutline()
  {
    return null;
  }

  /**
   * Maps a screen point back to data, builds a window of the hit size around it, and returns the
   * first segment, by curve and then point order, for which LineUtil.cohenSutherlandLineClip
   * returns true against that window. Returns null before the first paint or when no segment
   * qualifies.
   */
  protected HitData hitDetect(float screenX, float screenY)
  {
    if (this.m == null) {
      return null;
    }

    Pointf point = new Pointf(screenX, screenY);
    this.m.itransform(point);
    float x = point.x + this.xAxisStart;
    float y = point.y + this.yAxisStart;

    float left = x - this.hitDetectionWindowWidth / 2.0F;
    float right = x + this.hitDetectionWindowWidth / 2.0F;
    float bottom = y - this.hitDetectionWindowHeight / 2.0F;
    float top = y + this.hitDetectionWindowHeight / 2.0F;
    float minX = Math.min(left, right);
    float maxX = Math.max(left, right);
    float minY = Math.min(bottom, top);
    float maxY = Math.max(bottom, top);

    int curveCount = this.ds.getCurveCount();

    for (int curve = 0; curve < curveCount; curve++) {
      int pointCount = this.ds.getPointCount(curve);

      if (pointCount >= 2)
      {
        float prevX = this.ds.getCurveX(curve, 0);
        float prevY = this.ds.getCurveY(curve, 0);

        for (int index = 1; index < pointCount; index++) {
          float curX = this.ds.getCurveX(curve, index);

          float curY = this.ds.getCurveY(curve, index);
          if (LineUtil.cohenSutherlandLineClip(prevX, prevY, curX, curY, minX, maxX, minY, maxY)) {
            // project the click onto the hit segment
            float dx = curX - prevX;
            float dy = curY - prevY;

            // Projects onto the line through the segment: t = dot / lengthSquared, and the hit is
            // prev + t*(dx,dy). For segment (0,0)-(10,0) and a click at (3,0.1), t = 0.3 and the
            // hit is (3,0).
            float lengthSquared = dx * dx + dy * dy;
            float dot = dx * (x - prevX) + dy * (y - prevY);

            return new HitData(curve, prevX + dot * dx / lengthSquared, prevY + dot * dy / lengthSquared);
          }

          prevX = curX;
          prevY = curY;
        }
      }
    }

    return null;
  }

  /**
   * Base-10 logarithm from natural logs, used by roundSpacing to find the power of ten.
   */
  private double log10(double value)
  {
    return Math.log(value) / Math.log(10.0D);
  }

  /**
   * Reports the projected hit to every listener in registration order; clicks that miss are
   * ignored.
   */
  public void mouseClicked(MouseEvent event)
  {
    HitData hitData = hitDetect(event.getX(), event.getY());

    if (hitData != null) {
      Enumeration listeners = this.inputListeners.elements();
      while (listeners.hasMoreElements())
        ((LineGraphInputListener)listeners.nextElement()).lineGraphPointSelected(hitData.curveIndex, hitData.hitX, hitData.hitY);
    }
    else
    {
      return;
    }
  }

  /**
   * While a handle is held, converts the cursor to data and reports curve 0's point at the
   * cursor's x (or y), clamped to the curve's ends, to every listener with curve index 0. Drags
   * without a held handle report nothing.
   */
  public void mouseDragged(MouseEvent event)
  {
    Pointf point = new Pointf(event.getX(), event.getY());
    this.m.itransform(point);

    float x = point.x + this.xAxisStart;
    float y = point.y + this.yAxisStart;

    Pointf curvePoint = null;
    if (this.xAxisHandleDepressed) {
      curvePoint = getCurvePointForX(0, x);
    }
    else if (this.yAxisHandleDepressed) {
      curvePoint = getCurvePointForY(0, y);
    }

    if (curvePoint != null) {
      Enumeration listeners = this.inputListeners.elements();
      while (listeners.hasMoreElements())
        ((LineGraphInputListener)listeners.nextElement()).lineGraphPointSelected(0, curvePoint.x, curvePoint.y);
    }
    else
    {
      return;
    }
  }

  public void mouseEntered(MouseEvent event)
  {
  }

  public void mouseExited(MouseEvent event)
  {
  }

  public void mouseMoved(MouseEvent event)
  {
  }

  /**
   * Marks a handle as held when the press falls inside its triangle and repaints only in that
   * case, so the sunken look appears.
   */
  public void mousePressed(MouseEvent event)
  {
    if (this.xAxisInputHandleVisible) {
      Polygon outline = getXAxisHandleOutline();
      if ((outline != null) && 
        (outline.contains(new Point(event.getX(), event.getY()))))
      {
        this.xAxisHandleDepressed = true;
      }
    }

    if (this.yAxisInputHandleVisible) {
      Polygon outline = getYAxisHandleOutline();
      if ((outline != null) && 
        (outline.contains(new Point(event.getX(), event.getY()))))
      {
        this.yAxisHandleDepressed = true;
      }
    }

    if ((this.xAxisHandleDepressed) || (this.yAxisHandleDepressed))
      repaint();
  }

  /**
   * Clears both held flags and always repaints so a sunken handle is drawn raised again.
   */
  public void mouseReleased(MouseEvent event)
  {
    this.xAxisHandleDepressed = false;
    this.yAxisHandleDepressed = false;

    repaint();
  }

  /**
   * Skips painting when the plot would be under 25 pixels in either direction. Order matters: the
   * ranges feed the matrix, the matrix must exist before any drawing, and later passes paint over
   * earlier ones. Any exception is printed and stops the remaining passes, leaving a partly drawn
   * chart.
   */
  public void paint(Graphics graphics)
  {
    Dimension size = getSize();
    if ((size.width < this.leftBorder + this.rightBorder + 25) || (size.height < this.topBorder + this.bottomBorder + 25)) {
      return;
    }
    try {
      calculateRanges(this.ds, size);
      // A fresh matrix on each paint, so hit testing and drags follow the latest size and ranges.
      this.m = new Matrix();
      setupMatrix(this.m, size);
      drawGraphBackground(graphics);
      drawGridAndLabels(graphics, this.m, this.ds);
      drawEdges(graphics, this.m);
      drawTitles(graphics, this.m, this.ds);
      drawGraph(graphics, this.m, this.ds);
      drawHighlight(graphics, this.m, this.ds);
      drawLegend(graphics, this.m, this.ds);
      if (this.xAxisInputHandleVisible) {
        drawXAxisInputHandle(graphics, this.m, this.ds, this.xAxisHandleDepressed);
      }
      if (this.yAxisInputHandleVisible)
        drawYAxisInputHandle(graphics, this.m, this.ds, this.yAxisHandleDepressed);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  public void removeInputListener(LineGraphInputListener listener)
  {
    this.inputListeners.removeElement(listener);
  }

  // Rotates the image by 90 degrees counter-clockwise.
  protected Image rotateImage(Image image)
  {
    int width = image.getWidth(null);
    int height = image.getHeight(null);

    int[] sourcePixels = new int[width * height];

    PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height, sourcePixels, 0, width);
    try
    {
      grabber.grabPixels();
    }
    catch (InterruptedException exception)
    {
    }

    int[] rotatedPixels = new int[width * height];

    // Source pixel at column col, row row moves to column row, row width-1-col of an image height
    // wide and width tall; in a 3 by 2 image the top-right pixel becomes the top-left.
    for (int row = 0; row < height; row++)
      for (int col = 0, rotatedRow = width - 1; col < width; col++, rotatedRow--)
        rotatedPixels[rotatedRow * height + row] = sourcePixels[row * width + col];
    return createImage(new MemoryImageSource(height, width, rotatedPixels, 0, height));
  }

  /**
   * Rounds a spacing to 1, 2, 5 or 10 times its power of ten. The leading digit is rounded first,
   * so 0.37 has magnitude 0.1 and digit 4, which maps to 5 and returns 0.5; digits 3 to 7 give 5
   * and 8 to 10 give 10. Negative input is logged and returned unchanged.
   */
  protected float roundSpacing(float spacing)
  {
    if (spacing < 0.0F) {
      System.out.println(new StringBuffer("roundSpacing: can't round ").append(spacing).append(" because it is negative").toString());
      return spacing;
    }

    double magnitude = Math.pow(10.0D, (long)Math.floor(log10(spacing)));
    float mantissa = Math.round(spacing / magnitude);

    if ((mantissa >= 1.0F) && (mantissa <= 1.5F))
      mantissa = 1.0F;
    else if ((mantissa >= 1.5F) && (mantissa <= 2.5F))
      mantissa = 2.0F;
    else if ((mantissa >= 2.5F) && (mantissa <= 7.5F))
      mantissa = 5.0F;
    else if ((mantissa >= 7.5F) && (mantissa <= 10.0F)) {
      mantissa = 10.0F;
    }

    return (float)(mantissa * magnitude);
  }

  /**
   * Like the other setters here, this only stores the value; it takes effect on the next paint,
   * which this method does not request.
   */
  public void setBottomBorder(int bottomBorder)
  {
    this.bottomBorder = bottomBorder;
  }

  public void setDrawMarkers(boolean drawMarkers)
  {
    this.drawMarkers = drawMarkers;
  }

  public void setIdealGridSpacingX(int idealGridSpacingX)
  {
    this.idealGridSpacingX = idealGridSpacingX;
  }

  public void setIdealGridSpacingY(int idealGridSpacingY)
  {
    this.idealGridSpacingY = idealGridSpacingY;
  }

  public void setLeftBorder(int leftBorder)
  {
    this.leftBorder = leftBorder;
  }

  public void setRightBorder(int rightBorder)
  {
    this.rightBorder = rightBorder;
  }

  public void setTopBorder(int topBorder)
  {
    this.topBorder = topBorder;
  }

  /**
   * Besides showing the handle, this moves the legend and x title down by 8 pixels and lets
   * presses on the handle start a drag.
   */
  public void setXAxisInputHandleVisible(boolean xAxisInputHandleVisible)
  {
    this.xAxisInputHandleVisible = xAxisInputHandleVisible;
  }

  public void setXAxisMustStartAtZero(boolean xAxisMustStartAtZero)
  {
    this.xAxisMustStartAtZero = xAxisMustStartAtZero;
  }

  public void setYAxisInputHandleVisible(boolean yAxisInputHandleVisible)
  {
    this.yAxisInputHandleVisible = yAxisInputHandleVisible;
  }

  public void setYAxisMustStartAtZero(boolean yAxisMustStartAtZero)
  {
    this.yAxisMustStartAtZero = yAxisMustStartAtZero;
  }

  /**
   * Composes, in order, a move to the bottom edge with y flipped, a shift by the left and bottom
   * borders, and a scale from axis units to plot pixels, so axis-relative data lands inside the
   * borders with y growing upward; calculateRanges must run first. It then converts the 3-pixel
   * hit window into data units, taking abs because the flip makes the y size negative; with 140 x
   * units over 310 pixels the window is about 1.35 units wide.
   */
  protected void setupMatrix(Matrix matrix, Dimension size)
  {
    matrix.translate(0.0F, size.height);
    matrix.scale(1.0F, -1.0F);
    matrix.translate(this.leftBorder, this.bottomBorder);

    matrix.scale((size.width - this.leftBorder - this.rightBorder) / (this.xAxisEnd - this.xAxisStart), (size.height - this.topBorder - this.bottomBorder) / (this.yAxisEnd - this.yAxisStart));

    Pointf hitWindow = new Pointf(3.0F, 3.0F);
    matrix.idtransform(hitWindow);

    this.hitDetectionWindowWidth = Math.abs(hitWindow.x);
    this.hitDetectionWindowHeight = Math.abs(hitWindow.y);
  }

  /**
   * Result of hitDetect: the index of the hit curve and the click projected onto the hit segment,
   * in data coordinates.
   */
  private class HitData
  {
    float hitX;
    float hitY;
    int curveIndex;

    HitData(int curveIndex, float hitX, float hitY)
    {
      this.curveIndex = curveIndex;
      this.hitX = hitX;
      this.hitY = hitY;
    }
  }
}
