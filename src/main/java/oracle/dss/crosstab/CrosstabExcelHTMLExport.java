package oracle.dss.crosstab;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CSSStyle;
import oracle.dss.gridView.GridViewExcelHTMLExport;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class CrosstabExcelHTMLExport extends GridViewExcelHTMLExport
{
	/**
	 * This constructor leaves m_crosstab null. Row header indentation and tree node creation read
	 * m_crosstab, so they need the CrosstabCommon constructor.
	 */
	public CrosstabExcelHTMLExport(Locale locale, ErrorHandler eh)
	{
		super(locale, eh);
	}
	
	public CrosstabExcelHTMLExport(CrosstabCommon crosstab)
	{
		super(crosstab);
		m_crosstab = crosstab;
	}
	
	/**
	 * Export initialization
	 */
	protected void init() throws EdgeOutOfRangeException, FileNotFoundException, Exception
	{
		super.init();

		// Without a grid view the export keeps the non-outline layout.
		if(m_gridView != null)
		{
			m_bOutline = m_gridView.getModel().getDataDirector().isOutline();
		}
	}
	
	/**
	 * Returns corresponding value from our DataDirector
	 */
	protected boolean isOutline()
	{
		return m_bOutline;
	}

	/**
	 * Returns the number of layers in the Column Edge.
	 * This indicates that number of possible header rows used by the matrix
	 * data to be exported 
	 * @return int The number of Column layer
	 */
	protected int getColumnHeaderRowCount() throws EdgeOutOfRangeException
	{
		// One header row is needed for each column layer.
		int nCount = 0;
		
		DataAccess da = m_gridView.getModel().getDataAccess();
	
		nCount = da.getLayerCount(DataAccess.COLUMN_EDGE);
	
		return nCount;
	}
	
	/**
	 * Returns the number of members in the Row Edge.
	 * This indicates the spanning for the header column
	 * @return int The number of Row Members
	 */
	protected int getRowHeaderColumnCount() throws EdgeOutOfRangeException
	{
		int nCount = 0;
		// An outline puts every row level into one indented column; otherwise there is one column
		// per row layer.
		if(isOutline())
		{
			nCount = 1;
		}
		else
		{			
			nCount = m_gridView.getModel().getDataAccess().getLayerCount(DataAccess.ROW_EDGE);
		}
		return nCount;
	}
	
	/**
	 * Export one column header row
	 * @param nLayer Layer with members to be exported
	 * @param yPos Slice to export the (groupable) members for (this slice should not be in the middle of a group)
	 * @param endSlice end slice to export the (groupable) members for (this slice should not be in the middle of a group)
	 */
	protected void exportColumnHeaderRow(int nLayer, int yPos, int endSlice)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		DataAccess da = m_gridView.getModel().getDataAccess();
		
		/* get the column header data and output the current <tr> */				
		StringBuffer html = new StringBuffer(2048);
		
		// Write out each column header value for this row
		for (int y = yPos; y <= endSlice; ) 
		{			
			int nLayerUW = nLayer;
			int nSliceUW = y;
			
			// Get the number of grouped columns
			int x = da.getMemberStartLayer(DataAccess.COLUMN_EDGE, nLayerUW, y);
			int z = da.getMemberStartSlice(DataAccess.COLUMN_EDGE, nLayerUW, y);
			int xSpan = da.getMemberDepth(DataAccess.COLUMN_EDGE, nLayerUW, y);
			int ySpan = da.getMemberExtent(DataAccess.COLUMN_EDGE, nLayerUW, y);
				
			// adjust for column headers spanning the boundary of the export
			if (y == yPos && z < y)
			{
				ySpan -= (y-z);
				z = y;
			}
							
			// Only write out column headers on the first row that contains them...
			// ...DON'T write out another tr for each column header
			// Warning : This way, if y is in the middle of the member, the content is not shown...
			if(nLayer == x && y == z)
			{
				// Clamp so that colspan never reaches past endSlice; with z 5, ySpan 3 and
				// endSlice 6, ySpan becomes 2.
				if (z + ySpan > endSlice + 1)
				{
					// we can't span slices that are not being printed
					ySpan = endSlice - z + 1;
				}
				
				html.append("    <td");			
				 	html.append(" class=\"" + getStyleClass("bibch") +"\"");
				if(ySpan > 1)
				{
					html.append(" colspan="+ySpan);
				}
				if(xSpan > 1)
				{
					html.append(" rowspan=" + xSpan);
				}
				// CT style
				Object metadata = null;

				{ // VALUE
					String memberMetaLabelType = m_gridView.getMemberMetadataLabelType(DataAccess.COLUMN_EDGE);
					if (m_gridView.isMemberMetadataLabelTypeSupported(memberMetaLabelType))
					{
						metadata = da.getMemberMetadata(DataAccess.COLUMN_EDGE, nLayerUW, nSliceUW, memberMetaLabelType);
					}
				}

				ViewStyle clearHeaderViewStyle = getClearColumnHeaderViewStyle();

				EdgeComponentHandle handle = null;

				ViewStyle memberStyle = m_headerStyleMgr.getMetadataStyle(m_gridView, metadata, clearHeaderViewStyle, DataAccess.COLUMN_EDGE, nLayerUW, nSliceUW);
				if(memberStyle != null)
				{
					if (memberStyle.isAnythingOverridden())
					{
						handle = new EdgeComponentHandle(10, "ColumnHeader", m_gridView, DataAccess.COLUMN_EDGE, nLayerUW, nSliceUW);
						CSSStyle cssStyle = convertViewStyleToCSSStyle(memberStyle, handle);
						if (cssStyle != null)
						{
							html.append(" style='" + cssStyle.toInlineString() + "'");
						}
					}
				}
				html.append(">");

				if(metadata != null) 
				{
					String s = metadata.toString();	
					if(s != null) 
					{
						s = filterChars(s);
						if(s.length() > getMaxCellContentLength())
						{
							s = s.substring(0, getMaxCellContentLength());
							m_eh.log("maximum cell content length exceeded - truncating", this.getClass().getName(), "exportColumnHeaderRow");
						}
						html.append(s);
					}
				}		
				html.append("</td>\n");

				// Advance X position
				y += ySpan;
			}
			else
			{
				// Next inner group
				y = z + ySpan;
			}
		}
		// Output this <td> tag...
		out(html.toString());		
	}
	
	/**
	 * Export one row header row
	 * @param yPos Slice whose members are exported
	 * @param startSlice First slice being exported
	 * @param endSlice End slice where the members end (Export only such members)
	 * @param nExtent Number of layers to walk through
	 */
	protected void exportRowHeaderRow(int yPos, int startSlice, int endSlice, int nExtent) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{	
		DataAccess da = m_gridView.getModel().getDataAccess();
		
		// IMPORTANT: When looking at nested members, there is an "extent" and a "depth" property.
		// Extent = number of grouped records.  Depth = number of grouped columns than expand vertically.

		StringBuffer html = new StringBuffer();

		// write out the row headers as a row header row is built...		
		for (int x = 0; x < nExtent;) 
		{
			int nLayerUW = x;
			int nSliceUW = yPos;
			
			int y = da.getMemberStartLayer(DataAccess.ROW_EDGE, x, yPos);
			int z = da.getMemberStartSlice(DataAccess.ROW_EDGE, x, yPos);
			int xSpan = 1; 
			if(isOutline() == false)
			{
				xSpan = da.getMemberDepth(DataAccess.ROW_EDGE, x, yPos);
			}
			else
			{
				// set to the column index that contains the slice. If isOutline, the depth is always 1
				nLayerUW = da.getSliceOutlineLayer(DataAccess.ROW_EDGE, nSliceUW);
			}

			int ySpan = da.getMemberExtent(DataAccess.ROW_EDGE, x, yPos);		
						
			// adjust for row headers spanning the boundary of the export
			if (yPos == startSlice && z < yPos)
			{
				ySpan -= (yPos-z);
				z = yPos;
			}

			// Only write out row-headers when we enter into a new row header column
			// ...Don't write another tr.
			if(x == y && yPos == z)
			{ 
				// Warning : This way, if y is in the middle of the member, the content is not shown...
				if ((yPos + ySpan) > (endSlice+1))
				{
					ySpan = (endSlice - yPos) + 1;
				}
				
					html.append("    <td");
				html.append(" class=\"" + getStyleClass("bibrh") +"\"");
				if(xSpan > 1)
				{
					html.append(" colspan=");
					html.append(xSpan);
				}
				if(ySpan > 1) 
				{
					html.append(" rowspan=");
					html.append(ySpan);
				}
				// CT Style
				Object metadata = null;

				{ // VALUE
					String memberMetaLabelType = m_gridView.getMemberMetadataLabelType(DataAccess.ROW_EDGE);
					if (m_gridView.isMemberMetadataLabelTypeSupported(memberMetaLabelType))
					{
						metadata = da.getMemberMetadata(DataAccess.ROW_EDGE, nLayerUW, nSliceUW, memberMetaLabelType);
					}
				}

				ViewStyle clearHeaderViewStyle = getClearRowHeaderViewStyle();

				EdgeComponentHandle handle = null;			
				ViewStyle memberStyle = m_headerStyleMgr.getMetadataStyle(m_gridView, metadata, clearHeaderViewStyle, DataAccess.ROW_EDGE, nLayerUW, nSliceUW);

				if(memberStyle != null)
				{
					if (memberStyle.isAnythingOverridden())
					{
						handle = new EdgeComponentHandle(11, "RowHeader", m_gridView, DataAccess.ROW_EDGE, nLayerUW, nSliceUW);
						CSSStyle cssStyle = convertViewStyleToCSSStyle(memberStyle, handle);
						if (cssStyle != null)
						{
							html.append(" style='" + cssStyle.toInlineString() + "'");
						}
					}
				}
				html.append(">");

				if(metadata != null) 
				{
					String s = metadata.toString();	
					if(s != null) 
					{	
						s = filterChars(s);
						// Replace the table cell with an outline based on the level 
						if(isOutline() == true)
						{
							StringBuffer indent = null;
							// Each level adds getAutoIndent() copies of INDENT_UNIT; level 2 with
							// an auto indent of 3 gives six "&nbsp;". The buffer is only created
							// when the count is positive, so level 0 leaves the label unchanged.
							int indentation = nLayerUW*m_crosstab.getAutoIndent();
							for(int t = 0; t < indentation; t++)
							{
								if (indent == null)
									indent = new StringBuffer(INDENT_UNIT);
								else
									indent.append(INDENT_UNIT);
							}
							if (indent != null)
								s = indent.toString() + s;
						}
						else if(m_crosstab.isIndentEnabled())
						{
							Object metadataIndent = null;
							// relIndent takes precedence over hierLevel; a missing or non-Integer
							// value means no indentation.
							if(m_crosstab.isMetadataRelIndentSupported())
							{
								metadataIndent = da.getMemberMetadata(DataAccess.ROW_EDGE, x, yPos, "relIndent");
							}
							else if(m_crosstab.isMetadataIndentSupported())
							{
								metadataIndent = da.getMemberMetadata(DataAccess.ROW_EDGE, x, yPos, "hierLevel");
							}
							if (metadataIndent != null && metadataIndent instanceof Integer)
							{
								int nIndentLevel = ((Integer)metadataIndent).intValue();
								
								StringBuffer indent = null;
								int indentation = nIndentLevel*m_crosstab.getAutoIndent();
								for(int t = 0; t < indentation; t++)
								{
									if (indent == null)
										indent = new StringBuffer(INDENT_UNIT);
									else
										indent.append(INDENT_UNIT);									
								}
								if (indent != null)
									s = indent.toString()+s;
							}							
						}

						// Truncation happens after indentation, so each "&nbsp;" counts as six
						// characters toward the maximum cell content length.
						if(s.length() > getMaxCellContentLength())
						{
							s = s.substring(0, getMaxCellContentLength());
							m_eh.log("maximum cell content length exceeded - truncating", this.getClass().getName(), "exportRowHeaderRow");
						}
						html.append(s);
					}
				}		
				html.append("</td>\n");
				
				// advance x over span
				// In short, we advance to the next inner member
				x = y;
				x += xSpan; 
			}
			else
			{
				// Next inner group
				x = y;
				x += xSpan;
			}
		}		
		// output this <td> tag...
		out(html.toString());
	}

	/**
	 * Creates an EdgeTreeNode for the member at the given edge, layer and slice.
	 * @param nEdge int
	 * @param nLayer int
	 * @param nSlice int
	 * @param nStartCol int
	 * @param nEndCol int
	 * @return EdgeTreeNode
	 */
	protected EdgeTreeNode makeEdgeTreeNode(int nEdge, int nLayer, int nSlice , int nStartCol , int nEndCol ) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException
	{
		DataAccess da = m_gridView.getModel().getDataAccess();
		Object memberMetaValue = da.getMemberMetadata(nEdge, nLayer, nSlice, "value");
		// Unlike the direct row writers, this does not check whether the label type is supported
		// before reading it.
		Object metadata = da.getMemberMetadata(nEdge, nLayer, nSlice, m_gridView.getMemberMetadataLabelType(nEdge));
		Object metadataIndentation = null;

		if(m_crosstab.isMetadataRelIndentSupported())
		{
			metadataIndentation = da.getMemberMetadata(nEdge, nLayer, nSlice, "relIndent");
		}
		else if(m_crosstab.isMetadataIndentSupported())
		{
			metadataIndentation = da.getMemberMetadata(nEdge, nLayer, nSlice, "hierLevel");
		}
		
		// Get level of row header for indentation
		int y = 0;
		// Level is 0 unless relIndent or, failing that, hierLevel yields an Integer.
		// outputRowHeaderNode later multiplies it by the auto indent.
		if(metadataIndentation != null && metadataIndentation instanceof Integer)
		{
			y = ((Integer)metadataIndentation).intValue();
		}

		// build a custom style for the use of this row header
		ViewStyle clearHeaderViewStyle = getClearRowHeaderViewStyle(); 
		ViewStyle memberStyle = m_headerStyleMgr.getMetadataStyle(m_gridView, metadata, clearHeaderViewStyle, nEdge, nLayer, nSlice);	
		// do a handle-style check
		EdgeComponentHandle handle = null;
		if(memberStyle != null)
		{
			// A handle is only created for an overriding style. The style itself is stored even
			// when it is null, and the output methods check for that.
			if (memberStyle.isAnythingOverridden())
			{
				handle = new EdgeComponentHandle(11, "RowHeader", m_gridView, nEdge, nLayer, nSlice);
			}
		}	
	
		// Get the depth of the member
		int depth = da.getMemberDepth(nEdge, nLayer, nSlice);

		EdgeTreeNode newNode = null;
		newNode = new EdgeTreeNode(nEdge, memberMetaValue);
		
		
		if(metadata != null)
		{
			newNode.setLabel(metadata.toString());	
		}

		newNode.setLevel(y); 

		newNode.setRealRow(nSlice);

		if (handle != null)
			newNode.setEdgeComponentHandle(handle);

		newNode.setViewStyle(memberStyle);
		
		newNode.setStartCol(nStartCol);
		newNode.setEndCol(nEndCol);
						
		// the extent is computed from the number of sibling EdgeTreeNodes
		newNode.setMemberDepth(depth); // this is the original extent value
		
		return newNode;		
	}
	
	/**
	 * buildTreeNodes builds an EdgeTreeModel.  This EdgeTreeModel will then be used to create
	 * an exportable HTML table.
	 * @param nEdge int
	 * @param nSlice int
	 * @param startSlice int
	 * @param endSlice int
	 * @param nStartCol int
	 * @param nEndCol int
	 * @param nExtent int
	 * @param treeNodes Object[] <p/> currentTreeNodes containing the TreeNodes which have already been built up
	 * @param rootExtent int[] <p/>Extents for root 
	 * @return EdgeTreeNode This returns the EdgeTreeNode that is the root of the currently built Tree
	 */
	protected EdgeTreeNode buildTreeNodes(int nEdge, int nSlice, int startSlice, int endSlice, int nStartCol, int nEndCol, int nExtent, Object[] treeNodes, int[] rootExtent)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException
	{
		EdgeTreeNode root = null;
		switch(nEdge)
		{
			case DataAccess.COLUMN_EDGE:
			root = buildTreeNodesColumn(nSlice, startSlice,endSlice, nStartCol, nEndCol, nExtent,treeNodes, rootExtent);
			break;
			case DataAccess.ROW_EDGE:
			root = buildTreeNodesRow(nSlice, startSlice, endSlice, nStartCol ,nEndCol ,nExtent, treeNodes, rootExtent);
			break;
			default:
			break;
		}
		return root;
	
	}
	
	/**
	 * Examines the column edge layers of one slice and adds their members to the Column EdgeTree Model.
	 * A member is added as a new child of the node of the previous layer whenever its value differs
	 * from the node last recorded for its layer.
	 * 
	 * @param nSlice int
	 * @param startSlice int
	 * @param endSlice int
	 * @param nStartCol int
	 * @param nEndCol int
	 * @param nExtent int
	 * @param treeNodes Object[] <p/>EdgeTreeNodes which have already been built
	 * @param rootExtent int[]  <p/>extents for the currently considered root node
	 */
	protected EdgeTreeNode buildTreeNodesColumn(int nSlice, int startSlice, int endSlice, int nStartCol, int nEndCol, int nExtent, Object[] treeNodes, int[] rootExtent)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException
	{				
		EdgeTreeNode treeNode = null;
		EdgeTreeNode root = null;

		DataAccess da = m_gridView.getModel().getDataAccess();
		int nEdge = DataAccess.COLUMN_EDGE;

		int depth;
		for(int x = 0; x < nExtent; x += depth) 
		{			
			da.getMemberStartLayer(nEdge, x, nSlice);
			int startYPos = da.getMemberStartSlice(nEdge, x, nSlice);
			depth = da.getMemberDepth(nEdge, x, nSlice);
			int extent = da.getMemberExtent(nEdge, x, nSlice);
			
			String mdValueImplStr = m_gridView.getMemberMetadataLabelType(nEdge);
			if (m_gridView.isMemberMetadataLabelTypeSupported(mdValueImplStr))
			{
				da.getMemberMetadata(nEdge, x, nSlice, mdValueImplStr);
			}

			Object metadata2 = da.getMemberMetadata(nEdge, x, nSlice, "value");
		
			// adjust for column headers spanning the boundary of the export
			if (nSlice == startSlice && startYPos < nSlice)
			{								
				extent -= (nSlice-startYPos);
				startYPos = nSlice;
			}

			// check that we will not go outside the area being exported
			if (startYPos + extent > endSlice + 1)
			{
				extent = endSlice - startYPos + 1;
			}

			// treeNodes[x] holds the node last created for layer x. A new node is made only when
			// this slice's value differs from it, so a member spanning several slices yields a
			// single node.
			root = (EdgeTreeNode)treeNodes[x];

			// First member along child axis of the parent.
			if(x == 0)
			{				
				// first edge tree node ever given out to column
				if (root == null)
				{				
					// The column tree has an unlabeled root, and the outermost members become its
					// children. The row tree instead uses its first member as the root.
					treeNode = new EdgeTreeNode(nEdge);

					setEdgeTreeNodeRoot(nEdge, treeNode);
					initializeTree(treeNode);

					EdgeTreeNode node = makeEdgeTreeNode(nEdge, x, nSlice, nStartCol , nEndCol);
					getDefaultTreeModelExport().insertNodeInto(node, treeNode, 0);
					treeNodes[x] = node;
				}
				else
				{					
					// A new outermost column member is appended as the next child of the shared
					// root; unlike the row edge, nothing is written out here.
					if (!root.getUserObject().toString().equals(metadata2.toString()))
					{						
						treeNode = getEdgeTreeNodeRoot(nEdge);
						EdgeTreeNode node = makeEdgeTreeNode(nEdge, x, nSlice, nStartCol ,nEndCol);
						getDefaultTreeModelExport().insertNodeInto(node, treeNode, treeNode.getChildCount());
						treeNodes[x] = node;
					}
				}
			} // end if x == 0
			// Not first member along a given axis
			else
			{				
				// With no node yet for this layer, compare against an empty string, so any
				// non-empty value creates a node.
				String previousNodeMetadata = (root != null ? root.getUserObject().toString(): new String());
				if (!previousNodeMetadata.equals(metadata2.toString()) || x==nExtent -1)
				{					
					EdgeTreeNode treeNodeCurrent = makeEdgeTreeNode(nEdge, x, nSlice, nStartCol ,nEndCol);
					treeNode = (EdgeTreeNode)treeNodes[x-1];
					getDefaultTreeModelExport().insertNodeInto(treeNodeCurrent, treeNode, treeNode.getChildCount());
					treeNodes[x] = treeNodeCurrent;
					// In this branch the innermost layer always gets a new node, because x ==
					// nExtent - 1 forces it even when the value repeats. Every exported slice
					// therefore adds one leaf under the node last recorded for the layer above.
					rootExtent[x]++; //each time a new root is added, its extent is incremented. 
					
					if (extent > 1)
					{
						// This writes rootExtent[x+1]. When x is the innermost layer and extent >
						// 1, rootExtent needs an entry beyond the last layer.
						rootExtent[x+1] = 0; // reset the currentExtent
					}
				}				
			} // end else (not first member along a given axis)	
		}
		return getEdgeTreeNodeRoot(nEdge);
	}		
		
	/**
	 * Examines the row edge layers of one slice and adds their members to the Row EdgeTree Model.
	 * When the outermost member changes, the tree built so far is exported and a new tree is started.
	 * <p/>
	 * @param nSlice int
	 * @param startSlice int
	 * @param endSlice int
	 * @param nStartCol int
	 * @param nEndCol int
	 * @param nExtent int
	 * @param treeNodes Object[] EdgeTreeNodes which have already been built
	 * @param rootExtent int[] extents for the currently considered root node
	 * @return EdgeTreeNode
	 */
	protected EdgeTreeNode buildTreeNodesRow(int nSlice, int startSlice, int endSlice, int nStartCol, int nEndCol, int nExtent, Object[] treeNodes, int[] rootExtent)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException
	{					
		EdgeTreeNode treeNode = null;
		EdgeTreeNode root = null;

		DataAccess da = m_gridView.getModel().getDataAccess();
		int nEdge = DataAccess.ROW_EDGE;

		// Represents the column member of the row
		int x = 0;
		while(x < nExtent) {
			da.getMemberStartLayer(nEdge, x, nSlice);
			int startYPos = da.getMemberStartSlice(nEdge, x, nSlice);
			int depth = da.getMemberDepth(nEdge, x, nSlice);
			int extent = da.getMemberExtent(nEdge, x, nSlice);
			
			Object metadata2 = da.getMemberMetadata(nEdge, x, nSlice, "value");
		
			// adjust for row headers spanning the boundary of the export
			if (nSlice == startSlice && startYPos < nSlice)
			{								
				extent -= (nSlice-startYPos);
				startYPos = nSlice;
			}

			// check that we will not go outside the area being exported
			if ((startYPos + extent) > (endSlice + 1))
			{
				extent = endSlice - startYPos + 1;
			}

			root = (EdgeTreeNode)treeNodes[x];

			// First member along child axis of the parent.
			if(x == 0)
			{
				// first edge tree node ever given out to row
				if (root == null)
				{									
					treeNode = makeEdgeTreeNode(nEdge, x, nSlice, nStartCol , nEndCol);
					setEdgeTreeNodeRoot(nEdge, treeNode);
					this.initializeTree(treeNode);
					treeNodes[x] = treeNode;
				}
				else
				{					
					if (!root.getUserObject().toString().equals(metadata2.toString()))
					{
						// new data is found for this column... need to "re-sync" the tree
						exportTree(nEdge);
						
						EdgeTreeNode n = makeEdgeTreeNode(nEdge, x, nSlice, nStartCol , nEndCol);
						this.initializeTree(n);	
						
						// reset all current extents to 0
						for(int i =0; i < rootExtent.length; i++) 
						{						
							rootExtent[i] = 0;
						}
						treeNodes[x] = n;
					}
				}
			} // end if x == 0
			// Not first member along a given axis
			else
			{				
				String previousNodeMetadata = (root != null ? root.getUserObject().toString() : new String());
				if(!previousNodeMetadata.equals(metadata2.toString()))
				{			
					EdgeTreeNode treeNodeCurrent = makeEdgeTreeNode(nEdge, x, nSlice, nStartCol ,nEndCol);

					treeNode = (EdgeTreeNode)treeNodes[x-1];
									
					// The child is inserted at position rootExtent[x], not at the end.
					// rootExtent[x] therefore has to count the children already inserted under
					// treeNodes[x-1], and it is reset to 0 whenever a new parent starts.
					getDefaultTreeModelExport().insertNodeInto(treeNodeCurrent, treeNode, rootExtent[x]);
					treeNodes[x] = treeNodeCurrent;

					rootExtent[x]++; //each time a new root is added, its extent is incremented. 
					if (extent > 1)
					{
						rootExtent[x+1] = 0; // reset the currentExtent
					}
				}				
			} // end else (not first member along a given axis)	

			// Skip the layers covered by this member's depth; with depth 2 at layer 0 the next
			// member examined is at layer 2.
			x += depth;
			
			// at the end of the drawing the edgeTree, write out the map too!
			if(x == nExtent && nSlice == endSlice)
			{
				exportTree(nEdge);
				setDefaultTreeModelExport(null);
			}
		}
		return getEdgeTreeNodeRoot(nEdge);
	} // end of method
 
	/**
	 * Make a string that hold the encoded string used in an HTML document
	 * @param meta Object
	 * @return String
	 */
	private String encodeStringHTML(Object meta) 
	{	
		String label = null;
		if(meta != null) 
		{
			label = meta.toString();	
			if(label != null) 
			{	
				label = filterChars(label);
				if(label.length() > getMaxCellContentLength())
				{
					label = label.substring(0, getMaxCellContentLength());
					m_eh.log("maximum cell content length exceeded - truncating", this.getClass().getName(), "exportColumnHeaderRow");
				}
			}
		}
		return label;
	}
	
	/**
	 * Builds the column header cell for the current TreeNode.
	 * @param userObject Object It should be an EdgeTreeNode that contains all of the Export Data
	 */
	private StringBuffer outputColumnHeaderNode(Object userObject)
	{
		StringBuffer html = new StringBuffer();
									
		ViewStyle viewStyle = getClearColumnHeaderViewStyle();
		EdgeTreeNode etn = null;
		int extent = 0;
		int ySpan = 0;			
		String label = null;

		html.append("    <td");				
		html.append(" class=\"" + getStyleClass("bibch") +"\"");
			
		if(userObject instanceof EdgeTreeNode)
		{
			etn = (EdgeTreeNode)userObject;
		}			

		if(etn != null)
		{
			extent = etn.getExtent();
			ySpan = etn.getMemberDepth();		
			label = etn.getLabel();					
							
			// For column headers the node's extent becomes colspan and its member depth becomes
			// rowspan. outputRowHeaderNode swaps the two.
			if(extent > 1)
			{
				html.append(" colspan=");
				html.append(extent);
			}
			if(ySpan > 1)
			{
				html.append(" rowspan=");
				html.append(ySpan);
			}

			viewStyle = etn.getViewStyle();				
			if(viewStyle != null)
			{
				if (viewStyle.isAnythingOverridden())
				{
					CSSStyle cssStyle = convertViewStyleToCSSStyle(viewStyle, etn.getEdgeComponentHandle());
					if (cssStyle != null)
					{
						html.append(" style='" + cssStyle.toInlineString() + "'");
					}
				}
			}
			html.append(">");

			if(label != null) 
			{
				String s = encodeStringHTML(label);
				if (s != null)
				{
					html.append(s);
				}
			}
		}
		html.append("</td>\n");
		return html;
	}
		
	/**
	 * Outputs the header cell for the current TreeNode. Column header cells are returned,
	 * row header cells are written out directly.
	 * @param userObject Object It should be an EdgeTreeNode that contains all of the Export Data
	 * @param nEdge int
	 */
	private StringBuffer outputHeaderNode(Object userObject, int nEdge)
	{
		// Stays null for the row edge and for anything that is not an EdgeTreeNode; only column
		// edge callers use the result.
		StringBuffer stringBuffer = null;		
		if(userObject instanceof EdgeTreeNode)
		{
			switch(nEdge)
			{
				case DataAccess.COLUMN_EDGE:					
					stringBuffer = outputColumnHeaderNode(userObject);
					break;
				case DataAccess.ROW_EDGE:
					outputRowHeaderNode(userObject);
					break;
			}
		}
		return stringBuffer;
	}
	private void outputRowHeaderNode(Object userObject)
	{					
		StringBuffer html = new StringBuffer();
										
		ViewStyle viewStyle = getClearRowHeaderViewStyle();
		EdgeTreeNode etn = null;
		int extent = 0;
		int ySpan = 0;			
		String label = null;

		html.append("    <td");
	
		html.append(" class=\"" + getStyleClass("bibrh") +"\"");				

		if(userObject instanceof EdgeTreeNode)
		{
			etn = (EdgeTreeNode)userObject;
		}			

		if(etn != null)
		{
			extent = etn.getExtent();
			ySpan = etn.getMemberDepth(); 
			label = etn.getLabel();					
							
			if(extent > 1)
			{
				html.append(" rowspan=");
				html.append(extent);
			}
			if(ySpan > 1)
			{
				html.append(" colspan=");
				html.append(ySpan);
			}

			viewStyle = etn.getViewStyle();
			if(viewStyle != null)
			{
				if (viewStyle.isAnythingOverridden())
				{
					CSSStyle cssStyle = convertViewStyleToCSSStyle(viewStyle, etn.getEdgeComponentHandle());
					if (cssStyle != null)
					{
						html.append(" style='" + cssStyle.toInlineString() + "'");
					}
				}
			}
			html.append(">");

			if(label != null) 
			{	
				String s = label.toString();	
				if(s != null) 
				{
					s = filterChars(s);
					if(m_crosstab.isIndentEnabled())
					{
						int nLevel = etn.getLevel();
						// The indent buffer is always created here; a level of 0 gives an empty
						// prefix.
						StringBuffer indent = new StringBuffer();
						int indentation = nLevel*m_crosstab.getAutoIndent();
						for(int t = 0; t < indentation; t++)
						{
							indent.append(INDENT_UNIT);
						}
						s = indent.toString()+s;
					}

					if(s.length() > getMaxCellContentLength())
					{
						s = s.substring(0, getMaxCellContentLength());
						m_eh.log("maximum cell content length exceeded - truncating", this.getClass().getName(), "exportRowHeaderRow");
					}
					html.append(s);
				}
			}
		}
		html.append("</td>\n");		
		// Row header cells are written straight to the output, in tree order. Column header cells
		// are returned to the caller, which builds the whole header row before writing it.
		out(html.toString());
	}
	
	/**
	 * Iterates through the EdgeTree and exports the header values row by row.
	 * @param nEdge int
	 */
	protected void exportTree(int nEdge) throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{
		switch(nEdge)
		{
			case DataAccess.COLUMN_EDGE:
				exportTreeColumn();
				break;
			case DataAccess.ROW_EDGE:
				exportTreeRow();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Start exporting the column edge tree, layer by layer, below this node.
	 * @param root EdgeTreeNode
	 */
	protected void exportTreeColumn(EdgeTreeNode root) throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{
		if(root != null)
		{			
			Vector wrappedVector = new Vector();
			wrappedVector.add(root);
			exportTreeColumnLayers(wrappedVector);
		}
	}
	
	/**
	 * Export column edge tree by layer. The children of all nodes in the given vector form one
	 * header row; that row is written out and the method recurses with those children as the next layer.
	 *
	 * @param vectorNodes the nodes of the layer above the one being exported
	 */
	protected void exportTreeColumnLayers(Vector vectorNodes)
		throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{
		StringBuffer html = new StringBuffer();
		
			// check for errors in caller
			if(vectorNodes != null && !vectorNodes.isEmpty())
			{		
				Iterator it = vectorNodes.iterator();
				Vector nextLayerVector = new Vector();			
				EdgeTreeNode node = null;
			
				if(it != null)
				{	
					// iterate through parent nodes and export their children
					while(it.hasNext())
					{
					// For each Node
						node = (EdgeTreeNode)it.next();					
						exportTreeColumnSiblings(node, nextLayerVector, html);
					}

					//adds all </tr> so that next layer of <td> can be added
					if(html.length() > 0)
					{
						out("  <tr>\n");
						out(html.toString());
						out("  </tr>\n");
					}
					html.setLength(0);
					
					exportTreeColumnLayers(nextLayerVector);	
				}
			}
	}

	/**
	 * Export the children of the given node as column header cells and collect them
	 * for the next layer.
	 * @param node the parent node of the sibling nodes being evaluated
	 * @param tempVector Vector receiving the exported children
	 * @param html StringBuffer receiving the exported cells
	 */
	protected void exportTreeColumnSiblings(EdgeTreeNode node, Vector tempVector, StringBuffer html)
		throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{
		EdgeTreeNode child = null;
		EdgeTreeNode sibling = null;

		if(node != null && tempVector != null && html != null)
		{			
			if(node.getChildCount() != 0)
			{
				child = (EdgeTreeNode)node.getFirstChild();
			}
			else
			{
				child = null;
			}						

			if(child != null)
			{
				// List the first child of this parent
				StringBuffer s = outputHeaderNode(child,DataAccess.COLUMN_EDGE);
				html.append(s.toString());
				tempVector.add(child);
					
				sibling = (EdgeTreeNode)child.getNextSibling();
	
				while(sibling != null)
				{
					// Export each sibling of this parent
					s = outputHeaderNode(sibling, DataAccess.COLUMN_EDGE);
					html.append(s.toString());
					tempVector.add(sibling);	
					sibling = (EdgeTreeNode)sibling.getNextSibling();
				}
			}
		}		
	}		

	/**
	 * Iterates through the Column EdgeTree and exports the header values layer by layer,
	 * starting from the root of the current tree model.
	 */
	protected void exportTreeColumn() throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{ 
		// the treeModel has been built, export the value stored in each EdgeTreeNode
		if(getDefaultTreeModelExport() != null)
		{
			Object userObject = null;	
			EdgeTreeNode root = null;
			
			userObject = getDefaultTreeModelExport().getRoot();
			
			if(userObject instanceof EdgeTreeNode)
			{
				root = (EdgeTreeNode)userObject;
				exportTreeColumn(root);		
			}
		}
	}
	
	/**
	 * This method is the beginning of the export of the Row EdgeTree Model. 
	 * The root header is written, then the tree is walked down to the leaves,
	 * where the data body rows are exported.
	 */
	protected void exportTreeRow() throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{   
		// the treeModel has been built drill down to reach leaves, a new row will be export when this happens
		if(getDefaultTreeModelExport() != null)
		{
			Object userObject = null;
			EdgeTreeNode root = null;
			
			userObject = getDefaultTreeModelExport().getRoot();		
			
			if(userObject instanceof EdgeTreeNode)
			{
				root = (EdgeTreeNode)userObject;	
			}	

			// m_trOpen carries the open <tr> state across exportTreeRow and walkEdgeTreeRow, so
			// each row is opened and closed once.
			if(!m_trOpen)
			{
				out("  <tr>\n");
				m_trOpen = true;
			}			
							
			if(root != null)
			{
				outputHeaderNode(userObject,DataAccess.ROW_EDGE);
			
				// we only achieve a full drawing (and exporting) of the map if we are at the last layer
				if (root.getChildCount() == 0)
				{
					if(m_trOpen)
					{				
						int yPos = root.getRealRow();
						int nStartCol = root.getStartCol();
						int nEndCol = root.getEndCol();
						exportDatabodyRow(yPos, nStartCol, nEndCol);
						out("  </tr>\n");
						m_trOpen = false;	
					}	
				}	
				else
				{
					walkEdgeTree(userObject, DataAccess.ROW_EDGE);
				}
			}
			//the tree has already been exported
			else
			{			
				// With no root, only the pending row is closed.
				out("  </tr>\n");
				m_trOpen = false;
			}
		}		
	}
	/**
	 * Walk rows for a Row EdgeTree Model 
	 *
	 */
	private void walkEdgeTreeRow(Object userObject)
		throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{
		int count = getDefaultTreeModelExport().getChildCount(userObject);
		for(int x=0; x < count; x++)
		{
			if(m_trOpen==false)
			{
				out("  <tr>\n");
				m_trOpen = true;
			}
			Object child = getDefaultTreeModelExport().getChild(userObject, x);
			int count2 = getDefaultTreeModelExport().getChildCount(child);	

				outputHeaderNode(child, DataAccess.ROW_EDGE);
				// Only a child with at least one child is walked further. A child with no children
				// is treated as a leaf, and its real row and column range feed the data
				// body row.
				if(count2 > 0)
				{
					walkEdgeTree(child, DataAccess.ROW_EDGE);
				}
					// we only achieve a full drawing (and exporting) of the map if we are at the last layer
				else 
				{
					if(m_trOpen)
					{			
						int yPos = ((EdgeTreeNode)child).getRealRow();
						int nStartCol = ((EdgeTreeNode)child).getStartCol();
						int nEndCol = ((EdgeTreeNode)child).getEndCol();	
						exportDatabodyRow(yPos,nStartCol,nEndCol);
						// each new trip through the Data view will cause <tr> to be written
						out("  </tr>\n");
						m_trOpen = false;
					}
				}

		}
	}
	private StringBuffer walkEdgeTreeColumn(Object userObject)
		throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{
		StringBuffer html = new StringBuffer();
    
		int count = getDefaultTreeModelExport().getChildCount(userObject);
		for(int x = 0; x < count; x++)
		{
			Object temp = getDefaultTreeModelExport().getChild(userObject, x);

			StringBuffer s = outputHeaderNode(temp, DataAccess.COLUMN_EDGE);
			html.append(s);
		}
		return html;
	}
	/**
	 * Walks the children of the given node and outputs their headers for the given edge
	 * @param userObject Object
	 * @param nEdge int
	 */
	private void walkEdgeTree(Object userObject, int nEdge)
		throws ColumnOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException
	{
		switch(nEdge)
			{
				case DataAccess.COLUMN_EDGE:
					{	
						StringBuffer html = walkEdgeTreeColumn(userObject);
						out(html.toString());
					}
					break;
				case DataAccess.ROW_EDGE:
					walkEdgeTreeRow(userObject);
					break;
				default:
					break;
			}
	} 
	/** 
	 * Initialize the export tree model with the given root.
	 * @param node EdgeTreeNode
	 */
	protected void initializeTree(EdgeTreeNode node)
	{
		if(getDefaultTreeModelExport() == null)
		{
			setDefaultTreeModelExport((new EdgeTreeModel(node)));	
		}
		else
		{
			// The existing model is reused and its root replaced with the new node.
			getDefaultTreeModelExport().setRoot(null);
			getDefaultTreeModelExport().setRoot(node);	
		}
	}
	
	protected ArrayList getExportHeaderSlice(int nEdge, int extent, int yPos)
			throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		DataAccess da = m_gridView.getModel().getDataAccess();		
		Object metadata = null;	
		ArrayList exportHeaderSlice = new ArrayList();
		String s = null;
		
		for(int x=0; x < extent; x++)
		{
			metadata = da.getMemberMetadata(nEdge, x, yPos, "value");
			// Members without a value are left out, so slices that differ only in missing values
			// can produce equal lists.
			if(metadata != null)
			{
				s = metadata.toString();
				exportHeaderSlice.add(s);
			}		
		}
		return exportHeaderSlice;
	}
	
	/**
	 * This method checks whether the header values of the slice yPos have already been
	 * recorded in the Hashtable. New header slices are recorded.
	 * @param nEdge DataAccess.ROW_EDGE or DataAccess.COLUMN_EDGE
	 * @param extent int
	 * @param yPos int the header slice
	 * @return boolean true if the same header values were already recorded
	 */
	protected boolean isExportHeaderSliceProcessed(int nEdge, int extent, int yPos)
			throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		boolean processed = false;	
		ArrayList exportHeaderSlice = getExportHeaderSlice(nEdge, extent, yPos);
	
		if(getSlices() != null)
		{			
			// containsValue compares the lists element by element. A slice counts as processed
			// when any earlier slice had the same header values, whatever its position, and
			// finding it means scanning every recorded slice.
			if(getSlices().containsValue(exportHeaderSlice))
			{			
				processed = true;
			}
			else
			{
			// it is new -> record these header values
				getSlices().put(new Integer(yPos),exportHeaderSlice);				
			}
		}
		return processed;
	}
	/**
	 * Returns the recorded header slices, keyed by slice.
	 * @return Hashtable
	 */							
	protected Hashtable getSlices()
	{
		return m_hashtableSlices;
	}
	private boolean m_bOutline = false;
	protected CrosstabCommon m_crosstab = null;
	
	/**
	 * True between writing "<tr>" and "</tr>" for a row built from the row edge tree.
	 */
	boolean m_trOpen = false;
	
	/**
	 * Header value lists of slices already seen, keyed by slice index.
	 */
	private Hashtable m_hashtableSlices = new Hashtable(100);

	/**
	 * A static StringBuffer which contains an html non breaking space. It is
	 * appended to a StringBuffer in order to perform indent operations (using multiple
	 * &nbsp; symbols)
	 */
	protected final static StringBuffer INDENT_UNIT =
		new StringBuffer("&nbsp;");	
}
