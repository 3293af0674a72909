/*
 * Runs the main query and keeps a set of total evaluators in step with it. Most structural changes
 * (cube creation and update, swap, edge swap, pivot, adding a selection) go to the superclass
 * first. They are then forwarded to m_totalEvaluators only when totals are enabled on the query
 * and any totals exist. After a cube is created or updated, _doTotals refreshes the total
 * evaluators and hands their cursors to the MainWithTotalCubeCursor that getNewCubeCursor builds
 * under that same condition. Cleanup, rollback, the rebuild flag, cursor-manager reference counts
 * and close-invalid state combine the main evaluator with the totals.
 */
package oracle.dss.dataSource;

import java.util.BitSet;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.CursorInterfaceImpl;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.MainCubeCursor;
import oracle.dss.dataSource.common.MainWithTotalCubeCursor;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;

public class MainQueryEvaluator extends QueryEvaluator {
    /**
     * Created once in the constructor for the same query and consulted by every totals-related
     * override; only rollbackTransaction and setAlwaysRebuild guard it against null.
     */
    protected TotalEvaluators m_totalEvaluators = null;

    public MainQueryEvaluator(QueryServer pQuery, QueryState s1,
                              int[] suppressionState, MapSupport s2) {
        super(pQuery, s1, suppressionState, s2, "Main");

        m_totalEvaluators = new TotalEvaluators(pQuery);
    }

    //This is like something an evaluator overrides.
    public boolean repairMissingLevelInfo() throws QueryException {
        // Each overload builds a fresh UniqueMigrator over this evaluator, so no migrator state
        // survives between calls.
        UniqueMigrator m = new UniqueMigrator(this);
        return m.repairMissingLevelInfo();
    }

    public Selection repairMissingLevelInfo(Selection sel)
            throws QueryException {
        UniqueMigrator m = new UniqueMigrator(this);
        return m.repairMissingLevelInfo(sel);
    }

    public Step repairMissingLevelInfo(Step step) throws QueryException {
        UniqueMigrator m = new UniqueMigrator(this);
        return m.repairMissingLevelInfo(step);
    }

    public void cleanUp(boolean t1) throws OLAPTransactionException {
        super.cleanUp(t1);

        // Total evaluators are cleaned after the superclass has released the main evaluator's
        // resources.
        m_totalEvaluators.cleanUp();
    }

    public CubeCursor getNewCubeCursor() throws QueryException {
        CubeCursor ccTemp = null;
        // The same totals test is used in _doTotals, which casts the cube cursor to
        // MainWithTotalCubeCursor; the two conditions must stay identical or that cast fails.
        if (m_query.m_totalsEnabled && m_totalEvaluators.anyTotals()) {
            ccTemp = new MainWithTotalCubeCursor(isEvaluateCursor(),
                    getPropertySupport().getCurrentQDRPage(),
                    m_query.getQueryManager());
        } else
            ccTemp = new MainCubeCursor(isEvaluateCursor(),
                    getPropertySupport().getCurrentQDRPage(),
                    m_query.getQueryManager());

        //Unique value mode is on whenever the query is not in local mode.
        if (ccTemp.getCursorInterface() instanceof CursorInterfaceImpl) {
            ((CursorInterfaceImpl)ccTemp.getCursorInterface()).setUniqueValueMode(!isLocalMode(),
                    m_sourceManager.getNewMetadataProvider());
        }

        return ccTemp;
    }

    /**
     * True as soon as any entry of the suppression state is nonzero; a null array or all zeros
     * gives false, e.g. {0, 2} returns true at the second entry.
     */
    private boolean anySuppression() {
        boolean anySuppr = false;
        int[] suppr = getSuppressionState();
        if (suppr != null) {
            for (int i = 0; i < suppr.length; i++) {
                if (suppr[i] != 0) {
                    anySuppr = true;
                    break;
                }
            }
        }

        return anySuppr;
    }

    /**
     * Walks every non-null selection whose drill step has an asymmetric drill, then each non-null
     * parent QDR and each of its dimensions. It returns true at the first member of type 0 whose
     * dimension the query reports as a measure.
     */
    private boolean hasAsymMeasureDrillDown()
            throws InvalidMetadataException {
        for (Selection sel : (Iterable<Selection>) getSelections()) {
            if (sel != null) {
                DrillStep ds = sel.getDrillStep();
                if (ds != null && ds.hasAsymmetricDrill()) {
                    Vector v = ds.getParentQDRs();
                    if (v != null) {
                        Enumeration qdre = v.elements();
                        while (qdre.hasMoreElements()) {
                            OlapQDR qdr = (OlapQDR)qdre.nextElement();
                            if (qdr != null) {
                                Enumeration enDimTemp = qdr.getDimensions();
                                while (enDimTemp.hasMoreElements()) {
                                    String sDimTemp = (String) enDimTemp.nextElement();
                                    OlapQDRMember member = (OlapQDRMember) qdr.getDimMember(sDimTemp);
                                    if (member != null &&
                                            member.getType() == 0) {
                                        if (getQuery().isMeasure(sDimTemp))
                                            return true; // early bail
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    public int createCubeAndCursor(BitSet bfCubeAlterations,
                                    Object objCubeAlterationData) throws
            InvalidStepArgException, SelectionException, QueryException,
            MetadataManagerException {
        // The superclass builds the cube; totals are then refreshed with bNewCube false and no old
        // selections, cube or alteration bits.
        int iRtn = super.createCubeAndCursor(bfCubeAlterations,
                                             objCubeAlterationData);
        //Do totals if they exist, re-use the old total cube if it exists.
        boolean bNewCube = false;
        Selection[] oldSelections = null;
        Object oldCube = null;
        BitSet bitSet = null;
        _doTotals(bNewCube, oldSelections, oldCube, bitSet);

        return iRtn;
    }

    //Overridden to pick up any total cubes.
    public int updateCube(Selection[] oldSelections, Object oldCube,
                          BitSet bfCubeAlterations,
                          Object objCubeAlterationData) throws
            QueryException, InvalidStepArgException, MetadataManagerException,
            SelectionException {
        int iRtn = super.updateCube(oldSelections, oldCube, bfCubeAlterations,
                                    objCubeAlterationData);

        // Totals are refreshed only when the superclass result is above -2; bit 13 of the
        // alterations is passed on as bNewCube.
        if (iRtn > -2) {
              boolean bNewCube = bfCubeAlterations.get(13);

              //Do totals if they exist, re-use the old total cube if it exists.
              _doTotals(bNewCube, oldSelections, oldCube,
              bfCubeAlterations);

        }

        return iRtn;
    }

    //Overridden to pick up any total cubes.
    public void swap(int swapEdge1, int swapIndex1, int swapEdge2,
                     int swapIndex2) throws QueryException {
        super.swap(swapEdge1, swapIndex1, swapEdge2, swapIndex2);

        // Total evaluators are swapped only after the main evaluator's swap succeeded without
        // throwing.
        if (m_query.m_totalsEnabled && m_totalEvaluators.anyTotals()) {
            m_totalEvaluators.swap(swapEdge1, swapIndex1, swapEdge2, swapIndex2);
        }
    }

    public void markBadEdges(int[] ae) {
        // Does not call the superclass; it only forwards the bad edges to the total evaluators,
        // and only when totals are active.
        if (m_query.m_totalsEnabled && m_totalEvaluators.anyTotals()) {
            m_totalEvaluators.markBadEdges(ae);
        }
    }

    public boolean swapEdges(int swapEdge1, int swapEdge2) throws QueryException {
        boolean bPreExec = super.swapEdges(swapEdge1, swapEdge2);
        // The result stays true only if the main swap returned true and the totals either are
        // inactive or also return true.
        if (m_query.m_totalsEnabled && m_totalEvaluators.anyTotals()) {
            if (!m_totalEvaluators.swapEdges(swapEdge1, swapEdge2)) {
                bPreExec = false;
            }
        }

        return bPreExec;
    }

    public boolean pivot(int swapEdge1, int swapIndex1, int swapEdge2,
                            int swapIndex2, boolean bDeep) throws QueryException {
        boolean bPreExec = super.pivot(swapEdge1, swapIndex1, swapEdge2, swapIndex2, bDeep);

        // Same rule as swapEdges: a false from the total evaluators turns the combined result
        // false.
        if (m_query.m_totalsEnabled && m_totalEvaluators.anyTotals()) {
            if (!m_totalEvaluators.pivot(swapEdge1, swapIndex1, swapEdge2, swapIndex2, bDeep)) {
                bPreExec = false;
            }
        }

        return bPreExec;
    }

    public boolean addSelection(Selection sel, boolean limitActiveEdge,
                                String[] sDims, boolean updateEdges) throws
            QueryException, MetadataManagerException {
        boolean bAddedSelToActiveEdge = super.addSelection(sel, limitActiveEdge,
                                                           sDims, updateEdges);

        if (m_query.m_totalsEnabled && m_totalEvaluators.anyTotals()) {
            // The return value reflects only the main evaluator; what the total evaluators do with
            // the selection does not change it.
            m_totalEvaluators.addSelection(sel, limitActiveEdge,sDims, updateEdges);
        }

        return bAddedSelToActiveEdge;
    }

    private void _doTotals(boolean bNewCube, Selection[] oldSelections, Object oldCube,
                           BitSet bitSet)
            throws MetadataManagerException, QueryException, SelectionException, InvalidStepArgException {
        // Ensures that getCubeCursor returns the MainWithTotalCubeCursor built by getNewCubeCursor
        // under this same condition before it is cast below.
        if (m_query.m_totalsEnabled && m_totalEvaluators.anyTotals()) {
            //This is an escape hatch for Total updating. Change to true will cause total to update along with the
            //primary, otherwise total re-build.
            if(!TotalQueryEvaluator.ALLOW_UPDATES)
                bNewCube=false;
            // bNewCube has already been forced to false here unless
            // TotalQueryEvaluator.ALLOW_UPDATES is set, and that value also reaches
            // getTotalCubeCursors.
            m_totalEvaluators.update(bNewCube);
            //Do totals if they exist, re-use the old total cube if it exists.
            MainWithTotalCubeCursor mwtcc = (MainWithTotalCubeCursor) getCubeCursor();

            mwtcc.setTotalCursors(m_totalEvaluators.getTotalCubeCursors(
            isSelfCalcTotal(), bNewCube, oldSelections, oldCube, bitSet));
        }
    }

    /**
     * The checks run in the order written and stop at the first true, so hasAsymMeasureDrillDown
     * runs first and can throw InvalidMetadataException before the others are tried.
     */
    private boolean isSelfCalcTotal() throws InvalidMetadataException {
          /*
           * Default to "post" totals whenever possible.
           * Implement selfcalc totals for the following conditions:
           *     1.) any QDRs (selections with asymmetrical drill down on measures)
           *     2.) any suppression
           *     3.) tuples
           *     4.) any explicit setting on query.setSelfCalcTotals.
           */
        return
                hasAsymMeasureDrillDown()
                 ||
                anySuppression()
                 ||
                anyTuples()
                 ||
                m_query.isSelfCalcTotals();
      }

    /**
     * Does not call the superclass. The main transaction is rolled back only when its manager asks
     * for it, while total evaluators are always told to roll back. The return value reports only
     * the main rollback.
     */
    public boolean rollbackTransaction() throws OLAPTransactionException {
        boolean rolledBack=false;
        if(m_transactionManager.shouldRollback()) {
            m_transactionManager.rollback();
            rolledBack= true;
        }

        if (m_totalEvaluators != null) {
            m_totalEvaluators.rollbackTransaction();
        }

        return rolledBack;
    }

    public void setAlwaysRebuild(boolean rebuild) {
        super.setAlwaysRebuild(rebuild);
        if (m_totalEvaluators != null)
            m_totalEvaluators.setAlwaysRebuild(rebuild);
    }

    protected int getCMReference() {
        // Total reference count plus the superclass count, e.g. totals holding 2 and main holding
        // 1 gives 3.
        return getTotalCMReference() + super.getCMReference();
    }

    protected int getTotalCMReference() {
        int crefs = 0;
        // Null entries in the total evaluator set are skipped rather than counted.
        Enumeration en = m_totalEvaluators.elements();
        while (en.hasMoreElements()) {
            TotalQueryEvaluator qe =
                    (TotalQueryEvaluator)en.nextElement();
            if (qe != null) {
                crefs += qe.getCMReference();
            }
        }

        return crefs;
    }

    public boolean getCloseInvalid() {
        // Invalid if either the main evaluator or any of the total evaluators reports it.
        return
            super.getCloseInvalid()
            ||
            m_totalEvaluators.getCloseInvalid()
            ;
    }

    protected void saveValidation(BitSet cubeAlterations) throws CloneException{
        // The query state is stored in the validator unless bit 5 of the alterations is set; a
        // null BitSet throws NullPointerException here.
        if (!(cubeAlterations.get(5))) {
                m_query.m_validator.storeState(
                    m_query._getQueryState());
        }
    }

}
