/*
 * Runtime query exception that carries the query and the step involved in a local step failure,
 * and appends the step's text to its message.
 */
package oracle.dss.dataSource;

import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.selection.step.Step;

/**
 * <p>Signals a step problem that occurred during local step processing.</p>
 */
public class LocalStepRuntimeException extends QueryRuntimeException
{
    /**
     * The query field is transient, so a deserialized exception returns null from getQuery.
     */
    private transient Query m_query = null;
    private Step m_step = null;

    public LocalStepRuntimeException(QueryServer query, String msg, Step step)
    {
        super(msg, null);
        m_query = query;
        m_step = step;
    }

    public Query getQuery()
    {
        return(m_query);
    }

    public Step getStep()
    {
        return(m_step);
    }

    public String getMessage()
    {
        // The step text follows a newline. With no step, the suffix is the text null.
        return(super.getMessage() + "\n" + ((m_step != null) ? m_step.toString() : null));
    }
}
