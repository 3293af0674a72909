package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NamingException;

import oracle.dss.util.BIException;

/**
 * A naming exception that can carry a localizable message, its 
 * parameters and a root cause.
 *
 * A NamingException instance may be constructed using one of the several
 * constructors. The more commonly used constructor takes a string parameter
 * (an explanation of the exception). A NamingException instance may also be 
 * constructed with a Throwable parameter.
 */
public class BINamingException extends NamingException
    implements BIException
{
	/**
	* Default constructor
	*/
	public BINamingException()
	{
		// m_jboEx is null here, so error codes, parameters and nested elements are all absent.
		super();
	}

	/**
	* A constructor which accepts a parameter which explains the exception a 
	* user may have encountered.
	*
	* @param explanation An explanation of the exception
	*/
	public BINamingException(String explanation)
	{
		// Only the superclass holds the explanation. getLocalizedMessage returns it unchanged, and
		// isLocalizable is false.
		super(explanation);
	}
    
    /**                                                                        
     * Constructs a naming exception for a message
     */
    public BINamingException(String msg, Throwable rootCause)
    {
        // The same text reaches the superclass and m_jboEx, and getMessage prefers m_jboEx. The
        // cause is stored only in m_jboEx, not as the NamingException root cause.
        super(msg);
        m_jboEx = new BIRemoteException(msg, rootCause);
    }
    
    /**                                                                        
     * Constructs a naming exception for a key
     */
    public BINamingException(Class classOfMessage, 
                             String key, 
                             Object[] parameters)
    {
        // The superclass gets no explanation, so all message text must come from m_jboEx.
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, null);
    }
    
    /**                                                                        
     * Constructs a naming exception for a key
     */
    public BINamingException(Class classOfMessage, 
                             String key, 
                             Object[] parameters, 
                             Throwable rootCause)
    {
        super();
        // rootCause is kept by m_jboEx; nothing here passes it to the superclass.
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, rootCause);
    }  
    
    /**                                                                        
     * Constructs a naming exception for a key
     */
    public BINamingException(Class classOfMessage, 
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
            // m_jboEx is given this object so the string it builds describes this exception.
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
            // Returns the plain explanation from the superclass, which is null after the default
            // constructor.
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
        // Returns null without m_jboEx, even if an explanation was given.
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
        // This exception is its own root when nothing is nested.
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
        // Null for any index without m_jboEx; the index is not checked here.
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
        // Null rather than an empty enumeration, so callers must test for it.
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
        // 0 when there is no m_jboEx.
        return 0;
    }
    
    /**
     * Set once by the constructors that take a cause or a message key; every delegating method
     * tests it for null.
     */
    protected BIRemoteException m_jboEx;
}
