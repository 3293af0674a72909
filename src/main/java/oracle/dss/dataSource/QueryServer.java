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

public class QueryServer extends Query implements MainManager,
	DrillManager, LayoutManager, SelectionManager,
	WritebackWorker, Serializable, DrillConstants
{
    private static final int MEASURE_AGG_TO_RUNTIME = 1;
    // set when a query run needs to be rolled back
    protected transient boolean m_needsRollback = false;
    protected transient CouldNotEvaluateException m_recoveryException = null;
    protected transient boolean m_inRecovery = false;
    protected transient boolean m_localNeedsRollback = false;
    protected boolean m_bDataWanted=true;
    protected boolean m_memberSortEval=true;

    private QueryManagerServer m_queryManager = null;
    protected transient QueryUtilities m_util = null; // transient

    protected DimTree m_dimensions;
    protected String[] m_strMeasures;

    protected SelectionList m_selections = new SelectionList();
    
    protected CubeCursor m_previousCursor = null;

    public transient QueryEvaluatorInterface m_mainQueryEval = null; // transient
    protected StateAgent m_stateAgent = null;
    private transient PersistableAttributes m_attrs = null; // transient

    private boolean m_persistentStateSet = false;

    protected transient QueryState m_beforeState = null; // transient
    protected transient Hashtable m_aggregatedMeasures = new Hashtable();

    // persistence stuff
    protected static final String STATE_NAME = "Q";
    protected static final String LAYOUT_STATE = "L";
    protected static final String MEASURES_STATE = "M";
    protected static final String SELECTIONS_STATE = "S";
    protected static final String PROPERTIES_STATE = "P";
    protected static final char ESCAPE_CHAR = '-';
    protected static final char[] ESCAPE_CHARS = {'x','y','z','w','j','k'};
    protected static final char[] REPLACE_CHARS = {'<','>','=','"','/','?'};
    protected static final String MDM_DIM_REPLACEMENT = "-d";
    protected static final String MDM_MEAS_REPLACEMENT = "-m";
    protected static final String MDM_MEASDIM_REPLACEMENT = "-M";
    protected static final String PERSISTENCE_REPLACEMENT = "-p";
    protected String m_dimPrefix = null;
    protected String m_measurePrefix = null;
    protected String m_cubeMeasurePrefix = null;
    protected String m_persistencePrefix = null;
    protected static final String LIST_DELIMITER = "*";
    
    private transient QueryState m_baseState = null;

    private transient QueryState m_checkpointState = null;

    /**
     * Because the field is transient, this initializer does not run when an instance is
     * deserialized, and the field is then null. The same holds for m_aggregatedMeasures and for
     * m_util, which the constructor sets.
     */
    protected transient ValidatorInterface m_validator = new Validator(this);

    protected transient int m_numQEvals = 0;
    protected boolean m_use92Drilling = true;
    public boolean m_totalsEnabled=true;

    protected boolean m_defaultsGenerated = false;
    
    protected static final String m_version = "3.2";

    protected static final String PRE_GUID_VERSION = "2.7.0.1";
    //previous stamp version
    protected static final String PRE_STAMP_VERSION = "2.5.0.7.1";
    
    protected transient String m_sessionAttachState;

    public QueryServer()
    {
	super();
	m_util = new QueryUtilities(this);
	m_opQueue = new OperationQueue(true, null, getID());
    }

    public QueryServer(Object connection) throws Exception
    {
        this();
        
	// The argument must be a QueryManagerServer, otherwise the cast throws ClassCastException.
	setQueryManager((QueryManagerServer)connection);
	// MapSupport is created only after the query manager is attached.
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

    public void setQueryManager(QueryManager qm) throws Exception
    {
	_setQueryManager((QueryManagerServer)qm,true,false);
    }

    private void _setUpMainQueryEvaluator(QueryManagerServer qm)
    {
     if (m_mainQueryEval != null) return; // already set up
     // A pluggable class must offer a public constructor taking (QueryServer, QueryState, int[],
     // MapSupport). It is called with this query and three nulls, and any reflection failure is
     // rethrown as QueryRuntimeException.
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

    private void _setQueryManager(QueryManagerServer queryManager, boolean createQueryOps, boolean skipDrilling)
    {
        try
        {
            // Failures here and from setSelfCalcTotals are ignored, so the remaining properties
            // are still copied from the manager.
            super.setQueryManager(queryManager);
        }
        catch (Exception e)
        {
        }
        
        // The evaluator is created before the properties are copied. Once it exists, later calls
        // keep it.
        _setUpMainQueryEvaluator(queryManager);
        
        setSQLDump(queryManager.m_dumpSQLType);
        setQuerySQLType(queryManager.m_querySQLType);
        setQueryValueOnly(queryManager.m_queryValueOnly);
        try
        {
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
            // These properties are left untouched when skipDrilling is true.
            setHierarchicalDrilling(queryManager.m_hierDrill);
            setFetchSize(queryManager.m_fetchSize);
            setFetchPageEdge(queryManager.m_fullFetch);
            setAsymmetricDrilling(queryManager.m_asymmetricDrilling);
            setDrillWithFilteredChildren(queryManager.m_drillWithFilteredChildren);
        }
        // This must be assigned before the next line, since getQueryManager throws while the field
        // is null.
        this.m_queryManager = queryManager;
        getQueryManager().addQuery(this);

        getOpQueue().setQueryManager(queryManager);
        if (queryManager != null && queryManager.isDatabaseAvailable())
        {
            // _databaseSet runs with the persistent-state flag forced to true, and the previous
            // value is restored afterwards.
            boolean oldPersistentState = m_persistentStateSet;
            m_persistentStateSet = true;
            _databaseSet(true);
            m_persistentStateSet = oldPersistentState;

        }
    }

    protected QueryManagerObject getQueryManagerProxy()
    {
        return _getQueryManagerServer();
    }

    protected QueryManagerServer _getQueryManagerServer()
    {
	return (QueryManagerServer) getQueryManager();
    }

    public QueryManager getQueryManager()
    {
	// Every accessor that reaches the query manager, including the version checks, fails with this
	// exception until a manager is set.
	if (m_queryManager == null)
	    throw new QueryRuntimeException("QueryManager has not been set",
					    null);
	return m_queryManager;
    }

    public void setAlwaysRebuild(boolean value)
    {
	// This needs the evaluator, which exists only after a query manager has been set.
	m_mainQueryEval.setAlwaysRebuild(value);
    }

/**
 *  Returns true if this is a 9.2 database or later.
 */
    public boolean is92()
    {
	// Each of these checks passes the connection's version string and a threshold to
	// compareVersionStrings; they differ only in the threshold.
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
	// The snapshot is taken before the argument check, so it is replaced even when the call is
	// rejected.
	m_beforeState = _getQueryState();
	if (dimension == null)
	    throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("Dimension argument must not be null in setUniverse")); 
	
	Parameter[] name = new Parameter[2];
	name[0] = new Parameter(dimension, String.class);
	name[1] = new Parameter(universeSelection, Selection.class);
	
	try
	{
	    // The work is queued under the internal method name and parameters, and the before-state
	    // travels with it.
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

    public void _setUniverseSelection(String dimension, 
				     Selection universeSelection)
        throws QueryException, InvalidStepArgException, MetadataManagerException,
SelectionException
    {
    
	m_propSupport.setUniverseSelection(dimension, universeSelection);
	_eventHelper(new StateChangedEvent(this, dimension, universeSelection));
	
	// One bit per edge, 0 to 2.
	BitSet updatebits = new BitSet(3);
	if (dimension == null)
	{
	    updatebits.set(1);
	    updatebits.set(0);
	    updatebits.set(2);
	}
	else
	{
	    // Only the edge holding the dimension is marked dirty; a null dimension marks all three
	    // edges, 0, 1 and 2.
	    m_util.setDirtyEdgeBit(getDimensionTree(),
			updatebits, dimension, false);
	}
    

      if (getDimensionTree() != null)
      {
    	
	Selection dimselect = findSelection(dimension);
   	BitSet updateBit = new BitSet();

	// Bit 6 is always set; bit 7 is added only for a tuple selection.
	if (dimselect.isTupleSelection())
	    updateBit.set(7);

	updateBit.set(6);
    	
	updateCube(new Selection[]{dimselect}, null,
	               updateBit, null);
      }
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
	m_beforeState = _getQueryState();
	if (dimension == null)
	    throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("Dimension argument must not be null in setTotal"));
	Parameter[]  name = new Parameter[3];
        name[0] = new Parameter(dimension, String.class);
	name[1] = new Parameter(step, TotalStep.class);
	// -1 sends _setTotal down its single-dimension branch, which looks up the edge and node from
	// the dimension tree.
	name[2] = new Parameter(new Integer(-1), Integer.class);

	try
	{
	    // The internal call gets the extra edge argument, while the public method name and its
	    // original arguments are passed separately.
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
	    layer = getDimensionTree().getNodeCount(edge);
	    propagate = true;
	}
	else
	{
	    node = getDimensionTree().getNode(new Node(dimension));
	    edge = getDimensionTree().getEdge(new Node(dimension));
	}

   	// This snapshot is taken before applyTotalSteps changes m_selections. It is put back if
   	// validation fails, and it also supplies each dimension's previous total step below.
   	SelectionList currSelects = 
		(SelectionList)m_selections.clone();

	Selection[] newSelects = 
	    getDimensionTree().applyTotalSteps(m_selections,step,edge,node,layer,propagate);

       // A non-null result names the dimension whose totals are invalid. The snapshot is restored
       // before throwing, so a rejected total leaves the selections as they were.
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

       // If applying the step changed no selection for a single layer, the step's own dimension
       // selection is still reapplied, with its clear-drill flag turned off.
       if (newSelects == null && layer == 1 && step != null)
       {
			currSelectionStep = findSelection(step.getDimension()); 
			currSelectionStep.setClearDrillStep(false);

	  newSelects = new Selection[] {currSelectionStep};
       }


        TotalStep[] oldSteps = null;
        int[] change = null;
 

	if (newSelects != null)
	{
	   oldSteps = new TotalStep[newSelects.length];
	   change = new int[newSelects.length];
	   Selection[] oldSelects = new Selection[newSelects.length];

	   for(int i=0; i<newSelects.length; i++)
	   {
	     Selection currSelection = currSelects.find(newSelects[i].getDimension());

	     TotalStep s = newSelects[i].getTotalStep();

	     // Change codes for the event: 2 when the new selection carries no total step (the old
	     // step then comes from the snapshot), 0 when a step was added where there was none, and 1
	     // when an existing step was replaced.
	     if (s == null)
	     {
				      TotalStep currStep = (TotalStep)currSelection.getTotalStep();
				      try
				      {
 		                     oldSelects[i] = (Selection)newSelects[i].clone();
				      	     oldSteps[i] = (TotalStep)currStep.clone();
				      } 
	                              catch (CloneNotSupportedException e)
			              {
				        throw new CloneException(e.getMessage(), e);
			              } 
				      // A step with an edge but layer -1 gets its layer filled in from the
				      // dimension's node position on that edge, so listeners see a concrete layer.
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

         // The total and selection events go out before the selections are applied.
         _eventHelper(new TotalChangedEvent(this, oldSteps, change, 1));
         _eventHelper(new SelectionChangedEvent(this, newSelects));
        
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
		TotalStep s = (TotalStep)currSelection.getTotalStep();

		if (s == null)
			return null;
		// Returns a clone of the stored step rather than the step itself.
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
	m_beforeState = _getQueryState();
	String dimension = null;
	// Layer -1 leaves the dimension null because the whole edge is totalled.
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
	// A layer of -1 passes the edge itself, so _setTotal takes its whole-edge branch; any other
	// layer passes -1 along with the dimension at that layer. For example, edge 1, layer -1 sends
	// (null, step, 1), while edge 0, layer 2 sends (dimension at layer 2, step, -1).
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
 
    public void copyQueryInto(QueryServer copyQ, boolean copyData, boolean evaluateCursor) 
         throws CloneNotSupportedException, OLAPTransactionException
    {
		// With copyData false, the base-class copy is skipped and only this class's fields are
		// copied.
		if (copyData)
		 super.copyQueryInto(copyQ,evaluateCursor);

		copyQ.m_queryManager = m_queryManager;
		copyQ.m_bDataWanted = m_bDataWanted;
		copyQ.m_defaultsGenerated = m_defaultsGenerated;
	    setCalcMemberAvailableProperty(copyQ.getCalcMemberAvailableProperty());

		if (getDimensionTree() != null)
		  copyQ.setDimensionTree((DimTree)(getDimensionTree().clone())); 
		if (getMeasures() != null)
		  copyQ.setMeasureList((String[])Utility.arraycopy(getMeasures()));
		if (m_selections != null)
		  copyQ.m_selections = (SelectionList)m_selections.clone();

    		// The copy may lack an evaluator; one is created from the shared query manager before
    		// it is reset.
    		if (copyQ.m_mainQueryEval == null)
    		  copyQ._setUpMainQueryEvaluator(copyQ.m_queryManager);

		   copyQ.m_mainQueryEval.cleanUp(false);
           copyQ.m_mainQueryEval.setAlwaysRebuild(m_mainQueryEval.isAlwaysRebuild());

		   // The cube and cursor are built on the copy only when a dimension tree exists, and the
		   // data-available event carries the copy as its source.
		   if (getDimensionTree() != null)
		   {
			   try
			   {
				   copyQ.m_mainQueryEval.setEvaluatorTransaction();
				   BitSet bset = new BitSet();
				   bset.set(4);
				   bset.set(6);
				   copyQ.createCubeAndCursor(bset, null);
				_eventHelper(new DataAvailableEvent(copyQ, true,
					_getDataAccess(copyQ.m_mainQueryEval.getCubeCursor())));
			   }
			   catch (Exception initException) 
			   {
				   // On failure, this query is flagged for rollback and recovery is attempted;
				   // errors from recovery are dropped.
				   try 
				   {
		   				m_needsRollback = true;
		   				_handleRecovery();
				   }	
				   catch (Exception recoveryException)	{}
			   }
			   // This runs whether or not the cube build succeeded.
			   m_mainQueryEval.revertToInitialTransaction();
		  }
		
   }

    // clone and evaluate the cursor
    public Object clone(boolean evaluateCursor) throws CloneNotSupportedException
    {
    	// The evaluator transaction is set around super.clone and copyQueryInto, then reverted.
    	// Transaction errors surface as CloneNotSupportedException.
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
        // Whether the clone evaluates its cursor follows the evaluate-cursor property.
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
    
    /**
     * The cast assumes the metadata manager is a MetadataManagerImpl.
     */
    public MetadataManagerImpl getMetadataManagerImpl()
    {
        return (MetadataManagerImpl)getMetadataManager();
    }
}
