/*
 * Builds an in-memory grid of cells for one edge of a cube, filled either by walking a DataAccess
 * slice by slice or by parsing an XML ObjectNode, and writes the same grid back to XML. Each layer
 * owns a CubeLayer that reuses one Member per value, and m_cells holds, per layer and slice, a
 * Cell pointing at that Member; a member covering several positions is stored as one BigCell
 * shared by every position it covers. In outline mode the grid has a single row and each cell also
 * records the layer its member came from. All Edge queries go through getCell, which range-checks
 * and, in outline mode, ignores the layer. Member and slice QDRs are captured from DataAccess only
 * by the outline build for edge 1, or read back from XML.
 */
package oracle.dss.dataView.datacache;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * An implementation of {@link Edge} that stores the layers, members and cells of one edge of a cube,
 * read either from a {@link oracle.dss.util.DataAccess} or from XML.
 * <p>
 * In outline mode all cells of the edge are kept in a single row.
 */
public class RowColumnEdge implements Edge
{
  /**
   * Creates an instance of RowColumnEdge from the given arguments.
   *  @param edge  - (DataAccess) an object implementing the {@link oracle.dss.util.DataAccess} interface.
   *  @param isOutline - (boolean) true uses the outline compression mode
   *  @param edgeNumber  - (int) the number of the edge to read from the {@link oracle.dss.util.DataAccess}.
   *  @param memberMap  - (Map) map passed to each new Member.
   *  @param layerMap  - (Map) map passed to each new CubeLayer.
   *   @param limit -(int) the maximum number of slices to build the cube over, or -1 for no limit.
   * @see oracle.dss.util.DataAccess
   */
  RowColumnEdge(DataAccess edge,  boolean isOutline, int edgeNumber, Map memberMap, Map layerMap, int limit)
	  {
		  // Outline mode hands the whole build to _buildOutlineMode; m_isOutline is only set here,
		  // so a non-outline edge keeps its default of false.
		  if (isOutline)
		  {
			  this.m_isOutline = isOutline;
			  _buildOutlineMode(edge,edgeNumber, memberMap,  layerMap, limit);
			  return; 
		  } 
		  // nLayerCount starts at 1 so that, if getLayerCount throws, the arrays still get one
		  // layer.
		  int nLayerCount = 1;
		  m_nExtent = 0;		
    	  boolean isLimit = false;
    	  
    	  // An out-of-range edge number is swallowed: getLayerCount failing leaves one layer and
    	  // extent 0, so the slice loops below never run.
    	  try {
    	      nLayerCount = edge.getLayerCount(edgeNumber);
    	      m_nExtent = edge.getEdgeExtent(edgeNumber);
    	  } catch (EdgeOutOfRangeException e) {} 		
    	 
    	  // Truncates the edge to the limit. For example, extent 500 with limit 100 sets m_nExtent
    	  // and m_nLimit to 100; when no truncation happens m_nLimit keeps its default of -1.
    	  if (limit != -1) { 
    		  if (m_nExtent > limit) {
    			  isLimit = true;
    			  m_nExtent = limit;
    			  m_nLimit = limit;
    		  }
    	  }
    	  
    	  // Cells are indexed [layer][slice]; the layer count and extent are fixed here and bound
    	  // every later addCell and getCell check.
    	  m_cells = new Cell[nLayerCount][m_nExtent]; 
    	  m_layers = new CubeLayer[nLayerCount];
    	  
    	  // The try sits inside this loop, so a range exception ends only the current layer's
    	  // walk; the remaining cells of that layer stay null and the next layer is still read.
    	  for ( int layerIndex = 0; layerIndex < nLayerCount; layerIndex++ )
    	  {
    		    m_layers[layerIndex] = new CubeLayer(edge, edgeNumber, layerIndex,layerMap);
		    		int nSlice = 0;

		    		try
		    		{		    			
	    		   // A member covering several layers or slices is added only at its first
	    		   // position; addCell then fills every position it covers, so later positions are
	    		   // skipped with continue.
	    		   while (nSlice < m_nExtent )
		    			{ 		    	  
		    				int calculatedExtent = edge.getMemberExtent( edgeNumber, layerIndex, nSlice );
		    				int calculatedDepth = edge.getMemberDepth( edgeNumber, layerIndex, nSlice );
		    				int startLayer = edge.getMemberStartLayer( edgeNumber, layerIndex, nSlice);
		    				// A member deeper than one layer that starts above this layer was
		    				// already added while walking that earlier layer.
		    				if (calculatedDepth >1) {
		    					if (startLayer != layerIndex) { 
		    					    nSlice++;
		    					    continue;
		    					}
		    				} 
		    				else {
		    					startLayer = layerIndex;
		    				}
		    				int startSlice = edge.getMemberStartSlice(edgeNumber, layerIndex, nSlice);
		    				// Clips a member that crosses the limit. For example, start slice 98
		    				// with extent 5 and limit 100 gives 100 - 98 = 2.
		    				if (isLimit) {
		    					if (startSlice + calculatedExtent > m_nExtent) {
		    						calculatedExtent = m_nExtent - startSlice;
		    					}
		    				}		    				
				    		// The same first-position rule applied along the slices; a
				    		// single-slice member is pinned to the current slice.
				    		if (calculatedExtent > 1) {
				    		   if (startSlice != nSlice) {
				    			   nSlice++;
				    			   continue;	
				    		   }
				    		} 
				    		else {
				    			startSlice = nSlice;
				    		}
				    		
		    				Object value = null;		
		    				// Members are looked up by their "value" metadata, so repeated values
		    				// in one layer share a single Member created once with memberMap.
		    				value = edge.getMemberMetadata( edgeNumber, layerIndex, nSlice, "value");
		    				Member m = m_layers[layerIndex].getMember(value);		    				
		    				if (m == null) {
		    					m = new Member(edge, edgeNumber, layerIndex, nSlice, memberMap);
		    					m_layers[layerIndex].putMember(value, m);
		    				}   		
		    				// The depth in layers is passed in the parameter addCell checks
		    				// against the layer count, and the extent in the one it checks against
		    				// the extent, matching the order addCell uses.
		    				addCell( m,startLayer, startSlice, calculatedDepth, calculatedExtent );
		    				nSlice++;
				    		
		    			}
	    			}
	    			catch (EdgeOutOfRangeException e) {} 
	    			catch (LayerOutOfRangeException e) {} 
	    			catch (SliceOutOfRangeException e) {}
	    	
		}	
  }
  
	
/**
 * Rebuilds an edge from the XML written by addEdgeToXML; a null node gives an edge with no layers
 * and extent 0.
 */
public RowColumnEdge(ObjectNode node, boolean isOutline, Data data, Map membersTable, Map layersTable)
{
    int layerCount = 0;
    m_isOutline = isOutline;
    ContainerNode layers = null;
    if (node != null)
    {
		try
		{
		    // The three properties are read in order; if one is missing the rest are skipped,
		    // leaving extent 0 and limit -1 when they were not reached.
		    layerCount = node.getPropertyValueAsInteger("layerCount");
		    m_nExtent = node.getPropertyValueAsInteger("extent");
			m_nLimit = node.getPropertyValueAsInteger("limit");
		}
		catch (NoSuchPropertyException e)
		{
		}
		layers = node.getContainer("Layers");
		// With no Layers container the edge has zero layers and m_cells is never allocated.
		if (layers == null)
		{
		    layerCount = 0;
		}
    }
    m_layers = new CubeLayer[layerCount];        
    if (layerCount > 0)
    {
    	if(m_isOutline)
    		m_cells = new Cell[1][m_nExtent];
    	else 
    		m_cells = new Cell[layerCount][m_nExtent];
        Enumeration layerNodes = layers.getContainerNodes("Layer");        
        int count = 0;
        // At most layerCount Layer nodes are read; if the XML holds fewer, the remaining m_layers
        // entries stay null, which readEdgeCells checks before reading a level.
        while ((layerNodes.hasMoreElements()) && (count < layerCount))
        {
		    ContainerNode layer = (ContainerNode)layerNodes.nextElement();		    
		    m_layers[count] = new CubeLayer(layer,layersTable,membersTable);
		    count++;
        }
		
		ContainerNode edgeCells = 
			                  node.getContainer(EDGECELLS);
		if (edgeCells != null)
			 {
			   // Cell reading is recursive and starts at layer 0, slice 0; it also feeds leaf Data
			   // nodes into data.
			   readEdgeCells(edgeCells, 0, 0, data);
		}
    }
	      // QDRs are read whenever their containers exist, even if no layers were read, using the
	      // layer count and extent from the properties.
	      ContainerNode memberQDRs =
	                    (node != null) ? node.getContainer(MEMBERQDRS) : null;
	    if (memberQDRs != null)
		{
		    readMemberQDRs(memberQDRs, layerCount, m_nExtent);
		}	    
	    
		ContainerNode sliceQDRs = 
	                    (node != null) ? node.getContainer(SLICEQDRS) : null;
		 if (sliceQDRs != null)
		 {
		   readSliceQDRs(sliceQDRs, m_nExtent);
		 }

}

  /**
   * Fetches one member QDR per layer and slice and one slice QDR per slice, always passing 0 as
   * the last argument; any range exception propagates to the caller.
   */
  protected void _buildQDRStorage(DataAccess edge, int edgeNumber, 
	                             int layerCount, 
	                             int nExtent) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException{
		  
		  // QDRs are only kept for edge 1
		  if (edgeNumber != 1) { 
			  return;
		  }
		  m_memberQDRs = new QDR[layerCount][nExtent];
		  m_sliceQDRs = new QDR[nExtent];		
		  int nSlice = 0;
		  for (nSlice = 0; nSlice < nExtent; nSlice++) {
			  for (int layerNum = 0; layerNum < layerCount; layerNum++) {
		    	      m_memberQDRs[layerNum][nSlice] = edge.getMemberQDR(edgeNumber, layerNum, nSlice, 0);		
		    			
			  }
			  m_sliceQDRs[nSlice] = edge.getSliceQDR(edgeNumber, nSlice, 0);		
		  }
  }
	  
	  /**
	   * Outline build: a single row of cells, where each slice holds the member from the layer
	   * DataAccess reports as that slice's outline layer.
	   */
	  protected void _buildOutlineMode(DataAccess edge, int edgeNumber,  Map memberMap,  Map layerMap, int limit) {
		        int nLayerCount = 1;
		        m_nExtent = 0;
		        try {
		     	    nLayerCount = edge.getLayerCount(edgeNumber);
		     	   m_nExtent = edge.getEdgeExtent(edgeNumber);
		     	} catch (EdgeOutOfRangeException e) {} 			     		
		     	// The limit handling matches the non-outline constructor: m_nLimit changes only
		     	// when the extent is actually cut.
		     	boolean isLimit = false;
	      	  
	      	  
		    	 if (limit != -1) { 
		      		  if (m_nExtent > limit) {
		      			  isLimit = true;
		      			  m_nExtent = limit;
		      			  m_nLimit = limit;
		      		  }
		       	  }
		    	 m_cells = new Cell[1][m_nExtent];
		    	 m_layers = new CubeLayer[nLayerCount];
		    	 // Every CubeLayer is created before the slice walk because any slice may take its
		    	 // member from any layer.
		    	 for ( int layerIndex = 0; layerIndex < nLayerCount; layerIndex++ )
		    	  {
		    		 m_layers[layerIndex] = new CubeLayer(edge, edgeNumber, layerIndex, layerMap);		    		    		   
		    	 }
		    	 try 
		    	 {		    			
	    		int nSlice = 0;
	    		while (nSlice  < m_nExtent )
		    	{
	    		// The outline layer chooses which layer's extent, depth, start slice and member
	    		// value describe this slice.
	    		int layerIndex = edge.getSliceOutlineLayer(edgeNumber,nSlice); 
				int	calculatedExtent = edge.getMemberExtent(edgeNumber, layerIndex, nSlice );
	    		int calculatedDepth = edge.getMemberDepth( edgeNumber, layerIndex, nSlice );
	    		// The start layer is read at layer 0, not at the outline layer, and becomes the
	    		// row index passed to addOutlineCell.
	    		int startLayer = edge.getMemberStartLayer( edgeNumber, 0, nSlice);
				int startSlice = edge.getMemberStartSlice(edgeNumber, layerIndex, nSlice);
				// Slices after the first of a multi-slice member are skipped; addOutlineCell fills
				// them from the first one.
				if (calculatedExtent >1) {
				    if (startSlice != nSlice) {
				    	nSlice++;
				    	continue;
				    }
	    		} 
				else {
	    			startSlice = nSlice;
	    		}
		    	// Clipping happens after the start slice is settled, so a member starting at slice
		    	// 98 with extent 5 under a limit of 100 stores an extent of 2.
		    	if (isLimit) {
		    	     if (startSlice + calculatedExtent > m_nExtent) {
	    				 calculatedExtent = m_nExtent - startSlice;
	    				}
		    		}	    	
				Object value = null;		
				value = edge.getMemberMetadata( edgeNumber, layerIndex, nSlice, "value");
				Member m = m_layers[layerIndex].getMember(value);		    				
				if (m == null) {
				    m = new Member(edge, edgeNumber, layerIndex, nSlice, memberMap);
				    m_layers[layerIndex].putMember(value, m);
				    }   		
				// layerIndex is stored in the cell as its outline layer, which
				// getSliceOutlineLayer later returns.
				addOutlineCell(m,startLayer, startSlice, calculatedDepth, calculatedExtent,layerIndex );
    			nSlice++;
					
				}
				// QDRs are captured only after every slice is read; an exception in the loop skips
				// this step because both share one try.
				_buildQDRStorage(edge, edgeNumber, nLayerCount, m_nExtent);
	    	}
	    	catch (EdgeOutOfRangeException e) {} 
	    	catch (LayerOutOfRangeException e) {} 
	    	catch (SliceOutOfRangeException e) {}
	  }
  
 /**
  * @inheritDoc
  * @param layerNumber  an integer containing the layer number
  * @param sliceNumber  an integer containing the slice number
  * @exception LayerOutOfRangeException  gets thrown if the given layerNumber is less than zero, or if the edge's layercount is not greater than layerNumber.
  * @exception SliceOutOfRangeException  gets thrown if the given sliceNumber is less than zero, or if the edge's extent is not greater than sliceNumber.
  */
  public Object getMemberMetadata(int layerNumber,int sliceNumber, String key)
      throws SliceOutOfRangeException, LayerOutOfRangeException
  {
	  // In outline mode getCell ignores layerNumber after its range check, so every valid layer of
	  // a slice returns the same member's metadata.
	  return getCell(layerNumber, sliceNumber).getMember().getMetadata(key);
  }

  /**
   * @inheritDoc
   * @param layerNumber  an integer containing the layer number
   * @param key  a String containing the metadata key.
   */
   public Object getLayerMetadata(int layerNumber, String key) throws LayerOutOfRangeException  {
       // The upper bound is checked first, so a negative number on an edge with no layers is
       // reported against -1.
       if (layerNumber >= m_layers.length)
       {
           throw new LayerOutOfRangeException( layerNumber, (m_layers.length - 1));
       }
       if (layerNumber < 0)
       {
		   throw new LayerOutOfRangeException( layerNumber, 0);
       }
	   
	   return m_layers[layerNumber].getMetadata(key);       
   }
  
   /**
    * @inheritDoc
    */
   public int getLayerCount() {
	   return m_layers.length;
   }
 
   /**
    * @inheritDoc
    */
   public int getExtent() {
	  return m_nExtent;
   }
   
   /**
    * Returns -1 unless the edge was truncated to a limit when built or the XML stored another
    * value.
    */
   public int getLimit() {
	   return m_nLimit;
   }

   /**
    * @inheritDoc
    */
   public Object getSliceLabel(int sliceNumber) throws SliceOutOfRangeException {
	   // Joins each member's "longName" with spaces, advancing the layer index by the visited
	   // cell's getDepth so a cell deeper than one layer is named once. With three layers of plain
	   // cells named A, B and C the label is "A B C".
	   StringBuffer label = new StringBuffer(50);
	   try {
		   int nLayer = 0;
		   while (nLayer < getLayerCount()) {
			   if (nLayer != 0) {
				   label.append(' ');	
			   }
			   label.append(getCell(nLayer, sliceNumber).getMember().getMetadata("longName")); 
			   nLayer += getCell(nLayer, sliceNumber).getDepth();
		   }
	   } catch (LayerOutOfRangeException e) {}

       return label.toString();
   }
 
   /**
    * @inheritDoc
    */
   public int getSliceMemberCount(int sliceNumber) throws SliceOutOfRangeException {
	   // Counts cells down the slice with the same depth stepping as getSliceLabel; three layers
	   // of plain cells give 3.
	   int layerCount = 0;
	   try {
		   int nLayer = 0;
		   while (nLayer < getLayerCount()) {
			   nLayer += getCell(nLayer, sliceNumber).getDepth();
			   layerCount += 1;
		   }
	   } catch (LayerOutOfRangeException e) {}
       return layerCount;	   
   }
  
   /**
     * @inheritDoc
     */
   public int getSliceOutlineLayer(int sliceNumber)  throws SliceOutOfRangeException {
	   try {
	   // Plain cells report outline layer 0; only BigCell stores another value. A layer error is
	   // rethrown as a slice error because callers pass only a slice.
	   return getCell(0, sliceNumber).getOutlineLayer();
	   } catch (LayerOutOfRangeException e) {
		   throw new SliceOutOfRangeException(e.getMessage(), e);
	   }
   }

   /**
    * @inheritDoc
    * @param layerNumber  - (int) layer number
    * @param sliceNumber  - (int) slice number
    * @exception LayerOutOfRangeException  gets thrown if the given layerNumber is less than zero, or if the edge's layercount is not greater than layerNumber.
    * @exception SliceOutOfRangeException  gets thrown if the given sliceNumber is less than zero, or if the edge's extent is not greater than sliceNumber.
    */
    public int getMemberDepth(int layerNumber,int sliceNumber) throws LayerOutOfRangeException, SliceOutOfRangeException
    {	   
    	return getCell(layerNumber, sliceNumber).getDepth();
    }


   /**
    * @inheritDoc
    * @param layerNumber  - (int) layer number
    * @param sliceNumber  - (int) slice number
    * @exception LayerOutOfRangeException  gets thrown if the given layerNumber is less than zero, or if the edge's layercount is not greater than layerNumber.
    * @exception SliceOutOfRangeException  gets thrown if the given sliceNumber is less than zero, or if the edge's extent is not greater than sliceNumber.
    */
    public int getMemberStartLayer(int layerNumber,int sliceNumber) throws LayerOutOfRangeException, SliceOutOfRangeException
    {
    	// Plain cells start at the requested layer; a BigCell with depth above 1 reports the layer
    	// it was stored from.
    	int startLayer = layerNumber;
    	Cell c = getCell(layerNumber, sliceNumber);
    	if (c.hasDepth()) {
    		 BigCell b = (BigCell)c;
    		 startLayer = b.getStartLayer();
    	}
    	return startLayer; 
    	
    }

    /**
     * @inheritDoc
     * @param layerNumber  - (int) layer number
     * @param sliceNumber  - (int) slice number
     * @exception LayerOutOfRangeException  gets thrown if the given layerNumber is less than zero, or if the edge's layercount is not greater than layerNumber.
     * @exception SliceOutOfRangeException  gets thrown if the given sliceNumber is less than zero, or if the edge's extent is not greater than sliceNumber.
     */
   public int getMemberExtent(int layerNumber,int sliceNumber) throws SliceOutOfRangeException, LayerOutOfRangeException {
	   return getCell(layerNumber, sliceNumber).getSpan();
   }
   
   /**
    * @inheritDoc
    * @param layerNumber  - (int) layer number
    * @param sliceNumber  - (int) slice number
    * @exception SliceOutOfRangeException  gets thrown if the given sliceNumber is less than zero, or if the edge's extent is not greater than sliceNumber.
    * @exception LayerOutOfRangeException  gets thrown if the given layerNumber is less than zero, or if the edge's layercount is not greater than layerNumber.
    */
   public int getMemberStartSlice(int layerNumber,int sliceNumber) throws SliceOutOfRangeException, LayerOutOfRangeException {
	   // Plain cells start at the requested slice; a BigCell with span above 1 reports the slice
	   // it was stored from.
	   int startSlice = sliceNumber;
	   Cell c = getCell(layerNumber, sliceNumber);
	   if (c.hasSpan()) {
		   BigCell b = (BigCell)c;
		   startSlice = b.getStartSlice();
	   }
	   return startSlice;
   }

   /**
    * @inheritDoc
    */
   public int getMemberSiblingCount(int[] hPos, int layerNumber) throws LayerOutOfRangeException, SliceOutOfRangeException  {	   
	   // Returns 0 for any position and layer.
	   return 0;
   }	

   /**
    * @inheritDoc
    */
   public Object getMemberMetadata(int[] hPos, int layerNumber,int sliceNumber, String key) throws LayerOutOfRangeException, SliceOutOfRangeException {
	   // Returns null for every argument; hierarchical positions are not stored by this class.
	   return null;
   } 

   /**
    * @inheritDoc
    */
   public int[] getMemberHPos(int layerNumber, int sliceNumber) throws LayerOutOfRangeException, SliceOutOfRangeException  {
	   return null;
   }
   
   /**
    * @inheritDoc
    */
   public int[] getFirstHPos() {
	   return null;
   }
    
   /**
     * @inheritDoc
     */   
   public int[] getLastHPos() {
	    return null;  
   }

   /**
    * @inheritDoc
    */
   public int[] getPrevHPos(int[] hpos) throws LayerOutOfRangeException, SliceOutOfRangeException {
	   return null;
   } 

   /**
    * @inheritDoc
    */
   public int[] getNextHPos(int[] hpos) throws LayerOutOfRangeException, SliceOutOfRangeException {
	   return null;
   }
   /**
    * @inheritDoc
    */
    public int getCurrentSlice() {
        return 0;
    }

   /**
    * @inheritDoc
    */    
   public int[] getCurrentHPos() {
	   return null;
   }
   
   /**
    * Returns the {@link oracle.dss.util.QDR} object stored for the given sliceQOrdinal.
    * @param sliceQOrdinal  an integer containing the slice ordinal.
    * @return  QDR, or null if no slice QDRs are stored
    */
   public QDR getSliceQDR (int  sliceQOrdinal ){
	    // Slice QDRs exist only after an outline build of edge 1 or an XML read; the ordinal is
	    // not range-checked, so an ordinal outside the stored array throws
	    // ArrayIndexOutOfBoundsException.
	    if (m_sliceQDRs != null)
	     {
		         return m_sliceQDRs[sliceQOrdinal];
		 }
	    return null;
	    
   }
   
   
   /**
    * Returns the QDR object stored for the given lineQOrdinal and sliceQOrdinal.
    * @param lineQOrdinal  an integer containing the layer ordinal.
    * @param sliceQOrdinal  an integer containing the slice ordinal.
    * @return  QDR, or null if no member QDRs are stored
    */
   public QDR getMemberQDR (int lineQOrdinal, int sliceQOrdinal){
	   // Member QDRs are indexed [layer][slice], matching the order _buildQDRStorage and
	   // readMemberQDRs fill them.
	   if(m_memberQDRs != null){
	            return m_memberQDRs[lineQOrdinal] [sliceQOrdinal];
	   }
	    return null;
   }   

   /**
    * memberNumber is used as a layer index; the enumeration yields that layer's Member objects in
    * the Dictionary's key order.
    */
   public Enumeration getMemberEnumeration (int memberNumber) {
	   return (new _MemberEnumeration(memberNumber));
   }	
	 	   
   // end impl oracle.dss.dataView.datacache.Edge
  
   private class _MemberEnumeration implements Enumeration {

	    /**
	     * Keys are walked and each is resolved through the Dictionary, so nextElement returns the
	     * Member, not its key.
	     */
	    private Enumeration keys;
  	    private Dictionary members;
		   
  	    _MemberEnumeration(int nMember) {
	      members = m_layers[nMember].getMembers();
	      keys = members.keys(); 
	    }
 
       public boolean hasMoreElements() {
         return keys.hasMoreElements();
        }

       public Object nextElement() throws NoSuchElementException {
         return members.get(keys.nextElement());
       }
   }   
   
   /* XML  */
   public ObjectNode addEdgeToXML(String name, Data data, Map membersTable, Map layersTable){

       // The property names written here are the ones the XML constructor reads back, in the same
       // order.
       ObjectNode edgeNode = new ObjectNode(name);
       int layerCount = getLayerCount();
       int extent = getExtent();
	   int limit = getLimit();
       edgeNode.addProperty("layerCount", layerCount);
       edgeNode.addProperty("extent", extent);
	   edgeNode.addProperty("limit", limit);
       
       ContainerNode layers = new ContainerNode("Layers");
       for (int i = 0; i < layerCount; i++) {
          layers.addContainedObject( m_layers[i].addLayerToXML(membersTable, layersTable));     
       }
      edgeNode.addContainer(layers);

       ContainerNode edgeCells = new ContainerNode(EDGECELLS);        
	   try {
       // Writes cells from layer 0 across every slice; a range exception stops silently and leaves
       // a partly filled EdgeCells container in the node.
       addCellsToXML(edgeCells, 0, layerCount, 0, extent- 1, data);
	   }
	   catch (LayerOutOfRangeException e) {} 
	   catch (SliceOutOfRangeException e) {}      
       edgeNode.addContainer(edgeCells);	   	   
	   // QDR containers are written only when stored; any failure is printed and the edge node is
	   // still returned without them.
	   try {	   	   	
		  if (m_memberQDRs != null) {
            ContainerNode memberQDRs = new ContainerNode(MEMBERQDRS);        
			addMemberQDRsToXML(memberQDRs, layerCount,0, extent- 1);
			edgeNode.addContainer(memberQDRs);
		}
		if (m_sliceQDRs != null){
			ContainerNode sliceQDRs = new ContainerNode(SLICEQDRS);
			addSliceQDRsToXML(sliceQDRs, 0, extent-1);
			edgeNode.addContainer(sliceQDRs);
		}	
	   }
	   catch (Exception e) {
	    	e.printStackTrace();
       }
   	   return edgeNode;
   }
   
   /**
    * Nodes come in slice-major order with the layer varying fastest, as addMemberQDRsToXML writes
    * them. With layerCount 2, nodes 0 and 1 fill slice 0 layers 0 and 1, and node 2 fills slice 1
    * layer 0.
    */
   private void readMemberQDRs( ContainerNode memberQDRs, int layerCount, int extent){
	    m_memberQDRs = new QDR[layerCount][extent];
	    
	    Enumeration qdrNodes = memberQDRs.getContainerNodes("QDR");
	    int i=0, j=0;
	    while(qdrNodes.hasMoreElements() ){
	      ContainerNode qdrNode = (ContainerNode) qdrNodes.nextElement();
	      // A null node still advances the position, leaving a null QDR in its place.
	      if (qdrNode != null){
	    	  QDR qdr = new QDR();
	    	  qdr.setXML(null,qdrNode);
	    	  m_memberQDRs[j][i] = qdr;
	      } 
	        j++;
	      if ( j >= layerCount ){
                j=0;
                i++;
            }
	    }
   } 
   /**
    * Slice QDRs are read one per slice in node order, starting at slice 0.
    */
   private void readSliceQDRs(ContainerNode sliceQDRs, int extent){
       m_sliceQDRs = new QDR[extent];
 	   Enumeration qdrNodes = sliceQDRs.getContainerNodes("QDR");
 		int i=0;
 		while(qdrNodes.hasMoreElements()){
			ContainerNode qdrNode = (ContainerNode) qdrNodes.nextElement();
			if( qdrNode != null){
		        QDR qdr = new QDR();
			    qdr.setXML(null, qdrNode);
			    m_sliceQDRs[i] = qdr;
		    }
 			i++;
  	  	}	   
   }
   
  
	
   /**
    * Reads the EdgeCell children of one level. Each child covers DEPTH layers (default 1) and as
    * many slices as its nested children report, and the value returned is the slice count of the
    * whole level. In a two-layer edge, a layer-0 cell with two leaf children gets 2 slices, and
    * the next layer-0 cell starts at slice 2.
    */
   private int readEdgeCells(ContainerNode edgeCells, int depth, int slice,Data data){
	 int currentNestedCount = 0;
	 int layerCount = getLayerCount();
	 
	 if (m_layers[depth] != null){
		 Enumeration children = edgeCells.getContainerNodes(EDGECELL);
	   
		 while (children.hasMoreElements()){
		    ContainerNode node =  (ContainerNode)children.nextElement();
		    int spanDepth = 1;
		    PropertyNode depthProperty = node.getProperty(DEPTH);
		    if (depthProperty != null){
		      spanDepth = depthProperty.getValueAsInteger();
		    }
		    int outlineLayer = 0;
		    depthProperty = node.getProperty(OUTLINELAYER);
		    if (depthProperty !=null){
		        outlineLayer = depthProperty.getValueAsInteger();
		    }
		    int nestedCount = 1;
		    // startSlice is fixed before the recursion so the child level fills slices beginning
		    // where this cell begins.
		    int startSlice = (slice + currentNestedCount);		    
		    if ((depth + spanDepth)  < layerCount ){		    	
	    	    nestedCount = readEdgeCells(node, (depth + spanDepth), (slice + currentNestedCount),data);
		    } 
		    else if (data != null){        
		        Enumeration childData = node.getContainerNodes("Data");
		        if (childData.hasMoreElements()){
		            data.readDataFromXML((ContainerNode)childData.nextElement(),startSlice);
		        }
		    }
		    Member m = null;		      		  
		    PropertyNode v = node.getProperty(VAL);
		      
		    if (v != null){
		      // In outline mode the member comes from the layer named by OUTLINELAYER, not from
		      // the current depth; a value absent from that layer leaves the position empty.
		      m = m_layers[(m_isOutline?outlineLayer: depth)].getMember(v.getValueAsString());
		    }
		    try {
		      if (m != null) {    			  
		    	  if (m_isOutline) {
		    		  addOutlineCell(m, depth, startSlice , spanDepth, nestedCount,outlineLayer);
		    	  }
		    	  else {    		  
		    		  addCell(m, depth, startSlice , spanDepth, nestedCount);
		    	  }
		      } 		      
		    }
		    catch (LayerOutOfRangeException e) {} 
		    catch (SliceOutOfRangeException e) {}
	           	 	
		    // Even when no cell was stored, the slices it covers still move the next sibling's
		    // start slice forward.
		    currentNestedCount += nestedCount;
		 }
	 }
	 // This also moves the next sibling at the parent level forward by one slice when this level
	 // held no cells.
	 if (currentNestedCount < 1)
	 { // an empty level still occupies one slice
		 currentNestedCount = 1;
	 }
	 return currentNestedCount;  
   }
  

   /**
    * Writes QDRs slice by slice with the layer varying fastest, the order readMemberQDRs expects.
    */
   private void addMemberQDRsToXML(ContainerNode memberQDRs, 
                                   int layerCount, 
                                   int startSlice, 
                                   int endSlice) 
            throws EdgeOutOfRangeException, 
                   LayerOutOfRangeException, 
                   SliceOutOfRangeException{
	  if (m_memberQDRs == null)
		   return;
      for (int i = startSlice; i <= endSlice ; i++) {
          for( int j = 0; j < layerCount ; j++)
          { 
            QDR q = m_memberQDRs[j][i];
            memberQDRs.addContainedObject((ContainerNode)q.getXML(null));
          } 
      }
  }


private void addSliceQDRsToXML(ContainerNode sliceQDRs, int startSlice, int endSlice) throws EdgeOutOfRangeException,LayerOutOfRangeException, SliceOutOfRangeException{
  	if (m_sliceQDRs == null)
		return;
  	// Both slice bounds are inclusive, so addEdgeToXML passes extent - 1 as endSlice.
  	for (int i=startSlice; i<=endSlice; i++)
	{
      QDR q = m_sliceQDRs[i];
	  sliceQDRs.addContainedObject((ContainerNode)q.getXML(null));
    }
}


  /**
   * Writes one EdgeCell per stored cell at this depth between the inclusive slice bounds,
   * recursing into the layers below over the same slices and adding a Data node at the last layer.
   */
  private void addCellsToXML(ContainerNode parentNode, int depth, int layerCount, int startSlice , int endSlice, Data data) throws LayerOutOfRangeException, SliceOutOfRangeException {
      int nSlice = startSlice;
      while (nSlice < endSlice+1) {
    	  
            int calculatedExtent = getMemberExtent(depth, nSlice );
            int calculatedDepth = getMemberDepth(depth, nSlice );
            // The outline layer of the slice is written, and only when it is above 0, which is the
            // default readEdgeCells assumes when the property is absent.
            int startLayer = getSliceOutlineLayer(nSlice);         
	    	int nextDepth = depth + calculatedDepth;
	
	 	    ContainerNode edgeCell = new ContainerNode(EDGECELL);        
		    Object value = getMemberMetadata(depth, nSlice, "value" );
	        edgeCell.addProperty(VAL, (value == null) ? null :value.toString() );
		
		    // DEPTH is written only above 1, matching the default of 1 used when reading.
		    if (calculatedDepth > 1){          
		      edgeCell.addProperty(DEPTH, calculatedDepth);              
		    }
		    if ( startLayer >  0 ){            
		        edgeCell.addProperty( OUTLINELAYER, startLayer);     
		    }		
		    if (nextDepth < layerCount){                  
		      addCellsToXML(edgeCell, nextDepth, layerCount, nSlice,(nSlice+calculatedExtent-1), data);     
		    } else if (data != null ) {                  
		        ContainerNode dataNode = new ContainerNode ("Data");
		        data.addDataToXML(dataNode,nSlice);
		        edgeCell.addContainedObject(dataNode);
		    }
      	parentNode.addContainedObject(edgeCell);	    
		// Advancing by the cell's extent writes a multi-slice cell once; plain cells have extent
		// 1, so every slice is visited.
		nSlice += calculatedExtent ;    	
      }
  }
  
  /**
   * Outline variant of addCell: the cell is stored in row depth and repeated across
   * calculatedDepth slices, and startLayer becomes the cell's outline layer.
   */
  private void addOutlineCell(Member m, int depth, int slice, int calculatedExtent, int calculatedDepth, int startLayer) throws LayerOutOfRangeException, SliceOutOfRangeException {
      if (depth + calculatedExtent >  m_layers.length) {
          throw new LayerOutOfRangeException( depth+calculatedExtent - 1, m_layers.length - 1);    
      }  
      if( slice + calculatedDepth > m_nExtent) {
          throw new SliceOutOfRangeException( slice+calculatedDepth - 1, (m_nExtent-1));    
      }
      if (depth < 0) {
          throw new LayerOutOfRangeException( depth, 0);
      }
      if (slice < 0) {
        throw new SliceOutOfRangeException( slice, 0);    
      }
      // The first cell stored at a position wins; a later add at the same position is ignored
      // without error.
      if ( m_cells[depth][slice] != null ){
         return;
      }
          
      // A one-by-one member gets a plain Cell, which reports outline layer 0.
      if ((calculatedExtent == 1) && (calculatedDepth == 1)) {
          m_cells[depth][slice] = new Cell(m);
      }
      else {                     
          BigCell newCell = new BigCell(m,depth, slice, calculatedExtent, calculatedDepth, startLayer);
          for (int i = 0; i < calculatedDepth; i++) {
              m_cells[depth][slice + i] = newCell;
          }
      }
  }
  
  
  /**
   * Stores a member over a block of calculatedExtent layers by calculatedDepth slices, after
   * checking the block fits. For example, depth 0, slice 2, calculatedExtent 2 and calculatedDepth
   * 3 place one BigCell at layers 0 to 1 and slices 2 to 4.
   */
  private void addCell(Member m, int depth, int slice, int calculatedExtent, int calculatedDepth) throws LayerOutOfRangeException, SliceOutOfRangeException {
        if (depth + calculatedExtent >  m_layers.length) {
            throw new LayerOutOfRangeException( depth+calculatedExtent - 1, m_layers.length - 1);    
        }  
        if( slice + calculatedDepth > m_nExtent) {
            throw new SliceOutOfRangeException( slice+calculatedDepth - 1, (m_nExtent-1));    
        }
        if (depth < 0) {
            throw new LayerOutOfRangeException( depth, 0);
        }
        if (slice < 0) {
          throw new SliceOutOfRangeException( slice, 0);    
        }
        // Only the top-left position is tested; if it is already filled, the whole block is
        // skipped.
        if ( m_cells[depth][slice] != null ){
           return;
        }
            
        if ((calculatedExtent == 1) && (calculatedDepth == 1)) {
            m_cells[depth][slice] = new Cell(m);
        }
        else {                     
            BigCell newCell = new BigCell(m,depth, slice, calculatedExtent, calculatedDepth);
            for (int i = 0; i < calculatedExtent; i++) {
                for (int j = 0; j < calculatedDepth; j++) {
                m_cells[i + depth][slice+j] = newCell;
              }
            }
        }
  }

  /**
   * Every query accessor funnels through here, so these bounds checks and the outline row rule
   * apply to all of them.
   */
  private Cell getCell(int depth, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException{
     if (depth >= m_layers.length) {
        throw new LayerOutOfRangeException( depth, (m_layers.length - 1));
    }
    if (slice >= m_nExtent){
        throw new SliceOutOfRangeException( slice, (m_nExtent - 1));
    }
    if (depth < 0) {
        throw new LayerOutOfRangeException( depth, 0);
    }
    if (slice < 0){
        throw new SliceOutOfRangeException( slice, 0);
    }
    // The outline grid has one row, so after the range check the layer selects nothing.
    if (m_isOutline) {
		return m_cells[0][slice];
    }
    else 
    	return m_cells[depth][slice];
  }
  
  /**
   * A one-by-one cell: span and depth 1, no start offsets and outline layer 0.
   */
  private static class Cell {    
      private Member m_member;
           
      protected Cell( Member m) { 
           m_member = m;
      }
      
      protected Member getMember() 
         {
           return m_member;
         }
         
     protected boolean hasSpan() {
          return false;
     }
     
     protected boolean hasDepth() {
         return false;
    }
         
    protected int getSpan() {
         return 1;
    }
    
    protected int getDepth() {
         return 1;
    }
    
    protected int getOutlineLayer() {
    	return 0;
    }
         
   }

   /**
    * A cell covering several positions; the same instance sits in every position of m_cells it
    * covers and records where it starts.
    */
   private static class BigCell extends Cell {
      private int startLayer;
      private int startSlice;
      private int span;
      private int depth;    
      private int m_outlineLayer;
        
      /**
       * span and depth hold the fourth and fifth arguments as given; hasSpan and hasDepth report
       * whether each exceeds 1.
       */
      protected BigCell(Member m,int startLayer, int startSlice, int nextSpan, int spanDepth) {
           super(m);
           this.span = nextSpan;
           this.depth = spanDepth;
           this.startLayer = startLayer;
           this.startSlice = startSlice;
      }
      /**
       * Used only by addOutlineCell; other BigCells keep outline layer 0.
       */
      protected BigCell(Member m,int startLayer, int startSlice, int nextSpan, int spanDepth, int outlineLayer) {
          this(m, startLayer, startSlice,  nextSpan,  spanDepth);
          this.m_outlineLayer = outlineLayer;
     }

      

    
    protected int getOutlineLayer() {
    	return m_outlineLayer;
    }
    
    protected int getSpan() {
         return this.span;
    }
    
     protected int getDepth() {
        return this.depth;
     }
   
      protected int getStartSlice() {
        return this.startSlice;
     }
    
      protected int getStartLayer() {
        return this.startLayer;
     }
    
  
     /**
      * getMemberStartSlice uses this test to decide whether to read the stored start slice.
      */
     protected boolean hasSpan() {
          return span > 1;
    }
     
    /**
     * getMemberStartLayer uses this test to decide whether to read the stored start layer.
     */
    protected boolean hasDepth() {
          return depth > 1;
     }
    }
 
   private CubeLayer[] m_layers; 
   private int m_nExtent;  
   /**
    * -1 means the edge was not truncated to a limit.
    */
   private int m_nLimit = -1;
   private boolean m_isOutline;
   /**
    * Indexed [layer][slice], or [0][slice] in outline mode; empty positions are null.
    */
   private Cell[][] m_cells;	 
   private QDR[][] m_memberQDRs;
   private QDR[]   m_sliceQDRs;

   /**
    * XML element and property names shared by the reading and writing methods, so both sides must
    * keep using the same names.
    */
   public static final String EDGECELLS = "EdgeCells";
   public static final String EDGECELL = "EdgeCell";
   public static final String VAL = "val";
   public static final String DEPTH = "depth";
   public static final String OUTLINELAYER = "outlineLayer";
   public static final String MEMBERQDRS = "memberQdrs";
   public static final String SLICEQDRS = "sliceQdrs";
   
}
