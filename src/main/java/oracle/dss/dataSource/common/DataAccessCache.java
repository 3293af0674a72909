/*
 * Caches DataAccess cursors by Selection so a repeated request for the same selection can reuse an
 * open cursor. put wraps the given QueryDataAccess in a CloseableDataAccess and records its Query
 * in m_queryList. It then files the wrapper in CursorValueCache, a Hashtable that maps each
 * dimension to a Vector of CursorSelectionElement entries matched by Selection equality. get looks
 * an entry up, and CursorValueCache.getCursorValues registers a non-null dim as a user of it. When
 * the entry count would pass the limit, entries with no users are evicted, and release() releases
 * every entry and hands all recorded queries to the QueryManager for closing.
 */
package oracle.dss.dataSource.common;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.util.DataAccess;

public class DataAccessCache {
	private static final boolean NOCACHE = false;
	protected CursorValueCache m_valueCache = null;
	protected transient Hashtable m_queryList = new Hashtable();

	protected transient QueryManager m_queryManager = null;

	public DataAccessCache(QueryManager qm) {
		m_queryManager = qm;
	}

	public void put(Selection s, DataAccess da, Query q, Object dim)
		throws QueryException {
		// A null dim makes this a pure lookup that adds no user and no usage count; if an equal
		// selection is already cached, put does nothing and da is neither wrapped nor recorded.
		if (get(s, null) != null) {
			return;
		}
		// The wrapper is the key in m_queryList, so its own release() can find the Query to close.
		CloseableDataAccess cda = new CloseableDataAccess((QueryDataAccess) da);
		m_queryList.put(cda, q);
		// While the in-cache flag is set, release() on the wrapper returns at once, so consumers
		// cannot close a cached query; CursorSelectionElement.release clears the flag first.
		cda.setInCache(true);
		getValueCache().putCursorValues(s, cda, true, dim);
	}

	public DataAccess get(Selection s, Object dim) {
		DataAccess da = getValueCache().getCursorValues(s, dim);
		// Only entries stored through put count as hits; a miss yields null, which fails the
		// instanceof test.
		if (da instanceof CloseableDataAccess) {
			m_queryManager.getErrorHandler().trace("HIT looking for " + s.getDimension(), "DataAccessCache", "get");
			return da;
		}
		m_queryManager.getErrorHandler().trace("MISS looking for " + s.getDimension(), "DataAccessCache", "get");
		return null;
	}

	/**
	 * Removes d as a user from every entry but keeps the entries, which become eviction candidates
	 * once they have no users.
	 */
	public void release(Object d) {
		if (m_valueCache != null)
			m_valueCache.clear(d);
	}

	public void release() {
		if (m_valueCache != null)
			m_valueCache.release();

		// Run through all the queries and close them.
		Vector v = new Vector();
		// The queries are copied into a Vector for closeQueries before the map is cleared.
		Enumeration e = m_queryList.elements();
		while (e.hasMoreElements()) {
			v.add(e.nextElement());
		}
		m_queryManager.closeQueries(v);
		m_queryList.clear();
	}

	protected CursorValueCache getValueCache() {
		if (m_valueCache == null) {
			m_valueCache = new CursorValueCache();
		}
		return m_valueCache;
	}

	protected class CursorValueCache extends Hashtable {
		public void release() {
			clear(null);
		}
		/**
		 * With a non-null d only that user is removed; with null every entry is released and the
		 * table is emptied.
		 */
		public void clear(Object d) {
			Enumeration e;
			Vector diml;

			for (e = elements(); e.hasMoreElements();) {
				diml = (Vector) e.nextElement();
				if (diml != null) {
					Enumeration el;

					for (el = diml.elements(); el.hasMoreElements();) {
						CursorSelectionElement cse = (CursorSelectionElement) el.nextElement();
						if (cse != null) {
							if (d == null)
								cse.release();
							else
								cse.release(d);
						}
					}
				}
			}
			if (d == null)
				super.clear();
		}

		protected CursorSelectionElement getCSE(Selection sel, boolean removeIt) {
			CursorSelectionElement cse = null;
			if (sel == null)
				return null;

			Vector diml = (Vector) get(sel.getDimension());
			if (diml == null)
				return null;

			// Linear scan using Selection.equals; -1 means no entry matches.
			int i = getCursorValuesPosition(sel, diml);
			if (i > -1) {
				cse = (CursorSelectionElement) diml.elementAt(i);
				if (removeIt)
					diml.removeElementAt(i);
				return cse;
			}
			return null;
		}

		public DataAccess getCursorValues(Selection s, Object dim) {
			CursorSelectionElement cse = getCSE(s, false);
			if (cse != null) {
				// Only a caller that names a dim counts as a use, which raises the usage count
				// that orders eviction.
				if (dim != null) {
					cse.addUser(dim);
					cse.incrementUsageCount();
				}
				return cse.getDataAccess();
			}
			return null;
		}

		protected int getCursorValuesPosition(Selection s, Vector diml) {
			int sz = diml.size();

			for (int i = 0; i < sz; i++) {
				CursorSelectionElement cse = (CursorSelectionElement) diml.elementAt(i);
				if (cse != null && cse.getSelection().equals(s))
					return i;
			}

			return -1;
		}
		public void putCursorValues(Selection s, DataAccess cv, boolean shouldClose, Object dim)
			throws QueryException {
			if (s == null)
				return;

			Selection cls = null;
			try {
				// The entry stores a clone rather than s; a CloneNotSupportedException is rethrown
				// as CloneException.
				cls = (Selection) s.clone();
			} catch (CloneNotSupportedException cnse) {
				throw new CloneException(cnse.getMessage(), cnse);
			}

			Vector diml = (Vector) get(cls.getDimension());
			if (diml == null)
				diml = new Vector();
			// If makeSpace cannot free room, nothing is stored and later gets for this selection
			// miss.
			if (makeSpace()) {
				CursorSelectionElement cse = new CursorSelectionElement(cls, cv, shouldClose, dim);
				int i = getCursorValuesPosition(cls, diml);
				if (i == -1) {
					diml.addElement(cse);
				} else {
					// An equal selection is replaced in place, so each dimension's Vector holds at
					// most one entry per selection.
					diml.setElementAt(cse, i);
				}
				put(cls.getDimension(), diml);
				m_queryManager.getErrorHandler().trace(
					"STORING " + cse.getSelection().getDimension(),
					"DataAccessCache",
					"put");
			}
		}
		protected int getCacheLimit() {
			// The limit comes from the "DataAccessCache" property when it is an Integer, else 25.
			Object cacheLimit=m_queryManager.getProperties().get("DataAccessCache");
			if(cacheLimit instanceof Integer){
				return ((Integer)cacheLimit).intValue();
			}else{
				return 25;
			}
		}

		/**
		 * Counts entries across all dimension Vectors, not the number of dimensions.
		 */
		protected int getSize() {
			Enumeration e = super.elements();
			Object v;
			int count = 0;
			while (e.hasMoreElements()) {
				v = e.nextElement();
				if (v != null)
					count = count + ((Vector) v).size();
			}
			return count;
		}

		protected boolean makeSpace() {
			int size = getSize();
			if (size + 1 <= getCacheLimit())
				return true;

			// Collect the unused elements, ordered by usage, as eviction candidates
			Vector listbyusage = new Vector();
			Enumeration keys = super.keys();
			Enumeration cses;
			Object v;
			Object key;
			Object cseo;
			long csetestid = 0L;
			CursorSelectionElement cse = null;
			CursorSelectionElement csetest = null;
			Selection csetestsel = null;
			while (keys.hasMoreElements()) {
				key = keys.nextElement();
				v = super.get(key);
				cses = ((Vector) v).elements();
				while (cses.hasMoreElements()) {
					cseo = cses.nextElement();
					cse = (CursorSelectionElement) cseo;
					if (cse != null && cse.getUserCount() == 0)
						listbyusage = insertEligibleCSE(listbyusage, cse);
				}
			}
			// Example: with limit 25 and 27 entries, deletecount is 3, so up to three unused
			// candidates are released from the front of the list.
			int deletecount = size + 1 - getCacheLimit();
			Object deleted = null;
			for (int i = 0; i < deletecount; i++) {
				if (listbyusage.size() > 0) {
					cse = getCSE((Selection) listbyusage.elementAt(0), true);
					// getCSE with removeIt true also takes the entry out of its dimension Vector.
					cse.release();
					listbyusage.removeElementAt(0);
				}
			}
			// True only if, after eviction, one more entry fits; if too few entries had no users,
			// this is false.
			return (getSize() + 1 - getCacheLimit() <= 0) ? true : false;
		}
		protected Vector insertEligibleCSE(Vector listbyusage, CursorSelectionElement cse) {
			Vector newlistbyusage = (Vector) listbyusage.clone();
			long csecount = cse.getUsageCount();
			Selection cms = cse.getSelection();
			Object deleted = null;
			CursorSelectionElement csetest = null;
			long csetestid = 0L;
			Selection csetestsel = null;
			int sz = listbyusage.size();

			for (int i = 0; i < sz; i++) {
				csetestsel = (Selection) listbyusage.elementAt(i);
				csetest = getCSE(csetestsel, false);
				csetestid = csetest.getUsageCount();
				// The new selection goes right after the first listed candidate whose usage count
				// is not greater than its own; if there is none, it is appended.
				if (csecount >= csetestid) {
					if (i + 1 >= newlistbyusage.size())
						newlistbyusage.addElement(cms);
					else
						newlistbyusage.insertElementAt(cms, i + 1);
					return newlistbyusage;
				}
			}
			newlistbyusage.addElement(cms);
			return newlistbyusage;
		}

		protected class CursorSelectionElement {
			protected Selection m_sel = null;
			protected DataAccess m_da = null;
			protected boolean m_shouldClose = true;
			/**
			 * Distinct, non-null dims; addUser skips duplicates and null, and an empty list makes
			 * the entry evictable.
			 */
			protected Vector m_users = new Vector();
			protected long m_usageCount = 0L;

			public CursorSelectionElement(Selection sel, DataAccess da, boolean shouldClose, Object dim) {
				m_sel = sel;
				m_da = da;
				m_shouldClose = shouldClose;
				addUser(dim);
			}

			public void addUser(Object dim) {
				if (dim != null && m_users.indexOf(dim) == -1) {
					m_users.addElement(dim);
				}
			}

			protected void removeUser(Object dim) {
				if (dim != null)	
					m_users.removeElement(dim);			
			}

			public int getUserCount() {
				return m_users.size();
			}

			public void release(Object dim) {
				removeUser(dim);
			}

			public void release() {
				// Only entries created with shouldClose set release their DataAccess.
				if (m_shouldClose) {
					if (m_da != null) {
						if (m_da instanceof CloseableDataAccess) {
							((CloseableDataAccess) m_da).setInCache(false);
						}
						m_da.release();
					}
				}
			}
			public Selection getSelection() {
				return m_sel;
			}
			public DataAccess getDataAccess() {
				return m_da;
			}
			public void incrementUsageCount() {
				m_usageCount++;
			}
			public long getUsageCount() {
				return m_usageCount;
			}
		}
	}
	protected class CloseableDataAccess extends QueryDataAccess {
		protected boolean m_incache = false;
		public CloseableDataAccess(CubeCursor crsr, QueryDataDirector mgr) {
			super(crsr, mgr);
		}
		public CloseableDataAccess(QueryDataAccess qda) {
			this(qda.getCubeCursor(), qda.getDataDirector());
		}

		public void release() {
			// A cached wrapper ignores release; once uncached, it closes its Query and removes
			// itself from m_queryList.
			if (m_incache)
				return;
			Query q = (Query) m_queryList.get(this);
			if (q != null)
				q.close();

			m_queryList.remove(this);
		}

		public void setInCache(boolean incache) {
			m_incache = incache;
		}
	}
}
