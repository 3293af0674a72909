package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * Danish bundle; keys mirror GraphBundle, and any key left out here falls back to it.
 */
public class GraphBundle_da extends ListResourceBundle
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
      "Dataene har et utilstr\u00E6kkeligt antal kolonner." },

    { "insufficient rows",
      "Dataene har et utilstr\u00E6kkeligt antal r\u00E6kker." },

    { "required data",
      "Denne diagramtype kr\u00E6ver mindst {0} {1} data." },

    { "provided data",
      "De angivne data har {0} {1}." },

    // nouns for data count messages
    { "row", "r\u00e6kke" },
    { "rows", "r\u00E6kker" },
    { "column", "kolonne" },
    { "columns", "kolonner" },


    // group and series labels
    { "Group A", "Gruppe A" },
    { "Group B", "Gruppe B" },
    { "Group C", "Gruppe C" },
    { "Group D", "Gruppe D" },
    { "Group E", "Gruppe E" },

    { "Group AA", "Gruppe AA" },
    { "Group BB", "Gruppe BB" },
    { "Group CC", "Gruppe CC" },
    { "Group DD", "Gruppe DD" },
    { "Group EE", "Gruppe EE" },

    { "Series 1", "Serie 1" },
    { "Series 2", "Serie 2" },
    { "Series 3", "Serie 3" },
    { "Series 4", "Serie 4" },
    { "Series 5", "Serie 5" },


    // TOOLTIP MESSAGES
    { "Group: ", "Gruppe: " },
    { "Series: ", "Serie: " },
    { "Cumulative: ", "Kumulativ: " },
    { "Percent: ", "Procent: " },
    { "Value: ", "V\u00e6rdi: " },
    { "X: ", "X: " },
    { "Y: ", "Y: " },
    { "Z: ", "Z: " },

    // Stock graph tooltips
    { "Open: ", "\u00c5ben: " },
    { "High: ", "H\u00F8j: " },
    { "Low: ", "Lav: " },
    { "Close: ", "Slut: " },
    { "Volume: ", "Oms\u00e6tning: " },

    { "Base Line Value: ", "Basislinjev\u00e6rdi: " },

    // quarter labels
    { "Q1", "Q1" },
    { "Q2", "Q2" },
    { "Q3", "Q3" },
    { "Q4", "Q4" },


    { "Qtr 1", "1. kvart." },
    { "Qtr 2", "2. kvart." },
    { "Qtr 3", "3. kvart." },
    { "Qtr 4", "4. kvart." },


    { "Quarter 1", "1. kvartal" },
    { "Quarter 2", "2. kvartal" },
    { "Quarter 3", "3. kvartal" },
    { "Quarter 4", "4. kvartal" },


    // nouns for drilling messages
    {"drill", "bor i {0}"},


    // ERROR MESSAGES
    { EXC_NO_XSERVER, "Kan ikke f\u00E5 adgang til X-server." },
  };
}
