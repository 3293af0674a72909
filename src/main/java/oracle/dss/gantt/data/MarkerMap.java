package oracle.dss.gantt.data;

import java.awt.Color;
import java.util.HashMap;

/**
 * MarkerMap is a based on HashMap which is implicated with a Marker object as
 * its value
 */
public class MarkerMap {
	/**
	 * TaskTypeMap.getDefault refers to these keys, so renaming one breaks the default task
	 * mapping.
	 */
	public static final String NORMAL_BAR = "normal";
	public static final String PROGRESS_BAR = "progress";
	public static final String SUMMARY_BAR = "summary";
	public static final String MILESTONE = "milestone";
	public static final String ACTUAL_BAR = "actual";
	public static final String BASELINE_BAR = "baseline";

	/**
	 * Add <code>Marker</code> in a new slot
	 * @param key the key object
	 * @param marker first element, ie. value
	 */
	public void addMarker(Object key, Marker marker) {
		// A second marker under the same key replaces the first.
		m_map.put(key, marker);
	}

	/**
	 * Get Marker from the slot
	 * @param key
	 * @return the Marker associated with the key
	 */
	public Marker getMarker(Object key) {
		// Returns null for a key with no marker.
		return (Marker)m_map.get(key);
	}

	/**
	 * Remove the slot
	 * @param key
	 * @return Marker;;the marker removed
	 */
	public Marker removeMarker(Object key) {
		return (Marker)m_map.remove(key);
	}

	/**
	 * Get default MarkerMap populated with NORMAL_BAR, PROGRESS_BAR,
	 * SUMMARY_BAR, MILESTONE,ACTUAL_BAR andBASELINE_BAR
	 * @return default MarkerMap
	 */
	public static MarkerMap getDefault() {
		// Each call builds a new map with new Primitive objects, so changing one default map does
		// not affect another.
		MarkerMap map = new MarkerMap();
		map.addMarker(
			NORMAL_BAR,
			new Marker(
				null,
				new Primitive(
					Primitive.FULL_BAR,
					Primitive.SOLID,
					new Color(0x666699)),
				null,
				"start",
				"finish"));
		map.addMarker(
			PROGRESS_BAR,
			new Marker(
				null,
				new Primitive(
					Primitive.MIDDLE_HALF_BAR,
					Primitive.SOLID,
					new Color(0xCCFFCC)),
				null,
				"start",
				"complthr"));

		// The start and end of the summary bar share one Primitive instance, so setColor or
		// setShape on it changes both ends.
		Color color = new Color(0x999966);

		Primitive medium = new Primitive(Primitive.DOWN_PENTAGON, Primitive.SOLID, color);

		map.addMarker(SUMMARY_BAR, new Marker(
				medium,
				new Primitive(Primitive.UPPER_HALF_BAR, Primitive.SOLID, color),
				medium, "start", "finish"));

		// With only a start primitive and both bindings "start", a milestone marks a single point.
		map.addMarker(
			MILESTONE,
			new Marker(
				new Primitive(Primitive.DIAMOND, Primitive.SOLID, Color.black),
				null,
				null,
				"start",
				"start"));
		map.addMarker(
			BASELINE_BAR,
			new Marker(
				null,
				new Primitive(
					Primitive.LOWER_HALF_BAR,
					Primitive.SOLID,
					new Color(0xCCCCCC)),
				null,
				"basestart",
				"basefinish"));
		map.addMarker(
			ACTUAL_BAR,
			new Marker(
				null,
				new Primitive(
					Primitive.UPPER_HALF_BAR,
					Primitive.SOLID,
					new Color(0x666699)),
				null,
				"actstart",
				"actfinish"));
		return map;
	}

	private HashMap m_map = new HashMap();
}
