package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle class for Hebrew.
 *
 */
public class GraphBundle_iw extends ListResourceBundle
{
  /**
   * Gets each bundle item.
   * @return An object for each bundle item.
   */
  public Object[][] getContents() 
  {
    // The same static array object is returned on each call, with no copy made; ListResourceBundle
    // only reads it while building its lookup map.
    return resources;
  }

  static final Object[][] resources = {
          { "insufficient columns",   "\u05dc\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05d0\u05d9\u05df \u05d3\u05d9 \u05e2\u05de\u05d5\u05d3\u05d5\u05ea." },
          { "insufficient rows",      "\u05dc\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05d0\u05d9\u05df \u05d3\u05d9 \u05e9\u05d5\u05e8\u05d5\u05ea." },
          { "required data",          "\u05e1\u05d5\u05d2 \u05d6\u05d4 \u05e9\u05dc \u05ea\u05e8\u05e9\u05d9\u05dd \u05d3\u05d5\u05e8\u05e9 \u05dc\u05e4\u05d7\u05d5\u05ea {0} {1} \u05e9\u05dc \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd." },
          { "provided data",          "\u05dc\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05e9\u05e1\u05d5\u05e4\u05e7\u05d5 \u05d9\u05e9 {0} {1}." },
          { "row",                    "\u05e9\u05d5\u05e8\u05d4" },
          { "rows",                   "\u05e9\u05d5\u05e8\u05d5\u05ea" },
          { "column",                 "\u05e2\u05de\u05d5\u05d3\u05d4" },
          { "columns",                "\u05e2\u05de\u05d5\u05d3\u05d5\u05ea" },
          { "Group A",                "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d0" },
          { "Group B",                "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d1" },
          { "Group C",                "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d2" },
          { "Group D",                "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d3" },
          { "Group E",                "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d4" },
          { "Group AA",               "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d0\u05d0" },
          { "Group BB",               "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d1\u05d1" },
          { "Group CC",               "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d2\u05d2" },
          { "Group DD",               "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d3\u05d3" },
          { "Group EE",               "\u05e7\u05d1\u05d5\u05e6\u05d4 \u05d4\u05d4" },
          { "Series 1",               "\u05e1\u05d3\u05e8\u05d4 1" },
          { "Series 2",               "\u05e1\u05d3\u05e8\u05d4 2" },
          { "Series 3",               "\u05e1\u05d3\u05e8\u05d4 3" },
          { "Series 4",               "\u05e1\u05d3\u05e8\u05d4 4" },
          { "Series 5",               "\u05e1\u05d3\u05e8\u05d4 5" },
          { "Group: ",                "\u05e7\u05d1\u05d5\u05e6\u05d4: " },
          { "Series: ",               "\u05e1\u05d3\u05e8\u05d4: " },
          { "Cumulative: ",           "\u05de\u05e6\u05d8\u05d1\u05e8: " },
          { "Percent: ",              "\u05d0\u05d7\u05d5\u05d6\u05d9\u05dd: " },
          { "Value: ",                "\u05e2\u05e8\u05da: " },
          { "X: ",                    "X: " },
          { "Y: ",                    "Y: " },
          { "Z: ",                    "Z: " },
          { "Open: ",                 "\u05e4\u05ea\u05d9\u05d7\u05d4: " },
          { "High: ",                 "\u05d2\u05d1\u05d5\u05d4: " },
          { "Low: ",                  "\u05e0\u05de\u05d5\u05da: " },
          { "Close: ",                "\u05e1\u05d2\u05d9\u05e8\u05d4: " },
          { "Volume: ",               "\u05e0\u05e4\u05d7: " },
          { "Base Line Value: ",      "\u05d4\u05e2\u05e8\u05da \u05d4\u05d4\u05ea\u05d7\u05dc\u05ea\u05d9: " },
          { "Q1",                     "Q1" },
          { "Q2",                     "Q2" },
          { "Q3",                     "Q3" },
          { "Q4",                     "Q4" },
          { "Qtr 1",                  "\u05e8\u05d1\u05e2\u05d5\u05df 1" },
          { "Qtr 2",                  "\u05e8\u05d1\u05e2\u05d5\u05df 2" },
          { "Qtr 3",                  "\u05e8\u05d1\u05e2\u05d5\u05df 3" },
          { "Qtr 4",                  "\u05e8\u05d1\u05e2\u05d5\u05df 4" },
          { "Quarter 1",              "\u05e8\u05d1\u05e2\u05d5\u05df 1" },
          { "Quarter 2",              "\u05e8\u05d1\u05e2\u05d5\u05df 2" },
          { "Quarter 3",              "\u05e8\u05d1\u05e2\u05d5\u05df 3" },
          { "Quarter 4",              "\u05e8\u05d1\u05e2\u05d5\u05df 4" },
          { "drill",                      "\u05ea\u05d7\u05e7\u05d5\u05e8 {0}" },
          { GraphBundle_iw.EXC_NO_XSERVER,    "\u05d0\u05d9\u05df \u05d2\u05d9\u05e9\u05d4 \u05dc\u05e9\u05e8\u05ea X." }
  };

  /**
   * Key of the X server error row. Because it is a compile-time constant, the forward reference in
   * resources is compiled to "7000" itself rather than read from an uninitialized field; turning
   * it into a run-time value would put null into that row.
   */
  public static final String EXC_NO_XSERVER = "7000";
}
