package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NoInitialContextException;

import oracle.dss.util.BIException;

/**
 * Thrown when an initial context cannot be created. This can occur, 
 * for example, if a required property is missing from the environment.
 */
public class BINoInitialContextException extends NoInitialContextException
    implements BIException
{
	/**
	* Default constructor
	*/
	public BINoInitialContextException()
	{
		// m_jboEx stays null, so every accessor takes its fallback branch.
		super();
	}

	/**
	* A constructor which accepts a parameter which explains the exception a 
	* user may have encountered.
	*
	* @param explanation An explanation of the exception
	*/
	public BINoInitialContextException(String explanation)
	{
		// Explanation only: no error code, no parameters, not localizable.
		super(explanation);
	}

    /**                                                                        
     * Constructs a no initial context exception for a message
     */
    public BINoInitialContextException(String msg, Throwable rootCause)
    {
        // msg reaches both the superclass and m_jboEx. getMessage prefers m_jboEx, and the cause
        // is reachable only through it.
        super(msg);
        m_jboEx = new BIRemoteException(msg, rootCause);
    }
    
    /**                                                                        
     * Constructs a no initial context exception for a key
     */
    public BINoInitialContextException(Class classOfMessage, 
                                       String key, 
                                       Object[] parameters)
    {
        // The superclass holds no text here, so getMessage relies on m_jboEx. The cause passed to
        // m_jboEx is null.
        super();
        m_jboEx = new BIRemoteException(classOfMessage, key, 
                                        parameters, null);
    }
    
    /**                                                                        
     * Constructs a no initial context exception for a key
     */
    public BINoInitialContextException(Class classOfMessage, 
                                       String key, 
                                       Object[] parameters, 
                                       Locale locale,
                                       Throwable rootCause)
    {
        super();
        // The cause and locale go to m_jboEx alone; the superclass gets neither.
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
            // Passing this lets m_jboEx build the text for this exception.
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
            // Returns the unlocalized superclass text, which is null after the default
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
        // No fallback to the explanation: the result is null for every locale without m_jboEx.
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
        // Without m_jboEx nothing is nested, so this exception is the root cause.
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
        // Null for every index without m_jboEx; no range check is made here.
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
        // Null, not an empty enumeration, when no m_jboEx is held.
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
     * Null after the default and explanation-only constructors; assigned once by the others and
     * tested by every delegating method.
     */
    protected BIRemoteException m_jboEx;
}
