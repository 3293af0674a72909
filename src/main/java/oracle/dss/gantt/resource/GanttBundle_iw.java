package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle subclass for hebrew localizable resources.
 * Here is a description of the element stored in this resource bundle :
 * <dl>
 *  <dt>Short names for days</dt>
 *       <dd>The key for this element is GanttBundle.DAYS_SHORT.</dd>
 *  <dt>Long names for days</dt>
 *       <dd>The key for this element is GanttBundle.DAYS_LONG.</dd>
 *  <dt>Short names for weeks</dt>
 *       <dd>The key for this element is GanttBundle.WEEKS_SHORT.</dd>
 *  <dt>Long names for weeks</dt>
 *       <dd>The key for this element is GanttBundle.WEEKS_LONG.</dd>
 *  <dt>Short names for months</dt>
 *       <dd>The key for this element is GanttBundle.MONTHS_SHORT.</dd>
 *  <dt>Long names for months</dt>
 *       <dd>The key for this element is GanttBundle.MONTHS_LONG.</dd>
 *  <dt>Short names for quarters</dt>
 *       <dd>The key for this element is GanttBundle.QUARTERS_SHORT.</dd>
 *  <dt>Long names for quarters</dt>
 *       <dd>The key for this element is GanttBundle.QUARTERS_LONG.</dd>
 *  <dt>Short names for half of years</dt>
 *       <dd>The key for this element is GanttBundle.HALFYEARS_SHORT.</dd>
 *  <dt>Long names for half of years</dt>
 *       <dd>The key for this element is GanttBundle.HALFYEARS_LONG.</dd>
 *  <dt>Short names for years</dt>
 *       <dd>The key for this element is GanttBundle.YEARS_SHORT.</dd>
 *  <dt>Long names for years</dt>
 *       <dd>The key for this element is GanttBundle.YEARS_LONG.</dd>
 *  <dt>Pattern used to layout tooltip text when using auto-linebreak</dt>
 *       <dd>The key for this element is GanttBundle.TOOLTIP_FORMAT.</dd>
 *  <dt>Localized String of the word description</dt>
 *       <dd>The key for this element is GanttBundle.DESCRIPTION_TITLE.</dd>
 *  <dt>Pattern used to describe a simple task</dt>
 *       <dd>The key for this element is GanttBundle.NORMAL_TASK_FORMAT.</dd>
 *  <dt>Pattern used to describe a simple task with progress</dt>
 *       <dd>The key for this element is GanttBundle.NORMAL_PROGRESS_TASK_FORMAT.</dd>
 *  <dt>Pattern used to describe a summary task</dt>
 *       <dd>The key for this element is GanttBundle.SUMMARY_TASK_FORMAT.</dd>
 *  <dt>Pattern used to describe a milestone task</dt>
 *       <dd>The key for this element is GanttBundle.MILESTONE_TASK_FORMAT.</dd>
 *  <dt>Pattern used to describe a task with variance dates</dt>
 *       <dd>The key for this element is GanttBundle.VARIANCE_TASK_FORMAT.</dd>
 * </dl>
 */
public class GanttBundle_iw extends ListResourceBundle {

    /**
     * The key for short names for days of the week.
     */
    public static final String DAYS_SHORT     = "days_s";

    /**
     * The key for long names for days of the week.
     */
    public static final String DAYS_LONG      = "days_l";

    /**
     * The key for short names for week numbers.
     */
    public static final String WEEKS_SHORT    = "weeks_s";

    /**
     * The key for long names for week numbers.
     */
    public static final String WEEKS_LONG     = "weeks_l";

    /**
     * The key for short names of months of the year.
     */
    public static final String MONTHS_SHORT   = "months_s";

    /**
     * The key for long names of months of the year.
     */
    public static final String MONTHS_LONG    = "months_l";

    /**
     * The key for short names of quarters.
     */
    public static final String QUARTERS_SHORT = "q_s";

    /**
     * The key for long names of quarters.
     */
    public static final String QUARTERS_LONG  = "q_l";

    /**
     * The key for short names of half of years.
     */
    public static final String HALFYEARS_SHORT = "hy_s";

    /**
     * The key for long names of half of years.
     */
    public static final String HALFYEARS_LONG  = "hy_l";

    /**
     * The key for short names of years.
     */
    public static final String YEARS_SHORT = "years_s";

    /**
     * The key for long names of years.
     */
    public static final String YEARS_LONG  = "years_l";

    /**
     * The key for pattern used to layout tooltip text.
     * When using auto linebreaking, lines are splitted with a ';'.
     */
    public static final String TOOLTIP_FORMAT = "tooltip_fmt";

    /**
     * The key for "Description".
     */
    public static final String DESCRIPTION_TITLE = "desc_title";

    /**
     * The key for pattern used to describe a simple task.
     * This pattern takes a start date, and a finish date.
     */
    public static final String NORMAL_TASK_FORMAT = "norm_fmt";

    /**
     * The key for pattern used to describe a simple task with progress.
     * This pattern takes a start date, a finish date and completed percentage.
     */
    public static final String NORMAL_PROGRESS_TASK_FORMAT = "normprog_fmt";

    /**
     * The key for pattern used to describe a summary task.
     * This pattern takes a start date and a finish date.
     */
    public static final String SUMMARY_TASK_FORMAT = "sum_fmt";

    /**
     * The key for pattern used to describe a milestone task.
     * This pattern takes a date.
     */
    public static final String MILESTONE_TASK_FORMAT = "milestn_fmt";

    /**
     * The key for pattern used to describes a simple task with variance.
     * This pattern takes a planned start date, a planned finish date,
     * an actual start date and an actual finish date.
     */
    public static final String VARIANCE_TASK_FORMAT = "variance_fmt";

    /**
     * Gets the contents of this ListResourceBundle.
     *
     * @return the contents of this ListResourceBundle
     */
    public Object[][] getContents(){
        return resources;
    }

    /**
     * The resources stored in this ListResourceBundle.
     */
    private static final Object[][] resources = {
        {DAYS_SHORT,    new String[] {"'\u05D0'", "'\u05D1'", "'\u05D2'", "'\u05D3'", "'\u05D4'", "'\u05D5'", "'\u05E9\u05D1\u05EA'"}},
        {DAYS_LONG,     "EEE, d MMM"},
        {WEEKS_SHORT,   "d/M"},
        {WEEKS_LONG,    "d MMM, ''yy"},
        {MONTHS_SHORT,  "MMM"},
        {MONTHS_LONG,   "MMMM"},
        {QUARTERS_SHORT, new String[] {"'\u05E8\u05D1\u05E2\u05D5\u05DF 1'", "'\u05E8\u05D1\u05E2\u05D5\u05DF 2'", "'\u05E8\u05D1\u05E2\u05D5\u05DF 3'", "'\u05E8\u05D1\u05E2\u05D5\u05DF 4'"}},
        {QUARTERS_LONG,  new String[] {"'\u05E8\u05D1\u05E2\u05D5\u05DF \u05E8\u05D0\u05E9\u05D5\u05DF'", "'\u05E8\u05D1\u05E2\u05D5\u05DF \u05E9\u05E0\u05D9'", "'\u05E8\u05D1\u05E2\u05D5\u05DF \u05E9\u05DC\u05D9\u05E9\u05D9'", "'\u05E8\u05D1\u05E2\u05D5\u05DF \u05E8\u05D1\u05D9\u05E2\u05D9'"}},
        {HALFYEARS_SHORT, new String[] {"'H1'", "'H2'"}},
        {HALFYEARS_LONG,  new String[] {"'\u05DE\u05D7\u05E6\u05D9\u05EA \u05E8\u05D0\u05E9\u05D5\u05E0\u05D4'", "'\u05DE\u05D7\u05E6\u05D9\u05EA \u05E9\u05E0\u05D9\u05D9\u05D4'"}},
        {YEARS_SHORT,   "''yy"},
        {YEARS_LONG,    "yyyy"},
        {TOOLTIP_FORMAT, "{0}; {1}"},
        {DESCRIPTION_TITLE, "\u05EA\u05D9\u05D0\u05D5\u05E8"},
        {NORMAL_TASK_FORMAT, "\u05DE\u05E9\u05D9\u05DE\u05D4: \u05DE\u05EA\u05D7\u05D9\u05DC \u05D1-{0}, \u05DE\u05E1\u05EA\u05D9\u05D9\u05DD \u05D1-{1}"},
        {NORMAL_PROGRESS_TASK_FORMAT, "\u05DE\u05E9\u05D9\u05DE\u05D4: \u05DE\u05EA\u05D7\u05D9\u05DC \u05D1-{0}, \u05DE\u05E1\u05EA\u05D9\u05D9\u05DD \u05D1-{1}, {2}% \u05D4\u05D5\u05E9\u05DC\u05DD"},
        {SUMMARY_TASK_FORMAT, "\u05DE\u05E9\u05D9\u05DE\u05EA \u05E1\u05D9\u05DB\u05D5\u05DD: \u05DE\u05EA\u05D7\u05D9\u05DC \u05D1-{0}, \u05DE\u05E1\u05EA\u05D9\u05D9\u05DD \u05D1-{1}"},
        {MILESTONE_TASK_FORMAT, "\u05D0\u05D1\u05DF \u05D3\u05E8\u05DA: {0}"},
        {VARIANCE_TASK_FORMAT, "\u05DE\u05E9\u05D9\u05DE\u05D4: \u05D4\u05EA\u05D7\u05DC\u05D4 \u05DE\u05EA\u05D5\u05DB\u05E0\u05E0\u05EA \u05D1-{0}, \u05E1\u05D9\u05D5\u05DD \u05DE\u05EA\u05D5\u05DB\u05E0\u05DF \u05D1-{1}, \u05D4\u05EA\u05D7\u05DC\u05D4 \u05D1\u05E4\u05D5\u05E2\u05DC \u05D1-{2}, \u05E1\u05D9\u05D5\u05DD \u05D1\u05E4\u05D5\u05E2\u05DC \u05D1-{3}"}
    };
}
