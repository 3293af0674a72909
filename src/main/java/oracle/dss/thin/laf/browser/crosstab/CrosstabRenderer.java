/*
 * Builds the HTML bean tree for a crosstab view: column header rows, an optional row of pivot
 * labels and grabbers, then one row per visible row slice holding row headers, a row grabber and
 * data cells. getViewUINode drives the work. It reads edge geometry from two EdgeContext objects
 * (edge 0 for columns, edge 1 for rows) and calls createHeaderCells for each header cell. A shared
 * HeaderInfo collects header cell IDs while headers are built, and later gives each data cell a
 * combined string of them. When in-browser selection is on, script handlers and a selection model
 * are attached. The remaining methods supply the summary text, the navigation level choices and
 * the cell ID strings.
 */
package oracle.dss.thin.laf.browser.crosstab;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;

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
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.crosstab.CrosstabSizingManager;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.managers.GridViewDatabodyRuleStyles;
import oracle.dss.gridView.managers.GridViewHeaderRuleStyles;
import oracle.dss.gridView.managers.GridViewRuleFormatter;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.crosstab.CrosstabBean;
import oracle.dss.thin.beans.crosstab.CrosstabDatabody;
import oracle.dss.thin.beans.crosstab.CrosstabPivotHeader;
import oracle.dss.thin.beans.crosstab.Level;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.CellBorderBean;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.util.NoMacFormValueBean;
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
 * Crosstab rendering on top of the grid view renderer; overrides the layout of the view body, the
 * header cells, the summary and the navigation level options.
 */
public class CrosstabRenderer extends GridViewRenderer
{
    /**
     * Per-render table of header cell IDs, indexed by layer and absolute slice, kept separately
     * for the row edge and the column edge.
     */
    public class HeaderInfo
    {

        /**
         * Each layer gets an array of getVisibleExtent() entries, so absolute slice numbers can be
         * used as indexes; entries below the start slice, and entries no header covers, stay null.
         */
        public HeaderInfo(EdgeContext colContext, EdgeContext rowContext)
        {
            m_rowHeaders = null;
            m_colHeaders = null;
            m_rowHeaders = new String[rowContext.getLayerCount()][];
            for(int i = 0; i < rowContext.getLayerCount(); i++)
                m_rowHeaders[i] = new String[rowContext.getVisibleExtent()];

            m_colHeaders = new String[colContext.getLayerCount()][];
            for(int i = 0; i < colContext.getLayerCount(); i++)
                m_colHeaders[i] = new String[colContext.getVisibleExtent()];

        }

        /**
         * Joins the non-null column header IDs for column col (layer order), then the row header
         * IDs for row row, with single spaces between them. Example: column IDs "A","B" and row ID
         * "C" give capacity 1+1+1 plus 2 separators = 5, and the result "A B C". If every entry is
         * null, an empty string comes back.
         */
        public String getHeaderString(int row, int col)
        {
            StringBuffer labels = null;
            boolean bAppend = false;
            int capacity = 0;
            // The first two passes only measure, so the buffer below is sized exactly once;
            // bAppend counts a separator before every string except the first.
            for(int i = 0; i < m_colHeaders.length; i++)
            {
                String text = m_colHeaders[i][col];
                if(text != null)
                {
                    if(bAppend)
                        capacity++;
                    else
                        bAppend = true;
                    capacity += text.length();
                }
            }

            for(int i = 0; i < m_rowHeaders.length; i++)
            {
                String text = m_rowHeaders[i][row];
                if(text != null)
                {
                    if(bAppend)
                        capacity++;
                    else
                        bAppend = true;
                    capacity += text.length();
                }
            }

            labels = new StringBuffer(capacity);
            // bAppend is reset so the building passes place separators exactly as the measuring
            // passes counted them.
            bAppend = false;
            for(int i = 0; i < m_colHeaders.length; i++)
                if(m_colHeaders[i][col] != null)
                {
                    if(bAppend)
                        labels.append(" ");
                    else
                        bAppend = true;
                    labels.append(m_colHeaders[i][col]);
                }

            for(int i = 0; i < m_rowHeaders.length; i++)
                if(m_rowHeaders[i][row] != null)
                {
                    if(bAppend)
                        labels.append(" ");
                    else
                        bAppend = true;
                    labels.append(m_rowHeaders[i][row]);
                }

            return labels.toString();
        }

        /**
         * Edge 1 stores into the row table; any other edge value goes to the column table. A later
         * call for the same layer and slice overwrites the earlier ID.
         */
        public void addHeader(int edge, int layer, int slice, String headerID)
        {
            if(edge == 1)
                m_rowHeaders[layer][slice] = headerID;
            else
                m_colHeaders[layer][slice] = headerID;
        }

        /**
         * First index is the layer, second the absolute slice on that edge.
         */
        String m_rowHeaders[][];
        String m_colHeaders[][];
    }


    /**
     * Starts in normal (not printer-friendly) mode, which getViewUINode needs before it will
     * enable cell selection.
     */
    public CrosstabRenderer()
    {
        m_bPrinterFriendly = false;
    }

    /**
     * Returns the crosstab bound to the bean. When none is bound, it makes a fresh ThinCrosstab in
     * the request locale so rendering can go on, and logs a localized message naming both classes.
     */
    public ThinGridView getGridView(RenderingContext context, UINode bean)
    {
        ThinCrosstab gridView = (ThinCrosstab)bean.getAttributeValue(context, CrosstabBean.CROSSTAB_ATTR);
        if(gridView == null)
        {
            gridView = new ThinCrosstab();
            gridView.setLocale(context.getLocaleContext().getLocale());
            context.getErrorLog().logMessage(MessageFormat.format(gridView.getResourceString("19051"), new String[] {
                "ThinCrosstab", "CrosstabBean"
            }));
        }
        return gridView;
    }

    /**
     * A crosstab supplies no separate navigation bar bean; its navigation controls are built
     * inside getViewUINode through createNavigationBarCells.
     */
    public UINode getNavigationBarBean(ThinGridView btgv)
        throws DataException
    {
        return null;
    }

    /**
     * Assembles the whole table in row order, because children are appended to the TableLayoutBean
     * in the order they appear. The order is: top navigation row, one row per column layer, an
     * optional pivot label and grabber row, one row per visible row slice, then the bottom
     * navigation row. Column slices run from columnContext.getStartSlice() up to, but not
     * including, getVisibleExtent(); row slices work the same way. When selection is on, the table
     * is wrapped in a span that carries the selection scripts.
     */
    public UINode getViewUINode(RenderingContext context, UINode cbean, ThinGridView btgv, String id, boolean irs, String sc, boolean de, boolean irps)
        throws DataException
    {
        // Set only for CJK locales when font name suppression equals 1; it is passed on to every
        // style generator below.
        boolean kbf_fix = false;
        ThinCrosstab bct = (ThinCrosstab)btgv;
        if(CaboUtils.isLocaleCJK(bct.getLocale()) && bct.getSuppressFontName() == 1)
            kbf_fix = true;
        CrosstabSizingManager csm = bct.getCrosstabSizingManager();
        DataAccess talm = bct.getModel().getDataAccess();
        // Edge 0 is the column edge and edge 1 the row edge throughout; the same numbers are
        // passed to DataAccess and to createHeaderCells.
        EdgeContext columnContext = new EdgeContext(bct, talm, 0);
        EdgeContext rowContext = new EdgeContext(bct, talm, 1);
        boolean columnHeaderOnEdge = false;
        boolean rowHeaderOnEdge = false;
        boolean databodyOnEdge = false;
        boolean header = false;
        RowLayoutBean navBarRow = null;
        RowLayoutBean navBarRowBottom = null;
        // A header area is drawn only when its edge is visible and its header component is
        // visible. The data body also needs at least one slice on both edges.
        columnHeaderOnEdge = columnContext.isEdgeVisible() && ((CrosstabPivotHeader)bct.getColumnHeader()).isVisible();
        rowHeaderOnEdge = rowContext.isEdgeVisible() && ((CrosstabPivotHeader)bct.getRowHeader()).isVisible();
        databodyOnEdge = columnContext.getExtent() > 0 && rowContext.getExtent() > 0 && ((CrosstabDatabody)bct.getDatabody()).isVisible();
        // The corner cells and the grabber corner appear only when both header areas are drawn.
        header = rowHeaderOnEdge && columnHeaderOnEdge;
        boolean bSingleCell = false;
        // Click and drag cell selection is wired only when the view is enabled, not
        // printer-friendly, selection is turned on and the browser is IE or Mozilla. Every handler
        // and ID added below depends on this flag.
        if(bct.isEnabled() && !m_bPrinterFriendly && bct.isDataSelectionEnabled() && (CaboUtils.isIE(context) || CaboUtils.isMozilla(context)))
            bSingleCell = true;
        boolean pivotLabelVisible = bct.isPivotLabelVisible();
        HTMLWebBean lineBreak = new HTMLWebBean("br");
        String selectionModelName = bct.getThinBeanName() + "_smodel";
        String strInputName = bct.getThinBeanName();
        // Navigation rows are made only when createNavigationBarCells returns cells; otherwise no
        // navigation row is added at all.
        NavigationBarCells navBarCells = createNavigationBarCells(context, bct, talm, id, rowContext, columnContext, de);
        if(navBarCells != null)
        {
            navBarRow = new RowLayoutBean();
            navBarRowBottom = new RowLayoutBean();
            // The navigation row must span the full table width: the visible columns, plus one
            // column per row layer, plus the grabber column when pivot labels or selection add it.
            // Example: columns 0 to 4 visible, 2 row layers, selection on gives 5+2+1 = 8.
            int colSpan = columnContext.getVisibleExtent() - columnContext.getStartSlice();
            if(rowHeaderOnEdge)
            {
                colSpan += rowContext.getLayerCount();
                if(pivotLabelVisible || bSingleCell)
                    colSpan++;
            }
            createNavigationControls(context, bct, navBarCells, navBarRow, navBarRowBottom, colSpan);
        }
        HeaderInfo vanityTitle = new HeaderInfo(columnContext, rowContext);
        // Index 0 holds the column range and index 1 the row range, both inclusive. The whole
        // visible block is requested before any cell below reads data from the model.
        int fetchStartSlice[] = new int[2];
        int fetchEndSlice[] = new int[2];
        fetchStartSlice[0] = columnContext.getStartSlice();
        fetchEndSlice[0] = columnContext.getVisibleExtent() - 1;
        fetchStartSlice[1] = rowContext.getStartSlice();
        fetchEndSlice[1] = rowContext.getVisibleExtent() - 1;
        if(!talm.isFetched(fetchStartSlice, fetchEndSlice))
            talm.forceFetch(fetchStartSlice, fetchEndSlice);
        // The table carries the summary from getSummary; the top navigation row must be its first
        // child.
        TableLayoutBean table = createGridViewTable(context, cbean, btgv, getSummary(btgv));
        if(navBarRow != null)
            table.addIndexedChild(navBarRow);
        // Widths are summed only when HTML column sizing is not 0. The total is the denominator
        // for the percentage widths that mode 2 sets on the corner cell and on the headers.
        int tableWidth = 0;
        if(bct.getHTMLColumnSizing() != 0)
        {
            if(rowHeaderOnEdge)
            {
                for(int i = 0; i < rowContext.getLayerCount(); i++)
                    tableWidth += csm.getRowHeaderColumnWidth(i);

            }
            for(int n = columnContext.getStartSlice(); n < columnContext.getVisibleExtent(); n++)
                tableWidth += csm.getColumnWidth(n);

        }
        // These positions are passed unchanged to every createDataCell call and to
        // populateDataCellDescriptions.
        int columnAxisPos[] = talm.getEdgeCurrentHPos(2);
        ColumnDescription columnDescription[] = null;
        DataCellDescription valueDescription[][] = (DataCellDescription[][])null;
        // With decimal alignment on, every visible column gets a description array before any cell
        // is built. Array slots are relative to startCol: column 7 with startCol 5 lands in slot
        // 2.
        if(bct.isDecimalAlignmentEnabled())
        {
            int startCol = columnContext.getStartSlice();
            int endCol = columnContext.getVisibleExtent();
            columnDescription = new ColumnDescription[endCol - startCol];
            valueDescription = new DataCellDescription[endCol - startCol][];
            GridViewRuleFormatter formatManager = (GridViewRuleFormatter)bct.getGridViewFormatManager();
            GridViewDatabodyRuleStyles dbodyStyleManager = (GridViewDatabodyRuleStyles)bct.getGridViewDatabodyStyleManager();
            int column = startCol;
            while(column < endCol) 
            {
                // One DataCellDescription slot per visible row, sized the same way as the column
                // range.
                valueDescription[column - startCol] = new DataCellDescription[rowContext.getVisibleExtent() - rowContext.getStartSlice()];
                columnDescription[column - startCol] = populateDataCellDescriptions(context, bct, formatManager, dbodyStyleManager, startCol, column, rowContext.getStartSlice(), rowContext.getVisibleExtent(), columnAxisPos, valueDescription);
                column++;
            }
        }
        // A single script string reused as the click handler of every corner cell, so a click
        // outside the data clears the selection model named by selectionModelName.
        String unselectAll = null;
        if(bSingleCell)
        {
            StringBuffer unselectAllBuffer = new StringBuffer(50);
            unselectAllBuffer.append("_bi_unselectAll(");
            unselectAllBuffer.append(selectionModelName);
            unselectAllBuffer.append(");return false;");
            unselectAll = unselectAllBuffer.toString();
        }
        ViewStyle columnHeaderStyle = null;
        int colStartLayer = 0;
        // One table row per column layer. A row is added only when the column header area is
        // drawn, so the corner cells built here are dropped when it is not.
        for(int layer = 0; layer < columnContext.getLayerCount(); layer++)
        {
            RowLayoutBean row = new RowLayoutBean();
            if(header)
                if(pivotLabelVisible)
                {
                    // With pivot labels on, every column layer row starts with its own corner
                    // cell. It spans the row header columns plus the grabber column and shows that
                    // column layer's label and drill image.
                    CellFormatBean cornerCell = DataviewRenderer.createCellFormatBean(rowContext.getLayerCount() + 1, 1);
                    cornerCell.setID("corner_c" + layer);
                    cornerCell.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);
                    cornerCell.setStyleClass(_getStyleClassName(bct, "OraBIColumnHeader"));
                    if(bSingleCell)
                        cornerCell.setOnClick(unselectAll);
                    // The style comes from the header rule manager for that layer's dimension
                    // name, with the column header style as its base. Wrapping stays off unless
                    // the style explicitly sets word wrap.
                    ViewStyle vs = ((GridViewHeaderRuleStyles)bct.getGridViewHeaderStyleManager()).getMetadataStyle(bct, talm.getLayerMetadata(0, layer, "dimName"), bct.getColumnHeaderViewStyle(), 0, layer, -1);
                    if(vs.isWordWrapEnabledUsed())
                        cornerCell.setWrappingDisabled(!vs.isWordWrapEnabled());
                    else
                        cornerCell.setWrappingDisabled(true);
                    CSSStyle textStyle = DataviewRenderer.generateTextStyle(context, vs, irs, sc, kbf_fix);
                    CSSStyle inlineStyle = DataviewRenderer.generateInlineStyle(context, vs, irs, sc, isPrintableBordersEnabled(context, bct), kbf_fix);
                    // On Netscape the alignment goes on the inner label style; elsewhere it goes
                    // on the cell's inline style. Reading direction value 1 aligns right, and any
                    // other value aligns left.
                    if(CaboUtils.isNetscape(context))
                    {
                        if(textStyle == null)
                            textStyle = new CSSStyle();
                        if(context.getLocaleContext().getReadingDirection() == 1)
                            textStyle.setProperty("text-align", "right");
                        else
                            textStyle.setProperty("text-align", "left");
                    } else
                    {
                        if(inlineStyle == null)
                            inlineStyle = new CSSStyle();
                        if(context.getLocaleContext().getReadingDirection() == 1)
                            inlineStyle.setProperty("text-align", "right");
                        else
                            inlineStyle.setProperty("text-align", "left");
                    }
                    if(inlineStyle != null)
                        cornerCell.setInlineStyle(inlineStyle);
                    // The span ID is the bean name plus "plDiv" plus the layer, so the script
                    // below can find both the span and its ID prefix.
                    HTMLWebBean div = new HTMLWebBean("span");
                    div.setID(bct.getThinBeanName() + "plDiv" + layer);
                    cornerCell.addIndexedChild(div);
                    StyledTextBean label = new StyledTextBean();
                    if(isPivotLabelTextDisplayed(bct, 0, layer))
                        label.setText(bct.getLayerLabel(talm, 0, layer));
                    Object valDrillState = talm.getLayerMetadata(0, layer, "dimDrillState");
                    if(valDrillState != null && (valDrillState instanceof Integer))
                    {
                        BaseWebBean drillImage = getDrillImage(context, bct, (Integer)valDrillState, 0, layer, -1, id, de, null);
                        if(drillImage != null)
                            div.addIndexedChild(drillImage);
                    }
                    div.addIndexedChild(label);
                    // The property set by the offset script is the opposite side from the
                    // alignment: "left" when reading direction is 1, and "right" otherwise.
                    String direction = "left";
                    if(context.getLocaleContext().getReadingDirection() != 1)
                        direction = "right";
                    ScriptBean biScriptBean = CaboUtils.getBICoreScriptBean(context);
                    if(biScriptBean != null)
                        div.addIndexedChild(biScriptBean);
                    // For reading direction 1 on IE or Mozilla, the label span is made relative.
                    // An inline script then shifts it by the negated bi_getPivotLabelMargin
                    // result, computed from the shared span prefix and this span's ID.
                    if(context.getLocaleContext().getReadingDirection() == 1 && (CaboUtils.isIE(context) || CaboUtils.isMozilla(context)))
                    {
                        if(textStyle == null)
                            textStyle = new CSSStyle();
                        textStyle.setProperty("position", "relative");
                        ScriptBean script = new ScriptBean();
                        script.setText((new StringBuilder()).append("document.getElementById('").append(div.getID()).append("').style.").append(direction).append("= -(bi_getPivotLabelMargin('").append(bct.getThinBeanName()).append("plDiv").append("','").append(div.getID()).append("'))").toString());
                        div.addIndexedChild(script);
                    }
                    if(textStyle != null)
                        div.setHTMLAttributeValue("style", textStyle.toInlineString());
                    row.addIndexedChild(cornerCell);
                } else
                if(layer == 0)
                {
                    // Without pivot labels, a single corner cell is added on layer 0 only. Its
                    // argument list includes both layer counts, so later column layer rows start
                    // directly with their headers.
                    CellFormatBean cornerCell = createCornerCell(context, rowContext.getLayerCount(), columnContext.getLayerCount(), bct);
                    if(bct.getHTMLColumnSizing() != 0)
                    {
                        int headerWidth = 0;
                        for(int i = 0; i < rowContext.getLayerCount(); i++)
                            headerWidth += csm.getRowHeaderColumnWidth(i);

                        // Mode 2 gives a percentage of the total and mode 1 gives pixels. Example:
                        // row header widths of 150 in a table total of 600 give "25%".
                        if(bct.getHTMLColumnSizing() == 2)
                            cornerCell.setWidth((new StringBuilder()).append(Integer.toString((headerWidth * 100) / tableWidth)).append("%").toString());
                        else
                        if(bct.getHTMLColumnSizing() == 1)
                            cornerCell.setWidth(Integer.toString(headerWidth));
                    }
                    row.addIndexedChild(cornerCell);
                    // With selection on, the corner loses its right and bottom borders, and an
                    // extra cell is added beside it. That extra cell spans every column layer and
                    // fills the grabber column that the data rows add.
                    if(bSingleCell)
                    {
                        // The existing inline style is copied into a new CSSStyle before the
                        // borders are changed, so the original Style object is left as it was.
                        Style style = cornerCell.getInlineStyle();
                        CSSStyle cst = null;
                        if(style != null)
                            cst = new CSSStyle(style);
                        else
                            cst = new CSSStyle();
                        cst.setProperty("border-right", "none");
                        cst.setProperty("border-bottom", "none");
                        cornerCell.setInlineStyle(cst);
                        cornerCell.setOnClick(unselectAll);
                        CellFormatBean extraBorderCell = new CellFormatBean();
                        extraBorderCell.setHeaders("");
                        CSSStyle emptyTitleStyle = DataviewRenderer.generateInlineStyle(context, bct.getColumnHeaderViewStyle(), irs, sc, isPrintableBordersEnabled(context, bct), kbf_fix);
                        if(emptyTitleStyle != null)
                            extraBorderCell.setInlineStyle(emptyTitleStyle);
                        extraBorderCell.addIndexedChild(lineBreak);
                        extraBorderCell.setStyleClass(_getStyleClassName(bct, "OraBIExtraCornerComponent"));
                        extraBorderCell.setRowSpan(columnContext.getLayerCount());
                        // Grid view size 0 uses the wider 9 pixel grabber column; any other size
                        // uses the narrower width.
                        if(_getGridViewSize(bct) == 0)
                        {
                            extraBorderCell.setWidth("9");
                            SpacerBean sb = new SpacerBean(9, 0);
                            extraBorderCell.addIndexedChild(sb);
                        } else
                        {
                            extraBorderCell.setWidth("4");
                            SpacerBean sb = new SpacerBean(6, 0);
                            extraBorderCell.addIndexedChild(sb);
                        }
                        extraBorderCell.setOnClick(unselectAll);
                        row.addIndexedChild(extraBorderCell);
                    }
                }
            // Builds one header cell per visible column slice. createHeaderCells returns null for
            // slices inside a member that already has a cell, so spanned columns are skipped.
            if(columnHeaderOnEdge)
            {
                if(row == null)
                    row = new RowLayoutBean();
                for(int n = columnContext.getStartSlice(); n < columnContext.getVisibleExtent(); n++)
                {
                    CellFormatBean nextHeader[] = createHeaderCells(context, id, bct, columnContext, layer, n, vanityTitle, irs, sc, de, kbf_fix);
                    CellFormatBean nextColumnHeader = null;
                    if(nextHeader != null)
                        nextColumnHeader = nextHeader[0];
                    if(nextColumnHeader != null)
                    {
                        row.addIndexedChild(nextColumnHeader);
                        // The last layer a header covers. A header starting at layer 0 with row
                        // span 2 on a 2-layer edge ends at layer 1, so it is the bottom header,
                        // and it receives the column width.
                        int maxLayer = layer;
                        if(nextColumnHeader.getRowSpan() > 1)
                            maxLayer = (maxLayer + nextColumnHeader.getRowSpan()) - 1;
                        if(maxLayer == columnContext.getLayerCount() - 1 && bct.getHTMLColumnSizing() != 0)
                        {
                            int width = csm.getColumnWidth(n);
                            if(bct.getHTMLColumnSizing() == 2)
                                nextColumnHeader.setWidth((new StringBuilder()).append(Integer.toString((width * 100) / tableWidth)).append("%").toString());
                            else
                            if(bct.getHTMLColumnSizing() == 1)
                                nextColumnHeader.setWidth(Integer.toString(width));
                        }
                        // Netscape keeps the style class set by createHeaderCells.
                        if(CaboUtils.isNetscape(context))
                            continue;
                        // A span of 0 is treated as 1, so the right-edge test works: a header at
                        // slice 3 spanning 2 columns touches the right edge when
                        // getVisibleExtent() is 5.
                        int columnSpan = nextColumnHeader.getColumnSpan();
                        if(columnSpan == 0)
                            columnSpan = 1;
                        // The bottom variants apply only when no pivot label or grabber row
                        // follows below. When that extra row exists, the grabber cells take the
                        // bottom classes instead.
                        if(!bSingleCell && !pivotLabelVisible && columnSpan + n == columnContext.getVisibleExtent() && maxLayer == columnContext.getLayerCount() - 1)
                            nextColumnHeader.setStyleClass(_getStyleClassName(bct, "OraBIColumnHeaderBottomRight"));
                        else
                        if(columnSpan + n == columnContext.getVisibleExtent())
                            nextColumnHeader.setStyleClass(_getStyleClassName(bct, "OraBIColumnHeaderRight"));
                        else
                        if(!bSingleCell && !pivotLabelVisible && maxLayer == columnContext.getLayerCount() - 1)
                            nextColumnHeader.setStyleClass(_getStyleClassName(bct, "OraBIColumnHeaderBottom"));
                    }
                }

                table.addIndexedChild(row);
            }
        }

        // The extra row appears only under drawn column headers. Its cells are, in order: the row
        // layer labels (or one blank cell), the corner grabber and one grabber per column.
        if(columnHeaderOnEdge && (pivotLabelVisible || bSingleCell))
        {
            RowLayoutBean lastRow = new RowLayoutBean();
            table.addIndexedChild(lastRow);
            if(rowHeaderOnEdge)
                if(pivotLabelVisible)
                {
                    // One label cell per row layer, with IDs "corner_r" plus the layer. Each cell
                    // shows that row layer's label and drill image, styled from the row header
                    // style.
                    for(int i = 0; i < rowContext.getLayerCount(); i++)
                    {
                        CellFormatBean paddingCell = DataviewRenderer.createCellFormatBean(1, 1);
                        paddingCell.setID("corner_r" + i);
                        paddingCell.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);
                        paddingCell.setStyleClass(_getStyleClassName(bct, "OraBIRowHeader"));
                        if(bSingleCell)
                            paddingCell.setOnClick(unselectAll);
                        ViewStyle vs = ((GridViewHeaderRuleStyles)bct.getGridViewHeaderStyleManager()).getMetadataStyle(bct, talm.getLayerMetadata(1, i, "dimName"), bct.getRowHeaderViewStyle(), 1, i, -1);
                        CSSStyle inlineStyle = DataviewRenderer.generateInlineStyle(context, vs, irs, sc, isPrintableBordersEnabled(context, bct), kbf_fix);
                        if(inlineStyle != null)
                            paddingCell.setInlineStyle(inlineStyle);
                        StyledTextBean label = new StyledTextBean();
                        if(isPivotLabelTextDisplayed(bct, 1, i))
                            label.setText(bct.getLayerLabel(talm, 1, i));
                        CSSStyle textStyle = DataviewRenderer.generateTextStyle(context, vs, irs, sc, kbf_fix);
                        if(textStyle != null)
                            label.setInlineStyle(textStyle);
                        Object valDrillState = talm.getLayerMetadata(1, i, "dimDrillState");
                        if(valDrillState != null && (valDrillState instanceof Integer))
                        {
                            BaseWebBean drillImage = getDrillImage(context, bct, (Integer)valDrillState, 1, i, -1, id, de, null);
                            if(drillImage != null)
                                paddingCell.addIndexedChild(drillImage);
                        }
                        paddingCell.addIndexedChild(label);
                        lastRow.addIndexedChild(paddingCell);
                    }

                } else
                {
                    // Without pivot labels, a single blank cell spans all row header columns. A
                    // line break is its content.
                    CellFormatBean extraBorderCell = new CellFormatBean();
                    extraBorderCell.setHeaders("");
                    lastRow.addIndexedChild(extraBorderCell);
                    CSSStyle emptyTitleStyle = DataviewRenderer.generateInlineStyle(context, bct.getRowHeaderViewStyle(), irs, sc, isPrintableBordersEnabled(context, bct), kbf_fix);
                    if(emptyTitleStyle != null)
                        extraBorderCell.setInlineStyle(emptyTitleStyle);
                    extraBorderCell.setColumnSpan(rowContext.getLayerCount());
                    extraBorderCell.setStyleClass(_getStyleClassName(bct, "OraBIExtraCornerComponent"));
                    if(bSingleCell)
                        extraBorderCell.setOnClick(unselectAll);
                    extraBorderCell.addIndexedChild(lineBreak);
                }
            // The corner grabber gets the ID bean name plus "_d". With selection on, a mouse-down
            // passes -1 for both row and column.
            if(header)
            {
                CellFormatBean grabberCell = new CellFormatBean();
                addPrintableBorders(context, bct, grabberCell);
                lastRow.addIndexedChild(grabberCell);
                grabberCell.setID(strInputName + "_d");
                grabberCell.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);
                grabberCell.setStyleClass(_getStyleClassName(bct, "OraBICornerComponent"));
                if(_getGridViewSize(bct) == 0)
                    grabberCell.setWidth("9");
                else
                    grabberCell.setWidth("6");
                HTMLWebBean div = new HTMLWebBean("div");
                grabberCell.addIndexedChild(div);
                div.addIndexedChild(lineBreak);
                if(bSingleCell)
                {
                    if(pivotLabelVisible)
                        div.setHTMLAttributeValue("class", "OraBIRowGrabber");
                    else
                        div.setHTMLAttributeValue("class", _getStyleClassName(bct, "OraBIColGrabber"));
                    StringBuffer handleMouseDown = new StringBuffer(50);
                    handleMouseDown.append("_bi_handleMouseDown(event,");
                    handleMouseDown.append(selectionModelName);
                    handleMouseDown.append(",-1,-1);return false;");
                    grabberCell.setOnMouseDown(handleMouseDown.toString());
                } else
                if(!pivotLabelVisible)
                    div.setHTMLAttributeValue("class", _getStyleClassName(bct, "OraBIColGrabberNoSelection"));
            }
            // Column grabber IDs are bean name plus "_e" plus the slice relative to the start
            // slice. Example: start slice 10 and slice 12 give "..._e2".
            String colGrabberIdPrefix = new String(strInputName + "_e");
            for(int n = columnContext.getStartSlice(); n < columnContext.getVisibleExtent(); n++)
            {
                CellFormatBean colGrabberCell = new CellFormatBean();
                addPrintableBorders(context, bct, colGrabberCell);
                lastRow.addIndexedChild(colGrabberCell);
                // The last visible column gets the bottom-right class; every other column gets the
                // bottom class.
                if(n == columnContext.getVisibleExtent() - 1)
                    colGrabberCell.setStyleClass(_getStyleClassName(bct, "OraBIColumnHeaderBottomRight"));
                else
                    colGrabberCell.setStyleClass(_getStyleClassName(bct, "OraBIColumnHeaderBottom"));
                String slice = String.valueOf(n - columnContext.getStartSlice());
                colGrabberCell.setID(colGrabberIdPrefix + slice);
                colGrabberCell.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);
                HTMLWebBean div = new HTMLWebBean("div");
                colGrabberCell.addIndexedChild(div);
                div.addIndexedChild(lineBreak);
                if(bSingleCell)
                {
                    if(pivotLabelVisible)
                        div.setHTMLAttributeValue("class", "OraBIRowGrabber");
                    else
                        div.setHTMLAttributeValue("class", _getStyleClassName(bct, "OraBIColGrabber"));
                    // Drag passes -1 as the row and the relative column, so the script handles the
                    // whole column. The same MessageFormat is reused with a new pattern for
                    // mouse-down.
                    Object handlePatternArg[] = {
                        selectionModelName, slice
                    };
                    MessageFormat handleMouseMessage = new MessageFormat("_bi_handleMouseDrag(event,{0},-1,{1});return true;");
                    colGrabberCell.setOnMouseOver(handleMouseMessage.format(handlePatternArg));
                    handleMouseMessage.applyPattern("_bi_handleMouseDown(event,{0},-1,{1});return false;");
                    colGrabberCell.setOnMouseDown(handleMouseMessage.format(handlePatternArg));
                } else
                {
                    div.setHTMLAttributeValue("class", _getStyleClassName(bct, "OraBIColGrabberNoSelection"));
                }
            }

        }
        // Row grabbers use the "_f" prefix and data cells use "_c". Both are followed by relative
        // slice numbers.
        String rowGrabberIdPrefix = new String(strInputName + "_f");
        String cellIdPrefix = new String(strInputName + "_c");
        // One table row per visible row slice; the row is added only if headers or data produced
        // one.
        for(int n = rowContext.getStartSlice(); n < rowContext.getVisibleExtent(); n++)
        {
            RowLayoutBean row = null;
            if(rowHeaderOnEdge)
            {
                row = new RowLayoutBean();
                // createHeaderCells can return two cells in outline mode (an indentation cell and
                // the main cell), or null for a slice a spanning member already covers.
                for(int j = 0; j < rowContext.getLayerCount(); j++)
                {
                    CellFormatBean nextRowHeader[] = createHeaderCells(context, id, bct, rowContext, j, n, vanityTitle, irs, sc, de, kbf_fix);
                    if(nextRowHeader != null)
                    {
                        for(int k = 0; k < nextRowHeader.length; k++)
                        {
                            CellFormatBean nextRowHeader_f = nextRowHeader[k];
                            if(nextRowHeader_f != null)
                            {
                                row.addIndexedChild(nextRowHeader_f);
                                if(!CaboUtils.isNetscape(context))
                                {
                                    int colSpan = nextRowHeader_f.getColumnSpan();
                                    if(colSpan == 0)
                                        colSpan = 1;
                                    int rowSpan = nextRowHeader_f.getRowSpan();
                                    if(rowSpan == 0)
                                        rowSpan = 1;
                                    // Classes are chosen by the cell's far edges. colSpan plus
                                    // layer equal to the layer count means it touches the right
                                    // side; rowSpan plus slice equal to getVisibleExtent() means
                                    // it touches the bottom. The right variants are skipped when a
                                    // grabber column follows.
                                    if(!bSingleCell && !pivotLabelVisible && colSpan + j == rowContext.getLayerCount() && rowSpan + n == rowContext.getVisibleExtent())
                                        nextRowHeader_f.setStyleClass(_getStyleClassName(bct, "OraBIRowHeaderBottomRight"));
                                    else
                                    if(!bSingleCell && !pivotLabelVisible && colSpan + j == rowContext.getLayerCount())
                                        nextRowHeader_f.setStyleClass(_getStyleClassName(bct, "OraBIRowHeaderRight"));
                                    else
                                    if(rowSpan + n == rowContext.getVisibleExtent())
                                        nextRowHeader_f.setStyleClass(_getStyleClassName(bct, "OraBIRowHeaderBottom"));
                                }
                            }
                        }

                    }
                    // In outline mode the first call already picks the slice's outline layer and
                    // spans the remaining header columns, so the remaining layers are not visited.
                    if(bct.isOutline())
                        break;
                }

                // The grabber column exists whenever pivot labels or selection are on, so every
                // row keeps the same column count as the header rows.
                if(bSingleCell || pivotLabelVisible)
                {
                    CellFormatBean rowGrabberCell = new CellFormatBean();
                    addPrintableBorders(context, bct, rowGrabberCell);
                    if(_getGridViewSize(bct) == 0)
                        rowGrabberCell.setWidth("9");
                    else
                        rowGrabberCell.setWidth("6");
                    row.addIndexedChild(rowGrabberCell);
                    // Only the last visible row gets the bottom-right class; the others get the
                    // right class.
                    if(n == rowContext.getVisibleExtent() - 1)
                        rowGrabberCell.setStyleClass(_getStyleClassName(bct, "OraBIRowHeaderBottomRight"));
                    else
                        rowGrabberCell.setStyleClass(_getStyleClassName(bct, "OraBIRowHeaderRight"));
                    HTMLWebBean lineDiv = new HTMLWebBean("div");
                    rowGrabberCell.addIndexedChild(lineDiv);
                    lineDiv.addIndexedChild(lineBreak);
                    // The relative slice is used both for the grabber ID and as the row argument
                    // of the script calls; the column argument is -1.
                    String slice = String.valueOf(n - rowContext.getStartSlice());
                    rowGrabberCell.setID(rowGrabberIdPrefix + slice);
                    rowGrabberCell.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);
                    if(bSingleCell)
                    {
                        lineDiv.setHTMLAttributeValue("class", "OraBIRowGrabber");
                        Object handlePatternArg[] = {
                            selectionModelName, slice
                        };
                        MessageFormat handleMouseMessage = new MessageFormat("_bi_handleMouseDrag(event,{0},{1},-1);return true;");
                        rowGrabberCell.setOnMouseOver(handleMouseMessage.format(handlePatternArg));
                        handleMouseMessage.applyPattern("_bi_handleMouseDown(event,{0},{1},-1);return false;");
                        rowGrabberCell.setOnMouseDown(handleMouseMessage.format(handlePatternArg));
                    }
                }
            }
            // Every data cell receives the combined header ID string from vanityTitle. That string
            // holds the column IDs for slice i and the row IDs for slice n.
            if(databodyOnEdge)
            {
                if(row == null)
                    row = new RowLayoutBean();
                for(int i = columnContext.getStartSlice(); i < columnContext.getVisibleExtent(); i++)
                {
                    CellFormatBean cell = createDataCell(context, bct, id, rowContext.getStartSlice(), n, columnContext.getStartSlice(), i, columnAxisPos, vanityTitle.getHeaderString(n, i), irs, sc, de, irps, columnDescription, valueDescription, kbf_fix);
                    row.addIndexedChild(cell);
                    if(bSingleCell)
                    {
                        // Data cell IDs join the relative row and column with an underscore.
                        // Example: row slice 12 with start 10 and column 3 with start 0 give
                        // "..._c2_3".
                        String col = String.valueOf(i - columnContext.getStartSlice());
                        String r = String.valueOf(n - rowContext.getStartSlice());
                        StringBuffer cellID = new StringBuffer(30);
                        cellID.append(cellIdPrefix);
                        cellID.append(r);
                        cellID.append('_');
                        cellID.append(col);
                        cell.setID(cellID.toString());
                        Object handlePatternArg[] = {
                            selectionModelName, r, col
                        };
                        MessageFormat handleMouseMessage = new MessageFormat("_bi_handleMouseDrag(event,{0},{1},{2});return true;");
                        cell.setOnMouseOver(handleMouseMessage.format(handlePatternArg));
                        // On Mozilla the handler returns true when the click target is an INPUT,
                        // so edit fields can take the click. The doubled single quotes are
                        // MessageFormat's escape for one literal quote.
                        if(CaboUtils.isMozilla(context))
                            handleMouseMessage.applyPattern("_bi_handleMouseDown(event,{0},{1},{2});if(event.target.tagName==''INPUT'')return true;else return false;");
                        else
                            handleMouseMessage.applyPattern("_bi_handleMouseDown(event,{0},{1},{2});return false;");
                        cell.setOnMouseDown(handleMouseMessage.format(handlePatternArg));
                        // Key-up goes to the script with the same model, row and column arguments
                        // as the mouse handlers.
                        handleMouseMessage.applyPattern("_bi_handleKeyUp(event,{0},{1},{2});return true;");
                        cell.setOnKeyUp(handleMouseMessage.format(handlePatternArg));
                    }
                }

            }
            if(row != null)
                table.addIndexedChild(row);
        }

        // The bottom navigation row is the table's last child.
        if(navBarRowBottom != null)
            table.addIndexedChild(navBarRowBottom);
        UINode newBean = table;
        // With selection on, the returned node is a span holding, in order: the selection script
        // include, a declaration that sets the model variable to null, and the table. The
        // declaration has to come first so the cell handlers always refer to a defined variable.
        if(bSingleCell)
        {
            HTMLWebBean span = new HTMLWebBean("span");
            ScriptBean wholeRowScriptInclude = CaboUtils.getHTMLSelectionScriptBean(context);
            if(wholeRowScriptInclude != null)
                span.addIndexedChild(wholeRowScriptInclude);
            ScriptBean wholeRowModelInitBean = new ScriptBean();
            wholeRowModelInitBean.setText("var " + selectionModelName + "=null;");
            span.addIndexedChild(wholeRowModelInitBean);
            span.addIndexedChild(table);
            newBean = span;
            // In IE, text selection is blocked inside the crosstab except in the INPUT that
            // currently has focus.
            if(CaboUtils.isIE(context))
                span.setHTMLAttributeValue("onSelectStart", "if((window.event.srcElement.tagName=='INPUT')&&(window.event.srcElement==document.activeElement))return true;return false;");
            // The model is initialized, and the selection kept in a hidden field, only when the
            // crosstab sits inside a form whose name can be found.
            String formName = CaboUtils.getParentFormName(context);
            if(formName != null)
            {
                String formHiddenName = bct.getThinBeanName() + "_shf";
                // The hidden field name is the bean name plus "_shf". It starts out with the
                // crosstab's encoded selection.
                span.addIndexedChild(new NoMacFormValueBean(formHiddenName, bct.encodeSelection()));
                ScriptBean scriptInitModelBean = new ScriptBean();
                // Arguments 1, 2, 5, 6 and 7 are quoted as strings in the script; 3, 4 and 8 are
                // written as raw values. Arguments 3 and 4 are the row and column visible extents.
                MessageFormat wholeRowModelInit = new MessageFormat("{0}=new Object();_bi_initSelection({0},\"{1}\",\"{2}\",{3},{4},\"{5}\",\"{6}\",\"{7}\",{8});");
                Object wholeRowModelInitPattern[] = new Object[9];
                wholeRowModelInitPattern[0] = selectionModelName;
                wholeRowModelInitPattern[1] = formName;
                wholeRowModelInitPattern[2] = formHiddenName;
                wholeRowModelInitPattern[3] = String.valueOf(rowContext.getVisibleExtent());
                wholeRowModelInitPattern[4] = String.valueOf(columnContext.getVisibleExtent());
                wholeRowModelInitPattern[5] = strInputName;
                // Built-in defaults are used unless the crosstab supplies its own selection and
                // grabber colors.
                String selectionColor = "#CECFFF";
                String grabberColor = "#9C9ECE";
                Color selColor = bct.getSelectionHighlightColor();
                if(selColor != null)
                    selectionColor = CaboUtils.getColorValue(selColor);
                Color grabColor = bct.getGrabberHighlightColor();
                if(grabColor != null)
                    grabberColor = CaboUtils.getColorValue(grabColor);
                wholeRowModelInitPattern[6] = selectionColor;
                wholeRowModelInitPattern[7] = grabberColor;
                wholeRowModelInitPattern[8] = new Integer(bct.getSelectionHighlightEffect());
                // The formatted call is written into a fresh 100-character buffer, so more script
                // can be appended to it below.
                StringBuffer initCall = wholeRowModelInit.format(wholeRowModelInitPattern, new StringBuffer(100), null);
                if(CaboUtils.isMozilla(context))
                {
                    // For Mozilla, a capturing document mouseup listener is appended that clears
                    // the model's mouseDown when button 0 is released. The function name ends with
                    // argument {4}, and the quoted '{' and '}' give literal braces in the output.
                    wholeRowModelInit.applyPattern("document.addEventListener(\"mouseup\", handleDocumentMouseUp_{4}, true);function handleDocumentMouseUp_{4}(evt) '{'if(evt.button==0) {0}.mouseDown=false;'}'");
                    initCall = wholeRowModelInit.format(wholeRowModelInitPattern, initCall, null);
                }
                scriptInitModelBean.setText(initCall.toString());
                span.addIndexedChild(scriptInitModelBean);
                if(CaboUtils.isIE(context))
                {
                    // In IE, mouse movement over the table is also reported to the selection
                    // model.
                    StringBuffer handleMouseMove = new StringBuffer(50);
                    handleMouseMove.append("_bi_handleMouseMove(event,");
                    handleMouseMove.append(selectionModelName);
                    handleMouseMove.append(");return true");
                    table.setOnMouseMove(handleMouseMove.toString());
                }
            }
        }
        // In cell edit mode, a form value covering the visible row and column range is created and
        // registered for this bean.
        if(isCellEdit(context, btgv.getThinBeanName()))
        {
            FormValueBean cellValuesFormValue = createCellEditFormValue(btgv.getThinBeanName(), rowContext.getStartSlice(), rowContext.getVisibleExtent(), columnContext.getStartSlice(), columnContext.getVisibleExtent());
            setCellEditFormValue(context, btgv.getThinBeanName(), cellValuesFormValue);
        }
        return newBean;
    }

    /**
     * Returns the cells to add for one header position, or null when the position lies inside a
     * member whose cell was already made. A member gets its cell at its own start slice, or at the
     * window's start slice when it began before the window. Its span is cut off at the end of the
     * block: a member starting at 3 with extent 5, start slice 0 and block size 6 spans 5-(8-6) =
     * 3. The cell's ID is also recorded in the HeaderInfo for every slice it covers.
     */
    public CellFormatBean[] createHeaderCells(RenderingContext context, String id, ThinCrosstab bct, EdgeContext edgeContext, int layer, int slice, HeaderInfo whisker, boolean irs, String sc, boolean de, boolean irps)
        throws DataException
    {
        int edge = edgeContext.getEdge();
        int layerCount = edgeContext.getLayerCount();
        int startSlice = edgeContext.getStartSlice();
        int blockSize = edgeContext.getBlockSize();
        CellFormatBean indentationCell = null;
        CellFormatBean mainCell = null;
        DataAccess talm = bct.getModel().getDataAccess();
        GridViewRuleFormatter fman = (GridViewRuleFormatter)bct.getGridViewFormatManager();
        GridViewHeaderRuleStyles hsman = (GridViewHeaderRuleStyles)bct.getGridViewHeaderStyleManager();
        // In outline mode, the row layer passed in is replaced by the layer reported for this
        // slice, so the label, metadata and style all come from that layer.
        if(bct.isOutline() && edge == 1)
            layer = talm.getSliceOutlineLayer(edge, slice);
        String mtxValue = bct.getMemberLabel(talm, edge, layer, slice);
        Integer valDrillState = (Integer)talm.getMemberMetadata(edge, layer, slice, "drillState");
        Integer valRelIndent = null;
        // Relative indent metadata is preferred; plain hierarchy level is the fallback. Both stay
        // null when neither is supported.
        if(bct.isMetadataRelIndentSupported())
            valRelIndent = (Integer)talm.getMemberMetadata(edge, layer, slice, "relIndent");
        else
        if(bct.isMetadataIndentSupported())
            valRelIndent = (Integer)talm.getMemberMetadata(edge, layer, slice, "hierLevel");
        int memberExtent = talm.getMemberExtent(edge, layer, slice);
        int memberDepth = talm.getMemberDepth(edge, layer, slice);
        int startLayer = talm.getMemberStartLayer(edge, layer, slice);
        int memberStartSlice = talm.getMemberStartSlice(edge, layer, slice);
        ViewStyle viewStyle = null;
        // Outline rows use two cells: an indentation cell spanning the layer's columns (when layer
        // > 0), and a main cell spanning the rest. Example: 3 layers at layer 1 give spans of 1
        // and 2.
        if(bct.isOutline() && edge == 1)
        {
            if(layer > 0)
            {
                indentationCell = DataviewRenderer.createCellFormatBean(layer, 1);
                HTMLWebBean lineBreak = new HTMLWebBean("br");
                indentationCell.addIndexedChild(lineBreak);
            }
            mainCell = DataviewRenderer.createCellFormatBean(edgeContext.getLayerCount() - layer, 1);
        } else
        if(layer == startLayer)
        {
            // The start layer is tested first, so a member deeper than one layer is built only
            // once.
            if(memberExtent > 1)
            {
                int cellDepth = memberDepth;
                int cellExtent = memberExtent;
                // At the member's own start slice, only the part past the block end is cut off.
                if(memberStartSlice == slice)
                {
                    if(blockSize > 0 && memberStartSlice + memberExtent > startSlice + blockSize)
                        cellExtent = memberExtent - ((memberStartSlice + memberExtent) - (startSlice + blockSize));
                } else
                if(startSlice == slice)
                {
                    // A member that began before the window starts its cell at the window's first
                    // slice. Example: member start 3, extent 5, slice 4 gives 4, limited to
                    // startSlice + blockSize - slice.
                    cellExtent = memberExtent - (slice - memberStartSlice);
                    if(blockSize > 0 && cellExtent + slice > startSlice + blockSize)
                        cellExtent = startSlice + blockSize - slice;
                } else
                {
                    // This slice lies inside a member already drawn from an earlier slice.
                    return null;
                }
                // On the column edge extent is the column span and depth the row span; the row
                // edge swaps them.
                if(edge == 0)
                    mainCell = DataviewRenderer.createCellFormatBean(cellExtent, cellDepth);
                else
                    mainCell = DataviewRenderer.createCellFormatBean(cellDepth, cellExtent);
            } else
            if(edge == 0)
                mainCell = DataviewRenderer.createCellFormatBean(1, memberDepth);
            else
                mainCell = DataviewRenderer.createCellFormatBean(memberDepth, 1);
        } else
        {
            // This layer lies inside a member that started on an earlier layer.
            return null;
        }
        // The ID uses the member's start slice, so every slice of a spanning member maps to the
        // same ID.
        String headerID = getID(bct.getThinBeanName(), edge, layer, memberStartSlice);
        mainCell.setID(headerID);
        mainCell.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);
        if(startLayer == layer)
        {
            int span = edge == 0 ? mainCell.getColumnSpan() : mainCell.getRowSpan();
            if(span < 1)
                span = 1;
            // The ID is recorded for each slice the cell covers, stopping at getVisibleExtent(). A
            // span below 1 counts as 1.
            for(int s = slice; s < slice + span && s < edgeContext.getVisibleExtent(); s++)
                whisker.addHeader(edge, layer, s, headerID);
        }
        if(indentationCell != null)
        {
            // The indentation cell's ID uses layer 0 and the member's start slice.
            headerID = getID(bct.getThinBeanName(), edge, 0, memberStartSlice);
            indentationCell.setID(headerID);
            indentationCell.setAttributeValue(UIConstants.HEADER_ATTR, Boolean.TRUE);
        }
        if(edge == 0)
            mainCell.setStyleClass(_getStyleClassName(bct, "OraBIColumnHeader"));
        else
        {
            mainCell.setStyleClass(_getStyleClassName(bct, "OraBIRowHeader"));
            if(indentationCell != null)
                indentationCell.setStyleClass(_getStyleClassName(bct, "OraBIRowHeader"));
        }
        CSSStyle borderStyle = null;
        ViewStyle hvs = null;
        if(edge == 0)
            hvs = bct.getColumnHeader().getViewStyle();
        else
            hvs = bct.getRowHeader().getViewStyle();
        viewStyle = hsman.getMetadataStyle(bct, mtxValue, hvs, edge, layer, slice);
        borderStyle = DataviewRenderer.generateInlineStyle(context, viewStyle, irs, sc, isPrintableBordersEnabled(context, bct), irps);
        // In IE, when the header grid is hidden for this edge, borders are removed. With printable
        // borders on, a border is kept only on a side that lies on the outer edge of the header
        // area.
        if(CaboUtils.isIE(context) && (edge == 0 && !bct.isColumnHeaderGridVisible() || edge == 1 && !bct.isRowHeaderGridVisible()))
        {
            boolean TopBorderNeeded = false;
            boolean leftBorderNeeded = false;
            boolean bottomBorderNeeded = false;
            boolean rightBorderNeeded = false;
            if(isPrintableBordersEnabled(context, bct))
            {
                if(startLayer == 0)
                    if(edge == 0)
                        TopBorderNeeded = true;
                    else
                        leftBorderNeeded = true;
                // A member reaching the last layer touches the bottom (columns) or the right
                // (rows). A member reaching getVisibleExtent() touches the right or the bottom on
                // the other axis.
                if(startLayer + memberDepth >= edgeContext.getLayerCount())
                    if(edge == 0)
                        bottomBorderNeeded = true;
                    else
                        rightBorderNeeded = true;
                if(memberStartSlice <= edgeContext.getStartSlice())
                    if(edge == 0)
                        leftBorderNeeded = true;
                    else
                        TopBorderNeeded = true;
                if(memberStartSlice + memberExtent >= edgeContext.getVisibleExtent())
                    if(edge == 0)
                        rightBorderNeeded = true;
                    else
                        bottomBorderNeeded = true;
            }
            // cellStyleModified tracks whether a style created only for this purpose got any
            // property. If it got none, the style is dropped again below.
            boolean cellStyleModified = true;
            if(borderStyle == null)
            {
                borderStyle = new CSSStyle();
                cellStyleModified = false;
            }
            if(bottomBorderNeeded == false)
            {
                borderStyle.setProperty("border-bottom", "none");
                cellStyleModified = true;
            }
            if(rightBorderNeeded == false)
            {
                borderStyle.setProperty("border-right", "none");
                cellStyleModified = true;
            }
            // Top and left borders are removed only when printable borders are on; otherwise those
            // sides are left to the style.
            if(isPrintableBordersEnabled(context, bct))
            {
                if(TopBorderNeeded == false)
                {
                    borderStyle.setProperty("border-top", "none");
                    cellStyleModified = true;
                }
                if(leftBorderNeeded == false)
                {
                    borderStyle.setProperty("border-left", "none");
                    cellStyleModified = true;
                }
            }
            if(cellStyleModified == false)
                borderStyle = null;
        }
        // Column headers spanning several rows align to the top unless the style already sets
        // vertical-align.
        if(edge == 0 && mainCell.getRowSpan() > 1)
        {
            if(borderStyle == null)
                borderStyle = new CSSStyle();
            boolean verticalAlignDefined = false;
            if(borderStyle.getProperty("vertical-align") != null)
                verticalAlignDefined = true;
            if(!verticalAlignDefined)
                borderStyle.setProperty("vertical-align", "top");
        }
        int indent = 0;
        // The row indent in pixels is the level times the auto indent times 5 (size 0) or times 3
        // (other sizes). Outline mode adds the slice's outline layer first. Example: relative
        // indent 2, auto indent 1, size 0 gives 10.
        if(edge == 1 && bct.isIndentEnabled())
        {
            if(valRelIndent != null)
                indent = valRelIndent;
            if(indentationCell != null)
                indent += talm.getSliceOutlineLayer(1, slice);
            if(_getGridViewSize(bct) == 0)
                indent = indent * bct.getAutoIndent() * 5;
            else
                indent = indent * bct.getAutoIndent() * 3;
        }
        if(borderStyle != null)
        {
            CSSStyle mainCellStyle = null;
            // When an indentation cell sits to the left and printable borders are on, the main
            // cell gets a copy of the style without its left border; the indentation cell loses
            // its right border below. Together the two cells read as one.
            if(indentationCell != null && isPrintableBordersEnabled(context, bct))
            {
                mainCellStyle = DataviewRenderer.copyStyle(borderStyle);
                mainCellStyle.setProperty("border-left", "none");
            } else
            {
                mainCellStyle = borderStyle;
            }
            mainCell.setInlineStyle(mainCellStyle);
        }
        if(indentationCell != null)
        {
            CSSStyle indentationCellStyle = null;
            if(borderStyle != null)
                indentationCellStyle = DataviewRenderer.copyStyle(borderStyle);
            else
                indentationCellStyle = new CSSStyle();
            indentationCellStyle.setProperty("border-right", "none");
            indentationCell.setInlineStyle(indentationCellStyle);
        }
        // Wrapping stays off unless the header style explicitly sets word wrap.
        if(viewStyle.isWordWrapEnabledUsed())
            mainCell.setWrappingDisabled(!viewStyle.isWordWrapEnabled());
        else
            mainCell.setWrappingDisabled(true);
        // The label shown is the raw member label as formatted by the rule formatter for this
        // position and the view format.
        String memberLabel = fman.formatMetadataValue(bct, mtxValue, edge, layer, slice, bct.getViewFormat());
        StyledTextBean titleBean = new StyledTextBean();
        titleBean.setText(memberLabel.toString());
        CSSStyle titleStyle = DataviewRenderer.generateTextStyle(context, viewStyle, irs, sc, irps);
        if(titleStyle != null)
            titleBean.setInlineStyle(titleStyle);
        BaseWebBean contentBean = mainCell;
        if(!CaboUtils.isNetscape(context))
        {
            // When the style overrides a border, the content goes inside a CellBorderBean that is
            // added to the cell, instead of directly into the cell.
            boolean nativeStyle = CellBorderUtils.isAnyBorderOverridden(viewStyle);
            if(nativeStyle)
            {
                CellBorderBean cellBorderBean = new CellBorderBean(viewStyle);
                cellBorderBean.setStyleClass("OraBIHeaderCellBorder");
                mainCell.addIndexedChild(cellBorderBean);
                contentBean = cellBorderBean;
            }
        }
        ImageBean indentationBean = null;
        BaseWebBean drillBean = null;
        ImageBean outlineBean = null;
        // With no indentation cell, the indent is a transparent image of that width. In outline
        // mode, the indent becomes the indentation cell's width.
        if(indent > 0)
            if(indentationCell == null)
            {
                indentationBean = new ImageBean((new StringBuilder()).append(FileUtils.getImageBaseURI(context)).append("bi/t.gif").toString());
                indentationBean.setShortDesc("");
                indentationBean.setWidth(indent);
                indentationBean.setHeight(1);
            } else
            {
                indentationCell.setWidth(indent + "px");
            }
        drillBean = getDrillImage(context, bct, valDrillState, edge, layer, slice, id, de, viewStyle.getDrillOutLinks());
        // On row headers without a drill image, when drilling is enabled, a transparent image of
        // the drill icon's size (16 or 10 pixels) is added, so labels line up with those that have
        // one.
        if(drillBean == null && edge == 1 && bct.isDrillingEnabled() && bct.isEnabled() && de)
        {
            drillBean = new ImageBean((new StringBuilder()).append(FileUtils.getImageBaseURI(context)).append("bi/t.gif").toString());
            drillBean.setShortDesc("");
            if(_getGridViewSize(bct) == 0)
            {
                ((ImageBean) (drillBean)).setWidth(16);
                ((ImageBean) (drillBean)).setHeight(16);
            } else
            {
                ((ImageBean) (drillBean)).setWidth(10);
                ((ImageBean) (drillBean)).setHeight(10);
            }
        }
        // A header image is added only when the style sets a graphic image index other than -1.
        if(viewStyle.isGraphicImageIndexUsed() && viewStyle.getGraphicImageIndex() != -1)
            outlineBean = getHeaderDrillImage(context, bct, viewStyle, edge, layer, slice, id, de);
        // The content order is fixed: indent, drill icon, header image, then the label text.
        if(indentationBean != null)
            contentBean.addIndexedChild(indentationBean);
        if(drillBean != null)
            contentBean.addIndexedChild(drillBean);
        if(outlineBean != null)
            contentBean.addIndexedChild(outlineBean);
        if(titleBean != null)
            contentBean.addIndexedChild(titleBean);
        // The indentation cell comes first, matching its place to the left of the main cell in the
        // row.
        CellFormatBean retval[];
        if(indentationCell != null)
        {
            retval = new CellFormatBean[2];
            retval[0] = indentationCell;
            retval[1] = mainCell;
        } else
        {
            retval = new CellFormatBean[1];
            retval[0] = mainCell;
        }
        return retval;
    }

    /**
     * With printable borders on, the cell's inline style is replaced by a 1 pixel solid black
     * border on all sides.
     */
    protected void addPrintableBorders(RenderingContext context, ThinCrosstab bct, CellFormatBean cell)
    {
        if(isPrintableBordersEnabled(context, bct))
        {
            CSSStyle void_style = new CSSStyle();
            void_style.setProperty("border", "1px solid #000000");
            cell.setInlineStyle(void_style);
        }
    }

    /**
     * Returns the value straight from the model's data access; the context and highlightValue
     * arguments are not used.
     */
    public Object getValue(RenderingContext context, ThinGridView bct, int edge, int index, String metadata, boolean highlightValue)
        throws RowOutOfRangeException, ColumnOutOfRangeException
    {
        return bct.getModel().getDataAccess().getValue(edge, index, metadata);
    }

    /**
     * Uses the crosstab's description when it has one. Otherwise it fills the localized default
     * summary format, with column layer names as argument 0 and row layer names as argument 1; an
     * edge with no layers shows the localized no-data text.
     */
    public String getSummary(ThinGridView bct)
        throws DataException
    {
        String summary = bct.getDescription();
        if(summary == null || summary.length() == 0)
        {
            DataAccess talm = bct.getModel().getDataAccess();
            String rowAxisLabel = getLayerNames(bct, talm, 1);
            if(rowAxisLabel.length() == 0)
                rowAxisLabel = bct.getResourceString("noDataOnEdge");
            String columnAxisLabel = getLayerNames(bct, talm, 0);
            if(columnAxisLabel.length() == 0)
                columnAxisLabel = bct.getResourceString("noDataOnEdge");
            String summaryFormat = bct.getResourceString("DEFAULT_CROSSTAB_SUMMARY_FORMAT");
            summary = MessageFormat.format(summaryFormat, new String[] {
                columnAxisLabel, rowAxisLabel
            });
        }
        return summary;
    }

    /**
     * Joins the layer labels with the localized comma, which goes only between labels. An edge
     * with no layers gives an empty string.
     */
    protected String getLayerNames(ThinGridView btgv, DataAccess m, int edge)
        throws DataException
    {
        String edgeLayerNames = new String();
        String comma = btgv.getResourceString("comma");
        int layerCount = m.getLayerCount(edge);
        for(int layer = 0; layer < layerCount;)
        {
            String layerLabel = btgv.getLayerLabel(m, edge, layer);
            edgeLayerNames = edgeLayerNames + layerLabel;
            if(layer < layerCount - 1)
                edgeLayerNames = edgeLayerNames + comma;
            layer++;
        }

        return edgeLayerNames;
    }

    /**
     * Refreshes the cached level data for the edge before reading it, so the options reflect the
     * current scan window.
     */
    protected boolean addLevelOptions(RenderingContext context, ThinGridView btgv, DataAccess m, EdgeContext edgeContext, ChoiceBean choiceBean, String v)
        throws DataException
    {
        updateLevelInfo((ThinCrosstab)btgv, edgeContext);
        Hashtable levelinfo[] = ((ThinCrosstab)btgv).getNavigationLevelInfo(edgeContext.getEdge());
        return addNavigationLevelOptions(choiceBean, (ThinCrosstab)btgv, m, edgeContext.getEdge(), levelinfo, v);
    }

    /**
     * Creates the per-layer level tables, bit sets and scan counters on first use and stores them
     * on the crosstab. It then fills them for a window around the start slice. Example: start
     * slice 50, scan extent 20 and edge extent 100 scan slices 30 to 70. A scan extent of 0 means
     * the block size; -1 scans the whole edge.
     */
    protected void updateLevelInfo(ThinCrosstab bct, EdgeContext edgeContext)
        throws DataException
    {
        int edge = edgeContext.getEdge();
        Hashtable levelInfo[] = bct.getNavigationLevelInfo(edge);
        BitSet levelInfoBitSet[] = bct.getNavigationLevelInfoBitSet(edge);
        int levelInfoScanCount[] = bct.getNavigationScanCount(edge);
        if(levelInfo == null)
        {
            int layerCount = edgeContext.getLayerCount();
            levelInfo = new Hashtable[layerCount];
            levelInfoBitSet = new BitSet[layerCount];
            levelInfoScanCount = new int[layerCount];
            for(int layer = 0; layer < layerCount; layer++)
            {
                levelInfo[layer] = new Hashtable();
                levelInfoBitSet[layer] = new BitSet(edgeContext.getExtent());
                levelInfoScanCount[layer] = 0;
            }

            bct.setNavigationLevelInfo(edge, levelInfo);
            bct.setNavigationLevelInfoBitSet(edge, levelInfoBitSet);
            bct.setNavigationScanCount(edge, levelInfoScanCount);
        }
        int levelInfoScanExtent = bct.getNavigationScanExtent(edge);
        if(levelInfoScanExtent == 0)
            levelInfoScanExtent = edgeContext.getBlockSize();
        int filterStart = 0;
        int filterEnd = edgeContext.getExtent();
        if(levelInfoScanExtent != -1)
        {
            // The window start moves forward only while it stays above 0, and its end is pulled in
            // only if it stays within the extent. Near the edges the full range is kept.
            if(edgeContext.getStartSlice() - levelInfoScanExtent > 0)
                filterStart = edgeContext.getStartSlice() - levelInfoScanExtent;
            if(edgeContext.getStartSlice() + levelInfoScanExtent <= edgeContext.getExtent())
                filterEnd = edgeContext.getStartSlice() + levelInfoScanExtent;
        }
        Level.fillNavigationLevelInfo(bct, bct.getModel().getDataAccess(), edge, filterStart, filterEnd, levelInfo, levelInfoBitSet, levelInfoScanCount);
    }

    /**
     * Adds a separator option with value "null", then for each layer an option "l<layer>" followed
     * by its levels as "v<layer>-<level name>". Levels are ordered by indent. The result is true
     * when any option value equals selectedIdent, and that option is marked selected.
     */
    protected boolean addNavigationLevelOptions(ChoiceBean choiceBean, ThinCrosstab bct, DataAccess m, int edge, Hashtable aLevelinfo[], String selectedIdent)
        throws DataException
    {
        boolean selectedOption = false;
        choiceBean.addIndexedChild(new OptionBean(bct.getResourceString("separator"), "null"));
        int layerCount = m.getLayerCount(edge);
        for(int layer = 0; layer < layerCount; layer++)
        {
            String layerType = (String)m.getLayerMetadata(edge, layer, "dimName");
            String layerName = bct.getLayerLabel(m, edge, layer);
            OptionBean optionBean = new OptionBean(layerName, "l" + String.valueOf(layer));
            if(optionBean.getValue().equals(selectedIdent))
            {
                optionBean.setSelected(true);
                selectedOption = true;
            }
            choiceBean.addIndexedChild(optionBean);
            Hashtable levinfo = aLevelinfo[layer];
            // Levels are copied out of the Hashtable, whose enumeration order is not defined by
            // Hashtable itself.
            Level filtersList[] = new Level[levinfo.size()];
            Enumeration levels = levinfo.elements();
            for(int i = 0; levels.hasMoreElements(); i++)
                filtersList[i] = (Level)levels.nextElement();

            // Bubble sort by indent; it swaps only when strictly greater, so levels with equal
            // indent keep their copied order.
            for(int i = 0; i < filtersList.length; i++)
            {
                for(int j = filtersList.length - 1; j > i; j--)
                    if(filtersList[j - 1].getIndent() > filtersList[j].getIndent())
                    {
                        Level levSwap = filtersList[j - 1];
                        filtersList[j - 1] = filtersList[j];
                        filtersList[j] = levSwap;
                    }

            }

            // Level labels get a "-- " prefix so they show beneath their layer option.
            for(int i = 0; i < filtersList.length; i++)
            {
                String label = new String("-- " + filtersList[i].getLabel());
                optionBean = new OptionBean(label, "v" + String.valueOf(layer) + "-" + filtersList[i].getName());
                if(optionBean.getValue().equals(selectedIdent))
                {
                    optionBean.setSelected(true);
                    selectedOption = true;
                }
                choiceBean.addIndexedChild(optionBean);
            }

        }

        return selectedOption;
    }

    /**
     * Header IDs are the prefix, "r" for the row edge or "c" for any other edge, then the layer
     * and slice digits with no separator. Example: prefix "x", edge 1, layer 0, slice 5 gives
     * "xr05".
     */
    protected String getID(String prefix, int edge, int layer, int slice)
    {
        if(edge == 1)
            return prefix + "r" + Integer.toString(layer) + Integer.toString(slice);
        else
            return prefix + "c" + Integer.toString(layer) + Integer.toString(slice);
    }

    /**
     * Label text is hidden only for measure layers, and only when measure label text display is
     * off and measure metadata is supported. A missing metadata value leaves the text shown.
     */
    private boolean isPivotLabelTextDisplayed(ThinCrosstab crosstab, int edge, int layer)
        throws DataException
    {
        if(!crosstab.isMeasurePivotLabelTextDisplayed() && crosstab.isLayerMetaMeasureSupported())
        {
            DataAccess access = crosstab.getModel().getDataAccess();
            Boolean measure = (Boolean)access.getLayerMetadata(edge, layer, "dimIsMeasure");
            if(measure != null)
                return !measure.booleanValue();
        }
        return true;
    }

    /**
     * The same text that getViewUINode puts into the pivot label span IDs.
     */
    private static final String PIVOT_LABEL_PREFIX = "plDiv";
    /**
     * The same path used above for the indent and drill placeholder images.
     */
    protected static final String _TRANSPARENT_IMAGE = "bi/t.gif";

}
