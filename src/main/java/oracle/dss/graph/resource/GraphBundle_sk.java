/*
 * Provides Slovak text for the graph resources through ListResourceBundle. getBundle chooses this
 * class for the sk locale, getContents returns the static table, and each English key maps to its
 * Slovak value. The X server error is keyed by the number held in EXC_NO_XSERVER rather than by
 * English text.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle contains exception translations and UI constants
 * related to the Graph component.
 *
 */

public class GraphBundle_sk  extends   ListResourceBundle
{
  /**
   * Returns the static table without copying it; ListResourceBundle caches the pairs after the
   * first lookup.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  static final Object[][] resources =
  {
      { "insufficient columns", "D\u00e1ta obsahuj\u00fa nedostato\u010dn\u00fd po\u010det st\u013apcov." },
      { "insufficient rows", "D\u00e1ta obsahuj\u00fa nedostato\u010dn\u00fd po\u010det riadkov." },
      { "required data", "Tento typ grafu vy\u017eaduje aspo\u0148 {0} {1} d\u00e1t." },
      { "provided data", "Poskytnut\u00e9 d\u00e1ta maj\u00fa {0} {1}." },

      { "row", "riadok" },
      { "rows", "riadky" },
      { "column", "st\u013apec" },
      { "columns", "st\u013apce" },

      { "Group A",      "Skupina A" },
      { "Group B",      "Skupina B" },
      { "Group C",      "Skupina C" },
      { "Group D",      "Skupina D" },
      { "Group E",      "Skupina E" },
      { "Group AA",     "Skupina AA" },
      { "Group BB",     "Skupina BB" },
      { "Group CC",     "Skupina CC" },
      { "Group DD",     "Skupina DD" },
      { "Group EE",     "Skupina EE" },

      { "Series 1",     "S\u00e9ria 1" },
      { "Series 2",     "S\u00e9ria 2" },
      { "Series 3",     "S\u00e9ria 3" },
      { "Series 4",     "S\u00e9ria 4" },
      { "Series 5",     "S\u00e9ria 5" },

      { "Group: ",           "Skupina: " },
      { "Series: ",          "S\u00e9ria: " },
      { "Cumulative: ",      "Kumulat\u00edvne: "},
      { "Percent: ",         "Percento: " },
      { "Value: ",           "Hodnota: " },
      { "X: ",               "X: " },
      { "Y: ",               "Y: " },
      { "Z: ",               "Z: " },
      { "Open: ",            "Otvorenie: " },
      { "High: ",            "Maximum: " },
      { "Low: ",             "Minimum: " },
      { "Close: ",           "Z\u00e1ver: " },
      { "Volume: ",          "Objem: " },
      { "Base Line Value: ", "Hodnota na z\u00e1kladnej \u010diare: " },

      { "Q1",           "Q1" },
      { "Q2",           "Q2" },
      { "Q3",           "Q3" },
      { "Q4",           "Q4" },
      { "Qtr 1",        "1. \u0161tv." },
      { "Qtr 2",        "2. \u0161tv." },
      { "Qtr 3",        "3. \u0161tv." },
      { "Qtr 4",        "4. \u0161tv." },
      { "Quarter 1",    "1. \u0161tvr\u0165rok" },
      { "Quarter 2",    "2. \u0161tvr\u0165rok" },
      { "Quarter 3",    "3. \u0161tvr\u0165rok" },
      { "Quarter 4",    "4. \u0161tvr\u0165rok" },

      { "drill",         "prech\u00e1dza\u0165 {0}" },

      { "7000",  "Nie je mo\u017en\u00e9 z\u00edska\u0165 pr\u00edstup na X Server." }
  };

  /**
   * Kept equal to the "7000" key so that a lookup through the constant returns the X server
   * message from this table.
   */
  public static final String EXC_NO_XSERVER = "7000";                   // xserver message
};
