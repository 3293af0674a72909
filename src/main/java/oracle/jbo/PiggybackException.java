package oracle.jbo;

/**
 * Takes only the message number, with no bundle or parameters.
 */
public class PiggybackException extends JboException 
{
 static final long serialVersionUID = -7687796506692422622L;

    /**
     * JBO exception when the server returns an error during piggyback
     */

    public PiggybackException(String msgNumStr)
    {
        super(msgNumStr);
    }
}
