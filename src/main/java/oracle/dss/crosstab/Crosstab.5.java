package oracle.dss.crosstab;
import java.awt.FontMetrics;
import java.util.ResourceBundle;

import oracle.bali.ewt.elaf.basic.PivotGrippyPainter;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridView;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.Range;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The Crosstab component creates and displays a crosstabular layout of data&#46;
 */
public class Crosstab extends GridView 
	implements GridViewAttribute, UICrosstab, CrosstabAttributes, CrosstabCommon
{
    protected CrosstabModel crosstabModel = null;
    protected transient CrosstabPivotTable pivotTable = null;


    protected int highlighterSize = CrosstabDefaultValues.getHighlighterSize();
    protected int highlighterWidth = CrosstabDefaultValues.getHighlighterSize();
    protected int highlighterHeight = CrosstabDefaultValues.getHighlighterSize();
    protected boolean m_highlighterSizeSet = false;
    
    private ResourceBundle localStrings = null;
    protected boolean m_bAutoFitting = false;
    protected boolean m_bSwapMembers = CrosstabDefaultValues.isSwapMembersAllowed();
    protected int reorderType = CrosstabDefaultValues.getReorderType();
    protected boolean m_bManualRowHeaderColumnSizingEnabled = CrosstabDefaultValues.isManualRowHeaderColumnSizingEnabled();

    //  COLUMN AND ROW TOTALING
    protected Total				m_rowTotal = null;
    protected Total				m_tmpRowTotal = null;
    protected Total				m_columnTotal = null;
    protected Total				m_tmpColumnTotal = null;

    private boolean m_bPivotLabelVisible = CrosstabDefaultValues.isPivotLabelVisible();
   

	protected void updateRowPivotHandleSize()
	{
		Header rowHeader = null;		

		// Sizing is skipped while there is no pivot table, in XML mode, or once the highlighter
		// size has been set explicitly.
		if ((pivotTable != null) && (!xmlMode) && (!m_highlighterSizeSet))
		{  
            // find out how many dimensions we have
            int nRowDimCount = 0;
            //we'll operate with 100% zoom, and then scale the calculated highlighter to the current zoom
            int currentZoom = zoomFactor;
            
            //set the zoom to 100%
             this.zoomFactor = 100;
			// Measurement runs at 100% zoom. The result is scaled to the restored zoom at the end,
			// and highlighterHeight keeps the unscaled value.
			rowHeader = pivotTable.getCrosstabRowHeader().getColumnHeader();
			try 
			{ 
				// If the layer count throws, it stays 0. The loop is then skipped and the default
				// highlighter size is used.
				nRowDimCount = crosstabModel.getDataAccess().getLayerCount(1); 
			} 
			catch (EdgeOutOfRangeException e) 
			{ 
				getErrorHandler().error(e, getClass().getName(), "updateRowPivotHandleSize"); 
			}

			FontMetrics fm = null;
			PaintContext context = null;
			String str = null;
			boolean fIconsVisible = isPivotHandleDrillIconVisible(1);

			// Despite its name, this holds the row highlighter height. It starts from the default
			// size and only grows.
			int nMinimalWidth = CrosstabDefaultValues.getHighlighterSize();
		  
			if ((isPivotLabelVisible() || fIconsVisible))
			{
				int fontAdjust = 0;

				if (pivotTable.isRowPivotHeaderVisible())
				{
					CrosstabPivotHeader header = (CrosstabPivotHeader)pivotTable.getCrosstabRowHeader();
	
					for (int ii=0; ii<nRowDimCount; ii++)
					{
						ViewStyle style = header.getPivotHandleViewStyle(ii);

						int height = 0;

						context = rowHeader.getItemPaintContext(ii);

                        ImmInsets borderInsets = rowHeader.getHeaderItemBorderPainter().getInsets(context);
                        	
						if (style != null)
						{
							ImmInsets insets = style.getInsets();
							fm = context.getFontMetrics(style.getFont());

                            fontAdjust = DataviewUtils.adjustForEnhancedFont(0, 
                                (boolean) style.isUnderline(),
                                (boolean) style.isDoubleUnderline());

							// check text bounds
							int textHeight = 0;
							int grippyHeight = 0;
							
							if (isPivotLabelVisible())
							{
								PivotHandleCell cell = (PivotHandleCell)rowHeader.getModel().getData(ii);
								str = (String)cell.getData();
								grippyHeight = PivotGrippyPainter.getPainter(false).getMinimumSize(context).height;
							}
							
							if (str != null)
							{
								textHeight = fm.getHeight() + fontAdjust;
							}

							// The text height plus style and border insets competes with the
							// grippy height. With a font height of 13, fontAdjust 1, style insets
							// 2+2 and borders 1+1, text needs 20; with a grippy of 8, the height
							// is 20.
							height = Math.max(textHeight
								+ insets.top + insets.bottom
								+ borderInsets.top + borderInsets.bottom,
								grippyHeight);

							if (nMinimalWidth > height)
							{
								height = nMinimalWidth;
							}
						}

						int iconHeight = 0;

						if (fIconsVisible)
						{
							// make room for the image
							iconHeight = getCrosstabRowHeader().getBlankImage().getHeight(null);
						}

						if (style != null)
						{
							ImmInsets insets = style.getInsets();
							// The insets are added even when icons are hidden, so iconHeight is
							// then just the padding.
							iconHeight += (insets.top + insets.bottom +
                                borderInsets.top + borderInsets.bottom);
						}
                        
						height = Math.max(iconHeight, height);

                        // No row highlighter may be shorter than the default header item painter's
                        // minimum height.
                        int paintPref = header.getPivotHeaderUI().
                            getDefaultHeaderItemPainter(header, false).
                            getMinimumSize(null).height;

						height = Math.max(paintPref, height);

                        if (style!=null && isPivotLabelVisible() &&
                                style.isWordWrapEnabled())
                        {
                            // The original zoom is passed here, although the rest of the
                            // measurement runs at 100%.
                            int wrapHt = getRowHeaderWrapHeight(style, context, 
                                currentZoom, str, ii, fm, fontAdjust);
                            
                            height = Math.max(wrapHt, height);
                        }

						nMinimalWidth = Math.max(height, nMinimalWidth);
					}
				}
			}
			
            highlighterHeight = nMinimalWidth;
            
            //restore previous zoom factor
            this.zoomFactor = currentZoom;
            
            //we want to set adequate highlighter to pivotTable 
			if (zoomFactor == DEFAULT_ZOOM_FACTOR)
			{
             	// At the default zoom the measured height is used as it is; otherwise it is scaled
             	// by the restored zoom first.
             	getPivotTable().setRowSelectorHeight(nMinimalWidth);
            }
            else
            {
               nMinimalWidth = DataviewUtils.scaleByZoom(nMinimalWidth, zoomFactor);
               getPivotTable().setRowSelectorHeight(nMinimalWidth);
            }
		}
	}

	
	protected void updateColPivotHandleSize()
	{
		// check layer count
		Header columnHeader = null;
		int nColDimCount = 0;

		if ((pivotTable != null) && (!xmlMode) && (!m_highlighterSizeSet))
		{  
			//we'll operate with 100% zoom, and then scale the calculated highlighter to the current zoom
			int currentZoom = zoomFactor;
			
            //set the zoom to 100%
            this.zoomFactor = 100;

			columnHeader = pivotTable.getCrosstabColumnHeader().getRowHeader();
			try 
			{
				// If the layer count throws, it stays 0, and the width falls back to the default
				// highlighter size.
				nColDimCount = crosstabModel.getDataAccess().getLayerCount(0); 
			}
			catch (EdgeOutOfRangeException e)
			{
				getErrorHandler().error(e, getClass().getName(), "updateColPivotHandleSize"); 
			}

			int nMinimalHeight = CrosstabDefaultValues.getHighlighterSize();
			int nTmpWidth = 0;
			PaintContext context = null;
			FontMetrics fm = null;
			String str = null;
			boolean fIconsVisible = isPivotHandleDrillIconVisible(0);

			if ((isPivotLabelVisible() || fIconsVisible))
			{
				if (pivotTable.isColumnPivotHeaderVisible())
				{
					for (int ii=0; ii<nColDimCount; ii++)
					{
						ViewStyle style = pivotTable.getCrosstabColumnHeader().getPivotHandleViewStyle(ii);
						int nTextWidth = 0;

						context = columnHeader.getItemPaintContext(ii);
                        
                        ImmInsets borderInsets = columnHeader.getHeaderItemBorderPainter().getInsets(context);

						if (style != null)
						{
							ImmInsets insets = style.getInsets();
							fm = context.getFontMetrics(style.getFont());

							if (isPivotLabelVisible())
							{
								PivotHandleCell cell = (PivotHandleCell)columnHeader.getModel().getData(ii);
								str = (String)cell.getData();
							}

							// 2 pix for left + right border
							nTextWidth += 2;

							if (str != null)
							{
								nTextWidth += insets.right;
								// With text 40 wide, insets 2+2 and borders 1+1, this gives 2 + 2
								// + 40 + 2 + 1 + 1 + 3 = 51. Adding a highlighter size of 10 and
								// an icon 12 wide gives 73.
								nTextWidth += fm.stringWidth(str)+insets.left+
                                                borderInsets.left+borderInsets.right;
								nTextWidth += 3;
							}
						}

						int iconWidth = 0;

						if (fIconsVisible)
						{
							//make room for the image
							iconWidth = getCrosstabColumnHeader().getBlankImage().getWidth(null);
						}

						nTmpWidth = nTextWidth + getHighlighterSize() + iconWidth; 
						nMinimalHeight = Math.max(nTmpWidth, nMinimalHeight);
					}
				}
			}
			
            // The width is stored unscaled, at 100% zoom.
            highlighterWidth = nMinimalHeight;
            
			//restore previous zoom factor.
            zoomFactor = currentZoom;

			// Scaling applies only when the zoom differs from the default and labels are hidden.
			// With labels shown, the unscaled width is passed to the pivot table.
			if ((this.zoomFactor != DEFAULT_ZOOM_FACTOR) && !isPivotLabelVisible())
			{
				// get the scaled value
				int nScaledWidth = DataviewUtils.scaleByZoom(nMinimalHeight, zoomFactor);
				getPivotTable().setColumnSelectorWidth(nScaledWidth);
            }
			else
			{
				//we want to set adequate highlighter to pivotTable 
				getPivotTable().setColumnSelectorWidth(nMinimalHeight);
			}
		}
	}
	

	/**
	 * Updates the size of both the column and row highlighters&#46; 
	 *
	 */		
	protected void updatePivotHandleSize()
	{  
		updateRowPivotHandleSize();
		updateColPivotHandleSize();
	}

    /**
     * Specifies that column axis header row heights should be changed
     * immediately.
     */
	@Override
	public void updateColumnHeaderRowHeights()
	{  
        if ((pivotTable == null) || xmlMode || m_bAutoFitting) 
            return; 

        if (!pivotTable.isColumnPivotHeaderVisible()) {
            return; 
        }

       // Bit value 4 of the auto-fit scope enables column-header fitting; without it nothing is
       // resized.
       if((getAutoFitScope() & 4) < 1)
            return;  //column header scope not activated
        
        Range r = getAutoFitColumnRange();
        int nStart = r.begin, nEnd = r.end;

		if (nEnd<nStart)
		{
			getErrorHandler().log("invalid column range", this.getClass().getName(), 
				"public void updateColumnHeaderRowHeights()");
			return;
		}

        int[] cellHeight = calcAutoFitColHeaderHeights(nStart, nEnd);
		// endAutoFit is called before the null check, so the callback is closed even when no
		// heights could be computed.
		if(getAutoFitColumnRangeCallback() != null)
			getAutoFitColumnRangeCallback().endAutoFit();
			
		if (cellHeight == null) 
			return;  //we were not able to compute autoFit

        // Entry i is the height of column header row i. The stored heights are applied afterwards
        // in one sizing pass.
        for (int i=0; i<cellHeight.length; i++)
        {
            getCrosstabSizingManager().setCalculatedColumnHeaderRowHeight(i, cellHeight[i]);
        }

        sizeColumnHeaderRowHeights();
	}

	
    /**
     * Sets the visibility of a column&#46;
	 *
     * @param column The column's index number&#46;
     * @param visible The visiblity setting&#58; <code>true</code> to show the 
     * column, <code>false</code> to hide it&#46;
	 *
     * @see       UICrosstab#isColumnVisible(int) 
     */
	@Override
	public void setColumnVisible(int column, boolean visible)
	{
		// A column index outside the grid model's column range is logged and the call is ignored,
		// leaving the hidden-column list and both headers unchanged.
		if (column < 0 || column > pivotTable.getGridModel().getColumnCount())
		{
			getErrorHandler().log("invalid column index", this.getClass().getName(), 
				"setColumnVisible (int column, boolean visible)");
			return;
		}
	
		int nSize = invisibleColumn.size();

		int nPos = 0;
		boolean fFound = false;
		boolean fSearch = true;
		
		// invisibleColumn is kept in ascending order. The loop stops on a match or at the first
		// larger index, and nPos ends one past the element examined last. For [2,5,9] and column
		// 6, it stops at 9, steps back to 1 and is bumped to 2, so 6 is inserted at index 2,
		// giving [2,5,6,9]. If nothing is larger, nPos equals the size and the index is appended.
		for (; nPos<nSize && !fFound && fSearch; nPos++)
		{
			if (((Integer)invisibleColumn.elementAt(nPos)).intValue() == column)
			{
				fFound = true;
			}				

			if (((Integer)invisibleColumn.elementAt(nPos)).intValue() > column)
			{
				//dont search further
				fSearch = false;
				nPos--;
			}
		}

		if (!fFound && !visible)
		{
			//store into array
			invisibleColumn.insertElementAt(new Integer(column), nPos);		    		
		}

		// On a match, nPos was already advanced past the matching element, so the element to
		// remove sits at nPos-1. For [2,5,9] and column 5, nPos ends at 2 and index 1 is removed.
		if (fFound && visible)
		{
			invisibleColumn.removeElementAt(nPos-1);		
		}

		// The header and the databody are both updated, even when the list already held the right
		// state, so the two stay aligned.
		getCrosstabColumnHeader().setColumnVisible(column, visible);
 	
		getCrosstabDatabody().setColumnVisible(column, visible);
	}


    /**
     * Sets the visibility of a row&#46;
     *
	 * @param row The row's index number&#46;
	 * @param visible The visiblity setting&#58; <code>true</code> to show the row,
	 * <code>false</code> to hide it&#46;
	 *
	 * @see		 		 UICrosstab#isRowVisible(int) 
	 */
	@Override
	public void setRowVisible(int row, boolean visible)
	{
		if (row < 0 ||  row >= pivotTable.getGridModel().getRowCount())
		{
			getErrorHandler().log("invalid row index", this.getClass().getName(), 
				"setRowVisible (int row, boolean visible)");
			return;
		}

		int nSize = invisibleRow.size();
		int nPos = 0;
		boolean fFound = false;
		boolean fSearch = true;
		
		// Same ordered search as in setColumnVisible: nPos ends at the insertion point for a new
		// index, or one past a match.
		for (; nPos<nSize && !fFound && fSearch; nPos++)
		{
			if (((Integer)invisibleRow.elementAt(nPos)).intValue() == row)
			{
				fFound = true;
			}				

			if (((Integer)invisibleRow.elementAt(nPos)).intValue() > row)
			{
				//dont search further
				fSearch = false;
				nPos--;
			}
		}

		if (!fFound && !visible)
		{
			//store into array
			invisibleRow.insertElementAt(new Integer(row), nPos);		    		
		}

		if (fFound && visible)
		{
			// The match lies one slot before nPos because the loop advanced after finding it.
			invisibleRow.removeElementAt(nPos-1);		
		}		
		
		getCrosstabRowHeader().setRowVisible(row, visible);
 	
		getCrosstabDatabody().setRowVisible(row, visible);
	}

	
    /**
     * Returns the visibility state of a row&#46;
	 *
	 * @param row The row's index number&#46;
	 * @return <code>true</code> the row is visible, <code>false</code> it hidden&#46;
	 *
	 * @see		 		 UICrosstab#setRowVisible(int, boolean) 
	 */
	@Override
	public boolean isRowVisible(int row)
	{
		if (row < 0 || row >= pivotTable.getGridModel().getRowCount())
		{
			getErrorHandler().log("invalid row index", this.getClass().getName(), 
				"isRowVisible (int row)");
			return false;
		}

        return getCrosstabDatabody().isRowVisible(row);
    }

	
    /**
     * Returns the visibility state of a column&#46;
	 *
	 * @param col The column's index number&#46;
	 * @return <code>true</code> the column is visible, <code>false</code> it hidden&#46;
	 *
	 * @see		 		 UICrosstab#setColumnVisible(int, boolean) 
	 */
	@Override
	public boolean isColumnVisible(int col)
	{
		if (col < 0 || col > pivotTable.getGridModel().getColumnCount())
		{
			getErrorHandler().log("invalid column index", this.getClass().getName(), 
				"isColumnVisible (int col)");
			return false;
		}

		return getCrosstabDatabody().isColumnVisible(col);
	}


    /**
     * Specifies whether axis labels (titles) are visible or not&#46;
     *
	 * @param fVisible <code>true</code> label is visible, <code>false</code> is hidden&#46;  
	 *
     * @see       UICrosstab#isPivotLabelVisible
     */
    public void setPivotLabelVisible(boolean fVisible)
    {
        // The flag must be set before the updates below, because the handle and row-header sizing
        // read isPivotLabelVisible.
        boolean old = isPivotLabelVisible();
        m_bPivotLabelVisible = fVisible;
        checkAxisLabelVisibility();
        updatePivotHandleSize();
        updateRowHeaderWidths(); 
        firePropertyChange(this, "PivotLabelVisible", new Boolean(old), new Boolean(fVisible));
    }
    /**
     * Returns current axis label visibility setting&#46;
	 *
     * @return <code>true</code> labels are visible, <code>false</code> the labels are hidden&#46;
	 *
     * @see       UICrosstab#setPivotLabelVisible(boolean)
     */
    public boolean isPivotLabelVisible()
    {
        return m_bPivotLabelVisible;
    }
    /**
     * Establishes the reorder options that are available to end users
     * when interacting with the Crosstab&#46; Valid values are 0 to 2&#46;
	 *
	 * @param nType An integer defining the valid reorder settings for this Crosstab&#46;
	 *
     * @see       UICrosstab#getReorderType   
     */
	public void setReorderType(int nType)
	{
		// check bounds
		if (nType < 0 || nType > 2)
		{
			// Values outside 0 to 2 are logged; the type stays unchanged and no event is fired.
			getErrorHandler().log("invalid reorder type", this.getClass().getName(), 
				"setReorderType (int type)");
			return;
		}

		int old = getReorderType();
		reorderType = nType;
		firePropertyChange(this, "ReorderType", new Integer(old), new Integer(nType));
	}
	
    /**
     * Returns the current reorder setting&#46;
	 *
     * @return nType An integer that represents the current reorder setting&#46;
     *
     * @see       UICrosstab#setReorderType(int)
     */
	public int getReorderType()
	{
		return reorderType;
	}
	
    /**
     * Specifies whether members can be swapped through an axis or not&#46;
	 *
	 * @param fSwap <code>true</code> enables member swapping, <code>false</code>
	 * prevents it&#46;
	 *
     * @see       UICrosstab#isSwapMembersAllowed
     */
	public void setSwapMembersAllowed(boolean fSwap)
    {
		boolean old =  isSwapMembersAllowed();
        m_bSwapMembers = fSwap;
		firePropertyChange(this, "SwapMembersAllowed", new Boolean(old), new Boolean(fSwap));
    }

    /**
     * Returns a boolean value to indicate if swapping members is allowed or
     * not&#46;
	 *
     * @return <code>true</code> indicating swapping is allowed, <code>false</code>
     * preventing swapping&#46;
	 *
     * @see       UICrosstab#setSwapMembersAllowed(boolean)
     */
    public boolean isSwapMembersAllowed()
	{
		return m_bSwapMembers;
	}
	
    protected String getIntlCrosstabString(String key)
	{
		return getIntlString(key, localStrings);
	}


    /**
     * Sets a total on an axis&#46;
	 *
     * @param edge <code>1</code> for the row axis, <code>0</code> for the column axis&#46;
	 * @param total The total object&#46;
	 *
     * @see       UICrosstab#getTotal
     */
	public void setTotal(int edge, Total total)
	{
		// While a view is loading from persistence, totals are only parked in the temporary fields
		// and the data director is not touched.
		if (isLoadingViewFromPersistence()) 
		{
			if (edge == 1)
                m_tmpRowTotal = total; 
			else
                m_tmpColumnTotal = total;
        }
		else
		{
			// The stored total changes only when the data director update succeeded. On failure
			// the previous total is kept.
			if (setTotal(getClass().getName(), getDataDirector(), 
					getErrorHandler(), edge, total, m_rowTotal, m_columnTotal))
			{
				if (edge == 1)
					m_rowTotal = total;
				else
					m_columnTotal = total;
			}
		}
	}

    /**
     * Sets a total on an axis&#46;
	 *
	 * @param className The class name used when reporting errors&#46;
	 * @param dataDirector The DataDirector that receives the total&#46;
	 * @param errorHandler The ErrorHandler that reports errors&#46;
	 * @param edge <code>1</code> for the row axis, <code>0</code> for the column axis&#46;
	 * @param total The Total object&#46;
	 * @param rowTotal The Total currently set on the row axis&#46;
	 * @param columnTotal The Total currently set on the column axis&#46;
	 * @return <code>true</code> if the total was set&#46;
	 */
	public static boolean setTotal(String className, DataDirector dataDirector, 
			ErrorHandler errorHandler, int edge, 
			Total total, Total rowTotal, Total columnTotal)
	{
		// Only edge 1 (rows) and 0 (columns) are accepted; a null total is also rejected with a
		// log entry.
		if ((edge != 1 && edge != 0))
		{
			errorHandler.log("invalid edge", className, 
				"public void setTotal(int edge, Total total)");
			return false;
		}
	
		if (total == null)
		{
			errorHandler.log("invalid total", className, 
				"public void setTotal(int edge, Total total)");
			return false;
		}
	
		Total prevTotal = (edge == 1) ? rowTotal : columnTotal;

		try
		{
			switch(total.getLayer())
			{
				// Layer -2 means no total: the previous total's calc is deleted unless it was also
				// -2. It returns true even when there was nothing to delete.
				case -2: 
					// remove the previous total
					if (prevTotal != null && prevTotal.getLayer() != -2)
					{
						if (!dataDirector.deleteMemberCalc(edge, prevTotal.getLayer(), -1))
						{
							errorHandler.log("invalid operation", className, 
								"public void setTotal(int edge, Total total)");
							return false;
						}
					}
				
				return true;
			
				case -1:
				case 0:
				
					// Manual update mode batches the delete and insert so the single update() call
					// below applies them together.
					dataDirector.setManualUpdate();
				
					// The previous calc is deleted only when it sits on another layer and is a
					// real total; a total on the same layer is not deleted first.
					if (prevTotal != null && prevTotal.getLayer() != total.getLayer()
						&& prevTotal.getLayer() != -2)
					{
						if (!dataDirector.deleteMemberCalc(edge, prevTotal.getLayer(), -1))
						{
							errorHandler.log("invalid operation", className, 
								"public void setTotal(int edge, Total total)");
							return false;
						}
					}
				
					if (!dataDirector.insertMemberCalc(edge, total.getLayer(), -1, //insert at the end
						total.getType(), total.getLabel()))
					{
						errorHandler.log("invalid operation", className, 
							"public void setTotal(int edge, Total total)");
						return false;
					}

					dataDirector.update();
				
					return true;
			
				// Any other layer changes nothing in the data director but still reports success,
				// so the caller stores the total.
				default:
	
				return true;
			}
		}
		catch (EdgeOutOfRangeException e)
		{
			errorHandler.error(e, className, "public void setTotal(int edge, Total total)");
		}
		catch (LayerOutOfRangeException e)
		{
			errorHandler.error(e, className, "public void setTotal(int edge, Total total)");
		}
		catch (SliceOutOfRangeException e)
		{
			errorHandler.error(e, className, "public void setTotal(int edge, Total total)");
		}
		catch (DataDirectorException e)
		{
			errorHandler.error(e, className, "public void setTotal(int edge, Total total)");
		}

		// Reached only through one of the caught exceptions, which have already been reported.
		return false;
	}

    /**
     * Returns a Total on a row or column axis&#46;
	 *
	 * @param edge <code>1</code> for the row axis, <code>0</code> for the column axis&#46;
	 * @return The Total object set on specified edge&#46;
	 *
     * @see       UICrosstab#setTotal(int, Total)
     */	
	public Total getTotal(int edge)
	{
		return getTotal(getClass().getName(), getErrorHandler(), edge, m_rowTotal, m_columnTotal);
	}

    /**
     * Returns a Total on a row or column axis&#46;
	 *
     * @param edge <code>1</code> for the row axis, <code>0</code> for the column axis&#46;
	 * @return The Total object set on specified edge&#46;
	 *
     * @see       UICrosstab#setTotal(int, Total)
     */	
	public static Total getTotal(String className, ErrorHandler errorHandler, int edge, Total rowTotal, Total columnTotal)
	{
		// A fresh Total is returned, so changing it does not alter the stored one. An unset edge
		// yields a default Total rather than null.
		Total total = null;

        if ((edge != 1 && edge != 0))
		{
			errorHandler.log("invalid edge", className, 
				"public Total getTotal(int edge)");
			return null;
		}
	
		if (edge == 1)
		{
            if (rowTotal == null)
                total = new Total();
			else
 			    total = new Total(rowTotal.getLayer(), rowTotal.getType(), rowTotal.getLabel());

		}
		else
		{
            if (columnTotal == null)
                total = new Total();
			else
 			    total = new Total(columnTotal.getLayer(), columnTotal.getType(), columnTotal.getLabel());
		}
	
		return total;
	}
	
    /**
     * Sets the outline on the row axis&#46;
	 *
	 * @param fOutline <code>true</code> sets the outline, <code>false</code> unsets 
	 * the outline&#46;
	 *
     * @see       UICrosstab#isOutline
     */	
	public void setOutline(boolean fOutline)
	{
		// check whether it should be set.
		boolean oldOutline = isOutline();
		
		// Nothing happens, and no event fires, unless the value actually changes.
		if (oldOutline != fOutline)
		{
			crosstabModel.setOutline(fOutline);

			// freeze repaints until after outline items are done refreshing.
			freezeRepaints();

			((CrosstabPivotHeader)getCrosstabRowHeader()).setOutline(fOutline);
			
			// A failure in the data director is reported, but the pivot handle styles are still
			// refreshed, repaints resumed and the event fired.
			try{getDataDirector().setOutline(fOutline);}
			catch(DataDirectorException due) {
				getErrorHandler().error(due, getClass().getName(), "setOutline");
			}
			
			pivotTable.getCrosstabRowHeader().refreshPivotHandleStyle();
			pivotTable.getCrosstabColumnHeader().refreshPivotHandleStyle();

			// now enable repaints
			unfreezeRepaints();
	
			firePropertyChange(this, "Outline", new Boolean(oldOutline), new Boolean(fOutline));
		}
	}

    /**
     * Identifies whether the Crosstab can be outlined&#46;
	 *
	 * @return <code>true</code> identifies the outline, <code>false</code> does not
	 * identify the outline&#46;
	 *
     * @see       UICrosstab#setOutline(boolean)
     */	
	public boolean isOutline()
	{
		// the row header may not have been created yet
		return getCrosstabRowHeader() == null ? false : getCrosstabRowHeader().isOutline();
	}

	/**
	 * Sets whether end users can resize rows manually.
	 *
	 * @param enabled <code>true</code> enables manual row sizing.
	 */
	@Override
	public void setManualRowSizingEnabled(boolean enabled)
	{
		// The new flag is passed to the databody row header so user resizing follows it at once.
		boolean oldisEnabled = m_bManualRowSizingEnabled;
		m_bManualRowSizingEnabled = enabled;
		((CrosstabDatabody)getDatabody()).getRowHeader().setCanResizeItems(m_bManualRowSizingEnabled);

		firePropertyChange(this, "ManualRowSizingEnabled", new Boolean(oldisEnabled), new Boolean(enabled));
	}

	/**
	 * Sets whether end users can resize columns manually.
	 *
	 * @param enabled <code>true</code> enables manual column sizing.
	 */
	@Override
	public void setManualColumnSizingEnabled(boolean enabled)
	{
		// The new flag is passed to the databody column header so user resizing follows it at
		// once.
		boolean oldisEnabled = m_bManualColumnSizingEnabled;
		m_bManualColumnSizingEnabled = enabled;
		((CrosstabDatabody)getDatabody()).getColumnHeader().setCanResizeItems(m_bManualColumnSizingEnabled);

		firePropertyChange(this, "ManualColumnSizingEnabled", new Boolean(oldisEnabled), new Boolean(enabled));
	}

    /**
     * Sets the capability for sizing columns in the row-header on the
     * row axis&#46;  A value of <code>true</code> sets the Crosstab to allow 
	 * end users to resize columns in the row axis header&#46;
	 *
	 * @param fEnable <code>true</code> enables row-header column sizing, <code>false</code>
	 * disables it&#46;
	 *
     * @see       UICrosstab#isManualRowHeaderColumnSizingEnabled
     */
	
	public void setManualRowHeaderColumnSizingEnabled(boolean fEnable)
	{
		boolean old = m_bManualRowHeaderColumnSizingEnabled;
		m_bManualRowHeaderColumnSizingEnabled = fEnable;
		((CrosstabPivotHeader)getRowHeader()).getColumnHeader()
			.setCanResizeItems(m_bManualRowHeaderColumnSizingEnabled);

		firePropertyChange(this, "ManualRowHeaderColumnSizingEnabled", 
			new Boolean(old), new Boolean(fEnable));
	}
	
    /**
     * Returns a value indicating whether the Crosstab is set to allow
     * end users to widen or narrow columns in the row-header area on the row
     * axis&#46;
	 *
     * @return <code>true</code> indicates that end users can perform a resize 
     * operation, <code>false</code> prevents end users from resizing&#46;
	 *
     * @see       UICrosstab#setManualRowHeaderColumnSizingEnabled(boolean)
     */
	public boolean isManualRowHeaderColumnSizingEnabled()
	{
		return m_bManualRowHeaderColumnSizingEnabled;
	}

}
