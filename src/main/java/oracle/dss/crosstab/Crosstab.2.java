package oracle.dss.crosstab;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.painter.FixedImagePainter;
import oracle.bali.ewt.painter.PainterTiler;
import oracle.bali.ewt.pivot.PivotHeaderPainter;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewDatabody;
import oracle.dss.gridView.GridViewDatabodyInputHandler;
import oracle.dss.gridView.GridViewHeader;
import oracle.dss.gridView.GridViewTable;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.Range;

public class Crosstab extends GridView
  implements GridViewAttribute, oracle.dss.crosstab.UICrosstab,
    CrosstabAttributes, CrosstabCommon
{
  // Refer to the Crosstab model.
  protected CrosstabModel crosstabModel = null;
  
  // Refer to the Crosstab controller.
  protected CrosstabController crosstabController = null;
  
  // Refer to the CrosstabPivotTable.
  protected transient CrosstabPivotTable pivotTable = null;
  
  /**
   * This is the default highlighter size until setHighlighterSize sets it explicitly.
   */
  protected int highlighterSize
    = CrosstabDefaultValues.getHighlighterSize();
  protected boolean m_highlighterSizeSet = false;
  
  /**
   * While this is true, updateRowHeights does nothing.
   */
  protected boolean m_bAutoFitting = false;

  protected boolean m_colHeaderVisible
    = CrosstabDefaultValues.isColumnHeaderVisible();
    
  protected boolean m_rowHeaderVisible
    = CrosstabDefaultValues.isRowHeaderVisible();
  
  // Refer to the Crosstab XML class.
  private CrosstabXML _crosstabXML;

  /**
   * Is the column pivot header grid visible?
   * @return boolean indicating whether the gridline for the column pivot header
   * is visible
   */
  public boolean isColumnHeaderGridVisible()
  {
    // When the painter is not a PivotHeaderPainter, false is returned after logging, so false does
    // not prove the grid is hidden.
    if (getCrosstabColumnHeader().getDefaultPainter() instanceof 
      PivotHeaderPainter)
      return ((PivotHeaderPainter) getCrosstabColumnHeader().
              getDefaultPainter()).isCellBorderVisible();
    else {
      getErrorHandler().log("column pivot header painter not type " +
        "PivotHeaderPainter", getClass().getName(), "public boolean " +
        "isColumnHeaderGridVisible()");
      return false;
    }
  }

  /**
   * Set whether the row header grid display is visible.
   * @param bVisible boolean indicating whether the row header grid lines 
   * should be visible
   */
  public void setRowHeaderGridVisible(boolean bVisible)
  {
    // When the painter is of another type, nothing is changed or repainted and only a log entry is
    // written.
    if (getCrosstabRowHeader().getDefaultPainter() instanceof 
      PivotHeaderPainter) {
      ((PivotHeaderPainter) getCrosstabRowHeader().getDefaultPainter()).
        setCellBorderVisible(bVisible);
      getCrosstabRowHeader().repaint();
    }
    else 
      getErrorHandler().log("row pivot header painter not type " +
        "PivotHeaderPainter", getClass().getName(), "public void " +
          "setRowHeaderGridVisible(boolean bVisible)");
  }

  /**
   * Is the row header grid visible?
   * @return boolean indicating whether the gridline for the row header
   * is visible
   */
  public boolean isRowHeaderGridVisible()
  {
    if (getCrosstabRowHeader().getDefaultPainter() instanceof 
        PivotHeaderPainter)
      return ((PivotHeaderPainter) getCrosstabRowHeader().getDefaultPainter()).
        isCellBorderVisible();
    else {
      getErrorHandler().log("row pivot header painter not type " +
        "PivotHeaderPainter", getClass().getName(), "public boolean " +
        "isRowHeaderGridVisible()");
      return false;
    }
  }
  
  /**
   * Sets whether the row and column headers are 3D headers.
   * @param drawRaised when <code>true</code> the headers will raised, otherwise they will be flat
   */
  public void setHeader3D(boolean drawRaised)
  {
    // Borders are applied only on flat headers. Raised headers get back the border painter of
    // their default appearance.
    getCrosstabColumnHeader().getViewStyle().setBorderApplied(!drawRaised);
    getCrosstabRowHeader().getViewStyle().setBorderApplied(!drawRaised);
    if(drawRaised)
    {
      getCrosstabColumnHeader().getViewStyle().setBorderPainter(getCrosstabColumnHeader().getDefaultAppearance().getBorderPainter());
      getCrosstabRowHeader().getViewStyle().setBorderPainter(getCrosstabRowHeader().getDefaultAppearance().getBorderPainter());
    }

    // Caches are cleared after the style change so that headers do not paint cells built with the
    // old borders.
    getCrosstabColumnHeader().clearCache();
    getCrosstabRowHeader().clearCache();
    getPivotTable().setDrawRaised(drawRaised);
    // Raised and flat headers can differ in size, so auto-fit is redone when any auto-fit is
    // active.
    if(isAnythingAutoFit())
      autoFit();
    repaint();
  }

  /**
   * Gets whether the row and column headers are 3D headers.
   * @return boolean indicating whether the headers are/will be raised
   */
  public boolean isHeader3D()
  {
    return getPivotTable().getDrawRaised();
  }


  /** Sets whether the cell is editable if the underlying data source
   *  supports editing.
   *  <br>If cellEditingAllowed is true then the cell can be edited if the 
   *        underlying data source supports it.
   *  <br>If cellEditingAllowed is false then the cell can not be edited 
   *        regardless of the underlying data source.
   *  @param cellEditingAllowed boolean indicating whether to allow the cell to be editable
   */
  public void setCellEditingAllowed(boolean cellEditingAllowed)
  {
    Grid grid = pivotTable.getPivotGrid().getGrid();

    // The old value must be read before the field is assigned, or no change would ever be
    // detected.
    boolean previousCellEditingAllowed = isCellEditingAllowed();

    this.cellEditingAllowed = cellEditingAllowed;

    // The edit listener is added or removed only when the value changes, so it is never registered
    // twice.
    if(cellEditingAllowed != previousCellEditingAllowed) {
      if(cellEditingAllowed) {
        pivotTable.addEditListener(editListener);
        grid.setDefaultInputHandler(editListener);
      }
      else {
        pivotTable.removeEditListener(editListener);
        // Each time editing is turned off, a new default input handler replaces the edit listener.
        grid.setDefaultInputHandler(
          new GridViewDatabodyInputHandler(this));
      }
      getCrosstabDatabody().setCellEditingAllowed(cellEditingAllowed);
      firePropertyChange(this, "CellEditingAllowed",
                    new Boolean(previousCellEditingAllowed),
                    new Boolean(cellEditingAllowed));
    }
  }

  /**
   * Sets the default column width to the widest width needed by the
   * columns and rows of the auto-fit range, then resizes the columns.
   */
  public void updateColumnWidth()
  {
    // only when column auto-fitting is in scope
    if((getAutoFitScope() & 2) == 0)
      return;

    if (getCrosstabSizingManager() == null)
    {
      // cannot resize if not sizing manager
      return;
    }

    Range columnRange = getAutoFitColumnRange();
    int beginColumn = columnRange.begin;
    int endColumn = columnRange.end;
    
    // Ranges are inclusive, so begin 2 and end 5 cover 4 columns. An end below the begin is logged
    // and nothing is resized.
    if (endColumn < beginColumn) {
      getErrorHandler().log("invalid column range", getClass().getName(),
        "public void updateColumnWidth()");
      return;
    }
    
    Range rowRange = getAutoFitRowRange();
    int beginRow = rowRange.begin;
    int endRow = rowRange.end;

    if (endRow < beginRow) {
      getErrorHandler().log("invalid row range", getClass().getName(),
        "public void updateColumnWidth()");
      return;
    }

    int nCols = endColumn - beginColumn + 1;
    int nRows = endRow - beginRow + 1;
    int widths[] = calcAutoFitColumnWidths(beginColumn, endColumn, 
      beginRow, endRow);

    // The start value of -1 means that an empty widths array, or one with no positive width,
    // leaves the default column width unchanged.
    int maxwidth = -1;
    for(int i=0; i<widths.length; i++)
    {
      if(maxwidth < widths[i])
        maxwidth = widths[i];
    }

    if(maxwidth > 0)
      getCrosstabSizingManager().setDefaultColumnWidth(maxwidth);

    // The auto-fit callback is ended before the columns are resized to the new default width.
    if(getAutoFitRowRangeCallback() != null)
      getAutoFitRowRangeCallback().endAutoFit();
    sizeColumnWidths();

    crosstabController.fireComponentSized(this,
      new NonDataComponentHandle(
       21, "Crosstab", this));
  }

  /**
   * Clears the cached row heights and resizes the rows, unless in XML mode
   * or while auto-fitting.
   */
  public void updateRowHeights()
  {
    if(pivotTable != null)
    {
      // Row heights are left alone in XML mode and while auto-fitting is in progress.
      if(!xmlMode && !m_bAutoFitting)
      {
        pivotTable.clearRowHeightsCache();
        pivotTable.checkResizeRowHeights();
      }
    }
  }

  /**
   * Refreshes all data sources of the model, sets them on the pivot table,
   * clears the caches and resizes the view.
   */
  protected void refreshData()
  {
    // Repaints stay frozen until unfreezeRepaints below, so the view is not painted while the
    // models are half replaced.
    freezeRepaints();
    clearWaitDataForAllRows();
    
    // All data sources are recreated before any of them is read, so the getters below return the
    // new models.
    crosstabModel.newDataSource();
    crosstabModel.newRowDataSource();
    crosstabModel.newColDataSource();
    crosstabModel.newRowPivotHandleDataSource();
    crosstabModel.newColumnPivotHandleDataSource();
    
    if (pivotTable != null) {    
      AbstractTwoDModel columnModel = crosstabModel.getColumnDataSource();
      AbstractTwoDModel rowModel = crosstabModel.
        getRowDataSource();
      // With no row data source and no layers on edge 1, a placeholder model sized by the edge
      // extent is used. An extent of 0 leaves the model null.
      if(rowModel == null)
      {
        try
        {
          if(crosstabModel.getDataAccess().getLayerCount(
            1) == 0)
          {
            int count = crosstabModel.getDataAccess().
              getEdgeExtent(1);
            if(count > 0)
              rowModel = new ArrayTwoDModel(0, count);
          }
        }
        catch(EdgeOutOfRangeException e)
        {
          getErrorHandler().error(e, getClass().getName(), "refreshData");
        }
      }
      try
      {
        // This is the column counterpart of the row fallback for edge 0, with the two
        // ArrayTwoDModel arguments in swapped positions.
        if(columnModel == null 
          && crosstabModel.getDataAccess().getLayerCount(
            0) == 0)
        {
          int count =  crosstabModel.getDataAccess().
            getEdgeExtent(0);
          if(count > 0)
            columnModel = new ArrayTwoDModel(count, 0);
        }
      }
      catch(EdgeOutOfRangeException e)
      {
        getErrorHandler().error(e, getClass().getName(), "refreshData");
      }
      pivotTable.setModels(
          crosstabModel.getCrosstabDataSource(),
        columnModel,
        rowModel);
      pivotTable.getCrosstabRowHeader().setAxisLabelModel(
        crosstabModel.getRowHeaderHandleDataSource());
      pivotTable.getCrosstabColumnHeader().setAxisLabelModel(
        crosstabModel.getColumnHeaderHandleDataSource());
      // The model's header visibility is applied only while the view-level flag is on, so a header
      // hidden on the view stays hidden.
      if(isColumnHeaderVisible())
        getPivotTable().setColumnPivotHeaderVisible
          (getCrosstabModel().isColumnHeaderVisible());
      if(isRowHeaderVisible())
        getPivotTable().setRowPivotHeaderVisible(
        getCrosstabModel().isRowHeaderVisible());
      pivotTable.clearRowHeightsCache();
    }
    checkAxisLabelVisibility();
    // The current highlighter settings are written back to the databody after the models have been
    // replaced.
    CrosstabDatabody db = getCrosstabDatabody();
    if(db != null)
    {
      db.setRowHighlighterVisible(isRowHighlighterVisible());
      db.setColumnHighlighterVisible(isColumnHighlighterVisible());
    }

    if (getCrosstabDatabody() != null)
    {
      getCrosstabDatabody().clearCache();
    }
    if (getCrosstabRowHeader() != null)
    {
      getCrosstabRowHeader().clearCache();
    }
    if (getCrosstabColumnHeader() != null)
    {
      getCrosstabColumnHeader().clearCache();
    }

    // got to mark the style.
    getGridViewDatabodyStyleManager().dataStyleChanged();
    // Styles and formats are marked changed before sizing, so autoFit or doSizing measures with
    // the new formats.
    getGridViewHeaderStyleManager().metadataStyleChanged();
    updatePagingControlStyles();
    getGridViewFormatManager().valueFormatChanged();
    getGridViewFormatManager().metadataFormatChanged();

    // got to mark the label size.
    if (getCrosstabSizingManager() != null)
    {
      getCrosstabSizingManager().dataChanged();
    }

    dataFormatChanged();

    // does the controller selected object no longer exist?
    if (getCrosstabController() != null)
    {
      // The old selection may refer to an object that no longer exists in the new data, so it is
      // cleared.
      getCrosstabController().setSelectedObject(null, false);
    }

    if(isAnythingAutoFit())
      autoFit();
    else
      doSizing();

    // A saved start column or row is restored only when both persistence flags are set and the
    // index lies within the current data, for example 0 to 9 for ten columns. The value -1 means
    // nothing was saved.
    if(isLoadingViewFromPersistence() && isLoadingDataSourceFromPersistence())
	  {
      if(m_tmpStartColumn > -1 && m_tmpStartColumn < 
          getGridViewModel().getGridViewDataSource().getColumnCount())
	    {
        setDesiredStartColumn(m_tmpStartColumn);
        setMustReScroll(true);
	    }
		if(m_tmpStartRow > -1 && m_tmpStartRow < 
          getGridViewModel().getGridViewDataSource().getRowCount())
	    {
        setDesiredStartRow(m_tmpStartRow);
        setMustReScroll(true);
      }
    }
    // The flags and saved positions are reset on every refresh, so a restore applies only to the
    // first refresh after loading.
    setLoadingViewFromPersistence(false);
    setLoadingDataSourceFromPersistence(false);
    m_tmpStartColumn = -1;
    m_tmpStartRow = -1;

    // Repaints are unfrozen before the explicit repaint, or that repaint would be suppressed.
    unfreezeRepaints();
    
    repaint();
    
    // Give the focus back to the page item that was selected in the paging control.
    int pageItemIndex = getPagingControl().getPreviousPageItemIndex();
    // An index of -1 means no page item was selected before the refresh.
    if(pageItemIndex != -1) {
      if(getPagingControl().getPagingComponent().isPageItemSelected()) {
        getPagingControl().getPagingComponent().getItem(pageItemIndex).requestFocus();
        getPagingControl().getPagingComponent().setPageItemSelected(false);
      }
    }
  }

  /*
   * Return the body of the pivot table.
   * @return CrosstabDatabody refers to the CrosstabDatabody
   */
  protected CrosstabDatabody getCrosstabDatabody()
  {
    // These getters return null when there is no pivot table. Several callers below dereference
    // the result directly, so they need a pivot table.
    return (pivotTable != null) ? pivotTable.getCrosstabDatabody() : null;
  }

  /*
   * Return the body of the pivot table.
   * @return CrosstabDatabody refers to the CrosstabDatabody
   */
  public GridViewDatabody getDatabody()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabDatabody() : null;
  }

  public GridViewTable getGridViewTable()
  {
    return pivotTable;
  }

  /*
   * Return the column header of the pivot table.
   * @return CrosstabPivotHeader refers to the CrosstabPivotHeader class
   */
  protected CrosstabPivotHeader getCrosstabColumnHeader()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabColumnHeader() : null;
  }

  /*
   * Return the row header of the pivot table.
   * @return CrosstabPivotHeader refers to the CrosstabPivotHeader class
   */
  protected CrosstabPivotHeader getCrosstabRowHeader()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabRowHeader() : null;
  }

  public GridViewHeader getColumnHeader()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabColumnHeader() : null;
  }

  public GridViewHeader getRowHeader()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabRowHeader() : null;
  }

  /**
   * Shows and hides the column header.
   * @param bVisible boolean indicating whether the column header
   * should be visible.  To hide the column header, set bVisible to false.
   * To make the component visible, set bVisible to true.
   */
  public void setColumnHeaderVisible(boolean bVisible)
  {
    // The header is resized only on a change from hidden to visible. Hiding it or setting the same
    // value does not resize.
    boolean oldValue = m_colHeaderVisible;
    m_colHeaderVisible = bVisible;
    getPivotTable().setColumnPivotHeaderVisible(bVisible);
    // resize when the header becomes visible
    if(bVisible && !oldValue)
    {
      updateColumnWidth();
      updateColumnHeaderRowHeights();
      updateRowHeights();
    }
  }

  /**
   * Is the column header visible?
   * @return boolean indicating whether the column header is visible.
   */
  public boolean isColumnHeaderVisible()
  {
    return m_colHeaderVisible;
  }

  /**
   * Makes the row header visible.
   * @param bVisible boolean indicating whether the row header
   * should be visible.
   * To hide the row header, set bVisible to false.  To make it visible, set
   * bVisible to true.
   */
  public void setRowHeaderVisible(boolean bVisible)
  {
    // Same rule as the column header: row widths and heights are redone only when the header goes
    // from hidden to visible.
    boolean oldValue = m_rowHeaderVisible;
    m_rowHeaderVisible = bVisible;
    getPivotTable().setRowPivotHeaderVisible(bVisible);
    // resize when the header becomes visible
    if(bVisible && !oldValue)
    {
      updateRowHeaderWidths();
      updateRowHeights();
    }
  }

  /**
   * Is the row header visible?
   * @return boolean indicating whether the row header is visible.
   */
  public boolean isRowHeaderVisible()
  {
    return m_rowHeaderVisible;
  }

  /**
   * Sets whether the row header labels are hierarchically indented.
   * Does nothing when there is no model.
   * @param bIndentEnabled boolean indicating whether row header labels
   * are indented when <CODE>true</CODE>
   */
  public void setIndentEnabled(boolean bIndentEnabled)
  {
    // Without a model this does nothing and fires no event.
    if(crosstabModel != null)
    {
      boolean oldValue = isIndentEnabled();
      crosstabModel.setIndentEnabled(bIndentEnabled);
      firePropertyChange(this, "IndentEnabled", new Boolean(oldValue), new Boolean(bIndentEnabled));
    }
  }

  /**
   * Returns whether the row header labels are indented.
   * @return boolean indicating whether row header labels
   * are indented when <CODE>true</CODE>
   */
  public boolean isIndentEnabled()
  {
    if(crosstabModel != null)
      return crosstabModel.isIndentEnabled();
    else
      return false;
  }

  /**
   * Sets the number of spaces to indent (if indenting is enabled).
   * @param i integer specifying how much the row header labels
   * should be indented for automatic sub levels.
   * Valid values are all integers greater than or equal to zero.
   */
  public void setAutoIndent(int i)
  {
    // A negative count is logged and ignored.
    if(i < 0)
      getErrorHandler().log("invalid number of spaces", getClass().getName(),
        "setAutoIndent (int i)");
    else if(crosstabModel != null)
    {
      int oldValue = getAutoIndent();
      crosstabModel.setAutoIndent(i);
      firePropertyChange(this, "AutoIndent", new Integer(oldValue), new Integer(i));
    }
  }

  /**
   * Returns the number of spaces to indent (if indenting is enabled).
   * @see #setAutoIndent(int)
   * @see #setIndentEnabled(boolean)
   * @return int specifying how much the row header labels
   * should be indented for automatic sub levels; 1 when there is no model.
   */
  public int getAutoIndent()
  {
    // 1 is returned when there is no model.
    if(crosstabModel != null)
      return crosstabModel.getAutoIndent();
    else
      return 1;
  }

/**
   * Return the Crosstab's PivoTable.
   * @return CrosstabPivotTable refers to the CrosstabPivotTable class.
   */
  public CrosstabPivotTable getPivotTable()
  {
      return pivotTable;
  }

  /**
   * Sets whether the selection highlighter that is painted on the cell
   * gets drawn on top of the cell.
   * @param bVisible boolean indicating whether the selection highlighter
   * is visible on top of the selected body cells.  To show the highlighter,
   * set bVisible to true.  To hide it, set bVisible to false.
   */
  public void setBodyHighlighterVisible(boolean bVisible)
  {
    // The property change event fires only when the value actually changes.
    boolean oldValue = isBodyHighlighterVisible();
    if(oldValue != bVisible)
    {
      getCrosstabDatabody().setBodyHighlighterVisible(bVisible);
      firePropertyChange(this, "BodyHighlighterVisible", new Boolean(oldValue), new Boolean(bVisible));
    }
  }

  /**
   * Gets whether the selection highlighter that is painted on the body
   * cell is drawn on top of the cell.
   * @return boolean indicating whether the selection highlighter
   * is visible when <CODE>true</CODE>
   */
  public boolean isBodyHighlighterVisible()
  {
    return getCrosstabDatabody().isBodyHighlighterVisible();
  }

  /**
   * Sets whether the selection highlighter in the column header is visible.
   * @param bVisible Set to true if the selection highlighter
   * for the column group is visible.
   */
  public void setColumnHighlighterVisible(boolean bVisible)
  {
    boolean oldValue = isColumnHighlighterVisible();
    if(oldValue != bVisible)
    {
      getCrosstabDatabody().setColumnHighlighterVisible(bVisible);
      firePropertyChange(this, "ColumnHighlighterVisible", new Boolean(oldValue), new Boolean(bVisible));
    }
  }

  /**
   * Gets whether the selection highlighter in the column header is visible.
   * @return boolean indicating whether the selection highlighter
   * for the column group is visible when <CODE>true</CODE>
   */
  public boolean isColumnHighlighterVisible()
  {
    return getCrosstabDatabody().isColumnHighlighterVisible();
  }

  /**
   * Sets whether the selection highlighter in the row header is visible.
   * @param bVisible boolean indicating whether the row group
   * superseding highlighter is visible.
   * To show the highlighter, set bVisible to true.
   * To hide it, set bVisible to false.
   */
  public void setRowHighlighterVisible(boolean bVisible)
  {
    boolean oldValue = isRowHighlighterVisible();
    if(oldValue != bVisible)
    {
      getCrosstabDatabody().setRowHighlighterVisible(bVisible);
      firePropertyChange(this, "RowHighlighterVisible", new Boolean(oldValue), new Boolean(bVisible));
    }
  }

  /**
   * Gets whether the selection highlighter in the row header is visible.
   * @return boolean indicating whether the row group
   * superseding highlighter is visible when <CODE>true</CODE>
   */
  public boolean isRowHighlighterVisible()
  {
    return getCrosstabDatabody().isRowHighlighterVisible();
  }

  /**
   * Sets the highlighter size.
   * @param s integer indicating the size of the highlighter in the
   * row and column headers.
   * Valid values are all integers greater than or equal to zero.
   */
  public void setHighlighterSize(int s)
  {
    // A negative size is logged, and the size and the explicit-size flag stay unchanged.
    if(s < 0)
      getErrorHandler().log("invalid highlighter size", getClass().getName(),
        "setHighlighterSize (int s)");
    else {
      int oldValue = getHighlighterSize();
      if(oldValue != s)
      {
        // The flag marks the size as explicitly set, which setZoomFactor relies on.
        // redoHighlighters receives the unscaled size.
        highlighterSize = s;
        m_highlighterSizeSet = true;
        getPivotTable().
          redoHighlighters(highlighterSize);
        updateColumnHeaderRowHeights();
        firePropertyChange(this, "HighlighterSize", new Integer(oldValue), new Integer(s));
      }
    }
  }

  /**
   * Returns the highlighter size.
   * @return integer indicating the size of the highlighter in the
   * row and column headers.
   */
  public int getHighlighterSize()
  {
    return highlighterSize;
  }

  /**
   * Set the zooming factor.
   * The percentage in the zooming factor is applied to the titles, the
   * paging control, the headers, the highlighters and the images.
   * @param f percentage of zoom; must be greater than zero.
   */
  public void setZoomFactor(int f) {

    // Zero or a negative value is logged and ignored, and no event is fired.
    if(f <= 0) {
      getErrorHandler().log("invalid zoom factor", getClass().getName(),
        "setZoomFactor (int f)");
      return;
    }
    int oldValue = getZoomFactor();
    if (oldValue != f) {
      zoomFactor = f;
      scaleImages();
      ((Title) getDataviewTitle()).setZoomFactor(f);
      ((Subtitle) getDataviewSubtitle()).setZoomFactor(f);
      ((Footnote) getDataviewFootnote()).setZoomFactor(f);
      getPagingControl().setZoomFactor(f);
      pivotTable.getCrosstabRowHeader().refreshPivotHandleStyle();
      pivotTable.getCrosstabColumnHeader().refreshPivotHandleStyle();

      // Selector sizes are rescaled only after an explicit setHighlighterSize call. Until then the
      // pivot table keeps its own sizes.
      if(m_highlighterSizeSet)
      {
          getPivotTable().setColumnSelectorWidth
            (DataviewUtils.scaleByZoom(highlighterSize, zoomFactor));
          getPivotTable().setRowSelectorHeight(
            DataviewUtils.scaleByZoom(highlighterSize, zoomFactor));
      }

      getCrosstabRowHeader().setZoomFactor(f);

      getCrosstabColumnHeader().setZoomFactor(f);

      // Header widths and heights are recomputed only after both headers have the new zoom.
      // doSizing then lays out the body.
      updateRowHeaderWidths();
      updateColumnHeaderRowHeights();

      doSizing();
      invalidate();
      repaint();

      firePropertyChange(this, "ZoomFactor", new Integer(oldValue), new Integer(f));
    }
  }

  /**
   * The method sets a component in the upper left corner.
   * @param component the component to set in the corner
   * @see #getCornerComponent
   */
  public void setCornerComponent(Component component)
  {
    getPivotTable().setCornerComponent(component);
  }

  /**
   * The method returns a component from the upper left corner.
   * @return Component returns the <CODE>Component</CODE> class 
   * @see #setCornerComponent
   */
  public Component getCornerComponent()
  {
    return getPivotTable().getCornerComponent();
  }
  
  /**
   * Set the background image.
   * @param image  sets a specified <CODE>Image</CODE> in the background of the
   * view.
   */  
  public void setBackgroundImage(Image image)
  {
    setBackgroundImage(image, false);
  }

  protected void setBackgroundImage(Image image, boolean bCallBase)
  {
    super.setBackgroundImage(image, bCallBase);

    // A non-null image is tiled across the body grid, and a null image removes the fill.
    if(getBackgroundImage() != null)
      getCrosstabDatabody().getGrid().setFill(new PainterTiler(new FixedImagePainter(getBackgroundImage(), 0)));
    else
      getCrosstabDatabody().getGrid().setFill(null);
  }

  protected Image getDefaultDrillImage()
  {
    // Both default drill images come from the column header only.
    return getCrosstabColumnHeader().getDrillImage();
  }

  protected Image getDefaultDrilledImage()
  {
    return getCrosstabColumnHeader().getDrilledImage();
  }

  /**
   * The cached blank images of both headers are dropped before the base class handles the new
   * drill image, so they are rebuilt.
   */
  protected void drillImageChanged()
  {
    getCrosstabColumnHeader().clearUnscaledBlankImage();
    getCrosstabColumnHeader().clearScaledBlankImage();
     getCrosstabRowHeader().clearUnscaledBlankImage();
    getCrosstabRowHeader().clearScaledBlankImage();
    super.drillImageChanged();
  }

  /**
   * Sets the color of the corner component at the intersection
   * of the row and column headers.
   * @param c the color to use in the non-selected state.
   * @see #getCornerComponentColor
   */
  public void setCornerComponentColor(Color c)
  {
    // A null color is logged and ignored, and the corner keeps its color.
    if (c == null) {
      getErrorHandler().log("invalid color", getClass().getName(),
        "setCornerComponentColor (Color c)");
      return;
    }
    Color oldValue = getCornerComponentColor();
    getPivotTable().getCornerComponent().setBackground(c);
    // The color is marked as explicitly set, so later default colors will not replace it.
    setCornerComponentColorUsed(true);
    firePropertyChange(this, "CornerComponentColor", oldValue, c);
  }

  /**
   * Return the color of the corner component (in the non-selected state).
   * @return the color used in the non-selected state.
   * @see #setCornerComponentColor
   */
  public Color getCornerComponentColor()
  {
    return getPivotTable().getCornerComponent().getBackground();
  }

  /**
   * Sets the default color of the corner component at the intersection
   * of the row and column headers.
   * If setCornerComponentColor is called this value is overridden.
   * @param c the default color to use in the non-selected state.
   * @see #setCornerComponentColor
   */
  public void setDefaultCornerComponentColor(Color c)
  {
    if (c == null) {
        getErrorHandler().log("invalid color", getClass().getName(),
          "public void setDefaultCornerComponentColor(Color c)");

      return;
    }
    // The default is always stored, but it is shown only when no explicit color has been set.
    _crosstabXML.setDefaultCornerComponentColor(c);
    if(!isCornerComponentColorUsed())
    {
      setCornerComponentColor(c);
      setCornerComponentColorUsed(false); //reset so that default settable
    }
  }


}
