/*
 * Supplies French gauge messages for an "fr" locale, so fr_FR or fr_CA requests also land here
 * when no more specific class matches.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_fr extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Label values put a space before the colon, as French typography requires, while the keys
     * keep the unspaced English form used for lookup.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable",
         "BIB-22000 L'attribut METRIC n'est pas disponible dans l'objet Map donné"},
        {"Metric greater",
         "BIB-22001 La mesure est supérieure à la valeur maximale spécifiée"},
        {"Metric smaller",
         "BIB-22002 La mesure est inférieure à la valeur minimale spécifiée"},
        {"Value:", "Valeur :"},
        {"Row:", "Ligne :"},
        {"Column:", "Colonne :"},
        {"Between threshold", "Entre {0} et {1}"}
    };
}
