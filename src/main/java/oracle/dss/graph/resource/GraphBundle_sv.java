/*
 * Supplies the Swedish graph strings. ResourceBundle.getBundle loads this class for the sv locale,
 * and ListResourceBundle pulls its pairs from getContents on the first lookup. The keys are the
 * English texts plus one numeric key, named by EXC_NO_XSERVER, for the X server message.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle contains exception translations and UI constants
 * related to the Graph component.
 *
 */

public class GraphBundle_sv  extends   ListResourceBundle
{
  /**
   * Gives ListResourceBundle the static array itself. It is read once and cached, so the array is
   * the single place to change a translation.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  static final Object[][] resources =
  {
      { "insufficient columns", "Data har otillr\u00e4ckligt antal kolumner." },
      { "insufficient rows", "Data har otillr\u00e4ckligt antal rader." },
      { "required data", "Den h\u00e4r diagramtypen kr\u00e4ver minst {0} {1} med data." },
      { "provided data", "Erh\u00e5llna data har {0} {1}." },

      { "row", "rad" },
      { "rows", "rader" },
      { "column", "kolumn" },
      { "columns", "kolumner" },

      { "Group A",      "Grupp A" },
      { "Group B",      "Grupp B" },
      { "Group C",      "Grupp C" },
      { "Group D",      "Grupp D" },
      { "Group E",      "Grupp E" },
      { "Group AA",     "Grupp AA" },
      { "Group BB",     "Grupp BB" },
      { "Group CC",     "Grupp CC" },
      { "Group DD",     "Grupp DD" },
      { "Group EE",     "Grupp EE" },

      { "Series 1",     "Serie 1" },
      { "Series 2",     "Serie 2" },
      { "Series 3",     "Serie 3" },
      { "Series 4",     "Serie 4" },
      { "Series 5",     "Serie 5" },

      { "Group: ",           "Grupp: " },
      { "Series: ",          "Serie: " },
      { "Cumulative: ",      "Ackumulativt: "},
      { "Percent: ",         "Procent: " },
      { "Value: ",           "V\u00e4rde: " },
      { "X: ",               "X: " },
      { "Y: ",               "Y: " },
      { "Z: ",               "Z: " },
      { "Open: ",            "\u00d6ppna: " },
      { "High: ",            "H\u00f6gt: " },
      { "Low: ",             "L\u00e5gt: " },
      { "Close: ",           "St\u00e4ng: " },
      { "Volume: ",          "Volym: " },
      { "Base Line Value: ", "V\u00e4rde f\u00f6r baslinje: " },

      { "Q1",           "Q1" },
      { "Q2",           "Q2" },
      { "Q3",           "Q3" },
      { "Q4",           "Q4" },
      { "Qtr 1",        "Kvartal 1" },
      { "Qtr 2",        "Kvartal 2" },
      { "Qtr 3",        "Kvartal 3" },
      { "Qtr 4",        "Kvartal 4" },
      { "Quarter 1",    "Kvartal 1" },
      { "Quarter 2",    "Kvartal 2" },
      { "Quarter 3",    "Kvartal 3" },
      { "Quarter 4",    "Kvartal 4" },

      { "drill",         "borra {0}" },

      { "7000",  "Ingen tillg\u00e5ng till servern X." }
  };

  /**
   * Matches the key of the last row; changing one without the other breaks the X server message
   * lookup through this constant.
   */
  public static final String EXC_NO_XSERVER = "7000";                   // xserver message
};
