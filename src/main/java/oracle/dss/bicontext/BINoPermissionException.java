package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NoPermissionException;

import oracle.dss.util.BIException;

/**
 * Permission-denied naming exception that can carry a BIRemoteException in m_jboEx. Every
 * BIException accessor uses m_jboEx when it is set. When it is null they fall back to the
 * NamingException state, or to null, false or 0. The no-argument and message-only constructors
 * leave m_jboEx null.
 */
public class BINoPermissionException extends NoPermissionException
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
        Constructs an BINoPermissionException with no detailed message..
    */
    public BINoPermissionException()
    {}

    /**
        Constructs a BINoPermissionException with the specified
        detail message.  This is used for exceptions that will be
        caught and handled.

        @param msg the detailed message.
    */
    public BINoPermissionException(String msg)
    {
        super(msg);
    }

    /**
        Constructs a BINoPermissionException with the specified
        error code and parameters.
        This is used for exceptions that will be
        caught and handled.

        @param errorCode the error number that maps to a message.
        @param errorParameters the parameters the message needs.
    */
    public BINoPermissionException(Class errorClass, String errorCode, Object[] errorParameters)
    {
        // No message goes to super here, so the NamingException message stays null. getMessage and
        // toString then rely on m_jboEx to build text from errorCode and errorParameters.
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, null);
    }

    //  A constructor with an exception so we can provide a stack trace
    //  if the system requires it
    public BINoPermissionException(Class errorClass, String errorCode, Object[] errorParameters,
                                Throwable cause)
    {
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, cause);
    }

    //  A constructor with an exception so we can provide a stack trace
    //  if the system requires it
    public BINoPermissionException(Class errorClass, String errorCode, Object[] errorParameters,
                                Locale loc, Throwable cause)
    {
        // The locale is held only by m_jboEx. getLocalizedMessage(Locale) can still ask for a
        // different one later.
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, loc, cause);
    }


//
//  For exceptions that should be printed to a log, you can specify
//  a previuos exception.  Useful for containing other exceptions.
//
    public BINoPermissionException(String msg, Throwable cause)
    {
        // The message is set on this exception as well as in m_jboEx, but the accessors read it
        // from m_jboEx because that is non-null.
        super(msg);
        // The cause is held only by m_jboEx, not as the NamingException root cause.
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
        // Reached only when m_jboEx is null, giving the NamingException form of the string.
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
        // With no m_jboEx there is no localization, so the plain constructor message comes back,
        // or null after the no-argument constructor.
        return super.getMessage();
    }
    public String getLocalizedMessage(java.util.Locale loc)
    {
        // Unlike the no-argument form, this returns null when m_jboEx is null, even if the
        // message-only constructor set a message.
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
        Tests whether the BIRemoteException is localizable or not.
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
    //  Depending upon how this is being constructed we might
    //  get a closure problem here (infinite loop?/)
    //
    public Throwable elementAt(int index)
    {
        if ( m_jboEx != null )
            return m_jboEx.elementAt(index, this);
        // With no m_jboEx every index gives null, in line with size() returning 0.
        return null;
    }
    //  Supposedly if you put an exception from a different tier
    //  into this exception, it would unwrap the chain for you
    //  so as long as(hasMoreElements())
    //  you can nextElement
    //
    public Enumeration elements()
    {
        if ( m_jboEx != null )
            return m_jboEx.elements(this);
        // Callers get null here, not an empty Enumeration, so they must check before calling
        // hasMoreElements.
        return null;
    }

    //
    //  Number of contained exceptions; 0 if there is none.
    //
    public int size()
    {
        if ( m_jboEx != null )
            return m_jboEx.size();
        return 0;
    }

} //  end of class BINoPermissionException

//===========================================================
