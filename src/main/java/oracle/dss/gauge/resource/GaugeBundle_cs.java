/*
 * Supplies Czech gauge messages for a "cs" locale; any key missing here would be resolved from the
 * base GaugeBundle parent.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_cs extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * The "Between threshold" text keeps both {0} and {1}, so the same two formatting arguments
     * fill it in every language.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 Atribut METRIC není dostupný v daném objektu mapování"},
        {"Metric greater", "BIB-22001 Metrika je větší než zadaná maximální hodnota"},
        {"Metric smaller", "BIB-22002 Metrika je menší než zadaná minimální hodnota"},
        {"Value:", "Hodnota:"},
        {"Row:", "Řádek:"},
        {"Column:", "Sloupec:"},
        {"Between threshold", "Mezi {0} a {1}"}
    };
}
