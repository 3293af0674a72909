package oracle.dss.dataSource.common;

/**
 * This abstract class refers to a notification from a data change.
 *
 */
public abstract class DataChangeEvent extends QueryEvent implements MergeEvent {

	protected boolean data;

	/**
	 * Constructs an instance of a <code>DataChangeEvent</code>.
	 * @param source the source of the event, typically a
	 *               <code>DataProvider</code> instance
	 * @param data true if the data has changed
	 */
	public DataChangeEvent(Object source, boolean data,
		int changeType)
	{
		super(source);
		this.data = data;
		m_changeType = changeType;
	}
	/**
	 * Determines if the data has changed when this event is received.

	 * @return true if the data has changed
	 */
	public int getChangeType()
	{
		return m_changeType;
	}
	/* Combines the data flag of both events and takes over the change type
	 * of the merged event.
	 */
	public void merge(MergeEvent evt)
	{
		// Merging with an event of another type throws ClassCastException.
		DataChangeEvent mde = (DataChangeEvent)evt;
		// The data flag sticks: it is true if either event reported changed data.
		data = mde.data | data;
		// The change type is taken from the merged-in event, not combined.
		m_changeType = mde.getChangeType();
	}

	protected int m_changeType=-1;
}
