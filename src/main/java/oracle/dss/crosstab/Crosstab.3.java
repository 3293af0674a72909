package oracle.dss.crosstab;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.RolloverTextManager;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.gridView.GridViewSelectionManager;
import oracle.dss.util.Range;
import oracle.dss.util.Timer;

/**
 * Crosstab view over a pivot table, sized through a CrosstabSizingManager. Stored sizes of -1 mean
 * none is set, and such rows or columns are left as they are.
 */
public class Crosstab extends GridView implements GridViewAttribute,
		UICrosstab, CrosstabAttributes, CrosstabCommon {
	public static String TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING = "BIB_Crosstab_Autofit_DoSizing";

	/**
	 * Controller associated with the Crosstab.
	 */
	protected CrosstabController crosstabController = null;

	/**
	 * Pivot table associated with the Crosstab.
	 */
	protected transient CrosstabPivotTable pivotTable = null;

	/**
	 * Cleared for the duration of autoFit and set back before doSizing runs.
	 */
	protected boolean canResizeHeights = true;
	protected boolean canResizeWidths = true;

	// used for disabling sizing during autofit
	protected boolean m_bAutoFitting = false;

	@Override
	public void setColumnWidth(int index, int width) {
		if (index < 0 || index > pivotTable.getGridModel().getColumnCount()) {
			getErrorHandler().log("invalid column index",
					getClass().getName(), "setColumnWidth (int index, int width)");
			return;
		}
		if (width < 0) {
			getErrorHandler().log("invalid column width", getClass().getName(),
					"setColumnWidth (int index, int width)");
			return;
		}
		// The old width is read before the new one is stored so the event carries both values. Bad
		// input is logged and ignored, and no event is fired.
		int oldWidth = getColumnWidth(index);
		getCrosstabSizingManager().setPreferredColumnWidth(index, width);
		firePropertyChange(this, "ColumnWidth", new Integer(oldWidth),
				new Integer(width));
	}

	public void setRowHeaderColumnWidth(int index, int width) {
		if (index < 0 || index >= getCrosstabRowHeader().getModel().getColumnCount()) {
			getErrorHandler().log("invalid row header column index",
					getClass().getName(), "setRowHeaderColumnWidth (int index, int width)");
			return;
		}
		if (width < 0) {
			getErrorHandler().log("invalid row header column width", getClass().getName(),
					"setRowHeaderColumnWidth (int index, int width)");
			return;
		}
		int oldWidth = getRowHeaderColumnWidth(index);
		getCrosstabSizingManager().setPreferredRowHeaderColumnWidth(index, width);
		firePropertyChange(this, "RowHeaderColumnWidth", new Integer(oldWidth),
				new Integer(width));
	}

	/**
	 * An out-of-range index is logged and reads as 0, not as an exception.
	 */
	public int getRowHeaderColumnWidth(int index) {
		if (index < 0 || index >= getCrosstabRowHeader().getModel().getColumnCount()) {
			getErrorHandler().log("invalid row header column index",
					getClass().getName(), "getRowHeaderColumnWidth (int index)");
			return 0;
		}
		return getCrosstabSizingManager().getRowHeaderColumnWidth(index);
	}

	@Override
	public void setRowHeight(int index, int height) {
		if (index < 0 || index >= pivotTable.getGridModel().getRowCount()) {
			getErrorHandler().log("invalid row index", getClass().getName(),
					"setRowHeight (int index, int height)");
			return;
		}
		if (height < 0) {
			getErrorHandler().log("invalid row height", getClass().getName(),
					"setRowHeight (int index, int height)");
			return;
		}
		int oldHeight = getRowHeight(index);
		getCrosstabSizingManager().setPreferredRowHeight(index, height);
		firePropertyChange(this, "RowHeight",
				new Integer(oldHeight), new Integer(height));
	}

	public void setColumnHeaderRowHeight(int index, int height) {
		if (index < 0 || index >= getCrosstabColumnHeader().getModel().getRowCount()) {
			getErrorHandler().log("invalid column header row index",
					getClass().getName(), "setColumnHeaderRowHeight (int index, int height)");
			return;
		}
		if (height < 0) {
			getErrorHandler().log("invalid column header row height", getClass().getName(),
					"setColumnHeaderRowHeight (int index, int height)");
			return;
		}
		int oldHeight = getColumnHeaderRowHeight(index);
		getCrosstabSizingManager().setPreferredColumnHeaderRowHeight(index, height);
		firePropertyChange(this, "ColumnHeaderRowHeight",
				new Integer(oldHeight), new Integer(height));
	}

	public int getColumnHeaderRowHeight(int index) {
		if (index < 0 || index >= getCrosstabColumnHeader().getModel().getRowCount()) {
			getErrorHandler().log("invalid column header row index",
					getClass().getName(), "getColumnHeaderRowHeight (int index)");
			return 0;
		}
		return getCrosstabSizingManager().getColumnHeaderRowHeight(index);
	}

	@Override
	public void autoFit() {
		if (getCrosstabSizingManager() == null) {
			return;
		}

		// scope bits: 1 row heights, 2 column widths, 4 column header heights, 8 row header widths
		boolean fitRowHeights =   (getAutoFitScope() & 1) > 0;
		boolean fitColumnWidths = (getAutoFitScope() & 2) > 0;
		boolean fitColHdrHeights = (getAutoFitScope() & 4) > 0;
		boolean fitRowHdrWidths = (getAutoFitScope() & 8) > 0;
		if (fitRowHeights || fitColumnWidths || fitColHdrHeights || fitRowHdrWidths) {
			if (Timer.getEnable(TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING)) {
				Timer.getTimer(TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING, 20L, 1).start("autoFit()", true);
			}
			boolean validColumnRange = true;
			boolean validRowRange = true;
			int firstColumnIndex = 0;
			int lastColumnIndex = 0;
			// Get column range only if we'll need it
			if (fitRowHeights || fitColumnWidths || fitColHdrHeights) {
				Range columnRange = getAutoFitColumnRange();
				firstColumnIndex = columnRange.begin;
				lastColumnIndex = columnRange.end;
				if (lastColumnIndex < firstColumnIndex) {
					getErrorHandler().log("invalid column range",
							getClass().getName(), "autoFit()");
					validColumnRange = false;
				}
			}
			int firstRowIndex = 0;
			int lastRowIndex = 0;
			// Get row range only if we'll need it
			if (fitRowHeights || fitColumnWidths || fitRowHdrWidths) {
				Range rowRange = getAutoFitRowRange();
				firstRowIndex = rowRange.begin;
				lastRowIndex = rowRange.end;
				if (lastRowIndex < firstRowIndex) {
					getErrorHandler().log("invalid row range",
							getClass().getName(), "autoFit()");
					validRowRange = false;
				}
			}

			// While m_bAutoFitting is set, every size* method returns at once. The calculated
			// sizes are only stored here and are applied once by doSizing afterwards.
			canResizeHeights = false;
			canResizeWidths = false;
			m_bAutoFitting = true;

			int columnCount = lastColumnIndex - firstColumnIndex + 1;
			// For rows 10..19 this gives 10. An invalid range gives zero or less, which the
			// rowCount > 0 guard relies on.
			int rowCount = lastRowIndex - firstRowIndex + 1;

			if (fitRowHdrWidths && 
				pivotTable.isRowPivotHeaderVisible() &&
				getCrosstabModel().isRowHeaderVisible() && validRowRange) {
				int[] widths;
				if (isOutline()) {
					widths = calcAutoFitOutlineRowHeaderWidths(
						firstRowIndex, lastRowIndex);
				} else {
					widths = calcAutoFitInlineRowHeaderWidths(
						firstRowIndex, lastRowIndex);
				}

				// The result is indexed by row header column from 0, not by row.
				for (int i = 0; i < widths.length; i++) {
					getCrosstabSizingManager().setCalculatedRowHeaderColumnWidth(i, widths[i]);
				}
			}

			// widths of body columns
			if (fitColumnWidths && validColumnRange) {
				int[] columnWidths = calcAutoFitColumnWidths(firstColumnIndex, lastColumnIndex, firstRowIndex, lastRowIndex);
				int maxWidth = 0;
				for (int i = 0; i < columnWidths.length; i++) {
					if (columnWidths[i] > maxWidth)
						maxWidth = columnWidths[i];
				}
				// Every body column gets the widest calculated width as its default. For example,
				// widths {40, 72, 55} give 72.
				getCrosstabSizingManager().setDefaultColumnWidth(maxWidth);
			}
			// heights of column header rows
			if (fitColHdrHeights &&
			    pivotTable.isColumnPivotHeaderVisible() &&
				getCrosstabModel().isColumnHeaderVisible() && 
				validColumnRange) {
				int[] heights = calcAutoFitColHeaderHeights(firstColumnIndex, lastColumnIndex);

				for (int i = 0; i < heights.length; i++) {
					getCrosstabSizingManager().setCalculatedColumnHeaderRowHeight(i, heights[i]);
				}
			}

			if (fitRowHeights && validRowRange) {
				int[] rowHeights = calcAutoFitRowHeights(firstColumnIndex, lastColumnIndex, firstRowIndex, lastRowIndex);
				int totalHeight = 0;
				int maxHeight = 0;
				for (int r = firstRowIndex; r <= lastRowIndex; r++) {
					// rowHeights is indexed relative to firstRowIndex.
					int newHeight = rowHeights[r - firstRowIndex];
					totalHeight += newHeight;
					getCrosstabSizingManager().setCalculatedRowHeight(r, newHeight);
				}
				if (rowCount > 0) {
					// Integer mean of the fitted rows. For example, heights totalling 253 over 10
					// rows give 25.
					int defaultHeight = totalHeight / rowCount;
					// These totals add up across autoFit calls and are never reset here.
					getPivotTable().m_calculatedRowCount += rowCount;
					getPivotTable().m_accumulatedCalculatedRowHeight += totalHeight;
					getCrosstabSizingManager().setDefaultRowHeight(defaultHeight);
				}

			}

			// clean up
			if ((fitRowHeights || fitColumnWidths || fitColHdrHeights) && getAutoFitColumnRangeCallback() != null) {
				// endAutoFit is called only on callbacks whose range was requested above.
				getAutoFitColumnRangeCallback().endAutoFit();
			}
			if ((fitRowHeights || fitColumnWidths || fitRowHdrWidths) && getAutoFitRowRangeCallback() != null) {
				getAutoFitRowRangeCallback().endAutoFit();
			}
			canResizeHeights = true;
			canResizeWidths = true;
			m_bAutoFitting = false;

			doSizing();
			crosstabController.fireComponentSized(this, new NonDataComponentHandle(
					21, "Crosstab", this));
			if (Timer.getEnable(TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING)) {
				Timer.getTimer(TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING, 20L, 1).stop("autoFit()", true, true);
			}
		}
	}

	/**
	 * Builds a separate Crosstab for printing. The managers and the model are cloned, while the
	 * data source is passed as the same reference.
	 */
	public Crosstab cloneForPrint() {
		Crosstab copy = new Crosstab();
		copy.setVisible(isVisible());
		copy.setEnabled(isEnabled());
		try {
			copy.setCrosstabModel((CrosstabModel) getCrosstabModel().clone());
			copy.setCrosstabController((CrosstabController) getCrosstabController()
					.cloneForNewView(copy));
			copy.setDataSource(getDataSource());
			copy.setGridViewFormatManager((GridViewFormatManager) getGridViewFormatManager()
					.clone());
			copy.setGridViewDatabodyStyleManager((GridViewDatabodyStyleManager) getGridViewDatabodyStyleManager()
					.clone());
			copy.setGridViewHeaderStyleManager((GridViewHeaderStyleManager) getGridViewHeaderStyleManager()
					.clone());
			copy.setCrosstabSizingManager((CrosstabSizingManager) getCrosstabSizingManager()
					.clone());
			copy.setGridViewSelectionManager((GridViewSelectionManager) getGridViewSelectionManager()
					.clone());
			copy.setRolloverTextManager((RolloverTextManager) getRolloverTextManager()
					.clone());
		}
		catch (CloneNotSupportedException e) {
			getErrorHandler().error(e, getClass().getName(), "cloneForPrint()");
		}

		copy.setHGridVisible(isHGridVisible());
		copy.setVGridVisible(isVGridVisible());
		copy.setCellMaxHeight(getCellMaxHeight());
		copy.setCellMinHeight(getCellMinHeight());
		copy.setCellMaxWidth(getCellMaxWidth());
		copy.setCellMinWidth(getCellMinWidth());
		for (int i = 1; i < getDrillImageCount(); i++)
			copy.setDrillImage(i, getDrillImage(i));
		copy.getDatabody().getViewStyle().setEditBackground(
				getDatabody().getViewStyle().getEditBackground());
		copy.getDatabody().getViewStyle().setEditForeground(
				getDatabody().getViewStyle().getEditForeground());
		copy.setBodyHighlighterVisible(isBodyHighlighterVisible());
		copy.setRowHighlighterVisible(isRowHighlighterVisible());
		copy.setColumnHighlighterVisible(isColumnHighlighterVisible());
		copy.setHighlighterSize(getHighlighterSize());
		copy.setZoomFactor(getZoomFactor());
		copyCrosstabPivotTable(copy.getPivotTable(), getPivotTable());
		return copy;
	}

	@Override
	public void sizeColumnHeaderRowHeights() {
		if (m_bAutoFitting)
			return;
		CrosstabSizingManager sizeMgr = getCrosstabSizingManager();
		if (sizeMgr == null) {
			return;
		}

		CrosstabPivotHeader pivHeader = getCrosstabColumnHeader();

		// Both limits are scaled like the heights. Max is applied last, so it wins if scaled min
		// exceeds scaled max.
		int min = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		int max = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);

		for (int row = 0, rows = pivHeader.getModel().getRowCount(); row < rows; row++) {
			int height = sizeMgr.getColumnHeaderRowHeight(row);
			if (height != -1) {
				height = DataviewUtils.scaleByZoom(height, zoomFactor);
				if (height < min) {
					height = min;
				}
				if (height > max) {
					height = max;
				}
				pivHeader.setRowHeight(row, height);
			}
		}
	}

	@Override
	public void sizeRowHeaderColumnWidths() {
		if (m_bAutoFitting)
			return;
		CrosstabSizingManager sizeMgr = getCrosstabSizingManager();
		if (sizeMgr == null) {
			return;
		}

		CrosstabPivotHeader pivHeader = getCrosstabRowHeader();

		int min = DataviewUtils.scaleByZoom(cellMinWidth, zoomFactor);
		int max = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);

		for (int col = 0, cols = pivHeader.getModel().getColumnCount(); col < cols; ++col) {
			int width = sizeMgr.getRowHeaderColumnWidth(col);
			if (width != -1) {
				width = DataviewUtils.scaleByZoom(width, zoomFactor);
				if (width < min) {
					width = min;
				}
				if (width > max) {
					width = max;
				}
				pivHeader.setColumnWidth(col, width);
			}
		}

		// The row pivot handle is resized to follow the new header column widths.
		updateRowPivotHandleSize();
	}

	@Override
	public void sizeRowHeights() {
		if (m_bAutoFitting)
			return;
		CrosstabSizingManager sizeMgr = getCrosstabSizingManager();
		if (sizeMgr == null)
			return;

		// With no data rows there is nothing to size, and the default height is left unchanged.
		if (getCrosstabModel().getCrosstabDataSource().getRowCount() < 1)
			return;

		int min = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		int max = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);

		int defaultHeight = sizeMgr.getDefaultRowHeight();
		if (defaultHeight != -1) {
			defaultHeight = DataviewUtils.scaleByZoom(defaultHeight, zoomFactor);
			if (defaultHeight < min) {
				defaultHeight = min;
			}
			if (defaultHeight > max) {
				defaultHeight = max;
			}
			// The default row height is pushed to the pivot table only when it differs from the
			// databody's current value.
			if (getCrosstabDatabody().getDefaultRowHeight() != defaultHeight) {
				getPivotTable().setDefaultRowHeight(defaultHeight);
			}
		}

		// skip the on-screen sizing while row heights are being checked
		if (!getPivotTable().m_bCheckingRowHeights) {
			// Flags are cleared first so that only rows sized in this pass are marked.
			getPivotTable().clearSizedRowFlags();

			int firstOnScreenRow = getPivotTable().getFirstRowOnScreen();
			if (firstOnScreenRow < 0) {
				firstOnScreenRow = 0;
			}
			int lastOnScreenRow = firstOnScreenRow
					+ getCrosstabDatabody().getOnScreenRowCount() - 1;
			// At least one row is always sized, even when the databody reports no on-screen rows.
			if (lastOnScreenRow < firstOnScreenRow) {
				lastOnScreenRow = firstOnScreenRow;
			}
			sizeRowHeights(firstOnScreenRow, lastOnScreenRow);

			// re-check to make sure we got everything
			boolean bDone = false;
			while (!bDone) {
				int oldFirstOnScreenRow = firstOnScreenRow;
				int oldLastOnScreenRow = lastOnScreenRow;
				// get the current firstRow
				firstOnScreenRow = getCrosstabDatabody().getFirstRowOnScreen();
				if (firstOnScreenRow < 0) {
					firstOnScreenRow = 0;
				}
				lastOnScreenRow = firstOnScreenRow
						+ getCrosstabDatabody().getOnScreenRowCount() - 1;
				if (lastOnScreenRow < firstOnScreenRow) {
					lastOnScreenRow = firstOnScreenRow;
				}

				// if they're the same, we're done
				boolean bScrolledUp = firstOnScreenRow < oldFirstOnScreenRow;
				boolean bScrolledDown = lastOnScreenRow > oldLastOnScreenRow;
				if (!bScrolledUp && !bScrolledDown) {
					bDone = true;
					continue;
				}

				if (bScrolledUp) {
					sizeRowHeights(firstOnScreenRow, oldFirstOnScreenRow - 1);
				}
				if (bScrolledDown) {
					sizeRowHeights(oldLastOnScreenRow + 1, lastOnScreenRow);
				}
			}
		}
	}

	/**
	 * Sizes rows firstOnScreenRow..lastOnScreenRow inclusive. Only rows with a stored height are
	 * set and marked in m_sizedRowFlags. No upper bound is checked, so callers must keep
	 * lastOnScreenRow within the pivot table's rows.
	 */
	protected void sizeRowHeights(int firstOnScreenRow, int lastOnScreenRow) {
		if (m_bAutoFitting)
			return;
		if (firstOnScreenRow < 0 || lastOnScreenRow < 0) {
			getErrorHandler().log("invalid row index", getClass().getName(),
					"sizeRowHeights(int firstRow, int lastRow)");
			return;
		}
		CrosstabSizingManager sizeMgr = getCrosstabSizingManager();
		if (sizeMgr == null) {
			return;
		}

		int min = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		int max = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);

		for (int row = firstOnScreenRow; row <= lastOnScreenRow; row++) {
			int height = sizeMgr.getRowHeight(row);
			if (height != -1) {
				height = DataviewUtils.scaleByZoom(height, zoomFactor);
				if (height < min) {
					height = min;
				}
				if (height > max) {
					height = max;
				}
				getPivotTable().m_sizedRowFlags[row] = true;
				getPivotTable().setRowHeight(row, height);
			}
		}
	}

}
