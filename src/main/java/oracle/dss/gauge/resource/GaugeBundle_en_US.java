/*
 * Supplies gauge messages for the en_US locale, the most specific English bundle, whose parent
 * chain runs through GaugeBundle_en to GaugeBundle.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_en_US extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Entries match the English table word for word; because this class is found first for en_US,
     * a change to one English text must be repeated here.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable",
         "BIB-22000 METRIC attribute is unavailable in the given Map object"},
        {"Metric greater",
         "BIB-22001 Metric is greater than the specified maximum value"},
        {"Metric smaller",
         "BIB-22002 Metric is smaller than the specified minimum value"},
        {"Value:", "Value:"},
        {"Row:", "Row:"},
        {"Column:", "Column:"},
        {"Between threshold", "Between {0} and {1}"}
    };
}
