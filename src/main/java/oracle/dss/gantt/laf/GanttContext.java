package oracle.dss.gantt.laf;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Date;

import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gantt.calendar.GanttCalendar;

/**
 * This class stores all relevant information for Gantt Rendering.
 * There should be ZERO public methods.
 */
public class GanttContext
{
  // No public methods.
  
  // All of the following are package private.
  
  // Calendar Axis
  Font getCalendarLabelFont()
  {
    return m_calFont;
  }
  
  Color getCalendarBackgroundColor()
  {
    return m_calBgColor;
  }
    
  Color getCalendarSeparatorColor()
  {
    return m_calSepColor;
  }
  
  Color getCalendarLabelColor()
  {
    return m_calFontColor;
  }
  
  // Plot Area
  Font getPlotAreaLabelFont()
  {
    return m_labelFont;
  }
    
  Color getPlotAreaBackgroundColor()
  {
    return m_plotBgColor;
  }
  
  Color getPlotAreaSeparatorColor()
  {
    return m_plotSepColor;
  }
  
  Color getPlotAreaLabelColor()
  {
    return m_labelColor;
  }
   
  Color getNonWorkingDaysColor()
  { 
    return m_nonworkColor;
  }
  
  Color getDependencyLineColor()
  {
    return m_dependencyLineColor;
  }
  
  Color getCurrentDateColor()
  {
    return m_currentDateColor;
  }
  
  /**
   * Stores the caller's array itself; draw builds new arrays on every call.
   */
  void setMajorSeparatorPositions(int[] majorSepX)
  {
    m_majorSeparators = majorSepX;
  }
  
  /**
   * Returns the horizontal position of the major separator lines.
   */
  int[] getMajorSeparatorPositions()
  {
    // Returns null until CalendarAxis.draw has run. Entries are separator left edges measured from
    // 0, not from the drawing rectangle's x.
    return m_majorSeparators;
  }
  
  void setMinorSeparatorPositions(int[] minorSepX)
  {
    m_minorSeparators = minorSepX;
  }
  
  /**
   * Returns the horizontal position of the minor separator lines.
   */
  int[] getMinorSeparatorPositions()
  {
    return m_minorSeparators;
  }
  
  /**
   * Return the number of pixels used to separate 
   * sections of the Gantt plot area and the calendar axis.
   */
  int getSeparatorLineWidth()
  {
    // Fixed at 1 pixel. The axis subtracts ceil(width / 2) to centre each separator on its
    // boundary.
    return SEPARATOR_WIDTH;
  }
  
  /**
   * Set/Get methods for date data.
   */

  void setStartDate(Date date)
  {
    m_startDate = date;
  }
  
  Date getStartDate()
  {
    return m_startDate;
  }
  
  void setEndDate(Date date)
  {
    m_endDate = date;
  }
  
  Date getEndDate()
  {
    return m_endDate;
  }
  
  UINode getUINode()
  {
    return m_node;
  }
  
  RenderingContext getRenderingContext()
  {
    return m_context;
  }
  
  Graphics getGraphics()
  {
    return m_graphics;
  }

  GanttCalendar getGanttCalendar()
  {
    return m_calendar;
  }
  
  /**
   * Constructor for this class.
   */
  public GanttContext(GanttCalendar calendar, RenderingContext rc, UINode node,
                      Graphics g)
  {
    m_calendar = calendar;
    m_context = rc;
    m_node = node;
    m_graphics = g;
    
    rc.getErrorLog();
    StyleContext sCtx = rc.getStyleContext();
    StyleMap sMap = ((StyleMap) rc.getProperty("http://xmlns.oracle.com/uix/style", 
                                               StyleConstants.STYLE_MAP_PROPERTY));                                            
    m_calFont = CaboUtils.getXSSFont(sMap, sCtx, "OraGanttCalendarAxis");
    
    // Fallback fonts and colours apply when the stylesheet does not define the style.
    if (m_calFont == null)
    {
      m_calFont = new Font("dialog", Font.BOLD, 12);
    }
      
    m_calFontColor = CaboUtils.getXSSColor(sMap, sCtx, "OraGanttCalendarAxis", false, false);
    
    if (m_calFontColor == null)
    {
      m_calFontColor = Color.black;
    }
    
    m_calBgColor = CaboUtils.getXSSColor(sMap, sCtx, "OraGanttCalendarAxis", false, true);
    
    if (m_calBgColor == null)
    {
      m_calBgColor = Color.white;
    }

    m_labelFont = CaboUtils.getXSSFont(sMap, sCtx, "OraGanttTaskLabel");
    
    if (m_labelFont == null)
    {
      m_labelFont = new Font("dialog", Font.BOLD, 10);
    }
    
    // There is no fallback here, so this colour, like the three below, may stay null.
    m_labelColor = CaboUtils.getXSSColor(sMap, sCtx, "OraGanttTaskLabel", false, false);
   
    // Nonworking-day color; may be null.
    m_nonworkColor = CaboUtils.getXSSColor(sMap, sCtx, "OraGanttNonworkingDay", false, false);

    // Current-date line color; may be null.
    m_currentDateColor = CaboUtils.getXSSColor(sMap, sCtx, "OraGanttCurrentDate", false, false);
 
    // Dependency line color; may be null.
    m_dependencyLineColor = CaboUtils.getXSSColor(sMap, sCtx, "OraGanttDependLine", false, false);

    // Table styles supply the separator and plot background colors.
    Color cellTextColor = CaboUtils.getXSSColor(sMap, sCtx, "OraTableCellText", true, true);
    Color table = CaboUtils.getXSSColor(sMap, sCtx, "OraTable", true, true);
    
    // Netscape uses the table separator color.
    if (CaboUtils.isNetscape(m_context))
    {
      m_calSepColor = table;
      m_plotSepColor = m_calSepColor;
    }
    else
    {
      m_calSepColor = cellTextColor;
      // Outside Netscape the plot separators take the calendar background colour.
      m_plotSepColor = m_calBgColor;
    }

    // Either table style may be missing, so both separator colours fall back to black.
    if (m_calSepColor == null)
    {
      m_calSepColor = Color.black;
    }
    
    if (m_plotSepColor == null)
    {
      m_plotSepColor = Color.black;
    }
    
    m_plotBgColor = cellTextColor;

    if (m_plotBgColor == null)
    {
      m_plotBgColor = Color.white;
    }
  }
  
  // Instance variables

  // Fonts for labels in calendar area and plot area.
  private Font m_calFont;
  private Font m_labelFont;
  
  // Colors for plot area.
  private Color m_plotBgColor;
  private Color m_plotSepColor;
  private Color m_labelColor;
  
  // Colors for calendar axis.
  private Color m_calBgColor;
  private Color m_calSepColor;
  private Color m_calFontColor;
  
  // Color for nonworking days.
  private Color m_nonworkColor;
  
  // Color for dependency lines.
  private Color m_dependencyLineColor;
  
  // Color for current-date line.
  private Color m_currentDateColor;
  
  // Arrays to hold the separator positions.
  private int[] m_majorSeparators = null;
  private int[] m_minorSeparators = null;

  // Properties retrieved through the package-private getters.
  private Date m_startDate;
  private Date m_endDate;
  private GanttCalendar m_calendar;
  private RenderingContext m_context;
  private UINode m_node;
  private Graphics m_graphics;

  private static final int SEPARATOR_WIDTH = 1;
}
