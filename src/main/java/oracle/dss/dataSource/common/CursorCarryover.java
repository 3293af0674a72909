package oracle.dss.dataSource.common;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.Utility;

/**
 * This class is used to store certain attributes of a cursor's state as it
 * transitions into the next cursor state. For example,
 * when a cell set is modified (e.g. when a selection has been changed) the old
 * cell set is released and a new one is created. This class
 * carries certain pieces of state data from the old cursor to the new one.
 *
 */
public class CursorCarryover extends Hashtable {
	// fields to hold state data fields pulling from one cell set to another as we move from one
	// data state to the next
	protected final static String CO_DRILL 			= "CODrill"; // CursorState field which stores drill-related values
	protected final static String CO_PAGE				= "COPage"; // CursorState field which stores page-related values

	// carryover for changed nodes.
	protected final static String CO_NODES     		= "CONodes"; // DimensionNodeModelList.ChangeList

	/**
	 * Holds a Hashtable keyed by dimension name. Each value maps a node to a Vector of
	 * DrillStateValue, one per QDR.
	 */
	protected final static String CO_DRILLCACHE      	= "CODrillCache"; // list of latest drill states

	// field used for caching what the current selectionList is; used in reset drill state cache
	protected final static String CO_SELLIST			= "COSelectionList"; // cache copy of selection list
	// field used for caching a list of QDRs needed for initializing QDRModels in the dataCube
	// for each datasource reinitialize
	protected final static String CO_QDROVERRIDE		= "COQDROverride";

	/**
	 * Sets the current page
	 */
	public void setCurrentPage(QDR pageQDR) {
		// A null page is ignored and the previous page stays in place.
		if (pageQDR != null){
			// Page state lives under its own key, so it is independent of the drill and node
			// entries.
			put(CO_PAGE, pageQDR);
		}
	}

	/**
	 * Returns the current page
	 */
	public QDR getCurrentPage() {
		return (QDR)get(CO_PAGE);
	}

	/**
	 * This method carries a list of dimension nodes from one cursorstate to another.
	 */
	public void setChangedNodes(String[] changedNodes) {
		if (changedNodes != null){
			// get a list of changed nodes that have been cached here
			Vector cachedList = Utility.copyArrayToVector((String[])get(CO_NODES));
			Vector newChangedNodes = new Vector();

			// add the old changed nodes to the list, making sure we don't double add a node
			if (cachedList != null) {
				// Cached nodes keep their order and come first, and new ones are appended. For
				// example, cached {"A","B"} plus {"B","C"} gives {"A","B","C"}.
				newChangedNodes = (Vector)cachedList.clone();
			}
			for (int i = 0; i < changedNodes.length; i++) {
				// Duplicates are found with equals. A node repeated inside changedNodes itself is
				// also added only once, because the list grows as the loop runs.
				if (newChangedNodes.indexOf(changedNodes[i]) == -1){
					newChangedNodes.addElement(changedNodes[i]);
				}
			}

			// store the new array of changed nodes
			put(CO_NODES, newChangedNodes.toArray(new String[0]));
		}
	}

	/**
	 * getChangedNodes
	 * This method takes the latest list of changed nodes and clears the cache 
	 */
	public String[] getChangedNodes() {
		String[] changedNodes = (String[])get(CO_NODES);

		// Reading consumes the list, so a second call without a new setChangedNodes returns null.
		clearChangedNodes();

		return changedNodes;
	}

	/**
	 * clearChangedNodes
	 * This method clears the change nodes cache.
	 */
	protected void clearChangedNodes() {
		remove(CO_NODES);
	}

	/**
	 * setSelectionList
	 * This method stores a selection list. This selection list will be used 
	 * to compare against the new selection list in resetDrillCache.
	 */
	public void setSelectionList(SelectionList sels) {
		// A null list is ignored, so the last stored list is still used by resetDrillCache.
		if (sels != null){
			put(CO_SELLIST, sels);
		}
	}

	/**
	 * emptyDrillStateCache
	 * This method clears the drill state cache
	 */
	public void emptyDrillStateCache() {
		// This replaces the table rather than clearing it, so a table handed out earlier keeps its
		// contents.
		put(CO_DRILLCACHE, new Hashtable());
	}
	
	public void setDrillStateCache(Hashtable drillCache) {
		// This is a shallow clone, so dimensions the caller adds or removes later are not seen
		// here. The per-dimension tables are still shared.
		put(CO_DRILLCACHE, drillCache.clone());
	}

	public void transferDrillStateCache(CubeCursor oldCursor){
		put(CO_DRILLCACHE, oldCursor.m_carryOver.getDrillStateCache().clone());
	}

	/**
	 * getDrillStateCache
	 * This method returns the drill state cache
	 */
	public Hashtable getDrillStateCache() {
		Hashtable drillCache = (Hashtable)get(CO_DRILLCACHE);
		// The cache is created on first use, so this method does not return null.
		if (drillCache == null) {
			emptyDrillStateCache();
		}
		return (Hashtable)get(CO_DRILLCACHE);
	}

	/**
	 * getDrillState
	 * This method takes in a node and returns the value of the drill bit. 
	 * This drill state will not change until an updateView is called, as 
	 * the nodes have not changed. If the node is not found in the array
	 * null is returned. 
	 * pqdr is added to see in asymmetric query slices have changed for this dimension.
	 * If they have we err on the side of caution and return null which will force
	 * this node to be redrillable.
	 */
	public Integer getDrillState(String dimName, Object node, QDR pqdr) {
		Hashtable dim = (Hashtable)getDrillStateCache().get(dimName); //in dimName space
		Integer drillState = null;
		if (dim != null){
			Vector nodeList = (Vector)dim.get(node);
			if (nodeList == null){
				return null;
			}
			// iterate through the vector looking for the particular QDR
			Enumeration nodeEnum = nodeList.elements();
			while (nodeEnum.hasMoreElements()){
				DrillStateValue stateValue = (DrillStateValue)nodeEnum.nextElement();
				// Entries are scanned oldest first. setDrillState replaces any entry with the same
				// QDR, so at most one entry matches.
				if (stateValue != null && stateValue.qdrsEqual(pqdr)){
					return stateValue.getDrillState();
				}
			}
		}

		return drillState;
	}

	/**
	 * setDrillState
	 * This method takes in a value for a particular node and sets this value in the 
	 * drillStateCache. Be sure to set the drillState before a updateView. Otherwise 
	 * this value will not be added to the cache. All previously added values will be saved in
	 * the cache, by node. Overwriting and resetting is done here.
	 * pqdr is added so we can capture asymmetric slices for a particular node.
	 */
	public Hashtable setDrillState(String dimName, String nodeName, QDR pqdr, Integer state) {
		// get the hashtable that represents the dimension from the drillstate cache
		// cache is organized into a hashtable of hashtables
		Hashtable nodes = (Hashtable)getDrillStateCache().get(dimName); //in dimName space
		if (nodes == null) {
			// add a new Hashtable for this dimension
			nodes = new Hashtable();
			getDrillStateCache().put(dimName, nodes);
		}

		// once we have the correct dimension, get the vector that will contain the list of drill states
		Vector drillStateList = (Vector)nodes.get(nodeName);
		if (drillStateList == null) {
			// a new list of drill states., (may be asymmetric).
			drillStateList = new Vector();
			nodes.put(nodeName, drillStateList);
		}

		// drop any earlier state stored for the same qdr
		for (int i = drillStateList.size() - 1; i >= 0; i--) {
			DrillStateValue oldValue = (DrillStateValue)drillStateList.elementAt(i);
			if (oldValue != null && oldValue.qdrsEqual(pqdr)) {
				drillStateList.removeElementAt(i);
			}
		}

		// add the qdr to the new vector
		drillStateList.addElement(new DrillStateValue(state, pqdr));

		// Returns the whole cache, not just the entry for this dimension.
		return getDrillStateCache();
	}

	/**
	 * resetDrillCache
	 * This method takes all selections from the new selection list, and compares
	 * them to the carried over selection list of the old cursor. If the selection
	 * for a dimension has changed, that dimension is removed from the drill
	 * cache of the old cursor, and the remaining cache is transferred here.
	 *
	 * 
	 * Important!!!
	 * ------------
	 * There are two ways this method can be called. First is that 
	 * the entire selection object has been swapped out for a new one. This 
	 * will occur when a limited selection model is used. The second case is
	 * that we're using the same selection object from the old cell set
	 * but the selectionlist inside that selection object has changed.
	 * 
	 * Note that the code below accounts for both these situations.
	 */
	protected void resetDrillCache(CubeCursor oldCursor,
			SelectionList newSelectionList) throws CloneNotSupportedException {

		// if the list is empty then don't attempt to do any resets
		Hashtable drillCache = oldCursor.m_carryOver.getDrillStateCache();
		// An empty source cache means there is nothing to carry, so this table starts with a fresh
		// empty cache instead.
		if (drillCache == null || drillCache.isEmpty() == true) {
			emptyDrillStateCache();
			return;
		}

		Iterator it = newSelectionList.iterator();

		Selection oldSelection = null;
		SelectionList carriedOverSelectionList = (SelectionList)oldCursor.m_carryOver.get(CO_SELLIST);
		// if can't find the old selection list, then there is no drill state to carryover
		if (carriedOverSelectionList == null) {
			emptyDrillStateCache();
			return;
		}

		while (it.hasNext()) {
			// Selections are cloned before their drill step is cleared, so the selection lists
			// themselves are not modified by the comparison.
			Selection s = (Selection)((Selection)it.next()).clone();

			if (s != null) {
				// get clone of new selection for that dimension and remove the drill step
				s.setDrillStep(null);
				// get its old copy - if it exists, then remove the drill state info
				oldSelection = null;
				Selection cachedSelection = carriedOverSelectionList.find(s.getDimension());
				if (cachedSelection != null){
					oldSelection = (Selection)cachedSelection.clone();
				}
				if (oldSelection != null) {
					// get the old one and remove the drill step and compare with the new.
					oldSelection.setDrillStep(null);
					// Selections are compared with the drill step removed, so a drill alone does
					// not count as a changed selection.
					if (!s.equals(oldSelection)) {// if not equal then remove drillStateCache info
						// Only the changed dimension is dropped from the cache; dimensions whose
						// selection is unchanged keep their drill states.
						oldCursor.m_carryOver.getDrillStateCache().remove(
								s.getDimension());
					}
				}
			}
		}

		// The transferred table is a shallow Hashtable clone. Dimensions removed later do not
		// affect the old cursor, but the per-dimension tables inside are still shared.
		transferDrillStateCache(oldCursor);
	}

	/**
	 * storeDrill
	 *
	 * This method stores any drilling information during a drill so 
	 * that it may be preserved for a drill up to an unexplored area of the cube.
	 */
	public void storeDrill(int edge, long old_extent, long old_pos, String dimKey,
			String key, int direction, String parentKey, String queryParent, int levelDepth, OlapQDR pqdr,
			QDR pasymQDR)
	throws EdgeOutOfRangeException, SliceOutOfRangeException {

		// add drill carryover to this carryover table
		put(CO_DRILL, new DrillCarryOver(edge, old_extent, old_pos, dimKey, key,
				direction, parentKey, queryParent, levelDepth, pqdr, pasymQDR));

	}

	/**
	 * reset
	 * This method is called to reset the cursor to its former state. Generally, the cursor
	 * goes to a new state by drilling or collapsing, but the new position is invalid because of
	 * incompatibilities with the two query definitions.
	 * To recover from such cases, we reset the cursor to fit with either the old query
	 * definition (for drills and slices) or the new one (for collapses).
	 * The basic algorithm for accessing a cube is this:
	 * - we receive a swap object (either containing the old query info, or the new query info).
	 * we pass this into a cell set. The cells can then be accessed.
	 * - if instead, the query cannot be executed, then we recover by reseting the cell set to
	 * the old valid values.
	 *
	 * Thus there are two ways of finding a valid old cell set. First is by finding a related
	 * slice (possible if a slice or drill was carried out), and second is by finding a 
	 * related collapse (possible if a collapse was carried out).
	 */
	public Hashtable reset(CubeCursor oldCursor, CubeCursor newCursor)
	throws EdgeOutOfRangeException, SliceOutOfRangeException,
	CloneNotSupportedException, Exception {

		// reset bits based on changed nodes
		resetDrillCache(newCursor, oldCursor.m_sels);

		// reset bits based on drill state
		return resetDrills(oldCursor, newCursor);
	}

	/**
	 * resetDrills
	 * This method resets a drilled dimension. It is only called from the above method
	 * reset. Generally this method is called on a cell set that has become invalid because of a drill or a slice.
	 * It attempts to put a particular drilled dimension back to the old drill level. What this means is that it will take
	 * the dimension and set its drillLevel to be the same as the edge position it has received from the
	 * old(invalid, in this case) cell set. What this means to the user, is that if they were at month level when they did
	 * the drill and this went to an invalid region of the cube, giving an error, they will be put back to the month level
	 * again. Note that the other case where there is no match for the drill because of different query definition is handled
	 * by the above method resetDrillCache.
	 */
	private Hashtable resetDrills(CubeCursor oldCursor, CubeCursor newCursor)
	throws EdgeOutOfRangeException, Exception {
		DrillCarryOver carryOver;
		carryOver = (DrillCarryOver)newCursor.m_carryOver.get(CO_DRILL);

		// if no carryover, then no drill occured from old cursor to new one
		if (carryOver == null) {
			return null;
		}
		// The drill carryover is used once: it is removed from this table so a later reset does
		// not replay the same drill.
		remove(CO_DRILL);

		CubeCursor oldC = oldCursor;
		// verify that you are looking at the same cell set. (i.e. 2 or more qdrs that have been changed later.)
		// if you are then set drill state and proceed to hack queryModel.
		if (oldC.getEdgeExtent(carryOver.getEdge()) == carryOver.getOldExtent()) {
			// Only a positive direction is restored here; any other direction leaves the query
			// untouched and returns null.
			if (carryOver.getDirection() > 0){
				// now get the selection component and set the drill to the desired component
				// this means that the next drill will use this information.
				Selection s3 = oldC.getQuery().findSelection(carryOver.getDimension());
				// this is a hack since the query model is about to be reset.
				if (s3 != null && s3.isAsymmetric() == false){
					// Asymmetric selections are skipped, so only the drill state below is recorded
					// for them. The drill is replayed with a fixed direction of 1, whatever
					// positive value was stored.
					s3.drill(carryOver.getTarget(), carryOver.getParent(),
							1, carryOver.getQueryParent(), carryOver.getLevelDepth(), carryOver.getQDR(), false);
					// this call will cause a query model reset
					oldC.getQuery().replSel(carryOver.getDimension(), s3);
				}
				// where the old slice is set to 0 - due to the assymetry
				// we prevent the CanDrillDown to return the old state - since the new qdr
				// may be valid - and the goCanDrillDown method of the DimensionNodeController
				// checks this bit to enable the slice select on the node - if not set
				return setDrillState(carryOver.getDimension(),
						carryOver.getTarget(), carryOver.getAsymQDR(), new Integer(0));
			}
		}
		return null;
	}

	/**
	 * setQDROverride
	 * Sets an override value, for cacheing the qdrs used in initializing the ota
	 * query models. The ArrayList may be null, to reset it. This is all used in the 
	 * process of initializing/reinitializing ota query models during an update view.
	 */
	public void setQDROverride(ArrayList overRideQDRList){
		if (overRideQDRList == null){
			// Removing rather than storing null is needed here, because a Hashtable rejects null
			// values.
			remove(CO_QDROVERRIDE);
		}
		else{
			put(CO_QDROVERRIDE, overRideQDRList);
		}
	}

	/**
	 * getQDROverride
	 * Gets an override value. Returnns a non-null ArrayList if an override 
	 * exists. Used in the process of initializing/reinitializing ota query models 
	 * during an update view.
	 */
	public ArrayList getQDROverride(){
		return (ArrayList)get(CO_QDROVERRIDE);
	}


	/**
	 * Contains the drill state of the given node model.
	 * Note that the m_value only be non-null for dimension name and
	 * key pairs that do not contain an asymmetric slice.
	 */
	protected class DrillStateValue {
		protected Integer m_value = null;
		protected QDR m_asymQDR = null;

		public DrillStateValue(Integer value, QDR qdr){
			m_value = value;
			m_asymQDR = qdr;
		}

		public Integer getDrillState(){
			return m_value;
		}
		public boolean qdrsEqual(QDR pqdr){
			// A null QDR matches only another null QDR, and a non-null QDR never matches a null
			// one.
			if (m_asymQDR == null && pqdr == null){
				return true;
			}
			else if (m_asymQDR != null && pqdr != null){
				return m_asymQDR.equals(pqdr);
			}

			return false;
		}
	}

	/**
	 * class DrillCarryOver
	 * Class that takes the selection to set and the edge to set the drill level for.
	 */
	protected class DrillCarryOver {

		protected long m_oldPos = -1L;
		protected long m_oldextent = -1L;
		protected int m_edge = -1;
		protected String m_dim = null;
		protected String m_target = null;
		protected String m_parent = null;
		protected String m_queryParent = null;
		protected int m_levelDepth = -1;
		protected int m_direction = 0;
		protected OlapQDR m_qdr = null;
		protected QDR m_asymQDR = null; // may be null

		/**
		 * central constructor
		 */
		public DrillCarryOver(int edge, long old_extent, long old_pos, String dimkey,
				String target, int direction, String parent, String queryParent, 
				int levelDepth, OlapQDR qdr, QDR pAsymQDR) {
			m_edge = edge;
			m_oldextent = old_extent;
			m_oldPos = old_pos;
			m_dim = dimkey;
			m_target = target;
			m_direction = direction;
			m_parent = parent;
			m_queryParent = queryParent;
			m_levelDepth = levelDepth;
			m_qdr = qdr;
			m_asymQDR = pAsymQDR;
		}

		public long getSlice() {
			return m_oldPos;
		}

		public String getDimension() {
			return m_dim;
		}

		public int getEdge() {
			return m_edge;
		}

		public long getOldExtent() {
			return m_oldextent;
		}

		public int getDirection() {
			return m_direction;
		}

		public String getTarget() {
			return m_target;
		}

		public String getParent() {
			return m_parent;
		}

		public String getQueryParent() {
			return m_queryParent;
		}

		public QDR getAsymQDR() {
			return m_asymQDR;
		}

		public OlapQDR getQDR() {
			return m_qdr;
		}

		public int getLevelDepth() {
			return m_levelDepth;
		}

	}
}
