package oracle.dss.dataSource;

import com.sun.java.util.collections.List;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CouldNotEvaluateException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.DataAvailableEvent;
import oracle.dss.dataSource.common.DataChangedEvent;
import oracle.dss.dataSource.common.DrillConstants;
import oracle.dss.dataSource.common.DrillManager;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.LayoutManager;
import oracle.dss.dataSource.common.MainManager;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryEdit;
import oracle.dss.dataSource.common.QueryEvent;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.SelectionManager;
import oracle.dss.dataSource.common.TotalEvent;
import oracle.dss.dataSource.common.UndoAvailableEvent;
import oracle.dss.dataSource.common.WritebackWorker;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.BIBaseRuntimeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Operation;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Server-side query. It owns the selection list, the measure list and the main evaluator, and it
 * passes its events to the query manager. It writes its state to XML and rebuilds it from XML,
 * with the selections carried separately as persistable components.
 */
public class QueryServer extends Query
  implements MainManager, DrillManager, LayoutManager, SelectionManager, WritebackWorker,
  Serializable, DrillConstants {

    protected transient boolean m_needsRollback = false;
    protected transient CouldNotEvaluateException m_recoveryException = null;
    protected transient boolean m_inRecovery = false;
    protected boolean m_bDataWanted = true;
    protected boolean m_memberSortEval = true;
    private QueryManagerServer m_queryManager = null;
    protected transient QueryUtilities m_util = null;
    protected SelectionList m_selections = new SelectionList();
    protected CubeCursor m_previousCursor = null;
    public transient QueryEvaluatorInterface m_mainQueryEval = null;
    private transient PersistableAttributes m_attrs = null;
    private boolean m_persistentStateSet = false;
    protected transient QueryState m_beforeState = null;
    /**
     * Maps each generated aggregate ID to the measure it was made from. getMeasureAggregate fills
     * it and getMeasureRuntime reads it. It is cleared after persistable components are loaded and
     * after they are produced, so IDs do not carry over between those operations.
     */
    protected transient Hashtable m_aggregatedMeasures = new Hashtable();

    /**
     * Returns the recorded source measure for an AGG-type ID. Any other input, or an AGG ID with
     * no entry, comes back unchanged.
     */
    public String getMeasureRuntime(String measure) {
        String runtimeName = measure;
        String driverType = MMUtilities._getDriverType(measure);
        if ((driverType != null) && driverType.equals("AGG") &&
          m_aggregatedMeasures.containsKey(measure)) {
            runtimeName = (String) m_aggregatedMeasures.get(measure);
        }
        return runtimeName;
    }

    /**
     * Only PSR-type measures get an aggregate ID; others are returned as given. An index of -1
     * uses the current map size, so three calls with -1 on an empty map give indexes 0, 1 and 2.
     * If the ID is already mapped, the earlier measure is kept, but the ID is still returned.
     */
    public String getMeasureAggregate(int index, String measure) {
        String aggregateName = measure;
        String driverType = MMUtilities._getDriverType(measure);
        if ((driverType != null) && driverType.equals("PSR")) {
            if (index == -1) {
                index = m_aggregatedMeasures.size();
            }
            aggregateName = MMUtilities._makeUniqueID("AGG",
              (new Integer(index)).toString());

            if (!m_aggregatedMeasures.containsKey(aggregateName)) {
                m_aggregatedMeasures.put(aggregateName, measure);
            }
        }
        return aggregateName;
    }

    //measureFlag - 1 = translate to runtime names; other values leave the measures unchanged
    public String[] updateMeasures(String[] measures, int measureFlag) {
        if (measures != null) {
            for (int m = 0; m < measures.length; m++) {
                String newUniqueMeas = measures[m];
                switch (measureFlag) {
                    case 1:
                        newUniqueMeas = getMeasureRuntime(measures[m]);
                        break;
                    default:
                        break;
                }
                if (newUniqueMeas != null) {
                    measures[m] = newUniqueMeas;
                }
            }
        }
        return measures;
    }

    /**
     * Returns the XML tag that identifies this query
     *
     * @return java.lang.String
     */
    @Override
    public String getTagName() {
        return "Query";
    }

    /*
      Methods getXMLString(), getXML(), initialize() and setXML() are used
      to write and read this instance to and from XML.
    */
    public String getXMLString() throws java.lang.Exception {
        return getXMLAsString();
    }

    @Override
    public Object getXML(XMLContext context) {
        ObjectNode xml = (ObjectNode) super.getXML(context);
        // Keep this in step with getVersion().
        xml.addProperty("Version", "3.2");
        xml.addProperty("DataWanted", m_bDataWanted);
        try {
            // The member-level check is skipped while migrating. The property is true only when
            // the walk finds no selection missing member levels.
            if (areWeMigrating() == false) {
                Vector nekked =
                  (m_util.walkPersistableStructuresMemberLevels());
                if (nekked != null) {
                    getErrorHandler().log("MEMBER LEVEL NOT SET: " +
                      Selection.condenseMessages(nekked), getClass().getName(),
                      "getXML");
                }
                xml.addProperty("AreMemberLevelPropertiesSet", (nekked == null));
            }
        } catch (Exception e) {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
        QueryState queryState = null;
        try {
            queryState = _getQueryState();
        } catch (CloneException e) {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
        // Selections are left out of the QueryState element because they are persisted as
        // persistable components. The flag is turned back on right after this write.
        queryState.setSelectionsInXML(false);
        xml.addProperty((ObjectNode) queryState.getXML(context));
        queryState.setSelectionsInXML(true);

        xml.addProperty((ObjectNode) m_propSupport.getXML(context));

        xml.addProperty((ObjectNode) m_mapSupport.getXML(context));

        return xml;
    }

    /**
     * Returns the version of this object.
     *
     * @return String
     */
    public String getVersion() {
        return "3.2";
    }

    /**
     * Initialize this class with Hashtable values read from the upper level
     * oracle.dss.util.persistence reading implmentation.
     *
     * @param persistableEnv the persistence environment
     */
    public void initialize(Hashtable persistableEnv) {
        // The query manager must be set first. The error handler and locale below go through
        // _getQueryManagerServer(), which otherwise uses whatever manager is already in place.
        setPersistableEnvironment(persistableEnv);

        if (persistableEnv != null) {
            QueryManagerServer queryManager =
              (QueryManagerServer) persistableEnv.get("QueryManager");
            if (queryManager != null) {
                _setQueryManager(queryManager, true, true);
            }

            // Cache any component settings
            if (persistableEnv.containsKey("migration")) {
                m_migrationFlag = persistableEnv.get("migration");
            }

            if (persistableEnv.containsKey("persistence_errorhandler")) {
                _getQueryManagerServer().addErrorHandler(
                  (ErrorHandler) persistableEnv.get("persistence_errorhandler"));
            }

            if (persistableEnv.containsKey("persistence_locale")) {
                _getQueryManagerServer().setLocale((Locale) persistableEnv.get("persistence_locale"));
            }

            // Turning the cursor off never triggers a refresh, because _setEvaluateCursor only
            // evaluates when the value becomes true.
            if (persistableEnv.containsKey("NoEvalOnLoad") &&
              ((Boolean) persistableEnv.get("NoEvalOnLoad")).booleanValue()) {
                try {
                    setEvaluateCursor(false);
                    setEvaluateMemberSorts(false);
                } catch (Exception e) {
                    throw new QueryRuntimeException(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Sets the state of this query from XML, including the QueryState,
     * Properties and Maps elements.
     */
    @Override
    public void setXML(XMLContext context, Object xmlObject) {
        super.setXML(context, xmlObject);

        ObjectNode xml = (ObjectNode) xmlObject;

        String strSelectionVersion = "2.5.0.7.1";
        try {
            strSelectionVersion = xml.getPropertyValueAsString("Version");
        } catch (NoSuchPropertyException ex) {
            //When not available, fall out
        }

        try {
            // DataWanted is required; a missing property fails the whole load.
            m_bDataWanted = xml.getPropertyValueAsBoolean("DataWanted");
        } catch (NoSuchPropertyException e) {
            throw new QueryRuntimeException(_getQueryManagerServer().clientgetResourceString("Could not find property"), e);
        }

        // Only measures and the dimension tree are taken from QueryState; selections arrive
        // through setPersistableComponents.
        QueryState qs = new QueryState();
        qs.setXML(context, xml.getPropertyValueAsObjectNode("QueryState", true));
        setMeasureList(qs.getMeasures());
        setDimensionTree(qs.getDimTree());

        ObjectNode child = xml.getPropertyValueAsObjectNode("Properties", true);
        m_propSupport.setXML(context, child);

        MapSupport temp = (MapSupport) m_mapSupport.clone();
        child = xml.getPropertyValueAsObjectNode("Maps", true);
        m_mapSupport.setXML(context, child);

        // Stays true until _restartFromPersistence builds the cube and cursor successfully.
        m_persistentStateSet = true;
    }

    /* Creates the cube and cursor from the persisted state.  If that fails,
       the query goes into recovery and false is returned. */
    public boolean _restartFromPersistence() throws QueryException {
        setDefaultQuery(false);
        try {
            BitSet wantedEvents = new BitSet();
            wantedEvents.set(2);
            wantedEvents.set(4);
            wantedEvents.set(6);
            createCubeAndCursor(wantedEvents, null);
            m_persistentStateSet = false;
        } catch (Exception e) {
            /* Unwrap the underlying exception */
            Exception e1 = null;
            if (e instanceof MetadataRuntimeException) {
                e1 = ((MetadataRuntimeException) e).createRealException();
            }
            if (e instanceof BIBaseRuntimeException) {
                BIBaseRuntimeException ee = (BIBaseRuntimeException) e;
                e1 = (Exception) ee.getPreviousException();
            }
            if (e instanceof BIPersistenceException) {
                e1 = (Exception) ((BIPersistenceException) e).getPreviousException();
            }
            if (e1 == null) {
                e1 = e;
            }
            // A local step failure clears the state without re-evaluating it. When cursor
            // evaluation is on and migrateToUnique() returns true, the whole restart runs again.
            if (e1 instanceof LocalStepRuntimeException) {
                setClearAll(getQueryState(), false);
                // retry after migrating to unique IDs if possible
                if (isEvaluateCursor()) {
                    if (migrateToUnique()) {
                        return _restartFromPersistence();
                    }
                }
                return false;
            }
            else {
                // report the error and go into recovery
                m_recoveryException =
                  new CouldNotEvaluateException(e1.getMessage(), 0, null, getID(), e1);
                getErrorHandler().error(m_recoveryException, getClass().getName(), "_restartFromPersistence");
                _handleRecovery();
                return false;
            }
        }
        _eventHelper(new DataAvailableEvent(this, true,
          _getDataAccess(m_mainQueryEval.getCubeCursor())));
        return true;
    }

    /**
     * The state is captured before the evaluator's objects are deleted and the transaction is
     * rolled back, so m_beforeState holds the pre-recovery state. Setting m_inRecovery makes
     * _eventHelper report the next DataChangedEvent as a DataAvailableEvent.
     */
    private void _handleRecovery() throws QueryException {
        m_inRecovery = true;
        m_beforeState = _getQueryState();
        m_mainQueryEval.deleteCreatedObjects();
        m_mainQueryEval.setAlwaysRebuild(true);
        _rollbackTransaction();
        m_mainQueryEval.cleanUp(false);
        setAlwaysRebuild(true);
        _eventHelper(new DataAvailableEvent(this, false, null));
    }

    /**
     * Sets the persistable Attributes to null.
     */
    public void makeAnonymous() {
        setPersistableAttributes(null);
    }

    /**
     * Returns the PersistableAttributes of this query.
     *
     * @param pa attribute holder.
     * @return oracle.dss.util.persistence.PersistableAttributes
     */
    @Override
    public PersistableAttributes getPersistableAttributes(PersistableAttributes pa) {

        // Created lazily; pa is merged into the stored instance, and that same instance is
        // returned to every caller.
        if (m_attrs == null) {
            m_attrs = new PersistableAttributes();
        }

        if (pa != null) {
            m_attrs.merge(pa);
        }

        m_attrs.setObjectType("Query");

        // Migration mode - take the version from the migration flag
        if (areWeMigrating()) {
            // A non-numeric String flag, or a flag of any other type, leaves the version as it
            // was.
            if (m_migrationFlag instanceof String) {
                try {
                    m_attrs.setObjectTypeVersion(Integer.parseInt((String) m_migrationFlag));
                } catch (Exception e) {
                    // Found something other than an integer, so do not set the attribute
                }
            } else if (m_migrationFlag instanceof Integer) {
                m_attrs.setObjectTypeVersion(((Integer) m_migrationFlag).intValue());
            }
        } else {
            // Component gets set to the current version
            m_attrs.setObjectTypeVersion(1);
        }
        return m_attrs;
    }

    /**
     * Sets the PersistableAttributes.
     *
     * @param pa oracle.dss.util.persistence.PersistableAttributes
     */
    @Override
    public void setPersistableAttributes(PersistableAttributes pa) {
        m_attrs = pa;
    }

    /**
     * Sets the state from persistable components.  This method
     * extracts the selections from the persistable array.
     *
     * @param pc oracle.dss.util.persistence.AggregateInfo[]
     */
    @Override
    public void setPersistableComponents(AggregateInfo[] pc) {
        // With no components or no query manager, nothing changes and the current selections are
        // kept.
        if (pc == null
          || m_queryManager == null) {
            return;
        }

        // The list is replaced before loading. An exception part-way through leaves it holding
        // only the selections added so far.
        m_selections = new SelectionList();
        boolean bContainsCustomMeasures = false;
        Vector sels = new Vector();
        for (int i = 0; i < pc.length; i++) {
            Persistable factObj = pc[i].getPersistable();
            if (factObj instanceof Selection) {
                try {
                    // Members are loaded and converted to runtime names only when the metadata
                    // manager is available.
                    if (!_getQueryManagerServer().isMetadataManagerNotAvailable()) {
                        _loadDimMembers((Selection) factObj);
                        DataUtils.updateDimMembersToRuntime((Selection) factObj, this.getMetadataManagerImpl());
                    }
                } catch (QueryRuntimeException ex) {
                    // While migrating, the failure is ignored and the selection is still added.
                    if (areWeMigrating() == false) {
                        throw ex;
                    }
                    // Continue processing while migrating
                } catch (Exception ex) {
                    throw new QueryRuntimeException(
                      ex.getMessage(), ex);
                }
                ((Selection) factObj).generateLevelDepths(this);
                sels.addElement(factObj);
            } else {
                // Any non-Selection component is loaded as a calculation step. One of them is
                // enough to trigger measure translation below.
                bContainsCustomMeasures = true;
                _loadCalcStep(pc[i]);
            }
        }
        // Translation runs only after every component is loaded, so the aggregate map is complete
        // when measures and selections are rewritten.
        if (bContainsCustomMeasures) {
            String[] measureArray = getMeasures();
            measureArray = updateMeasures(measureArray, 1);
            setMeasureList(measureArray);
        }

        // Selections are added after translation, in the order they appeared in pc.
        for (Enumeration e = sels.elements(); e.hasMoreElements(); ) {
            Persistable factObj = (Persistable) e.nextElement();
            if (bContainsCustomMeasures) {
                try {
                    updateCustomMeasures((Selection) factObj, 1);
                } catch (Exception ex) {
                    throw new QueryRuntimeException(
                      ex.getMessage(), ex);
                }
            }
            m_selections.add(factObj);
        }

        // Clear the map of aggregate measures that was filled while loading the custom measures.
        clear(m_aggregatedMeasures);

    }

    protected AggregateInfo[] _getPersistableComponents(int measureTransformFlag)
      throws MetadataManagerException, InvalidMetadataException, CloneNotSupportedException {
        int iIndex = 0;

        // One AggregateInfo per selection, in list order, each carrying the same transform flag.
        AggregateInfo[] persistables = new AggregateInfo[m_selections.size()];
        Iterator iter = m_selections.iterator();

        Persistable factObj = null;
        while (iter.hasNext()) {
            factObj = null;
            Selection selection = (Selection) iter.next();
            persistables[iIndex] = new AggregateInfo(selection, measureTransformFlag);
            iIndex++;
        }
        return persistables;
    }

    /**
     * Returns the selections as an array of persistable components
     *
     * @return oracle.dss.util.persistence.AggregateInfo[]
     */
    @Override
    public AggregateInfo[] getPersistableComponents() {
        AggregateInfo[] persistables = null;
        try {
            // Flag 0 is passed; the aggregate map is cleared on both the success and failure
            // paths.
            persistables =
              _getPersistableComponents(0);

            // Clear the map of aggregate measures.
            clear(m_aggregatedMeasures);

        } catch (Exception e) {
            // Clear map even if exception occurred
            clear(m_aggregatedMeasures);
            throw new QueryRuntimeException(
              e.getMessage(), e);
        }
        return persistables;
    }

    // Replaces the selection list
    public void resetSelections(SelectionList sl) {
        // The given list is stored as is, not copied; later changes to sl show up in this query.
        m_selections = sl;
    }

    /**
     * Replaces the given selection
     *
     * @param id java.lang.String
     * @param pc oracle.dss.selection.Selection
     */
    @Override
    public void replSel(String id, Selection pc) {
        m_selections.remove(pc);
        m_selections.add(pc);
        // Forces the next evaluation to rebuild instead of reusing existing structures.
        setAlwaysRebuild(true);
    }

    protected QueryState _getQueryState() throws CloneException {
        return new QueryState(m_selections, getMeasures(), getDimensionTree(), getPropertySupport(), this);
    }

    protected QueryEdit getStateAsEdit(Operation oper, QueryState oldState, QueryState newState) {
        QueryEdit edit =
          new QueryEdit(this, oper, oldState, newState);
        return edit;
    }

    protected void addToUndo(Operation oper, QueryState oldState, QueryState newState) {
        // Recording an undo step discards any state saved by _handleRecovery.
        m_beforeState = null;
        QueryEdit middleQueryEdit = getStateAsEdit(oper, oldState, newState);
        _eventHelper(new UndoAvailableEvent(this, middleQueryEdit));
    }

    protected boolean alterMeasures(int iOperationType, String[] strMeasures)
      throws InvalidStepArgException, QueryException, MetadataManagerException {
        // Snapshot taken before any change, so the TotalEvent below can compare old and new
        // selections and dimension trees.
        QueryState testForMeasureUndo = _getQueryState();
        m_util.checkMeasures(strMeasures);

        strMeasures = m_util.mergeMeasures(iOperationType, strMeasures, getMeasures());
        setMeasureList(strMeasures);
        MemberStep ms = new MemberStep(getMeasureDimension());
        // The measure selection is a single initial member step listing every merged measure.
        ms.setInitial(true);
        if (strMeasures != null) {
            for (int i = 0; i < strMeasures.length; i++) {
                ms.addMember(strMeasures[i]);
            }
        }
        Selection sel = new Selection(getMeasureDimension());
        sel.addStep(ms);

        boolean evaled = m_mainQueryEval.addSelection(sel, true, strMeasures, true);

        // Total steps are adjusted and a TotalEvent sent only when the evaluator accepted the
        // selection.
        if (evaled) {
            m_selections = getDimensionTree().adjustTotalSteps(m_selections);
            TotalEvent te = getTotalEvent(testForMeasureUndo.getSelections(), m_selections,
              testForMeasureUndo.getDimTree(), getDimensionTree(), false);
            if (te != null) {
                _eventHelper(te);
            }
        }
        return evaled;
    }

    /**
     * Returns whether the selection, or a saved selection it contains, has a member sort step.
     */
    protected boolean hasMemberSortStep(Selection sel) {
        if (sel == null) {
            return false;
        }
        SortSpec spec = sel.getSortSpec();
        if (spec != null) {
            if (spec.getMemberSortStepCount() > 0) {
                return true;
            }
        }
        boolean bHasMemberSortStep = false;
        int iStepCount = sel.getStepCount();
        for (int i = 0; i < iStepCount; i++) {
            Step s = sel.getStep(i);
            if (s instanceof SavedSelectionStep) {
                if (hasMemberSortStep(((SavedSelectionStep) s).getSelection())) {
                    bHasMemberSortStep = true;
                }
            }
        }
        return bHasMemberSortStep;
    }

    /**
     * Returns the selections that have member sort steps, or null if there are none
     */
    protected Selection[] getMemberSortSelections() throws SelectionException {
        // Returns null, never an empty array, when the list is missing or nothing matches.
        if (m_selections == null) {
            return null;
        }
        Vector sortedSels = new Vector();
        for (Selection sel : (Iterable<Selection>) m_selections) {
            if (hasMemberSortStep(sel)) {
                sortedSels.addElement(sel);
            }
        }
        if (sortedSels.size() == 0) {
            return null;
        }
        return (Selection[]) Utility.copyVectorToArray(sortedSels);
    }

    @Override
    public void setEvaluateCursor(boolean wantCursor)
      throws QueryException, InvalidStepArgException,
      SelectionException, MetadataManagerException {
        _setEvaluateCursor(wantCursor, false);
    }

    /**
     * Sets whether the cursor is evaluated; when turned on, the query is brought up to date
     */
    protected void _setEvaluateCursor(boolean wantCursor, boolean useInternalRefresh)
      throws QueryException, SelectionException, MetadataManagerException, InvalidStepArgException {
        // Work happens only when the setting actually changes, and only when it turns on.
        boolean trigger = (m_propSupport.isEvaluateCursor() != wantCursor) ? true : false;
        super.setEvaluateCursor(wantCursor);
        if (trigger) {
            if (wantCursor) {
                try {
                    m_mainQueryEval.setEvaluatorTransaction();
                    // If member sorts were off, they are re-enabled. Only the selections with
                    // member sorts are updated instead of a full refresh, unless there are none.
                    if (!m_memberSortEval) {
                        setEvaluateMemberSorts(true);
                        Selection[] selections = getMemberSortSelections();
                        if (selections != null) {
                            BitSet wantedEvents = new BitSet();
                            wantedEvents.set(6);
                            wantedEvents.set(13);
                            wantedEvents.set(8);
                            updateCube(selections, null, wantedEvents, null);
                            // The 3 is only an initial size; bits 0 to 2 are set.
                            BitSet bs = new BitSet(3);
                            bs.set(1);
                            bs.set(0);
                            bs.set(2);
                            changeEventHelper(true, bs, -1);
                        } else {
                            if (useInternalRefresh) {
                                _refresh(false);
                            } else {
                                refresh(false);
                            }
                        }
                    } else {
                        if (useInternalRefresh) {
                            _refresh(false);
                        } else {
                            refresh(false);
                        }
                    }
                    // Skipped if a LocalStepRuntimeException is thrown above.
                    m_mainQueryEval.setTransaction(m_mainQueryEval.getTopTransaction());
                } catch (LocalStepRuntimeException lsre) {
                    setClearAll(getQueryState(), false);
                    // retry after migrating to unique IDs if possible
                    if (isEvaluateCursor()) {
                        if (migrateToUnique()) {
                            _restartFromPersistence();
                        }
                    }
                }
            }
        }
    }

    /* Sets whether member sorts are evaluated. */
    public void setEvaluateMemberSorts(boolean bVal) {
        m_memberSortEval = bVal;
    }

    protected void _rollbackTransaction() throws OLAPTransactionException, CloneException {
        // State is restored only when the evaluator reports a rollback. m_needsRollback is cleared
        // either way unless an exception escapes.
        if (m_mainQueryEval.rollbackTransaction()) {
            restoreState(null);
            if (getMeasures() == null) {
                m_mainQueryEval.cleanUp(false);
            }
        }
        m_needsRollback = false;
    }

    @Override
    public void setClearAll(QueryState state) throws QueryException {
        setClearAll(state, true);
    }

    /**
     * Resets the session back to the default state of no row/column/measures
     * and the default result set.  If the oracle.dss.dataSource.common.QueryState
     * parameter is not null, that should be the state set.
     *
     * @param state the state to restore, or null
     * @param addSelections whether the restored state is evaluated
     */
    protected void setClearAll(QueryState state, boolean addSelections) throws QueryException {
        // The transaction is rolled back and caches are cleared before the cursor is released, so
        // the state restored below starts from empty structures.
        _rollbackTransaction();
        m_mainQueryEval.setEvaluatorTransaction();
        m_mainQueryEval.cleanUpCreatedStructures();
        m_mainQueryEval.clearCaches();
        setAlwaysRebuild(true);

        // clear the cursor and clean up the structures
        if (m_previousCursor != null) {
            m_previousCursor.release();
        }
        m_previousCursor = null;

        m_mainQueryEval.cleanUpCursorStructures();

        m_mainQueryEval.cleanUp(false);

        try {
            if (state != null) {
                restoreState(state);
                if (addSelections == true) {
                    // A restored state is evaluated only when addSelections is true and it has a
                    // dimension tree.
                    if (state.getDimTree() != null) { /* Treeless queries do not have a dimension tree */
                        m_mainQueryEval.evaluateRestoredQueryState();
                    }
                }
            }
        } catch (Exception e) {
            // QueryExceptions pass through unchanged; anything else is wrapped in an
            // OLAPException.
            if (e instanceof QueryException) {
                throw (QueryException) e;
            } else {
                throw new OLAPException(e.getMessage(),
                  2,
                  e);
            }
        }
    }

    /**
     * Adapter that converts the older collections List before delegating.
     */
    public boolean submit(List plusOrMinusSelections) throws QueryException {
        return submit(QueryUtil.convertListToNewList(plusOrMinusSelections));
    }

    public boolean submit(java.util.List plusOrMinusSelections) throws QueryException {
        // Refresh runs only after a successful submit. Refresh failures are swallowed and true is
        // still returned.
        if (m_mainQueryEval.submit(plusOrMinusSelections) == false) {
            return false;
        }

        // Refresh after submitting; failures are ignored
        try {
            _refresh(false);
        } catch (Exception ex) {
        }
        return true;
    }

    /**
     * Always returns true; failures surface only as exceptions from the evaluator.
     */
    public boolean commit() throws QueryException {
        String tx = "";
        m_mainQueryEval.commit();
        return true;
    }

    /**
     * Rolls back any changes to the model since last refresh.
     * Not supported; always returns false.  <p>
     *
     * @return false
     */
    public boolean rollBackChanges() {
        return false;
    }

    protected String getMeasureDimension() throws InvalidMetadataException {
        // Gives an empty string when the metadata manager is not available.
        if (!_getQueryManagerServer().isMetadataManagerNotAvailable()) {
            return getMeasureDim().getUniqueID();
        }
        return "";
    }


    /**
     * Passes the event on to the query manager
     *
     * @param evt oracle.dss.dataSource.common.QueryEvent
     */
    protected synchronized void _eventHelper(QueryEvent evt) {
        // after a recovery, the first data change is reported as data available
        if ((evt instanceof DataChangedEvent) &&
          m_inRecovery == true) {
            evt = new DataAvailableEvent(this, true, ((DataChangedEvent) evt).getDataAccess());
            m_inRecovery = false;
        }
        _getQueryManagerServer()._eventHelper(evt, getID());
    }
}
