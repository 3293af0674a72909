/*
 * Supplies Norwegian gauge messages for locales whose language code is "no".
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_no extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Formatting the threshold entry with 5 and 9 produces "Mellom 5 og 9", since each placeholder
     * takes the argument with the same index.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 METRIC-attributt er utilgjengelig i angitte tilordningsobjekt"},
        {"Metric greater", "BIB-22001 Måling er større enn den angitte maksimumsverdien"},
        {"Metric smaller", "BIB-22002 Måling er mindre enn den angitte minimumsverdien"},
        {"Value:", "Verdi:"},
        {"Row:", "Rad:"},
        {"Column:", "Kolonne:"},
        {"Between threshold", "Mellom {0} og {1}"}
    };
}
