/*
 * Shared constants for the gantt beans, which BaseGanttBean implements so that its code and its
 * subclasses can use these names unqualified. GANTT_NAMESPACE and the two local names are what
 * GanttBean and GanttImageBean pass to their constructors and register renderers under. The
 * AttributeKey fields are the keys under which the beans' setters store values and their getters
 * read them back. The string, index and style values cover task type map entries, scale types,
 * months, weekdays and style names.
 */
package oracle.dss.gantt;

import oracle.cabo.ui.AttributeKey;

public interface GanttConstants 
{
  // gantt namespace
  public static final String GANTT_NAMESPACE =
    "http://xmlns.oracle.com/gantt";

  // gantt localnames
  public static final String GANTTIMAGE_NAME = "ganttimage";
  /**
   * GanttBean is built with this local name, and its extension maps it to the gantt renderer, or
   * to the email renderer in the "email" renderer manager.
   */
  public static final String GANTT_NAME = "gantt";

  // gantt attributes
  public static final AttributeKey MAJORSCALE_ATTR =
    AttributeKey.getAttributeKey("majorScale");
  /**
   * The string passed to getAttributeKey names the stored attribute, so changing it changes which
   * value the matching getter finds.
   */
  public static final AttributeKey MINORSCALE_ATTR =
    AttributeKey.getAttributeKey("minorScale");
  public static final AttributeKey STARTTIME_ATTR =
    AttributeKey.getAttributeKey("startTime");
  public static final AttributeKey ENDTIME_ATTR =
    AttributeKey.getAttributeKey("endTime");
  /**
   * setImageWidth stores an Integer here; getAutoscaleMaxWidth returns it, or 0 when it is unset.
   */
  public static final AttributeKey IMAGEWIDTH_ATTR =
    AttributeKey.getAttributeKey("imgWidth");
  /**
   * isAutoscale returns false when this attribute is unset.
   */
  public static final AttributeKey AUTOSCALE_ATTR =
    AttributeKey.getAttributeKey("autoscale");
  public static final AttributeKey DATEFORMATTER_ATTR =
    AttributeKey.getAttributeKey("adteFormatter");
  public static final AttributeKey MARKERMAP_ATTR =
    AttributeKey.getAttributeKey("markermap");
  public static final AttributeKey TASKTYPEMAP_ATTR =
    AttributeKey.getAttributeKey("ttypemap");
  /**
   * Holds the int[] of weekdays set by setNonworkingDaysOfWeek; the getter casts the value back to
   * int[].
   */
  public static final AttributeKey NONWORK_DAYS_OF_WEEK_ATTR =
    AttributeKey.getAttributeKey("nonwdWeek");
  /**
   * Holds a Date[] of specific nonworking dates.
   */
  public static final AttributeKey NONWORK_DAYS_ATTR =
    AttributeKey.getAttributeKey("nonwdays");
  /**
   * Holds a month string such as JANUARY below; FIRST_DAY_OF_WEEK_ATTR likewise holds a weekday
   * string such as SUNDAY.
   */
  public static final AttributeKey FIRST_MONTH_ATTR =
    AttributeKey.getAttributeKey("firstMonth");
  public static final AttributeKey FIRST_DAY_OF_WEEK_ATTR =
    AttributeKey.getAttributeKey("firstDay");

 public static final AttributeKey GANTT_IMAGE_PATH_ATTR =
    AttributeKey.getAttributeKey("imagePath");
  public static final AttributeKey GANTT_IMAGE_URI_ATTR =
    AttributeKey.getAttributeKey("imageUri");
  /**
   * isDependencyLinesVisible returns true when this attribute is unset.
   */
  public static final AttributeKey SHOW_DEPENDENCIES_ATTR =
    AttributeKey.getAttributeKey("showDep");
  /**
   * isCurrentDateShown returns false when this attribute is unset.
   */
  public static final AttributeKey SHOW_CURRENT_DATE_ATTR =
    AttributeKey.getAttributeKey("showCurr");
  /**
   * GanttBean.isTooltipDisplayed returns true when this attribute is unset.
   */
  public static final AttributeKey SHOW_TOOLTIPS_ATTR =
    AttributeKey.getAttributeKey("showToolt");
  /**
   * isThaiCalendarGregorian returns true when this attribute is unset.
   */
  public static final AttributeKey THAI_CALENDAR_GREGORIAN =
    AttributeKey.getAttributeKey("thaigreg");
  public static final AttributeKey DESCRIPTION_CHILDREN_ATTR =
    AttributeKey.getAttributeKey("descChildren");
  /**
   * isDescriptionChildrenVisible returns false when this attribute is unset.
   */
  public static final AttributeKey DESCRIPTION_CHILDREN_VISIBLE_ATTR =
    AttributeKey.getAttributeKey("descChildrenVis");
 /**
  * getMaxImageSize returns DEFAULT_MAX_IMAGE_SIZE when this attribute is unset.
  */
 public static final AttributeKey MAX_IMAGE_SIZE_ATTR =
    AttributeKey.getAttributeKey("maxImageSize");
  public static final AttributeKey DATE_FORMAT_ATTR =
    AttributeKey.getAttributeKey("dateFmt");
 /**
  * GanttImageBean stores the DataObjectList of lines here through setData and getData.
  */
 public static final AttributeKey LINES_ATTR =
    AttributeKey.getAttributeKey("ganttlines");
   

  //gantt constants - typemap keys
  public static final String TASK_MARKERS = "taskMarkers";
  /**
   * Key strings used in the task type map.
   */
  public static final String TASK_TYPE = "tasktype";
  public static final String LEFT_TEXT = "lefttext";
  public static final String RIGHT_TEXT = "righttext";
  public static final String DESCRIPTION_TEXT = "decsription";
  public static final String TASK_ID = "taskid";
  public static final String PREDECESSORS = "predc";
  public static final String PREDECESSORS_LABEL = "predlabel";
  public static final String SUCCESSORS_LABEL = "succlabel";


 //gantt constants - typemap values
 /**
  * Text identifies start information in popup.
  * @see oracle.dss.gantt.data.TaskTypeMap
  */
  public static final String START = "start";
  /**
   * Value strings used in the task type map.
   */
  public static final String FINISH = "finish";
  public static final String ACTUAL_START = "actstart";
  public static final String ACTUAL_FINISH = "actfinish";
  public static final String BASELINE_START = "basestart";
  public static final String BASELINE_FINISH = "basefinish";
  public static final String COMPLETED_THROUGH = "complthr";
  public static final String PERCENT_COMPLETE = "perccompl";


 //gantt constants - axis scale types
  public static final String SCALE_YEARS = "years";
  /**
   * Values accepted as major or minor scale types.
   */
  public static final String SCALE_HALFYEARS = "halfyears";
  public static final String SCALE_QUARTERS = "quarters";
  public static final String SCALE_MONTHS = "months";
  public static final String SCALE_WEEKS = "weeks";
  public static final String SCALE_DAYS = "days";

 //gantt constants - months constants
  public static final String JANUARY = "january";
  /**
   * Lowercase month values for setFirstMonthOfYear.
   */
  public static final String FEBRUARY = "february";
  public static final String MARCH = "march";
  public static final String APRIL = "april";
  public static final String MAY = "may";
  public static final String JUNE = "june";
  public static final String JULY = "july";
  public static final String AUGUST = "august";
  public static final String SEPTEMBER = "september";
  public static final String OCTOBER = "october";
  public static final String NOVEMBER = "november";
  public static final String DECEMBER = "december";

 //gantt constants - days of weeks constants
  public static final String SUNDAY = "sunday";
  /**
   * Lowercase weekday values for setFirstDayOfWeek.
   */
  public static final String MONDAY = "monday";
  public static final String TUESDAY = "tuesday";
  public static final String WEDNESDAY = "wednesday";
  public static final String THURSDAY = "thursday";
  public static final String FRIDAY = "friday";
  public static final String SATURDAY = "saturday";


  
  //gantt constants - scale indices
  public static final int UNDEFINED_SCALE = -1; 
  /**
   * YEARS through DAYS form a contiguous range from 0 to 5, while UNDEFINED_SCALE (-1) lies
   * outside it.
   */
  public static final int YEARS = 0; 
  public static final int HALFYEARS = 1; 
  public static final int QUARTERS = 2; 
  public static final int MONTHS = 3; 
  public static final int WEEKS = 4;
  public static final int DAYS = 5;
  /**
   * Equals the count of scale indices, since DAYS is 5 and YEARS is 0, so it can size an array
   * indexed by scale.
   */
  public static final int  NUMSCALES = 6;


  // the styles of elements
  public static final String CALENDAR_AXIS_STYLE = "OraGanttCalendarAxis";
  public static final String TASK_LABEL_STYLE = "OraGanttTaskLabel";
  public static final String DEPENDENCY_LINE_STYLE = "OraGanttDependLine";
  public static final String CURRENT_DATE_STYLE = "OraGanttCurrentDate";
  public static final String NONW_DAY_STYLE = "OraGanttNonworkingDay";

  /**
   * A total pixel count, so for example a 1000-pixel-wide image fits the default up to a height of
   * 2500.
   */
  public static final int DEFAULT_MAX_IMAGE_SIZE = 2500000;


  public static final int DRAW_LIST_GLOBAL_REPEATED = 0;
  public static final int DRAW_LIST_TASKS = 1;
  public static final int DRAW_LIST_GLOBAL_UNIQUE = 2;


}
