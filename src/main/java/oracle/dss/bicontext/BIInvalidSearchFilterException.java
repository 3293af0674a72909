package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.directory.InvalidSearchFilterException;

import oracle.dss.util.BIException;

//This class represents an invalid search filter exception.
public class BIInvalidSearchFilterException extends
        InvalidSearchFilterException implements BIException
{
    
    // Constructs an invalid search filter exception.
    public BIInvalidSearchFilterException()
    {
        // m_jboEx is left null. getErrorCode, getProductCode and getErrorParameters will return
        // null, and size returns 0.
        super();
    }
    
    // Constructs an invalid search filter exception with 
    // explanation string msg.
    public BIInvalidSearchFilterException(String msg)
    {
        // Plain message only: no key, no parameters, not localizable, and toString uses the
        // superclass form.
        super(msg);
    }
    
    // Constructs an invalid search filter exception with 
    // explanation string msg and a root cause.
    public BIInvalidSearchFilterException(String msg, Throwable rootCause)
    {
        // m_jboEx keeps both msg and the cause. The superclass gets msg alone, so its own root
        // cause stays unset here.
        super(msg);
        m_jboEx = new BIRemoteException(msg, rootCause);
    }
    
    // Constructs an invalid search filter exception.
    public BIInvalidSearchFilterException(Class classOfMessage, 
                                          String key, 
                                          Object[] parameters)
    {
        // With super() the superclass message is null, so getMessage depends wholly on m_jboEx.
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, null);
    }

    // Constructs an invalid search filter exception.
    public BIInvalidSearchFilterException(Class classOfMessage, 
                                          String key, 
                                          Object[] parameters, 
                                          Throwable rootCause)
    {
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, rootCause);
    }

    // Constructs an invalid search filter exception.
    public BIInvalidSearchFilterException(Class classOfMessage, 
                                          String key, 
                                          Object[] parameters, 
                                          Locale locale,
                                          Throwable rootCause)
    {
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, locale, rootCause);
    }
    
    // Returns the previous exception that caused the present 
    // exception.
    public Throwable getPreviousException()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getPreviousException();
        }
        return null;
    }
    
    // Returns a string describing this exception, including a string 
    // representation of the previous exceptions, if available.
    public String toString()
    {
        if (m_jboEx != null)
        {
            // m_jboEx gets this exception so its text names this object and not m_jboEx.
            return m_jboEx.toString(this);
        }
        return super.toString();
    }
    
    // Overrides Throwable.getMessage()
    public String getMessage()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getMessage(); 
        }
        else
        {
            return super.getMessage();
        }
    }

    // Overrides Throwable.getLocalizedMessage()
    public String getLocalizedMessage()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getLocalizedMessage();
        }
        else
        {
            // Uses the unlocalized superclass message, which is null after the no-argument
            // constructor.
            return super.getMessage();
        }
    }
    
    // Returns the Localizable error message of this exception 
    // using the specified locale, or null if no localizable 
    // details are held.
    public String getLocalizedMessage(Locale locale)
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getLocalizedMessage(locale);
        }
        // Without m_jboEx this is null even if getMessage is not.
        return null;
    }
    
    // Returns the substitution parameters to the error message. 
    // This information is given to the client so that it may 
    // re-localize the error message as necessary.
    public Object[] getErrorParameters()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getErrorParameters();
        }
        return null;
    }
    
    // Returns the code of this exception.
    public String getErrorCode()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getErrorCode();
        }
        return null;
    }
    
    // Returns a three letter code identifying the product that threw
    // this exception.
    public String getProductCode()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getProductCode();
        }
        return null;
    }
    
    // Returns a boolean indicator of whether this exception can be
    // localized. Generally, business components will only throw messages
    // from resource bundles that can be localized using their properties
    // files and a locale.
    public boolean isLocalizable()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.isLocalizable();
        }
        return false;
    }

    // Returns the outermost root cause exception.
    public Throwable getBIRootCause()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getBIRootCause(this);
        }
        // Returns this when no m_jboEx holds a cause chain.
        return this;
    }
    
    // Returns a particular throwable that is an element of the 
    // nested exceptions.
    public Throwable elementAt(int index)
    {
        if (m_jboEx != null)
        {
            // No bounds check is done here; every index yields null when m_jboEx is null.
            return m_jboEx.elementAt(index, this);
        }
        return null;
    }
    
    // Returns an enumeration of this exception.
    public Enumeration elements()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.elements(this);
        }
        // May be null, so callers should not assume an enumeration.
        return null;
    }
    
    // Returns the number of nested exceptions.
    public int size()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.size();
        }
        return 0;
    }
    
    /**
     * Null unless a cause or message key was given; all delegating methods test it before use.
     */
    protected BIRemoteException m_jboEx;
}
