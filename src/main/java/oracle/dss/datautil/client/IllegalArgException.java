package oracle.dss.datautil.client;

/**
 * An exception that is triggered when an argument has an illegal value.
 *
 */
public class IllegalArgException extends DataUtilException
{
    /**
	 * The argument that is illegal
	 */
	protected int m_nArgument = 0;
	/**
	 * The illegal argument value
	 */
	protected Object m_objArgument = null;

	public IllegalArgException(String sMsg, int nArg, Object objArg)
	{
		// The cast selects the superclass constructor that takes a Throwable; no cause is
		// recorded.
		super(sMsg, (Throwable) null);
		m_nArgument = nArg;
		m_objArgument = objArg;
	}

	/**
	 * Get the illegal argument number
	 * @return int the illegal argument number
	 */
	public int getIllegalArgNumber() { return m_nArgument; }
	/**
	 * Get the illegal argument value
	 * @return Object the illegal argument value
	 */
	public Object getIllegalArgValue() { return m_objArgument; }
	/**
	 * Get the message
	 * @return String the message
	 */
	public String getMessage()
	{
		// For example, argument 2 with value 5 appends ": Argument 2 with value 5"; a null value
		// prints as "null".
		return super.getMessage() + ": Argument " + m_nArgument + " with value " + m_objArgument;
	}
}
