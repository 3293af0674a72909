package oracle.dss.dataSource.common;

import oracle.dss.util.DataAccess;

/**
 * This class represents a notification from a <code>DataProvider</code>
 * that data is available and what it is.
 */
public class DataAvailableEvent extends QueryEvent implements CursorCarryingEvent {
	/**
	 * This is fixed at construction and has no setter, unlike dataAccess.
	 */
	protected boolean available;
	protected DataAccess dataAccess;
	/**
	 * Constructs an instance of a <code>DataAvailableEvent</code>.
	 * @param source the source of the event, typically a
	 *               <code>DataProvider</code>
	 * @param available set to true if data is available
	 * @param dataAccess the <code>DataAccess</code> with the available data
	 */
	public DataAvailableEvent(Object source, boolean available, DataAccess dataAccess) {
		super(source);
		this.available = available;
		// It is stored as given with no null check, so getDataAccess may return null.
		this.dataAccess = dataAccess;
	}
	/**
	 * Determines if the data is available when this event is received.

	 * @return true if the data is available
	 */
	public boolean isAvailable() {
		return available;
	}
	/**
	 * Obtains a reference to the <code>DataAccess</code> with the
	 * available data.
	 *
	 * @return <code>DataAccess</code> - a reference to the <code>DataAccess</code> with the
	 *         available data
	 */
	public DataAccess getDataAccess() {
		return dataAccess;
	}

	/**
	 * Specifies a new data access object to be associated with this event
	 */
	public void setDataAccess(DataAccess dataAccess) 
	{
		// Replaces the carried cursor, and later getDataAccess calls return this one.
		this.dataAccess = dataAccess;
	}
}
