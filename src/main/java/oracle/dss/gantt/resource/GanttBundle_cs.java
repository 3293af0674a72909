/*
 * Czech version of the Gantt bundle: the same nineteen keys with Czech labels and day-first date
 * patterns. getContents supplies the static table that ResourceBundle indexes on first lookup.
 * Every key is defined, so nothing falls back to GanttBundle.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_cs extends ListResourceBundle
{
  /**
   * Key strings must stay identical to those in GanttBundle for the locale lookup to find these
   * values.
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
   * Returns the shared static table; ListResourceBundle reads it once and rejects null keys or
   * values.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  /**
   * WEEKS_SHORT d.M. prints day, dot, month, dot, because a dot is literal in a SimpleDateFormat
   * pattern. Quarter text such as 1. kv. is quoted so its letters are not taken as pattern
   * letters. The arrays keep seven, four and two entries, matching the default positions. The
   * messages keep the default placeholders {0} to {3} and contain no apostrophe, which
   * MessageFormat would treat as a quote.
   */
  private static final Object[][] resources =
  {
    {DAYS_SHORT, new String[]{"\'Ne\'", "\'Po\'", "\'\u00dat\'", "\'St\'", "\'\u010ct\'", "\'P\u00e1\'", "\'So\'"} }
    , 
    {DAYS_LONG, "EEE  d. MMM" }
    , 
    {WEEKS_SHORT, "d.M." }
    , 
    {WEEKS_LONG, "d. MMM \'\'yy" }
    , 
    {MONTHS_SHORT, "MMM" }
    , 
    {MONTHS_LONG, "MMMM" }
    , 
    {QUARTERS_SHORT, new String[]{"\'1. kv.\'", "\'2. kv.\'", "\'3. kv.\'", "\'4. kv.\'"} }
    , 
    {QUARTERS_LONG, new String[]{"\'1. kvart\u00e1l\'", "\'2. kvart\u00e1l\'", "\'3. kvart\u00e1l\'", "\'4. kvart\u00e1l\'"} }
    , 
    {HALFYEARS_SHORT, new String[]{"\'H1\'", "\'H2\'"} }
    , 
    {HALFYEARS_LONG, new String[]{"\'1. pololet\u00ed\'", "\'2. pololet\u00ed\'"} }
    , 
    {YEARS_SHORT, "\'\'yy" }
    , 
    {YEARS_LONG, "yyyy" }
    , 
    {TOOLTIP_FORMAT, "{0}; {1}" }
    , 
    {DESCRIPTION_TITLE, "Popis" }
    , 
    {NORMAL_TASK_FORMAT, "\u00daloha: Za\u010d\u00edn\u00e1 v {0}, kon\u010d\u00ed v {1}" }
    , 
    {NORMAL_PROGRESS_TASK_FORMAT, "\u00daloha: Za\u010d\u00edn\u00e1 v {0}, kon\u010d\u00ed v {1}, {2}% hotovo" }
    , 
    {SUMMARY_TASK_FORMAT, "Souhrnn\u00e1 \u00faloha: za\u010d\u00edn\u00e1 v {0}, kon\u010d\u00ed v {1}" }
    , 
    {MILESTONE_TASK_FORMAT, "Miln\u00edk: {0}" }
    , 
    {VARIANCE_TASK_FORMAT, "\u00daloha: Pl\u00e1novan\u00fd za\u010d\u00e1tek v {0}, pl\u00e1novan\u00fd konec v {1}, skute\u010dn\u00fd za\u010d\u00e1tek v {2}, skute\u010dn\u00fd konec v {3}" }
  };
}
