package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.selection.Selection;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * This class holds instances of cubes to keep page cube dimensions separate
 * from the columns. It uses one or two cubes (depending upon the constructor). 
 *
 */
public class Cubes {
	/*
	 * Instance variable that holds the main cube
	 */
  protected QueryCubeTemplate m_cube = null;
  /*
   * Instance variable that holds the page cube.
   */
  protected QueryCubeTemplate m_pageCube = null;
  private DataProvider m_dataProvider = null;
  private boolean m_separatePage = true;
        
  /*
   * Base contructor for Cubes.
   */
  public Cubes(QueryCubeTemplate cube, QueryCubeTemplate pageCube, DataProvider dataProvider, boolean separatePage) {
	  // Ordinals 0 and 1 address the main cube. Ordinals 2 and up address the page cube at
	  // ordinal-2 when it exists; for example, ordinal 3 is page edge 1. If separatePage is false,
	  // page edges are also kept in the main cube at their full ordinal.
	  m_cube = cube;
	  m_pageCube = pageCube;
	  m_dataProvider = dataProvider;
	  m_separatePage = separatePage;
  }
        
	/*
	 * Returns an array of sorce cubes. The number of cubes returned 
	 * depends upon whether one or two cubes are used.
	 */
  protected Source[] getSources() {
	  // The main cube's source comes first, then the page cube's. Null is returned, not an empty
	  // array, when neither cube exists.
	  ArrayList al = new ArrayList();
		  
	  if (m_cube != null)
	  {
		  al.add(m_cube.getSource());
	  }
	  if (m_pageCube != null)
	  {
		  al.add(m_pageCube.getSource());
	  }
		  
	  if (al.size() > 0)
	  {
		  return((Source [])al.toArray(new Source[0]));
	  }
	  else
	  {
		  return(null);
	  }
  }

  /*
   * This method is used to get the specified edge in the cube.
   *   
   * edgeOrdinal is the ordinal of the edge.
   */
  protected EdgeTemplate getEdge(int edgeOrdinal) {
	  // Only the upper bound is checked: an ordinal past the end returns null, and pivot relies on
	  // that to detect a new edge. Callers must pass a non-negative ordinal.
	  if (_shouldBePageCube(edgeOrdinal)) {
		  if (edgeOrdinal - 2 >= m_pageCube.getEdges().size())
		  {
			  return(null);
		  }
		  return((EdgeTemplate)m_pageCube.getEdges().get(edgeOrdinal -2));
	  }
	  else {
		  if (edgeOrdinal >= m_cube.getEdges().size())
		  {
			  return(null);
		  }
		  return((EdgeTemplate)m_cube.getEdges().get(edgeOrdinal));
	  }
  }

  /*
   * This method pivots the specified dimension so that it follows the dimension
   * specified by onDimIndex unless onDimIndex = -1 when it goes to an empty edge.
   * 
   * fromEdgeOrdinal    is the index of the edge to pivot from
   * fromDimIndex       is the index of the dimension to pivot from
   * onEdgeOrdinal      is the index of the edge to pivot to
   *                    (which may be an existing edge on which fromDim comes before 
   *                       onDim or a new edge (greater than current # of edges) 
   * onDimIndex         is the index of the dimension to pivot onto
   * afterwards         if true means goes afterwards, ; otherwise, goes before
   * removeEmptyEdge    if true removes an empty edge
   * 
   */
  protected boolean pivot(int fromEdgeOrdinal, int fromDimIndex, int onEdgeOrdinal, int onDimIndex,
                          boolean afterwards, boolean removeEmptyEdge) throws OLAPException {
	  
	// Find the from EdgeTemplate
	EdgeTemplate fromEdge = getEdge(fromEdgeOrdinal);
    if (fromEdge == null) {
		  return false;
    }

    // Find the from QueryDimensionTemplate
    QueryDimensionTemplate fromDim = (fromDimIndex == -1) ? null : (QueryDimensionTemplate)fromEdge.getDimensions().get(fromDimIndex);
    // A fromDimIndex of -1 returns false. Any other out-of-range index reaches List.get.
    if (fromDim == null) {
        return false;
    }

    // Find the onEdge
    if (onEdgeOrdinal < 0)
    {
    	return false;
    }
    
    // Do not find an onEdge if it is greater than # of edges
    EdgeTemplate onEdge = getEdge(onEdgeOrdinal);

    // onDim stays null when onDimIndex is -1 or out of range; the dimension then goes to the start
    // or end of onEdge, or onto a new edge.
    QueryDimensionTemplate onDim = null;
    if ((onEdge != null) && (onDimIndex > -1) && (onDimIndex < onEdge.getDimensions().size())) {
    	onDim = (QueryDimensionTemplate)onEdge.getDimensions().get(onDimIndex);
    }
     
    // Remove from source edge
    fromEdge.removeDimension(fromDim);
    // When the edge is not removed, its slot is nulled instead; anyEdgesNull reports such slots.
    if (fromEdge.getDimensions().size() == 0) {
        if (removeEmptyEdge) {
        	if (onEdge != null) {
        		removeEdge(fromEdgeOrdinal, fromEdge);
        	}
        } else {
        	setEdge(fromEdgeOrdinal, null);
        }
    }

    // If onDim is null this means pivot to another edge
    if (onDim == null) {
        if (onEdge != null) {
        	
        	// pivot to dimension after or before first one of this edge
            if (afterwards)
            {
                onEdge.addDimension(fromDim);
            }
            else {
                onEdge.addDimension(0, fromDim);
            }
        }
        // If the edge does not currently exist (edgeOrdinal > # of edges),
        // we must create it                     
        else {
            EdgeTemplate newOnEdge = new EdgeTemplate(m_dataProvider);
            newOnEdge.addDimension(fromDim);
            // A new edge is inserted at onEdgeOrdinal and holds only the moved dimension.
            insertEdge(onEdgeOrdinal, newOnEdge);
            if (removeEmptyEdge && fromEdge.getDimensions().size() == 0) {
            	removeEdge(fromEdgeOrdinal, fromEdge);
            }
        }
        return true;
    }

    // Find the index of the on dimension
    int onIndex = onEdge.getDimensions().indexOf(onDim);

    if (afterwards && onDim != null) {
        onIndex++;
    }
    onEdge.addDimension(onIndex, fromDim);
    return true;
  }
    
  /*
   * This method sets a specified edge in the cube. It will function with 
   * either a one or two cube model. In the two cube model it requires both
   * cubes to contain the edge at edgeOrdinal. Returns true if the page cube
   * was used.
   */
   protected boolean setEdge(int edgeOrdinal, EdgeTemplate edge) {
	  // If separatePage is false, a page edge is written to both cubes. This requires both cubes
	  // to already have a slot at that position.
	  if (_shouldBePageCube(edgeOrdinal)) {
		  m_pageCube.setEdge(edgeOrdinal-2, edge);
		  if (!m_separatePage) {
			  m_cube.setEdge(edgeOrdinal, edge);
		  }
		  
		  return true;
	  }
	  else
	  {
		  m_cube.setEdge(edgeOrdinal, edge);
		  return false;
	  }
  }
    

  /*
   * This method adds the EdgeTemplate to the cube at the specified location.
   */
  protected void insertEdge(int edgeOrdinal, EdgeTemplate edge)
  {
	  // This follows the same routing as setEdge, but inserts at the position instead of
	  // replacing.
	  if (_shouldBePageCube(edgeOrdinal)) {

		  m_pageCube.addEdge(edgeOrdinal-2,edge);
		  if (!m_separatePage) {
			  m_cube.addEdge(edgeOrdinal,edge);
		  }
	  }
	  else
	  {
		  m_cube.addEdge(edgeOrdinal,edge);
	  }
  }
  
  /*
   * Returns the list of edges of the page cube if the ordinal is for the page
   * cube, otherwise those of the main cube.
   */
  protected List getEdges(int edgeOrdinal)
  {
	  if (_shouldBePageCube(edgeOrdinal)) {

		  return(m_pageCube.getEdges());
	  }
	  else
	  {
		  return(m_cube.getEdges());
	  }
  }

  /*
   * This method swaps the specified dimension with the dimension
   * specified by onDimIndex.
   * 
   * fromEdgeOrdinal    is the index of the edge to swap from
   * fromDimIndex       is the index of the dimension to swap from
   * onEdgeOrdinal      is the index of the edge to swap to
   * onDimIndex         is the index of the dimension to swap with
   * 
   */
  protected boolean swap(int fromEdgeOrdinal, int fromDimIndex, int onEdgeOrdinal, int onDimIndex) {
	  
    // Find the dimension to swap
    EdgeTemplate fromEdge = getEdge(fromEdgeOrdinal);
    if (fromEdge == null) {
		  return false;
    }
    
    // Indexes are not range-checked; a bad index reaches List.get.
    QueryDimensionTemplate fromDim = (QueryDimensionTemplate)fromEdge.getDimensions().get(fromDimIndex);
    if (fromDim == null) {
        return false;
    }
    
    // Find the dimension to swap
    EdgeTemplate onEdge = getEdge(onEdgeOrdinal);
    if (onEdge == null) {
		  return false;
    }
    
    QueryDimensionTemplate onDim = (QueryDimensionTemplate)onEdge.getDimensions().get(onDimIndex);
    if (onDim == null) {
        return false;
    }

    // Find the index of the from dimension and remove it
    int fromIndex = fromEdge.getDimensions().indexOf(fromDim);

    fromEdge.removeDimension(fromDim);

    // Find the index of the on dimension and remove it
    int onIndex = onEdge.getDimensions().indexOf(onDim);

    onEdge.removeDimension(onDim);

    // Insert the dimensions on the other edge
    onEdge.addDimension(onIndex, fromDim);
    fromEdge.addDimension(fromIndex, onDim);
    return true;
  }

  /*
   * This method rotates the cube according to the cube model. In the two cube model 
   * it checks to see where the edges are located in the cube and rotates accordingly.
   * Otherwise it removes the two edges and re-inserts them in the other
   * position.
   * 
   * fromEdgeOrdinal
   * onEdgeOrdinal
   */
  protected void rotate(int fromEdgeOrdinal, int onEdgeOrdinal) {
	  // Rotating the two column edges; it does not matter whether one or two cube model
	  if ((fromEdgeOrdinal < 2) && (onEdgeOrdinal < 2)) {
		  
		  // Two main-cube edges stay in the main cube, so its own rotate swaps them.
		  EdgeTemplate fromEdge = (EdgeTemplate)m_cube.getEdges().get(fromEdgeOrdinal);
		  EdgeTemplate onEdge = (EdgeTemplate)m_cube.getEdges().get(onEdgeOrdinal);
		  m_cube.rotate(fromEdge, onEdge);
		  return;
	  }
	  else if ((fromEdgeOrdinal >= 2) && (onEdgeOrdinal >= 2) && m_separatePage && (m_pageCube != null))
	  {
		  // Two page edges in a separate page cube are swapped by the page cube's rotate.
		  EdgeTemplate fromEdge = getEdge(fromEdgeOrdinal);
		  EdgeTemplate onEdge = getEdge(onEdgeOrdinal);
		  m_pageCube.rotate(fromEdge, onEdge);
		  return;
	  }
	  else
	  {
		  EdgeTemplate fromEdge = getEdge(fromEdgeOrdinal);
		  EdgeTemplate onEdge = getEdge(onEdgeOrdinal);
		  // Mixed or mirrored edges are removed by object and reinserted. The lower ordinal is
		  // inserted first so the higher one is still valid; for example, ordinals 1 and 2 swap a
		  // main edge with page edge 0.
		  removeEdge(fromEdgeOrdinal, fromEdge);
		  removeEdge(onEdgeOrdinal, onEdge);
		  if (fromEdgeOrdinal < onEdgeOrdinal) {
			  insertEdge(fromEdgeOrdinal, onEdge);
			  insertEdge(onEdgeOrdinal, fromEdge);
		  }
		  else
		  {
			  insertEdge(onEdgeOrdinal, fromEdge);
			  insertEdge(fromEdgeOrdinal, onEdge);
		  }
	  }
  }
  /*
   * This method removes the EdgeTemplate from the cube at the specified location.
   */
  protected void removeEdge(int edgeOrdinal, EdgeTemplate etPtr) {
	  if (_shouldBePageCube(edgeOrdinal)) {
        // Removal is by object; the ordinal only chooses the cube.
        m_pageCube.removeEdge(etPtr);
        if (!m_separatePage) {
        m_cube.removeEdge(etPtr);
        }
     }
     else {
      m_cube.removeEdge(etPtr);
     }
  }
    
    /*
     * This method retrieves the number of edges in the cube model.
     */
  protected int getEdgeSize()
  {
  	// Without a separate page cube, the main cube already holds the page edges, so adding both
  	// sizes would count them twice.
  	if (m_pageCube == null || !m_separatePage)
  	{
  		return(m_cube.getEdges().size());
  	}
  	else
  	{
  		return(m_cube.getEdges().size() + m_pageCube.getEdges().size());
  	}
  }

  /*
   * This method adds an EdgeTemplate to the cube.
   * 
   * If the edgeOrdinal is < 2, then it is added to the query cube. If the edgeOrdinal
   * is 2 or greater and there is a page cube, then it is added to the page cube. 
   * Otherwise, it is added to the query cube.
   */
  protected void addEdge(int edgeOrdinal, EdgeTemplate etPtr) {
	  // This appends; the ordinal only chooses the cube, not the position.
	  if (_shouldBePageCube(edgeOrdinal)) {
		  m_pageCube.addEdge(etPtr);
		  if (!m_separatePage) {
		  m_cube.addEdge(etPtr);
		  }
	  }
	  else {
		  m_cube.addEdge(etPtr);
	  }
  }
  /*
   * This method is called to determine whether the query model uses
   * one or two cubes (page cube and main cube). In the former case it
   * returns false; and, in the latter it checks that the edge ordinal
   * is for the page cube.
   */
  protected boolean hasPageCube(int edgeOrdinal)
  {
	   boolean bReturn = false;
	  
  // Unlike _shouldBePageCube, this also requires separatePage, so a mirrored page cube counts as
  // no page cube.
  if ((m_pageCube != null) && m_separatePage)
  {
	  bReturn = edgeOrdinal >= 2;
  }
  return(bReturn);
  }

  /*
   * This method assists in making sure that a measure hierarchy will be treated 
   * dirty when it is encountered in the chain of dependent dimensions.  
   */
  protected void setMeasureDrillsDirty(QueryServer qs) throws InvalidMetadataException
  {
    // Only the main cube's edges are scanned.
    if (m_cube != null)
    {
		List e = m_cube.getEdges();
		if (e != null)
		{
			for (EdgeTemplate et : (List<EdgeTemplate>)e)
			{
				if (et == null)
				{
					continue;
				}
				List dimensionTemplates = et.getDimensions();
				if (dimensionTemplates == null)
				{
					continue;
				}
		
				for (QueryDimensionTemplate qdt : (List<QueryDimensionTemplate>)dimensionTemplates)
				{
					if (qdt == null)
					{
						continue;
					}
			        FinalTemplate finalTemplate = qdt.getFinalBase();
			        if (finalTemplate == null)
			        {
			          continue;
			        }
			        ListTemplate lt = finalTemplate.getListTemplate();
			        if (lt == null)
			        {
			          continue;
			        }
			        String dimName = lt.getDimension();
			        // Measure dimensions themselves are skipped. Only non-measure dimensions with
			        // an asymmetric drill that depends on a measure are touched.
			        if (dimName == null || qs.isMeasure(dimName))
			        {
			          continue;
			        }
			        Selection selection = qs.findSelection(dimName);
			        if (selection == null || !selection.hasAsymmetricDrill())
			        {
			          continue;
			        }
			        Vector dvec = selection.getDependentDrillDimensions();
			        if (dvec != null)
			        {
			          Enumeration penum = dvec.elements();
			          while (penum.hasMoreElements())
			          {
			            if (qs.isMeasure((String)penum.nextElement()))
			            {
			              // Setting the list template to its own value changes no data; the call
			              // is made only for the effect of setListTemplate. One match is enough,
			              // hence the break.
			              finalTemplate.setListTemplate(finalTemplate.getListTemplate());
			              break;
			            }
			          }
			        }    
				}
			}
		}
	}
  }

  /*
   * Check to see if any of the edges are null in the cubes.
   */
  protected boolean anyEdgesNull() {
	  // m_cube must be non-null here; the page cube is optional.
	  List e = m_cube.getEdges();
	  if (e != null)
	  {
		  for (int i=0; i<e.size(); i++)
		  {
			  if (e.get(i) == null)
			  {
				  return(true);
			  }
		  }
	  }
	  if (m_pageCube != null)
	  {
		  e = m_pageCube.getEdges();
		  if (e != null)
		  {
			  for (int i=0; i<e.size(); i++)
			  {
				  if (e.get(i) == null)
				  {
					  return(true);
				  }
			  }
		  }
	  }
	  return(false);
  }

  /*
   * This property sets the suppression state array onto the cube.
   * 
   * sState     an array of the suppression state
   */
  protected void setSuppressionState(int [] sState)
  {
	  if (m_cube != null)
	  {
		  m_cube.setSuppressionState(sState);
	  }
  }

  protected void setMeasure(Source measure)
  {
	  if (m_cube != null)
	  {
		  m_cube.setMeasure(measure);
	  }
  }
  /*
   * This method sets the TupleMultiStep vector on the QueryCubeTemplates
   * only if there are TupleMultiSteps in the given vector or currently
   * on any of the cubes.
   */
  protected void setTuples(Vector v)
  {
	  Vector v2 = m_cube.getTupleMultiSteps();
	  Vector v3 = null;
	  if (m_pageCube != null)
	  {
		  v3 = m_pageCube.getTupleMultiSteps();
	  }
	  // Cubes are left untouched only when the new vector and both current ones are empty or null.
	  // Otherwise v is written even if it is null or empty, which replaces any existing tuples.
	  if ((v != null && v.size() > 0) || (v2 != null && v2.size() > 0) || (v3 != null && v3.size() > 0))
	  {
		  m_cube.setTupleMultiSteps(v);
		  if ( m_pageCube != null && m_separatePage)
		  {
			  // Without a separate page cube, the page cube's tuples are not updated.
			  m_pageCube.setTupleMultiSteps(v);
		  }
	  }
  }
  
  /*
   * This method deletes all the edges in the cube model,it creates the
   * cube if it is null.
   * 
   * suppressionState - the suppression state that must be set on the cube
   */
  protected boolean clearCube(int [] suppressionState) {
      // This returns true when the cubes were created and false when they were emptied. A page
      // cube is built only along with a new main cube; the else branch clears it only when it
      // exists.
      if (m_cube == null) {
          m_cube = new QueryCubeTemplate(m_dataProvider, suppressionState, false);
          if (m_pageCube == null)
          {
        	  m_pageCube = new QueryCubeTemplate(m_dataProvider, null, true);
          }
          return true;
      }
      else {
          
          // clear the edges
          m_cube.removeAllEdges();
          if (m_pageCube != null)
          {
        	  m_pageCube.removeAllEdges();
          }
          return false;
      }
  }
  
  /*
   * This method deletes the cubes both the main cube and the page cube. This
   * is called to delete this class. 
   */
  protected void delete() {
	  // After this, most methods dereference null; only clearCube rebuilds the cubes.
	  m_cube = null;
	  m_pageCube = null;
  }
  
  /*
   * This method returns true if the edgeOrdinal is 2 or greater,
   * and the page cube exists.
   */
  private boolean _shouldBePageCube(int edgeOrdinal)
  {
	  // This ignores separatePage, so with a mirrored page cube, ordinals of 2 and up still route
	  // to it.
	  return (edgeOrdinal >= 2) && (m_pageCube != null);
  }
}
