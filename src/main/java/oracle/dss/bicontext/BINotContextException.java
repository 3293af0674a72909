package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NotContextException;

import oracle.dss.util.BIException;

/**
 * Naming exception for a name that is not a context, able to carry a BIRemoteException in m_jboEx.
 * Accessors use m_jboEx when set. When it is null they fall back to the NamingException state, or
 * to null, false or 0. Only the code-based constructors and the message-plus-cause constructor set
 * m_jboEx.
 */
public class BINotContextException extends NotContextException
                implements BIException
{
//  ==== m_jboEx ====
//
//  BIRemoteException internal exception.
//  Who knows if/who else it might need to be synchronized amd/or fixed.
//
    protected BIRemoteException m_jboEx;

//  === Constructors ===
//
//  Two major functional types of constructors: with one that
//  simply calls the superclass, and ones that create m_jboEx.
//

    /**
        Constructs an BINotContextException with no detailed message..
    */
    public BINotContextException()
    {}

    /**
        Constructs a BINotContextException with the specified
        detail message.  This is used for exceptions that will be
        caught and handled.

        @param msg the detailed message.
    */
    public BINotContextException(String msg)
    {
        super(msg);
    }

    /**
        Constructs a BINotContextException with the specified
        error code and parameters.
        This is used for exceptions that will be
        caught and handled.

        @param errorCode the error number that maps to a message.
        @param errorParameters the parameters the message needs.
    */
    public BINotContextException(Class errorClass, String errorCode, Object[] errorParameters)
    {
        // super gets no message, so all text comes from m_jboEx, built from errorCode and
        // errorParameters.
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, null);
    }

    //  A constructor with an exception so we can provide a stack trace
    //  if the system requires it
    public BINotContextException(Class errorClass, String errorCode, Object[] errorParameters,
                                Exception cause)
    {
        // In this class the code-based constructors take an Exception as cause, not a Throwable,
        // so an Error cannot be passed here. The message-plus-cause constructor still accepts any
        // Throwable.
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, cause);
    }

    //  A constructor with an exception so we can provide a stack trace
    //  if the system requires it
    public BINotContextException(Class errorClass, String errorCode, Object[] errorParameters,
                                Locale loc, Exception cause)
    {
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, loc, cause);
    }


//
//  For exceptions that should be printed to a log, you can specify
//  a previuos exception.  Useful for containing other exceptions.
//
    public BINotContextException(String msg, Throwable cause)
    {
        // This sets the message on both this exception and m_jboEx. The cause is held only by
        // m_jboEx.
        super(msg);
        m_jboEx = new BIRemoteException(msg, cause);
    }

//==================================================
//  Stuff to access the contained exception???
//
//

    /**
        Returns the exception that preceeded this one.

        @return The exception that preceeded this one.
    */
    public Throwable getPreviousException()
    {
        if ( m_jboEx != null )
            return m_jboEx.getPreviousException();
        return null;
    }

    //======================
    //  For following section, there are three variants:
    //  1) m_jboEx is null - the constructor was NOT...
    //  2) m_jboEx is !null BUT getRootCause() == null
    //  3) m_jboEx is !null and getRootCause() is !null
    //      (rat's nest?)
    //
    //  3 is still tricky, as the m_jboEx should be referencing
    //  a BIUncheckedException - but for some reason you could create a
    //  BIException from a JBOUncheckedException OR have DSS
    //  classes 'extend from BIUncheckedException.
    //
    /**
        Returns the class name a colon and then the message.

        @return the class name a colon and then the message.
    */
    public String toString()
    {
        //
        //  NOTE: how in the world would the user
        //  know that the items returned by
        //  elements() require unwrapping???
        //
        if ( m_jboEx != null )
            return m_jboEx.toString(this);
        // Reached only when m_jboEx is null.
        return super.toString();
    }

    //  The string that says what happened (in English)
    //
    public String getMessage()
    {
        if ( m_jboEx != null )
            return m_jboEx.getMessage();
        return super.getMessage();
    }
    public String getLocalizedMessage()
    {
        if ( m_jboEx != null )
            return m_jboEx.getLocalizedMessage();
        // With no m_jboEx, the unlocalized message is returned as is.
        return super.getMessage();
    }
    public String getLocalizedMessage(java.util.Locale loc)
    {
        // This returns null when m_jboEx is null, even if a plain message was given.
        if ( m_jboEx != null )
            return m_jboEx.getLocalizedMessage(loc);
        return null;
    }

    //
    //  These are only valid for certain root causes.
    //
    public Object[] getErrorParameters()
    {
        if ( m_jboEx != null )
            return m_jboEx.getErrorParameters();
        return null;
    }

    //
    //  This is used to extend this exception and have it
    //  appear to be something else.
    //
    public String getErrorCode()
    {
        if ( m_jboEx != null )
            return m_jboEx.getErrorCode();
        return null;
    }

    public String getProductCode()
    {
        if ( m_jboEx != null )
            return m_jboEx.getProductCode();
        return null;
    }

    //======================
    //
    //  Test the BaseMessage for localizability
    //
    /**
        Tests to see if the BIRemoteException is localizable or not.
        @return true if the embedded BaseMessage is localizable, else false.
    */
    public boolean isLocalizable()
    {
        if ( m_jboEx != null )
            return m_jboEx.isLocalizable();
        return false;
    }

    //======================
    //
    //  To get the error out.
    //
    //    FIX: - make this return a DSS exception???????
    //
    public Throwable getBIRootCause()
    {
        if ( m_jboEx != null )
            return m_jboEx.getBIRootCause(this);
        // With no m_jboEx this exception is its own root cause, so this method never returns null.
        return (this);
    }

    //======================
    //
    //  This is necessary if a JBO exception is at this level. Why?  Dunno.
    //
    public Throwable elementAt(int index)
    {
        if ( m_jboEx != null )
            return m_jboEx.elementAt(index, this);
        return null;
    }
    //  Supposedly if you put an exception from a different tier
    //  into this exception, it would unwrap the chain for you
    //  so as long as(hasMoreElements())
    //  you can nextElement
    //
    public Enumeration elements()
    {
        // Returns null, not an empty Enumeration, when m_jboEx is null, so callers must check for
        // null first.
        if ( m_jboEx != null )
            return m_jboEx.elements(this);
        return null;
    }

    //
    //  Number of contained exceptions; 0 if there is none.
    //
    public int size()
    {
        // 0 here matches elementAt returning null for any index when there is no m_jboEx.
        if ( m_jboEx != null )
            return m_jboEx.size();
        return 0;
    }

} //  end of class BINotContextException

//===========================================================
