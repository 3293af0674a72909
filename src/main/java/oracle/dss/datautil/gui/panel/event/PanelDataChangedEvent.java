package oracle.dss.datautil.gui.panel.event;

import java.util.EventObject;

/**
 * The PanelDataChangedEvent is an event that will be fired when the
 * data of an underlying util component is changed.
 * <p>
 * The event carries a type string that tells what kind of data has
 * changed, and an object that holds the changed data.
 */

public class PanelDataChangedEvent extends EventObject
{
	/** a string representing the type of the event */
	protected String m_dataType = null;
	/** an Object representing the data that has been changed */
	protected Object m_dataChangedInfo = null;

	/**
	 * Constructor
	 *
	 * @param source the source of the PanelDataChangedEvent
	 * @param dataType a String to indicate the type of the changed data
	 * @param dataChangedInfo the data that was changed of type dataType
	 */
	public PanelDataChangedEvent(Object source, String dataType, Object dataChangedInfo)
	{
		// pass source to superclass
		super(source);
		// Both values are stored as given with no check, so either getter can return null when the
		// caller passed null.
		m_dataType = dataType;
		m_dataChangedInfo = dataChangedInfo;
	}

	/**
	 * Gets the data changed.
	 *
	 * @return the data which has been changed
	 */
	public Object getDataChangedInfo()
	{
		// The type of the returned object depends on the type string from getType(); this class
		// does not enforce that link.
		return m_dataChangedInfo;
	}

	/**
	 * Gets the type of this PanelDataChangedEvent.
	 *
	 * @return a String representing the type of this PanelDataChangedEvent
	 */
	public String getType()
	{
		return m_dataType;
	}
}
