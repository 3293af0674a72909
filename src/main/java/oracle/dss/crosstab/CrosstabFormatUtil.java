/*
 * Builds a rules Discriminator that picks out the crosstab cells a component handle refers to. The
 * constructor stores the handle and the model's DataAccess, then calls setQDR, which chooses a
 * branch by the handle's ID or type and fills the shared m_qdr. For ranges, MergeQDR walks each
 * layer of an edge and adds the members covering the selected slices to m_qdr. When one QDR cannot
 * describe the selection, processMixedQDR chains per-location QDR discriminators into a composite.
 * getDiscriminator then returns whichever discriminator was built.
 */
package oracle.dss.crosstab;

import java.util.Vector;

import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.PageItemComponentInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class CrosstabFormatUtil {

	/** Constructor of CrosstabFormatUtil. 
	 *  @param crosstab Instance of Crosstab for which a formatterUtil to be created  
	 *  @param compHandle instance of ComponentHandle 
	 */
	public CrosstabFormatUtil
	(GridViewCommon crosstab
			, oracle.dss.dataView.ComponentHandle compHandle
	)
	{
		// setQDR runs once here, so the discriminator reflects the data layout at construction
		// time; if it throws a DataException, construction still completes and getDiscriminator
		// may return null.
		m_crosstab = crosstab;
		componentHandle = compHandle ;
		dataAccess = m_crosstab.getModel().getDataAccess();		
		try {
			setQDR();	
		} catch (DataException e) {
		}
	}

	/**
	 * Returns the simple discriminator when one was built, else the composite one; both are null
	 * for a null handle, an unhandled handle type, or a null QDR.
	 */
	public Discriminator getDiscriminator() {
		if(m_qdrDisc != null)
			return m_qdrDisc ;
		else
			return m_compDisc;
	}

	/**
	 * Returns false when the handle is null, its type is not handled, or no QDR could be obtained,
	 * and true otherwise. The branch order matters: a Row or Column handle whose ID is a grabber
	 * takes the grabber branch, and only otherwise reaches the single-cell branch further down.
	 */
	private boolean setQDR ()throws EdgeOutOfRangeException, LayerOutOfRangeException
	, ColumnOutOfRangeException, RowOutOfRangeException, SliceOutOfRangeException
	{
		if (componentHandle == null) return false ;

		int slice = 0;
		if ( componentHandle.getID() == GridView.DATABODY_HIGHLIGHTER)
		{
			// m_qdr stays the empty QDR it was created with, and the shared step at the end sets
			// it on this discriminator again.
			m_qdrDisc = new QDRDiscriminator(new QDR(),4);
		}
		else if (componentHandle.getID() == Crosstab.COL_GRABBER || componentHandle.getID() == Crosstab.ROW_GRABBER
				|| componentHandle instanceof PageItemComponentHandle )
		{
			ComponentInfo ci = componentHandle.getComponentInfo() ;
			String dimName ; 

			// For grabbers the row or column index is passed as the layer of edge 0 or 1, and its
			// "dimName" becomes the QDR target.
			if ( componentHandle instanceof RowComponentHandle){
				dimName = dataAccess.getLayerMetadata
				(0, ((RowComponentInfo)ci).getRow() , "dimName" ).toString();
				m_qdr = dataAccess.
				getLayerQDR(0, (((RowComponentInfo)ci).getRow()), 0);
			}
			else if ( componentHandle instanceof ColumnComponentHandle)
			{
				dimName = dataAccess.getLayerMetadata
				(1, ((ColumnComponentInfo)ci).getColumn(), "dimName" ).toString();
				m_qdr = dataAccess.
				getLayerQDR(1, ((ColumnComponentInfo)ci).getColumn(), 0) ;
			}
			else
			{
				dimName =dataAccess.getLayerMetadata
				(2, ((PageItemComponentInfo)ci).getPageItem(), "dimName" ).toString();
				// Page items take their QDR from the component info instead of from getLayerQDR.
				m_qdr = ci.getQDR(dataAccess, 0);
			}

			if ( m_qdr == null)
				return false ;
			m_qdr.setTarget(new QDRMember(dimName));
			m_qdrDisc =  new QDRDiscriminator(m_qdr,4);
			return true ;
		}
		else if (componentHandle instanceof EdgeComponentHandle)
		{
			ComponentInfo ci = componentHandle.getComponentInfo() ;
			// An edge header uses its depth as the layer whose dimension becomes the target.
			String dimName = dataAccess.getLayerMetadata
			(((EdgeComponentInfo)ci).getEdge(), 
					(((EdgeComponentInfo)ci).getDepth()), "dimName" ).toString();
			m_qdr = ((EdgeComponentInfo)ci).getQDR(dataAccess, 0);
			if ( m_qdr == null)
				return false ;
			m_qdr.setTarget(new QDRMember(dimName));
			m_qdrDisc =  new QDRDiscriminator(m_qdr, 4);
			return true ;
		}
		else if (componentHandle instanceof DataComponentHandle 
				||componentHandle instanceof RowComponentHandle 
				||componentHandle instanceof ColumnComponentHandle )
		{
			// A single cell uses its own QDR with no target set.
			m_qdr = componentHandle.getComponentInfo().getQDR
			(dataAccess, 0) ;
			if (m_qdr == null)
				return false ;
			m_qdrDisc = new QDRDiscriminator(m_qdr, 4);
		}

		else if ( componentHandle instanceof DataRangeComponentHandle)
		{
			DataComponentInfo[] ci = ((DataRangeComponentHandle)componentHandle).getLocationList() ;
			if ((ci == null))
				return false;			
			// Analyse the range and decide whether any axis has distinct members selected. 
			int row, col ;
			boolean mixMatch=false;	
			// The grid is sized rows by columns from the extents of edges 1 and 0, so every
			// location in the list must fall inside them.
			int max_col_len = dataAccess.getEdgeExtent(0);
			int max_rows_len = dataAccess.getEdgeExtent(1);
			Vector r = new Vector();
			Vector c = new Vector();
			boolean[][] is_present = null;
			is_present = new boolean[max_rows_len][max_col_len];	    		
			// Records each selected cell and builds r and c as ascending lists without duplicates
			// by insertion; for example columns 5, 2, 5, 3 give c = [2, 3, 5].
			for (int i=0; i< ci.length;i++)
			{
				row = ci[i].getRow() ;
				col = ci[i].getColumn() ;
				is_present[row][col] = true;

				boolean added = false;
				for (int j=0; j<c.size();j++ )
				{
					if (  ((Integer)c.elementAt(j)).intValue() > col)
					{
						c.insertElementAt(new Integer(col), j);
						added = true;
						break;
					}

					if (  ( ((Integer)c.elementAt(j)).intValue() ) == col)
					{
						added = true;	
						break;
					}
				}
				if (added == false)
				{
					c.addElement(new Integer(col));
				}

				added = false;

				for (int j=0; j<r.size();j++ )
				{
					if ( ((Integer)r.elementAt(j)).intValue() > row)
					{
						r.insertElementAt(new Integer(row), j);
						added = true;
						break;
					}
					else if ( ( ((Integer)r.elementAt(j)).intValue() ) == row)
					{
						added = true;	
						break;
					}
				}
				if (added == false)
				{
					r.addElement(new Integer(row));
				}
			}

			int[] rows = new int[r.size()];
			int[] cols = new int[c.size()];
			// Tests every row and column pair of the selection's bounding set; for cells (0,0) and
			// (1,1), rows [0,1] and cols [0,1] include the unselected (0,1), so mixMatch becomes
			// true.
			for (int ii =0; ii < r.size(); ii++)
			{
				rows[ii] = ((Integer)r.elementAt(ii)).intValue();
				for (int jj = 0; jj<c.size(); jj++)
				{
					// cols is filled during the first row pass, and each entry is written just
					// before it is read.
					if (ii == 0) 
						cols[jj] = ((Integer)c.elementAt(jj)).intValue();
					if (is_present[rows[ii]][cols[jj]] == false)
					{
						mixMatch = true;
					}
				}
			}

			// Both edges are merged even when mixMatch is true, because MergeQDR still adds layers
			// that collapse to a single member.
			boolean bMixColumn = false;
			bMixColumn = MergeQDR(0, cols, mixMatch);
			boolean bMixRow = false;
			bMixRow = MergeQDR(1, rows, mixMatch);			


			// Only a full rectangle whose rows and columns each merge cleanly becomes a single QDR
			// discriminator.
			if (bMixColumn == false && bMixRow == false && mixMatch == false)
				m_qdrDisc = new QDRDiscriminator(m_qdr, 4);
			else 
				processMixedQDR (ci);  


		}
		else if (componentHandle instanceof ColumnRangeComponentHandle)
		{
			// The location list must be non-empty, since the first and last entries are read.
			ColumnComponentInfo[] ci = ((ColumnRangeComponentHandle)componentHandle).getLocationList() ;
			if ((ci == null))
				return false;			
			int minColDepth = (ci[0]).getColumn() ;
			int maxColDepth = (ci[ci.length - 1]).getColumn() ;

			int edge = 0;		
			int[] cols = new int[ci.length];
			for (int i =0; i < ci.length; i++)
			{
				cols[i] = ci[i].getColumn();
			}

			// false is passed so that multi-member sets are added to m_qdr whenever the columns
			// merge cleanly.
			boolean bMixMatch = MergeQDR(edge, cols, false);

			if(bMixMatch)
			{
				//Build Composite Discriminator
				processMixedQDR(ci);
			}
			else
			{
				//Build Simple QDR Discriminator where the target QDR is loaded with selection against
				//the dimension, if any, on the Edge for which the range selection is 
				m_qdrDisc = new QDRDiscriminator(m_qdr, 4);
			}			
		}
		else if (componentHandle instanceof RowRangeComponentHandle)
		{
			RowComponentInfo[] ci = ((RowRangeComponentHandle)componentHandle).getLocationList() ;
			if ((ci == null))
				return false;	
			int minRowDepth = (ci[0]).getRow() ;
			int maxRowDepth = (ci[ci.length - 1]).getRow() ;

			int edge = 1;		
			int[] rows = new int[ci.length];
			for (int i =0; i < ci.length; i++)
			{
				rows[i] = ci[i].getRow();
			}

			// Same as the column case, on edge 1.
			boolean bMixMatch = MergeQDR(edge, rows, false);

			if(bMixMatch)
			{
				//Build Composite Discriminator
				processMixedQDR(ci);
			}
			else
			{
				//Build Simple QDR Discriminator where the target QDR is loaded with selection against
				//the dimension, if any, on the Edge for which the range selection is 
				m_qdrDisc = new QDRDiscriminator(m_qdr, 4);
			}				

		}
		else
			return false ;
		// The single-cell branch and both non-mixed range branches end here with m_qdr set on the
		// discriminator.
		if ( m_qdrDisc != null)
			m_qdrDisc.setQDR(m_qdr);
		return true ;
	}

	/**
	 * Returns true when the selected slices cannot be described per layer; in that case nothing is
	 * added to m_qdr. The first and last entries of depth are taken as the lowest and highest
	 * selected slices.
	 */
	private boolean MergeQDR(int edge, int[] depth, boolean bMixedMatch)throws EdgeOutOfRangeException, LayerOutOfRangeException
	, SliceOutOfRangeException
	{
		boolean bMixMatch = false;
		int layerCount = dataAccess.getLayerCount(edge);
		Vector mixedQDR[] = null;

		mixedQDR = new Vector[layerCount];
		int maxDepth = depth.length -1;
		int theIndex = -1;
		for (int i=0; i< layerCount; i++)
		{
			// Each layer's scan starts again from the first selected slice.
			int setMember = depth[0];
			int j = 0;
			Vector localMember = null;
			while (j <= maxDepth)
			{

				int startSlice = dataAccess.getMemberStartSlice(edge, i,setMember );            

				int extent = dataAccess.getMemberExtent(edge, i,startSlice );
				int lastSliceOfAMember = startSlice + extent -1;
				int startLayer = dataAccess.getMemberStartLayer(edge, i,startSlice );

				//only members that start on this layer are considered
				if (startLayer == i)
				{
					Object memberName = dataAccess.getMemberMetadata
					(edge, startLayer, startSlice, memberNameType);
					// One member covering the whole selection collapses the layer to that member;
					// for depth [4,5,6] and a member spanning slices 3 to 7, the layer holds just
					// that member.
					if (depth[0] >= startSlice && depth[(depth.length -1)] <= lastSliceOfAMember)
					{
						mixedQDR[i] = new Vector();
						mixedQDR[i].addElement(memberName);	
						break;
					}

					else
					{
						// theIndex is the layer just after a detected mismatch, which gets no
						// vector and no names.
						if (theIndex != i && mixedQDR[i] == null)
						{
							mixedQDR[i] = new Vector();	
						}
						Vector currentLayerMember = null; 
						if (i != layerCount-1)
						{
							// Collects the next layer's members under this member that touch a
							// selected slice; the last layer has no next layer to compare.
							currentLayerMember = getAllMembers(edge, i+1, startSlice, lastSliceOfAMember, depth);

							if (localMember == null)
							{	
								localMember = currentLayerMember;//does not impact for the final addition of member to the QDR			
								if (theIndex != i)
									mixedQDR[i].addElement(memberName);
							}
							else 
							{ 
								// Sibling members with different selected children mean the
								// selection is mixed.
								if (equalVector( localMember, currentLayerMember) == false)
								{
									theIndex = i+1 ;
									// Reset the mixedQDR array to null, 
									//as the selection is no longer on this layer
									if (( mixedQDR[i] != null) && (mixedQDR[i].indexOf(memberName) == -1)) 
										mixedQDR[i] = null;
									// Earlier layers that hold more than one member are dropped,
									// while single-member layers are kept.
									for(int k =0 ;k <i; k++ ) //Clear all the entries till this layer. 
									{
										if (mixedQDR[k] != null && mixedQDR[k].size() > 1)
											mixedQDR[k] = null;
									}
									bMixMatch = true;
									break;
								}
								else 
								{
									if ((theIndex != i) && ((mixedQDR[i].indexOf(memberName) == -1)))
										mixedQDR[i].addElement(memberName);
								}
							}
						}
						else if (( mixedQDR[i] != null) && (mixedQDR[i].indexOf(memberName) == -1))
						{
							mixedQDR[i].addElement(memberName);
						}
					}

				}				

				// Jumps to the first selected slice past the current member; for depth [1,2,6] and
				// a member spanning 0 to 3, the scan moves on to slice 6.
				int k;
				for (k=j+1; k <= maxDepth; k++)
				{
					if (depth[k] > lastSliceOfAMember)
					{
						setMember = depth[k] ;
						j = k;
						break;
					}
				}

				if (k > maxDepth)
					break;

			}
		}

		if( bMixMatch == false) //no point of adding to the QDR of the query if
			//we are going for the mixed selection
		{
			for (int i=0; i< mixedQDR.length;i++)
			{
				if (mixedQDR[i] != null )	
				{
					// Layers whose members are all a single space are skipped; member values are
					// cast to String.
					boolean onlyEmptyStringFound = true;
					String layerName = dataAccess.getLayerMetadata(
							edge, i, dimNameType).toString();
					Vector mixedQDRMembers  = new Vector();
					for (int j=0; j< mixedQDR[i].size(); j++)
					{
						String member =  (String)mixedQDR[i].elementAt(j);  
						if ( !" ".equals(member) )
							onlyEmptyStringFound = false;
						mixedQDRMembers.addElement(member);
					}
					if (onlyEmptyStringFound == false) //Ignore if only empty string is there
					{
						// A multi-member set is added only when the caller's flag is false, while
						// a single member is always added.
						if (mixedQDRMembers.size() > 1)
						{
							if (bMixedMatch == false)  
								m_qdr.addDimMemberPair
								(layerName,new QDRMember(3, mixedQDRMembers));
						}			
						else
						{
							if (mixedQDRMembers.elementAt(0) != null )
								m_qdr.addDimMemberPair
								(layerName,new QDRMember(mixedQDRMembers.elementAt(0).toString()));
						}
					}
				}
			}
		}

		return bMixMatch ;
	}

	private void processMixedQDR (ComponentInfo[] ci)
	{
		if ((ci == null))
			return ;			

		//Chain the QDR discriminators of all locations into a CompositeDiscriminator
		Discriminator initialDiscriminator = new QDRDiscriminator(ci[0].getQDR(dataAccess, 0) , 4);
		Discriminator newDiscriminator = null;
		for (int i=1; i < ci.length; i++)
		{
			newDiscriminator = new QDRDiscriminator(ci[i].getQDR(dataAccess, 0) , 4);
			newDiscriminator = new CompositeDiscriminator(initialDiscriminator, newDiscriminator, 1);
			initialDiscriminator = newDiscriminator;
		}
		m_compDisc = (CompositeDiscriminator)newDiscriminator;

	}

	private boolean equalVector (Vector v1, Vector v2)
	{
		// Order matters, and a null element in either vector makes them unequal.
		if (v1.size() != v2.size())
			return false ;
		for (int i=0; i< v1.size(); i++)
		{
			Object member1 = v1.elementAt(i) ;
			Object member2 = v2.elementAt(i) ;

			if (member1 != null && member2 != null)
			{
				if ( (member1.equals(member2)) != true )
					return false;
			}
			else
				return false ;

		}
		return true;

	}
	/**
	 * Gets the values of the members on 'startLayer' between 'startSlice' and
	 * 'lastSlice' that span any of the slices in 'theDepth'.
	 */
	private Vector getAllMembers(int edge, int startLayer, int startSlice, int lastSlice, int[] theDepth)throws EdgeOutOfRangeException
	, SliceOutOfRangeException, LayerOutOfRangeException
	{
		Vector members  = new Vector();
		// Steps member by member using each member's extent; a member spanning 2 to 4 moves the
		// scan to slice 5.
		while (startSlice <= lastSlice)
		{
			int firstSlice = startSlice ;
			int extent = dataAccess.getMemberExtent(edge, startLayer,startSlice);
			int lastSliceOfAMember = startSlice + extent -1;
			boolean containsSlice = false;
			for (int i=0; i< theDepth.length; i++)
			{
				if (theDepth[i] >= firstSlice && theDepth[i] <= lastSliceOfAMember )
				{
					containsSlice = true;
					break;
				}
			}	

			if (containsSlice == true) 
			{
				// Members that start on an outer layer are not counted for this layer.
				int startLayer1 = dataAccess.getMemberStartLayer(edge, startLayer,startSlice );
				if (startLayer1 == startLayer)
					members.addElement(dataAccess.
							getMemberMetadata(edge, startLayer, startSlice, memberNameType));
			}
			startSlice = lastSliceOfAMember + 1;
		}
		return members;
	}

	/*
	 * Checks if a dimension is in the specified edge
	 */
	private boolean isDimensionOnEdge(String dimName, int edge)
	{
		// Compares each layer's "dimName" with equals; a bad edge or layer yields false.
		try
		{
			for(int i = 0; i < dataAccess.getLayerCount(edge); i++)
			{
				Object orgDimName = dataAccess.getLayerMetadata(edge,i,dimNameType);
				if(orgDimName.equals(dimName))
				{
					return true;
				}
			}
		}
		catch (EdgeOutOfRangeException e)
		{// if edge is bad then return false
			return false;
		}
		catch (LayerOutOfRangeException e)
		{// if layer is bad then return false
			return false;
		}
		return false;
	}

	private QDRDiscriminator m_qdrDisc = null; //Simple QDR Discriminator
	/**
	 * Grabber and edge branches replace this QDR, while range merges add dimension/member pairs to
	 * it.
	 */
	private QDR m_qdr = new QDR();
	private CompositeDiscriminator m_compDisc = null; //Composite Discriminator for mixed selections		 			 
	private DataAccess dataAccess ;
	private GridViewCommon m_crosstab ;
	private ComponentHandle componentHandle ;

	/**
	 * Metadata keys used to read layer dimension names and member values.
	 */
	private static final java.lang.String dimNameType = "dimName";
	private static final java.lang.String memberNameType = "value";
}
