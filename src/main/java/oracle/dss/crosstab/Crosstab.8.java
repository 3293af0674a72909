package oracle.dss.crosstab;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewExcelHTMLExport;
import oracle.dss.gridView.GridViewFormatUtils;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.gridView.UIFormat;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.Rule;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.QDR;

/**
 * The Crosstab component presents data in column and row format, with row headers,
 * column headers and a databody.
 */
public class Crosstab extends GridView implements GridViewAttribute, UICrosstab, CrosstabAttributes, CrosstabCommon
{

	/**
	 * Gets the ViewStyle of a cell or cell range defined by a component handle.
	 *
	 * @return  a style, or null if there is no style
	 * @param   cphHandle a handle to a cell or cell range.
	 *
	 * @see oracle.dss.dataView.managers.ViewStyle
	 * @see oracle.dss.dataView.ComponentHandle
	 *
	 */
	public ViewStyle getComponentViewStyle(ComponentHandle cphHandle) {
		// A null handle yields no style rather than an exception.
		if (cphHandle == null) return null;

		ViewStyle vs = null;
		// Any exception raised while resolving the style is swallowed, and the method then returns
		// null. This includes an empty location list or an index outside the grid.
		try {
			GridViewDatabodyStyleManager gvDBManager = getGridViewDatabodyStyleManager();
			GridViewHeaderStyleManager gvHDRManager = getGridViewHeaderStyleManager();

			// Only the header and pivot handle branches read from the header style manager.
			// applyViewStyle routes exactly these handles to that manager, so the two methods must
			// be kept in step.
			if (cphHandle instanceof EdgeComponentHandle) {
				/* Get the style for one or more cells in a header edge. */
				int location = ((EdgeComponentHandle) cphHandle).getEdge();
				int level = ((EdgeComponentHandle) cphHandle).getDepth();
				int column = ((EdgeComponentHandle) cphHandle).getIndex();
				ViewStyle baseStyle = null;
				// Location 0 takes the column header style, 1 the row header style and 2 the
				// databody style. Any other location leaves the base style null.
				if (location == 0)
					baseStyle = getCrosstabColumnHeader().getViewStyle();
				else if (location == 1)
					baseStyle = getCrosstabRowHeader().getViewStyle();
				else if (location == 2)
					baseStyle = getCrosstabDatabody().getViewStyle();

				String header = new String("");
				vs = gvHDRManager.getMetadataStyle(this, header, baseStyle, location, level, column);

			} else if (cphHandle instanceof DataComponentHandle) {
				/* Get the style for the cell at <Column, Row> */
				int row = ((DataComponentHandle) cphHandle).getRow();
				int col = ((DataComponentHandle) cphHandle).getColumn();
				// getRawData takes the column first and then the row, while getDataStyle takes the
				// row before the column.
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(col, row),
						getCrosstabDatabody().getViewStyle(), row, col,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));

			} else if (cphHandle instanceof DataRangeComponentHandle) {
				/* Get the style for the cell range at
				 * DataComponentInfo{<Row, Column>}. */
				DataComponentInfo[] dciList = ((DataRangeComponentHandle) cphHandle).getLocationList();
				// Only the first location in the range decides the style of the whole range. An
				// empty list throws, and the catch below turns that into null.
				int row = dciList[0].getRow();
				int col = dciList[0].getColumn();
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(col, row),
						getCrosstabDatabody().getViewStyle(), row, col,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));

			} else if (cphHandle instanceof RowComponentHandle) {
				/* Get the style for a row, or for a column header level
				 * when the handle is a row header pivot handle. */
				if (((RowComponentHandle) cphHandle).getID() != 25) {
					// For a row handle whose ID is not 25, the style of the row's cell in column 0
					// stands for the whole row.
					int row = ((RowComponentHandle) cphHandle).getRow();
					vs = gvDBManager.getDataStyle(this,
							getDatabody().getGridViewData().getRawData(0, row),
							getCrosstabDatabody().getViewStyle(), row, 0,
							getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));
				} else
					vs = gvHDRManager.getMetadataStyle(this,(Object) null,
						getCrosstabColumnHeader().getViewStyle(), 0,
						((RowComponentHandle) cphHandle).getRow(), 0);

			} else if (cphHandle instanceof RowRangeComponentHandle) {
				/* Get the style for the row range at
				 * DataComponentInfo[]{<Row, Column>}. */
				DataComponentInfo[] dciList = ((RowRangeComponentHandle) cphHandle).getLocationList();
				// Only the row of the first location is used, and it is read at column 0.
				int row = dciList[0].getRow();
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(0, row),
						getCrosstabDatabody().getViewStyle(), row, 0,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));

			} else if (cphHandle instanceof ColumnComponentHandle) {
				/* Get the style for a column, or for a row header level
				 * when the handle is a column header pivot handle. */
				if (((ColumnComponentHandle) cphHandle).getID() != 24) {
					// For a column handle whose ID is not 24, the style of the column's cell in
					// row 0 stands for the whole column.
					int column = ((ColumnComponentHandle) cphHandle).getColumn();
					vs = gvDBManager.getDataStyle(this,
							getDatabody().getGridViewData().getRawData(column, 0),
							getCrosstabDatabody().getViewStyle(), 0, column,
							getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));
				} else
					vs = gvHDRManager.getMetadataStyle(this,(Object) null,
						getCrosstabRowHeader().getViewStyle(), 1,
						((ColumnComponentHandle) cphHandle).getColumn(), 0);

			} else if (cphHandle instanceof ColumnRangeComponentHandle) {
				/* Get the style for the column range at
				 * DataComponentInfo[]{<Row, Column>}. */
				DataComponentInfo[] dciList = ((
						ColumnRangeComponentHandle) cphHandle).getLocationList();
				// Only the column of the first location is used, and it is read at row 0.
				int col = dciList[0].getColumn();
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(col, 0),
						getCrosstabDatabody().getViewStyle(), 0, col,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));

			} else if (cphHandle instanceof PageItemComponentHandle) {
				/* Get the style for the page control item at int Row. */
				vs = gvHDRManager.getMetadataStyle(this,(Object) null,
						new ViewStyle(this, getPagingControl().getViewStyle()), 2,
						((PageItemComponentHandle) cphHandle).getPageItem(), 0);

			} else if (cphHandle.getID() == 13) {
				// the corner component uses the style of the first cell in the databody
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(0, 0),
						getCrosstabDatabody().getViewStyle(), 0, 0,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));
			}
		} catch (Exception ex) {}

		// This is null when no branch matched or when a lookup failed.
		return vs;
	}

	/**
	 * Applies a format to the specified component.
	 *
	 * @param component the component of the Crosstab to apply the format to
	 * @param format the format to apply to the component
	 */
	public void applyViewFormat(ComponentHandle component, ViewFormat format) {

		// a null format is ignored
		if (format != null) {
			// The format list is created lazily so that getUIFormats() can be dereferenced below.
			// When it is empty, lastElement throws NoSuchElementException.
			if (getUIFormats() == null)
				setUIFormats(new Vector<>());
			_applyFormatting(this, getGridViewFormatManager(), component, format, getUIFormats());
			// The old value is always null, so listeners receive the event even when the format is
			// equal to a previous one.
			firePropertyChange(this, "ToolbarFormat", null, (UIFormat) getUIFormats().lastElement());
		}
	}

	/**
	 * Formats the specified component or cell range with the specified style definition.
	 *
	 * @param component   a component specific to a cell or set of data cells.
	 * @param style       the style definition to apply to the specified component or cell range.
	 */
	public void applyViewStyle(ComponentHandle component, ViewStyle style) {

		// a null style is ignored
		if (style != null) {
			if (getUIFormats() == null)
				setUIFormats(new Vector<>());
			// Edge handles, page items and the two pivot handle IDs (24 on columns, 25 on rows)
			// are header components and are styled by the header manager. Everything else goes to
			// the databody manager.
			if (component instanceof EdgeComponentHandle
					|| component instanceof PageItemComponentHandle
					|| (component instanceof ColumnComponentHandle
						&& ((ColumnComponentHandle) component).getID() == 24)
					|| (component instanceof RowComponentHandle
						&& ((RowComponentHandle) component).getID() == 25)) {
				_applyFormatting(this, getGridViewHeaderStyleManager(), component,
						style, getUIFormats());
			} else {
				_applyFormatting(this, getGridViewDatabodyStyleManager(), component,
						style, getUIFormats());
			}
			firePropertyChange(this, "ToolbarFormat", null, (UIFormat) getUIFormats().lastElement());
		}
	}

	protected void applyFormatting(UIBundle bundle, ComponentHandle component, Mergeable format) {

		// The list may still be null here, because only the applyView methods create it.
		_applyFormatting(this, bundle, component, format, getUIFormats());
	}

	protected static void _applyFormatting(GridViewCommon gridViewCom, UIBundle bundle, ComponentHandle component,
			Mergeable style, Vector uiForms) {

		// do the calculations that will be needed, regardless of what type
		// of formatting object we have
		CrosstabFormatUtil formUtil = new CrosstabFormatUtil(gridViewCom, component);
		// The discriminator built from the handle selects which cells the merged style applies to.
		// The same code path serves both formats and styles.
		GridViewFormatUtils.applyFormat(gridViewCom, bundle, formUtil.getDiscriminator(), style);
	}

	public static void _applyFormatting(GridViewCommon gridViewCom, UIBundle bundle, ComponentHandle component,
			Mergeable style) {

		// This overload passes no format list.
		_applyFormatting(gridViewCom, bundle, component, style, null);
	}

	/**
	 * Returns a rule that applies the mergeable to the cells matched by a QDR discriminator.
	 */
	public static Rule _createQDRRule(QDR qdr, Mergeable mergeable, int gapSize) {

		// return the new DiscriminatorRule
		QDRDiscriminator discriminator = new QDRDiscriminator(qdr, gapSize);
		// gapSize is handed unchanged to the QDR discriminator, which matches cells against the
		// QDR.
		return new DiscriminatorRule(discriminator, mergeable);
	}

	/**
	 * Returns true if an annotation delegate supports cell annotations.
	 */
	@Override
	protected boolean isDataAnnotationSupported() {
		// This keeps the inherited answer unchanged.
		return super.isDataAnnotationSupported();
	}

	protected void setMetadataIndentSupported(boolean value) {
		m_metaIndentSupported = value;
	}

	/**
	 * Returns true if the metadataDrill delegate supports member indenting.
	 */
	public boolean isMetadataIndentSupported() {
		return m_metaIndentSupported;
	}

	protected void setMetadataRelIndentSupported(boolean value) {
		m_metaRelIndentSupported = value;
	}

	/**
	 * Returns true if the metadataDrill delegate supports relational member indenting.
	 */
	public boolean isMetadataRelIndentSupported() {
		return m_metaRelIndentSupported;
	}

	/**
	 * Sets the flag for determining if the metadataDrill delegate supports determining the member IS_TOTAL attribute.
	 */
	protected void setMetadataIsTotalSupported(boolean value) {
		m_metaIsTotalSupported = value;
	}

	protected boolean isMetadataIsTotalSupported() {
		return m_metaIsTotalSupported;
	}

	/**
	 * Sets the flag for determining if the drillingDelegate is a layer meta and supports drilling state
	 */
	protected void setLayerMetaDrillStateSupported(boolean value) {
		m_bLayerMetaDrillStateSupported = value;
	}

	protected boolean isLayerMetaDrillStateSupported() {
		return m_bLayerMetaDrillStateSupported;
	}

	protected void setLayerMetaMeasureSupported(boolean value) {
		m_bLayerMetaMeasureSupported = value;
	}

	protected boolean isLayerMetaMeasureSupported() {
		return m_bLayerMetaMeasureSupported;
	}

	/**
	 * Determines if the measure pivot label text should be displayed on the pivot handles
	 */
	public boolean isMeasurePivotLabelTextDisplayed() {
		return m_bMeasurePivotLabelTextDisplayed;
	}

	public void setMeasurePivotLabelTextDisplayed(boolean isDisplayed) {
		// When the value does not change, the caches are left intact and no property change event
		// is fired.
		if (isDisplayed != m_bMeasurePivotLabelTextDisplayed) {
			boolean oldValue = m_bMeasurePivotLabelTextDisplayed;
			m_bMeasurePivotLabelTextDisplayed = isDisplayed;

			// clear the caches and repaint
			getCrosstabModel().getColumnHeaderHandleDataSource().clearCache();
			getCrosstabModel().getRowHeaderHandleDataSource().clearCache();
			// Handle sizes and row header widths only depend on the label text while pivot labels
			// are shown. Otherwise the cleared caches are refilled on next use.
			if (isPivotLabelVisible()) {
				updatePivotHandleSize();
				updateRowHeaderWidths();
				repaint();
			}

			// Listeners receive the old and new values as Boolean objects.
			this.firePropertyChange(this, "MeasurePivotLabelTextDisplayed",
					new Boolean(oldValue), new Boolean(m_bMeasurePivotLabelTextDisplayed));
		}

	}

	protected boolean isFocusRequestedForCell() {
		return m_bFocusRequestedForCell;
	}

	protected CrosstabModel crosstabModel = null;
	protected CrosstabController crosstabController = null;
	/**
	 * Because this field is transient, it is null after deserialization until it is set again.
	 * checkAxisLabelVisibility guards against that case.
	 */
	protected transient CrosstabPivotTable pivotTable = null;
	/**
	 * The width and height start from the same default as the overall highlighter size.
	 */
	protected int highlighterSize = CrosstabDefaultValues.getHighlighterSize();
	protected int highlighterWidth = CrosstabDefaultValues.getHighlighterSize();
	protected int highlighterHeight = CrosstabDefaultValues.getHighlighterSize();
	/**
	 * This stays false until the highlighter size is set explicitly, so the default can be told
	 * apart from a chosen value.
	 */
	protected boolean m_highlighterSizeSet = false;
	private ResourceBundle localStrings = null;
	protected boolean canResizeHeights = true;
	protected boolean canResizeWidths = true;
	protected boolean m_bAutoFitting = false;
	protected boolean m_bSwapMembers = CrosstabDefaultValues.isSwapMembersAllowed();
	protected int reorderType = CrosstabDefaultValues.getReorderType();
	protected boolean m_colHeaderVisible = CrosstabDefaultValues.isColumnHeaderVisible();
	protected boolean m_rowHeaderVisible = CrosstabDefaultValues.isRowHeaderVisible();
	protected boolean m_metaIndentSupported = false;
	protected boolean m_metaRelIndentSupported = false;
	protected boolean m_metaIsTotalSupported = false;
	private boolean m_bLayerMetaDrillStateSupported = false;
	private boolean m_bLayerMetaMeasureSupported = false;
	protected boolean m_bManualColumnHeaderRowSizingEnabled = CrosstabDefaultValues.isManualColumnHeaderRowSizingEnabled();
	protected boolean m_bManualRowHeaderColumnSizingEnabled = CrosstabDefaultValues.isManualRowHeaderColumnSizingEnabled();
	/**
	 * The tmp totals are separate fields from the row and column totals.
	 */
	protected Total m_rowTotal = null;
	protected Total m_tmpRowTotal = null;
	protected Total m_columnTotal = null;
	protected Total m_tmpColumnTotal = null;
	private boolean m_bPivotLabelVisible = CrosstabDefaultValues.isPivotLabelVisible();
	private boolean m_bMeasurePivotLabelTextDisplayed = CrosstabDefaultValues.isMeasurePivotLabelTextDisplayed();
	private static final String m_method_selectobject = "selectObject (ComponentHandle id)";
	private static final String m_method_setstartrow = "setStartRow (int r)";
	private static final String m_method_setstartcolumn = "setStartColumn (int c)";
	private static final String m_method_setautoindent = "setAutoIndent (int i)";
	private static final String m_method_sethighlightersize = "setHighlighterSize (int s)";
	private static final String m_method_setzoomfactor = "setZoomFactor (int f)";
	private static final String m_method_setcornercomponentcolor = "setCornerComponentColor (Color c)";
	private static final String m_method_setcolumnwidth = "setColumnWidth (int index, int width)";
	private static final String m_method_setrowheadercolumnwidth = "setRowHeaderColumnWidth (int index, int width)";
	private static final String m_method_getrowheadercolumnwidth = "getRowHeaderColumnWidth (int index)";
	private static final String m_method_setrowheight = "setRowHeight (int index, int height)";
	private static final String m_method_setcolumnheaderrowheight = "setColumnHeaderRowHeight (int index, int height)";
	private static final String m_method_getcolumnheaderrowheight = "getColumnHeaderRowHeight (int index)";
	private static final String m_method_sizerowheights = "sizeRowHeights(int firstRow, int lastRow)";
	private static final String m_method_sizecolumnwidths = "protected void sizeColumnWidths(int firstCol, int lastCol)";
	private static final String m_method_resizerowheight = "protected int resizeRowHeight(int row, int startCol, int endCol)";
	private static final String m_method_setcolumnvisible = "setColumnVisible (int column, boolean visible)";
	private static final String m_method_setrowvisible = "setRowVisible (int row, boolean visible)";
	private static final String m_method_isrowvisible = "isRowVisible (int row)";
	private static final String m_method_iscolumnvisible = "isColumnVisible (int col)";
	private static final String m_method_setreordertype = "setReorderType (int type)";
	private static final String m_method_autoFit = "autoFit()";
	private static final String m_method_updateResourceBundle = "updateResourceBundle()";
	private static final String m_method_cloneForPrint = "cloneForPrint()";
	private static final String m_method_updateRowHeaderWidths = "void updateRowHeaderWidths()";
	private static final String m_method_updateColumnWidth = "public void updateColumnWidth()";
	private static final String m_method_updateColumnHeaderRowHeights = "public void updateColumnHeaderRowHeights()";
	private static final String m_method_setTotal = "public void setTotal(int edge, Total total)";
	private static final String m_method_getTotal = "public Total getTotal(int edge)";
	private static final String m_method_setColumnHeaderGridVisible = "public void setColumnHeaderGridVisible(boolean bVisible)";
	private static final String m_method_setRowHeaderGridVisible = "public void setRowHeaderGridVisible(boolean bVisible)";
	private static final String m_method_isColumnHeaderGridVisible = "public boolean isColumnHeaderGridVisible()";
	private static final String m_method_isRowHeaderGridVisible = "public boolean isRowHeaderGridVisible()";
	private CrosstabXML _crosstabXML;

    /**
     * Returns true if any of the PivotHandles in the column header handle data source
     * (side 0) or the row header handle data source (other sides) has a drill state.
     */
    boolean isPivotHandleDrillIconVisible(int side) {
        // isPivotHandleDrillIconVisible currently only handles on column header and row header
        if(isPrintOrPreviewMode() || !isLayerMetaDrillStateSupported() || !isDrillingEnabled()) return false;

        // The method returns false whenever the handle container is missing or no handle carries a
        // drill state.
        boolean isDrillIconVisible = false;
        ArrayOneDModel physicalHandleContainer = null;
        // Side 0 reads the column header handles. Every other side value reads the row header
        // handles.
        if(side == 0) {
            physicalHandleContainer = getCrosstabModel().getColumnHeaderHandleDataSource();
        }
        else {
            physicalHandleContainer = getCrosstabModel().getRowHeaderHandleDataSource();
        }
        if(physicalHandleContainer == null) {
            return isDrillIconVisible;
        }
        for(int i = 0; i < physicalHandleContainer.getItemCount(); i++) {
            // Entries are cast to PivotHandleCell, and null entries are skipped. A drill state of
            // 0 counts as no drill state.
            PivotHandleCell handle = (PivotHandleCell)physicalHandleContainer.getData(i);
            if(handle != null && handle.getDrillState() != 0) {
                isDrillIconVisible = true;
                // The first handle with a drill state is enough, so the scan stops there.
                break;
            }
        }
        return isDrillIconVisible;
    }
	
	void checkAxisLabelVisibility() {
		if (pivotTable == null) return;
		// Each side's axis labels show if pivot labels are on, or if that side has a handle with a
		// drill state. As a result, drill icons stay reachable even while pivot labels are hidden.
		boolean newIsAxisLabelsVisibleValue = isPivotLabelVisible() || isPivotHandleDrillIconVisible(0);
		pivotTable.getColumnPivotHeader().setAxisLabelsVisible(newIsAxisLabelsVisibleValue);

		newIsAxisLabelsVisibleValue = isPivotLabelVisible() || isPivotHandleDrillIconVisible(1);
		pivotTable.getRowPivotHeader().setAxisLabelsVisible(newIsAxisLabelsVisibleValue);
	}
	
	public GridViewExcelHTMLExport getGridViewExcelHTMLExport() {
		// A new export object is built on every call, so state is not shared between exports.
		return new CrosstabExcelHTMLExport(this);
	}
	
	protected class CrosstabExportState extends GridView.GridViewExportState {
		int defaultColumnWidth;
		protected CrosstabExportState() {
			super();
		}
		void setDefaultColumnWidth(int width) {
			defaultColumnWidth = width;
		}
		int getDefaultColumnWidth() {
			return defaultColumnWidth;
		}
	}
	
	@Override
	protected GridViewExportState createExportState() {
		return new CrosstabExportState();
	}
	
	@Override
	protected boolean saveExportState(GridViewExportState state) {
		boolean result = super.saveExportState(state);
		// The default column width is only saved for a CrosstabExportState. The scroll position
		// below is saved for any state.
		if (state instanceof CrosstabExportState) {
			((CrosstabExportState) state).setDefaultColumnWidth(getCrosstabSizingManager().getDefaultColumnWidth());
		}
		// remember the scroll position so it can be restored after the export
		state.setFirstRowOnScreen(getPivotTable().getFirstRowOnScreen());
		state.setFirstColOnScreen(getPivotTable().getFirstColumnOnScreen());
		return result;
	}
	
	@Override
	protected boolean restoreExportState(GridViewExportState state) {
        boolean result = super.restoreExportState(state);
		if (state instanceof CrosstabExportState) {
			// A negative saved width leaves the current default column width unchanged.
			int colWidth = ((CrosstabExportState) state).getDefaultColumnWidth();
			if (colWidth > -1)
				getCrosstabSizingManager().setDefaultColumnWidth(colWidth);
		}
		return result;
	}
	
	@Override
	protected void resizeViewAfterExport(int origFirstCol, int origFirstRow) {
		// autoFit and the pivot handle update run before the scroll position is restored, so the
		// bounds checks use the row and column counts after resizing.
		autoFit();
		updatePivotHandleSize();
		// restore the scroll position if it is still within the grid
		if(origFirstRow >= 0 && origFirstRow < getPivotTable().getGridModel().getRowCount()) {
 			getPivotTable().setFirstRowOnScreen(origFirstRow);
 		}
		if ( origFirstCol >= 0 && origFirstCol < getPivotTable().getGridModel().getColumnCount() ) {
 			getPivotTable().setFirstColumnOnScreen(origFirstCol);
		}
		
	};

}
