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
public class GaugeBundle_ro extends ListResourceBundle {

	/**
	 * Default Constructor
	 * Emtpy constructor, needed for accessor creation.
	 */
	public GaugeBundle_ro() {}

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
	
	/**
	 * Keys must match the other GaugeBundle locales exactly; a key missing here is looked up in
	 * the parent bundle. The {0} and {1} in "Between threshold" are positional arguments and must
	 * stay in the translation.
	 */
	static final Object[][] resources = {

			{"Metric unavailable",  "BIB-22000 Atributul METRIC nu este disponibil în obiectul Map dat"},
			{"Metric greater",      "BIB-22001 Metrica este mai mare decât valoarea maximă specificată"},
			{"Metric smaller",      "BIB-22001 Metrica este mai mică decât valoarea minimă specificată"},
			{"Value:",              "Valoare:"},
			{"Row:",                "Rând:"},
			{"Column:",             "Coloană:"},
			{"Between threshold",   "Între {0} şi {1}"},

	};
}
