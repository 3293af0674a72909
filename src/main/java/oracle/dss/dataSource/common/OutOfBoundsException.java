package oracle.dss.dataSource.common;

/**
 * A cursor position or extent that the data source could not reach.
 */
public class OutOfBoundsException extends QueryException
{
    public OutOfBoundsException(String message, Throwable nestedException)
    {
        // Message and cause go unchanged to QueryException.
        super(message, nestedException);
    }
}
