/*
 * Supplies Japanese gauge messages for a "ja" locale, resolved by ResourceBundle.getBundle.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_ja extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * The threshold text puts both arguments first, so formatting with 10 and 20 gives "10と20の間".
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 METRIC属性は指定されたマップ・オブジェクトでは使用できません"},
        {"Metric greater", "BIB-22001 Metricが指定された最大値を超えています"},
        {"Metric smaller", "BIB-22002 Metricが指定された最小値未満です"},
        {"Value:", "値:"},
        {"Row:", "行:"},
        {"Column:", "列:"},
        {"Between threshold", "{0}と{1}の間"}
    };
}
