package oracle.dss.bicontext;

/**
 * Thrown when a privilege check of the catalog cannot be made for security reasons, as opposed
 * to a failure of the catalog itself.
 */
public class BINamingSecurityException extends BINamingException
{
    public BINamingSecurityException(String msg, Throwable cause)
    {
        // Message and cause are kept by BINamingException.
        super(msg, cause);
    }
}
