package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

/**
 * Portuguese labels and texts for the Gantt chart. For a pt_BR locale, ResourceBundle asks the
 * pt_BR bundle first and falls back here only for missing keys. That bundle defines every key
 * itself, so it takes nothing from this one.
 */
public class GanttBundle_pt extends ListResourceBundle
{
  /**
   * Resource Keys
   */
  public static final String DAYS_SHORT = "days_s";
  /**
   * Compile-time constants are inlined into callers, so a changed value needs those callers
   * recompiled.
   */
  public static final String DAYS_LONG = "days_l";
  public static final String WEEKS_SHORT = "weeks_s";
  public static final String WEEKS_LONG = "weeks_l";
  public static final String MONTHS_SHORT = "months_s";
  public static final String MONTHS_LONG = "months_l";
  /**
   * Each quarter array must keep four entries and each half-year array two, in order.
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
    // The static array is shared across calls, not copied.
    return resources;
  }

  /**
   * Labels such as 'S' and 'Q' repeat in days_s, so only the index identifies the day, with Sunday
   * at 0. Some values contain non-ASCII characters written directly, so the compiler must read
   * this file in its real encoding. Any apostrophe added to a {n} text must be doubled under
   * MessageFormat rules.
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
    { WEEKS_LONG, "d MMM yy"  },


    // months_s
    { MONTHS_SHORT, "MMM" },       // Short month format

    // months_l
    { MONTHS_LONG, "MMMM" },       // Long month format

    // q_s
    { QUARTERS_SHORT,
      new String[]
      {
        "\'Trim. 1\'",   // short 1st quarter
        "\'Trim. 2\'",   // short 2nd quarter
        "\'Trim. 3\'",   // short 3rd quarter
        "\'Trim. 4\'"    // short 4th quarter
      }
    },

    // q_l
    { QUARTERS_LONG,
      new String[]
      {
        "\'1º Trimestre\'",                              // long 1st quarter
        "\'2º Trimestre\'",                            // long 2nd quarter
        "\'3º Trimestre\'",                           // long 3rd quarter
        "\'4º Trimestre\'"                             // long 4th quarter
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
        "\'1º Semestre\'",        // long first half
        "\'2º Semestre\'"          // long second half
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
    { NORMAL_PROGRESS_TASK_FORMAT,
         "Tarefa: Começa em {0}, termina em {1}, {2}% concluído" },

    // sum_fmt
    { SUMMARY_TASK_FORMAT,
	"Tarefa de resumo: Começa em {0}, termina em {1}"  },

    // milestn_fmt
    { MILESTONE_TASK_FORMAT, "Ponto-chave: {0}" },

    // variance_fmt
    { VARIANCE_TASK_FORMAT, "Tarefa: Início planeado em {0}, fim planeado em {1}, início real em {2}, fim real em {3}" }
  };
}
