package oracle.dss.dataSource.common;

/**
 * This class represents a notification from a DataProvider indicating that
 * data has changed and its effect on the provider's current selection.
 *
 */
public class DataChangingEvent extends DataChangeEvent {

	/**
	 * <p>Builds a DataChangingEvent</p>
	 * @param source The originator of this event (typically a DataProvider)
	 * @param selectionImpact True if this event alters the provider's selection.
	 */
	public DataChangingEvent(Object source, boolean selectionImpact,
		int changetype)
	{
		// selectionImpact is kept as the data flag, so merging ORs it with the other event's flag.
		super(source, selectionImpact, changetype);
	}
	/** {@inheritDoc} */
	public void merge(MergeEvent evt)
	{
		// The other event must also be a DataChangeEvent, or the cast in the superclass fails.
		super.merge(evt);
	}
}
