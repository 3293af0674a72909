package oracle.dss.persistence.persistencemanager.common;

// title: StateObjectManager
// description: handles live objects that can't be persisted.
// meta objects can be handled here to provide generic support for
// live objects like ODS connections.
//
//

public interface StateObjectManager 
{

	/**
	 * Returns the id that callers must keep to fetch or remove the object later.
	 */
	public long addStateObject( Object obj );

	public void removeStateObject( long id );

	public Object getStateObject( long id );

}
