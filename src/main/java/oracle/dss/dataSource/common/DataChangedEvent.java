package oracle.dss.dataSource.common;

import java.util.BitSet;

import oracle.dss.util.DataAccess;

/**
 * This class represents a notification from a <code>DataProvider</code>
 * indicating that the data or metadata has changed.
 *
 */
public class DataChangedEvent extends DataChangeEvent implements CursorCarryingEvent {
	protected BitSet edges;
	protected DataAccess dataAccess;
	/**
	 * Constructs an instance of a <code>DataChangedEvent.</code> This
	 * specifies that the data and all edges have changed.
	 * @param source the source of the event, typically a
	 *               <code>Query</code> or <code>DataCube</code>
	 */
	public DataChangedEvent(Object source, int changeType, DataAccess dataAccess) {
		super(source, true, changeType);
		// Bits 0, 1 and 2 mark all three edges as changed. The 3 is only an initial size.
		edges = new BitSet(3);
		edges.set(1);
		edges.set(0);
		edges.set(2);
		this.dataAccess = dataAccess;
	}
	/**
	 * Constructs an instance of a <code>DataChangedEvent.</code> This
	 * specifies whether the data has changed and which edges have changed.
	 * @param source the source of the event, typically a
	 *               <code>Query</code> or <code>DataCube</code>
	 */
	public DataChangedEvent(Object source, boolean data, BitSet edges, int changeType,
		DataAccess dataAccess) {
		super(source, data, changeType);
		// The BitSet is kept by reference, so merge() changes the caller's set. A null set makes
		// merge throw.
		this.edges = edges;
		this.dataAccess = dataAccess;
	}
	/**
	 * Specifies the edges that have changed. Each set bit marks
	 * an edge whose metadata has changed.
	 *
	 * @return <code>BitSet</code> - the changed edges
	 */
	public BitSet getMetadataChanged() {
		return this.edges;
	}
	/**
		* Specifies a new data access object to be associated with this event
		*/
	public void setDataAccess(DataAccess dataAccess) {
		this.dataAccess = dataAccess;
	}
	public DataAccess getDataAccess() {
		return dataAccess;
	}
	public void merge(MergeEvent evt)
	{
		DataChangedEvent dce=(DataChangedEvent)evt;
		super.merge(dce);
		// The changed edges become the union, for example {0} merged with {2} gives {0,2}.
		edges.or(dce.edges);
	}
}
