/*
 * Supplies Korean gauge messages for a "ko" locale through the standard bundle lookup.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_ko extends ListResourceBundle {
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Key strings must match the base table exactly; a misspelled key would send that lookup to
     * the parent bundle's English text.
     */
    static final Object[][] resources = new Object[][]
    {
        {"Metric unavailable", "BIB-22000 제공된 맵 개체에서 측정 단위 속성을 사용할 수 없습니다."},
        {"Metric greater", "BIB-22001 측정 단위가 지정된 최대값보다 큽니다."},
        {"Metric smaller", "BIB-22002 측정 단위가 지정된 최소값보다 작습니다."},
        {"Value:", "값:"},
        {"Row:", "행:"},
        {"Column:", "열:"},
        {"Between threshold", "{0}과(와) {1} 사이"}
    };
}
