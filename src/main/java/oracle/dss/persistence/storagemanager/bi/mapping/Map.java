/*
 * Keeps key/value pairs in an array in insertion order and finds them by linear scan with
 * key.equals. put appends without looking for an existing key, so duplicates stay and get returns
 * the earliest one. keys() and elements() enumerate the array and count as they stand at the call,
 * so later puts are not seen.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.util.Enumeration;

public class Map {

	private int count = 0;
	private MapEntry[] table = null;

	class MapEntry {
		public Object key;
		public Object value;

		public boolean isEqual(Object key) {
			return this.key.equals(key);
		}

		public MapEntry(Object key, Object value) {
			this.key = key;
			this.value = value;
		}
	}; // eof-class-MapEntry

	public Map() {
		table = new MapEntry[10];
	}

	public Map(int size) {
		// A size of 0 still works, since the first put grows the array to 10.
		table = new MapEntry[size];
	}

	public int size() {
		return count;
	}

	public boolean isEmpty() {
		return (count == 0);
	}

	public Object get(Object key) {
		MapEntry tab[] = table;

		// Only the first count slots hold entries; scanning from 0 makes the earliest match win.
		for (int i = 0; i < count; i++) {
			if (table[i].isEqual(key))
				return table[i].value;
		}
		return null;
	}

	public void put(Object key, Object val) {
		if (key == null || val == null)
			throw new NullPointerException();
		MapEntry entry = new MapEntry(key, val);

		if (count == table.length) {
			// Example: a full default map of 10 entries moves to an array of 20.
			MapEntry[] tmp = new MapEntry[count + 10];
			for (int i = 0; i < count; i++)
				tmp[i] = table[i];
			table = tmp;
		}

		table[count++] = entry;

		return;
	}

	public synchronized Enumeration keys() {
		return new MapEnumerator(table, count, 1);
	}

	public synchronized Enumeration elements() {
		return new MapEnumerator(table, count, 2);
	}

	class MapEnumerator implements Enumeration {
		int m_type = 0;
		int m_count;
		int m_pos;
		MapEntry m_table[] = null;

		MapEnumerator(MapEntry[] table, int count, int type) {
			m_table = table;
			m_count = count;
			m_type = type;
			m_pos = 0;
		}

		public boolean hasMoreElements() {
			return (m_pos < m_count);
		}

		public Object nextElement() {
			// Type 1 yields keys and any other type yields values; calling after hasMoreElements
			// is false throws a runtime exception.
			return m_type == 1 ? m_table[m_pos++].key : m_table[m_pos++].value;
		}
	}; // eof-class
} // eof-class-Map
