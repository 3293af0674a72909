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
public class GaugeBundle_zh_CN extends ListResourceBundle {

	/**
	 * Default Constructor
	 * Emtpy constructor, needed for accessor creation.
	 */
	public GaugeBundle_zh_CN() {}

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

			{"Metric unavailable",  "BIB-22000 METRIC 属性在指定的 Map 对象中不可用"},
			{"Metric greater",      "BIB-22001 度量大于指定的最大值"},
			{"Metric smaller",      "BIB-22002 度量小于指定的最小值"},
			{"Value:",              "值:"},
			{"Row:",                "行:"},
			{"Column:",             "列:"},
			{"Between threshold",   "介于 {0} 和 {1} 之间"},

	};
}
