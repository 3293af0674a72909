package oracle.dss.dataSource.common;

/**
 * Failure to begin, prepare, commit or roll back the OLAP transaction that a query evaluates in:
 * a failure of the OLAP layer, with the code of commit failures (2).
 */
public class OLAPTransactionException extends OLAPException
{
    public OLAPTransactionException(String message, Throwable nestedException)
    {
        // Always 2, the code the evaluators give commit failures.
        super(message, 2, nestedException);
    }
}
