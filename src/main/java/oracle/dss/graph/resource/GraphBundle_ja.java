package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle class for Japanese.
 *
 */
public class GraphBundle_ja extends ListResourceBundle
{
    /**
     * Returns the shared static table directly, not a copy; ListResourceBundle reads it when it
     * builds its lookup.
     */
    public Object[][] getContents() 
    {
	return resources;
    }

    /**
     * Each row is a {key, value} pair. The singular and plural keys "row"/"rows" and
     * "column"/"columns" map to identical text here, so the choice between them changes nothing in
     * this locale. "Qtr 1" to "Qtr 4" and "X: " to "Z: " map to their own keys, so those labels
     * appear unchanged. The two data messages keep {0} and {1} as MessageFormat placeholders;
     * formatted with 2 and the "columns" value, {0} becomes 2 and {1} the column word, wherever
     * the pattern places them.
     */
    static final Object[][] resources = {
        { "insufficient columns",   "\u30c7\u30fc\u30bf\u306e\u5217\u6570\u304c\u8db3\u308a\u307e\u305b\u3093\u3002" },				
	{ "insufficient rows",      "\u30c7\u30fc\u30bf\u306e\u884c\u6570\u304c\u8db3\u308a\u307e\u305b\u3093\u3002" },
	{ "required data",          "\u3053\u306e\u30b0\u30e9\u30d5\u30fb\u30bf\u30a4\u30d7\u306b\u306f\u3001\u5c11\u306a\u304f\u3068\u3082\u30c7\u30fc\u30bf {0} {1} \u304c\u5fc5\u8981\u3067\u3059\u3002" },
	{ "provided data",          "\u6307\u5b9a\u3055\u308c\u305f\u30c7\u30fc\u30bf\u306b\u306f{0} {1} \u304c\u3042\u308a\u307e\u3059\u3002" },
        { "row",                    "\u884c" },
	{ "rows",                   "\u884c" },
	{ "column",                 "\u5217" },
	{ "columns",                "\u5217" },
	{ "Group A",                "\u30b0\u30eb\u30fc\u30d7 A" },	
	{ "Group B",                "\u30b0\u30eb\u30fc\u30d7 B" },
	{ "Group C",                "\u30b0\u30eb\u30fc\u30d7 C" },
	{ "Group D",                "\u30b0\u30eb\u30fc\u30d7 D" },
	{ "Group E",                "\u30b0\u30eb\u30fc\u30d7 E" },
        { "Group AA",               "\u30b0\u30eb\u30fc\u30d7 AA" },
	{ "Group BB",               "\u30b0\u30eb\u30fc\u30d7 BB" },
	{ "Group CC",               "\u30b0\u30eb\u30fc\u30d7 CC" },
	{ "Group DD",               "\u30b0\u30eb\u30fc\u30d7 DD" },
	{ "Group EE",               "\u30b0\u30eb\u30fc\u30d7 EE" },
	{ "Series 1",               "\u7cfb\u5217 1" },
	{ "Series 2",               "\u7cfb\u5217 2" },
	{ "Series 3",               "\u7cfb\u5217 3" },
	{ "Series 4",               "\u7cfb\u5217 4" },
	{ "Series 5",               "\u7cfb\u5217 5" },
	{ "Group: ",                "\u30b0\u30eb\u30fc\u30d7: " },
	{ "Series: ",               "\u7cfb\u5217: " },
	{ "Cumulative: ",           "\u7d2f\u7a4d: " },
	{ "Percent: ",              "\u30d1\u30fc\u30bb\u30f3\u30c6\u30fc\u30b8: " },
	{ "Value: ",                "\u5024: " },
	{ "X: ",                    "X: " },
	{ "Y: ",                    "Y: " },
	{ "Z: ",                    "Z: " },
	{ "Open: ",                 "\u958b\u304f: " },
	{ "High: ",                 "\u9ad8: " },
	{ "Low: ",                  "\u4f4e: " },
	{ "Close: ",                "\u9589\u3058\u308b: " },
	{ "Volume: ",               "\u30dc\u30ea\u30e5\u30fc\u30e0: " },
	{ "Base Line Value: ",      "\u30d9\u30fc\u30b9\u30e9\u30a4\u30f3\u5024: "},
        { "Q1",                     "Q1" },
        { "Q2",                     "Q2" },
        { "Q3",                     "Q3" },
        { "Q4",                     "Q4" },
        { "Qtr 1",                  "Qtr 1" },
        { "Qtr 2",                  "Qtr 2" },
        { "Qtr 3",                  "Qtr 3" },
        { "Qtr 4",                  "Qtr 4" },
        { "Quarter 1",              "\u56db\u534a\u671f1" },
        { "Quarter 2",              "\u56db\u534a\u671f2" },
        { "Quarter 3",              "\u56db\u534a\u671f3" },
        { "Quarter 4",              "\u56db\u534a\u671f4" },
        { "drill",                      "\u30c9\u30ea\u30eb{0}" },
        { GraphBundle_ja.EXC_NO_XSERVER,    "X\u30b5\u30fc\u30d0\u30fc\u306b\u30a2\u30af\u30bb\u30b9\u3067\u304d\u307e\u305b\u3093\u3002" }
    };

    /**
     * Key of the X server error row. As a compile-time constant it is inlined as "7000" into the
     * table above even though it is declared after it; a value computed at run time would still be
     * null when that table is built.
     */
    public static final String EXC_NO_XSERVER = "7000";
}
