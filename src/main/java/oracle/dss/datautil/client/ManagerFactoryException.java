package oracle.dss.datautil.client;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.util.BIBaseException;

/**
 * A Non-Runtime exception that is triggered if there's an error in ManagerFactory
 */
public class ManagerFactoryException extends BIBaseException
{
	private String m_errorCode;
	private Object[] m_params;
	private ResourceBundle m_bundle;

	/**
	 * Constructs a new ManagerFactoryException.
	 * @param errorCode
	 * @param params
	 * @param locale
	 * @param ex
	 */
	public ManagerFactoryException(String errorCode, Object[] params, Locale locale, Exception ex)
	{
		// The base message is empty; the text is built on demand from the error code.
		super("", ex);
		m_errorCode = errorCode;
		m_params = params;
		// The bundle uses the given locale; a null locale makes getBundle throw
		// NullPointerException.
		m_bundle = ResourceBundle.getBundle("oracle.dss.datautil.client.resource.DataUtilClientBundle", locale);
	}
	/**
	 * Get the error message
	 * @return String the message
	 */
	public String getMessage()
	{
		return getLocalizedMessage();
	}
	/**
	 * Get the localized error message
	 * @return String the localized message
	 */
	public String getLocalizedMessage()
	{
		// The code is the bundle key and params fill its placeholders; a key absent from the
		// bundle makes getString throw.
		String msg = MessageFormat.format(m_bundle.getString(m_errorCode), m_params);
		return MessageFormat.format(getErrorMsgFormat(), m_errorCode, msg);
	}
	/**
	 * Get formatted message
	 * @return String the formatted message
	 */
	private String getErrorMsgFormat() {
		// An empty code drops the code prefix and the separating space.
		return (m_errorCode.length() == 0)
			? "{1}"
			: "{0} {1}";
	}
}
