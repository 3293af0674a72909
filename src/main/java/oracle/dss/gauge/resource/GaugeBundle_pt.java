/*
 * Supplies Portuguese gauge messages for a "pt" locale and serves as the parent of the Brazilian
 * bundle.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Formatting the threshold entry with 1 and 3 gives "Entre 1 e 3", with each placeholder
     * taking the argument of matching index.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 O atributo METRIC não está disponível no objecto Map fornecido"},
        {"Metric greater", "BIB-22001 A métrica é superior ao valor máximo especificado"},
        {"Metric smaller", "BIB-22002 A métrica é inferior ao valor mínimo especificado"},
        {"Value:", "Valor:"},
        {"Row:", "Linha:"},
        {"Column:", "Coluna:"},
        {"Between threshold", "Entre {0} e {1}"}
    };
}
