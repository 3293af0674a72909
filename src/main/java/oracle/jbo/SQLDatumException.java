/*
 * Error built from a bundle message id and parameters that attaches the given exception as a
 * detail.
 */
package oracle.jbo;

public class SQLDatumException extends JboException
{
 static final long serialVersionUID = 6625024822412673248L;
    public SQLDatumException(Class bndl, String msgNumStr, Object[] params, 
                             Exception e)
    {
        super(bndl, msgNumStr, params);
        addToDetails(e);
    }
}
