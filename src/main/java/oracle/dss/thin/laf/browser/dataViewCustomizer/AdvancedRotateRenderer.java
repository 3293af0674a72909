/*
 * Renders an HTML pivot dialog for an AdvancedRotate bean, in which each layer of a data view can
 * be moved to another edge or reordered within its own edge. render() resolves the bean and writes
 * optional apply and cancel scripts, the inherited rotate controls and a page-item checkbox. It
 * then adds a sample layout chosen by the view's type: a crosstab grid, a graph preview with
 * series and group headers, or a plain table. Every layer cell in these samples carries small
 * icons built by createPivotImage, and each icon submits a bi_layout move event whose bi_from and
 * bi_to values name the layer and its destination. The fields isRightToLeft and hiddenEdgeShown
 * are set at the start of render() and read by every builder, so the builders depend on render()
 * having set them first.
 */
package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.awt.Dimension;
import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.dataViewCustomizer.AdvancedRotate;
import oracle.dss.thin.beans.graph.GraphBean;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.laf.browser.tools.BaseRotateRenderer;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector2;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.LayoutAccess;

/**
 * Extends BaseRotateRenderer, which supplies renderRotateControls and isMeasureLayoutRequired. The
 * three boolean hooks below are overridden to tune those inherited controls for this dialog.
 */
public class AdvancedRotateRenderer
  extends BaseRotateRenderer
  implements Renderer
{
  /**
   * Recomputed from the locale's reading direction on every render(). When true, the builders pick
   * the *_BIDI rows of imageList, which reuse the opposite-direction arrow images, so the before
   * and after arrows appear swapped.
   */
  protected boolean isRightToLeft = false;
  /**
   * Reset to false on every render() and set true only when a DataDirector2 reports the
   * hiddenEdgeSupported property as Boolean true. It gates every hidden-edge icon, the hidden-edge
   * sections of all three samples, and the answer of isHiddenEdgeShown().
   */
  protected boolean hiddenEdgeShown = false;
  /**
   * Image paths, resolved against the context's image base URI. Each *_BIDI constant names the
   * mirrored image; for example, DOWN_COLUMN_BIDI_IMAGE is the rows image. createPivotImage does
   * not read these constants; it reads the same paths repeated in imageList.
   */
  protected static final String DOWN_COLUMN_IMAGE = "bi/downColsPivot.gif";
  protected static final String UP_COLUMN_IMAGE = "bi/upColsPivot.gif";
  protected static final String MOVE_DOWN_IMAGE = "bi/moveDownCols.gif";
  protected static final String MOVE_UP_IMAGE = "bi/moveUpCols.gif";
  protected static final String DOWN_ROW_IMAGE = "bi/downRowsPivot.gif";
  protected static final String UP_ROW_IMAGE = "bi/upRowsPivot.gif";
  protected static final String DOWN_PIVOT_IMAGE = "bi/downPivot.gif";
  protected static final String UP_PIVOT_IMAGE = "bi/upPivot.gif";
  protected static final String MOVE_BEFORE_IMAGE = "bi/moveBefore.gif";
  protected static final String MOVE_AFTER_IMAGE = "bi/moveAfter.gif";
  protected static final String PAGE_PIVOT_IMAGE = "bi/pagePivot.gif";
  protected static final String HIDE_PIVOT_IMAGE = "bi/hidePivot.gif";
  protected static final String DOWN_SERIES_IMAGE = "bi/downSeriesPivot.gif";
  protected static final String UP_SERIES_IMAGE = "bi/upSeriesPivot.gif";
  protected static final String DOWN_GROUPS_IMAGE = "bi/downGroupsPivot.gif";
  protected static final String UP_GROUPS_IMAGE = "bi/upGroupsPivot.gif";
  protected static final String DOWN_COLUMN_BIDI_IMAGE = "bi/downRowsPivot.gif";
  protected static final String UP_COLUMN_BIDI_IMAGE = "bi/upRowsPivot.gif";
  protected static final String DOWN_ROW_BIDI_IMAGE = "bi/downColsPivot.gif";
  protected static final String UP_ROW_BIDI_IMAGE = "bi/upColsPivot.gif";
  protected static final String MOVE_BEFORE_BIDI_IMAGE = "bi/moveAfter.gif";
  protected static final String MOVE_AFTER_BIDI_IMAGE = "bi/moveBefore.gif";
  /**
   * Edge number for hidden layers. The builders test for and pass the literal 3 in the same role,
   * and s_HIDDEN_EDGE is its string form.
   */
  protected static final int HIDDEN_EDGE = 3;
  /**
   * Pixel size of every pivot icon. createPivotImage sets the literal "15" for both width and
   * height.
   */
  protected static final String IMAGE_SIZE = "15";
  /**
   * Codes placed at the front of the bi_to value. '1' and '0' mean after or before the
   * neighbouring layer named next, and the edge strings name a whole target edge. As a result,
   * s_MOVE_AFTER and s_ROW_EDGE both give "1" and differ only in whether a layer name follows.
   */
  protected static final String s_MOVE_AFTER = String.valueOf('1');
  protected static final String s_MOVE_BEFORE = String.valueOf('0');
  protected static final String s_ROW_EDGE = String.valueOf(1);
  protected static final String s_PAGE_EDGE = String.valueOf(2);
  protected static final String s_COLUMN_EDGE = String.valueOf(0);
  protected static final String s_HIDDEN_EDGE = String.valueOf(3);
  /**
   * Graph definition for the preview graph: a 240 by 180 image with three series in fixed colours
   * and no slice labels. createSampleGraph passes an identical XML literal to setXML.
   */
  private static final String sampleGraphXML = "<?xml version=\"1.0\" ?><Graph version=\"3.2.0.22\"><ImageSize width=\"240\" height=\"180\"/><LegendArea borderColor=\"#999999\" borderTransparent=\"false\"/><O1MajorTick tickStyle=\"GS_OUT\"/><PlotArea borderTransparent=\"true\"/><SeriesItems><Series id=\"0\" assignedToY2=\"true\" color=\"#6699cc\"/><Series id=\"1\" color=\"#ffcc66\"/><Series id=\"2\" color=\"#999933\"/></SeriesItems><Y1MajorTick tickStyle=\"GS_OUT\"/><Y2MajorTick tickStyle=\"GS_OUT\"/><Y1Axis majorTickStepAutomatic=\"false\" majorTickStep=\"20.0\"/><Slice labelPosition=\"LP_NO_LABELS\"/></Graph>";
  /**
   * Row numbers into imageList. The builders pass the matching literals directly, for example 18
   * (DOWN_ROW_BIDI_INDEX) under right-to-left and 4 (DOWN_ROW_INDEX) otherwise, so the constants
   * and imageList must stay in step.
   */
  private static final int DOWN_COLUMN_INDEX = 0;
  private static final int UP_COLUMN_INDEX = 1;
  private static final int MOVE_DOWN_INDEX = 2;
  private static final int MOVE_UP_INDEX = 3;
  private static final int DOWN_ROW_INDEX = 4;
  private static final int UP_ROW_INDEX = 5;
  private static final int DOWN_INDEX = 6;
  private static final int UP_INDEX = 7;
  private static final int BEFORE_INDEX = 8;
  private static final int AFTER_INDEX = 9;
  private static final int PAGE_INDEX = 10;
  private static final int HIDE_INDEX = 11;
  private static final int DOWN_SERIES_INDEX = 12;
  private static final int UP_SERIES_INDEX = 13;
  private static final int DOWN_GROUPS_INDEX = 14;
  private static final int UP_GROUPS_INDEX = 15;
  private static final int DOWN_COLUMN_BIDI_INDEX = 16;
  private static final int UP_COLUMN_BIDI_INDEX = 17;
  private static final int DOWN_ROW_BIDI_INDEX = 18;
  private static final int UP_ROW_BIDI_INDEX = 19;
  private static final int BEFORE_BIDI_INDEX = 20;
  private static final int AFTER_BIDI_INDEX = 21;
  // Each entry is { image path, resource key of the tooltip }, indexed by the *_INDEX constants.
  private static final String[][] imageList = { { "bi/downColsPivot.gif", "columnPivot" }, { "bi/upColsPivot.gif", "columnPivot" }, { "bi/moveDownCols.gif", "columnPivot" }, { "bi/moveUpCols.gif", "columnPivot" }, { "bi/downRowsPivot.gif", "rowPivot" }, { "bi/upRowsPivot.gif", "rowPivot" }, { "bi/downPivot.gif", "downPivot" }, { "bi/upPivot.gif", "upPivot" }, { "bi/moveBefore.gif", "leftPivot" }, { "bi/moveAfter.gif", "rightPivot" }, { "bi/pagePivot.gif", "pagePivot" }, { "bi/hidePivot.gif", "hidePivot" }, { "bi/downSeriesPivot.gif", "downSeries" }, { "bi/upSeriesPivot.gif", "upSeries" }, { "bi/downGroupsPivot.gif", "downGroups" }, { "bi/upGroupsPivot.gif", "upGroups" }, { "bi/downRowsPivot.gif", "columnPivot" }, { "bi/upRowsPivot.gif", "columnPivot" }, { "bi/downColsPivot.gif", "rowPivot" }, { "bi/upColsPivot.gif", "rowPivot" }, { "bi/moveAfter.gif", "leftPivot" }, { "bi/moveBefore.gif", "rightPivot" } };

  /**
   * Returns the flag that render() computed, so the inherited controls and the sample layouts
   * agree on whether hidden-edge choices appear.
   */
  @Override
  protected boolean isHiddenEdgeShown()
  {
    return this.hiddenEdgeShown;
  }

  /**
   * Always answers true to the inherited rotate-control logic that asks whether an edge may be
   * left with no layers.
   */
  @Override
  protected boolean isEmptyEdgeAllowed()
  {
    return true;
  }

  /**
   * Always answers false to the inherited rotate-control logic that asks about displaying the
   * first member.
   */
  @Override
  protected boolean isFirstMemberDisplayed()
  {
    return false;
  }

  /**
   * Writes the dialog in a fixed order: optional scripts, the inherited rotate controls, the
   * process-input field, and then a stack holding a separator, the page-item checkbox row, a
   * spacer and the sample layout. The input field is rendered directly, before the stack, so it
   * comes ahead of the checkbox in the output.
   */
  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    // The bean comes from the node's ADVANCED_ROTATE_ATTR attribute. A value that is not an
    // AdvancedRotate, including null, is treated as missing.
    Object attribute = node.getAttributeValue(context, BIConstants.ADVANCED_ROTATE_ATTR);
    AdvancedRotate rotate = null;
    if ((attribute instanceof AdvancedRotate))
    {
      rotate = (AdvancedRotate)attribute;
    }
    // With no bean, a default AdvancedRotate in the context's locale is used so that rendering
    // still completes. Resource message 19051, formatted with the class and bean names, is written
    // to the context's error log.
    if (rotate == null)
    {
      rotate = new AdvancedRotate();
      rotate.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(rotate.getResourceString("19051"), new String[] { "AdvancedRotate", "AdvancedRotateBean" }));
    }
    // Every submit script and pivot icon below posts this enclosing form.
    String formName = CaboUtils.getParentFormName(context, node);
    // A standalone dialog gets two submit scripts written as one script element before any markup.
    // One script is for bi_applyDlg with the validate flag true, and the other is for bi_cancel
    // with it false.
    if (rotate.isStandalone())
    {
      String script = CaboUtils.getSubmitValidateFormScript(context, true, formName, rotate.getEventSource(), rotate.getEventOrigin(), null, "bi_applyDlg", (String[][])null, rotate.getEventTarget("bi_applyDlg")) + CaboUtils.getSubmitValidateFormScript(context, false, formName, rotate.getEventSource(), rotate.getEventOrigin(), null, "bi_cancel", (String[][])null, rotate.getEventTarget("bi_cancel"));
      ScriptBean scriptBean = new ScriptBean();
      scriptBean.setText(script);
      scriptBean.render(context);
    }
    // Must be set before any builder runs, because every builder chooses its image rows from this
    // flag.
    this.isRightToLeft = (context.getLocaleContext().getReadingDirection() == 2);
    // Reset first so that a value from an earlier render cannot carry over. A missing property, a
    // non-Boolean value or any exception while reading it leaves the flag false.
    this.hiddenEdgeShown = false;
    // Only a DataDirector2 can be asked for hiddenEdgeSupported. Any other director type, or a
    // null one, leaves the hidden edge switched off.
    Object director = rotate.getDataDirector();
    if ((director instanceof DataDirector2))
    {
      DataDirector2 dataDirector = (DataDirector2)rotate.getDataDirector();
      if (dataDirector != null) {
        try
        {
          Object property = dataDirector.getProperty("hiddenEdgeSupported");
          if ((property instanceof Boolean)) {
            this.hiddenEdgeShown = ((Boolean)property).booleanValue();
          }
        }
        catch (Exception e) {}
      }
    }
    // The view's type decides which sample builder runs below.
    ThinDataviewCommon view = rotate.getView();
    // In an editable facet the whole output is wrapped in a span that carries the node's ID, and
    // the span is closed at the end of this method. A missing view falls back to a new
    // ThinCrosstab, so the crosstab sample is drawn.
    boolean editableFacet = CaboUtils.isEditableFacet(context);
    if (editableFacet)
    {
      String id = node.getID();
      context.getOutputMethod().startElement("span");
      context.getOutputMethod().writeAttribute("id", id);
      if (view == null) {
        view = new ThinCrosstab();
      }
    }
    // Graphs get the graph sample and crosstabs the grid sample. Any other view, including a null
    // view outside an editable facet, gets the table sample, and isTable passes that choice on to
    // the inherited controls.
    UINode sampleLayout;
    boolean isTable = false;
    if ((view instanceof ThinGraph)) {
      sampleLayout = createGraphSampleLayout(context, formName, rotate, (ThinGraph)view);
    } else if ((view instanceof ThinCrosstab)) {
      sampleLayout = createCrosstabSampleLayout(context, formName, rotate, view);
    } else {
      isTable = true;
      sampleLayout = createTableSampleLayout(context, formName, rotate, view);
    }
    // The inherited controls are written straight to the output here, so they come before the
    // stack built below.
    renderRotateControls(context, rotate, formName, rotate.getLayoutAccess(), rotate.getDataAccess(), rotate.getDataDirector(), view, isTable, true, 0, 0);
    StackLayoutBean stackLayout = new StackLayoutBean();
    SeparatorBean separator = new SeparatorBean();
    stackLayout.addIndexedChild(separator);
    RowLayoutBean checkBoxRow = new RowLayoutBean();
    ThinCheckBox pageItemCheckBox = rotate.getPageItemObj();
    // The checkbox is forced visible before its content node is taken, whatever visibility it had
    // before.
    pageItemCheckBox.setVisible(true);
    checkBoxRow.addIndexedChild(pageItemCheckBox.getContentUINode(context));
    stackLayout.addIndexedChild(checkBoxRow);
    // Spacer of zero width and 10 pixels high between the checkbox row and the sample.
    stackLayout.addIndexedChild(new SpacerBean(0, 10));
    // Rendered immediately rather than added to the stack, so its output comes before the
    // separator and checkbox.
    rotate.getProcessInputField().render(context);
    // The three builders shown here always return a node, so this check matters only for
    // subclasses that override them.
    if (sampleLayout != null) {
      stackLayout.addIndexedChild(sampleLayout);
    }
    stackLayout.render(context);
    // Closes the span opened above under the same editableFacet condition, keeping the markup
    // balanced.
    if (editableFacet) {
      context.getOutputMethod().endElement("span");
    }
  }

  /**
   * Picks a layer caption in priority order. First comes the bean's display label type, read as
   * layer metadata; then the view's own label; then dimLongName metadata. A set label type wins
   * even when its metadata is null, so there is no fallback to the view. Callers skip a layer
   * whose caption is null.
   */
  private String getLayerLabel(AdvancedRotate rotate, ThinDataviewCommon view, DataAccess access, int edge, int layer)
    throws EdgeOutOfRangeException,
           LayerOutOfRangeException
  {
    String labelType = rotate.getDisplayLabelType();
    if (labelType != null)
    {
      Object metadata = access.getLayerMetadata(edge, layer, labelType);
      return metadata != null ? metadata.toString() : null;
    }
    if (view != null) {
      return view.getLayerLabel(access, edge, layer);
    }
    Object metadata = access.getLayerMetadata(edge, layer, "dimLongName");
    return metadata != null ? metadata.toString() : null;
  }

  /**
   * Returns the measure captions from the layout, or null when the bean or layout is missing. The
   * label type comes from the bean. If it is unset, the view is asked for the measure edge's type,
   * unless there is no view or the measure edge is 3, in which case longName is used. Example: no
   * bean setting, a view and measure edge 0 use the view's type for edge 0.
   */
  private String[] getMeasures(LayoutAccess layoutAccess, AdvancedRotate rotate, ThinDataviewCommon view)
  {
    if ((rotate == null) || (layoutAccess == null)) {
      return null;
    }
    String labelType = rotate.getDisplayMemberLabelType();
    int measureEdge = layoutAccess.getMeasureEdge();
    if (labelType == null) {
      if ((view != null) && (measureEdge != 3)) {
        labelType = view.getMemberMetadataLabelType(measureEdge);
      } else {
        labelType = "longName";
      }
    }
    return layoutAccess.getMeasures(labelType);
  }

  /**
   * Draws a miniature crosstab. It has a page line of layer cells, a grid with one row per column
   * layer, then a row of row-layer cells followed by a data cell listing the measures, and
   * optionally a hidden-edge line. With no DataAccess the stack stays empty. An exception logs and
   * returns whatever was added before it.
   */
  protected UINode createCrosstabSampleLayout(RenderingContext context, String formName, AdvancedRotate rotate, ThinDataviewCommon view)
  {
    String imageBaseURI = FileUtils.getImageBaseURI(context);
    DataAccess dataAccess = rotate.getDataAccess();
    LayoutAccess layoutAccess = rotate.getLayoutAccess();
    StackLayoutBean stackLayout = new StackLayoutBean();
    // One spacer of each kind is shared by every cell that needs that gap.
    SpacerBean horizontalSpace = new SpacerBean(2, 0);
    SpacerBean verticalSpace = new SpacerBean(0, 10);
    String eventOrigin = rotate.getEventOrigin();
    String eventSource = rotate.getEventSource();
    if (dataAccess != null) {
      try
      {
        // Edge numbers used here match the destination strings: 2 is s_PAGE_EDGE, 1 is s_ROW_EDGE
        // and 0 is s_COLUMN_EDGE.
        int pageLayerCount = dataAccess.getLayerCount(2);
        int rowLayerCount = dataAccess.getLayerCount(1);
        int columnLayerCount = dataAccess.getLayerCount(0);
        RowLayoutBean pageRow = new RowLayoutBean();
        pageRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("pageEdge"), "OraHeaderSubSub"));
        pageRow.addIndexedChild(new SpacerBean(10, 0));
        stackLayout.addIndexedChild(pageRow);
        stackLayout.addIndexedChild(verticalSpace);
        int pageEdge = 2;
        // Page layers sit side by side in a single table row next to the page title. An empty page
        // edge shows the noItemsInPage instruction instead.
        if (pageLayerCount > 0)
        {
          TableLayoutBean pageTable = new TableLayoutBean();
          pageTable.setCellPadding(2);
          pageTable.setCellSpacing(1);
          pageTable.setBorderWidth(0);
          pageTable.setStyleClass("OraTableVerticalHeaderGrid");
          RowLayoutBean pageCells = new RowLayoutBean();
          pageTable.addRowLayout(pageCells);
          pageRow.addIndexedChild(pageTable);
          for (int layer = 0; layer < pageLayerCount; layer++)
          {
            Object layerName = dataAccess.getLayerMetadata(pageEdge, layer, "dimName");
            String layerLabel = getLayerLabel(rotate, view, dataAccess, pageEdge, layer);
            // A layer with no dimName or no caption gets no cell, so none of its moves is offered.
            if ((layerName != null) && (layerLabel != null))
            {
              CellFormatBean cell = new CellFormatBean();
              cell.setWrappingDisabled(true);
              cell.setStyleClass("OraTableColumnHeader");
              cell.addIndexedChild(new TextNode(layerLabel));
              cell.addIndexedChild(horizontalSpace);
              // A page layer can go to the row edge (row 18 or 4) or to the column edge (row 16 or
              // 0). Reordering within the page edge is handled by addLeftRightPivot, and hiding
              // follows when the hidden edge is shown.
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 18 : 4, rotate, layerName.toString(), layerLabel, null, null, s_ROW_EDGE));
              cell.addIndexedChild(horizontalSpace);
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 16 : 0, rotate, layerName.toString(), layerLabel, null, null, s_COLUMN_EDGE));
              addLeftRightPivot(context, formName, eventOrigin, eventSource, imageBaseURI, dataAccess, rotate, view, pageLayerCount, pageEdge, layer, cell);
              if (isHiddenEdgeShown())
              {
                cell.addIndexedChild(horizontalSpace);
                cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 11, rotate, layerName.toString(), layerLabel, null, null, s_HIDDEN_EDGE));
              }
              pageCells.addIndexedChild(cell);
            }
          }
        }
        else
        {
          pageRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("noItemsInPage"), "OraInstructionText"));
        }
        // The grid holds both the column and row edges. The corner cell spans rowLayerCount
        // columns and columnLayerCount rows, so the column headers stack above the data cell and
        // the row headers line up to its left. Example: 2 row layers and 3 column layers give a
        // corner cell 2 wide and 3 tall.
        TableLayoutBean gridTable = new TableLayoutBean();
        gridTable.setCellPadding(1);
        gridTable.setCellSpacing(1);
        gridTable.setBorderWidth(0);
        gridTable.setStyleClass("OraTableVerticalHeaderGrid");
        stackLayout.addIndexedChild(gridTable);
        stackLayout.addIndexedChild(verticalSpace);
        RowLayoutBean columnRow = new RowLayoutBean();
        CellFormatBean cornerCell = new CellFormatBean();
        cornerCell.setStyleClass("OraTableColumnHeader");
        cornerCell.setColumnSpan(rowLayerCount);
        cornerCell.setRowSpan(columnLayerCount);
        cornerCell.addIndexedChild(new SpacerBean(0, 0));
        columnRow.addIndexedChild(cornerCell);
        int columnEdge = 0;
        // Each column layer gets its own grid row. Its icons send it to the page edge (row 10) or
        // row edge, or move it up before the previous layer (row 7) or down after the next one
        // (row 6). The first layer has no up icon and the last has no down icon.
        if (columnLayerCount > 0)
        {
          for (int layer = 0; layer < columnLayerCount; layer++)
          {
            Object layerName = dataAccess.getLayerMetadata(columnEdge, layer, "dimName");
            String layerLabel = getLayerLabel(rotate, view, dataAccess, columnEdge, layer);
            if ((layerName != null) && (layerLabel != null))
            {
              CellFormatBean cell = new CellFormatBean();
              cell.setWrappingDisabled(true);
              cell.setStyleClass("OraTableColumnHeader");
              cell.addIndexedChild(new TextNode(layerLabel));
              cell.addIndexedChild(horizontalSpace);
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 10, rotate, layerName.toString(), layerLabel, null, null, s_PAGE_EDGE));
              cell.addIndexedChild(horizontalSpace);
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 18 : 4, rotate, layerName.toString(), layerLabel, null, null, s_ROW_EDGE));
              if (layer > 0)
              {
                cell.addIndexedChild(horizontalSpace);
                Object previousName = dataAccess.getLayerMetadata(columnEdge, layer - 1, "dimName");
                String previousLabel = getLayerLabel(rotate, view, dataAccess, columnEdge, layer - 1);
                cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 7, rotate, layerName.toString(), layerLabel, previousName.toString(), previousLabel, s_MOVE_BEFORE));
              }
              if (layer < columnLayerCount - 1)
              {
                cell.addIndexedChild(horizontalSpace);
                Object nextName = dataAccess.getLayerMetadata(columnEdge, layer + 1, "dimName");
                String nextLabel = getLayerLabel(rotate, view, dataAccess, columnEdge, layer + 1);
                cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 6, rotate, layerName.toString(), layerLabel, nextName.toString(), nextLabel, s_MOVE_AFTER));
              }
              if (isHiddenEdgeShown())
              {
                cell.addIndexedChild(horizontalSpace);
                cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 11, rotate, layerName.toString(), layerLabel, null, null, s_HIDDEN_EDGE));
              }
              // The first column layer shares its row with the corner cell.
              if (layer > 0) {
                columnRow = new RowLayoutBean();
              }
              columnRow.addIndexedChild(cell);
              gridTable.addIndexedChild(columnRow);
            }
          }
        }
        else
        {
          // With no column layers, the noItemsInColumn cell shares the first grid row with the
          // corner cell.
          CellFormatBean emptyCell = new CellFormatBean();
          emptyCell.setWrappingDisabled(true);
          emptyCell.setStyleClass("OraTableColumnHeader");
          emptyCell.addIndexedChild(new TextNode(rotate.getResourceString("noItemsInColumn")));
          columnRow.addIndexedChild(emptyCell);
          gridTable.addIndexedChild(columnRow);
        }
        // All row layers share one grid row placed after the column rows, and the data cell ends
        // that row. Row icons go to the page edge, the column edge (row 17 or 1), or before the
        // previous layer (20 or 8) or after the next one (21 or 9).
        int rowEdge = 1;
        RowLayoutBean rowRow = new RowLayoutBean();
        gridTable.addIndexedChild(rowRow);
        if (rowLayerCount > 0) {
          for (int layer = 0; layer < rowLayerCount; layer++)
          {
            Object layerName = dataAccess.getLayerMetadata(rowEdge, layer, "dimName");
            String layerLabel = getLayerLabel(rotate, view, dataAccess, rowEdge, layer);
            if ((layerName != null) && (layerLabel != null))
            {
              CellFormatBean cell = new CellFormatBean();
              cell.setWrappingDisabled(true);
              cell.setStyleClass("OraTableRowHeader");
              cell.addIndexedChild(new TextNode(layerLabel));
              cell.addIndexedChild(horizontalSpace);
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 10, rotate, layerName.toString(), layerLabel, null, null, s_PAGE_EDGE));
              cell.addIndexedChild(horizontalSpace);
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 17 : 1, rotate, layerName.toString(), layerLabel, null, null, s_COLUMN_EDGE));
              if (layer > 0)
              {
                cell.addIndexedChild(horizontalSpace);
                Object previousName = dataAccess.getLayerMetadata(rowEdge, layer - 1, "dimName");
                String previousLabel = getLayerLabel(rotate, view, dataAccess, rowEdge, layer - 1);
                cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 20 : 8, rotate, layerName.toString(), layerLabel, previousName.toString(), previousLabel, s_MOVE_BEFORE));
              }
              if (layer < rowLayerCount - 1)
              {
                cell.addIndexedChild(horizontalSpace);
                Object nextName = dataAccess.getLayerMetadata(rowEdge, layer + 1, "dimName");
                String nextLabel = getLayerLabel(rotate, view, dataAccess, rowEdge, layer + 1);
                cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 21 : 9, rotate, layerName.toString(), layerLabel, nextName.toString(), nextLabel, s_MOVE_AFTER));
              }
              if (isHiddenEdgeShown())
              {
                cell.addIndexedChild(horizontalSpace);
                cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 11, rotate, layerName.toString(), layerLabel, null, null, s_HIDDEN_EDGE));
              }
              rowRow.addIndexedChild(cell);
            }
          }
        } else {
          // With no row layers, a noItemsInRow cell stands in that row before the data cell.
          CellFormatBean emptyCell = new CellFormatBean();
          emptyCell.setWrappingDisabled(true);
          emptyCell.setStyleClass("OraTableColumnHeader");
          emptyCell.addIndexedChild(new TextNode(rotate.getResourceString("noItemsInRow")));
          rowRow.addIndexedChild(emptyCell);
        }
        // The data cell aligns to the top and holds a full-width, one-row table with a bordered
        // cell for each measure caption from getMeasures.
        CellFormatBean dataCell = new CellFormatBean();
        dataCell.setVAlign("top");
        rowRow.addIndexedChild(dataCell);
        TableLayoutBean dataTable = new TableLayoutBean();
        dataTable.setCellPadding(1);
        dataTable.setCellSpacing(0);
        dataTable.setWidth("100%");
        dataTable.setStyleClass("OraTableContent");
        dataCell.addIndexedChild(dataTable);
        RowLayoutBean measureRow = new RowLayoutBean();
        dataTable.addIndexedChild(measureRow);
        // Without a LayoutAccess, or when getMeasures returns null, the measure row stays empty.
        if (layoutAccess != null)
        {
          if (rotate.getDisplayMemberLabelType() == null) {}
          String[] measures = getMeasures(layoutAccess, rotate, view);
          if (measures != null) {
            for (int index = 0; index < measures.length; index++)
            {
              CellFormatBean measureCell = new CellFormatBean();
              measureCell.setWrappingDisabled(true);
              measureCell.setStyleClass("OraTableCellText");
              CSSStyle style = new CSSStyle();
              style.setProperty("border", "1px solid");
              measureCell.setInlineStyle(style);
              measureCell.addIndexedChild(new TextNode(measures[index]));
              measureRow.addIndexedChild(measureCell);
            }
          }
        }
        // The hidden line appears only when the director supports it. Edge 3 is read only when the
        // data has more than three edges, and otherwise noItemsInHidden is shown. An existing
        // hidden edge with zero layers shows neither cells nor that text. Hidden layers can go to
        // the page, row (19 or 5) or column (17 or 1) edge, and have no reorder or hide icons.
        if (isHiddenEdgeShown())
        {
          int hiddenEdge = 3;
          RowLayoutBean hiddenRow = new RowLayoutBean();
          hiddenRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("hiddenEdge"), "OraHeaderSubSub"));
          hiddenRow.addIndexedChild(new SpacerBean(10, 0));
          stackLayout.addIndexedChild(hiddenRow);
          stackLayout.addIndexedChild(new TipBean(rotate.getResourceString("hiddenTip")));
          if (hiddenEdge < dataAccess.getEdgeCount())
          {
            int hiddenLayerCount = dataAccess.getLayerCount(hiddenEdge);
            if (hiddenLayerCount > 0)
            {
              TableLayoutBean hiddenTable = new TableLayoutBean();
              hiddenTable.setCellPadding(2);
              hiddenTable.setCellSpacing(1);
              hiddenTable.setBorderWidth(0);
              hiddenTable.setStyleClass("OraTableVerticalHeaderGrid");
              RowLayoutBean hiddenCells = new RowLayoutBean();
              hiddenTable.addRowLayout(hiddenCells);
              hiddenRow.addIndexedChild(hiddenTable);
              for (int layer = 0; layer < hiddenLayerCount; layer++)
              {
                Object layerName = dataAccess.getLayerMetadata(hiddenEdge, layer, "dimName");
                String layerLabel = getLayerLabel(rotate, view, dataAccess, hiddenEdge, layer);
                if ((layerName != null) && (layerLabel != null))
                {
                  CellFormatBean cell = new CellFormatBean();
                  cell.setWrappingDisabled(true);
                  cell.setStyleClass("OraTableColumnHeader");
                  cell.addIndexedChild(new TextNode(layerLabel));
                  cell.addIndexedChild(horizontalSpace);
                  cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 10, rotate, layerName.toString(), layerLabel, null, null, s_PAGE_EDGE));
                  cell.addIndexedChild(horizontalSpace);
                  cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 19 : 5, rotate, layerName.toString(), layerLabel, null, null, s_ROW_EDGE));
                  cell.addIndexedChild(horizontalSpace);
                  cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 17 : 1, rotate, layerName.toString(), layerLabel, null, null, s_COLUMN_EDGE));
                  hiddenCells.addIndexedChild(cell);
                }
              }
            }
          }
          else
          {
            hiddenRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("noItemsInHidden"), "OraInstructionText"));
          }
        }
      }
      catch (Exception e)
      {
        // Logged under the name createSampleLayout, which the table builder also uses.
        rotate.getErrorHandler().log(e.getMessage(), getClass().getName(), "createSampleLayout");
      }
    }
    return stackLayout;
  }

  /**
   * Draws the sample for views that are neither graphs nor crosstabs. A borderless table holds a
   * page line, a column line whose layers become the column headers of a TableBean, and optionally
   * a hidden line. The row edge is never read, so row layers get no icons here. A null DataAccess
   * gives an empty stack, and an exception is logged with the layout left partly built.
   */
  protected UINode createTableSampleLayout(RenderingContext context, String formName, AdvancedRotate rotate, ThinDataviewCommon view)
  {
    DataAccess dataAccess = rotate.getDataAccess();
    StackLayoutBean stackLayout = new StackLayoutBean();
    if (dataAccess == null) {
      return stackLayout;
    }
    TableLayoutBean outerTable = new TableLayoutBean();
    outerTable.setCellPadding(0);
    outerTable.setCellSpacing(0);
    outerTable.setBorderWidth(0);
    stackLayout.addIndexedChild(outerTable);
    // The same line-break row is added after both the page line and the column line.
    RowLayoutBean lineBreakRow = new RowLayoutBean();
    lineBreakRow.addIndexedChild(new HTMLWebBean("br"));
    String imageBaseURI = FileUtils.getImageBaseURI(context);
    // The result of this call is not kept.
    rotate.getLayoutAccess();
    SpacerBean horizontalSpace = new SpacerBean(2, 0);
    String eventOrigin = rotate.getEventOrigin();
    String eventSource = rotate.getEventSource();
    try
    {
      int pageLayerCount = dataAccess.getLayerCount(2);
      int columnLayerCount = dataAccess.getLayerCount(0);
      RowLayoutBean pageRow = new RowLayoutBean();
      pageRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("pageEdge"), "OraHeaderSubSub"));
      pageRow.addIndexedChild(new SpacerBean(10, 0));
      outerTable.addIndexedChild(pageRow);
      outerTable.addIndexedChild(lineBreakRow);
      int pageEdge = 2;
      if (pageLayerCount > 0)
      {
        TableLayoutBean pageTable = new TableLayoutBean();
        pageTable.setCellPadding(2);
        pageTable.setCellSpacing(1);
        pageTable.setBorderWidth(0);
        pageTable.setStyleClass("OraTableVerticalHeaderGrid");
        RowLayoutBean pageCells = new RowLayoutBean();
        pageTable.addRowLayout(pageCells);
        pageRow.addIndexedChild(pageTable);
        for (int layer = 0; layer < pageLayerCount; layer++)
        {
          Object layerName = dataAccess.getLayerMetadata(pageEdge, layer, "dimName");
          String layerLabel = getLayerLabel(rotate, view, dataAccess, pageEdge, layer);
          if ((layerName != null) && (layerLabel != null))
          {
            CellFormatBean cell = new CellFormatBean();
            cell.setWrappingDisabled(true);
            cell.setStyleClass("OraTableColumnHeader");
            cell.addIndexedChild(new TextNode(layerLabel));
            cell.addIndexedChild(horizontalSpace);
            cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 2, rotate, layerName.toString(), layerLabel, null, null, s_COLUMN_EDGE));
            addLeftRightPivot(context, formName, eventOrigin, eventSource, imageBaseURI, dataAccess, rotate, view, pageLayerCount, pageEdge, layer, cell);
            if (isHiddenEdgeShown())
            {
              cell.addIndexedChild(horizontalSpace);
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 11, rotate, layerName.toString(), layerLabel, null, null, s_HIDDEN_EDGE));
            }
            pageCells.addIndexedChild(cell);
          }
        }
      }
      else
      {
        pageRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("noItemsInPage"), "OraInstructionText"));
      }
      RowLayoutBean columnRow = new RowLayoutBean();
      CellFormatBean titleCell = new CellFormatBean();
      titleCell.setVAlign("top");
      titleCell.setHAlign("right");
      titleCell.addIndexedChild(new StyledTextBean(rotate.getResourceString("colEdge"), "OraHeaderSubSub"));
      columnRow.addIndexedChild(titleCell);
      columnRow.addIndexedChild(new SpacerBean(10, 0));
      outerTable.addIndexedChild(columnRow);
      outerTable.addIndexedChild(lineBreakRow);
      int columnEdge = 0;
      if (columnLayerCount > 0)
      {
        TableBean columnTable = new TableBean();
        columnRow.addIndexedChild(columnTable);
        for (int layer = 0; layer < columnLayerCount; layer++)
        {
          Object layerName = dataAccess.getLayerMetadata(columnEdge, layer, "dimName");
          String layerLabel = getLayerLabel(rotate, view, dataAccess, columnEdge, layer);
          if ((layerName != null) && (layerLabel != null))
          {
            CellFormatBean labelCell = new CellFormatBean();
            labelCell.setWrappingDisabled(true);
            labelCell.addIndexedChild(new StyledTextBean(layerLabel, "OraTableColumnHeader"));
            RowLayoutBean header = new RowLayoutBean();
            header.addIndexedChild(labelCell);
            header.addIndexedChild(horizontalSpace);
            header.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 10, rotate, layerName.toString(), layerLabel, null, null, s_PAGE_EDGE));
            addLeftRightPivot(context, formName, eventOrigin, eventSource, imageBaseURI, dataAccess, rotate, view, columnLayerCount, columnEdge, layer, header);
            if (isHiddenEdgeShown())
            {
              header.addIndexedChild(horizontalSpace);
              header.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 11, rotate, layerName.toString(), layerLabel, null, null, s_HIDDEN_EDGE));
            }
            ColumnBean column = new ColumnBean();
            column.setColumnHeader(header);
            columnTable.addIndexedChild(column);
          }
        }
      }
      else
      {
        columnRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("noItemsInColumn"), "OraInstructionText"));
      }
      if (isHiddenEdgeShown())
      {
        int hiddenEdge = 3;
        RowLayoutBean hiddenRow = new RowLayoutBean();
        hiddenRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("hiddenEdge"), "OraHeaderSubSub"));
        hiddenRow.addIndexedChild(new SpacerBean(10, 0));
        outerTable.addIndexedChild(hiddenRow);
        outerTable.addIndexedChild(new TipBean(rotate.getResourceString("tb_hiddenTip")));
        int hiddenLayerCount = dataAccess.getLayerCount(hiddenEdge);
        if (hiddenLayerCount > 0)
        {
          TableLayoutBean hiddenTable = new TableLayoutBean();
          hiddenTable.setCellPadding(2);
          hiddenTable.setCellSpacing(1);
          hiddenTable.setBorderWidth(0);
          hiddenTable.setStyleClass("OraTableVerticalHeaderGrid");
          RowLayoutBean hiddenCells = new RowLayoutBean();
          hiddenTable.addRowLayout(hiddenCells);
          hiddenRow.addIndexedChild(hiddenTable);
          for (int layer = 0; layer < hiddenLayerCount; layer++)
          {
            Object layerName = dataAccess.getLayerMetadata(hiddenEdge, layer, "dimName");
            String layerLabel = getLayerLabel(rotate, view, dataAccess, hiddenEdge, layer);
            if ((layerName != null) && (layerLabel != null))
            {
              CellFormatBean cell = new CellFormatBean();
              cell.setWrappingDisabled(true);
              cell.setStyleClass("OraTableColumnHeader");
              cell.addIndexedChild(new TextNode(layerLabel));
              cell.addIndexedChild(horizontalSpace);
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 10, rotate, layerName.toString(), layerLabel, null, null, s_PAGE_EDGE));
              cell.addIndexedChild(horizontalSpace);
              cell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 3, rotate, layerName.toString(), layerLabel, null, null, s_COLUMN_EDGE));
              hiddenCells.addIndexedChild(cell);
            }
          }
        }
        else
        {
          hiddenRow.addIndexedChild(new StyledTextBean(rotate.getResourceString("noItemsInHidden"), "OraInstructionText"));
        }
      }
    }
    catch (Exception e)
    {
      rotate.getErrorHandler().log(e.getMessage(), getClass().getName(), "createSampleLayout");
    }
    return stackLayout;
  }

  // Builds a pivot icon whose click submits a layout "move" event for the given layer.
  protected ImageBean createPivotImage(RenderingContext context, String formName, String eventOrigin, String eventSource, String imageBaseURI, int imageIndex, AdvancedRotate rotate, String layerName, String layerLabel, String targetName, String targetLabel, String destination)
  {
    // imageIndex selects a row of imageList. Column 0 is the path appended to the image base URI,
    // and column 1 is the resource key of the tooltip pattern.
    String imageSource = imageBaseURI + imageList[imageIndex][0];
    String tooltipPattern = rotate.getResourceString(imageList[imageIndex][1]);
    String tooltip = null;
    // The pattern receives the layer label as {0}, plus the target label as {1} whenever a target
    // name is given, even an empty one. Graph icons pass an empty target name, so they use the
    // two-argument form. If the resource is missing, the icon has no tooltip.
    if (tooltipPattern != null) {
      if (targetName != null) {
        tooltip = MessageFormat.format(tooltipPattern, new String[] { layerLabel, targetLabel });
      } else {
        tooltip = MessageFormat.format(tooltipPattern, new String[] { layerLabel });
      }
    }
    ImageBean image = new ImageBean(imageSource, tooltip);
    image.setWidth("15");
    image.setHeight("15");
    // bi_to is the destination code followed by the neighbour's dimName, if any, and bi_from is
    // always "0" followed by the layer's own name. Example: moving Product after Time sends
    // bi_from "0Product" and bi_to "1Time". Moving it to the row edge sends bi_to "1" alone.
    String target = destination + (targetName == null ? "" : targetName);
    // The op, from and to parameter names end with an underscore and the event origin, which ties
    // them to this bean. bi_cPath, source and event=bi_layout route the submission to its handler.
    String suffix = "_" + eventOrigin;
    image.setOnClick(CaboUtils.getBaseSubmitFormScript(context, false, true, true, formName, null, null, new String[][] { { "bi_cPath", eventOrigin }, { "source", eventSource }, { "event", "bi_layout" }, { "bi_op" + suffix, "move" }, { "bi_from" + suffix, "0" + layerName }, { "bi_to" + suffix, target } }, (String[][])null, true, null));
    return image;
  }

  /**
   * Builds the graph sample as table rows in this order: page header, preview graph with its
   * measure list, series header, spacer, groups header, spacer. When the hidden edge is shown, it
   * adds another spacer and the hidden header, then wraps the table and a tip in a stack. Any
   * exception returns the table as built so far.
   */
  protected UINode createGraphSampleLayout(RenderingContext context, String formName, AdvancedRotate rotate, ThinGraph graph)
  {
    String imageBaseURI = FileUtils.getImageBaseURI(context);
    DataAccess dataAccess = rotate.getDataAccess();
    LayoutAccess layoutAccess = rotate.getLayoutAccess();
    // This group number goes to every header, where it decides which special dimensions are left
    // out of the cells.
    int graphTypeGroup = ThinGraph.getGraphTypeGroup(graph.getGraphType());
    int seriesEdge;
    int groupEdge;
    // When data rows are shown as series, the row edge (1) feeds series and the column edge (0)
    // feeds groups; otherwise the two swap. Their string forms become the destinations of the
    // series and group icons.
    if (graph.isDataRowShownAsASeries())
    {
      seriesEdge = 1;
      groupEdge = 0;
    }
    else
    {
      seriesEdge = 0;
      groupEdge = 1;
    }
    String seriesEdgeString = String.valueOf(seriesEdge);
    String groupEdgeString = String.valueOf(groupEdge);
    TableLayoutBean table = new TableLayoutBean();
    table.setCellPadding(2);
    table.setCellSpacing(1);
    table.setBorderWidth(0);
    UINode result = table;
    try
    {
      table.addIndexedChild(createHeader(context, rotate, graph, formName, imageBaseURI, "pageEdge", "noItemsInPage", dataAccess, 2, seriesEdgeString, groupEdgeString, graphTypeGroup));
      table.addIndexedChild(createSampleGraph(rotate, graph, layoutAccess));
      table.addIndexedChild(createHeader(context, rotate, graph, formName, imageBaseURI, "gc_Series", "noItemsInSeries", dataAccess, seriesEdge, seriesEdgeString, groupEdgeString, graphTypeGroup));
      // The same 5-pixel spacer instance fills both spacer rows.
      SpacerBean space = createVerticalSpace(5);
      RowLayoutBean spaceRow = new RowLayoutBean();
      spaceRow.addIndexedChild(space);
      table.addIndexedChild(spaceRow);
      table.addIndexedChild(createHeader(context, rotate, graph, formName, imageBaseURI, "gc_Groups", "noItemsInGroup", dataAccess, groupEdge, seriesEdgeString, groupEdgeString, graphTypeGroup));
      spaceRow = new RowLayoutBean();
      spaceRow.addIndexedChild(space);
      table.addIndexedChild(spaceRow);
      if (isHiddenEdgeShown())
      {
        spaceRow = new RowLayoutBean();
        spaceRow.addIndexedChild(createVerticalSpace(10));
        table.addIndexedChild(spaceRow);
        table.addIndexedChild(createHeader(context, rotate, graph, formName, imageBaseURI, "hiddenEdge", "noItemsInHidden", dataAccess, 3, seriesEdgeString, groupEdgeString, graphTypeGroup));
        StackLayoutBean stackLayout = new StackLayoutBean();
        stackLayout.addIndexedChild(table);
        stackLayout.addIndexedChild(createVerticalSpace(2));
        CellFormatBean tipCell = new CellFormatBean();
        tipCell.setColumnSpan(3);
        tipCell.addIndexedChild(new TipBean(rotate.getResourceString("gc_hiddenTip")));
        stackLayout.addIndexedChild(tipCell);
        result = stackLayout;
      }
    }
    catch (Exception e) {}
    return result;
  }

  /**
   * Returns one header row: the title from titleKey, then either the emptyKey instruction or a row
   * of layer cells, each followed by a spacer. The instruction appears when the edge is at or
   * beyond the data's edge count or has no layers. Cells come from createHeaderCell, which returns
   * null for a layer with no dimName, and such layers are left out.
   */
  public RowLayoutBean createHeader(RenderingContext context, AdvancedRotate rotate, ThinDataviewCommon view, String formName, String imageBaseURI, String titleKey, String emptyKey, DataAccess dataAccess, int edge, String seriesEdge, String groupEdge, int graphTypeGroup)
    throws DataException
  {
    RowLayoutBean header = new RowLayoutBean();
    header.addIndexedChild(new StyledTextBean(rotate.getResourceString(titleKey), "OraHeaderSubSub"));
    int layerCount = 0;
    if (edge < dataAccess.getEdgeCount()) {
      layerCount = dataAccess.getLayerCount(edge);
    }
    if (layerCount == 0)
    {
      CellFormatBean emptyCell = new CellFormatBean();
      emptyCell.setWrappingDisabled(true);
      emptyCell.setStyleClass("OraInstructionText");
      emptyCell.addIndexedChild(new TextNode(rotate.getResourceString(emptyKey)));
      header.addIndexedChild(emptyCell);
      return header;
    }
    String eventOrigin = rotate.getEventOrigin();
    String eventSource = rotate.getEventSource();
    SpacerBean space = createVerticalSpace(2);
    LayoutAccess layoutAccess = rotate.getLayoutAccess();
    RowLayoutBean cells = new RowLayoutBean();
    for (int layer = 0; layer < layerCount; layer++)
    {
      try
      {
        // Skip the measure dimension, and for graph type group 1 also the time dimension.
        if (graphTypeGroup != 0) {
          if ((layoutAccess.isSpecialDimension(edge, layer, "measure")) || ((graphTypeGroup == 1) && (layoutAccess.isSpecialDimension(edge, layer, "time"))))
          {
            continue;
          }
        }
      }
      catch (EdgeOutOfRangeException | LayerOutOfRangeException e) {}
      // A range exception from the special-dimension test keeps the layer instead of skipping it.
      // The full layerCount, skipped layers included, is passed on, so neighbour icons still point
      // at layer − 1 and layer + 1 even when those layers were skipped.
      CellFormatBean cell = createHeaderCell(context, rotate, view, formName, eventOrigin, eventSource, imageBaseURI, dataAccess, layerCount, edge, layer, seriesEdge, groupEdge);
      if (cell != null)
      {
        cells.addIndexedChild(cell);
        cells.addIndexedChild(space);
      }
    }
    header.addIndexedChild(cells);
    return header;
  }

  /**
   * Builds one cell, 150 wide, for a graph layer: a full-width label cell and a right-aligned icon
   * cell. Returns null when the layer has no dimName, even if it has a caption. The icons offered
   * depend on the edge, and they are followed by reorder icons and, except on the hidden edge, a
   * hide icon.
   */
  public CellFormatBean createHeaderCell(RenderingContext context, AdvancedRotate rotate, ThinDataviewCommon view, String formName, String eventOrigin, String eventSource, String imageBaseURI, DataAccess dataAccess, int layerCount, int edge, int layer, String seriesEdge, String groupEdge)
    throws DataException
  {
    String layerName = getLayerName(dataAccess, edge, layer);
    String layerLabel = getLayerLabel(rotate, view, dataAccess, edge, layer);
    if (layerName == null) {
      return null;
    }
    CellFormatBean cell = new CellFormatBean();
    cell.setWidth("150");
    RowLayoutBean row = new RowLayoutBean();
    SpacerBean space = createVerticalSpace(2);
    CellFormatBean labelCell = new CellFormatBean();
    String styleClass = "OraTableColumnHeader";
    labelCell.setWrappingDisabled(true);
    labelCell.setWidth("100%");
    labelCell.setStyleClass(styleClass);
    labelCell.addIndexedChild(new StyledTextBean(layerLabel, styleClass));
    row.addIndexedChild(labelCell);
    CellFormatBean imageCell = new CellFormatBean();
    imageCell.setWidth("100%");
    imageCell.setHAlign("right");
    imageCell.setWrappingDisabled(true);
    String edgeString = String.valueOf(edge);
    ImageBean lastImage;
    // A page layer can go to the series edge (row 12) or the groups edge (row 14). Both targets
    // are the edge strings computed by the caller.
    if (edge == 2)
    {
      // An empty target name makes bi_to just the edge string, and gives the tooltip an empty
      // second argument.
      imageCell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 12, rotate, layerName, layerLabel, "", "", seriesEdge));
      imageCell.addIndexedChild(space);
      lastImage = createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 14, rotate, layerName, layerLabel, "", "", groupEdge);
    }
    else
    {
      // Layers on any other edge always get a to-page icon first.
      imageCell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 10, rotate, layerName, layerLabel, null, null, s_PAGE_EDGE));
      imageCell.addIndexedChild(space);
      // Example: with rows shown as series, seriesEdge is "1", so a row layer gets only the
      // to-groups icon (row 14) pointing at edge "0".
      if (edgeString.equals(seriesEdge))
      {
        lastImage = createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 14, rotate, layerName, layerLabel, "", "", groupEdge);
      }
      else if (edgeString.equals(groupEdge))
      {
        lastImage = createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 13, rotate, layerName, layerLabel, "", "", seriesEdge);
      }
      else
      {
        // Reached for an edge that is neither page, series nor group, such as the hidden edge 3.
        // Rows 13 and 15 offer both the series edge and the group edge.
        imageCell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 13, rotate, layerName, layerLabel, "", "", seriesEdge));
        imageCell.addIndexedChild(space);
        lastImage = createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 15, rotate, layerName, layerLabel, "", "", groupEdge);
      }
    }
    imageCell.addIndexedChild(lastImage);
    imageCell.addIndexedChild(space);
    // A lone layer gets no reorder icons. The first layer gets only a move-after icon, the last
    // only move-before, and middle layers get both. Example with three layers: layer 1 sends bi_to
    // "0" plus layer 0's name, or "1" plus layer 2's name.
    if (layerCount != 1) {
      if (layer == 0)
      {
        String nextName = getLayerName(dataAccess, edge, layer + 1);
        String nextLabel = getLayerLabel(rotate, view, dataAccess, edge, layer + 1);
        imageCell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 21 : 9, rotate, layerName, layerLabel, nextName, nextLabel, s_MOVE_AFTER));
        imageCell.addIndexedChild(space);
      }
      else if (layer == layerCount - 1)
      {
        String previousName = getLayerName(dataAccess, edge, layer - 1);
        String previousLabel = getLayerLabel(rotate, view, dataAccess, edge, layer - 1);
        imageCell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 20 : 8, rotate, layerName, layerLabel, previousName, previousLabel, s_MOVE_BEFORE));
        imageCell.addIndexedChild(space);
      }
      else
      {
        String previousName = getLayerName(dataAccess, edge, layer - 1);
        String previousLabel = getLayerLabel(rotate, view, dataAccess, edge, layer - 1);
        imageCell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 20 : 8, rotate, layerName, layerLabel, previousName, previousLabel, s_MOVE_BEFORE));
        imageCell.addIndexedChild(space);
        String nextName = getLayerName(dataAccess, edge, layer + 1);
        String nextLabel = getLayerLabel(rotate, view, dataAccess, edge, layer + 1);
        imageCell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 21 : 9, rotate, layerName, layerLabel, nextName, nextLabel, s_MOVE_AFTER));
        imageCell.addIndexedChild(space);
      }
    }
    // Layers already on the hidden edge get no hide icon.
    if ((isHiddenEdgeShown()) && (edge != 3))
    {
      imageCell.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, 11, rotate, layerName, layerLabel, null, null, s_HIDDEN_EDGE));
      imageCell.addIndexedChild(space);
    }
    row.addIndexedChild(imageCell);
    cell.addIndexedChild(row);
    return cell;
  }

  /**
   * Appends reorder icons for one layer to the given bean, after one spacer. It adds nothing for a
   * layer with no dimName or an edge with exactly one layer. Otherwise it follows the first, last
   * and middle rule used by createHeaderCell. Right-to-left uses rows 20 and 21 instead of 8 and
   * 9, and those rows use the opposite arrow images.
   */
  public void addLeftRightPivot(RenderingContext context, String formName, String eventOrigin, String eventSource, String imageBaseURI, DataAccess dataAccess, AdvancedRotate rotate, ThinDataviewCommon view, int layerCount, int edge, int layer, BaseWebBean bean)
    throws DataException
  {
    String layerName = getLayerName(dataAccess, edge, layer);
    if ((layerName == null) || (layerCount == 1)) {
      return;
    }
    String layerLabel = getLayerLabel(rotate, view, dataAccess, edge, layer);
    SpacerBean space = new SpacerBean(2, 0);
    bean.addIndexedChild(space);
    if (layer == 0)
    {
      String nextName = getLayerName(dataAccess, edge, layer + 1);
      String nextLabel = getLayerLabel(rotate, view, dataAccess, edge, layer + 1);
      bean.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 21 : 9, rotate, layerName, layerLabel, nextName, nextLabel, s_MOVE_AFTER));
    }
    else if (layer == layerCount - 1)
    {
      String previousName = getLayerName(dataAccess, edge, layer - 1);
      String previousLabel = getLayerLabel(rotate, view, dataAccess, edge, layer - 1);
      bean.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 20 : 8, rotate, layerName, layerLabel, previousName, previousLabel, s_MOVE_BEFORE));
    }
    else
    {
      String previousName = getLayerName(dataAccess, edge, layer - 1);
      String previousLabel = getLayerLabel(rotate, view, dataAccess, edge, layer - 1);
      bean.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 20 : 8, rotate, layerName, layerLabel, previousName, previousLabel, s_MOVE_BEFORE));
      bean.addIndexedChild(space);
      String nextName = getLayerName(dataAccess, edge, layer + 1);
      String nextLabel = getLayerLabel(rotate, view, dataAccess, edge, layer + 1);
      bean.addIndexedChild(createPivotImage(context, formName, eventOrigin, eventSource, imageBaseURI, isRightToLeft ? 21 : 9, rotate, layerName, layerLabel, nextName, nextLabel, s_MOVE_AFTER));
    }
  }

  /**
   * Builds the preview row: a list of measure captions, or a 10-pixel spacer when there are none,
   * next to a 240 by 180 graph with the source graph's type and subtype, padded above and below. A
   * failure while setting up the preview is printed, and the graph is still added.
   */
  public RowLayoutBean createSampleGraph(AdvancedRotate rotate, ThinGraph graph, LayoutAccess layoutAccess)
  {
    RowLayoutBean row = new RowLayoutBean();
    SpacerBean verticalSpace = createVerticalSpace(10);
    SpacerBean horizontalSpace = new SpacerBean(10, 1);
    String[] measures = getMeasures(layoutAccess, rotate, graph);
    if ((measures != null) && (measures.length > 0))
    {
      // When a measure layout is required, captions are reordered by the graph's data filter.
      // Position i shows measures[measureIndexes[i]], or measures[i] past the end of the filter.
      // Example: filter {2, 0} with three item labels gives measures[2], measures[0], measures[2].
      // The loop stops at the first null item label, leaving the remaining entries null.
      if (BaseRotateRenderer.isMeasureLayoutRequired(graph, layoutAccess))
      {
        int[] measureIndexes = graph.getDataFilter().getMeasures();
        String[] itemLabels = getMeasureItemLabels(graph, rotate);
        String[] orderedMeasures = new String[itemLabels.length];
        for (int i = 0; (i < itemLabels.length) && (itemLabels[i] != null); i++)
        {
          int index;
          if ((measureIndexes != null) && (measureIndexes.length > i)) {
            index = measureIndexes[i];
          } else {
            index = i;
          }
          orderedMeasures[i] = measures[index];
        }
        measures = orderedMeasures;
      }
      StackLayoutBean measureList = new StackLayoutBean();
      // The heading is the fixed text Measures, not a resource string.
      measureList.addIndexedChild(new StyledTextBean("Measures", "OraInstructionTextStrong"));
      measureList.addIndexedChild(new SpacerBean(1, 3));
      CellFormatBean measureCell = new CellFormatBean();
      measureCell.setWidth("50");
      for (int i = 0; i < measures.length; i++)
      {
        measureList.addIndexedChild(new StyledTextBean(measures[i], "OraInstructionText"));
      }
      measureCell.addIndexedChild(measureList);
      row.addIndexedChild(measureList);
    }
    else
    {
      row.addIndexedChild(horizontalSpace);
    }
    // A fresh ThinGraph in the bean's locale; only the type and subtype are copied from the real
    // graph, and the rest comes from the built-in XML.
    ThinGraph sampleGraph = new ThinGraph();
    sampleGraph.setLocale(rotate.getLocale());
    try
    {
      GraphTypeAndSubtype typeAndSubtype = graph.getGraphTypeConverter().getTypeAndSubtype(graph);
      sampleGraph.getGraphTypeConverter().setTypeAndSubtype(sampleGraph, typeAndSubtype);
      sampleGraph.setXML("<?xml version=\"1.0\" ?><Graph version=\"3.2.0.22\"><ImageSize width=\"240\" height=\"180\"/><LegendArea borderColor=\"#999999\" borderTransparent=\"false\"/><O1MajorTick tickStyle=\"GS_OUT\"/><PlotArea borderTransparent=\"true\"/><SeriesItems><Series id=\"0\" assignedToY2=\"true\" color=\"#6699cc\"/><Series id=\"1\" color=\"#ffcc66\"/><Series id=\"2\" color=\"#999933\"/></SeriesItems><Y1MajorTick tickStyle=\"GS_OUT\"/><Y2MajorTick tickStyle=\"GS_OUT\"/><Y1Axis majorTickStepAutomatic=\"false\" majorTickStep=\"20.0\"/><Slice labelPosition=\"LP_NO_LABELS\"/></Graph>", 0);
      sampleGraph.setImageSize(new Dimension(240, 180));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    GraphBean graphBean = new GraphBean(sampleGraph);
    StackLayoutBean graphStack = new StackLayoutBean();
    graphStack.addIndexedChild(verticalSpace);
    graphStack.addIndexedChild(graphBean);
    graphStack.addIndexedChild(verticalSpace);
    row.addIndexedChild(graphStack);
    return row;
  }

  private SpacerBean createVerticalSpace(int height)
  {
    return new SpacerBean(0, height);
  }

  /**
   * Returns the layer's dimName metadata as a string, or null when it is absent. Callers then skip
   * the layer's cell or its reorder icons.
   */
  private String getLayerName(DataAccess dataAccess, int edge, int layer)
    throws DataException
  {
    Object metadata = dataAccess.getLayerMetadata(edge, layer, "dimName");
    if (metadata == null) {
      return null;
    }
    return metadata.toString();
  }
}
