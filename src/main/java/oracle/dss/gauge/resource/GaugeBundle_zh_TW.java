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
public class GaugeBundle_zh_TW extends ListResourceBundle {

	/**
	 * Default Constructor
	 * Emtpy constructor, needed for accessor creation.
	 */
	public GaugeBundle_zh_TW() {}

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

			{"Metric unavailable",  "BIB-22000 指定的「對應」物件沒有 METRIC 屬性"},
			{"Metric greater",      "BIB-22001 測量結果大於指定的上限值"},
			{"Metric smaller",      "BIB-22002 測量結果小於指定的下限值"},
			{"Value:",              "值："},
			{"Row:",                "資料列："},
			{"Column:",             "資料欄："},
			{"Between threshold",   "介於 {0} 和 {1} 之間"},

	};
}
