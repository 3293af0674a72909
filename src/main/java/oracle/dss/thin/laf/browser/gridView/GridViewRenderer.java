/*
 * Builds the HTML for a thin grid view out of UIX-style beans and renders it. render() gathers the
 * title, subtitle, message box and paging control, the grid body supplied by a subclass through
 * getViewUINode, the popup iframes and drill scripts, and the footnote into one flow layout that
 * carries the bean's ID. The remaining methods are helpers a subclass calls while building that
 * body: data cells with banding, borders, drill and annotation images and graphic bars, the corner
 * cell, and the row and column navigation bars. Drill popup script fragments and cell-edit markers
 * are stored as rendering properties on the RenderingContext while cells are built. render drains
 * the drill scripts only after getViewUINode returns, so that call order matters.
 */
package oracle.dss.thin.laf.browser.gridView;

import java.awt.Color;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleMap;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.xhtml.FormValueRenderer;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.dss.dataView.BaseTitleAttributes;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.managers.DrillOutLink;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CustomAnnotationCallback;
import oracle.dss.gridView.GridViewDefaultValues;
import oracle.dss.gridView.managers.GridViewDatabodyRuleStyles;
import oracle.dss.gridView.managers.GridViewRuleFormatter;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.dataView.CellBorderBean;
import oracle.dss.thin.beans.gridView.DrillOutCallback;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.util.IconBean;
import oracle.dss.thin.laf.browser.dataView.CellBorderUtils;
import oracle.dss.thin.laf.browser.dataView.DataviewRenderer;
import oracle.dss.thin.laf.browser.dataView.PagingControlRenderer;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirector2;
import oracle.dss.util.DataException;
import oracle.dss.util.DrillPathMetadata;
import oracle.dss.util.DrillTargetMetadata;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.DataDirectorException;

/**
 * Base renderer for the thin GridView.
 */

public abstract class GridViewRenderer implements Renderer
{
  /**
   * JavaScript templates for initializing selection handling.
   */
  protected static final String INLINE_SELECTION_SCRIPT = "{0}=new Object();_bi_initSelection({0},\"{1}\",\"{2}\",{3},{4},\"{5}\",\"{6}\",\"{7}\",{8});";
  /**
   * A MessageFormat template that uses only arguments 0 and 4. It installs a capturing document
   * mouseup listener whose function name ends with argument 4. When the left button (button 0) is
   * released, the listener clears the mouseDown flag on the selection object named by argument 0.
   * The quoted '{' and '}' produce literal braces in the output.
   */
  protected static final String MOZILLA_EXTRA_SELECTION_SCRIPT = "document.addEventListener(\"mouseup\", handleDocumentMouseUp_{4}, true);"+
                                                                  "function handleDocumentMouseUp_{4}(evt) '{'if(evt.button==0) {0}.mouseDown=false;'}'";
  
  /**
   * JavaScript function template for handling mouse moving event on column header.
   */
  protected static final String COL_ON_MOUSE_OVER = "_bi_handleMouseDrag(event,{0},-1,{1});return true;";
  /**
   * JavaScript function template for handling mouse moving event on row header.
   */
  protected static final String ROW_ON_MOUSE_OVER = "_bi_handleMouseDrag(event,{0},{1},-1);return true;";
  /**
   * JavaScript function template for handling mouse moving event on a cell.
   */
  protected static final String CELL_ON_MOUSE_OVER = "_bi_handleMouseDrag(event,{0},{1},{2});return true;";
  /**
   * JavaScript function template for handling mouse down event on column header.
   */
  protected static final String COL_ON_MOUSE_DOWN    = "_bi_handleMouseDown(event,{0},-1,{1});return false;";
  /**
   * JavaScript function template for handling mouse down event on row header.
   */
  protected static final String ROW_ON_MOUSE_DOWN    = "_bi_handleMouseDown(event,{0},{1},-1);return false;";
  /**
   * JavaScript function template for handling mouse down event on a cell.
   */
  protected static final String CELL_ON_MOUSE_DOWN   = "_bi_handleMouseDown(event,{0},{1},{2});return false;";
  /**
   * Variant of the cell mouse-down template. After the shared handler runs, it returns true when
   * the event target is an INPUT element, so an editable cell's text field keeps its default mouse
   * behaviour, and false otherwise. The doubled single quotes become literal single quotes after
   * MessageFormat formatting.
   */
  protected static final String CELL_ON_MOUSE_DOWN_MOZILLA = "_bi_handleMouseDown(event,{0},{1},{2});if(event.target.tagName==''INPUT'')return true;"+
                                                             "else return false;";
  /**
   * JavaScript function template for handling key up event on a cell.
   */
  protected static final String CELL_ON_KEY_PRESS = "_bi_handleKeyUp(event,{0},{1},{2});return true;";
  
  /**
   * Read by isPrintableBordersEnabled and by the annotation-icon test in createDataCell. Nothing
   * in this class sets it to true, so a subclass must set it before rendering to get
   * printer-friendly borders.
   */
  protected boolean  m_bPrinterFriendly = false;
  
  // Read my property.
  public abstract ThinGridView getGridView(RenderingContext arc, UINode myself);
  
  /**
   * Builds the grid body for render, which calls it only when at least one edge has a nonzero
   * extent. parentFormName is null unless the view is enabled and the agent supports navigation or
   * editing. Cells built here are expected to record any drill scripts as rendering properties
   * before render collects them.
   */
  public abstract UINode getViewUINode(RenderingContext context, UINode node, ThinGridView thinGridView, String parentFormName, 
                                       boolean virtualFontsEnabled, String defaultFontFamily, 
                                       boolean supportsNavigation, boolean supportsEditing) throws DataException;
  /**
   * Fetches one value from the data source. Callers in this class pass the row as i and the column
   * as j. dataType is one of "dataFormatted", "dataUnformatted", "dataAnnotation" or "dataRatio",
   * and bIsCorner comes from isGroupSort for that cell.
   */
  public abstract Object getValue(RenderingContext arc, ThinGridView thinGridView, int i, int j, String dataType, boolean bIsCorner)
      throws RowOutOfRangeException, ColumnOutOfRangeException;
  
  
  /**
   * Creates the outer HTML table for the grid body. In Netscape, borders-on gives a 1px border
   * with no cell spacing, while borders-off gives no border and 1px spacing. Other agents get zero
   * spacing. Cell padding and width are applied only when the view defines them.
   */
  protected TableLayoutBean createGridViewTable(RenderingContext arc, UINode node, ThinGridView thinGridView, String summary)
  {
    TableLayoutBean t = new TableLayoutBean();
    t.setSummary(summary);
    if (CaboUtils.isNetscape(arc))
    {
      if (thinGridView.isNetscapeBordersEnabled())
      {
        t.setBorderWidth(1);
        t.setCellSpacing(0);
      }
      else
      {
        t.setBorderWidth(0);
        t.setCellSpacing(1);
      }
    }
    else
    {
      t.setCellSpacing(0);
    }
    // For IE with a disabled or printer-friendly view, the table gets an explicit solid black 1px
    // border in its inline style.
    if (isPrintableBordersEnabled(arc, thinGridView))
    {
      // We're in IE and the GridView is read-only or printer friendly,
      // we'll use borders
      CSSStyle style = new CSSStyle();
      style.setProperty("border","1px solid #000000");
      t.setInlineStyle(style);
    }
    // apply the table cell padding      
    Integer cellPadding = thinGridView.getHTMLTableCellPadding();
    if (cellPadding != null)
      t.setCellPadding(cellPadding.intValue());
    // apply the HTML table width
    String tableWidth = thinGridView.getHTMLTableWidth();
    if (tableWidth != null)
    {
      // Netscape with borders off gets an extra wrapper table in render that takes the configured
      // width, so the inner table is set to fill that wrapper at 100%.
      if (CaboUtils.isNetscape(arc) && (!thinGridView.isNetscapeBordersEnabled()))
        // With Netscape and borders off we'll always use 100% width
        t.setWidth("100%");
      else
        t.setWidth(tableWidth);
    }
    return t;
  }
  


  /**
   * Returns without output when the view is not visible, or when the parent-form check has
   * rendered its own substitute. A DataException from the model is rethrown as a
   * ThinRuntimeException with resource key "19005".
   */
  public void render(RenderingContext arc, UINode node)
    throws IOException
  {

    ThinGridView thinGridView = getGridView(arc, node);
    // Set only for CJK locales when getSuppressFontName() returns 1. The title tables then omit
    // the font name.
    boolean hideFontName = false;

    // for JA,KO,ZH locale 
    if (CaboUtils.isLocaleCJK(thinGridView.getLocale()) && thinGridView.getSuppressFontName() == 1)
      hideFontName = true;

    try
    {
      if(!thinGridView.isVisible())
        return;

      // we should possibly generate excel htm
      Object objExport = arc.getProperty("http://xmlns.oracle.com/bibeans", "bi_NeedExport");
      // The instanceof test guards the unboxing below: a missing or non-Boolean "bi_NeedExport"
      // property skips export setup. Because isExcelHTMLInit is checked first, the Excel HTML
      // export is initialized at most once per view.
      if( objExport instanceof Boolean )
      {
        if((Boolean)objExport == true)
        {
          if(!thinGridView.isExcelHTMLInit())
            thinGridView.initExcelHTMLExport(arc);
        }
      }


        
      boolean isNoDataExist = false;
      DataAccess da = thinGridView.getModel().getDataAccess();
      // Edge 0 holds columns and edge 1 holds rows. The view counts as empty only when both
      // extents are zero; for example, 0 columns with 5 rows still goes through getViewUINode.
      int qtyColumns = da.getEdgeExtent(0 );
      int qtyRows = da.getEdgeExtent(1 );
      da.getLayerCount(0 );
      da.getLayerCount(1 );
      if(qtyColumns == 0 && qtyRows == 0)
        isNoDataExist = true;
      
      String parentFormName = null;
      
      boolean supportsNavigation = CaboUtils.supportsNavigation(arc);
      boolean supportsEditing = CaboUtils.supportsEditing(arc);
        
      // Enable editable form always
      if (thinGridView.isEnabled() && (supportsNavigation || supportsEditing))
      {
        parentFormName = CaboUtils.getParentFormName(arc, node);
        if (CaboUtils.renderParentFormNull(arc, node, parentFormName,
                                          thinGridView))
          return;
      }

      // Determine whether the configured virtual fonts are likely to be
      // supported
      boolean virtualFontsSupported =
        CaboUtils.isVirtualFontsEnabled(arc, thinGridView.getLocale());
      String defaultFontFamily = CaboUtils.getDefaultFontFamily(arc);

      // get current html table width to be used on span/content row
      String htmlTableWidth = thinGridView.getHTMLTableWidth();
      // The title, subtitle and footnote tables use the configured table width, or "100%" when
      // none is configured.
      String targetWidth = htmlTableWidth;
      if (targetWidth == null)
        targetWidth = new String("100%");

      // Render the title tables
      TableLayoutBean titleTableNode = null;
      // Titles rendered externally by the page are skipped here. Their nodes stay null, so the
      // layout helpers leave them out.
      if (!thinGridView.isExternalTitleVisible())
        titleTableNode =
          DataviewRenderer.getTitleTable(arc,
                                         (BaseTitleAttributes)thinGridView.getDataviewTitle(), 
                                         virtualFontsSupported, defaultFontFamily, targetWidth, hideFontName);
      TableLayoutBean subtitleTableNode = null;
      if (!thinGridView.isExternalSubtitleVisible())
        subtitleTableNode =
          DataviewRenderer.getTitleTable(arc,
                                         (BaseTitleAttributes)thinGridView.getDataviewSubtitle(), 
                                         virtualFontsSupported, defaultFontFamily, targetWidth, hideFontName);
      TableLayoutBean footnoteTableNode = null;
      if (!thinGridView.isExternalFootnoteVisible())
        footnoteTableNode =
          DataviewRenderer.getTitleTable(arc,
                                         (BaseTitleAttributes)thinGridView.getDataviewFootnote(), 
                                         virtualFontsSupported, defaultFontFamily, targetWidth, hideFontName);
      // The inline message box is built on every render and handed to the top-level layout
      // together with the titles and paging control.
      MutableUINode messageBoxNode = DataviewRenderer.getInlineMessage(arc, thinGridView);

      // Render the paging control
      TableLayoutBean pagingControlNode = null;
      if (thinGridView.isPagingControlVisible())
      {
        // The paging control is shown even for a disabled view. It is interactive only when the
        // view is enabled, navigation is supported and the control itself is enabled.
        boolean enable = false;
        if (thinGridView.isEnabled() && supportsNavigation)
          enable = thinGridView.getPagingControl().isEnabled();
        pagingControlNode =
            PagingControlRenderer.getPagingControlUINode(arc, thinGridView, 
                                                         thinGridView.getModel(),
                                                         parentFormName,
                                                         enable,
                                                         thinGridView.getPagingControl().getViewStyle(),
                                                         virtualFontsSupported,
                                                         defaultFontFamily);
      }
      
      UINode thinGridViewUINode = null;
      // With no data, a UIX info message box using resource "noData" replaces the whole grid body,
      // and getViewUINode is not called.
      if(isNoDataExist)
      {
        MessageBoxBean msgBox = new MessageBoxBean("info", thinGridView.getResourceString("noData"));
        thinGridViewUINode= msgBox;
      } else
      {
        thinGridViewUINode = getViewUINode(arc, node, thinGridView, parentFormName,
                                         virtualFontsSupported, defaultFontFamily,
                                         supportsNavigation, supportsEditing);
        // Netscape with borders off gets a borderless, zero-padding wrapper table. Its single cell
        // carries the "OraTable" class and the configured width, and the grid body becomes that
        // cell's content.
        if (CaboUtils.isNetscape(arc) && (!thinGridView.isNetscapeBordersEnabled()))
        {
          TableLayoutBean nsTable = new TableLayoutBean();
          nsTable.setBorderWidth(0);
          nsTable.setCellSpacing(0);
          nsTable.setCellPadding(0);
          if (htmlTableWidth != null)
            nsTable.setWidth(htmlTableWidth);

          RowLayoutBean nsTableRow = new RowLayoutBean();
          CellFormatBean nsTableCell = new CellFormatBean();
          nsTableCell.addIndexedChild(thinGridViewUINode);
          // add the base-level style class onto the cell
          nsTableCell.setStyleClass("OraTable");
          nsTableRow.addIndexedChild(nsTableCell);
          nsTable.addIndexedChild(nsTableRow);
          // Use this as the content
          thinGridViewUINode = nsTable;
        }
      }
      FlowLayoutBean flowLayout = new FlowLayoutBean();
      
      // create root method script
      ScriptBean popupsScriptBean = generatePopupsScriptBean(arc);
      if(popupsScriptBean!=null)
      {
        flowLayout.addIndexedChild(popupsScriptBean);
      }

      //need to render IE specific JS for out-of-the-box inline popups
      ScriptBean hdrDrillScript = (ScriptBean) CaboUtils.getRenderingProperty(arc,DRILL_LIB);
      // For IE 5.5 and later, three hidden IFRAMEs with ids _bi_popup_iframe0 to _bi_popup_iframe2
      // are added ahead of the grid. Each one loads the transparent image.
      if((hdrDrillScript != null) && CaboUtils.isIE_5_5_Plus(arc))
      {
        HTMLWebBean iframe1 = new HTMLWebBean("IFRAME");
        iframe1.setHTMLAttributeValue("src", FileUtils.getImageBaseURI(arc) + _POPUP_TRANSPARENT_IMAGE);
        iframe1.setHTMLAttributeValue("style", "display:none");
        iframe1.setHTMLAttributeValue("id", "_bi_popup_iframe0");
        flowLayout.addIndexedChild(iframe1);
        HTMLWebBean iframe2 = new HTMLWebBean("IFRAME");
        iframe2.setHTMLAttributeValue("src", FileUtils.getImageBaseURI(arc) + _POPUP_TRANSPARENT_IMAGE);
        iframe2.setHTMLAttributeValue("style", "display:none");
        iframe2.setHTMLAttributeValue("id", "_bi_popup_iframe1");
        flowLayout.addIndexedChild(iframe2);
        HTMLWebBean iframe3 = new HTMLWebBean("IFRAME");
        iframe3.setHTMLAttributeValue("src", FileUtils.getImageBaseURI(arc) + _POPUP_TRANSPARENT_IMAGE);
        iframe3.setHTMLAttributeValue("style", "display:none");
        iframe3.setHTMLAttributeValue("id", "_bi_popup_iframe2");
        flowLayout.addIndexedChild(iframe3);

      }

      //append the drill library script
      if((hdrDrillScript != null))
      {
        flowLayout.addIndexedChild(hdrDrillScript);
      }

      //// place the top level view controls
      DataviewRenderer.layoutTopViewControls(thinGridView, flowLayout,
                                            titleTableNode, subtitleTableNode,
                                            messageBoxNode, pagingControlNode);

      //// render the thinView
      DataviewRenderer.layoutUINode(flowLayout, thinGridViewUINode);

      //// place the footnote (with clear and separator)
      if (footnoteTableNode != null)
      {
        DataviewRenderer.layoutClearSeparator(flowLayout, 5);
        DataviewRenderer.layoutUINode(flowLayout, footnoteTableNode);
      }


      //render the root
      String ID = thinGridView.getThinBeanName();
      // In an editable facet, the node's own ID replaces the thin bean name so the rendered root
      // matches the node.
      if (CaboUtils.isEditableFacet(arc))
      {
        ID = node.getID();
      }
      flowLayout.setID(ID);

      // The edit form value is present only if a subclass stored one with setCellEditFormValue
      // during this request. It is appended after the grid so it is submitted with the form.
      FormValueBean cellEditBean = getCellEditFormValue(arc, thinGridView.getThinBeanName());
      if (cellEditBean != null)
      {
        flowLayout.addIndexedChild(cellEditBean);
      }
      flowLayout.render(arc);
    
    }
    //catch exception so we can better determine where it came from
    catch (DataException de)
    {
      throw new ThinRuntimeException("19005",
                                     thinGridView.getResourceString("19005"), de);
    }
  }
  
  /**
   * Create the CSS style for text alignment.
   * @param justification
   * @return
   */
  protected CSSStyle getTextAlignStyle(int justification)
  {
    // Maps justification codes to a text-align property: 0 gives center, 2 gives left and 4 gives
    // right. Any other code yields an empty CSSStyle, not null.
    CSSStyle style = new CSSStyle();
    switch (justification)
    {
      case 0:
        style.setProperty("text-align", "center");
        break;
      case 2:
        style.setProperty("text-align", "left");
        break;
      case 4:
        style.setProperty("text-align", "right");
        break;
      default:
        break;
    }
    return style;
  }
  
  /**
   * If banding is on, return the correct style based on the banding type.
   * 
   * @param context rendering context
   * @param gridView grid view
   * @param iRow row number
   * @param iColumn column number
   * @param value raw value of the cell
   * @return String styleClass name
   */
  public static String getDatabodyCellStyle( RenderingContext context, ThinGridView gridView, int iRow, int iColumn, Object value)
  {
    // Banding value 1 bands rows and value 2 bands columns, and only odd indices are banded. For
    // example, with row banding row 3 gets a band class and row 4 the plain class.
    String styleClass;

    boolean bColBanding = false;
    boolean bRowBanding = false;
    boolean isBanded = false;
    if (gridView.getBanding() == 2)
    {
      bColBanding = true;
    }
    if (gridView.getBanding() == 1)
    {
      bRowBanding = true;
    }
    if (bColBanding == false && bRowBanding == true && iRow % 2 != 0)
    {
      isBanded = true;
    }
    else if (bColBanding == true && bRowBanding == false && iColumn % 2 != 0)
    {
      isBanded = true;
    }
    else if (bColBanding == true && bRowBanding == true)
    {
      boolean isOddCol = false;
      boolean isOddRow = false;
      if(iColumn % 2 != 0)
      {
        isOddCol = true;
      }
      if(iRow % 2 != 0)
      {
        isOddRow = true;
      }
      if (isOddCol || isOddRow)
      {
        if (isOddCol != isOddRow) 
        {
          isBanded = true;
        }
      }
    }

    // Numeric or null values use "OraBIDatabody" or "OraBIDatabodyBand". Any other value, such as
    // a String, uses the matching Text variant.
    if(isBanded == false)
    {
      if(value == null || value instanceof Number)
        styleClass = "OraBIDatabody";
      else
        styleClass = "OraBIDatabodyText";
    }
    else
    {
      if(value == null || value instanceof Number)
        styleClass = "OraBIDatabodyBand";
      else
        styleClass = "OraBIDatabodyTextBand";
    }
    return styleClass;
  }

  /**
   * Create cell border style
   * @param context rendering context
   * @param thinGridView grid view
   * @param cellStyle style of the cell
   * @param selected whether the cell is selected
   * @param externalStyle external style
   * @param applyHighlight whether highlighting is applied
   * @return
   */
  public CSSStyle getGridStyle( RenderingContext context, ThinGridView thinGridView, ViewStyle cellStyle, 
                                       boolean selected, String externalStyle, boolean applyHighlight)
  {
    // Starts from the inline style derived from the cell's ViewStyle and selection state, which
    // may be null. A CSSStyle is created only when an override is needed, so a cell with default
    // grid settings can end up with no inline style at all.
    boolean printerFriendly = isPrintableBordersEnabled(context, thinGridView);

    /* Create a style to append a style override if necessary */
    CSSStyle styleOverride = DataviewRenderer.generateInlineStyle(context, cellStyle, selected, externalStyle, printerFriendly, applyHighlight);

    // apply the border color if the grid display is on
    if ((thinGridView.isHGridVisible()) || (thinGridView.isVGridVisible()))
    {
      Color gridColor = thinGridView.getGridColor();
      if (gridColor != null)
      {
        // A grid colour equal to the default counts as unset. No border-color property is then
        // written, and the style-sheet colour stays in effect.
        if (gridColor.getRGB() == GridViewDefaultValues.getGridColor())
          gridColor = null;
      }
      if (gridColor != null)
      {
        if (styleOverride == null)
          styleOverride = new CSSStyle();
        styleOverride.setProperty("border-color", CaboUtils.getColorValue(gridColor));
      }
    }

    // With horizontal grid lines off, the bottom border is set to none, and in printer-friendly
    // mode the top border as well. Vertical lines below follow the same pattern with the right and
    // left borders.
    if (!thinGridView.isHGridVisible())
    {
      if (styleOverride == null)
        styleOverride = new CSSStyle();
      styleOverride.setProperty("border-bottom","none");
      if (printerFriendly)
        styleOverride.setProperty("border-top","none");      
    }

    if (!thinGridView.isVGridVisible())
    {
      if (styleOverride == null)
        styleOverride = new CSSStyle();
      styleOverride.setProperty("border-right","none");
      if (printerFriendly)
        styleOverride.setProperty("border-left","none");      
    }
    return styleOverride;
  }

  /**
   * Precalculate the cell description for a column.
   * 
   * @param arc rendering context for accessing DVM data
   * @param thinGridView grid view bean
   * @param rFormatter rule formatter
   * @param rStyler databody style
   * @param startCol first column of the block
   * @param colOrdinal column number from data source
   * @param startRow first row of the block
   * @param bottomRow row after the last row of the block
   * @param rgi indices of layer values
   * @param vaDataCellDescription the descriptions to fill in
   * @return The column description, which contains the column's max numeric character offset
   * @throws DataException if getting data from the DataAccess fails.
   */
  public ColumnDescription populateDataCellDescriptions( RenderingContext             arc, 
                                                         ThinGridView                 thinGridView,
                                                         GridViewRuleFormatter        rFormatter,
                                                         GridViewDatabodyRuleStyles   rStyler,
                                                         int                          startCol,
                                                         int                          colOrdinal,
                                                         int                          startRow,
                                                         int                          bottomRow,
                                                         int[]                        rgi,
                                                         DataCellDescription          vaDataCellDescription[][]
                                                       ) throws DataException
  {
    // Fills one column of the description array. The column index is colOrdinal-startCol and each
    // row index is rowOrdinal-startRow; for example, startCol 10, colOrdinal 12, startRow 40 and
    // bottomRow 45 fill vaDataCellDescription[2][0..4]. The largest trailing non-digit count among
    // those rows is returned so createDataCell can pad the shorter ones.
    int maxNumericCharOffset = 0;
    // For each row, pre-compute the Cell Style, formatted data, and numeric char offset.
    for (int rowOrdinal=startRow; rowOrdinal < bottomRow; rowOrdinal++)
    {
      // bComputeExtraInfo is true here, so numeric offsets are computed. The array must already
      // have at least colOrdinal-startCol+1 columns, each with bottomRow-startRow entries.
      vaDataCellDescription[colOrdinal-startCol][rowOrdinal-startRow] = getDataCellDescription(arc, thinGridView, rFormatter, rStyler, colOrdinal, rowOrdinal, rgi, true);
      int nOffset = vaDataCellDescription[colOrdinal-startCol][rowOrdinal-startRow].getNumericCharOffset();
      // Example: formatted values "12.5%" (offset 1) and "3.0" (offset 0) give a column maximum of
      // 1, so "3.0" later gets one padding entity.
      if(nOffset>maxNumericCharOffset)
        maxNumericCharOffset = nOffset;
    }
    return new ColumnDescription(maxNumericCharOffset);
  }
  
  /**
   * Get the cell description.
   * @param arc rendering context for accessing DVM data
   * @param thinGridView grid view bean
   * @param rFormatter rule formatter
   * @param rStyler databody style
   * @param colOrdinal column number from data source
   * @param rowOrdinal row number from data source
   * @param rgi indices of layer values
   * @param bComputeExtraInfo true if extra format information is to be computed. This is useful for computing maxNumericCharOffset
   * @return The cell description
   * @throws DataException if getting data from the DataAccess fails.
   */
  public DataCellDescription getDataCellDescription(RenderingContext arc, ThinGridView thinGridView,
                                                    GridViewRuleFormatter rFormatter,
                                                    GridViewDatabodyRuleStyles rStyler,
                                                    int colOrdinal, int rowOrdinal,
                                                    int[] rgi, boolean bComputeExtraInfo) throws DataException
  {
    // Gets the formatted and unformatted values when the view supports them, and falls back to the
    // rule formatter when no formatted value came back. It then merges the databody style with the
    // rule styles for this cell.
    Object formattedData = null;
    Object rawData = null;
    boolean isFormattedButNoUnformatted= false;
    // Group-sort cells are passed to getValue as corner cells and flagged in the description. That
    // flag later makes createDataCell skip drill and annotation handling.
    boolean isCorner = isGroupSort(thinGridView, rowOrdinal, colOrdinal);
    if (thinGridView.isDataFormattedSupported())
    {
      formattedData = getValue( arc,
                                thinGridView,
                                rowOrdinal,
                                colOrdinal,
                                "dataFormatted",
                                isCorner);
      // The flag becomes true whenever a formatted value came back, which keeps the rule formatter
      // from replacing it below.
      if(formattedData!=null)
        isFormattedButNoUnformatted = true;
    }
    if (thinGridView.isDataUnformattedSupported())
    {
      rawData = getValue( arc, 
                          thinGridView, 
                          rowOrdinal,
                          colOrdinal,
                          "dataUnformatted",
                          isCorner);
    }
    else
    {
      // Without unformatted support, the formatted value doubles as the raw value. Banding,
      // styling and the numeric checks then all see the formatted object.
      rawData = formattedData;
    }
    
    //If there is no formatted data, ask the rule formatter
    if (!isFormattedButNoUnformatted && rawData != null)
    {
      // Reached only when no formatted value was obtained and a raw value exists. A null raw value
      // leaves formattedData null, and the cell renders empty.
      formattedData = rFormatter.formatDataValue(thinGridView, rawData, colOrdinal, rowOrdinal, rgi, thinGridView.getViewFormat());       
    }

    // Get the cell style
    ViewStyle mergedCellStyle = rStyler.getDataStyle(thinGridView, rawData, thinGridView.getDatabody().getViewStyle(), rowOrdinal, colOrdinal, rgi);

    int numericCharOffset = 0;
    // The offset is computed only when requested, and only for a numeric raw value that has a
    // formatted string. Every other cell keeps 0.
    if(bComputeExtraInfo)
    {
      if(rawData instanceof Number)
      {
        if (formattedData != null)
          numericCharOffset = getNumericCharOffset(formattedData.toString());
      }
    }
    // The third argument is null. The last one records the group-sort state for later checks.
    return new DataCellDescription(rawData, formattedData, null, mergedCellStyle, numericCharOffset, isCorner);
  }  
  
  /**
   * Counts trailing characters that are not ASCII digits '0' to '9', scanning from the end and
   * stopping at the first digit. The scan stops before index 0, so the result is at most length-1,
   * and an empty string gives 0. Examples: "12.5%" gives 1, "(1,234)" gives 1, "45" gives 0 and
   * "abc" gives 2.
   */
  protected int getNumericCharOffset(String formattedData)
  {
    int len = formattedData.length();
    int offset = 0;
    // Start from the end and skip chars until we find a char which is between '0': 0x30 and '9': 0x39)
    for(int i=len-1; i>0; i--)
    {
      char c = formattedData.charAt(i);
      if (c > 0x2f &&
          c < 0x3a )
        break;
      offset++;
    }
    return offset;
  }

  /**
   * Delegates to the view. A result of 0 selects the standard size; any other value selects the
   * small variants of style classes and icons.
   */
  protected int _getGridViewSize(ThinGridView view)
  {
    return view._getGridViewSize();
  }
  
  /**
   * For example, "OraBIDatabody" stays as it is for size 0 and becomes "OraBIDatabody_small"
   * otherwise.
   */
  protected String _getStyleClassName(ThinGridView view, String defaultClassName)
  {
    if (_getGridViewSize(view) == 0)
      return defaultClassName;
    else
      return defaultClassName + "_small";
  }
  
  /**
   * A common function to configure image alignment in Internet Explorer, Netscape and Mozilla based browser.
   * @param arc
   * @param image
   * @param inSameCell Set to true if the image is in the same cell with another image or text bean.
   */
  protected void configureImageAlignment(RenderingContext arc, ImageBean image, boolean inSameCell)
  {
    // Set valign to bottom so that the image will align with the text.    
    if (inSameCell || CaboUtils.isMozilla(arc))
    {
      CSSStyle imageAlignStyle = new CSSStyle();
      imageAlignStyle.setProperty("vertical-align", "bottom");
      image.setInlineStyle(imageAlignStyle);
    }
    
    // Left align in Netscape, and in other non-Mozilla browsers when the image is alone in the cell.
    if (CaboUtils.isNetscape(arc)       ||
        (!CaboUtils.isMozilla(arc) &&
         !inSameCell)                    
       )
    {
      // Combined outcome: for an agent that is neither Netscape nor Mozilla-based, a lone image
      // gets only left alignment and a shared one only bottom alignment. A Mozilla-based agent
      // that is not Netscape gets only bottom alignment.
      image.setHAlign("left");
    }
  }

  // Return a cell with the data for the specified edges
  public CellFormatBean createDataCell( RenderingContext arc, 
                                        ThinGridView thinGridView, 
                                        String parentFormName,
                                        int startRow,
                                        int rowOrdinal, 
                                        int startCol, 
                                        int colOrdinal, 
                                        int[] rgi,
                                        String rowHeader,
                                        boolean selected, 
                                        String externalStyle,
                                        boolean onSelectionScript,
                                        boolean cellEditMode,
                                        ColumnDescription[] vaColumnDescriptions,
                                        DataCellDescription vaDataCellDescription[][],
                                        boolean applyHighlight
                                       ) throws DataException
  {
    // Uses the precomputed description when the caller passed arrays, indexed relative to the
    // block start as populateDataCellDescriptions stored them. Otherwise a description is computed
    // on the fly with the view's own format and style managers. That description has numeric
    // offset 0.
    DataCellDescription dataCellDescription = null;
    ColumnDescription columnDescription = null;
    if(vaDataCellDescription !=null)
      dataCellDescription = vaDataCellDescription[colOrdinal-startCol][rowOrdinal-startRow];
    if(vaColumnDescriptions !=null)
      columnDescription = vaColumnDescriptions[colOrdinal-startCol];
    if(dataCellDescription == null)
      dataCellDescription = getDataCellDescription(arc, thinGridView, (GridViewRuleFormatter)thinGridView.getGridViewFormatManager(), (GridViewDatabodyRuleStyles)thinGridView.getGridViewDatabodyStyleManager(), colOrdinal, rowOrdinal, rgi, false);
    Object formattedData = dataCellDescription.getFormattedValue();
    Object rawData = dataCellDescription.getRawValue();
    ViewStyle mergedCellStyle = dataCellDescription.getViewStyle();

    CellFormatBean datacell = DataviewRenderer.createCellFormatBean(1, 1);

    // The headers attribute ties the data cell to its row header cell for accessibility. An empty
    // value is written when there is no row header id.
    if(rowHeader != null)
      datacell.setHeaders(rowHeader);
    else
      datacell.setHeaders("");

    // Enable word wrap for the data body cells
    if(mergedCellStyle.isWordWrapEnabledUsed())
      datacell.setWrappingDisabled(!(mergedCellStyle.isWordWrapEnabled()));
    else{
      datacell.setWrappingDisabled(true);
    }

    // Banding and the text-or-number test choose the class, which then gets the "_small" suffix
    // for the small grid size.
    String databodyStyleClassString =
        getDatabodyCellStyle( arc, thinGridView, rowOrdinal, colOrdinal, rawData);
    datacell.setStyleClass(_getStyleClassName(thinGridView, databodyStyleClassString));

    // compute inline style string from the background color of the datacell
    CSSStyle backgroundCellInlineStyle = getGridStyle(arc,thinGridView,mergedCellStyle,selected,externalStyle,applyHighlight);

    CSSStyle netscapeVendorPrivateInlineStyle = null;
    
    // Netscape gets a text style built from the selection and highlight state as well. Other
    // agents get the IE text style built from the merged cell style alone. Either result may be
    // null.
    if (CaboUtils.isNetscape(arc))
    {
      netscapeVendorPrivateInlineStyle = DataviewRenderer.generateNetscapeTextStyle(arc, mergedCellStyle, selected, externalStyle,applyHighlight);
    }
    else
    {
      netscapeVendorPrivateInlineStyle = DataviewRenderer.generateIETextStyle(mergedCellStyle);
    }
    
    RawTextBean spaceRawTextBean = null;
    boolean bFormInputField = false;
    UINode cellContent = null;

    // An input field is rendered only in edit mode, for an enabled view that allows cell editing,
    // and only when the merged style's cell edit style is 1. Otherwise the cell shows text.
    if (cellEditMode && thinGridView.isEnabled() &&
        thinGridView.isCellEditingAllowed() &&
        (mergedCellStyle.getCellEditStyle() == 1))
    {
      HTMLWebBean input = new HTMLWebBean("input");
      cellContent = input;
      input.setHTMLAttributeValue("type","text");
      
      // Example: bean name "gv1", row 3 and column 7 give "bi_gv13_7". Registering the name with
      // the form encoder lets the submitted field be read back as a form parameter.
      String inputName = "bi_"+thinGridView.getThinBeanName()+rowOrdinal+"_"+colOrdinal;
      input.setHTMLAttributeValue("name", inputName);
      // Register with the form
      FormEncoder formencoder = arc.getFormEncoder();
      if (formencoder != null)
        formencoder.registerFormParameter(inputName);

      Object value;
      if (rawData != null)
      {
        // The raw value is reformatted with the view's locale for editing. The display formatting
        // is used only when there is no raw value, and a null value becomes an empty "value"
        // attribute.
        value = ThinGridView.formatRawValue(thinGridView, rawData, thinGridView.getLocale());
      }
      else
        value = formattedData;
      if (value == null)
        input.setHTMLAttributeValue("value","");
      else
        input.setHTMLAttributeValue("value",value);

      input.setHTMLAttributeValue("size",new Integer(thinGridView.getHTMLTextInputSize()));

      String cellEditingStyleClass = _getStyleClassName(thinGridView, "OraBIFieldNumber");
      input.setHTMLAttributeValue("class",cellEditingStyleClass);
      // the cell style is reused for both the input and the cell
      if (backgroundCellInlineStyle == null)
        backgroundCellInlineStyle = new CSSStyle();
      backgroundCellInlineStyle.setProperty("padding", "1");
      if (netscapeVendorPrivateInlineStyle != null)
      {
        // Merge styles together
        backgroundCellInlineStyle = DataviewRenderer.mergeInlineStyles(backgroundCellInlineStyle, netscapeVendorPrivateInlineStyle);
      }
      input.setHTMLAttributeValue("style", backgroundCellInlineStyle.toInlineString());

      // Marks this bean as having an editable cell in the current request, so isCellEdit returns
      // true for it.
      setCellEdit(arc, thinGridView.getThinBeanName());

      bFormInputField = true;
    }
    else
    {
      // An empty or null formatted value renders a br element instead of a span. A non-empty value
      // goes into a span through StyledTextBean.
      if ((formattedData != null) && (formattedData.toString().length() != 0))
      {
        String sData = formattedData.toString();

        // The padding lines up the last digit across a column. The column maximum minus this
        // cell's trailing non-digit count is written as that many "&nbsp" entities after the
        // content; for example, a maximum of 2 and an offset of 0 give two entities.
        if (columnDescription != null)
        {
          int nOffset = dataCellDescription.getNumericCharOffset();
          int numOfSpaces = columnDescription.getMaxNumericCharOffset()-nOffset;
          if(numOfSpaces >0)
          {
            spaceRawTextBean = new RawTextBean();
            StringBuffer numSpacesBuffer = new StringBuffer(20);
            for(int i=0; i<numOfSpaces; i++)
            {
              numSpacesBuffer.append("&nbsp");
            }
            spaceRawTextBean.setText(numSpacesBuffer.toString());
          }
        }
        
        // Set StyledText to create a span tag
        StyledTextBean styleTextBean = new StyledTextBean();
        cellContent = styleTextBean;
        
        // For data
        if (rawData instanceof String)
        {
          // A value consisting solely of a blank space is replaced by a non-breaking space.
          if (sData.equals(" "))
            sData = "\u00a0";
          else
          {
            // Spaces occurring in twos are replaced by a space followed by a
            // non-breaking space, a trailing space by a non-breaking space.
            // Spaces occurring once are passed as is.
            int nLength = sData.length();
            StringBuffer sbNewData = new StringBuffer(nLength*2);
            int i = 0;
            while(i<nLength)
            {
              char c = sData.charAt(i);
              if(c==' ')
              {
                i++;
                if (i==nLength)
                  sbNewData.append("\u00a0");
                else
                {
                  c = sData.charAt(i);
                  if( c== ' ')
                  {
                    sbNewData.append(" \u00a0");
                    i++;
                  }
                  else
                  {
                    sbNewData.append(' ');
                  }
                }
              }
              else
              {
                sbNewData.append(c);
                i++;
              }
            }
            sData = sbNewData.toString();
          }
        }
       
        styleTextBean.setText(sData);
        if (netscapeVendorPrivateInlineStyle != null)
        {
          styleTextBean.setInlineStyle(netscapeVendorPrivateInlineStyle);
        }
      }
      else
      {
          cellContent = new HTMLWebBean("br");
      }
    }

    // A non-null background style goes on the table cell itself. In edit mode this is the same
    // object already given to the input.
    if(backgroundCellInlineStyle!= null)
      datacell.setInlineStyle(backgroundCellInlineStyle);

    ImageBean drillRaw = null;
    ImageBean annotationImage = null;
    String drillURI = null;
    String drillKeyPressScript = null;
      
    // Group-sort cells get no drill image, drill link or annotation image.
    if (!dataCellDescription.isGroupSort())
    {
      // Drill-out links take priority over a graphic image. When the merged style carries a
      // non-null drill-out list, the graphic image branch is not considered, even if the list is
      // empty.
      if (mergedCellStyle.isDrillOutLinksUsed() && mergedCellStyle.getDrillOutLinks() != null)
      {
        List drillOutLinks = mergedCellStyle.getDrillOutLinks();
        if(drillOutLinks.size()>0)
        {
          // A drill-out popup is built only when drilling is enabled, the view is enabled and the
          // caller allows selection script. The popup library is stored under the "drillLib" key,
          // the same value as DRILL_LIB, so render emits it.
          if (thinGridView.isDrillingEnabled() && thinGridView.isEnabled() && onSelectionScript)
          {
            ScriptBean biPopupMenuScriptBean = CaboUtils.getBIPopupMenuScriptBean(arc);
            if(biPopupMenuScriptBean!=null)
              CaboUtils.setRenderingProperty(arc,"drillLib", biPopupMenuScriptBean );
         
            // There are no edges for a drill-out link
            String onClickScript = generateDrillPopupScript(arc, thinGridView, 
                                                            parentFormName, -1/*edge*/, -1/*layer*/, -1/*slice*/, rowOrdinal, colOrdinal,
                                                            false/*existing drill paths*/, null/*dimDrillPaths*/, null/*curDrillPath*/, null/*curDrillTarget*/,
                                                            drillOutLinks, false/*collapsing*/);
            // A null script means the popup would have no entries, and the cell then gets neither
            // a drill image nor a drill link.
            if (onClickScript != null)
            {
              String onKeyPressScript = null;
              // Keyboard support is added only for IE and Mozilla-based agents. The key script
              // submits on Enter.
              if (CaboUtils.isIE(arc) || CaboUtils.isMozilla(arc))
              {
                // Support DHTML accessibilty enhancement by allowing keyboard to also trigger script.
                if ((onClickScript != null))
                  onKeyPressScript = generateDrillKeyPressJS(arc, parentFormName, thinGridView, -1, -1, -1, rowOrdinal, colOrdinal);
              }

              // Shown as an image, the drill icon sits beside the content and carries the script
              // itself. Otherwise the script is kept in drillURI, and near the end of this method
              // the content is wrapped in a link.
              if (thinGridView.isDrillOutLinkDisplayedAsImage())
              {
                drillRaw = new ImageBean();
                // If the cellContent is always in the same cell with the image, make some alignment adjustment. 
                configureImageAlignment(arc, drillRaw, cellEditMode && bFormInputField);
                drillRaw.setShortDesc(thinGridView.getResourceString("DrillToLink"));
                Object drillScriptURI = null;
                IconBean imageBean;
                if (_getGridViewSize(thinGridView) == 0)
                  imageBean = IconBean.getIconBean(arc, "biGridViewDrillout"); 
                else
                  imageBean = IconBean.getIconBean(arc, "biGridViewDrilloutSmall");
                drillScriptURI = imageBean.getIcon().getImageURI(arc);
                if (drillScriptURI != null)
                  drillRaw.setSource(drillScriptURI.toString());
                drillRaw.setOnClick(onClickScript);
                if (onKeyPressScript != null)
                  drillRaw.setOnKeyPress(onKeyPressScript);
              }
              else
              {
                // obtained the on click script - display drill link
                drillURI = onClickScript;
                drillKeyPressScript = onKeyPressScript;
              }
            }
          }

        }
      }
      else if(mergedCellStyle.isGraphicImageIndexUsed() && 
              mergedCellStyle.getGraphicImageIndex()!= -1)
      {
        //get the index
        String imagePath = thinGridView.getGraphicImagePath(mergedCellStyle.getGraphicImageIndex());

        // A graphic image from the view's image list is shown when the style names an index other
        // than -1 and the view has a path for it. When the view is enabled and selectable, a
        // drill-out callback URI is preferred. Without one, the image submits the form with event
        // "bi_dataDrill", bi_doType 1 and the image index.
        if (imagePath != null)
        {
          String onClickScript = null;
          String destinationURI = null;
          if (thinGridView.isEnabled() && onSelectionScript)
          {
            DrillOutCallback cb = thinGridView.getDrillOutCallback();
            if (cb != null) {
              destinationURI = cb.getDataDrillOutURI(thinGridView, rowOrdinal,colOrdinal);
            }
            if (destinationURI == null)
            {
              onClickScript = CaboUtils.getOnClickSubmitFormScript(arc, parentFormName, null, null,
                                                           new String[][] { 
                                                           {"source", thinGridView.getThinBeanName()}, 
                                                           {"event","bi_dataDrill"}, 
                                                           {"bi_row", Integer.toString(rowOrdinal)}, 
                                                           {"bi_col", Integer.toString(colOrdinal)},
                                                           {"bi_doType", Integer.toString(1)},
                                                           {"bi_imgIdx", Integer.toString(mergedCellStyle.getGraphicImageIndex())} 
                                                            });
            }
          }

          drillRaw = new ImageBean();
          // If the cellContent is always in the same cell with the image, make some alignment adjustment. 
          configureImageAlignment(arc, drillRaw, cellEditMode && bFormInputField);
          
          String imageTooltip = null;
          if(mergedCellStyle.isGraphicImageTooltipUsed())
            imageTooltip = mergedCellStyle.getGraphicImageTooltip();
          if(imageTooltip != null)
            drillRaw.setShortDesc(imageTooltip);
          else
            drillRaw.setShortDesc(thinGridView.getResourceString("DrillToDetail"));
          
          String baseURI = thinGridView.getBaseImageURI();
          if (baseURI == null)
            baseURI = FileUtils.getImageBaseURI(arc);
          drillRaw.setSource(baseURI+imagePath);
          // The submit script takes precedence. The callback URI becomes a link destination only
          // when it is non-empty, and a disabled view gets a plain image.
          if (onClickScript != null)
            drillRaw.setOnClick(onClickScript);
          else if (destinationURI != null && destinationURI.length() > 0)
            drillRaw.setDestination(destinationURI);
        }
      }
      //add Annotation Image
      Object annotationO;
      // Annotation values are fetched only when annotations are supported and the icon is visible.
      // Even then, the icon must be printed, or the view must be enabled and not printer friendly.
      if(thinGridView.isDataAnnotationSupported() && thinGridView.isAnnotationIconVisible() && (thinGridView.isAnnotationIconPrinted() || (thinGridView.isEnabled() && !m_bPrinterFriendly)))
      {
        annotationO = getValue( arc, 
                                thinGridView, 
                                rowOrdinal,
                                colOrdinal,
                                "dataAnnotation",
                                dataCellDescription.isGroupSort());
      }
      else
      {
        annotationO = null;
      }
      if(annotationO != null)
      {
        //pass the annotation object through the callback
        CustomAnnotationCallback annoCallback = thinGridView.getCustomAnnotationCallback();
        // A custom callback may replace the annotation object. The handle passes component type 12
        // with its name, the view, and the cell's row and column.
        if(annoCallback!=null)
        {
          annotationO = annoCallback.getAnnotation(annotationO,new DataComponentHandle(12, thinGridView.getNameFromID(12), thinGridView, rowOrdinal, colOrdinal)); 
        }
        String annoSrc = "";
        String annoImagePath = thinGridView.getAnnotationImagePath();

        // Image source order: a configured annotation image path under the view's base URI or the
        // default image base. Otherwise IE uses its corner annotation icon for both sizes, and
        // other agents use the standard or small annotation icon.
        if(annoImagePath!=null && annoImagePath.length()!=0)
        {
          String baseURI = thinGridView.getBaseImageURI();
          if (baseURI == null)
            annoSrc = FileUtils.getImageBaseURI(arc) + annoImagePath;
          else
            annoSrc = baseURI + annoImagePath;
        }
        else if (CaboUtils.isIE(arc))
        {
          // For IE, we use this icon both in medium and small GridView
          Object objURI = IconBean.getIconBean(arc, "biGridViewCornerAnnotationIcon").getIcon().getImageURI(arc);
          if(objURI!=null)
            annoSrc = objURI.toString();
        }
        else
        {
          IconBean annoImgBean = null;
          if (_getGridViewSize(thinGridView) == 0)
            annoImgBean = IconBean.getIconBean(arc, "biGridViewAnnotationIcon");
          else
            annoImgBean = IconBean.getIconBean(arc, "biGridViewAnnotationSmallIcon");

          Object objURI = annoImgBean.getIcon().getImageURI(arc);
          if(objURI!=null)
            annoSrc = objURI.toString();
        }

        // Clicking the icon submits "bi_dataDrill" with bi_doType 2 for this cell. A disabled or
        // non-selectable cell gets an icon without a click handler.
        String annoOnClick = null;
        if (thinGridView.isEnabled() && onSelectionScript)
        {
          annoOnClick = CaboUtils.getOnClickSubmitFormScript(arc, parentFormName, null, null,
                                                      new String[][] { 
                                                      {"source", thinGridView.getThinBeanName()}, 
                                                      {"event","bi_dataDrill"}, 
                                                      {"bi_row", Integer.toString(rowOrdinal)}, 
                                                      {"bi_col", Integer.toString(colOrdinal)},
                                                      {"bi_doType", Integer.toString(2)}
                                                       });
        }

        annotationImage = new ImageBean();
        String annotation;
        // A String[] annotation is joined into one tooltip, with null entries treated as empty
        // strings. Example {"Q1", null, "note"}: agents other than Netscape and Mozilla get
        // "Q1\n\nnote", while Netscape and Mozilla get "Q1, , note".
        if(annotationO instanceof String[] )
        {
          String[] szA = (String[]) annotationO;
          StringBuffer sbAnno = new StringBuffer();
          for(int C=0; C<szA.length; C++)
          {
            String strData = szA[C];
            if(strData == null)
              strData = "";
            //define a carriage return string that we want in the popup hint
            if (C!=0)
            {
              if (!CaboUtils.isNetscape(arc) && !CaboUtils.isMozilla(arc))
                sbAnno.append("\n");  //NL
              else
                sbAnno.append(", "); // Netscape tooltip doesn't support newline.
            }
            sbAnno.append(strData);
          }
          annotation = sbAnno.toString();
        } else
        {
          annotation = annotationO.toString();
        }
        annotationImage.setShortDesc(annotation);
        annotationImage.setSource(annoSrc);
        if (annoOnClick != null)
          annotationImage.setOnClick(annoOnClick);
      }
    }

    // Children go into the cell, or into a CellBorderBean nested inside it when border overrides
    // exist. This variable tracks which of the two receives them.
    MutableUINode outermostTable = datacell;
    
    // Further down, the IE annotation icon is absolutely positioned at left 0, top 0. Relative
    // positioning on the cell makes those coordinates refer to the cell.
    if (annotationImage != null && CaboUtils.isIE(arc))
    {
      CSSStyle tableStyle = (CSSStyle) datacell.getInlineStyle();
      if (tableStyle == null)
      {
        tableStyle = new CSSStyle();
        datacell.setInlineStyle(tableStyle);
      }
      tableStyle.setProperty("position", "relative");
    }

    // Border overrides from the merged style are drawn by a nested CellBorderBean with class
    // "OraBIDatabodyCellBorder", except in Netscape. Everything added afterwards goes inside it.
    if (!CaboUtils.isNetscape(arc) &&
        CellBorderUtils.isAnyBorderOverridden(mergedCellStyle))
    {
      CellBorderBean cellBorderBean = new CellBorderBean(mergedCellStyle);
      cellBorderBean.setStyleClass("OraBIDatabodyCellBorder");      
      outermostTable.addIndexedChild(cellBorderBean);
      outermostTable = cellBorderBean;
    }

    boolean hGridOn = thinGridView.isHGridVisible();
    boolean vGridOn = thinGridView.isVGridVisible();
    boolean printerSafeBorders = isPrintableBordersEnabled(arc, thinGridView);
    DataAccess da = thinGridView.getModel().getDataAccess();
    // Size of the current block, capped by what remains of the edge. For example, 23 columns,
    // start column 20 and a block size of 10 give 3, so the block's last column is 22.
    int tableColBlockSize = Math.min(da.getEdgeExtent(0)-startCol,thinGridView.getHTMLColumnBlockSize());    
    int tableRowBlockSize = Math.min(da.getEdgeExtent(1)-startRow,thinGridView.getHTMLRowBlockSize());

    ViewStyle borderStyle = null;
    // If all borders are enabled, we needn't to manually add border
    if (!(hGridOn && vGridOn))
    {
      // With only horizontal lines on, the block gets explicit left and right edges. With only
      // vertical lines on, it gets a bottom edge, plus a top edge in printer-friendly mode. With
      // neither, it gets all of these. Passing -1 as an extent tells getCellBorderStyle to skip
      // that axis.
      if (hGridOn == true)
        borderStyle = getCellBorderStyle(printerSafeBorders,rowOrdinal,colOrdinal,-1,thinGridView.getStartColumn(),-1,tableColBlockSize);
      else if (vGridOn == true)
        borderStyle = getCellBorderStyle(printerSafeBorders,rowOrdinal,colOrdinal,thinGridView.getStartRow(),-1,tableRowBlockSize,-1);
      else
        borderStyle = getCellBorderStyle(printerSafeBorders,rowOrdinal,colOrdinal,thinGridView.getStartRow(),thinGridView.getStartColumn(),tableRowBlockSize,tableColBlockSize);
    }

    boolean bRowHeaderOn = thinGridView.isRowHeaderVisible();
    boolean bColHeaderOn = thinGridView.isColumnHeaderVisible();

    // Hidden headers call for extra outer borders. If no block border style exists, a default
    // right and bottom border is created; then the first column or first row gets a left or top
    // edge.
    if (!bRowHeaderOn ||
        !bColHeaderOn)
    {
      // Black is applied only in printer-friendly mode. Otherwise the colour is left unset.
      Color borderColor = Color.black;

      if (borderStyle == null)
      {
        borderStyle = new ViewStyle();
        // Always render the right (8) and bottom (4) borders.
        borderStyle.setBorderWidthUsed(ViewStyle.RIGHT_BORDER, true);
        borderStyle.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_SOLID);
        borderStyle.setBorderWidthUsed(ViewStyle.BOTTOM_BORDER, true);
        borderStyle.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_SOLID);

        if (printerSafeBorders)
        {
          borderStyle.setBorderColor(ViewStyle.RIGHT_BORDER, borderColor);
          borderStyle.setBorderColor(ViewStyle.BOTTOM_BORDER, borderColor);
        }
      }
      
      // Without a row header, the first column gets a left (2) border.
      if (!bRowHeaderOn && colOrdinal == thinGridView.getStartColumn())
      {
        borderStyle.setBorderWidthUsed(ViewStyle.LEFT_BORDER, true);
        borderStyle.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_SOLID);
        if (printerSafeBorders)
        {
          borderStyle.setBorderColor(ViewStyle.LEFT_BORDER, borderColor);
        }
      }
      // Without a column header, the first row gets a top (1) border.
      if (!bColHeaderOn && rowOrdinal == thinGridView.getStartRow())
      {
        borderStyle.setBorderWidthUsed(ViewStyle.TOP_BORDER, true);
        borderStyle.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_SOLID);
        if (printerSafeBorders)
        {
          borderStyle.setBorderColor(ViewStyle.TOP_BORDER, borderColor);
        }
      }
    }

    // When the border style overrides any border, its inline CSS is merged with the cell's current
    // inline style (if there is one). The result replaces the cell's inline style.
    if (borderStyle != null && CellBorderUtils.isAnyBorderOverridden(borderStyle))
    {
      Style tableStyle = datacell.getInlineStyle();
      CSSStyle divStyle = CellBorderUtils.getInlineStyle(borderStyle);
      // We only have to merge the styles if the table cell has an associated style.
      if (tableStyle != null)
        divStyle = DataviewRenderer.mergeInlineStyles(divStyle, tableStyle, true);
      datacell.setInlineStyle(divStyle);
    }

    // Child order inside the cell: drill image, then annotation image (with a 3px spacer between
    // the two outside Netscape), a transparent spacer, the content or its drill link, and the
    // digit-alignment padding.
    if (drillRaw != null)
    {
      outermostTable.addIndexedChild(drillRaw);
    }
    if (annotationImage != null)
    {
      // IE places the annotation icon absolutely in the cell's top-left corner, over the content.
      // Other agents place it inline after the drill image.
      if (CaboUtils.isIE(arc))
      {
        CSSStyle style = new CSSStyle();
        style.setProperty("position", "absolute");
        if (CaboUtils.isIE(arc))
        {
          style.setProperty("left", "0");
          style.setProperty("top", "0");
        }
        annotationImage.setInlineStyle(style);
        outermostTable.addIndexedChild(annotationImage);
      }
      else
      {
        // Make sure cell content has sufficient horizontal space, and adjust vertical alignment.
        configureImageAlignment(arc, annotationImage, cellEditMode && bFormInputField);
        
        if(drillRaw!=null && !CaboUtils.isNetscape(arc))
        {
          // add a spacer between the drill image and the annotation image
          ImageBean helperSpace = new ImageBean();
          helperSpace.setSource(FileUtils.getImageBaseURI(arc) + "t.gif");
          helperSpace.setWidth(3);
          outermostTable.addIndexedChild(helperSpace);
        }
        outermostTable.addIndexedChild(annotationImage);
      }
    }
    
    // The trailing transparent spacer is 3px wide. It widens to 6px in IE when the annotation icon
    // is present without a drill image.
    int trandparentIconWidth = 3;
    if(CaboUtils.isIE(arc) && drillRaw == null && annotationImage != null)
       trandparentIconWidth = 6;

    if (drillRaw != null || annotationImage != null)
    {
      ImageBean transparentImageBean = new ImageBean();
      transparentImageBean.setSource(FileUtils.getImageBaseURI(arc) + "t.gif");
      transparentImageBean.setWidth(trandparentIconWidth);
      outermostTable.addIndexedChild(transparentImageBean);
    }

    // A text-style drill-out wraps the cell content in a link that carries the popup script and,
    // if one exists, the Enter-key script.
    if (drillURI != null)
    {
      LinkBean anchorBean2 = new LinkBean();
      anchorBean2.setOnClick(drillURI);
      if (drillKeyPressScript != null)
        anchorBean2.setOnKeyPress(drillKeyPressScript);
      anchorBean2.addIndexedChild(cellContent);
      outermostTable.addIndexedChild(anchorBean2);
    }
    else
    {
      outermostTable.addIndexedChild(cellContent);
    }

    if(spaceRawTextBean!=null)
      outermostTable.addIndexedChild(spaceRawTextBean);
    
    // Graphic Bar
    if ((thinGridView.isDataRatioSupported()) && (mergedCellStyle.isGraphicBarVisible()))
    {
      Object ratio = getValue(arc, thinGridView, rowOrdinal, colOrdinal,
                              "dataRatio", dataCellDescription.isGroupSort());
      float rv = 0f;
      if (ratio instanceof Float)
        rv = ((Float)ratio).floatValue();
      if (rv > 0.0f)
      {
        addGraphicBar(datacell, rv, mergedCellStyle, arc);
      }
    }

    return datacell;
  }
  

  /**
   * Encodes the block bounds as one hidden value. For example, bean "gv1" with a block from 0,0 to
   * 25,10 gives name "bi_gv1EditFormValue" and value "0_0_25_10".
   */
  public FormValueBean createCellEditFormValue(String thinBeanName,
                                               int startRow, int startCol,
                                               int bottomRow, int rightCol)
  {
    return new FormValueBean("bi_"+thinBeanName+"EditFormValue", startRow+"_"+startCol+"_"+bottomRow+"_"+rightCol);
  }

  /**
   * Suffix of the rendering property that marks a bean as having editable cells in the current
   * request.
   */
  private static final String GRIDVIEW_EDIT = "Edit";
  
  /**
   * Reads the form value stored by setCellEditFormValue under "<bean>EditFormValue". render
   * appends it to the layout when present.
   */
  public FormValueBean getCellEditFormValue(RenderingContext arc, String thinBeanName)
  {
    return (FormValueBean)CaboUtils.getRenderingProperty(arc, thinBeanName+"EditFormValue");
  }

  public void setCellEditFormValue(RenderingContext arc, String thinBeanName, FormValueBean value)
  {
    CaboUtils.setRenderingProperty(arc, thinBeanName+"EditFormValue",value);
  }

  /**
   * True once setCellEdit has run for this bean name during the current rendering, whatever value
   * was stored.
   */
  public boolean isCellEdit(RenderingContext arc, String thinBeanName)
  {
    Object value = CaboUtils.getRenderingProperty(arc, thinBeanName+GRIDVIEW_EDIT);
    if (value == null)
      return false;
    else
      return true;
  }

  public void setCellEdit(RenderingContext arc, String thinBeanName)
  {
    CaboUtils.setRenderingProperty(arc, thinBeanName+GRIDVIEW_EDIT,"true");
  }

  /**
   * Builds the expand, collapse or drill-out control for a header member (item >= 0) or for a
   * whole layer (item -1). A null type counts as 0. Returns null when the control is not
   * drillable, when the view or drilling is disabled, when no image applies, or when no click
   * script can be made.
   */
  protected BaseWebBean getDrillImage(RenderingContext arc, 
                                      ThinGridView thinGridView,
                                      Integer type,
                                      int edge,
                                      int layer,
                                      int item,
                                      String parentFormName,
                                      boolean drillable,
                                      List customDrillOutLinks
                                      )
  {

    BaseWebBean cellContent = null;
  
    if (type == null)
      type = new Integer(0); 
    
    if (drillable &&
        thinGridView.isEnabled() && 
        thinGridView.isDrillingEnabled() && 
        type != null)
    {
        DataAccess da = thinGridView.getModel().getDataAccess();
        DataDirector dd = thinGridView.getDataDirector();
        List ddDrillPaths = null;
        boolean ddExistingDrillPaths = true;
        String ddCurDrillPath = null;
        String ddCurDrillTarget = null;
        //populate ddDrillPaths & co
        try
        {
            // The "dd2VariableDrillpaths" property decides whether drill-path script variables are
            // kept per item. When it is absent or cannot be read, the value stays true.
            if (dd instanceof DataDirector2)
            {
                try
                {
                  Boolean existingDrillPaths = (Boolean) ((DataDirector2) dd).getProperty("dd2VariableDrillpaths");
                  if(existingDrillPaths!=null)
                      ddExistingDrillPaths = existingDrillPaths.booleanValue();
                } catch(DataDirectorException nspe)
                {
                    //ignore -if we don't have this property, assume true
                }
            }
            // Layer-level controls read dimension drill-path metadata and member controls read
            // member metadata, each only when the view reports that metadata as supported. A
            // DataException or ClassCastException leaves the values null, which means no drill
            // paths.
            if(item == -1 ) //there is no item for a layer
            {
              if(thinGridView.isLayerMetaDrillPathsSupported())
              {
                Object objTemp = null;
                objTemp = da.getLayerMetadata(edge,layer,"dimDrillPaths");
                if (objTemp != null) ddDrillPaths = (List)objTemp;
                objTemp = da.getLayerMetadata(edge,layer,"dimCurDrillPath");
                if (objTemp != null) ddCurDrillPath = (String)objTemp;
                objTemp = da.getLayerMetadata(edge,layer,"dimCurDrillTarget");
                if (objTemp != null) ddCurDrillTarget = (String)objTemp;           
              }
            }
            else
            {
              if(thinGridView.isMetadataDrillPathsSupported())
              {
                Object objTemp = null;
                objTemp = da.getMemberMetadata(edge,layer,item,"drillPaths");
                if (objTemp != null) ddDrillPaths = (List)objTemp;
                objTemp = da.getMemberMetadata(edge,layer,item,"curDrillPath");
                if (objTemp != null) ddCurDrillPath = (String)objTemp;
                objTemp = da.getMemberMetadata(edge,layer,item,"curDrillTarget");
                if (objTemp != null) ddCurDrillTarget = (String)objTemp;
              }
            }
        } catch (DataException de)
        {
            //ignore - we'll assume no drill paths
        } catch (ClassCastException cce)
        {
            //ignore - we'll assume no drill paths 
        }
                    
        // The image depends on the drill type, on whether custom drill-out links were given, and
        // on whether drill paths were found.
        cellContent = getDrillImageBean(arc, thinGridView, type.intValue(),
                           customDrillOutLinks!=null, ddDrillPaths!=null);

        if (cellContent != null)
        {
            String drillURI = null;
            String keyPressScript = null;
            // A popup script is built only when drill paths or custom links exist. In that case
            // the popup library is also registered for render.
            if (ddDrillPaths != null || customDrillOutLinks != null)
            {
              ScriptBean biPopupMenuScriptBean = CaboUtils.getBIPopupMenuScriptBean(arc);
              if(biPopupMenuScriptBean!=null)
                CaboUtils.setRenderingProperty(arc,"drillLib", biPopupMenuScriptBean );

              drillURI = generateDrillPopupScript(arc, thinGridView, 
                       parentFormName, edge, layer, item, -1, -1,
                       ddExistingDrillPaths, ddDrillPaths, ddCurDrillPath, ddCurDrillTarget, customDrillOutLinks, type.intValue()==2);
              if ((CaboUtils.isIE(arc) || CaboUtils.isMozilla(arc)) && (drillURI != null))
              {
                // Support DHTML accessibilty enhancement by allowing keyboard to also trigger script.
                keyPressScript = generateDrillKeyPressJS(arc, parentFormName, thinGridView, edge, layer, item, -1, -1);
              }
            }
            // The ID lets partial page rendering replace this control in place. For example, bean
            // "gv1", edge 1, layer 0 and item 12 give "gv1Drill1012".
            cellContent.setID(thinGridView.getThinBeanName() + "Drill" +
                              Integer.toString(edge) + Integer.toString(layer) +
                              Integer.toString(item));        /* Set the ID so it can be PPR'ed in place */


          // A member without a popup falls back to a partial-page submit of "bi_drill" with
          // bi_flag "0", a drill-down. A layer control without a popup gets no script.
          if(drillURI == null && item != -1)
          {
            drillURI =
                CaboUtils.getPartialPageOnClickSubmitFormScript(arc, parentFormName, null, null,  
                                                  new String[][] 
                               { {"source", thinGridView.getThinBeanName()}, 
                                 {"event","bi_drill"}, 
                                 {"bi_edge", Integer.toString(edge)}, 
                                 {"bi_layer", Integer.toString(layer)},
                                 {"bi_slice", Integer.toString(item)},
                                 {"bi_flag", "0"}, //set to 'drill-down' 
                               }, DataviewRenderer.getPartialTargets(arc,thinGridView));
          }          

            if (drillURI != null)
            {
                cellContent.setOnClick(drillURI);
                if (keyPressScript != null)
                  cellContent.setOnKeyPress(keyPressScript);
            }
            else
            {
                // A control left without a click script is dropped entirely.
                cellContent = null;
            } 
        }
    }
    
    return cellContent;
	}
  
  /**
   * Produces an onkeypress handler that submits "bi_initDrillOp" with the given edge, layer,
   * slice, row and column, but only for key code 13 (Enter). It reads the code from window.event
   * where document.all exists. After submitting it returns false so the key is consumed; other
   * keys return true.
   */
  protected String generateDrillKeyPressJS(RenderingContext arc, String parentFormName, ThinGridView thinGridView,
                                        int edge, int layer, int item, int row, int col)
  {
    String[][] params = { {"bi_edge", Integer.toString(edge)}, 
                          {"bi_layer", Integer.toString(layer)},
                          {"bi_slice", Integer.toString(item)},
                          {"bi_row", Integer.toString(row)},
                          {"bi_col", Integer.toString(col)}
                        };
      
    EventTarget et = thinGridView.getEventTarget("bi_initDrillOp");
    
    String retStr = 
     (CaboUtils.getSubmitFormScriptWithEventTarget(arc, false, false, true, parentFormName, thinGridView.getThinBeanName(), 
                                         thinGridView.getThinBeanName(),null, 
                                         "bi_initDrillOp", params, et));

    // Only submit on the enter key
    StringBuffer buffer = new StringBuffer("var kc;if(document.all){kc=window.event.keyCode;}else{kc=event.keyCode} if(kc==13)"+
                                           "{");
    buffer.append(retStr);
    buffer.append("return false;}return true;");

    return buffer.toString();
  }

  //-------------------------------------------------------------------
  // Scripts support
  //-------------------------------------------------------------------
   
  private static String DRILL_ALL_HIERARCHIES="bi_lbl_ah";
  /**
   * Names of the JavaScript variables that hold localized menu labels. generateDrillGlobals
   * declares them, and the popup script passes them to _bi_popup_mergeMetadata.
   */
  private static String DRILL_ITEM_COLLAPSE="bi_lbl_cps";
  private static String DRILL_TO_RELATED="bi_lbl_ri";
  private static String DRILL_OUT="bi_lbl_out";

  
  /**
   * Private constants for storing highlighted and lowlight styles
   */
         //When highlighted
  private static String _POPUP_HIGHLIGHT_STYLE_VAR = "bi_high_style";
         //When lowlight
  private static String _POPUP_LOWLIGHT_STYLE_VAR = "bi_low_style";
         //When highlighted, small
  private static String _POPUP_HIGHLIGHT_SMALL_STYLE_VAR = "bi_high_small_style";
         //When lowlight, small
  private static String _POPUP_LOWLIGHT_SMALL_STYLE_VAR = "bi_low_small_style";

  /**
   * Paths relative to the image base URI. Of these, this class uses only the transparent image,
   * for the popup iframes and the image cache.
   */
  private static final String _POPUP_TRANSPARENT_IMAGE = "bi/t.gif";
  private static final String _POPUP_SELECTED_IMAGE = "bi/bullet.gif";
  private static final String _POPUP_CASCADE_IMAGE_BIDI = "bi/menu_cascade_bidi.gif";
  private static final String _POPUP_CASCADE_IMAGE = "bi/menu_cascade.gif";
  
  /**
   * Selectors for addHierarchyMetadata: ID writes identifiers and LABEL writes labels. PARAMS
   * falls to the default case, which writes no items.
   */
  private static final int DRILL_MD_TYPE_ID = 0;
  private static final int DRILL_MD_TYPE_LABEL = 1;
  private static final int DRILL_MD_TYPE_PARAMS = 2;
  
  /**
   * Keys of rendering properties shared by the cells of one request. DRILL_LIB holds the popup
   * library script. DRILL_SCRIPTS holds a map from variable name to script text, so a drill-path
   * array shared by several cells is stored once.
   */
  public static final String DRILL_LIB = "drillLib";
  public static final String DRILL_SCRIPTS = "drillScripts";
  //the drillGlobalsRendered RenderingProperty will contain a bool .. if this prop is present we know we have already rendered the globals
  public static final String DRILL_GLOBALS_SCRIPT = "drillGlobals";
  /**
   * Set to true by generatePopupsScriptBean once the globals have been emitted, so a later grid on
   * the page does not declare them again.
   */
  public static final String DRILL_GLOBALS_SCRIPT_RENDERED = "drillGlobalsRendered";
  /**
   * Counter incremented for every popup script, so popup ids differ within a request.
   */
  private static final String POPUP_MENU_COUNT = "popupMenuCount";


  /**
   * Builds the globals script once per request: the label variables and a three-entry image cache
   * holding the transparent, selected-item and cascade images. Nothing happens once the globals
   * have been rendered, and an already cached text is reused rather than rebuilt.
   */
  protected void generateDrillGlobals(RenderingContext arc, ThinGridView tbean)
  {

    //only render the global property if it is not already rendered in the page
    if(CaboUtils.getRenderingProperty(arc, DRILL_GLOBALS_SCRIPT_RENDERED) == null)
    {
      String scriptText =  (String) CaboUtils.getRenderingProperty(arc, DRILL_GLOBALS_SCRIPT);

      if(scriptText == null)
      {
        StringBuffer gvBuffer = new StringBuffer(100);

        //add resources
        appendResourceVariable(tbean,DRILL_ALL_HIERARCHIES,"AllHierarchies",gvBuffer);
        appendResourceVariable(tbean,DRILL_ITEM_COLLAPSE,"DrillItemCollapse",gvBuffer);
        appendResourceVariable(tbean,DRILL_TO_RELATED,"DrillToRelated",gvBuffer);
        appendResourceVariable(tbean,DRILL_OUT,"DrillToLink",gvBuffer);

        //cache the images used by the popups since they have a different height and width
        gvBuffer.append("var _bi_imageCache = new Array();_bi_imageCache[0]=new Image(10,1);_bi_imageCache[1]=new Image(10,10);_bi_imageCache[2]=new Image(10,10);");
        String imageBaseURI = FileUtils.getImageBaseURI(arc);
        //update _bi_imageCache[0]
        appendImageReference("_bi_imageCache[0]", imageBaseURI+_POPUP_TRANSPARENT_IMAGE, gvBuffer);
        //update _bi_imageCache[1]
        IconBean icon = IconBean.getIconBean(arc, "biGridViewPopupSelectedItemIcon");
        String imageURI = icon.getIcon().getImageURI(arc);
        appendImageReference("_bi_imageCache[1]", imageURI, gvBuffer);

        //update _bi_imageCache[2]
        icon = IconBean.getIconBean(arc, "biGridViewPopupCascadeIcon");
        imageURI = icon.getIcon().getImageURI(arc);
        appendImageReference("_bi_imageCache[2]", imageURI, gvBuffer);

        scriptText = gvBuffer.toString();
      }

      //cache the globals script in the prop
      CaboUtils.setRenderingProperty(arc, DRILL_GLOBALS_SCRIPT, scriptText);
    }
  }

  /**
   * Writes an assignment such as _bi_imageCache[0].src='<escaped uri>'; with the URI escaped by
   * createStringLiteral.
   */
  protected void appendImageReference( String imgVar, String src, StringBuffer buffer)
  {
    buffer.append(imgVar+".src='"+ CaboUtils.createStringLiteral(src)+"';");
  }

  /**
   * Append a JavaScript var representing a resources
   * 
   * @param jsVar
   * @param resourceKey
   */
  protected void appendResourceVariable(ThinGridView thinGridView, String jsVar,
                                        String resourceKey, StringBuffer buf)
  {
    // Writes a declaration such as var bi_lbl_out='<escaped text>'; using the resource string for
    // the key, escaped with createStringLiteral.
    buf.append("var "+jsVar+"='"+CaboUtils.createStringLiteral(thinGridView.getResourceString(resourceKey))+"';");
  }

  /**
   * Append a JavaScript var representing a string value
   * 
   * @param value
   * @param jsVar
   */
  protected void appendJSVariable(String value, String jsVar, StringBuffer buf)
  {
    // Same output form as appendResourceVariable, but with a literal value instead of a resource
    // lookup.
    buf.append("var "+jsVar+"='"+CaboUtils.createStringLiteral(value)+"';");
  }

  /**
   * Registers the key as a needed value of the form, then writes the pair as two quoted, escaped
   * JavaScript strings, with a trailing comma when bAddComma is set. For example, key "bi_row" and
   * value "5" with a comma give 'bi_row','5', and a null value is written as ''.
   */
  protected void appendParam(RenderingContext arc, String parentFormName, StringBuffer buffer, String key, String value, boolean bAddComma)
  {
    FormValueRenderer.addNeededValue(arc, parentFormName, key);
    buffer.append("'"+CaboUtils.createStringLiteral(key)+"',");
    if(value!=null)
    {
      buffer.append("'"+CaboUtils.createStringLiteral(value)+"'");
    }

    else
      buffer.append("''");
    if(bAddComma)
      buffer.append(",");
  }
  
  /**
   * Append a single expression param item to the JavaScript array
   * 
   * @param buffer
   * @param item
   */
  protected void appendArrayItem(StringBuffer buffer, String item)
  {
    // Writes one quoted, escaped item. A null item writes nothing, so the caller's commas then
    // surround an empty slot.
    if(item!=null)
          buffer.append("'"+CaboUtils.createStringLiteral(item)+"'");
  }

  /**
   * Writes an array of submit-parameter arrays, one per drill target, each holding event
   * "bi_drill2", the path id as bi_dp and the target id as bi_dt. With bAddNullArray, slot 0 is
   * null and the targets start at 1; for example, two targets give varName= new
   * Array(3);varName[0]=null; followed by entries 1 and 2.
   */
  protected void addHierarchyMetadataParams(RenderingContext arc, String parentFormName, StringBuffer buffer, DrillPathMetadata drillPath, List drillTargets, String varName, boolean bAddNullArray, boolean bSubmitJavaScriptVar)
  {
    if(bSubmitJavaScriptVar)
      buffer.append("var ");

    // With no targets, only the one-element array holding null is written, and only when
    // bAddNullArray is set.
    if(drillTargets==null || drillTargets.size()==0)
    {
      if(bAddNullArray)
      {
        buffer.append(varName+"= new Array(1);"+varName+"[0]=null;");
      }
      return;
    }
    // array of null or array of drill targets
    if(bAddNullArray)
    {
      // add null/empty drill path at the start
      buffer.append(varName+"= new Array("+(drillTargets.size()+1)+");"+varName+"[0]=null;");
    }
    else
    {
      buffer.append(varName+"= new Array("+drillTargets.size()+");");
    }
    
    int nDTIndex =0;
    int nDrillTargetsLength = drillTargets.size();
    int hierArrayIndex;
    for(nDTIndex=0; nDTIndex<nDrillTargetsLength; nDTIndex++)
    {
      DrillTargetMetadata dt = (DrillTargetMetadata)drillTargets.get(nDTIndex);
      hierArrayIndex = nDTIndex;
      if(bAddNullArray)
        hierArrayIndex++;
      buffer.append(varName+"["+hierArrayIndex+"] = new Array(");
      appendParam(arc, parentFormName, buffer, "event","bi_drill2",true);
      appendParam(arc, parentFormName, buffer, "bi_dp",drillPath.getID(), true);
      appendParam(arc, parentFormName, buffer, "bi_dt",dt.getID(), false);
      buffer.append(");");
    }
  }
  
  /**
   * Writes varName= new Array(...) listing IDs or labels according to type. With bAddNullArray,
   * the path's own item comes first and every target is preceded by a comma; without it, the first
   * target has no leading comma. For example, path "P" with targets "A" and "B" gives new
   * Array('P','A','B') for IDs.
   */
  protected void addHierarchyMetadata(RenderingContext arc, String parentFormName, StringBuffer buffer, DrillPathMetadata drillPath, List drillTargets, String varName, int type, boolean bAddNullArray, boolean bSubmitJavaScriptVar)
  {
    if(bSubmitJavaScriptVar)
      buffer.append("var ");
    buffer.append(varName+"= new Array(");

    // add the drill path itself at the start
    if(bAddNullArray)
    {
      switch(type)
      {
        case DRILL_MD_TYPE_ID:
          appendArrayItem(buffer,drillPath.getID());
          break;
        case DRILL_MD_TYPE_LABEL:
          appendArrayItem(buffer,drillPath.getLabel());
          break;
        default:
          break;
      }
    }

    if(drillTargets!=null)
    {
      int nDTIndex =0;
      int nDrillTargetsLength = drillTargets.size();
      for(nDTIndex=0; nDTIndex<nDrillTargetsLength; nDTIndex++)
      {
        DrillTargetMetadata dt = (DrillTargetMetadata) drillTargets.get(nDTIndex);
        if(bAddNullArray || nDTIndex!=0)
          buffer.append(",");
        switch(type)
        {
          case DRILL_MD_TYPE_ID:
            appendArrayItem(buffer,dt.getID());
            break;
          case DRILL_MD_TYPE_LABEL:
            appendArrayItem(buffer,dt.getLabel());
            break;
          default:
            break;
        }
      }
    }
    buffer.append(");");
  }
  
  /**
   * Writes one parameter array per drill-out link. Each holds event "bi_headerDrill" for a header
   * drill or "bi_dataDrill" for data, the link value as bi_dOutV, and bi_doType. Link type 0 maps
   * to bi_doType 3 for data and 2 for headers; other types map to 4 for data and 3 for headers.
   * vaLinks must not be null.
   */
  protected void addDrillOutMetadataParams(RenderingContext arc, String parentFormName, StringBuffer buffer, 
                                           List vaLinks,             // [in] List of DrillOutLinks
                                           String varName,           // [in] Name of JS variable to be created
                                           boolean bIsHeader         // [in] true for a header drill, false for a data drill
                                          )
  {
    buffer.append(varName+"= new Array("+vaLinks.size()+");");
    int nDTIndex =0;
    int nDrillTargetsLength = vaLinks.size();
    for(nDTIndex=0; nDTIndex<nDrillTargetsLength; nDTIndex++)
    {
      DrillOutLink link = (DrillOutLink) vaLinks.get(nDTIndex);
      buffer.append(varName+"["+nDTIndex+"] = new Array(");

      String eventName = "bi_dataDrill";
      if (bIsHeader)
        eventName = "bi_headerDrill";
      appendParam(arc, parentFormName, buffer, "event", eventName, true);
      appendParam(arc, parentFormName, buffer, "bi_dOutV", link.getValue(), true);
      if (link.getType() == 0)
      {
        int nDrillOutType = 3;      
        if (bIsHeader)
        {
          nDrillOutType = 2;
        }
        appendParam(arc, parentFormName, buffer, "bi_doType", String.valueOf(nDrillOutType), false);
      }
      else
      {
        int nDrillOutType = 4;      
        if (bIsHeader)
        {
          nDrillOutType = 3;
        }
        appendParam(arc, parentFormName, buffer, "bi_doType", String.valueOf(nDrillOutType), false);
      }
      
      buffer.append(");");
    }
  }

  /**
   * Writes the link labels as one array in list order, with commas between entries.
   */
  protected void addDrillOutMetadataLabels(RenderingContext arc, String parentFormName, StringBuffer buffer, List vaLinks, String varName)
  {
    buffer.append(varName+"= new Array(");
    int nDTIndex =0;
    int nDrillTargetsLength = vaLinks.size();
    boolean bNeedCommaBeforeNext = false;
    for(nDTIndex=0; nDTIndex<nDrillTargetsLength; nDTIndex++)
    {
      DrillOutLink link = (DrillOutLink) vaLinks.get(nDTIndex);
      if(bNeedCommaBeforeNext)
        buffer.append(",");
      else
        bNeedCommaBeforeNext = true;

      appendArrayItem(buffer,link.getLabel());
    }
    buffer.append(");");
  }
  

  /**
   * Collects the drill globals, if not yet emitted, followed by every cached drill-path and
   * related-items script, and returns them as one ScriptBean, or null when there is no text. The
   * DRILL_SCRIPTS map is cleared, so a later grid in the same request emits only its own scripts.
   * Scripts from the map come in HashMap iteration order, which is unspecified.
   */
  protected ScriptBean generatePopupsScriptBean(RenderingContext arc)
  {
    //collect the scripts for the globals and all drill layers
    ArrayList scriptBufferList = new ArrayList();

    if((Boolean)CaboUtils.getRenderingProperty(arc, DRILL_GLOBALS_SCRIPT_RENDERED) == null)
    {
      String scriptText =  (String) CaboUtils.getRenderingProperty(arc, DRILL_GLOBALS_SCRIPT);
      if(scriptText!=null)
      {
        scriptBufferList.add(scriptText);
        CaboUtils.setRenderingProperty(arc, DRILL_GLOBALS_SCRIPT_RENDERED, new Boolean(true));
      }
    }

    //take the drill scripts collected so far and clear them
    Object temp = CaboUtils.getRenderingProperty(arc, DRILL_SCRIPTS);
    HashMap hm = (HashMap) temp;
    CaboUtils.setRenderingProperty(arc, DRILL_SCRIPTS, null);
    if(hm!=null)
    {
      scriptBufferList.addAll(hm.values());
    }
    int size = 0;

    // Summing the lengths first lets the buffer be sized exactly before copying.
    for(int i=0 ; i<scriptBufferList.size(); i++)
    {
      size += ((String)scriptBufferList.get(i)).length();
    }    

    ScriptBean retScriptBean = null;
    if(size > 0)
    {
      //copy Strings into global StringBuffer
      StringBuffer scriptBuffer = new StringBuffer(size);

      for(int i=0 ; i<scriptBufferList.size(); i++)
      {
        scriptBuffer.append((String)scriptBufferList.get(i));
      }  
      retScriptBean = new ScriptBean();
      retScriptBean.setText(scriptBuffer.toString());
    }

    return retScriptBean;
  }
  
  /**
   * Returns the onclick script for a drill. An i of -1 marks a header drill; data drills pass row
   * i and column j. Agents without IE 5.5+ or DOM level 2 get a direct "bi_initDrillOp" submit.
   * Other agents get a script that declares the context, path, related-item and drill-out arrays,
   * merges them into menu metadata and returns the result of _bi_popup_showTopMenu. Null is
   * returned when the popup would have no entries.
   */
  protected String generateDrillPopupScript(RenderingContext arc, ThinGridView thinGridView, 
                                            String parentFormName, 
                                            int edge, int layer, int item, int i, int j,
                                            boolean ddExistingDrillPaths, List ddDrillPaths, 
                                            String ddCurDrillPath, String ddCurDrillTarget,
                                            List customDrillOutLinks,
                                            boolean bIsCollapsing
                                            )
  {
    // A header drill has no row
    boolean bIsHeaderDrill = (i == -1);

    boolean usePopUpMenu = false;
    if((CaboUtils.isIE_5_5_Plus(arc)) || (CaboUtils.isDOMLevel2(arc)))
       usePopUpMenu = true;
                
    if(!usePopUpMenu)
    {
      //without popup support, create the standard drill submit script
      String[][] params = { {"bi_edge", Integer.toString(edge)}, 
                            {"bi_layer", Integer.toString(layer)},
                            {"bi_slice", Integer.toString(item)},
                            {"bi_row", Integer.toString(i)},
                            {"bi_col", Integer.toString(j)}
                          };
          
      EventTarget et = thinGridView.getEventTarget("bi_initDrillOp");

      return (CaboUtils.getSubmitFormScriptWithEventTarget(arc, false, true, true, parentFormName, thinGridView.getThinBeanName(), 
                                             thinGridView.getThinBeanName(),null, 
                                             "bi_initDrillOp", params, et));
    }

    //produce the drill submit script as a function call signature
    generateDrillGlobals(arc,thinGridView);
    StringBuffer wholeScriptBuffer = new StringBuffer(150);
    wholeScriptBuffer.append("var cxtP = new Array(");

    // The context array starts with source, followed by edge, layer and slice for a header drill,
    // or row and column for a data drill. partialTargets is added last under partial page
    // rendering. The comma flag of the preceding param depends on that, so no trailing comma is
    // written.
    appendParam(arc, parentFormName, wholeScriptBuffer, "source", thinGridView.getThinBeanName(), true);
    String[] partialTargets = DataviewRenderer.getPartialTargets(arc,thinGridView);
    if(bIsHeaderDrill)
    {
      appendParam(arc, parentFormName, wholeScriptBuffer, "bi_edge", String.valueOf(edge), true);
      appendParam(arc, parentFormName, wholeScriptBuffer, "bi_layer", String.valueOf(layer), true);
      appendParam(arc, parentFormName, wholeScriptBuffer, "bi_slice", String.valueOf(item), partialTargets!=null);
      if(partialTargets!=null)
      {
        FormValueRenderer.addNeededValue(arc, parentFormName, "partial");
        appendParam(arc, parentFormName, wholeScriptBuffer, "partialTargets", PartialPageRendererUtils.encodePartialTargets(partialTargets), false);
      }
    }
    else
    {
      appendParam(arc, parentFormName, wholeScriptBuffer, "bi_row", String.valueOf(i), true);
      appendParam(arc, parentFormName, wholeScriptBuffer, "bi_col", String.valueOf(j), partialTargets!=null);
      if(partialTargets!=null)
      {
        FormValueRenderer.addNeededValue(arc, parentFormName, "partial");
        appendParam(arc, parentFormName, wholeScriptBuffer, "partialTargets", PartialPageRendererUtils.encodePartialTargets(partialTargets), false);
      }
    }
    wholeScriptBuffer.append(");");
    
    StringBuffer sbCurrentDrillPath = null;
    String drillPathsScript = null;
    String relatedItemsScript = null;
    String arrayVarName_dps = null;        
    String arrayVarName_lrtes_label = null;
    String arrayVarName_lrtes_p= null;
    int ddCurDrillPathIndex = -1;
        
    if(bIsHeaderDrill)
    {
      // A collapsing drill adds array cP, holding event "bi_drill2", bi_flag 2, the current drill
      // path and the current target.
      if(bIsCollapsing)
      {
        sbCurrentDrillPath = new StringBuffer(100);
        sbCurrentDrillPath.append("var cP = new Array(");
        appendParam(arc, parentFormName, sbCurrentDrillPath, "event", "bi_drill2", true);
        appendParam(arc, parentFormName, sbCurrentDrillPath, "bi_flag", String.valueOf(2), true);
        appendParam(arc, parentFormName, sbCurrentDrillPath, "bi_dp", ddCurDrillPath, true);
        appendParam(arc, parentFormName, sbCurrentDrillPath, "bi_dt", ddCurDrillTarget, false);
        sbCurrentDrillPath.append(");"); 
      }
          
      HashMap mapScriptBeans = (HashMap) CaboUtils.getRenderingProperty(arc, DRILL_SCRIPTS);
      if(mapScriptBeans==null)
      {
        mapScriptBeans = new HashMap();
        CaboUtils.setRenderingProperty(arc, DRILL_SCRIPTS, mapScriptBeans ); 
      }
      // Serves as both cache key and JavaScript variable name, for example "gv1HM1_0". With
      // variable drill paths and a member it becomes "gv1HM1_0_12"; otherwise every member of the
      // layer shares one array.
      arrayVarName_dps = thinGridView.getThinBeanName() + "HM" + edge + "_" + layer;
      if(ddExistingDrillPaths && item!=-1)
        arrayVarName_dps = arrayVarName_dps + "_" + item;
          
      ArrayList existDrillPaths = new ArrayList();
      drillPathsScript = (String) mapScriptBeans.get(arrayVarName_dps);
      if(drillPathsScript==null)
      {
        StringBuffer dpBuffer = null;
            
        // Paths of type 1 are set aside for related items, and type 0 paths become entries of the
        // array, which is sized to their count. For example, three paths with one of type 1 give
        // new Array(2). Each entry holds [0] ids, [1] labels and [2] submit params, and
        // ddCurDrillPathIndex becomes the position of the current path among the type 0 paths.
        if((ddDrillPaths!=null) && (ddDrillPaths.size()>0))
        {
          for(int nIndex=0; nIndex<ddDrillPaths.size(); nIndex++)
          {
            DrillPathMetadata tempDrillPathMetadata = (DrillPathMetadata)ddDrillPaths.get(nIndex);
            if(tempDrillPathMetadata.getType() == 1)
              existDrillPaths.add(tempDrillPathMetadata);
          }
          // No array is written when there are no type 0 paths, so drillPathsScript stays null.
          if(ddDrillPaths.size() > existDrillPaths.size())
          {
            dpBuffer = new StringBuffer(300);
            dpBuffer.append("var "+arrayVarName_dps+" = new Array(");
            dpBuffer.append(ddDrillPaths.size()-existDrillPaths.size());
            dpBuffer.append(");");
            int nDrillCreationIndex = 0;

            for(int nDDP=0;nDDP<ddDrillPaths.size(); nDDP++)
            {
              DrillPathMetadata tempDrillPathMetadata = (DrillPathMetadata)ddDrillPaths.get(nDDP);
              if(tempDrillPathMetadata.getType() == 0)
              {
                if(Utility.compareObj(tempDrillPathMetadata.getID(), ddCurDrillPath))
                  ddCurDrillPathIndex = nDrillCreationIndex;
                  
                List drillTargets = tempDrillPathMetadata.getDrillTargets();
                  
                int nSizeOfDrillTargets = 0;
                if(drillTargets!=null)
                  nSizeOfDrillTargets = drillTargets.size()+1;
                    
                dpBuffer.append(arrayVarName_dps+"["+nDrillCreationIndex+"] = new Array("+nSizeOfDrillTargets+");");
                addHierarchyMetadata(arc, parentFormName, dpBuffer, tempDrillPathMetadata, drillTargets, arrayVarName_dps+"["+nDrillCreationIndex+"][0]", DRILL_MD_TYPE_ID, true, false);
                addHierarchyMetadata(arc, parentFormName, dpBuffer, tempDrillPathMetadata, drillTargets, arrayVarName_dps+"["+nDrillCreationIndex+"][1]", DRILL_MD_TYPE_LABEL, true, false);
                addHierarchyMetadataParams(arc, parentFormName, dpBuffer, tempDrillPathMetadata, drillTargets, arrayVarName_dps+"["+nDrillCreationIndex+"][2]", true /*bAddNullArray*/, false /*bSubmitJavaScriptVar*/);

                nDrillCreationIndex++;
              }
            }
          }
        }
        if(dpBuffer!=null)
        {
          drillPathsScript = dpBuffer.toString();
          mapScriptBeans.put(arrayVarName_dps, drillPathsScript);
        }
      }
      // create an item-level script
      String relatedItemsKey = thinGridView.getThinBeanName() + "RI" + edge + "_" + layer;
      if(ddExistingDrillPaths && item!=-1)
        relatedItemsKey = relatedItemsKey + "_" + item;

      relatedItemsScript = (String)mapScriptBeans.get(relatedItemsKey);
      arrayVarName_lrtes_label = relatedItemsKey + "L";
      arrayVarName_lrtes_p = relatedItemsKey + "P";
      if(relatedItemsScript==null)
      {
        StringBuffer rtesBuffer = null;
        if(existDrillPaths.size()>0)
        {
          DrillPathMetadata drillPathMetadata = (DrillPathMetadata)existDrillPaths.get(0);
          if((drillPathMetadata.getDrillTargets()!=null)&&(drillPathMetadata.getDrillTargets().size()>0))
          {
            rtesBuffer = new StringBuffer(100);
            addHierarchyMetadata(arc, parentFormName, rtesBuffer, drillPathMetadata, drillPathMetadata.getDrillTargets(), arrayVarName_lrtes_label, DRILL_MD_TYPE_LABEL, false, true);
            addHierarchyMetadataParams(arc, parentFormName, rtesBuffer, drillPathMetadata, drillPathMetadata.getDrillTargets(), arrayVarName_lrtes_p, false /*bAddNullArray*/, true /*bSubmitJavaScriptVar*/);
          }
        }
        if(rtesBuffer!=null)
        {
          relatedItemsScript = rtesBuffer.toString();
          mapScriptBeans.put(relatedItemsKey, relatedItemsScript);
        }
      }
    }
        
    StringBuffer drillOutLinksBuffer = null;
    if((customDrillOutLinks!=null) && (customDrillOutLinks.size()>0))
    {
      drillOutLinksBuffer = new StringBuffer(100);
      addDrillOutMetadataLabels(arc, parentFormName, drillOutLinksBuffer, customDrillOutLinks, "doLabels");
      addDrillOutMetadataParams(arc, parentFormName, drillOutLinksBuffer, customDrillOutLinks, "doParams", bIsHeaderDrill);
    }

    // With no drill-out links, drill paths or related items, the popup would be empty, and the
    // caller gets null.
    if((drillOutLinksBuffer==null) && (drillPathsScript==null) && (relatedItemsScript==null))
    {
      return null;
    }

    int nScriptLength = 0;
    if(wholeScriptBuffer!=null)
      nScriptLength += wholeScriptBuffer.length();
    if(sbCurrentDrillPath!=null)
      nScriptLength += sbCurrentDrillPath.length();
    if(drillOutLinksBuffer!=null)
      nScriptLength += drillOutLinksBuffer.length();
    if(drillPathsScript!=null)
      nScriptLength += drillPathsScript.length();
    if(relatedItemsScript!=null)
      nScriptLength += relatedItemsScript.length();

    StringBuffer popupScriptBuffer = new StringBuffer(nScriptLength + 300);
    if(wholeScriptBuffer!=null)
      popupScriptBuffer.append(wholeScriptBuffer);
    if(sbCurrentDrillPath!=null)
      popupScriptBuffer.append(sbCurrentDrillPath);
    if(drillOutLinksBuffer!=null)
      popupScriptBuffer.append(drillOutLinksBuffer);

    // Argument order: the four label variables; the drill-path array or (void 0); related labels
    // and params; drill-out labels and params; the current path index (-1 if none); the current
    // target as a quoted string; the collapse flag with cP; and the context array. (void 0)
    // evaluates to undefined.
    popupScriptBuffer.append("var menuMD = _bi_popup_mergeMetadata(" + DRILL_ALL_HIERARCHIES + "," + DRILL_ITEM_COLLAPSE + ","
                             + DRILL_TO_RELATED + "," + DRILL_OUT + ",");
    if(drillPathsScript!=null && drillPathsScript.length()>0)
      popupScriptBuffer.append(arrayVarName_dps + ",");
    else
      popupScriptBuffer.append("(void 0),");
    if(relatedItemsScript!=null && relatedItemsScript.length()>0)
    {
      popupScriptBuffer.append(arrayVarName_lrtes_label + ",");
      popupScriptBuffer.append(arrayVarName_lrtes_p + ",");
    }
    else
      popupScriptBuffer.append("(void 0),(void 0),");
    if(drillOutLinksBuffer!=null && drillOutLinksBuffer.length()>0)
      popupScriptBuffer.append("doLabels,doParams,");
    else
      popupScriptBuffer.append("(void 0),(void 0),");
    // A null current target is concatenated as the text null inside the quotes.
    popupScriptBuffer.append(ddCurDrillPathIndex + ",'" +
                             (ddCurDrillTarget != null ? CaboUtils.createStringLiteral(ddCurDrillTarget) : ddCurDrillTarget) + "',");
    if(bIsCollapsing)
      popupScriptBuffer.append("true,cP,");
    else
      popupScriptBuffer.append("false,(void 0),");
    popupScriptBuffer.append("cxtP);");
          
    // The first popup in a request gets 0, the next 1, and so on. With bean "gv1", the first popup
    // id is "gv10popup".
    Integer popupMenuCount = (Integer)CaboUtils.getRenderingProperty(arc, POPUP_MENU_COUNT);
    if(popupMenuCount==null)
    {
      popupMenuCount = new Integer(0);
    }
    else
    {
      popupMenuCount = new Integer(popupMenuCount.intValue()+1);
    }
    CaboUtils.setRenderingProperty(arc, POPUP_MENU_COUNT, popupMenuCount);

    // _bi_popup_showTopMenu receives the event object (window.event in IE), the popup id, the menu
    // metadata, the form name, whether partial rendering is used, and whether the grid is small.
    popupScriptBuffer.append("return _bi_popup_showTopMenu(");

    // 1. the event object
    if(CaboUtils.isIE(arc))
      popupScriptBuffer.append("window.event");
    else
      popupScriptBuffer.append("event");

    // 2. the popup id
    popupScriptBuffer.append(",'"+CaboUtils.createStringLiteral(thinGridView.getThinBeanName()) + popupMenuCount.toString()+"popup',");
         
    // 3. the popup menu metadata and the form name
    popupScriptBuffer.append("menuMD,'"+CaboUtils.createStringLiteral(parentFormName)+"',");

    // 4. partial support
    if (partialTargets!=null)
    {
      popupScriptBuffer.append("true,");
    } else
    {
      popupScriptBuffer.append("false,");
    }
    // 5. small GridView
    if(_getGridViewSize(thinGridView) == 0)
      popupScriptBuffer.append("false);");
    else
      popupScriptBuffer.append("true);");
          
    return popupScriptBuffer.toString();
  }

  /**
   * Type 0 yields a drill-out icon link only when custom links exist. Type 1 means expand; type 2
   * means expand when drill paths exist and collapse otherwise. Reading direction 1 uses image
   * paths 1 and 2; other directions use 3 and 4. A configured path becomes a plain ImageBean under
   * the view's base URI or the default image base. Without one, the namespace icon is wrapped in a
   * LinkBean. Other types yield null.
   */
  protected BaseWebBean getDrillImageBean(RenderingContext arc, ThinGridView thinGridView, int drillType, boolean customDrillLinks, boolean drillPathsExist)
  {
    BaseWebBean cellContent = null;

    switch(drillType)
    {
      case 0:  
        {
          if(customDrillLinks)
          {
            IconBean imageBean = null;
            if (_getGridViewSize(thinGridView) == 0)
              imageBean = IconBean.getIconBean(arc, "biGridViewDrillout"); 
            else
              imageBean = IconBean.getIconBean(arc, "biGridViewDrilloutSmall"); 
            cellContent = new LinkBean();
            imageBean.setShortDesc(thinGridView.getResourceString("DrillToLink"));
            cellContent.addIndexedChild(imageBean);
          }
        }
        break;
      case 1: 
      case 2:  
        {
          String imagePath = null;
          IconBean imageBean = null;
          String base = null;
          String toolTip = null;
    
          if((drillType == 1) || (drillPathsExist && (drillType == 2)))
          {
            // expand
            if (arc.getLocaleContext().getReadingDirection() == 1)
              imagePath = thinGridView.getDrillImagePath(1);
            else
              imagePath = thinGridView.getDrillImagePath(3); 
            
            if (imagePath == null)
              imageBean = IconBean.getIconBean(arc, thinGridView.getDrillIconNamespace(1),
                                            thinGridView.getDrillIconName(1));
            else
              base = thinGridView.getBaseImageURI(); 

            toolTip = thinGridView.getResourceString("DrillExpand");
          }
          else
          {
            // collapse
            if (arc.getLocaleContext().getReadingDirection() == 1)
              imagePath = thinGridView.getDrillImagePath(2);
            else
              imagePath = thinGridView.getDrillImagePath(4); 
              
            if (imagePath == null)
              imageBean = IconBean.getIconBean(arc, thinGridView.getDrillIconNamespace(2),
                                               thinGridView.getDrillIconName(2));
            else
              base = thinGridView.getBaseImageURI(); 

            toolTip = thinGridView.getResourceString("DrillCollapse");
          }
          
          if(imageBean==null)
          {
            if(base==null) 
              base = FileUtils.getImageBaseURI(arc);

            cellContent = new ImageBean(base+imagePath);
          }
          else
          {
            cellContent = new LinkBean();
            imageBean.setShortDesc(toolTip);
            cellContent.addIndexedChild(imageBean);
          }
          cellContent.setShortDesc(toolTip); 
        }
        break;  
      default:
        break;
    }
    return cellContent;
  }

  /**
   * Header version of the graphic-image drill; it returns null when the style's image index has no
   * path. When drillable and enabled, a callback header URI is preferred; otherwise the image
   * submits "bi_headerDrill" with bi_doType 1 and the image index. Unlike the data-cell version,
   * any non-null destination is used, including an empty one.
   */
  protected ImageBean getHeaderDrillImage(RenderingContext arc, 
                                    ThinGridView thinGridView,
                                    ViewStyle viewStyle,
                                    int edge,
                                    int layer,
                                    int item,
                                    String parentFormName,
                                    boolean drillable
                                    )
  {

    ImageBean cellContent = null;
    
    String imagePath = thinGridView.getGraphicImagePath(viewStyle.getGraphicImageIndex());
    if (imagePath == null) return null;

    String urlString = null;
    String destinationURI = null;
    if (drillable && thinGridView.isEnabled())
    {
      DrillOutCallback cb = thinGridView.getDrillOutCallback();
      if (cb != null) {
        destinationURI = cb.getHeaderDrillOutURI(thinGridView, edge, layer, item);
      }
      if (destinationURI == null)
      {  
       urlString = CaboUtils.getOnClickSubmitFormScript(arc, parentFormName, null, null,
                                                new String[][] { 
                                                  {"source", thinGridView.getThinBeanName()}, 
                                                  {"event","bi_headerDrill"}, 
                                                  {"bi_edge", Integer.toString(edge)}, 
                                                  {"bi_layer", Integer.toString(layer)},
                                                  {"bi_slice", Integer.toString(item)},
                                                  {"bi_doType", Integer.toString(1)},
                                                  {"bi_imgIdx", Integer.toString(viewStyle.getGraphicImageIndex())}  // image index
                                                 });
      }
    }
                                  
    cellContent = new ImageBean();

    String imageTooltip = null;
    
    if(viewStyle.isGraphicImageTooltipUsed())
      imageTooltip = viewStyle.getGraphicImageTooltip();
    if(imageTooltip != null)
    
      cellContent.setShortDesc(imageTooltip);
    else
      cellContent.setShortDesc(thinGridView.getResourceString("DrillToDetail"));
      
    String baseURI = thinGridView.getBaseImageURI();
    if (baseURI == null)
      baseURI = FileUtils.getImageBaseURI(arc);
    cellContent.setSource(baseURI+imagePath);


    if(urlString != null)
      cellContent.setOnClick(urlString);
    else if (destinationURI != null) {
      cellContent.setDestination(destinationURI);
    }

    return cellContent;
  }

  /**
   * The corner cell is marked as a header, has id "corner" and contains only a br. Its background
   * uses the corner colour when that is set explicitly or differs from the default. Otherwise it
   * uses the column header background, if that style sets one. IE printer-friendly rendering adds
   * a black border.
   */
  public CellFormatBean createCornerCell( RenderingContext arc, 
                                          int qtyColHeaderLevel, 
                                          int qtyRowHeaderLevel, 
                                          ThinGridView thinGridView)
  {
    CellFormatBean cornercell = DataviewRenderer.createCellFormatBean(qtyColHeaderLevel, qtyRowHeaderLevel);
    
    cornercell.setID("corner");
    
    cornercell.setAttributeValue(UIConstants.HEADER_ATTR,Boolean.TRUE);

    cornercell.setStyleClass(_getStyleClassName(thinGridView, "OraBICornerComponent"));
    
    //handle corner component color here
    Color color = thinGridView.getCornerComponentColor();
    CSSStyle inlineStyle = null;
    //only apply the color when it is set explicitly or differs from the default
    if (color != null && (thinGridView.isCornerComponentColorUsed() || (color.getRGB() != GridViewDefaultValues.getCornerComponentColor())))
    {
      inlineStyle = new CSSStyle();
      inlineStyle.setProperty("background-color", CaboUtils.getColorValue(color));
    } 
    else if (thinGridView.getColumnHeader().getViewStyle().isBackgroundUsed())
    {
      //default to the column header's background
      Color bg = thinGridView.getColumnHeader().getViewStyle().getBackground();
      inlineStyle = new CSSStyle();
      inlineStyle.setProperty("background-color", CaboUtils.getColorValue(bg));
    }
    
    if (isPrintableBordersEnabled(arc, thinGridView))
    {
      // We're in IE and the GridView is read-only or printer friendly.
      // We need to use borders otherwise in print friendly we can have
      // no borders if the style specifies no borders
      if (inlineStyle == null)
        inlineStyle = new CSSStyle();
      inlineStyle.setProperty("border","1px solid #000000");
    }
    
    if (inlineStyle != null)
      cornercell.setInlineStyle(inlineStyle);

    //don't let this cell have any content
    cornercell.addIndexedChild((BaseWebBean)new HTMLWebBean("br"));
    
    return cornercell;
  }
  
  /**
   * True only in IE, and only when the view is disabled or m_bPrinterFriendly is set. The explicit
   * black borders in this class depend on this test.
   */
  protected boolean isPrintableBordersEnabled(RenderingContext arc,
                                           ThinGridView thinGridView)
  {
    return (CaboUtils.isIE(arc) &&
            (!thinGridView.isEnabled() || m_bPrinterFriendly));
  }

  //generate a cell border style for the edges of the block
  private ViewStyle getCellBorderStyle( boolean pf, int rowOrdinal, int colOrdinal, //pf - printerfriendly
                                        int startRow, int startCol, int rowExtent, int colExtent)
  {
     // Builds the block-edge borders for one cell; an extent of -1 skips that axis. The bottom
     // border goes on row startRow+rowExtent-1 and the right border on column
     // startCol+colExtent-1; for example, startRow 20 and rowExtent 5 put a bottom border on row
     // 24. The top border is added, and black applied, only in printer-friendly mode.
     ViewStyle viewStyle = new ViewStyle();
     
     Color borderColor = Color.black;
     
     if (rowExtent != -1)
     {
       // top border, printer friendly only
       if (rowOrdinal == startRow && pf)
       {
         viewStyle.setBorderWidthUsed(ViewStyle.TOP_BORDER, true);
         viewStyle.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_SOLID);
         
         if (pf)
         {
            viewStyle.setBorderColor(ViewStyle.TOP_BORDER, borderColor);
         }
       }
       
       // bottom border
       if (rowOrdinal == (startRow + rowExtent -1)  )
       {
           viewStyle.setBorderWidthUsed(ViewStyle.BOTTOM_BORDER, true);
           viewStyle.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_SOLID);

           if (pf)
           {  
              viewStyle.setBorderColor(ViewStyle.BOTTOM_BORDER, borderColor);
           }         
       }
     }
             
     if (colExtent != -1)
     {
         // left border
         if ( colOrdinal == startCol )
         {
               viewStyle.setBorderWidthUsed(ViewStyle.LEFT_BORDER, true);
               viewStyle.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_SOLID);

               if (pf)
               {          
                  viewStyle.setBorderColor(ViewStyle.LEFT_BORDER, borderColor);
               }
         }
         // right border
         if ( colOrdinal == (startCol + colExtent -1)  )
         {  
              viewStyle.setBorderWidthUsed(ViewStyle.RIGHT_BORDER, true);
              viewStyle.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_SOLID);
              if (pf)
              {          
                 viewStyle.setBorderColor(ViewStyle.RIGHT_BORDER, borderColor);
              }
         }
       }            
     return viewStyle;
  }
  
  /**
   * Returns null when neither edge navigates, the agent lacks navigation support, or the view is
   * disabled. Otherwise it fills the row cell with up, size-choice and down controls and the
   * column cell with previous, choice and next controls. The status cell gets a range message, and
   * error cells are added when navigation errors exist.
   */
  protected NavigationBarCells createNavigationBarCells(RenderingContext arc,
                                                        ThinGridView thinGridView, 
                                                        DataAccess da,
                                                        String parentFormName,
                                                        EdgeContext rowContext,
                                                        EdgeContext colContext,
                                                        boolean supportsNavigation) throws DataException
  {
        String[] partialTargets = DataviewRenderer.getPartialTargets(arc,thinGridView);

        NavigationBarCells navigationBarCells = null;
        boolean bRowNavOn = rowContext.isNavigationEnabled();
        boolean bColNavOn = colContext.isNavigationEnabled();

        if ((!bRowNavOn && !bColNavOn) || !supportsNavigation)
          // Navigation was turned off, so don't show navigation
          return null;
        else if (thinGridView.isEnabled() == false)
          // don't render navigation components when in display mode
          return null;

        navigationBarCells = new NavigationBarCells(arc);

        thinGridView.getNavigationSelection(0);
        boolean bIsPrevColsEnabled = colContext.isPreviousEnabled();
        boolean bIsNextColsEnabled = colContext.isNextEnabled();
        
        thinGridView.getNavigationSelection(1);
        boolean bIsPrevRowsEnabled = rowContext.isPreviousEnabled();
        boolean bIsNextRowsEnabled = rowContext.isNextEnabled();

        if (bRowNavOn == true)      
        {
          TableLayoutBean rowNavTable = new TableLayoutBean();
          RowLayoutBean rowNavRow = new RowLayoutBean();
          rowNavTable.addIndexedChild(rowNavRow);
          navigationBarCells.getRowNavCell().addIndexedChild(rowNavTable);
          addNavigationErrorImage( arc, thinGridView, rowNavRow, 1);

          StyledTextBean textBean = new StyledTextBean();
          // When available, the core script bean is added inside the text bean.
          ScriptBean bi_destErrorScriptBean = CaboUtils.getBICoreScriptBean(arc);
          if(bi_destErrorScriptBean!=null)
              textBean.addIndexedChild(bi_destErrorScriptBean);
          textBean.setText(thinGridView.getResourceString("Up"));
          LinkBean beanAnchor;
          // An enabled arrow gets a link that submits "bi_prevrows" and the active style. A
          // disabled one keeps a link without a script and uses the inactive style.
          if (bIsPrevRowsEnabled)
          {
            IconBean imageBean = IconBean.getIconBean(arc, "biGridViewNavUpEnabled");

            beanAnchor = new LinkBean();
            beanAnchor.addIndexedChild(imageBean);
            beanAnchor.setShortDesc(thinGridView.getResourceString("Navigate Up"));
            textBean.setStyleClass(_getStyleClassName(thinGridView, "OraBINavBarActiveLink"));
            
            setNavJavascript(arc, thinGridView, parentFormName, /*out*/beanAnchor, /*out*/textBean,
                             "bi_prevrows", partialTargets);
          }
          else
          {
            IconBean imageBean = IconBean.getIconBean(arc, "biGridViewNavUpDisabled");
         
            beanAnchor = new LinkBean();
            beanAnchor.addIndexedChild(imageBean);
            beanAnchor.setShortDesc(thinGridView.getResourceString("Navigate Up Disabled"));
            textBean.setStyleClass(_getStyleClassName(thinGridView, "OraBINavBarInactiveLink"));
            
          }
          addToRow(rowNavRow, beanAnchor);
          
          SpacerBean leftSpacer = new SpacerBean(5, 1);
          addToRow(rowNavRow, leftSpacer);

          addToRow(rowNavRow, textBean, true);


          ChoiceBean choiceBean = 
              getNavChoiceBean(arc, thinGridView, da, rowContext,
                               "bi_rownav", // [in] choice name 
                               "NAVBAR_ROWS_FORMAT", // [in]
                               "NAVBAR_1ROW", // [in] 
                               "RowNavOptions"     // [in] 
                              );
          addToRow(rowNavRow, new SpacerBean(10, 1));
          addToRow(rowNavRow, choiceBean);  

          //Down
          textBean = new StyledTextBean();
          textBean.setText(thinGridView.getResourceString("Down"));
          
          if (bIsNextRowsEnabled)
          {
            IconBean imageBean = 
              IconBean.getIconBean(arc, "biGridViewNavDownEnabled");
            beanAnchor = new LinkBean();
            beanAnchor.addIndexedChild(imageBean);
            beanAnchor.setShortDesc(thinGridView.getResourceString("Navigate Down"));
            textBean.setStyleClass(_getStyleClassName(thinGridView, "OraBINavBarActiveLink"));
            
            setNavJavascript(arc, thinGridView, parentFormName, /*out*/beanAnchor, /*out*/textBean,
                             "bi_nextrows", partialTargets);            
          }
          else
          {
            IconBean imageBean = IconBean.getIconBean(arc, "biGridViewNavDownDisabled");

            beanAnchor = new LinkBean();
            beanAnchor.addIndexedChild(imageBean);
            beanAnchor.setShortDesc(thinGridView.getResourceString("Navigate Down Disabled"));
            textBean.setStyleClass(_getStyleClassName(thinGridView, "OraBINavBarInactiveLink"));
          }
          addToRow(rowNavRow, new SpacerBean(5, 1));
          addToRow(rowNavRow, textBean, true);  
          addToRow(rowNavRow, new SpacerBean(5, 1));
          addToRow(rowNavRow, beanAnchor);  
          addNavigationErrorText(navigationBarCells, thinGridView, 1);
        }
        else
          navigationBarCells.getRowNavCell().addIndexedChild((BaseWebBean)new HTMLWebBean("br"));
        if (bColNavOn == true)
        {
          TableLayoutBean colNavTable = new TableLayoutBean();
          RowLayoutBean colNavRow = new RowLayoutBean();          
          colNavTable.addIndexedChild(colNavRow);
          navigationBarCells.getColNavCell().addIndexedChild(colNavTable);          
          addNavigationErrorImage( arc, thinGridView, colNavRow, 0);

          StyledTextBean textBean = new StyledTextBean();
          
          ScriptBean bi_destErrorScriptBean = CaboUtils.getBICoreScriptBean(arc);
          if(bi_destErrorScriptBean!=null)
              textBean.addIndexedChild(bi_destErrorScriptBean);
          
          // For reading direction 1, the previous control is labelled "Left" and the next "Right".
          // Other directions swap the labels and tooltips, while the icon names stay the same.
          LinkBean beanAnchor = null;

          //Previous
          if (arc.getLocaleContext().getReadingDirection() == 1)
            textBean.setText(thinGridView.getResourceString("Left"));
          else
            textBean.setText(thinGridView.getResourceString("Right"));
          
          if (bIsPrevColsEnabled)
          {
            IconBean imageBean = 
              IconBean.getIconBean(arc, "biGridViewNavLeftEnabled");

            beanAnchor = new LinkBean();
            beanAnchor.addIndexedChild(imageBean);
            if (arc.getLocaleContext().getReadingDirection() == 1)
              imageBean.setShortDesc(thinGridView.getResourceString("Navigate Left"));
            else
              imageBean.setShortDesc(thinGridView.getResourceString("Navigate Right"));
            
            textBean.setStyleClass(_getStyleClassName(thinGridView, "OraBINavBarActiveLink"));

            setNavJavascript(arc, thinGridView, parentFormName, /*out*/beanAnchor, /*out*/textBean,
                             "bi_prevcols", partialTargets);
          }
          else
          {
            IconBean imageBean = 
              IconBean.getIconBean(arc, "biGridViewNavLeftDisabled");

            beanAnchor = new LinkBean();
            beanAnchor.addIndexedChild(imageBean);
            if (arc.getLocaleContext().getReadingDirection() == 1)
              imageBean.setShortDesc(thinGridView.getResourceString("Navigate Left Disabled"));
            else
              imageBean.setShortDesc(thinGridView.getResourceString("Navigate Right Disabled"));

            
            textBean.setStyleClass(_getStyleClassName(thinGridView, "OraBINavBarInactiveLink"));
          }
          addToRow(colNavRow, beanAnchor);
          addToRow(colNavRow, new SpacerBean(5, 1));
          addToRow(colNavRow, textBean, true);
          
          ChoiceBean choiceBean = 
              getNavChoiceBean(arc, thinGridView, da, colContext,
                               "bi_colnav", // choice name
                               "NAVBAR_COLUMNS_FORMAT",
                               "NAVBAR_1COL",
                               "ColumnNavOptions"
                               );
             addToRow(colNavRow, new SpacerBean(10, 1));
             addToRow(colNavRow, choiceBean); 

          //Next
          textBean = new StyledTextBean();
          
          if (arc.getLocaleContext().getReadingDirection() == 1)
            textBean.setText(thinGridView.getResourceString("Right"));
          else
            textBean.setText(thinGridView.getResourceString("Left"));
          
          if (bIsNextColsEnabled)
          {
            IconBean imageBean = IconBean.getIconBean(arc, "biGridViewNavRightEnabled");

            beanAnchor = new LinkBean();
            beanAnchor.addIndexedChild(imageBean);
            if (arc.getLocaleContext().getReadingDirection() == 1)
              imageBean.setShortDesc(thinGridView.getResourceString("Navigate Right"));
            else
              imageBean.setShortDesc(thinGridView.getResourceString("Navigate Left"));
            textBean.setStyleClass(_getStyleClassName(thinGridView, "OraBINavBarActiveLink"));
            
            setNavJavascript(arc, thinGridView, parentFormName, /*out*/beanAnchor, /*out*/textBean,
                             "bi_nextcols", partialTargets);
            
          }
          else
          {
            IconBean imageBean = 
              IconBean.getIconBean(arc, "biGridViewNavRightDisabled");

            beanAnchor = new LinkBean();
            beanAnchor.addIndexedChild(imageBean);
            if (arc.getLocaleContext().getReadingDirection() == 1)
              imageBean.setShortDesc(thinGridView.getResourceString("Navigate Right Disabled"));
            else
              imageBean.setShortDesc(thinGridView.getResourceString("Navigate Left Disabled"));
            textBean.setStyleClass(_getStyleClassName(thinGridView, "OraBINavBarInactiveLink"));
          }
          addToRow(colNavRow, new SpacerBean(5, 1));
          addToRow(colNavRow, textBean, true);  
          addToRow(colNavRow, new SpacerBean(5, 1));
          addToRow(colNavRow, beanAnchor);             
          addNavigationErrorText(navigationBarCells, thinGridView, 0);
        }
        else
          navigationBarCells.getColNavCell().addIndexedChild((BaseWebBean)new HTMLWebBean("br"));
        
        String statusText = null;
        // End of the visible range: the start plus the block size, clamped to the extent, or the
        // extent itself when the block size is 0. For example, start row 20, block 10 and extent
        // 25 give 25.
        int endRow = thinGridView.getStartRow()+rowContext.getBlockSize();
        int endCol = thinGridView.getStartColumn()+colContext.getBlockSize();

        if (rowContext.getBlockSize() == 0 || endRow > rowContext.getExtent())
          endRow = rowContext.getExtent();
        if (colContext.getBlockSize() == 0 || endCol > colContext.getExtent())
          endCol = colContext.getExtent();
        // The status format depends on which edges are fully fetched, and a total is printed only
        // for an edge reported as fully fetched. For example, with both edges navigating and fully
        // fetched, rows 21 to 25 of 25 and columns 1 to 10 of 40 use NAVBAR_ROWCOL_STATUS_FORMAT
        // with {"21","25","25","1","10","40"}.
        if (rowContext.isAllSlicesFetched() && colContext.isAllSlicesFetched())
        {
          if (bRowNavOn && bColNavOn)
          {
            String[]params =  new String[6];
            params[0] = String.valueOf(rowContext.getStartSlice()+1);
            params[1] = String.valueOf(endRow);
            params[2] = String.valueOf(rowContext.getExtent());
            params[3] = String.valueOf(colContext.getStartSlice()+1);
            params[4] = String.valueOf(endCol);
            params[5] = String.valueOf(colContext.getExtent());

            statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_ROWCOL_STATUS_FORMAT"), 
                                          (Object[])params);
            
          }
          else if (bRowNavOn)
          {
            String[] params = new String[3];
            params[0] = String.valueOf(rowContext.getStartSlice()+1);
            params[1] = String.valueOf(endRow);
            params[2] = String.valueOf(rowContext.getExtent());
            statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_ROW_STATUS_FORMAT"), 
                                              (Object[])params);
          }
          else if (bColNavOn)
          {
            String[] params = new String[3];
            params[0] = String.valueOf(colContext.getStartSlice()+1);
            params[1] = String.valueOf(endCol);
            params[2] = String.valueOf(colContext.getExtent());
            statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_COL_STATUS_FORMAT"), 
                                              (Object[])params);
          }
          
        }
        else if (colContext.isAllSlicesFetched())
        {
            if (bRowNavOn && bColNavOn)
            {
              String[]params =  new String[5];
              params[0] = String.valueOf(rowContext.getStartSlice()+1);
              params[1] = String.valueOf(endRow);
              params[2] = String.valueOf(colContext.getStartSlice()+1);
              params[3] = String.valueOf(endCol);
              params[4] = String.valueOf(colContext.getExtent());
              statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT"), 
                                            (Object[])params);
            }
            else if (bRowNavOn)
            {
              String[] params = new String[2];
              params[0] = String.valueOf(thinGridView.getStartRow()+1);
              params[1] = String.valueOf(endRow);
              statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_ROW_INCFETCH_STATUS_FORMAT"), 
                                                (Object[])params);
            }
            else if (bColNavOn)
            {
              String[] params = new String[3];
              params[0] = String.valueOf(colContext.getStartSlice()+1);
              params[1] = String.valueOf(endCol);
              params[2] = String.valueOf(colContext.getExtent());
              statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_COL_STATUS_FORMAT"), 
                                              (Object[])params);
            }
        }
        else if (rowContext.isAllSlicesFetched())
        {
            if (bRowNavOn && bColNavOn)
            {
              String[]params =  new String[5];
              params[0] = String.valueOf(rowContext.getStartSlice()+1);
              params[1] = String.valueOf(endRow);
              params[2] = String.valueOf(rowContext.getExtent());
              params[3] = String.valueOf(colContext.getStartSlice()+1);
              params[4] = String.valueOf(endCol);
              statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT"), 
                                            (Object[])params);
            }
            else if (bRowNavOn)
            {
              String[] params = new String[3];
              params[0] = String.valueOf(rowContext.getStartSlice()+1);
              params[1] = String.valueOf(endRow);
              params[2] = String.valueOf(rowContext.getExtent());
              statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_ROW_STATUS_FORMAT"), 
                                                (Object[])params);
            }
            else if (bColNavOn)
            {
              String[] params = new String[2];
              params[0] = String.valueOf(colContext.getStartSlice()+1);
              params[1] = String.valueOf(endCol);
              statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_COL_INCFETCH_STATUS_FORMAT"), 
                                              (Object[])params);
            }
        }                            
        else
        {
          if (bRowNavOn && bColNavOn)
          {
            String[]params =  new String[4];
            params[0] = String.valueOf(thinGridView.getStartRow()+1);
            params[1] = String.valueOf(endRow);
            params[2] = String.valueOf(thinGridView.getStartColumn()+1);
            params[3] = String.valueOf(endCol);
            statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT"), 
                                          (Object[])params);
          }
          else if (bRowNavOn)
          {
            String[] params = new String[2];
            params[0] = String.valueOf(thinGridView.getStartRow()+1);
            params[1] = String.valueOf(endRow);
            statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_ROW_INCFETCH_STATUS_FORMAT"), 
                                              (Object[])params);
          }
          else if (bColNavOn)
          {
            String[] params = new String[2];
            params[0] = String.valueOf(thinGridView.getStartColumn()+1);
            params[1] = String.valueOf(endCol);
            statusText = MessageFormat.format(thinGridView.getResourceString("NAVBAR_COL_INCFETCH_STATUS_FORMAT"), 
                                              (Object[])params);
          }

        }            
        // The status text sits between two 10px spacers in the status cell.
        StyledTextBean statusBean = new StyledTextBean(statusText, _getStyleClassName(thinGridView, "OraBINavBarViewOnly"));

        navigationBarCells.getStatusAreaCell().addIndexedChild(new SpacerBean(10, 1));
        navigationBarCells.getStatusAreaCell().addIndexedChild(statusBean);
        navigationBarCells.getStatusAreaCell().addIndexedChild(new SpacerBean(10, 1));
        return navigationBarCells;
    
  }
  
  
  /**
   * Builds the block-size select. It lists, in descending order, the powers of ten from 100 that
   * are below the extent, then the current block size (the default), then the row middle increment
   * if it is positive, then a single-slice option. Values are "s" plus the number; for example,
   * extent 2500 with block 25 gives s1000, s100, s25 and s1. Subclass level options follow.
   */
  protected ChoiceBean getNavChoiceBean( RenderingContext arc, 
                                     ThinGridView thinGridView,
                                     DataAccess da,
                                     EdgeContext context,
                                     String name,
                                     String MSG_FMT_KEY, // Format string resource key
                                     String singleOptionResKey,
                                     String toolTipResKey
                                   ) throws DataException
  {
    String text; 
    String value;

    String selection = thinGridView.getNavigationSelection(context.getEdge());
    
    // The select name is the URL-encoded concatenation of the given name and the bean name, for
    // example "bi_rownavgv1".
    ChoiceBean choiceBean = new ChoiceBean(arc.getURLEncoder().encodeParameter(name+thinGridView.getThinBeanName()));
    choiceBean.setStyleClass(_getStyleClassName(thinGridView, "OraBIFieldText"));

    choiceBean.setShortDesc(thinGridView.getResourceString(toolTipResKey));

    OptionBean firstDefaultEntry = new OptionBean();
    boolean bSelectionMade = false;
    
    // Add the Appropriate Options.
    int nQtyChoiceBeans = 0;
    String [] params;
    // if previous or next are enabled, generate the options
    if (context.isNextEnabled() || context.isPreviousEnabled())
    {
      int tensOf10 = 100;
      ArrayList options = new ArrayList();
      // An extent of 100 adds no power-of-ten option, 101 adds 100, and 1001 adds 100 and 1000.
      while (tensOf10 < context.getExtent())
      {
        nQtyChoiceBeans++;
        options.add(String.valueOf(tensOf10));
        // 100, 1000, 10000, 100000
        tensOf10 *= 10;        
      }
      
      // Process the list in the reverse order
      for (int i = options.size(); i > 0;i--)
      {
        String currentOption = (String)options.get(i-1);
        
        params = new String[1];
        params[0] = currentOption;
        text = MessageFormat.format(thinGridView.getResourceString( MSG_FMT_KEY ), (Object[])params); 
        value = "s"+ currentOption;

        if (addNavOption(choiceBean, text, value, selection) == true)
          bSelectionMade = true;
      }
      
      // Do the 'block size' now
      String currentOption = String.valueOf(context.getBlockSize());
      nQtyChoiceBeans++;
      
      params = new String[1];
      params[0] = currentOption;
      text = MessageFormat.format(thinGridView.getResourceString(MSG_FMT_KEY), (Object[])params); 
      value = "s"+ currentOption;
      // The block size option is the default if nothing else gets selected
      firstDefaultEntry.setText(text);
      firstDefaultEntry.setValue(value);
      if (addNavOption(choiceBean, firstDefaultEntry, selection) == true)
        bSelectionMade = true;
      
      // If this is for rows, add half-way value
      if (context.getEdge() == 1)
      {
        int middleIncrement = thinGridView.getRowNavigationMiddleIncrement();
        if (middleIncrement > 0)
        {
          currentOption = String.valueOf(middleIncrement);
          nQtyChoiceBeans++;
          params = new String[1];
          params[0] = currentOption;
          text = MessageFormat.format(thinGridView.getResourceString(MSG_FMT_KEY), (Object[])params); 
          value = "s"+ currentOption;
          if (addNavOption(choiceBean, text, value, selection) == true)
            bSelectionMade = true;
        }
      }
      nQtyChoiceBeans++;
      // Add the "One (edge)" option
      text = thinGridView.getResourceString(singleOptionResKey);

      value = "s" + String.valueOf(1);
      if (addNavOption(choiceBean, text, value, selection) == true)
        bSelectionMade = true;

    }

    // The last argument is nQtyChoiceBeans, the count of size options added above. Options
    // appended later by addLevelOptions are not included in it.
    choiceBean.setOnChange("bi_navOnChange(this,"+choiceBean.getName()+"["+String.valueOf(0)+"],"+choiceBean.getName()+"["+String.valueOf(1)+"],"+ String.valueOf(nQtyChoiceBeans) + ")");

    if (addLevelOptions(arc, // RenderingContext
                        thinGridView, // thinGridView,   
                        da,
                        context,
                        choiceBean,
                        selection
                       ) == true)
    {
      bSelectionMade = true;
    }

    // If no selection was set, set it to default
    if (bSelectionMade == false)
    {
      // When neither a size option nor a level option matched the saved selection, the block-size
      // entry is selected.
      firstDefaultEntry.setSelected(true);
    }

    // If there are not choice beans, this choice bean is not interactive
    // and must be disabled (otherwise, validation fails in Netscape)
    if (choiceBean.getIndexedChildCount(arc) == 0)
    {
      choiceBean.setDisabled(true);
    }
    return choiceBean;
  }
  
  /**
   * Appends options for the edge's levels and returns true when one of them matched the selection.
   */
  protected abstract boolean addLevelOptions( RenderingContext arc, 
                                          ThinGridView thinGridView, 
                                          DataAccess da,
                                          EdgeContext context, 
                                          ChoiceBean choiceBean,
                                          String selection
                                        ) throws DataException;

  /**
   * The icon link gets an onclick submit and the label text an href submit, both for the same
   * event and partial targets.
   */
  protected void setNavJavascript(RenderingContext arc, ThinGridView thinGridView, 
                                  String parentFormName, 
                                  LinkBean beanAnchor, StyledTextBean textBean, String eventName, 
                                  String[] partialTargets)
  {
    String onclickStr = 
      CaboUtils.getPartialPageOnClickSubmitFormScript(arc, parentFormName, null, null,
             new String[][]
                           {
                             {"source", thinGridView.getThinBeanName()},
                             {"event", eventName}
                           }, partialTargets);
    beanAnchor.setAttributeValue(ImageBean.ON_CLICK_ATTR, onclickStr);

    String hrefStr = 
      CaboUtils.getPartialPageHRefSubmitFormScript(arc, parentFormName, null, null,
             new String[][]
                           {
                             {"source", thinGridView.getThinBeanName()},
                             {"event", eventName}
                           }, partialTargets);
    textBean.setAttributeValue(StyledTextBean.DESTINATION_ATTR, hrefStr);
  }

  /**
   *
   * @param choiceBean
   * @param options
   * @param selection
   * @return true if the option is the selected one
   */
  protected boolean addNavOption(ChoiceBean choiceBean, OptionBean options, String selection)
  {
    // Compares the selection with the option's value, for example "s25"; a null selection matches
    // nothing. The option is added either way.
    boolean bMatched = false;
    if ((selection != null) && (selection.equals(options.getValue())))
    {
      bMatched = true;
      options.setSelected(true);
    }
    choiceBean.addIndexedChild(options);
    return bMatched;
  }

  /**
   *
   * @param choiceBean
   * @param optionText (content)
   * @param value
   * @param selection
   * @return true if the option is the selected one
   */
  protected boolean addNavOption(ChoiceBean choiceBean, 
                                 String optionText, String value, 
                                 String selection)
  {
    OptionBean optionBean = new OptionBean(optionText, value);
    return addNavOption(choiceBean, optionBean, selection);
  }

  /**
   * Adds a warning icon, with the error as its tooltip, followed by a 5px spacer at the start of
   * the row, only when that axis has a navigation error. Axis 1 is rows and 0 is columns.
   */
  protected void addNavigationErrorImage(RenderingContext arc, ThinGridView thinGridView, 
                                         RowLayoutBean navRow, 
                                         int axis)
  {
    if (thinGridView.getNavigationError(axis) != null)
    {
      IconBean iconBean = IconBean.getIconBean(arc, "http://xmlns.oracle.com/uix/ui", "warning");
      LinkBean imageLink = new LinkBean();
      imageLink.addIndexedChild(iconBean);
      iconBean.setShortDesc(thinGridView.getNavigationError(axis));
      addToRow(navRow, imageLink);
      addToRow(navRow, new SpacerBean(5, 1));
    }
  }


  /**
   * Axis 1 fills the row error cell and any other axis fills the column error cell. The error text
   * is centered after a 21px spacer, and createNavigationControls later places these cells and
   * clears the errors.
   */
  protected void addNavigationErrorText(NavigationBarCells navigationBarCells, 
                                        ThinGridView thinGridView, 
                                        int axis)
  {
    // display navigation errors if present

    if (thinGridView.getNavigationError(axis) != null) 
    {
      if (axis == 1)
      {
        CellFormatBean rowNavErrorCell = new CellFormatBean();
        navigationBarCells.setRowNavErrorCell(rowNavErrorCell);
        rowNavErrorCell.setHeaders("");
        
        rowNavErrorCell.setHAlign("center");
        rowNavErrorCell.addIndexedChild(new SpacerBean(21, 1));
        rowNavErrorCell.addIndexedChild(new StyledTextBean(
        thinGridView.getNavigationError(axis), _getStyleClassName(thinGridView, "OraBINavBarViewOnly")));
      }
      else
      {
        CellFormatBean colNavErrorCell = new CellFormatBean();
        navigationBarCells.setColNavErrorCell(colNavErrorCell);
        colNavErrorCell.setHeaders("");
        
        colNavErrorCell.setHAlign("center");
        colNavErrorCell.addIndexedChild(new SpacerBean(21, 1));
        colNavErrorCell.addIndexedChild(new StyledTextBean(
        thinGridView.getNavigationError(axis), _getStyleClassName(thinGridView, "OraBINavBarViewOnly")));
      }
    }
  }

  protected void addToRow(RowLayoutBean rowLayout, UINode cellContents, boolean bNoWrap)
  {
    // Every item gets its own middle-aligned cell with an empty headers attribute, and wrapping is
    // disabled on request.
    CellFormatBean rowCell = new CellFormatBean();

    rowCell.setHeaders("");  // For accessibility
    if (bNoWrap)
      rowCell.setWrappingDisabled(true);
    rowCell.setVAlign("middle");
    rowCell.addIndexedChild(cellContents);
    rowLayout.addIndexedChild(rowCell);
  }
  
  protected void addToRow(RowLayoutBean rowLayout, UINode cellContents)
  {
    addToRow(rowLayout, cellContents, false);
  }
  
  /**
   * Snapshot of one edge's paging state, computed once in the constructor from the data source and
   * the view's start and block size. Navigation is on when the block size is positive and the view
   * is either past the start or larger than one block. Previous and next stay false while
   * navigation is off.
   */
  public class EdgeContext
  {
    public EdgeContext(ThinGridView thinGridView, DataAccess da, int edge) throws DataException
    {
      m_gridView  = thinGridView;
      // Edge is always 0 for column, 1 for row
      m_edge = edge;
      m_extent = da.getEdgeExtent(edge);
      m_layerCount = da.getLayerCount(edge);
      if (m_edge == 1)
      {
        m_blockSize = m_gridView.getHTMLRowBlockSize();
        m_startSlice = m_gridView.getStartRow();
      }
      else
      {
        m_blockSize = m_gridView.getHTMLColumnBlockSize();
        m_startSlice = m_gridView.getStartColumn();
      }

      // Data sources that are not DataAccess2 are treated as fully fetched.
      if (da instanceof DataAccess2)
        m_bAllSlicesFetched = ((DataAccess2)da).allSlicesFetched(edge);
      // is either equal to m_extent or m_startSlice + m_blockSize (detecting
      // the case where our last single block goes past the end)
      if ((m_blockSize > 0) && (m_extent > 0) && ((m_extent - m_startSlice) > m_blockSize))
        m_visibleExtent = m_startSlice + m_blockSize;
      else
        m_visibleExtent = m_extent;

      // Example: extent 95, block 20 and start 80. Since 95-80=15 is not more than 20, the visible
      // extent is 95. Navigation is on because the start is past 0; previous is on, and next is
      // off because 100 is not below 95. With start 0, extent 15 and block 20, navigation is off.
      m_navigationEnabled =
          (m_blockSize > 0) && (m_startSlice > 0 || m_extent > m_blockSize);
      
      if (m_navigationEnabled)
      {
        m_previousEnabled = 
          (m_blockSize > 0) && (m_startSlice > 0);
        
        m_nextEnabled = (m_blockSize > 0) && (m_startSlice+m_blockSize < m_extent);
        
      }
    }

    public int getEdge()
    {
      return m_edge;
    }
    
    public boolean isNavigationEnabled()
    {
      return m_navigationEnabled;
    }
    
    public boolean isPreviousEnabled()
    {
      return m_previousEnabled;
    }
    
    public boolean isNextEnabled()
    {
      return m_nextEnabled;
    }
    
    public int getVisibleExtent()
    {
      return m_visibleExtent;
    }
    
    public int getBlockSize()
    {
      return m_blockSize;
    }
    
    public int getStartSlice()
    {
      return m_startSlice;
    }
    
    public int getExtent()
    {
      return m_extent;
    }
    
    public int getLayerCount()
    {
      return m_layerCount;
    }
    
    /**
     * The edge counts as visible only with at least one layer and at least one slice.
     */
    public boolean isEdgeVisible()
    {
      return ((m_layerCount > 0) && (m_extent > 0));
    }

    // Whether all slices have been fetched for this edge
    public boolean isAllSlicesFetched()
    {
      return m_bAllSlicesFetched;
    }

    ThinGridView m_gridView;
    int   m_startSlice;
    int   m_blockSize;
    int   m_extent;
    int   m_layerCount;
    int   m_visibleExtent;
    boolean m_nextEnabled;
    boolean m_previousEnabled;
    boolean m_navigationEnabled;
    int     m_edge;
    /**
     * Stays true unless a DataAccess2 source reports otherwise.
     */
    boolean m_bAllSlicesFetched = true;
  }
 

  /**
   * Holds the navigation bar's cells: row navigation, status and column navigation, plus optional
   * error cells that stay null until addNavigationErrorText sets them.
   */
  public class NavigationBarCells
  {
    CellFormatBean m_rowNav;
    CellFormatBean m_colNav;
    CellFormatBean m_statusArea;
    CellFormatBean m_rowNavError;
    CellFormatBean m_colNavError;
    
    /**
     * Outside Netscape the three cells split the width 30%, 40% and 30%. All three are centered,
     * and the status text does not wrap.
     */
    public NavigationBarCells(RenderingContext arc)
    {
      m_rowNav = new CellFormatBean();
      m_rowNav.setHAlign("center");
      if (!CaboUtils.isNetscape(arc))
        m_rowNav.setWidth("30%");
      m_rowNav.setHeaders("");
      m_colNav = new CellFormatBean();
      m_colNav.setHAlign("center");
      if (!CaboUtils.isNetscape(arc))
        m_colNav.setWidth("30%");
      m_colNav.setHeaders("");
      m_statusArea = new CellFormatBean();
      m_statusArea.setHAlign("center");
      if (!CaboUtils.isNetscape(arc))
        m_statusArea.setWidth("40%");
      m_statusArea.setHeaders("");
      m_statusArea.setWrappingDisabled(true);
    }
    
    public CellFormatBean getRowNavCell()
    {
      return m_rowNav;
    }
    
    public CellFormatBean getColNavCell()
    {
      return m_colNav;
    }
    
    public CellFormatBean getStatusAreaCell()
    {
      return m_statusArea;
    }

    public CellFormatBean getRowNavErrorCell()
    {
      return m_rowNavError;
    }
    
    public CellFormatBean getColNavErrorCell()
    {
      return m_colNavError;
    }
    
    public void setRowNavErrorCell(CellFormatBean navErrorCell)
    {
      m_rowNavError = navErrorCell;
    }
    
    public void setColNavErrorCell(CellFormatBean navErrorCell)
    {
      m_colNavError = navErrorCell;
    }

  }

  /**
   * Lays the cells out as row navigation, status and column navigation, with an extra row for each
   * error: row errors under the first cell and column errors under the last, with br placeholders
   * elsewhere. The same table instance goes into both the top and bottom rows, each in a cell
   * spanning span columns. Navigation errors are cleared on the view once placed, so they appear
   * for one rendering.
   */
  protected void createNavigationControls(RenderingContext arc,
                                          ThinGridView thinGridView, 
                                          NavigationBarCells navigationBarCells, 
                                          RowLayoutBean topRow,
                                          RowLayoutBean bottomRow,
                                          int span)
  {
    TableLayoutBean table = new TableLayoutBean();
    table.setWidth("100%");
    RowLayoutBean tableRow = new RowLayoutBean();

    tableRow.addIndexedChild(navigationBarCells.getRowNavCell());
    tableRow.addIndexedChild(navigationBarCells.getStatusAreaCell());
    tableRow.addIndexedChild(navigationBarCells.getColNavCell());
    table.addIndexedChild(tableRow);

    if (navigationBarCells.getRowNavErrorCell() != null)
    {
      tableRow = new RowLayoutBean();
      tableRow.addIndexedChild(navigationBarCells.getRowNavErrorCell());
      CellFormatBean cellFormatBean = new CellFormatBean();
      cellFormatBean.setHeaders("");
      cellFormatBean.addIndexedChild((BaseWebBean)new HTMLWebBean("br"));
      tableRow.addIndexedChild(cellFormatBean);

      cellFormatBean = new CellFormatBean();
      cellFormatBean.setHeaders("");
      cellFormatBean.addIndexedChild((BaseWebBean)new HTMLWebBean("br"));
      tableRow.addIndexedChild(cellFormatBean);
      
      table.addIndexedChild(tableRow);
      thinGridView.setNavigationError(1, null);
    }      

    if (navigationBarCells.getColNavErrorCell() != null)
    {
      tableRow = new RowLayoutBean();
      CellFormatBean cellFormatBean = new CellFormatBean();
      cellFormatBean.setHeaders("");
      cellFormatBean.addIndexedChild((BaseWebBean)new HTMLWebBean("br"));
      tableRow.addIndexedChild(cellFormatBean);
      cellFormatBean = new CellFormatBean();
      cellFormatBean.setHeaders("");
      cellFormatBean.addIndexedChild((BaseWebBean)new HTMLWebBean("br"));
      tableRow.addIndexedChild(cellFormatBean);
      tableRow.addIndexedChild(navigationBarCells.getColNavErrorCell());

      table.addIndexedChild(tableRow);
      thinGridView.setNavigationError(0, null);
    }

    // In IE, the top bar cell gets a bottom-border class and the bottom bar cell a top-border
    // class.
    topRow.setStyleClass("OraBGAccentLight");
    CellFormatBean cell = new CellFormatBean(span,1);
    cell.setHeaders("");

    // The top navigation bar has a bottom border for IE to set it off
    if (CaboUtils.isIE(arc))
      cell.setStyleClass("OraBITopNavBorder");
    cell.addIndexedChild(table);
    topRow.addIndexedChild(cell);

    bottomRow.setStyleClass("OraBGAccentLight");
    cell = new CellFormatBean(span,1);
    cell.setHeaders("");

    // The bottom navigation bar has a top border for IE to set it off
    if (CaboUtils.isIE(arc))
      cell.setStyleClass("OraBIBottomNavBorder");
    cell.addIndexedChild(table);
    bottomRow.addIndexedChild(cell);

  }

  /**
   * Adds a 3px-high, two-cell bar table to the cell. The bar width is ratio*100 percent and the
   * padding takes the rest, both truncated to int; for example, 0.25 gives a 25% bar and a 75%
   * pad. The colour is the style's bar colour, else its foreground, else the cell class's text
   * colour, with black as the default.
   */
  private void addGraphicBar(CellFormatBean cellBean, float ratio, ViewStyle viewStyle, RenderingContext arc)
  {
    StyleMap styleMap = CaboUtils.getStyleMap(arc);
    String defaultAlign = "right";
    String defaultColor = "#000000";
    // With a style map, the cell class's text-align and color values replace the defaults "right"
    // and black.
    if (styleMap != null)
    {
      Style cellStyle = styleMap.getStyleByClass(arc.getStyleContext(), cellBean.getStyleClass());
      defaultAlign = cellStyle.getProperty("text-align");
      defaultColor = cellStyle.getProperty("color");
    }
    String justification = null;
    if (viewStyle.isHorizontalAlignmentUsed())
      justification = DataviewRenderer.getHorizontalAlign(arc,viewStyle.getHorizontalAlignment());
    if (justification == null)
      justification = defaultAlign;
    
    TableLayoutBean barTable = new TableLayoutBean();
    barTable.setCellPadding(0);
    barTable.setCellSpacing(0);
    barTable.setWidth("100%");
    
    RowLayoutBean rowBean = new RowLayoutBean();
    CSSStyle heightStyle = new CSSStyle();
    heightStyle.setProperty("height", "3px"); 
    rowBean.setInlineStyle(heightStyle);
    barTable.addIndexedChild(rowBean);
    
    CellFormatBean padCell = new CellFormatBean();
    padCell.setWidth(String.valueOf((int)((1-ratio)*100))+"%");
    CellFormatBean barCell = new CellFormatBean();
    barCell.setWidth(String.valueOf((int)(ratio*100))+"%");
    CSSStyle barCellStyle = new CSSStyle();
    String color = null;
    if (viewStyle.isGraphicBarColorUsed())
    {
      Color barColor = viewStyle.getGraphicBarColor();
      if (barColor != null)
        color = CaboUtils.getColorValue(barColor);
    }
    if (color == null)
    {
      // Default to the text color of the cell
      color = defaultColor;
      
      // Use the foreground color if one is set
      if (viewStyle.isForegroundUsed())
      {
        Color foreColor = viewStyle.getForeground();
        if (foreColor != null)
          color = CaboUtils.getColorValue(foreColor);
      }
    }
    barCellStyle.setProperty("background-color", color);
    barCell.setInlineStyle(barCellStyle);
    // The pad goes first when right justification meets reading direction 1, or any other
    // justification meets direction 2. For example, direction 1 with right justification gives the
    // order pad, then bar.
    if ((justification.equals("right") && arc.getLocaleContext().getReadingDirection() == 1) ||
        (!justification.equals("right") && arc.getLocaleContext().getReadingDirection() == 2))
    {
      rowBean.addIndexedChild(padCell);
      rowBean.addIndexedChild(barCell);
    }
    else
    {
      rowBean.addIndexedChild(barCell);
      rowBean.addIndexedChild(padCell);
    }
    cellBean.addIndexedChild(barTable);
  }

  ////////////////////////////////////////////////////////////////////////////////
  /// GridView paging runtime
  ///
  
  protected boolean isGroupSort(ThinGridView thinGridView, int i, int j)
      throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    // The default reports no group-sort cells. A subclass that overrides it changes how
    // getDataCellDescription fetches values and whether createDataCell adds drill and annotation
    // images.
    return false;
  }
}
