package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.InvalidNameException;

import oracle.dss.util.BIException;

//This class represents an invalid name exception.
public class BIInvalidNameException extends InvalidNameException
        implements BIException
{
    
    // Constructs an invalid name exception.
    public BIInvalidNameException()
    {
        // m_jboEx stays null, so each accessor below returns its fallback value.
        super();
    }
    
    // Constructs an invalid name exception with explanation string 
    // msg.
    public BIInvalidNameException(String msg)
    {
        // Only the superclass holds this text; with no m_jboEx, isLocalizable is false and the
        // error code and parameters are null.
        super(msg);
    }
    
    // Constructs an invalid name exception with explanation string
    // msg and a root cause.
    public BIInvalidNameException(String msg, Throwable rootCause)
    {
        // The text goes to both the superclass and m_jboEx, and getMessage reads the m_jboEx copy.
        // The root cause is kept only in m_jboEx.
        super(msg);
        m_jboEx = new BIRemoteException(msg, rootCause);
    }
    
    // Constructs an invalid name exception
    public BIInvalidNameException(Class classOfMessage, 
                                  String key, 
                                  Object[] parameters)
    {
        // No text reaches the superclass. The message comes only from m_jboEx, built from key and
        // parameters against classOfMessage.
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, null);
    }
    
    // Constructs an invalid name exception
    public BIInvalidNameException(Class classOfMessage, 
                                  String key, 
                                  Object[] parameters, 
                                  Throwable rootCause)
    {
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, rootCause);
    }
    
    // Constructs an invalid name exception
    public BIInvalidNameException(Class classOfMessage, 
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
            // m_jboEx is handed this exception so the text it builds describes this object.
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
            // Falls back to the plain superclass message, which is null after the no-argument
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
        // Unlike the no-argument form, there is no fallback here: without m_jboEx the result is
        // null for every locale.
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
        // Without m_jboEx nothing is nested, so this exception is its own root cause.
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
        return null;
    }
    
    // Returns an enumeration of this exception.
    public Enumeration elements()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.elements(this);
        }
        // Returns null, not an empty enumeration, so callers must check for it.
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
     * Null after the no-argument and message-only constructors; every other constructor sets it
     * once.
     */
    protected BIRemoteException m_jboEx;
}
