package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.directory.InvalidSearchControlsException;

import oracle.dss.util.BIException;

//This class represents an invalid search controls exception.
public class BIInvalidSearchControlsException extends
        InvalidSearchControlsException implements BIException
{
    
    // Constructs an invalid search controls exception.
    public BIInvalidSearchControlsException()
    {
        // No m_jboEx is made, so it stays null and every accessor takes its fallback branch.
        super();
    }
    
    // Constructs an invalid search controls exception with explanation 
    // string msg.
    public BIInvalidSearchControlsException(String msg)
    {
        // Only the superclass holds the text. The error code, parameters and product code stay
        // null, and isLocalizable is false.
        super(msg);
    }
    
    // Constructs an invalid search controls exception with explanation 
    // string msg and a root cause.
    public BIInvalidSearchControlsException(String msg, Throwable rootCause)
    {
        // msg is stored twice, in the superclass and in m_jboEx, and getMessage returns the
        // m_jboEx version. The cause is reachable only through m_jboEx.
        super(msg);
        m_jboEx = new BIRemoteException(msg, rootCause);
    }
    
    // Constructs an invalid search controls exception
    public BIInvalidSearchControlsException(Class classOfMessage, 
                                            String key, 
                                            Object[] parameters)
    {
        // super() gets no text, so super.getMessage() is null here. All message text must come
        // from m_jboEx resolving key.
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, null);
    }
    
    // Constructs an invalid search controls exception
    public BIInvalidSearchControlsException(Class classOfMessage, 
                                            String key, 
                                            Object[] parameters, 
                                            Throwable rootCause)
    {
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, rootCause);
    }

    // Constructs an invalid search controls exception
    public BIInvalidSearchControlsException(Class classOfMessage, 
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
            // Passing this lets m_jboEx describe this exception rather than itself.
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
            // Gives the same plain text as getMessage; nothing is localized without m_jboEx.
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
        // Returns null without m_jboEx, even when a plain message exists.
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
        // With no nested chain, the root cause is this exception itself.
        return this;
    }
    
    // Returns a particular throwable that is an element of the 
    // nested exceptions.
    public Throwable elementAt(int index)
    {
        if (m_jboEx != null)
        {
            return m_jboEx.elementAt(index, this);
        }
        // Every index gives null without m_jboEx.
        return null;
    }
    
    // Returns an enumeration of this exception.
    public Enumeration elements()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.elements(this);
        }
        return null;
    }
    
    // Returns the number of nested exceptions.
    public int size()
    {
        if (m_jboEx != null)
        {
            // Counts only what m_jboEx holds, and is 0 when there is none.
            return m_jboEx.size();
        }
        return 0;
    }
    
    /**
     * Set by the constructors that take a cause or a message key and left null by the other two.
     * Every delegating method checks it.
     */
    protected BIRemoteException m_jboEx;
}
