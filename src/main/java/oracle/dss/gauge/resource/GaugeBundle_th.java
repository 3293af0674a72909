package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

/**
 * This class provides locale-specific Gauge resource strings.
 * 
 * <p>
 * The <code>resources</code> class data member contains the localizable strings
 * and their corresponding keys.
 * 
 */
public class GaugeBundle_th extends ListResourceBundle {

	/**
	 * Default Constructor
	 * Emtpy constructor, needed for accessor creation.
	 */
	public GaugeBundle_th() {}

	/**
	 * Returns an array of key/value pairs.
	 * Each array element contains a String key at [i][0]
	 * and the Corresponding String object at [i][1].
	 * Note that if a specified key does not have a corresponding value,
	 * it will not be returned.
	 * 
	 * @return The array of key value pairs.
	 */
	public Object[][] getContents() { return resources; }
	
    // START OF MATERIAL TO LOCALIZE

	static final Object[][] resources = {

			{"Metric unavailable",  "BIB-22000 ไม่สามารถใช้แอททริบิว METRIC ในออบเจกต์การแมปที่ระบุ"},
			{"Metric greater",      "BIB-22001 เมตริคมากกว่าค่าสูงสุดที่ระบุ"},
			{"Metric smaller",      "BIB-22002 เมตริคน้อยกว่าค่าต่ำสุดที่ระบุ"},
			{"Value:",              "ค่า:"},
			{"Row:",                "แถว:"},
			{"Column:",             "คอลัมน์:"},
			{"Between threshold",   "ระหว่าง {0} และ {1}"},

	};
}
