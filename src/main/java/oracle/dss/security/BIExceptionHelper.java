/*
 * Turns resource keys into localized error text and wraps it in BISecurityException. Each message
 * comes from the security resource bundle and is laid out as product code, dash, key, space, text,
 * so key "17101" yields "BIB-17101 " followed by its bundle text. The bundle is picked by locale
 * at construction and can be replaced through setLocale. Lookups of missing keys return a fallback
 * string rather than throwing.
 */
package oracle.dss.security;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class BIExceptionHelper
{
	private ResourceBundle m_resources = null;
	
	private Locale m_locale = null;
	
	private LocaleHelper m_localeHelper = null;
	
	public BIExceptionHelper(Locale userLocale)
	{		
		
		if(userLocale == null)
		{
			m_locale = Locale.getDefault();
		}
		else
		{
			m_locale = userLocale;
		}
		
		m_resources = ResourceBundle.getBundle("oracle.dss.security.resource.SecurityBundle", m_locale);
	}	
	
	public BIExceptionHelper()
	{
		this(null);
	}
	
	public void setLocale(Locale userLocale)
	{
		
		if(userLocale == null)
		{
			userLocale = Locale.getDefault();
		}
		
        // The LocaleHelper is created on the first call and reused afterwards, so a later call
        // only switches its locale and the next getBundle reloads for it.
        if (m_localeHelper != null)
			m_localeHelper.setLocale(userLocale);
		else
		    m_localeHelper = new LocaleHelper("oracle.dss.security.resource.SecurityBundle", userLocale);
		
		m_resources = m_localeHelper.getBundle();
	}
	
	public static String getResourceString(String key, ResourceBundle resources)
	{
		return MessageFormat.format(getFormatString(),
                             new Object[] { getProductCode(), key, resources.getString(key) });
	}
	
	public static String getResourceString(String key, Object[] args, ResourceBundle resources)
	{
		// The bundle text is filled with the caller's arguments first, and that finished text is
		// then placed into the outer prefix format as a single argument.
		String msg = MessageFormat.format(resources.getString(key), args);
		return MessageFormat.format(getFormatString(),
				                     new Object[] { getProductCode(), key, msg});
	}
	
//	Localize these values
	static String getProductCode()
	{
		return "BIB";
	}
	
	static String getFormatString()
	{
	    return "{0}-{1} {2}";
	}
	
	public String getResourceString(String key)
	{
		String resString = null;
		try
		{
            if( key == null )
        	  resString = "NULL";
            else
			  resString = getResourceString(key, m_resources);
		}
		catch(MissingResourceException mre)
		{
			// A missing key gives this text instead of an exception, so the exception factories
			// below still get a message.
			resString = "MissingResourceException : Resource lookup failed : " + key;
		}
		return resString;		
	}
	
	public String getResourceString(String key,Object[] values)
	{
	    String resString = null;
	    try
	    {
            if( key == null )
                return "NULL";

	        resString = getResourceString(key, values, m_resources);
	    	
	    }
	    catch(MissingResourceException mre)
	    {
	        resString = "MissingResourceException : Resource lookup failed : " + key; 
	    }
	    return resString;
	}
	
	public BISecurityException createSecurityException(String key, Exception previousException)
	{
	    String msg = getResourceString(key);
	    return new BISecurityException(msg, previousException);
	}
	
	public BISecurityException createSecurityException(String key, String subkey, Exception previousException)
	{
	    String subMsg = getResourceString(subkey);
        String separator = ":";
        String param = subMsg;
        // Keeps the second colon-separated token of the submessage; "BIB-X a: b" gives " b", and
        // with no colon param stays the whole submessage.
        StringTokenizer subMsgParser = new StringTokenizer( subMsg, separator );
        int sNum = 0;

        // take the 2nd token of the message
        while ( sNum < 2 && subMsgParser.hasMoreTokens() )
        {
            param = subMsgParser.nextToken();
            sNum++;
        }

	    String msg = getResourceString(key, new Object[]{param});
	    return new BISecurityException(msg, previousException);
	}
	
	public BISecurityException createSecurityException(String key, Object[] args, Exception previousException)
	{
	    String msg = getResourceString(key, args);
	    return new BISecurityException(msg, previousException);
	}
	
	
}
