package oracle.dss.calculation.client.calcBuilder;

import java.text.MessageFormat;

import oracle.dss.util.BIBaseException;

/**
 * Encapsulates a checked exception for the java client tier.
 */
public class CalcBuilderException extends BIBaseException
{
	
	/**
	 * Transient, so the arguments are not serialized; a deserialized exception formats its text
	 * without them.
	 */
	private transient Object[] m_objMergeArray = null;
	
	/**
	 * Constructor.
	 * @param key the key of an internationalized message.
	 * @param cause the exception to be encapsulated
	 */
	public CalcBuilderException(String key, Throwable cause)
	{
		super(key, cause);
	}

	/**
	 * Constructor.
	 * @param key the key of an internationalized message.
	 * @param cause the exception to be encapsulated
	 * @param args the arguments to fill in the message
	 */
	public CalcBuilderException(String key, Throwable cause, Object[] args)
	{
		super(key, cause);
		setMergeArray(args);
	}

    /**
     * Gets the message for this exception.  If localized text is found for
     * the message key, the key is followed by that text.
     *
     * @return String the message for this exception.
     */
	public String getMessage()
	{
		// The superclass message is used as a resource key. With key BIB-15017 and found text T,
		// the result is "BIB-15017 T". If no text is found, the bare key is returned.
		// MessageFormat is applied only when arguments are set.
		String msg = super.getMessage();
		if ( msg != null)
		{
			// Load the message text
			String txt = CalcBuilder.getIntlString(msg);
			if ( txt != null)
			{
				// Concatenate msg key and text
				StringBuffer buf = new StringBuffer(msg);
				buf.append(" ");
				// Args to merge in message if any
				Object[] args = getMergeArray();
				if ( args != null )
					txt = MessageFormat.format(txt, args);
				buf.append(txt);
				return buf.toString();
			}
		}
		return msg;
	}

	protected void setMergeArray(Object[] args)
	{
		m_objMergeArray = args;
	}
	
	protected Object[] getMergeArray()
	{
		return m_objMergeArray;
	}
	
}
