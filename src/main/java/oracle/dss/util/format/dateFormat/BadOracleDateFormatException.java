package oracle.dss.util.format.dateFormat;

/**
 * Thrown when an Oracle date format string cannot be read, such as an unknown element,
 * an era element, or a TH or SP that modifies nothing or an element that can't take it.
 */
public class BadOracleDateFormatException extends Exception
{
    /**
     * @param message what is wrong with the format string
     */
    public BadOracleDateFormatException(String message)
    {
        // The message is the only detail kept. No cause is attached.
        super(message);
    }
}
