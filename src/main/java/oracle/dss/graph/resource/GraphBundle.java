package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * Base bundle for graph messages. Locale bundles named GraphBundle_xx use the same keys, and any
 * key they lack is looked up here instead.
 */
public class GraphBundle extends ListResourceBundle
{
  /**
   * Returns the resource bundle content in the form of an object array.
   *
   * @return The array of objects containing the resource bundle.
   */
  public Object[][] getContents()
  {
    // ListResourceBundle reads this array when it first builds its key table; the same static
    // array is returned each time.
    return resources;
  }

  // CORE MESSAGES
  // Cannot access X Server
  public static final String EXC_NO_XSERVER = "7000";

  /**
   * Keys must match exactly across all locale bundles, including the trailing ": " on tooltip
   * keys. {0} and {1} are MessageFormat arguments, filled with a count and a noun such as "rows".
   */
  static final Object[][] resources =
  {
    // DATA VALIDATION VIOLATION MESSAGES

    { "insufficient columns",
      "The data has an insufficient number of columns." },

    { "insufficient rows",
      "The data has an insufficient number of rows." },

    { "required data",
      "This graph type requires at least {0} {1} of data." },

    { "provided data",
      "The data provided has {0} {1}." },

    // nouns for data count messages
    { "row", "row" },
    { "rows", "rows" },
    { "column", "column" },
    { "columns", "columns" },


    // group and series labels
    { "Group A", "Group A" },
    { "Group B", "Group B" },
    { "Group C", "Group C" },
    { "Group D", "Group D" },
    { "Group E", "Group E" },

    { "Group AA", "Group AA" },
    { "Group BB", "Group BB" },
    { "Group CC", "Group CC" },
    { "Group DD", "Group DD" },
    { "Group EE", "Group EE" },

    { "Series 1", "Series 1" },
    { "Series 2", "Series 2" },
    { "Series 3", "Series 3" },
    { "Series 4", "Series 4" },
    { "Series 5", "Series 5" },


    // TOOLTIP MESSAGES
    { "Group: ", "Group: " },
    { "Series: ", "Series: " },
    { "Cumulative: ", "Cumulative: " },
    { "Percent: ", "Percent: " },
    { "Value: ", "Value: " },
    { "X: ", "X: " },
    { "Y: ", "Y: " },
    { "Z: ", "Z: " },

    // Stock graph tooltips
    { "Open: ", "Open: " },
    { "High: ", "High: " },
    { "Low: ", "Low: " },
    { "Close: ", "Close: " },
    { "Volume: ", "Volume: " },

    { "Base Line Value: ", "Base Line Value: " },

    // quarter labels
    { "Q1", "Q1" },
    { "Q2", "Q2" },
    { "Q3", "Q3" },
    { "Q4", "Q4" },


    { "Qtr 1", "Qtr 1" },
    { "Qtr 2", "Qtr 2" },
    { "Qtr 3", "Qtr 3" },
    { "Qtr 4", "Qtr 4" },


    { "Quarter 1", "Quarter 1" },
    { "Quarter 2", "Quarter 2" },
    { "Quarter 3", "Quarter 3" },
    { "Quarter 4", "Quarter 4" },

    // nouns for drilling messages
    {"drill", "drill {0}"},


    // ERROR MESSAGES
    { EXC_NO_XSERVER, "Cannot access X Server." },
  };
}
