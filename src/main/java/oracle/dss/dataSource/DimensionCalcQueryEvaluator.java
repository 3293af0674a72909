package oracle.dss.dataSource;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.StepAnalyzer;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;

/**
 * This evaluator runs a one-dimension query over a selection's steps and turns the members it
 * returns into an explicit MemberStep.
 */
public class DimensionCalcQueryEvaluator extends QueryEvaluator {
    
    /*
     * Creates a query evaluator that can be executed. The evaulator
     * represents a slave query.
     * 
     * queryMgrSvr         is the query server
     * queryState          is the query state
     * cursorNumbers       is the cursor numbers
     * mapSupport          is the map support object
     */
    public DimensionCalcQueryEvaluator(QueryServer queryMgrSvr,
                                       QueryState queryState,
                                       int [] cursorNumbers, 
                                       MapSupport mapSupport) {
        super(queryMgrSvr, queryState, cursorNumbers, mapSupport, "Member");
    }

    public MemberStep getMemberStep(Selection selection)
            throws QueryException, SelectionException,
                MetadataManagerException, InvalidStepArgException {

        // Get the first step, if any.
        MemberStep memberStep = null;
        int stepIndex = StepAnalyzer.getFirstStep(selection);
        // Null is returned when no step exists or _shouldDoNullStep says so; the step index is
        // used only as a presence test.
        if (_shouldDoNullStep(selection) || stepIndex == -1) {
            return null;
        }
        
        // Retrieve the getStep selection
        Selection getStepSelection = new Selection(selection.getDimension());
        getStepSelection.setHierarchy(selection.getHierarchy());
        Vector steps = null;
        steps = StepAnalyzer.getSteps(selection, true, m_query);
        Enumeration vectorSteps = steps.elements();
        while (vectorSteps.hasMoreElements()) {
            getStepSelection.addStep((Step)vectorSteps.nextElement());
        }

        Vector getStepValues = new Vector();
        Vector getStepLevelNames = new Vector();

        m_transactionManager.forceCurrentTransaction(null);
        
        try {
        
            // Make sure the dimension source exists
            try {
                getSourceManager().getDimSourceByName(
                        getStepSelection.getDimension(), getStepSelection.getHierarchy(), true);
            }
            catch (Exception ex) {
                // Any failure in the lookup becomes an InvalidMetadataException that carries the
                // dimension name and the cause.
                throw new InvalidMetadataException(
                        MessageFormat.format(m_query.getQueryManager().getResourceString("No dimension source found for "),
                                             new String[]{selection.getDimension()}),
                                             selection.getDimension(), ex);
            }

            // Use the get steps selection so we don't have to save the selection
            SelectionList selectionList = new SelectionList();
            selectionList.add(getStepSelection);
            
            // Setup the dimension tree to be of size one
            String [][] dimNames = new String [1][1];
            dimNames[0][0] = getStepSelection.getDimension();
            Node[][] rootNodes = Node.getNodeArray(dimNames, (boolean[][])null, (List[][])null);
            DimTree dimTree = new DimTree(rootNodes, null);
            
            // Setup the query state
            m_queryState = new QueryState(selectionList, null, dimTree,
                    this.getPropertySupport(),
                    m_query);

            // Set the evaluate dimension calc selections flag
            setEvaluateDimCalcSelection(true);
            
            // A null cursor yields no step: the method cleans up and returns null.
            DataAccess cursor = getDataAccess(false, null, false);
            
            if (cursor != null) {
                try {
                    
                    // Retrieve the member data.
                    int size = cursor.getEdgeExtent(0);
                    for (int j = 0; j < size; j++) {
                        // Add the member to the get step selection vector
                        Object value = cursor.getMemberMetadata(0,
                                0, j, "value");
                        // A null value stays null rather than becoming text, so values and level
                        // names keep one entry per member, aligned by index j.
                        getStepValues.addElement(value == null ? null : value.toString());
                        value = cursor.getMemberMetadata(0,
                                0, j, "levelName");
                        getStepLevelNames.addElement(value);
                    }
                    
                } catch (Exception e) {
                    // Cleanup runs before the error is rethrown as an OLAPException with code 0
                    // that keeps the cause.
                    cleanUpCursorManagers();
                    cleanUp(true);
                    throw new OLAPException(e.getMessage(), 0, e);
                }
                
                // All dimension members have been retrieved
                cursor.release();
                cleanUpCursorManagers();
                cleanUp(true);

                // Build the member step
                memberStep = new MemberStep(selection.getDimension());
                memberStep.setHierarchy(selection.getHierarchy());
                memberStep.setNonHier(true);
                // Values are returned at index 0 and level names at index 1, sorted according to
                // the original selection.
                Vector [] members = StepAnalyzer.performMemberSorts(selection, getStepValues, getStepLevelNames);
                Vector values = members[0];
                Vector levelNames = members[1];
                memberStep.setMembers(values);
                memberStep.setLevels(levelNames);
                setEvaluateDimCalcSelection(false);
            } else {
                cleanUpCursorManagers();
                cleanUp(true);
            }
            
        } catch (QueryException ex) {
            // A QueryException is rethrown unchanged after the same cleanup.
            cleanUpCursorManagers();
            cleanUp(true);
            throw ex;
        }
        return memberStep;   
    }
    
    /*
     * Returns the query state for this evaluator.
     */
    public QueryState getQueryState() {
        return m_queryState;
    }
    
    /*
     * Returns the layer map support.
     */
    public MapSupport getMapSupport() {
        return m_mapSupport;
    }
    
    /*
     * Returns the suppression state for this evaluator.
     */
    public int [] getSuppressionState() {
        // With no state of its own, the evaluator falls back to the query's suppression state.
        if (m_suppressionState == null) {
            return m_query.getSuppressionState();
        }
        else {
            return m_suppressionState;
        }
    }

    protected boolean isEvaluateCursor() {
        return true;
    }
}
