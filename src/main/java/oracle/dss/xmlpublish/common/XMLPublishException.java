package oracle.dss.xmlpublish.common;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.util.BIBaseException;

/**
 * Common exception class for XML publishing.
 * Inherits from <I>oracle.dss.util.BIBaseException</I> and resolves its
 * message from an optional resource bundle.
 */

public class XMLPublishException extends BIBaseException 
{
	private Locale   m_locale 		   = null; 
	private Class    m_classResourceBundle = null;
	private String   m_strErrorCode    = ""; 
	private Object[] m_errorParams     = null;

	public XMLPublishException(Class classResourceBundle, String strError, Object[] parms, Locale userLocale, Throwable throwable)
	{
		// The message starts empty. getMessage builds the real text again on every call.
		super("", throwable);

		m_classResourceBundle = classResourceBundle;				// set class being thrown out of (normally <Class>.class)
		m_strErrorCode = strError;								// set error object code (normally <Class>.<object> (i.e) static variable)
		m_errorParams  = parms;									// set any relevant error parameters


        // The locale is fixed here and used for every later message.
        if (userLocale == null) 										// no locale = default locale
			m_locale = Locale.getDefault();
		else
			m_locale = userLocale;
	}

	/**
	 * Returns the error description based on the current locale and error code specified
	 * by the user and an optional user locale.
	 */
	public String getMessage()
	{
		return getLocalizedMessage(m_locale);
	}

	/**
	 * Returns the error description based on the current locale and error code specified
	 * by the user and an optional user locale.
	 */
	public String getLocalizedMessage()
	{
		return getLocalizedMessage(m_locale);
	}
	
	/** 
	 * Builds the formatted error message for the given locale.
	 */
	private String getLocalizedMessage(Locale userLocale)
	{
	  	String strFormatString = getErrorMsgFormat(userLocale);
		Object [] errorParams = getErrorParameters();

		if (errorParams != null)
		{
			// Values that are not String, Number or Date are turned into strings, and null becomes
			// "null". The writes go into the array passed to the constructor.
			for (int i = errorParams.length - 1; i >= 0; i--)
			{
				Object param = errorParams[i];
				if (param != null && ((param instanceof String)==false) && ((param instanceof Number)==false) && ((param instanceof Date)==false))
					errorParams[i] = param.toString();
				else if (param == null)
					errorParams[i] = "" + param;
			}
		}

		String strErrorMsg = getErrorMsg(userLocale, errorParams);
		if (strErrorMsg == null)
		{
			return null;
		}
		else if (getErrorCode() != null && getErrorCode().equals(strErrorMsg))
		{
			return strErrorMsg;
		}

		// For example, code "E12" with message "Not found" gives "PUB-E12 Not found".
		return MessageFormat.format(strFormatString, new Object[] {getProductCode(),getErrorCode(),strErrorMsg});
	}

	// Private getter methods	

	/**
		* Returns the error message by grabbing the error code 
		* out of the Resource Bundle. If there is no Resource Bundle
		* specified it will return the error code instead.
		*/
	private String getErrorMsg(Locale userLocale, Object[] errorParams)
	{
		String strErrorMsg;
		if (m_classResourceBundle == null)
		{
			strErrorMsg = getErrorCode();
		}
		else
		{
			// getBundle is outside the try, so a missing bundle throws MissingResourceException
			// out of getMessage.
			ResourceBundle resBundle = ResourceBundle.getBundle(m_classResourceBundle.getName(), userLocale);
			try
			{
				// The bundle entry keyed by the error code is the pattern, filled with the
				// parameters.
				strErrorMsg = MessageFormat.format(resBundle.getString(getErrorCode()), errorParams);
			}
			catch (MissingResourceException ex)
			{
				strErrorMsg = getErrorCode();				// error code is missing return it instead

				System.out.println("Missing Resource Bundle Key: " + ex.getKey() +
											  ", Class: " + ex.getClassName() +
											  " in D4OException::getErrorMsg");
			}
		}

		return strErrorMsg;
	}

	/**
	* Returns the format for the string, if error code given then format
	* is "productCode-errorCode message", if no error code, then format
	* is just "message".
	*/
	private String getErrorMsgFormat(Locale locale)
	{
		if (m_strErrorCode == null)
			return null;

		if (m_strErrorCode.length() == 0)
			return "{2}";
		else
			return "{0}-{1} {2}";
	}

	/**
		* Returns the error code defined by the user.
		*/
	private String getErrorCode()
	{
		return m_strErrorCode;
	}

	/**
	* Returns the product code prefixed to the error message.
	*/
	private String getProductCode()
	{
		return "PUB";
	}

	/**
		* Returns array of parameters for the context of the error.
		*/
	private Object[] getErrorParameters()
	{
		// An empty array takes the place of null, so the conversion loop and MessageFormat always
		// get an array.
		if (m_errorParams == null)
			return new Object[0];
		else return m_errorParams;
	}
}
