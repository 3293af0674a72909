package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * Dutch labels and texts for the Gantt chart, chosen by the _nl suffix. The keys must match the
 * other locale bundles exactly, since lookup is by key string.
 */
public class GanttBundle_nl extends ListResourceBundle
{
  /**
   * Resource Keys
   */
  public static final String DAYS_SHORT = "days_s";
  /**
   * These are compile-time constants that are inlined into callers, so a changed value only takes
   * effect after those callers are recompiled.
   */
  public static final String DAYS_LONG = "days_l";
  public static final String WEEKS_SHORT = "weeks_s";
  public static final String WEEKS_LONG = "weeks_l";
  public static final String MONTHS_SHORT = "months_s";
  public static final String MONTHS_LONG = "months_l";
  /**
   * The quarter arrays hold four entries in quarter order, and the days_s array holds seven with
   * Sunday first. Sunday and Saturday both read 'Z', so only the position tells them apart.
   */
  public static final String QUARTERS_SHORT = "q_s";
  public static final String QUARTERS_LONG = "q_l";
  public static final String HALFYEARS_SHORT = "hy_s";
  public static final String HALFYEARS_LONG = "hy_l";
  public static final String YEARS_SHORT = "years_s";
  public static final String YEARS_LONG = "years_l";
  public static final String TOOLTIP_FORMAT = "tooltip_fmt";
  public static final String DESCRIPTION_TITLE = "desc_title";
  public static final String NORMAL_TASK_FORMAT = "norm_fmt";
  public static final String NORMAL_PROGRESS_TASK_FORMAT = "normprog_fmt";
  public static final String SUMMARY_TASK_FORMAT = "sum_fmt";
  public static final String MILESTONE_TASK_FORMAT = "milestn_fmt";
  public static final String VARIANCE_TASK_FORMAT = "variance_fmt";

  /**
   * getContents
   */
  public Object[][] getContents ()
  {
    // Hands out the static array itself rather than a copy.
    return resources;
  }

  /**
   * In a date pattern two single quotes print one apostrophe, so the years_s value "''yy" shows a
   * year ending in 07 as '07. In variance_fmt, {0} and {1} are the planned dates and {2} and {3}
   * are the actual dates.
   */
  private static final Object[][] resources =
  {
    // days_s
    {
      DAYS_SHORT,
      new String[]
      {
        "\'Z\'",    // Sunday
        "\'M\'",    // Monday
        "\'D\'",    // Tuesday
        "\'W\'",    // Wednesday
        "\'D\'",    // Thursday
        "\'V\'",    // Friday
        "\'Z\'"     // Saturday
      }
    },

    // days_l
    { DAYS_LONG, "EEE, MMM d" },      // Long day format - English format


    // weeks_s
    { WEEKS_SHORT, "M/d" },

    // weeks_l
    { WEEKS_LONG, "MMM d, \'\'yy"  },


    // months_s
    { MONTHS_SHORT, "MMM" },       // Short month format

    // months_l
    { MONTHS_LONG, "MMMM" },       // Long month format

    // q_s
    { QUARTERS_SHORT,
      new String[]
      {
        "\'Kwrt 1\'",   // short 1st quarter
        "\'Kwrt 2\'",   // short 2nd quarter
        "\'Kwrt 3\'",   // short 3rd quarter
        "\'Kwrt 4\'"    // short 4th quarter
      }
    },

    // q_l
    { QUARTERS_LONG,
      new String[]
      {
        "\'1st kwartaal\'",  // long 1st quarter
        "\'2e kwartaal\'",  // long 2nd quarter
        "\'3e kwartaal\'",  // long 3rd quarter
        "\'4e kwartaal\'"   // long 4th quarter
      }
    },

    // hy_s
    { HALFYEARS_SHORT,
      new String[]
      {
        "\'H1\'",     // H1 = first half of year
        "\'H2\'"      // H2 = second half of year
      }
    },

    // hy_l
    { HALFYEARS_LONG,
      new String[]
      {
        "\'1st helft\'",        // long first half
        "\'2e helft\'"          // long second half
      }
    },

    // years_s
    { YEARS_SHORT, "\'\'yy" },         // Short year format

    // years_l
    { YEARS_LONG, "yyyy" },         // Long year format

    // tooltip_fmt
    { TOOLTIP_FORMAT, "{0}; {1}" },

    // desc_title
    { DESCRIPTION_TITLE, "Beschrijving" },

    // norm_fmt
    { NORMAL_TASK_FORMAT, "Taak: begint op {0}, eindigt op {1}" },

    // normprog_fmt
    { NORMAL_PROGRESS_TASK_FORMAT,
         "Taak: begint op {0}, eindigt op {1}, {2}% voltooid" },

    // sum_fmt
    { SUMMARY_TASK_FORMAT, "Overzichtstaak: begint op {0}, eindigt op {1}" },

    // milestn_fmt
    { MILESTONE_TASK_FORMAT, "Mijlpaal: {0}" },

    // variance_fmt
    { VARIANCE_TASK_FORMAT, "Taak: geplande begindatum {0}, gepland einddatum {1}, "
				+    "werkelijke begindatum {2},werkelijke einddatum {3}" }
  };
}
