/*
 * Builds the OLAP API source for a query cube from a measure and an ordered list of edge
 * templates, applying NA and zero suppression to the column and row edges. Callers change edges,
 * suppression settings and per-edge multi-step templates through methods that fetch the current
 * state, modify it and store it back. The generator joins the measure with each edge's source, and
 * it uses a multi-step template's source instead when one is set for that edge. A page-cube flag
 * given at construction switches generation to a plain join of all edges, with no suppression.
 */
package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Vector;

import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.DateSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class QueryCubeTemplate extends CubeTemplate {
  // ***********************************************************
  // Public Constructors and Methods
  // ***********************************************************
  public QueryCubeTemplate(DataProvider dataProvider, int [] suppression, boolean pageCube)
  {
    // Pass in flag to indicate if the suppression should be as if it were a PC.
    super(new QueryCubeTemplateGenerator(dataProvider), new QueryCubeTemplateState(suppression, pageCube), dataProvider);
  }
  
  /**
   * suppression[0] sets the column flags and suppression[1] sets the row flags, so the array needs
   * at least two entries; unlike the constructor, a null array is not accepted here and causes a
   * NullPointerException.
   */
  public void setSuppressionState(int[] suppression)
  {
     QueryCubeTemplateState state = (QueryCubeTemplateState)getCurrentState();
     state.setSuppressionState(suppression);
     setCurrentState(state);
  }
  
  /**
   * Entry n of the Vector is the multi-step template for edge n in a normal cube, or for edge n-2
   * in a page cube; a null entry, or an index past the Vector's end, means the edge's own source
   * is used.
   */
  public void setTupleMultiSteps(
    Vector tupleMultis)
  {
    QueryCubeTemplateState state = (QueryCubeTemplateState)getCurrentState();
    state.setTupleMultiSteps(tupleMultis);
    setCurrentState(state);
  } //setTupleMultiSteps()

  public Vector getTupleMultiSteps() {
    return((QueryCubeTemplateState)getCurrentState()).getTupleMultiSteps();
  }
  
  public void swap(EdgeTemplate e1, QueryDimensionTemplate d1, 
                   EdgeTemplate e2, QueryDimensionTemplate d2) {
    // Both positions are read before either dimension is put back, so each dimension goes into the
    // slot the other one left. For example, with d1 at index 1 of e1 and d2 at index 0 of e2, d1
    // ends up at index 0 of e2 and d2 at index 1 of e1.
    int pos1 = e1.getDimensions().indexOf(d1);
    e1.removeDimension(d1);
    
    int pos2 = e2.getDimensions().indexOf(d2);
    e2.removeDimension(d2);
    
    e2.addDimension(pos2, d1);

    e1.addDimension(pos1, d2);
  }

  public void removeAllEdges()
  {
    CubeTemplateState state = (CubeTemplateState)getCurrentState();
    state.edges.clear();
    setCurrentState(state);
  }

  public void addEdge(int position, EdgeTemplate edge)
  {
    CubeTemplateState state = (CubeTemplateState)getCurrentState();
    if (state.edges == null)
      state.edges = new ArrayList();

    // Appending at the end, padding past the end, and inserting inside the list are handled
    // separately. For example, with one edge and position 3, nulls fill indexes 1 and 2 and the
    // edge lands at 3; with position 0, the edge is inserted and the existing edges shift right.
    // generateSource accepts null edges.
    if (position == state.edges.size())
       state.edges.add(edge);
    else if (position > state.edges.size())
    {
      for (int i = state.edges.size(); i < position; i++)
        state.edges.add(null);
      state.edges.add(edge);
    }
    else
     state.edges.add(position, edge);

    setCurrentState(state);
  }

  public void setEdge(int position, EdgeTemplate edge) 
  {
    CubeTemplateState state = (CubeTemplateState)getCurrentState();
    // Replaces an edge in place, so position must be below the current edge count, or
    // ArrayList.set throws IndexOutOfBoundsException.
    state.edges.set(position, edge);
    setCurrentState(state);
  }

  // ***********************************************************
  // Private Constructors and Methods
  // ***********************************************************
  protected static class QueryCubeTemplateState
    extends CubeTemplate.CubeTemplateState
  {
    public boolean suppressNAsOnPage = false;
    public boolean suppressZerosOnPage = false;
    /**
     * Held by reference: clone passes the same Vector along, so a state and its clone share it.
     */
    public Vector  tupleMultis = null;

    // Flag if should be treated as a page cube
    public boolean m_pageCube = false;

    public QueryCubeTemplateState(int[] suppression, boolean isCubePage) {
      // Each suppression code is decoded into two flags: 3 sets both the NA and the zero flag, 2
      // sets only the NA flag, 1 sets only the zero flag, and any other value sets neither. A null
      // array turns off all suppression. The page flags always start false.
      this(new ArrayList(), null, suppression == null ? false:suppression[0] == 2 || suppression[0] == 3,
											      suppression == null ? false:suppression[0] == 1 || suppression[0] == 3,
                     suppression == null ? false:suppression[1] == 2 || suppression[1] == 3,
											      suppression == null ? false:suppression[1] == 1 || suppression[1] == 3,
                     false,
											      false,
                     null, isCubePage
                     );
    }

    private QueryCubeTemplateState(
        ArrayList edges,
        Source measure,
        boolean suppressNAsOnColumn,
        boolean suppressZerosOnColumn,
        boolean suppressNAsOnRow,
        boolean suppressZerosOnRow,
        boolean suppressNAsOnPage,
        boolean suppressZerosOnPage,
        Vector  tupleMultis, boolean isCubePage) {
      super(edges, measure, suppressNAsOnColumn, suppressZerosOnColumn,
            suppressNAsOnRow, suppressZerosOnRow, false);
      this.suppressNAsOnPage = suppressNAsOnPage;
      this.suppressZerosOnPage = suppressZerosOnPage;
      this.tupleMultis = tupleMultis;
      this.m_pageCube = isCubePage;
    }

    public void setTupleMultiSteps(
      Vector tupleMultis)
    {
      this.tupleMultis = tupleMultis;
    } //setTupleMultiSteps()

    public Vector getTupleMultiSteps() {
     return tupleMultis;
    }
    
	public void setSuppressionState(int[] suppression)
	{
      this.suppressNAsOnColumn = (suppression[0] == 2 || suppression[0] == 3);
      this.suppressZerosOnColumn = (suppression[0] == 1 || suppression[0] == 3);
      this.suppressNAsOnRow = (suppression[1] == 2 || suppression[1] == 3);
      this.suppressZerosOnRow = (suppression[1] == 1 || suppression[1] == 3);
	}

    @Override
    public Object clone()
    {
      // The edge list is copied shallowly so that adding or removing edges in a clone leaves the
      // original's list unchanged; the measure and the tupleMultis Vector are shared.
      return new QueryCubeTemplateState((ArrayList)edges.clone(),
          measure, suppressNAsOnColumn, suppressZerosOnColumn, suppressNAsOnRow,
          suppressZerosOnRow, suppressNAsOnPage, suppressZerosOnPage, tupleMultis, m_pageCube);
    }
  } //class QueryCubeTemplateState

  protected static class QueryCubeTemplateGenerator
     extends CubeTemplate.CubeTemplateGenerator
  {

    public QueryCubeTemplateGenerator(DataProvider dataProvider) {
      super(dataProvider);
    }

   // Process the edge state looking for the multi-step generation steps.
   // The passed-in index is in order, left to right
    private Source _doEdgeTuples(QueryCubeTemplateState queryState, int edgeIndex)
    {
      Source edgeSource = null;

      Vector tupleMultis = queryState.getTupleMultiSteps();

      // Returns null when no Vector is set, when the index is past its end, or when the entry is
      // null; the caller then falls back to the edge template's own source.
      if (tupleMultis != null && edgeIndex < tupleMultis.size())
      {
        QueryMultiStepTemplate tupleMulti = (QueryMultiStepTemplate)tupleMultis.elementAt(edgeIndex);
        if (tupleMulti != null)
        {
          edgeSource = tupleMulti.getSource();
        }
      }
      //else - null means it's NOT a multi-step.
      return edgeSource;

    }

    public Source generateSource(MetadataState inputState) {
      QueryCubeTemplateState state = (QueryCubeTemplateState)inputState;

      // A missing measure is replaced by the data provider's void source so the joins below always
      // have a non-null base.
      Source resultSource = state.measure;
      if (resultSource == null)
        resultSource = getDataProvider().getVoidSource();

      Source columnEdgeSource = null;
      Source dimensionEdgeSource = null;
      Source rowEdgeSource = null;

      int edgesize = state.edges.size();

      boolean suppressNAsOnRow      = state.suppressNAsOnRow;
      boolean suppressZerosOnRow    = state.suppressZerosOnRow;
      boolean suppressNAsOnColumn   = state.suppressNAsOnColumn;
      boolean suppressZerosOnColumn = state.suppressZerosOnColumn;

      // Zero suppression is switched off for string, boolean and date measures, so only the NA
      // tests are applied to them and no comparison with the numeric zero constant is built.
      if ((resultSource instanceof StringSource) ||
          (resultSource instanceof BooleanSource) ||
          (resultSource instanceof DateSource)
      )
      {
        suppressZerosOnRow = false;
        suppressZerosOnColumn = false;
      }

      Source PNamesSource = null;

      int    i = 0;
      int    j = 0;

      // In a normal cube, edge 0 is the column, edge 1 the row and edge 2 the depth dimension.
      // Each of these prefers a multi-step source when one exists. A null column or row edge
      // becomes the void source, while a null depth edge is left null and so is skipped in the
      // joins.
      if (state.m_pageCube == false)
      {
      // handle the columns
     
      if (edgesize > 0)
      {
        i = 0; // leftmost index into the edgeSource array, during the suppression part
        j = 0; // index of the passed in edge, as authored.

        columnEdgeSource = _doEdgeTuples(state, j);

        if (columnEdgeSource == null)
        {
          EdgeTemplate columnEdge = (EdgeTemplate)state.edges.get(j);
          if (columnEdge != null) // the edge can be null
            columnEdgeSource = columnEdge.getSource();
          else
            columnEdgeSource = getDataProvider().getVoidSource();
        }
        ++j;
      }

      // handle the rows
      if (edgesize > 1)
      {
        rowEdgeSource = _doEdgeTuples(state, j);

        if (rowEdgeSource == null)
        {
          EdgeTemplate rowEdge = (EdgeTemplate)state.edges.get(j);
          if (rowEdge != null) // the edge can be null
            rowEdgeSource = rowEdge.getSource();
          else
            rowEdgeSource = getDataProvider().getVoidSource();
        }
        ++j;
      }

      // handle the dimension
      if (edgesize > 2)
      {
        dimensionEdgeSource = _doEdgeTuples(state, j);

        if (dimensionEdgeSource == null)
        {
          EdgeTemplate dimensionEdge = (EdgeTemplate)state.edges.get(j);
          if (dimensionEdge != null) // the edge can be null
            dimensionEdgeSource = dimensionEdge.getSource();
        }
        ++j;
      }
      
      Source zero = getDataProvider().createConstantSource(0);

      // row suppression is tested against the column edge before column suppression
      Source originalColumnEdgeSource = columnEdgeSource;

      // The NA test runs only when zero suppression is off for the edge, and the zero test below
      // only when it is on, so at most one of the two filters each edge.
      if (columnEdgeSource != null 
        && suppressZerosOnColumn == false
        && suppressNAsOnColumn == true
        )
      { 
        // Columns are tested across the rows and, unless suppression is page dependent, across
        // every edge from index 2 up. With only one edge, rowEdgeSource is null and no column
        // filter is built.
        Source index = rowEdgeSource;
        
        // if row suppression is page dependent, we need to ignore the page edge 
        if (state.suppressionPageDependent == false) {      
            for(i = edgesize-1; i >= 2; i--) {
                EdgeTemplate pageEdge = (EdgeTemplate)state.edges.get(i);
                if (pageEdge != null) {
                    index = index.join(pageEdge.getSource());
                }
            }
        }

        if (index != null)
        {
           // For each column member, this counts the index positions where the measure has a value
           // and keeps the member only when that count is above zero.
           Source cond = index.select(resultSource.hasValue());
           Source pclause = zero.join(cond);
           pclause = pclause.count().gt(0);
           columnEdgeSource = columnEdgeSource.select((BooleanSource)pclause);
        }
      }

	  if (columnEdgeSource != null 
        && suppressZerosOnColumn == true
        )
      { 
        Source index = rowEdgeSource;
        
        // if row suppression is page dependent, we need to ignore the page edge 
        if (state.suppressionPageDependent == false) {
	        for(i = edgesize-1; i >= 2; i--) {
	            EdgeTemplate pageEdge = (EdgeTemplate)state.edges.get(i);
	            if (pageEdge != null) {
	                index = index.join(pageEdge.getSource());
	            }
	        }
        }

        if (index != null)
        {
           // Same filter as the NA case, but it counts positions where the measure is not equal to
           // zero.
           Source cond = index.select(resultSource.ne(zero));
           Source pclause = zero.join(cond);
           pclause = pclause.count().gt(0);
           columnEdgeSource = columnEdgeSource.select((BooleanSource)pclause);
        }
      }

   
      if (rowEdgeSource != null 
       && suppressZerosOnRow == false
       && suppressNAsOnRow == true
       )
      { 

        // Rows mirror the column logic, using the saved unfiltered columns plus any page edges as
        // the index.
        Source index = originalColumnEdgeSource;
        
      if (state.suppressionPageDependent == false) {
      for(i = edgesize-1; i >= 2; i--)
      {
        EdgeTemplate pageEdge = (EdgeTemplate)state.edges.get(i);
          if (pageEdge != null)
          {
            index = index.join(pageEdge.getSource());
          }
        }
      }
        if (index != null)
        {
           Source cond = index.select(resultSource.hasValue());
           Source pclause = zero.join(cond);
           pclause = pclause.count().gt(0);
           rowEdgeSource = rowEdgeSource.select((BooleanSource)pclause);
        }
      }

      if (rowEdgeSource != null 
       && suppressZerosOnRow == true 
       )
      { 

        Source index = originalColumnEdgeSource;
        
        if (state.suppressionPageDependent == false) {
        for(i = edgesize-1; i >= 2; i--)
        {
          EdgeTemplate pageEdge = (EdgeTemplate)state.edges.get(i);
          if (pageEdge != null)
          {
            index = index.join(pageEdge.getSource());
          }
        }
        }
        if (index != null)
        {
           Source cond = index.select(resultSource.ne(zero));
           Source pclause = zero.join(cond);
           pclause = pclause.count().gt(0);
           rowEdgeSource = rowEdgeSource.select((BooleanSource)pclause);
        }
      }

      resultSource = resultSource;
      // The measure is joined with the column, then the row, then the depth edge; null sources are
      // skipped.
      if (columnEdgeSource != null)
          resultSource = resultSource.join(columnEdgeSource);
        
		if (rowEdgeSource != null)
          resultSource = resultSource.join(rowEdgeSource);
        
		if (dimensionEdgeSource != null)
          resultSource = resultSource.join(dimensionEdgeSource);
    
       // Edges from index 3 on are joined in order without suppression, each again preferring its
       // multi-step source.
       i = 3; // skip the column, the row, and the depth since they've already been processed.
      
      // This is needed only if we are to be generating for a FULL cube.
      for ( ; i <= (edgesize - 1); i++)
      {
        // Look for multi-step info for this edge is tupleMultis list
        Source nextEdgeSource = _doEdgeTuples(state, i);
        if (nextEdgeSource == null)
        {
          EdgeTemplate nextEdge = (EdgeTemplate)state.edges.get(i);
          if (nextEdge != null) // the edge can be null
            nextEdgeSource = nextEdge.getSource();
        }
         if (nextEdgeSource != null)
           resultSource = resultSource.join(nextEdgeSource);
      }
      }
      else 
      
       {
         // Page cube: all edges are joined in list order and the suppression flags are not used.
         resultSource = state.measure;
         if (resultSource == null)
           resultSource = getDataProvider().getVoidSource();

         for(i = 0; i <= (edgesize - 1) ; i++)
         {
         // Look for multi-step info for this edge is tupleMulti list
         Source nextEdgeSource = _doEdgeTuples(state, i+2);
         if (nextEdgeSource == null)
         {
           EdgeTemplate nextEdge = (EdgeTemplate)state.edges.get(i);
           if (nextEdge != null) // the edge can be null
             nextEdgeSource = nextEdge.getSource();
         }
         if (nextEdgeSource != null)
           resultSource = resultSource.join(nextEdgeSource);
        }
       }
     
      // Returns the measure, or the void source, joined with every non-null edge source in the
      // order handled above.
      return resultSource;
    } //generateSource()

  } //inner class QueryCubeTemplateGenerator
} //class QueryCubeTemplate
