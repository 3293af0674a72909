package oracle.dss.dataSource;

import com.sun.java.util.collections.List;

import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.common.BaseOperationQueue;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.DefaultSelectionHandler;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.DrillConstants;
import oracle.dss.dataSource.common.DrillManager;
import oracle.dss.dataSource.common.IllegalOperationException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.LayoutManager;
import oracle.dss.dataSource.common.MainManager;
import oracle.dss.dataSource.common.NoQueryDefinedException;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.NullStatusEvent;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.dataSource.common.SelectionChangedEvent;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.SelectionManager;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.dataSource.common.WritebackWorker;
import oracle.dss.datautil.AwEvalUtil;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.persistence.MDPersistable;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.Operation;
import oracle.dss.util.Parameter;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Persistable;

/**
 * The query server keeps the query's selections and measures. Its public mutators capture the
 * state before the change and queue an operation. The underscore methods do the actual work,
 * update the cube and record undo.
 */
public class QueryServer extends Query implements MainManager, DrillManager, LayoutManager, SelectionManager, WritebackWorker,
        Serializable, DrillConstants {

    /**
     * Transient fields are not serialized, and their initializers do not run on deserialization,
     * so they hold null until assigned again.
     */
    protected transient QueryUtilities m_util = null; // utility class for the Main Query.

    protected String[] m_strMeasures; // measures

    /**
     * applySelection replaces any existing selection for the same dimension rather than adding a
     * second one.
     */
    protected SelectionList m_selections = new SelectionList(); // Stores the selections used by the query engine.

    public transient QueryEvaluatorInterface m_mainQueryEval = null; // query evaluator for "this" query.

    protected transient QueryState m_beforeState = null; // state of query before applySelection calls

    protected transient Hashtable m_aggregatedMeasures = new Hashtable(); // aggregated measures

    /**
     * Apply a selection to the current dimension hierarchy. If a selection for the specified dimension value already exists, it will be replaced.
     * Otherwise, the selection will be added.
     * 
     * @param selection Selection to be applied.
     * @throws InvalidStepArgException One of the steps in the Selection has an invalid argument.
     * @throws SelectionException Selection isn't a tuple selection, but it should be
     * @throws QueryException Situation isn't layoutable.
     * @throws MetadataManagerException
     * @see Selection
     */
    public synchronized void applySelection(Selection selection) throws InvalidStepArgException, SelectionException, QueryException,
            MetadataManagerException {
        // The state is captured before the argument check and before queueing. It is passed to
        // queueOperation as the state for undo, and every public mutator overwrites it.
        m_beforeState = _getQueryState();

        // Check argument
        if (selection == null)
            throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("Selection argument must not be null"));
        //
        // Call _applySelections, by way of the operation queue
        //
        Parameter[] parameters = {
                new Parameter(new Selection[] { selection }, Selection[].class),
                new Parameter(new Boolean(false), Boolean.class),
                new Parameter(new Boolean(true), Boolean.class) }; // assume we are keeping totals

        // Make a selections changed event
        String operationName = "applySelection";
        // The selection is wrapped in a one-element array, and the flags match those
        // applySelections(selections, true) uses. This makes a single apply go through the same
        // routine as a set.
        SelectionChangedEvent scEvent = new SelectionChangedEvent(this, new Selection[] { selection });
        try {
            queueOperation("_applySelections", parameters, true, scEvent, operationName,
                    new Parameter[] { new Parameter(selection, Selection.class) }, m_beforeState);
        } catch (Throwable t) {
            // Every failure from the queue, checked or not, goes through exceptionThrower instead
            // of propagating directly.
            exceptionThrower(t);
        }
    }

    /**
     * Remove the specified selection from the current dimension hierarchy.
     * 
     * @param selection The selection to be removed.
     * @throws InvalidStepArgException If step argument is invalid.
     * @throws SelectionException Selection isn't a tuple selection, but it should be
     * @throws QueryException Situation isn't layoutable.
     * @throws MetadataManagerException
     * @see Selection
     */
    public synchronized void removeSelection(Selection selection) throws InvalidStepArgException, SelectionException, QueryException,
            MetadataManagerException {
        m_beforeState = _getQueryState();

        // Check argument
        if (selection == null)
            throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("Selection argument must not be null"));

        // Call _removeSelections, by way of the operation queue
        Parameter[] parameters = new Parameter[] { new Parameter(new Selection[] { selection }, Selection[].class) };

        // Make a selections changed event
        String operationName = "removeSelection";
        // The trailing true marks this event as a removal.
        SelectionChangedEvent scEvent = new SelectionChangedEvent(this, new Selection[] { selection }, true); // true = removing selections
        try {
            queueOperation("_removeSelections", parameters, true, scEvent, operationName,
                    new Parameter[] { new Parameter(selection, Selection.class) }, m_beforeState);
        } catch (Throwable t) {
            exceptionThrower(t);
        }
    }

    /**
     * Apply a set of selections to the current dimension hierarchy.
     * 
     * @param selections A set of selections to be applied to the current dimension hierarchy. A dimension value may appear at most one time in the set
     *            of selections. If selections is set to null, all selections will be removed.
     * @exception InvalidStepArgException One of the steps in one of the Selections has an invalid argument.
     * @exception SelectionException One of the Selections isn't a tuple selection, but it should be
     * @exception QueryException Situation isn't layoutable.
     * @exception MetadataManagerException Unable to query metadata.
     * @see Selection
     */
    public synchronized void applySelections(Selection[] selections) throws InvalidStepArgException, SelectionException, QueryException,
            MetadataManagerException {
        // By default, totals already set on the replaced selections are kept.
        applySelections(selections, true);
    }

    /**
     * Apply a set of selections to the current dimension hierarchy.
     * 
     * @param selections A set of selections to be applied to the current dimension hierarchy. A dimension value may appear at most one time in the set
     *            of selections. If selections is set to null, all selections will be removed.
     * @param keepTotals A flag indicating the totals should be retained if they are already set. If this flag is set to true and a selection does not
     *            have a total, the total from the old selection will be preserved.
     * @exception InvalidStepArgException One of the steps in one of the Selections has an invalid argument.
     * @exception SelectionException One of the Selections isn't a tuple selection, but it should be
     * @exception QueryException Situation isn't layoutable.
     * @exception MetadataManagerException Unable to query metadata.
     * @see Selection
     */
    public synchronized void applySelections(Selection[] selections, boolean keepTotals) throws InvalidStepArgException, SelectionException,
            QueryException, MetadataManagerException {
        m_beforeState = _getQueryState();

        // Call _applySelections, by way of the operation queue
        Parameter[] parameters = { new Parameter(selections, Selection[].class), new Parameter(new Boolean(false), Boolean.class),
                new Parameter(new Boolean(keepTotals), Boolean.class) };
        // Make a selections changed event
        String operationName = "applySelections";
        try {
            queueOperation(getPrivateRoutine(operationName), parameters, true, new SelectionChangedEvent(this, selections),
                    operationName, new Parameter[] { new Parameter(selections, Selection[].class) }, m_beforeState);
        } catch (Throwable t) {
            exceptionThrower(t);
        }
    }

    /**
     * Changes the dimension layout. Returns false, without changing anything, if the layout is checked and not acceptable.
     * 
     * @param layout dimension layout.
     * @param checkLayout whether the layout should be checked.
     * @exception oracle.dss.dataSource.QueryException Situation isn't layoutable.
     * @exception MetadataManagerException
     * @exception SelectionException
     * @exception InvalidStepArgException
     * @return false if layout is not acceptable, otherwise true.
     * @see #getDimensionTree
     */
    @Override
    protected Boolean _layout(BaseOperationQueue bLQueue, String[][] layout, boolean checkLayout) throws InvalidStepArgException, SelectionException,
            QueryException, MetadataManagerException {
        // Create a new tree.
        DimTree newTree = new DimTree(Node.getNodeArray(layout, m_util.getAsymLayout(layout), m_util.getDependentDimensionLayout(layout)), null);

        Vector prunedDims = new Vector();
        // Layout reassignments are collected only when drilling is asymmetric. Otherwise null is
        // passed.
        Hashtable layoutReassignments = isAsymmetricDrilling() ? new Hashtable() : null;
        if (checkLayout) {
            // When the check fails, false is returned before anything changes. isLayoutAcceptable
            // fills prunedDims and layoutReassignments for the layout call below.
            if (!newTree.isLayoutAcceptable(m_selections, prunedDims, layoutReassignments)) {
            	return new Boolean(false);
            }
        }

        // The dirty edges are computed from the current tree against the new one, before the new
        // tree replaces it.
        BitSet updateBits = getDimensionTree().getEdgeDifferences(newTree);

        Parameter[] parameters = { new Parameter(layout, String[][].class), new Parameter(newTree, DimTree.class),
                new Parameter(updateBits, BitSet.class), new Parameter(prunedDims, Vector.class), new Parameter(layoutReassignments, Hashtable.class) };
        // The state passed here is taken before the layout changes, so undo returns to the old
        // layout.
        _layout(layout, newTree, updateBits, prunedDims, layoutReassignments, checkLayout, new Operation("layout", parameters, true), _getQueryState());
        return new Boolean(true);
    }

    public void _removeSelections(Selection[] selections, Operation operation, QueryState state) throws InvalidStepArgException, SelectionException,
            QueryException, MetadataManagerException {
        BitSet updateBits = new BitSet(3);
        BitSet updateEdges = null;

        // Check argument
        if (selections == null)
            return;

        boolean modified = false;
        boolean edgesModified = false;
        boolean needUpdateCube = false;

        // Remove the specified selections, one by one.
        for (int i = 0; i < selections.length; i++) {
            if (selections[i] != null) {
                // remove returns true only when the selection was present. Absent or null entries
                // leave modified false.
                if (m_selections.remove(selections[i])) {
                    modified = true;
                    if (selections[i].isTupleSelection()) {
                        needUpdateCube = true;
                    }
                    // Only a true result from setDirtyEdgeBit marks the edges as modified and sets
                    // bit 8.
                    if (m_util.setDirtyEdgeBit(getDimensionTree(), updateBits, selections[i].getDim(), false))
                        edgesModified = true;
                }
            }
        }

        // When nothing was removed, there is no cube update, no undo entry and no change event.
        if (!modified)
            return;

        if (getDimensionTree() != null && selections != null) {
            BitSet propBits = new BitSet(); // What type of propagation are we doing?
            if (edgesModified) {
                propBits.set(8);
            }
            if (needUpdateCube) {
                propBits.set(7);
            }
            // Bit 6 is always set for a removal. Bit 7 is set only when a tuple selection was
            // removed, and bit 8 only when an edge was dirtied.
            propBits.set(6);
            updateCube(null, null, propBits, null);
            // The undo entry is added after the cube update, pairing the before-state with the
            // resulting state.
            addToUndo(operation, state, _getQueryState());
            changeEventHelper(modified, updateBits, 3);
        }
    }

    /**
     * Applies selections.
     */
    @Override
    protected void _applySelections(BaseOperationQueue bLQueue, Selection[] selections, boolean checkLayout) throws InvalidStepArgException,
            SelectionException, QueryException, MetadataManagerException {
        Parameter[] parameters = { new Parameter(selections, Selection[].class) };
        // ignoreOldTotals is false here, so each selection inherits the total step of the one it
        // replaces.
        _applySelections(selections, false, checkLayout, new Operation("applySelections", parameters, true), _getQueryState());
    }

    private Selection _loadDimMembers(Selection selection) throws IOException, MetadataManagerException, StepEvaluatorException, SQLException,
            ConnectionException {
        // The selection is evaluated in place, and the same object is returned. Null is returned
        // as is.
        if (selection == null) {
            return selection;
        }
        AwEvalUtil util = new AwEvalUtil(getMetadataManager());
        if (util != null) {
            DataUtils.evaluateDimMembers(selection, util);
        }
        return selection;
    }

    /**
     * Load an aggregate. This method must evaluate the object's MDStep's dimension members.
     */
    private MDObject _loadAggregate(AggregateInfo ai) {
        // A null AggregateInfo or persistable yields null. A null result from the metadata manager
        // is logged and thrown instead of being returned.
        if (ai == null)
            return null;
        MDObject calc = null;
        Persistable per = ai.getPersistable();
        if (per != null) {
            try {
                calc = getMetadataManagerImpl().getMDObject(per);
                if (calc == null) {
                    QueryRuntimeException e = new QueryRuntimeException("MetadataManager could not load persistable object", null);
                    getErrorHandler().log(e.toString(), getClass().getName(), "_loadAggregate");
                    throw e;
                }
                AwEvalUtil util = new AwEvalUtil(getMetadataManager());
                if (util != null) {
                    try {
                        calc = DataUtils.evaluateDimMembers(calc, util);
                    } catch (Exception e) {
                        getErrorHandler().log(e.toString(), getClass().getName(), "_loadAggregate");
                        throw new QueryRuntimeException("MetadataManager could not load persistable object", e);
                    }
                }
            } catch (MetadataManagerException e) {
                getErrorHandler().log(e.toString(), getClass().getName(), "_loadAggregate");
                // Metadata failures are logged and then rethrown as the unchecked
                // QueryRuntimeException.
                throw new QueryRuntimeException("MetadataManager could not load persistable object", e);
            }
        }
        return calc;
    }

    private void _loadCalcStep(AggregateInfo ai) {
        if (ai == null)
            return;
        Persistable per = ai.getPersistable();
        if (per != null) {
            // Only CalcStep and MDPersistable objects are handled. While migrating, the ID comes
            // from the converter by path, which only an MDPersistable supplies. Otherwise it is
            // the unique ID of the loaded aggregate.
            if (per instanceof CalcStep || per instanceof MDPersistable) {
                String calcStepID = null;
                if (areWeMigrating()) {
                    String path = null;
                    if (per instanceof MDPersistable) {
                        path = ((MDPersistable) per).getPath();
                    }
                    if (path != null && m_converter != null) {
                        try {
                            calcStepID = m_converter.getGUIDForPath(path, true, "PSR");
                        } catch (NamingException e) {
                            // No ID for this path
                            calcStepID = null;
                        }
                    }
                } else {
                    MDObject calculator = _loadAggregate(ai);
                    if (calculator != null)
                        calcStepID = calculator.getUniqueID();
                }
                // getMeasureAggregate is called even when no ID was found, in which case it
                // receives null.
                getMeasureAggregate(ai.getSequenceInfo(), calcStepID);
            }
        }
    }

    /**
     * Apply the specified selections to the current dimension hierarchy.
     * 
     * @param selections A set of selections to be applied to the current dimension hierarchy. Dimension value may only appear once in the set of
     *            selections.
     * @param ignoreOldTotals If false, each selection takes over the total step of the selection that it replaces.
     * @param checkLayout Whether the resulting layout is checked for acceptability.
     * @param operation The operation recorded for undo.
     * @param state The query state before the operation.
     * @exception InvalidStepArgException If step argument is invalid.
     * @exception SelectionException Selection isn't a tuple selection, but it should be
     * @exception QueryException Situation isn't layoutable.
     * @exception MetadataManagerException
     * @see DimTree
     */
    public void _applySelections(Selection[] selections, boolean ignoreOldTotals, boolean checkLayout, Operation operation, QueryState state)
            throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException {
        // This is recorded before any selection is added, so that afterwards it can tell whether
        // measures appeared where there were none. In that case bit 15 is set.
        boolean noMeasures = false;
        if (m_strMeasures == null || m_strMeasures.length == 0) {
            noMeasures = true;
        }
        BitSet updateBits = new BitSet(3); // dirty edges
        BitSet updateEdges = null;

        boolean modifiedTree = false;
        Selection[] clonedSelections = null;

        // Keep copies of the old selections and measures to restore them if the layout is not acceptable
        SelectionList oldSelList = null;
        // Snapshots of the selections and measures are taken before anything changes, so they can
        // be restored if the layout check below fails. The same snapshot supplies the old total
        // steps, so totals come from the state before this call.
        if (m_selections != null) {
            oldSelList = (SelectionList) m_selections.clone();
        }
        String[] oldMeasures = null;
        if (this.getMeasures() != null) {
            oldMeasures = (String[]) this.getMeasures().clone();
        }

        // Get the current set of selections.
        if (selections == null) {
            // A null array clears every selection.
            m_selections = new SelectionList();
        } else {
            clonedSelections = new Selection[selections.length];
            for (int i = 0; i < selections.length; i++) {
                // Clone the selections so that changes made here don't leak into the caller's selections
                try {
                    clear(m_aggregatedMeasures);
                    Selection anotherSel = (Selection) selections[i].clone();
                    // A clone flagged to clear its drill step loses its drill step and all of its
                    // drill level steps.
                    if (anotherSel.clearDrillStep()) {
                        anotherSel.setDrillStep(null);
                        anotherSel.removeAllDrillLevelSteps();
                    }
                    Selection oldSelection = null;
                    // A selection without a single dimension, such as a tuple selection, is
                    // matched by its list of dimensions.
                    if (anotherSel.getDimension() == null)
                        oldSelection = m_selections.find(anotherSel.getDimensions());
                    else
                        oldSelection = m_selections.find(anotherSel.getDimension());
                    // If the new first step differs from the first step of the selection being
                    // replaced, the first step is no longer marked as a default. tryDefaultsAgain
                    // only replaces first steps that are still marked as defaults, so an explicit
                    // user choice is never overwritten later.
                    if (oldSelection != null && oldSelection.getStepCount() > 0) {
                        Step step = oldSelection.getStep(0);
                        if (anotherSel.getStepCount() > 0 && !step.equals(anotherSel.getStep(0))) {
                            anotherSel.setFirstStepDefault(false);
                        }
                    }
                    anotherSel.setClearDrillStep(true);
                    clonedSelections[i] = anotherSel;
                } catch (CloneNotSupportedException e) {
                    throw new CloneException(e.getMessage(), e);
                }

                // Carry over the old total steps.
                if (!ignoreOldTotals && oldSelList != null && clonedSelections[i] != null) {
                    Selection oldSelection = oldSelList.find(clonedSelections[i].getDim());
                    if (oldSelection != null)
                        clonedSelections[i].setTotalStep(oldSelection.getTotalStep());
                }
                // evaluate steps and update null, measures, etc array objects
                if (m_mainQueryEval.addSelection(clonedSelections[i], false, null, true)) {
                    // Once set, modifiedTree stays true for the rest of the loop.
                    modifiedTree = true;
                }
                // Set the modified bit.
                m_util.setDirtyEdgeBit(getDimensionTree(), updateBits, selections[i].getDim(), modifiedTree);
            }
        }
        // Check to see if asymmetric selections cause the dimension layout to be unworkable
        if (checkLayout && getDimensionTree() != null && !getDimensionTree().isLayoutAcceptable(m_selections, null, null)) {
            // This rolls back to the snapshots taken above and then throws, so a failed layout
            // check leaves no cube update, undo entry or change event.
            setMeasureList(oldMeasures);
            m_selections = oldSelList;
            throw new IllegalOperationException(getQueryManager().getResourceString("Illegal asymmetric selection applied"), operation);
        }
        if (getDimensionTree() != null && clonedSelections != null) {
            BitSet propBits = new BitSet(); // What type of propagation are we doing?
            if (modifiedTree) {
                propBits.set(4);
                if (checkLayout)
                    propBits.set(6);
                // measures were added where there were none before
                if (noMeasures && m_strMeasures != null && m_strMeasures.length > 0)
                    propBits.set(15);
                // A change to the tree forces a full rebuild of the cube and cursor. Null marks
                // left on edges by _doPartialCube are cleared first, so every edge is evaluated
                // again.
                getDimensionTree().clearNullEdges();
                createCubeAndCursor(propBits, null);
            } else {
                // When the tree is unchanged, only the cube is updated, using the cloned
                // selections. Bit 7 is set only if at least one of them is a tuple selection,
                // while bit 13 is always set on this path.
                boolean tupleSelectionApplied = false;
                for (int i = 0; i < clonedSelections.length; i++) {
                    if (clonedSelections[i].isTupleSelection()) {
                        tupleSelectionApplied = true;
                    }
                }
                if (tupleSelectionApplied) { // only update values if we have tuple selections
                    propBits.set(7);
                }
                if (checkLayout) {
                    propBits.set(6);
                }
                propBits.set(13);
                updateCube(clonedSelections, null, propBits, null);
            }
            addToUndo(operation, state, _getQueryState());
            changeEventHelper(true, updateBits, 3);
        }
    }

    /**
     * Update custom measures.
     */
    public boolean updateCustomMeasures(SelectionList pattern, MetadataManagerServices mms) {
        // Returns false for null arguments. Otherwise it returns true if updating any non-null
        // selection's dimension and hierarchy changed the tree.
        if (pattern == null || mms == null)
            return false;
        boolean modifiedTree = false;
        for (Selection sel : (Iterable<Selection>) pattern) {
            if (sel != null) {
                if (m_mainQueryEval.updateCustomMeasures(sel.getDimension(), sel.getHierarchy()))
                    modifiedTree = true;
            }
        }
        return modifiedTree;
    }

    /**
     * Try to match old selection and try to apply new defaults to overwrite invalid defaults.
     * 
     * @return true if the method causes a change in any of the selections internally
     */
    protected boolean tryDefaultsAgain() throws QueryException {
        if (m_selections == null) {
            return false;
        }
        DimTree tree = getDimensionTree();
        boolean modifiedTree = false;
        // The selections are copied into a separate vector first because the loop below removes
        // and re-adds entries in m_selections, and changing that list while walking its own
        // iterator is avoided this way.
        Iterator iter = m_selections.iterator();
        Selection sel = null;
        Vector tmp = new Vector();
        while (iter.hasNext()) {
            sel = (Selection) iter.next();
            tmp.addElement(sel);
        }
        Selection oldSel = null;
        Step defaultStep = null;
        DefaultSelectionHandler mgr = new DefaultSelectionHandler(this);
        Enumeration enumeration = tmp.elements();
        while (enumeration.hasMoreElements()) {
            oldSel = (Selection) enumeration.nextElement();
            // Only selections whose first step is still a default, whose hierarchy has not been
            // checked yet and whose dimension is in the tree are retried. A selection with no
            // steps is skipped.
            if (oldSel != null && oldSel.getHierarchy() != null && oldSel.isFirstStepDefault() && tree.getNode(oldSel.getDimension()) != null
                    && !mgr.hasBeenChecked(oldSel.getHierarchy())) {
                defaultStep = (oldSel.getStepCount() > 0) ? oldSel.getStep(0) : null;
                if (defaultStep == null) {
                    continue;
                }
                // The getter cleans up the previous one-off evaluator before building a new one
                // for each request, so at most one is open at a time. cleanUp assumes
                // getDataAccess has already run, because it uses m_qe without a null check.
                defaultStep = mgr.getGoodDefaultStep(defaultStep, new DefaultSelectionHandler.DataAccessGetter() {
                    protected OneOffQueryEvaluator m_qe = null;

                    public DataAccess getDataAccess(Selection sel) {
                        try {
                            if (null != m_qe)
                                m_qe.cleanUp();
                            // a fresh evaluator for each request
                            m_qe = new OneOffQueryEvaluator(QueryServer.this);
                            return m_qe.getDataAccess(sel);
                        } catch (QueryException qe) {
                            // Checked query failures are rethrown as the unchecked
                            // QueryRuntimeException.
                            throw new QueryRuntimeException(qe.getMessage(), qe);
                        }
                    }

                    public void cleanUp(DataAccess da) {
                        try {
                            m_qe.cleanUp();
                            m_qe = null;
                        } catch (QueryException qe) {
                            throw new QueryRuntimeException(qe.getMessage(), qe);
                        }
                    }
                }).getStep();
                // replace the selection's first step with the good default
                if (defaultStep != null && !oldSel.getStep(0).equals(defaultStep)) {
                    modifiedTree = true;
                    m_selections.remove(oldSel);
                    oldSel.removeAllSteps();
                    oldSel.addStep(defaultStep);
                    m_selections.add(oldSel);
                }
            }
        }
        return modifiedTree;
    }

    /**
     * May be called after the partial cube is constructed to see if it was all null
     */
    protected boolean _doPartialCube(DimTree tree, boolean force) throws QueryException, InvalidStepArgException, MetadataManagerException,
            SelectionException {

        // see if the default selection works
        boolean disabledFallback = false;
        // The property is read as a Boolean. When it is absent, the fallback stays enabled.
        Boolean disableFallback = (Boolean) _getQueryManagerServer().getProperties().get("DisableDefaultStepFallback");
        if (disableFallback != null) {
            disabledFallback = disableFallback.booleanValue();
        }
        if (!disabledFallback) {
            if (!force) {
                // If retrying the defaults changed any selection, the method returns false without
                // marking edges null. Passing force skips this retry, and the
                // DisableDefaultStepFallback property turns it off entirely.
                boolean changedAny = tryDefaultsAgain();
                if (changedAny) {
                    return false;
                }
            }
        }
        m_mainQueryEval.setEvaluatorTransaction();

        // a single edge: mark it null
        if (m_mainQueryEval.getEdgeCount() == 1) {
            BitSet nullBits = new BitSet(1);
            nullBits.set(0);
            tree.setEdgeNull(0, true);
            _eventHelper(new NullStatusEvent(this, nullBits));
            BitSet updateBits = new BitSet();
            updateBits.set(1);
            updateBits.set(3);
            updateBits.set(4);
            updateBits.set(6);

            // reset the cube so that the cursor is enumerated and no stale values remain
            createCubeAndCursor(updateBits, null);

            return true;
        }

        // check whether any edges are empty now
        int[] nullEdges = m_mainQueryEval.findBadEdges(tree);
        if (nullEdges != null) {
            // we found empty edges
            BitSet nullBits = new BitSet(tree.getRawEdgeCount());
            for (int i = 0; i < nullEdges.length; i++) {
                nullBits.set(nullEdges[i]);
                tree.setEdgeNull(nullEdges[i], true);
            }
            m_mainQueryEval.markBadEdges(nullEdges);
            _eventHelper(new NullStatusEvent(this, nullBits));
            BitSet updateBits = new BitSet();
            updateBits.set(1);
            updateBits.set(4);
            updateBits.set(6);
            createCubeAndCursor(updateBits, null);
        }
        return true;
    }

    /**
     * Return a list of all Selections in the current dimension hierarchy.
     * 
     * @return The List of selections.
     * @see #findSelection(List)
     * @see #getAllSelections()
     */
    public List findAllSelections() {
    	// This converts the list to the older collections List type for older callers.
    	return QueryUtil.convertListToOldList(getAllSelections());
    }
    
    /**
     * Return a list of all Selections in the current dimension hierarchy.
     *
     * @return The List of selections.
     * @see #findSelection(List)
     * @see #findAllSelections() 
     */
    public java.util.List getAllSelections() {
        // A clone is returned so that callers cannot change the query's own selection list.
        return (SelectionList) m_selections.clone();
    }

    /**
     * Returns true if the measure is the target measure or depends on it through its calc step.
     * 
     * @param targetID measure ID
     * @param measureID measure ID
     */
    private boolean _isMeasureDependent(String targetID, String measureID, Vector ignore) throws InvalidMetadataException {
        if (targetID.equals(measureID)) {
            ignore.addElement(measureID);
            return true;
        }
        // The target is added to ignore only when it has been reached. After that, further calls
        // stop here with false.
        if (ignore.indexOf(targetID) > -1) {
            return false;
        }
        // The measure is recorded as visited before its calc step is followed. This ensures that
        // cyclic or shared dependencies are checked only once and the recursion ends.
        ignore.addElement(measureID);
        // look up the measure in the metadata
        MDObject mdObj = null;
        try {
            // A measure that cannot be looked up by unique ID counts as not dependent, rather than
            // as an error.
            mdObj = getMDObject("Unique ID", measureID, "Measure");
        } catch (MetadataManagerException mme) {
            // didn't find the measure
            return false;
        }
        if (mdObj != null && mdObj instanceof MDMeasure) {
            // we found the measure in the metadata
            CalcStep calcStep = null;
            try {
                calcStep = m_util.getCalcStep(mdObj);
            } catch (MetadataManagerException mme) {
                return false;
            }
            if (calcStep != null) {
                Vector dims = null;
                String dimension = getMeasureDimension();
                dims = calcStep.getDependentIDs(dimension);
                String measID = null;
                if (dims != null) {
                    Enumeration enumeration = dims.elements();
                    while (enumeration.hasMoreElements()) {
                        measID = (String) enumeration.nextElement();
                        if (measID != null && _isMeasureDependent(targetID, measID, ignore))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Check to see if a particular object is used by the selected measures or by measures that the selections depend on.
     * 
     * @param dimVal The object that you're looking for.
     * @return True, if the object can be found in any of the measure calculations, false otherwise.
     */
    public Boolean isDependentOn(MDObject dimVal) {
        if (dimVal == null) {
            return new Boolean(false);
        }
        String dimValID = dimVal.getUniqueID();
        String[] selectedMeasures = getMeasures();
        // One ignore vector is shared across all selected measures and all selection dependencies,
        // so each measure's calc step is examined at most once per call.
        Vector ignore = new Vector(); // measures already checked
        if (selectedMeasures != null) {
            for (int i = 0; i < selectedMeasures.length; i++) {
                try {
                    if (_isMeasureDependent(dimValID, selectedMeasures[i], ignore))
                        return new Boolean(true);
                } catch (InvalidMetadataException ime) {
                    throw new QueryRuntimeException(ime.getMessage(), ime);
                }
            }
        }
        Iterator iter = m_selections.iterator();
        boolean foundMatch = false;
        Selection sel = null;
        Vector dimensions = null;
        // now check the measures that each selection depends on
        while (iter.hasNext()) {
            sel = (Selection) iter.next();
            if (sel != null) {
                try {
                    dimensions = sel.getDependentIDs(getMeasureDimension());
                } catch (InvalidMetadataException e) {
                    throw new QueryRuntimeException(e.getMessage(), e);
                }
                if (dimensions != null && !dimensions.isEmpty()) {
                    for (int i = 0; i < dimensions.size(); i++) {
                        String dim = (String) dimensions.elementAt(i);
                        try {
                            if (_isMeasureDependent(dimValID, dim, ignore))
                                return new Boolean(true);
                        } catch (InvalidMetadataException ime) {
                            throw new QueryRuntimeException(ime.getMessage(), ime);
                        }
                    }
                }
            }
        }
        // This is reached only when no dependency was found in either the measures or the
        // selections.
        return new Boolean(foundMatch);
    }

    /**
     * Check for query.
     */
    protected void checkForQuery() throws QueryException {
        // A query counts as defined only once a dimension tree exists.
        if (getDimensionTree() == null) {
            throw new NoQueryDefinedException(getQueryManager().getResourceString("No query defined"));
        }
    }

    /**
     * Find the Selection for the specified dimension or hierarchy value.
     * 
     * @param dimHierVal The dimension or hierarchy value stored in a selection.
     * @return A Selection for this dimension or hierachy value or null if it cannot be found.
     * @see Selection
     * @see #findAllSelections()
     * @see #findSelection(String)
     * @see #findSelection(List)
     */
    public Selection findSelection(List dimHierVal) {
    	return findSelection(QueryUtil.convertListToNewList(dimHierVal));
    }
    
    /**
     * Find the Selection for the specified dimension or hierarchy value.
     *
     * @param dimHierVal The dimension or hierarchy value stored in a selection.
     * @return A Selection for this dimension or hierachy value or null if it cannot be found.
     * @see Selection
     * @see #findAllSelections()
     * @see #findSelection(java.lang.String)
     * @see #findSelection(java.util.List)
     */
    public Selection findSelection(java.util.List dimHierVal) {
    	try {
    		Selection retVal = _findSelection(dimHierVal);
    		// The found selection is cloned, so changes by the caller do not reach the query. A
    		// missing selection gives null.
    		return retVal != null? (Selection) retVal.clone() : retVal;
    	} catch (CloneNotSupportedException e) {
    		throw new QueryRuntimeException(e.getMessage(), e);
    	}
    }

    /**
     * Find the Selection for the specified dimension value.
     * 
     * @param dimension The dimension value stored in a Selection.
     * @return A Selection for this Dimension or null if it cannot be found.
     * @see Selection
     * @see #findAllSelections()
     * @see #findSelection(List)
     */
    public Selection findSelection(String dimension) {
    	try {
    		Selection retVal = _findSelection(dimension);
    		return retVal != null? (Selection) retVal.clone() : retVal;
    	} catch (CloneNotSupportedException e) {
    		throw new QueryRuntimeException(e.getMessage(), e);
    	}
    }
    
    private Selection _findSelection(Object dimHierVal) {
        // Both findSelection overloads end here. A null key is rejected, and the internal object
        // is returned for the callers to clone.
        if (dimHierVal == null)
            throw new IllegalArgumentException(getQueryManager().getResourceString("Invalid dimension in findSelection"));
        Selection result = m_selections.find(dimHierVal);
        return result;
    }

}
