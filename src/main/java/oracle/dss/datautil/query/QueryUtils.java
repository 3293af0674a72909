package oracle.dss.datautil.query;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.Selection;

/**
 * Selections that the builders make of a query's dimensions.
 */
public class QueryUtils
{
    /**
     * A new selection of the dimension's members as the query access selects them by default
     * (its default step), on the hierarchy, or on the dimension's default hierarchy when none is
     * given. The query access's own selection of the dimension is left as it is. Null without a
     * query access or a dimension.
     */
    public static Selection getDimensionMembersSelection(MetadataManager mm, String dimension, String hierarchy,
        QueryAccess queryAccess)
    {
        if (queryAccess == null || dimension == null)
            return null;
        // The default hierarchy is looked up only when a metadata manager is given. Without one
        // the hierarchy stays null.
        if (hierarchy == null && mm != null)
            hierarchy = DataUtils.getDefaultHierarchy(mm, dimension);
        Selection selection = new Selection(dimension);
        // When no hierarchy is found, the selection keeps none and the default step is asked for
        // with a null hierarchy.
        if (hierarchy != null)
            selection.setHierarchy(hierarchy);
        try
        {
            // Any failure here is caught below. The selection is still returned, just without a
            // step.
            QueryAccess.DefaultStepInfo info = queryAccess.getDefaultStep(dimension, hierarchy, false, null, 1);
            if (info != null && info.getStep() != null)
                selection.addStep(info.getStep());
        }
        catch (Exception e)
        {
            // the selection is left without a step: it names no members
        }
        return selection;
    }
}
