/*
 * Supplies German gauge messages for a "de" locale; a de_AT request also reaches this class when
 * no more specific bundle exists.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_de extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Error entries keep their code prefix unchanged at the start of the translated text, so the
     * same identifier appears whatever the language.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 METRIC-Attribut ist in dem angegebenen Map-Objekt nicht verfügbar"},
        {"Metric greater", "BIB-22001 Metrik ist größer als der angegebene Höchstwert"},
        {"Metric smaller", "BIB-22002 Metrik ist kleiner als der angegebene Mindestwert"},
        {"Value:", "Wert:"},
        {"Row:", "Zeile:"},
        {"Column:", "Spalte:"},
        {"Between threshold", "Zwischen {0} und {1}"}
    };
}
