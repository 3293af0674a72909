/*
 * Supplies Hebrew gauge messages under the "iw" suffix, which ResourceBundle matches against the
 * requested locale's language code.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_iw extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Values are right-to-left text, but the {0} and {1} placeholders still work because
     * substitution goes by index, not by reading direction.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 METRIC התכונה אינה זמינה באובייקט המיפוי הנתון."},
        {"Metric greater", "BIB-22001 נתוני הביצועים גדולים מהערך המרבי שצוין."},
        {"Metric smaller", "BIB-22002 נתוני הביצועים קטנים מהערך המזערי שצוין."},
        {"Value:", "ערך:"},
        {"Row:", "שורה:"},
        {"Column:", "עמודה:"},
        {"Between threshold", "בין {0} ו-{1}"}
    };
}
