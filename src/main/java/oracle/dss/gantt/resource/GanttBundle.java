/*
 * Supplies the default Gantt labels and date patterns as a ListResourceBundle. getContents hands
 * the static key/value table to the ResourceBundle machinery, which builds its lookup map from it
 * on first access. Each locale subclass in this package repeats the same key constants and
 * supplies its own table. ResourceBundle.getBundle picks the class whose suffix best matches the
 * locale, and keys missing there fall back to this class.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle extends ListResourceBundle
{
  /**
   * Every locale class declares these key strings with identical values; a key spelled differently
   * in one class would make its lookups fall back to this default text.
   */
  public static final String DAYS_SHORT =
    "days_s";
  public static final String DAYS_LONG =
    "days_l";
  public static final String WEEKS_SHORT =
    "weeks_s";
  public static final String WEEKS_LONG =
    "weeks_l";
  public static final String MONTHS_SHORT =
    "months_s";
  public static final String MONTHS_LONG =
    "months_l";
  public static final String QUARTERS_SHORT =
    "q_s";
  public static final String QUARTERS_LONG =
    "q_l";
  /**
   * Array-valued entries must be read with getObject or getStringArray, because getString on a
   * String[] value throws ClassCastException.
   */
  public static final String HALFYEARS_SHORT =
    "hy_s";
  public static final String HALFYEARS_LONG =
    "hy_l";
  public static final String YEARS_SHORT =
    "years_s";
  public static final String YEARS_LONG =
    "years_l";
  public static final String TOOLTIP_FORMAT =
    "tooltip_fmt";
  public static final String DESCRIPTION_TITLE =
    "desc_title";
  public static final String NORMAL_TASK_FORMAT =
    "norm_fmt";
  public static final String NORMAL_PROGRESS_TASK_FORMAT =
    "normprog_fmt";
  public static final String SUMMARY_TASK_FORMAT =
    "sum_fmt";
  public static final String MILESTONE_TASK_FORMAT =
    "milestn_fmt";
  public static final String VARIANCE_TASK_FORMAT =
    "variance_fmt";

  /**
   * Returns the shared static table itself, not a copy; ListResourceBundle needs non-null keys and
   * values in it when it builds the lookup.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  /**
   * String entries read as SimpleDateFormat patterns, where quoted text is literal and '' prints
   * one apostrophe, so YEARS_SHORT shows last digits 07 as '07. The message entries use
   * MessageFormat placeholders; the progress message with arguments A, B, 40 ends in "40%
   * complete".
   */
  private static final Object[][] resources =
  {
    {DAYS_SHORT, new String[]{"\'S\'", "\'M\'", "\'T\'", "\'W\'", "\'T\'", "\'F\'", "\'S\'"} }
    , 
    {DAYS_LONG, "EEE, MMM d" }
    , 
    {WEEKS_SHORT, "M/d" }
    , 
    {WEEKS_LONG, "MMM d, \'\'yy" }
    , 
    {MONTHS_SHORT, "MMM" }
    , 
    {MONTHS_LONG, "MMMM" }
    , 
    {QUARTERS_SHORT, new String[]{"\'Qtr 1\'", "\'Qtr 2\'", "\'Qtr 3\'", "\'Qtr 4\'"} }
    , 
    {QUARTERS_LONG, new String[]{"\'1st Quarter\'", "\'2nd Quarter\'", "\'3rd Quarter\'", "\'4th Quarter\'"} }
    , 
    {HALFYEARS_SHORT, new String[]{"\'H1\'", "\'H2\'"} }
    , 
    {HALFYEARS_LONG, new String[]{"\'1st Half\'", "\'2nd Half\'"} }
    , 
    {YEARS_SHORT, "\'\'yy" }
    , 
    {YEARS_LONG, "yyyy" }
    , 
    {TOOLTIP_FORMAT, "{0}; {1}" }
    , 
    {DESCRIPTION_TITLE, "Description" }
    , 
    {NORMAL_TASK_FORMAT, "Task: Begins on {0}, ends on {1}" }
    , 
    {NORMAL_PROGRESS_TASK_FORMAT, "Task: Begins on {0}, ends on {1}, {2}% complete" }
    , 
    {SUMMARY_TASK_FORMAT, "Summary task: Begins on {0}, ends on {1}" }
    , 
    {MILESTONE_TASK_FORMAT, "Milestone: {0}" }
    , 
    {VARIANCE_TASK_FORMAT, "Task: Planned start on {0}, planned end on {1}, actual start on {2}, actual end on {3}" }
  };
}
