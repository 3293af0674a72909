package oracle.jbo;

/**
 * Exception thrown when a Row is not available.
 */

public class RowNotAvailableException extends JboException
{
    /**
     * The key text is the only message parameter.
     */
    public RowNotAvailableException(String key)
     {
        super(CSMessageBundle.class, "25046",
              new Object[] { key });
    }
}
