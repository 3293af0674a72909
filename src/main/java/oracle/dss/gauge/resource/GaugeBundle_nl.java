/*
 * Supplies Dutch gauge messages for an "nl" locale through ResourceBundle.getBundle.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_nl extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * The uneven indentation between rows is only cosmetic; the initializer still yields seven
     * key-value pairs in the same order as the base table.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 Het METRIC-attribuut is niet beschikbaar in het desbetreffende toewijzingsobject."},
         {"Metric greater", "BIB-22001 Metric is groter dan de opgegeven maximumwaarde."},
          {"Metric smaller", "BIB-22002 Metric is kleiner dan de opgegeven minimumwaarde."},
           {"Value:", "Waarde:"},
            {"Row:", "Rij:"},
             {"Column:", "Kolom:"},
             {"Between threshold", "Tussen {0} en {1}"}
    };
}
