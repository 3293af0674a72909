package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle class for Korean.
 *
 */
public class GraphBundle_ko extends ListResourceBundle
{
    /**
     * Gives back the static table itself on each call; ListResourceBundle only reads it when
     * filling its lookup map.
     */
    public Object[][] getContents() 
    {
	return resources;
    }

    /**
     * Each row is a {key, value} pair. Singular and plural keys share one text, as do "Qtr n" and
     * "Quarter n", so either key of a pair gives the same label. In the "drill" value, {0} comes
     * before the word, which shows that a MessageFormat pattern, not the caller, decides where an
     * argument lands. Formatted with 4 and the "rows" value, "required data" puts 4 and the row
     * word at the places its pattern marks with {0} and {1}.
     */
    static final Object[][] resources = {
        { "insufficient columns",   "\ub370\uc774\ud130\uc5d0 \uc5f4 \uc218\uac00 \ubd80\uc871\ud569\ub2c8\ub2e4." },	
	{ "insufficient rows",      "\ub370\uc774\ud130\uc5d0 \ud589 \uc218\uac00 \ubd80\uc871\ud569\ub2c8\ub2e4." },
	{ "required data",          "\uc774 \uadf8\ub798\ud504 \uc720\ud615\uc5d0\ub294 \ucd5c\uc18c\ud55c {0} {1}\uc758 \ub370\uc774\ud130\uac00 \ud544\uc694\ud569\ub2c8\ub2e4." },
	{ "provided data",          "\uc81c\uacf5\ub41c \ub370\uc774\ud130\uc5d0\ub294 {0} {1}\uc774(\uac00) \uc874\uc7ac\ud569\ub2c8\ub2e4." },
	{ "row",                    "\ud589" },
	{ "rows",                   "\ud589" },
	{ "column",                 "\uc5f4" },
	{ "columns",                "\uc5f4" },
	{ "Group A",                "\uadf8\ub8f9 A" },	
	{ "Group B",                "\uadf8\ub8f9 B" },
	{ "Group C",                "\uadf8\ub8f9 C" },
	{ "Group D",                "\uadf8\ub8f9 D" },
	{ "Group E",                "\uadf8\ub8f9 E" },	
        { "Group AA",               "\uadf8\ub8f9 AA" },
	{ "Group BB",               "\uadf8\ub8f9 BB" },
	{ "Group CC",               "\uadf8\ub8f9 CC" },
	{ "Group DD",               "\uadf8\ub8f9 DD" },
	{ "Group EE",               "\uadf8\ub8f9 EE" },
	{ "Series 1",               "\uacc4\uc5f4 1" },	
	{ "Series 2",               "\uacc4\uc5f4 2" },
	{ "Series 3",               "\uacc4\uc5f4 3" },
	{ "Series 4",               "\uacc4\uc5f4 4" },
	{ "Series 5",               "\uacc4\uc5f4 5" },
	{ "Group: ",                "\uadf8\ub8f9: " },
	{ "Series: ",               "\uacc4\uc5f4: " },
	{ "Cumulative: ",           "\ub204\uc801: " },
	{ "Percent: ",              "\ube44\uc728: " },
	{ "Value: ",                "\uac12: " },
	{ "X: ",                    "X: " },
	{ "Y: ",                    "Y: " },
	{ "Z: ",                    "Z: " },
	{ "Open: ",                 "\uc2dc\uac00: " },
	{ "High: ",                 "\uace0\uac00: " },
	{ "Low: ",                  "\uc800\uac00: " },
	{ "Close: ",                "\uc885\uac00: " },
	{ "Volume: ",               "\uac70\ub798\ub7c9: " },
	{ "Base Line Value: ",      "\uae30\uc900 \uc694\uc18c \uac12: " },
        { "Q1",                     "Q1" },
        { "Q2",                     "Q2" },
        { "Q3",                     "Q3" },
        { "Q4",                     "Q4" },
        { "Qtr 1",                  "1\ubd84\uae30" },
        { "Qtr 2",                  "2\ubd84\uae30" },
        { "Qtr 3",                  "3\ubd84\uae30" },
        { "Qtr 4",                  "4\ubd84\uae30" },
        { "Quarter 1",              "1\ubd84\uae30" },
        { "Quarter 2",              "2\ubd84\uae30" },
        { "Quarter 3",              "3\ubd84\uae30" },
        { "Quarter 4",              "4\ubd84\uae30" },
        { "drill",                      "{0} \ub4dc\ub9b4" },
        { GraphBundle_ko.EXC_NO_XSERVER,    "X Server\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." }
    };

    /**
     * Key of the X server error row. Since it is a compile-time constant, the forward reference in
     * resources compiles to "7000" itself; making it a run-time value would leave null in that row
     * while the table is initialized.
     */
    public static final String EXC_NO_XSERVER = "7000";
}
