package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.OperationNotSupportedException;

import oracle.dss.util.BIException;

/**
 * Naming exception for an unsupported operation, able to carry a BIRemoteException in m_jboEx.
 * Accessors use m_jboEx when set. When it is null they fall back to the NamingException state, or
 * to null, false or 0. m_jboEx stays null after the no-argument and message-only constructors.
 */
public class BIOperationNotSupportedException extends OperationNotSupportedException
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
        Constructs an BIOperationNotSupportedException with no detailed message..
    */
    public BIOperationNotSupportedException()
    {}

    /**
        Constructs a BIOperationNotSupportedException with the specified
        detail message.  This is used for exceptions that will be
        caught and handled.

        @param msg the detailed message.
    */
    public BIOperationNotSupportedException(String msg)
    {
        super(msg);
    }

    /**
        Constructs a BIOperationNotSupportedException with the specified
        error code and parameters.
        This is used for exceptions that will be
        caught and handled.

        @param errorCode the error number that maps to a message.
        @param errorParameters the parameters the message needs.
    */
    public BIOperationNotSupportedException(Class errorClass, String errorCode, Object[] errorParameters)
    {
        // No message goes to super, so getMessage and toString depend on m_jboEx to turn errorCode
        // and errorParameters into text.
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, null);
    }

    //  A constructor with an exception so we can provide a stack trace
    //  if the system requires it
    public BIOperationNotSupportedException(Class errorClass, String errorCode, Object[] errorParameters,
                                Throwable cause)
    {
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, cause);
    }

    //  A constructor with an exception so we can provide a stack trace
    //  if the system requires it
    public BIOperationNotSupportedException(Class errorClass, String errorCode, Object[] errorParameters,
                                Locale loc, Throwable cause)
    {
        // The locale is held only by m_jboEx, and getLocalizedMessage(Locale) may ask for another
        // one.
        m_jboEx = new BIRemoteException(errorClass, errorCode, errorParameters, loc, cause);
    }


//
//  For exceptions that should be printed to a log, you can specify
//  a previuos exception.  Useful for containing other exceptions.
//
    public BIOperationNotSupportedException(String msg, Throwable cause)
    {
        // The message is set here as well as in m_jboEx. The accessors read it from m_jboEx
        // because that is non-null.
        super(msg);
        // The cause goes only to m_jboEx, not to the NamingException root cause.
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
    //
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
        // With no m_jboEx there is no localization. The plain constructor message is returned, or
        // null.
        return super.getMessage();
    }
    public String getLocalizedMessage(java.util.Locale loc)
    {
        // Returns null when m_jboEx is null, even after the message-only constructor.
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
        // In this class a missing m_jboEx gives null, not this exception, so callers must handle
        // null.
        return null;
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
        // Any index gives null when there is no m_jboEx.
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
        // Null, not an empty Enumeration, when m_jboEx is null, so callers must check before
        // iterating.
        return null;
    }

    //
    //  Number of contained exceptions; 0 if there is none.
    //
    public int size()
    {
        if ( m_jboEx != null )
            return m_jboEx.size();
        // 0 agrees with elements() and elementAt returning null when there is no m_jboEx.
        return 0;
    }

} //  end of class BIOperationNotSupportedException

//===========================================================
