package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese labels and texts for the Gantt chart. It is looked up before the pt bundle
 * for pt_BR locales and defines every key, so none of its values fall back to that bundle.
 */
public class GanttBundle_pt_BR extends ListResourceBundle
{
  /**
   * Resource Keys
   */
  public static final String DAYS_SHORT = "days_s";
  /**
   * These compile-time constants are inlined into callers, so a changed value needs those callers
   * rebuilt.
   */
  public static final String DAYS_LONG = "days_l";
  /**
   * The weeks_s value "d/M" shows the 5th of March as 5/3. In weeks_l, the two quotes before yy
   * print one apostrophe, giving '07 for a year ending in 07.
   */
  public static final String WEEKS_SHORT = "weeks_s";
  public static final String WEEKS_LONG = "weeks_l";
  public static final String MONTHS_SHORT = "months_s";
  public static final String MONTHS_LONG = "months_l";
  /**
   * Quarter arrays hold four entries and half-year arrays two; keep both the count and the order.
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
    // Returns the static array itself, not a copy.
    return resources;
  }

  /**
   * Values such as Descrição contain non-ASCII characters written directly, so this file must be
   * compiled in its real source encoding. The days_s labels repeat, so the array index alone
   * identifies the day, with Sunday at 0.
   */
  private static final Object[][] resources =
  {
    // days_s
    {
      DAYS_SHORT,
      new String[]
      {
        "\'D\'",    // Sunday
        "\'S\'",    // Monday
        "\'T\'",    // Tuesday
        "\'Q\'",    // Wednesday
        "\'Q\'",    // Thursday
        "\'S\'",    // Friday
        "\'S\'"     // Saturday
      }
    },

    // days_l
    { DAYS_LONG, "EEE, d MMM" },      // Long day format


    // weeks_s
    { WEEKS_SHORT, "d/M" },

    // weeks_l
    { WEEKS_LONG, "d MMM, \'\'yy"  },


    // months_s
    { MONTHS_SHORT, "MMM" },       // Short month format

    // months_l
    { MONTHS_LONG, "MMMM" },       // Long month format

    // q_s
    { QUARTERS_SHORT,
      new String[]
      {
        "\'Tri 1\'",   // short 1st quarter
        "\'Tri 2\'",   // short 2nd quarter
        "\'Tri 3\'",   // short 3rd quarter
        "\'Tri 4\'"    // short 4th quarter
      }
    },

    // q_l
    { QUARTERS_LONG,
      new String[]
      {
        "\'1o. Trimestre\'",                              // long 1st quarter
        "\'2o. Trimestre\'",                            // long 2nd quarter
        "\'3o. Trimestre\'",                           // long 3rd quarter
        "\'4o. Trimestre\'"                             // long 4th quarter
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
        "\'1o. Semestre\'",        // long first half
        "\'2o. Semestre\'"       // long second half
      }
    },

    // years_s
    { YEARS_SHORT, "yy" },         // Short year format

    // years_l
    { YEARS_LONG, "yyyy" },         // Long year format

    // tooltip_fmt
    { TOOLTIP_FORMAT, "{0}; {1}" },

    // desc_title
    { DESCRIPTION_TITLE, "Descrição" },

    // norm_fmt
    { NORMAL_TASK_FORMAT, "Tarefa: Começa em {0}, termina em {1}" },

    // normprog_fmt
    { NORMAL_PROGRESS_TASK_FORMAT, "Tarefa: Começa em {0}, termina em {1}, {2}% concluído" },

    // sum_fmt
    { SUMMARY_TASK_FORMAT, "Resumo da tarefa: Começa em {0}, termina em {1}"  },

    // milestn_fmt
    { MILESTONE_TASK_FORMAT, "Marco: {0}" },

    // variance_fmt
    { VARIANCE_TASK_FORMAT, "Tarefa: Início planejado em {0}, término planejado em {1}, início real em {2}, término real em {3}" }
  };
}
