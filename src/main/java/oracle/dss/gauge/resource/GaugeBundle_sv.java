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
public class GaugeBundle_sv extends ListResourceBundle {

	/**
	 * Default Constructor
	 * Emtpy constructor, needed for accessor creation.
	 */
	public GaugeBundle_sv() {}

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

			{"Metric unavailable",  "Attributet BIB-22000 METRIC är inte tillgängligt i det givna mappningsobjektet"},
			{"Metric greater",      "BIB-22001 Metric är större än det angivna högsta värdet"},
			{"Metric smaller",      "BIB-22002 Metric är mindre än det angivna minsta värdet"},
			{"Value:",              "Värde:"},
			{"Row:",                "Rad:"},
			{"Column:",             "Kolumn:"},
			{"Between threshold",   "Mellan {0} och {1}"},

	};
}
