/*
 * Supplies Arabic gauge messages, chosen by ResourceBundle.getBundle for an "ar" locale and keyed
 * by the same strings as the base table.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_ar extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return resources;
    }

    /**
     * Keys stay in English because lookups match them exactly; only the second element of each
     * pair is translated.
     */
    static final Object[][] resources =
    {
        {"Metric unavailable", "BIB-22000 سمة METRIC غير متاحة في كائن التخطيط المحدد"},
        {"Metric greater", "BIB-22001 القياس أكبر من الحد الأقصى للقيمة المحددة"},
        {"Metric smaller", "BIB-22002 القياس أصغر من الحد الأدنى للقيمة المحددة"},
        {"Value:", 	"القيمة:"},
        {"Row:", 	"الصف:"},
        {"Column:", 	"العمود:"},
        {"Between threshold", "بين {0} و{1}"}
    };
}
