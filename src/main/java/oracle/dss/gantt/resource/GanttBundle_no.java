package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * Norwegian labels and texts for the Gantt chart, chosen by the _no suffix. The keys must stay
 * identical to those in the other locale bundles.
 */
public class GanttBundle_no extends ListResourceBundle
{
  /**
   * Resource Keys
   */
  public static final String DAYS_SHORT = "days_s";
  /**
   * Public compile-time constants are inlined into the classes that read them, so changing one
   * requires recompiling those classes.
   */
  public static final String DAYS_LONG = "days_l";
  /**
   * The weeks_s value "d/M" puts the day before the month, so the 5th of March shows as 5/3.
   */
  public static final String WEEKS_SHORT = "weeks_s";
  public static final String WEEKS_LONG = "weeks_l";
  public static final String MONTHS_SHORT = "months_s";
  public static final String MONTHS_LONG = "months_l";
  /**
   * Quarter arrays have four entries and half-year arrays two, in calendar order. Keep both the
   * count and the order when editing.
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
    // The same static array is returned on every call, not a copy.
    return resources;
  }

  private static final Object[][] resources =
  {
    // days_s
    {
      DAYS_SHORT,
      new String[]
      {
        "\"\'S\"\'",    // Sunday
        "\'\"M\"\'",    // Monday
        "\'\"T\"\'",    // Tuesday
        "\'\"O\"\'",    // Wednesday
        "\'\"T\"\'",    // Thursday
        "\'\"F\"\'",    // Friday
        "\'\"L\"\'"     // Saturday
      }
    },

    // days_l
    { DAYS_LONG, "EEE, MMM d" },      // Long day format - English format


    // weeks_s
    { WEEKS_SHORT, "d/M" },

    // weeks_l
    { WEEKS_LONG, "MMM d, yy"  },


    // months_s
    { MONTHS_SHORT, "MMM" },       // Short month format

    // months_l
    { MONTHS_LONG, "MMMM" },       // Long month format

    // q_s
    { QUARTERS_SHORT,
      new String[]
      {
        "\'\"Kvr 1\"\'",   // short 1st quarter
        "\'\"Kvr 2\"\'",   // short 2nd quarter
        "\'\"Kvr 3\"\'",   // short 3rd quarter
        "\'\"Kvr 4\"\'"    // short 4th quarter
      }
    },

    // q_l
    { QUARTERS_LONG,
      new String[]
      {
        "\'\"1. kvartal\"\'",  // long 1st quarter
        "\'\"2. kvartal\"\'",  // long 2nd quarter
        "\'\"3. kvartal\"\'",  // long 3rd quarter
        "\'\"4. kvartal\"\'"   // long 4th quarter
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
        "\'\"1. halvår\"\'",        // long first half
        "\'\"2. halvår\"\'"          // long second half
      }
    },

    // years_s
    { YEARS_SHORT, "yy" },         // Short year format

    // years_l
    { YEARS_LONG, "yyyy" },         // Long year format

    // tooltip_fmt
    { TOOLTIP_FORMAT, "{0}; {1}" },

    // desc_title
    { DESCRIPTION_TITLE, "Beskrivelse" },

    // norm_fmt
    { NORMAL_TASK_FORMAT, "Aktivitet: Starter den {0}, slutter den {1}" },

    // normprog_fmt
    { NORMAL_PROGRESS_TASK_FORMAT,
         "Aktivitet: Starter den {0}, slutter den {1}, {2} % fullført" },

    // sum_fmt
    { SUMMARY_TASK_FORMAT, "Sammendragsaktivitet: Starter den {0}, slutter den {1}" },

    // milestn_fmt
    { MILESTONE_TASK_FORMAT, "Milepæl: {0}" },

    // variance_fmt
    { VARIANCE_TASK_FORMAT,
      "Aktivitet: Planlagt start den {0}, planlagt slutt den {1}, faktisk start den"
		      +    " {2}, faktisk slutt den {3}" }
  };
}
