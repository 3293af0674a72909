package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle subclass for japanese localizable resources.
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
public class GanttBundle_ja extends ListResourceBundle {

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
        {DAYS_SHORT,    new String[] {"'\u65E5'", "'\u6708'", "'\u706B'", "'\u6C34'", "'\u6728'", "'\u91D1'", "'\u571F'"}},
        {DAYS_LONG,     "MMM d EEE"},
        {WEEKS_SHORT,   "M/d"},
        {WEEKS_LONG,    " ''yy MMM d"},
        {MONTHS_SHORT,  "MMM"},
        {MONTHS_LONG,   "MMMM"},
        {QUARTERS_SHORT, new String[] {"'Q1'", "'Q2'", "'Q3'", "'Q4'"}},
        {QUARTERS_LONG,  new String[] {"'\u7B2C1\u56DB\u534A\u671F'", "'\u7B2C2\u56DB\u534A\u671F'", "'\u7B2C3\u56DB\u534A\u671F'", "'\u7B2C4\u56DB\u534A\u671F'"}},
        {HALFYEARS_SHORT, new String[] {"'H1'", "'H2'"}},
        {HALFYEARS_LONG,  new String[] {"'\u4E0A\u534A\u671F'", "'\u4E0B\u534A\u671F'"}},
        {YEARS_SHORT,   "''yy"},
        {YEARS_LONG,    "yyyy"},
        {TOOLTIP_FORMAT, "{0}; {1}"},
        {DESCRIPTION_TITLE, "\u8AAC\u660E"},
        {NORMAL_TASK_FORMAT, "\u30BF\u30B9\u30AF: \u958B\u59CB{0}\u3001\u7D42\u4E86{1}"},
        {NORMAL_PROGRESS_TASK_FORMAT, "\u30BF\u30B9\u30AF: \u958B\u59CB{0}\u3001\u7D42\u4E86{1}\u3001{2}%\u5B8C\u4E86"},
        {SUMMARY_TASK_FORMAT, "\u30B5\u30DE\u30EA\u30FC\u30FB\u30BF\u30B9\u30AF: \u958B\u59CB{0}\u3001\u7D42\u4E86{1}"},
        {MILESTONE_TASK_FORMAT, "\u30DE\u30A4\u30EB\u30B9\u30C8\u30FC\u30F3: {0}"},
        {VARIANCE_TASK_FORMAT, "\u30BF\u30B9\u30AF: \u8A08\u753B\u958B\u59CB{0}\u3001\u8A08\u753B\u7D42\u4E86{1}\u3001\u5B9F\u7E3E\u958B\u59CB{2}\u3001\u5B9F\u7E3E\u7D42\u4E86{3}"}
    };
}
