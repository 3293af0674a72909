/*
 * Supplies the default gauge message table that ResourceBundle.getBundle falls back to when no
 * locale-specific class matches, or when a matching class lacks a requested key.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Each row pairs a lookup key with display text; "Between threshold" holds MessageFormat
     * placeholders, so arguments 10 and 20 give "Between 10 and 20".
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 METRIC attribute is unavailable in the given Map object"},
        {"Metric greater", "BIB-22001 Metric is greater than the specified maximum value"},
        {"Metric smaller", "BIB-22002 Metric is smaller than the specified minimum value"},
        {"Value:", "Value:"},
        {"Row:", "Row:"},
        {"Column:", "Column:"},
        {"Between threshold", "Between {0} and {1}"}
    };
}
