/*
 * Supplies Italian gauge messages for an "it" locale through the standard bundle lookup.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_it extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Rows are matched only by their first element, so the mix of tab and space indentation here
     * has no effect on lookup.
     */
    static final Object[][] resources = new Object[][]
    {
		{"Metric unavailable",
		 "BIB-22000 Attributo METRIC non disponibile nell'oggetto mappa specificato"},
		{"Metric greater",
		 "BIB-22001 Metrica maggiore del valore massimo specificato"},
		{"Metric smaller",
		 "BIB-22002 Metrica minore del valore minimo specificato"},
        {"Value:", "Valore:"},
        {"Row:", "Riga:"},
        {"Column:", "Colonna:"},
        {"Between threshold", "Tra {0} e {1}"}
    };
}
