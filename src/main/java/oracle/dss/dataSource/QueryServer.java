/*
 * Implements the server side of an OLAP query. It keeps the layout as a DimTree, the measure list
 * and one Selection per dimension, and after each change it rebuilds the cube and cursor through a
 * pluggable main query evaluator. Public mutators such as drill, pivot, setTotal or
 * applySelections snapshot the state into m_beforeState, fire any request event and hand the work
 * to the operation queue. The matching underscore method (drill becomes _drill) changes the state,
 * calls updateCube or createCubeAndCursor, records an undo edit from the before and after
 * QueryState, and fires change events through the query manager. The same state is also written to
 * and read from XML, persistable components and compact thin-client state strings, and a recovery
 * path describes, and can repair, a query whose evaluation failed.
 */
package oracle.dss.dataSource;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.BitSet;
import java.util.Hashtable;
import oracle.dss.connection.server.ConnectionImpl;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CouldNotEvaluateException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.DataAvailableEvent;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.DrillConstants;
import oracle.dss.dataSource.common.DrillManager;
import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.common.InvalidTotalException;
import oracle.dss.dataSource.common.LayoutManager;
import oracle.dss.dataSource.common.MainManager;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryManager;
import oracle.dss.dataSource.common.QueryManagerObject;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionChangedEvent;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.SelectionManager;
import oracle.dss.dataSource.common.StateChangedEvent;
import oracle.dss.dataSource.common.TotalChangedEvent;
import oracle.dss.dataSource.common.WritebackWorker;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.TotalStep;
import oracle.dss.util.Operation;
import oracle.dss.util.Parameter;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.PersistableAttributes;
import java.util.Enumeration;
import java.util.Vector;
import oracle.dss.dataSource.common.DataChangedEvent;
import oracle.dss.dataSource.common.DrillRequestedEvent;
import oracle.dss.dataSource.common.IllegalOperationException;
import oracle.dss.dataSource.common.LayoutChangedEvent;
import oracle.dss.dataSource.common.TotalEvent;
import oracle.dss.selection.OlapQDR;
import oracle.dss.util.DataAccess;
import com.sun.java.util.collections.List;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import javax.naming.NamingException;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.common.BaseOperationQueue;
import oracle.dss.dataSource.common.DefaultSelectionHandler;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.NoQueryDefinedException;
import oracle.dss.dataSource.common.NullStatusEvent;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.datautil.AwEvalUtil;
import oracle.dss.datautil.persistence.MDPersistable;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.dataSource.common.DefaultStepTable;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.DataMap;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.SliceOutOfRangeException;
import java.sql.Date;
import oracle.dss.dataSource.common.InvalidAttributeException;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.RecoveryInfo;
import oracle.dss.dataSource.common.ValidationObject;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.DrillLevelStep;
import oracle.dss.dataSource.common.PropertySupport;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.SavedSelectionStep;
import org.omg.CORBA.ORB;
import java.util.Locale;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryEdit;
import oracle.dss.dataSource.common.QueryEvent;
import oracle.dss.dataSource.common.UndoAvailableEvent;
import oracle.dss.util.BIBaseRuntimeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import java.util.StringTokenizer;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * Every operation name this class queues is the name of a public underscore method here. That
 * method's parameters are the queued ones, followed by a trailing Operation and QueryState
 * whenever an undo operation name is supplied to queueOperation.
 */
public class QueryServer extends Query implements MainManager,
	DrillManager, LayoutManager, SelectionManager,
	WritebackWorker, Serializable, DrillConstants
{
    /**
     * Holds 1, the same value that setPersistableComponents passes to updateMeasures and
     * updateCustomMeasures to turn saved aggregate IDs into runtime measure names.
     */
    private static final int MEASURE_AGG_TO_RUNTIME = 1;
    // set when a query run needs to be rolled back
    protected transient boolean m_needsRollback = false;
    /**
     * Set by _restartFromPersistence when a persisted query fails to build. _recover reads it once
     * and clears it, so a second recover call without a new failure reports error code -1.
     */
    protected transient CouldNotEvaluateException m_recoveryException = null;
    /**
     * Raised by _handleRecovery. _eventHelper then turns the next DataChangedEvent into a
     * DataAvailableEvent and lowers the flag again.
     */
    protected transient boolean m_inRecovery = false;
    protected transient boolean m_localNeedsRollback = false;
    /**
     * Set by _createCommonQuery to whether measures were given, and written to and read from XML
     * as the DataWanted property.
     */
    protected boolean m_bDataWanted=true;
    /**
     * False once member sorts are switched off, for example by initialize with NoEvalOnLoad.
     * _setEvaluateCursor switches them back on and re-evaluates the selections that carry member
     * sort steps.
     */
    protected boolean m_memberSortEval=true;

    /**
     * Assigned only by _setQueryManager and copyQueryInto; getQueryManager throws while it is
     * null.
     */
    private QueryManagerServer m_queryManager = null;
    protected transient QueryUtilities m_util = null; // transient

    /**
     * Current layout. Null means no query is defined: checkForQuery rejects that case, and several
     * underscore methods test for it before rebuilding the cube.
     */
    protected DimTree m_dimensions;
    /**
     * Unique IDs of the measures in the cube, null or empty when there are none. setMeasureList
     * replaces the whole array, while updateMeasures rewrites its entries in place.
     */
    protected String[] m_strMeasures;

    /**
     * The live selection list. findSelection and getAllSelections hand out clones, while internal
     * code such as replaceDefaults and tryDefaultsAgain edits entries directly by removing,
     * changing and re-adding them.
     */
    protected SelectionList m_selections = new SelectionList();
    
    /**
     * Latest clone of the evaluator's cube cursor, made by _handleDefaultsWithCursor. It takes
     * over the cursor manager of the clone before it and is released on close and by setClearAll.
     */
    protected CubeCursor m_previousCursor = null;

    /**
     * Created once per query by _setUpMainQueryEvaluator, either as the built-in
     * MainQueryEvaluator or as a class the query manager supplies. It builds the cube, hands out
     * the cursor and runs the transactions this class sets, reverts and rolls back.
     */
    public transient QueryEvaluatorInterface m_mainQueryEval = null; // transient
    protected StateAgent m_stateAgent = null;
    /**
     * Built lazily by getPersistableAttributes, replaced by setPersistableAttributes and dropped
     * on close.
     */
    private transient PersistableAttributes m_attrs = null; // transient

    /**
     * True after setXML restores a persisted tree and measures, so _databaseSet keeps them instead
     * of discarding them. _restartFromPersistence clears it once the cube is built.
     */
    private boolean m_persistentStateSet = false;

    /**
     * State captured by each public mutator before queueing. restoreState falls back to it when
     * given null, and addToUndo clears it once the edit is recorded.
     */
    protected transient QueryState m_beforeState = null; // transient
    /**
     * Maps aggregate IDs (driver type AGG) to the saved custom measure IDs (driver type PSR) they
     * stand for. getMeasureAggregate fills it while loading, and clear empties it after loading or
     * saving.
     */
    protected transient Hashtable m_aggregatedMeasures = new Hashtable();

    // persistence stuff
    protected static final String STATE_NAME = "Q";
    /**
     * These letters name the layout, measures, selections and properties entries of the thin state
     * node; getStateAsObjectNode and setStateAsObjectNode use the same letters as literals.
     */
    protected static final String LAYOUT_STATE = "L";
    protected static final String MEASURES_STATE = "M";
    protected static final String SELECTIONS_STATE = "S";
    protected static final String PROPERTIES_STATE = "P";
    protected static final char ESCAPE_CHAR = '-';
    /**
     * Parallel six-entry arrays handed, with '-' as the escape character, to
     * Selection.escapeStateString and unescapeStateString whenever a state string is made or read.
     */
    protected static final char[] ESCAPE_CHARS = {'x','y','z','w','j','k'};
    protected static final char[] REPLACE_CHARS = {'<','>','=','"','/','?'};
    /**
     * Short markers that _getStateString puts in place of the dimension prefix, the measure
     * prefix, the measure dimension ID and the persistence prefix; _setStateString expands them
     * back. Both methods use the same literals.
     */
    protected static final String MDM_DIM_REPLACEMENT = "-d";
    protected static final String MDM_MEAS_REPLACEMENT = "-m";
    protected static final String MDM_MEASDIM_REPLACEMENT = "-M";
    protected static final String PERSISTENCE_REPLACEMENT = "-p";
    /**
     * Prefixes found by initMetadataManagerPrefixes. Each is computed while still null and then
     * kept, so later state strings reuse the first values found.
     */
    protected String m_dimPrefix = null;
    protected String m_measurePrefix = null;
    protected String m_cubeMeasurePrefix = null;
    protected String m_persistencePrefix = null;
    /**
     * Same delimiter that convertArrayToString and retrieveStringArray use as a literal to join
     * and split measure lists.
     */
    protected static final String LIST_DELIMITER = "*";
    
    /**
     * Reference state for getState and setState; a thin state string records only what differs
     * from it.
     */
    private transient QueryState m_baseState = null;

    /**
     * Reference state for the checkpoint variants of the state-string methods, set by
     * establishCheckpointState.
     */
    private transient QueryState m_checkpointState = null;

    /**
     * Answers every validate call; checkForNull uses it to find which selections left an edge
     * empty.
     */
    protected transient ValidatorInterface m_validator = new Validator(this);

    /**
     * Handed to the evaluator's reportOnClose when the query is closed.
     */
    protected transient int m_numQEvals = 0;
    protected boolean m_use92Drilling = true;
    public boolean m_totalsEnabled=true;

    /**
     * Copied into clones by copyQueryInto; replaceDefaults resets it to false before it computes
     * default replacements.
     */
    protected boolean m_defaultsGenerated = false;
    
    /**
     * Equals the version string that getXML writes and getVersion returns.
     */
    protected static final String m_version = "3.2";

    protected static final String PRE_GUID_VERSION = "2.7.0.1";
    //previous stamp version
    protected static final String PRE_STAMP_VERSION = "2.5.0.7.1";
    
    protected transient String m_sessionAttachState;

    /**
     * Builds the helper utilities and an operation queue tagged with this query's ID. No query
     * manager is set yet, so getQueryManager throws until setQueryManager or initialize supplies
     * one.
     */
    public QueryServer()
    {
	super();
	m_util = new QueryUtilities(this);
	m_opQueue = new OperationQueue(true, null, getID());
    }

    /**
     * Accepts the manager as Object but casts it to QueryManagerServer, so any other type fails
     * with ClassCastException. MapSupport is created only after the manager is in place.
     */
    public QueryServer(Object connection) throws Exception
    {
        this();
        
	setQueryManager((QueryManagerServer)connection);
	m_mapSupport = new MapSupport(this);

    }
    
    public void setMDCACHE(boolean cache)
    {
	MDCACHE=cache;
    }
    
    public void setAllowDivideByZero(boolean value)
    {
	m_allowDivideByZero=value;
    }
    
    public void setSeparatePage(boolean value)
    {
	m_separatePage=value;
    }

    /**
     * Always copies the drilling properties, because skipDrilling is false here; the cast fails
     * for anything other than a QueryManagerServer.
     */
    public void setQueryManager(QueryManager qm) throws Exception
    {
	_setQueryManager((QueryManagerServer)qm,true,false);
    }

    /**
     * If the manager names a pluggable class for QueryEvaluatorInterface, that class must have a
     * public constructor taking QueryServer, QueryState, int[] and MapSupport, which is called
     * with this and three nulls. Any reflection failure becomes a QueryRuntimeException. Without a
     * pluggable class, MainQueryEvaluator is built with the same arguments.
     */
    private void _setUpMainQueryEvaluator(QueryManagerServer qm)
    {
     // A second call is a no-op, which lets copyQueryInto and _setQueryManager both call it
     // without replacing an evaluator that already holds cube state.
     if (m_mainQueryEval != null) return; // already set up
     Class newquery=qm.getPluggableClass("oracle.dss.dataSource.common.QueryEvaluatorInterface");
      if (newquery == null)
      	m_mainQueryEval = new MainQueryEvaluator(this, null, null, null);
      else
      {
          try
          {
           Constructor constructor = newquery.getConstructor(new Class[]
	  	    {QueryServer.class,oracle.dss.dataSource.common.QueryState.class,int[].class, oracle.dss.dataSource.common.MapSupport.class});

           	m_mainQueryEval = (QueryEvaluatorInterface)constructor.newInstance(
				  new Object[] 
				  {this, null, null, null});
 
          }
          catch (Exception ex)
          {
          	throw new QueryRuntimeException(ex.getMessage(), ex);
          }
      	
      }
    }

    /**
     * Copies the manager's SQL, debug, totals, annotation and general settings into this query,
     * registers the query with the manager and points the operation queue at the manager.
     */
    private void _setQueryManager(QueryManagerServer queryManager, boolean createQueryOps, boolean skipDrilling)
    {
        try
        {
            // A failure in the base class is swallowed, so the remaining settings are still
            // copied.
            super.setQueryManager(queryManager);
        }
        catch (Exception e)
        {
        }
        
        _setUpMainQueryEvaluator(queryManager);
        
        setSQLDump(queryManager.m_dumpSQLType);
        setQuerySQLType(queryManager.m_querySQLType);
        setQueryValueOnly(queryManager.m_queryValueOnly);
        try
        {
            // A refused self-calculated totals setting is swallowed as well.
            setSelfCalcTotals(queryManager.m_selfCalcTotals);
        }
        catch (Exception e)
        {
        }
        
        setDebugMode(queryManager.m_debugMode);
        setAllowDivideByZero(queryManager.isAllowDivideByZero());
        setProperties(queryManager.getProperties());
        setPrintQueryState(queryManager.m_printQueryState);
        setSeparatePage(queryManager.m_separatePage);
        setAnnotationsAllowed(queryManager.areAnnotationsAllowed());
        // skip the drilling properties if requested
        if (!skipDrilling)
        {
            // initialize passes skipDrilling true, so on the persistence path the hierarchical,
            // fetch, asymmetric and filtered-children drilling settings already on this query are
            // left as they are.
            setHierarchicalDrilling(queryManager.m_hierDrill);
            setFetchSize(queryManager.m_fetchSize);
            setFetchPageEdge(queryManager.m_fullFetch);
            setAsymmetricDrilling(queryManager.m_asymmetricDrilling);
            setDrillWithFilteredChildren(queryManager.m_drillWithFilteredChildren);
        }
        // Assigned before addQuery because getQueryManager throws while m_queryManager is null.
        this.m_queryManager = queryManager;
        getQueryManager().addQuery(this);

        getOpQueue().setQueryManager(queryManager);
        if (queryManager != null && queryManager.isDatabaseAvailable())
        {
            // m_persistentStateSet is forced to true around _databaseSet, so that call only clears
            // caches and returns early, keeping any tree and measures. The previous value is then
            // put back.
            boolean oldPersistentState = m_persistentStateSet;
            m_persistentStateSet = true;
            _databaseSet(true);
            m_persistentStateSet = oldPersistentState;

        }
    }

    /**
     * The base class sees the server manager itself as its proxy.
     */
    protected QueryManagerObject getQueryManagerProxy()
    {
        return _getQueryManagerServer();
    }

    protected QueryManagerServer _getQueryManagerServer()
    {
	return (QueryManagerServer) getQueryManager();
    }

    /**
     * Throws QueryRuntimeException instead of returning null, so callers such as
     * _getQueryManagerServer do not have to test for a missing manager.
     */
    public QueryManager getQueryManager()
    {
	if (m_queryManager == null)
	    throw new QueryRuntimeException("QueryManager has not been set",
					    null);
	return m_queryManager;
    }

    public void setAlwaysRebuild(boolean value)
    {
	m_mainQueryEval.setAlwaysRebuild(value);
    }

/**
 *  Returns true if this is a 9.2 database or later.
 */
    public boolean is92()
    {
	// Each isNNN check hands the connection's version string and a fixed version string to
	// DataUtils.compareVersionStrings and returns its answer unchanged. is102 feeds _refresh,
	// which adds rebuild bit 15 when it holds.
	return DataUtils.compareVersionStrings
	    (_getQueryManagerServer().getConnectionVersionInfo(),
	     "9.2.0.1");   
    }

/**
 *  Returns true if this is a 9.2.0.3 database.
 */
    public boolean is9203()
    {
	return DataUtils.compareVersionStrings
	    (_getQueryManagerServer().getConnectionVersionInfo(),
	     "9.2.0.3");   
    }

/**
 *  Returns true if this is a 9.2.0.4 database.
 */
    public boolean is9204()
    {
	return DataUtils.compareVersionStrings
	    (_getQueryManagerServer().getConnectionVersionInfo(),
	     "9.2.0.4");
    }

    /**
     *  Returns true if this is a 9.2.0.5 database.
     */
    public boolean is9205()
    {
        return DataUtils.compareVersionStrings
            (_getQueryManagerServer().getConnectionVersionInfo(),
             "9.2.0.5");
    }

    /**
     *  Returns true if this is a 9.2.0.6 database.
     */
      public boolean is9206()
    {
        return DataUtils.compareVersionStrings
            (_getQueryManagerServer().getConnectionVersionInfo(),
             "9.2.0.6");
      }

/**
 *  Returns true if this is a 10g database.
 */
    public boolean is10()
    {
	return DataUtils.compareVersionStrings
	    (_getQueryManagerServer().getConnectionVersionInfo(),
	     "10.1.0.2");   
    }

/**
 *  Returns true if this is a 10g 10.1.0.3 database.
 */
    public boolean is10103()
    {
	return DataUtils.compareVersionStrings
	    (_getQueryManagerServer().getConnectionVersionInfo(),
	     "10.1.0.3");   
    }

	/**
	 *  Returns true if this is a 10g 10.2 database.
	 */
	public boolean is102()
	{
		return DataUtils.compareVersionStrings(
				_getQueryManagerServer().getConnectionVersionInfo(),
				"10.2");
	}

    public void setNewDrilling(boolean flag)
    {
	m_use92Drilling = flag;
    }

    public void setTotalsEnabled(boolean flag)
    {
 	m_totalsEnabled = flag;
    }

/*****
  Set the static selection on a dimension of the query.
 */
    public synchronized void setUniverseSelection(String dimension, Selection universeSelection)
	throws InvalidStepArgException, MetadataManagerException,
	SelectionException, QueryException
    {
	// Captured before the null check, so a rejected call still overwrites m_beforeState.
	m_beforeState = _getQueryState();
	if (dimension == null)
	    throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("Dimension argument must not be null in setUniverse")); 
	
	Parameter[] name = new Parameter[2];
	name[0] = new Parameter(dimension, String.class);
	name[1] = new Parameter(universeSelection, Selection.class);
	
	try
	{
	    // Queued without an undo operation name, so no Operation or QueryState is appended,
	    // _setUniverseSelection receives only the dimension and selection, and no undo edit is
	    // recorded.
	    queueOperation("_setUniverseSelection",
			    name, true,
			    null,
			    null, null,
			    m_beforeState);
	}
	catch (Throwable ex)
	{
	    exceptionThrower(ex);
	}
    }

    public String getResourceString(String key)
    {
     return _getQueryManagerServer().clientgetResourceString(key);
    }

    /**
     * Stores the universe selection, announces it and works out which edges to refresh; when a
     * layout exists it also re-evaluates the cube for that dimension's selection.
     */
    public void _setUniverseSelection(String dimension, 
				     Selection universeSelection)
        throws QueryException, InvalidStepArgException, MetadataManagerException,
SelectionException
    {
    
	m_propSupport.setUniverseSelection(dimension, universeSelection);
	_eventHelper(new StateChangedEvent(this, dimension, universeSelection));
	
	BitSet updatebits = new BitSet(3);
	// A null dimension dirties all three edges 0, 1 and 2; otherwise QueryUtilities marks only the
	// edge holding the dimension.
	if (dimension == null)
	{
	    updatebits.set(1);
	    updatebits.set(0);
	    updatebits.set(2);
	}
	else
	{
	    m_util.setDirtyEdgeBit(getDimensionTree(),
			updatebits, dimension, false);
	}
    

      if (getDimensionTree() != null)
      {
    	
	// findSelection returns a clone, so the cube is updated with a copy and the live selection
	// list is untouched.
	Selection dimselect = findSelection(dimension);
   	BitSet updateBit = new BitSet();

	// Bit 7 is added only for a tuple selection and bit 6 always; the bits go unchanged into the
	// evaluator's updateCube.
	if (dimselect.isTupleSelection())
	    updateBit.set(7);

	updateBit.set(6);
    	
	updateCube(new Selection[]{dimselect}, null,
	               updateBit, null);
      }
      // Listeners get a DataChangedEvent of type 3 with reloadAll false and the dirty edges, and
      // only when a cursor exists.
      changeEventHelper(false, updatebits, 3);
    }

/*****
  Get the static Selection on a dimension of the query.
  @return the static Selection on the dimension
*/
    public synchronized Selection getUniverseSelection(String dimension)
	throws IllegalArgException
    {
	if (dimension == null)
	    throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("Invalid dimension in getUniverseSelection")); 
	return (Selection)m_propSupport.getUniverseSelection(dimension);
    }

    
    
    /****
      Returns true if there is a static selection on the specified dimension.
	    @param "dimension" - query dimension
    */
    protected boolean hasUniverse(String dimension)
	throws IllegalArgException
    {
	return (getUniverseSelection(dimension) != null);
    }


/*****
  Adds a Total to the dimension with the given TotalStep.

  @param dimension - query dimension
  @param "step" - TotalStep describing Total parameters
 */
    public synchronized boolean setTotal(String dimension, TotalStep step)
	throws InvalidStepArgException, SelectionException, QueryException,
	       MetadataManagerException
    {
	// The third queued argument, -1, tells _setTotal to total the named dimension alone, while the
	// undo operation records only the dimension and step. The method returns true whenever it
	// returns; failures surface as exceptions.
	m_beforeState = _getQueryState();
	if (dimension == null)
	    throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("Dimension argument must not be null in setTotal"));
	Parameter[]  name = new Parameter[3];
        name[0] = new Parameter(dimension, String.class);
	name[1] = new Parameter(step, TotalStep.class);
	name[2] = new Parameter(new Integer(-1), Integer.class);

	try
	{
	    queueOperation("_setTotal",
		    name, true,
		    null,
		    "setTotal", new Parameter[] {
						   new Parameter(dimension, String.class),
						   new Parameter(step, TotalStep.class)
						 },
		    m_beforeState);
	}
	catch (Throwable ex)
	{
	    exceptionThrower(ex);
	}

	return true;
    }

    /**
     * Applies a total either to one dimension or to a whole edge, and refuses a total on the
     * measure dimension. It then fires TotalChangedEvent and SelectionChangedEvent and applies the
     * changed selections with old totals ignored and the layout checked.
     */
    public void _setTotal(String dimension, TotalStep step, int edge,
			 Operation operation, QueryState qs)
      throws QueryException, InvalidStepArgException, MetadataManagerException,
	     SelectionException
    {
	int layer = 1;
        int node = 0;

	boolean propagate = false;

	// edge 0 or 1 totals a whole edge, any other value a single dimension
	if (edge == 1 || edge == 0)
	{
	    // Whole-edge case: layer becomes the number of dimensions on the edge and the step is
	    // propagated. For example setTotal(1, -1, step) queues edge 1, and with two dimensions on
	    // edge 1 the layer is 2.
	    layer = getDimensionTree().getNodeCount(edge);
	    propagate = true;
	}
	else
	{
	    // Single-dimension case: the node position and edge come from the dimension's place in the
	    // tree, and layer stays 1.
	    node = getDimensionTree().getNode(new Node(dimension));
	    edge = getDimensionTree().getEdge(new Node(dimension));
	}

   	// Snapshot taken before applyTotalSteps, which is given m_selections, so the old list can be
   	// put back when validation fails.
   	SelectionList currSelects = 
		(SelectionList)m_selections.clone();

	Selection[] newSelects = 
	    getDimensionTree().applyTotalSteps(m_selections,step,edge,node,layer,propagate);

       // validateTotals returns the name of an offending dimension, or null when the totals are
       // acceptable; the InvalidTotalException names that dimension with code 2.
       String dimName = getDimensionTree().validateTotals(m_selections,getMeasureDim().getUniqueID());
       if (dimName != null)
       {
	 // invalid selection
    	 // Restore state
	 m_selections=currSelects;
	 throw (new InvalidTotalException
	  (_getQueryManagerServer().clientgetResourceString("Cannot total the measure dimension"), dimName, 2, null));
       }


	Selection currSelectionStep =null;

       // When applyTotalSteps reports no changed selections and only one layer is involved, a copy
       // of the step's own dimension selection is used instead. setClearDrillStep(false) is set on
       // it before _applySelections, which drops drill steps from selections whose
       // clearDrillStep() is true.
       if (newSelects == null && layer == 1 && step != null)
       {
			currSelectionStep = findSelection(step.getDimension()); 
			currSelectionStep.setClearDrillStep(false);

	  newSelects = new Selection[] {currSelectionStep};
       }


        TotalStep[] oldSteps = null;
        int[] change = null;
 

	// For each changed selection the event gets a copy of a total step and a change code. The code
	// is 2 when the new selection has no total (the old step is reported), 0 when a total is added
	// where there was none, and 1 when an existing total is replaced.
	if (newSelects != null)
	{
	   oldSteps = new TotalStep[newSelects.length];
	   change = new int[newSelects.length];
	   Selection[] oldSelects = new Selection[newSelects.length];

	   for(int i=0; i<newSelects.length; i++)
	   {
	     Selection currSelection = currSelects.find(newSelects[i].getDimension());

	     TotalStep s = newSelects[i].getTotalStep();

	     if (s == null)
	     {
				      TotalStep currStep = currSelection.getTotalStep();
				      try
				      {
 		                     oldSelects[i] = (Selection)newSelects[i].clone();
				      	     oldSteps[i] = (TotalStep)currStep.clone();
				      } 
	                              catch (CloneNotSupportedException e)
			              {
				        throw new CloneException(e.getMessage(), e);
			              } 
				      // A step that names an edge but no layer is given the position of its
				      // dimension on that edge, so the copy in the event carries a concrete layer.
				      if (oldSteps[i].getEdge() > -1 && oldSteps[i].getLayer() == -1)
				      {
				       int nodelayer = getDimensionTree().getNode(oldSteps[i].getEdge(), 
							       new Node(oldSelects[i].getDimension())); 
				       oldSteps[i].setLayer(nodelayer);
				      }       
		     change[i] = 2;
               }
	     else
	     {
		      try
		      {
 		                  oldSelects[i] = (Selection)newSelects[i].clone(); 			 
				  oldSteps[i] = (TotalStep)s.clone();
			}			 
	                catch (CloneNotSupportedException e)
			{
				   throw new CloneException(e.getMessage(), e);
			}
				 
				 if (oldSteps[i].getEdge() > -1 && oldSteps[i].getLayer() == -1)
				 {
				      	  int nodelayer = getDimensionTree().getNode(oldSteps[i].getEdge(), 
								 new Node(oldSelects[i].getDimension())); 
				      	  oldSteps[i].setLayer(nodelayer);	 				 
				 }

			  change[i] = currSelection.getTotalStep() == null ? 0 : 1;
	     }
	 }

         // Both events fire before the selections are applied, so listeners hear of the change
         // even if _applySelections then rejects the layout.
         _eventHelper(new TotalChangedEvent(this, oldSteps, change, 1));
         _eventHelper(new SelectionChangedEvent(this, newSelects));
        
	 // ignoreOldTotals is true so the totals just computed are not overwritten by the previous
	 // ones; the layout is checked.
	 _applySelections(newSelects, true, true,
			 operation, qs);
     }
    }

/*****
    Gets the TotalStep from the given dimension's Selection
    @return the TotalStep, or null if there is none
*/
    public synchronized TotalStep getTotal(String dimension)
	throws IllegalArgException, QueryException
    {
	if (dimension == null)
	    throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("Invalid dimension in getTotal")); 

	Selection	currSelection = findSelection(dimension);
	if (currSelection != null)
	{
	    try
	    {
		// A clone is returned, so editing it does not change the query.
		TotalStep s = currSelection.getTotalStep();

		if (s == null)
			return null;
		return ((TotalStep)s.clone());
	    }
	    catch (CloneNotSupportedException e)
	    {
		throw new CloneException(e.getMessage(), e);
	    }
	}
	return null;
    }

/*****
    Adds a TotalStep to the layer of the current selection at the given
    edge. A layer of -1 totals the whole edge.

    @param edge - PivotManager.EDGE_COLUMN or ROW
    @param layer - layer number - the total is added to the selection at this layer
*/
    public synchronized boolean setTotal(int edge, int layer, TotalStep step)
	throws InvalidStepArgException, SelectionException, QueryException,
	       MetadataManagerException
    {
	// For layer -1 no selection is looked up and the dimension stays null.
	m_beforeState = _getQueryState();
	String dimension = null;
	if (layer != -1)
	{
		Selection currSelection = getSelectionForEdgeLayer(edge,layer, 
									 _getQueryManagerServer().clientgetResourceString("Bad edge argument"), 
									 _getQueryManagerServer().clientgetResourceString("Bad layer argument")); 
		dimension = currSelection.getDimension();
	}

	Parameter[]  name = new Parameter[3];
        name[0] = new Parameter(dimension, String.class);
	name[1] = new Parameter(step, TotalStep.class);
	// The third argument is the edge when the whole edge is totalled (layer -1), and otherwise -1,
	// so _setTotal uses the dimension of the selection found at that edge and layer. For example
	// edge 0 with layer -1 queues 0, and edge 0 with layer 2 queues -1.
	name[2] = new Parameter(new Integer((layer == -1) ? edge : -1), Integer.class);
	try
	{
	    queueOperation("_setTotal",
		    name, true,
		    null,
		    "setTotal", new Parameter[] {
						   new Parameter(new Integer(edge), Integer.class),
						   new Parameter(new Integer(layer), Integer.class),
						   new Parameter(step, TotalStep.class)
						 },
		    m_beforeState);
	}
	catch (Throwable ex)
	{
	    exceptionThrower(ex);
	}
	return true;
    }

    /**
     * For layer -1 the whole-edge total is read from the dimension tree and returned as is; a
     * per-layer total is cloned before it is returned.
     */
    public synchronized TotalStep getTotal(int edge, int layer)
	throws IllegalArgException, QueryException
    {
	// Note - This is a little wierd since you can add totals to the
	//	  overall selection of the query now
    	if (layer == -1)
		return getDimensionTree().getAllLayerTotal(edge);

	Selection	currSelect =getSelectionForEdgeLayer(edge, layer, 
						    _getQueryManagerServer().clientgetResourceString("Bad edge argument"),
						    _getQueryManagerServer().clientgetResourceString("Bad layer argument")); 
	if (currSelect != null)
	{
	    try
	    {
		// get the totalstep at this node
		TotalStep s = currSelect.getTotalStep();
		if (s == null)
			return null;
		return (TotalStep)(s.clone());
	    }
	    catch (CloneNotSupportedException e)
	    {
		throw new CloneException(e.getMessage(), e);
	    }
	}
	return null;
    }

    /*****
    Returns the SQL of the query evaluation.
    */
    public String getQuerySQL(int type, long value) throws QueryException
    {
	    return m_mainQueryEval.getEvaluationSQL(type, value);
    }
 
    /**
     * Copies this query's server-side state into copyQ and, when a layout exists, builds copyQ's
     * cube and cursor inside copyQ's evaluator transaction.
     */
    public void copyQueryInto(QueryServer copyQ, boolean copyData, boolean evaluateCursor) 
         throws CloneNotSupportedException, OLAPTransactionException
    {
		// With copyData false the base-class copy is skipped; clone passes false.
		if (copyData)
		 super.copyQueryInto(copyQ,evaluateCursor);

		copyQ.m_queryManager = m_queryManager;
		copyQ.m_bDataWanted = m_bDataWanted;
		copyQ.m_defaultsGenerated = m_defaultsGenerated;
	    setCalcMemberAvailableProperty(copyQ.getCalcMemberAvailableProperty());

		// Tree, measures and selections go through clone or Utility.arraycopy rather than being
		// handed over by reference.
		if (getDimensionTree() != null)
		  copyQ.setDimensionTree((DimTree)(getDimensionTree().clone())); 
		if (getMeasures() != null)
		  copyQ.setMeasureList((String[])Utility.arraycopy(getMeasures()));
		if (m_selections != null)
		  copyQ.m_selections = (SelectionList)m_selections.clone();

    		// The copy gets its own evaluator if it has none, is reset with cleanUp(false) and
    		// takes over this query's always-rebuild setting.
    		if (copyQ.m_mainQueryEval == null)
    		  copyQ._setUpMainQueryEvaluator(copyQ.m_queryManager);

		   copyQ.m_mainQueryEval.cleanUp(false);
           copyQ.m_mainQueryEval.setAlwaysRebuild(m_mainQueryEval.isAlwaysRebuild());

		   if (getDimensionTree() != null)
		   {
			   try
			   {
				   copyQ.m_mainQueryEval.setEvaluatorTransaction();
				   // Bits 4 and 6 go to createCubeAndCursor for the copy's build. The
				   // DataAvailableEvent names the copy as its source but is sent through this
				   // query's _eventHelper.
				   BitSet bset = new BitSet();
				   bset.set(4);
				   bset.set(6);
				   copyQ.createCubeAndCursor(bset, null);
				_eventHelper(new DataAvailableEvent(copyQ, true,
					_getDataAccess(copyQ.m_mainQueryEval.getCubeCursor())));
			   }
			   catch (Exception initException) 
			   {
				   // A failure while building the copy marks this query for rollback and runs
				   // _handleRecovery; an error during that recovery is swallowed, so copyQueryInto
				   // does not pass it on.
				   try 
				   {
		   				m_needsRollback = true;
		   				_handleRecovery();
				   }	
				   catch (Exception recoveryException)	{}
			   }
			   // After either outcome, this query's evaluator is put back to its initial
			   // transaction.
			   m_mainQueryEval.revertToInitialTransaction();
		  }
		
   }

    // clone and evaluate the cursor
    public Object clone(boolean evaluateCursor) throws CloneNotSupportedException
    {
    	// The copy is bracketed by this evaluator's transaction: set it, let the base class clone,
    	// copy the server state without repeating the base copy, then revert. Every transaction
    	// failure is rethrown as CloneNotSupportedException carrying only the message.
    	try
    	{
		m_mainQueryEval.setEvaluatorTransaction();
    	}
    	catch (OLAPTransactionException e)
    	{
		throw new CloneNotSupportedException(e.getMessage());
    	}
	QueryServer copyQueryServer = (QueryServer)super.clone(evaluateCursor);
        try
        {
        	copyQueryInto(copyQueryServer, false, evaluateCursor);
        }
        catch (OLAPTransactionException e)
        {
		throw new CloneNotSupportedException(e.getMessage());
        }
        
        try
        {
        	m_mainQueryEval.revertToInitialTransaction();
        }
        catch (Exception e1)
        {
		throw new CloneNotSupportedException(e1.getMessage());
        }

        return copyQueryServer;
    }

    public Object clone() throws CloneNotSupportedException
    {
        // The evaluate-cursor property decides whether the clone evaluates its cursor.
        return clone(m_propSupport.isEvaluateCursor());
    }

    public ConnectionImpl getConnectionImpl()
    {
        return _getQueryManagerServer().getConnection();
    }

    @Override
    public MetadataManagerServices getMetadataManager()
    {
        return _getQueryManagerServer().getMetadataManager();
    }
    
    public MetadataManagerImpl getMetadataManagerImpl()
    {
        // Casts the manager's metadata service to the implementation class; a different
        // implementation fails with ClassCastException.
        return (MetadataManagerImpl)getMetadataManager();
    }



    public synchronized void drill(String dimension, String level, String hierarchy,
        int stepType, String stepArg, String stepUnits)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{
		// Both short overloads pass pixel -1, and this one also passes no QDR.
		drill(dimension, level, hierarchy, stepType, stepArg, stepUnits, -1, null);
	}

    public synchronized void drill(String dimension, String level, String hierarchy,
        int stepType, String stepArg, String stepUnits, OlapQDR qdr)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{
		drill(dimension, level, hierarchy, stepType, stepArg, stepUnits, -1, qdr);
	}

    public synchronized void drill(String dimension, String level, String hierarchy,
        int stepType, String stepArg, String stepUnits, int pixel, OlapQDR qdr)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{		
		// Requires a layout. The same parameter array is queued for _drill and stored as the undo
		// operation's arguments, and DrillRequestedEvent fires before the operation is queued.
		checkForQuery();
		
		m_beforeState = _getQueryState();
		
		Parameter[] parameters = new Parameter[]
		{
			new Parameter(dimension, String.class),
			new Parameter(level, String.class),
			new Parameter(hierarchy, String.class),
			new Parameter(new Integer(stepType), Integer.class),
			new Parameter(stepArg, String.class),
			new Parameter(stepUnits, String.class),
			new Parameter(new Integer(pixel), Integer.class),
			new Parameter(qdr, OlapQDR.class)
		};
		
		String operation = "drill";
		
		try
		{
			queueOperation(
				getPrivateRoutine(operation),
					parameters,
					true,
					new DrillRequestedEvent(this, dimension, level, hierarchy, stepType, stepArg, stepUnits, pixel, qdr), 
					operation,
					parameters,
                    m_beforeState
			);
            
		}
		catch(Throwable t)
		{
			exceptionThrower(t);
		}
	}
         
    /**
     * Runs from the queue: drills a clone of the dimension's selection, pushes it into the
     * evaluator, updates the cube for that dimension and records undo before announcing the
     * change.
     */
    public void _drill(
		String dimension, String level, String hierarchy,
        int stepType, String stepArg, String stepUnits, int pixel,
        OlapQDR qdr,
        Operation operation,
        QueryState beforeState
    ) throws InvalidStepArgException, SelectionException,
                QueryException, MetadataManagerException
    {
        Selection selection = findSelection(dimension);

		// Without asymmetric drilling the QDR is discarded, so drillSelection sees none.
		if(!isAsymmetricDrilling())
		{
			qdr = null;
		} 
			
        // Arguments reach drillSelection by position: level as uniqueID, hierarchy as
        // parentUniqueID, stepType as action, stepArg as hierarchyID, stepUnits as levelID and
        // pixel as the hierarchy index.
        Selection sel = drillSelection(
            selection, level, hierarchy,
            stepType, stepArg, stepUnits, pixel, qdr
		);
        
        // A null result means a tuple selection, which is not drilled; no undo is recorded and no
        // event fires in that case.
        if (sel == null)
            return;

        m_mainQueryEval.addSelection(sel, false, null, true);
        
        BitSet flags = new BitSet();
		
		if(sel.isTupleSelection())
			flags.set(7);
		
        // Bits 6, 13 and 14 are set, and the dimension name travels in a Vector as the
        // measureSpecifics argument of updateCube.
        flags.set(6);
        flags.set(13);
        Vector vDims = new Vector();
        vDims.addElement(dimension);
        flags.set(14);
        Selection[] selArray = new Selection[1];
        selArray[0] = sel;
        updateCube(selArray, null, flags, vDims);

		BitSet dirtyEdgeBits = new BitSet(3);
		m_util.setDirtyEdgeBit(getDimensionTree(), dirtyEdgeBits, sel.getDim(), false);
		// Undo is recorded after the cube update, so the stored after-state includes the drill.
		addToUndo(operation, beforeState, _getQueryState());
        changeEventHelper(true, dirtyEdgeBits, 1);
    }

    public synchronized void drill(String dimension, String position, 
            String oldPosition, String stepArg, int pixel, BitSet replace)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{
		drill(dimension, position, oldPosition, stepArg, pixel, replace, null);
	}

    /**
     * Of the two overloads, the seven-argument form passes no alias, and this one passes no level.
     */
    @Override
    public synchronized void drill(String dimension, String position, 
            String oldPosition, String stepArg, int pixel, BitSet replace, Object alias)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{
		drill(dimension, null, position, oldPosition, stepArg, pixel, replace, alias); 
	}

    public synchronized void drill(String dimension, String level, String position, 
            String oldPosition, String stepArg, int pixel, BitSet replace, Object alias)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{		
		// As in the other drill, the parameter list doubles as the undo arguments, and the drill
		// event fires before queueing.
		checkForQuery();
		
		m_beforeState = _getQueryState();
		
		Parameter[] parameters = new Parameter[]
		{
			new Parameter(dimension, String.class),
			new Parameter(level, String.class),
			new Parameter(position, String.class),
			new Parameter(oldPosition, String.class),
			new Parameter(stepArg, String.class),
			new Parameter(new Integer(pixel), Integer.class),
			new Parameter(replace, BitSet.class),
			new Parameter(alias, Object.class)
		};
		
		String operation = "drill";
		
		try
		{
			queueOperation(
				getPrivateRoutine(operation),
					parameters,
					true,
					new DrillRequestedEvent(this, dimension, level, oldPosition, stepArg, pixel, replace), 
					operation,
					parameters,
                    m_beforeState
			);
			
		}
		catch(Throwable t)
		{
			exceptionThrower(t);
		}
	}
         
    /**
     * Runs position-based drills from the queue. It can undo the latest drill, and it backs out a
     * drill that leaves an edge empty.
     */
    public void _drill(
		String dimension, 
		String level,
        String position, 
        String oldPosition, 
        String stepArg, 
        int pixel, 
        BitSet replace,
        Object alias,
        Operation operation,
        QueryState beforeState
    ) throws InvalidStepArgException, SelectionException,
                QueryException, MetadataManagerException
    {
        // Recorded before the drill, so a newly empty edge can be told apart from one that was
        // already empty.
        boolean nullEdgeExistsBefore = getDimensionTree().areAnyEdgesNull();

        Selection selection = findSelection(dimension);
        // drillSelection receives these by position: level as uniqueID, position as
        // parentUniqueID, oldPosition as hierarchyID, stepArg as levelID, pixel as action, replace
        // as the exclude bits and alias as the drill context record.
        Selection sel = drillSelection(selection, level, position, oldPosition, stepArg, pixel, replace, alias);
        
        if (sel == null)
            return;

        m_mainQueryEval.addSelection(sel, false, null, true);
        
        BitSet flags = new BitSet();
		if(sel.isTupleSelection())
			flags.set(7);
		flags.set(6);
        flags.set(13);
        Selection[] selArray = new Selection[1];
        selArray[0] = sel;
        updateCube(selArray, null, flags, null);

		// If this drill left an edge empty that was not empty
		// before, remove the last drill step of the selection
		// and recompute the cube.
		if(!replace.get(3)) 
		{
			// Applies only to a forward drill (bit 3 of replace clear) and needs a non-null
			// replace. When no edge was null before and one is now, and no stepArg was given, the
			// newest drill level step is removed and the cube is rebuilt with the same flags.
			if(nullEdgeExistsBefore == false && getDimensionTree().areAnyEdgesNull() == true)
			{
				if(stepArg == null)
				{
					int count = sel.getDrillLevelStepCount();

					if(count > 0)
						sel.removeDrillLevelStep(count - 1);

					updateCube(selArray, null, flags, null);
				}
			}
		}
			
		BitSet dirtyEdgeBits = new BitSet(3);
		m_util.setDirtyEdgeBit(getDimensionTree(), dirtyEdgeBits, sel.getDim(), false);
		addToUndo(operation, beforeState, _getQueryState());
        changeEventHelper(true, dirtyEdgeBits, 1);
    }
	
	@Override
	protected DataAccess _getDataAccess(CubeCursor cursor)
	{
		return super._getDataAccess(cursor);
	}

    public synchronized Boolean layout(String layout[][]) throws InvalidStepArgException,
    SelectionException, QueryException,
    MetadataManagerException
    {
    	// Passes swapEdges true, so the layout is checked against the selections before it is
    	// accepted.
    	return layout(layout, true);
    }

    /**
     * A null layout clears the tree at once, outside the queue and without undo. A layout the
     * selections do not fit, which is checked only when swapEdges is true, triggers
     * _refresh(false) and returns false without queueing.
     */
    public synchronized Boolean layout(String layout[][], boolean swapEdges) throws InvalidStepArgException,
        SelectionException,
        QueryException,
        MetadataManagerException
    {		
		checkForQuery();
		
		m_beforeState = _getQueryState();
		
		if (layout == null)
		{
			setDimensionTree(null);
			return new Boolean(true);
		}

		DimTree dim = new DimTree(Node.getNodeArray(
			layout,
			m_util.getAsymLayout(layout),
			m_util.getDependentDimensionLayout(layout)),
			null
		);
		
		// The vector and table are handed to isLayoutAcceptable and then to _removeDrillsFromSels
		// inside _layout; the table exists only when asymmetric drilling is on.
		Vector selections = new Vector();
		Hashtable dependentDimensions = isAsymmetricDrilling()
			? new Hashtable() : null;
		
		// reject the layout and refresh when it is not possible for the selections
		if (swapEdges && !dim.isLayoutAcceptable(m_selections, selections, dependentDimensions)) {
		    _refresh(false);
		    return new Boolean(false);
		}

		// Bits for the edges that differ between the current and the new tree; they go into the
		// LayoutChangedEvent and the final DataChangedEvent.
		BitSet edgeDifferenceAnalysis = getDimensionTree().getEdgeDifferences(dim);
		
		Parameter[] parameters = new Parameter[]
		{
			new Parameter(layout, String[][].class),
			new Parameter(dim, DimTree.class),
			new Parameter(edgeDifferenceAnalysis, BitSet.class),
			new Parameter(selections, Vector.class),
			new Parameter(dependentDimensions, Hashtable.class),
			new Parameter(new Boolean(swapEdges), Boolean.class), 
		};
		
		String operation = "layout";
		
		try
		{
			queueOperation(
				getPrivateRoutine(operation),
				parameters,
				true,
				new LayoutChangedEvent(this, edgeDifferenceAnalysis, layout), 
				operation,
				new Parameter[] {new Parameter(layout, String[][].class)},
                m_beforeState
            );
		}
		catch(Throwable t)
		{
			exceptionThrower(t);
		}
		
		return new Boolean(true);
    }

    @Override
    public void _databaseSet(boolean set)
    {
        // Acts only when the manager has a database. Evaluator and metadata caches are then always
        // cleared; unless persisted state is being kept, the data is announced as gone and
        // measures and tree are dropped.
        QueryManagerServer qms = _getQueryManagerServer();

        if (qms.m_database != null) // database was set
        {
            m_mainQueryEval.clearCaches();
            m_mdObjectCache = new Hashtable();
			
			if(m_persistentStateSet) // persistent state was already set
				return;
            
			// DataAvailableEvent(false) is sent only when both a tree and measures existed, so a
			// query with nothing to show produces no event.
			if (m_dimensions != null && m_strMeasures != null)
				_eventHelper(new DataAvailableEvent(this, false, null));

			m_strMeasures = null;
			m_dimensions = null;
            try
            {
                m_mainQueryEval.cleanUp(false);
            }
            catch (OLAPTransactionException te)
            {
                throw new QueryRuntimeException(te.getMessage(), te);
            }
        }
    }

    /**
     * Installs the new tree, clears asymmetric drills from the affected selections, realigns
     * totals and reports total changes. It then rebuilds the cube, records undo and announces the
     * layout change.
     */
    public void _layout(String layout[][], DimTree dimTree,
        BitSet edgeDifferenceAnalysis,
        Vector selections,
        Hashtable dependentDimensions,
        boolean swapEdges,
        Operation operation,
        QueryState beforeState)
         throws InvalidStepArgException, SelectionException,
         QueryException, MetadataManagerException, MetadataManagerException
    {
        // Captured before setDimensionTree, so getTotalEvent can compare the old and new totals
        // and positions.
        QueryState state_BeforeLayout = _getQueryState();
        setDimensionTree(dimTree);

		Selection[] updatedSels = _removeDrillsFromSels(selections, dependentDimensions);

        m_selections = getDimensionTree().adjustTotalSteps(m_selections);

        TotalEvent totalEvent = getTotalEvent(
            state_BeforeLayout.getSelections(), 
            m_selections,
            state_BeforeLayout.getDimTree(),
            dimTree,
            false
        );

        if (totalEvent != null)
            _eventHelper(totalEvent);

        BitSet flags = new BitSet();

        // Bit 4 is always set and bit 6 only with swapEdges, which the public layout passes
        // through and the internal override fills with its checkLayout flag.
        flags.set(4);

		if(swapEdges)
		{
			flags.set(6);
		}
		
        createCubeAndCursor(flags, null);

        addToUndo(operation, beforeState, _getQueryState());

		if(updatedSels != null)
			_eventHelper(new SelectionChangedEvent(this, updatedSels));
		
        // Change type 2 with the edge differences computed before queueing.
        changeEventHelper(true, edgeDifferenceAnalysis, 2);
    }

    public String[][] getLayout()
    {
        // Returns dimension names per edge, or null without a tree; a failed tree copy becomes a
        // QueryRuntimeException.
        if (m_dimensions == null)
            return (String[][])null;

        Node dimTree[][] = (Node[][])null;
        
        try
        {
            dimTree = m_dimensions.getDimTree();
        }
        catch(CloneNotSupportedException e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
        
        if (dimTree != null)
            return Node.getStringArray(dimTree);
        
        return (String[][])null;
    }
    
    public synchronized void pivot(String first, String second, 
        int layoutValue) 
        throws InvalidStepArgException, QueryException, SelectionException,
                MetadataManagerException
	{
		// Trial-runs the pivot on a clone of the tree and rejects it before queueing when the move
		// is impossible or the selections do not fit the new layout.
		checkForQuery();
	
		m_beforeState = _getQueryState();
	
		DimTree pivotedDimensionTree = null;
		
		try 
		{
			pivotedDimensionTree = (DimTree)getDimensionTree().clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new CloneException(e.getMessage(), e);
		}
		
		// doPivot edits only the clone; the live tree changes when _pivot runs.
		boolean updatedDimTree = doPivot(first, second, layoutValue, pivotedDimensionTree);
		
		Vector selections = new Vector();
		
		Hashtable dependentDimensions = isAsymmetricDrilling() 
			? new Hashtable() : null;
		
        if(updatedDimTree) 
        {	
            // we need to remove drilled selection
            updatedDimTree = pivotedDimensionTree.isLayoutAcceptable(m_selections, selections, dependentDimensions);
        }
		
        String operation = "pivot";
        
		if(!updatedDimTree)
		{	
			Parameter[] parameters = {
	   			new Parameter(first, String.class),
	   			new Parameter(second,String.class),
	   			new Parameter(new Integer(layoutValue),Integer.class)
	   			};
			
			// The IllegalOperationException carries the pivot as an Operation with its three
			// original arguments.
			throw new IllegalOperationException(
				getQueryManager().getResourceString("Illegal pivot operation"),
				new Operation(
					operation,
					parameters,
					true
				)
			);
		}
		
		BitSet edgeDifferenceAnalysis = getDimensionTree().getEdgeDifferences(pivotedDimensionTree);
		 
		Parameter[] parameters = new Parameter[]
		{
			new Parameter(first, String.class),
			new Parameter(second, String.class),
			new Parameter(new Integer(layoutValue), Integer.class),
			new Parameter(pivotedDimensionTree, DimTree.class),
			new Parameter(edgeDifferenceAnalysis, BitSet.class),
			new Parameter(selections, Vector.class),
			new Parameter(dependentDimensions, Hashtable.class),
		};
		
		try
		{
			queueOperation(
				getPrivateRoutine(operation),
				parameters,
				true,
				new LayoutChangedEvent(this, edgeDifferenceAnalysis, first, second, Node.getStringArray(pivotedDimensionTree.getDimTree()), layoutValue), 
				operation, 
				new Parameter[]
				{
					new Parameter(first, String.class),
					new Parameter(second, String.class),
					new Parameter(new Integer(layoutValue), Integer.class)
				}, 
                m_beforeState
			);
		}
		catch(Throwable t)
		{
            exceptionThrower(t);
		}
	}

    public void _pivot(String first, String second, 
        int layoutValue,
        DimTree pivotedDimensionTree,
        BitSet edgeDifferenceAnalysis,
        Vector selections,
        Hashtable dependentDimensions,
        Operation operation,
        QueryState beforeState
    )
         throws InvalidStepArgException, QueryException, 
         SelectionException, MetadataManagerException
    {
        // Applies a pivot that pivot has already checked: installs the cloned tree, clears
        // asymmetric drills, realigns totals, records undo, asks the evaluator to pivot and
        // refreshes the cube.
        QueryState state_BeforePivot = _getQueryState();

        DimTree oldDimTree = getDimensionTree();
        setDimensionTree(pivotedDimensionTree); // set dimTree before calling
        // the methods that use it


		Selection[] updatedSels = _removeDrillsFromSels(selections, dependentDimensions);
        m_selections = getDimensionTree().adjustTotalSteps(m_selections);

		// We need to add the operation now since the state has changed.
		addToUndo(operation, beforeState, _getQueryState());
	    // Undo is recorded before the evaluator is asked. When the evaluator reports the layout
	    // illegal and this method returns early, the edit therefore exists and the new tree stays
	    // installed.
	    boolean[] resultPivotArray = m_mainQueryEval.pivot(first, second,
	    	layoutValue, oldDimTree);
		
		// If the pivot call returned false (the layout is
		//  illegal), return immediately
		if (!resultPivotArray[0])
			return;
		
		// The value of second entry determines if we need
		// to update the measure list
		boolean updateMeasures = resultPivotArray[1];
		
        TotalEvent totalEvent = getTotalEvent(
            state_BeforePivot.getSelections(), 
            m_selections, 
            oldDimTree,
            pivotedDimensionTree,
            false
        );

        if (totalEvent != null)
            _eventHelper(totalEvent);
		
		if(updatedSels != null)
		{
			_eventHelper(new SelectionChangedEvent(this, updatedSels));
						
			boolean hasTupleSelection = false;
			
			for(int i = 0; i < updatedSels.length; i++)
			{
				if(updatedSels[i].isTupleSelection())
					hasTupleSelection = true;
			}
			
			// When drills were cleared, those selections go to updateCube with bits 6, 7 and 13;
			// otherwise bits 6 and 13 are passed with no selections. Bit 8 is added in either case
			// when the evaluator said the measure list needs updating.
			BitSet flags = new BitSet();
			
			if (updateMeasures)
			{
				flags.set(8);
			}
			
			flags.set(6);
			flags.set(7);
			flags.set(13);
			
			updateCube(updatedSels, null, flags, null);
		}
		else
		{
			BitSet flags = new BitSet();
			
			if (updateMeasures){
				flags.set(8);}
			flags.set(6);
			flags.set(13);	
			
			updateCube(null, null, flags, null);
		}
		
		// The DataChangedEvent of type 2 is fired directly here rather than through
		// changeEventHelper.
		_eventHelper(new DataChangedEvent(this, true, 
		edgeDifferenceAnalysis, 2, _getDataAccess(m_mainQueryEval.getCubeCursor())));

    }

    public synchronized void swap(String first, String second) 
    throws InvalidStepArgException, QueryException, SelectionException,
            MetadataManagerException
	{
		// Trial-runs the swap on a clone of the tree. A swap the tree refuses, or one the
		// selections cannot live with, throws IllegalOperationException before anything is queued.
		checkForQuery();
		
		m_beforeState = _getQueryState();
	
		DimTree tempSwapDimensions = null;
		
		try
		{
			tempSwapDimensions = (DimTree)getDimensionTree().clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new CloneException(e.getMessage(), e);
		}
	
		boolean updatedRowCol = doSwap(first, second, tempSwapDimensions); 
		
		Vector selections = new Vector();
		
		Hashtable dependentDimensions = isAsymmetricDrilling() ? new Hashtable() : null;
		

		
		if(updatedRowCol)
		{
			updatedRowCol = tempSwapDimensions.isLayoutAcceptable(m_selections, selections, dependentDimensions);
		}
		
		String operation = "swap";
		
		if(!updatedRowCol)
		{
			Parameter[] parameters = {
	 			new Parameter(first, String.class),
	 			new Parameter(second,String.class)
	 			};
			
			throw new IllegalOperationException(
				getQueryManager().getResourceString("Illegal swap operation"),
				new Operation(
					operation,
					parameters,
					true
				)
			);
		}
		
		BitSet edgeDifferenceAnalysis = getDimensionTree().getEdgeDifferences(tempSwapDimensions);
		
		Parameter[] parameters = new Parameter[]
		{
	 		new Parameter(first, String.class),
	 		new Parameter(second,String.class),
	 		new Parameter(tempSwapDimensions, DimTree.class),
	 		new Parameter(edgeDifferenceAnalysis, BitSet.class),
			new Parameter(selections, Vector.class),
			new Parameter(dependentDimensions, Hashtable.class),
		};
		
		try
		{
			queueOperation(
				getPrivateRoutine(operation),
				parameters,
				true,
				new LayoutChangedEvent(this, edgeDifferenceAnalysis, first, second, Node.getStringArray(tempSwapDimensions.getDimTree())),
				operation,
				new Parameter[]
				{
					new Parameter(first, String.class),
					new Parameter(second, String.class)
				}, 
                m_beforeState
			);
		}
		catch(Throwable t)
		{
			exceptionThrower(t);
		}
	}

    public void _swap(String first, String second, 
        DimTree tempSwapDimensions,
        BitSet edgeDifferenceAnalysis,
        Vector selections,
        Hashtable dependentDimensions,
        Operation operation,
        QueryState beforeState
    ) throws InvalidStepArgException, QueryException, 
                SelectionException, MetadataManagerException
    {
        // Applies a checked swap in this order: install the tree, clear asymmetric drills, realign
        // totals, let the evaluator swap, report total changes, rebuild the cube and record undo,
        // then fire the change event.
        QueryState state_BeforeSwap = _getQueryState();
        DimTree dimTree = getDimensionTree();
        setDimensionTree(tempSwapDimensions);	// This line must be before the next line.
		Selection[] updatedSels = _removeDrillsFromSels(selections, dependentDimensions);
        m_selections = getDimensionTree().adjustTotalSteps(m_selections);
        
		// The evaluator receives the old tree; element 1 of its answer says whether bit 8 is
		// needed for the measures.
		boolean resultSwapArray[] = m_mainQueryEval.swap(first, second, dimTree);
		
		boolean updateMeasures = resultSwapArray[1];

        TotalEvent totalEvent = getTotalEvent(
            state_BeforeSwap.getSelections(), 
            m_selections, 
            state_BeforeSwap.getDimTree(),
            tempSwapDimensions,
            false
        );
        if (totalEvent != null)
            _eventHelper(totalEvent);

		if(updatedSels != null)
		{
			boolean hasTupleSelection = false;
			
			for(int i = 0; i < updatedSels.length; i++)
			{
				if(updatedSels[i].isTupleSelection())
					hasTupleSelection = true;
			}
			
			_eventHelper(new SelectionChangedEvent(this, updatedSels));
			
			BitSet flags = new BitSet();
			
			if (updateMeasures) {
			    flags.set(8);}
			flags.set(6);
			flags.set(7);
			flags.set(13);
			
			// Selections whose drills were cleared are updated with bits 6, 7 and 13; without them
			// the whole cube gets bits 6 and 13, with bit 8 added in both cases when the evaluator
			// asked for it.
			updateCube(updatedSels, null, flags, null);
		}
		else
		{
			BitSet flags = new BitSet();
			
			if (updateMeasures){
                flags.set(8);}
			flags.set(6);
			flags.set(13);

			updateCube(null, null, flags, null);
		}

		// Record the operation for undo once the state has changed
		addToUndo(operation, beforeState, _getQueryState());
        changeEventHelper(true, edgeDifferenceAnalysis, 2);

    }

	
	// Clears the asymmetric drills of the given selections and returns
	// the selections that had any, or null if none did.
	private Selection[] _removeDrillsFromSels(Vector selections, Hashtable dependentDimensions)
	{
		Selection[] updatedSels = null;
		
		Vector currentSels = new Vector();
		
		Enumeration eSels = selections.elements();
		
		while(eSels.hasMoreElements())
		{
			Selection tempSel = (Selection)eSels.nextElement();
			
			// Each selection with an asymmetric drill has those drills cleared in place and is
			// kept once; contains uses equals, so equal selections count as one. For example three
			// entries of which two have drills give a two-element array.
			if(tempSel != null && tempSel.hasAsymmetricDrill())
			{
				// Update the temp selection to remove rows that have drilled.
                tempSel.clearAsymmetricDrills(null, false);
				
				if(!currentSels.contains(tempSel))
					currentSels.addElement(tempSel);
			}
		}
	
		// Null rather than an empty array when nothing changed; callers test for null to skip
		// SelectionChangedEvent and the selection-aware cube update.
		if(currentSels.size() > 0)
		{
			updatedSels = new Selection[currentSels.size()];
			
			for(int index = 0; index < currentSels.size(); index++)
			{
				updatedSels[index] = (Selection)currentSels.elementAt(index);
			}
		}
		
		return updatedSels;
	}
	
	
    public synchronized void swapEdges(int first, int second)
    throws InvalidStepArgException, QueryException, SelectionException,
            MetadataManagerException
    {
        // Swaps two whole edges on a cloned tree and rejects the swap before queueing if the tree
        // refuses it. The change event marks exactly the two swapped edges.
        checkForQuery();

		m_beforeState = _getQueryState();
		
		// Check for simple illegal operations before queueing...
		DimTree swappedDimensions = null;
		
		try
		{
			swappedDimensions = (DimTree)getDimensionTree().clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new CloneException(e.getMessage(), e);
		}
			
		boolean updatedDimTree = swappedDimensions.swapEdge(first, second, true);

	    String operation = "swapEdges";

		if (!updatedDimTree)
		{
		    Parameter[] parameters = {
		    		    new Parameter(new Integer(first), Integer.class),
		    		    new Parameter(new Integer(second),Integer.class)
			    		    };

		    throw new IllegalOperationException(
			    getQueryManager().getResourceString("Illegal swapEdges operation"),
			    new Operation(
				    operation,
				    parameters,
				    true
			    )
		    );
		}

		BitSet edgeDifferenceAnalysis = new BitSet(3);
	
		// For example swapEdges(0, 2) marks edges 0 and 2.
		edgeDifferenceAnalysis.set(first);
		edgeDifferenceAnalysis.set(second);
	
		Parameter[] parameters = new Parameter[]
		{
	 		new Parameter(new Integer(first), Integer.class),
	 		new Parameter(new Integer(second), Integer.class),
	 		new Parameter(swappedDimensions, DimTree.class),
	 		new Parameter(edgeDifferenceAnalysis, BitSet.class),
		};
	
		try
		{
			queueOperation(
				getPrivateRoutine(operation),
				parameters,
				true,
				new LayoutChangedEvent(this, first, second, Node.getStringArray(swappedDimensions.getDimTree())), 
				operation, 
				new Parameter[]
				{
					new Parameter(new Integer(first), Integer.class),
					new Parameter(new Integer(second), Integer.class)
				}, 
                m_beforeState
			);
		}
		catch(Throwable t)
		{
			exceptionThrower(t);
		}
    }

    public void _swapEdges(int first, int second, 
        DimTree swappedDimensions,
        BitSet edgeDifferenceAnalysis, 
        Operation operation,
        QueryState beforeState
    )
         throws InvalidStepArgException, QueryException, 
         SelectionException, MetadataManagerException
    {
        // Installs the swapped tree and realigns totals before telling the evaluator, then
        // refreshes the cube and records undo.
        QueryState state_BeforeEdgeSwap = _getQueryState();
        setDimensionTree(swappedDimensions);
        m_selections = getDimensionTree().adjustTotalSteps(m_selections);
		m_mainQueryEval.swapEdges(first, second);
		
		// Measures need updating when either edge is 2 or higher: swapping edges 0 and 1 gives
		// false, and swapping 0 and 2 gives true.
		boolean updateMeasures = (first < 2 && second < 2) ? false : true;
		
        TotalEvent totalEvent = getTotalEvent(
            state_BeforeEdgeSwap.getSelections(), 
            m_selections,
            state_BeforeEdgeSwap.getDimTree(),
            swappedDimensions,
            false
        );

        if (totalEvent != null)
            _eventHelper(totalEvent);
		
	    BitSet flags = new BitSet();
			
		if(updateMeasures)
			flags.set(8);
		flags.set(6);
		flags.set(7);
        flags.set(13);
			
		updateCube(null, null, flags, null);

		// Record the operation for undo once the state has changed
		addToUndo(operation, beforeState, _getQueryState());
        changeEventHelper(true, edgeDifferenceAnalysis, 2);

	}

 // aggregated measures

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
        // Captured before the null check, as in the other mutators.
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
        // The event fires when the operation is queued, before the selection is actually applied;
        // the undo operation stores the single selection, not the array.
        SelectionChangedEvent scEvent = new SelectionChangedEvent(this, new Selection[] { selection });
        try {
            queueOperation("_applySelections", parameters, true, scEvent, operationName,
                    new Parameter[] { new Parameter(selection, Selection.class) }, m_beforeState);
        } catch (Throwable t) {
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
        // The true flag marks the event as a removal.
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
        // Keeps existing totals.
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
        // keepTotals is inverted into the ignoreOldTotals argument of _applySelections: keepTotals
        // true passes false, so each new selection inherits the total of the selection it
        // replaces.
        m_beforeState = _getQueryState();

        // Call _applySelections, by way of the operation queue
        Parameter[] parameters = { new Parameter(selections, Selection[].class), new Parameter(new Boolean(!keepTotals), Boolean.class),
                new Parameter(new Boolean(true), Boolean.class) };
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

        // Runs the layout change immediately instead of queueing it. The checked layout goes
        // straight to the eight-argument _layout with a fresh Operation and the current state as
        // the before-state. checkLayout doubles as the swapEdges argument there, so an unchecked
        // layout is built without bit 6.
        Vector prunedDims = new Vector();
        Hashtable layoutReassignments = isAsymmetricDrilling() ? new Hashtable() : null;
        if (checkLayout) {
            if (!newTree.isLayoutAcceptable(m_selections, prunedDims, layoutReassignments)) {
            	return new Boolean(false);
            }
        }

        BitSet updateBits = getDimensionTree().getEdgeDifferences(newTree);

        Parameter[] parameters = { new Parameter(layout, String[][].class), new Parameter(newTree, DimTree.class),
                new Parameter(updateBits, BitSet.class), new Parameter(prunedDims, Vector.class), new Parameter(layoutReassignments, Hashtable.class) };
        _layout(layout, newTree, updateBits, prunedDims, layoutReassignments, checkLayout, new Operation("layout", parameters, true), _getQueryState());
        return new Boolean(true);
    }

    public void _removeSelections(Selection[] selections, Operation operation, QueryState state) throws InvalidStepArgException, SelectionException,
            QueryException, MetadataManagerException {
        // Removes the given selections from the live list one by one; null entries are skipped and
        // a null array returns at once. If none of them was in the list, nothing else happens: no
        // cube update, no undo and no event.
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
                if (m_selections.remove(selections[i])) {
                    modified = true;
                    if (selections[i].isTupleSelection()) {
                        needUpdateCube = true;
                    }
                    if (m_util.setDirtyEdgeBit(getDimensionTree(), updateBits, selections[i].getDim(), false))
                        edgesModified = true;
                }
            }
        }

        if (!modified)
            return;

        if (getDimensionTree() != null && selections != null) {
            // Bit 8 is set when an edge was dirtied, bit 7 when a tuple selection was removed, and
            // bit 6 always. Undo and the change event follow only when a tree exists.
            BitSet propBits = new BitSet(); // What type of propagation are we doing?
            if (edgesModified) {
                propBits.set(8);
            }
            if (needUpdateCube) {
                propBits.set(7);
            }
            propBits.set(6);
            updateCube(null, null, propBits, null);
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
        // Applies immediately, outside the queue, with old totals carried over and an Operation
        // built here.
        Parameter[] parameters = { new Parameter(selections, Selection[].class) };
        _applySelections(selections, false, checkLayout, new Operation("applySelections", parameters, true), _getQueryState());
    }

    private Selection _loadDimMembers(Selection selection) throws IOException, MetadataManagerException, StepEvaluatorException, SQLException,
            ConnectionException {
        // Evaluates the members the selection refers to against the metadata manager and returns
        // the same object; null passes through.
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
        if (ai == null)
            return null;
        MDObject calc = null;
        // A null persistable yields null. Otherwise the metadata object must exist; a missing
        // object, a failed member evaluation or a metadata error is each logged through the error
        // handler and rethrown as QueryRuntimeException.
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
                throw new QueryRuntimeException("MetadataManager could not load persistable object", e);
            }
        }
        return calc;
    }

    private void _loadCalcStep(AggregateInfo ai) {
        // Only CalcStep or MDPersistable components register an aggregate ID. While migrating, the
        // ID is the converter's GUID for the persistable's path, or null on a naming failure or
        // without a path; otherwise it is the unique ID of the loaded metadata object.
        if (ai == null)
            return;
        Persistable per = ai.getPersistable();
        if (per != null) {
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
                // Records the mapping in m_aggregatedMeasures under the aggregate name built from
                // the sequence index.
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
        // Remembers whether the query had no measures, so bit 15 can be added when these
        // selections bring measures in.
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
        // Copies kept for rollback: if the layout check below fails, the measures and selection
        // list are put back before IllegalOperationException is thrown.
        if (m_selections != null) {
            oldSelList = (SelectionList) m_selections.clone();
        }
        String[] oldMeasures = null;
        if (this.getMeasures() != null) {
            oldMeasures = this.getMeasures().clone();
        }

        // Get the current set of selections.
        if (selections == null) {
            // Null replaces the list with an empty one. Because clonedSelections then stays null,
            // the cube update, undo record and change event below are not run on this path.
            m_selections = new SelectionList();
        } else {
            clonedSelections = new Selection[selections.length];
            for (int i = 0; i < selections.length; i++) {
                // Clone the selections so that changes made here don't leak into the caller's selections
                try {
                    // The aggregate map is emptied before each selection is copied.
                    clear(m_aggregatedMeasures);
                    Selection anotherSel = (Selection) selections[i].clone();
                    // The caller's selection is cloned and only the clone is edited. Drill steps
                    // are removed when its clearDrillStep flag is up, and the clone is stored with
                    // that flag raised again.
                    if (anotherSel.clearDrillStep()) {
                        anotherSel.setDrillStep(null);
                        anotherSel.removeAllDrillLevelSteps();
                    }
                    Selection oldSelection = null;
                    if (anotherSel.getDimension() == null)
                        oldSelection = m_selections.find(anotherSel.getDimensions());
                    else
                        oldSelection = m_selections.find(anotherSel.getDimension());
                    // When the selection it replaces starts with a different step, the new
                    // selection's first step is no longer marked as a default, so tryDefaultsAgain
                    // leaves it alone.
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
                    modifiedTree = true;
                }
                // Set the modified bit.
                m_util.setDirtyEdgeBit(getDimensionTree(), updateBits, selections[i].getDim(), modifiedTree);
            }
        }
        // Check to see if asymmetric selections cause the dimension layout to be unworkable
        if (checkLayout && getDimensionTree() != null && !getDimensionTree().isLayoutAcceptable(m_selections, null, null)) {
            setMeasureList(oldMeasures);
            m_selections = oldSelList;
            throw new IllegalOperationException(getQueryManager().getResourceString("Illegal asymmetric selection applied"), operation);
        }
        if (getDimensionTree() != null && clonedSelections != null) {
            BitSet propBits = new BitSet(); // What type of propagation are we doing?
            // A changed tree forces a full build with bit 4, bit 6 when checkLayout is set and bit
            // 15 when measures appeared where there were none; null-edge marks are cleared first.
            // Otherwise only updateCube runs on the clones, with bit 7 if any is a tuple
            // selection, bit 6 when checkLayout is set, and bit 13.
            if (modifiedTree) {
                propBits.set(4);
                if (checkLayout)
                    propBits.set(6);
                // measures were added where there were none before
                if (noMeasures && m_strMeasures != null && m_strMeasures.length > 0)
                    propBits.set(15);
                getDimensionTree().clearNullEdges();
                createCubeAndCursor(propBits, null);
            } else {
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
        // Asks the evaluator to refresh custom measures for the dimension and hierarchy of each
        // selection in pattern and returns true if any call reported a change; mms is checked only
        // for null.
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
        // The selections are copied into a Vector first, because the loop removes and re-adds
        // entries of m_selections while walking them.
        if (m_selections == null) {
            return false;
        }
        DimTree tree = getDimensionTree();
        boolean modifiedTree = false;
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
            // A selection is retried only if its first step is still a default, it has a
            // hierarchy, its dimension is in the layout, and the handler has not yet checked its
            // hierarchy.
            if (oldSel != null && oldSel.getHierarchy() != null && oldSel.isFirstStepDefault() && tree.getNode(oldSel.getDimension()) != null
                    && !mgr.hasBeenChecked(oldSel.getHierarchy())) {
                defaultStep = (oldSel.getStepCount() > 0) ? oldSel.getStep(0) : null;
                if (defaultStep == null) {
                    continue;
                }
                // The getter builds a fresh OneOffQueryEvaluator for each request after cleaning
                // up the previous one, and its cleanUp releases the current one. This override
                // declares no checked exceptions, so QueryException is rethrown as
                // QueryRuntimeException.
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
        // When the manager property DisableDefaultStepFallback is true, defaults are not retried;
        // when it is absent, the retry is allowed. A retry that changed any selection returns
        // false without touching the cube, and force skips the retry altogether.
        Boolean disableFallback = (Boolean) _getQueryManagerServer().getProperties().get("DisableDefaultStepFallback");
        if (disableFallback != null) {
            disabledFallback = disableFallback.booleanValue();
        }
        if (!disabledFallback) {
            if (!force) {
                boolean changedAny = tryDefaultsAgain();
                if (changedAny) {
                    return false;
                }
            }
        }
        m_mainQueryEval.setEvaluatorTransaction();

        // a single edge: mark it null
        if (m_mainQueryEval.getEdgeCount() == 1) {
            // With a single edge, edge 0 is marked null outright, a NullStatusEvent for that edge
            // fires, and the cube is rebuilt with bits 1, 3, 4 and 6.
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
        // Otherwise the evaluator names the empty edges. For example a result of {2} sets bit 2 in
        // a bitset sized by the raw edge count, marks edge 2 null in the tree and in the
        // evaluator, fires the event and rebuilds with bits 1, 4 and 6. With no empty edges
        // nothing is rebuilt, and true is still returned.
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
        // Returns a clone of the list, so adding or removing entries does not change the query.
        return (SelectionList) m_selections.clone();
    }

    /**
     * Returns true if the measure is the target measure or depends on it through its calc step.
     * 
     * @param targetID measure ID
     * @param measureID measure ID
     */
    private boolean _isMeasureDependent(String targetID, String measureID, Vector ignore) throws InvalidMetadataException {
        // Walks calc-step dependencies depth first. A match returns true; otherwise a target
        // already recorded in ignore ends this path with false, and the measure is recorded before
        // the dependent IDs of its calc step on the measure dimension are searched. For example if
        // measure A depends on B and B on target T, the call on A visits B and then matches T.
        if (targetID.equals(measureID)) {
            ignore.addElement(measureID);
            return true;
        }
        if (ignore.indexOf(targetID) > -1) {
            return false;
        }
        ignore.addElement(measureID);
        // look up the measure in the metadata
        MDObject mdObj = null;
        try {
            // A measure the metadata cannot supply, or one whose calc step cannot be read, counts
            // as not dependent.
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
        // Null is not dependent. The selected measures are checked first, then every measure the
        // selections depend on through the measure dimension, with one ignore vector shared by all
        // checks; metadata errors become QueryRuntimeException.
        if (dimVal == null) {
            return new Boolean(false);
        }
        String dimValID = dimVal.getUniqueID();
        String[] selectedMeasures = getMeasures();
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
        return new Boolean(foundMatch);
    }

    /**
     * Check for query.
     */
    protected void checkForQuery() throws QueryException {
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
    	// Both public finders return a clone, or null when the dimension has no selection; a null
    	// argument throws IllegalArgumentException from _findSelection.
    	try {
    		Selection retVal = _findSelection(dimHierVal);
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
        if (dimHierVal == null)
            throw new IllegalArgumentException(getQueryManager().getResourceString("Invalid dimension in findSelection"));
        // Returns the live selection, not a copy; the recovery code uses this when it must act on
        // the selection that is actually in the list.
        return m_selections.find(dimHierVal);
    }






  //////////////////////////////////////////////////////////////////////
  //
  // CUBE MANAGEMENT METHODS: METHODS THAT ALTER OR REBUILD THE
  // CUBE IN SOME WAY.
  //
  //////////////////////////////////////////////////////////////////////

  /**
   * This method adds measures to the current cube build
   * and re-evaluates the cube query.
   * 
   * @param strMeasures The measures to add. Measures are specified
   *        one member on each dimension at the leaf level, with '.' as the separator.
   * 
   * @exception InvalidStepArgException if the measure could not be added
   * @exception QueryException if the measure could not be added
   */
  public synchronized void addCubeMeasures(String strMeasures[]) 
    throws InvalidStepArgException, SelectionException,QueryException, MetadataManagerException {
    
    // Requires a layout; the measures are added only when _addCubeMeasures runs from the queue.
    checkForQuery();
    // collect before state for undo
    m_beforeState =  _getQueryState();

    // queue the operation
    Parameter parameters[] = new Parameter[1];
    parameters[0] = new Parameter(strMeasures, String[].class);
    String strMethod = "addCubeMeasures";
    
    try {
      queueOperation(getPrivateRoutine(strMethod), parameters, true, null, strMethod, parameters, m_beforeState);
    } catch (Throwable t) {
      exceptionThrower(t);
    }
  }

  /**
   * This method is the companion for the addCubeMeasures method.
   */
  public void _addCubeMeasures(String strMeasures[], Operation op, QueryState qSate) 
    throws InvalidStepArgException, SelectionException,QueryException, MetadataManagerException {
  
    // bAvailable stays true; it becomes the reloadAll argument of the final change event.
    boolean     bAvailable = true;
    
    // save dimension selection spec
    DimTree m_dcSave=null;
    try {
      // Copy of the tree before the change, compared afterwards to find which edges differ.
      m_dcSave = (DimTree)getDimensionTree().clone();
    } catch (CloneNotSupportedException cnse) {
      throw new CloneException(cnse.getMessage(), cnse);
    }

    boolean wereMeasuresEmpty = false;
    // When the query had no measures before, a DataAvailableEvent replaces the usual
    // DataChangedEvent at the end.
    if (getMeasures()==null || getMeasures().length==0) wereMeasuresEmpty = true;

    // Operation type 1 goes through alterMeasures to QueryUtilities.mergeMeasures together with
    // the current measure list.
    if (alterMeasures(1,strMeasures)) {
    }

    // The cube is rebuilt with bits 4 and 6 only while at least one measure remains.
    if (getMeasures()!=null && getMeasures().length>0) {
      // Create cube and cursor
      BitSet bitsetCubeComplete = new BitSet();
      bitsetCubeComplete.set(4);
      bitsetCubeComplete.set(6);
      createCubeAndCursor(bitsetCubeComplete, null);
    }

    BitSet bsDiffEdges = getDimensionTree().getEdgeDifferences(m_dcSave);
    // The measure dimension's edge is marked dirty in addition to the edges that differ from the
    // saved tree.
    m_util.setDirtyEdgeBit(getDimensionTree(), bsDiffEdges, getMeasureDimension(), false);
    
    // dispatch selection changed event - for measure dimension
    SelectionChangedEvent sce = new SelectionChangedEvent(this, new Selection[] { findSelection(getMeasureDimension()) });
    _eventHelper(sce);

    addToUndo(op, qSate, _getQueryState());
    
    if (wereMeasuresEmpty) {
      // dispatch data available event
      _eventHelper(new DataAvailableEvent(this, true, _getDataAccess(m_mainQueryEval.getCubeCursor())));
    } else {
      changeEventHelper(bAvailable, bsDiffEdges, 3);
    }
  
  }

  /**
   * This method sets the information from the given DataMap into
   * the Query.
   *
   * @param dm The DataMap to apply
   */
  public synchronized void applyDataMap(DataMap dm) {

    // A failing state snapshot becomes a QueryRuntimeException, because this method declares no
    // checked exceptions.
    try {
      m_beforeState = _getQueryState();
    } catch (CloneException cee) {
      throw new QueryRuntimeException(cee.getMessage(), cee);
    }

    // Dry run on a clone of MapSupport: if the clone rejects the map, the call returns without
    // queueing. Otherwise _applyDataMap applies the real map from the queue, without an undo
    // record, and queue failures come back as QueryRuntimeException.
    MapSupport ms = (MapSupport)m_mapSupport.clone();
    if (!ms.applyDataMap(dm)) return;

    // queue the operation
    Parameter parameters[] = new Parameter[1];
    parameters[0] = new Parameter(dm, DataMap.class);
    
    try {
      queueOperation("_applyDataMap", parameters, true, null, null, null, m_beforeState);
    } catch (Throwable t) {
      throw new QueryRuntimeException(t.getMessage(), t);
    }
  }

  /**
   * This method is the companion for the applyDataMap method.
   */
  public void _applyDataMap(DataMap dm)
    throws InvalidStepArgException, MetadataManagerException, QueryException, SelectionException {

  
    // Applies the map and announces it with a StateChangedEvent of type 4. When a layout exists it
    // updates the cube with an empty level string and bit 6; the change event carries an empty
    // edge set and type -1.
    m_mapSupport.applyDataMap(dm);


    // dispatch a properties changed event
     StateChangedEvent smce = new StateChangedEvent(this, null, dm, 4);
     _eventHelper(smce);

    BitSet bs = new BitSet(3);
    if (getDimensionTree() != null) // only when a layout exists
    {
      BitSet cubeComplete = new BitSet();
      cubeComplete.set(6);
      // rebuild the cube
      updateCube(null, "", cubeComplete, null);
    }
    changeEventHelper(true, bs, -1);
  }


  /**
   * This method sets the information from the given MetaDataMap into
   * the Query.
   * 
   * @param level The dimension whose metadata map is applied, or null for all
   * @param mm The MetaDataMap to apply.
   */
  public void applyMetadataMap(String level, MetadataMap mm) 
    throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException {
   
    // Dry run on a cloned MapSupport, which is told whether the level is a time dimension; only an
    // accepted map is queued for _applyMetadataMap, without undo.
    m_beforeState = _getQueryState();

    MapSupport ms = (MapSupport)m_mapSupport.clone();
    if (!ms.applyMetadataMap(level, isTimeDimension(level), mm)) return;
     // queue the operation
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(level, String.class);
    parameters[1] = new Parameter(mm, MetadataMap.class);
    try {
      queueOperation("_applyMetadataMap", parameters, true, null, null, null, m_beforeState);
    } catch (Throwable t) {
      exceptionThrower(t);
    }
  }

  /**
   * This method is the companion for the applyMetadataMap method.
   */
  public void _applyMetadataMap(String level, MetadataMap mm) 
    throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException {

    m_mapSupport.applyMetadataMap(level,isTimeDimension(level), mm);

    // dispatch a properties changed event
    StateChangedEvent smce = new StateChangedEvent(this, level, m_mapSupport.getMetadataMap(level, isTimeDimension(level)), 3);
    _eventHelper(smce);
    
    // edges to refresh
    BitSet bs = new BitSet(3);
    // A null level dirties all three edges and updates the cube with an empty level string; a
    // named level dirties only its own edge.
    if (level==null)
    {
      bs.set(1);
      bs.set(0);
      bs.set(2);
    }
    else
    {
      m_util.setDirtyEdgeBit(getDimensionTree(), bs, level, false);
    }
    
    if (getDimensionTree() != null) // only when a layout exists
    {
      BitSet cubeComplete = new BitSet();
      cubeComplete.set(6);
      updateCube(null, level==null ? "" : level, cubeComplete, null);
    }
    changeEventHelper(false, bs, -1);
  }

  /**
   * This method sets the information from the given MetaDataMap into
   * the Query.
   *
   * @param iAttribute The level attribute to map
   * @param mm The MetaDataMap to apply.
   * 
   * @see DrillConstants
   */
  public synchronized void applyMetadataMap(int iAttribute, MetadataMap mm) throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException {
    // Same dry run and unrecorded queueing, here for a level attribute constant.
    m_beforeState = _getQueryState();

    MapSupport ms = (MapSupport)m_mapSupport.clone();
    if (!ms.applyMetadataMap(iAttribute, mm)) return;
    // queue the operation
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(new Integer(iAttribute), Integer.class);
    parameters[1] = new Parameter(mm, MetadataMap.class);
    try {
      queueOperation("_applyMetadataMap", parameters, true, null, null, null, m_beforeState);
    } catch (Throwable t) {
      exceptionThrower(t);
    }
  }

  /**
   * This method is the companion for the applyMetadataMap method.
   */
  public void _applyMetadataMap(int iAttribute, MetadataMap mm) throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException {

    m_mapSupport.applyMetadataMap(iAttribute, mm);

    // dispatch a properties changed event
    StateChangedEvent smce = new StateChangedEvent(this, iAttribute, m_mapSupport.getMetadataMap(iAttribute), 3);
    _eventHelper(smce);

    // edges to refresh
    BitSet bs = new BitSet(3);

    // The attribute number itself is used as the dirty bit: attribute 2 sets bit 2.
    bs.set(iAttribute);

    if (getDimensionTree() != null) // only when a layout exists
    {
      BitSet cubeComplete = new BitSet();
      cubeComplete.set(6);
      // The attribute travels to the evaluator as an Integer in the level argument of updateCube.
      updateCube(null, new Integer(iAttribute), cubeComplete, null);
    }
    changeEventHelper(false, bs, -1);
  }

  /**
   * This method specifies the layout and measures required
   * to build a cube query.
   * Order cannot be preserved since the cube and the layout for the
   * cube will not be created until the query is evaluated.
   * 
   * @param strMeasures The measures to add to the cube.  Measures are specified
   *        one member on each dimension at the leaf level, with '.' as the separator.
   * @param layout The layout (on up to 3 axes to build the cube query on.
   * @exception QueryException if the cube could not be created
   * @exception InvalidStepArgException if the cube could not be created
   * @exception SelectionException if the cube could not be created
   * @exception IllegalArgumentException if the cube could not be created because the measure 
   * string was not specified
   * @exception MetadataManagerException if there is something wrong with the metadata for the layout
   */
  public synchronized void initCubeQuery(String[] strMeasure, String[][] layout) 
    throws QueryException, InvalidStepArgException, SelectionException, 
    IllegalArgumentException, MetadataManagerException {
    // arguments are errant if query can't be created because all the
    // info to create the cube was not supplied
    if (layout!=null && layout.length==0) layout=null;
    // Empty arrays count as null. A null layout is allowed because a default is built later, but
    // measures are required.
    if (strMeasure!=null && strMeasure.length==0) strMeasure=null;
    if (strMeasure==null) throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("measure argument must not be null in initCubeQuery"));
    // queue the operation
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(strMeasure, String[].class);
    parameters[1] = new Parameter(layout, String[][].class);
    String strMethod = "initCubeQuery";
    try {
      // The queued before-state is taken here, not from m_beforeState.
      queueOperation(getPrivateRoutine(strMethod), parameters, true, null, strMethod, parameters, _getQueryState());
    } catch (Throwable t) {
      exceptionThrower(t);
    }
  }

  /**
   * Overrides the base Query method; builds the operation and
   * runs the companion of initCubeQuery.
   *
   * @param queue the operation queue
   * @param measures the measures
   * @param layout the layout
   */
  @Override
  protected void _initCubeQuery(BaseOperationQueue queue, String[] measures, String[][] layout) throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException {
    // Runs _initCubeQuery immediately with an Operation built here and the current state as the
    // before-state.
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(measures, String[].class);
    parameters[1] = new Parameter(layout, String[][].class);
    _initCubeQuery(measures, layout, new Operation("initCubeQuery", parameters, true), _getQueryState());
  }

  /**
   * Builds the operation and runs the companion of initQuery
   * without measures.
   *
   * @param queue the operation queue
   * @param dimensions the dimension
   */
  protected void _initQuery(BaseOperationQueue queue, String[][] dimensions) throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException {
    
    // Runs _initQuery immediately, without measures.
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(dimensions, String[][].class);
    parameters[1] = new Parameter(null, String[].class);
    _initQuery(dimensions, null, new Operation("initQuery", parameters, true), _getQueryState());
  }

  /**
   * This method is the companion for the initCubeQuery method.
   */
  public void _initCubeQuery(String[] strMeasure, String[][] layout, Operation op, QueryState qState) throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException {
    // build a default layout from the measures
    if (layout==null) try {
      // With no layout, a default tree is built from the measures and flattened back to names; the
      // flag passed is false here and true in _initQuery.
      layout = Node.getStringArray(m_util.buildDefaultDimTree(strMeasure, false).getDimTree());
    } catch (CloneNotSupportedException cnse) {
      throw new CloneException(cnse.getMessage(), cnse);
    }
    _createCommonQuery(layout, strMeasure, op, qState);
  }


  /**
   * This method specifies the layout and measures required
   * to build a cube query.
   * Order cannot be preserved since the cube will not be
   * created until the query is evaluated.
   * 
   * @param dimensions The layout used to build the cube.
   * @param strMeasures The measures to add to the cube. Measures are specified
   *        one member on each dimension at the leaf level, with '.' as the separator.
   * @exception QueryException if the cube could not be created
   * @exception InvalidStepArgException if the cube could not be created
   * @exception SelectionException if the cube could not be created
   * @exception IllegalArgumentException if the cube could not be created
   * @exception MetadataManagerException if there is something wrong with the metadata for the layout
   */
  public synchronized void initQuery(String[][] dimensions, String[] strMeasures) throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException {
    // arguments are errant if query can't be created because all the
    // info to create a query was not supplied
    if (dimensions!=null && dimensions.length==0) dimensions=null;
    // initQuery accepts either argument alone but not both missing; empty arrays count as missing.
    if (strMeasures!=null && strMeasures.length==0) strMeasures=null;
    if (dimensions==null && strMeasures==null) throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("dimensions and measures arguments must not both be null in initQuery"));
    // queue the operation
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(dimensions, String[][].class);
    parameters[1] = new Parameter(strMeasures, String[].class);
    String strMethod = "initQuery";
    try {
      queueOperation(getPrivateRoutine(strMethod), parameters, true, null, strMethod, parameters, _getQueryState());
    } catch (Throwable t) {
      exceptionThrower(t);
    }
  }

  /**
   * This method is the companion for the initQuery method.
   */
  public void _initQuery(String[][] dimensions, String[] strMeasures, Operation op, QueryState qState) throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException {
    // build a default layout from the measures
    if (dimensions==null) try {
      dimensions = Node.getStringArray(m_util.buildDefaultDimTree(strMeasures, true).getDimTree());
    } catch (CloneNotSupportedException cnse) {
      throw new CloneException(cnse.getMessage(), cnse);
    }
    _createCommonQuery(dimensions, strMeasures, op, qState);
  }

  /**
   * Builds a query from scratch: clears the tree, checks the layout against the current selections
   * and installs the measures. It then sets the tree, realigns totals, builds the cube, records
   * undo and announces the data.
   */
  protected void _createCommonQuery(String[][] dimensions, String[] strMeasures, Operation op, QueryState qState) throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException {
    
    boolean wereMeasuresEmpty = false;
    if (m_strMeasures==null || m_strMeasures.length==0) wereMeasuresEmpty = true;
    
    setDimensionTree(null);
    // Data is wanted only when measures were given; the flag is persisted as DataWanted.
    m_bDataWanted = (strMeasures != null);
    // make a dimension tree
    DimTree dc = new DimTree(Node.getNodeArray(dimensions, m_util.getAsymLayout(dimensions), m_util.getDependentDimensionLayout(dimensions)), null);
    // make sure the dimension tree is good
    if (dimensions != null) // allow null layouts
    {
      Vector vTieBreakerEdges = new Vector();
      Hashtable dependentDimensions = isAsymmetricDrilling()?(new Hashtable()):null;
      // Only a non-null layout is checked; an unacceptable one throws IllegalOperationException
      // carrying op, with the tree already cleared.
      if (!dc.isLayoutAcceptable(m_selections, vTieBreakerEdges, dependentDimensions)) {
        String strError = getQueryManager().getResourceString("Illegal layout");
        throw new IllegalOperationException(strError, op);
      }
    }
    // Process the measures list, which may be null.
    if (m_bDataWanted)
    {// check whether the measure dimension is in the layout
      // If the measure dimension is in the new layout, the measures go through alterMeasures with
      // type 0, so the evaluator receives a measure selection; otherwise the list is only stored.
      if (dc.getNode(getMeasureDimension())!=null) alterMeasures(0,strMeasures); else setMeasureList(strMeasures);
    }  else setMeasureList(strMeasures);

    // cube is built here if the layout is good
    if (dimensions!=null) {
      setDimensionTree(dc);
      m_selections = getDimensionTree().adjustTotalSteps(m_selections);

      // Create cube and cursor
      BitSet bitsetCubeComplete = new BitSet();
      bitsetCubeComplete.set(4);
      bitsetCubeComplete.set(6);
      // Bit 15 is added when the query had no measures before this call.
      if (wereMeasuresEmpty) bitsetCubeComplete.set(15);
      createCubeAndCursor(bitsetCubeComplete, null);
    }
    
    // record undo
    addToUndo(op, qState, _getQueryState());
    // dispatch data available event
    _eventHelper(new DataAvailableEvent(this, !_getQueryManagerServer().isMetadataManagerNotAvailable(), _getDataAccess(m_mainQueryEval.getCubeCursor())));
  }

  /**
   * This method retrieves the given property. If the property
   * is "OLAPSources" then the sources of the main query evaluator
   * are returned; any other property is handled by the base class.
   *
   * @param strProperty The property to retrieve
   * @return the result object
   */
  @Override
  public Object getProperty(String strProperty) {
    // strProperty must not be null. OLAPSources comes from the evaluator, and every other property
    // from the base class.
    boolean bSources = strProperty.equals("OLAPSources");
    if (bSources) return m_mainQueryEval.getSources();
    return super.getProperty(strProperty);
  }

  /**
   * @param selections The selections for the cube
   * @param sLevel The level to flatten to
   * @param rebuild The changed selection dimensions
   * @param measureSpecifics Specification for multi-measure cube
   * @exception QueryException if the cube could not be updated
   * @exception InvalidStepArgException if the cube could not be updated
   * @exception MetadataManagerException if the cube could not be updated
   * @exception SelectionException if the cube could not be updated
   */
  protected int updateCube(Selection[] selections, Object sLevel, BitSet rebuild, Object measureSpecifics) throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException {
    // Both cube entry points run _handleDefaultsWithCursor after the evaluator, so default steps
    // are replaced before their callers send events.
    int result = m_mainQueryEval.updateCube(selections, sLevel, rebuild, measureSpecifics);
    // Handle cursor now
    _handleDefaultsWithCursor();
    return result;
  }

  /**
   * Creates a cube and cursor on the server.
   * @param rebuild The changed selection dimensions
   * @param measureSpecifics Specification for multi-measure cube
   * @return the evaluator's result
   * @exception InvalidStepArgException if the cube could not be updated
   * @exception SelectionException if the cube could not be updated
   * @exception QueryException if the cube could not be updated
   * @exception MetadataManagerException 
   */
  protected int createCubeAndCursor(BitSet rebuild, Object measureSpecifics) throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException {
    
    int result = m_mainQueryEval.createCubeAndCursor(rebuild, measureSpecifics);
    
    // Clone and handle defaults
    _handleDefaultsWithCursor();
    return result;
  }

  /**
   * Handles default steps with the cursor when the cube is 
   * created or updated
   * @exception QueryException is an error occurred
   */
  private void _handleDefaultsWithCursor() throws QueryException {
    // A new clone is made only when there is a cursor and a StepDefaults table. The query is
    // attached to the evaluator's cursor, and the clone takes over the cursor manager of the
    // previous clone and becomes m_previousCursor; without a table the older clone is kept.
    if (m_mainQueryEval.getCubeCursor() != null)
    {
      DefaultStepTable dt = (DefaultStepTable)getProperty("StepDefaults");
      if (dt != null)
      {
        try {
          CubeCursor cc = m_mainQueryEval.getCubeCursor();
          cc.setQuery((Query)this);
          CubeCursor newCubeCursor = (CubeCursor)cc.clone();
          // Transfer old cursor manager to new cubeCursor object
          if (m_previousCursor != null)
          {
            newCubeCursor.transferCursorManager(m_previousCursor);
          }
          m_previousCursor = newCubeCursor;
        } catch (CloneNotSupportedException cnse) {
          throw new CloneException(cnse.getMessage(), cnse);
        }
      }
    }
    // Replace the defaults
    if (!replaceDefaults(m_previousCursor))
    {
      // Previous cursor has not been instantiated with cursor manager, so initialize if necessary
      if (m_previousCursor != null)
      {
        // When replaceDefaults did not fetch data through the cursor, the kept clone is
        // initialized here instead.
        m_previousCursor.initialize(true, false, true);
      }
    }
  }

  protected void setDefaultsGenerated(boolean bDefaultsGenerated)
  {
    m_defaultsGenerated= bDefaultsGenerated;
  }

  /**
   * Replaces the defaults before it returns the cursor and before any events sent out.
   * @param cursor The cursor to replace defaults with
   * @exception QueryException is an error occurred building the cursor
   * @return a boolean stating whether or not the defaults were replaced
   */
  protected boolean replaceDefaults(CubeCursor cursor) throws QueryException {
    // Does nothing and returns false when cursor evaluation is off.
    if (isEvaluateCursor() == false)
    {
      return false;
    }
    m_defaultsGenerated = false;
    // The tree proposes a replacement step per dimension. Data access is fetched only when at
    // least one proposal is a member step, because generateNewStep reads members from it.
    DefaultStepTable newDefaultTable = getDimensionTree().getDefaultSelectionsForReplacement(m_selections,
                                                                          (DefaultStepTable)getProperty("StepDefaults"), this);
    DataAccess da = null;
    if (newDefaultTable != null)
    {
      // There were defaults generated

      if (newDefaultTable.getMemberStepCount() > 0)
      {
        da = m_mainQueryEval.getDataAccess(cursor);
      }
      Enumeration enumStep = newDefaultTable.keys();

      while (enumStep.hasMoreElements())
      {
        String dim = (String)enumStep.nextElement();
        Step agsdStep = newDefaultTable.getStep(dim);
        if (agsdStep == null)
        {
          continue;
        }
        // Get the Selection for this dimension
        Selection newStep = m_selections.find(dim);
        if (newStep == null)
        {
          continue;
        }

        Step sStep = null;
        try {
          sStep = generateNewStep(agsdStep, newStep, da);
        } catch (Exception ex) {
          // QueryException passes through, and any other failure is wrapped in one.
          if (ex instanceof QueryException)
          {
            throw (QueryException)ex;
          }
          throw new QueryException(ex.getMessage(), ex);
        }
        if (sStep == null)
        {
          continue;
        }
        // Replace the first step of the selection
        m_selections.remove(newStep);
        if (newStep.getStepCount() > 0)
        {
          newStep.removeStep(0);
        }
        newStep.addStep(sStep, 0);
        m_selections.add(newStep);
      }
      // Returns true only when data access was obtained, that is when member steps were involved;
      // replacements of other step kinds still return false.
      if (da != null)
      {
        return true;
      }
    }
    return false;
  }

  protected void cacheMembers(Selection selection, MemberStep memberStep) throws QueryException, MetadataManagerException, InvalidStepArgException
  {
    try {
      // Works on a clone: all steps are removed and the tree's default is assigned. If that
      // default starts with an AllStep, the member step is recorded for the selection's hierarchy.
      Selection cloneSelection = (Selection)selection.clone();
      cloneSelection.removeAllSteps();
      m_util.assignDefault(cloneSelection, getDimensionTree());
      if (cloneSelection.getStepCount() > 0 && cloneSelection.getStep(0) instanceof AllStep)
      {
        setMemberLevel(selection.getHierarchy(),memberStep);
      }
    } catch (CloneNotSupportedException cnse) {
      throw new CloneException(cnse.getMessage(), cnse);
    }
  }

  @Override
  public Vector getMemberLevel(String uniqueHier)
  {
    // Reads what setMemberLevel stored under ALLSTEPMEMBERS_ followed by the hierarchy ID, or null
    // when nothing was stored.
    return (Vector)_getQueryManagerServer().getEvaluatorImplementationObject("ALLSTEPMEMBERS_" + uniqueHier);
  }

  @Override
  public Vector convertLevels(String uniqueHier, Vector allStepLevels)
  {
    // Maps each level name to the unique ID of the hierarchy level with that name. Names without a
    // match, null names, and all names when the hierarchy is unknown are kept as given; order and
    // length are preserved.
    Vector vLevels = new Vector();
    MDHierarchy hier = null;
    try {
      hier = (MDHierarchy)getMDObject("Unique ID", uniqueHier, "Hierarchy");
    } catch (MetadataManagerException mde) {
      throw new QueryRuntimeException(mde.getMessage(), mde);
    }
    MDLevel mdLevel[] = null;
    if (hier != null)
    {
      try {
        mdLevel = hier.getLevels();
      } catch (MetadataManagerException mde) {
        throw new QueryRuntimeException(mde.getMessage(), mde);
      }
    }
    for (Enumeration e = allStepLevels.elements();e.hasMoreElements();)
    {
      String level = (String)e.nextElement();
      if (level != null && mdLevel != null)
      {
        for (int i = 0;i < mdLevel.length;i++)
        {
          if (mdLevel[i] != null && mdLevel[i].getName().equals(level))
          {
            level = mdLevel[i].getUniqueID();
            break;
          }
        }
      }
      vLevels.addElement(level);
    }
    return vLevels;
  }

  @Override
  public void setMemberLevel(String uniqueHier, MemberStep memberStep)
  {
    // Stored as a two-element Vector, with the members in element 0 and the levels in element 1.
    Vector v = new Vector();
    v.addElement(memberStep.getMembers());
    v.addElement(memberStep.getLevels());

    _getQueryManagerServer().setEvaluatorImplementationObject("ALLSTEPMEMBERS_" + uniqueHier, v);
  }

  protected Step generateNewStep(Step stepArg, Selection selection, DataAccess da) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, QueryException, InvalidStepArgException, MetadataManagerException {
    // Makes the step that replaces a selection's first default step. A member step is rebuilt from
    // the members actually on the cursor for the selection's dimension; any other step is cloned
    // and retargeted to the selection's dimension and hierarchy.
    String strDim = selection.getDimension();
    Step s = null;
    if (stepArg instanceof MemberStep)
    {
      String strHier = selection.getHierarchy();
      Vector mem = null;
      Vector lev = null;
      s = new MemberStep(strDim);
      s.setHierarchy(strHier);
      // Use the member values from the data access
      int edgeCount = da.getEdgeCount();

      // da must be non-null here, and replaceDefaults supplies it whenever member steps exist. The
      // first layer whose dimName metadata equals the dimension is used.
      for (int e = 0;e < edgeCount;e++)
      {
        int layerCount = da.getLayerCount(e);

        for (int l = 0;l < layerCount;l++)
        {
          String dimName = (String)da.getLayerMetadata(e, l, "dimName");

          if (strDim.equals(dimName))
          {
            mem = new Vector();
            lev = new Vector();
            // layerPath is a zero-filled array of length l + 1, given to every sibling and
            // metadata call at layer l.
            int[] layerPath = new int[l + 1];
            int iCount = da.getMemberSiblingCount(e, layerPath, l);
            Object oVal = null;

            for (int i = 0;i < iCount;i++)
            {
              oVal = da.getMemberMetadata(e, layerPath, l, i, "value");
              mem.addElement(oVal);
              String strLev = (String)da.getMemberMetadata(e, layerPath, l, i, "levelName");

              if (strLev != null) lev.addElement(strLev);
            }

            ((MemberStep)s).setMembers(mem);

            // Levels are set only when every member reported a level name; for example three
            // members with two names leave the levels unset.
            if (mem.size() == lev.size()) ((MemberStep)s).setLevels(lev);

            // cache the members if the selection's default
            // first step is an All step
            cacheMembers(selection, (MemberStep)s);

            s.setDimension(selection.getDimension());
            s.setHierarchy(selection.getHierarchy());
            return s;
          }
        }
      }
    } else {
      try {
        s = (Step)stepArg.clone();
      } catch (CloneNotSupportedException cnse) {
        throw new CloneException(cnse.getMessage(), cnse);
      }
      s.setDimension(selection.getDimension());
      s.setHierarchy(selection.getHierarchy());
      return s;
    }

    // the dimension is not in the layout
    return null;
  }

  public void setMeasureList(String[] strMeasures) {
    m_strMeasures = strMeasures;
  }

  @Override
  public String[] getMeasures() {
    return m_strMeasures;
  }

  public void setDimensionTree(DimTree dc) {
    m_dimensions = dc;
  }

  public DimTree getDimensionTree() {
    return m_dimensions;
  }



  /**
   *  This method is used to determine what Measures the Query has.
   * 
   *  @return the Measures in this Query
   *  @exception InvalidMetadataException if the Measures cannot be
   *                                      retrieved from the metadata manager
   */
  public MDMeasure[] getMMMeasures() throws InvalidMetadataException
  {
    // Without MDCACHE every call asks the metadata manager. With it, the array is kept in
    // m_mdObjectCache under MMMeasures, a null answer is returned but not cached, and
    // _refresh(true) clears the cache.
    try
      {
        if( !MDCACHE )
          {
            return getMetadataManagerImpl().getMeasures();
          }
        else
          {
            StringBuffer key = new StringBuffer( "MMMeasures" );
            Object measures = m_mdObjectCache.get( key.toString() );
            if( measures == null )
              {
                measures = getMetadataManagerImpl().getMeasures();
                if( measures == null )
                  {
                    return null;
                  }
                m_mdObjectCache.put( key.toString(), (MDMeasure[]) measures );
              }
              return (MDMeasure[]) measures;
          }
      }
    catch( MetadataManagerException exception )
      { throw new InvalidMetadataException( exception.getMessage(), 
                                            "Measures", exception ); }
  }

  // //////////////////////////////////////////////////////////////////////////
  // PROTECTED AND PRIVATE METHODS
  private Selection drillSelection( Selection selection, String uniqueID, String parentUniqueID, int action, String hierarchyID, String levelID, int currentHierarchyIndexOfDrill, OlapQDR qdr)
    throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException
  {
    // Edits and returns the selection passed in, which _drill gets from findSelection as a clone.
    // An action above 0 becomes 0 for Selection.drill and anything else becomes 1: stepType 1
    // gives 0, and stepType 0 or -1 gives 1.
    if ( selection.isTupleSelection() ) return null; // tuple selections are not drilled here

    selection.drill( uniqueID, hierarchyID, (action > 0) ? 0 : 1, levelID, currentHierarchyIndexOfDrill, qdr, _hierDrillOnSelForDrill(qdr, selection, getDimensionTree() ));

    return selection;
  }

  private boolean _hierDrillOnSelForDrill(OlapQDR qdr, Selection selection, DimTree tree) throws QueryException, SelectionException, MetadataManagerException, InvalidStepArgException
  {
    // Hierarchical drilling applies only when QueryUtilities allows it for this selection and
    // there is no QDR or an empty one.
    return (m_util.hierDrillOnSel( selection, tree) && ((qdr==null) || qdr.isEmpty()));
  }

  private Selection drillSelection( Selection selection, String uniqueID, String parentUniqueID, String hierarchyID, String levelID, int action,  BitSet exclude, Object drillContextRecord)
    throws InvalidStepArgException, SelectionException
  {
    // Builds a DrillLevelStep from position data, unless bit 3 of exclude asks to undo the latest
    // drill instead.
    if ( selection.isTupleSelection() ) return null; // tuple selections are not drilled here

    String dimension = (String) selection.getDim();
    // Undo path: the drill step is cleared and the newest drill level step is removed when one
    // exists; with none, the selection comes back unchanged.
    if( exclude.get(3) )  //undo the most recent drill
    {
      int numDrillLevelSteps = selection.getDrillLevelStepCount();

      if (numDrillLevelSteps > 0)
      {
        selection.setDrillStep( null );
        selection.removeDrillLevelStep( numDrillLevelSteps-1 );
      }
      return selection;
    }

    DrillLevelStep drillLevelStep;
    // A parent ID adds a one-element parent list. The three booleans are the negated exclude bits
    // 2, 0 and 1 in that order, so exclude holding only bit 0 gives true, false, true.
    if (parentUniqueID != null)
    {
      Vector uniqueIDV = new Vector();
      uniqueIDV.addElement(uniqueID);
      String parentMemberUniqueID = parentUniqueID;
      Vector parentMemberUniqueIDV = new Vector();
      parentMemberUniqueIDV.addElement(parentMemberUniqueID);
      drillLevelStep = new DrillLevelStep(dimension, hierarchyID, levelID,
                      uniqueIDV, parentMemberUniqueIDV,
                      !exclude.get(2),
                      !exclude.get(0),
                      !exclude.get(1) );
    }
    else
    {
      Vector uniqueIDV = new Vector();
      uniqueIDV.addElement(uniqueID);
      drillLevelStep = new DrillLevelStep(dimension,
                      hierarchyID, levelID,
                      uniqueIDV, !exclude.get(2),
                      !exclude.get(0),
                      !exclude.get(1) );
    }
    //Only the first five elements of the context record carry the parent
    //labels, date and date span.
    if( (drillContextRecord!= null) &&
        (drillContextRecord instanceof Vector))
    {
      // Only the first five elements are read, by position: long, medium and short parent labels,
      // a java.sql.Date and a Double span. A three-element record sets just the three labels, and
      // elements of other types fail the casts.
      int upperBound = ((Vector)drillContextRecord).size();
      if (upperBound > 5)
        upperBound = 5;
      for (int i=0; i<upperBound; i++)
      {
        switch (i)
        {
          case 0:
            drillLevelStep.setParentLongLabel( (String) ((Vector)drillContextRecord).elementAt(0) );
            break;
          case 1:
            drillLevelStep.setParentMediumLabel( (String) ((Vector)drillContextRecord).elementAt(1) );
            break;
          case 2:
            drillLevelStep.setParentShortLabel( (String) ((Vector)drillContextRecord).elementAt(2) );
            break;
          case 3:
            drillLevelStep.setParentDate( (Date) ((Vector)drillContextRecord).elementAt(3) );
            break;
          case 4:
            drillLevelStep.setParentDateSpan(  (Double) ((Vector)drillContextRecord).elementAt(4) );
            break;
          }
      }
    }
    // The new drill level step takes the place of any drill step: the drill step is cleared before
    // the new step is appended.
    drillLevelStep.setAction( action );
    selection.setDrillStep( null );
    selection.addDrillLevelStep( drillLevelStep );

    return selection;
  }

  /**
   * Tries to repair the Query after an evaluation failure and describes what went wrong.
   * @param applyTheEvents boolean whether the repairing selection and layout changes should be applied
   * @param checkAll boolean whether dimensions with null edges should also be reported
   * @return the recovery information
   */
  public RecoveryInfo recover(boolean applyTheEvents, boolean checkAll) throws QueryException,
          InvalidStepArgException, SelectionException, MetadataManagerException
  {
    m_beforeState = _getQueryState();
    String methodName = "recover";
    Parameter[] params = {new Parameter(new Boolean(applyTheEvents), Boolean.class),
            new Parameter(new Boolean(checkAll), Boolean.class)};

    Object retVal = null;

    try
    {
      // Queued with the two flags and an undo operation; the queue's result is cast to the
      // RecoveryInfo that _recover builds.
      retVal = queueOperation(getPrivateRoutine(methodName),
              params,
              true,
              null, // No event.
              methodName,
              params,
              m_beforeState);
      return (RecoveryInfo) retVal;
    }
    catch (Throwable t)
    {
      exceptionThrower(t);
    }
    return null;
  }

  // Inspects the last evaluation failure, optionally repairs the Query and describes the result.
  public RecoveryInfo _recover( boolean applyTheEvents, boolean checkAll, Operation op, QueryState beforeState)
    throws QueryException,  MetadataManagerException, SelectionException, InvalidStepArgException
  {
    // Consumes the stored evaluation failure, so a second call without a new failure sees null and
    // reports code -1. The code follows the wrapped cause: 6 for metadata problems, 7 or 8 for
    // step problems, 0 for measures, 2 for a dimension, 3 a hierarchy, 4 a level, 5 an attribute
    // and 9 anything else, with 1 when a measure problem involved saved custom measures.
    CouldNotEvaluateException cnee = m_recoveryException;
    m_recoveryException = null;
    Exception e;
    int           errorCode = -1;
    String[]      objects = null;
    String[]      betterMetadataNames = null;
    boolean       applied = false;
    if (cnee instanceof CouldNotEvaluateException)
    {
      e = (Exception) cnee.getPreviousException();
      // objects is filled only when the cause is an InvalidMetadataException; the later branches
      // read it from here.
      if( e instanceof InvalidMetadataException )
      {
        errorCode = 6;
        objects = ((InvalidMetadataException) e).getObjects();
      }
      boolean addOnsFound = false;
      if( e instanceof InvalidStepArgException )
      {
        Step step = ((InvalidStepArgException) e).getStep();
        String theDim = (step==null ?null :step.getDimension());
        // A step with no dimension gives code 7 without any repair.
        if( (step!=null) && (theDim == null) )//step is present but not tied to a particular dim
          errorCode = 7;
        else if( theDim != null )
        {
          String betterName = getBetterMetadataName( theDim, "Dimension", false, null );
          if( betterName != null )
            betterMetadataNames = new String[]{ betterName };
          objects = new String[] { theDim };
          // disableStep looks for the step in a clone of the dimension's selection and, when
          // applying, removes it from that clone. If it is found the code is 7, and when applying
          // the changed copy is announced and applied; a failure there leaves applied false.
          Selection sel = disableStep( step, true, applyTheEvents );
          if( sel != null )
          {
            errorCode = 7;
            if( applyTheEvents )
            {
              _eventHelper( new SelectionChangedEvent( this, new Selection[]{ sel }));
              try
              {
                _applySelections( new Selection[]{ sel }, false, true, op, beforeState );
                applied = true;
              }
              catch( Exception notUsed ) { applied = false; }
            }
          }
          else
          {
            // The step is not among the selection's plain steps, so the code is 8; when applying,
            // the whole live selection for the dimension is announced and removed.
            if( applyTheEvents )
            {
              sel = _findSelection(theDim);
              if( sel != null )
              {
                _eventHelper( new SelectionChangedEvent( this, new Selection[]{ sel }, true ));
                try
                {
                  _removeSelections( new Selection[]{ sel }, op, beforeState );
                  applied = true;
                }
                catch( Exception notUsed ) { applied = false; }
              }
            }
            errorCode = 8;
          }
        }
      }
      else if( e instanceof InvalidMeasureException )
      {
        errorCode = 0;
        if( objects != null && objects.length > 0 )
        {
          addOnsFound = false;
          String tmp = null;
          for( int i=0; i<objects.length; i++ )
          {
              // A PSR driver type among the objects marks add-ons, which turns the final code into
              // 1.
              tmp = MMUtilities._getDriverType( objects[i] );
              if( tmp != null && tmp.equals( "PSR" ) )
                addOnsFound = true;
          }

          if( applyTheEvents )
          {
            // When applying, the remaining measures rebuild the query with a default layout
            // through _initCubeQuery. With none left, the live measure selection loses all its
            // steps and is applied, the tree is dropped, and applied stays false.
            String[] measures = removeInvalidMeasure( objects );
            if( measures != null && measures.length >= 1 )
            {
              try
                {
                  _initCubeQuery( measures, (String[][]) null, op, beforeState );
                  applied = true;
                }
              catch( Exception notUsed ) { applied = false; }
            }
            else
            {
              //no valid measure is left, so clear the measure selection
              Selection mSel = null;
              String msrsDimUid = getMeasureDim().getUniqueID();
              mSel = _findSelection (msrsDimUid);
              if (mSel != null)
              {
                mSel.removeAllSteps();
                _eventHelper( new SelectionChangedEvent( this, new Selection[]{ mSel }));
                _applySelections( new Selection[]{ mSel }, false, true, op, beforeState );
                setDimensionTree( null );
                applied = false;
              }
            }
          }

          // The first object is reported as its bare ID.
          objects[0] = MMUtilities._extractID( objects[0] );
        }
      }
      else if( e instanceof InvalidDimensionException )
      {
        if( objects != null && objects.length > 0 )
        {
          String toRetValue = null;
          try
          {
          try
            {
              // removeInvalidSelection both removes, when applying, and returns a display name; a
              // name that differs from the bare ID is reported as a better name.
              toRetValue = removeInvalidSelection( objects[0], false, op, beforeState, applyTheEvents );
              if (applyTheEvents) applied = true;
            }
          catch( Exception notUsed ) { applied = false; }
          }
          catch( Exception bad )
            {throw new QueryException( bad.getMessage(), bad );}
          if( toRetValue != null &&
              !toRetValue.equals( MMUtilities._extractID( objects[0] ) ) )
          {
            betterMetadataNames = new String[]{ toRetValue };
          }
          objects[0] = MMUtilities._extractID( objects[0] );
        }
        errorCode = 2;
      }
      else if( e instanceof InvalidHierarchyException )
      {
        errorCode = 3;
        if( objects != null && objects.length > 0 )
        {
          String toRetValue = null;
          try
            {
              toRetValue = removeInvalidSelection( objects[0], true, op, beforeState, applyTheEvents );
              if (applyTheEvents) applied = true;
            }
          catch( Exception notUsed )
            { applied = false; }
          if( toRetValue != null &&
              !toRetValue.equals( MMUtilities._extractID( objects[0] ) ) )
          {
            betterMetadataNames = new String[]{ toRetValue };
          }
          objects[0] = MMUtilities._extractID( objects[0] );
        }
      }
      else if( e instanceof InvalidLevelException )
      {
        errorCode = 4;
        if( objects != null && objects.length > 0 )
        {
          String toRetValue = null;
          try
            {
              toRetValue = removeInvalidLevelSelection( objects[0], op, beforeState, applyTheEvents );
              if (applyTheEvents) applied = true;
            }
          catch( Exception notUsed )
            { applied = false; }
          if( toRetValue != null &&
              !toRetValue.equals( MMUtilities._extractID( objects[0] ) ) )
          {
            betterMetadataNames = new String[]{ toRetValue };
          }
          objects[0] = MMUtilities._extractID( objects[0] );
        }
      }
      else if( e instanceof InvalidAttributeException )
      { errorCode = 5; }
      else if( e instanceof InvalidMetadataException )
      {
        if( objects != null && objects.length > 0 )
        {
          objects[0] = MMUtilities._extractID( objects[0] );
        }
      }
      else
        errorCode = 9;

      // Code 1 overrides only when a code was set and add-ons were found.
      if( errorCode != -1 && addOnsFound )
        errorCode = 1;

    }

    String[] nullDimensions = null;
    String[] nullDimensionLabels = null;

    // checkAll also lists the dimensions whose edges are null, with their short labels from the
    // metadata.
    if (checkAll)// check whether we got dimensions that are null.
    {
      Vector vectorOfNullDimensions = checkForNull();
      if( vectorOfNullDimensions != null )
      {
        int size = vectorOfNullDimensions.size();
        nullDimensions = new String[size];
        nullDimensionLabels = new String[size];
        for (int i=0; i<size; i++)
        {
          nullDimensions[i] = (String) vectorOfNullDimensions.elementAt(i);
          MDDimension mmd = null;

          mmd = (MDDimension)
                  (getMDObject("Unique ID",
                          nullDimensions[i],
                          "Dimension"));
          nullDimensionLabels[i] = mmd.getShortLabel();
        }
      }
    }

    // applied is reported only when an error code was set; with no stored failure the result
    // carries code -1 and applied false.
    return new RecoveryInfo( errorCode, objects, betterMetadataNames, nullDimensions, nullDimensionLabels, applied && errorCode != -1 );
  }

  /**
   * Queries for the current dimension tree and determines the edges that are null valued.
   * An edge with a single dimension reports that dimension; otherwise the edge is validated
   * to find the selections that forced the null-ness.
   * @return vectorObject containing the dims that are null valued.
   */
  private Vector checkForNull() throws QueryException, SelectionException, MetadataManagerException, InvalidStepArgException
  {
    // Returns null without a tree, otherwise a Vector that may be empty. A null edge holding one
    // dimension reports that dimension directly; with more dimensions, validate(2, edge) names the
    // selections whose status is null.
    Vector dimensionNullValues = new Vector();

    DimTree dimTree = getDimensionTree();
    if( dimTree == null )
      return null;
    int edgeCount = dimTree.getEdgeCount();
    for (int i=0; i<edgeCount; i++)
    {
      if (dimTree.isEdgeNull(i))
      {
        if (dimTree.getNodeCount(i) == 1)
        {
          Node node = dimTree.getNode(i,0);
          dimensionNullValues.addElement(node.getName());
        }
        else
        {
          ValidationObject vo = validate(2,i);
          if (vo != null && vo.hadNullStatus())
          {
            java.util.List selList = vo.getNullStatuses();
            if (selList != null)
            {
              for (Object o : selList)
              {
                if (o instanceof Selection )
                {
                    dimensionNullValues.addElement( ((Selection)o).getDimension());
                }
              }
            }
          }
        }
      }
    }
    return dimensionNullValues;
  }

  // Returns a display name for a dimension or hierarchy ID, falling back to the bare ID.
  private String getBetterMetadataName( String name, String obtainType,
                                        boolean replaceHierWithDim, Selection sel )
  {
    // Looks the ID up as the given type, which defaults to Hierarchy or Dimension by
    // replaceHierWithDim, and lookup errors count as not found. If it is missing, the selection's
    // hierarchy or dimension is tried, and if that fails too the bare ID is returned.
    MetadataManagerServices mms = getMetadataManager();
    if( mms == null )
      return MMUtilities._extractID( name );
    if( obtainType == null )
    {
      obtainType = replaceHierWithDim ? "Hierarchy" : "Dimension";
    }
    MDObject mdo = null;
    try
      {
        mdo = mms.getMDObject( "Unique ID", name, obtainType );
      }
    catch( MetadataManagerException whatever )
    {  }
    if( mdo == null )//not found as a hier or dim
    {
      if( sel != null )
      {
        try
          {
            mdo = mms.getMDObject( "Unique ID", replaceHierWithDim ? sel.getHierarchy() : sel.getDimension(), obtainType );
          }
        catch( MetadataManagerException whatever )
          {}
        if( mdo != null )
            return promoteNameToDimension(mdo);
      }
      return MMUtilities._extractID( name );
    }
    else
    {
      return promoteNameToDimension(mdo);
    }
  }

  private String getBetterMetadataNameLevel( String name, Selection sel )
  {
    // Same fallback scheme for levels: the level lookup first, then the selection's dimension,
    // then the bare ID.
    MetadataManagerServices mms = getMetadataManager();
    if( mms == null )
      return MMUtilities._extractID( name );
    MDObject mdo = null;
    try
      {
        mdo = mms.getMDObject( "Unique ID", name, "Level" );
      }
    catch( MetadataManagerException whatever )
    {  }
    if( mdo == null )//not found as a level
    {
      if( sel != null )
      {
        try
          {
            mdo = mms.getMDObject( "Unique ID", sel.getDimension(), "Dimension" );
          }
        catch( MetadataManagerException whatever )
          {}
        if( mdo != null )
          return promoteNameToDimension(mdo);
      }
      return MMUtilities._extractID( name );
    }
    else
    {
      return promoteNameToDimension(mdo);
    }
  }

  private String promoteNameToDimension(MDObject mdo)
  {
    // Reports the short label of the owning dimension: a hierarchy goes up to its dimension, and a
    // level to its hierarchy and then its dimension. If a step up fails, the object's own short
    // label is used.
    if( mdo instanceof MDHierarchy )
    {
      MDDimension dim = null;
        try
          {
            dim = ((MDHierarchy)mdo).getDimension();
          }
        catch( MetadataManagerException rather )
          {}
      if( dim != null )
        return dim.getShortLabel();
    }
    else if( mdo instanceof MDLevel )
    {
      try
        {
          return promoteNameToDimension(((MDLevel)mdo).getHierarchy());
        }
      catch( MetadataManagerException sther )
        {}
    }
    return mdo.getShortLabel();
  }

  private boolean testStep( boolean replaceHierWithDim,
                            String nameToCompare,
                            Step step )
  {
    // Matches on hierarchy when replaceHierWithDim is true, otherwise on dimension; a null step
    // does not match.
    if( step == null )
      return false;
    return replaceHierWithDim ? nameToCompare.equals(step.getHierarchy()) :
                                nameToCompare.equals(step.getDimension() );
  }

  // Tells whether a condition step refers to the given level
  private boolean testStepLevel( String unqualedID, Step step )
  {
    // Only ConditionStep levels are compared; every other kind of step, and null, is no match.
    if( step instanceof ConditionStep )
    {
      Vector levels = ((ConditionStep)step).getLevels();
      if( levels != null )
      {
        Enumeration levelEnum = levels.elements();
        String level = null;
        while( levelEnum.hasMoreElements() )
        {
          level = (String)levelEnum.nextElement();
          if( level != null && level.equals(unqualedID))
            return true;
        }
      }
    }
    return false;
  }

  private String[][] getNewLayoutOnError( String dimID )
  {
    // Returns the current layout with dimID removed from the first axis that holds it, or null
    // when dimID is not in the layout. For example [[A, B], [C]] without B becomes [[A], [C]].
    String[][] layout = getLayout();
    if( layout != null )
    {
      for( int i=0; i<layout.length; i++ )//each axis
      {
        if( layout[i] != null )
        {
          for( int j=0; j<layout[i].length; j++ )//each dim
          {
            String[] newLayout;
            if( dimID.equals( layout[i][j] ) )
            {
              newLayout = new String[layout[i].length-1];
              int index = 0;
              for( int k=0; k<layout[i].length; k++ )
              {
                  if( !dimID.equals( layout[i][k] ) )
                    newLayout[index++] = layout[i][k];
              }
              layout[i] = newLayout;
              return layout;
            }
          }
        }
      }
    }
    return null;
  }

  // Finds the selection that refers to the given dimension or hierarchy, optionally removes it,
  // and returns a display name for it
  private String removeInvalidSelection( String dimID, boolean findHier,
                                         Operation op, QueryState beforeState, boolean applyTheEvents )
    throws QueryException,  MetadataManagerException, SelectionException, InvalidStepArgException
  {
    // Finds the first selection that names dimID, either directly or through any plain, sort or
    // drill step, and when applying announces and removes it. Returns the name from
    // getBetterMetadataName, or null if nothing refers to dimID.
    boolean evalCursor = isEvaluateCursor();
    if( applyTheEvents )
    {
      // While applying, cursor evaluation is off. Every return path after this restores the saved
      // setting through _setEvaluateCursor with internal refresh, which calls _refresh directly
      // instead of queueing refresh.
      setEvaluateCursor(false);
      if( !findHier )//dimension
      {
        // For a dimension rather than a hierarchy, the dimension is first dropped from the layout,
        // and _layout applies the shorter layout at once with the layout checked.
        String[][] newLayout = getNewLayoutOnError( dimID );
        if( newLayout != null )
        {
          DimTree newTree = new DimTree( Node.getNodeArray( newLayout, m_util.getAsymLayout( newLayout  ),
                                                            m_util.getDependentDimensionLayout( newLayout ) ), null );
          BitSet edgeDifference = getDimensionTree().getEdgeDifferences( newTree );
          _eventHelper(new LayoutChangedEvent(this, edgeDifference, newLayout));
          _layout( null, newLayout, true );
        }
      }
    }

    // Iterates a clone of the list, so _removeSelections changing m_selections does not disturb
    // the loop.
    java.util.List selections = getAllSelections();
    if( selections == null )
    {
        if( applyTheEvents )
          _setEvaluateCursor( evalCursor, true );
        return null;
    }
    int stepCount;
    for( Selection sel : (java.util.List<Selection>) selections )
    {
      if( sel != null )
      {
        if( findHier? dimID.equals(sel.getHierarchy()) : dimID.equals(sel.getDimension()) )
        {
          if( applyTheEvents )
          {
            _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
            _removeSelections( new Selection[]{sel}, op, beforeState );
            _setEvaluateCursor( evalCursor, true );
          }
          return getBetterMetadataName( dimID, null, findHier, null );
        }
        else//a step may still refer to it
        {
          stepCount = sel.getCombinedStepCount();
          for( int i=0; i<stepCount; i++ )
          {
            if( testStep( findHier, dimID, sel.getCombinedStep(i) ) )
            {
              if( applyTheEvents )
              {
                _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
                _removeSelections( new Selection[]{sel}, op, beforeState );
                _setEvaluateCursor( evalCursor, true );
              }
              return getBetterMetadataName( dimID, null, findHier, sel );
            }
          }
          SortSpec ss = sel.getSortSpec();
          if( ss != null )
          {
            stepCount = ss.getConditionSortStepCount();
            for( int i=0; i<stepCount; i++ )
            {
              if( testStep( findHier, dimID, ss.getConditionSortStepAt(i) ) )
              {
                if( applyTheEvents )
                {
                  _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
                  _removeSelections( new Selection[]{sel}, op, beforeState );
                  _setEvaluateCursor( evalCursor, true );
                }
                return getBetterMetadataName( dimID, null, findHier, sel );
              }
            }
            stepCount = ss.getMemberSortStepCount();
            for( int i=0; i<stepCount; i++ )
            {
              if( testStep( findHier, dimID, ss.getMemberSortStepAt(i) ) )
              {
                if( applyTheEvents )
                {
                  _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
                  _removeSelections( new Selection[]{sel}, op, beforeState );
                  _setEvaluateCursor( evalCursor, true );
                }
                return getBetterMetadataName( dimID, null, findHier, sel );
              }
            }
            if( testStep( findHier, dimID, ss.getHierarchicalSortStep() ) )
            {
              if( applyTheEvents )
              {
                _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
                _removeSelections( new Selection[]{sel}, op, beforeState );
                _setEvaluateCursor( evalCursor, true );
              }
              return getBetterMetadataName( dimID, null, findHier, sel );
            }
          }

          if( testStep( findHier, dimID, sel.getDrillStep() ) )
          {
            if( applyTheEvents )
            {
              _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
              _removeSelections( new Selection[]{sel}, op, beforeState );
              _setEvaluateCursor( evalCursor, true );
            }
            return getBetterMetadataName( dimID, null, findHier, sel );
          }
        }
      }
    }
    if( applyTheEvents )
      _setEvaluateCursor( evalCursor, true );
    return null;
  }

	

	/**
	 * The <code>selectionName</code> parameter specifies a level name
	 * and the method determines if this level is referenced in any selection
	 * step in any of the selections.  If so, the selection is optionally
	 * removed and a better level name is returned.
	**/
	private String removeInvalidLevelSelection(String selectionName, 
													Operation op,
													QueryState originatingState,
													boolean remove) 
													throws MetadataManagerException, 
															QueryException, 
															SelectionException,
															InvalidStepArgException
	{
		// Unlike removeInvalidSelection, this leaves the layout and cursor evaluation alone.
		java.util.List sels = getAllSelections();
		
		if (sels == null) return null;

		for (Iterator s1it = sels.iterator(); s1it.hasNext(); )
		{		
			Selection s1 = (Selection)s1it.next();
			if (s1 == null) continue;
			int numSteps = s1.getCombinedStepCount();
			for (int m = 0; m < numSteps; m++)
			{
				if (testStepLevel(selectionName, s1.getCombinedStep(m)))
				{
					if (remove)
					{
						_eventHelper(new SelectionChangedEvent(this,
							new Selection[] { s1 }, true));				
						_removeSelections(new Selection[] { s1 }, 
										op, originatingState);
					}
					return getBetterMetadataNameLevel(selectionName, s1);
				}
			}
			
			SortSpec ss1 = s1.getSortSpec();

			if (ss1 != null)
			{
				numSteps = ss1.getConditionSortStepCount();
				for (int m = 0; m < numSteps; m++)
				{
					if (testStepLevel(selectionName,
						ss1.getConditionSortStepAt(m)))
					{
						if (remove)
						{
							_eventHelper(new SelectionChangedEvent(this,
								new Selection[] { s1 }, true));				
							_removeSelections(new Selection[] { s1 }, op, 
								originatingState);
						}
						return getBetterMetadataNameLevel(selectionName, s1);
					}
				}
				
				numSteps = ss1.getMemberSortStepCount();
				for (int m = 0; m < numSteps; m++)
				{
					if (testStepLevel(selectionName, ss1.getMemberSortStepAt(m)))
					{
						if (remove)
						{
							_eventHelper(new SelectionChangedEvent(this,
								new Selection[] { s1 }, true));				
							_removeSelections(new Selection[] { s1 }, op, 
								originatingState);
						}
						return getBetterMetadataNameLevel(selectionName, s1);
					}
				}
				
				if (testStepLevel(selectionName, ss1.getHierarchicalSortStep()))
				{
					if (remove)
					{
						_eventHelper(new SelectionChangedEvent(this,
							new Selection[] { s1 }, true));				
						_removeSelections(new Selection[] { s1 }, op, 
							originatingState);
					}
					return getBetterMetadataNameLevel(selectionName, s1);
				}
			}
			
			if (testStepLevel(selectionName, s1.getDrillStep()))
			{
				if (remove)
				{
					_eventHelper(new SelectionChangedEvent(this,
						new Selection[] { s1 }, true));				
					_removeSelections(new Selection[] { s1 }, op, 
						originatingState);
				}
				return getBetterMetadataNameLevel(selectionName, s1);			
			}					
		}	
		return null;	
	}	

	protected String[] removeInvalidMeasure(String[] measureNames)
	{
		// Returns the current measures minus every name in measureNames, in their original order;
		// for example [A, B, C] without [B] gives [A, C]. Null when the query has no measures.
		String[] invalidMeasValues = getMeasures();
		
		if (invalidMeasValues != null)
		{
			String[] tmpInvalidMeas = new String[invalidMeasValues.length];
			
			for (int i1 = 0; i1 < invalidMeasValues.length; i1++)
				tmpInvalidMeas[i1] = invalidMeasValues[i1];
			for (int k1 = 0; k1 < measureNames.length; k1++)
			{
				for (int m = 0; m < invalidMeasValues.length; m++)
				{
					if (invalidMeasValues[m].equals(measureNames[k1]))
					{
						tmpInvalidMeas[m] = null;
					}
				}
			}
			Vector invalidMeasVals = new Vector();
			for (int k2 = 0; k2 < tmpInvalidMeas.length; k2++)
			{
				if (tmpInvalidMeas[k2] != null)
					invalidMeasVals.addElement(tmpInvalidMeas[k2]);
			}
			return (String[])Utility.copyVectorToArray(invalidMeasVals);
		}
		return null;		
	}	

	private Selection disableStep(Step step, boolean remove, boolean disable)
	{
		// Searches a clone of the step's selection for an equal plain step. With disable true it
		// removes that step when remove is true and otherwise disables it. Returns the clone, or
		// null when there is no selection or no equal step.
		Selection s = findSelection(step.getDimension());
		
		if (s == null) return null;
		int size = s.getStepCount();
		
		for (int i = 0; i < size; i++)
		{
			if (s.getStep(i).equals(step))
			{
				if (disable)
				{
					if (remove)
						s.removeStep(i);
					else
						s.getStep(i).setEnabled(false);	
				}	
				return s;	
			}
		}
		return null;
	}	
	
	public synchronized Selection migrateToUnique(Selection sel) throws QueryException
	{
		// All three forms hand the repair of missing level information to the evaluator.
		return m_mainQueryEval.repairMissingLevelInfo(sel);
	}	
	
	public synchronized Step migrateToUnique(Step step) throws QueryException
	{
		return m_mainQueryEval.repairMissingLevelInfo(step);
	}
	
	public synchronized Boolean migrateToUnique() throws QueryException
	{
		return new Boolean(m_mainQueryEval.repairMissingLevelInfo());
	}	
	
	public ValidationObject validate(int validationType) throws 
								InvalidStepArgException, 
								MetadataManagerException, 
								SelectionException, 
								QueryException
	{
		ValidationObject valObj = null;
	
		// Here the query itself is the validation target; the other overloads pass the migrate
		// state as an Integer, a selection or a step.
		return m_validator.validate(validationType, this);
	}	
	
	public ValidationObject validate(int validationType, 
									 int migrateState) throws 
								InvalidStepArgException, 
								MetadataManagerException, 
								SelectionException, 
								QueryException
	{
		return m_validator.validate(validationType, new Integer(migrateState));
	}	
	
	public ValidationObject validate(int validationType,
									Selection selection) throws 
								InvalidStepArgException, 
								MetadataManagerException, 
								SelectionException, 
								QueryException
	{
		return m_validator.validate(validationType, selection);
	}		
	
	public ValidationObject validate(int validationType, 
									Step step) throws 
								InvalidStepArgException, 
								MetadataManagerException, 
								SelectionException, 
								QueryException
	{
		return m_validator.validate(validationType, step);
	}	
	
	public synchronized void removeCubeMeasures(String[] strRemovedMeasures) throws 
									InvalidStepArgException, 
									SelectionException, 
									QueryException, 
									MetadataManagerException
	{
		// Requires a layout; the measures are removed only when _removeCubeMeasures runs.
		checkForQuery();
		m_beforeState = _getQueryState();
		
		Parameter[] args = new Parameter[1];
		args[0] = new Parameter(strRemovedMeasures, String[].class);

		try 
		{
			String command = "removeCubeMeasures";

			queueOperation(getPrivateRoutine(command), args, true, null, 
				command, args, m_beforeState);
		} 
		catch (Throwable t) 
		{
			exceptionThrower(t);
		}	
	}						
	
	public boolean isMeasure(String name) throws InvalidMetadataException
	{
		return QueryUtilities.isMeasure(this, name);
	}	
	
	public void _removeCubeMeasures(String[] strRemovedMeasures, Operation op, 
		QueryState originatingState) throws InvalidStepArgException, SelectionException, 
		QueryException, MetadataManagerException
	{
		DimTree lastEdge = null;
		try 
		{
			// Saves the tree to compare against, then removes the measures through alterMeasures
			// with type 3. It rebuilds the cube, or, when no measure remains, announces that data
			// is gone.
			lastEdge = (DimTree) getDimensionTree().clone();
		} 
		catch (CloneNotSupportedException cnse) 
		{
			throw new CloneException(cnse.getMessage(), cnse);
		}
		
	    if (alterMeasures(3, strRemovedMeasures)) {}

        boolean reexecute = false;
		if ((getMeasures() != null) && (getMeasures().length > 0)) 
		{
			BitSet edges = new BitSet();
			edges.set(4);
			edges.set(6);	
			createCubeAndCursor(edges, null);
		} 
		else 
		{
			// With no measures left, the later DataChangedEvent is suppressed.
			_eventHelper(new DataAvailableEvent(this, false, null));
			reexecute = true;
		}

		BitSet edges = getDimensionTree().getEdgeDifferences(lastEdge);
		m_util.setDirtyEdgeBit(getDimensionTree(), edges, getMeasureDimension(),
			false);		
		
		// The event carries a clone of the measure dimension's selection after the change.
		_eventHelper(new SelectionChangedEvent(this, new Selection[] { findSelection(getMeasureDimension
			()) }));		
	
		addToUndo(op, originatingState, _getQueryState());
		
		// The final data change fires only when a cursor exists and measures remain.
		if ((m_mainQueryEval.getCubeCursor() != null) && !reexecute)
		{
			_eventHelper(new DataChangedEvent(this, true, edges, 
				3, _getDataAccess(m_mainQueryEval.getCubeCursor())));
		}
	}

	public synchronized void setDataMap(DataMap dataMap) 
	{
		try 
		{
			// Works like applyDataMap: a dry run on a cloned MapSupport, unrecorded queueing, and
			// runtime exceptions for failures.
			m_beforeState = _getQueryState();
		} 
		catch (CloneException ce) 
		{
			throw new QueryRuntimeException(ce.getMessage(), ce);
		}

		if (!((MapSupport) m_mapSupport.clone()).setDataMap(dataMap))
		return;
		
		Parameter[] args = new Parameter[1];
		args[0] = new Parameter(dataMap, DataMap.class);
		
		try 
		{
			queueOperation("_setDataMap", args, true, null, null, null, 
							m_beforeState);
		} 
		catch (Throwable ex) 
		{
			throw new QueryRuntimeException(ex.getMessage(), ex);
		}
	}	
	
	public void setSupportedDataMap(DataMap dataMap) 
	{
	     m_mapSupport.setSupportedDataMap(dataMap);
	}	

	public void _setDataMap(DataMap dataMap) throws InvalidStepArgException, 
										MetadataManagerException, 
										QueryException, 
										SelectionException
	{
		// Fires a StateChangedEvent of type 4, updates the cube with bit 6 when a layout exists,
		// and sends a change event with no edges and type -1.
		m_mapSupport.setDataMap(dataMap);
		_eventHelper(new StateChangedEvent(this, null, m_mapSupport.getDataMap(), 
			4));

		BitSet bs = new BitSet(3);

		if (getDimensionTree() != null) 
		{
			BitSet edges = new BitSet();
			edges.set(6);
			
			updateCube(null, "", edges, null);
		}
		changeEventHelper(true, bs, -1);
	}	

	public synchronized void setMetadataMap(String metadata, 
											MetadataMap metadataMap) throws QueryException, 
											 InvalidStepArgException, 
											 MetadataManagerException, 
											 SelectionException
	{
		m_beforeState = _getQueryState();
		
		if (!((MapSupport)m_mapSupport.clone()).setMetadataMap(metadata, 
			metadataMap))
		return;
		
		Parameter[] args = new Parameter[2];
		args[0] = new Parameter(metadata, String.class);
		args[1] = new Parameter(metadataMap, MetadataMap.class);
		
		try 
		{
			queueOperation("_setMetadataMap", args, true, null, null, null, m_beforeState);
		} 
		catch (Throwable ex) 
		{
			exceptionThrower(ex);
		}
	}	
	

	public void _setMetadataMap(String metadata, MetadataMap metadataMap) throws 
																QueryException, 
																InvalidStepArgException, 
																MetadataManagerException, 
																SelectionException
	{
		// Mirrors _applyMetadataMap: a null name dirties all three edges and updates the cube with
		// an empty level string.
		m_mapSupport.setMetadataMap(metadata, metadataMap);
		_eventHelper(new StateChangedEvent(this, metadata, 
			m_mapSupport.getMetadataMap(metadata, isTimeDimension(metadata)), 
			3));

		BitSet bs = new BitSet(3);
		if (metadata == null) 
		{
			bs.set(1);
			bs.set(0);
			bs.set(2);
		}
		else
		{
			m_util.setDirtyEdgeBit(getDimensionTree(), bs, metadata, false);
		}		

		if (getDimensionTree() != null) 
		{
			BitSet edges = new BitSet();
			edges.set(6);
			updateCube(null, metadata == null ? "" : metadata, edges, null);
		}
		changeEventHelper(false, bs, -1);
	}		

	public synchronized void refreshAll() throws QueryException, 
							InvalidStepArgException, 
							SelectionException, 
							MetadataManagerException
	{
		// Queues _refresh(true, true), which reloads metadata and saved selections, without undo.
		m_beforeState = _getQueryState();
		String func = "refresh";

		Parameter[] args = new Parameter[2];
		args[0] = new Parameter(new Boolean(true), Boolean.class);
		args[1] = new Parameter(new Boolean(true), Boolean.class);
		try 
		{
			queueOperation(getPrivateRoutine(func), args, true, null, null, null, m_beforeState);
		} 
		catch (Throwable ex) 
		{
			exceptionThrower(ex);
		}	
	}	
	
	public synchronized void refresh(boolean reloadMetadata) throws QueryException, 
							InvalidStepArgException, 
							SelectionException, 
							MetadataManagerException
	{
		m_beforeState = _getQueryState();
		String func = "refresh";

		Parameter[] args = new Parameter[1];
		args[0] = new Parameter(new Boolean(reloadMetadata), Boolean.class);
		
		try 
		{
			queueOperation(getPrivateRoutine(func), args, true, null, null, null, m_beforeState);
		} 
		catch (Throwable ex) 
		{
			exceptionThrower(ex);
		}
	}	
	
	
	@Override
	protected void _refresh(BaseOperationQueue opQueue) throws QueryException, 
						InvalidStepArgException, SelectionException,
						IllegalArgumentException, MetadataManagerException
	{
	
	}	
	
	public void _refresh(boolean reloadMetadata) throws QueryException, 
												 InvalidStepArgException, 
												 SelectionException, 
												 MetadataManagerException
	{
		_refresh(reloadMetadata, false);
	}		
	
	public void _refresh(boolean reloadMetadata, 
						 boolean reloadSelections) throws QueryException, 
												 InvalidStepArgException, 
												 SelectionException, 
												 MetadataManagerException
	{
		// Marks all three edges dirty. Reloading metadata clears the metadata cache, flushes the
		// evaluator's measures and forces a rebuild, and saved selections are re-read when asked.
		// With a layout, the cube is updated with bits 8 and 6, plus 15 when is102 holds.
		BitSet bs = new BitSet(3);
		bs.set(1);		
		bs.set(0);
		bs.set(2);
		if (reloadMetadata) 
		{
			m_mdObjectCache.clear();
			m_mainQueryEval.flushMeasures();
			setAlwaysRebuild(true);
		}

		if (reloadSelections)
			reloadSavedSelections();

		if (getDimensionTree() != null) 
		{
			if (reloadMetadata) 
			{
				m_selections = getDimensionTree().adjustTotalSteps(m_selections);
			}
			
			BitSet edges = new BitSet();
			edges.set(8);
			edges.set(6);
			
			if (is102()) edges.set(15);
			
			updateCube(null, null, edges, null);
		}
		changeEventHelper(true, bs, -1);	
	}			
	
	protected void reloadSavedSelections() throws QueryException
	{
		// Only the top-level steps of each selection are scanned. An enabled SavedSelectionStep
		// with a runtime path is pointed at the Selection found at that path in the metadata root;
		// a path that resolves to anything else is ignored, and any lookup failure becomes
		// QueryException.
		if(m_selections==null)
			return;
		for (Iterator sel = m_selections.iterator(); sel.hasNext();) 
		{
			_reloadSavedSel((Selection)sel.next());	
		}
	}		
	
	private void _reloadSavedSel(Selection s) throws QueryException
	{
		if (s==null)
			return;
		int size=s.getStepCount();
		for (int i=0; i<size; i++)
		{
			Step step = s.getStep(i);
			if (step instanceof SavedSelectionStep) 
			{
				if (step.isEnabled()) 
				{
					String path=((SavedSelectionStep)step).getRuntimePath();
					if (path!=null)
					{
						try 
						{
							Persistable p=(Persistable)getMetadataManager().getMDRoot().lookup
								(path);
		        			 if (p instanceof Selection)
								((SavedSelectionStep)step).setSelection((Selection)p);
						} 
						catch (Exception e) 
						{
							throw new QueryException(e.getMessage(), e);
						}
					}								
				}
			}
		}
		return;
	}			
	
	protected void changeEventHelper(boolean reloadAll, BitSet edges, int changeType)
	{
		// Sends nothing when there is no cursor.
		CubeCursor dm = m_mainQueryEval.getCubeCursor();
		if (dm != null) 
		{
			_eventHelper(new DataChangedEvent(this, reloadAll, edges, changeType, 
				_getDataAccess(dm)));
		}
		
	}		

	@Override
	public String getDatabaseName() 
	{
		String name = getDatabaseString();
		// A missing or empty database string is reported as MetadataManager.
		if (name == null || name.equals("")) 
		{
				name = "MetadataManager";
		}
		return name;
	}

	public ORB getORB() throws ConnectionException
	{
		return (ORB)getConnectionImpl().getORB();
	}	

	public synchronized QueryState getQueryState() throws CloneException
	{
		return _getQueryState();
	}		

	public synchronized void setQueryState(QueryState savedState) throws QueryException, 
											InvalidStepArgException, 
											SelectionException, 
											MetadataManagerException
	{
		// Requires a layout, and null is rejected after the arguments are built. The
		// StateChangedEvent of type 2 carries the state before the change, no undo record is made,
		// and _setQueryState receives false for removing subtotals.
		checkForQuery();
		m_beforeState = _getQueryState();

		Parameter[] args = new Parameter[2];
		args[0] = new Parameter(savedState, QueryState.class);
		args[1] = new Parameter(new Boolean(false), Boolean.class);

		if (savedState==null)
			throw new IllegalArgException(getQueryManager().getResourceString
				("Invalid saved Query state"), 1, null);

		try 
		{
			queueOperation("_setQueryState", args, true, 
				new StateChangedEvent(this, null, m_beforeState, 
					2), null, null, m_beforeState);
		} 
		catch (Throwable t) 
		{
			exceptionThrower(t);
		}
	}	
	
	protected void restoreState(QueryState state)
		throws CloneException {
		// Null falls back to m_beforeState, and with neither the query is emptied. Selections are
		// installed by reference, while the property support is cloned and bound to this query.
		if (state==null && m_beforeState!=null) state=m_beforeState;
		if (state!=null)
		{
			resetSelections(state.getSelections());
			setMeasureList(state.getMeasures());
			setDimensionTree(state.getDimTree());
			try
			{
				m_propSupport=(PropertySupport)state.getPropertySupport().clone
					(this);   	
		  	}
		  	catch (CloneNotSupportedException cnse) 
		  	{
                  	throw new CloneException(cnse.getMessage(), cnse);
            }				
			
		}
		else
		{     
			resetSelections(new SelectionList());
			setMeasureList(null);
			setDimensionTree(null);
		}
	}		
	
	
	public void _setQueryState(QueryState state,
		boolean _remove_subtotals) throws QueryException, InvalidStepArgException, 
		SelectionException, MetadataManagerException
	{
		// Installs the state, rebuilds cube and cursor with bits 4 and 6, plus 15 when
		// _remove_subtotals is true, and then fires a DataChangedEvent of type 4.
		restoreState(state);
		BitSet bs = new BitSet();
		bs.set(4);
		bs.set(6);
		
		if (_remove_subtotals) bs.set(15);
	
		
		createCubeAndCursor(bs, null);

		_eventHelper(new DataChangedEvent(this, 4, 
			_getDataAccess(m_mainQueryEval.getCubeCursor())));
			
	}	
	
	@Override
	public void _close() throws OLAPTransactionException
	{
		// Releases in this order: base resources, the cursor clone, the evaluator's cursor
		// structures inside its transaction, measures and tree, evaluator cleanup and caches,
		// selections, state references and the validator, and finally reports m_numQEvals. m_util
		// is null afterwards.
		super._close();
		if (m_previousCursor != null) 
		{
			m_previousCursor.release();
		}
		m_previousCursor = null;
		m_mainQueryEval.setEvaluatorTransaction();
		m_mainQueryEval.cleanUpCursorStructures();
		m_strMeasures = null;
		m_dimensions = null;
		m_mainQueryEval.cleanUp(true);
		m_util = null;
		m_mainQueryEval.deleteCaches();
		if (m_selections != null) 
		{
			m_selections.clear();
			m_selections = null;
		}
		m_stateAgent = null;
		
		m_attrs = null;
		m_beforeState = null;

		m_validator.cleanUp();
		m_baseState = null;
				
		m_mainQueryEval.reportOnClose(m_numQEvals);
		
	}	
	
	
	public void setDefaultLayoutCounts(int numCols, int numRows)
	{
		m_propSupport.setDefaultColumnCount(numCols);
		m_propSupport.setDefaultRowCount(numRows);
	}	
	
	// Replaces saved aggregate measure IDs in the steps' dependencies with their runtime IDs
	private Selection updateCustomMeasures(Selection slbSel, int target) 
		throws MetadataManagerException, InvalidMetadataException
	{
		// Collects every step of the selection: combined steps, member, condition and hierarchical
		// sort steps, and the drill step. Each step's dependencies on the measure dimension are
		// rewritten and stored back; while migrating, the fixed dimension ID below is used instead
		// of the live measure dimension.
		Selection sel = slbSel;
		if (sel != null) 
		{
			Vector steps = new Vector();
			for (int i = 0; i < sel.getCombinedStepCount(); i++) 
			{
				steps.addElement(sel.getCombinedStep(i));
			}
			SortSpec spec = sel.getSortSpec();
			if (spec != null) 
			{
				for (int i = 0; i < spec.getMemberSortStepCount(); i++) 
				{
					steps.addElement(spec.getMemberSortStepAt(i));				
				}
				for (int i = 0; i < spec.getConditionSortStepCount(); i++) 
				{
					steps.addElement(spec.getConditionSortStepAt(i));				
				}

				if (spec.getHierarchicalSortStep() != null) 
				{
					steps.addElement(spec.getHierarchicalSortStep());				
				}
			}
			DrillStep dStep = sel.getDrillStep();
			if (dStep != null) steps.addElement(dStep);
			
			for (int i = 0; i < steps.size(); i++) 
			{
				Step step = (Step)steps.elementAt(i);
				Object testes = null;			
				
				String dim = null;
				if (areWeMigrating())
					dim = "MDM!MEASUREDIMENSION";
				else
					dim = getMeasureDimension();
				Vector dependencies = step.getDependentIDs(dim);
				if (dependencies == null || dependencies.isEmpty()) continue;
				for (int j = 0; j < dependencies.size(); j++) 
				{
					String id = (String)dependencies.elementAt(j);				
					// Target 1 replaces each AGG dependency with the measure that
					// m_aggregatedMeasures maps it to, for example a dependency on a registered
					// aggregate becomes the saved measure ID recorded for it.
					switch (target) 
					{
						case 1: 
						{	
							String drvType = MMUtilities._getDriverType(id);
							if (drvType != null && drvType.equals
								("AGG")) 
								dependencies.setElementAt((String)
									m_aggregatedMeasures.get(id), j);
							break;
						}	
					}			
				}
				step.setDependentIDs(dim, dependencies);	
			}
		}
		
		return sel;
	}



    public String getMeasureRuntime(String measure) {
        // Maps an AGG ID back to the saved measure ID recorded for it; any other ID, or an unknown
        // AGG ID, is returned unchanged.
        String runtimeName = measure;
        String driverType = MMUtilities._getDriverType(measure);
        if ((driverType != null) && driverType.equals("AGG") &&
          m_aggregatedMeasures.containsKey(measure)) {
            runtimeName = (String) m_aggregatedMeasures.get(measure);
        }
        return runtimeName;
    }

    public String getMeasureAggregate(int index, String measure) {
        // Gives a saved measure (driver type PSR) an aggregate ID built from AGG and the index.
        // Index -1 takes the current map size, so on an empty map the ID is made from 0. The first
        // registration of an ID wins, and other IDs come back unchanged.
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
        // Rewrites the given array in place and returns it. A mapping that yields null keeps the
        // original entry, and null input returns null.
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
        // Writes the version and DataWanted, and, unless migrating, whether every selection has
        // its member levels set; missing ones are logged. The QueryState is written without
        // selections, which travel through getPersistableComponents, and the flag is switched back
        // on afterwards.
        ObjectNode xml = (ObjectNode) super.getXML(context);
        xml.addProperty("Version", "3.2");
        xml.addProperty("DataWanted", m_bDataWanted);
        try {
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
        // Reads the persistence environment. A QueryManager entry is installed without overwriting
        // drilling settings; optional migration flag, error handler, locale and NoEvalOnLoad
        // entries are applied, and NoEvalOnLoad true switches off cursor evaluation and member
        // sorts.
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
        // DataWanted must be present. Measures and tree come from the QueryState node, followed by
        // properties and maps; selections are not read here. m_persistentStateSet is raised so a
        // later _databaseSet keeps what was restored until _restartFromPersistence builds the
        // cube.
        super.setXML(context, xmlObject);

        ObjectNode xml = (ObjectNode) xmlObject;

        String strSelectionVersion = "2.5.0.7.1";
        try {
            strSelectionVersion = xml.getPropertyValueAsString("Version");
        } catch (NoSuchPropertyException ex) {
            //When not available, fall out
        }

        try {
            m_bDataWanted = xml.getPropertyValueAsBoolean("DataWanted");
        } catch (NoSuchPropertyException e) {
            throw new QueryRuntimeException(_getQueryManagerServer().clientgetResourceString("Could not find property"), e);
        }

        QueryState qs = new QueryState();
        qs.setXML(context, xml.getPropertyValueAsObjectNode("QueryState", true));
        setMeasureList(qs.getMeasures());
        setDimensionTree(qs.getDimTree());

        ObjectNode child = xml.getPropertyValueAsObjectNode("Properties", true);
        m_propSupport.setXML(context, child);

        MapSupport temp = (MapSupport) m_mapSupport.clone();
        child = xml.getPropertyValueAsObjectNode("Maps", true);
        m_mapSupport.setXML(context, child);

        m_persistentStateSet = true;
    }

    /* Creates the cube and cursor from the persisted state.  If that fails,
       the query goes into recovery and false is returned. */
    public boolean _restartFromPersistence() throws QueryException {
        // Builds the cube with bits 2, 4 and 6; on success it clears m_persistentStateSet and
        // fires DataAvailableEvent.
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
            // The real cause is unwrapped from metadata, BI runtime or persistence wrappers; if
            // none applies, the exception itself is used.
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
            // A local step failure clears the query back to its current state without evaluating
            // it. It then retries recursively while cursor evaluation is on and the evaluator
            // could repair level information, and otherwise returns false.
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

    private void _handleRecovery() throws QueryException {
        // Snapshots the state, which _rollbackTransaction restores if the evaluator rolls back. It
        // then removes created objects, forces rebuilds, cleans up and announces that no data is
        // available; the next DataChangedEvent will be reported as data available.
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

        // Created lazily and merged with pa. While migrating, the type version comes from the
        // migration flag, and a String that does not parse leaves it unset; otherwise the version
        // is 1.
        if (m_attrs == null) {
            m_attrs = new PersistableAttributes();
        }

        if (pa != null) {
            m_attrs.merge(pa);
        }

        m_attrs.setObjectType("Query");

        // Migration mode - take the version from the migration flag
        if (areWeMigrating()) {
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
        // Does nothing without components or a query manager; otherwise the selection list is
        // rebuilt from the components.
        if (pc == null
          || m_queryManager == null) {
            return;
        }

        m_selections = new SelectionList();
        boolean bContainsCustomMeasures = false;
        Vector sels = new Vector();
        for (int i = 0; i < pc.length; i++) {
            Persistable factObj = pc[i].getPersistable();
            // Selections get their members evaluated and turned into runtime names when metadata
            // is available. During migration a QueryRuntimeException is tolerated and other
            // failures are wrapped. Any other component is treated as a custom measure.
            if (factObj instanceof Selection) {
                try {
                    if (!_getQueryManagerServer().isMetadataManagerNotAvailable()) {
                        _loadDimMembers((Selection) factObj);
                        DataUtils.updateDimMembersToRuntime((Selection) factObj, this.getMetadataManagerImpl());
                    }
                } catch (QueryRuntimeException ex) {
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
                bContainsCustomMeasures = true;
                _loadCalcStep(pc[i]);
            }
        }
        // With custom measures, first the measure list and then each selection's step dependencies
        // are mapped from AGG IDs to runtime names, using the map _loadCalcStep has just filled;
        // the map is emptied afterwards.
        if (bContainsCustomMeasures) {
            String[] measureArray = getMeasures();
            measureArray = updateMeasures(measureArray, 1);
            setMeasureList(measureArray);
        }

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

        // One AggregateInfo per selection, in list order, each tagged with measureTransformFlag.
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
            // Uses flag 0 and empties the aggregate map whether or not building the array fails.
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
        // Removes and re-adds pc, so an equal selection already in the list is replaced, then sets
        // always-rebuild on the evaluator.
        m_selections.remove(pc);
        m_selections.add(pc);
        setAlwaysRebuild(true);
    }

    protected QueryState _getQueryState() throws CloneException {
        // A new QueryState from the live selections, measures, tree and property support; every
        // mutator takes one before queueing, and addToUndo takes one after.
        return new QueryState(m_selections, getMeasures(), getDimensionTree(), getPropertySupport(), this);
    }

    protected QueryEdit getStateAsEdit(Operation oper, QueryState oldState, QueryState newState) {
        return new QueryEdit(this, oper, oldState, newState);
    }

    protected void addToUndo(Operation oper, QueryState oldState, QueryState newState) {
        // Clears m_beforeState, wraps the operation and both states into a QueryEdit, and offers
        // it to listeners through UndoAvailableEvent.
        m_beforeState = null;
        QueryEdit middleQueryEdit = getStateAsEdit(oper, oldState, newState);
        _eventHelper(new UndoAvailableEvent(this, middleQueryEdit));
    }

    protected boolean alterMeasures(int iOperationType, String[] strMeasures)
      throws InvalidStepArgException, QueryException, MetadataManagerException {
        // Taken first, so a TotalEvent can compare totals before and after the measure change.
        QueryState testForMeasureUndo = _getQueryState();
        m_util.checkMeasures(strMeasures);

        // Merges by operation type (0 from _createCommonQuery, 1 to add, 3 to remove), stores the
        // result, and hands the evaluator a measure-dimension selection listing the merged
        // measures as its initial member step.
        strMeasures = m_util.mergeMeasures(iOperationType, strMeasures, getMeasures());
        setMeasureList(strMeasures);
        MemberStep ms = new MemberStep(getMeasureDimension());
        ms.setInitial(true);
        if (strMeasures != null) {
            for (int i = 0; i < strMeasures.length; i++) {
                ms.addMember(strMeasures[i]);
            }
        }
        Selection sel = new Selection(getMeasureDimension());
        sel.addStep(ms);

        boolean evaled = m_mainQueryEval.addSelection(sel, true, strMeasures, true);

        // Totals are realigned and reported only when the evaluator says it evaluated the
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
        // Checks the selection's own member sort steps, then recurses into the selections of its
        // SavedSelectionSteps; null is false.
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
        // Returns null when there is no list or no selection with member sort steps, never an
        // empty array.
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
        // Only a change of the flag triggers work, and only switching it on does anything beyond
        // storing it.
        boolean trigger = (m_propSupport.isEvaluateCursor() != wantCursor) ? true : false;
        super.setEvaluateCursor(wantCursor);
        if (trigger) {
            if (wantCursor) {
                try {
                    m_mainQueryEval.setEvaluatorTransaction();
                    // If member sorts were off, they are switched on and only the selections with
                    // member sorts are re-evaluated with bits 6, 13 and 8, followed by an all-edge
                    // change event. If none has them, or member sorts were already on, the query
                    // is refreshed.
                    if (!m_memberSortEval) {
                        setEvaluateMemberSorts(true);
                        Selection[] selections = getMemberSortSelections();
                        if (selections != null) {
                            BitSet wantedEvents = new BitSet();
                            wantedEvents.set(6);
                            wantedEvents.set(13);
                            wantedEvents.set(8);
                            updateCube(selections, null, wantedEvents, null);
                            BitSet bs = new BitSet(3);
                            bs.set(1);
                            bs.set(0);
                            bs.set(2);
                            changeEventHelper(true, bs, -1);
                        } else {
                            // useInternalRefresh chooses _refresh, which runs at once, over
                            // refresh, which is queued.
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
                    // The evaluator is returned to its top transaction after the work.
                    m_mainQueryEval.setTransaction(m_mainQueryEval.getTopTransaction());
                } catch (LocalStepRuntimeException lsre) {
                    // A local step failure clears the query without evaluating it, and retries the
                    // persisted build when level information could be repaired.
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
        // When the evaluator actually rolls back, the query returns to m_beforeState, and an
        // evaluator left without measures is cleaned up; m_needsRollback is cleared in either
        // case.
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
        // Tears the evaluator down in order: rollback, transaction, created structures, caches,
        // forced rebuild, cursor clone release, cursor structures and cleanup. A given state is
        // then restored and, with addSelections set and a tree present, evaluated.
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
                    if (state.getDimTree() != null) { /* Treeless queries do not have a dimension tree */
                        m_mainQueryEval.evaluateRestoredQueryState();
                    }
                }
            }
        } catch (Exception e) {
            // Non-query failures are wrapped in OLAPException with code 2.
            if (e instanceof QueryException) {
                throw (QueryException) e;
            } else {
                throw new OLAPException(e.getMessage(),
                  2,
                  e);
            }
        }
    }

    public boolean submit(List plusOrMinusSelections) throws QueryException {
        return submit(QueryUtil.convertListToNewList(plusOrMinusSelections));
    }

    public boolean submit(java.util.List plusOrMinusSelections) throws QueryException {
        // A refused submit returns false. After an accepted one the query is refreshed at once and
        // refresh failures are swallowed, so true is returned anyway.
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

    public boolean commit() throws QueryException {
        String tx = "";
        // Returns true once the evaluator's commit returns; its exceptions pass through.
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
        // Without an available metadata manager no measure dimension is looked up.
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
        // Every event goes to the query manager together with this query's ID.
        _getQueryManagerServer()._eventHelper(evt, getID());
    }


  

	// queue the operation, optionally carrying its before-operation and before-state
	private Object queueOperation(String strMethod, Parameter[] params, boolean requiresRefresh,
		              QueryEvent event, String beforeMethod, Parameter[] beforeParams, QueryState queryStateBeforeOp) throws Throwable{

	// Records the before-state and fires the event before the operation is queued; the queue's
	// answer is returned to the caller.
	m_beforeState = queryStateBeforeOp;

	if (event != null) 
	  _eventHelper (event);

	Operation operation = null;
	
	if(beforeMethod != null)
	    operation = new Operation(beforeMethod, beforeParams, requiresRefresh);

	Operation actualOp = new Operation(strMethod, params, requiresRefresh);

	// With an undo method name and a before-state, the undo Operation and the state are appended,
	// matching the trailing Operation and QueryState parameters of the underscore method; the
	// eight drill arguments, for example, become ten. Without them the parameters are queued
	// unchanged.
	if (operation != null && queryStateBeforeOp != null) { 
		int paramsLength = (params == null ? 0 : params.length);

		Parameter[] newParams = new Parameter [paramsLength+2];
		for(int i = 0; i<paramsLength; i++)
			newParams[i] = params[i];

		// add the extra args

		// 1. beforeOp
		newParams[paramsLength] = new Parameter(operation, Operation.class);

		// 2. beforeState
		newParams[paramsLength+1] = new Parameter(queryStateBeforeOp, QueryState.class);

		actualOp = new Operation(strMethod, newParams, requiresRefresh);
	}	

	return getOpQueue().addOperation(actualOp);
  }

private OperationQueue getOpQueue(){
	return (OperationQueue)m_opQueue;
}

private String getPrivateRoutine(String name){
	// For example drill becomes _drill.
	return "_" + name;
}
  

  public QueryUtilities getQueryUtilities(){
	return m_util;
  }

  // set the base state
  public void setBaseState(){
	try{
		establishBaseState();
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}
  }

  public void establishBaseState() throws ThinException{
	try{
		// Reference state for thin state strings; getState and setState describe only the
		// differences from it.
		m_baseState = _getQueryState();
	} catch(CloneException e) {
		throw new ThinException(e.getMessage(), e);
	}
  }
  
  // set the state 
  public void setState(String sState){
	try{
		setStateString(sState);
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}
  }

  public void setStateString(String sState) throws ThinException{
	try{
		_setStateString(sState, false);
	} catch(Exception e) {
		throw new ThinException(e.getMessage(), e);
	}
  }
 
  public String getState(){
	String sState = null;
	try{
		sState = getStateString(); 
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}

	return sState;
  }

  public String getStateString() throws ThinException{
	String stringState = null;
	try{
		stringState = _getStateString(false);
	} catch(Exception e) {
		throw new ThinException(e.getMessage(), e);
	}

	return stringState;
  }

  protected void setSessionAttachState(String sessionAttachState){
    m_sessionAttachState = sessionAttachState;
  }

  public String getSessionAttachState(){
    return m_sessionAttachState;
  }


  // set the checkpoint state
  public void checkpointState(){
	try {
		establishCheckpointState();
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}
  }

  public void establishCheckpointState() throws ThinException{
	try{
		// Reference state for the checkpoint string methods, kept apart from the base state.
		m_checkpointState = _getQueryState();
	} catch(CloneException e) {
		throw new ThinException(e.getMessage(), e);
	}
   
  }

  // set the checkpointed state
  public void setCheckpointState(String state) throws ThinException{
	setCheckpointStateString(state);
  }

  public void setCheckpointStateString(String state) throws ThinException{
	try {
		_setStateString(state, true);
	} catch(Exception e) {
		throw new ThinException(e.getMessage(), e);
	}
  }

  public String getCheckpointState(){
	String sState = null;
	try {
		sState = getCheckpointStateString();
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}

	return sState;
  } 

  public String getCheckpointStateString() throws ThinException{
	String sState = null;
	try{
		sState = _getStateString(true);
	} catch(Exception e) {
		throw new ThinException(e.getMessage(), e);
	}

	return sState;
  }

  private void _setStateString(String sState, boolean bCheckpoint) throws Exception{
	ObjectNode node = null;

	// A string equal to the current one changes nothing; null or blank applies a null node, which
	// falls back to the reference state.
	if (!Utility.compareObj(sState, bCheckpoint ? getCheckpointState() : getState())) {
		if (sState == null || sState.trim().equals("")) {
			setStateAsObjectNode(null, bCheckpoint);
		} else {
			initMetadataManagerPrefixes();
			String temp = m_measurePrefix;
			// Text in front of the first ESCAPE_CHARS[0], when the string does not start with it,
			// is the cube measure prefix that _getStateString placed there; it is appended to the
			// measure prefix and cut off.
			int pos = sState.indexOf(ESCAPE_CHARS[0]);
			if (pos > 0){
				// append custom values to the end of the standard measure prefix
				temp += sState.substring(0, pos);
				sState = sState.substring(pos);
			}
			// Markers are expanded in the order -d, -p, -M, -m, and only then is the string
			// unescaped and parsed as XML.
			sState = replace(replace(replace(replace(sState, 0, "-d", m_dimPrefix),
					0, "-p", m_persistencePrefix),
					0, "-M", getMeasureDimension()),
					0, "-m", temp);

			String unescapedStateString = Selection.unescapeStateString(sState, ESCAPE_CHARS, REPLACE_CHARS, '-');
			XMLObjectReader reader = new XMLObjectReader(unescapedStateString);
			node = reader.readObjectNode();
			setStateAsObjectNode(node, bCheckpoint);
		}
	}
  } 

  private String _getStateString(boolean bCheckpoint) throws Exception{
	String stateString = "";
	// Returns an empty string when nothing differs from the reference state. Otherwise the XML is
	// escaped, and the dimension prefix, measure dimension ID, persistence prefix and measure
	// prefix are replaced by -d, -M, -p and -m.
	ObjectNode node = getStateAsObjectNode(bCheckpoint);
	
	if(node != null) {
		XMLObjectWriter xmlObjWriter = new XMLObjectWriter();
		xmlObjWriter.writeObjectNode(node);
		String temp = xmlObjWriter.toString();
		temp = Selection.escapeStateString(temp, ESCAPE_CHARS, REPLACE_CHARS, '-');
		initMetadataManagerPrefixes();
	
		temp = replace(temp, 0, m_dimPrefix, "-d");
		temp = replace(temp, 0, getMeasureDimension(), "-M");
		temp = replace(temp, 0, m_persistencePrefix, "-p");
		String orig = temp;

		// The measure prefix is extended by the cube measure prefix when there is one; for example
		// P. and C. give P.C., so P.C.X is written as -mX.
		String measurePrefix = m_measurePrefix;
		if (m_cubeMeasurePrefix != null){
			// append custom values to the end of the standard measure prefix
			measurePrefix += m_cubeMeasurePrefix;
		}

		stateString = replace(temp, 0, measurePrefix, "-m");

		// the cube measure prefix is kept in front of the state string when measures were abbreviated
		if (!stateString.equals(orig) && m_cubeMeasurePrefix != null){
			stateString = m_cubeMeasurePrefix + stateString;
		}

	}

	return stateString;
  }

  protected void setStateAsObjectNode(ObjectNode node, boolean bCheckpoint) throws Exception{
        // DimTree
        DimTree oldDimTree=null;
	DimTree newDimTree=null;
	String prop = null;

	// Applies a thin state node on top of the reference state. Each entry missing from the node
	// falls back to the reference value, and the query state is replaced only when the tree,
	// measures or selections differ from the current ones.
	QueryState qState = bCheckpoint ? m_checkpointState : m_baseState;
	if(qState!=null)
	  oldDimTree= qState.getDimTree();
	  
	if(node!=null) {
	    try{
	      prop =  node.getPropertyValueAsString("L");   
	    }catch (NoSuchPropertyException nspe){
	    }
	}	
	if(prop != null) {
	  newDimTree=new DimTree();
	  newDimTree.setStateAsString(prop);
	}
	else
	  newDimTree=oldDimTree;
	  
	// Measures	
	String[] strMeasures=retrieveStringArray(node, "M");
	if (strMeasures == null && qState != null){
	  strMeasures = qState.getMeasures();
	}
	// Properties(columns)
	String properties=null;
	if(node!=null) {
	  try{
	    properties=node.getPropertyValueAsString("P");
	  }catch (NoSuchPropertyException nspe){}
	}

	PropertySupport pSupport2 = null;
	if (qState != null){
		pSupport2 = qState.getPropertySupport();
	}

	boolean changed=false;
	// Properties are compared with the current state relative to the reference. A difference sets
	// them, queues refresh(false) and marks changed, which later makes _setQueryState add bit 15.
	if(!Utility.compareObj(m_propSupport.getState(pSupport2), properties)) {
	  m_propSupport.setState(properties, pSupport2);
	  refresh(false);
	  changed = true;
	}

	// "Selection" list
	SelectionList oldSel = null;
	SelectionList newSel = null;

	if (qState != null){
		// get this before Selection.setStateAsObjectNode() calls occur; it serves as a lookup table
		oldSel = (SelectionList)qState.getSelections().clone();
	}

	// get the selection container
	ContainerNode selectionsC = null;
	if(node != null)
	  selectionsC=node.getContainer("S");
	if(selectionsC!=null) {
	  Enumeration selnEnum=selectionsC.getContainedObject();
	  Hashtable hTable=new Hashtable();
	  ObjectNode selnNode = null;
	  ObjectNode cNode=null;
	  String strDim=getMeasureDimension();


	  while(selnEnum.hasMoreElements()) {
	    	cNode=(ObjectNode)selnEnum.nextElement();
	    	try{
	      		// Persisted selection nodes are indexed by their D property; nodes without it are
	      		// skipped.
	      		hTable.put(cNode.getPropertyValueAsString("D"), cNode);
	    	}catch(NoSuchPropertyException nspe){}
	  }
	  Node [][] oDim=null;
	  if(newDimTree!=null)
	    oDim=newDimTree.getDimTree();

	  Selection sel=null;
	  newSel=new SelectionList();
	  String strKey=null;
	  // Selections are rebuilt edge by edge in layout order, and each is given the dimensions and
	  // hierarchies outside it on the same edge. For example on edge [A, B], A gets none and B
	  // gets A and A's hierarchy. Dimensions without a persisted node keep the reference selection
	  // when there is one.
	  if(oDim!=null) {
	    for(int iCount=0;iCount<oDim.length;iCount++) {
	      // outer dimensions and their hierarchies seen so far on this edge
	      Vector vDims=new Vector();
	      Vector vHiers=new Vector();
	      for(int jCount=0;jCount<oDim[iCount].length;jCount++) {
			strKey=oDim[iCount][jCount].getName();
			if(hTable != null)
			selnNode=(ObjectNode)hTable.get(strKey);
			sel = (oldSel != null) ? oldSel.find(strKey) : null;
			if(selnNode!=null) {
			if(sel==null)
			  sel=new Selection(strKey);
			String strD[];
			String strH[];
			strD=(String[]) vDims.toArray(new String[0]);
			strH=(String[]) vHiers.toArray(new String[0]);
			sel.setStateAsObjectNode(selnNode, strDim, strD, strH);
			}

			if(sel != null)
			newSel.add(sel);
			vDims.addElement(strKey);
			vHiers.addElement(sel == null ? null : sel.getHierarchy());
	      }
	    }
	  }
	} 
	else {
	// no persisted selection state, so keep the previous selection list
	newSel=oldSel;
	}


	// apply the totals state to the dimension tree
	if(newDimTree!=null) {
		newDimTree.setUnassignedTotalState(node);
		newDimTree.setColEdgeTotalState(node);
		newDimTree.setRowEdgeTotalState(node);
	}

	boolean refreshDimList = false;

	// The first difference found is enough; when all three match, the query is left untouched.
	if (newDimTree != null && !newDimTree.equals(m_dimensions)){
		refreshDimList = true;
	} else if (strMeasures != null && !QueryUtil.compareStringVectors(strMeasures, m_strMeasures)){
		refreshDimList = true;
	}else if (newSel != null && !newSel.contentEqual(m_selections)){
		refreshDimList = true;
	}else{	// one of the new entities was null, or all were the same
		refreshDimList = false;
	}

	if (refreshDimList){
		QueryState queryState = new QueryState(newSel, strMeasures, newDimTree, m_propSupport, this);
		_setQueryState(queryState, changed);
	}
  }
  
  
  protected ObjectNode getStateAsObjectNode(boolean bCheckpoint) throws Exception{
	boolean changed=false;	  
	// Query object node
	ObjectNode node=new ObjectNode("Q");
	// Builds a node holding only what differs from the reference state: the layout string,
	// measures joined with *, properties, selection nodes relative to the matching old selection
	// with their outer dimensions, and total containers. Returns null when nothing was added.
	QueryState qState = bCheckpoint ? m_checkpointState : m_baseState;

	// Layout
	DimTree oldDimTree = null;
	if (qState != null)
		oldDimTree = qState.getDimTree();

	if (m_dimensions != null && !m_dimensions.equals(oldDimTree)){
		String str = m_dimensions.getStateAsString();
		node.addProperty("L", str); 
		changed=true;
	}

	// Measures
	String[] measures = qState == null ? null:qState.getMeasures();
	// Differing measures mark the node changed even when the current list is null and no M
	// property is written.
	if (!QueryUtil.compareStringVectors(measures, m_strMeasures)) {
		if(m_strMeasures!=null)
			node.addProperty("M",convertArrayToString(m_strMeasures));
		changed=true;
	}

	PropertySupport pSupport = qState == null ? null:qState.getPropertySupport();

	String properties = m_propSupport.getState(pSupport);
	if (properties != null){
		node.addProperty("P", properties); 
		changed=true;
	}

	// All Members selections
	SelectionList oldSel = null;
	if (qState != null)
		oldSel = qState.getSelections();

	if(m_selections!=null && !m_selections.contentEqual(oldSel)) {
	  // Selection list container
	  ContainerNode selnCNode=null;
	  
	  for (Selection nextNSel : (Iterable<Selection>) m_selections) {
	    Selection nextOSel = null;
	    if (oldSel != null){
	      nextOSel = oldSel.find(nextNSel.getDimension());
	    }

	    ObjectNode cNode=nextNSel.getStateAsObjectNode(nextOSel, m_dimensions.getOuterDimensions(nextNSel.getDimension()));
	    if(cNode!=null) {
		if(selnCNode==null)
		  selnCNode=new ContainerNode("S");
		 selnCNode.addContainedObject(cNode);
		 changed=true;
	    }
	  }

	  /*
	   *  Now add selection list to the query object node, if the container is not null
	   */
	  if(selnCNode!=null) {
	      node.addContainer(selnCNode);
	      changed=true;
	  }
	}
	

	/*
	 * Totals related states
	 */ 
	if(m_dimensions!=null) {
		ContainerNode tCn =m_dimensions.getUnassignedTotalState();
		if(tCn!=null) {
			node.addContainer(tCn);
			changed=true;
		}
		// column edge totals
		tCn = m_dimensions.getColEdgeTotalState();
		if(tCn!=null) {
		  node.addContainer(tCn);
		  changed=true;
		}
		// row edge totals
		tCn = m_dimensions.getRowEdgeTotalState();
		if(tCn!=null) {
		  node.addContainer(tCn);
		  changed=true;
		}
	 }

	ObjectNode returnNode = null;
	if(changed)
		returnNode = node;

	return returnNode;
  }

  protected static String convertArrayToString(String []array) {
    // Joins with * and no trailing delimiter: [a, b] gives a*b, and an empty array gives an empty
    // string.
    int iCount=0;
    StringBuffer strB=new StringBuffer();
    final String strDelimiter="*";
    while(iCount<array.length) {
      strB.append(array[iCount]);
      if(iCount<(array.length-1))
        strB.append(strDelimiter);
      iCount++;
    }
    return strB.toString();
  }
  
  protected static String[] retrieveStringArray(ObjectNode node, String strTag) {
    // Splits the property on *; StringTokenizer drops empty pieces, so a**b gives [a, b]. A
    // missing property or a null node gives null.
    StringTokenizer strTokenizer=null;
    Vector strVec=null;
    if(node!=null) {
      try {
          String str=node.getPropertyValueAsString(strTag);
          String strDelimiter="*";
          strTokenizer=new StringTokenizer(str, strDelimiter);
	  strVec=new Vector();
        
          while(strTokenizer.hasMoreTokens())
	    strVec.addElement(strTokenizer.nextToken());
	} catch (NoSuchPropertyException nspe){}
    }

    String[] strTemp=null;
    if(strVec!= null) {
      strTemp=new String[strVec.size()];
      strVec.copyInto(strTemp);
    }

    return strTemp;
  }
  

/**
 * Derives the dimension, persistence and measure prefixes used to abbreviate state strings.
 */
  private void initMetadataManagerPrefixes(){
	// The dimension prefix is the text up to and including the first dot of an axis's first dotted
	// entry; for example X.Y gives X. with its dot. The break leaves only the inner loop, so the
	// last axis holding a dotted entry decides.
	if (m_dimPrefix == null){
		// calculate the prefix
		String [][] dims = getLayout();
		if (dims != null && dims.length > 0){
			for (int i = 0; i < dims.length; i++) {
				if (dims[i] == null){
					continue;
				}
				
				for (int j = 0; j < dims[i].length; j++){
					String tmp = dims[i][j];
					int pos = tmp.indexOf('.');
					if (pos > -1){
					  m_dimPrefix = tmp.substring(0, pos+1);
					  break;
					}
				}
			}
		}
	}

	if (m_persistencePrefix == null){
		// The persistence prefix is the unique ID MMUtilities builds for the PSR driver type.
		m_persistencePrefix = MMUtilities._makeUniqueID("PSR", "");
	}

	if (m_measurePrefix == null || m_cubeMeasurePrefix == null){
		// the first qualifier of an escaped measure name is the measure prefix;
		// a second qualifier, if present, is the cube measure prefix
		String [] measures = getMeasures();
		if (measures != null && measures.length > 0){
			for (int i = 0; i < measures.length; i++) {
				// The first measure that is not a saved custom measure is escaped. Its text up to
				// the first dot is the measure prefix, and the text up to a second dot is the cube
				// measure prefix; for example escaped P.C.M gives P. and C. with their dots.
				if (m_persistencePrefix != null && measures[i].startsWith(m_persistencePrefix)){
					// skip custom measures objects in this case
					continue;
				}

				// translate the object name using the state string escaping currently in place.
				// then look for column name prefixes.
				String tmp = measures[i];
				tmp = Selection.escapeStateString(tmp, ESCAPE_CHARS, REPLACE_CHARS, '-');
				int pos = tmp.indexOf('.');

				if (pos > -1){
					m_measurePrefix = tmp.substring(0, pos + 1);
					pos = tmp.indexOf('.', pos+1);  // look for another prefix qualifier
					if (pos > -1){
						m_cubeMeasurePrefix = tmp.substring(m_measurePrefix.length(), pos + 1);
					}
					break;
				}
			}
		}
	}
  }

private String replace(String str, int start, String matchStr, String replaceStr){
	// Replaces every occurrence of matchStr, left to right, by recursing from the last match
	// position; for example a.b a.c with a. and -d gives -db -dc. A null string or null match
	// returns str unchanged.
	String returnStr = str;
	if (str != null && matchStr != null){
		int startPos = str.indexOf(matchStr, start);
		if (startPos > -1){
			String newStr = str.substring(0, startPos) + replaceStr + str.substring(startPos+matchStr.length(), str.length());
			returnStr = replace(newStr, startPos, matchStr, replaceStr);
		}
	}
	return returnStr;
}

private void clear(Hashtable table){
	// Empties the table; null is ignored.
	if (table != null){
		Enumeration elements = table.elements();
		while (elements.hasMoreElements()){
			Object elem = elements.nextElement();
			if (elem != null){
				table.remove(elem);
			}
		}
		table.clear();
	}
}

    /**
     * Pivots the dimension first in tree: next to the dimension second, outside it for
     * layoutValue 0 and inside it for 1, or onto the edge whose number second gives.
     */
    protected boolean doPivot(String first, String second, int layoutValue, DimTree tree)
    {
        // A second argument naming a dimension in the tree moves first beside it. Otherwise it is
        // read as an edge number, so a second of 2 moves first to edge 2, and text that is neither
        // gives false.
        if (tree.getNode(second) != null)
            return tree.move(new Node(first), new Node(second), layoutValue == 1, true);
        try
        {
            return tree.moveToEdge(new Node(first), Integer.parseInt(second));
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    /** Swaps the dimensions first and second in tree. */
    protected boolean doSwap(String first, String second, DimTree tree)
    {
        return tree.swap(new Node(first), new Node(second), true);
    }

    /**
     * The event for the totals that differ between two selection lists (a layout or
     * dimensionality change), or null if none does.
     */
    protected TotalEvent getTotalEvent(SelectionList before, SelectionList after,
                                       DimTree beforeTree, DimTree afterTree, boolean dimensionality)
    {
        // Walks the union of dimensions, after-list first. Both totals absent is skipped, only a
        // new total is inserted, only an old one is removed, and differing steps or a changed edge
        // or position between the trees count as changed. A removed total is reported with its old
        // step; for example a dimension moved from edge 0 to edge 1 with the same total counts as
        // changed.
        Vector steps = new Vector();
        Vector changes = new Vector();
        Vector dims = new Vector();
        for (int i = 0; after != null && i < after.size(); i++)
            dims.addElement(((Selection)after.get(i)).getDimension());
        for (int i = 0; before != null && i < before.size(); i++)
        {
            String dim = ((Selection)before.get(i)).getDimension();
            if (!dims.contains(dim))
                dims.addElement(dim);
        }
        for (int i = 0; i < dims.size(); i++)
        {
            String dim = (String)dims.elementAt(i);
            Selection oldSel = before == null ? null : before.find(dim);
            Selection newSel = after == null ? null : after.find(dim);
            TotalStep oldStep = oldSel == null ? null : oldSel.getTotalStep();
            TotalStep newStep = newSel == null ? null : newSel.getTotalStep();
            int change;
            if (oldStep == null && newStep == null)
                continue;
            else if (oldStep == null)
                change = TotalEvent.TOTAL_INSERTED;
            else if (newStep == null)
                change = TotalEvent.TOTAL_REMOVED;
            else if (!oldStep.equals(newStep)
                     || (beforeTree != null && afterTree != null
                         && (beforeTree.getEdge(new Node(dim)) != afterTree.getEdge(new Node(dim))
                             || beforeTree.getNode(new Node(dim)) != afterTree.getNode(new Node(dim)))))
                change = TotalEvent.TOTAL_CHANGED;
            else
                continue;
            steps.addElement(newStep != null ? newStep : oldStep);
            changes.addElement(Integer.valueOf(change));
        }
        if (steps.isEmpty())
            return null;
        TotalStep[] totals = new TotalStep[steps.size()];
        steps.copyInto(totals);
        int[] changed = new int[changes.size()];
        for (int i = 0; i < changed.length; i++)
            changed[i] = ((Integer)changes.elementAt(i)).intValue();
        // The dimensionality flag chooses between a dimensionality and a layout change type.
        return new TotalChangedEvent(this, totals, changed,
            dimensionality ? TotalEvent.TOTAL_CHANGE_DIMENSIONALITY : TotalEvent.TOTAL_CHANGE_LAYOUT);
    }

    /** The QDR of a data cell (row x, column y, page z) of the data access. */
    public OlapQDR getValueOlapQDR(int x, int y, int z, oracle.dss.dataSource.common.QueryDataAccess da)
        throws oracle.dss.util.RowOutOfRangeException, oracle.dss.util.ColumnOutOfRangeException
    {
        // Each QDR helper wraps the data access's QDR in an OlapQDR and passes null through.
        oracle.dss.util.QDR qdr = da.getValueQDR(x, y, z);
        return qdr == null ? null : new OlapQDR(qdr);
    }

    /** The QDR of a slice of an edge, of the given QDR type. */
    public OlapQDR getSliceOlapQDR(int edge, int slice, int type, oracle.dss.dataSource.common.QueryDataAccess da)
        throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        oracle.dss.util.QDR qdr = da.getSliceQDR(edge, slice, type);
        return qdr == null ? null : new OlapQDR(qdr);
    }

    /** The QDR of a member at a layer and slice of an edge, of the given QDR type. */
    public OlapQDR getMemberOlapQDR(int edge, int layer, int slice, int type,
                                    oracle.dss.dataSource.common.QueryDataAccess da)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        oracle.dss.util.QDR qdr = da.getMemberQDR(edge, layer, slice, type);
        return qdr == null ? null : new OlapQDR(qdr);
    }

    /** The QDR of the member at an h-pos of an edge, up to a layer, of the given QDR type. */
    public OlapQDR getMemberOlapQDR(int edge, int[] hPos, int layer, int type,
                                    oracle.dss.dataSource.common.QueryDataAccess da)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        oracle.dss.util.QDR qdr = da.getMemberQDR(edge, hPos, layer, type);
        return qdr == null ? null : new OlapQDR(qdr);
    }

    /** The QDR of a layer of an edge, of the given QDR type. */
    public OlapQDR getLayerOlapQDR(int edge, int layer, int type, oracle.dss.dataSource.common.QueryDataAccess da)
        throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
        oracle.dss.util.QDR qdr = da.getLayerQDR(edge, layer, type);
        return qdr == null ? null : new OlapQDR(qdr);
    }
}
