/*
 * Serves as the list model for one dimension in a QueryBuilder, bound at construction to either
 * the available or the selected query access, and registers itself there as a listener until
 * cleanUp removes it. On the available side, setDimensionName builds the initial selection: all
 * members, or only the first level when the builder starts collapsed. When calculated members are
 * enabled, it first runs a temporary calculated-member query, then installs the plain step and
 * takes the resulting data access. Drill, expand and collapse go to the available query access and
 * are followed by a refresh. Data access change events for this dimension replace the data access
 * and announce the whole list as changed.
 */
package oracle.dss.queryBuilder;

import java.util.Vector;

import javax.swing.event.ListDataEvent;

import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.OLAPDimensionModel;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.dimensionList.DimListDataItem;

/**
 * QueryBuilderDimensionModel implements the list model for a dimension that 
 * is used in the QueryBuilder.
 */
public class QueryBuilderDimensionModel extends OLAPDimensionModel implements QueryAccessListener
{
    /**
     * Holds the list size recorded by the last refresh or applied data access change.
     */
    private transient long m_beforeCount = 0;
    private transient QueryBuilder m_queryBuilder = null;
    /**
     * Hierarchy unique ID for the auto selection and steps; when null, setDimensionName fills it
     * with the dimension's default hierarchy, and later calls reuse that value.
     */
    private transient String m_hierarchy = null;
    /**
     * Chooses which query access every method talks to; drill, collapseAll and expandAll do
     * nothing and return false unless this is true.
     */
    private boolean m_available = false;
    private boolean m_isForCalcMembers = false;

    /**
     * QueryBuilderDimensionModel to create a new QueryBuilderDimensionModel for
     * QueryBuilder
     * @param oQueryBuilder QueryBuilder that we are attached to.
     * @param bAvailable if true this is attached to the available QueryAccess
     *                              otherwise it's attached to the selected.
     * @see QueryBuilder
     */
    public QueryBuilderDimensionModel(QueryBuilder oQueryBuilder, boolean bAvailable)
    {
        super();

        m_queryBuilder = oQueryBuilder;
        // The listener goes onto the query access chosen here, and cleanUp removes it from the
        // same side, so both depend on the same flag.
        if (bAvailable)
        {
            m_queryBuilder.getAvailableQueryAccess().getQueryAccess().addQueryAccessListener(this);
        }
        else
        {
            m_queryBuilder.getSelectedQueryAccess().getQueryAccess().addQueryAccessListener(this);
        }
        m_available = bAvailable;

        setLabelType(oQueryBuilder.getDisplayMemberLabelType());
    }

    /**
     * Is the dimension we are attached to hierachical?
     * @return boolean indicating if dimension is hierachical.
     */
    public boolean isHierarchical()
    {
        // get the selection
        Selection oSelection = null;
        // On the selected side no auto selection is fetched, so oSelection stays null and the
        // answer is false.
        if (m_available)
        {
            oSelection = m_queryBuilder.getAvailableQueryAccess().getAutoSelection(
                                getDimensionName(), m_hierarchy, m_queryBuilder.getMetadataManager());
        }
        if (oSelection != null)
        {
            String strHierarchy = oSelection.getHierarchy();
            // A null or empty hierarchy on the selection counts as not hierarchical.
            if ((strHierarchy != null) && (!strHierarchy.equals("")))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * set the dimension name.
     * @param strDimName dimension unique ID
     */
    public synchronized void setDimensionName(String strDimName)
    {
        super.setDimensionName(strDimName);

        // On the selected side only the data access is taken, from the selected query access, with
        // no step building.
        if (m_available) {
            //We need to calculate the DA for available
            Selection oSelection = m_queryBuilder.getAvailableQueryAccess().getAutoSelection(
                                            strDimName, m_hierarchy, m_queryBuilder.getMetadataManager());
            if (oSelection != null) {
                // Clears the old steps so the initial step chosen below alone defines the list
                // contents.
                oSelection.removeAllSteps();
                Vector oVectInitLevels = null;
                MDDimension oDim = null;
                try {
                    oDim = m_queryBuilder.getMetadataManager().getDimensionByUniqueID(strDimName);
                    if (oDim != null) {
                        MDHierarchy oHier = null;
                        // With no hierarchy set yet, the dimension's default hierarchy is adopted
                        // and stored; otherwise the stored ID is looked up through the metadata
                        // manager.
                        if (m_hierarchy == null) {
                            oHier = oDim.getDefaultHierarchy();
                            if (oHier != null)
                                m_hierarchy = oHier.getUniqueID();
                        } else {
                            oHier = (MDHierarchy)m_queryBuilder.getMetadataManager().getMDObject(
                                                        "Unique ID", m_hierarchy, "Hierarchy");
                        }
                        // When starting collapsed, only the first level of the hierarchy is passed
                        // on as the initial level; a hierarchy with no levels leaves
                        // oVectInitLevels null.
                        if (m_queryBuilder.isStartCollapsed()) {
                            if (oHier != null) {
                                MDLevel level[] = oHier.getLevels();
                                if (level != null) {
                                    if (level.length > 0) {
                                        oVectInitLevels = new Vector();
                                        oVectInitLevels.addElement(level[0].getUniqueID());
                                    }
                                }
                            }
                        }
                    }
                }
                catch(MetadataManagerException e) {
                    // Metadata errors are reported and not rethrown, so step building continues
                    // with whatever hierarchy and levels were found.
                    m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "setDimensionName");
                }

                Step oStep = null;
                if (m_queryBuilder.isStartCollapsed()) {
                    try {
                        // Asks the query access for a default step limited to the initial levels;
                        // any failure is reported and replaced by an AllStep, so a step is always
                        // added.
                        oStep = m_queryBuilder.getAvailableQueryAccess().getQueryAccess().getDefaultStep(
                            strDimName, m_hierarchy, true, oVectInitLevels, 1).getStep();
                    } catch(Exception e) {
                        m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(),
                             "setDimensionName");
                        oStep = new AllStep(strDimName, m_hierarchy, null);
                    }
                    oSelection.addStep(oStep);
                } else {
                    oStep = new AllStep(strDimName, m_hierarchy, null);
                    oSelection.addStep(oStep);
                }

                boolean calcSupport = false;
                // Calculated-member support comes from the root metadata property; a missing value
                // counts as false.
                Boolean calc = (Boolean)m_queryBuilder.getMetadataManager().getMDRoot().getObjPropertyValue("Use Calculated Members");
                if (calc != null)
                {
                    calcSupport = calc.booleanValue();
                }
                if (calcSupport)
                {
                    try {
                        // A temporary step is prepared for the calculated-member lookup: a clone
                        // of the initial step, or a fresh AllStep when the initial step is a
                        // FamilyStep and no initial levels were chosen. It is marked with calc
                        // member property 1 and action 0.
                        ConditionStep oNewStep = (ConditionStep)oStep.clone();
                        if ((oStep instanceof FamilyStep) && (oVectInitLevels == null)) {
                            oNewStep = new AllStep(strDimName, m_hierarchy, null);
                        }
                        oNewStep.setCalcMemberProperty(1);
                        oNewStep.setAction(0);
                        oSelection.removeAllSteps();
                        oSelection.addStep(oNewStep);
                        // Runs the calculated-member query against the selection holding only the
                        // temporary step; any failure is reported and the method carries on.
                        getCalculatedMembers(m_queryBuilder.getMetadataManager(), oSelection);
                    } catch(InvalidStepArgException e) {
                        m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "invalidStepAgr");
                    } catch(CloneNotSupportedException e) {
                        m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "cloneAllStep");
                    } catch(SliceOutOfRangeException e) {
                        m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getSize");
                    } catch(LayerOutOfRangeException e) {
                        m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getSize");
                    } catch(EdgeOutOfRangeException e) {
                        m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getSize");
                    } catch(Exception e) {
                        m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getSize");
                    }
                }
                // Restores the original step with calc member property 0 before the selection is
                // handed to the query access, so the temporary step is not what gets stored.
                oSelection.removeAllSteps();
                oSelection.addStep(oStep);
                oStep.setCalcMemberProperty(0);
                m_queryBuilder.getAvailableQueryAccess().getQueryAccess().setSelection(oSelection);
                // The data access is read back only after setSelection, so it reflects the new
                // step.
                setDataAccess(m_queryBuilder.getAvailableQueryAccess().getQueryAccess().getDataAccess(
                        oSelection.getDimension()));
            } else {
                // Without an auto selection, the data access comes from the QA utility's auto data
                // access for this dimension and hierarchy.
                setDataAccess(m_queryBuilder.getQAUtil().getAutoDataAccess(
                                  m_queryBuilder.getAvailableQueryAccess(), strDimName, m_hierarchy));
            }
        } else {
            setDataAccess(m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getDataAccess(strDimName));
        }
    }

    /**
     * Takes effect only if called before setDimensionName, which reads and may fill this field.
     */
    public void setHierarchy(String strHierarchy)
    {
        m_hierarchy = strHierarchy;
    }

    /**
     * refresh the data from the queryAccess
     */
    public void refresh()
    {
        if (getVerbose())
        {
            System.out.println("QueryBuilderDimensionModel.refreshDimensionList()");
        }

        // Re-reads the data access for the current dimension from the same side the model was
        // built for.
        if (m_available) {
            //Update the DataAccess
            setDataAccess(m_queryBuilder.getAvailableQueryAccess().getQueryAccess().getDataAccess(
                getDimensionName()));
        } else {
            setDataAccess(m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getDataAccess(
                getDimensionName()));
        }

        // The full new range is reported, for example 12 items gives a CONTENTS_CHANGED event from
        // 0 to 12, whatever the old count was.
        long lSize = size();

        // report the whole new range as changed
        notifyListDataListeners(new ListDataEvent(this,
        ListDataEvent.CONTENTS_CHANGED, 0, (int)lSize));

        // save the current count for next refresh
        m_beforeCount = lSize;
    }

    /**
     * This method drills the specified element #.
     * @param nElement  The element # to drill
     * @param nDrillHowMuch DRILL_DOWN or DRILL_UP
     * @see DataElement#DRILL_DOWN
     * @return true if the the drill was successful
     */
    public boolean drill(int nElement, int nDrillHowMuch)
    {
        boolean success = false;

        if (m_available)
        {
            // A calc member folder item is not drilled through the query access; its drill state
            // toggles a local collapsed flag, with state 1 expanding the folder and any other
            // state collapsing it.
            DimListDataItem item = (DimListDataItem)elementAt(nElement);

            if (!item.getIsCalcMemberFolder())
            {
                success =  m_queryBuilder.getAvailableQueryAccess().getQueryAccess().drillList(
                            getDimensionName(), item.getValue(), nDrillHowMuch, m_available);
            }
            else
            {
                if (item.getDrillState() == 1)
                {
                    setCalcFolderCollapsed(false);
                }
                else
                {
                    setCalcFolderCollapsed(true);
                }
                success = true;
            }
            // The list is reloaded only after a successful drill or folder toggle; a failed drill
            // leaves the old contents.
            if (success)
            {
                refresh();
            }
        }

        return success;
    }

    /**
     * Collapses all elements in the list that have drill state == DataElement.DRILLED_DOWN;
     * @returns true if all the drilldowns were collapsed
     */
    public boolean collapseAll()
    {
        if (getVerbose())
        {
            System.out.println("DataDirectorDimensionModel.collapseAll()");
        }
        boolean success = false;
        if (m_available)
        {
            // The calc folder is collapsed even if the query access collapse fails, but the list
            // refreshes only on success.
            success = m_queryBuilder.getAvailableQueryAccess().collapseAllList(
                        this, getDimensionName(), m_hierarchy, 
                        m_available, m_queryBuilder.getMetadataManager());
            setCalcFolderCollapsed(true);
            if (success)
                refresh();
        }

        return success;
    }

    /**
     * Expand all elements in the list that have drill state == DataElement.NO_DRILLDOWN;
     * @returns true if all the drilldowns were expanded
     */
    public boolean expandAll()
    {
        if (getVerbose())
        {
            System.out.println("DataDirectorDimensionModel.expandAll()");
        }
        boolean success = false;

        int nNumElements = 1;
        if (m_available)
        {
            // Mirrors collapseAll: the calc folder is always marked expanded, and a refresh
            // follows only a successful expand.
            success = m_queryBuilder.getAvailableQueryAccess().expandAllList(
                        this, getDimensionName(), m_hierarchy, m_available, m_queryBuilder.getMetadataManager());
            setCalcFolderCollapsed(false);
            if (success)
                refresh();
        }

        return success;
    }

    /**
     * cleanUp listeners to avoid memory leaks
     */
    public void cleanUp()
    {
        // Must be called to drop the listener added in the constructor; otherwise the query access
        // keeps a reference to this model.
        if (m_available)
        {
            m_queryBuilder.getAvailableQueryAccess().getQueryAccess().removeQueryAccessListener(this);
        }
        else
        {
            m_queryBuilder.getSelectedQueryAccess().getQueryAccess().removeQueryAccessListener(this);
        }
    }
    /**
     * _applyDA does the work to apply a DA change.
     * @param event        value of event
     */
    private void _applyDA(DataAccessChangedEvent event)
    {
        String strDim = event.getDimension();
        // Events for other dimensions are ignored; the comparison relies on a dimension name
        // having been set before events arrive.
        if (getDimensionName().equals(strDim))
        {
            setDataAccess(event.getDataAccess());
            // notify QueryBuilderDimensionModelListeners that the dimensions have changed
            int iSize = size();
            // As in refresh, the whole range from 0 to the new size is reported as changed.
            notifyListDataListeners(new ListDataEvent(this,
                ListDataEvent.CONTENTS_CHANGED, 0, iSize));
    
            // save the current count for next refresh
            m_beforeCount = iSize;
        }
    }

    //
    // oracle.dss.datautil.QueryAccessListener methods
    //

    /**
     * This method is fired when the dimension list has changed. Nothing is
     * done here.
     * @param event DimensionsChangedEvent
     */
    public void dimensionsChanged(DimensionsChangedEvent event)
    {
    }

    /**
     * This method is fired when the dataAccess has changed.
     * @param event DataAccessChangedEvent
     */
    public void dataAccessChanged(DataAccessChangedEvent event)
    {
        // Only data access changes affect this model; dimension and selection change events are
        // ignored.
        _applyDA(event);
    }

    /**
     * This method is fired when the a selection changes.
     * @param event SelectionChangedEvent
     */
    public void selectionChanged(SelectionChangedEvent event)
    {
    }
}
