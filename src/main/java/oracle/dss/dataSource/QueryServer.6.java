package oracle.dss.dataSource;

import com.sun.java.util.collections.List;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.common.BaseOperationQueue;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.DataAvailableEvent;
import oracle.dss.dataSource.common.DataChangedEvent;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.DrillConstants;
import oracle.dss.dataSource.common.DrillManager;
import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.LayoutManager;
import oracle.dss.dataSource.common.MainManager;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.PropertySupport;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionChangedEvent;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.SelectionManager;
import oracle.dss.dataSource.common.StateChangedEvent;
import oracle.dss.dataSource.common.ValidationObject;
import oracle.dss.dataSource.common.WritebackWorker;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.Operation;
import oracle.dss.util.Parameter;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

import org.omg.CORBA.ORB;

/**
 * Public mutators record the current state in m_beforeState and queue a named routine with it as
 * the originating state. The underscore-prefixed methods do the actual work and fire the events,
 * and they are the routines that get queued.
 */
public class QueryServer extends Query  implements MainManager, 
								DrillManager, LayoutManager, SelectionManager,
								WritebackWorker, Serializable, DrillConstants
{
	protected transient QueryUtilities m_util = null;
	protected DimTree m_dimensions;
	protected String[] m_strMeasures;
    protected SelectionList m_selections = new SelectionList();
	protected CubeCursor m_previousCursor = null;
	public transient QueryEvaluatorInterface m_mainQueryEval = null;
	protected StateAgent m_stateAgent = null;


	private transient PersistableAttributes m_attrs = null;
	protected transient QueryState m_beforeState = null;	
	/**
	 * Maps saved aggregate measure IDs to their runtime IDs; updateCustomMeasures reads it. Being
	 * transient, it is not serialized, and its initializer does not run when an instance is
	 * deserialized.
	 */
	protected transient Hashtable m_aggregatedMeasures = new Hashtable();
	
	private transient QueryState m_baseState = null;	

	/**
	 * Transient like the fields above, so it is not restored by deserialization.
	 */
	protected transient ValidatorInterface m_validator = new Validator(this);

	/**
	 * This count is passed to the evaluator's reportOnClose when the query closes.
	 */
	protected transient int m_numQEvals = 0;	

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
		// Returns null when there are no selections or none refers to the level. The search stops
		// at the first selection that matches, so one call removes at most one selection.
		java.util.List sels = getAllSelections();
		
		if (sels == null) return null;

		for (Iterator s1it = sels.iterator(); s1it.hasNext(); )
		{		
			// Within a selection, the check order is combined steps, condition sort steps, member
			// sort steps, the hierarchical sort step, and then the drill step.
			Selection s1 = (Selection)s1it.next();
			if (s1 == null) continue;
			int numSteps = s1.getCombinedStepCount();
			for (int m = 0; m < numSteps; m++)
			{
				if (testStepLevel(selectionName, s1.getCombinedStep(m)))
				{
					if (remove)
					{
						// The change event is fired before the selection is actually removed.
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

	/**
	 * Returns the current measures minus every name in measureNames, keeping their order. For
	 * example, measures {A, B, C} and names {B} give {A, C}. Returns null if there are no
	 * measures. measureNames must not be null.
	 */
	protected String[] removeInvalidMeasure(String[] measureNames)
	{
		String[] invalidMeasValues = getMeasures();
		
		if (invalidMeasValues != null)
		{
			// Entries are nulled in this copy, so the array returned by getMeasures is left as it
			// is.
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

	/**
	 * Looks only at the plain steps of the selection for the step's dimension and matches the
	 * first one with equals(). With disable false, this only finds the selection and changes
	 * nothing. Returns null if there is no selection or no equal step.
	 */
	private Selection disableStep(Step step, boolean remove, boolean disable)
	{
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
	
		return m_validator.validate(validationType, this);
	}	
	
	public ValidationObject validate(int validationType, 
									 int migrateState) throws 
								InvalidStepArgException, 
								MetadataManagerException, 
								SelectionException, 
								QueryException
	{
		// migrateState is passed boxed as an Integer, not as the query itself.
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
		checkForQuery();
		// The snapshot is taken before queueing so that the undo entry records the state from
		// before the removal.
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
			// The tree is cloned before the measures change so that getEdgeDifferences can compare
			// the old edges with the new ones.
			lastEdge = (DimTree) getDimensionTree().clone();
		} 
		catch (CloneNotSupportedException cnse) 
		{
			throw new CloneException(cnse.getMessage(), cnse);
		}
		
	    if (alterMeasures(3, strRemovedMeasures)) {}

        boolean reexecute = false;
		// If measures remain, the cube and cursor are rebuilt. If none remain, data is reported
		// unavailable and reexecute suppresses the final DataChangedEvent.
		if ((getMeasures() != null) && (getMeasures().length > 0)) 
		{
			BitSet edges = new BitSet();
			edges.set(4);
			edges.set(6);	
			createCubeAndCursor(edges, null);
		} 
		else 
		{
			_eventHelper(new DataAvailableEvent(this, false, null));
			reexecute = true;
		}

		BitSet edges = getDimensionTree().getEdgeDifferences(lastEdge);
		m_util.setDirtyEdgeBit(getDimensionTree(), edges, getMeasureDimension(),
			false);		
		
		_eventHelper(new SelectionChangedEvent(this, new Selection[] { findSelection(getMeasureDimension
			()) }));		
	
		// Undo is recorded after the selection event, with the state as it is after the removal.
		addToUndo(op, originatingState, _getQueryState());
		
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
			// The signature throws no checked exceptions, so CloneException and queueing failures
			// are rethrown as QueryRuntimeException. m_beforeState is overwritten even if the map
			// is then rejected.
			m_beforeState = _getQueryState();
		} 
		catch (CloneException ce) 
		{
			throw new QueryRuntimeException(ce.getMessage(), ce);
		}

		// The map is tried on a clone first; a rejected map returns silently and leaves the live
		// MapSupport unchanged.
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
		m_mapSupport.setDataMap(dataMap);
		_eventHelper(new StateChangedEvent(this, null, m_mapSupport.getDataMap(), 
			4));

		// The 3 is only a size hint and no bits are set, so the event carries an empty edge set
		// with reloadAll true.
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
		
		// The map is tried on a clone so that a rejected map leaves m_mapSupport untouched and
		// nothing is queued.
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
		m_mapSupport.setMetadataMap(null, metadataMap);
		_eventHelper(new StateChangedEvent(this, metadata, 
			m_mapSupport.getMetadataMap(metadata, isTimeDimension(metadata)), 
			3));

		BitSet bs = new BitSet(3);
		// With null metadata, edges 0, 1 and 2 are all marked dirty and the cube is updated with
		// an empty name. Otherwise, only the edges holding that dimension are marked.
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
		m_beforeState = _getQueryState();
		String func = "refresh";

		Parameter[] args = new Parameter[2];
		// Both flags are true, meaning reloadMetadata and reloadSelections; refresh passes only
		// the first.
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
		// A refresh always marks edges 0, 1 and 2, and it reports with reloadAll true.
		BitSet bs = new BitSet(3);
		bs.set(1);		
		bs.set(0);
		bs.set(2);
		if (reloadMetadata) 
		{
			// The metadata cache, the measures and the rebuild flag are reset before updateCube,
			// so the cube is built from freshly loaded metadata.
			m_mdObjectCache.clear();
			m_mainQueryEval.flushMeasures();
			setAlwaysRebuild(true);
		}

		// Saved selections are reloaded before the cube update, so the update sees the current
		// saved definitions.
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
			
			// Bit 15 is set only when is102() is true.
			if (is102()) edges.set(15);
			
			updateCube(null, null, edges, null);
		}
		changeEventHelper(true, bs, -1);	
	}			
	
	protected void reloadSavedSelections() throws QueryException
	{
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
			// Only enabled saved-selection steps that have a runtime path are reloaded. If the
			// lookup finds something other than a Selection, the step keeps its old selection.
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
							// Any lookup failure stops the loop and is rethrown as QueryException,
							// so later steps are not reloaded.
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
		CubeCursor dm = m_mainQueryEval.getCubeCursor();
		// No event is fired while there is no cursor.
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
		// A null or empty database string falls back to "MetadataManager".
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
		checkForQuery();
		// The snapshot is taken before the null check, so m_beforeState is replaced even when the
		// call is then rejected.
		m_beforeState = _getQueryState();

		Parameter[] args = new Parameter[2];
		args[0] = new Parameter(savedState, QueryState.class);
		// Bit 15 is not requested, because this passes false for _remove_subtotals.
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
		// A null state falls back to m_beforeState. If both are null, the query resets to no
		// selections, no measures and no dimension tree.
		if (state==null && m_beforeState!=null) state=m_beforeState;
		if (state!=null)
		{
			resetSelections(state.getSelections());
			setMeasureList(state.getMeasures());
			setDimensionTree(state.getDimTree());
			try
			{
				// The query takes a clone made with this query, rather than the state's own
				// PropertySupport instance.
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
		// The superclass closes first. The previous cursor is released before its reference is
		// dropped.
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
		// m_mainQueryEval stays set after cleanup because deleteCaches and reportOnClose still run
		// on it.
		m_mainQueryEval.cleanUp(true);
		m_util = null;
		m_mainQueryEval.deleteCaches();
		// The selection list is cleared before it is dropped; reloadSavedSelections returns early
		// on the resulting null.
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
		Selection sel = slbSel;
		if (sel != null) 
		{
			// Collects every step in the selection: combined steps, member sort steps, condition
			// sort steps, the hierarchical sort step and the drill step.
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
				// While migrating, dependencies are read and written under the fixed name
				// "MDM!MEASUREDIMENSION" instead of the current measure dimension.
				if (areWeMigrating())
					dim = "MDM!MEASUREDIMENSION";
				else
					dim = getMeasureDimension();
				Vector dependencies = step.getDependentIDs(dim);
				// Steps with no dependencies on that dimension are left as they are.
				if (dependencies == null || dependencies.isEmpty()) continue;
				for (int j = 0; j < dependencies.size(); j++) 
				{
					String id = (String)dependencies.elementAt(j);				
					// Only target 1 changes IDs. For any other target, the list is written back
					// unchanged.
					switch (target) 
					{
						case 1: 
						{	
							String drvType = MMUtilities._getDriverType(id);
							// An AGG ID is replaced with its runtime ID from m_aggregatedMeasures.
							// An ID with no entry there becomes null, because Hashtable.get
							// returns null for a missing key.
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
		
		// The selection is changed in place, and the same object is returned.
		return sel;
	}	
		
	
}
