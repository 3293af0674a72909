package oracle.dss.persistence.persistencemanager.common;

import java.util.Hashtable;

// title:StateObjectManagerImpl
// description: handles live objects that can't be persisted.
// meta objects can be handled here to provide generic support for
// live objects like ODS connections.
//
//

public class StateObjectManagerImpl implements StateObjectManager	
{

	private Hashtable 	 m_objs;
	private SUIDGenerator m_generator;

	//<ctor>
	public StateObjectManagerImpl( SUIDGenerator generator )
	{
		m_objs = new Hashtable(3);
		m_generator = generator;
	}

	public long addStateObject( Object obj )
	{
		long id = m_generator.getNext();
		// Entries are keyed by the id's decimal string, so every lookup must convert the same way.
		// If the generator repeats an id, the earlier object is replaced.
		m_objs.put( Long.toString( id ), obj );
		return id;
	}

	public void removeStateObject( long id )
	{
		m_objs.remove( Long.toString( id )  );
	}

	public Object getStateObject( long id )
	{
		// Null for an id that was never added or was already removed.
		return m_objs.get( Long.toString(id) );
	}



}
