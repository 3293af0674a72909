package oracle.dss.dataSource.common;

/**
 * Failure to begin, prepare, commit or roll back the OLAP transaction that a query evaluates in.
 */
public class OLAPTransactionException extends QueryException
{
    public OLAPTransactionException(String message, Throwable nestedException)
    {
        super(message, nestedException);
    }
}
