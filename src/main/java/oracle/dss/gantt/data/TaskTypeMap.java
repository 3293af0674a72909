package oracle.dss.gantt.data;

import java.util.HashMap;

/**
 * TaskTypeMap is based on HashMap which maps a task type to an array of
 * MarkerMap keys as its value
 */
public class TaskTypeMap {

	/**
	 * Values here are arrays of MarkerMap keys, while the key names have their own namespace.
	 * "normal" matches MarkerMap.NORMAL_BAR only by value.
	 */
	public static final String NORMAL_TASK = "normal";
	public static final String SUMMARY_TASK = "summary";
	public static final String MILESTONE_TASK = "milestone";
	public static final String VARIANCE_TASK = "variance";
	/**
	 * Add <code>Object</code> in a new slot
	 * @param key the key object
	 * @param types first element, ie. value
	 */
	public void addType(Object key, Object[] types) {
		// The array is stored by reference, so later changes to the caller's array are visible
		// here. A second put under the same key replaces the first.
		m_map.put(key, types);
	}

	/**
	 * Get Object from the slot
	 * @param key
	 * @return the Object associated with the key
	 */
	public Object[] getType(Object key) {
		// Returns null for a key with no entry.
		return (Object[])m_map.get(key);
	}

	/**
	 * Remove the slot
	 * @param key
	 * @return Object[];;the types removed
	 */
	public Object[] removeType(Object key) {
		return (Object[])m_map.remove(key);
	}

	/**
	 * Get default TaskTypeMap populated with NORMAL_TASK, SUMMARY_TASK, MILESTONE_TASK and VARIANCE_TASK
	 * @return default TaskTypeMap
	 */
	public static TaskTypeMap getDefault() {
		TaskTypeMap map = new TaskTypeMap();
		// Each listed key must exist in the MarkerMap in use, or the marker lookup returns null.
		map.addType(NORMAL_TASK, new Object[] { MarkerMap.NORMAL_BAR, MarkerMap.PROGRESS_BAR });
		map.addType(SUMMARY_TASK, new Object[] { MarkerMap.SUMMARY_BAR });
		map.addType(MILESTONE_TASK, new Object[] { MarkerMap.MILESTONE });
		map.addType(VARIANCE_TASK, new Object[] { MarkerMap.BASELINE_BAR, MarkerMap.ACTUAL_BAR });
		return map;
	}

	private HashMap m_map = new HashMap();
}
