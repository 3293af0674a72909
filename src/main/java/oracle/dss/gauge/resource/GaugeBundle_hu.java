/*
 * Supplies Hungarian gauge messages for an "hu" locale.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_hu extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * The threshold pattern starts with {0} and ends with "között", so the argument order is fixed
     * by index, not by where a placeholder sits in the sentence.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 Nem található METRIC attribútum a megadott Map objektumban"},
        {"Metric greater", "BIB-22001 A mutatószám túllépi az előírt maximális értéket"},
        {"Metric smaller", "BIB-22002 A mutatószám nem éri el az előírt minimális értéket"},
        {"Value:", "Érték:"},
        {"Row:", "Sor:"},
        {"Column:", "Oszlop:"},
        {"Between threshold", "{0} és {1} között"}
    };
}
