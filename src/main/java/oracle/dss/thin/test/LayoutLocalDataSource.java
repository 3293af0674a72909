/*
 * Serves a fixed in-memory cube of six dimensions, with their members, to a pivot table view
 * through many data-access and layout interfaces. m_vEdgeLayers holds one Vector of dimension
 * names per edge, and extents, member spans, hierarchical positions and slice labels are all
 * derived from those lists and from the member counts in m_members. Edge 1 is handled apart: it
 * reports a fixed layer count and synthetic "Row n" labels. pivot, setLayout, applyLayoutAccess,
 * setMeasures and changeEdgeCurrentSlice change the layout or state and then send a
 * DataChangedEvent to each registered listener. clone gives each copy its own layout and an empty
 * listener list, but the member arrays are shared between copies.
 */
package oracle.dss.thin.test;

import java.sql.Date;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataException;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.MemberListAccess;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

//  Implements a simple data source for PivotTable's Resources.
public class LayoutLocalDataSource
	extends DataAccessAdapter
	implements Cloneable, CubeDataAccess, CubeDataDirector, DataSource,
		LayoutAccess, LayoutContext, RelationalDataAccess,
		RelationalDataDirector, MemberListAccess
{
	/**
	 * Dimension names; these strings are both the keys into m_dimensions and the entries stored in
	 * each edge's layer Vector.
	 */
	private static final String MEASURE		= "Sales";
	private static final String TIME		= "Time";
	private static final String PRODUCT	= "Product";
	private static final String GEOGRAPHY = "Geography";
	private static final String CHANNEL	= "Channel";
	private static final String DATE		= "Date";

	/**
	 * Element i is the Vector of dimension-name Strings for edge i, outermost layer first;
	 * getEdgeCount reports its size, so the constructor's four additions make four edges.
	 */
	private Vector m_vEdgeLayers = new Vector(6);		// currently edges 0-3
	private Vector m_dataDirectorListeners = new Vector();
	/**
	 * Parallel to m_members: getLayerMembers finds a name's index here and returns the member
	 * array at the same index, so both arrays must keep the same order.
	 */
	private String m_dimensions[] = new String[] {
															MEASURE,	
															TIME,		
															PRODUCT,		
															GEOGRAPHY,	
															CHANNEL,	
															DATE,
	};
	/**
	 * Member arrays in m_dimensions order; the Sales row holds numbers until setMeasures replaces
	 * it with a String array.
	 */
	private Object m_members[][] = new Object[][] {
		new Object[] { new Integer(10), new Double(20), new Double(30), new Double(40), },  // MEASURE
		new Object[] { "Jan2000", "Feb2000", "Mar2000", "Apr2000", },  // TIME
		new Object[] { "TV", "VCR", "Radio", },  // PRODUCT
		new Object[] { "London", "Paris", "New York", },  // GEOGRAPHY
		new Object[] { "Direct", "Indirect", },  // CHANNEL
		new Object[] { new Date(99, 12, 10), new Date(98, 10, 20), new Date(92, 10, 2), new Date(00, 12, 1), },  //DATE
	};
	/**
	 * One current slice shared by all edges; getEdgeCurrentSlice returns it for any edge and
	 * changeEdgeCurrentSlice checks new values against edge 2's extent.
	 */
	private int	m_currentPage = 0;
	/**
	 * Layer count reported for edge 1, whose stored Vector stays empty.
	 */
	private static final int ROW_COUNT = 5;
	/**
	 * Created lazily by getDataMap and then reused.
	 */
	private DataMap	m_dataMap = null;		// dataMap for cell acess

	public LayoutLocalDataSource()
	{
		// Edge 1 has no layers of its own; its layer count is fixed
		Vector vRowLayers = new Vector();

		// Set up edge 0 layout
		Vector vColumnLayers = new Vector();
		vColumnLayers.addElement(GEOGRAPHY);
		vColumnLayers.addElement(MEASURE);
		vColumnLayers.addElement(DATE);	// testing "special" dimension

		// Set up edge 2 layout
		Vector vPageLayers = new Vector();
		vPageLayers.addElement(TIME);
		vPageLayers.addElement(PRODUCT);
		vPageLayers.addElement(CHANNEL);

		// Edge 3 starts empty
		Vector vEmptyLayers = new Vector();

		// The order of these four additions fixes the edge numbers 0 to 3 that every other method
		// indexes by.
		m_vEdgeLayers.addElement(vColumnLayers);
		m_vEdgeLayers.addElement(vRowLayers);
		m_vEdgeLayers.addElement(vPageLayers);
		m_vEdgeLayers.addElement(vEmptyLayers);
	}

	//-------------------------------------------------------------------
	// Factory methods
	//-------------------------------------------------------------------

	public oracle.dss.util.RelationalDataDirector createRelationalDataDirector() {return this;}
	public oracle.dss.util.CubeDataDirector createCubeDataDirector() {return this;}

	//-------------------------------------------------------------------
	// DataDirector base methods
	//-------------------------------------------------------------------

	public void addDataDirectorListener(
		DataDirectorListener dataDirectorListener)
	{
		// The listener is called back at once with a DataAvailableEvent, before any change
		// happens; a null listener is still stored but not called.
		m_dataDirectorListeners.addElement(dataDirectorListener);
		if (dataDirectorListener != null)
			dataDirectorListener.viewDataAvailable(
				new DataAvailableEvent(this, this));
	}

	public void removeDataDirectorListener(
		DataDirectorListener dataDirectorListener)
	{
		m_dataDirectorListeners.removeElement(dataDirectorListener);
	}

	//-------------------------------------------------------------------
	// Other private methods
	//-------------------------------------------------------------------

	private void notifyDataDirectorListeners()
	{
		// Each listener gets its own DataAvailableEvent.
		Enumeration e = m_dataDirectorListeners.elements();
		while (e.hasMoreElements())
		{
			((DataDirectorListener)e.nextElement()).viewDataAvailable(
				new DataAvailableEvent(this, this));
		}
	}

	//-------------------------------------------------------------------
	// CubeDataAccess methods
	//-------------------------------------------------------------------

	public boolean isSpecialDimension(int i_nEdge, int i_nLayer, String layerDimName)
		throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		return false;
	}

	//-------------------------------------------------------------------
	// EdgeLayoutAccess methods
	//-------------------------------------------------------------------

	public int getEdgeExtent(int i_nEdge) throws EdgeOutOfRangeException
	{
		// Edges 0 and 1 give their layer count as the extent: 3 for the initial edge 0 (Geography,
		// Sales, Date) and ROW_COUNT, 5, for edge 1.
		if (i_nEdge == 0 ||
			 i_nEdge == 1)
		{
			return getLayerCount(i_nEdge);
		}
		
		// Called only for its edge range check; the result is not used.
		getLayerCount(i_nEdge);
		// For other edges the extent is the product of the member counts of all layers: initial
		// edge 2 (Time 4, Product 3, Channel 2) gives 24; an empty edge gives 1, and names without
		// members are skipped.
		int iEdgeSize = 1;
		Enumeration e = ((Vector)m_vEdgeLayers.elementAt(i_nEdge)).elements();
		while (e.hasMoreElements())
		{
			Object[] oa = getLayerMembers((String)e.nextElement());
			if (oa != null)
				iEdgeSize *= oa.length;
		}
			
		return iEdgeSize;
	}

	// EdgeAccess methods
	public int getEdgeCount()
	{
		return m_vEdgeLayers.size();
	}

	public int getLayerCount(int i_nEdge) throws EdgeOutOfRangeException
	{
		int edgeCount = getEdgeCount();
		// Only the upper bound is checked here.
		if (i_nEdge >= edgeCount)
		{
			throw new EdgeOutOfRangeException(i_nEdge, edgeCount);
		}
		if (i_nEdge == 1)
		{
			return LayoutLocalDataSource.ROW_COUNT;
		}

		// Edge -1 reports the number of measures.
		if (i_nEdge == -1)
		{
			return m_members[0].length;
		}
		return ( (Vector) m_vEdgeLayers.elementAt(i_nEdge)).size();
	}

	//-------------------------------------------------------------------
	// LayerMetadata methods
	//-------------------------------------------------------------------

	public Object getLayerMetadata(int i_nEdge, int i_nLayer, String i_value)
							 throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		// For every edge but 1 the dimension name at the layer is returned; i_value is not
		// consulted, so "dimName" and any other key give the same answer.
		if (i_nEdge != 1)
		{
			int layerCount = getLayerCount(i_nEdge);
			Vector vDims = (Vector)m_vEdgeLayers.elementAt(i_nEdge);
			if (i_nLayer >= 0 && i_nLayer < layerCount)
				return (String)vDims.elementAt(i_nLayer);
			throw new LayerOutOfRangeException(i_nLayer, layerCount);
		}

		if (i_nEdge == 1)
			return new String("Row " + i_nLayer);  // wrong, but for test page it's ok.
		
		return null;
	}

	//-------------------------------------------------------------------
	// SliceMetadataAccess methods
	//-------------------------------------------------------------------

	public Object getSliceLabel(int i_nEdge, int i_nSlice, String i_value)
		throws EdgeOutOfRangeException, SliceOutOfRangeException
	{
		// The label joins each layer's member for this slice with spaces: initial edge 2, slice 5
		// gives "Feb2000 Radio Indirect" (5%4, 5%3, 5%2), while edge 0 gives its dimension names.
		int edgeExtent = getEdgeExtent(i_nEdge);
		if (i_nSlice >= 0 && i_nSlice < edgeExtent)
		{
			int layerCount =  getLayerCount(i_nEdge);
			String s = "";
			for(int iLayer = 0; iLayer < getLayerCount(i_nEdge); iLayer++)
			{
				try
				{
					// A layer whose lookup throws is printed and left out, so the label can have
					// fewer parts than layers.
					s += getMemberMetadata(i_nEdge, iLayer, i_nSlice, i_value) + " ";
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			return s.trim();
		}

		throw new SliceOutOfRangeException(i_nSlice, edgeExtent);
	}

	//-------------------------------------------------------------------
	// MemberMetadata methods
	//-------------------------------------------------------------------

	public Object getMemberMetadata(int i_nEdge, int i_nLayer, int i_nSlice,
											  String i_value)
		throws EdgeOutOfRangeException, LayerOutOfRangeException,
		SliceOutOfRangeException
	{
		int edgeExtent = getEdgeExtent(i_nEdge);

		if (i_nSlice < 0 || i_nSlice >= edgeExtent)
			throw new SliceOutOfRangeException(i_nSlice, edgeExtent);

		// i_value is dereferenced here, so a null key throws NullPointerException; these two keys
		// are answered before the edge is considered.
		if (i_value.equals("drillState"))
			return new Integer(0);	// not drilled

		if (i_value.equals("hierLevel"))
			return new Integer(0);	// flat

		// On edge 0 the layer's dimension name stands in as the member, so every slice of a layer
		// gets the same label.
		if (i_nEdge == 0)
			return getLayerMetadata(i_nEdge, i_nLayer, i_value);

		if (i_nEdge == 1)
			return new String("Row " + i_nLayer);  // wrong, but for test page it's ok.

		getMemberExtent(i_nEdge, i_nLayer, i_nSlice);

		Object[] oa = getLayerMembers((String)getLayerMetadata(i_nEdge, i_nLayer, i_value));
		if (oa != null)
		{
			// The member is chosen by slice modulo member count, not by hierarchical position:
			// edge 2, slice 5, layer Product gives 5%3 = 2, "Radio", whereas getMemberHPos gives
			// 2, "Radio", too here but differs for slice 9 (0 versus 1).
			int iIndex = i_nSlice % oa.length;
			if (iIndex < oa.length)
				return oa[iIndex];
		}
		return null;
	}

	// MemberAccess Methods
	public Object getMemberMetadata(int i_nEdge, int[] i_vParentMembers, int i_nParentLayers, int i_nMemberIndex, String i_value)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		// i_nParentLayers is used as the layer index and the parent positions are not read; the
		// result is the member at i_nMemberIndex in that layer's dimension, or null past the end
		// or for a name with no members.
		Object[] oa = getLayerMembers((String)getLayerMetadata(i_nEdge, i_nParentLayers, "dimName"));
		if (oa != null)
		{
			if (i_nMemberIndex < oa.length)
				return oa[i_nMemberIndex];
		}
		return null;
	}

	/**
	 * Every in-range slice has exactly one member per layer.
	 */
	public int getSliceMemberCount(int i_nEdge, int i_nSlice)
		throws EdgeOutOfRangeException, SliceOutOfRangeException
	{
		// Return the layer count for this edge.
		int edgeExtent = getEdgeExtent(i_nEdge);
		if (i_nSlice >= 0 && i_nSlice < edgeExtent)
		{
			return getLayerCount(i_nEdge);
		}
		throw new SliceOutOfRangeException(i_nSlice, edgeExtent);
	}

	public int getMemberExtent(int i_nEdge, int i_nLayer, int i_nSlice)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		int edgeExtent = getEdgeExtent(i_nEdge);

		if (i_nSlice < 0 || i_nSlice >= edgeExtent)
			throw new SliceOutOfRangeException(i_nSlice, edgeExtent);

		int layerCount =  getLayerCount(i_nEdge);

		// Calculate the product of all child slot counts.  This will tell
		// me the extent of the current slot.
		int iProduct = 1;
		Object[] lastMembers = null;
		// A member's extent is the product of the member counts of all deeper layers: on initial
		// edge 2, Time gives 3*2 = 6, Product 2, Channel 1.
		for(int iMemberLayer = layerCount - 1; iMemberLayer > i_nLayer; iMemberLayer--)
		{
			lastMembers = getLayerMembers((String)getLayerMetadata(
				i_nEdge, iMemberLayer, "dimName"));
			if (lastMembers != null)
				iProduct *= lastMembers.length;  // find child slot size; tally as go
		}
		return iProduct;
	}

	public int getMemberStartSlice(int i_nEdge, int i_nLayer, int i_nSlice)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		int iExtent = getMemberExtent(i_nEdge, i_nLayer, i_nSlice);
		// Rounds the slice down to a multiple of the extent: Product on edge 2, slice 9, gives 9 -
		// 9%2 = 8.
		int iStart = i_nSlice - (i_nSlice % iExtent); // find offset for starting
		return iStart;
	}

	public int getMemberDepth(int i_nEdge, int i_nLayer, int i_nSlice)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		// Every member spans exactly one layer.
		return 1;
	}

	//-------------------------------------------------------------------
	// SliceDrillDirector methods
	//-------------------------------------------------------------------

	public int getEdgeCurrentSlice(int i_nEdge) throws EdgeOutOfRangeException
	{
		// The argument is not used; every edge shares m_currentPage.
		return m_currentPage;
	}

	public boolean changeEdgeCurrentSlice(int i_nEdge, int i_nSlice)
		throws EdgeOutOfRangeException, SliceOutOfRangeException,
		DataDirectorException
	{
		// The slice is always checked against edge 2's extent, whatever i_nEdge is, and each
		// listener then gets a DataChangedEvent.
		int iPageEdgeExtent = getEdgeExtent(2);
		if (i_nSlice >= 0 && i_nSlice < iPageEdgeExtent)
		{
			m_currentPage = i_nSlice;	// preserve the page for testing
			// Indicate the data has changed
			Enumeration e = m_dataDirectorListeners.elements();
			while (e.hasMoreElements())
			{
				((DataDirectorListener)e.nextElement()).viewDataChanged(
					new DataChangedEvent(this, this, 0,
												true, false, false, true));
			}
			return true;
		}
		throw new SliceOutOfRangeException(i_nSlice, iPageEdgeExtent);
	}

	//-------------------------------------------------------------------
	// SliceDrillAccess and CommonDimensionAccess methods
	//-------------------------------------------------------------------

	public int[] getEdgeCurrentHPos(int i_nEdge) throws EdgeOutOfRangeException
	{
		try {
			// Gives the position of the current slice at the deepest layer; any exception is
			// printed and null returned.
			return getMemberHPos(i_nEdge, getLayerCount(i_nEdge) - 1,
				getEdgeCurrentSlice(i_nEdge));
			}
		catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}


	public int[] getMemberHPos(int i_nEdge, int i_nLayer, int i_nSlice)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		// Decodes the slice as a mixed-radix number, layer by layer: position = (slice / extent) %
		// member count. Edge 2, slice 9: Time 9/6 = 1, Product (9/2)%3 = 1, Channel 9%2 = 1,
		// giving [1,1,1]; layers with no member array stay 0.
		int iHPos[] = new int[i_nLayer + 1];	// only need as deep as layer
		for(int iLayer = 0; iLayer <= i_nLayer; iLayer++)
		{
			int iMemberDepth = getMemberExtent(i_nEdge, iLayer, i_nSlice);
			Object[] arr = getLayerMembers((String)getLayerMetadata(i_nEdge, iLayer,
				"dimName"));
			if (arr != null)
				iHPos[iLayer] = (i_nSlice / iMemberDepth) % arr.length;
		}
		return iHPos;
	}

	public int getMemberSiblingCount(int i_nEdge, int[] i_vHPos, int i_nLayer)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		// The sibling count is just the layer's member count; the positions in i_vHPos are not
		// read, and a name without members gives 0.
		Object[] arr = getLayerMembers((String)getLayerMetadata(i_nEdge, i_nLayer,
			"dimName"));

		if (arr != null)
			return arr.length;
		else
			return 0;
	}

	//-------------------------------------------------------------------
	// DataPivotDirector methods
	//-------------------------------------------------------------------

	// DataPivotDirector
	public boolean pivotOK(int i_nFromEdge, int i_nToEdge,
								  int i_nFromLayer, int i_nToLayer, int i_nOp)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException
	{
		int edgeCount = getEdgeCount();
		// getLayerCount runs first, so an edge past the end is reported by it before the explicit
		// checks; layer indexes may equal the count, which addresses the slot just past the last
		// layer.
		int fromEdgeLayerCount = getLayerCount(i_nFromEdge);
		int toEdgeLayerCount = getLayerCount(i_nToEdge);

		if (i_nFromEdge >= edgeCount)
			throw new EdgeOutOfRangeException(i_nFromEdge, edgeCount);
		else if (i_nToEdge >= edgeCount)
			throw new EdgeOutOfRangeException(i_nToEdge, edgeCount);
		else if (i_nFromLayer < 0 || i_nFromLayer > fromEdgeLayerCount)
			throw new LayerOutOfRangeException(i_nFromLayer, fromEdgeLayerCount);
		else if (i_nToLayer < 0 || i_nToLayer > toEdgeLayerCount)
			throw new LayerOutOfRangeException(i_nToLayer, toEdgeLayerCount);

		// Make sure pivot group is valid
		if (i_nFromEdge < 0 || i_nToEdge < 0)
			return false;

		return true;
	}

	/**
	 * Applies the same range checks as pivotOK before changing the layout.
	 */
	public boolean pivot(int i_nFromEdge, int i_nToEdge,
								int i_nFromLayer, int i_nToLayer, int i_nOp)
		throws EdgeOutOfRangeException, LayerOutOfRangeException,
		DataDirectorException
	{
		int edgeCount = getEdgeCount();
		int fromEdgeLayerCount = getLayerCount(i_nFromEdge);
		int toEdgeLayerCount = getLayerCount(i_nToEdge);

		if (i_nFromEdge >= edgeCount)
			throw new EdgeOutOfRangeException(i_nFromEdge, edgeCount);
		else if (i_nToEdge >= edgeCount)
			throw new EdgeOutOfRangeException(i_nToEdge, edgeCount);
		else if (i_nFromLayer < 0 || i_nFromLayer > fromEdgeLayerCount)
			throw new LayerOutOfRangeException(i_nFromLayer, fromEdgeLayerCount);
		else if (i_nToLayer < 0 || i_nToLayer > toEdgeLayerCount)
			throw new LayerOutOfRangeException(i_nToLayer, toEdgeLayerCount);

		Vector vFromEdge = (Vector)m_vEdgeLayers.elementAt(i_nFromEdge);
		Vector vToEdge = (Vector)m_vEdgeLayers.elementAt(i_nToEdge);
		String sFromLayer = null;
		String sToLayer = null;
		// A layer index equal to the edge's size leaves the name null, meaning a position after
		// the last layer.
		if (i_nFromLayer < vFromEdge.size())
			sFromLayer = (String)vFromEdge.elementAt(i_nFromLayer);
		if (i_nToLayer < vToEdge.size())
			sToLayer = (String)vToEdge.elementAt(i_nToLayer);

		String sPivot;
		switch( i_nOp )
		{
			case 1:	// swap
				// Swap replaces each position with the other's name, so a slot past the end would
				// throw from setElementAt.
				vFromEdge.setElementAt(sToLayer, i_nFromLayer);
				vToEdge.setElementAt(sFromLayer, i_nToLayer);
				sPivot = "PIVOT_SWAP";
				break;
			case 2:	// move before
				vFromEdge.removeElementAt(i_nFromLayer);
				vToEdge.insertElementAt(sFromLayer, i_nToLayer);
				sPivot = "PIVOT_MOVE_BEFORE";
				break;
			case 3:	// move after
				// Removal comes first, so on one edge the layers after the source shift down;
				// moving layer 0 after layer 2 removes it, then inserts at 2, after the old layer
				// 2. Between edges the index is raised by one instead.
				vFromEdge.removeElementAt(i_nFromLayer);
				if (i_nFromEdge != i_nToEdge)
					i_nToLayer++;
				vToEdge.insertElementAt(sFromLayer, i_nToLayer);
				sPivot = "PIVOT_MOVE_AFTER";
				break;
			case 4:	// move to
				vFromEdge.removeElementAt(i_nFromLayer);
				vToEdge.insertElementAt(sFromLayer, i_nToLayer);
				sPivot = "PIVOT_MOVE_TO";
				break;
		};

		// Indicate the layout has changed
		Enumeration e = m_dataDirectorListeners.elements();
		while (e.hasMoreElements())
		{
			((DataDirectorListener)e.nextElement()).viewDataChanged(
				new DataChangedEvent(this, this, 2, true,
				true, true, true));
		}

		return true;
	}

	//-------------------------------------------------------------------
	// EdgeCellAccess methods
	//-------------------------------------------------------------------

	public Object getValue(int i_nRowIndex, int i_nColumnIndex, String qualifier)
		throws RowOutOfRangeException, ColumnOutOfRangeException
    {
		try {
			// The column index picks a layer of edge 0 and its dimension name chooses the member
			// array; the row index cycles through it, e.g. a Geography column at row 4 gives 4%3 =
			// 1, "Paris". The moduli match the initial member counts, and names not listed,
			// including Sales, fall through to the measures.
			String s = (String)getLayerMetadata(0, i_nColumnIndex, "dimName");
			if (GEOGRAPHY.equals(s))
				return m_members[3][i_nRowIndex % 3];

			if (PRODUCT.equals(s))
				return m_members[2][i_nRowIndex % 3];

			if (CHANNEL.equals(s))
				return m_members[4][i_nRowIndex % 2];

			if (TIME.equals(s))
				return m_members[1][i_nRowIndex % 4];

			if (DATE.equals(s))
				return m_members[5][i_nRowIndex % 4];
				
			// default case - measures
			return m_members[0][i_nRowIndex % 4];
		}
		catch (Exception e) {}

		// Any exception, such as an index past a shorter measure list set by setMeasures, yields
		// null.
		return null;
	}

	public oracle.dss.util.DataMap getDataMap ()
	{
		// Built once with two keys; later calls return the same instance.
		if ( m_dataMap == null )
		{
			String[] as = { "dataGroupSort",
							"dataUnformatted" };
			m_dataMap = new DataMap( as );
		}
		return m_dataMap;
	}

	//-------------------------------------------------------------------
	// LayoutHelpAccess methods
	//-------------------------------------------------------------------

	public QDR getSliceQDR(int i_nEdge, int i_nLayer, int i_nSlice)
		throws EdgeOutOfRangeException, SliceOutOfRangeException
	{
		String s;
		try {
			// Slice 0 is used whatever i_nSlice is; a DataException leaves an empty string.
			s = getMemberMetadata(i_nEdge, i_nLayer, 0,
				"value").toString();
		} catch (DataException de) {s = "";}
		QDR qdr = new QDR(null, s, (String)null);
		try {
			// For the Sales layer the measure dimension is set to that same slice-0 value.
			if (MEASURE.equals(getLayerMetadata(i_nEdge, i_nLayer, "dimName")))
			{	// identify the measure
				qdr.setMeasureDim(getMemberMetadata(i_nEdge, i_nLayer, 0, "value").toString());
			}
		} catch (DataException de) {s = "";}

		return qdr;
	}

	public QDR getLayerQDR(int i_nEdge, int i_nLayer, int i_nSlice)
		throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		String s;
		try {
			// The slice-0 member serves as both constructor arguments.
			s = getMemberMetadata(i_nEdge, i_nLayer, 0,
				"value").toString();
		} catch (DataException de) {s = "";}
		return new QDR(s, s);
	}

	public QDR getMemberQDR(int i_nEdge, int i_nLayer, int i_nSlice,
									int i_nHierLevel)
		throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		String s;
		try {
			s = getMemberMetadata(i_nEdge, i_nLayer, i_nSlice,
				"value").toString();
		} catch (DataException de) {s = "";}

		return new QDR(s, s);
	}

	public QDR getValueQDR(int i_nRowIndex, int i_nColumnIndex, int i_nPage)
		throws RowOutOfRangeException, ColumnOutOfRangeException
	{
		QDR qdr = new QDR();

		try {
			// Column and row indexes are handed on as slices, then the page edge adds one pair per
			// page layer.
			addEdgeToQDR(qdr, 0, i_nColumnIndex);
			addEdgeToQDR(qdr, 1, i_nRowIndex);
			addPageEdgeToQDR(qdr);
		}
		catch (Exception e)
			{ e.printStackTrace(); }

		return qdr;
	}

	protected void addEdgeToQDR(QDR qdr, int i_nEdge, int i_nSlice)
		throws EdgeOutOfRangeException
	{
		try {
			// The slice goes in the layer position with slice 0, so edge 0 yields the dimension
			// name of that layer and edge 1 yields "Row n"; the same string is used as dimension
			// and member.
			String s = (String)getMemberMetadata(i_nEdge, i_nSlice, 0,
				"value");
			qdr.addDimMemberPair(s, s);
		} catch (SliceOutOfRangeException e) {
			e.printStackTrace();
		} catch (LayerOutOfRangeException e) {
			e.printStackTrace();
		}
	}

	protected void addPageEdgeToQDR(QDR qdr)
		throws EdgeOutOfRangeException
	{
		// The page slice might have multiple levels that should be
		// converted to multiple dim,member pairs (could have time and
		// geography on the page).
		int iHPos[] = getEdgeCurrentHPos(2);
		for (int iLayer = 0; iLayer < getLayerCount(2); iLayer++)
		{
			String sDim = null;
			try {
				sDim = (String)getLayerMetadata(2, iLayer,
					"dimName");
			} catch (LayerOutOfRangeException e) {}

			Object oa[] = getLayerMembers(sDim);
			String sLabel[] = new String[oa.length];
			for(int iMember = 0; iMember < oa.length; iMember++)
			{
				sLabel[iMember] = oa[iMember].toString(); 
			}

			if (sDim != null)
				qdr.addDimMemberPair(sDim, sLabel[iHPos[iLayer]]);
		}
	}

	//-------------------------------------------------------------------
	// LayoutAccess methods
	//-------------------------------------------------------------------
	public LayoutAccess createLayoutAccess()
	{
		LayoutAccess layoutDataDirector = null;
		// The copy has its own layout and no listeners, so pivoting it does not touch this source
		// until applyLayoutAccess.
		try {layoutDataDirector = (LayoutAccess)clone();}
		catch (CloneNotSupportedException e) {e.printStackTrace();}
		return layoutDataDirector;
	}

	// Directly implement Cube and Relational to return the same access as
	// for generic LayoutAccess.
	public LayoutAccess createCubeLayoutAccess()
	{
		return createLayoutAccess();
	}

	public LayoutAccess createRelationalLayoutAccess()
	{
		return createLayoutAccess();
	}

	public boolean applyLayoutAccess(LayoutAccess dd, boolean
		i_bApply)
	{
		boolean b = true;

		// We do not support selecting a new subset of our members as
		// this is static test data.

		if (!i_bApply)
			return b;

		// Only the layout of another LayoutLocalDataSource is copied
		if (dd instanceof LayoutLocalDataSource)
			m_vEdgeLayers = ((LayoutLocalDataSource)dd).cloneLayout();

		// Indicate the data has changed
		Enumeration e = m_dataDirectorListeners.elements();
		while (e.hasMoreElements())
		{
			((DataDirectorListener)e.nextElement()).viewDataChanged(
				new DataChangedEvent(this, this, true,true,true,true));
		}

		return b;
	}

	public void setCursorEvaluation(boolean cursorEvaluation)
	{
	}

	public oracle.dss.util.DataSource getDataSource()
	{
		return this;
	}

	//-------------------------------------------------------------------
	// LayoutContext methods
	//-------------------------------------------------------------------
	public void setMeasures(String measures[])
	{
		// The array is stored as passed, so later calls to getMeasures return this same array, and
		// getValue still cycles measures modulo 4.
		m_members[0] = measures;

		// Indicate the data has changed
		Enumeration e = m_dataDirectorListeners.elements();
		while (e.hasMoreElements())
		{
			((DataDirectorListener)e.nextElement()).viewDataChanged(
				new DataChangedEvent(this, this, true,true,true,true));
		}
	}


	public String[] getMeasures(String dimensionName)
	{
		// A String array is returned as is, shared rather than copied; otherwise each measure is
		// converted with toString, keeping nulls.
		if (m_members[0] instanceof String[])
			return  (String[])m_members[0];
		String[] as = new String[m_members[0].length];
		for (int i = 0; i < as.length; i++)
			as[i] = (m_members[0][i] == null) ? null : m_members[0][i].toString();
		return as;
	}

	public int getMeasureEdge()
	{
		// On which edge do we find the measures?
		int iEdge = 0;
		// Index of the first edge whose layers contain Sales, or -1 when none does.
		Enumeration enumeration = m_vEdgeLayers.elements();
		while (enumeration.hasMoreElements())
		{
			if (((Vector)enumeration.nextElement()).contains("Sales"))
				return iEdge;
			iEdge++;
		}
		return -1;
	}

	public int getMeasureLayer()
	{
		// Position of Sales in the first edge containing it, or -1.
		Enumeration enumeration = m_vEdgeLayers.elements();
		while (enumeration.hasMoreElements())
		{
			Vector v = (Vector)enumeration.nextElement();
			if (v.contains("Sales"))
				return v.indexOf("Sales");
		}
		return -1;
	}

	public void setLayout(String layout[][])
	{
		int edgeCount = getEdgeCount();

		//  Layout is a String[edge][names in layer]
		for(int iOuterIndex = 0; iOuterIndex < layout.length; iOuterIndex++)
		{
			String names[] = layout[iOuterIndex];
			// Entries beyond the existing edges are ignored and edges not covered keep their
			// layers; each covered Vector is cleared and refilled in place.
			if (iOuterIndex < m_vEdgeLayers.size())
			{
				Vector vNames = ((Vector)m_vEdgeLayers.elementAt(iOuterIndex));
				vNames.removeAllElements();

				for(int iInnerIndex = 0; iInnerIndex < names.length; iInnerIndex++)
					vNames.addElement(names[iInnerIndex]);
			}
		} // iOuterIndex

		Enumeration e = m_dataDirectorListeners.elements();
		while (e.hasMoreElements())
		{
			((DataDirectorListener)e.nextElement()).viewDataChanged(
				new DataChangedEvent(this, this, true,true,true,true));
		}
	}

	//-------------------------------------------------------------------
	// release
	//-------------------------------------------------------------------
	public void release()
	{
	}

	public Object clone() throws CloneNotSupportedException
	{
		LayoutLocalDataSource layoutDataDirector = null;
		try {
			// super.clone copies fields shallowly, so m_members and m_dataMap stay shared between
			// copies while layout and listeners are replaced below.
			layoutDataDirector = (LayoutLocalDataSource)super.clone();

		} catch (Exception e) {e.printStackTrace();}

		// Each clone gets a copy of the layout
		layoutDataDirector.m_vEdgeLayers = cloneLayout();
		layoutDataDirector.m_dataDirectorListeners = new Vector();

		return layoutDataDirector;
	}

	protected Vector cloneLayout()
	{
		// Copies the outer Vector and each edge Vector; the name Strings themselves are shared.
		int numberOfElts = m_vEdgeLayers.size();
		Vector vv = new Vector(numberOfElts);
		for(int iIndex = 0; iIndex < numberOfElts; iIndex++)
			vv.addElement((Vector)((Vector)m_vEdgeLayers.elementAt(iIndex)).clone());
		return vv;
	}

	private Object[] getLayerMembers(String sLayerName)
	{
		// Linear search by exact name; an unknown or null name gives null.
		for (int i = 0; i < m_dimensions.length; i++)
		{
			if (m_dimensions[i].equals(sLayerName))
				return m_members[i];
		}
		return null;
	}

	public Object[] getAllMembers(int dimType, int dimID, String measureName)
			throws EdgeOutOfRangeException, LayerOutOfRangeException {

		Object[] oa = null;

		// dimType 0 gives one cell value per row of edge 1 (five rows) with dimID as column;
		// dimType 2 gives the shared member array of page layer dimID; other types give null.
		if (dimType == 0) {

			oa = new Object[getEdgeExtent(1)];

			try {
				for (int i = 0; i < oa.length; i++)
					oa[i] = getValue(i, dimID, measureName);
			} catch (ColumnOutOfRangeException e) {
				oa = null;
			} catch (RowOutOfRangeException e) {
				oa = null;
			}
		}

		else if (dimType == 2)
			oa = getLayerMembers(

				getLayerMetadata(dimType, dimID, "dimName").toString());

		return oa; 
	}


	//
	// Access to DataMaps.
	//

	public DataMap getSupportedDataMap() {

		// Built afresh on each call and separate from the map returned by getDataMap.
		String[] props = new String[] {

			"dataUnformatted", 
			"dataFormatted"

		};

		return new DataMap(props);
	}

	public MetadataMap getSupportedMetadataMap () {

		String[] props = new String[] {

			"longName", 
			"mediumName", 
			"shortName",
			"drillState"

		};

		return new MetadataMap(props);
	}

	public LayerMetadataMap getSupportedLayerMetadataMap () {

		String[] props = new String[] {

			"dimLongName", 
			"dimMediumName", 
			"dimShortName",

		};

		return new LayerMetadataMap(props);
	}
}
