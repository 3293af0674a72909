package oracle.dss.datautil;

import java.util.Vector;

import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayoutAccess;

/**
 * A query's QueryAccess, with the layout the query is shown in and the error handler the
 * builders report through, and the look-ups the builders make of them.
 */
public class QueryAccessUtilities
{
    private QueryAccess m_queryAccess;
    private LayoutAccess m_layoutAccess;
    private ErrorHandler m_errorHandler;

    public QueryAccessUtilities(QueryAccess queryAccess, LayoutAccess layoutAccess, ErrorHandler errorHandler)
    {
        m_queryAccess = queryAccess;
        m_layoutAccess = layoutAccess;
        m_errorHandler = errorHandler;
    }

    public QueryAccess getQueryAccess()
    {
        return m_queryAccess;
    }

    public LayoutAccess getLayoutAccess()
    {
        return m_layoutAccess;
    }

    /** Drops the layout access (the builder has released it). */
    public void clearLayoutAccess()
    {
        m_layoutAccess = null;
    }

    /** The layout is now that of a table: its relational layout access takes the cube one's place. */
    public void setRelationalLayoutAccess(LayoutAccess layoutAccess)
    {
        m_layoutAccess = layoutAccess;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }

    /**
     * The first count members (all when count is -1) of the dimension's hierarchy, by unique id.
     */
    public Vector getValues(String dimension, String hierarchy, int count, MetadataManager mm)
    {
        return getValues(dimension, hierarchy, count, mm, DataUtils.NAME);
    }

    /**
     * The first count members (all when count is -1) of the dimension's hierarchy, each as its
     * metadata of the label type.
     */
    public Vector getValues(String dimension, String hierarchy, int count, MetadataManager mm, String labelType)
    {
        if (m_queryAccess == null)
            return null;
        return m_queryAccess.getValues(labelType == null ? DataUtils.NAME : labelType, count, dimension, hierarchy, null);
    }

    /**
     * The selection the query access uses for the dimension's members (its automatic selection):
     * the one it holds, or else a new one of the dimension with the query access's default step,
     * which is then set on it. The selection is put on the given hierarchy, or on the dimension's
     * default hierarchy when none is given. Null without a query access or a dimension.
     */
    public oracle.dss.selection.Selection getAutoSelection(String dimension, String hierarchy, MetadataManager mm)
    {
        if (m_queryAccess == null || dimension == null)
            return null;
        if (hierarchy == null && mm != null)
            hierarchy = DataUtils.getDefaultHierarchy(mm, dimension);
        oracle.dss.selection.Selection selection = m_queryAccess.getSelection(dimension);
        boolean isNew = (selection == null);
        if (isNew)
            selection = new oracle.dss.selection.Selection(dimension);
        if (hierarchy != null && !hierarchy.equals(selection.getHierarchy()))
            selection.setHierarchy(hierarchy);
        if (isNew)
        {
            try
            {
                QueryAccess.DefaultStepInfo info = m_queryAccess.getDefaultStep(dimension, hierarchy, false, null, 1);
                if (info != null && info.getStep() != null)
                    selection.addStep(info.getStep());
            }
            catch (Exception e)
            {
                if (m_errorHandler != null)
                    m_errorHandler.error(e, getClass().getName(), "getAutoSelection");
            }
            m_queryAccess.setSelection(selection);
        }
        return selection;
    }
}
