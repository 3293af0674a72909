package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NameAlreadyBoundException;

import oracle.dss.util.BIException;

/**
 * Thrown when attempting to bind an object to a name that is already bound
 * to an another object in the directory.  For example, if it is already bound,
 * a name cannot be bound to another object using DirContext.bind() even
 * if the new object is of a compatible object class.  Use DirContext.rebind()
 * to override an existing binding or create objects that are of compatible 
 * object classes.
 */
public class BINameAlreadyBoundException extends NameAlreadyBoundException
    implements BIException
{
    /**                                                                        
     * Constructs an name already bound exception.
     */
    public BINameAlreadyBoundException(String msg, Throwable rootCause)
    {
        // Every constructor of this class creates m_jboEx, so the null fallbacks below are reached
        // only if the protected field is later cleared.
        super(msg);
        // msg is kept by both the superclass and m_jboEx. getMessage returns the m_jboEx copy, and
        // the cause lives only in m_jboEx.
        m_jboEx = new BIRemoteException(msg, rootCause);
    }
    
    /**                                                                        
     * Constructs an name already bound exception for a message
     */
    public BINameAlreadyBoundException(Class classOfMessage, 
                                       String key, 
                                       Object[] parameters)
    {
        // The superclass gets no text, so super.getMessage() is null. The message is built by
        // m_jboEx from key and parameters.
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, null);
    }
    
    /**                                                                        
     * Constructs a name already bound exception for a message
     */
    public BINameAlreadyBoundException(Class classOfMessage, 
                                       String key, 
                                       Object[] parameters, 
                                       Throwable rootCause)
    {
        super();
        // The cause goes to m_jboEx only; NamingException's own root cause is not set by this
        // class.
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, rootCause);
    }  
    
    /**                                                                        
     * Constructs a name already bound exception for a message
     */
    public BINameAlreadyBoundException(Class classOfMessage, 
                                       String key, 
                                       Object[] parameters, 
                                       Locale locale,
                                       Throwable rootCause)
    {
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, locale, rootCause);
    } 
       
    /**                                                                        
     * Returns the previous exception that caused the present exception.
     */
    public Throwable getPreviousException()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getPreviousException();
        }
        
        return null;
    }
    
    /**                                                                        
     * Returns a string describing this exception, including a string 
     * representation of the previous exceptions, if available.
     */
    public String toString()
    {
        if (m_jboEx != null)
        {
            // m_jboEx receives this exception so the description it builds is of this object.
            return m_jboEx.toString(this);
        }
        return super.toString();
    }
    
    /**                                                                        
     * Overrides Throwable.getMessage()
     */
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
    
    /**                                                                        
     * Overrides Throwable.getLocalizedMessage()
     */
    public String getLocalizedMessage()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getLocalizedMessage();
        }
        else
        {
            // Returns the plain superclass message; this branch is reached only when m_jboEx is
            // null.
            return super.getMessage();
        }
    }
    
    /**                                                                        
     * Returns the Localizable error message of this exception using 
     * the specified locale, or null if no localizable details are held.
     */
    public String getLocalizedMessage(Locale locale)
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getLocalizedMessage(locale);
        }
        // Null when no m_jboEx is held, with no fallback to the plain message.
        return null;
    }
    
    /**                                                                        
     * Returns the substitution parameters to the error message. 
     * This information is given to the client so that it may 
     * re-localize the error message as necessary.
     */
    public Object[] getErrorParameters()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getErrorParameters();
        }
        return null;
    }
    
    /**                                                                        
     * Returns the code of this exception.
     */
    public String getErrorCode()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getErrorCode();
        }
        return null;
    }
    
    /**                                                                        
     * Returns a three letter code identifying the product that 
     * threw this exception.
     */
    public String getProductCode()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getProductCode();
        }
        return null;
    }
    
    /**                                                                        
     * Returns a boolean indicator of whether this exception can be
     * localized. Generally, business components will only throw messages
     * from resource bundles that can be localized using their properties
     * files and a locale.
     */
    public boolean isLocalizable()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.isLocalizable();
        }
        return false;
    }
    
    /**                                                                        
     * Returns the outermost root cause exception.
     */
    public Throwable getBIRootCause()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.getBIRootCause(this);
        }
        // With no m_jboEx there is no chain, so this exception is its own root.
        return this;
    }
    
    /**                                                                        
     * Returns a particular throwable that is an element of the 
     * nested exceptions.
     */
    public Throwable elementAt(int index)
    {
        if (m_jboEx != null)
        {
            return m_jboEx.elementAt(index, this);
        }
        // No range check here; every index gives null without m_jboEx.
        return null;
    }
    
    /**                                                                        
     * Returns an enumeration of this exception.
     */
    public Enumeration elements()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.elements(this);
        }
        // Null rather than an empty enumeration when there is no m_jboEx.
        return null;
    }
    
    /**                                                                        
     * Returns the number of nested exceptions.
     */
    public int size()
    {
        if (m_jboEx != null)
        {
            return m_jboEx.size();
        }
        return 0;
    }
    
    /**
     * Protected, so subclasses see it; every constructor shown assigns it exactly once.
     */
    protected BIRemoteException m_jboEx;
    
    /**                                                                        
     * Returns whether rebind is allowed on the enclosing context.
     */
    public boolean isRebindAllowed()
    {
        // Independent of the message state; true unless setRebindAllowed(false) was called.
        return m_isRebindAllowed;
    }
    
    /**                                                                        
     * Sets whether rebind is allowed on the enclosing context.
     */
    public void setRebindAllowed(boolean isRebindAllowed)
    {
        // Only records the flag; nothing in this class acts on it.
        m_isRebindAllowed = isRebindAllowed;
    }
    
    // Flag to indicate if rebind is allowed. Defaults to true.
    private boolean m_isRebindAllowed = true;
}
