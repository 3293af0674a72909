/*
 * Supplies the Russian strings for graph messages, sample group and series names, value labels and
 * quarter names. ResourceBundle.getBundle loads this class for the ru locale by its suffix.
 * ListResourceBundle then calls getContents and indexes the returned rows by their English keys.
 * Callers look values up with the English text or, for the X server error, with EXC_NO_XSERVER.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle contains exception translations and UI constants
 * related to the Graph component.
 *
 */

public class GraphBundle_ru  extends   ListResourceBundle
{
  /**
   * Hands back the static array itself on each call. ListResourceBundle builds its key map from it
   * on the first lookup and does not call again for the same instance.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  static final Object[][] resources =
  {
      { "insufficient columns", "\u0414\u0430\u043d\u043d\u044b\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442 \u043d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e\u0435 \u0447\u0438\u0441\u043b\u043e \u0441\u0442\u043e\u043b\u0431\u0446\u043e\u0432." },
      { "insufficient rows", "\u0414\u0430\u043d\u043d\u044b\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442 \u043d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e\u0435 \u0447\u0438\u0441\u043b\u043e \u0441\u0442\u0440\u043e\u043a." },
      { "required data", "\u0414\u043b\u044f \u044d\u0442\u043e\u0439 \u0434\u0438\u0430\u0433\u0440\u0430\u043c\u043c\u044b \u0442\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044f \u0445\u043e\u0442\u044f \u0431\u044b {0} {1} \u0434\u0430\u043d\u043d\u044b\u0445." },
      { "provided data", "\u041f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0438\u043c\u0435\u044e\u0442 {0} {1}." },

      { "row", "\u0441\u0442\u0440\u043e\u043a\u0430" },
      { "rows", "\u0441\u0442\u0440\u043e\u043a" },
      { "column", "\u0441\u0442\u043e\u043b\u0431\u0435\u0446" },
      { "columns", "\u0441\u0442\u043e\u043b\u0431\u0446." },

      { "Group A",      "\u0413\u0440\u0443\u043f\u043f\u0430 A" },
      { "Group B",      "\u0413\u0440\u0443\u043f\u043f\u0430 B" },
      { "Group C",      "\u0413\u0440\u0443\u043f\u043f\u0430 C" },
      { "Group D",      "\u0413\u0440\u0443\u043f\u043f\u0430 D" },
      { "Group E",      "\u0413\u0440\u0443\u043f\u043f\u0430 E" },
      { "Group AA",     "\u0413\u0440\u0443\u043f\u043f\u0430 AA" },
      { "Group BB",     "\u0413\u0440\u0443\u043f\u043f\u0430 BB" },
      { "Group CC",     "\u0413\u0440\u0443\u043f\u043f\u0430 CC" },
      { "Group DD",     "\u0413\u0440\u0443\u043f\u043f\u0430 DD" },
      { "Group EE",     "\u0413\u0440\u0443\u043f\u043f\u0430 EE" },

      { "Series 1",     "\u0421\u0435\u0440\u0438\u044f 1" },
      { "Series 2",     "\u0421\u0435\u0440\u0438\u044f 2" },
      { "Series 3",     "\u0421\u0435\u0440\u0438\u044f 3" },
      { "Series 4",     "\u0421\u0435\u0440\u0438\u044f 4" },
      { "Series 5",     "\u0421\u0435\u0440\u0438\u044f 5" },

      { "Group: ",           "\u0413\u0440\u0443\u043f\u043f\u0430: " },
      { "Series: ",          "\u0421\u0435\u0440\u0438\u0438: " },
      { "Cumulative: ",      "\u0421\u043e\u0432\u043e\u043a\u0443\u043f\u043d\u043e: "},
      { "Percent: ",         "\u041f\u0440\u043e\u0446\u0435\u043d\u0442: " },
      { "Value: ",           "\u0417\u043d\u0430\u0447\u0435\u043d\u0438\u0435: " },
      { "X: ",               "X: " },
      { "Y: ",               "Y: " },
      { "Z: ",               "Z: " },
      { "Open: ",            "\u041e\u0442\u043a\u0440\u044b\u0442\u044c: " },
      { "High: ",            "\u0412\u0435\u0440\u0445\u043d\u0438\u0439: " },
      { "Low: ",             "\u041d\u0438\u0436\u043d\u0438\u0439: " },
      { "Close: ",           "\u0417\u0430\u043a\u0440\u044b\u0442\u044c: " },
      { "Volume: ",          "\u0422\u043e\u043c: " },
      { "Base Line Value: ", "\u0417\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u0431\u0430\u0437\u043e\u0432\u043e\u0439 \u043b\u0438\u043d\u0438\u0438: " },

      { "Q1",           "Q1" },
      { "Q2",           "Q2" },
      { "Q3",           "Q3" },
      { "Q4",           "Q4" },
      { "Qtr 1",        "\u0427\u0442\u0432. 1" },
      { "Qtr 2",        "\u0427\u0442\u0432. 2" },
      { "Qtr 3",        "\u0427\u0442\u0432. 3" },
      { "Qtr 4",        "\u0427\u0442\u0432. 4" },
      { "Quarter 1",    "\u0427\u0435\u0442\u0432\u0435\u0440\u0442\u044c 1" },
      { "Quarter 2",    "\u0427\u0435\u0442\u0432\u0435\u0440\u0442\u044c 2" },
      { "Quarter 3",    "\u0427\u0435\u0442\u0432\u0435\u0440\u0442\u044c 3" },
      { "Quarter 4",    "\u0427\u0435\u0442\u0432\u0435\u0440\u0442\u044c 4" },

      { "drill",         "\u043f\u0435\u0440\u0435\u0445\u043e\u0434 \u043f\u043e \u0438\u0435\u0440\u0430\u0440\u0445\u0438\u0438 {0}" },

      { "7000",  "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u0441\u0435\u0440\u0432\u0435\u0440\u0443 X." }
  };

  /**
   * Shares the string "7000" with the key of the final row, so a lookup with this constant yields
   * the X server message. If the two diverge, getString throws MissingResourceException unless a
   * parent bundle defines the key.
   */
  public static final String EXC_NO_XSERVER = "7000";                   // xserver message
};
