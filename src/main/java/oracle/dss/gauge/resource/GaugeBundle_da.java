/*
 * Supplies Danish gauge messages for a "da" locale through the standard ResourceBundle lookup.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_da extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when the bundle is first queried and indexes the returned
     * pairs by key, so each row must hold exactly a key and a value.
     */
    public Object[][] getContents() {
        return resources;
    }

    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 METRIC-attribut er ikke tilgængeligt i det givne Map-objekt"},
        {"Metric greater", "BIB-22001 Metrik er større end den angivne maksimumværdi"},
        {"Metric smaller", "BIB-22002 Metrik er mindre end den angivne minimumværdi"},
        {"Value:", "Værdi:"},
        {"Row:", "Række:"},
        {"Column:", "Kolonne:"},
        {"Between threshold", "Mellem {0} og {1}"}
    };
}
