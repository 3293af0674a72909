/*
 * Lists a dimension's members through the QueryAccess held in a QueryAccessUtilities. Construction
 * resolves the hierarchy and takes the query access's automatic selection for the dimension. It
 * may then narrow that selection to the default step on given levels and read calculated members
 * through a separate all-members selection, before installing the selection's DataAccess.
 * setHierarchyLevels and drill change the query access's selection and then call refresh, which
 * fetches the dimension's DataAccess again and notifies list listeners.
 */
package oracle.dss.datautil;

import java.util.Vector;

import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayoutAccess;

/**
 * The list model of a dimension's members as a query access gives them: the members of the
 * query access's automatic selection of the dimension and hierarchy (its default step on the
 * given levels), and, when asked, the dimension's calculated members.
 */
public class QueryAccessDimensionModel extends OLAPDimensionModel
{
    private transient QueryAccessUtilities m_qaUtilities = null;

    public QueryAccessDimensionModel(QueryAccessUtilities qaUtilities, String dimension, String hierarchy,
        MetadataManager mm)
    {
        this(qaUtilities, dimension, hierarchy, null, mm, true);
    }

    /**
     * @param calcMembers whether the dimension's calculated members are listed too
     */
    public QueryAccessDimensionModel(QueryAccessUtilities qaUtilities, String dimension, String hierarchy,
        MetadataManager mm, boolean calcMembers)
    {
        this(qaUtilities, dimension, hierarchy, null, mm, calcMembers);
    }

    /**
     * @param levels the unique ids of the levels whose members are listed first; all when null
     */
    public QueryAccessDimensionModel(QueryAccessUtilities qaUtilities, String dimension, String hierarchy,
        Vector levels, MetadataManager mm)
    {
        this(qaUtilities, dimension, hierarchy, levels, mm, true);
    }

    public QueryAccessDimensionModel(QueryAccess queryAccess, LayoutAccess layoutAccess, ErrorHandler errorHandler,
        String dimension, String hierarchy, MetadataManager mm)
    {
        this(new QueryAccessUtilities(queryAccess, layoutAccess, errorHandler), dimension, hierarchy, null, mm, true);
    }

    private QueryAccessDimensionModel(QueryAccessUtilities qaUtilities, String dimension, String hierarchy,
        Vector levels, MetadataManager mm, boolean calcMembers)
    {
        super();
        // Assigned first because the getDataAccess override, reached through getCalculatedMembers
        // below, reads the query access from it.
        m_qaUtilities = qaUtilities;
        m_metadataManager = mm;
        // The resolved hierarchy is then used for the automatic selection, the default step and
        // the calculated-member step alike.
        m_strHierarchy = (hierarchy == null && mm != null) ? DataUtils.getDefaultHierarchy(mm, dimension) : hierarchy;
        setDimensionName(dimension);
        QueryAccess qa = getQueryAccess();
        if (qa == null || dimension == null)
            return;
        Selection selection = qaUtilities.getAutoSelection(dimension, m_strHierarchy, mm);
        if (selection == null)
            return;
        // With levels given, the steps are replaced by the default step on those levels. With null
        // levels the automatic selection keeps its steps, whereas setHierarchyLevels puts in an
        // AllStep.
        if (levels != null)
        {
            try
            {
                // A null info or step leaves the selection untouched, and an exception is reported
                // without stopping construction.
                QueryAccess.DefaultStepInfo info = qa.getDefaultStep(dimension, m_strHierarchy, false, levels, 1);
                if (info != null && info.getStep() != null)
                {
                    selection.removeAllSteps();
                    selection.addStep(info.getStep());
                    qa.setSelection(selection);
                }
            }
            catch (Exception e)
            {
                report(e, "QueryAccessDimensionModel");
            }
        }
        if (calcMembers)
        {
            try
            {
                // This selection, with one AllStep whose calculated-member property is 1, only
                // fetches the calculated members' DataAccess. It is never set on the query access.
                Selection calc = new Selection(dimension);
                calc.setHierarchy(m_strHierarchy);
                AllStep step = new AllStep(dimension, m_strHierarchy, null);
                step.setCalcMemberProperty(1);
                calc.addStep(step);
                getCalculatedMembers(mm, calc);
            }
            catch (Exception e)
            {
                report(e, "QueryAccessDimensionModel");
            }
        }
        setDataAccess(qa.getDataAccess(selection));
    }

    /**
     * Puts the list on the hierarchy, showing the members of the given levels (all when null),
     * and reads it again.
     */
    public void setHierarchyLevels(String hierarchy, Vector levels)
    {
        QueryAccess qa = getQueryAccess();
        if (qa == null || getDimensionName() == null)
            return;
        // Recorded before the selection lookup, so a null automatic selection leaves the new
        // hierarchy stored but the list not refreshed.
        m_strHierarchy = hierarchy;
        Selection selection = m_qaUtilities.getAutoSelection(getDimensionName(), hierarchy, m_metadataManager);
        if (selection == null)
            return;
        try
        {
            // Steps are cleared first. A missing default step sets a stepless selection on the
            // query access, while an exception skips setSelection, is reported, and still
            // refreshes.
            selection.removeAllSteps();
            if (levels == null)
                selection.addStep(new AllStep(getDimensionName(), hierarchy, null));
            else
            {
                QueryAccess.DefaultStepInfo info = qa.getDefaultStep(getDimensionName(), hierarchy, false, levels, 1);
                if (info != null && info.getStep() != null)
                    selection.addStep(info.getStep());
            }
            qa.setSelection(selection);
        }
        catch (Exception e)
        {
            report(e, "setHierarchyLevels");
        }
        refresh();
    }

    public QueryAccessUtilities getQueryAccessUtilities()
    {
        return m_qaUtilities;
    }

    public QueryAccess getQueryAccess()
    {
        return (m_qaUtilities == null) ? null : m_qaUtilities.getQueryAccess();
    }

    /**
     * Drills the member at the index in the query access's selection and reads the list again.
     */
    public boolean drill(int index, int direction)
    {
        Object item = elementAt(index);
        if (!(item instanceof oracle.dss.util.dimensionList.DimListDataItem) || getQueryAccess() == null)
            return false;
        oracle.dss.util.dimensionList.DimListDataItem dimItem = (oracle.dss.util.dimensionList.DimListDataItem)item;
        if (dimItem.getIsCalcMemberFolder())
        {
            // A closed folder carries drill state 1, so drilling it opens the folder and drilling
            // an open one closes it. The direction is ignored.
            setCalcFolderCollapsed(dimItem.getDrillState() != 1);
            refresh();
            return true;
        }
        // The list is refreshed only when the query access reports a completed drill.
        boolean done = getQueryAccess().drillList(getDimensionName(), dimItem.getValue(), direction, true);
        if (done)
            refresh();
        return done;
    }

    /**
     * Reads the dimension's DataAccess from the query access again.
     */
    public void refresh()
    {
        // Fetches by dimension name rather than by selection. The calculated members read at
        // construction are not read again, and listeners are notified even without a query access.
        if (getQueryAccess() != null)
            setDataAccess(getQueryAccess().getDataAccess(getDimensionName()));
        notifyListDataListeners(new javax.swing.event.ListDataEvent(this,
            javax.swing.event.ListDataEvent.CONTENTS_CHANGED, 0, size()));
    }

    /**
     * Overrides the inherited null so getCalculatedMembers reads calculated members through the
     * query access.
     */
    protected DataAccess getDataAccess(Selection selection)
    {
        return (getQueryAccess() == null) ? null : getQueryAccess().getDataAccess(selection);
    }

    private void report(Exception e, String method)
    {
        if (m_qaUtilities != null && m_qaUtilities.getErrorHandler() != null)
            m_qaUtilities.getErrorHandler().error(e, getClass().getName(), method);
    }
}
