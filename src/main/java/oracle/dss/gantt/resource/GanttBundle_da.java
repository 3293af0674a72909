/*
 * Danish version of the Gantt bundle: the same nineteen keys with Danish labels and day-first date
 * patterns, returned by getContents for ResourceBundle to index. Unlike most locale tables here,
 * its year patterns omit the leading apostrophe.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_da extends ListResourceBundle
{
  /**
   * Key strings must match GanttBundle exactly, or lookups fall back to the default text.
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
   * Returns the shared static table; ListResourceBundle builds its map from it and needs every key
   * and value non-null.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  /**
   * YEARS_SHORT is plain yy and WEEKS_LONG ends in yy, so a year whose last two digits are 07
   * prints as 07, not '07. DAYS_SHORT and the quarter texts are quoted, so letters such as the k,
   * v and t in kvt. print as written. The array lengths of seven, four and two match the default,
   * so position indexes carry over. The messages keep placeholders {0} to {3}, and the progress
   * message turns argument 40 into 40%.
   */
  private static final Object[][] resources =
  {
    {DAYS_SHORT, new String[]{"\'S\'", "\'M\'", "\'T\'", "\'O\'", "\'T\'", "\'F\'", "\'L\'"} }
    , 
    {DAYS_LONG, "EEE. d. MMM" }
    , 
    {WEEKS_SHORT, "d/M" }
    , 
    {WEEKS_LONG, "d. MMM. yy" }
    , 
    {MONTHS_SHORT, "MMM" }
    , 
    {MONTHS_LONG, "MMMM" }
    , 
    {QUARTERS_SHORT, new String[]{"\'1. kvt.\'", "\'2. kvt.\'", "\'3. kvt.\'", "\'4. kvt.\'"} }
    , 
    {QUARTERS_LONG, new String[]{"\'1. kvartal\'", "\'2. kvartal\'", "\'3. kvartal\'", "\'4. kvartal\'"} }
    , 
    {HALFYEARS_SHORT, new String[]{"\'H1\'", "\'H2\'"} }
    , 
    {HALFYEARS_LONG, new String[]{"\'1. halv\u00e5r\'", "\'2. halv\u00e5r\'"} }
    , 
    {YEARS_SHORT, "yy" }
    , 
    {YEARS_LONG, "yyyy" }
    , 
    {TOOLTIP_FORMAT, "{0}; {1}" }
    , 
    {DESCRIPTION_TITLE, "Beskrivelse" }
    , 
    {NORMAL_TASK_FORMAT, "Opgaver: Begynder den {0}, slutter den {1}" }
    , 
    {NORMAL_PROGRESS_TASK_FORMAT, "Opgave: Begynder den {0}, slutter den {1}, {2}% er udf\u00f8rt" }
    , 
    {SUMMARY_TASK_FORMAT, "Summeringsopgave: Begynder den {0}, slutter den {1}" }
    , 
    {MILESTONE_TASK_FORMAT, "Milep\u00e6l: {0}" }
    , 
    {VARIANCE_TASK_FORMAT, "Opgave: Planlagt start den {0}, planlagt afslutning den {1}, faktisk start den {2}, faktisk afslutning den {3}" }
  };
}
