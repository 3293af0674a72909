/*
 * Keeps one total evaluator per dimension name for a QueryServer and keeps that set in step with
 * the query's selections. update walks the selection list, creating, refreshing or discarding an
 * evaluator for each selection's total step, then drops any evaluator whose dimension is no longer
 * on an edge of the query's dimension tree. The layout methods (addSelection, swap, pivot and the
 * rest) pass each call to every stored evaluator, and most of them wrap the call in
 * setEvaluatorTransaction and restore the returned transaction afterwards. getTotalCubeCursors
 * then builds or updates cursors for the dirty evaluators and gathers them by edge and layer.
 */
package oracle.dss.dataSource;

import java.lang.reflect.Constructor;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.IllegalOperationException;
import oracle.dss.dataSource.common.InvalidTotalException;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.TotalCubeCursor;
import oracle.dss.dataSource.common.TotalCursors;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.TotalStep;

/**
 * This class contains TotalQueryEvaluatorInterfaces for all of the totals that are enabled for a queryServer.
 */
public class TotalEvaluators extends Hashtable
{
  /**
   * Source of the selections, dimension tree, query state, suppression state and map support that
   * every evaluator is built from and compared against.
   */
  protected QueryServer m_query=null;

  /**
   * Constructor.
   * @param query QueryServer for which this set is interated.
   */
  public TotalEvaluators(QueryServer query)
  {
    super();
    // This must be assigned before update runs, because update reads the selections and tree
    // through this field.
    m_query = query;
    // The constructor declares no checked exceptions, so any failure in the first update is
    // rethrown unchecked, keeping the message and cause.
    try {this.update(false);}
    catch(Exception ex) {throw new QueryRuntimeException(ex.getMessage(),ex);}
  }

  /**
   * Overridden.  Throws an UnsupportedOperationException.
   * Use put(String dim,TotalQueryEvaluatorInterface evaluator) instead.
   * @param key Object.
   * @param value Object.
   */
  public Object put(Object key,Object value) {throw new UnsupportedOperationException();}

  public void put(String dim,TotalQueryEvaluatorInterface evaluator)
  {
    // Marking the evaluator dirty on every store makes getTotalCubeCursors rebuild or update its
    // cursor on the next call.
    evaluator.setDirty(true);
    super.put(dim,evaluator);
  }

  /**
   * Overidden.  Throws an UnsupportedOperationException.
   * Use get(String dim) instead.
   * @param key Object.
   */
  public Object get(Object key){throw new UnsupportedOperationException();}

  public TotalQueryEvaluatorInterface get(String dim)
  {
    // Returns null when no evaluator is stored under the dimension.
    return (TotalQueryEvaluatorInterface)super.get(dim);
  }

  public boolean anyTotals()
  {
    // Reports totals only when a dimension tree exists, that tree finds totals in the current
    // selections, and the query has at least one measure.
    if(m_query.getDimensionTree()==null)
      return false;
    return m_query.getDimensionTree().anyTotals(m_query.m_selections)&&
           (m_query.getMeasures()!=null&&m_query.getMeasures().length>0);
  }

  private void _cleanUpEvaluator(TotalQueryEvaluatorInterface evaluator,String dim) throws OLAPTransactionException
  {
    // Runs the cleanup under the evaluator's own transaction and then restores the previous one,
    // the same pairing the other forwarding methods use; the entry is removed from the map last.
    Object txn = evaluator.setEvaluatorTransaction();
    evaluator.cleanUpCursorStructures();
    evaluator.cleanUp(true);
    evaluator.setTransaction(txn);
    remove(dim);
  }

  public boolean addSelection(Selection sel,boolean append,String[] runtimeParams,boolean processCube) throws QueryException, MetadataManagerException
  {
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator==null)
        continue;
      DimTree thisTree = evaluator.getTotalQueryState().getDimTree();
      DimTree dataTree = m_query.getDimensionTree();
      if(thisTree!=null&&dataTree!=null)
      {
        int edgeCount = dataTree.getEdgeCount();
        int j;

        // Clearing first means an edge that is no longer null in the query's tree does not stay
        // null in the evaluator's tree; the loop then copies each null edge across by index.
        thisTree.clearNullEdges();
        for(j=0;j<edgeCount;j++)
        {
          if(dataTree.isEdgeNull(j))
            thisTree.setEdgeNull(j,true);
        }
      }
      evaluator.addSelection(sel,append,runtimeParams,processCube);
    }
    // Returns false whatever the evaluators do.
    return false;
  }

  public boolean swapEdges(int edge1,int edge2) throws QueryException
  {
    boolean ret = true;
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator!=null)
      {
        Object txn = evaluator.setEvaluatorTransaction();
        // A failure is recorded but the loop continues, so every evaluator still gets the swap; an
        // empty map gives true.
        if(!evaluator.swapEdges(edge1,edge2))
          ret = false;
        evaluator.setTransaction(txn);
      }
    }
    return ret;
  }

  /**
   * swap() iterates the TotalEvaluators calling their swap methods.
   */
  public void swap(int edge1,int layer1,int edge2,int layer2) throws QueryException
  {
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator!=null)
      {
        Object txn = evaluator.setEvaluatorTransaction();
        evaluator.swap(edge1,layer1,edge2,layer2);
        evaluator.setTransaction(txn);
      }
    }
  }

  public boolean pivot(int edge1,int layer1,int edge2,int layer2,boolean useTotalsOnly) throws QueryException
  {
    boolean ret = true;
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator!=null)
      {
        Object txn = evaluator.setEvaluatorTransaction();
        // As in swapEdges, the result is true only if every evaluator's pivot succeeds, and an
        // empty map gives true.
        if(!evaluator.pivot(edge1,layer1,edge2,layer2,useTotalsOnly))
          ret = false;
        evaluator.setTransaction(txn);
      }
    }
    return ret;
  }

  private TotalQueryEvaluatorInterface instantiateTotalQueryEvaluator(String dim) throws QueryException
  {
    Object cons = null;
    Class totEvalClass = m_query._getQueryManagerServer().
                               getPluggableClass("oracle.dss.dataSource.common.TotalQueryEvaluatorInterface");
    // With no pluggable class registered under the interface name, the built-in evaluator is used.
    if(totEvalClass==null)
      cons =  new TotalQueryEvaluator(dim,
                                      m_query,
                                      m_query._getQueryState(),
                                      m_query.getSuppressionState(),
                                      m_query.getMapSupport());
    else
    {
      try
      {
        // The plugged class must have a public constructor with exactly this parameter list; a
        // missing constructor or one that throws becomes a QueryException.
        Constructor c = totEvalClass.getConstructor(new Class[]{String.class,QueryServer.class,QueryState.class,int[].class,MapSupport.class});
        cons = c.newInstance(new Object[]{dim,
                                          m_query,
                                          m_query._getQueryState(),
                                          m_query.getSuppressionState(),
                                          m_query.getMapSupport()});
      }
      catch(Exception ex)
      {
        throw new QueryException(ex.getMessage(),ex);
      }
    }
    // A plugged class that does not implement the interface fails here with a ClassCastException.
    return (TotalQueryEvaluatorInterface)cons;
  }
/**
 * For each selection, look if we have a valid TotalQueryEvaluatorInterface assigned to it.
 * If we have no selections, a dimension no longer in the selection list or the evaluator need to be
 * rebuilt then clear out the TotalQueryEvaluatorInterface.
 */
  public void update(boolean append) throws QueryException, MetadataManagerException
  {
    SelectionList sl = m_query.m_selections;
    if(sl==null||sl.size()==0)
    {
      // With no selections the map is simply emptied, without the per-evaluator cleanup.
      clear();
      return;
    }
    boolean simple = m_query.is92();
    if(!simple)
    {
      String msg = m_query.getQueryManager().getResourceString(
                "Total calculations do not work with this version of OLAP Services.");
      throw new IllegalOperationException(msg,null);
    }
    Iterator it = sl.iterator();
    while(it.hasNext())
    {
      Selection sel = (Selection)it.next();
      TotalStep totstep = sel.getTotalStep();
      if(sel.getDimension()==null)
        continue;
      TotalQueryEvaluatorInterface evaluator = get(sel.getDimension());
      boolean appendThisDimension = false;
      if(evaluator!=null)
      {
        // An existing evaluator is kept for appending only when append is requested and it is not
        // flagged always-rebuild. Evaluators created below are flagged always-rebuild, so this
        // holds only after setAlwaysRebuild(false) has been applied to them.
        appendThisDimension = (append&&!evaluator.isAlwaysRebuild());
        if(!appendThisDimension)
        {
          // When it is not kept, the evaluator is cleaned up and removed at once, and the code
          // below treats it as replaced.
          _cleanUpEvaluator(evaluator,sel.getDimension());
        }
      }
      Node n = new Node(sel.getDimension());
      DimTree tree = m_query.getDimensionTree();
      // Selections whose dimension is on no edge of the query's tree are skipped; the final loop
      // removes any evaluator left for such a dimension.
      if(tree.getEdge(n)==-1)
        continue;
      if(totstep!=null)
      {
        try
        {
          // make sure the total selection is valid:
          validateTotal(totstep,m_query._getQueryState());
        }
        catch(QueryException qe)
        {
          if(evaluator!=null)
          {
            // A kept evaluator still needs cleanup here; one that was not kept has already been
            // cleaned up and removed, so the remove is repeated without effect.
            if(appendThisDimension)
              _cleanUpEvaluator(evaluator,sel.getDimension());
            remove(sel.getDimension());
          }
          throw qe;
        }
        if(!totstep.isEnabled())
        {
          if(evaluator!=null)
          {
            if(appendThisDimension)
              _cleanUpEvaluator(evaluator,sel.getDimension());
            remove(sel.getDimension());
          }
          continue;
        }
        String totdim = totstep.getDimension();
        if(evaluator==null)
        {
          evaluator = instantiateTotalQueryEvaluator(totdim);
          evaluator.setAlwaysRebuild(true);
          put(totdim,evaluator);
        }
        else if(!appendThisDimension||totalDirty(evaluator)||evaluator.isDirty())
        {
          if(!appendThisDimension)
          {
            // The previous evaluator was cleaned up at the top of the loop, so a fresh one takes
            // its place.
            evaluator = instantiateTotalQueryEvaluator(totdim);
            evaluator.setAlwaysRebuild(true);
            put(totdim,evaluator);
          }
          else
          {
            // A kept evaluator whose state is stale is given the current query state, and put
            // marks it dirty.
            evaluator.setQueryState(m_query._getQueryState(), m_query.getSuppressionState(),
                                    m_query.getMapSupport());
            put(totdim,evaluator);
          }
        }
      }
      else if(evaluator!=null&&appendThisDimension)
      {
        // The selection no longer has a total step, so a kept evaluator is discarded.
        _cleanUpEvaluator(evaluator,sel.getDimension());
      }
    }
     // iterate & make sure all are still valid totals.
     // if they aren't valid now, then clear them out.
    Enumeration en = elements();
    // The final pass catches evaluators whose dimension has left every edge, including those whose
    // selection is no longer in the list.
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator!=null)
      {
        Node n = new Node(evaluator.getDimension());
        DimTree tree = m_query.getDimensionTree();
        if(tree.getEdge(n)==-1)
        {
          _cleanUpEvaluator(evaluator,evaluator.getDimension());
        }
      }
    }
  }

  /**
   * Check if the total we're trying to add is total the measure dimension.
   *
   * @param ts The TotalStep to validate.
   * @param qs The QueryState whose dimension tree is checked.
   * @throws QueryException if the TotalStep is on the measure dimension.
   */
  private void validateTotal(TotalStep ts,QueryState qs) throws QueryException, MetadataManagerException
  {
    String dim = ts.getDimension();
    // A non-null result from the tree's check means the total dimension conflicts with the measure
    // dimension's unique ID, and the step is rejected.
    String errDim = qs.getDimTree().validateTotal(dim,m_query.getMeasureDim().getUniqueID());
    if(errDim!=null)
    {
        throw new InvalidTotalException(m_query._getQueryManagerServer().
                                     clientgetResourceString("Cannot total the measure dimension"),
                                     dim, 2, null);
    }
  }

  private boolean totalDirty(TotalQueryEvaluatorInterface evaluator)
    throws CloneException
  {
    QueryState state = evaluator.getTotalQueryState();
    QueryState myState = m_query._getQueryState();
    // Any difference between the evaluator's snapshot of the query state and the current state
    // counts as stale.
    return !state.equals(myState);
  }

 /**
  * Build or update the cube cursors of the evaluators that are non-null and dirty.
  */
  public TotalCursors getTotalCubeCursors(boolean newCursors, boolean allowUpdate,
                                          Selection[] selections, Object txn, BitSet validStates)
    throws InvalidStepArgException,SelectionException,QueryException, MetadataManagerException
  {
    TotalCursors tc = new TotalCursors(newCursors);
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      // Only evaluators still marked dirty are processed, so a second call with no changes in
      // between returns an empty collection.
      if(evaluator!=null&&evaluator.isDirty())
      {
        Object mytxn = evaluator.setEvaluatorTransaction();
        DimTree tree = evaluator.getTotalQueryState().getDimTree();
        // Edge and layer come from the evaluator's own dimension tree, not the query's, and are
        // used below to place the cursor.
        int edge = tree.getEdge(new Node(evaluator.getDimension()));
        int layer = tree.getNode(new Node(evaluator.getDimension()));
        String dim = evaluator.getDimension();
        // When the edge is 2, no cursor is built or updated, but an existing cursor is still
        // registered and the dirty flag is still cleared.
        if(edge!=2)
        {
          if(newCursors)
          {
            // In new-cursor mode a fresh cursor is always made and given state from the
            // evaluator's query state together with the query's before-state.
            evaluator.setCubeCursor(evaluator.getNewCubeCursor());
            evaluator.getCubeCursor().setStateInfo(evaluator.getTotalQueryState().getMeasures(),
                                                   evaluator.getTotalQueryState().getSelections(),
                                                   evaluator.getTotalQueryState().getDimTree(),m_query.m_beforeState);
          }
          else
          {
            // The incremental update needs three conditions together: checkSelections returns
            // false, the caller allows updates, and the evaluator is not flagged always-rebuild.
            // Bit 12 is set in the caller's own validStates, so that change is visible to the
            // caller.
            if(!evaluator.checkSelections(selections)&&allowUpdate&&!evaluator.isAlwaysRebuild())
            {
              validStates.set(12);
              evaluator.updateCube(selections,txn,validStates,null);
            }
            else
            {
              // Otherwise the cube and cursor are rebuilt from a new BitSet that has only bit 6
              // set.
              BitSet state = new BitSet();
              state.set(6);
              evaluator.createCubeAndCursor(state,null);
            }
          }
        }
        // Clearing dirty before collecting means this evaluator is skipped on later calls until
        // put or update marks it again.
        evaluator.setDirty(false);
        TotalCubeCursor cc = (TotalCubeCursor)evaluator.getCubeCursor();
        if(cc!=null)
        {
          cc.setEdge(edge);
          cc.setLayer(layer);
          tc.add(edge,layer,(TotalCubeCursor)evaluator.getCubeCursor());
        }
        evaluator.setTransaction(mytxn);
      }
    }
    return tc;
  }

  /**
   * Passes the same array to every evaluator.
   */
  public void markBadEdges(int[] pdcEdges)
  {
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator!=null)
      {
        evaluator.markBadEdges(pdcEdges);
      }
    }
  }

  public void cleanUp() throws OLAPTransactionException
  {
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator =
         (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator!=null)
      {
        // This performs the same steps as _cleanUpEvaluator, except that the whole map is cleared
        // once at the end instead of one entry being removed during the enumeration.
        Object txn = evaluator.setEvaluatorTransaction();
        evaluator.cleanUpCursorStructures();
        evaluator.cleanUp(true);
        evaluator.setTransaction(txn);
      }
    }
    clear();
  }

  protected boolean getCloseInvalid()
  {
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      // Returns true at the first evaluator that reports it and false for an empty map.
      if(evaluator!=null && evaluator.getCloseInvalid())
        return true;
    }
    return false;
  }

  protected void rollbackTransaction() throws OLAPTransactionException
  {
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator!=null)
      {
        // Unlike the other forwarding methods, this one does not switch to the evaluator's
        // transaction first.
        evaluator.rollbackTransaction();
      }
    }
  }

  protected void setAlwaysRebuild(boolean ar)
  {
    Enumeration en = elements();
    while(en.hasMoreElements())
    {
      TotalQueryEvaluatorInterface evaluator = (TotalQueryEvaluatorInterface)en.nextElement();
      if(evaluator!=null)
      {
        // Clearing the flag lets update keep evaluators when it appends and lets
        // getTotalCubeCursors update their cube instead of rebuilding it.
        evaluator.setAlwaysRebuild(ar);
      }
    }
  }
}
