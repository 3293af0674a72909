package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * Korean labels and texts for the Gantt chart. ResourceBundle picks this class for Korean locales
 * by its _ko name suffix, and looks values up by key string only, so every key here must equal the
 * one in the other locale bundles.
 */
public class GanttBundle_ko extends ListResourceBundle
{
  /**
   * Resource Keys
   */
  public static final String DAYS_SHORT = "days_s";
  /**
   * All keys are compile-time constants, so callers copy the string value into their own class
   * files; changing a value means recompiling every class that uses it.
   */
  public static final String DAYS_LONG = "days_l";
  public static final String WEEKS_SHORT = "weeks_s";
  public static final String WEEKS_LONG = "weeks_l";
  public static final String MONTHS_SHORT = "months_s";
  public static final String MONTHS_LONG = "months_l";
  /**
   * The quarter keys hold a String array of four entries, first quarter first. The half-year keys
   * hold two entries, and the days_s key holds seven with Sunday at index 0.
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
    // Returns the shared static array itself, so a caller that alters a row alters this bundle's
    // data.
    return resources;
  }

  /**
   * Each label is wrapped in single quotes, which mark it as literal text in SimpleDateFormat
   * pattern syntax, the syntax the other values here use. The {n} texts take their arguments by
   * index: the variance text uses four and the progress text three. No key or value may be null,
   * because ListResourceBundle throws NullPointerException while building its lookup table.
   */
  private static final Object[][] resources =
  {
    // days_s
    {
      DAYS_SHORT,
      new String[]
      {
        "\'\uC77C\'",    // Sunday
        "\'\uC6D4\'",    // Monday
        "\'\uD654\'",    // Tuesday
        "\'\uC218\'",    // Wednesday
        "\'\uBAA9\'",    // Thursday
        "\'\uAE08\'",    // Friday
        "\'\uD1A0\'"     // Saturday
      }
    },

    // days_l
    { DAYS_LONG, "MMM/d/EEE" },      // Long day format


    // weeks_s
    { WEEKS_SHORT, "M/d" },

    // weeks_l
    { WEEKS_LONG, "yy/MMM/d "  },


    // months_s
    { MONTHS_SHORT, "MMM" },       // Short month format

    // months_l
    { MONTHS_LONG, "MMMM" },       // Long month format

    // q_s
    { QUARTERS_SHORT,
      new String[]
      {
        "\'1\uBD84\uAE30\'",   // short 1st quarter
        "\'2\uBD84\uAE30\'",   // short 2nd quarter
        "\'3\uBD84\uAE30\'",   // short 3rd quarter
        "\'4\uBD84\uAE30\'"    // short 4th quarter
      }
    },

    // q_l
    { QUARTERS_LONG,
      new String[]
      {
        "\'1/4\uBD84\uAE30\'",  // long 1st quarter
        "\'2/4\uBD84\uAE30\'",  // long 2nd quarter
        "\'3/4\uBD84\uAE30\'",  // long 3rd quarter
        "\'4/4\uBD84\uAE30\'"   // long 4th quarter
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
        "\'\uC0C1\uBC18\uAE30\'",          // long first half
        "\'\uD558\uBC18\uAE30\'"           // long second half
      }
    },

    // years_s
    { YEARS_SHORT, "yy" },         // Short year format

    // years_l
    { YEARS_LONG, "yyyy" },         // Long year format

    // tooltip_fmt
    { TOOLTIP_FORMAT, "{0}; {1}" },

    // desc_title
    { DESCRIPTION_TITLE, "\uC124\uBA85" },

    // norm_fmt
    { NORMAL_TASK_FORMAT, "\uC791\uC5C5: \uC2DC\uC791\uC77C - {0}, \uC885\uB8CC\uC77C - {1}" },

    // normprog_fmt
    { NORMAL_PROGRESS_TASK_FORMAT,
         "\uC791\uC5C5: \uC2DC\uC791\uC77C - {0}, \uC885\uB8CC\uC77C - {1}, \uC644\uB8CC\uC728 - {2}%" },

    // sum_fmt
    { SUMMARY_TASK_FORMAT, "\uC694\uC57D \uC791\uC5C5: \uC2DC\uC791\uC77C - {0}, \uC885\uB8CC\uC77C - {1}" },

    // milestn_fmt
    { MILESTONE_TASK_FORMAT, "\uB9C8\uC77C\uC2A4\uD1A4: {0}" },

    // variance_fmt
    { VARIANCE_TASK_FORMAT, "\uC791\uC5C5: \uC608\uC815\uB41C \uC2DC\uC791\uC77C - {0}, \uC608\uC815\uB41C \uC885\uB8CC\uC77C - {1}, "
				+    "\uC2E4\uC81C \uC2DC\uC791\uC77C - {2}, \uC2E4\uC81C \uC885\uB8CC\uC77C - {3}" }
  };
}
