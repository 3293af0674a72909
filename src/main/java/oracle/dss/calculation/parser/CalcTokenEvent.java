package oracle.dss.calculation.parser;

import java.util.EventObject;

/**
 * This <code>CalcTokenEvent</code> class extends a java.util.EventObject.
 * <p>It stores an instance of a <code>Token</code> object which then can
 * be used to parse Token info.
 */
public class CalcTokenEvent extends EventObject
{

    /**
     * The default event type, used by the one-argument constructor.
     */
    public static final int TOKEN_AVAILABLE = 0;

    int m_nTokenEventType = 0;

    /**
     * Constructor.
     * @param a_calcToken the Token instance
     */
    public CalcTokenEvent( Token a_calcToken )
    {
        // The token becomes the EventObject source. EventObject throws IllegalArgumentException
        // for a null source, so the token must be non-null.
        super( a_calcToken );
        m_nTokenEventType = TOKEN_AVAILABLE;
    }

    /**
     * Constructor
     * @param a_calcToken the Token instance
     * @param a_nEventType the event type
     */
    public CalcTokenEvent( Token a_calcToken, int a_nEventType )
    {
        super( a_calcToken );
        m_nTokenEventType = a_nEventType;
    }

    /**
     * Method to retrieve the associated token from an instance of a CalcTokenEvent.
     * @return the Token.
     */
    public Token getToken()
    {
        // The source is always the Token given to a constructor.
        return (Token)getSource();
    }

    /**
     * Method to retrieve the the token event type.
     * @return the token event type.
     */
    public int getTokenEventType()
    {
        return m_nTokenEventType;
    }

}
