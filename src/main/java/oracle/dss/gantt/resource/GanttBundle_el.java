/*
 * Greek version of the Gantt bundle: the same nineteen keys with Greek labels and day-first date
 * patterns. getContents returns the static table for ResourceBundle to index on first lookup.
 * Every key is defined, so lookups through this class never reach the GanttBundle defaults.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_el extends ListResourceBundle
{
  /**
   * Key strings must equal GanttBundle's exactly; a mismatch silently returns the default text for
   * that entry.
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
   * Returns the shared static table, from which ListResourceBundle builds its map; keys and values
   * there must be non-null.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  /**
   * DAYS_LONG EEE, d MMM prints the abbreviated weekday, a comma, the day number and the
   * abbreviated month. With SimpleDateFormat, the weekday and month names come from the
   * formatter's locale symbols, not from this table. WEEKS_SHORT d/M also puts the day first.
   * DAYS_SHORT holds seven quoted single characters, and the quarter and half-year arrays hold
   * four and two, each keeping the digit inside the quotes. These lengths match the default, so
   * position indexes stay valid. HALFYEARS_SHORT keeps H1 and H2 unchanged. The messages keep
   * placeholders {0} to {3} with no apostrophe, which MessageFormat treats as a quote.
   */
  private static final Object[][] resources =
  {
    {DAYS_SHORT, new String[]{"\'\u039a\'", "\'\u0394\'", "\'\u03a4\'", "\'\u03a4\'", "\'\u03a0\'", "\'\u03a0\'", "\'\u03a3\'"} }
    , 
    {DAYS_LONG, "EEE, d MMM" }
    , 
    {WEEKS_SHORT, "d/M" }
    , 
    {WEEKS_LONG, "d MMM \'\'yy" }
    , 
    {MONTHS_SHORT, "MMM" }
    , 
    {MONTHS_LONG, "MMMM" }
    , 
    {QUARTERS_SHORT, new String[]{"\'\u03a4\u03c1\u03af\u03bc. 1\'", "\'\u03a4\u03c1\u03b9\u03bc. 2\'", "\'\u03a4\u03c1\u03b9\u03bc. 3\'", "\'\u03a4\u03c1\u03b9\u03bc. 4\'"} }
    , 
    {QUARTERS_LONG, new String[]{"\'1\u03bf \u03c4\u03c1\u03af\u03bc\u03b7\u03bd\u03bf\'", "\'2\u03bf \u03c4\u03c1\u03af\u03bc\u03b7\u03bd\u03bf\'", "\'3\u03bf \u03c4\u03c1\u03af\u03bc\u03b7\u03bd\u03bf\'", "\'4\u03bf \u03c4\u03c1\u03af\u03bc\u03b7\u03bd\u03bf\'"} }
    , 
    {HALFYEARS_SHORT, new String[]{"\'H1\'", "\'H2\'"} }
    , 
    {HALFYEARS_LONG, new String[]{"\'1\u03bf \u03b5\u03be\u03ac\u03bc\u03b7\u03bd\u03bf\'", "\'2\u03bf \u03b5\u03be\u03ac\u03bc\u03b7\u03bd\u03bf\'"} }
    , 
    {YEARS_SHORT, "\'\'yy" }
    , 
    {YEARS_LONG, "yyyy" }
    , 
    {TOOLTIP_FORMAT, "{0}; {1}" }
    , 
    {DESCRIPTION_TITLE, "\u03a0\u03b5\u03c1\u03b9\u03b3\u03c1\u03b1\u03c6\u03ae" }
    , 
    {NORMAL_TASK_FORMAT, "\u0395\u03c1\u03b3\u03b1\u03c3\u03af\u03b1: \u0388\u03bd\u03b1\u03c1\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {0}, \u03bb\u03ae\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {1}" }
    , 
    {NORMAL_PROGRESS_TASK_FORMAT, "\u0395\u03c1\u03b3\u03b1\u03c3\u03af\u03b1: \u0388\u03bd\u03b1\u03c1\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {0}, \u03bb\u03ae\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {1}, {2}% \u03bf\u03bb\u03bf\u03ba\u03bb\u03b7\u03c1\u03ce\u03b8\u03b7\u03ba\u03b5" }
    , 
    {SUMMARY_TASK_FORMAT, "\u0395\u03c1\u03b3\u03b1\u03c3\u03af\u03b1 \u03c0\u03b5\u03c1\u03af\u03bb\u03b7\u03c8\u03b7\u03c2: \u0388\u03bd\u03b1\u03c1\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {0}, \u03bb\u03ae\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {1}" }
    , 
    {MILESTONE_TASK_FORMAT, "\u0395\u03bd\u03b4\u03b9\u03ac\u03bc\u03b5\u03c3\u03bf\u03c2 \u03c3\u03c4\u03b1\u03b8\u03bc\u03cc\u03c2: {0}" }
    , 
    {VARIANCE_TASK_FORMAT, "\u0395\u03c1\u03b3\u03b1\u03c3\u03af\u03b1: \u03a0\u03c1\u03bf\u03b3\u03c1\u03b1\u03bc\u03bc\u03b1\u03c4\u03b9\u03c3\u03bc\u03ad\u03bd\u03b7 \u03ad\u03bd\u03b1\u03c1\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {0}, \u03c0\u03c1\u03bf\u03b3\u03c1\u03b1\u03bc\u03bc\u03b1\u03c4\u03b9\u03c3\u03bc\u03ad\u03bd\u03b7 \u03bb\u03ae\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {1}, \u03c0\u03c1\u03b1\u03b3\u03bc\u03b1\u03c4\u03b9\u03ba\u03ae \u03ad\u03bd\u03b1\u03c1\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {2}, \u03c0\u03c1\u03b1\u03b3\u03bc\u03b1\u03c4\u03b9\u03ba\u03ae \u03bb\u03ae\u03be\u03b7 \u03c3\u03c4\u03b9\u03c2 {3}" }
  };
}
