/*
 * Holds the Italian text for graph error messages, sample group and series names, tooltip prefixes
 * and quarter labels as a static key/value table that java.util.ListResourceBundle serves. When
 * ResourceBundle.getBundle resolves the base name oracle.dss.graph.resource.GraphBundle for an
 * Italian locale, it loads this class, calls getContents to build its lookup map, and getString
 * then answers each key from that map, falling back to a parent bundle for keys not listed. Most
 * keys are the English text itself; the X server error is keyed by the code in EXC_NO_XSERVER.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle class for Italian.
 *
 */
public class GraphBundle_it extends ListResourceBundle
{
    /**
     * Hands back the static table itself on every call, without copying it; ListResourceBundle
     * reads it when it builds its lookup map.
     */
    public Object[][] getContents() 
    {
	return resources;
    }

    /**
     * Each row is a {key, value} pair. The "required data" and "provided data" values use {0} and
     * {1} in java.text.MessageFormat syntax: formatted with 3 and the "rows" value, "required
     * data" gives "Questo tipo di grafico richiede almeno 3 righe di dati." If these values go
     * through MessageFormat, an apostrophe added to one is read as a quote and must be doubled.
     * Values for keys ending in ": " keep the trailing space, so appended text stays separated.
     */
    static final Object[][] resources = {
        { "insufficient columns",   "Numero di colonne dei dati insufficiente." },
        { "insufficient rows",      "Numero di righe dei dati insufficiente." },
        { "required data",         "Questo tipo di grafico richiede almeno {0} {1} di dati." },
        { "provided data",          "I dati forniti hanno {0} {1}." },
        { "row",                    "riga" },
        { "rows",                   "righe" },
        { "column",                 "colonna" },
        { "columns",                "colonne" },
        { "Group A",                "Gruppo A" },
        { "Group B",                "Gruppo B" },
        { "Group C",                "Gruppo C" },
        { "Group D",                "Gruppo D" },
        { "Group E",                "Gruppo E" },
        { "Group AA",               "Gruppo AA" },
        { "Group BB",               "Gruppo BB" },
        { "Group CC",               "Gruppo CC" },
        { "Group DD",               "Gruppo DD" },
        { "Group EE",               "Gruppo EE" },
        { "Series 1",               "Serie 1" },
        { "Series 2",               "Serie 2" },
        { "Series 3",               "Serie 3" },
        { "Series 4",               "Serie 4" },
        { "Series 5",               "Serie 5" },
        { "Group: ",                "Gruppo: " },
        { "Series: ",               "Serie: " },
        { "Cumulative: ",           "Cumulativo: " },
        { "Percent: ",              "Percentuale: " },
        { "Value: ",                "Valore: " },
        { "X: ",                    "X: " },
        { "Y: ",                    "Y: " },
        { "Z: ",                    "Z: " },
        { "Open: ",                 "Apertura: " },
        { "High: ",                 "Massimo: " },
        { "Low: ",                  "Minimo: " },
        { "Close: ",                "Chiusura: " },
        { "Volume: ",               "Volume: " },
        { "Base Line Value: ",      "Valore baseline: " },
        { "Q1",                     "Q1" },
        { "Q2",                     "Q2" },
        { "Q3",                     "Q3" },
        { "Q4",                     "Q4" },
        { "Qtr 1",                  "Trim. 1" },
        { "Qtr 2",                  "Trim. 2" },
        { "Qtr 3",                  "Trim. 3" },
        { "Qtr 4",                  "Trim. 4" },
        { "Quarter 1",              "Trimestre 1" },
        { "Quarter 2",              "Trimestre 2" },
        { "Quarter 3",              "Trimestre 3" },
        { "Quarter 4",              "Trimestre 4" },
        { "drill",                      "espandere {0}" },
        { GraphBundle_it.EXC_NO_XSERVER,    "Impossibile accedere al server X." }
    };

    /**
     * Key of the X server error row. Being a static final String set from a literal, it is a
     * compile-time constant, so the qualified forward reference in resources compiles to "7000"
     * itself; if it were computed at run time, it would still be null when the table above is
     * initialized.
     */
    public static final String EXC_NO_XSERVER = "7000";
}
