package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * Romanian labels and texts for the Gantt chart, chosen by the _ro suffix. The keys must match
 * those in every other locale bundle.
 */
public class GanttBundle_ro extends ListResourceBundle
{
  /**
   * Resource Keys
   */
  public static final String DAYS_SHORT = "days_s";
  /**
   * Compile-time constants are copied into callers, so a changed value needs those callers
   * recompiled.
   */
  public static final String DAYS_LONG = "days_l";
  public static final String WEEKS_SHORT = "weeks_s";
  public static final String WEEKS_LONG = "weeks_l";
  public static final String MONTHS_SHORT = "months_s";
  public static final String MONTHS_LONG = "months_l";
  /**
   * Quarter arrays carry four entries, first quarter first, and half-year arrays carry two.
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
    // Hands out the shared static array, not a copy.
    return resources;
  }

  /**
   * In years_s, two single quotes print one apostrophe, so a year ending in 07 shows as '07;
   * weeks_l ends the same way. Letters such as ţ and Î are written directly rather than as
   * escapes, so the compiler must read this file in its real encoding. In variance_fmt, {0} and
   * {1} are the planned dates and {2} and {3} are the actual dates.
   */
  private static final Object[][] resources =
  {
    // days_s
    {
      DAYS_SHORT,
      new String[]
      {
        "\'D\'",    // Sunday
        "\'L\'",    // Monday
        "\'M\'",    // Tuesday
        "\'M\'",    // Wednesday
        "\'J\'",    // Thursday
        "\'V\'",    // Friday
        "\'S\'"     // Saturday
      }
    },

    // days_l
    { DAYS_LONG, "EEE, d MMM" },      // Long day format


    // weeks_s
    { WEEKS_SHORT, "d/M" },

    // weeks_l
    { WEEKS_LONG, "d MMM \'\'yy"  },


    // months_s
    { MONTHS_SHORT, "MMM" },       // Short month format

    // months_l
    { MONTHS_LONG, "MMMM" },       // Long month format

    // q_s
    { QUARTERS_SHORT,
      new String[]
      {
        "\'Trim 1\'",   // short 1st quarter
        "\'Trim 2\'",   // short 2nd quarter
        "\'Trim 3\'",   // short 3rd quarter
        "\'Trim 4\'"    // short 4th quarter
      }
    },

    // q_l
    { QUARTERS_LONG,
      new String[]
      {
        "\'Trimestrul 1\'",
        "\'Trimestrul 2\'",
        "\'Trimestrul 3\'",
        "\'Trimestrul 4\'"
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
        "\'Semestrul 1\'",        // long first half
        "\'Semestrul 2\'"       // long second half
      }
    },

    // years_s
    { YEARS_SHORT, "\'\'yy" },         // Short year format

    // years_l
    { YEARS_LONG, "yyyy" },         // Long year format

    // tooltip_fmt
    { TOOLTIP_FORMAT, "{0}; {1}" },

    // desc_title
    { DESCRIPTION_TITLE, "Descriere" },

    // norm_fmt
    { NORMAL_TASK_FORMAT, "Activitate: Începe la {0}, se finalizează la {1}" },

    // normprog_fmt
    { NORMAL_PROGRESS_TASK_FORMAT, "Activitate: Începe la {0}, se finalizează la {1}, finalizată în proporţie de {2}%" },

    // sum_fmt
    { SUMMARY_TASK_FORMAT, "Activitate sumar: Începe la {0}, se finalizează la {1}"  },

    // milestn_fmt
    { MILESTONE_TASK_FORMAT, "Dată limită: {0}" },

    // variance_fmt
    { VARIANCE_TASK_FORMAT, "Activitate: Începere planificată la {0}, finalizare planificată la {1}, "
		  +  "începere efectivă la {2}, finalizare efectivă la {3}" }
  };
}
