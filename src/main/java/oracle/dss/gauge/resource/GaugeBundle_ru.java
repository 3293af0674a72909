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
public class GaugeBundle_ru extends ListResourceBundle {

	/**
	 * Default Constructor
	 * Emtpy constructor, needed for accessor creation.
	 */
	public GaugeBundle_ru() {}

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

			{"Metric unavailable",  "BIB-22000 Атрибут METRIC в данном объекте Map не доступен"},
			{"Metric greater",      "BIB-22001 Метрика превышает заданное максимальное значение"},
			{"Metric smaller",      "BIB-22002 Метрика меньше, чем заданное минимальное значение"},
			{"Value:",              "Значение:"},
			{"Row:",                "Строка:"},
			{"Column:",             "Столбец:"},
			{"Between threshold",   "Между {0} и {1}"},

	};
}
