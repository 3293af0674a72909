/*
 * Provides the Romanian strings for the graph resources. ResourceBundle.getBundle selects this
 * class for the ro locale by its class-name suffix and queries getContents, whose table maps each
 * English key to its Romanian text. A lookup for a key this table lacks passes on to the parent
 * bundle.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle contains exception translations and UI constants
 * related to the Graph component.
 *
 */

public class GraphBundle_ro  extends   ListResourceBundle
{
  /**
   * Returns the same static table on every call. ListResourceBundle copies the pairs into its own
   * map on first use, so in effect this runs once per bundle instance.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  /**
   * Rows are {key, value} pairs, and several keys share one value: "Qtr 1" and "Quarter 1" both
   * give "Trimestrul 1", since only the key is used for lookup. Values hold literal Romanian
   * letters such as ţ and ş, so the compiler's source encoding must match the file's. The slots
   * {0} and {1} in "required data" and "provided data" must survive any rewording.
   */
  static final Object[][] resources =
  {
      { "insufficient columns", "Datele conţin un număr insuficient de coloane." },
      { "insufficient rows", "Datele conţin un număr insuficient de rânduri." },
      { "required data", "Acest tip de grafic necesită obligatoriu cel puţin {0} {1} de date." },
      { "provided data", "Datele furnizate conţin {0} {1}." },

      { "row", "rând" },
      { "rows", "rânduri" },
      { "column", "coloană" },
      { "columns", "coloane" },

      { "Group A",      "Grup A" },
      { "Group B",      "Grup B" },
      { "Group C",      "Grup C" },
      { "Group D",      "Grup D" },
      { "Group E",      "Grup E" },
      { "Group AA",     "Grup AA" },
      { "Group BB",     "Grup BB" },
      { "Group CC",     "Grup CC" },
      { "Group DD",     "Grup DD" },
      { "Group EE",     "Grup EE" },

      { "Series 1",     "Seria 1" },
      { "Series 2",     "Seria 2" },
      { "Series 3",     "Seria 3" },
      { "Series 4",     "Seria 4" },
      { "Series 5",     "Seria 5" },

      { "Group: ",           "Grup: " },
      { "Series: ",          "Serii: " },
      { "Cumulative: ",      "Cumulat: "},
      { "Percent: ",         "Procent: " },
      { "Value: ",           "Valoare: " },
      { "X: ",               "X: " },
      { "Y: ",               "Y: " },
      { "Z: ",               "Z: " },
      { "Open: ",            "Deschidere: " },
      { "High: ",            "Maxim: " },
      { "Low: ",             "Minim: " },
      { "Close: ",           "Închidere: " },
      { "Volume: ",          "Volum: " },
      { "Base Line Value: ", "Valoare linie de bază: " },

      { "Q1",           "Q1" },
      { "Q2",           "Q2" },
      { "Q3",           "Q3" },
      { "Q4",           "Q4" },
      { "Qtr 1",        "Trimestrul 1" },
      { "Qtr 2",        "Trimestrul 2" },
      { "Qtr 3",        "Trimestrul 3" },
      { "Qtr 4",        "Trimestrul 4" },
      { "Quarter 1",    "Trimestrul 1" },
      { "Quarter 2",    "Trimestrul 2" },
      { "Quarter 3",    "Trimestrul 3" },
      { "Quarter 4",    "Trimestrul 4" },

      { "drill",         "detaliere {0}" },

      { "7000",  "Nu s-a reuşit accesarea serverului X." }
  };

  /**
   * Numeric message key shared with the last row. Keeping both at "7000" is what lets a lookup
   * through this constant return the X server text.
   */
  public static final String EXC_NO_XSERVER = "7000";                   // xserver message
};
