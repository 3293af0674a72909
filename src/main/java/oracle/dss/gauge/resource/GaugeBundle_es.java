/*
 * Supplies Spanish gauge messages for an "es" locale through ResourceBundle.getBundle.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_es extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Formatting the threshold entry with 10 and 20 yields "Entre 10 y 20", since {0} and {1} are
     * replaced by argument index.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable",
        "BIB-22000 El atributo METRIC no está disponible en el objeto de asignación especificado"},
        {"Metric greater", "BIB-22001 Metric es mayor que el valor máximo especificado"},
        {"Metric smaller", "BIB-22002 Metric es menor que el valor mínimo especificado"},
        {"Value:", "Valor:"},
        {"Row:", "Fila:"},
        {"Column:", "Columna:"},
        {"Between threshold", "Entre {0} y {1}"}
    };
}
