/*
 * Arabic version of the Gantt bundle: the same nineteen keys map to localized labels and to date
 * patterns reordered for this locale. getContents returns the static table, and ResourceBundle
 * builds its lookup from it on first use. Because every key is present, a lookup through this
 * class never falls back to the default GanttBundle text.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_ar extends ListResourceBundle
{
  /**
   * Key values match GanttBundle exactly; changing one here alone would leave that entry
   * unreachable and return the default text instead.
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
  /**
   * Quarter entries keep ASCII digits 1 to 4 inside the quoted text, so the digits are printed as
   * written rather than localized by a formatter.
   */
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
   * Hands ListResourceBundle the shared static table; its keys and values must all be non-null
   * when the lookup is built.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  /**
   * The patterns put the day first: WEEKS_SHORT is d/M where the default has M/d, and DAYS_LONG
   * and WEEKS_LONG place d before MMM. Array entries are wrapped in single quotes so a formatter
   * prints them as literals. The arrays keep the default lengths of seven days, four quarters and
   * two half-years, so any index valid there is valid here. Every message keeps the default
   * placeholders, {0} to {3} in the variance message. None contains an apostrophe, which
   * MessageFormat would read as a quote.
   */
  private static final Object[][] resources =
  {
    {DAYS_SHORT, new String[]{"\'\u0627\u0644\u0623\u062d\u062f\'", "\'\u0627\u0644\u0627\u062b\u0646\u064a\u0646\'", "\'\u0627\u0644\u062b\u0644\u0627\u062b\u0627\u0621\'", "\'\u0627\u0644\u0623\u0631\u0628\u0639\u0627\u0621\'", "\'\u0627\u0644\u062e\u0645\u064a\u0633\'", "\'\u0627\u0644\u062c\u0645\u0639\u0629\'", "\'\u0627\u0644\u0633\u0628\u062a\'"} }
    , 
    {DAYS_LONG, "EEE\u060c d MMM" }
    , 
    {WEEKS_SHORT, "d/M" }
    , 
    {WEEKS_LONG, "d MMM\u060c \'\'yy" }
    , 
    {MONTHS_SHORT, "MMM" }
    , 
    {MONTHS_LONG, "MMMM" }
    , 
    {QUARTERS_SHORT, new String[]{"\'\u0627\u0644\u0631\u0628\u0639 1\'", "\'\u0627\u0644\u0631\u0628\u0639 2\'", "\'\u0627\u0644\u0631\u0628\u0639 3\'", "\'\u0627\u0644\u0631\u0628\u0639 4\'"} }
    , 
    {QUARTERS_LONG, new String[]{"\'\u0627\u0644\u0631\u0628\u0639 \u0627\u0644\u0623\u0648\u0644\'", "\'\u0627\u0644\u0631\u0628\u0639 \u0627\u0644\u062b\u0627\u0646\u064a\'", "\'\u0627\u0644\u0631\u0628\u0639 \u0627\u0644\u062b\u0627\u0644\u062b\'", "\'\u0627\u0644\u0631\u0628\u0639 \u0627\u0644\u0631\u0627\u0628\u0639\'"} }
    , 
    {HALFYEARS_SHORT, new String[]{"\'H1\'", "\'H2\'"} }
    , 
    {HALFYEARS_LONG, new String[]{"\'\u0627\u0644\u0646\u0635\u0641 \u0627\u0644\u0623\u0648\u0644\'", "\'\u0627\u0644\u0646\u0635\u0641 \u0627\u0644\u062b\u0627\u0646\u064a\'"} }
    , 
    {YEARS_SHORT, "\'\'yy" }
    , 
    {YEARS_LONG, "yyyy" }
    , 
    {TOOLTIP_FORMAT, "{0}; {1}" }
    , 
    {DESCRIPTION_TITLE, "\u0627\u0644\u0648\u0635\u0641" }
    , 
    {NORMAL_TASK_FORMAT, "\u0627\u0644\u0645\u0647\u0645\u0629: \u062a\u0628\u062f\u0623 {0}\u060c \u0648\u062a\u0646\u062a\u0647\u064a {1}" }
    , 
    {NORMAL_PROGRESS_TASK_FORMAT, "\u0627\u0644\u0645\u0647\u0645\u0629: \u062a\u0628\u062f\u0623 {0}\u060c \u0648\u062a\u0646\u062a\u0647\u064a {1}\u060c {2}% \u0645\u0643\u062a\u0645\u0644" }
    , 
    {SUMMARY_TASK_FORMAT, "\u0645\u0647\u0645\u0629 \u0627\u0644\u0645\u0644\u062e\u0635: \u062a\u0628\u062f\u0623 {0}\u060c \u0648\u062a\u0646\u062a\u0647\u064a {1}" }
    , 
    {MILESTONE_TASK_FORMAT, "\u0627\u0644\u062a\u0633\u0644\u064a\u0645 \u0627\u0644\u062c\u0632\u0626\u064a: {0}" }
    , 
    {VARIANCE_TASK_FORMAT, "\u0627\u0644\u0645\u0647\u0645\u0629: \u0627\u0644\u0628\u062f\u0621 \u0627\u0644\u0645\u062e\u0637\u0637 \u0644\u0647 {0}\u060c \u0648\u0627\u0644\u0646\u0647\u0627\u064a\u0629 \u0627\u0644\u0645\u062e\u0637\u0637 \u0644\u0647\u0627 {1}\u060c \u0627\u0644\u0628\u062f\u0621 \u0627\u0644\u0641\u0639\u0644\u064a {2}\u060c \u0648\u0627\u0644\u0646\u0647\u0627\u064a\u0629 \u0627\u0644\u0641\u0639\u0644\u064a\u0629 {3}" }
  };
}
