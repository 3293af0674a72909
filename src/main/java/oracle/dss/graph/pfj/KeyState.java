package oracle.dss.graph.pfj;

import java.awt.event.KeyEvent;

/**
 * Encapsulates the state of the keys on a keyboard.
 */
public class KeyState
{
	KeyEvent m_evt;

	/////////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////////

 	/**
	 * A KeyState wraps a KeyEvent to be passed to 
	 * the InteractiveActionListener.
	 */
	public KeyState( KeyEvent e )
	{
		// The event is stored as given, without copying. A null event is kept and returned
		// unchanged by getKeyEvent.
		m_evt = e;
	}

	/////////////////////////////////////////////////////////////////////////
	// Methods
	/////////////////////////////////////////////////////////////////////////

	/**
	 * Retrieve the contained <code>AWT</code> <code>KeyEvent</code>.
	 * @return Returns the <code>AWT</code> <code>KeyEvent</code> 
	 * instance.
	 */
	public KeyEvent getKeyEvent()
	{
		return m_evt;
	} 
}
