package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * Czech bundle; keys mirror GraphBundle, and any key left out here falls back to it.
 */
public class GraphBundle_cs extends ListResourceBundle
{
  /**
   * Returns the resource bundle content in the form of an object array.
   *
   * @return The array of objects containing the resource bundle.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call; ListResourceBundle builds its lookup table from
    // it.
    return resources;
  }

  // CORE MESSAGES
  // Cannot access X Server
  public static final String EXC_NO_XSERVER = "7000";

  static final Object[][] resources =
  {
    // DATA VALIDATION VIOLATION MESSAGES

    { "insufficient columns",
      "Data maj\u00ED nedostate\u010Dn\u00FD po\u010Det sloupc\u016F." },

    { "insufficient rows",
      "Data maj\u00ED nedostate\u010Dn\u00FD po\u010Det \u0159\u00E1dk\u016F." },

    { "required data",
      "Tento typ grafu vy\u017Eaduje alespo\u0148 {0} {1} dat." },

    { "provided data",
      "Poskytnut\u00E1 data maj\u00ED {0} {1}." },

    // nouns for data count messages
    { "row", "\u0159\u00E1dek" },
    { "rows", "\u0159\u00E1dk\u016F" },
    { "column", "sloupec" },
    { "columns", "sloupc\u016F" },


    // group and series labels
    { "Group A", "Skupina A" },
    { "Group B", "Skupina B" },
    { "Group C", "Skupina C" },
    { "Group D", "Skupina D" },
    { "Group E", "Skupina E" },

    { "Group AA", "Skupina AA" },
    { "Group BB", "Skupina BB" },
    { "Group CC", "Skupina CC" },
    { "Group DD", "Skupina DD" },
    { "Group EE", "Skupina EE" },

    { "Series 1", "\u0158ada 1" },
    { "Series 2", "\u0158ada 2" },
    { "Series 3", "\u0158ada 3" },
    { "Series 4", "\u0158ada 4" },
    { "Series 5", "\u0158ada 5" },


    // TOOLTIP MESSAGES
    { "Group: ", "Skupina: " },
    { "Series: ", "\u0158ady: " },
    { "Cumulative: ", "Kumulativn\u00ED: " },
    { "Percent: ", "Procenta: " },
    { "Value: ", "Hodnota: " },
    { "X: ", "X: " },
    { "Y: ", "Y: " },
    { "Z: ", "Z: " },

    // Stock graph tooltips
    { "Open: ", "Po\u010D\u00e1te\u010Dn\u00ED: " },
    { "High: ", "Horn\u00ED: " },
    { "Low: ", "Doln\u00ED: " },
    { "Close: ", "Kone\u010Dn\u00e1: " },
    { "Volume: ", "Objem: " },

    { "Base Line Value: ", "Hodnota z\u00E1kladny: " },

    // quarter labels
    { "Q1", "Q1" },
    { "Q2", "Q2" },
    { "Q3", "Q3" },
    { "Q4", "Q4" },


    { "Qtr 1", "1. \u010Dtv." },
    { "Qtr 2", "2. \u010Dtv." },
    { "Qtr 3", "3. \u010Dtv." },
    { "Qtr 4", "4. \u010Dtv." },


    { "Quarter 1", "1. \u010Dtvrtlet\u00ED" },
    { "Quarter 2", "2. \u010Dtvrtlet\u00ED" },
    { "Quarter 3", "3. \u010Dtvrtlet\u00ED" },
    { "Quarter 4", "4. \u010Dtvrtlet\u00ED" },


    // nouns for drilling messages
    {"drill", "proch\u00E1zen\u00ED {0}"},


    // ERROR MESSAGES
    { EXC_NO_XSERVER, "Nelze p\u0159istupovat k serveru  X Server." },
  };
}
