package oracle.dss.dataSource;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.DataAvailableEvent;
import oracle.dss.dataSource.common.DataChangedEvent;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.DrillConstants;
import oracle.dss.dataSource.common.DrillManager;
import oracle.dss.dataSource.common.DrillRequestedEvent;
import oracle.dss.dataSource.common.IllegalOperationException;
import oracle.dss.dataSource.common.LayoutChangedEvent;
import oracle.dss.dataSource.common.LayoutManager;
import oracle.dss.dataSource.common.MainManager;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionChangedEvent;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.SelectionManager;
import oracle.dss.dataSource.common.TotalEvent;
import oracle.dss.dataSource.common.WritebackWorker;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.Operation;
import oracle.dss.util.Parameter;

/**
 * Each public change method checks for a query, snapshots the state into m_beforeState, and queues
 * an operation by name. The matching underscore method receives the queued parameters followed by
 * the Operation and that before state.
 */
public class QueryServer extends Query implements MainManager, DrillManager, LayoutManager, SelectionManager, WritebackWorker, Serializable, DrillConstants
{

    public synchronized void drill(String dimension, String level, String hierarchy,
        int stepType, String stepArg, String stepUnits)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{
		// A pixel of -1 and a null qdr are passed when the caller gives none.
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
		checkForQuery();
		
		m_beforeState = _getQueryState();
		
		// Keep the order and types of this array in step with the leading parameters of _drill.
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

		if(!isAsymmetricDrilling())
		{
			// The qdr is honoured only when asymmetric drilling is on; otherwise it is discarded
			// before drillSelection.
			qdr = null;
		} 
			
        Selection sel = drillSelection(
            selection, level, hierarchy,
            stepType, stepArg, stepUnits, pixel, qdr
		);
        
        // A null result means nothing to apply: no cube update, no undo entry and no event.
        if (sel == null)
            return;

        m_mainQueryEval.addSelection(sel, false, null, true);
        
        // Flag 7 is set only for tuple selections. Flag 14 and the dimension list are passed only
        // by this drill; the position-based drill passes neither.
        BitSet flags = new BitSet();
		
		if(sel.isTupleSelection())
			flags.set(7);
		
        flags.set(6);
        flags.set(13);
        Vector vDims = new Vector();
        vDims.addElement(dimension);
        flags.set(14);
        Selection[] selArray = new Selection[1];
        selArray[0] = sel;
        updateCube(selArray, null, flags, vDims);

		// Dirty edges are computed after updateCube, so they reflect the drilled selection.
		BitSet dirtyEdgeBits = new BitSet(3);
		m_util.setDirtyEdgeBit(getDimensionTree(), dirtyEdgeBits, sel.getDim(), false);
		// Pairs the state captured at request time with the state after the cube update, so undo
		// covers the whole change.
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

    @Override
    public synchronized void drill(String dimension, String position, 
            String oldPosition, String stepArg, int pixel, BitSet replace, Object alias)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{
		// A null level is passed through to the level-aware drill.
		drill(dimension, null, position, oldPosition, stepArg, pixel, replace, alias); 
	}

    public synchronized void drill(String dimension, String level, String position, 
            String oldPosition, String stepArg, int pixel, BitSet replace, Object alias)
	throws InvalidStepArgException, SelectionException, QueryException,
               MetadataManagerException
	{		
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
        // Sampled before the drill so the check after updateCube can tell an edge this drill
        // emptied from one that was already empty.
        boolean nullEdgeExistsBefore = getDimensionTree().areAnyEdgesNull();

        Selection selection = findSelection(dimension);
        // replace must not be null, since bit 3 is read from it below to decide whether the
        // empty-edge rollback applies.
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
			if(nullEdgeExistsBefore == false && getDimensionTree().areAnyEdgesNull() == true)
			{
				// Only a drill without a step argument is rolled back. With a step count of 0
				// nothing is removed, but the cube is still recomputed.
				if(stepArg == null)
				{
					int count = sel.getDrillLevelStepCount();

					if(count > 0)
						sel.removeDrillLevelStep(count - 1);

					updateCube(selArray, null, flags, null);
				}
			}
		}
			
		// Recorded after any rollback, so the undo entry holds the net result of the drill.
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
    	return layout(layout);
    }

    public synchronized Boolean layout(String layout[][], boolean swapEdges) throws InvalidStepArgException,
        SelectionException,
        QueryException,
        MetadataManagerException
    {		
		checkForQuery();
		
		m_beforeState = _getQueryState();
		
		// A null layout clears the tree directly: nothing is queued, no undo entry is made, and
		// true is returned.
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
		
		Vector selections = new Vector();
		// Dependent dimensions are collected only under asymmetric drilling; otherwise null is
		// passed on.
		Hashtable dependentDimensions = isAsymmetricDrilling()
			? new Hashtable() : null;
		
		// reject the layout and refresh when it is not possible for the selections
		if (swapEdges && !dim.isLayoutAcceptable(m_selections, selections, dependentDimensions)) {
		    // A rejected layout is refreshed and reported as false, without queueing. Pivot, swap
		    // and swapEdges throw IllegalOperationException instead. The acceptability check runs
		    // only when swapEdges is true.
		    _refresh(false);
		    return new Boolean(false);
		}

		// Computed against the current tree before queueing. The same BitSet goes to the routine
		// and to the event.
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
			// Only the layout array is recorded with the operation. The tree, differences and
			// selections are derived from it at request time.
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
		
		// True means the layout was queued, not that it has been applied.
		return new Boolean(true);
    }

    @Override
    public void _databaseSet(boolean set)
    {
        // Assumes the query manager server is a QueryManagerServer. When its database is null,
        // nothing here runs.
        QueryManagerServer qms = (QueryManagerServer)_getQueryManagerServer();

        if (qms.m_database != null) // database was set
        {
            m_mainQueryEval.clearCaches();
            m_mdObjectCache = new Hashtable();
			
			// Caches are cleared first, even when persistent state is set. Dimensions and measures
			// are kept in that case.
			if(m_persistentStateSet) // persistent state was already set
				return;
            
			// Fired only when both dimensions and measures were present, and before they are
			// cleared.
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
                // Wrapped because this method declares no checked exceptions.
                throw new QueryRuntimeException(te.getMessage(), te);
            }
        }
    }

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
        // Taken before the tree changes, so the total event compares the old selections and tree
        // with the new ones.
        QueryState state_BeforeLayout = _getQueryState();
        // The new tree must be in place before adjustTotalSteps below, which is called on
        // getDimensionTree().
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

        // Flag 4 is always set and flag 6 only for swapEdges. The cube and cursor are recreated
        // rather than updated.
        flags.set(4);

		if(swapEdges)
		{
			flags.set(6);
		}
		
        createCubeAndCursor(flags, null);

        addToUndo(operation, beforeState, _getQueryState());

		// Sent only when some selection lost asymmetric drills.
		if(updatedSels != null)
			_eventHelper(new SelectionChangedEvent(this, updatedSels));
		
        changeEventHelper(true, edgeDifferenceAnalysis, 2);
    }

    public String[][] getLayout()
    {
        // Null when no tree is set. A clone failure is rethrown unchecked, since getLayout
        // declares no exceptions.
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
		checkForQuery();
	
		m_beforeState = _getQueryState();
	
		DimTree pivotedDimensionTree = null;
		
		try 
		{
			// Work on a clone so the live tree is untouched if the pivot is rejected or never
			// runs. Only _pivot installs it.
			pivotedDimensionTree = (DimTree)getDimensionTree().clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new CloneException(e.getMessage(), e);
		}
		
		boolean updatedDimTree = doPivot(first, second, layoutValue, pivotedDimensionTree);
		
		Vector selections = new Vector();
		
		Hashtable dependentDimensions = isAsymmetricDrilling() 
			? new Hashtable() : null;
		
        // isLayoutAcceptable also fills selections and dependentDimensions, which are handed to
        // _pivot to clear drills. It is consulted only if doPivot changed the tree.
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
			
			// Rejection is thrown at once, not queued. m_beforeState has already been replaced
			// even on this path.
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
        QueryState state_BeforePivot = _getQueryState();

        // The old tree is kept for the evaluator's pivot and for the total event.
        DimTree oldDimTree = getDimensionTree();
        setDimensionTree(pivotedDimensionTree); // set dimTree before calling
        // the methods that use it


		Selection[] updatedSels = _removeDrillsFromSels(selections, dependentDimensions);
        m_selections = getDimensionTree().adjustTotalSteps(m_selections);

		// We need to add the operation now since the state has changed.
		addToUndo(operation, beforeState, _getQueryState());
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
		
		// When drills were cleared, the changed selections are passed to updateCube with flag 7
		// always set; otherwise null is passed.
		if(updatedSels != null)
		{
			_eventHelper(new SelectionChangedEvent(this, updatedSels));
						
			boolean hasTupleSelection = false;
			
			for(int i = 0; i < updatedSels.length; i++)
			{
				if(updatedSels[i].isTupleSelection())
					hasTupleSelection = true;
			}
			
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
		
		// Fired directly with data access for the current cursor, rather than through
		// changeEventHelper.
		_eventHelper(new DataChangedEvent(this, true, 
		edgeDifferenceAnalysis, 2, _getDataAccess(m_mainQueryEval.getCubeCursor())));

    }

    public synchronized void swap(String first, String second) 
    throws InvalidStepArgException, QueryException, SelectionException,
            MetadataManagerException
	{
		checkForQuery();
		
		m_beforeState = _getQueryState();
	
		DimTree tempSwapDimensions = null;
		
		try
		{
			// Same cloning as pivot: the live tree is replaced only in _swap.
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
        QueryState state_BeforeSwap = _getQueryState();
        DimTree dimTree = getDimensionTree();
        setDimensionTree(tempSwapDimensions);	// This line must be before the next line.
		Selection[] updatedSels = _removeDrillsFromSels(selections, dependentDimensions);
        m_selections = getDimensionTree().adjustTotalSteps(m_selections);
        
		// The evaluator receives the tree from before the swap.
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
		// Null entries are skipped. A selection listed twice appears once, and the result keeps
		// the order of first appearance.
		Selection[] updatedSels = null;
		
		Vector currentSels = new Vector();
		
		Enumeration eSels = selections.elements();
		
		while(eSels.hasMoreElements())
		{
			Selection tempSel = (Selection)eSels.nextElement();
			
			if(tempSel != null && tempSel.hasAsymmetricDrill())
			{
				// Update the temp selection to remove rows that have drilled.
                tempSel.clearAsymmetricDrills(null, false);
				
				if(!currentSels.contains(tempSel))
					currentSels.addElement(tempSel);
			}
		}
	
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
			
		// A rejected edge swap is thrown before queueing. No selection acceptability check is made
		// for edge swaps.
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

		// Only the two swapped edges are marked as changed.
		BitSet edgeDifferenceAnalysis = new BitSet(3);
	
		// Edge indices are used directly as bit positions, so they must be non-negative or
		// BitSet.set throws IndexOutOfBoundsException.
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
        QueryState state_BeforeEdgeSwap = _getQueryState();
        // Unlike the other layout routines, this one does not clear asymmetric drills. Selections
        // change only through adjustTotalSteps.
        setDimensionTree(swappedDimensions);
        m_selections = getDimensionTree().adjustTotalSteps(m_selections);
		m_mainQueryEval.swapEdges(first, second);
		
		// Measures are updated unless both edges are below 2. For example, swapping 0 and 1 leaves
		// them, while swapping 1 and 2 sets flag 8.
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
		
    /**
     * Transient fields are null after default deserialization until they are set again.
     */
    protected transient QueryUtilities m_util = null;
    protected DimTree m_dimensions;
    protected String m_strMeasures[];
	protected SelectionList m_selections = new SelectionList();
	public transient QueryEvaluatorInterface m_mainQueryEval = null;
    private boolean m_persistentStateSet = false;
	
	protected transient QueryState m_beforeState = null;
	
}
