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
public class GaugeBundle_tr extends ListResourceBundle {

	/**
	 * Default Constructor
	 * Emtpy constructor, needed for accessor creation.
	 */
	public GaugeBundle_tr() {}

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

			{"Metric unavailable",  "BIB-22000 METRIC özelliği, belirtilen Eşleme nesnesinde kullanılamıyor"},
			{"Metric greater",      "BIB-22001 Ölçüm, belirlenen maksimum değerden fazla"},
			{"Metric smaller",      "BIB-22002 Ölçüm, belirlenen minimum değerden az"},
			{"Value:",              "Değer:"},
			{"Row:",                "Satır:"},
			{"Column:",             "Sütun:"},
			{"Between threshold",   "{0} ile {1} arasında"},

	};
}
