package oracle.dss.crosstab;
import java.awt.FontMetrics;
import java.awt.Image;

import oracle.bali.ewt.elaf.basic.PivotGrippyPainter;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.text.WrappedText;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CustomAnnotationCallback;
import oracle.dss.gridView.GridView;

/**
 * A grid view with pivot headers. It adds auto-fit sizing for pivot header layers and pivot
 * handles.
 */
public class Crosstab extends GridView
  implements GridViewAttribute, UICrosstab, CrosstabAttributes, CrosstabCommon
{
  /**
   * Pivot Table
   */
  protected transient CrosstabPivotTable pivotTable = null;

  /**
   * Whether the highlighter size has been set explicitly
   */
  protected boolean m_highlighterSizeSet = false;
  /**
   * Starts from the crosstab default. The setter also applies it to the column header's row
   * header.
   */
  protected boolean m_bManualColumnHeaderRowSizingEnabled = CrosstabDefaultValues.isManualColumnHeaderRowSizingEnabled();

  /**
   * Stores the flag, enables or disables resizing of column header rows to match, then fires a
   * property change with the old and new values.
   */
  public void setManualColumnHeaderRowSizingEnabled(boolean enabled)
  {
    boolean oldEnabled = m_bManualColumnHeaderRowSizingEnabled;
    m_bManualColumnHeaderRowSizingEnabled = enabled;
    ((CrosstabPivotHeader)getColumnHeader()).getRowHeader().setCanResizeItems(enabled);
    firePropertyChange(this, "ManualColumnHeaderRowSizingEnabled", new Boolean(oldEnabled), new Boolean(enabled));
  }

  public boolean isManualColumnHeaderRowSizingEnabled()
  {
    return m_bManualColumnHeaderRowSizingEnabled;
  }

  public void setCustomAnnotationCallback(CustomAnnotationCallback callback)
  {
    // The annotation cache is cleared before the callback is replaced, so annotations built with
    // the old callback are not reused.
    getCrosstabDatabody().getCrosstabData().clearAnnotationCache();
    super.setCustomAnnotationCallback(callback);
  }

  private int getRowHeaderWrapHeight(ViewStyle viewStyle, PaintContext paintContext, int zoom, String text, int column, FontMetrics fontMetrics, int lineAdjust)
  {
    int padding = 0;
    ImmInsets borderInsets = null;
    int drillIconWidth = 0;
    if(viewStyle.getBorderPainter() != null)
      borderInsets = viewStyle.getBorderPainter().getInsets(paintContext);
    else
      borderInsets = new ImmInsets(0, 0, 0, 0);
    ImmInsets styleInsets = viewStyle.getInsets();
    padding += borderInsets.left + borderInsets.right;
    padding += styleInsets.left + styleInsets.right;
    padding += 2;
    padding++;
    padding += 3;
    // Padding is scaled from the given zoom to the default zoom
    padding = Math.round((float)padding * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)zoom));
    int grippyWidth = PivotGrippyPainter.getPainter(false).getMinimumSize(paintContext).width;
    grippyWidth = Math.round((float)grippyWidth * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)zoom));
    if(isPivotHandleDrillIconVisible(1))
      drillIconWidth = getCrosstabRowHeader().getBlankImage().getWidth(null);
    WrappedText wrappedText = new WrappedText(text, WordWrapper.getTextWrapper(), getCrosstabRowHeader().getColumnWidth(column) - (padding + drillIconWidth + grippyWidth), fontMetrics, paintContext.getPaintLocale(), false);
    return wrappedText.getLineCount() * (fontMetrics.getHeight() + lineAdjust) - fontMetrics.getLeading();
  }

  /**
   * Returns the height needed by the wrapped pivot-handle label of column header layer row,
   * including insets. The zoom argument scales padding and grippy width back to the default zoom,
   * so with a zoom twice the default, 10 pixels of padding become 5.
   */
  private int getColHeaderWrapHeight(ViewStyle viewStyle, int zoom, int row)
  {
    ImmInsets styleInsets = viewStyle.getInsets();
    Header header = pivotTable.getCrosstabColumnHeader().getRowHeader();
    PaintContext paintContext = header.getItemPaintContext(row);
    FontMetrics fontMetrics = paintContext.getFontMetrics(viewStyle.getFont());
    PivotHandleCell handleCell = (PivotHandleCell)header.getModel().getData(row);
    String label = (String)handleCell.getData();
    int labelWidth = 0;
    if(label != null)
    {
      labelWidth = styleInsets.right + fontMetrics.stringWidth(label) + styleInsets.left;
      labelWidth += 2;
    }
    int drillIconWidth = 0;
    if(isPivotHandleDrillIconVisible(0))
    {
      drillIconWidth = getCrosstabColumnHeader().getBlankImage().getWidth(null);
      drillIconWidth += 2;
    }
    int highlighterSize;
    // An explicitly set highlighter size is used as is. Otherwise the size grows to fit the label
    // and drill icon on top of the current size.
    if(m_highlighterSizeSet)
      highlighterSize = getHighlighterSize();
    else
      highlighterSize = labelWidth + (getHighlighterSize() + drillIconWidth);
    CrosstabPivotHeader crosstabPivotHeader = pivotTable.getCrosstabColumnHeader();
    int fontAdjust = DataviewUtils.adjustForEnhancedFont(0, viewStyle.isUnderline(), viewStyle.isDoubleUnderline());
    int grippyWidth = PivotGrippyPainter.getPainter(false).getMinimumSize(paintContext).width;
    grippyWidth = Math.round((float)grippyWidth * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)zoom));
    ImmInsets borderInsets;
    if(viewStyle.getBorderPainter() != null)
      borderInsets = viewStyle.getBorderPainter().getInsets(paintContext);
    else
      borderInsets = new ImmInsets(0, 0, 0, 0);
    int padding = 0;
    padding += borderInsets.left + borderInsets.right;
    padding += styleInsets.left + styleInsets.right;
    padding += 2;
    padding++;
    padding += 3;
    padding = Math.round((float)padding * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)zoom));
    padding += drillIconWidth + grippyWidth;
    int wrapWidth;
    if(m_highlighterSizeSet)
      wrapWidth = getHighlighterSize() - padding;
    else
      wrapWidth = Math.max(highlighterSize, getHighlighterSize()) - padding;
    WrappedText wrappedText = new WrappedText(label, WordWrapper.getTextWrapper(), wrapWidth, fontMetrics, paintContext.getPaintLocale(), false);
    // The last line's leading is not counted. For example, 3 lines with a height of 15, an adjust
    // of 1 and a leading of 2 give 3 * 16 - 2 = 46.
    int height = wrappedText.getLineCount() * (fontMetrics.getHeight() + fontAdjust) - fontMetrics.getLeading();
    height += borderInsets.top + borderInsets.bottom;
    height += styleInsets.top + styleInsets.bottom;
    height += 2;
    height++;
    int drillIconHeight = 0;
    if(isPivotHandleDrillIconVisible(0))
    {
      drillIconHeight = getCrosstabColumnHeader().getBlankImage().getHeight(null);
      drillIconHeight += 2;
    }
    drillIconHeight += styleInsets.top + styleInsets.bottom;
    // The result is never shorter than the drill icon plus vertical insets, nor than the default
    // header item painter's minimum height.
    height = Math.max(drillIconHeight, height);
    height = Math.max(crosstabPivotHeader.getPivotHeaderUI().getDefaultHeaderItemPainter(crosstabPivotHeader, false).getMinimumSize(null).height, height);
    return height;
  }

  private void copyCrosstabPivotTable(CrosstabPivotTable target, CrosstabPivotTable source)
  {
    target.setColumnPivotHeaderVisible(source.isColumnPivotHeaderVisible());
    target.setEqualSizedColumns(source.getEqualSizedColumns());
    for(int column = 0; column < source.getGridModel().getColumnCount(); column++)
      target.setColumnWidth(column, source.getColumnWidth(column));

    target.setRowPivotHeaderVisible(source.isRowPivotHeaderVisible());
    target.setEqualSizedRows(source.getEqualSizedRows());
    for(int row = 0; row < source.getGridModel().getRowCount(); row++)
      target.setRowHeight(row, source.getRowHeight(row));

    copyPivotGrid(target.getCrosstabDatabody(), source.getCrosstabDatabody());
    copyPivotHeader(target.getCrosstabColumnHeader(), source.getCrosstabColumnHeader());
    copyPivotHeader(target.getCrosstabRowHeader(), source.getCrosstabRowHeader());
  }

  private void copyPivotHeader(CrosstabPivotHeader target, CrosstabPivotHeader source)
  {
    target.setKeepHeaderCellsVisible(source.getKeepHeaderCellsVisible());
    for(int column = 0; column < source.getModel().getColumnCount(); column++)
      target.setColumnWidth(column, source.getColumnWidth(column));

    for(int row = 0; row < source.getModel().getRowCount(); row++)
      target.setRowHeight(row, source.getRowHeight(row));

    DataviewUtils.copyStyleProperties(target, source);
  }

  private void copyPivotGrid(CrosstabDatabody target, CrosstabDatabody source)
  {
    super.copyGrid(target, source);
  }

  /**
   * pivotTable starts out null, so the pivot table is frozen only once it exists.
   */
  protected void freezeRepaints()
  {
    super.freezeRepaints();
    if(getPivotTable() != null)
      getPivotTable().freezePivotTableRepaints();
  }

  /**
   * Mirrors freezeRepaints. The pivot table is unfrozen only if it exists.
   */
  protected void unfreezeRepaints()
  {
    super.unfreezeRepaints();
    if(getPivotTable() != null)
      getPivotTable().unfreezePivotTableRepaints();
  }

  /**
   * The superclass resolves IDs first. IDs 21 to 25 are handled here only when it returns null.
   * Keep these IDs in step with getNameFromID.
   */
  public Object getComponentFromID(int id)
  {
    Object component = super.getComponentFromID(id);
    if(component != null)
      return component;
    switch(id)
    {
    case 21:
      return this;

    case 22:
      return getCrosstabDatabody().getRowHeader();

    case 23:
      return getCrosstabDatabody().getColumnHeader();

    case 24:
      return getCrosstabRowHeader().getColumnHeader();

    case 25:
      return getCrosstabColumnHeader().getRowHeader();
    }
    return null;
  }

  /**
   * The names match the components returned by getComponentFromID for the same IDs.
   */
  protected String getNameFromID(int id)
  {
    String name = super.getNameFromID(id);
    if(name != null)
      return name;
    switch(id)
    {
      case 21:
        return "Crosstab";

      case 22:
        return "RowHighlighter";

      case 23:
        return "ColumnHighlighter";

      case 24:
        return "RowGrabber";

      case 25:
        return "ColumnGrabber";
    }
    return null;
  }

  /**
   * Toggling drilling changes whether drill icons take room in the pivot handles, so their sizes
   * are recomputed.
   */
  protected void drillingEnabledToggled()
  {
    super.drillingEnabledToggled();
    updatePivotHandleSize();
  }

  /**
   * Returns one height per column header layer, measured over columns firstColumn through
   * lastColumn inclusive. zoomFactor is forced to 100 while measuring and restored before
   * returning. Padding is scaled by the saved zoom instead.
   */
  protected int[] calcAutoFitColHeaderHeights(int firstColumn, int lastColumn)
  {
    updateColPivotHandleSize();
    int savedZoomFactor = zoomFactor;

    zoomFactor = 100;
    int minHeight = cellMinHeight;
    int maxHeight = cellMaxHeight;
    int layerCount = getCrosstabColumnHeader().getModel().getRowCount();
    Grid grid = getCrosstabColumnHeader().getGrid();
    Header header = getCrosstabColumnHeader().getRowHeader();
    CrosstabPivotHeader crosstabPivotHeader = getCrosstabColumnHeader();
    TwoDModel model = getCrosstabColumnHeader().getModel();
    ImmInsets emptyInsets = new ImmInsets(0, 0, 0, 0);
    int heights[] = new int[layerCount];
    for(int layer = 0; layer < layerCount; layer++)
    {
      int layerHeight = 0;
      int step;
      // Spanning cells are visited once, at their first slice
      for(int slice = firstColumn; slice <= lastColumn; slice += step)
      {
        CrosstabHeaderCell headerCell = (CrosstabHeaderCell)model.getData(slice, layer);
        // Step is the distance to the end of the cell, so a spanning cell is measured once. For
        // example, a cell starting at 3 with extent 4, met at slice 5, gives a step of 2 and a
        // next slice of 7. The loop relies on each cell covering the slice it is fetched at, so
        // step is at least 1.
        step = headerCell.getStartSlice() + headerCell.getExtent() - slice;
        // A cell spanning several layers is counted only in the layer where it starts.
        if(headerCell.getStartLayer() == layer)
        {
          PaintContext paintContext = grid.getCellPaintContext(slice, layer);
          ViewStyle viewStyle = crosstabPivotHeader.getStyle(slice, layer);
          ImmInsets borderInsets;
          if(viewStyle.getBorderPainter() != null)
            borderInsets = viewStyle.getBorderPainter().getInsets(paintContext);
          else
            borderInsets = emptyInsets;
          ImmInsets styleInsets = viewStyle.getInsets();
          int fontAdjust = DataviewUtils.adjustForEnhancedFont(0, viewStyle.isUnderline(), viewStyle.isDoubleUnderline());
          int verticalPadding = 0;
          verticalPadding += borderInsets.top + borderInsets.bottom;
          verticalPadding += styleInsets.top + styleInsets.bottom;
          verticalPadding += fontAdjust;
          verticalPadding++;
          int drillIconWidth = 0;
          int drillIconHeight = 0;
          // Drill icons are allowed for only when drilling is on and the view is not printing or
          // previewing.
          if(isDrillingEnabled() && !isPrintOrPreviewMode() && crosstabPivotHeader.isDrilledOrDrillable(slice, layer))
          {
            drillIconWidth = crosstabPivotHeader.getBlankImage().getWidth(null);
            drillIconHeight = crosstabPivotHeader.getBlankImage().getHeight(null);
          }
          int imageWidth = 0;
          Image image = crosstabPivotHeader.getGraphicImage(slice, layer, false);
          if(image != null && !isPrintOrPreviewMode())
          {
            imageWidth = image.getWidth(paintContext.getImageObserver());
            // The extra pixel leaves a gap after the image.
            imageWidth++;
          }
          int horizontalPadding = 0;
          horizontalPadding += borderInsets.left + drillIconWidth + imageWidth + borderInsets.right;
          horizontalPadding += styleInsets.left + styleInsets.right;
          horizontalPadding += 2;
          horizontalPadding++;
          int cellHeight;
          if(viewStyle.isWordWrapEnabled())
          {
            int cellWidth = 0;
            int cellStart = headerCell.getStartSlice();
            int extent = headerCell.getExtent();
            int onScreenColumns = getCrosstabDatabody().getOnScreenColumnCount();
            // Wrap within no more columns than are shown on screen
            if(onScreenColumns > 0 && extent > onScreenColumns)
              extent = onScreenColumns;
            for(int offset = 0; offset < extent; offset++)
              cellWidth += getColumnWidth(cellStart + offset);

            FontMetrics fontMetrics = paintContext.getFontMetrics(viewStyle.getFont());
            String text = (String)((CrosstabHeaderCell)model.getData(slice, layer)).getData();
            WrappedText wrappedText = new WrappedText(text, WordWrapper.getTextWrapper(), cellWidth - horizontalPadding, fontMetrics, paintContext.getPaintLocale(), false);
            // The font adjustment is not applied here. It is added through verticalPadding
            // instead.
            cellHeight = wrappedText.getLineCount() * fontMetrics.getHeight() - fontMetrics.getLeading();
          } else
          {
            FontMetrics fontMetrics = paintContext.getFontMetrics(viewStyle.getFont());
            cellHeight = fontMetrics.getHeight();
          }
          if(image != null)
          {
            int imageHeight = image.getHeight(paintContext.getImageObserver());
            if(imageHeight > cellHeight)
              cellHeight = imageHeight;
          }
          if(drillIconHeight > cellHeight)
            cellHeight = drillIconHeight;
          PaintContext itemPaintContext = header.getItemPaintContext(layer);
          int grippyHeight = PivotGrippyPainter.getPainter(false).getMinimumSize(itemPaintContext).height;
          if(grippyHeight > cellHeight)
            cellHeight = grippyHeight;
          // Padding is scaled from the saved zoom to the default zoom. The text was measured at
          // zoomFactor 100.
          cellHeight += Math.round((float)verticalPadding * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)savedZoomFactor));
          if(cellHeight > layerHeight)
            layerHeight = cellHeight;
        }
      }

      // The minimum is applied before the maximum, so if the minimum exceeds the maximum, the
      // maximum wins.
      if(layerHeight < minHeight)
        layerHeight = minHeight;
      if(layerHeight > maxHeight)
        layerHeight = maxHeight;
      int wrapHeight = 0;
      ViewStyle handleViewStyle = pivotTable.getCrosstabColumnHeader().getPivotHandleViewStyle(layer);
      // The pivot label's wrap height is applied after clamping, so it can make a layer taller
      // than cellMaxHeight.
      if(handleViewStyle != null && isPivotLabelVisible() && handleViewStyle.isWordWrapEnabled())
        wrapHeight = getColHeaderWrapHeight(handleViewStyle, savedZoomFactor, layer);
      if(wrapHeight > layerHeight)
        layerHeight = wrapHeight;
      heights[layer] = layerHeight;
    }

    zoomFactor = savedZoomFactor;
    return heights;
  }

  /**
   * Returns one width per row header layer, measured over rows firstRow through lastRow inclusive.
   * This header's model is indexed (layer, slice), the reverse of the column header. zoomFactor is
   * forced to 100 and restored before returning.
   */
  protected int[] calcAutoFitInlineRowHeaderWidths(int firstRow, int lastRow)
  {
    int savedZoomFactor = zoomFactor;

    zoomFactor = 100;
    CrosstabPivotHeader crosstabPivotHeader = getCrosstabRowHeader();
    int minWidth = cellMinWidth;
    int maxWidth = cellMaxWidth;
    int layerCount = crosstabPivotHeader.getModel().getColumnCount();
    ImmInsets emptyInsets = new ImmInsets(0, 0, 0, 0);
    Grid grid = crosstabPivotHeader.getGrid();
    TwoDModel model = crosstabPivotHeader.getModel();
    int widths[] = new int[layerCount];
    for(int layer = 0; layer < layerCount; layer++)
    {
      int layerWidth = 0;
      boolean drillIconVisible = isPivotHandleDrillIconVisible(1);
      // The pivot handle label and its drill icon set a lower bound for the layer width, which the
      // header cells below can only raise.
      if(isPivotLabelVisible() || drillIconVisible)
      {
        Header header = getPivotTable().getRowPivotHeader().getColumnHeader();
        // A missing handle cell or label is measured as an empty string.
        PivotHandleCell handleCell = (PivotHandleCell)getCrosstabModel().getRowHeaderHandleDataSource().getData(layer);
        String label = "";
        if(isPivotLabelVisible() && handleCell != null && handleCell.getData() != null)
          label = (String)handleCell.getData();
        PaintContext paintContext = header.getItemPaintContext(layer);
        Appearance appearance = header.getItemAppearance(layer);
        // The font is rebuilt at the size it has at the default zoom, truncated to an int. For
        // example, size 12 at twice the default zoom becomes 6.
        int fontSize = (int)((float)appearance.getFont().getSize() * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)savedZoomFactor));
        FontMetrics fontMetrics = paintContext.getFontMetrics(fontList.getFont(appearance.getFont().getName(), appearance.getFont().getStyle(), fontSize));
        ImmInsets borderInsets;
        if(appearance.getBorderPainter() != null)
          borderInsets = appearance.getBorderPainter().getInsets(paintContext);
        else
          borderInsets = emptyInsets;
        ImmInsets itemInsets = appearance.getInsets();
        int padding = 0;
        padding += borderInsets.left + borderInsets.right;
        padding += itemInsets.left + itemInsets.right;
        padding += 2;
        padding++;
        padding += 3;
        padding += 3;
        int grippyWidth = PivotGrippyPainter.getPainter(false).getMinimumSize(paintContext).width;
        grippyWidth = Math.round((float)grippyWidth * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)savedZoomFactor));
        // Padding is scaled only after all fixed allowances are added, so they scale with it.
        padding = Math.round((float)padding * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)savedZoomFactor));
        int drillIconWidth = 0;
        if(drillIconVisible)
          drillIconWidth = crosstabPivotHeader.getBlankImage().getWidth(null);
        int labelWidth = fontMetrics.stringWidth(label) + padding;
        labelWidth += grippyWidth;
        labelWidth += drillIconWidth;
        layerWidth = Math.max(labelWidth, layerWidth);
      }
      int step;
      // Spanning cells are visited once, at their first slice
      for(int slice = firstRow; slice <= lastRow; slice += step)
      {
        CrosstabHeaderCell headerCell = (CrosstabHeaderCell)model.getData(layer, slice);
        step = headerCell.getStartSlice() + headerCell.getExtent() - slice;
        if(headerCell.getStartLayer() == layer)
        {
          PaintContext paintContext = grid.getCellPaintContext(layer, slice);
          FontMetrics fontMetrics = paintContext.getFontMetrics(crosstabPivotHeader.getStyle(layer, slice).getFont());
          String text = (String)((CrosstabHeaderCell)model.getData(layer, slice)).getData();
          // A null header text is measured as empty.
          if(text == null)
            text = "";
          ViewStyle viewStyle = crosstabPivotHeader.getStyle(layer, slice);
          ImmInsets borderInsets;
          if(viewStyle.getBorderPainter() != null)
            borderInsets = viewStyle.getBorderPainter().getInsets(paintContext);
          else
            borderInsets = emptyInsets;
          ImmInsets styleInsets = viewStyle.getInsets();
          int cellWidth = 0;
          cellWidth += borderInsets.left + borderInsets.right;
          cellWidth += styleInsets.left + styleInsets.right;
          cellWidth += 2;
          cellWidth++;
          int drillIconWidth = 0;
          if(isDrillingEnabled() && !isPrintOrPreviewMode() && crosstabPivotHeader.isDrilledOrDrillable(layer, slice))
            drillIconWidth = crosstabPivotHeader.getBlankImage().getWidth(null);
          int imageWidth = 0;
          Image image = crosstabPivotHeader.getGraphicImage(layer, slice, false);
          if(image != null && !isPrintOrPreviewMode())
          {
            imageWidth = image.getWidth(paintContext.getImageObserver());
            imageWidth++;
          }
          cellWidth += drillIconWidth;
          cellWidth += imageWidth;
          cellWidth += fontMetrics.stringWidth(text);
          layerWidth = Math.max(cellWidth, layerWidth);
        }
      }

      // Unlike column heights, nothing here can push a width past cellMaxWidth after clamping.
      if(layerWidth < minWidth)
        layerWidth = minWidth;
      if(layerWidth > maxWidth)
        layerWidth = maxWidth;
      widths[layer] = layerWidth;
    }

    zoomFactor = savedZoomFactor;
    return widths;
  }
}
