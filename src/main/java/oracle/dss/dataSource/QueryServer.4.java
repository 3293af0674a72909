package oracle.dss.dataSource;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import oracle.dss.dataSource.common.BaseOperationQueue;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.DataAvailableEvent;
import oracle.dss.dataSource.common.DefaultStepTable;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.DrillConstants;
import oracle.dss.dataSource.common.DrillManager;
import oracle.dss.dataSource.common.IllegalOperationException;
import oracle.dss.dataSource.common.LayoutManager;
import oracle.dss.dataSource.common.MainManager;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionChangedEvent;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.SelectionManager;
import oracle.dss.dataSource.common.StateChangedEvent;
import oracle.dss.dataSource.common.WritebackWorker;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataMap;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.Operation;
import oracle.dss.util.Parameter;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * QueryServer is the core query manager.  It maintains
 * a representation of the query criteria, and decides
 * how updates to the query are propagated to the data
 * access layer.
 *
 */
public class QueryServer extends Query implements MainManager,DrillManager,LayoutManager,SelectionManager, 
  WritebackWorker,Serializable,DrillConstants {

  /**
   * Set when measures were supplied to the query.
   */
  protected boolean m_bDataWanted = true;

  //////////////////////////////////////////////////////////////////////
  // Implementation data
  //
  transient protected QueryUtilities m_util = null;
  
  /**
   * The dimension tree describes the layout.
   */
  protected DimTree		m_dimensions;

  /**
   * The measure list of the cube.
   */
  protected String[]		m_strMeasures;

  /**
   * Contains the selections that the user has
   * executed.
   */
  protected SelectionList m_selections = new SelectionList();

  // cursor kept from the last cube creation or update
  protected CubeCursor m_previousCursor = null;

  // evaluator of the main query
  public transient QueryEvaluatorInterface m_mainQueryEval = null;

  // query state collected before an operation, for undo
  protected transient QueryState m_beforeState = null;

  protected boolean m_defaultsGenerated = false;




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
    
    // Checked before the before-state is captured, so no undo state is recorded for a call that is
    // refused.
    checkForQuery();
    // collect before state for undo
    m_beforeState =  _getQueryState();

    // queue the operation
    Parameter parameters[] = new Parameter[1];
    parameters[0] = new Parameter(strMeasures, String[].class);
    String strMethod = "addCubeMeasures";
    
    try {
      // Only the companion routine runs later, in queue order; anything thrown while queuing is
      // passed to exceptionThrower.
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
  
    boolean     bAvailable = true;
    
    // save dimension selection spec
    DimTree m_dcSave=null;
    try {
      // The tree is cloned before alterMeasures changes it, so the edges that differ can be worked
      // out afterwards.
      m_dcSave = (DimTree)getDimensionTree().clone();
    } catch (CloneNotSupportedException cnse) {
      throw new CloneException(cnse.getMessage(), cnse);
    }

    boolean wereMeasuresEmpty = false;
    // Must be worked out before alterMeasures; it decides whether listeners get a data-available
    // event or an ordinary change event.
    if (getMeasures()==null || getMeasures().length==0) wereMeasuresEmpty = true;

    if (alterMeasures(1,strMeasures)) {
    }

    // The cube is only built when at least one measure remains after the change.
    if (getMeasures()!=null && getMeasures().length>0) {
      // Create cube and cursor
      BitSet bitsetCubeComplete = new BitSet();
      bitsetCubeComplete.set(4);
      bitsetCubeComplete.set(6);
      createCubeAndCursor(bitsetCubeComplete, null);
    }

    // Only edges whose layout differs from the saved copy are marked dirty and reported.
    BitSet bsDiffEdges = getDimensionTree().getEdgeDifferences(m_dcSave);
    m_util.setDirtyEdgeBit(getDimensionTree(), bsDiffEdges, getMeasureDimension(), false);
    
    // dispatch selection changed event - for measure dimension
    SelectionChangedEvent sce = new SelectionChangedEvent(this, new Selection[] { findSelection(getMeasureDimension()) });
    _eventHelper(sce);

    // Recorded after all changes and events, so the after-state includes the rebuilt cube.
    addToUndo(op, qSate, _getQueryState());
    
    // The first time measures appear, listeners get a data-available event carrying a data access
    // for the new cursor instead of a change event.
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

    // The method declares no checked exceptions, so a failed state clone is rethrown as a runtime
    // exception.
    try {
      m_beforeState = _getQueryState();
    } catch (CloneException cee) {
      throw new QueryRuntimeException(cee.getMessage(), cee);
    }

    // Tried on a copy first; when the copy returns false, nothing is queued and the live map stays
    // as it is.
    MapSupport ms = (MapSupport)m_mapSupport.clone();
    if (!ms.applyDataMap(dm)) return;

    // queue the operation
    Parameter parameters[] = new Parameter[1];
    parameters[0] = new Parameter(dm, DataMap.class);
    
    try {
      // Queued by name with no undo routine; only the before-state goes with it.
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

  
    // The live map changes only here, when the queue runs the operation.
    m_mapSupport.applyDataMap(dm);


    // dispatch a properties changed event
     StateChangedEvent smce = new StateChangedEvent(this, null, dm, 4);
     _eventHelper(smce);

    // Stays empty in this method, so the change event lists no dirty edges.
    BitSet bs = new BitSet(3);
    // Without a layout there is no cube to rebuild, but the change event is still sent.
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
   
    m_beforeState = _getQueryState();

    MapSupport ms = (MapSupport)m_mapSupport.clone();
    // Tried on a copy first; when the copy returns false, nothing is queued.
    if (!ms.applyMetadataMap(level, isTimeDimension(level), mm)) return;
     // queue the operation
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(level, String.class);
    parameters[1] = new Parameter(mm, MetadataMap.class);
    try {
      // Both applyMetadataMap overloads queue the same routine name; only the first parameter's
      // class differs, String here and Integer in the other.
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
    // A null level applies to every dimension, so edges 0, 1 and 2 are all marked dirty; otherwise
    // only the edges holding that level are marked.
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
      // A null level is passed on as an empty string.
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
    m_beforeState = _getQueryState();

    MapSupport ms = (MapSupport)m_mapSupport.clone();
    if (!ms.applyMetadataMap(iAttribute, mm)) return;
    // queue the operation
    Parameter parameters[] = new Parameter[2];
    // The int is boxed so it can travel as a Parameter.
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

    // The attribute value itself is used as the bit index.
    bs.set(iAttribute);

    if (getDimensionTree() != null) // only when a layout exists
    {
      BitSet cubeComplete = new BitSet();
      cubeComplete.set(6);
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
    // Empty arrays are treated as null, so a single check covers both; a null layout is filled in
    // by the companion from the measures.
    if (strMeasure!=null && strMeasure.length==0) strMeasure=null;
    if (strMeasure==null) throw new IllegalArgumentException(_getQueryManagerServer().clientgetResourceString("measure argument must not be null in initCubeQuery"));
    // queue the operation
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(strMeasure, String[].class);
    parameters[1] = new Parameter(layout, String[][].class);
    String strMethod = "initCubeQuery";
    try {
      // The undo before-state is taken when the operation is queued, not when it runs.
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
    // Builds the same Operation record the public method would queue, then runs the companion
    // directly instead of queuing it.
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
    
    Parameter parameters[] = new Parameter[2];
    parameters[0] = new Parameter(dimensions, String[][].class);
    // The measures slot is kept, typed String[] and null, so the record has the same shape as one
    // from initQuery.
    parameters[1] = new Parameter(null, String[].class);
    _initQuery(dimensions, null, new Operation("initQuery", parameters, true), _getQueryState());
  }

  /**
   * This method is the companion for the initCubeQuery method.
   */
  public void _initCubeQuery(String[] strMeasure, String[][] layout, Operation op, QueryState qState) throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException {
    // build a default layout from the measures
    if (layout==null) try {
      // initCubeQuery passes false here, while initQuery passes true.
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
    if (strMeasures!=null && strMeasures.length==0) strMeasures=null;
    // At least one of dimensions and measures must be given; a missing layout is then built from
    // the measures.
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

  protected void _createCommonQuery(String[][] dimensions, String[] strMeasures, Operation op, QueryState qState) throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException {
    
    boolean wereMeasuresEmpty = false;
    // Read from the field before it is replaced below; it decides whether bit 15 is added to the
    // rebuild set.
    if (m_strMeasures==null || m_strMeasures.length==0) wereMeasuresEmpty = true;
    
    // Cleared first, so a layout rejected below leaves the query with no dimension tree.
    setDimensionTree(null);
    // Measures being null means no data is wanted; the layout is then built without data.
    m_bDataWanted = (strMeasures != null);
    // make a dimension tree
    DimTree dc = new DimTree(Node.getNodeArray(dimensions, m_util.getAsymLayout(dimensions), m_util.getDependentDimensionLayout(dimensions)), null);
    // make sure the dimension tree is good
    if (dimensions != null) // allow null layouts
    {
      Vector vTieBreakerEdges = new Vector();
      // Only asymmetric drilling collects dependent dimensions during the layout check.
      Hashtable dependentDimensions = isAsymmetricDrilling()?(new Hashtable()):null;
      if (!dc.isLayoutAcceptable(m_selections, vTieBreakerEdges, dependentDimensions)) {
        String strError = getQueryManager().getResourceString("Illegal layout");
        throw new IllegalOperationException(strError, op);
      }
    }
    // Process the measures list, which may be null.
    if (m_bDataWanted)
    {// check whether the measure dimension is in the layout
      // Runs while the new tree is not yet installed; alterMeasures is used only when the measure
      // dimension is in the new layout, otherwise the list is stored as given.
      if (dc.getNode(getMeasureDimension())!=null) alterMeasures(0,strMeasures); else setMeasureList(strMeasures);
    }  else setMeasureList(strMeasures);

    // cube is built here if the layout is good
    if (dimensions!=null) {
      setDimensionTree(dc);
      // adjustTotalSteps returns the list to use, so the result replaces the field.
      m_selections = getDimensionTree().adjustTotalSteps(m_selections);

      // Create cube and cursor
      BitSet bitsetCubeComplete = new BitSet();
      bitsetCubeComplete.set(4);
      bitsetCubeComplete.set(6);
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
    // strProperty must not be null; only "OLAPSources" goes to the evaluator.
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
    // Every rebuild goes through _handleDefaultsWithCursor, so defaults are replaced before the
    // caller or any listener sees the result.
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
    
    // Like updateCube, it handles defaults before returning, so callers send events only after
    // default steps are in the selections.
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
    if (m_mainQueryEval.getCubeCursor() != null)
    {
      // The cursor is only cloned and kept when a StepDefaults table is set; otherwise
      // m_previousCursor keeps its last value.
      DefaultStepTable dt = (DefaultStepTable)getProperty("StepDefaults");
      if (dt != null)
      {
        try {
          CubeCursor cc = m_mainQueryEval.getCubeCursor();
          // The query is attached to the evaluator's cursor before it is cloned.
          cc.setQuery((Query)this);
          CubeCursor newCubeCursor = (CubeCursor)cc.clone();
          // Transfer old cursor manager to new cubeCursor object
          if (m_previousCursor != null)
          {
            // The kept cursor's manager moves to the new clone, which then replaces it.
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
    // When cursors are not evaluated, no defaults are replaced and m_defaultsGenerated is left
    // unchanged.
    if (isEvaluateCursor() == false)
    {
      return false;
    }
    m_defaultsGenerated = false;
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
          // A QueryException passes through as is; other exceptions are wrapped in one.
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
      // True only when a data access was fetched; replacing only non-member steps still returns
      // false, so the caller initializes the cursor.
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
      // The default is assigned to a copy with no steps, so the real selection keeps its steps
      // while the test runs.
      Selection cloneSelection = (Selection)selection.clone();
      cloneSelection.removeAllSteps();
      m_util.assignDefault(cloneSelection, getDimensionTree());
      // Members are cached only when the default's first step is an All step.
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
    // Reads the entry stored by setMemberLevel under the same key prefix: members at index 0,
    // levels at index 1.
    return (Vector)_getQueryManagerServer().getEvaluatorImplementationObject("ALLSTEPMEMBERS_" + uniqueHier);
  }

  @Override
  public Vector convertLevels(String uniqueHier, Vector allStepLevels)
  {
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
    // Names that match a level of the hierarchy become that level's unique ID; null or unmatched
    // names are kept as they are, so the result has the same size and order as the input.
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
    Vector v = new Vector();
    // Order matters: getMemberLevel callers expect members first, then levels.
    v.addElement(memberStep.getMembers());
    v.addElement(memberStep.getLevels());

    _getQueryManagerServer().setEvaluatorImplementationObject("ALLSTEPMEMBERS_" + uniqueHier, v);
  }

  protected Step generateNewStep(Step stepArg, Selection selection, DataAccess da) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, QueryException, InvalidStepArgException, MetadataManagerException {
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

      // Every edge and layer is searched; the first layer whose dimension matches supplies the
      // members.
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
            // A new array, so every index is 0; the siblings counted are those at layer l under
            // index 0 of each outer layer.
            int[] layerPath = new int[l + 1];
            int iCount = da.getMemberSiblingCount(e, layerPath, l);
            Object oVal = null;

            for (int i = 0;i < iCount;i++)
            {
              oVal = da.getMemberMetadata(e, layerPath, l, i, "value");
              mem.addElement(oVal);
              String strLev = (String)da.getMemberMetadata(e, layerPath, l, i, "levelName");

              // Null level names are skipped, so the two lists can differ in length.
              if (strLev != null) lev.addElement(strLev);
            }

            ((MemberStep)s).setMembers(mem);

            // Levels are set only when every member had a level name; otherwise the step carries
            // members alone.
            if (mem.size() == lev.size()) ((MemberStep)s).setLevels(lev);

            // cache the members if the selection's default
            // first step is an All step
            cacheMembers(selection, (MemberStep)s);

            // Set again after caching, so the returned step names the selection's dimension and
            // hierarchy.
            s.setDimension(selection.getDimension());
            s.setHierarchy(selection.getHierarchy());
            return s;
          }
        }
      }
    } else {
      try {
        // The step from the defaults table is cloned so that changes made to the selection's step
        // do not reach the table.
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

  /**
   * Stores the caller's array itself; later changes to that array show through getMeasures.
   */
  public void setMeasureList(String[] strMeasures) {
    m_strMeasures = strMeasures;
  }

  @Override
  public String[] getMeasures() {
    return m_strMeasures;
  }

  /**
   * Null is allowed; _createCommonQuery uses it to clear the layout before building a new one.
   */
  public void setDimensionTree(DimTree dc) {
    m_dimensions = dc;
  }

  public DimTree getDimensionTree() {
    return m_dimensions;
  }

}
