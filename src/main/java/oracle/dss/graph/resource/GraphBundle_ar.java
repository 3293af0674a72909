/*
 * Supplies the graph message table that ResourceBundle.getBundle selects for locales whose
 * language is ar, keyed by the same strings as the base GraphBundle. ListResourceBundle calls
 * getContents on the first lookup and builds its key map from the returned pairs. For any key not
 * listed here it falls back to the parent bundle. The values are written as Unicode escapes, which
 * keeps the source file ASCII, and several entries keep the base text unchanged, such as the X, Y
 * and Z prefixes and Q1 to Q4. Entries containing {0} and {1} carry MessageFormat-style
 * placeholders, which the base bundle reads as a count followed by a noun such as rows.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The class name suffix is what ties this bundle to the ar locale, so renaming the class would
 * stop getBundle from finding it. The parent is resolved by the same naming rule, which lets
 * GraphBundle supply any missing key.
 */
public class GraphBundle_ar extends ListResourceBundle
{
  /**
   * Returns the resource bundle content in the form of an object array.
   *
   * @return The array of objects containing the resource bundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so altering its contents would
    // change what every later bundle load sees.
    return resources;
  }

  // CORE MESSAGES
  // Cannot access X Server
  public static final String EXC_NO_XSERVER = "7000";

  /**
   * Each row is a key/value pair. Keys must match the base bundle exactly, including trailing
   * spaces as in "Group: ", or the lookup falls through to the parent. A null key or value makes
   * ListResourceBundle throw NullPointerException when it loads the table, and the trailing comma
   * after the last row is legal Java.
   */
  static final Object[][] resources =
  {
    // DATA VALIDATION VIOLATION MESSAGES

    { "insufficient columns",
      "\u0644\u064A\u0633 \u0644\u0644\u0628\u064A\u0627\u0646\u0627\u062A \u0639\u062F\u062F \u0643\u0627\u0641 \u0645\u0646 \u0627\u0644\u0623\u0639\u0645\u062F\u0629." },

    { "insufficient rows",
      "\u0644\u064A\u0633 \u0644\u0644\u0628\u064A\u0627\u0646\u0627\u062A \u0639\u062F\u062F \u0643\u0627\u0641 \u0645\u0646 \u0627\u0644\u0635\u0641\u0648\u0641." },

    { "required data",
      "\u064A\u062A\u0637\u0644\u0628 \u0647\u0630\u0627 \u0627\u0644\u0646\u0648\u0639 \u0645\u0646 \u0627\u0644\u0631\u0633\u0648\u0645\u0627\u062A \u0627\u0644\u0628\u064A\u0627\u0646\u064A\u0629  {0} {1} \u0645\u0646 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644." },

    { "provided data",
      "\u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A \u0627\u0644\u0645\u062A\u0648\u0641\u0631\u0629 \u0644\u062F\u064A\u0647\u0627 {0} {1}." },

    // nouns for data count messages
    { "row", "\u0635\u0641" },
    { "rows", "\u0635\u0641\u0648\u0641" },
    { "column", "\u0639\u0645\u0648\u062F" },
    { "columns", "\u0623\u0639\u0645\u062F\u0629" },


    // group and series labels
    { "Group A", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u0623" },
    { "Group B", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u0628" },
    { "Group C", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u062C" },
    { "Group D", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u062F" },
    { "Group E", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u0647\u0640" },

    { "Group AA", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u0623 \u0623" },
    { "Group BB", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u0628 \u0628" },
    { "Group CC", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u062C \u062C" },
    { "Group DD", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u062F \u062F" },
    { "Group EE", "\u0627\u0644\u0645\u062C\u0645\u0648\u0639\u0629 \u0647\u0640 \u0647\u0640" },

    { "Series 1", "\u0627\u0644\u0633\u0644\u0633\u0644\u0629 1" },
    { "Series 2", "\u0627\u0644\u0633\u0644\u0633\u0644\u0629 2" },
    { "Series 3", "\u0627\u0644\u0633\u0644\u0633\u0644\u0629 3" },
    { "Series 4", "\u0627\u0644\u0633\u0644\u0633\u0644\u0629 4" },
    { "Series 5", "\u0627\u0644\u0633\u0644\u0633\u0644\u0629 5" },


    // TOOLTIP MESSAGES
    { "Group: ", "\u0645\u062C\u0645\u0648\u0639\u0629: " },
    { "Series: ", "\u0645\u062A\u0648\u0627\u0644\u064A\u0629: " },
    { "Cumulative: ", "\u062A\u0631\u0627\u0643\u0645\u064A: " },
    { "Percent: ", "\u0627\u0644\u0646\u0633\u0628\u0629 \u0627\u0644\u0645\u0626\u0648\u064A\u0629: " },
    { "Value: ", "\u0642\u064A\u0645\u0629: " },
    { "X: ", "X: " },
    { "Y: ", "Y: " },
    { "Z: ", "Z: " },

    // Stock graph tooltips
    { "Open: ", "\u0641\u062A\u062D: " },
    { "High: ", "\u0645\u0631\u062A\u0641\u0639: " },
    { "Low: ", "\u0645\u0646\u062E\u0641\u0636: " },
    { "Close: ", "\u0625\u0642\u0641\u0627\u0644: " },
    { "Volume: ", "\u062D\u062C\u0645 \u0627\u0644\u062A\u0639\u0627\u0645\u0644: " },

    { "Base Line Value: ", "\u0642\u064A\u0645\u0629 \u062E\u0637 \u0627\u0644\u0642\u0627\u0639\u062F\u0629: " },

    // quarter labels
    { "Q1", "Q1" },
    { "Q2", "Q2" },
    { "Q3", "Q3" },
    { "Q4", "Q4" },

    { "Qtr 1", "\u0627\u0644\u0631\u0628\u0639 1" },
    { "Qtr 2", "\u0627\u0644\u0631\u0628\u0639 2" },
    { "Qtr 3", "\u0627\u0644\u0631\u0628\u0639 3" },
    { "Qtr 4", "\u0627\u0644\u0631\u0628\u0639 4" },

    { "Quarter 1", "\u0627\u0644\u0631\u0628\u0639 1" },
    { "Quarter 2", "\u0627\u0644\u0631\u0628\u0639 2" },
    { "Quarter 3", "\u0627\u0644\u0631\u0628\u0639 3" },
    { "Quarter 4", "\u0627\u0644\u0631\u0628\u0639 4" },

    // nouns for drilling messages
    {"drill", "\u0646\u0642\u0644 {0}"},


    // ERROR MESSAGES
    { EXC_NO_XSERVER, "\u0644\u0627 \u064A\u0645\u0643\u0646 \u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u062E\u0627\u062F\u0645 X." },
  };
}
