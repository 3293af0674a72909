package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.MainCubeCursor;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.OutputMap;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.ValidationObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.MetadataMap;

/**
 * <code>Validator</code> validates a Query, one of its edges, a Selection or a Step
 * by evaluating it in a separate query evaluator and recording the offending objects
 * in a <code>ValidationObject</code>.
 */

public class Validator
    extends Object
    implements ValidatorInterface
{
    /**
     * Every evaluation, metadata lookup and property change made by this validator goes through
     * the given query server.
     */
    public
    Validator(QueryServer query)
    {
        m_query = query;
    } // Validator()
    
    public ValidationObject
    validate(int validationType,// type of validation to perform
             Query   scope
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException
    {
        return _validate(validationType, scope);
    } // validate(int, Query)
    
    /**
     * The scope is an edge index. _validate tells it apart from the other scopes only by its
     * runtime type, Integer.
     */
    public ValidationObject
    validate(int validationType, // type of validation to perform
             Integer scope       // edge index
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException
    {
        return _validate(validationType, scope);
    } // validate(int, Integer)
    
    public ValidationObject
    validate(int         validationType, // type of validation to perform
             Selection   scope
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException
    {
        return _validate(validationType, scope);
    } // validate(int, selection)
    
    public ValidationObject
    validate(int  validationType, // type of validation to perform
             Step scope
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException
    {
        return _validate(validationType, scope);
    } // validate(int, Step)
    
    /**
     * After this, edge and whole-query scopes cannot be validated until storeState is called
     * again, because both read m_validationState.
     */
    public void cleanUp()
    {
        // Get rid of the Query's state from the last time it was stored.
        m_validationState = null;
    } // cleanUp()
    
    /**
     * Runs the cursor checks (errors, null status) and then the member checks on obj, and returns
     * one ValidationObject. Offending objects are copied into it only when at least one check
     * reports a failed type.
     */
    protected ValidationObject
    _validate(int    validationType, // type of validation to perform
              Object obj
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException
    {
    	// Each validation evaluator forces its own current transaction to null, so the main
    	// evaluator's transaction is saved here and put back before returning.
    	Object currentTransaction = m_query.m_mainQueryEval.getCurrentTransaction();
        // Perform the validations for each combination of selection parts and validation test etc.
        
        ValidationObject validationObj =
            new ValidationObject(validationType, obj, m_query);
        // These two lists are parallel: entry i of validObjTypes is the validation type under
        // which entry i of premAnmObjs failed. Only _setupValidationReturn adds to them, and it
        // adds to both.
        List            premAnmObjs  = new ArrayList(); // objects resulting from each premanm validation
        List            validObjTypes= new ArrayList(); // premanm object validation types
        
        // Both passes append to the same lists, so cursor failures come before member failures in
        // the result.
        int cursorResultValidationType  = _validateCursor(obj, validationObj, premAnmObjs, validObjTypes);
        int memberResultValidationType  = _validateMembers(obj, validationObj, premAnmObjs, validObjTypes);
        
        // -1 means a pass found nothing invalid. Any other value is the failed validation type.
        if ((cursorResultValidationType != -1) || (memberResultValidationType != -1)) {
            // Something is invalid.
            // Add the offending objects to the validation object.
            for (int i=0; i< premAnmObjs.size(); i++) {
                validationObj.addObject(((Integer)validObjTypes.get(i)).intValue(),
                                        premAnmObjs.get(i));
            } // for(each object/type pair)
        }
        // Restores the transaction saved at the start.
        m_query.m_mainQueryEval.setTransaction(currentTransaction);
        return validationObj;
    } // _validate()
    
    /**
     * Builds one evaluator and cursor per non-tuple selection, each on a single-node layout for
     * that selection's dimension. Entries for asymmetric selections stay null. Callers treat a
     * null bundle as "no cursor could be built".
     */
    private CursorBundle[]
    _getDataForSelection(Selection[] selToModify, MetadataMap mapToUse, boolean needMeasure, boolean allowRecursion) throws Exception
    {
        QueryEvaluator qEval = null;
        try
        {
	        MapSupport mapSupport = new MapSupport(m_query);
	        mapSupport.setMetadataMap(null, mapToUse);       
	        
	        SelectionList selList = new SelectionList();
	              Node[]        nodeArray= new Node[selToModify.length];
	        
	        // Tuple selections are skipped, so they get neither a node nor an entry in selList.
	        for (int i = 0; i < selToModify.length; i++) {
	            if(selToModify[i].isTupleSelection() == false){
	                nodeArray[i] = new Node(selToModify[i].getDimension());
	                selList.add(selToModify[i]);
	            }
	        }
	        
	        int              numEdges                   = 0;
	        boolean          assignEdgeToRowsOrCols     = false;
	        // These arrays are sized by the non-tuple count, not by selToModify.length.
	        QueryCubeTemplate[] cubes    = new QueryCubeTemplate[selList.size()];
	        CubeCursor[]           cursors  = new CubeCursor[selList.size()];
	        CursorBundle[]         cursBundles = new CursorBundle[selList.size()];
	        
	        Node[] nodes = new Node[1];
	        SelectionList aSelList = new SelectionList();
	        aSelList.add(selList.get(0));     
	        OutputMap[] outputMaps = new OutputMap[selList.size()];
	        
	         
	        for(int i=0; i< selList.size(); ++i)
	        {
	            Selection sel = (Selection)selList.get(i);
	            
	            // No bundle is built for an asymmetric selection, so cursBundles[i] stays null.
	            if ( !(sel.isAsymmetric()))
	            {
	                //Pass in one selection (rows/columns), but modify state to give correct dimtree
	                nodes[0]  = nodeArray[i];
	                DimTree dims = new DimTree(m_query.getMeasureDim().getUniqueID(),
	                                           nodes,
	                                           m_query.getPropertySupport().getDefaultColumnCount(),
	                                           m_query.getPropertySupport().getDefaultRowCount(), 
	                                           assignEdgeToRowsOrCols);
	                // NOTE: query manager passed to QueryState so that selection level information can be
	                // accessed properly from the QueryState class
	                qEval = new ValidateQueryEvaluator(m_query, new QueryState(aSelList, m_query.getMeasures(), dims, m_query.getPropertySupport(), m_query),
	                                                   m_query.getSuppressionState(), null);
	                // The validation evaluator starts with no current transaction. _validate
	                // restores the main evaluator's transaction afterwards.
	                qEval.m_transactionManager.forceCurrentTransaction(null);
	                // Define the cube target.
	                cubes[i] = new QueryCubeTemplate(qEval.getDataProvider(), m_query.getSuppressionState(), false);
	                //reset the selection (so that the selection changes show up in the dump)
	                aSelList.set(0, sel);
	                
	                //Create an output map for this selection.
	                outputMaps[i] = new OutputMap();
	                
	                //Create a cube template targetted at the muktilevel cube cursor.
	                qEval.setCubes(new Cubes(cubes[i], null, qEval.getDataProvider(), false));
	                
	                //Initialize the cube in order to create the output map.
	                qEval.setOutputMap(outputMaps[i]);
	                // The measure is attached to the cube only when defineCube reports that
	                // processing should go ahead and the caller asked for the measure.
	                boolean doProcessing = qEval.defineCube(mapSupport.getMetadataMap(null, false), allowRecursion, true, needMeasure);
	                Object dataSource = null;
	                if (doProcessing) {
	                    // Now grab and process the data.
	                    if (needMeasure) {
	                        cubes[i].setMeasure(qEval.getMeasSel().extract());
	                    }
	                }
	                
	                //Create a multilevel cursor on the cube
	                cursors[i] = new MainCubeCursor(m_query.isEvaluateCursor(),m_query.getPropertySupport().getCurrentQDRPage(),m_query.getQueryManager());
	                // The cursor takes the one-entry list holding the current selection, the same
	                // list the dump below reports.
	                cursors[i].setStateInfo(null,aSelList,dims,null);
	                cursors[i].setOutputMap(outputMaps[i]);
	                cursors[i].setQuery(m_query);
	                qEval.setCubeCursor(cursors[i]);
	                
	                if (m_query.isPrintQueryState()) {
	                    m_query.getErrorHandler().log(
	                        CubeCursor.dumpState("_getDataForSelection",                  // this method name
	                                             (Selection)selList.get(i),               // selection to evaluate
	                                             null,                                    // tuple
	                                             dims,                                    // dimension layout
	                                             null,                                    // property definitions
	                                             m_query.getMetadataManager()),           // Metadata manager 
	                                                  getClass().getName(),               // caller class name
	                                                  "_getDataForSelection");            // caller method name
	                }
	                // A selection cube always spans one edge.
	                cursBundles[i] = new CursorBundle(qEval, 1);
	                
	            }//if selection is symetric
	        }//for
	        
	        return cursBundles;
        }//try
        catch (Exception e)
        {
            //if something goes wrong though cleanup the cursor manager, this way we
            //keep to try-finally to control the source close
            if(qEval != null)
            {
                // On failure the most recently created evaluator is cleaned up and the exception
                // is rethrown, so callers never receive a partly built array.
                qEval.cleanUpCursorManagers();
                qEval.cleanUp(true);
            }
            throw e;
        }
    } // _getDataForSelection()
    
    /**
     * Builds an evaluator and cursor for a single edge of the stored validation state. storeState
     * must have been called first. _validateMembers returns early when the edge has no node; this
     * method reads the node array without a null check.
     */
    private CursorBundle
    _getDataForEdge(int edge, MetadataMap map, boolean needMeasure) throws Exception
    {
        QueryEvaluator qEval = null;
        try
        {
	        MapSupport mapSupport = new MapSupport(m_query);
	        mapSupport.setMetadataMap(null, map);
	        int              numEdges                   = 0;
	        boolean          assignEdgeToRowsOrCols     = false;
	        Cubes[]          cubes                      = null;
	        CubeCursor       cursor                     = null;
	        OutputMap        outputMap                  = new OutputMap();
	        // Works from a fresh QueryState built on the stored validation state.
	        QueryState qstate = new QueryState(m_validationState.getSelections(),
	                                           m_validationState.getMeasures(),
	                                           m_validationState.getDimTree(),
	                                           m_validationState.getPropertySupport(),
	                                           m_query);
	        Node[] n = qstate.getDimTree().getNode(edge);
	        // The edge's dimensions become one row of names. For example, an edge holding nodes A
	        // and B gives {{"A", "B"}}, from which the asymmetric and dependent layouts are
	        // derived.
	        String[][] nodeLayout = new String[1][n.length];
	        for (int i=0; i<n.length; i++) {
	            nodeLayout[0][i] = n[i].getName();
	        }
	        boolean[][] asymLayout = m_query.m_util.getAsymLayout(nodeLayout);
	        List[][] depLayout = m_query.m_util.getDependentDimensionLayout(nodeLayout);
	        
	        Node[][] nodes = Node.getNodeArray(nodeLayout, asymLayout, depLayout);
	        DimTree dims = new DimTree(nodes, null);
	        
	         // NOTE: query manager passed to QueryState so that selection level information can be
	         // accessed properly from the QueryState class
	         qEval = new ValidateQueryEvaluator(m_query, new QueryState(qstate.getSelections(), qstate.getMeasures(),
	                                                  dims, m_query.getPropertySupport(), m_query), m_query.getSuppressionState(), null);
	        // Same transaction handling as in _getDataForSelection.
	        qEval.m_transactionManager.forceCurrentTransaction(null);
	// Create the cube templates.
	       QueryCubeTemplate page = new QueryCubeTemplate(qEval.getDataProvider(), m_query.getSuppressionState(), false);
	        qEval.setCubes(new Cubes(page, null, qEval.getDataProvider(), false));
	        qEval.setOutputMap(outputMap);
	
	        qEval.defineCube(mapSupport.getMetadataMap(null, false), needMeasure, true, false);
	        cursor = new MainCubeCursor(m_query.isEvaluateCursor(), m_query.getPropertySupport().getCurrentQDRPage(),m_query.getQueryManager());
	        cursor.setStateInfo(null, qstate.getSelections(), dims, null);
	         cursor.setOutputMap(outputMap);
	        qEval.setCubeCursor(cursor);
	        
	        if (m_query.isPrintQueryState()) {
	            m_query.getErrorHandler().log(
	                CubeCursor.dumpState("_getDataForEdge",     // this method name
	                                     null,                  // selection to evaluate
	                                     null,                  // tuple
	                                     dims,                  // dimension layout
	                                     null,                  // property definitions
	                                     m_query.getMetadataManager()), // Metadata manager 
	                                     getClass().getName(),  // caller class name
	                                     "_getDataForEdge");    // caller method name
	        }
	        // An edge cube always spans one edge.
	        return new CursorBundle(qEval, 1);
        }//try
        catch (Exception e)
        {
            //if something goes wrong though cleanup the cursor manager, this way we
            //keep to try-finally to control the source close
            if(qEval != null)
            {
                qEval.cleanUpCursorManagers();
                qEval.cleanUp(true);
            }
            throw e;
        }
    } // _getDataForEdge()
    
    /**
     * Builds an evaluator and cursor for the whole stored query, with a main cube template and a
     * page cube template. storeState must have been called first.
     */
    private CursorBundle
    _getDataForQuery(boolean needMeasure) throws Exception
    {
        QueryEvaluator qEval = null;
        try
        {
	        int              numEdges                   = 0;
	        MapSupport mapSupport = new MapSupport(m_query);
	        Cubes            cubes                      = null;
	        CubeCursor       cursor                     = null;
	        boolean          pageEdgeExists             = false;
	        OutputMap        outputMap                  = new OutputMap();
	        QueryState qstate = new QueryState(m_validationState.getSelections(),
	                                           m_validationState.getMeasures(),
	                                           m_validationState.getDimTree(),
	                                           m_validationState.getPropertySupport(),
	                                           m_query);
	        DimTree dims = null;
	        try {
	            // The layout is cloned so that clearNullEdges below changes only this evaluator's
	            // copy, not the stored validation state.
	            dims = (DimTree)qstate.getDimTree().clone();
	        } catch (CloneNotSupportedException ee) {
	            // Failure to clone is reported as a CloneException that wraps the cause.
	            throw new CloneException(ee.getMessage(), ee);
	        }
	        // edge table in query and its clone may not be the same. Clear all the
	        // null edges in this clone taken from the query.
	        dims.clearNullEdges();
	        qEval = new ValidateQueryEvaluator(m_query,
	                         new QueryState(qstate.getSelections(),
	                                        qstate.getMeasures(),
	                                        dims,
	                                        m_query.getPropertySupport(),
	                                        m_query),
	                                        m_query.getSuppressionState(), null);
	        qEval.m_transactionManager.forceCurrentTransaction(null);
	        
	        // Create the main and page cube templates.
	        QueryCubeTemplate template = new QueryCubeTemplate(qEval.getDataProvider(), m_query.getSuppressionState(), false);
	        // The page template takes no suppression state and passes true as its last flag,
	        // unlike the main template.
	        QueryCubeTemplate pageTemplate = 
	            new QueryCubeTemplate(qEval.getDataProvider(), null, true);
	        
	        // Set the cube in the query evaluator. This cube was created
	        // based on the layout passed to the query evaluator.
	        qEval.setCubes(new Cubes(template, pageTemplate, qEval.getDataProvider(), 
	                                m_query.isSeparatePage()));
	        qEval.setOutputMap(outputMap);
	        qEval.defineCube(mapSupport.getMetadataMap(null, false), needMeasure, 
	                                          true, false);
	        cursor = new MainCubeCursor(m_query.isEvaluateCursor(), 
	                                             m_query.getPropertySupport().getCurrentQDRPage(),
	                                             m_query.getQueryManager());
	        cursor.setStateInfo(null, qstate.getSelections(), dims, null);
	        cursor.setOutputMap(outputMap);
	        qEval.setCubeCursor(cursor);
	                                                         
	        if (m_query.isPrintQueryState()) {
	            m_query.getErrorHandler().log(
	                CubeCursor.dumpState("_getDataForQuery",    // this method name
	                                     null,                  // selection to evaluate
	                                     null,                  // tuple
	                                     dims,                  // dimension layout
	                                     null,                  // property definitions
	                                     m_query.getMetadataManager()),// Metadata manager 
	                                     getClass().getName(),  // caller class name
	                                     "_getDataForEdge");    // caller method name
	        }
	        // The edge count is taken after null edges were cleared, so it counts only the edges
	        // actually laid out.
	        return new CursorBundle(qEval, dims.getEdgeCount());
        }//try
        catch (Exception e)
        {
            //if something goes wrong though cleanup the cursor manager, this way we
            //keep to try-finally to control the source close
            if(qEval != null)
            {
                qEval.cleanUpCursorManagers();
                qEval.cleanUp(true);
            }
            throw e;
        }
    }// _getDataForQuery()
    
    /**
     * Wraps a single step in a selection on the step's dimension and hierarchy. The step becomes
     * step 0, which _validateMembers reads back as the original step.
     */
    private Selection
    _createSelectionForStep(Step step)
    {
        Selection sel = new Selection(step.getDimension());
        sel.setHierarchy(step.getHierarchy());
        sel.addStep(step);
        return sel;
    } // _createSelectionForStep()
    
    private boolean
    isStep(Object obj)
    {
        return (obj instanceof Step);
    } // isStep()
    
    private boolean
    isSelection(Object obj)
    {
        return (obj instanceof Selection);
    } // isSelection()
    
    /**
     * An Integer scope always means an edge index.
     */
    private boolean
    isEdge(Object obj)
    {
        return (obj instanceof Integer);
    } // isEdge()
    
    private boolean
    isQuery(Object obj)
    {
        return (obj instanceof Query);
    } // isQuery()
    
    /**
     * Records a failure of validationType for obj. A step is recorded directly. A selection, edge
     * or query is first split into components, each validated under the same type, and is recorded
     * itself only if at least one component failed. The evaluate-cursor property is restored on
     * both paths.
     */
    private int
    _validateType(int validationType,
                  boolean evaluateCursor,
                  Object      obj,
                  ValidationObject validationObj,
                  List                    premAnmObjs,
                  List                    validObjTypes
    ) throws InvalidStepArgException,
    MetadataManagerException,
    QueryException
    {
        // Only a step, or any other leaf object, reaches this branch. It always counts as failed.
        if ((isSelection(obj) == false) &&
            (isEdge(obj) == false) &&
            (isQuery(obj) == false))
        {
            m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
            return _setupValidationReturn(validationType, obj, premAnmObjs, validObjTypes);
        }

        // Validate each component of 'obj' separately.
        boolean allInvalid = _validateEachComponent(validationType, obj, validationObj, premAnmObjs, validObjTypes);
        
        m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);

        // On failure the container is appended after its failing components, so the lists hold
        // both. For example, a selection with one bad step yields the step and then the selection,
        // both under type 4.
        if (allInvalid) {
            // Add the offending objects to the validation object.
            _setupValidationReturn(validationType, obj, premAnmObjs, validObjTypes);
        } // if(at least one component is invalid)
        // Returns the type on failure, -1 otherwise.
        return ((allInvalid == true)?validationType:-1);
    } // _validateType()
    
    /**
     * Member validation (type 1). The scope is evaluated in its own evaluator. For a member step,
     * the number of resolved members must equal the number listed. For a larger scope, each
     * component is checked in turn after the whole scope evaluates. Returns the failed type or -1.
     * Any exception returns 4 without recording anything.
     */
    private int
    _validateMembers(Object   obj, // could be a step, selection, edge, or Query.
                     ValidationObject validationObj,
                     List     premAnmObjs,
                     List     validObjTypes
    ) throws InvalidStepArgException, MetadataManagerException, OLAPTransactionException
    {
        // Does nothing unless the ValidationObject asks for member checks.
        if (!validationObj.membersChecked()) {
            return (-1);
        }

        // get edge if necessary
        Selection selection = null;
        int edge = -1;
        if (isStep(obj) == true) 
            selection = _createSelectionForStep((Step)obj);
        if (isSelection(obj))
            selection = (Selection)obj;
        if (isEdge(obj))
            edge = _getEdge(obj);
        
        // The cursor must be evaluated for the data access below. The previous setting is kept and
        // put back on the paths that restore it.
        boolean evaluateCursor = m_query.isEvaluateCursor();
        m_query.getPropertySupport().setEvaluateCursor(true);

        int validationResult = -1;
        int status = 0;
        CursorBundle cursBundles = null;
        
        try {
            if (selection != null) {
            	// Marks that a local rollback is needed before a validation evaluator is built.
            	m_query.m_localNeedsRollback = true;
                Selection temp = (selection);
                Selection[] sels = new Selection[1];
                sels[0] = temp;
                
                MetadataMap map = m_query.m_util.getMetadataMap(temp.getDimension(), 0,null);
                // Only one selection is passed, so element 0 is its bundle. It is null when the
                // selection is asymmetric.
                cursBundles = _getDataForSelection(sels,
                                                  map,
                                                  false, // need the measure
                                                  true) [0];  // whether we support recursion processing
            }//if (selection != null) 
            else if (edge > -1) {
            	m_query.m_localNeedsRollback = true;
                MetadataMap map = m_query.getMapSupport().getMetadataMap(edge);
                // An edge with no node in the stored layout has nothing to validate.
                if ( m_validationState.getDimTree().getNode(edge) == null) {
                    m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
                    return -1;
                }
                cursBundles = _getDataForEdge(edge,
                                              ((map == null) ? m_query.getMapSupport().getMetadataMap(null, false):map),
                                              true) ; // whether we support recursion processing
            }
            else {
            	int edges = 1;
            	m_query.m_localNeedsRollback = true;
                cursBundles = _getDataForQuery(true);
            }
            // The bundle is null when no cursor was built for the selection (an asymmetric selection).
            if (cursBundles == null)
            {
                // The user wants to check to see if there are any errors. These might be
                // real errors or they might be evil OLAP routines decalring the data to be invalid
                // when we know it to be valid.
                if (validationObj.errorsChecked())
                {
                    validationResult = _validateType(4, evaluateCursor, obj, validationObj, premAnmObjs, validObjTypes); // errors
                }
                else
                {
                    m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
                    return -1;
                }                
            } // if(there was an OLAP problem)
            else
            {
                QueryCubeTemplate template = (QueryCubeTemplate)cursBundles.getCube();
                
                QueryEvaluator queryEvaluator = null;
                CubeCursor cursor = cursBundles.getCursor();
                OutputMap oMap = null;
                DataAccess dataAccess = null;
                
                try {
                    
                    // Request the data access for the evaluated cube.
                    BitSet contents = new BitSet();
                    // The same two content bits are requested in _validateCursor. Keep both places
                    // in step.
                    contents.set(9);
                    contents.set(5);
                    dataAccess = cursBundles.getQueryEvaluator().getDataAccessWithCube(contents, null);
                    if (dataAccess == null)
                    {
                        status = 2;
                    }
                }//try {
                catch (Exception e) {
                    // A failure to get data is not rethrown here. It becomes status 4 and ends
                    // this check with -1.
                    status = 4;
                }
                
                if (status == 4) {
                    cursBundles.getQueryEvaluator().cleanUpCursorManagers();
                    cursBundles.getQueryEvaluator().cleanUp(true);
                    m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
                    return -1;
                } // if(there was an error)
                else {
                    // For a selection, edge or query, the evaluator is released before its
                    // components are validated one by one, since each component builds its own.
                    if (!(isStep(obj)))
                    {
                        cursBundles.getQueryEvaluator().cleanUpCursorManagers();
                        cursBundles.getQueryEvaluator().cleanUp(true);
                        // Validate the members of each component.
                        return _validateType(1, evaluateCursor, obj, validationObj, premAnmObjs, validObjTypes); // members
                    }
                    else {
                        if (selection.getStep(0) instanceof MemberStep) {
                            int dataSize0;
                            // Only statuses 0 and 2 get here, and status is 2 exactly when
                            // dataAccess is null. So the extent is read only when data came back;
                            // otherwise no members resolved.
                            if ((dataAccess != null) ||
                                (status != 2)) {
                                dataSize0 = dataAccess.getEdgeExtent(0);
                            } // if(can get data size)
                            else
                            {
                                dataSize0 = 0;
                            } // else(none)
                            
                            cursBundles.getQueryEvaluator().cleanUpCursorManagers();
                            cursBundles.getQueryEvaluator().cleanUp(true);
                            
                            m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);

                            MemberStep mem    = (MemberStep)(selection.getStep(0));
                            // For example, a member step listing 3 members whose edge 0 has extent
                            // 2 fails, and the step itself is recorded under type 1.
                            boolean    equals = (mem.getMemberCount() == dataSize0);
                            if (equals == false)
                            {
                                // Add the validated member to the premanm object list.
                                return _setupValidationReturn(1, selection.getStep(0), premAnmObjs, validObjTypes); // members
                            } // if(there is a miss match)
                            return -1;
                        }//if
                        cursBundles.getQueryEvaluator().cleanUpCursorManagers();
                        cursBundles.getQueryEvaluator().cleanUp(true);
                        m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
                    } // else(nothing done)
                } // else(not an error)
            } // else(some cube cursor activity going on)
        }//try
        catch (Exception e) {
            // An exception anywhere in the check releases the evaluator and returns 4 (errors).
            if (cursBundles != null) {
                if(cursBundles.getQueryEvaluator() != null) {               
                    cursBundles.getQueryEvaluator().cleanUpCursorManagers();
                    cursBundles.getQueryEvaluator().cleanUp(true);
                    //a quick rollback is needed so that we can continue using the queryeval for those
                    //select cases that did not error out
                    cursBundles.getQueryEvaluator().getSourceManager().deleteCreatedSources();            
                    // Created sources are deleted and the local transaction is rolled back so the
                    // evaluator can still be used for the components that did not fail.
                    cursBundles.getQueryEvaluator().m_transactionManager.rollbackLocalTransaction();
                }
            }//if we had new data
            //an exception is reported as an error
            m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
            return 4;
        }//catch
        // Reached after error validation of a scope with no bundle, or for a step that is not a
        // member step (then -1).
        return validationResult;
    } // _validateMembers()
    
    /**
     * Run the appropriate validation test(s).
     * 
     * @param obj a <code>Object</code> object used to determine which
     * validation tests to perform.
     * @param validationObj a <code>ValidationObject</code> object that
     * will hold the results of each validation test and the Objects
     * (selection component(s) or edge(s)) whose validation failed.
     * @param premAnmObjs a <code>List</code> object that
     * will hold results of objects resulting from each validation.
     * @param validObjTypes a <code>List</code> object that
     * will hold results of each object validation type (errors, members valid, etc.).
     * @return an <code>int</code> representing the failed validation type,
     * or -1 if nothing was found.
     * @exception InvalidStepArgException
     * @exception MetadataManagerException
     * @exception QueryException an error if something goes wrong with the nested Query.
     */
    private int
    _validateCursor(Object   obj, // could be a step, selection, edge, or Query.
                    ValidationObject validationObj,
                    List     premAnmObjs,
                    List     validObjTypes
    ) throws InvalidStepArgException, MetadataManagerException, QueryException
    {
        // Does nothing unless errors or null status are to be checked.
        if ((validationObj.errorsChecked() == false) &&
            (validationObj.nullStatusChecked() == false) ) {
            return (-1);
        }

        // get edge if necessary
        Selection selection = null;
        int edge = -1;
        if (isStep(obj) == true) 
            selection = _createSelectionForStep((Step)obj);
        if (isSelection(obj))
            selection = (Selection)obj;
        if (isEdge(obj))
            edge = _getEdge(obj);
        
        // Same temporary evaluate-cursor override as in _validateMembers.
        boolean evaluateCursor = m_query.isEvaluateCursor();
        m_query.getPropertySupport().setEvaluateCursor(true);

        int validationResult = -1;
        int status = 0;
        CursorBundle cursBundles = null;

        try {
        if (selection != null) {        	 
        	m_query.m_localNeedsRollback = true;
            Selection temp = (selection);
            Selection[] sels = new Selection[1];
            sels[0] = temp;
            
            MetadataMap map = m_query.m_util.getMetadataMap(temp.getDimension(), 0,null);
            // Element 0 is null for an asymmetric selection. That case is handled as "no bundle"
            // below.
            cursBundles = _getDataForSelection(sels,
                                              map,
                                              false, // need the measure
                                              true) [0];  // whether we support recursion processing
        }//if (selection != null) 
        else if (edge > -1) {        	 
            m_query.m_localNeedsRollback = true;
            MetadataMap map = m_query.getMapSupport().getMetadataMap(edge);
            cursBundles = _getDataForEdge(edge,
                                          ((map == null) ? m_query.getMapSupport().getMetadataMap(null, false):map),
                                          true) ; // whether we support recursion processing
        }
        else {        	 
        	m_query.m_localNeedsRollback = true;
            cursBundles = _getDataForQuery(true);
        }
        // The bundle is null when no cursor was built for the selection (an asymmetric selection).
        if (cursBundles == null)
        {
            // The user wants to check to see if there are any errors. These might be
            // real errors or they might be evil OLAP routines decalring the data to be invalid
            // when we know it to be valid.
            if (validationObj.errorsChecked())
            {
                validationResult = _validateType(4, evaluateCursor, obj, validationObj, premAnmObjs, validObjTypes); // errors
            }
            else
            {
                m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
                return -1;
            }
        } // if(there was an OLAP problem)
        else {
            QueryCubeTemplate template = (QueryCubeTemplate)cursBundles.getCube();
            QueryCubeTemplate pagetemplate = (QueryCubeTemplate)cursBundles.getPageCube();
            
            Cubes cubes = new Cubes(template, pagetemplate, ((QueryEvaluator)m_query.m_mainQueryEval).getDataProvider(), m_query.isSeparatePage());
            
            CubeCursor cursor = cursBundles.getCursor();
            
            try {
                // Request the data access for the evaluated cube.
                BitSet contents = new BitSet();
                // The same content bits as in _validateMembers.
                contents.set(9);
                contents.set(5);
                DataAccess dataAccess = cursBundles.getQueryEvaluator().getDataAccessWithCube(contents, null);
                if (dataAccess == null)
                {
                    status = 2;
                }
            }//try {
            catch (Exception e) {
                status = 4;
            }
            // The evaluator is released before any recursion below, because every component builds
            // its own.
            cursBundles.getQueryEvaluator().cleanUpCursorManagers();
            cursBundles.getQueryEvaluator().cleanUp(true);
            
            switch (status) {
                
                case 2:
                { // No data access was returned, so the data is null.
                    if (validationObj.nullStatusChecked())
                    {
                        // When data comes back null, an edge or query is split into components so
                        // the failing selections are found. A selection or step is recorded as a
                        // whole.
                        if (isEdge(obj) || isQuery(obj))
                            return  _validateType(2, evaluateCursor, obj, validationObj, premAnmObjs, validObjTypes); // null status
                        else {
                            m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
                            return _setupValidationReturn(2, obj, premAnmObjs, validObjTypes); // null status
                        }
                    } // if(null status checked)
                    break;
                }
                
                // Status 4 means getting the data threw, and that counts as an error only when
                // errors are checked.
                case 4: // Error validation test succeeded.
                { // If an error occured then validated "errors" = true.
                    if (validationObj.errorsChecked())
                    {
                        return _validateType(4, evaluateCursor, obj, validationObj, premAnmObjs, validObjTypes); // errors
                    } // if(there was an error)
                    break;
                }

                default:
                {
                    break;    
                }
            } // switch(on status)
        } // else(some cube cursor activity going on)
        }//try
        catch (Exception e) {
            // Same cleanup and rollback as in _validateMembers, so later components can still use
            // the evaluator.
            if (cursBundles != null) {
                if(cursBundles.getQueryEvaluator() != null) {               
                    cursBundles.getQueryEvaluator().cleanUpCursorManagers();
                    cursBundles.getQueryEvaluator().cleanUp(true);
                    cursBundles.getQueryEvaluator().getSourceManager().deleteCreatedSources();
                    cursBundles.getQueryEvaluator().m_transactionManager.rollbackLocalTransaction();
                }
            }//if we had new data
            //a quick rollback, so that we can continue to use the queryeval in other methods that
            //can continue while some of the transactions in this method succeeded
            
            //if we find any exception we treat them as an errors found
            if (validationObj.errorsChecked())
            {
                // Any exception while building or evaluating counts as an error when errors are
                // checked.
                return _validateType(4, evaluateCursor, obj, validationObj, premAnmObjs, validObjTypes); // errors
            }
            m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
            return  -1;            
        }//catch
        
        m_query.getPropertySupport().setEvaluateCursor(evaluateCursor);
        return -1;
    } // _validateCursor()
    
    /**
     * Routes type 1 to member validation and every other type to cursor validation.
     */
    private int
    _validateEither(int     validationType,
                    Object  obj,
                    ValidationObject validationObj,
                    List    premAnmObjs,
                    List    validObjTypes
    ) throws InvalidStepArgException,
             MetadataManagerException,
             QueryException
    {
        // A component counts as failed only when the result equals validationType. A null-status
        // result found during an errors pass does not count.
        if (validationType == 1) { // members
            return _validateMembers(obj, validationObj, premAnmObjs, validObjTypes);
        } // if(members validation)
        else {
            // Validate anything besides simple member validations in a cursor like environment.
            return _validateCursor(obj, validationObj, premAnmObjs, validObjTypes);
        }
    } // _validateEither()

    /**
     * Must be called before validating an edge or the whole query, since both read this state.
     */
    public void
    storeState(QueryState validationState) {
        // assign internal query state
        m_validationState = validationState;
    } // storeState()
    
    /**
     * Splits obj into components and validates each under validationType. A selection splits into
     * its combined steps, an edge into the selections of its dimensions, and a query into its raw
     * edges. Steps are not split here.
     */
    private boolean
    _validateEachComponent(int     validationType,
                           Object  obj,
                           ValidationObject validationObj,
                           List    premAnmObjs,
                           List    validObjTypes
    ) throws InvalidStepArgException,
             MetadataManagerException,
             QueryException
    {
        // The selections or edges within the selections correspond to
        // series each containing a set of steps in each selection
        // combined.
        boolean  allInvalid = false; // true if at least one component was invalid
        //..else false.
        QueryState qstate  = null;
        
        if (isSelection(obj) == true) {
            // Validate each combined step of the selection.
            Selection      sel = (Selection)obj;
            Step step = null;
            int x = 0;
            for (x=0; x<sel.getCombinedStepCount(); x++) {
                step = sel.getCombinedStep(x);
                if (_validateEither(validationType, step, validationObj, premAnmObjs, validObjTypes) == validationType) {
                    allInvalid = true;
                } // if()
            } // for(each step)
        } // if(selection)
        else if (isEdge(obj)) {
            int edge = _getEdge(obj);
            qstate = new QueryState(m_validationState.getSelections(),
                                    m_validationState.getMeasures(),
                                    m_validationState.getDimTree(),
                                    m_validationState.getPropertySupport(),
                                    m_query);
            Node[]     neArray = qstate.getDimTree().getNode(edge);
            // A clone is searched, so defaults created below are not stored in the validation
            // state.
            SelectionList selList = (SelectionList)qstate.getSelections().clone();
            Node       node    = null;
            Selection  selAdd  = null;
            Selection  selPrev = null;
            if (neArray != null) {
                // iterate through the set of selections that reflect
                // the selection information in the query.
                for (int g=0; g<neArray.length; g++) {
                    node    = neArray[g];
                    String dimName = node.getName();
                    Selection sel = (selList.find(dimName));
                    if (sel == null) {
                       // We don't want to enter this condition since this implies we're using incorrect selection state
                       // which could happen if a dimension is used on an edge in a tuple.  For now, we will just create a default
                       // selection if we encounter this condition...
                       sel = new Selection(dimName);
                       m_query.m_util.assignDefault(sel,null);
                    } // if(no selection for the dimension)
                    if (_validateEither(validationType, sel, validationObj, premAnmObjs, validObjTypes) == validationType) {
                        allInvalid = true;
                    } // if(component is invalid)
                } // for(each selection in the edge's set)
            } // if(there are edges)
        } // if(edge)
        else if (isQuery(obj)) {
            qstate = new QueryState(m_validationState.getSelections(),
                                    m_validationState.getMeasures(),
                                    m_validationState.getDimTree(),
                                    m_validationState.getPropertySupport(),
                                    m_query);
            // The raw edge count is used, so every edge index of the stored layout is tried,
            // including edges without nodes.
            int rawNumEdges = qstate.getDimTree().getRawEdgeCount();
            
            for (int g=0; g<rawNumEdges; g++) {
                 // Each edge is passed as an Integer so it is routed as an edge scope.
                 if (_validateEither(validationType, new Integer(g), validationObj, premAnmObjs, validObjTypes) == validationType) {
                    allInvalid = true;
                } // if(at least one component is invalid)
            }
        }
        return allInvalid;
    } // _validateEachComponent()
    
    /**
     * Appends obj and its type to the parallel lists, keeping them the same length, and returns
     * the type so callers can return the result directly.
     */
    private int
    _setupValidationReturn(int    validationType,
                           Object obj,
                           List   premAnmObjs,
                           List   validObjTypes
    )
    {
        premAnmObjs.add(obj);
        validObjTypes.add(new Integer(validationType));
        // return the validation type so that the calling method will have
        // the correct return value.
        return validationType;
    } // _setupValidationReturn()
    
     /**
      * Method _getEdge
      * Helper method to make sure object is either edge type
      * returns the edge value or -1
      * @param obj
      * @return    int
      */
     private
     int _getEdge(Object obj) {
         // Any non-Integer gives -1, which the callers read as "not an edge".
         if (isEdge(obj))
             return (((Integer)(obj)).intValue());
         else
             return -1;
     }
    
    /**
     * Ties a validation evaluator to the number of edges its cube spans: 1 for a selection or
     * edge, the cleared edge count for a query. Cursor and cubes are read from the evaluator on
     * each call, so they are usable only until the evaluator is cleaned up.
     */
    private class CursorBundle
    {
        public
        CursorBundle(QueryEvaluator evaluator, int numEdges)
        {
            _evaluator = evaluator;
            _numEdges  = numEdges;
            
        }
        
        public QueryEvaluator
        getQueryEvaluator()
        {
            return _evaluator;
        }
        
        public int
        getNumEdges()
        {
            return _numEdges;
        }

        public CubeCursor
        getCursor()
        {
            return _evaluator.getCubeCursor();
        }
        
        public Object
        getCube()
        {
            return _evaluator.getCubes().m_cube;
        }

        public Object
        getPageCube()
        {
            return _evaluator.getCubes().m_pageCube;
        }

        protected transient QueryEvaluator _evaluator = null;
        protected transient int            _numEdges  = -1;
        
    } // CursorBundle
    
    protected transient QueryServer m_query = null;
    
    /**
     * Set by storeState and cleared by cleanUp. Edge and query validation need it to be non-null.
     */
    protected transient QueryState m_validationState = null;

} // Validator
