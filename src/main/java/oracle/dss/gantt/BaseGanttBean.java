package oracle.dss.gantt;

import java.util.Date;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.dss.gantt.data.MarkerMap;
import oracle.dss.gantt.data.TaskTypeMap;
import oracle.dss.gantt.format.GanttDateFormatter;

/**
 * A BaseGantt bean displays a horiontal gantt chart for a one or more lines with 
 * indication of tasks that are completed, in work, or of other specified type. 
 * Each line in a Gantt chart display corresponds to one row in the vertical label
 * on the left side.
 */
public class BaseGanttBean extends BaseWebBean
  implements GanttConstants
{

  /**
   * Package-private, so only subclasses in this package pick the namespace and local name. The
   * third superclass argument is always null.
   */
  BaseGanttBean(String namesapace, String localName) 
  {
    super(namesapace, localName, null);
  }


  /**
   * Sets the major scale type.
   * @param majsc The major scale type.
   */
  public void setMajorScale(String majsc) 
  {
    setAttributeValue(MAJORSCALE_ATTR, majsc);  
  }

  /**
   * Returns the major scale type.
   */
  public String getMajorScale() 
  {
    return (String)getAttributeValue(MAJORSCALE_ATTR);  
  }


  /**
   * Sets the minor scale type.
   * @param minsc The minor scale type.
   */
  public void setMinorScale(String minsc) 
  {
    setAttributeValue(MINORSCALE_ATTR, minsc);
  }

  /**
   * Returns the minor scale type.
   */
  public String getMinorScale() 
  {
    return (String)getAttributeValue(MINORSCALE_ATTR);
  }


  /**
   * Sets the start display time.
   * @param tstart The start time.
   */
  public void setStartTime(Date tstart) 
  {
    setAttributeValue(STARTTIME_ATTR, tstart);
  }

  /**
   * Returns the start display time.
   */
  public Date getStartTime() 
  {
    return (Date)getAttributeValue(STARTTIME_ATTR);
  }



  /**
   * Sets the end display time.
   * @param tend The end time.
   */
  public void setEndTime(Date tend) 
  {
    setAttributeValue(ENDTIME_ATTR, tend);
  }

  /**
   * Returns the end display time.
   */
  public Date getEndTime() 
  {
    return (Date)getAttributeValue(ENDTIME_ATTR);
  }


  /**
   * Sets the autoscale flag.
   * @param autoscale Whether to autoscale.
   */
  public void setAutoscale(boolean autoscale) 
  {
    // Stored as a Boolean object. isAutoscale resolves it with a default of false, so an unset
    // attribute reads as no autoscaling.
    setAttributeValue(AUTOSCALE_ATTR, BooleanUtils.getBoolean(autoscale));
  }

  /**
   * Returns whether to autoscale.
   */
  public boolean isAutoscale() 
  {
    Object autoscale = getAttributeValue(AUTOSCALE_ATTR);
    return resolveBoolean(autoscale, false);
  }


  /**
   * Sets with width of the image generated for Gantt Chart.
   * @param width The image width.
   */
  public void setImageWidth(int width) 
  {
    // Stored as an Integer under IMAGEWIDTH_ATTR. getAutoscaleMaxWidth reads this same attribute
    // back.
    setAttributeValue(IMAGEWIDTH_ATTR, new Integer(width));
  }

  /**
   * Returns with width of the image generated for Gantt Chart.
   */
  public int getAutoscaleMaxWidth() 
  {
    // Falls back to 0 when no image width was set. Unlike getMaxImageSize, there is no nonzero
    // default.
    int width = 0;
    Integer imgWidth = (Integer)getAttributeValue(IMAGEWIDTH_ATTR);
    if(imgWidth != null) {
      width = imgWidth.intValue();
    }    
    return width;
  }


  /**
   * Sets maximum amoutnt of pixels for the entire image.
   * @param max_img_size The maximum amount of pixels
   */
  public void setMaxImageSize(int max_img_size) 
  {
    setAttributeValue(MAX_IMAGE_SIZE_ATTR, new Integer(max_img_size));  
  }

  /**
   * Returns maximum amoutnt of pixels for the entire image.
   */
  public int getMaxImageSize() 
  {
    // Starts from DEFAULT_MAX_IMAGE_SIZE, 2500000 pixels (for example 2500 x 1000). An explicitly
    // set value replaces it as is, including 0 or a negative number.
    int max_img_size = DEFAULT_MAX_IMAGE_SIZE;
    Integer imgSize = (Integer)getAttributeValue(MAX_IMAGE_SIZE_ATTR);
    if(imgSize != null) {
      max_img_size = imgSize.intValue();
    }    
    return max_img_size;    
  }


  /**
   * Sets a date formatter, instance of GanttDateFormatter class
   * @param dateformatter The date formatter
   */
  public void setDateFormatter(GanttDateFormatter dateformatter) 
  {
    setAttributeValue(DATEFORMATTER_ATTR, dateformatter);  
  }

  /**
   * Returns the date formatter.
   */
  public GanttDateFormatter getDateFormatter() 
  {
    return (GanttDateFormatter)getAttributeValue(DATEFORMATTER_ATTR);  
  }



  /**
   * Sets a Map key (String) - Markermap pair to be used for images 
   * for displaying ask markers
   * <br>The key identifies the type and value is marker for a task 
   * of this type.
   * @param markermap The marker map
   */
  public void setMarkerMap(MarkerMap markermap) 
  {
    setAttributeValue(MARKERMAP_ATTR, markermap);  
  }


  /**
   * Returns the Map key (String) - Markermap pair to be used for images 
   * for displaying markers.
   */
  public MarkerMap getMarkerMap() 
  {
    return (MarkerMap)getAttributeValue(MARKERMAP_ATTR);  
  }


  /**
   * Sets the task type map.
   * @param tasktypemap The task type map
   */
  public void setTaskTypeMap(TaskTypeMap tasktypemap) 
  {
    setAttributeValue(TASKTYPEMAP_ATTR, tasktypemap);  
  }


  /**
   * Returns the task type map.
   */
  public TaskTypeMap getTaskTypeMap() 
  {
    return (TaskTypeMap)getAttributeValue(TASKTYPEMAP_ATTR);  
  }


  /**
   * Sets an array of integers specifying what days of week are nonworkign days.
   * The days of week are encoded using constants defined in Calendar 
   * (JAVA_Calendar_SUNDAY, java.util.Calendar.Calendar_MONDAY and so on)
   * @param nonwdweek The array of days of week that are nonworking days.
   */
  public void setNonworkingDaysOfWeek(int [] nonwdweek) 
  {
    // Values are Calendar day-of-week ints, not the lowercase SUNDAY..SATURDAY strings that
    // setFirstDayOfWeek takes. The getter casts the stored value to int[].
    setAttributeValue(NONWORK_DAYS_OF_WEEK_ATTR, nonwdweek);  
  }

  /**
   * Returns an array of integers specifying what days of week are nonworkign days.
   * The days of week are encoded using constants defined in Calendar 
   * (JAVA_Calendar_SUNDAY, java.util.Calendar.Calendar_MONDAY and so on)
   */
  public int[] getNonworkingDaysOfWeek() 
  {
    return (int[])getAttributeValue(NONWORK_DAYS_OF_WEEK_ATTR);  
  }


  /**
   * Sets an array of date instances coresponding to dates that are nonworkign days
   * @param nonwdstring The array of nonworking dates.
   */
  public void setNonworkingDays(Date [] nonwdstring)
  {
    setAttributeValue(NONWORK_DAYS_ATTR, nonwdstring);  
  }


  /**
   * Returns an array of date instances coresponding to dates that are nonworkign days
   */
  public Date [] getNonworkingDays() 
  {
    return (Date[])getAttributeValue(NONWORK_DAYS_ATTR);  
  }

  /**
   * Sets the first month of the year
   * @param firstmmm The first month of year. The valid values are JANUARY, 
   * FEBRUARY...etc.
   */
  public void setFirstMonthOfYear(String firstmmm) 
  {
    // Takes one of the lowercase month constants, for example JANUARY, which is "january". It does
    // not take a Calendar month int.
    setAttributeValue(FIRST_MONTH_ATTR, firstmmm);  
  }

  /**
   * Returns the first month of the year
   */
  public String getFirstMonthOfYear() 
  {
    return (String)getAttributeValue(FIRST_MONTH_ATTR);  
  }

  /**
   * Sets the first day of week
   * @param firstday The first day of week. The valid values are SUNDAY, 
   * MONDAY...etc.
   */
  public void setFirstDayOfWeek(String firstday) 
  {
    // Takes one of the lowercase day constants, for example MONDAY, which is "monday". The
    // nonworking-days setter instead takes Calendar ints.
    setAttributeValue(FIRST_DAY_OF_WEEK_ATTR, firstday);  
  }

  /**
   * Returns the first day of week
   */
  public String getFirstDayOfWeek() 
  {
    return (String)getAttributeValue(FIRST_DAY_OF_WEEK_ATTR);  
  }



  /**
   * Sets the location of generated image file
   * @param imagePath The path where image file is written.
   */
  public void setImagePath(String imagePath) 
  {
    setAttributeValue(GANTT_IMAGE_PATH_ATTR, imagePath);  
  }

  /**
   * Returns the location of generated image file
   */
  public String getImagePath() 
  {
    return (String)getAttributeValue(GANTT_IMAGE_PATH_ATTR);  
  }



  /**
   * Sets the URI path where image file is read
   * @param imageUri The URI where image file is read.
   */
  public void setImageUri(String imageUri) 
  {
    setAttributeValue(GANTT_IMAGE_URI_ATTR, imageUri);  
  }

  /**
   * Returns the URI path where image file is read.
   */
  public String getImageUri() 
  {
    return (String)getAttributeValue(GANTT_IMAGE_URI_ATTR);  
  }


  /**
   * Specifies whether drawing of dependency lines is on
   * @param dependlines The flag whether drawing of dependency lines is on
   */
  public void setDependencyLinesVisible(boolean dependlines) 
  {
    // Defaults differ between the display flags. When unset, dependency lines resolve to shown
    // (true) and the current-date indicator resolves to hidden (false).
    setAttributeValue(SHOW_DEPENDENCIES_ATTR, BooleanUtils.getBoolean(dependlines)); 
  } 
 
  /**
   * Returns whether drawing of dependency lines is on
   */
  public boolean isDependencyLinesVisible() 
  {
    Object depline = getAttributeValue(SHOW_DEPENDENCIES_ATTR);
    // An unset attribute resolves to true, so dependency lines are drawn unless they are turned
    // off explicitly.
    return resolveBoolean(depline, true);
  } 
 

  /**
   * Specifies whether drawing of current date indicator is on
   * @param showcurr The flag whether drawing of current date indicator is on
   */
  public void setCurrentDateShown(boolean showcurr) 
  {
    setAttributeValue(SHOW_CURRENT_DATE_ATTR, BooleanUtils.getBoolean(showcurr)); 
  } 
 
  /**
   * Returns whether drawing of current date indicator is on
   */
  public boolean isCurrentDateShown() 
  {
    Object showcurr = getAttributeValue(SHOW_CURRENT_DATE_ATTR);
    // An unset attribute resolves to false, so the current-date indicator appears only when it is
    // turned on explicitly.
    return resolveBoolean(showcurr, false);
  } 
 


  /**
   * Specifies whether Thai calendar is displayed in Gregorian or Buddhist.
   * The default is true.
   * @param thaigreg The flag whether Thai calendar is displayed in Gregorian
   */
  public void setThaiCalendarGregorian(boolean thaigreg) 
  {
    setAttributeValue(THAI_CALENDAR_GREGORIAN, BooleanUtils.getBoolean(thaigreg)); 
  } 
 
  /**
   * Returns whether Thai calendar is displayed in Gregorian or Buddhist
   */
  public boolean isThaiCalendarGregorian() 
  {
    // An unset attribute resolves to true, which means Gregorian display. This matches the default
    // stated in the setter's comment.
    Object thaigreg = getAttributeValue(THAI_CALENDAR_GREGORIAN);
    return resolveBoolean(thaigreg, true);
  } 


}
