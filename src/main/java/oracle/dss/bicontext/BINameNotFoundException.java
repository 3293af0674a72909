package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NameNotFoundException;

import oracle.dss.util.BIException;

//This class represents a name not found exception.
public class BINameNotFoundException extends NameNotFoundException
        implements BIException
{
    
    // Constructs a name not found exception.
    public BINameNotFoundException()
    {
        // m_jboEx remains null, so every accessor falls back and the exception is its own root
        // cause.
        super();
    }
    
    // Constructs a name not found exception with explanation msg.
    public BINameNotFoundException(String msg)
    {
        // The text goes only to the superclass; the exception reports no error code and is not
        // localizable.
        super(msg);
    }
    
    // Constructs a name not found exception with explanation msg
    // and a root cause.
    public BINameNotFoundException(String msg, Throwable rootCause)
    {
        // msg is held twice. getMessage reads the m_jboEx copy, and the cause is reachable only
        // through m_jboEx.
        super(msg);
        m_jboEx = new BIRemoteException(msg, rootCause);
    }
    
    // Constructs a name not found exception for a message
    public BINameNotFoundException(Class classOfMessage, 
                                   String key, 
                                   Object[] parameters)
    {
        // super() stores no text, so the message depends wholly on m_jboEx resolving key.
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, null);
    }
    
    // Constructs a name not found exception for a message
    public BINameNotFoundException(Class classOfMessage, 
                                   String key, 
                                   Object[] parameters, 
                                   Exception rootCause)
    {
        // The cause is typed Exception here, unlike the msg constructor, so an Error cannot be
        // passed as the cause through the key forms.
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, rootCause);
    }  
    
    // Constructs a name not found exception for a message
    public BINameNotFoundException(Class classOfMessage, 
                                   String key, 
                                   Object[] parameters, 
                                   Locale locale,
                                   Exception rootCause)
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
            // Handing this to m_jboEx makes the text describe this exception.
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
            // Returns the unlocalized superclass text, which is null after the no-argument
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
        // No fallback to the plain message; the result is null for any locale without m_jboEx.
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
        // Null for every index without m_jboEx; no bounds check is made here.
        return null;
    }
    
    // Returns an enumeration of this exception.
    public Enumeration elements()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.elements(this);
        }
        // Null, not an empty enumeration.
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
     * Left null by the no-argument and message-only constructors and assigned once by the rest.
     */
    protected BIRemoteException m_jboEx;
}
