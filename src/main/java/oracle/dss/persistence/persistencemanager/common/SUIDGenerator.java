package oracle.dss.persistence.persistencemanager.common;

// title: SUIDGenerator
// description: Create unique ids for each client context
//
//

public class SUIDGenerator
{
	private long m_counter = 0;
	private int	 m_mode;

	static public final int CLIENT = 0;
	static public final int SERVER = 1;

	//<ctor> Create a SUIDGenerator based on a client or server mode.
	public SUIDGenerator(int mode)
	{
		m_mode = mode;
	}

	/**
	 * Client ids count up from 1 and server ids count down from -1, so the two ranges do not
	 * overlap. Any other mode throws.
	 */
	public long getNext()
	{
		if ( m_mode == CLIENT )
		{
			m_counter++;
			return m_counter;
		}
		else
		if ( m_mode == SERVER )
		{
			m_counter--;
			return m_counter;
		}
		else
		{
			throw new RuntimeException();
		}
	}

	/**
	 * After a reset, ids already handed out can be issued again.
	 */
	public void reset()
	{
		m_counter = 0;
	}
}
