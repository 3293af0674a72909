/*
 * Supplies Finnish gauge messages for a "fi" locale, keyed by the same English identifiers as the
 * other gauge bundles.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_fi extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * In the threshold text the placeholders sit mid-sentence, which is why messages take indexed
     * arguments rather than being built by concatenation.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable",
         "BIB-22000 METRIC-määrite ei ole käytettävissä määritetyssä vastaavuusmääritysobjektissa"},
        {"Metric greater",
         "BIB-22001 Mittari on suurempi kuin määritetty enimmäisarvo"},
        {"Metric smaller",
         "BIB-22002 Mittari on pienempi kuin määritetty enimmäisarvo"},
        {"Value:", "Arvo:"},
        {"Row:", "Rivi:"},
        {"Column:", "Sarake:"},
        {"Between threshold", "Arvojen {0} ja {1} välissä"}
    };
}
