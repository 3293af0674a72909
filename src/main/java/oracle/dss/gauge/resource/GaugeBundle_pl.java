/*
 * Supplies Polish gauge messages for a "pl" locale, falling back to the base GaugeBundle for any
 * key not listed.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_pl extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Each value is a String, so getString can return it directly; a value of another type would
     * make that call throw ClassCastException.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 Atrybut METRIC jest niedostępny w danym obiekcie odwzorowania"},
        {"Metric greater", "BIB-22001 Metryka jest większa niż podana wartość maksymalna"},
        {"Metric smaller", "BIB-22002 Metryka jest mniejsza niż podana wartość minimalna"},
        {"Value:", "Wartość:"},
        {"Row:", "Wiersz:"},
        {"Column:", "Kolumna:"},
        {"Between threshold", "Między {0} a {1}"}
    };
}
