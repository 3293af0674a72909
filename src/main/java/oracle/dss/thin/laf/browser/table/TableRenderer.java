/*
 * Builds the browser markup for a ThinTable as a tree of Cabo UI beans. getViewUINode lays out a
 * TableLayoutBean with an optional top navigation bar, a header row (corner plus column headers),
 * an optional grabber row, one row per visible data row, and an optional bottom navigation bar; it
 * calls createHeaderCell for every header cell. When data selection is enabled, cells receive IDs
 * and JavaScript mouse handlers that all refer to one selection-model variable named after the
 * bean, and the table is wrapped in a span that carries the scripts initializing that model.
 * Column widths come from the TableSizingManager, either as pixels or as percentages of the summed
 * width. getSummary and getLayerNames produce the table's summary text.
 */
package oracle.dss.thin.laf.browser.table;

import java.awt.Color;
import java.text.MessageFormat;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.managers.GridViewDatabodyRuleStyles;
import oracle.dss.gridView.managers.GridViewHeaderRuleStyles;
import oracle.dss.gridView.managers.GridViewRuleFormatter;
import oracle.dss.table.TableSizingManager;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.dataView.CellBorderBean;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.TableBean;
import oracle.dss.thin.beans.table.TableDatabody;
import oracle.dss.thin.beans.table.TableHeader;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.laf.browser.dataView.CellBorderUtils;
import oracle.dss.thin.laf.browser.dataView.DataviewRenderer;
import oracle.dss.thin.laf.browser.gridView.ColumnDescription;
import oracle.dss.thin.laf.browser.gridView.DataCellDescription;
import oracle.dss.thin.laf.browser.gridView.GridViewRenderer;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.RowOutOfRangeException;

/**
 * Table-specific renderer: supplies the ThinTable, builds its whole view node, and overrides
 * header-cell creation, value lookup, summary text and the level-option and group-sort checks used
 * by GridViewRenderer.
 */
public class TableRenderer
  extends GridViewRenderer
{
  //
  // Constants
  //

  protected static final String _TRANSPARENT_IMAGE = "bi/t.gif";

  public TableRenderer()
  {
      // getViewUINode turns selection on only while this flag is false, so a printer-friendly
      // renderer never emits selection scripts or handlers.
      m_bPrinterFriendly = false;
  }

  //
  // GridViewRenderer methods
  //

  public ThinGridView getGridView(
    RenderingContext context, 
    UINode          node)
  {
    // The table normally arrives through the bean's TABLE_ATTR; when that is null a default
    // ThinTable in the request locale is created and resource message 19051 is logged.
    Object gridView = node.getAttributeValue(context, TableBean.TABLE_ATTR);

    if (gridView == null)
    {
      gridView = new ThinTable();
      ((ThinTable) gridView).setLocale(context.getLocaleContext().getLocale());

      // The two substitutions fill the placeholders of resource message 19051.
      Object[] subst = new Object[2];

      subst[0] = "ThinTable";
      subst[1] = "TableBean";

      String statusMessage = 
        MessageFormat.format(((ThinGridView)gridView).getResourceString("19051"), subst);
      context.getErrorLog().logMessage(statusMessage);       
    }

    // If the attribute holds a grid view that is not a ThinTable, this cast throws
    // ClassCastException.
    return (ThinTable) gridView;
  }

  
  /**
   * Assembles the full table node in one pass, top to bottom: navigation bar, header rows, data
   * rows, bottom bar, then the selection wrapper and the cell-edit form value; rows are appended
   * to viewTable in exactly the order they are created.
   */
  public UINode getViewUINode(
    RenderingContext context, 
    UINode          node,
    ThinGridView    gridView,
    String          formName,
    boolean         highlighted,
    String          styleName,
    boolean         displayIcons,
    boolean         horizontalOrientation) 
    throws DataException
  {
    ThinTable table = (ThinTable) gridView;

    // handle CJK case
    boolean needToRerenderFontIE5OnWin = false;
    
    // For a CJK locale with font-name suppression set to 1, the flag is passed to every header and
    // data cell so their inline font styles are regenerated.
    if (CaboUtils.isLocaleCJK(table.getLocale()) && 
        (table.getSuppressFontName() == 1))
    {
        needToRerenderFontIE5OnWin = true;
    }

    CellFormatBean columnHeaderCorner = null;
    String clearSelectionHandler = null;
    // Selection requires an enabled table, non-printer-friendly mode, data selection turned on,
    // and an IE or Mozilla browser; every later ID, handler and script for selection depends on
    // this single flag.
    boolean enableSelection = 
         table.isEnabled() &&
         !m_bPrinterFriendly &&
         table.isDataSelectionEnabled() &&
         (CaboUtils.isIE(context) || CaboUtils.isMozilla(context));
    // Name of the client-side selection model variable; for a bean named "t1" it is "t1_smodel".
    String selectionBeanName = table.getThinBeanName() + "_smodel";
    // Prefix for client IDs: the corner grabber gets "_d", the column grabbers "_e", and data
    // cells use it after "_c" is appended.
    String idPrefix = table.getThinBeanName();
    HTMLWebBean breakTag = null;
    String[] mouseDownHandlers = null;
    String[] mouseOverHandlers = null;

    //
    // Create the TableLayoutBean
    //
    String summary = getSummary(gridView);
    TableLayoutBean viewTable = 
               createGridViewTable(context, node, gridView, summary);
    int startRow = gridView.getStartRow();
    int startCol = gridView.getStartColumn();
    int blockWidth = gridView.getHTMLColumnBlockSize();
    int blockHeight = gridView.getHTMLRowBlockSize();

    //
    // Cache data
    //
    DataAccess dataAccess = table.getModel().getDataAccess();
    // Prefetches the visible block plus a two-cell margin; with startCol 0, startRow 0, a block of
    // 10 columns and 20 rows, columns 0 to 12 and rows 0 to 22 are requested.
    dataAccess.forceFetch(new int[]{startCol, startRow}, 
                          new int[]{startCol + blockWidth + 2, startRow + blockHeight + 2});

    //
    // Create edge contexts
    //
    EdgeContext colEdge = new EdgeContext(table, dataAccess, 0);
    // Edge 0 holds the columns and edge 1 the rows.
    EdgeContext rowEdge = new EdgeContext(table, dataAccess, 1);

    //
    // Determine which parts of table are visible
    //
    boolean isColumnHeaderVisible = ((TableHeader) table.getColumnHeader()).isVisible();
    // The row header and databody also need the row edge itself to be visible; the column header
    // only checks its own visibility.
    boolean isRowHeaderVisible =    
      (rowEdge.isEdgeVisible() && ((TableHeader)table.getRowHeader()).isVisible());
    boolean isDatabodyVisible = 
      (rowEdge.isEdgeVisible() && ((TableDatabody)table.getDatabody()).isVisible());
    // The corner cell exists only when both headers are shown.
    boolean isColumnHeaderCornerVisible = isRowHeaderVisible && isColumnHeaderVisible;

    //
    // Append navigation bar
    //
    NavigationBarCells navBarCells = createNavigationBarCells(
                      context, table, dataAccess, formName, rowEdge, colEdge, displayIcons);
    RowLayoutBean navBar = null;

    if (navBarCells != null)
    {
      // the top bar is added here, the bottom bar after the data rows
      RowLayoutBean topNavBar = new RowLayoutBean();
      navBar = new RowLayoutBean();

      // navigation bar must span the table if row header is visible
      int colspan = colEdge.getVisibleExtent() - colEdge.getStartSlice();
      if (isColumnHeaderVisible) colspan++;
      if (isRowHeaderVisible) colspan++;
      createNavigationControls(context, table, navBarCells, topNavBar, navBar, colspan);
      // Only the top bar is added now; navBar is kept and appended after the data rows.
      viewTable.addIndexedChild(topNavBar);
    }

    //
    // handle selection 
    //
    if (enableSelection)
    {
      breakTag = new HTMLWebBean("br");

      StringBuffer buf = new StringBuffer(50);

      // Produces "_bi_unselectAll(t1_smodel);return false;", attached to the corner and spacer
      // cells so a click clears the selection.
      buf.append("_bi_unselectAll(");
      buf.append(selectionBeanName);
      buf.append(");return false;");
      clearSelectionHandler = buf.toString();

      // create arrays to hold mouseover/down JS event handlers for each column

      mouseDownHandlers = new String[colEdge.getVisibleExtent() - startCol];
      mouseOverHandlers = new String[colEdge.getVisibleExtent() - startCol];
    }

    TableSizingManager tsm = table.getTableSizingManager();
    int totalPixelWidth = 0;

    // Any nonzero sizing mode sums the row header width (when shown) and every visible column
    // width; mode 2 uses this sum as the denominator for percentages.
    if (table.getHTMLColumnSizing() != 0)
    {
      if (isRowHeaderVisible)
        totalPixelWidth = tsm.getRowHeaderColumnWidth();
      for (int c = startCol; c < colEdge.getVisibleExtent(); c++)
        totalPixelWidth += tsm.getColumnWidth(c);
    }

    // Current position on edge 2, passed to both the decimal-alignment pre-pass and
    // createDataCell.
    int[] slice = dataAccess.getEdgeCurrentHPos(2);

    ColumnDescription[] columnDescriptions = null;
    DataCellDescription[][] dataCellDescriptions = (DataCellDescription[][]) null;

    //
    // Pre-process cells if decimal alignment is enabled
    //
    if (table.isDecimalAlignmentEnabled())
    {
      // Both arrays are indexed relative to the column start slice, and each inner array relative
      // to the row start slice, matching what createDataCell expects.
      columnDescriptions = new ColumnDescription[colEdge.getVisibleExtent() - startCol];
      dataCellDescriptions = new DataCellDescription[colEdge.getVisibleExtent() - startCol][];

      GridViewRuleFormatter formatter = (GridViewRuleFormatter) table.getGridViewFormatManager();
      GridViewDatabodyRuleStyles databodyStyleManager = (GridViewDatabodyRuleStyles) table.getGridViewDatabodyStyleManager();

      for (int col = colEdge.getStartSlice(); col < colEdge.getVisibleExtent(); col++)
      {
        dataCellDescriptions[col - colEdge.getStartSlice()] = 
               new DataCellDescription[rowEdge.getVisibleExtent() - rowEdge.getStartSlice()];
        // Each call fills one column of dataCellDescriptions and returns that column's
        // ColumnDescription.
        columnDescriptions[col - colEdge.getStartSlice()] = 
                populateDataCellDescriptions(
                  context, table, formatter, 
                  databodyStyleManager,
                  colEdge.getStartSlice(),
                  col, 
                  rowEdge.getStartSlice(),
                  rowEdge.getVisibleExtent(), 
                  slice, 
                  dataCellDescriptions);
      }
    }

    //
    // Render header cells
    // 

    CellFormatBean headerCell;
    RowLayoutBean headerRow = new RowLayoutBean();

    //
    // ...the corner cell
    //
    if (isColumnHeaderCornerVisible)
    {
      // Corner cell covering one row and one column.
      headerCell = createCornerCell(context, 1, 1, table);

      if (table.getHTMLColumnSizing() != 0)
      {
        int theWidth = tsm.getRowHeaderColumnWidth();
        // In mode 2 a row header width of 100 in a total of 400 yields "25%"; in mode 1 the pixel
        // value "100" is used directly; other modes set no width.
        if (table.getHTMLColumnSizing() == 2)
        {
          headerCell .setWidth(Integer.toString(theWidth * 100 / totalPixelWidth) + "%");
        }
        else if (table.getHTMLColumnSizing() == 1)
        {
          headerCell .setWidth(Integer.toString(theWidth));
        }
      }

      headerRow.addIndexedChild(headerCell);

      if (enableSelection)
      {
        // With selection enabled, the corner's bottom and right borders are switched off on a new
        // CSSStyle built from any existing inline style.
        Style style = headerCell.getInlineStyle();

        if (style != null)
          style = new CSSStyle(style);
        else
          style = new CSSStyle();

        ((CSSStyle) style).setProperty("border-bottom", "none");
        ((CSSStyle) style).setProperty("border-right", "none");

        headerCell.setInlineStyle(style);

        headerCell.setOnClick(clearSelectionHandler);
      }
    }

    //
    // ...the column headers
    //
    if (isColumnHeaderVisible)
    {
      //
      // Add a dummy cell to match the extra cell added for selection below the corner
      //
      if (enableSelection)
      {
        // Header cell above the selection spacer column; the default grid size (0) uses width 9
        // with a 9-pixel spacer, other sizes width 4 with a 6-pixel spacer; its ID is the bean
        // name plus "dummy_1".
        CellFormatBean dummy = new CellFormatBean();
        dummy.addIndexedChild(breakTag);
        dummy.setStyleClass(_getStyleClassName(table,"OraBIExtraCornerComponent"));

        if (_getGridViewSize(table) == 0)
        {
          dummy.setWidth("9");
          dummy.addIndexedChild(new SpacerBean(9,0));
        }
        else
        {
          dummy.setWidth("4");
          dummy.addIndexedChild(new SpacerBean(6,0));
        }


        dummy.setOnClick(clearSelectionHandler);
        headerRow.addIndexedChild(dummy);
        dummy.setHeader(true);
        dummy.setID(table.getThinBeanName() + "dummy_1");
      }

      // One header cell per visible column, at layer depth 0.
      for (int col = colEdge.getStartSlice(); col < colEdge.getVisibleExtent(); col++)
      {
        headerCell = createHeaderCell(context, formName, table, 0, col, 0,
                                      colEdge.getLayerCount(), highlighted, styleName, displayIcons, enableSelection, needToRerenderFontIE5OnWin);

        // Uses the same sizing rules as the corner cell, so the corner and columns together add up
        // to about 100% in mode 2.
        if (table.getHTMLColumnSizing() != 0)
        {
          int curWidth = tsm.getColumnWidth(col);
          if (table.getHTMLColumnSizing() == 2)
          {
            headerCell.setWidth(Integer.toString(curWidth * 100 / totalPixelWidth) + "%");
          }
          else if (table.getHTMLColumnSizing() == 1)
          {
            headerCell.setWidth(Integer.toString(curWidth));
          }
        }

        headerRow.addIndexedChild(headerCell);
      }

      viewTable.addIndexedChild(headerRow);
      
      //
      // Add row for row/col grabbers
      //
      if (enableSelection)
      {
        // Row of grabbers placed directly under the column headers: an optional corner spacer, a
        // corner box whose mouse-down passes -1,-1, then one grabber per visible column.
        RowLayoutBean grabberRow = new RowLayoutBean();
        viewTable.addIndexedChild(grabberRow);

        if (isRowHeaderVisible)
        {
          CellFormatBean rowCornerDummy = new CellFormatBean();
          grabberRow.addIndexedChild(rowCornerDummy);
          rowCornerDummy.setOnClick(clearSelectionHandler);
          rowCornerDummy.setStyleClass(_getStyleClassName(table,"OraBIExtraCornerComponent"));

            rowCornerDummy.addIndexedChild(breakTag);

            rowCornerDummy.setHeader(true);
            rowCornerDummy.setID(table.getThinBeanName() + "dummy_2");        
        }

        CellFormatBean aBox = new CellFormatBean();
        grabberRow.addIndexedChild(aBox);
        aBox.setID(idPrefix + "_d");
        aBox.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);

        StringBuffer buf = new StringBuffer(50);

        // Gives "_bi_handleMouseDown(event,t1_smodel,-1,-1);return false;".
        buf.append("_bi_handleMouseDown(event,");
        buf.append(selectionBeanName);
        buf.append(",-1,-1);return false;");
        aBox.setOnMouseDown(buf.toString());
        aBox.setStyleClass(_getStyleClassName(table,"OraBICornerComponent"));

        if (_getGridViewSize(table) == 0)
          aBox.setWidth("9");
        else
          aBox.setWidth("6");

        HTMLWebBean breakDiv = new HTMLWebBean("div");
        aBox.addIndexedChild(breakDiv);
        breakDiv.setHTMLAttributeValue("class",_getStyleClassName(table,"OraBIColGrabber"));
        breakDiv.addIndexedChild(breakTag);

        // Grabber IDs are "t1_e" plus the column offset from the start slice; with start slice 2,
        // column 5 becomes "t1_e3".
        String grabberBeanName = idPrefix + "_e";

        for (int col = colEdge.getStartSlice(); col < colEdge.getVisibleExtent(); col++)
        {
          aBox = new CellFormatBean();
          grabberRow.addIndexedChild(aBox);

          // The last visible column receives the bottom-right style class.
          if (col == (colEdge.getVisibleExtent() - 1))
            aBox.setStyleClass(_getStyleClassName(table,"OraBIColumnHeaderBottomRight"));
          else
            aBox.setStyleClass(_getStyleClassName(table,"OraBIColumnHeaderBottom"));
  
          breakDiv = new HTMLWebBean("div");
          aBox.addIndexedChild(breakDiv);
          breakDiv.setHTMLAttributeValue("class",_getStyleClassName(table,"OraBIColGrabber"));
          breakDiv.addIndexedChild(breakTag);
  
          String slot = String.valueOf(col - colEdge.getStartSlice());
          aBox.setID(grabberBeanName + slot);
          aBox.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);

          Object[] injects = new Object[2];
          injects[0] = selectionBeanName;
          injects[1] = slot;

          // For slot 3 this produces "_bi_handleMouseDrag(event,t1_smodel,-1,3);return true;",
          // stored so that data cells in the same column share it.
          MessageFormat fmt = 
            new MessageFormat("_bi_handleMouseDrag(event,{0},-1,{1});return true;");
          String handler = fmt.format(injects);
          mouseOverHandlers[col - colEdge.getStartSlice()] = handler;
          aBox.setOnMouseOver(handler);
          
          // The same formatter is reused with a new pattern for the mouse-down handler, which
          // returns false instead of true.
          fmt.applyPattern("_bi_handleMouseDown(event,{0},-1,{1});return false;");
          handler = fmt.format(injects);
          mouseDownHandlers[col - colEdge.getStartSlice()] = handler;
          aBox.setOnMouseDown(handler);
          
        }
      }

    }

    //
    // Render data
    //
    idPrefix += "_c";

    for (int row = rowEdge.getStartSlice(); row < rowEdge.getVisibleExtent(); row++)
    {
      // Begin row
      RowLayoutBean renderedRow = null;
      String rowID = null;

      //
      // ...the row header cell
      //
      if (isRowHeaderVisible)
      {
        // The header's ID ("t1r" plus the row index, as set by createHeaderCell) is kept so data
        // cells can reference it in their headers attribute.
        renderedRow = new RowLayoutBean();

        headerCell = createHeaderCell(context, formName, table, 1, row, 0,
                                      rowEdge.getLayerCount(), highlighted, styleName, displayIcons, enableSelection, needToRerenderFontIE5OnWin);

        rowID = headerCell.getID();
        renderedRow.addIndexedChild(headerCell);

        // The right border is removed because the selection spacer cell follows the row header in
        // this row.
        if (enableSelection && isColumnHeaderVisible)
        {
          Style style = headerCell.getInlineStyle();

          if (style != null)
            style = new CSSStyle(style);
          else
            style = new CSSStyle();

          ((CSSStyle) style).setProperty("border-right", "none");

          headerCell.setInlineStyle(style);
        }
      }

      //
      // ...the extra cell for selection inserted at end of this row
      //
      if (enableSelection && isColumnHeaderVisible)
      {
        // A row shown without a row header still needs a row bean for the spacer cell.
        if (renderedRow == null){
          renderedRow = new RowLayoutBean();
        }
        CellFormatBean dummy = new CellFormatBean();
        dummy.addIndexedChild(breakTag);
        String dummyStyle = "OraBIRowHeaderRight";

        // The last visible row uses the bottom-right style class for its spacer.
        if (row == (rowEdge.getVisibleExtent() - 1))
          dummyStyle = "OraBIRowHeaderBottomRight";

        dummy.setStyleClass(_getStyleClassName(table,dummyStyle));
        renderedRow.addIndexedChild(dummy);

        if (rowID != null)
          dummy.setHeaders(rowID);
      }

      //
      // ...the data row
      //
      if (isDatabodyVisible)
      {
        if (renderedRow == null)
        {
          renderedRow = new RowLayoutBean();
        }
        
        // add cells for data
        for (int col = colEdge.getStartSlice(); col < colEdge.getVisibleExtent(); col++)
        {
          String aHeadersAttr = null;

          // The headers attribute lists the column header ID and then the row header ID, separated
          // by a space, for example "t1c5 t1r7".
          if (isColumnHeaderVisible)
            aHeadersAttr = table.getThinBeanName() + "c" + col;

          if (rowID != null)
          {
            if (aHeadersAttr == null)
              aHeadersAttr = rowID;
            else
              aHeadersAttr += " " + rowID;
          }

          CellFormatBean dataCell = createDataCell(context, table, formName, rowEdge.getStartSlice(), 
                                                   row, colEdge.getStartSlice(), col, slice, 
                                                   aHeadersAttr, highlighted, styleName, displayIcons,
                                                   horizontalOrientation, columnDescriptions, dataCellDescriptions, 
                                                   needToRerenderFontIE5OnWin);

          if (enableSelection)
          {
            // The slot is filled only when the grabber row was built, which requires the column
            // header to be visible; otherwise data cells get an ID but no handlers.
            if (mouseDownHandlers[ col - colEdge.getStartSlice()] != null)
            {
              dataCell.setOnMouseDown(mouseDownHandlers[col - colEdge.getStartSlice()]);
              dataCell.setOnMouseOver(mouseOverHandlers[col - colEdge.getStartSlice()]);
            }
            // IDs use row then column offsets; for row 4 with start slice 0 and column 5 with
            // start slice 2, the ID is "t1_c4_3".
            String i = String.valueOf(col - colEdge.getStartSlice());
            String j = String.valueOf(row - rowEdge.getStartSlice());
            StringBuffer buf = new StringBuffer(30);

            buf.append(idPrefix);
            buf.append(j);
            buf.append('_');
            buf.append(i);
            dataCell.setID(buf.toString());
          }
          
          renderedRow.addIndexedChild(dataCell);
        }
        // End row
      }

      // A row with no visible header, spacer or data parts is not added.
      if (renderedRow != null)
        viewTable.addIndexedChild(renderedRow);
    }

    //
    // Add navigation bar
    //
    if (navBar != null)
    {
      viewTable.addIndexedChild(navBar);
    }

    //
    // If enabled, add in what's neccessary to enable selection
    //
    UINode tableNode = viewTable;

    if (enableSelection)
    {
      //
      // The table will be wrapped by an HTML span bean
      //
      HTMLWebBean root = new HTMLWebBean("span");

      //
      // Output the HTML selection script bean to the document if needed.
      //
      ScriptBean script = CaboUtils.getHTMLSelectionScriptBean(context);
      // The shared selection script is added only when CaboUtils returns one for this context.
      if (script != null) root.addIndexedChild(script);

      //
      // Setup the JS selection model object, the form hidden value,
      // and an initSelection call to initialize
      //
      script = new ScriptBean();
      // Declares the model variable as null ahead of the table markup, so the handlers' references
      // to it resolve before initialization.
      script.setText("var " + selectionBeanName + "=null;");
      root.addIndexedChild(script);

      root.addIndexedChild(viewTable);

      tableNode = root;

      //
      // IE's too eager to let go of selectable content, override
      //
      if (CaboUtils.isIE(context))
      {
        // Under IE, text selection starts only inside the focused INPUT element and is blocked
        // elsewhere in the span.
        root.setHTMLAttributeValue("onSelectStart",
          "if((window.event.srcElement.tagName=='INPUT')&&(window.event.srcElement==document.activeElement))return true;return false;");
      }

      // Initialization and the hidden selection field are emitted only inside a parent form;
      // without a form the model variable stays null.
      if (CaboUtils.getParentFormName(context) != null)
      {
        String formValueName = table.getThinBeanName() + "_shf";
        // Hidden field "t1_shf" carries the table's encoded selection with the form.
        root.addIndexedChild(new FormValueBean(formValueName, table.encodeSelection()));

        script = new ScriptBean();
        StringBuffer text;

        // Arguments for the init call: model variable, form name, hidden field name, visible row
        // count, visible column count, ID prefix, two colors and the highlight effect.
        Object[] injections = new Object[9];
        injections[0] = selectionBeanName;
        injections[1] = CaboUtils.getParentFormName(context);
        injections[2] = formValueName;
        injections[3] = String.valueOf(rowEdge.getVisibleExtent() - rowEdge.getStartSlice());
        injections[4] = String.valueOf(colEdge.getVisibleExtent() - colEdge.getStartSlice());
        // Removes the trailing "_c", giving back the bean name.
        injections[5] = idPrefix.substring(0, idPrefix.length() - 2);

        // Defaults used when the table defines no selection or grabber highlight color.
        String selectionColor = "#CECFFF";
        String grabberHighlightColor = "#9C9ECE";
        Color color;

        color = table.getSelectionHighlightColor();
        if (color != null) selectionColor = CaboUtils.getColorValue(color);

        color = table.getGrabberHighlightColor();
        if (color != null) grabberHighlightColor = CaboUtils.getColorValue(color);

        injections[6] = selectionColor;
        injections[7] = grabberHighlightColor;
        injections[8] = new Integer(table.getSelectionHighlightEffect());

        // For 20 rows and 6 columns this emits "t1_smodel=new
        // Object();_bi_initSelection(t1_smodel,"form","t1_shf",20,6,"t1",...);".
        MessageFormat fmt = new MessageFormat("{0}=new Object();_bi_initSelection({0},\"{1}\",\"{2}\",{3},{4},\"{5}\",\"{6}\",\"{7}\",{8});");
        text = fmt.format(injections, new StringBuffer(100), null);

        if (CaboUtils.isMozilla(context))
        {
          // Quoted '{' and '}' produce literal braces; the listener and function names end with
          // {4}, the visible column count, and a left-button mouseup resets the model's mouseDown
          // flag.
          fmt.applyPattern("document.addEventListener(\"mouseup\", handleDocumentMouseUp_{4}, true);function handleDocumentMouseUp_{4}(evt) '{'if(evt.button==0) {0}.mouseDown=false;'}'");
          // Appends to the same buffer, after the init call.
          text = fmt.format(injections, text, null);
        }

        script.setText(text.toString());
        root.addIndexedChild(script);

        //
        // Set the mouse move handler on the table
        //
        if (CaboUtils.isIE(context))
        {
          StringBuffer handler = new StringBuffer(50);
          handler.append("_bi_handleMouseMove(event,");
          handler.append(selectionBeanName);
          handler.append(");return true");
          // The IE mouse-move handler sits on the table itself rather than on individual cells.
          viewTable.setOnMouseMove(handler.toString());
        }
      }
    }

    // In cell-edit mode a form value describing the visible row and column ranges is stored for
    // this bean.
    if (isCellEdit(context, gridView.getThinBeanName()))
    {
      FormValueBean formValue = createCellEditFormValue(gridView.getThinBeanName(), 
                                            rowEdge.getStartSlice(), rowEdge.getVisibleExtent(),
                                            colEdge.getStartSlice(), colEdge.getVisibleExtent());
      setCellEditFormValue(context, gridView.getThinBeanName(), formValue);
    }

    // This is either the selection span or the bare table layout.
    return tableNode;
  }

  
  /**
   * Builds one header cell for edge 0 (columns, ID "c") or any other edge (rows, ID "r") at
   * edgeIndex and layerDepth; the label is formatted, the style is resolved through the header
   * rule manager, and images and text are added, optionally inside a border bean.
   */
  public CellFormatBean createHeaderCell(  
      RenderingContext context, 
      String formName, 
      ThinTable table, 
      int edge, 
      int edgeIndex,
      int layerDepth, 
      int layerCount, 
      boolean highlighted, 
      String styleName,
      boolean displayIcons, 
      boolean selectionEnabled, 
      boolean needToRerenderFontIE5OnWin)
      throws DataException
  {
      DataAccess dataAccess = table.getModel().getDataAccess();
      GridViewRuleFormatter formatter = (GridViewRuleFormatter) table.getGridViewFormatManager();
      GridViewHeaderRuleStyles headerStyleManager = (GridViewHeaderRuleStyles) table.getGridViewHeaderStyleManager();
      // The drill state is read before the cell is built and later decides whether getDrillImage
      // returns an image.
      Integer drillState = (Integer) dataAccess.getMemberMetadata(edge, edgeIndex, layerDepth, "drillState");

      // Format metadata

      String metadata = table.getMemberLabel(dataAccess, edge,
              edgeIndex, layerDepth);
      // The formatted value is cast to String when the text bean is created.
      Object formattedMetadata = formatter.formatMetadataValue(table,
              metadata, edge, edgeIndex, layerDepth, table.getViewFormat());

      // Process metadata

      ViewStyle curStyle;

      CellFormatBean cellNode = DataviewRenderer.createCellFormatBean(1, 1);

      if (edge == 0)
      {
          curStyle = table.getColumnHeader().getViewStyle();
          // These IDs ("t1c5", "t1r7") are the ones getViewUINode places in the data cells'
          // headers attributes.
          cellNode.setID(new String(table.getThinBeanName() + "c" + edgeIndex));
      }
      else
      {
          curStyle = table.getRowHeader().getViewStyle();
          cellNode.setID(new String(table.getThinBeanName() + "r" + edgeIndex));
      }

      cellNode.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);

      // Process style

      curStyle = headerStyleManager.getMetadataStyle(table, metadata,
              curStyle, edge, edgeIndex, layerDepth);
      CSSStyle cellStyle = DataviewRenderer.generateInlineStyle(context,
              curStyle, highlighted, styleName,
              isPrintableBordersEnabled(context, table), needToRerenderFontIE5OnWin);

      if (cellStyle != null)
      {
          cellNode.setInlineStyle(cellStyle);
      }

      if (edge == 0)
      {
          // With selection enabled, column headers take the non-"Bottom" classes; the cell whose
          // edgeIndex equals layerCount - 1 takes the "Right" variant.
          if (selectionEnabled)
          {
              if (edgeIndex == layerCount - 1)
                  cellNode.setStyleClass(_getStyleClassName(table,"OraBIColumnHeaderRight"));
              else
                  cellNode.setStyleClass(_getStyleClassName(table,"OraBIColumnHeader"));
          }
          else
          {
              if (edgeIndex == layerCount - 1)
                  cellNode.setStyleClass(_getStyleClassName(table,"OraBIColumnHeaderBottomRight"));
              else
                  cellNode.setStyleClass(_getStyleClassName(table,"OraBIColumnHeaderBottom"));
          }
      }
      else if (edge == 1)
      {
          if (edgeIndex == layerCount - 1)
              cellNode.setStyleClass(
                      _getStyleClassName(table,"OraBIRowHeaderBottomRight"));
          else
              cellNode.setStyleClass(_getStyleClassName(table,"OraBIRowHeaderRight"));
      }

      // Wrapping is disabled unless the style explicitly sets word wrap and enables it.
      if (curStyle.isWordWrapEnabledUsed())
        cellNode.setWrappingDisabled(!curStyle.isWordWrapEnabled());
      else
        cellNode.setWrappingDisabled(true);

      BaseWebBean header = cellNode;

      // Outside Netscape, an overridden border wraps the content in a CellBorderBean, and every
      // later image and text child is added to that bean instead of the cell.
      if (!CaboUtils.isNetscape(context)
              && CellBorderUtils.isAnyBorderOverridden(curStyle))
      {
          CellBorderBean borderNodeabs = null;

          borderNodeabs = new CellBorderBean(curStyle);
          borderNodeabs.setStyleClass("OraBIHeaderCellBorder");

          // the border bean holds the cell's content
          cellNode.addIndexedChild(borderNodeabs);
          header = borderNodeabs;
      }

      // the graphic dropdown definition only applies to metadata headers
      if (curStyle.isGraphicImageIndexUsed())
      {
          // not out of range
          if (curStyle.getGraphicImageIndex() != -1)
          {
              ImageBean image = getHeaderDrillImage(context, table, curStyle,
                      edge, edgeIndex, layerDepth, formName, displayIcons);

              if (image != null)
                  header.addIndexedChild(image);
          }
      }
      

      // metadata header cells only
      BaseWebBean metadataDrillImg = getDrillImage(context, table, drillState, edge, edgeIndex,
              layerDepth, formName, displayIcons, curStyle.getDrillOutLinks());

      if (metadataDrillImg != null)
      {
          header.addIndexedChild(metadataDrillImg);
      }
      else if (edge == 1)
      {
          // Row headers with no drill image receive a transparent placeholder when drilling is
          // enabled, so labels stay aligned: 16x16 at the default size and 10x10 otherwise.
          if (table.isDrillingEnabled() && table.isEnabled()
                  && displayIcons)
          {
              ImageBean img = new ImageBean(FileUtils.getImageBaseURI(context) + _TRANSPARENT_IMAGE);

              img.setShortDesc("");

              if (_getGridViewSize(table) == 0)
              {
                  img.setWidth(16);
                  img.setHeight(16);
              }
              else
              {
                  img.setWidth(10);
                  img.setHeight(10);
              }
              
              header.addIndexedChild(img);
          }
      }
      

      // The text is added last, after any images.
      StyledTextBean textBean = new StyledTextBean();
      textBean.setText((String) formattedMetadata);

      cellStyle = DataviewRenderer.generateTextStyle(context, curStyle,
              highlighted, styleName, needToRerenderFontIE5OnWin);

      if (cellStyle != null)
      {
          textBean.setInlineStyle(cellStyle);
      }

      header.addIndexedChild(textBean);

      // Returns the outer cell, not the border bean.
      return cellNode;
  }

  
  /**
   * Returns null when formatting is off; otherwise it returns the DataAccess value at that row and
   * column for the given format string.
   */
  public Object getValue(
    RenderingContext context,
    ThinGridView     gridView,
    int              row, 
    int              column,
    String           format,
    boolean          isFormatOff)  
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    Object result;

    //
    // If the formatting is turned off, no value is returned
    //
    if (isFormatOff)
      result = null;
    else
    {
      DataAccess dataAccess = gridView.getModel().getDataAccess();
      //
      // Return the data formatted as specified by format
      //
      result = dataAccess.getValue(row, column, format);
    }

    return result;
  }

  //
  // Internal methods
  //

  public String getSummary(
    ThinGridView gridView) 
    throws DataException
  {
    // An explicit description wins; an empty or null one is replaced by the default summary format
    // filled with the column labels, or with the "noDataOnEdge" text when there are none.
    String description = gridView.getDescription();

    if ((description == null) || (description.length() == 0))
    {
      String layerNames = getLayerNames(gridView, gridView.getModel().getDataAccess());

      if (layerNames.length() == 0)
        layerNames = gridView.getResourceString("noDataOnEdge");

      Object[] subst = new Object[1];
      
      subst[0] = layerNames;
      description = new MessageFormat(gridView.getResourceString("DEFAULT_TABLE_SUMMARY_FORMAT")).format(subst);
    }

    return description;
  }

  //
  // Returns a comma-separated list of the column labels for the table's 
  // summary attribute
  //
  public String getLayerNames(
    ThinGridView gridView, 
    DataAccess   dataAccess) 
    throws DataException
  {
    // Joins the layer-0 labels of edge 0 from the start column to the edge extent, with the
    // resource comma placed between them; labels A, B, C starting at 0 give "A,B,C" with the
    // localized comma.
    String layerNames = new String();
    
    String comma = gridView.getResourceString("comma");
    int layerCount = dataAccess.getEdgeExtent(0);

    for (int i = gridView.getStartColumn(); i < layerCount; i++)
    {
      String layerName = gridView.getMemberLabel(dataAccess, 0, i, 0);
      layerNames = layerNames + layerName;

      if (i < (layerCount - 1))
        layerNames = layerNames + comma;
    }

    return layerNames;
  }

  //
  // Tables offer no level options
  //
  protected boolean addLevelOptions(
    RenderingContext context, 
    ThinGridView  gridView, 
    DataAccess  dataAccess, 
    EdgeContext edge, 
    ChoiceBean  selectBox,
    String      itemID) 
    throws DataException
  {
    // Always false, so a table offers no level choices.
    return false;
  }

  /**
   * Returns true only when the table supports data group sort and the "dataGroupSort" value at
   * (dimIndex, handleIndex) is the Integer 2 or 3; a non-Integer value or any other number gives
   * false.
   */
  protected boolean isGroupSort(
    ThinGridView acrossGridView,
    int          dimIndex,
    int          handleIndex) 
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    DataAccess dataAccess = acrossGridView.getModel().getDataAccess();
    boolean isGroupSort = false;
    if (((ThinTable) acrossGridView).isDataGroupsortSupported()) 
    {
        Object dataGroupSort = dataAccess.getValue(dimIndex, handleIndex,
                "dataGroupSort");

        if (dataGroupSort instanceof Integer)
        {          
            int dataGroupSortInt = ((Integer)dataGroupSort).intValue();
            if (dataGroupSortInt == 2 || dataGroupSortInt == 3)
                isGroupSort = true;
        }
    }
    return isGroupSort;
  }
}
