package oracle.dss.dataSource;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.CloneException;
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
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;

/**
 * For non-hierarchy member sorts we first need to know the current unique values.
 *
 * @see QueryEvaluator
 */
public class MemberSortQueryEvaluator extends QueryEvaluator {
    public MemberSortQueryEvaluator(QueryServer pQuery, QueryState s1,
            int[] suppressionState, MapSupport s2) {
        super(pQuery, s1, suppressionState, s2, "Member");
    }

    /**
     * Used to determine the unique values of the passed in selection when it is
     * sorted by member sort steps.
     * A one-dimension query is built from a clone of the selection, its unique values
     * and level names are read, and they are sorted into a single non-hierarchical
     * MemberStep that replaces the steps and sort of the clone.
     *
     * @param sel The selection to evaluate.  It is not modified.
     * @return a clone of the selection; it holds the sorted MemberStep if the query
     *         could be evaluated, otherwise it is returned without it
     */
    protected Selection doMemberStepCreation(Selection sel) throws
            QueryException, SelectionException, MetadataManagerException,
            InvalidStepArgException {
        Selection selClone = null;
        Selection selQuery = null;
        boolean bCommitTrans = false;

        try {
            // Works on a clone, so the caller's selection is never changed. The member sorts come
            // off the clone; they are applied later by performMemberSorts from the original
            // selection.
            selClone = (Selection)sel.clone();

            SortSpec ss = selClone.getSortSpec();
            if (ss != null) { //Eliminate the existing member sorts...
                ss.removeAllMemberSortSteps();
                selClone.setSortSpec(ss);
            }

            int iSel = StepAnalyzer.getFirstStep(selClone);
            // No query is run when a null step is wanted or the selection has no first step (-1).
            // The clone is returned without its member sorts.
            if (_shouldDoNullStep(selClone) || iSel == -1) {
                //No member step required for this selection.
                return selClone;
            }

            //Build up the query from a selection that only holds the evaluated steps of the clone.
            selQuery = new Selection(selClone.getDimension());
            selQuery.setHierarchy(selClone.getHierarchy());
            Enumeration enSteps = StepAnalyzer.getSteps(selClone, true,
                    m_query).elements();
            while (enSteps.hasMoreElements()) {
                Step stepTemp = (Step)enSteps.nextElement();
                selQuery.addStep(stepTemp);
            }
        } catch (CloneNotSupportedException cnse) {
            throw new CloneException(cnse.getMessage(), cnse);
        }

        Vector vUMembers = new Vector();
        Vector vULevels = new Vector();

        // The query runs with no current transaction forced.
        m_transactionManager.forceCurrentTransaction(null);
        try {
            bCommitTrans = true;

            // A failed lookup is reported as InvalidMetadataException naming the caller's
            // dimension, with the cause kept.
            try {
                getSourceManager().getDimSourceByName(selQuery.getDimension(),
                        selQuery.getHierarchy(),
                        true);
            } catch (Exception e) { //Not found
                throw new InvalidMetadataException(MessageFormat.format(m_query.
                        getQueryManager().getResourceString("No dimension source found for "),
                        new String[] {sel.getDimension()}), sel.getDimension(), e);
            }

            //Next we must set up a basic query envelope: the list of selections, and the filters
            SelectionList slSelections = new SelectionList();
            slSelections.add(selQuery);
            SelectionList slFilters = null;
            //Need to set up basic one dim dimtree.
            String[][] ssDimTree = {{selQuery.getDimension()}};
            boolean[][] distribution = null;
            List[][] extraAttrs = null;
            Node[][] nodes = Node.getNodeArray(ssDimTree, distribution,
                    extraAttrs);
            DimTree dimTree = new DimTree(nodes, null);
            // Replaces this evaluator's query state with a one-dimension query on the cleaned
            // selection.
            m_queryState = new QueryState(slSelections,
                                          slFilters,
                                          dimTree,
                                          getPropertySupport(),
                                          m_query);

            DataAccess daQuery = getDataAccess(false,
                                               null,
                                               false
                    );

            if (daQuery != null) {
                try {
                    //Load up the values of edge zero, which hold the unique values.
                    int iUCount = daQuery.getEdgeExtent(0);
                    for (int i = 0; i < iUCount; i++) {
                        Object oCurVal = daQuery.getMemberMetadata(0,
                                0,
                                i,
                                "value");

                        //Save the unique values, and unique level names...
                        vUMembers.add(
                                oCurVal == null ? null : oCurVal.toString());

                        vULevels.add(daQuery.getMemberMetadata(0, 0, i,
                                "levelName"));
                    }
                } catch (Exception e) {
                    cleanUpCursorManagers();
                    cleanUp(true);
                    throw new OLAPException(e.getMessage(), 0, e);
                }

                daQuery.release();
                daQuery = null;
                cleanUpCursorManagers();
                cleanUp(true);

                //Replace the steps and the sort of the clone by a single member step.
                selClone.removeAllSteps();
                selClone.setSortSpec(null);

                //Non-hierarchical so that the sorted member order is kept.
                MemberStep ms = new MemberStep(sel.getDimension());
                ms.setHierarchy(sel.getHierarchy());
                // Non-hierarchical so that the sorted member order is kept.
                ms.setNonHier(true);
                // Element 0 holds the sorted members and element 1 their level names, in the same
                // order.
                Vector[] vMemberLevels = StepAnalyzer.performMemberSorts(sel,
                        vUMembers, vULevels);
                Vector vSearch = vMemberLevels[0];
                Vector vLevels = vMemberLevels[1];
                ms.setMembers(vSearch);
                ms.setLevels(vLevels);

                selClone.addStep(ms);

                return selClone;
            }

            //No data access: return the clone without a member step.
            cleanUpCursorManagers();
            cleanUp(true);
            return selClone;
        } catch (QueryException exc) {
            cleanUpCursorManagers();
            cleanUp(true);
            throw exc;
        }
    }

    protected boolean isEvaluateCursor() {
        return m_query.m_memberSortEval;
    }
}
