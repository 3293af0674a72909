package oracle.dss.dataSource;

import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.CursorInterfaceImpl;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidTotalException;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.QueryEvent;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.TotalCubeCursor;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.TotalStep;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.Utility;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;

/**
 * Evaluates a query in which one dimension (m_dimension) is aggregated by a total step. Nodes of
 * that dimension become measure filters rather than axis dimensions. Edits that touch the
 * aggregation are refused and force a full rebuild instead.
 */
public class TotalQueryEvaluator extends QueryEvaluator implements TotalQueryEvaluatorInterface
{
  protected static boolean ALLOW_UPDATES = true;
 private boolean m_dirty                             = true;
 protected String           m_dimension                           = null;
  protected    Hashtable              m_aggMeasureSources                   = new Hashtable();
 protected    Vector                 m_aggDimTemps                         = new Vector(); // Dimension templates of the aggregated dimension.

                                                                                          // - Shared by ALL MeasureTemplate's
    
    public 
  TotalQueryEvaluator(String dimension,
                      QueryServer server,
                      QueryState queryState,
                      int[] beginStartIndices,
                      MapSupport propSupport) throws CloneException 
  { 
    super(server, 
          (QueryState)queryState.clone(server), 
          beginStartIndices, 
          (MapSupport)propSupport.clone(), 
          "Total");
    m_dimension = dimension;
  }

  public QueryState getTotalQueryState() 
  {
    return m_queryState;
  }
    
  public String getDimension() 
  {
    return m_dimension;
  }
    
    /**
     * for the specified page, get access to the cube cursor
     *
     * @return a cubecursor for this page of the querydef
     **/
  public CubeCursor getNewCubeCursor() throws QueryException 
  {
    TotalCubeCursor tcc = new TotalCubeCursor(isEvaluateCursor(),getPropertySupport().getCurrentQDRPage(), m_query.getQueryManager());
    tcc.setTotalStep(getSelections().find(getDimension()).getTotalStep());

    if (tcc.getCursorInterface() instanceof CursorInterfaceImpl)
    {
      // Init the new mode of unique values.
      ((CursorInterfaceImpl) tcc.getCursorInterface()).setUniqueValueMode(!isLocalMode(), m_sourceManager.getNewMetadataProvider());
    }

    return tcc;
  }
    
    protected String 
  getEvaluatorTypeName() 
  {
    return "Total ";
  }

    public
    void setDirty(boolean dirty) {
    m_dirty = true;
  }

    public
    boolean isDirty() {
    return m_dirty || m_alwaysRebuild;
    }

  protected boolean 
 defineCube(MetadataMap formalMetadata,
             boolean outputMetadata,
             boolean bUseHierarchy,
             boolean bNeedMeasureOptimization) 
  throws InvalidStepArgException,
         SelectionException, 
         QueryException,
         MetadataManagerException
 {

     
      boolean                        bHasMeasures  = false;
      int                            iOrd          = 0;
      Object[]                       oTuple        = null;
      DimTree                        dimTree       = getDimensionTree();
      SelectionList                  listOfAllSels = getSelections();
      QueryDimensionTemplate         dt            = null;
      
      // defineCube rebuilds the cube from scratch, so templates from an earlier build must not be
      // kept.
      m_aggDimTemps.clear();
      
      // Hold on to the edge & node of the single aggregated dimension because
      // we need to set an edge filter on the final source for the aggegration
      // source for OLAPI query specs.
      //
      int  totalEdge = -1;
      Vector totalNodes = new Vector();

     // iterate over each edge in the dimension tree
     // for each edge, create an Edge object
     // and add it to the cube
    for (int edge = 0; edge < dimTree.getEdgeCount(); edge++) {

       // Hold onto the node # of a single aggregated dimension because we need
       // to set an edge filter on the final source for the aggegration source
       // for OLAPI query specs.
       //
       int    singleAggregation = -1;
  

     // create a group of dimensions for the edge
     // and add them to the Edge object
     TotalEdgeTemplate et = new TotalEdgeTemplate(getDataProvider());
     String text;
     int    cRealDims = 0;
      boolean isDim = false;


        // The entire measure dimension is being aggregated so do NOT
        // include either it or any other measure dimension in the
        // axis definition of OLAPI.
        //
      boolean measureDim = dimTree.isEdgeNull(edge);


     for (int index = 0; index < dimTree.getNodeCount(edge); index++) {


      // get the dimension from the dimTree
      Selection sel = null;
      Node      node = null;


      node = dimTree.getNode(edge, index);
      text = node.getName();
      if (text.equals(getDimension())) {
          isDim = true;
          // Check whether this node [ancestor of an aggregated dimension] represents
          // a single edge filter now.  If it does, remember its position so the
          // edge filter can be set once the edge is complete.
          // Check inner dimensions because if there is a single
          // agg dimension on this edge, then it will be the
          // outermost.
          if (isDim)
          {
              Selection s = listOfAllSels.find(text);
              if (s != null)
              {
                  Vector aggDependentDims = s.getDependentDimensions();
                  if (aggDependentDims != null)
                  {
                      String[] dims = dimTree.getOuterDimensions(text);
                      if (dims != null )
                      {
                          // Scans the outer dimensions from the innermost outward and stops at the
                          // first one that the aggregated selection depends on.
                          for (int i = dims.length-1; i >= 0; i--)
                          {
                              if (aggDependentDims.indexOf(dims[i]) > -1)
                              {
                                  singleAggregation = index;
                                  break;
                              }
                          }
                      }
                  }
              }
          }
      }

      // find the corresponding selection
      if (measureDim) {
          sel = new Selection(text);
          MDDimension md_dim = (MDDimension) m_query.getMDObject("Unique ID", 
                                                                 text, "Dimension");
          MDHierarchy hier = null;
          if(md_dim != null){
            hier = md_dim.getDefaultHierarchy();
            if(hier != null){
                sel.setHierarchy(hier.getUniqueID());
            }
          }
          if (!m_query.isMeasure(text))
          {
              // Create a selection and populate it with a single
              // member from the default hierarchy levels.
              sel.addStep(m_query.m_util.getFallbackSelection(text, 
                                                              hier,
                                                              (!bNeedMeasureOptimization && dimTree.getTotalNodes() <= 1) ? null : dimTree));
          }
          else
          {
             sel = listOfAllSels.find(text);
          }
      }
      else sel = listOfAllSels.find(text);

           if (m_query.isMeasure(text))
          {
              bHasMeasures = true;
          }

          if (sel == null) {
              sel = new Selection(text);
              if (m_query.m_util.assignDefault(sel, 
                                               (!bNeedMeasureOptimization && dimTree.getTotalNodes() <= 0)? null : dimTree)) {
                addSelection(sel, true, (String[])Utility.copyVectorToArray(((MemberStep)sel.getStep(0)).getMembers()), true);
              }
              else {
                // Does measure dims need to be prune even though they're completely
                // XTD'd?
                addSelection(sel, false, null, getMeasures() == null || getMeasures().length == 0 ? false : true);
              }
          }

      
      // execute the evaluate on it - this creates the metadata template for the root of dimension

          MetadataMap dimMap = new MetadataMap(new String[] {"value", "hierLevel"});
          dt = evaluateSelection(sel,
                            m_outputMap,
                            dimMap,
                            outputMetadata && !measureDim,
                            bUseHierarchy,
                            dimTree,
                            null);

      if (isDim) {
		m_aggDimTemps.addElement(dt);
   // save agg dim because the hierarchy of the dimension is needed by all
   // measures as filter for their measuretemplates.
      totalNodes.addElement(new Integer(index));
      }
      else {
                cRealDims++;
                et.addDimension(dt);
      }
     
     
     } // end for (index)

      if (cRealDims > 0) {
          m_cubes.addEdge(edge, et);   // add it to the cube
          // If this edge only has the aggregated dimension on it, then
          // there may be null intersections that the OLAPI query definition
          // may not return.
          if (singleAggregation > -1 && et != null)
          {
              // totalNodes and m_aggDimTemps are appended together, so a position in totalNodes is
              // also the position of the matching template.
              int nodeInPos = totalNodes.indexOf(new Integer(singleAggregation));
              if (nodeInPos > -1) {
				QueryDimensionTemplate qdf = (QueryDimensionTemplate)m_aggDimTemps.elementAt(nodeInPos);
				if (qdf != null) {
					// Keeps only tuples where the aggregated dimension's final source has at least
					// one value. Without this, null intersections may be missing from the result.
					et.setEdgeFilter(qdf.getFinalBase().getSource().count().gt(0));
				}
			}
		  }
     }
     else {
	 // A null edge entry tells the cursor that this edge has no nodes to fetch.
	 m_cubes.addEdge(edge, null);
	 ((TotalCubeCursor)getCubeCursor()).setEdgeHasNoNodes(edge);
	     }
    } // end for(edge #)
      // for the measures, associate the dimension templates associated with the

    if (bHasMeasures) {              // agg dimension with the measure source
               
	    // Create an on/off filter based on the level of the single agg dim.
	    // This filter is shared by all measure temps.
	    //
	    TotalStep ts = getSelections().find(getDimension()).getTotalStep();

	    // Each aggregated template is filtered by the total step of its own dimension, not by the
	    // total step of m_dimension alone.
	    for (int j = 0, size = m_aggDimTemps.size(); j < size; j++) {
		
		QueryDimensionTemplate aggDt = (QueryDimensionTemplate)m_aggDimTemps.elementAt(j);
		_setFilterByLevel(aggDt, getSelections().find(aggDt.getFinalBase().getListTemplate().getDimension()).getTotalStep());
	    }
	    
	    Enumeration enumValue = m_aggMeasureSources.elements();
	    MeasureTemplate mt = null;
	    MeasTempHolder holder = null;

	    // Only measures already cached by getMeasureSource are linked here. A measure requested
	    // after defineCube gets no dimension templates until the next defineCube.
	    while (enumValue.hasMoreElements()) {
		holder = (MeasTempHolder)enumValue.nextElement();
		if (holder != null) {
			mt = holder.m_measTemp;
			mt.setDimensionTemplates(m_aggDimTemps);
		}
	    }
    }

    return bHasMeasures;
  }

/**
 * <code>setAdditionalCubeCursorState</code> helps this evaluator's <code>getNewCubeCursor</code> to set
 * extra information on the new cube cursor.
 *
 * @param cc a <CODE>CubeCursor</CODE> value
 * @return a <code>CubeCursor</code> object that is the same as what was passed in BUT with extra state.
 */
public CubeCursor setAdditionalCubeCursorState(CubeCursor cc) {
	// Mirrors the null edges of the cubes onto the cursor, as defineCube does for the cursor it
	// holds.
	TotalCubeCursor tCube = (TotalCubeCursor)cc;
	int cEdgeSize = getCubes().getEdgeSize();
	
	for (int iEdge = 0; iEdge < cEdgeSize; iEdge++) {
		if (getCubes().getEdge(iEdge) == null)
			tCube.setEdgeHasNoNodes(iEdge);
	}

	return tCube;
}
  private void 
 _setFilterByLevel(QueryDimensionTemplate qdt, TotalStep ptgs)  
 throws InvalidHierarchyException
 {

  String levelId = null;

  // With no total step or no level, the template is left unfiltered.
  if (ptgs == null || ptgs.getLevel() == null)
       return;

  // A location-dependent level is a numeric index into the hierarchy's level array. For example,
  // "2" selects levels[2] only if the hierarchy has at least 3 levels. A negative or out-of-range
  // index adds no filter. A non-numeric value makes parseInt throw NumberFormatException.
  if (ptgs.isLocationDependent())
  {
      int level = java.lang.Integer.parseInt(ptgs.getLevel());
      if (level > -1)
      {
          String hierId = getSelections().find((qdt.getFinalBase().getListTemplate()).getDimension()).getHierarchy();
          if (hierId != null)
          {
              try 
              {
                  MDHierarchy h = (MDHierarchy) m_query.getMDObject("Unique ID", hierId, "Hierarchy");
                  if (h != null)
                  {
                      MDLevel[] levels = h.getLevels();
                      if (levels != null && levels.length > level)
                      {
                          levelId = levels[level].getUniqueID();
                      }
                  }
              } 
              catch (MetadataManagerException mme)
              {
                  throw new InvalidHierarchyException(MessageFormat.format(m_query.getResourceString("Invalid hierarchy specified"),
                                                                           new String[] { hierId }), hierId, mme);
              }
          }
      }
  }
  else
  {
      // A level that is not location-dependent is used directly as the level's unique ID.
      levelId = ptgs.getLevel();
  }

  if (levelId != null)
  {
      Vector v = new Vector();
      v.addElement(levelId);
      qdt.setFilter(StepSourceUtil.getLevelsSource(v, this));
  }


 }

  /**
   * _joinRelatedSources only extracts the given source
   *
   * @params source1
   **/
protected Source 
  _joinRelatedSources(Source source1) 
  throws MetadataManagerException, OLAPException, QueryException
  {
    // No join is done here: the source is only extracted.
    return source1.extract();
  }
    
  public void 
  cleanUp(boolean releaseMaps)
      throws OLAPTransactionException
  {
      
      super.cleanUp(releaseMaps);
      // Dropping the cache forces measure templates to be created again on the next
      // getMeasureSource.
      m_aggMeasureSources = new Hashtable();
  }

  /**
   * Returns true if any selection's dimension is on the same edge as the aggregated dimension, at
   * or inside its position. For example, with the total node at position 1, a selection at node 1
   * or 2 on that edge returns true and one at node 0 returns false. A null array returns false.
   */
  public boolean
      checkSelections(Selection[] newSels)
  {
      if (newSels == null)
          return false;
      
      Selection sel = null;
      DimTree dimTree = getDimensionTree();
      for (int i = 0; i < newSels.length; i++)
      {
          sel = newSels[i];
          Node node = new Node(sel.getDimension());
          if (dimTree.getEdge(node) == getTotalEdge())       
          {
              int nodePos = dimTree.getNode(node);
              int totalPos = getTotalNode();
              if ((totalPos > -1) && (totalPos <= nodePos))
                  return true;
          }
      }
      return false;
  }

   /**
     * checks if this selection is part of the aggregation axis
     * addselection requires 'refetch'
     * @params selection
     **/
  public boolean 
  addSelection(Selection selection, 
               boolean bApplyDefaultStep, 
               String[] cStr, 
               boolean bNeedMeasureOptimization)  
                throws QueryException, MetadataManagerException {
      // Every refusal sets m_alwaysRebuild, so isDirty stays true and the cube is built again
      // instead of being updated in place.
      if (ALLOW_UPDATES)
      {
          if (!okToUpdate())
          {
              m_alwaysRebuild = true;
              return false;
          }
          // Selections on measures, on dimensions missing from the tree, or without a dimension
          // cannot be applied incrementally.
          if ((getDimensionTree() == null) || (selection == null) || (selection.getDimension() == null) || m_query.isMeasure(selection.getDimension()))
          {
              m_alwaysRebuild = true;
              return false;
          }
          
          if (checkSelections(new Selection[]{selection}))
          {
              m_alwaysRebuild = true;
              return false;
          }
              
          return super.addSelection(selection, bApplyDefaultStep, cStr, bNeedMeasureOptimization);
      }
      else
      {
          m_alwaysRebuild = true;
          return false;
      }
      
  }

  public void 
  markBadEdges(int[] aiEdge)
  {

   // Marking any edge null makes okToUpdate refuse every later incremental update. A null array
   // throws NullPointerException.
   if (m_queryState == null) return;
   int cEdges = aiEdge.length;
   for (int e=0; e<cEdges; e++) 
   {
              m_queryState.getDimTree().setEdgeNull(aiEdge[e], true);
   }

  }

  protected BitSet 
  setSearchForNulls(BitSet nullBS)
  {
   nullBS.clear(4);
   return nullBS;
  }

    /**
     * swaps edges
     * requires re-fetch
     *
     * @params edgeA
     * @params edgeB
     **/
  public boolean 
  swapEdges(int edgeA, int edgeB)
  throws QueryException
  {
      // A refused swap still returns true here, with m_alwaysRebuild set when okToUpdate refused
      // or the aggregated dimension's edge is involved.
      if (ALLOW_UPDATES)
      {
          if (!okToUpdate())
          {
              m_alwaysRebuild = true;
              return true;
          }
          int totalEdge = getTotalEdge();
          if (totalEdge == edgeA)
          {
              m_alwaysRebuild = true;
              return true;
          }
          if (totalEdge == edgeB)
          {
              m_alwaysRebuild = true;
              return true;
          }
              
          boolean b = super.swapEdges(edgeA, edgeB);
          // Records the transaction holding the change so that the next
          // forceCurrentTransaction(null) makes it current once.
          m_transactionManager.saveCurrentTransaction();
          return b;
      }
      else
      {
          return true;
      }
  }

  /**
   * Returns -1 when there is no dimension tree or the aggregated dimension is not in it.
   */
  private int
      getTotalEdge()
  {
      DimTree dimTree = getDimensionTree();
      if (dimTree == null)
          return -1;
      
      Node node = new Node(getDimension());
      return dimTree.getEdge(node);
  }
  
  /**
   * Returns the aggregated dimension's node position on its edge, or -1 when there is no tree or
   * the dimension is not on any edge.
   */
  private int
      getTotalNode()
  {
      DimTree dimTree = getDimensionTree();
      if (dimTree == null)
          return -1;
      
      Node node = new Node(getDimension());
      int edge  = dimTree.getEdge(node);
      if (edge == -1)
          return -1;
      
      return dimTree.getNode(edge, node);
  }

  /**
   * m_alwaysRebuild is sticky: once set, every later update path refuses too. Null edges or a
   * missing total step on the aggregated dimension also rule out incremental updates.
   */
  private boolean
      okToUpdate()
  {
      if (m_alwaysRebuild)
          return false;

      if (getCubes() == null)
      {
          return false;
      }
      
      DimTree dt = m_queryState.getDimTree();
      if (dt.areAnyEdgesNull())
      {
          return false;
      }

      // Make sure that the selection is the total step
      Selection sel = m_query.m_selections.find(getDimension());
          
      // Check the single selection for the
      // aggregation
      if (sel != null)
      {
          return (sel.getTotalStep() != null);
      }

      return false;
  }
    
  /**
 * <code>swap</code> helps to realize the swap...
    * we handle this by modifying the dimtree and the ordered dimensions
	* swap, insert, swapEdges, and pivot get called by the nUI directly
	* and require a re-fetch from the DataProvider. A selection (on agg dim) does not.
 *
 * @param edgeA an <code>int</code> value
 * @param nodeA an <code>int</code> value
 * @param edgeB an <code>int</code> value
 * @param nodeB an <code>int</code> value
 * @exception QueryException is an <code>Exception</code> value
 */
  public void 
  swap(int edgeA, int nodeA, int edgeB, int nodeB)
  throws QueryException
  {
      if (ALLOW_UPDATES)
      {
          if (!okToUpdate())
          {
              m_alwaysRebuild = true;
              return;
          }

          DimTree dimTree = getDimensionTree();
          if (dimTree == null)
              return;
      
          Node node = new Node(getDimension());
          int edge  = dimTree.getEdge(node);
          
          // A swap touching the aggregated dimension's edge at or inside its node position would
          // change what is being aggregated, so it forces a rebuild.
          if (edge == edgeA)
          {
              int nodePos = dimTree.getNode(edge, node);
              if ((nodePos > -1) && (nodePos <= nodeA))
              {
                  m_alwaysRebuild = true;
                  return;
              }
          }
          
          if (edge == edgeB)
          {
              int nodePos = dimTree.getNode(edge, node);
              if ((nodePos > -1) &&  (nodePos <= nodeB))
              {
                  m_alwaysRebuild = true;
                  return;
              }
          }

          super.swap(edgeA, nodeA, edgeB, nodeB);
          m_transactionManager.saveCurrentTransaction();
      }
  }

	/**
 * <code>pivot</code> helps to realize the pivot operation
    * we handle this by modifying the dimtree and the ordered dimensions
 *
 * @param fromEdge an <code>int</code> value
 * @param fromNode an <code>int</code> value
 * @param toEdge an <code>int</code> value
 * @param toNode an <code>int</code> value
 * @param copy a <code>boolean</code> value
 * @exception QueryException is an <code>Exception</code> value
	*/
    
  public boolean 
  pivot(int fromEdge, int fromNode, int toEdge, int toNode, boolean copy)
  throws QueryException
  {
      if (ALLOW_UPDATES)
      {
          if (!okToUpdate())
          {
              m_alwaysRebuild = true;
              return true;
          }
          int     totalEdge = getTotalEdge();
          int     totalNode = getTotalNode();
          // The same position rule as swap applies to both the source and the target of the pivot.
          if (totalEdge == fromEdge)
          {
              if ((totalNode > -1) && (totalNode <= fromNode))
              {
                  m_alwaysRebuild = true;
                  return true;
              }
          }
          
          if (totalEdge == toEdge)
          {
              if ((totalNode > -1) && (totalNode <= toNode))
              {
                  m_alwaysRebuild = true;
                  return true;
              }
          }

          Cubes cube = getCubes();
          // Pivots the cubes directly rather than through the superclass.
          boolean b = cube.pivot(fromEdge, fromNode, toEdge, toNode, copy, true);

          m_transactionManager.saveCurrentTransaction();

          return b;
      }
      else
      {
          return true;
      }
 }


  /**
   * given a measureName, returns the aggregated measure source,
   * creating and caching it on first use
   *
   * @params measureName
   * @return the aggregated measure source
   * @exception QueryException if the measure is not numeric
   **/   
  public 
  Source getMeasureSource(String measureName)  
  throws QueryException
  {
   // Aggregated measure sources are cached by measure name until cleanUp replaces the table.
   MeasureTemplate measureTemp   = null;
   MeasTempHolder  holder        = (MeasTempHolder)m_aggMeasureSources.get(measureName); 

   if (holder != null) 
   {
    return holder.m_source;
   }
   else
   {
      Source src = getSourceManager().getRawMeasureSource(measureName);
      // Only numeric measures can be aggregated.
      if (!(src instanceof NumberSource))
          throw new InvalidTotalException(m_query.getQueryManager().getResourceString("Cannot aggregate non-numeric measure."),
                                          getDimension(),
                                          3,
                                          null);

      measureTemp     = new MeasureTemplate(getDataProvider(), src, measureName, this);
      Source s = measureTemp.getSource();
      holder        = new MeasTempHolder(measureTemp,s);

      m_aggMeasureSources.put(measureName,holder);
      return s;
   }
   
  }   

  public boolean 
  rollbackTransaction() throws OLAPTransactionException
  {
      if (m_transactionManager.shouldRollback())
      {
          m_transactionManager.rollback();
          return true;
      }
      else
      {
          return false;
      }
  }

  protected void
  eventHelper(QueryEvent ev)
  {
  }

  /**
   * Pairs a measure template with its source so a cached source can be returned without rebuilding
   * the template.
   */
  protected
  class MeasTempHolder
  {
        protected Source m_source = null;
        protected MeasureTemplate m_measTemp = null;

        public
        MeasTempHolder(MeasureTemplate measTemp, Source source)
        {
            m_measTemp = measTemp;
            m_source   = source;
        }
    }
}
