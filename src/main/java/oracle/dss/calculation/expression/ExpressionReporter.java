package oracle.dss.calculation.expression;

import java.util.ArrayList;

import oracle.dss.util.ErrorHandler;

/**
 * A proxy error hander to encapsulate error handling logic
 * Used by the parser.
 */
public class ExpressionReporter
{
    /**
     * Exceptions accumulate here; nothing in this class clears the list.
     */
    private ArrayList m_arErrors = new ArrayList();
    private ErrorHandler m_eh ;
    /**
     * Accessor for internal instance of <code>ErrorHandler</code>
     */
    public ErrorHandler getErrorHandler()
    {
        return(m_eh);
    }
    /**
     * Modifier for setting the internal instance of <code>ErrorHandler</code>
     * @param eh The instance of ErrorHandler to be associated with this instance.
     */
    public void setErrorHandler(ErrorHandler eh)
    {
        m_eh = eh;
    }
    /**
     * mthod to return the <code>ArrayList</code> of exceptions reported with this instance.
     */
    public ArrayList getExceptions()
    {
        // Returns the live list, so later errors show up in it.
        return(m_arErrors);
    }
    /**
     * Helper method to report errors
     * @param t the error to be reported
     */
    public void error(Throwable t, String bundleName, String keyName)
    {
        // A null error is not recorded but is still passed on to the handler. The handler is
        // optional.
        if(null != t)m_arErrors.add(t);
        if(null != m_eh)m_eh.error(t,bundleName,keyName);
    }   
}
