package oracle.dss.calculation.client.calcBuilder;

import oracle.dss.util.BIBaseRuntimeException;

/**
 * Creates an unchecked exception to encapsulate a checked CalcBuilder exception.
 */
public class CalcBuilderRuntimeException extends BIBaseRuntimeException
{
	/**
	 * Constructor.
	 * @param key the key of an internationalized message.
	 * @param cause the exception to be encapsulated
	 */
	public CalcBuilderRuntimeException(String key, Throwable cause)
	{
		super(key, cause);
	}

    /**
     * Gets the message for this exception.  If localized text is found for
     * the message key, the key is followed by that text.
     *
     * @return String the message for this exception.
     */
	public String getMessage()
	{
		// Uses the same key-plus-text format as CalcBuilderException, but merges no arguments, so
		// any placeholders in the text appear unchanged.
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
				buf.append(txt);
				return buf.toString();
			}
		}
		return msg;
	}
}
