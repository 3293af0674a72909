package oracle.dss.dataSource;

import java.util.BitSet;
import java.util.List;

import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;

/**
 * Operations that QueryCursorManager and its callers use on a query evaluator.
 */
public interface QueryEvaluatorInterface
{
  /**
   * Distinct codes 1 to 16; none of them is zero.
   */
  public static final int  
  CHECKING_EDGES = 1, 
  PERSISTENCE_LOAD = 2, 
  PARTIAL_CUBE = 3,
  SEARCH_FOR_NULLS = 4,
  VALIDATION = 5,
  PROCESS_CURSOR_MANAGERS = 6,
  TUPLE_STEPS_CHANGED = 7,
  PAGE_EDGE_CHANGED = 8,
  SUPPRESS_EXCEPTIONS = 9,
  WAS_NULL = 10, 
  SUPPRESSION_CHANGED = 11,
  IGNORE_NULL = 12,
  ALLOW_TOTAL_UPDATES = 13,
  IS_DRILLING = 14,
  REINITIALIZED = 15,
  IS_RETRY = 16;
  
  
  

  /**
   * Problems are reported as OLAPException.
   */
  public void commit()
    throws OLAPException;

  public boolean submit(List deferredElements) 
  	throws QueryException;
 
  public void setAlwaysRebuild(boolean value);
  
  public boolean isAlwaysRebuild();
  //Sets the Evaluator specific transaction. Returns null if the
  //transactions are not supported
  public Object setEvaluatorTransaction()throws OLAPTransactionException;
  public void setTransaction(Object trans)throws OLAPTransactionException;
  
  public int updateCube(
    oracle.dss.selection.Selection[] selections,
    Object transaction,
    BitSet skippedDims,
    Object extra) 
  	throws oracle.dss.dataSource.common.QueryException, 
  		oracle.dss.selection.step.InvalidStepArgException,  
  		oracle.dss.metadataManager.common.MetadataManagerException, 
  		oracle.dss.selection.SelectionException;

  public int createCubeAndCursor(
    BitSet insertAt,
    Object transaction) 
  	throws oracle.dss.selection.step.InvalidStepArgException, 
  		oracle.dss.selection.SelectionException, 
  		oracle.dss.dataSource.common.QueryException, 
  		MetadataManagerException;

	public CubeCursor getCubeCursor();
  
  /**
   * force is passed through as given to the implementation.
   */
  public void cleanUp(boolean force)throws OLAPTransactionException;
  //If the evaluator supports transaction processing ,return to the
  //state at the time of close/execute
  public void revertToInitialTransaction()throws OLAPTransactionException;
  //Api for top query to get the underlying transaction
  public Object getTopTransaction()throws OLAPTransactionException;
  /**
   * Transaction failures are reported as OLAPTransactionException.
   */
  public Object getCurrentTransaction()throws OLAPTransactionException;
  public boolean rollbackTransaction()throws OLAPTransactionException;
  
  public boolean[] pivot(
    String topDimName,
    String bottomDimName,
    int dimConstant, 
    DimTree dimtree) 
  	throws oracle.dss.dataSource.common.QueryException;
  
  public boolean[] swap(
    String dim1, 
    String dim2,
    DimTree dimtree) 
  	throws oracle.dss.dataSource.common.QueryException;
  
  public boolean swapEdges(
    int e1, 
    int e2)
    throws oracle.dss.dataSource.common.QueryException;
  
  public boolean updateCustomMeasures(
    String measureToRemove,
    String measureToAdd);
  
  public void updateCustomMeasures(oracle.dss.selection.Selection q) throws InvalidMetadataException;
 
  public boolean addSelection(
    oracle.dss.selection.Selection addSel, 
    boolean asMembers, 
    String[] removeMeasures,
    boolean ignoreDisabled4Total) 
  	throws oracle.dss.dataSource.common.QueryException, 
  		oracle.dss.metadataManager.common.MetadataManagerException;
  
  public void clearCaches();
  
  //  after a failed updateCube, cursor or getCellSet expression,
  //  use this method to find the edges that caused the exception
  public int[] findBadEdges(DimTree dimtree)
    throws oracle.dss.dataSource.common.QueryException;
  
  //  after a failed updateCube, cursor or getCellSet expression,
  //  use this method to mark the edge state with bad edges
  public void markBadEdges(int[] badEdges);
  
  //  helper for findBadEdges, this updates the list
  public int getEdgeCount();
  
  public void flushMeasures();
  
  //  delete the cache for queries
  public void deleteCaches();
  //  delete externally created structures for this slice
  public void deleteCreatedObjects();
  //  delete the cursor Structures for this slice
  public void cleanUpCursorStructures() throws OLAPTransactionException  ;
  //  delete the created stuructures for the new query to run on a different thread
  public void cleanUpCreatedStructures();
  
  // This removes a measure from the measures display
  public void  removeMeasure(String measureLevel);
 
  /**
   *  reapply just the quesry and selection information
      this is used by queries saving and restoring their own state and setting 
   * 
   * @throws oracle.dss.dataSource.common.QueryException
   */
  public void evaluateRestoredQueryState()
    throws oracle.dss.dataSource.common.QueryException,oracle.dss.selection.SelectionException, MetadataManagerException, oracle.dss.selection.step.InvalidStepArgException;
  public void reportOnClose(int value);
  public void reportAfterOperation();
  public void setNoUpdateMode(boolean value);
  public CubeCursor getNewCubeCursor() 
   throws oracle.dss.dataSource.common.QueryException;
  public void setCubeCursor(CubeCursor curCube);
  public boolean getCloseInvalid();
  public String getEvaluationSQL(int segmentNumber,long startCursorID)throws QueryException;
  public DataAccess getDataAccess(CubeCursor cursor)throws QueryException;
  public boolean repairMissingLevelInfo() throws QueryException;
	/**
	 * Restore level info if each dim/level in the selection. Casting 
	 * selection to Query does not work since DOM selection implements Query.
	 * @throws QueryException
	 */
	public Selection repairMissingLevelInfo(Selection sel)throws QueryException;
  /**
	 * Restore level info if each dim/level in the step has one. 
	 * @throws QueryException
	 */
	public Step repairMissingLevelInfo(Step step)throws QueryException;
	/**
	 * Return a flag signifying that this QueryEvaluator is in localMode or not
	 */
	public boolean isQueryLocalMode();
	public Object[] getSources();
	
}
