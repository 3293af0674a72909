package oracle.jbo;

/**
 * Used for all exceptions related to SQL Statements such as parsing, binding,
 * closing, executing (exceptions those that are thrown at execute time,
 * and NOT exceptions thrown during the actual fetch).
 */

public class SQLStmtException extends JboException
{
 static final long serialVersionUID = -1907870285304883536L;
    public SQLStmtException(Class bndl, String msgNumStr, Object[] params)
    {
        super(bndl, msgNumStr, params);
    }

    /**
     * The statement text is the only message parameter, and the cause is added as a detail.
     */
    public SQLStmtException(Class bndl, String msgNumStr, String sqlStmtStr,
                            Exception e)
    {
        super(bndl, msgNumStr, new Object[] {sqlStmtStr});
        addToDetails(e);
    }
}
