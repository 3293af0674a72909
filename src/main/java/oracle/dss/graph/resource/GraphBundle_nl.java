/*
 * Holds the Dutch text for graph error messages, sample group and series names, tooltip prefixes
 * and quarter labels as a static key/value table served by java.util.ListResourceBundle.
 * ResourceBundle.getBundle loads this class by its nl suffix for the base name
 * oracle.dss.graph.resource.GraphBundle, getContents supplies the rows for the lookup map, and
 * getString answers from it, falling back to a parent bundle for missing keys.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle class for Dutch.
 *
 */
public class GraphBundle_nl extends ListResourceBundle
{
    /**
     * Returns the shared static array without copying it; ListResourceBundle reads it when it
     * builds its lookup.
     */
    public Object[][] getContents() 
    {
	return resources;
    }

    /**
     * Each row is a {key, value} pair. The {0} and {1} placeholders follow MessageFormat syntax:
     * formatted with 2 and the "columns" value, "required data" gives "Dit type grafiek vereist
     * ten minste 2 kolommen gegevens." "drill" formats its one argument after the word, as in
     * "drill " followed by that argument.
     */
    static final Object[][] resources = {
        { "insufficient columns",   "Onvoldoende kolommen voor gegevens." },
	{ "insufficient rows",      "Onvoldoende rijen voor gegevens." },
	{ "required data",          "Dit type grafiek vereist ten minste {0} {1} gegevens." },
	{ "provided data",          "De opgegeven gegevens hebben {0} {1}." },
	{ "row",                    "rij" },
	{ "rows",                   "rijen" },
	{ "column",                 "kolom" },
	{ "columns",                "kolommen" },
	{ "Group A",                "Groep A" },
	{ "Group B",                "Groep B" },
	{ "Group C",                "Groep C" },
	{ "Group D",                "Groep D" },
	{ "Group E",                "Groep E" },
        { "Group AA",               "Groep AA" },
	{ "Group BB",               "Groep BB" },
	{ "Group CC",               "Groep CC" },
	{ "Group DD",               "Groep DD" },
	{ "Group EE",               "Groep EE" },
	{ "Series 1",               "Reeks 1" },
	{ "Series 2",               "Reeks 2" },
	{ "Series 3",               "Reeks 3" },
	{ "Series 4",               "Reeks 4" },
	{ "Series 5",               "Reeks 5" },
	{ "Group: ",                "Groep: " },
	{ "Series: ",               "Reeksen: " },
	{ "Cumulative: ",           "Cumulatief: " },
	{ "Percent: ",              "Percentage: " },
	{ "Value: ",                "Waarde: " },
	{ "X: ",                    "X: " },
	{ "Y: ",                    "Y: " },
	{ "Z: ",                    "Z: " },
	{ "Open: ",                 "Openen: " },
	{ "High: ",                 "Hoog: " },
	{ "Low: ",                  "Laag: " },
	{ "Close: ",                "Sluiten: " },
	{ "Volume: ",               "Volume: " },
	{ "Base Line Value: ",      "Waarde basislijn: " },
        { "Q1",                     "Q1" },
        { "Q2",                     "Q2" },
        { "Q3",                     "Q3" },
        { "Q4",                     "Q4" },
        { "Qtr 1",                  "Kw. 1" },
        { "Qtr 2",                  "Kw. 2" },
        { "Qtr 3",                  "Kw. 3" },
        { "Qtr 4",                  "Kw. 4" },
        { "Quarter 1",              "Kwart 1" },
        { "Quarter 2",              "Kwart 2" },
        { "Quarter 3",              "Kwart 3" },
        { "Quarter 4",              "Kwart 4" },
        { "drill",                      "drill {0}" },
        { GraphBundle_nl.EXC_NO_XSERVER,    "Kan X-server niet benaderen." }
    };

    /**
     * Key of the X server error row. As a compile-time constant it is inlined as "7000" into the
     * table above despite being declared later; a run-time value there would still be null during
     * that initialization.
     */
    public static final String EXC_NO_XSERVER = "7000";
}
