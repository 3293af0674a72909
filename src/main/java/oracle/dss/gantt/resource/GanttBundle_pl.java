package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * Polish labels and texts for the Gantt chart, chosen by the _pl suffix. The keys must match those
 * in the other locale bundles.
 */
public class GanttBundle_pl extends ListResourceBundle
{
  /**
   * Resource Keys
   */
  public static final String DAYS_SHORT = "days_s";
  /**
   * Compile-time constants are copied into callers when they are compiled, so a changed value
   * needs those callers rebuilt.
   */
  public static final String DAYS_LONG = "days_l";
  /**
   * Dates here put the day first, with dashes: weeks_s "d-M" shows the 5th of March as 5-3, and
   * weeks_l adds the abbreviated month and a two-digit year.
   */
  public static final String WEEKS_SHORT = "weeks_s";
  public static final String WEEKS_LONG = "weeks_l";
  public static final String MONTHS_SHORT = "months_s";
  public static final String MONTHS_LONG = "months_l";
  /**
   * The quarter values are arrays of four entries, in order.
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
    // Returns the shared static array, not a copy.
    return resources;
  }

  private static final Object[][] resources =
  {
    // days_s
    {
      DAYS_SHORT,
      new String[]
      {
        "\'N\'",    // Sunday
        "\'P\'",    // Monday
        "\'W\'",    // Tuesday
        "\'\u015A\'",    // Wednesday
        "\'C\'",    // Thursday
        "\'P\'",    // Friday
        "\'S\'"     // Saturday
      }
    },

    // days_l
    { DAYS_LONG, "EEE, d MMM" },      // Long day format


    // weeks_s
    { WEEKS_SHORT, "d-M" },

    // weeks_l
    { WEEKS_LONG, "d-MMM-yy"  },


    // months_s
    { MONTHS_SHORT, "MMM" },       // Short month format

    // months_l
    { MONTHS_LONG, "MMMM" },       // Long month format

    // q_s
    { QUARTERS_SHORT,
      new String[]
      {
        "\'I kw.\'",   // short 1st quarter
        "\'II kw.\'",   // short 2nd quarter
        "\'III kw.\'",   // short 3rd quarter
        "\'IV kw.\'"    // short 4th quarter
      }
    },

    // q_l
    { QUARTERS_LONG,
      new String[]
      {
	"\'I kwarta\u0142\'",                              // long 1st quarter
	 "\'II kwarta\u0142\'",                            // long 2nd quarter
	 "\'III kwarta\u0142\'",                           // long 3rd quarter
	 "\'IV kwarta\u0142\'"                             // long 4th quarter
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
        "\'I p\u00F3\u0142rocze\'",        // long first half
        "\'II p\u00F3\u0142rocze\'"          // long second half
      }
    },

    // years_s
    { YEARS_SHORT, "yy" },         // Short year format

    // years_l
    { YEARS_LONG, "yyyy" },         // Long year format

    // tooltip_fmt
    { TOOLTIP_FORMAT, "{0}; {1}" },

    // desc_title
    { DESCRIPTION_TITLE, "Opis" },

    // norm_fmt
    { NORMAL_TASK_FORMAT, "Zadanie: Zaczyna si\u0119 {0}, ko\u0144czy {1}" },

    // normprog_fmt
    { NORMAL_PROGRESS_TASK_FORMAT,
         "Zadanie: Zaczyna si\u0119 {0}, ko\u0144czy {1}, uko\u0144czono {2}%" },

    // sum_fmt
    { SUMMARY_TASK_FORMAT,
	"Zadanie podsumowania: Zaczyna si\u0119 {0}, ko\u0144czy {1}"  },

    // milestn_fmt
    { MILESTONE_TASK_FORMAT, "Kamie\u0144 milowy: {0}" },

    // variance_fmt
    { VARIANCE_TASK_FORMAT, "Zadanie: Zaplanowane rozpocz\u0119cie {0}, zaplanowane zako\u0144czenie {1}, "
		  +  "faktyczne rozpocz\u0119cie {2}, faktyczne zako\u0144czenie {3}" }
  };
}
