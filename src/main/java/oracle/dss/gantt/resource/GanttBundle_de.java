/*
 * German version of the Gantt bundle: the same nineteen keys with German labels and day-first
 * patterns. getContents exposes the static table that ResourceBundle turns into its lookup map on
 * first access. All keys are present, so no entry falls back to GanttBundle.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_de extends ListResourceBundle
{
  /**
   * Key values must stay identical to GanttBundle's constants for the bundle lookup to match.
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
   * Returns the shared static table; ListResourceBundle requires non-null keys and values when it
   * loads it.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  /**
   * WEEKS_SHORT d. M prints day, dot, space, month; dots and spaces are literal in a
   * SimpleDateFormat pattern. Q1 to Q4 and the half-year labels are quoted so their letters are
   * printed rather than read as pattern letters. YEARS_SHORT ''yy yields an apostrophe before two
   * digits, as in '07. The arrays keep seven, four and two entries at the default positions. The
   * messages keep placeholders {0} to {3} and hold no apostrophe, which MessageFormat would treat
   * as a quote.
   */
  private static final Object[][] resources =
  {
    {DAYS_SHORT, new String[]{"\'S\'", "\'M\'", "\'D\'", "\'M\'", "\'D\'", "\'F\'", "\'S\'"} }
    , 
    {DAYS_LONG, "EEE, d. MMM" }
    , 
    {WEEKS_SHORT, "d. M" }
    , 
    {WEEKS_LONG, "d. MMM \'\'yy" }
    , 
    {MONTHS_SHORT, "MMM" }
    , 
    {MONTHS_LONG, "MMMM" }
    , 
    {QUARTERS_SHORT, new String[]{"\'Q1\'", "\'Q2\'", "\'Q3\'", "\'Q4\'"} }
    , 
    {QUARTERS_LONG, new String[]{"\'1. Quartal\'", "\'2. Quartal\'", "\'3. Quartal\'", "\'4. Quartal\'"} }
    , 
    {HALFYEARS_SHORT, new String[]{"\'H1\'", "\'H2\'"} }
    , 
    {HALFYEARS_LONG, new String[]{"\'1. H\u00e4lfte\'", "\'2. H\u00e4lfte\'"} }
    , 
    {YEARS_SHORT, "\'\'yy" }
    , 
    {YEARS_LONG, "yyyy" }
    , 
    {TOOLTIP_FORMAT, "{0}; {1}" }
    , 
    {DESCRIPTION_TITLE, "Beschreibung" }
    , 
    {NORMAL_TASK_FORMAT, "Task: Beginnt am {0}, endet am {1}" }
    , 
    {NORMAL_PROGRESS_TASK_FORMAT, "Task: Beginnt am {0}, endet am {1}, {2}% abgeschlossen" }
    , 
    {SUMMARY_TASK_FORMAT, "Zusammenfassende Task: Beginnt am {0}, endet am {1}" }
    , 
    {MILESTONE_TASK_FORMAT, "Meilenstein: {0}" }
    , 
    {VARIANCE_TASK_FORMAT, "Task: Geplanter Start am {0}, geplantes Ende am {1}, tats\u00e4chlicher Start am {2}, tats\u00e4chliches Ende am {3}" }
  };
}
