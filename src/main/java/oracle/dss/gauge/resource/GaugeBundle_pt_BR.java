/*
 * Supplies Brazilian Portuguese gauge messages for pt_BR; getBundle finds this class ahead of
 * GaugeBundle_pt, whose entries it overrides.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_pt_BR extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * All seven keys appear here as well, so no pt_BR lookup ever needs to consult the Portuguese
     * or base parent bundles.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 O atributo METRIC não está disponível no objeto Mapa especificado"},
        {"Metric greater", "BIB-22001 A métrica é maior do que o valor máximo especificado"},
        {"Metric smaller", "BIB-22002 A métrica é menor do que o valor mínimo especificado"},
        {"Value:", "Valor:"},
        {"Row:", "Linha:"},
        {"Column:", "Coluna:"},
        {"Between threshold", "Entre {0} e {1}"}
    };
}
