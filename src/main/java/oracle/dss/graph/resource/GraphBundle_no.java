/*
 * Holds the Norwegian Bokmal text for graph error messages, sample group and series names, tooltip
 * prefixes and quarter labels in a static key/value table served through
 * java.util.ListResourceBundle. ResourceBundle.getBundle loads this class by its no suffix for the
 * base name oracle.dss.graph.resource.GraphBundle. getContents supplies the rows that
 * ListResourceBundle turns into its lookup map, and getString answers from that map, falling back
 * to a parent bundle for keys not listed.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle class for Norwegian (Bokmal).
 *
 */
public class GraphBundle_no extends ListResourceBundle
{

    /**
     * Returns the static table itself, uncopied, each time; ListResourceBundle reads it when
     * filling its lookup map.
     */
    public Object[][] getContents() 
    {
	return resources;
    }

    static final Object[][] resources = {
        { "insufficient columns",   "Dataene har for f\u00E5 kolonner." },
	{ "insufficient rows",     "Dataene har for f\u00E5 rader." },
	{ "required data",          "Diagramtypen krever minst {0} {1} med data." },
	{ "provided data",          "Dataene som er angitt, har {0} {1}." },
	{ "row",                    "rad" },
        { "rows",                   "rader" },
        { "column",                 "kolonne" },
        { "columns",                "kolonner" },
        { "Group A",                "Gruppe A" },
        { "Group B",                "Gruppe B" },
        { "Group C",                "Gruppe C" },
        { "Group D",                "Gruppe D" },
        { "Group E",                "Gruppe E" },
        { "Group AA",               "Gruppe AA" },
        { "Group BB",               "Gruppe BB" },
        { "Group CC",               "Gruppe CC" },
        { "Group DD",               "Gruppe DD" },
        { "Group EE",               "Gruppe EE" },
        { "Series 1",                "Serie 1" },
        { "Series 2",                "Serie 2" },
        { "Series 3",                "Serie 3" },
        { "Series 4",                "Serie 4" },
        { "Series 5",                "Serie 5" },
        { "Group: ",                        "Gruppe: " },
	{ "Series: ",                       "Serie: " },
        { "Cumulative: ",               "Kumulativ:" },
	{ "Percent: ",                      "Prosent:" },
	{ "Value: ",                        "Verdi:" },
	{ "X: ",                    "X: " },
	{ "Y: ",                    "Y: " },
	{ "Z: ",                    "Z: " },
	{ "Open: ",                 "\u00C5pning:" },
	{ "High: ",                 "H\u00F8y:" },
	{ "Low: ",                  "Lav:" },
	{ "Close: ",                "Slutt:" },
	{ "Volume: ",               "Volum: " },
	{ "Base Line Value: ",      "Grunnlinjeverdi: "},
        { "Q1",                     "Q1" },
        { "Q2",                     "Q2" },
        { "Q3",                     "Q3" },
        { "Q4",                     "Q4" },
        { "Qtr 1",                  "Kv. 1" },
        { "Qtr 2",                  "Kv. 2" },
        { "Qtr 3",                  "Kv. 3" },
        { "Qtr 4",                  "Kv. 4" },
        { "Quarter 1",              "Kvartal 1" },
        { "Quarter 2",              "Kvartal 2" },
        { "Quarter 3",              "Kvartal 3" },
        { "Quarter 4",              "Kvartal 4" },
        { "drill",                 "drill {0}" },
        { GraphBundle_no.EXC_NO_XSERVER,    "F\u00E5r ikke tilgang til X-tjener." }
    };

    /**
     * Key of the X server error row. Because it is a compile-time constant, the forward reference
     * above compiles to "7000"; a value computed at run time would still be null when the table is
     * initialized.
     */
    public static final String EXC_NO_XSERVER = "7000";
}
