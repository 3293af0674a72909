package oracle.dss.gantt.laf;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gantt.GanttConstants;
import oracle.dss.gantt.InvalidScaleException;
import oracle.dss.gantt.calendar.GanttCalendar;
import oracle.dss.gantt.draw.Background;
import oracle.dss.gantt.draw.Label;
import oracle.dss.gantt.draw.Line;
import oracle.dss.gantt.format.DefaultDateFormatter;
import oracle.dss.gantt.format.GanttDateFormatter;

/** 
 * Class to calculate the appropriate labels with which to 
 * draw the calendar axis.
 * The axis has two rows of labels: a major scale on the top
 * and a minor scale on the bottom.
 */
public class CalendarAxis implements GanttConstants
{  
  /**
   * Calculates the dimensions of the calendar axis and all labels and other annotations.
   * As a side-effect, this routine will also set the major and minor label scales 
   * to be used when drawing the axis.
   */
  Dimension calc(GanttContext context, boolean useAlternateCalendar)
  {
    UINode node = context.getUINode();
    RenderingContext rc = context.getRenderingContext();
 
    Graphics g = context.getGraphics();
    GanttCalendar ganttCal = context.getGanttCalendar();
    
    //Get attributes from context    
    init(rc, node);

    // Read error log from renderingContext.
    ErrorLog log = rc.getErrorLog();

    // Get the fontMetrics.
    FontMetrics fm = g.getFontMetrics(context.getCalendarLabelFont());

    // Auto-scaling runs only while a scale is still -1. Scales set by init, or by an earlier calc
    // on this instance, are kept.
    if ((m_minor == -1) || (m_major == -1))
    {
        // Calculate major and minor scales.
        calculateScale(context, fm, ganttCal, useAlternateCalendar);
    }

    // Round the start and end times for minor scale.
    m_start = ganttCal.adjustDate(m_start, m_minor, false);
    m_end = ganttCal.adjustDate(m_end, m_minor, false);
    // Moving one minor step past the rounded end keeps the range at least one minor cell long,
    // even when start and end round to the same boundary.
    m_end = ganttCal.getNextDate(m_end, m_minor, true);

    // Save these values so they can be used in creating background.
    context.setStartDate(m_start);
    context.setEndDate(m_end);

    // Reset LabelInfos.
    m_minorLabelInfos.clear();
    m_majorLabelInfos.clear();

    // Create minor scale LabelInfos.
    Date t1 = m_start;
    Date t2;

    while (t1.before(m_end))
    {
      t2 = ganttCal.getNextDate(t1, m_minor, true);
      // Each cell's duration is the gap to the next boundary, so units of uneven length keep their
      // true length.
      m_minorLabelInfos.add(createLabelInfo(t1, (t2.getTime() - t1.getTime()), m_minor, false, fm, log, ganttCal, useAlternateCalendar));
      t1 = t2;
    }

    // Create major Scale LabelInfos.
    // NOTE: we are rounding the start date.
    m_majorStart = ganttCal.adjustDate(m_start, m_major, false);
    // The rounded major start may fall before m_start, leaving the first major cell partly off the
    // axis. draw and getAxisWidth trim or skip that cell.
    t1 = m_majorStart;

    while (t1.before(m_end))
    {
      t2 = ganttCal.getNextDate(t1, m_major, true);
      m_majorLabelInfos.add(createLabelInfo(t1, (t2.getTime() - t1.getTime()), m_major, true, fm, log, ganttCal, useAlternateCalendar));
      t1 = t2;
    }
    
    // The time of the last major tick.
    m_majorEnd = t1;
    // The width is never less than the image width. The height is two label rows plus one
    // separator line.
    return new Dimension(Math.max(getAxisWidth(context), m_imgWidth), (2 * fm.getHeight() + context.getSeparatorLineWidth()));
  }

  /**
   * Calendar drawing code.
   * The strategy here is to depend on the previous 
   * calculations as much as possible, and only do what is necessary to 
   * paint the axis flesh.  It is expected that the calc routine will be run 
   * before this routine.  NOTE the strategy for labeling major Gantt ticks:  only
   * print the label if the tick is wider than the label plus some margin. 
   */
  void draw(GanttContext context, List shapes, Rectangle r)
  {
    // One separator sits between each pair of cells, so each array is one shorter than its list.
    // An empty list gives size -1 and the array creation throws, which is why calc must run first.
    int[] major = new int[m_majorLabelInfos.size() - 1];
    int[] minor = new int[m_minorLabelInfos.size() - 1];

    FontMetrics fm = context.getGraphics().getFontMetrics(context.getCalendarLabelFont());

    Background background = new Background(r, context.getCalendarBackgroundColor());
    shapes.add(background);

    // Draw lines to separate minor from major scale.
    int middleY = (r.height / 2) + r.y;
    Line line = new Line(r.x, middleY, (r.x + r.width), middleY, context.getCalendarSeparatorColor());
    shapes.add(line);

    // First, draw each of the Minor Scale ticks.
    int y = middleY + context.getSeparatorLineWidth() + fm.getAscent();
    long scaleRange = (m_end.getTime()) - (m_start.getTime());
    long prevRight = 0;
    long right;
    int leftOrigin = 0;
    long duration = 0;
    int separatorXPos = 0; // Horiz. position of the left edge of a separator.
    LabelInfo labelInfo;

    for (int i = 0; i < m_minorLabelInfos.size(); i++)
    {
      // Get next LabelInfo.
      labelInfo = (LabelInfo) (m_minorLabelInfos.get(i));
      duration += labelInfo.getDuration();
      // Each right edge comes from the running total, not from the cell alone, so rounding never
      // accumulates. For example, three one-day cells over 400 px give edges 133, 267 and 400, and
      // widths 133, 134 and 133.
      right = Math.round((double) duration * r.width / scaleRange);
      int w = (int) right - (int) prevRight;

      if (i != 0)
      {
        // Draw a separator.
        separatorXPos = leftOrigin - (int) (Math.ceil(context.getSeparatorLineWidth() / 2.0));
        minor[i - 1] = separatorXPos;
        line = new Line(separatorXPos, middleY, separatorXPos, (r.y + r.height), context.getCalendarSeparatorColor());
        shapes.add(line);
      }

      // Minor labels are centred in their cell with no fit check, unlike major labels.
      int x = leftOrigin + (w / 2) - (labelInfo.getWidth() / 2);
      Label label;
      label = new Label(new Point(x, y), context.getCalendarLabelColor(), context.getCalendarLabelFont(), labelInfo.getLabel());
      shapes.add(label);
      prevRight = right;
      leftOrigin += w;
    } // for (count)

    // Now, do the Major Scale ticks.
    y = r.y + fm.getAscent();
    prevRight = 0;
    duration = 0;
    separatorXPos = 0;
    leftOrigin = 0;

    for (int i = 0; i < m_majorLabelInfos.size(); i++)
    {
      // Get next LabelInfo.
      labelInfo = (LabelInfo) (m_majorLabelInfos.get(i));
      duration = labelInfo.getDuration();

      // Only the visible part of a cut-off first or last major cell is counted. The trimmed
      // durations then sum to scaleRange and the last edge lands on r.width.
      if ((i == 0) && m_majorStart.before(m_start))
      {
        // Reset the duration.
        duration -= (m_start.getTime() - m_majorStart.getTime());
      }

      if ((i == (m_majorLabelInfos.size() - 1)) && (m_majorEnd.after(m_end)))
      {
        // Reset the duration.
        duration -= (m_majorEnd.getTime() - m_end.getTime());
      }

      prevRight += duration;
      right = Math.round((double) prevRight * r.width / scaleRange);

      int w = (int) right - leftOrigin;

      if (i != 0)
      {
        // Draw a separator.
        separatorXPos = leftOrigin - (int) (Math.ceil(context.getSeparatorLineWidth() / 2.0));
        major[i - 1] = separatorXPos;
        line = new Line(separatorXPos, r.y, separatorXPos, middleY, context.getCalendarSeparatorColor());
        shapes.add(line);
      }

      // Now, add the tick label, if there is room:
      int labelWidth = labelInfo.getWidth();

      // A major cell too narrow for its label plus margin keeps its separator but gets no text.
      if (w >= (labelWidth + getLabelMargin()))
      {
        int x;

        // Reading direction 2 is right-to-left.
        if (context.getRenderingContext().getLocaleContext().getReadingDirection() == 2)
        {
          // If right-to-left, start printing labels on the right side of the cell. 
          x = (leftOrigin + w) - labelWidth - (getLabelMargin() / 2);
        }
        else
        {
          // Left-to-right labels start half a margin inside the cell.
          x = leftOrigin + (getLabelMargin() / 2);
        }

        Label label;
        label = new Label(new Point(x, y), context.getCalendarLabelColor(), context.getCalendarLabelFont(), labelInfo.getLabel());
        shapes.add(label);
      }

      // The next major cell starts at this rounded edge, so neighbouring cells share edges with no
      // gaps.
      leftOrigin = (int) right;
    } // for (count)

    // Save the positions of the separators for use in labeling gridlines.
    context.setMinorSeparatorPositions(minor);
    context.setMajorSeparatorPositions(major);
  }

  /**
   * Functions to set calendar scale parameters. These may come from a 
   * UINode or be defaulted.
   */
  private void init(RenderingContext rc, UINode node)
  {
    // Read error log from renderingContext.
    ErrorLog log = rc.getErrorLog();
    // Get the m_formatter.
    m_formatter = (GanttDateFormatter) node.getAttributeValue(rc, DATEFORMATTER_ATTR);

    if (m_formatter == null)
    {
      m_formatter = new DefaultDateFormatter();
    }

    // Scale attributes.
    Boolean b = (Boolean) node.getAttributeValue(rc, AUTOSCALE_ATTR);

    // Explicit scales are read only when auto-scaling is absent or false, and only when both are
    // given. An invalid pair is logged, and the scales keep their previous values.
    if ((b == null) || (!b.booleanValue()))
    {
      String aMajor = (String) node.getAttributeValue(rc, MAJORSCALE_ATTR);
      String aMinor = (String) node.getAttributeValue(rc, MINORSCALE_ATTR);

      if ((aMajor != null) && (aMinor != null))
      {
        try
        {
          setScale(aMajor, aMinor);
        } 
        catch (InvalidScaleException e)
        {
          log.logMessage("Error: " + e.getMessage() + ": Major and minor "
                         + "scales will be calculated automatically");
        }
      }
    }

    // The image width.
    Integer i = (Integer) node.getAttributeValue(rc, IMAGEWIDTH_ATTR);

    // Without the attribute the width keeps its previous value, which is initially
    // DEFAULT_IMAGE_WIDTH.
    if (i != null)
    {
      m_imgWidth = i.intValue();
    }

    // Now, query the renderer for the start and end times.
    m_start = (Date) node.getAttributeValue(rc, STARTTIME_ATTR);
    m_end = (Date) node.getAttributeValue(rc, ENDTIME_ATTR);

    // The safest thing to do if either value is null is to make both 
    // the current default time.
    if (m_start == null)
    {
      m_start = new Date(System.currentTimeMillis());
    }

    // A missing end, or one before the start, collapses the range to a single instant. calc still
    // gives it one minor cell.
    if ((m_end == null) || (m_end.before(m_start)))
    {
      m_end = m_start;
    }
  }

  /**
   * This method is for setting specific minor/major ticks.
   * @throws InvalidScaleException If the scale parameters are not valid.
   */
  private void setScale(String aMajor, String aMinor) throws InvalidScaleException
  {
    int maj = GanttCalendar.convertScale(aMajor);
    int min = GanttCalendar.convertScale(aMinor);

    // The major value must not exceed the minor one; equal values are allowed. The fields are set
    // only after the check, so a throw leaves them unchanged.
    if (maj > min)
    {
      throw new InvalidScaleException("Invalid scale combination: " + aMajor + ", " + aMinor);
    }

    m_major = maj;
    m_minor = min;
  }

  /**
   * Get the desired width of the Calender Axis.
   **/
  private int getAxisWidth(GanttContext context)
  {
    int span = 0;
    int adjustedWidth = 0;

    // Time span covered by the axis.
    long scaleRange = (m_end.getTime()) - (m_start.getTime());
    LabelInfo labelInfo;
    double scale;

    for (int i = 0; i < m_minorLabelInfos.size(); i++)
    {
      labelInfo = (LabelInfo) (m_minorLabelInfos.get(i));
      scale = (double) labelInfo.getDuration() / scaleRange;
      // This is the width the whole axis would need for this label to fit its cell. A 30 px label
      // plus the 4 px margin, in a cell covering a tenth of the range, needs 340 px.
      span = (int) Math.ceil((labelInfo.getWidth() + getLabelMargin()) / scale);

      if (span > adjustedWidth)
      {
        adjustedWidth = span;
      }
    }

    // Add a little to account for separator lines.
    int minor = adjustedWidth + (context.getSeparatorLineWidth() * m_minorLabelInfos.size());
    span = 0;
    adjustedWidth = 0;

    for (int i = 0; i < m_majorLabelInfos.size(); i++)
    {
      // Ignore the first and last labels if they are cut off.
      if ((!((i == 0) && m_majorStart.before(m_start))) && (!((i == (m_majorLabelInfos.size() - 1)) && m_majorEnd.after(m_end))))
      {
        labelInfo = (LabelInfo) (m_majorLabelInfos.get(i));
        scale = (double) labelInfo.getDuration() / scaleRange;
        span = (int) Math.ceil((labelInfo.getWidth() + getLabelMargin()) / scale);

        if (span > adjustedWidth)
        {
          adjustedWidth = span;
        }
      }
    }

    // Add a little to account for separator lines.
    int major = adjustedWidth + (context.getSeparatorLineWidth() * m_majorLabelInfos.size());

    // Now, return the larger of the two values.
    int width = minor;

    if (major > minor)
    {
      width = major;
    }

    return width;
  }

  /**
   * Create a LabelInfo.
   *
   */
  private LabelInfo createLabelInfo(Date date, long duration, int scale, boolean isMajorTick, FontMetrics fm, ErrorLog log, GanttCalendar ganttCal, boolean useAlternateCalendar)
  {
    String label;

    try
    {
      label = m_formatter.format(date, ganttCal.getCount(date, scale), scale, isMajorTick, 
                                   ganttCal.getLocaleContext(), 
                                   useAlternateCalendar);
    } 
    catch (InvalidScaleException e)
    {
      log.logMessage("Error: " + e.getMessage() + ": Using empty label");
      // A label that cannot be formatted is kept as an empty string of width 0, so its cell still
      // exists.
      label = "";
    }

    int length = fm.stringWidth(label);

    return new LabelInfo(duration, label, length);
  }

  // This is a simple class, just used to hold information about each label
  private static class LabelInfo
  {
    long getDuration()
    {
      return m_duration;
    }

    String getLabel()
    {
      return m_label;
    }

    int getWidth()
    {
      return m_width;
    }

    LabelInfo(long duration, String label, int width)
    {
      m_duration = duration; // Duration in milliseconds.
      m_label = label;
      m_width = width;
    }

    private long m_duration;
    private String m_label;
    private int m_width;
  }
  
  /**
   * Function for automatically calculating scale based on size of axis.
   * Tries each predefined minor/major scale pair in turn and picks the first
   * whose cells are wide enough for the start and end labels.
   */
  private void calculateScale(GanttContext context, FontMetrics fm, 
                              GanttCalendar ganttCal, boolean useAlternateCalendar)
  {
    Date start = m_start;
    Date end = m_end;

    // An empty range would make every count 0 and the integer division below throw, so the end is
    // pushed one step of scale 5 forward.
    if (end.equals(start))
    {
      // Extend an empty range by one step of scale 5.
      end = ganttCal.getNextDate(end, 5, true);
    }

    long scaleRange = (end.getTime()) - (start.getTime());

    for (int i = 0; i < AUTOSCALE_MINOR_CHOICES.length; i++)
    {
      // How many labels are required at this scale?
      int count = (int) (Math.ceil(scaleRange / ((double) AUTOSCALE_PERIODS[i])));

      // How wide will labels be?
      int cellWidth = m_imgWidth / count;

      if (cellWidth >= MINIMUM_CELL_WIDTH)
      {
        // See if the start and end labels will fit in the given width.
        int w1 = 0;
        int w2 = 0;
        String s1 = "";
        String s2 = "";

        // If formatting fails the strings stay empty. Only margin and separator width are then
        // checked, so the pair can still be chosen.
        try
        {
          int minor = AUTOSCALE_MINOR_CHOICES[i];
          s1 = m_formatter.format(start, ganttCal.getCount(start, minor), minor, 
                                  false, ganttCal.getLocaleContext(), 
                                  useAlternateCalendar);
          s2 = m_formatter.format(end, ganttCal.getCount(end, minor), minor, 
                                  false, ganttCal.getLocaleContext(), 
                                  useAlternateCalendar);
        } 
        catch (InvalidScaleException e)
        {
          context.getRenderingContext().getErrorLog().logMessage("Error: " + e.getMessage() + ": Problem calculating scale");
        }

        w1 = fm.stringWidth(s1);
        // Each label needs its text width plus the margin and one separator; a 30 px label needs
        // 35 px.
        w1 += (getLabelMargin() + context.getSeparatorLineWidth());
        w2 = fm.stringWidth(s2);
        w2 += (getLabelMargin() + context.getSeparatorLineWidth());

        if ((w1 > cellWidth) || (w2 > cellWidth))
        { // Labels won't fit.
          continue;
        }

        // Use this scale pair.
        m_minor = AUTOSCALE_MINOR_CHOICES[i];
        m_major = AUTOSCALE_MAJOR_CHOICES[i];
        break;
      }
    }

    if ((m_minor == -1) || (m_major == -1))
    {
      // No pair fits: fall back to scale 0 for both.
      m_minor = 0;
      m_major = 0;
    }
  }

  /**
   * Margin between each calendar label and the adjacent separators.
   */
  private int getLabelMargin()
  {
    return LABEL_MARGIN;
  }

  // Instance and class variables.
  private int m_major = -1;
  private int m_minor = -1;

  private int m_imgWidth = DEFAULT_IMAGE_WIDTH;

  /**
   * These lists are rebuilt by each calc and read by draw and getAxisWidth.
   */
  private ArrayList m_minorLabelInfos = new ArrayList();
  private ArrayList m_majorLabelInfos = new ArrayList();

  private GanttDateFormatter m_formatter;

  /**
   * STARTTIME AND ENDTIME
   * The start and end of the displayed time range, rounded to the
   * minor scale by calc.
   */
  private Date m_start;
  private Date m_end;

  /**
   * MAJORSTART and MAJOREND
   * The Date of the first and last Major tick boundary.
   * If MajorStart is earlier than "start", then the first Major tick will not have a 
   * full-length, since it goes outside the bounds of the image.
   */
  private Date m_majorStart;
  private Date m_majorEnd;

  private static final int LABEL_MARGIN = 4;
  private static final int DEFAULT_IMAGE_WIDTH = 400;
  private static final int MINIMUM_CELL_WIDTH = 20;
  /**
   * The four arrays are parallel and must keep the same length. Entry i pairs a minor and a major
   * scale with the time one minor cell is taken to cover.
   */
  private static final int[] AUTOSCALE_MINOR_CHOICES = { 5, 4, 3, 2 };
  private static final int[] AUTOSCALE_MAJOR_CHOICES = { 3, 3, 0, 0 };
  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
  private static final long[] AUTOSCALE_PERIODS = { DAY_MILLIS, 7 * DAY_MILLIS, 30 * DAY_MILLIS, 
      (7 * 13) * DAY_MILLIS };
}
