package oracle.dss.dataSource.common;

/**
 * Failure reported by the OLAP layer. The code tells where it came from: the evaluators use
 * 0 for evaluation and clean-up failures, 1 for formatted messages, 2 for commit failures and
 * 3 for provider and metadata failures.
 */
public class OLAPException extends QueryException
{
    protected int m_code = 0;

    public OLAPException(String message, int code, Throwable nestedException)
    {
        super(message, nestedException);
        // The code is fixed here; OLAPTransactionException always passes 2.
        m_code = code;
    }
}
